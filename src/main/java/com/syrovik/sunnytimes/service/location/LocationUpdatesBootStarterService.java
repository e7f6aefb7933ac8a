/*
 * Queues location update requests as background work, for use at boot. startBootService enqueues
 * the given intent under a fixed job id, and onHandleWork then requests location updates without
 * reading that intent.
 */
package com.syrovik.sunnytimes.service.location;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import locator.LocationNotifier;

public class LocationUpdatesBootStarterService extends JobIntentService {

    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 10;

    public static void startBootService(Context context, Intent workIntent) {
        // Enqueue this work on the boot service
        JobIntentService.enqueueWork(context, LocationUpdatesBootStarterService.class, JOB_ID, workIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleWork(Intent intent) {
        LocationNotifier.requestLocationUpdates(getApplicationContext());
    }
}
