/*
 * Robolectric tests for the app's background work, with WidgetHost doing the placing, delivering
 * and idling. Placing SunTimesWidget starts location updates and schedules one alarm, and a
 * delivered fix is stored and drawn on the widget. Removing the last widget cancels the alarm,
 * boot reschedules updates as a job, and a package-replaced broadcast posts a notice only once.
 * setUp drops cached stores and grants fine location before each test, so each place call can
 * start updates.
 */
package com.syrovik.sunnytimes;

import static com.syrovik.sunnytimes.WidgetHost.context;
import static com.syrovik.sunnytimes.WidgetHost.deliver;
import static com.syrovik.sunnytimes.WidgetHost.idle;
import static com.syrovik.sunnytimes.WidgetHost.locationUpdates;
import static com.syrovik.sunnytimes.WidgetHost.place;
import static com.syrovik.sunnytimes.WidgetHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.preference.PreferenceManager;

import com.syrovik.sunnytimes.service.location.LocationUpdatesBootStarterService;
import com.syrovik.sunnytimes.ui.SunTimesWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import locator.DeviceLocation;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void setUp() throws Exception {
        WidgetHost.forgetStores();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static AlarmManager alarms() {
        return (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void deliveredLocationIsStoredAndShown() throws Exception {
        int id = place(SunTimesWidget.class, 180, 40);
        // Before any fix, the widget has no sunrise field, yet updates and one alarm are already
        // set up.
        assertNull(view(id).findViewById(R.id.w_sunrise_i));
        assertNotNull(locationUpdates());
        assertEquals(1, shadowOf(alarms()).getScheduledAlarms().size());

        Location fix = new Location("fused");
        fix.setLatitude(-33.9);
        fix.setLongitude(18.4);
        // Delivers two locations in one call. The stored latitude, -33.9, comes from the second
        // one.
        deliver(new Location("old"), fix);
        assertEquals(-33.9, DeviceLocation.getLastLocation(context()).getLatitude(), 1e-4);
        // Either field is enough, since the widget's field follows the type of the next sun event.
        assertTrue(view(id).findViewById(R.id.w_sunrise_i) != null || view(id).findViewById(R.id.w_sunset_i) != null);
    }

    @Test
    public void lastWidgetGoneStopsTheUpdates() throws Exception {
        int first = place(SunTimesWidget.class, 180, 40);
        int second = place(SunTimesWidget.class, 180, 40);
        // Removing one of two widgets keeps the single alarm. Removing the second cancels it.
        WidgetHost.remove(SunTimesWidget.class, first);
        assertEquals(1, shadowOf(alarms()).getScheduledAlarms().size());
        WidgetHost.remove(SunTimesWidget.class, second);
        assertEquals(0, shadowOf(alarms()).getScheduledAlarms().size());
    }

    @Test
    public void bootRestartsLocationUpdatesThroughTheJobService() throws Exception {
        place(SunTimesWidget.class, 180, 40);
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        JobScheduler jobs = (JobScheduler) context().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // If no job with id 10 is pending, getPendingJob returns null and this line throws instead
        // of failing an assertion.
        assertEquals(LocationUpdatesBootStarterService.class.getName(), jobs.getPendingJob(10).getService().getClassName());
    }

    @Test
    public void appUpdateNoticeIsPostedOnce() {
        // Posting notifications needs this permission on recent SDK levels.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        context().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        idle();
        assertEquals(1, shadowOf(notifications).size());
        // The notice's content intent must be immutable, and posting clears the show_sunnytr_pr
        // flag, which defaults to true.
        assertTrue(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).isImmutable());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context()).getBoolean("show_sunnytr_pr", true));

        // After cancelling, a second broadcast posts nothing because the flag is already cleared.
        notifications.cancelAll();
        context().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        idle();
        assertEquals(0, shadowOf(notifications).size());
    }
}
