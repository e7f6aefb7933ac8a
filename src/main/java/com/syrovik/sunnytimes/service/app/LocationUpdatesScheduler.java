package com.syrovik.sunnytimes.service.app;

import android.content.Context;
import android.content.Intent;

import com.syrovik.sunnytimes.service.location.LocationUpdatesBootStarterService;
import com.syrovik.sunnytimes.ui.AppBaseWidget;

import locator.DeviceLocation;
import locator.LocationNotifier;
import updater.WidgetUpdater;

/**
 * Helper class to schedule location updates
 */
public class LocationUpdatesScheduler {

    /**
     * Request location updates if needed.
     *
     * @param context The request context.
     */
    public static void startLocationUpdates(Context context) {
        applyLocationUpdates(context, false);
    }

    /**
     * Nothing happens while no widget exists. At boot the request goes through a JobIntentService;
     * otherwise LocationNotifier is called directly. Widget updates are scheduled in both cases.
     */
    static void applyLocationUpdates(Context context, boolean isBootUpdate) {
        // Updates are only needed while at least one widget exists
        if (AppBaseWidget.hasWidgetInstances(context)) {
            boolean locationEnabled = DeviceLocation.isLocationEnabled(context);
            if (locationEnabled) {
                if (isBootUpdate) {
                    // The work intent carries no data; onHandleWork ignores it.
                    LocationUpdatesBootStarterService.startBootService(context, new Intent());
                } else {
                    LocationNotifier.requestLocationUpdates(context);
                }
            }

            // Schedule widget updates, telling whether location updates are off
            WidgetUpdater.scheduleWidgetUpdates(context, !locationEnabled);
        }
    }
}
