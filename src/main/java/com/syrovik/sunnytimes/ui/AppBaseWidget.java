package com.syrovik.sunnytimes.ui;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.syrovik.sunnytimes.R;
import com.syrovik.sunnytimes.service.app.LocationUpdatesScheduler;
import com.syrovik.sunnytimes.service.widget.WidgetSliderService;
import com.syrovik.sunnytimes.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import app.location.LocationProvider;
import app.location.LocationStore;
import app.location.MultiLocationStore;
import app.location.SunEventFinder;

import model.ZonedLocation;
import model.SunEvent;

import locator.LocationNotifier;

import updater.WidgetUpdater;

import app.rate.RateAppHelper;

import settings.SettingsFragment;

/**
 * Represents the base class all widget types inherit from.
 * Required for intent-matching and other stuff.
 */
public abstract class AppBaseWidget extends AppWidgetProvider {

    private static final String logTag = AppBaseWidget.class.getSimpleName();

    /**
     * 12-hour time format.
     */
    @SuppressLint("ConstantLocale")
    private static final SimpleDateFormat timeFormat12h = new SimpleDateFormat("h:mm", Locale.getDefault());
    /**
     * 24-hour time format.
     */
    @SuppressLint("ConstantLocale")
    private static final SimpleDateFormat timeFormat24h = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * List of the supported widget types.
     */
    public static final Class[] widgetClasses = new Class[]{
            SunTimesWidget.class,
            SmallCountdownWidget.class,
            SunriseSunsetWidget.class,
            LargeCountdownWidget.class,
            TestSizeWidget.class};

    /**
     * When clicked, will open this application!
     */
    private void setOpenAppOnTap(Context context, SharedPreferences sharedPreferences, RemoteViews remoteViews, int viewId) {
        // Tapping opens the app by default. Turning the preference off clears any click handler
        // set earlier.
        if (sharedPreferences.getBoolean("pref_extras_open_app_on_widget_tap", true)) {
            remoteViews.setOnClickPendingIntent(viewId, createOpenAppIntent(context));
        } else
            remoteViews.setOnClickPendingIntent(viewId, null);
    }

    /**
     * Gets the pending intent to open the app
     */
    private PendingIntent createOpenAppIntent(Context context) {
        // Every widget uses request code 0 and an equal intent, so they all share one
        // PendingIntent.
        return PendingIntent.getActivity(
                context,
                0, new Intent(context, MainActivity.class),
                // API 21/API 22 is missing FLAG_IMMUTABLE
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    /**
     * Returns true if this app has at least one widget instance. False otherwise.
     */
    public static boolean hasWidgetInstances(Context context) {
        // Counts instances across every class in widgetClasses. A widget type missing from that
        // array is not counted here.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int appWidgetCount = 0;
        for (Class widgetClass : widgetClasses) {
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass));
            appWidgetCount += appWidgetIds.length;
        }
        return appWidgetCount > 0;
    }


