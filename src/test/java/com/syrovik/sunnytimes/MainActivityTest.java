/*
 * Robolectric tests that drive MainActivity as a user would, then check the list rows, dialogs,
 * stored preferences and placed widgets. Small helpers cover the common steps. start builds the
 * activity and runs pending work. row lays out the list and returns a bound row. dialog, click,
 * pick and message act on the latest dialog, and menu opens a row's popup and fires one item.
 * WidgetHost provides the context, places widgets, delivers fixes and drops cached stores. setUp
 * resets the stores and the static fields of d_2 so that no purchases, products or codes carry
 * over between tests.
 */
package com.syrovik.sunnytimes;

import static com.syrovik.sunnytimes.WidgetHost.context;
import static com.syrovik.sunnytimes.WidgetHost.idle;
import static com.syrovik.sunnytimes.WidgetHost.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.InsetDrawable;
import android.location.Location;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.syrovik.sunnytimes.ui.SunTimesWidget;
import com.syrovik.sunnytimes.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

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
import locator.DeviceLocation;

/** The location list, the premium screen and the rate prompt: all inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every SkuDetails and Purchase created in the premium tests uses this product id.
     */
    private static final String SKU = "sunnytimes.premium_upgrade";
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Drops cached store instances so each test rebuilds them from what is saved.
        WidgetHost.forgetStores();
        d_2.connectionResponseCode = d_2.historyResponseCode = d_2.skuDetailsResponseCode = 0;
        // Unlike the other codes, this one starts at 3. The purchase test sets it to 0 before
        // pressing buy.
        d_2.purchaseFlowResponseCode = 3;
        d_2.purchases.clear();
        d_2.history.clear();
        d_2.products.clear();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    private static String str(int id, Object... args) {
        return context().getString(id, args);
    }

    private void start() {
        // setup takes the activity through creation to a resumed, visible state. idle then runs
        // posted work so the screen reflects its results.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Lays the list out so that its rows bind. */
    private View row(int position) {
        idle();
        RecyclerView list = activity.findViewById(R.id.list);
        // An exact 1000 by 2000 pass gives the RecyclerView room to bind rows. Without a layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private void menu(int position, int item) {
        row(position).findViewById(R.id.menuButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    private static void pick(String item) {
        ListView items = dialog().getListView();
        // Clicks each entry whose text equals item, and does nothing if none matches.
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItemAtPosition(i).toString().equals(item))
                items.performItemClick(null, i, i);
        idle();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private boolean askedForLocation() {
        // Any recorded permission request counts, not only a location one.
        return shadowOf(activity).getLastRequestedPermission() != null;
    }

    // Location list

    private static String coordinates(float lat, float lng) {
        // Uses the default locale and four decimals. For example, 52.52f and 13.405f become
        // "52.5200, 13.4050" in an English locale.
        return String.format(Locale.getDefault(), "%.4f, %.4f", lat, lng);
    }

    /**
     * Expects the latest dialog to be the location editor. It fills all three inputs and then
     * confirms.
     */
    private static void setLocation(String lat, String lng, String name) {
        ((EditText) dialog().findViewById(R.id.latitudeInput)).setText(lat);
        ((EditText) dialog().findViewById(R.id.longitudeInput)).setText(lng);
        ((EditText) dialog().findViewById(R.id.nameInput)).setText(name);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void aNewUserGoesBackToTheDeviceLocationThenSetsOneByHand() throws Exception {
        // Forces 24-hour time so the widget's text matches the HH:mm format checked at the end of
        // this test.
        Settings.System.putString(context().getContentResolver(), Settings.System.TIME_12_24, "24");
        int widget = place(SunTimesWidget.class, 180, 40);
        start();
        assertEquals(coordinates(0f, 0f), text(row(0), R.id.titleText));
        // Without the permission, confirming the chip's dialog leads to a permission request, but
        // no location updates start.
        row(0).findViewById(R.id.chip).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(askedForLocation());
        assertNull(WidgetHost.locationUpdates());

        // The permission is granted in the shadow before the result callback runs, so checks made
        // in that callback see it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertNotNull(WidgetHost.locationUpdates());
        Location fix = new Location("fused");
        fix.setLatitude(52.52);
        fix.setLongitude(13.405);
        WidgetHost.deliver(fix);
        // A fresh start rebuilds the list, so row 0 shows the delivered fix.
        start();
        assertEquals(coordinates(52.52f, 13.405f), text(row(0), R.id.subtitleText));

        row(0).findViewById(R.id.chip).performClick();
        assertEquals(str(R.string.default_location_title), message());
        click(AlertDialog.BUTTON_POSITIVE);
        // An empty latitude is not saved, so the subtitle still shows the device fix.
        setLocation("", "2.3522", "Paris");
        assertEquals(coordinates(52.52f, 13.405f), text(row(0), R.id.subtitleText));
        row(0).findViewById(R.id.chip).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        setLocation("48.8566", "2.3522", "Paris");
        assertEquals("Paris", text(row(0), R.id.titleText));
        // Computes the next event for Paris and reads whichever widget field, sunrise or sunset,
        // matches that event's type.
        SunEvent paris = SunEventFinder.getNextSunEvent(Calendar.getInstance(), 48.8566f, 2.3522f);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        TextView time = WidgetHost.view(widget).findViewById(paris.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_i : R.id.w_sunset_i);
        assertEquals(format.format(paris.getCalendar().getTime()), time.getText().toString());
    }

    @Test
    public void withoutAFixRowZeroOffersToSetTheLocationByHand() throws Exception {
        // The permission is granted, but there is no fix and no widget. Row 0 then has no action
        // icon and offers setting a location only through its menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        assertEquals(str(R.string.any_location_title), text(row(0), R.id.titleText));
        assertEquals("", text(row(0), R.id.subtitleText));
        assertEquals(View.GONE, row(0).findViewById(R.id.actionIcon).getVisibility());
        menu(0, R.id.action_set_location);
        assertNotNull(dialog().findViewById(R.id.latitudeInput));

        // Once a widget is placed, row 0 reports not_supported, and its icon opens the
        // cannot-locate dialog.
        place(SunTimesWidget.class, 180, 40);
        start();
        assertEquals(str(R.string.not_supported), text(row(0), R.id.subtitleText));
        row(0).findViewById(R.id.actionIcon).performClick();
        assertEquals(str(R.string.cannot_locate_title), message());
        // The dialog window's background must be an InsetDrawable that wraps a
        // MaterialShapeDrawable.
        InsetDrawable background = (InsetDrawable) dialog().getWindow().getDecorView().getBackground();
        assertTrue(background.getDrawable() instanceof MaterialShapeDrawable);
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog().isShowing());
        row(0).findViewById(R.id.actionIcon).performClick();
        // The neutral button opens the location editor. A blank name makes the title fall back to
        // the coordinates.
        click(AlertDialog.BUTTON_NEUTRAL);
        setLocation("1.5", "-2.25", " ");
        assertEquals(coordinates(1.5f, -2.25f), text(row(0), R.id.titleText));
    }

    @Test
    public void aSetLocationShowsItsNameOrCoordinatesAndGivesWayToTheDeviceLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location("test");
        fix.setLatitude(40.4168);
        fix.setLongitude(-3.7038);
        // A stored device fix with auto location turned off: row 0 shows the stored coordinates as
        // its title, and clearing them never asks for permission.
        new DeviceLocation().storeLocation(context(), fix, true);
        DeviceLocation.setAutoLocation(context(), false);
        start();
        assertEquals(coordinates(40.4168f, -3.7038f), text(row(0), R.id.titleText));
        menu(0, R.id.action_clear_location);
        assertEquals(str(R.string.any_location_title), text(row(0), R.id.titleText));
        assertEquals(coordinates(40.4168f, -3.7038f), text(row(0), R.id.subtitleText));
        assertFalse(askedForLocation());

        // A manual location named Home takes over row 0. The chip clears it only after
        // confirmation, and the negative button keeps it.
        LocationProvider.saveManualLocation(context(), 1.5f, -2.25f, "Home");
        start();
        assertEquals("Home", text(row(0), R.id.titleText));
        assertEquals(str(R.string.auto_clear), text(row(0), R.id.chip));
        row(0).findViewById(R.id.chip).performClick();
        assertEquals(str(R.string.clear_location_title), message());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Home", text(row(0), R.id.titleText));
        row(0).findViewById(R.id.chip).performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        // Confirming removes the saved name, and row 0 falls back to the device fix in its
        // subtitle.
        assertFalse(prefs().contains("location-manual-name"));
        assertEquals(coordinates(40.4168f, -3.7038f), text(row(0), R.id.subtitleText));
    }

    private static ZonedLocation saved(String name, String zone) {
        // Every saved location gets the same coordinates, so only the name and zone tell them
        // apart.
        return new ZonedLocation(new LocationProvider.LocationData(false, 1f, 2f, name), zone);
    }

    @Test
    public void savedLocationsCanBeDeletedEditedAndMoved() throws Exception {
        LocationProvider.saveManualLocation(context(), 0f, 0f, "Home");
        int widget = place(SunTimesWidget.class, 180, 40);
        // Without the stack: Robolectric's stack service would rerun queued broadcasts.
        prefs().edit().putBoolean("pref_multi_locations", true).putBoolean("pref_multi_locations_stack_view", false).apply();
        LocationStore store = LocationStore.getInstance(context());
        store.addLocation(saved("Quito", "America/Guayaquil"));
        store.addLocation(saved("Lima", "America/Lima"));
        start();
        // Three rows: the home location, then the two saved ones in the order they were added, so
        // Lima is at row 2.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("Lima", text(row(2), R.id.titleText));
        assertEquals(TimeZone.getTimeZone("America/Lima").getDisplayName(Locale.getDefault()), text(row(2), R.id.subtitleText));

        // Deleting row 1 removes Quito, which moves Lima to row 1, where the edit and move steps
        // then act on it.
        menu(1, R.id.menu_time_zone_delete);
        menu(1, R.id.menu_time_zone_edit);
        pick("Asia/Tokyo");
        menu(1, R.id.menu_time_zone_move);
        // The move dialog lists each widget by its class's simple name followed by its id.
        pick("SunTimesWidget " + widget);
        assertEquals("Lima", text(WidgetHost.view(widget), R.id.location_name));

        // Reloading the stores checks that the delete, edit and move were saved. Lima alone
        // remains with the Tokyo zone, and the widget's entry holds the same zone.
        WidgetHost.forgetStores();
        store = LocationStore.getInstance(context());
        assertEquals(1, store.getCount());
        assertEquals("Lima", store.getLocation(0).getLocation().getName());
        assertEquals("Asia/Tokyo", store.getLocation(0).getTimeZoneId());
        assertEquals("Asia/Tokyo", MultiLocationStore.getInstance(context()).getLocation(widget).getTimeZoneId());
    }

    // Premium screen

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void retry() {
        view(R.id.retryButton).performClick();
        idle();
    }

    @Test
    public void premiumShowsThePriceAndAnUnverifiedPurchaseDoesNotUpgrade() {
        d_2.products.add(new SkuDetails(SKU, "1,99 €"));
        start();
        assertEquals("1,99 €", text(activity.getWindow().getDecorView(), R.id.priceLabel));
        assertTrue(view(R.id.buyButton).isShown());

        d_2.purchases.add(new Purchase(SKU, 1, "token", false, "{}", "c2lnbmF0dXJl"));
        d_2.purchaseFlowResponseCode = 0;
        // With the purchase flow code at 0, the queued purchase reaches the app, which must still
        // not show the upgraded state.
        view(R.id.buyButton).performClick();
        idle();
        assertTrue("examined", d_2.purchases.get(0).f());
        assertEquals(View.GONE, view(R.id.layoutUpgraded).getVisibility());
        assertTrue(view(R.id.buyButton).isShown());
        assertFalse(prefs().contains("sval") || prefs().contains("mpb"));
    }

    @Test
    public void premiumErrorsOfferARetryOfTheFailedStep() {
        // The failing step changes one at a time: connection, then the history query, then a
        // missing product. Each retry shows that step's message with its code.
        d_2.connectionResponseCode = 2;
        start();
        assertTrue(view(R.id.layoutError).isShown());
        assertEquals(str(R.string.error_billing_connection, 2), text(view(R.id.layoutError), R.id.messageTextView));

        d_2.connectionResponseCode = 0;
        d_2.historyResponseCode = 5;
        retry();
        assertEquals(str(R.string.error_billing_result_format, 5), text(view(R.id.layoutError), R.id.messageTextView));

        d_2.historyResponseCode = 0;
        retry();
        // With both codes at 0 but no product registered, the error becomes the not-found message.
        assertEquals(str(R.string.query_sku_list_not_found), text(view(R.id.layoutError), R.id.messageTextView));

        d_2.products.add(new SkuDetails(SKU, "1,99 €"));
        retry();
        assertFalse(view(R.id.layoutError).isShown());
        assertTrue(view(R.id.buyButton).isShown());
    }

    // Rate prompt

    private static SharedPreferences rate() {
        // Mode 0 is MODE_PRIVATE.
        return context().getSharedPreferences("rate_app_dlg", 0);
    }

    private static boolean reviewAsked() {
        // Any log line under the PlayCore tag counts as a review request.
        return !ShadowLog.getLogsForTag("PlayCore").isEmpty();
    }

    @Test
    public void startsCountLaunchesAndWidgetUpdatesOnlyRecordTheFirst() throws Exception {
        start();
        assertEquals(1, rate().getLong("app_launches_count", 0));
        assertTrue(rate().getLong("first_launch_date", 0) > 0);

        // With the date removed, placing a widget records it again without counting another
        // launch.
        rate().edit().remove("first_launch_date").commit();
        place(SunTimesWidget.class, 180, 40);
        assertTrue(rate().getLong("first_launch_date", 0) > 0);
        assertEquals(1, rate().getLong("app_launches_count", 0));
    }

    @Test
    public void theReviewIsAskedOnlyWhenAllConditionsHold() throws Exception {
        // One day in milliseconds: 24 * 3600 * 1000 = 86400000.
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        // Starts from five launches and a first launch three days ago. The following steps then
        // break one condition at a time. Each start also adds one launch.
        rate().edit().putLong("app_launches_count", 5).putLong("first_launch_date", now - 3 * day).commit();
        start();
        assertFalse("no widgets", reviewAsked());

        place(SunTimesWidget.class, 180, 40);
        rate().edit().putLong("first_launch_date", now - day).commit();
        start();
        assertFalse("first launch a day ago", reviewAsked());

        rate().edit().putLong("first_launch_date", now - 3 * day).putLong("dlg_shown_date", now - 44 * day).commit();
        start();
        assertFalse("shown 44 days ago", reviewAsked());

        // 45 days since the last prompt is accepted. Because each start adds one launch, the count
        // set to 1 makes this start the second launch and the final start the third.
        rate().edit().putLong("app_launches_count", 1).putLong("dlg_shown_date", now - 45 * day).commit();
        start();
        assertFalse("second launch", reviewAsked());

        rate().edit().remove("dlg_shown_date").commit();
        start();
        // Asked, but the Play Store is absent here: no review shown, no date saved.
        assertTrue(reviewAsked());
        assertNull(rate().getAll().get("dlg_shown_date"));
    }
}
