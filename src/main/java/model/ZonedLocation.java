package model;

import app.location.LocationProvider;

/**
 * A location together with the id of the time zone its times are shown in.
 */
public class ZonedLocation {
    private final LocationProvider.LocationData location;
    private final String timeZoneId;

    public ZonedLocation(LocationProvider.LocationData location, String timeZoneId) {
        this.location = location;
        this.timeZoneId = timeZoneId;
    }

    public LocationProvider.LocationData getLocation() {
        return location;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }
}
