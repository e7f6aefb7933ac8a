/*
 * Keeps a process-wide list of ZonedLocation entries, loaded once from the JSON string under
 * "locations-ser" in the default shared preferences. addLocation and removeLocation change only
 * the in-memory list. saveLocations must be called to write the whole list back, serialized with
 * Gson.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.ZonedLocation;

public class LocationStore {
    private SharedPreferences preferences;
    private ArrayList<ZonedLocation> locations;
    /**
     * Created lazily by getInstance without synchronization. Its preferences come from the Context
     * passed on the first call.
     */
    private static LocationStore instance;


    private LocationStore(Context context) {
        locations = new ArrayList<>();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        loadLocations();
    }

    public static LocationStore getInstance(Context context) {
        if (instance == null) instance = new LocationStore(context);
        return instance;
    }

    private void loadLocations() {
        try {
            String serialized = preferences.getString("locations-ser", null);
            if (serialized != null) {
                Gson gson = new Gson();
                // Any parse failure is caught below and printed, and the list stays empty.
                ArrayList<ZonedLocation> storedLocations = gson.fromJson(serialized, new TypeToken<ArrayList<ZonedLocation>>(){}.getType());
                locations.addAll(storedLocations);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addLocation(ZonedLocation location) {
        locations.add(location);
    }

    public ZonedLocation getLocation(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
        return locations.get(index);
    }

    public boolean hasMultipleLocations() {
        // True only when the preference is on and at least one entry is in memory, counting
        // entries not yet saved.
        return preferences.getBoolean("pref_multi_locations", false) && getCount() > 0;
    }

    /**
     * Removes only the first element equal to location and does nothing if there is none.
     */
    public void removeLocation(ZonedLocation location) {
        locations.remove(location);
    }

    public void saveLocations() {
        if (locations == null) return;

        try {
            Gson gson = new Gson();
            String serialized = gson.toJson(locations);
            // apply writes asynchronously, so this returns before the data reaches storage.
            preferences.edit().putString("locations-ser", serialized).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCount() {
        return locations.size();
    }
}
