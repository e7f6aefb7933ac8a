/*
 * Loads the map once per process in the singleton constructor and writes it back only when
 * saveLocations is called. putLocation and removeLocation on their own are therefore lost when the
 * process ends. Unlike LocationStore, saving uses commit, which blocks until the write finishes.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Set;
import java.util.TreeMap;

import model.ZonedLocation;

/**
 * Keeps one in-memory map of locations keyed by widget id, held in ascending key order, which is
 * saved to the default shared preferences as a single JSON string.
 */
public class MultiLocationStore {

	private static MultiLocationStore instance;

	private SharedPreferences preferences;
	private TreeMap<Integer, ZonedLocation> locations;

	private MultiLocationStore(Context context) {
		locations = new TreeMap<>();
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		loadLocations();
	}

	public static MultiLocationStore getInstance(Context context) {
		if (instance == null) instance = new MultiLocationStore(context);
		return instance;
	}

	@SuppressWarnings("unchecked")
	private void loadLocations() {
		try {
			String serialized = preferences.getString("multi-fixed-locations-ser", null);
			if (serialized != null) {
				Gson gson = new Gson();
				// Gson reads the JSON object keys as strings and converts them to Integer through
				// the TypeToken. On any failure the exception is printed and the map stays empty.
				TreeMap<Integer, ZonedLocation> storedLocations = gson.fromJson(serialized, new TypeToken<TreeMap<Integer, ZonedLocation>>(){}.getType());
				locations.putAll(storedLocations);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ZonedLocation getLocation(int widgetId) {
		// Returns null for a widget id that has no entry.
		return locations.get(widgetId);
	}

	public Set<Integer> getKeys() {
		// The returned set is a live view of the map: it reflects later puts, and removing an id
		// from it removes that location.
		return locations.keySet();
	}

	public void putLocation(int widgetId, ZonedLocation location) {
		locations.put(widgetId, location);
	}

	public void removeLocation(int widgetId) {
		locations.remove(widgetId);
	}

	@SuppressLint("ApplySharedPref")
	public void saveLocations() {

		if (locations == null) return;

		try {
			Gson gson = new Gson();
			String serialized = gson.toJson(locations);
			// commit is synchronous, so the data is stored when this returns; the lint suppression
			// above covers that choice.
			preferences.edit().putString("multi-fixed-locations-ser", serialized).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getCount() {
		return locations.size();
	}

}
