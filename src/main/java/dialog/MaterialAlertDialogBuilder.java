/*
 * Builds AlertDialogs with a Material surface background in place of the platform one. The
 * constructor wraps the context in the Material dialog style and an optional theme overlay. It
 * then resolves the background insets and prepares a MaterialShapeDrawable filled with
 * colorSurface. The chained setters only narrow the return type. create() lets the parent build
 * the dialog, then installs the inset background and a touch listener that uses the same insets,
 * so every dialog from one builder shares what the constructor fixed.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * This style attribute and fallback style are used to wrap the context, read the insets and
     * build the shape, so all three lookups agree.
     */
    private static final int alertDialogStyleAttr = R.attr.alertDialogStyle;
    private static final int defaultStyleRes = R.style.MaterialAlertDialog_MaterialComponents;
    private static final int themeOverlayAttr = R.attr.materialAlertDialogTheme;
    /**
     * Pixel insets resolved once in the constructor; create() reuses them for both the inset
     * background and the touch listener.
     */
    private final Rect insets;
    /**
     * Drawable placed inside the insets on each created dialog's window.
     */
    private Drawable background;

    public MaterialAlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * The Material style is applied first. The overlay from materialAlertDialogTheme, if any, is
     * layered on top so its values win. With no overlay, the styled context is returned as is.
     */
    private static Context wrapContext(Context context) {
        int resolveDialogThemeOverlay = resolveDialogThemeOverlay(context);
        Context themedContext = MaterialThemeOverlay.wrap(context, null, alertDialogStyleAttr, defaultStyleRes);
        return resolveDialogThemeOverlay == 0 ? themedContext : new ContextThemeWrapper(themedContext, resolveDialogThemeOverlay);
    }

    // Theme overlay set through materialAlertDialogTheme, or 0 when the attribute is not set.
    private static int resolveDialogThemeOverlay(Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, themeOverlayAttr);
        return typedValue == null ? 0 : typedValue.data;
    }

    /**
     * An explicit theme id wins; 0 means use the theme's materialAlertDialogTheme overlay, which
     * may itself be 0.
     */
    private static int resolveTheme(Context context, int themeResId) {
        return themeResId == 0 ? resolveDialogThemeOverlay(context) : themeResId;
    }

    /**
     * Each setter override forwards to AlertDialog.Builder, which returns this builder, so the
     * cast lets calls keep chaining with the Material type.
     */
    @Override
    public MaterialAlertDialogBuilder setIcon(Drawable drawable) {
        return (MaterialAlertDialogBuilder) super.setIcon(drawable);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(int resId) {
        return (MaterialAlertDialogBuilder) super.setMessage(resId);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.setMessage(charSequence);
    }

    @Override
    public MaterialAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setNegativeButton(textId, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setNeutralButton(textId, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return (MaterialAlertDialogBuilder) super.setOnCancelListener(onCancelListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        return (MaterialAlertDialogBuilder) super.setOnDismissListener(onDismissListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        return (MaterialAlertDialogBuilder) super.setOnKeyListener(onKeyListener);
    }

    @Override
    public MaterialAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setPositiveButton(textId, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(ListAdapter listAdapter, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(listAdapter, checkedItem, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(items, checkedItem, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setTitle(int resId) {
        return (MaterialAlertDialogBuilder) super.setTitle(resId);
    }

    @Override
    public MaterialAlertDialogBuilder setTitle(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.setTitle(charSequence);
    }

    @Override
    public MaterialAlertDialogBuilder setView(View view) {
        return (MaterialAlertDialogBuilder) super.setView(view);
    }

    @Override
    public AlertDialog create() {
        // The parent builds the dialog first so that its window and decor view exist before the
        // background is replaced.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        Drawable drawable = this.background;
        // The constructor always stores a MaterialShapeDrawable, so this branch runs unless
        // background is reassigned.
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(ViewCompat.getElevation(decorView));
        }
        // The background is wrapped anew on every create(), so dialogs from one builder share the
        // same drawable but each gets its own InsetDrawable.
        window.setBackgroundDrawable(DialogBackgroundHelper.insetDrawable(this.background, this.insets));
        // The touch listener receives the same Rect as the background, so both work from one set
        // of insets.
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, this.insets));
        return dialog;
    }

    @Override
    public MaterialAlertDialogBuilder setAdapter(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setAdapter(listAdapter, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setCustomTitle(View view) {
        return (MaterialAlertDialogBuilder) super.setCustomTitle(view);
    }

    @Override
    public MaterialAlertDialogBuilder setIcon(int resId) {
        return (MaterialAlertDialogBuilder) super.setIcon(resId);
    }

    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        // Both the context wrapping and the theme choice read the caller's original context.
        // getContext() below returns the themed context that the parent built from them.
        super(wrapContext(context), resolveTheme(context, themeResId));
        Context themedContext = getContext();
        Resources.Theme theme = themedContext.getTheme();
        // Insets are resolved from the themed context, so the overlay's inset values apply rather
        // than the caller's theme.
        this.insets = DialogBackgroundHelper.resolveBackgroundInsets(themedContext, alertDialogStyleAttr, defaultStyleRes);
        // The class name is passed as the error label used if colorSurface cannot be resolved.
        int surfaceColor = MaterialColors.getColor(themedContext, R.attr.colorSurface, getClass().getCanonicalName());
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(themedContext, null, alertDialogStyleAttr, defaultStyleRes);
        // Prepares the elevation overlay from the themed context; create() later supplies the
        // elevation copied from the decor view.
        shapeDrawable.initializeElevationOverlay(themedContext);
        shapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        // dialogCornerRadius is a platform attribute added in API 28, so it is only looked up from
        // Android P onward; earlier versions keep the corners from the style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Use the platform dialog corner radius when it resolves to a non-negative dimension.
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            // getDimension converts the value to pixels with the display metrics; for example,
            // 16dp at density 2.0 gives 32.0f.
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // A color, reference or unset attribute leaves the style's radius in place.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dimension >= 0.0f) {
                shapeDrawable.setCornerSize(dimension);
            }
        }
        this.background = shapeDrawable;
    }
}
