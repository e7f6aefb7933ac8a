/*
 * Saves two locations and two widget assignments, then reads them back through new getInstance
 * calls after WidgetHost.forgetStores, expecting every field to survive. Widget entries are taken
 * from LocationStore by index, so the add order decides which place each widget gets.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.syrovik.sunnytimes.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.ZonedLocation;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void savedLocationsAreReadBackWithTheirPlaceAndTimeZone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetHost.forgetStores();
        LocationStore.getInstance(context).addLocation(new ZonedLocation(new LocationProvider.LocationData(false, 35.68f, 139.69f, "Tokyo"), "Asia/Tokyo"));
        LocationStore.getInstance(context).addLocation(new ZonedLocation(new LocationProvider.LocationData(false, -33.87f, 151.21f, "Sydney"), "Australia/Sydney"));
        LocationStore.getInstance(context).saveLocations();
        // Widget 7 gets index 1, Sydney; widget 3 then gets index 0, Tokyo.
        MultiLocationStore.getInstance(context).putLocation(7, LocationStore.getInstance(context).getLocation(1));
        MultiLocationStore.getInstance(context).putLocation(3, LocationStore.getInstance(context).getLocation(0));
        MultiLocationStore.getInstance(context).saveLocations();

        WidgetHost.forgetStores();
        LocationStore locations = LocationStore.getInstance(context);
        assertEquals(2, locations.getCount());
        assertEquals("Sydney", locations.getLocation(1).getLocation().getName());
        // Zero tolerance: the longitude must read back as the same float.
        assertEquals(151.21f, locations.getLocation(1).getLocation().getLongitude(), 0f);
        assertEquals("Australia/Sydney", locations.getLocation(1).getTimeZoneId());
        MultiLocationStore fixed = MultiLocationStore.getInstance(context);
        // Put as 7 then 3, the keys read back as [3, 7], in ascending order.
        assertEquals("[3, 7]", fixed.getKeys().toString());
        assertEquals("Asia/Tokyo", fixed.getLocation(3).getTimeZoneId());
        assertEquals(35.68f, fixed.getLocation(3).getLocation().getLatitude(), 0f);
        // Nothing was put for widget 5, so the lookup gives null.
        assertNull(fixed.getLocation(5));
    }
}
