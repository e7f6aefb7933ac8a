/*
 * Finds the user's location from the device when location is enabled, and otherwise from three
 * manual entries in the default shared preferences, and wraps the result in LocationData.
 * getLocationInfo adds the default time zone id to that result. saveManualLocation writes the same
 * three preference keys and also turns auto location off through DeviceLocation. resolveLocation
 * calls it to seed the manual entries from the last device fix when none of them exist yet.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import java.util.Locale;
import java.util.TimeZone;

import locator.DeviceLocation;
import model.ZonedLocation;

public class LocationProvider {

    /**
     * Returns null only when location is enabled and no last fix exists. A device fix gives
     * autoDetected true with the name "AUTO"; every other path gives false.
     */
    public static LocationData resolveLocation(Context c) {
        if (DeviceLocation.isLocationEnabled(c)) {
            Location loc = DeviceLocation.getLastLocation(c);
            if (loc == null) return null;
            return new LocationData(true, (float) loc.getLatitude(), (float) loc.getLongitude(), "AUTO");
        }
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(c);
        Location loc;
        // Seeding happens only when none of the three keys is present and a last fix exists. It
        // stores an empty name, so later calls read these values instead of seeding again.
        if (!p.contains("location-manual-lat") && !p.contains("location-manual-lng") && !p.contains("location-manual-name") && (loc = DeviceLocation.getLastLocation(c)) != null) {
            float lat = (float) loc.getLatitude();
            float lng = (float) loc.getLongitude();
            saveManualLocation(c, lat, lng, "");
            return new LocationData(false, lat, lng, "");
        }
        // With nothing stored and no fix, the coordinates default to 0 and the name to null.
        float lat = p.getFloat("location-manual-lat", 0.0f);
        float lng = p.getFloat("location-manual-lng", 0.0f);
        String name = p.getString("location-manual-name", null);
        return new LocationData(false, lat, lng, name);
    }

    public static ZonedLocation getLocationInfo(Context context) {
        LocationData loc = resolveLocation(context);
        if (loc == null) return null;
        // The zone is the device default, not one derived from the coordinates.
        return new ZonedLocation(loc, TimeZone.getDefault().getID());
    }

    public static void saveManualLocation(Context c, float lat, float lng, String name) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(c).edit();
        e.putFloat("location-manual-lat", lat);
        e.putFloat("location-manual-lng", lng);
        e.putString("location-manual-name", name);
        e.apply();
        DeviceLocation.setAutoLocation(c, false);
    }


    public static class LocationData {
        private boolean autoDetected;
        private String name;
        private float latitude;
        private float longitude;

        public LocationData(boolean autoDetected, float latitude, float longitude, String name) {
            this.autoDetected = autoDetected;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
        }

        public float getLatitude() {
            return latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

	    // If the name contains other information than just the location name, returns only the name
	    public String getShortName() {
		    if (name == null)
			    return null;

		    // Splits at a space followed by an opening parenthesis, so "Berlin (Germany)" gives
		    // "Berlin". If the split yields no elements, the whole name is returned.
		    String[] split = name.split(" \\(");

		    if (split.length > 0)
			    return split[0];

		    return name;
	    }

        public boolean isAutoDetected() {
            return autoDetected;
        }

        // The device location carries the placeholder name "AUTO", which is not shown.
        public boolean isNameHidden() {
            return "AUTO".equals(name);
        }

	    public String formatCoordinates() {
		    // Four decimals in the default locale, e.g. "52.5200, 13.4050" with a period as the
		    // decimal separator.
		    return String.format(Locale.getDefault(), "%.4f, %.4f", latitude, longitude);
	    }

	    @Override
        public String toString() {
            return "Location{" +
                    "auto=" + autoDetected +
                    ", lat=" + latitude +
                    ", lng=" + longitude +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
