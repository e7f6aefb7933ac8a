/*
 * Checks how LocationProvider.resolveLocation chooses between the stored device fix and a manual
 * location. Fixes are written with commit true, so each is in the preferences before
 * resolveLocation reads them. With permission, the fix comes back auto-detected with its name
 * hidden. Without permission it becomes a manual location with an empty name. Saving a manual
 * location switches the device location off.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import locator.DeviceLocation;

@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private void storeFix(double lat, double lng) {
        Location fix = new Location("test");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        new DeviceLocation().storeLocation(context, fix, true);
    }

    @Test
    public void deviceLocationWhenSwitchedOnAndPermitted() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With permission but no fix stored yet, there is nothing to resolve and null comes back.
        assertNull(LocationProvider.resolveLocation(context));
        storeFix(48.85, 2.35);
        LocationProvider.LocationData device = LocationProvider.resolveLocation(context);
        assertTrue(device.isAutoDetected());
        assertTrue(device.isNameHidden());
        // storeLocation keeps the latitude as a float, so 48.85f matches with zero tolerance.
        assertEquals(48.85f, device.getLatitude(), 0f);
    }

    @Test
    public void withoutPermissionTheLastFixBecomesTheManualLocation() {
        // No permission is granted in this test, so isLocationEnabled is false.
        storeFix(48.85, 2.35);
        LocationProvider.LocationData manual = LocationProvider.resolveLocation(context);
        assertFalse(manual.isAutoDetected());
        assertEquals("", manual.getName());
        assertEquals(2.35f, manual.getLongitude(), 0f);

        // Once a manual location is stored, later fixes no longer replace it.
        storeFix(10, 20);
        assertEquals(48.85f, LocationProvider.resolveLocation(context).getLatitude(), 0f);
    }

    @Test
    public void aSavedManualLocationSwitchesTheDeviceLocationOff() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        storeFix(48.85, 2.35);
        LocationProvider.saveManualLocation(context, 52.52f, 13.405f, "Berlin (Germany)");
        LocationProvider.LocationData manual = LocationProvider.resolveLocation(context);
        assertFalse(manual.isAutoDetected());
        assertFalse(manual.isNameHidden());
        assertEquals("Berlin", manual.getShortName());
        // FINE permission is granted, so this can only be false through the location-auto
        // preference.
        assertFalse(DeviceLocation.isLocationEnabled(context));
    }
}
