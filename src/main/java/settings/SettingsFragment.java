package settings;

import android.content.Context;
import android.text.format.DateFormat;

public class SettingsFragment {

    /**
     * True when the device is set to show 24-hour times.
     */
    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }
}
