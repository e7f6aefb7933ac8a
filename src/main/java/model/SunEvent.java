package model;

import java.util.Calendar;

/**
 * The next sunrise or sunset, with the sunrise and sunset of the day it belongs to.
 */
public class SunEvent {
    public enum EventType {
        SUNRISE,
        SUNSET
    }

    private final Calendar calendar;
    private final EventType type;
    private final Calendar sunrise;
    private final Calendar sunset;

    public SunEvent(Calendar calendar, EventType type, Calendar sunrise, Calendar sunset) {
        this.calendar = calendar;
        this.type = type;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public EventType getType() {
        return type;
    }

    public Calendar getSunrise() {
        return sunrise;
    }

    public Calendar getSunset() {
        return sunset;
    }
}
