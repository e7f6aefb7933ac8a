package com.syrovik.sunnytimes.ui.activity;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.preference.PreferenceManager;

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

import app.location.LocationStore;
import app.location.MultiLocationStore;
import app.rate.RateAppHelper;
import dialog.MaterialAlertDialogBuilder;
import model.ZonedLocation;
import n3.DeviceLocation;
import o3.WidgetUpdater;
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

    @Override
    public void onLocationAdd() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        DeviceLocation.setAutoLocation(this, true);
        LocationUpdatesScheduler.startLocationUpdates(this);
        adapter.refresh();
    }

    @Override
    public void onLocationRemove() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("location-manual-lat")
                .remove("location-manual-lng")
                .remove("location-manual-name")
                .apply();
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
