package locator;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

/**
 * The device's own location: whether it is used, and the last fix that location updates
 * delivered.
 */
public class DeviceLocation {

    /**
     * Switches the use of the device location on or off.
     */
    public static void setAutoLocation(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("location-auto", enabled).apply();
    }

    /**
     * True when the device location is switched on and a location permission is granted.
     */
    public static boolean isLocationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("location-auto", true) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The last stored fix, or null when none was stored yet.
     */
    public static Location getLastLocation(Context context) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        if (!p.contains("location-auto-lat") || !p.contains("location-auto-lng"))
            return null;
        Location location = new Location("stored");
        location.setLatitude(p.getFloat("location-auto-lat", 0.0f));
        location.setLongitude(p.getFloat("location-auto-lng", 0.0f));
        return location;
    }

    /**
     * Stores a fix as the last location; commit writes it before returning, otherwise it is
     * written in the background.
     */
    public void storeLocation(Context context, Location location, boolean commit) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putFloat("location-auto-lat", (float) location.getLatitude())
                .putFloat("location-auto-lng", (float) location.getLongitude());
        if (commit)
            e.commit();
        else
            e.apply();
    }
}
