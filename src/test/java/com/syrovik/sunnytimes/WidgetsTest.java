/*
 * Exercises the app's home-screen widgets under Robolectric, using WidgetHost to place each one as
 * a launcher would and then reading back the views the providers rendered for that id. Each test
 * first saves a location (or none) and preferences, then places widgets at chosen sizes in dp,
 * then asserts on times, text sizes, colors, layouts or stack items. The setup resets shared state
 * so that the expected values are computed with the same zone and clock format that the widgets
 * see. Widget ids come from WidgetHost's counter, which grows by one per placement, so a test may
 * rely only on ids relative to ones it placed itself.
 */
package com.syrovik.sunnytimes;

import static com.syrovik.sunnytimes.WidgetHost.context;
import static com.syrovik.sunnytimes.WidgetHost.place;
import static com.syrovik.sunnytimes.WidgetHost.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.StackView;
import android.widget.TextView;

import com.syrovik.sunnytimes.ui.LargeCountdownWidget;
import com.syrovik.sunnytimes.ui.SmallCountdownWidget;
import com.syrovik.sunnytimes.ui.SunTimesWidget;
import com.syrovik.sunnytimes.ui.SunriseSunsetWidget;
import com.syrovik.sunnytimes.ui.TestSizeWidget;
import com.syrovik.sunnytimes.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.location.LocationProvider;
import app.location.LocationStore;
import app.location.MultiLocationStore;
import app.location.SunEventFinder;
import model.SunEvent;
import model.ZonedLocation;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Before
    public void setUp() throws Exception {
        // The location stores must be forgotten first, or they would keep the locations a previous
        // test loaded.
        WidgetHost.forgetStores();
        // Both nextEvent and format read the default zone, so fixing it to UTC makes the expected
        // times independent of the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The clock is set to 24-hour so that the expected "HH:mm" text matches; one test switches
        // it to 12-hour before placing.
        Settings.System.putString(context().getContentResolver(), Settings.System.TIME_12_24, "24");
    }

    /**
     * Computes the event the widget should show, starting from the current time in the default
     * zone at the given coordinates.
     */
    private static SunEvent nextEvent(float lat, float lng) {
        return SunEventFinder.getNextSunEvent(Calendar.getInstance(TimeZone.getDefault()), lat, lng);
    }

    /**
     * Picks the sunrise or the sunset slot by the event's type, since the widget fills whichever
     * slot holds the next event; a layout without that slot yields null and the call fails.
     */
    private static String text(int widgetId, SunEvent event) {
        TextView time = view(widgetId).findViewById(event.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_i : R.id.w_sunset_i);
        return time.getText().toString();
    }

    /**
     * Uses the same default locale and zone as the widget, so a sunset at 18:07 UTC gives "18:07"
     * for "HH:mm" and "6:07" for "h:mm".
     */
    private static String format(String pattern, SunEvent event) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        return format.format(event.getCalendar().getTime());
    }

    @Test
    public void sunTimesWidgetShowsNextEventInTheLayoutItsSizePicks() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "Null Island");
        SunEvent event = nextEvent(0f, 0f);

        // A wide, short size of 180x40 dp selects the layout whose time text is 26 sp.
        int wide = place(SunTimesWidget.class, 180, 40);
        assertEquals(format("HH:mm", event), text(wide, event));
        TextView time = view(wide).findViewById(event.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_i : R.id.w_sunset_i);
        // getTextSize is in pixels; dividing by scaledDensity converts it back to sp, compared
        // within 0.01.
        assertEquals(26f, time.getTextSize() / context().getResources().getDisplayMetrics().scaledDensity, 0.01f);

        int tall = place(SunTimesWidget.class, 60, 200);
        // replace("", "\n") puts a newline before and after every character, and trim drops the
        // outer two, so "06:12" becomes "0\n6\n:\n1\n2": the vertical text of the tall layout.
        assertEquals(format("HH:mm", event).replace("", "\n").trim(), text(tall, event));

        int small = place(SunTimesWidget.class, 60, 60);
        assertEquals(format("HH:mm", event), text(small, event));
        time = view(small).findViewById(event.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_i : R.id.w_sunset_i);
        // The small 60x60 layout uses 14 sp text.
        assertEquals(14f, time.getTextSize() / context().getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // Clicking the root fires the click intent of the rendered view; the application records
        // the activity it started, which the next line reads.
        view(small).findViewById(R.id.content_sunnytimes_widget_root).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void timesFollowTheDevice12Or24HourSetting() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "");
        SunEvent event = nextEvent(0f, 0f);
        // Set before placing, so the widget is built while the device reports 12-hour time.
        Settings.System.putString(context().getContentResolver(), Settings.System.TIME_12_24, "12");
        int id = place(SunTimesWidget.class, 180, 40);
        assertEquals(format("h:mm", event), text(id, event));
        // The two formats differ only when the hour is outside 10 to 12: 06:12 gives "6:12"
        // against "06:12", while 11:30 is the same in both and makes this assertion fail.
        assertFalse(format("h:mm", event).equals(format("HH:mm", event)));
    }

    @Test
    public void colorsFollowDayAndNight() throws Exception {
        // With rounded corners off, the root background is cast to a plain ColorDrawable below.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("pref_rounded_corners", false).apply();
        // Half a world apart, one place has day while the other has night.
        for (float lng : new float[]{0f, 180f}) {
            LocationProvider.saveManualLocation(context(), 0f, lng, "");
            SunEvent event = nextEvent(0f, lng);
            // When the next event is a sunrise, it is night now at that longitude.
            boolean night = event.getType() == SunEvent.EventType.SUNRISE;
            // Each pass places a new widget, which renders with the location saved just before it.
            int id = place(SunTimesWidget.class, 180, 40);
            View root = view(id).findViewById(R.id.content_sunnytimes_widget_root);
            assertEquals(context().getColor(night ? R.color.widgetNightBgColor : R.color.widgetDayBgColor), ((ColorDrawable) root.getBackground()).getColor());
            TextView time = view(id).findViewById(night ? R.id.w_sunrise_i : R.id.w_sunset_i);
            assertEquals(context().getColor(night ? R.color.widgetNightFgColor : R.color.widgetDayFgColor), time.getCurrentTextColor());
        }
    }

    @Test
    public void premiumWidgetsShowTheShutdownLayoutWhileUnpaid() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "");
        // All three premium providers are placed at 250x180 dp, and each must show the shutdown
        // layout; the class name labels the failure.
        for (Class<?> widget : new Class<?>[]{SmallCountdownWidget.class, SunriseSunsetWidget.class, LargeCountdownWidget.class}) {
            View shutdown = view(place(widget, 250, 180)).findViewById(R.id.w3_layout);
            assertNotNull(widget.getSimpleName(), shutdown);
            // The shutdown layout is recognised by its w3_layout view and its red background.
            assertEquals(Color.RED, ((ColorDrawable) shutdown.getBackground()).getColor());
        }
    }

    @Test
    public void testSizeWidgetShowsTheReportedSize() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "");
        // Sizes of 123 and 77 can only come from the options passed at placement, so they prove
        // that the widget reads the size it was given.
        int id = place(TestSizeWidget.class, 123, 77);
        assertEquals("123", ((TextView) view(id).findViewById(R.id.w_test_w)).getText().toString());
        assertEquals("77", ((TextView) view(id).findViewById(R.id.w_test_h)).getText().toString());
        // The untinted background must not hide the white numbers.
        GradientDrawable background = (GradientDrawable) ((ImageView) view(id).findViewById(R.id.imageView)).getDrawable();
        assertNotEquals(Color.WHITE, background.getColor().getDefaultColor());
    }

    @Test
    public void withoutLocationTheBlankLayoutShowsInNightColors() throws Exception {
        // The permission is granted but no location is saved, so the widget has no location to
        // show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("pref_rounded_corners", false).apply();
        int id = place(SunTimesWidget.class, 180, 40);
        // The blank layout has no sunrise slot, so the lookup returns null.
        assertNull(view(id).findViewById(R.id.w_sunrise_i));
        assertEquals(View.GONE, view(id).findViewById(R.id.location_name).getVisibility());
        View root = view(id).findViewById(R.id.content_sunnytimes_widget_root);
        assertEquals(context().getColor(R.color.widgetNightBgColor), ((ColorDrawable) root.getBackground()).getColor());
    }

    /**
     * Builds a stored location with the given name and coordinates, zoned to UTC like the test
     * default.
     */
    private static ZonedLocation saved(String name, float lat, float lng) {
        return new ZonedLocation(new LocationProvider.LocationData(false, lat, lng, name), "UTC");
    }

    @Test
    public void severalLocationsFeedTheStackItemZeroBeingTheDefault() throws Exception {
        // The widget is placed while only the single manual location exists; multiple locations
        // are enabled afterwards, and the explicit update below rebuilds the widget.
        LocationProvider.saveManualLocation(context(), 0f, 0f, "Home");
        int id = place(SunTimesWidget.class, 180, 40);
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("pref_multi_locations", true).apply();
        LocationStore.getInstance(context()).addLocation(saved("Quito", -0.2f, -78.5f));
        LocationStore.getInstance(context()).addLocation(saved("Lima", -12f, -77f));
        // Sent alone: Robolectric runs queued broadcasts while it starts the stack's service.
        context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(context(), SunTimesWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        WidgetHost.idle();

        StackView stack = view(id).findViewById(R.id.stack_view);
        // Three items: the manual location plus the two added ones.
        assertEquals(3, stack.getAdapter().getCount());
        assertEquals("Home", name(stack, 0));
        // Item 0 is the manual location and the later items follow the order of addition, so Lima,
        // added last, is item 2.
        assertEquals("Lima", name(stack, 2));
    }

    private static String name(StackView stack, int position) {
        // Inflates the item with no view to reuse; unlike the single-location layout, a stack item
        // must show its name.
        TextView name = stack.getAdapter().getView(position, null, stack).findViewById(R.id.location_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        return name.getText().toString();
    }

    @Test
    public void withoutStackAWidgetShowsTheLocationFixedToIt() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "Home");
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putBoolean("pref_multi_locations", true).putBoolean("pref_multi_locations_stack_view", false).apply();
        LocationStore.getInstance(context()).addLocation(saved("Quito", -0.2f, -78.5f));
        int free = place(SunTimesWidget.class, 180, 40);
        // A widget with no location fixed to it hides the name.
        assertEquals(View.GONE, view(free).findViewById(R.id.location_name).getVisibility());

        MultiLocationStore fixed = MultiLocationStore.getInstance(context());
        // Keys are widget ids: free + 1 is the id the next placement will get, which the assertion
        // below checks.
        fixed.putLocation(free + 1, saved("Quito", -0.2f, -78.5f));
        // Id 999 belongs to no placed widget.
        fixed.putLocation(999, saved("Gone", 1f, 1f));
        int id = place(SunTimesWidget.class, 180, 40);
        assertEquals(free + 1, id);
        TextView name = view(id).findViewById(R.id.location_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Quito", name.getText().toString());

        // The disable broadcast goes to a different provider, yet it still affects the shared
        // store of fixed locations.
        context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(new ComponentName(context(), SmallCountdownWidget.class)));
        WidgetHost.idle();
        // Afterwards only the bound widget's entry remains; the entry for 999 is gone, and the
        // free widget never had one.
        assertEquals(java.util.Collections.singleton(id), fixed.getKeys());
    }

    @Test
    public void alarmAndResizeRebuildTheWidgets() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "");
        int id = place(TestSizeWidget.class, 100, 50);
        AppWidgetManager manager = AppWidgetManager.getInstance(context());

        // The size changes without a broadcast, so only a rebuild triggered by the alarm can show
        // 200.
        manager.updateAppWidgetOptions(id, WidgetHost.size(200, 60));
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        // The alarm scheduled while placing is fired by sending its PendingIntent directly.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        WidgetHost.idle();
        assertEquals("200", ((TextView) view(id).findViewById(R.id.w_test_w)).getText().toString());

        manager.updateAppWidgetOptions(id, WidgetHost.size(300, 60));
        // This time the resize broadcast itself carries the new options, and the widget must show
        // 300.
        context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setComponent(new ComponentName(context(), TestSizeWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, WidgetHost.size(300, 60)));
        WidgetHost.idle();
        assertEquals("300", ((TextView) view(id).findViewById(R.id.w_test_w)).getText().toString());
    }
}
