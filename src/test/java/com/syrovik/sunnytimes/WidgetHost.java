package com.syrovik.sunnytimes;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.location.LocationResult;
import com.syrovik.sunnytimes.service.location.LocationUpdatesBroadcastReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.location.LocationStore;
import app.location.MultiLocationStore;

/**
 * Places widgets as a launcher does: installs the provider from its manifest entry, binds an id
 * with a size, and sends the enable (first of its kind) and update broadcasts.
 */
public final class WidgetHost {
    private static int nextId = 100;

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static int place(Class<?> widgetClass, int widthDp, int heightDp) throws Exception {
        Context context = context();
        // Robolectric also hands an explicit broadcast to every receiver whose filter has its
        // action; Android does not. Let the widget providers receive by component only.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (receiver.broadcastReceiver instanceof AppWidgetProvider)
                receiver.intentFilter = new IntentFilter();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName provider = new ComponentName(context, widgetClass);
        PackageManager pm = context.getPackageManager();
        XmlResourceParser parser = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        info.initialLayout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        shadowOf(manager).addInstalledProvider(info);

        boolean first = manager.getAppWidgetIds(provider).length == 0;
        int id = nextId++;
        shadowOf(manager).bindAppWidgetId(id, provider);
        manager.updateAppWidgetOptions(id, size(widthDp, heightDp));
        if (first)
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider));
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        idle();
        return id;
    }

    /**
     * Removes a placed widget as a launcher does; Robolectric has no call for it, so its binding is
     * dropped from the shadow's map.
     */
    public static void remove(Class<?> widgetClass, int id) throws Exception {
        Context context = context();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Field widgets = ShadowAppWidgetManager.class.getDeclaredField("widgetInfos");
        widgets.setAccessible(true);
        ((java.util.Map<?, ?>) widgets.get(shadowOf(manager))).remove(id);
        ComponentName provider = new ComponentName(context, widgetClass);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        if (manager.getAppWidgetIds(provider).length == 0)
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(provider));
        idle();
    }

    public static Bundle size(int widthDp, int heightDp) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp);
        return options;
    }

    public static View view(int id) {
        return shadowOf(AppWidgetManager.getInstance(context())).getViewFor(id);
    }

    /** The fused provider's PendingIntent for location updates, or null when none was requested. */
    public static PendingIntent locationUpdates() {
        Intent intent = new Intent(context(), LocationUpdatesBroadcastReceiver.class).setAction("com.syrovik.sunnytimes.action.PROCESS_LOCATION_UPDATES");
        return PendingIntent.getBroadcast(context(), 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
    }

    /** Delivers fixes as the fused provider does, the last one being the newest. */
    public static void deliver(Location... fixes) {
        context().sendBroadcast(new Intent("com.syrovik.sunnytimes.action.PROCESS_LOCATION_UPDATES").setClass(context(), LocationUpdatesBroadcastReceiver.class)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Arrays.asList(fixes))));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stores are singletons that outlive Robolectric's fresh application per test: forget them
     * so that the next use loads from this test's preferences.
     */
    public static void forgetStores() throws Exception {
        for (Class<?> store : new Class<?>[]{LocationStore.class, MultiLocationStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
