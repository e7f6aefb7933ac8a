/*
 * Checks SunEventFinder.getNextSunEvent at fixed places and instants: the next event and its local
 * minute, the next day after sunset, a zone far from the place, and polar day.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import model.SunEvent;

public class SunEventFinderTest {

    private static Calendar at(String zone, int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        // clear() zeroes every field first, so seconds and milliseconds are 0; otherwise
        // getInstance would leave the current ones in.
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar;
    }

    private static String describe(SunEvent event) {
        SimpleDateFormat format = new SimpleDateFormat("dd HH:mm");
        // Formatting in the event's own zone makes the text local time, such as "21 04:43".
        format.setTimeZone(event.getCalendar().getTimeZone());
        return event.getType() + " " + format.format(event.getCalendar().getTime());
    }

    @Test
    public void nextEventOfAKnownPlaceAndDay() {
        // Berlin, midsummer: sunrise 04:43, sunset 21:33 local time.
        assertEquals("SUNRISE 21 04:43", describe(SunEventFinder.getNextSunEvent(at("Europe/Berlin", 2024, Calendar.JUNE, 21, 0), 52.52, 13.405)));
        assertEquals("SUNSET 21 21:33", describe(SunEventFinder.getNextSunEvent(at("Europe/Berlin", 2024, Calendar.JUNE, 21, 12), 52.52, 13.405)));
        // After sunset the search goes on to the next day.
        assertEquals("SUNRISE 22 04:43", describe(SunEventFinder.getNextSunEvent(at("Europe/Berlin", 2024, Calendar.JUNE, 21, 22), 52.52, 13.405)));
    }

    @Test
    public void sunsetBeforeSunriseWhenTheZoneIsFarFromThePlace() {
        // At 179 degrees east on UTC clocks the day's sunset comes before its sunrise.
        assertEquals(SunEvent.EventType.SUNSET, SunEventFinder.getNextSunEvent(at("UTC", 2024, Calendar.MARCH, 20, 0), 0, 179).getType());
        // 179 degrees east runs about 12 hours ahead of UTC, so sunset falls near 06:00 UTC and
        // sunrise near 18:00 UTC; at noon the sunset is past.
        assertEquals(SunEvent.EventType.SUNRISE, SunEventFinder.getNextSunEvent(at("UTC", 2024, Calendar.MARCH, 20, 12), 0, 179).getType());
    }

    @Test
    public void noEventWhereTheSunNeitherRisesNorSetsForSevenDays() {
        // At 78.22 degrees north in mid-June the sun never sets, so no event is expected.
        assertNull(SunEventFinder.getNextSunEvent(at("Europe/Oslo", 2024, Calendar.JUNE, 18, 12), 78.22, 15.65));
    }
}
