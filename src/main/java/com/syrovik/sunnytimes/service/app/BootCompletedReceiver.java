/*
 * On the boot-completed broadcast, reapplies location updates through LocationUpdatesScheduler
 * with its flag set to true.
 */
package com.syrovik.sunnytimes.service.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Restarts location and widget updates after the device booted.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
            LocationUpdatesScheduler.applyLocationUpdates(context, true);
    }
}
