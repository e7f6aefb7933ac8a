/*
 * Reads the four background insets of a Material alert dialog from the theme and maps start and
 * end to left and right for the layout direction. It can then wrap a drawable so that it is drawn
 * inside that Rect.
 */
package dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class DialogBackgroundHelper {
    /**
     * Attributes come from the styleable set under defStyleAttr, then defStyleRes. Each missing
     * inset falls back to the library's default dimension, in pixels.
     */
    public static Rect resolveBackgroundInsets(Context context, int defStyleAttr, int defStyleRes) {
        int left;
        int right;
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, null, R.styleable.MaterialAlertDialog, defStyleAttr, defStyleRes);
        int insetStart = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // All four values are read before recycling, since the TypedArray must not be used
        // afterwards.
        attributes.recycle();
        // Start and end swap sides in a right-to-left layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            left = insetEnd;
            right = insetStart;
        } else {
            left = insetStart;
            right = insetEnd;
        }
        return new Rect(left, insetTop, right, insetBottom);
    }

    /**
     * Each Rect side becomes the inset on that side, so the drawable is shrunk inward by those
     * pixel amounts.
     */
    public static InsetDrawable insetDrawable(Drawable drawable, Rect rect) {
        return new InsetDrawable(drawable, rect.left, rect.top, rect.right, rect.bottom);
    }
}
