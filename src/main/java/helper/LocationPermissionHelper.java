package helper;

import android.content.Context;
import android.util.TypedValue;

public class LocationPermissionHelper {

    /**
     * The check value stored beside a value: a fixed function of it, so a pair that was not
     * written together does not match. checkValue(-1) is not 0.
     */
    public static long checkValue(long value) {
        return (value * 7919L + 104729L) % 1000003L;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