    /**
     * Asks all widgets of this type to update.
     */
    private void requestUpdate(Context context) {
        // An explicit intent to this concrete subclass with ACTION_APPWIDGET_UPDATE is routed by
        // AppWidgetProvider into onUpdate.
        Intent intent = new Intent(context, this.getClass());
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        // IDs are looked up for this subclass only, so other widget types are not refreshed.
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), this.getClass()));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    /**
     * Picks the stack layout or a single-location layout, then pushes it. A null result leaves the
     * widget showing its previous views.
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        LocationStore locationStore = LocationStore.getInstance(context);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        RemoteViews remoteViews;
        // The stack layout needs more than one stored location and the stack preference, which
        // defaults to on.
        if (locationStore.hasMultipleLocations() &&
                sharedPreferences.getBoolean("pref_multi_locations_stack_view", true)) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.content_sunnytimes_widget_slider);
            Intent intent = new Intent(context.getApplicationContext(), WidgetSliderService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra("widget_cl_t", this.getClass().getSimpleName());
            // Encoding the intent's own URI into its data makes each widget's intent distinct.
            // Equal intents would otherwise share one RemoteViewsFactory, because extras do not
            // count toward intent equality.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            remoteViews.setRemoteAdapter(R.id.stack_view, intent);
            setOpenAppOnTap(context, PreferenceManager.getDefaultSharedPreferences(context), remoteViews, R.id.stack_view_container);
            // Makes the stack reload its items through the factory.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.stack_view);
        } else {
            ZonedLocation multiLocation = null;
            boolean displayLocationNames = false;
            // With several locations but no stack view, a widget may have its own assigned
            // location. Names are only shown when one is assigned.
            if (locationStore.hasMultipleLocations()) {
                // Look up the location assigned to this widget
                multiLocation = MultiLocationStore.getInstance(context).getLocation(widgetId);
                displayLocationNames = multiLocation != null;
            }
            ZonedLocation currentLocation;
            // Falls back to the device location when no location is assigned to this widget.
            if (multiLocation != null)
                currentLocation = multiLocation;
            else
                currentLocation = LocationProvider.getLocationInfo(context);
            remoteViews = getRemoteViewsForUpdate(
                    context, appWidgetManager, widgetId,
                    currentLocation,
                    sharedPreferences,
                    displayLocationNames);
        }

        if (remoteViews != null)
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }

    /**
     * Applies correct colours to the foreground and background of the widget.
     *
     * @param context        The app context.
     * @param sunEvent       The sun event to relate to.
     * @param sharedPrefs    The shared preference store.
     * @param remoteViews    The layout to edit colours of its children elements.
     * @return Foreground colour.
     */
    int applyColors(Context context, SharedPreferences sharedPrefs, RemoteViews remoteViews, SunEvent.EventType sunEvent) {
        // A next event of SUNRISE means it is currently night, so the night colour keys and
        // defaults are used.
        int bgColor = sharedPrefs.getInt(sunEvent == SunEvent.EventType.SUNRISE ? "widget_n_bg_color" : "widget_d_bg_color",
                context.getResources().getColor(sunEvent == SunEvent.EventType.SUNRISE ? R.color.widgetNightBgColor : R.color.widgetDayBgColor));

        // Rounded mode tints the image with the RGB part and applies the alpha separately. The
        // root goes transparent so its square corners do not show.
        if (sharedPrefs.getBoolean("pref_rounded_corners", true)) {
            remoteViews.setInt(R.id.imageView, "setColorFilter", Color.rgb(Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
            remoteViews.setInt(R.id.imageView, "setImageAlpha", Color.alpha(bgColor));
            remoteViews.setViewVisibility(R.id.imageView, View.VISIBLE);
            remoteViews.setInt(R.id.content_sunnytimes_widget_root, "setBackgroundColor", Color.TRANSPARENT);
        } else {
            // Square mode puts the whole colour, alpha included, on the root background.
            remoteViews.setInt(R.id.content_sunnytimes_widget_root, "setBackgroundColor", bgColor);
            remoteViews.setViewVisibility(R.id.imageView, View.GONE);
        }

        // The foreground colour follows the same day/night choice as the background.
        return sunEvent == SunEvent.EventType.SUNRISE ?
                sharedPrefs.getInt("widget_n_fg_color", context.getResources().getColor(R.color.widgetNightFgColor)) :
                sharedPrefs.getInt("widget_d_fg_color", context.getResources().getColor(R.color.widgetDayFgColor));
    }

    /**
     * Gets the difference (in minutes), between {@link Calendar#getInstance()}
     * and {@link SunEvent#getCalendar()}.
     *
     * @param sunEvent The next sun event.
     * @return Minutes until sun event is valid at {@link Calendar#getInstance()}.
     */
    long getMinutesUntilSunEvent(SunEvent sunEvent) {
        // Integer division truncates toward zero. Example: 150,000 ms gives 150 s, then 2 minutes.
        // An event already past gives zero or a negative value.
        return (sunEvent.getCalendar().getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 1000 / 60;
    }

    SimpleDateFormat getTimeFormat(Context context, SunEvent sunEvent) {
        SimpleDateFormat simpleDateFormat;
        // Both formats are shared statics. Each call resets the time zone, so use the result
        // before the next call.
        if (SettingsFragment.is24HourFormat(context))
            simpleDateFormat = timeFormat24h;
        else
            simpleDateFormat = timeFormat12h;
        simpleDateFormat.setTimeZone(sunEvent.getCalendar().getTimeZone());

        return simpleDateFormat;
    }

    /**
     * Build the remote layout using a {@link RemoteViews}.
     *
     * @param context         The context.
     * @param minWidth        The minimum width (Most of the time, also the width).
     * @param minHeight       The minimum height.
     * @param sharedPrefs     The shared preference state.
     * @param sunEvent        The next sun event.
     * @param currentLocation The location data to base the calculations and display on.
     * @return The content view to be displayed.
     */
    abstract RemoteViews buildLayout(Context context, int minWidth, int minHeight, SharedPreferences sharedPrefs, SunEvent sunEvent, ZonedLocation currentLocation);

    /**
     * Gets the {@link RemoteViews} for an update action.
     **/
    public RemoteViews getRemoteViewsForUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId, ZonedLocation currentLocationInfo, SharedPreferences sharedPreferences, boolean displayLocationName) {
        Log.d(logTag, "getRemoteViewsForUpdate [id " + appWidgetId + ", location " + currentLocationInfo + "]");

        RemoteViews remoteViews;
        // With no location there is a blank layout in night colours and no location name.
        if (currentLocationInfo == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.content_sunnytimes_widget_blank);
            applyColors(context, sharedPreferences, remoteViews, SunEvent.EventType.SUNRISE);
            remoteViews.setViewVisibility(R.id.location_name, View.GONE);
        } else {
            // Keep the timezone in mind
            TimeZone tz = TimeZone.getTimeZone(currentLocationInfo.getTimeZoneId());
            if (tz == null)
                tz = TimeZone.getDefault();
            // The next sun event is computed in the location's own time zone.
            SunEvent sunEvent = SunEventFinder.getNextSunEvent(Calendar.getInstance(tz), currentLocationInfo.getLocation().getLatitude(), currentLocationInfo.getLocation().getLongitude());
            // With no next event, null is returned and callers leave the widget as is.
            if (sunEvent == null)
                return null;

            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            // These sizes are the dp values reported by the host.
            int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            boolean autoCheckOrientation = sharedPreferences.getBoolean("pref_extras_auto_orientation_detection", false);
            // In landscape the maximum width is used; otherwise the maximum height is used. The
            // other dimension keeps its minimum.
            if (autoCheckOrientation) {
                int orientation = context.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
                else
                    minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            }

            remoteViews = buildLayout(context, minWidth, minHeight, sharedPreferences, sunEvent, currentLocationInfo);
            String locationName = currentLocationInfo.getLocation().getName();
            if (locationName != null) {
                remoteViews.setTextViewText(R.id.location_name, locationName);
            }

            // Some locations hide their name
            boolean showLocationName = !currentLocationInfo.getLocation().isNameHidden();

            // The name is shown only if the caller asks for it, the location does not hide it, and
            // it is not blank.
            remoteViews.setViewVisibility(R.id.location_name,
                    displayLocationName && showLocationName && locationName != null && !locationName.trim().isEmpty() ?
                            View.VISIBLE :
                            View.GONE);
        }

        // This runs for both the blank and the full layout, so both must contain location_name and
        // the root view.
        boolean useLargerLocationFont = sharedPreferences.getBoolean("pref_large_location_name", false);
        // 13 sp with the larger setting, 10 sp otherwise.
        remoteViews.setTextViewTextSize(R.id.location_name, TypedValue.COMPLEX_UNIT_SP, useLargerLocationFont ? 13 : 10);

        setOpenAppOnTap(context, sharedPreferences, remoteViews, R.id.content_sunnytimes_widget_root);

        return remoteViews;
    }

    /**
     * Determines the time suffix to be applied when a new time is built.
     * Returns the localized value of R.string.sw_text_space_padding
     */
    String getTimeSuffix(Context context, SharedPreferences sharedPreferences) {
        // The padding after times is opt-in; the default suffix is empty.
        if (sharedPreferences.getBoolean("pref_extras_add_space_right_of_time_fix", false))
            return context.getString(R.string.sw_text_space_padding);
        else
            return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Request the widget to do an update event
        requestUpdate(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDisabled(Context context) {
        /*
         * No more widgets of this app.
         * Stop alarms that update widgets
         * and location notifications.
         **/
        if (!hasWidgetInstances(context)) {
            // onDisabled fires per provider class, so background work stops only when no widget of
            // any type remains.
            LocationNotifier.removeLocationUpdates(context);
            WidgetUpdater.cancelWidgetUpdates(context);
        }

        MultiLocationStore multiLocationStore = MultiLocationStore.getInstance(context);
        if (multiLocationStore.getCount() > 0) {
            // Drops assigned locations whose widget ID no longer exists under any class. Example:
            // keys {3, 7} with live IDs {7} removes 3.
            Set<Integer> multiLocationIdsSet = new HashSet<>(multiLocationStore.getKeys());
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            for (Class widgetClass : widgetClasses) {
                int[] widgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass));
                for (int widgetId : widgetIds)
                    multiLocationIdsSet.remove(widgetId);
            }

            for (Integer invalidId : multiLocationIdsSet) {
                multiLocationStore.removeLocation(invalidId);
            }

            // Saving only happens when the store had entries.
            multiLocationStore.saveLocations();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEnabled(Context context) {
        /*
         * Request new widget updates and
         * start location updates.
         */
        LocationUpdatesScheduler.startLocationUpdates(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.syrovik.sunnytimes.action.UPDATE".equals(intent.getAction())) {
            // Turns the app's UPDATE action into a standard update broadcast for this class.
            requestUpdate(context);
        }
        // super still dispatches the standard widget actions to onUpdate, onEnabled, onDisabled
        // and the rest.
        super.onReceive(context, intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Record first launch for the first time
        RateAppHelper.recordFirstLaunch(context);

        // There may be multiple widgets active, so update all of them
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            // Each ID is built and pushed on its own; a null view skips only that widget.
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }
}
