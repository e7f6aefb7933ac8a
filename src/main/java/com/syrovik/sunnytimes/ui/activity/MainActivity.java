package com.syrovik.sunnytimes.ui.activity;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.sunnytimes.R;
import com.syrovik.sunnytimes.service.app.LocationUpdatesScheduler;
import com.syrovik.sunnytimes.ui.AppBaseWidget;
import com.syrovik.sunnytimes.ui.fragment.PremiumUpgrBillingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import app.location.LocationProvider;
import app.location.LocationStore;
import app.location.MultiLocationStore;
import app.rate.RateAppHelper;
import dialog.MaterialAlertDialogBuilder;
import model.ZonedLocation;
import locator.DeviceLocation;
import updater.WidgetUpdater;
import zones.TimeZoneAdapter;

/**
 * The app's one screen: the list of locations above the premium upgrade.
 */
public class MainActivity extends AppCompatActivity implements TimeZoneAdapter.Callback, PremiumUpgrBillingFragment.PurchaseListener {

    private TimeZoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adapter = new TimeZoneAdapter(this, this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.premium_container, new PremiumUpgrBillingFragment())
                    .commit();

        RateAppHelper.maybeShowRateDialog(this);
    }

    /**
     * Lets the user set the location by hand.
     */
    @Override
    public void onLocationAdd() {
        View fields = getLayoutInflater().inflate(R.layout.dialog_manual_location, null);
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.set_location)
                .setView(fields)
                .setPositiveButton(R.string.continue_text, (dialog, which) -> {
                    try {
                        LocationProvider.saveManualLocation(this, Float.parseFloat(text(fields, R.id.latitudeInput)),
                                Float.parseFloat(text(fields, R.id.longitudeInput)), text(fields, R.id.nameInput));
                        refresh();
                    } catch (NumberFormatException ignored) {
                        // An empty latitude or longitude, or one that is not a number, saves nothing.
                    }
                })
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }

    private static String text(View fields, int id) {
        return ((EditText) fields.findViewById(id)).getText().toString().trim();
    }

    /**
     * Removes the set location and goes back to the device location, asking for the location
     * permission when it is missing.
     */
    @Override
    public void onLocationRemove() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("location-manual-lat")
                .remove("location-manual-lng")
                .remove("location-manual-name")
                .apply();
        DeviceLocation.setAutoLocation(this, true);
        if (!DeviceLocation.isLocationEnabled(this))
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        LocationUpdatesScheduler.startLocationUpdates(this);
        refresh();
    }

    /**
     * The permission is only asked for to go back to the device location. A refresh while it was
     * asked may have made the last fix the set location again, so the device location is switched
     * on anew; once granted, location updates start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeviceLocation.setAutoLocation(this, true);
        if (DeviceLocation.isLocationEnabled(this)) {
            LocationUpdatesScheduler.startLocationUpdates(this);
            refresh();
        }
    }

    private void refresh() {
        adapter.refresh();
        WidgetUpdater.updateWidgets(this);
    }

    /**
     * Lets the user pick the time zone the saved location's times are shown in.
     */
    @Override
    public void onZoneEdit(ZonedLocation zone) {
        String[] ids = TimeZone.getAvailableIDs();
        new MaterialAlertDialogBuilder(this)
                .setSingleChoiceItems(ids, Arrays.asList(ids).indexOf(zone.getTimeZoneId()), (dialog, which) -> {
                    LocationStore.getInstance(this).removeLocation(zone);
                    adapter.addZone(new ZonedLocation(zone.getLocation(), ids[which]));
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Lets the user fix the saved location to one of the placed widgets.
     */
    @Override
    public void onZoneMove(ZonedLocation zone) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        List<Integer> widgetIds = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Class widgetClass : AppBaseWidget.widgetClasses) {
            for (int widgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, widgetClass))) {
                widgetIds.add(widgetId);
                labels.add(widgetClass.getSimpleName() + " " + widgetId);
            }
        }
        new MaterialAlertDialogBuilder(this)
                .setSingleChoiceItems(labels.toArray(new String[0]), -1, (dialog, which) -> {
                    MultiLocationStore multiLocationStore = MultiLocationStore.getInstance(this);
                    multiLocationStore.putLocation(widgetIds.get(which), zone);
                    multiLocationStore.saveLocations();
                    WidgetUpdater.updateWidgets(this);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onPurchaseStateChecked(@Nullable List<?> purchases, boolean upgraded) {
        WidgetUpdater.updateWidgets(this);
    }
}
