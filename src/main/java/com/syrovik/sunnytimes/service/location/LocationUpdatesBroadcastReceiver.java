package com.syrovik.sunnytimes.service.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

import locator.DeviceLocation;

import updater.WidgetUpdater;

/**
 * Receives location updates as broadcast.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {

    private static final String logTag = LocationUpdatesBroadcastReceiver.class.getSimpleName();

    /**
     * Handles a received location.
     *
     * @param context  The context.
     * @param location The location that has been obtained from a provider.
     */
    public void handleLocationUpdate(Context context, Location location) {
        Log.i(logTag, "[*|*] Received " + location);
        // A null location is dropped, so the stored data and the widgets stay as they were.
        if (location != null) {
            // Store the location value
            new DeviceLocation().storeLocation(context, location, true);
            // Refresh the widgets with the new location
            WidgetUpdater.updateWidgets(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All other actions are ignored.
        if ("com.syrovik.sunnytimes.action.PROCESS_LOCATION_UPDATES".equals(intent.getAction())) {
            // extract the location
            LocationResult result = LocationResult.extractResult(intent);
            // extractResult returns null when the intent holds no location result.
            if (result != null) {
                // Only the most recent location of a batch is stored.
                handleLocationUpdate(context, result.getLastLocation());
            }
        }
    }

}
