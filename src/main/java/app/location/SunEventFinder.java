/*
 * Finds the first sunrise or sunset strictly after a given moment at given coordinates, using the
 * library's official times. getNextSunEvent copies the start time into a separate Calendar so the
 * caller's Calendar is not moved. findNextSunEvent then checks one day per recursive call, for up
 * to seven days.
 */
package app.location;

import java.util.Calendar;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import model.SunEvent;

public class SunEventFinder {

    public static SunEvent getNextSunEvent(Calendar from, double latitude, double longitude) {
        Calendar iter = Calendar.getInstance(from.getTimeZone());

        iter.setTimeInMillis(from.getTimeInMillis());
        return findNextSunEvent(from, iter, latitude, longitude, 0);
    }

    private static SunEvent findNextSunEvent(Calendar from, Calendar iter, double latitude, double longitude, int daysChecked) {
        // Days 0 through 6 are checked, so a week with no crossing after the start gives null.
        if (daysChecked == 7)  {
            // We could not find an event in seven days
            return null;
        }

        SunriseSunsetCalculator calculator =
                new SunriseSunsetCalculator(new Location(latitude, longitude), iter.getTimeZone());

        Calendar sunrise = calculator.getOfficialSunriseCalendarForDate(iter);
        Calendar sunset = calculator.getOfficialSunsetCalendarForDate(iter);

        // A null means the sun does not cross the horizon that day, so the search moves on to the
        // next day.
        if (sunrise == null || sunset == null) {
            // Sunrise or sunset does not occur
        } else if (sunrise.before(sunset)) {
            if (sunrise.after(from)) {
                return new SunEvent(sunrise, SunEvent.EventType.SUNRISE, sunrise, sunset);
            } else if (sunset.after(from)) {
                return new SunEvent(sunset, SunEvent.EventType.SUNSET, sunrise, sunset);
            }
        } else { // sunset before sunrise
            if (sunset.after(from)) {
                return new SunEvent(sunset, SunEvent.EventType.SUNSET, sunrise, sunset);
            } else if (sunrise.after(from)) {
                return new SunEvent(sunrise, SunEvent.EventType.SUNRISE, sunrise, sunset);
            }
        }

        // Later days are searched from midnight in the same zone; only the first day starts at the
        // given time.
        iter.add(Calendar.DAY_OF_YEAR, 1);
        iter.set(Calendar.HOUR_OF_DAY, 0);
        iter.set(Calendar.MINUTE, 0);
        iter.set(Calendar.SECOND, 0);
        iter.set(Calendar.MILLISECOND, 0);

        return findNextSunEvent(from, iter, latitude, longitude, daysChecked + 1);
    }
}
