/*
 * Starts and stops fused location updates. Both calls build their PendingIntent in
 * getPendingIntent from the same receiver, action and request code 0. The system therefore treats
 * them as the same PendingIntent, so removal cancels the updates that the request started.
 * FLAG_UPDATE_CURRENT makes a repeated request reuse that PendingIntent.
 */
package locator;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.syrovik.sunnytimes.service.location.LocationUpdatesBroadcastReceiver;

/**
 * Asks the fused location provider for location updates, which it delivers as broadcasts to
 * {@link LocationUpdatesBroadcastReceiver}.
 */
public class LocationNotifier {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, half an hour between requested updates.
     */
    private static final long UPDATE_INTERVAL_MS = 30 * 60 * 1000L;

    private static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
        intent.setAction("com.syrovik.sunnytimes.action.PROCESS_LOCATION_UPDATES");
        // The provider adds the result to the intent, so it must stay mutable.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0));
    }

    /**
     * No permission check is made here; the request needs a location permission granted
     * beforehand.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(Context context) {
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MS).build();
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, getPendingIntent(context));
    }

    public static void removeLocationUpdates(Context context) {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(getPendingIntent(context));
    }
}
