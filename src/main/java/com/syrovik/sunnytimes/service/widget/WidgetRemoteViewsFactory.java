/*
 * Feeds rows to a widget's slider collection, one row per location. Row 0 is the device location
 * and row i is stored location i - 1. Each row is rendered by a fresh widget instance chosen by
 * the class name in the binding intent, passing the widget id from the same intent. onCreate must
 * run first because the location store is loaded there.
 */
package com.syrovik.sunnytimes.service.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.syrovik.sunnytimes.ui.AppBaseWidget;
import com.syrovik.sunnytimes.ui.LargeCountdownWidget;
import com.syrovik.sunnytimes.ui.SmallCountdownWidget;
import com.syrovik.sunnytimes.ui.SunTimesWidget;
import com.syrovik.sunnytimes.ui.SunriseSunsetWidget;
import com.syrovik.sunnytimes.ui.TestSizeWidget;

import app.location.LocationProvider;
import app.location.LocationStore;

import model.ZonedLocation;

class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent carries no widget id.
     */
    private final int appWidgetId;
    /**
     * Simple class name put into the intent by AppBaseWidget.updateWidget and matched in
     * getViewAt.
     */
    private final String widgetClassName;
    /**
     * Stays null until onCreate, so getCount and getViewAt need onCreate to have run.
     */
    private LocationStore locations;

    WidgetRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        widgetClassName = intent.getStringExtra("widget_cl_t");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        // Index 0 is the device location, followed by the stored locations
        return locations.getCount() + 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int i) {
        // The position doubles as the id, matching the stable ids declared below.
        return i;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host use its default loading view.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteViews getViewAt(int i) {
        ZonedLocation locationData;
        // Example: with two stored locations, getCount is 3, and i = 2 maps to stored index 1.
        if (i == 0)
            locationData = LocationProvider.getLocationInfo(context);
        else
            locationData = locations.getLocation(i - 1);

        AppBaseWidget appWidget = null;
        // A new widget object per row is enough because only its rendering method is used.
        if (widgetClassName.equals(SunTimesWidget.class.getSimpleName()))
            appWidget = new SunTimesWidget();
        else if (widgetClassName.equals(SmallCountdownWidget.class.getSimpleName()))
            appWidget = new SmallCountdownWidget();
        else if (widgetClassName.equals(SunriseSunsetWidget.class.getSimpleName()))
            appWidget = new SunriseSunsetWidget();
        else if (widgetClassName.equals(LargeCountdownWidget.class.getSimpleName()))
            appWidget = new LargeCountdownWidget();
        else if (widgetClassName.equals(TestSizeWidget.class.getSimpleName()))
            appWidget = new TestSizeWidget();

        // An unmatched class name yields no view. getRemoteViewsForUpdate can also return null
        // when no next sun event is found.
        if (appWidget == null)
            return null;
        else
            return appWidget.getRemoteViewsForUpdate(
                    context,
                    AppWidgetManager.getInstance(context),
                    appWidgetId,
                    locationData,
                    PreferenceManager.getDefaultSharedPreferences(context),
                    // Always display proper address in multi-location mode
                    true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getViewTypeCount() {
        // One view type per widget class
        return AppBaseWidget.widgetClasses.length;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        // Loaded here rather than in the constructor, so the store is fetched when the factory is
        // created by the host.
        locations = LocationStore.getInstance(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDataSetChanged() {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // nothing to do here
    }
}
