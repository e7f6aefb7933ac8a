/*
 * Renders with native graphics so that draw writes real pixels into each bitmap. Every class in
 * AppBaseWidget.widgetClasses is placed at 250 by 180 before the fix arrives. The activity is
 * drawn at 480 by 800 and each widget at 500 by 360, in a file named after the widget class.
 */
package com.syrovik.sunnytimes;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.view.View;

import com.syrovik.sunnytimes.ui.AppBaseWidget;
import com.syrovik.sunnytimes.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: opens MainActivity, places one of each widget as a
 * launcher would, lets the device deliver a location, and saves what each shows as a PNG under
 * target/start/. Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // mkdirs leaves an existing folder in place, so each run overwrites the PNG files.
        File out = new File("target/start");
        out.mkdirs();
        // Granted before placing the widgets so that placing them can start location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        int[] ids = new int[AppBaseWidget.widgetClasses.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = WidgetHost.place(AppBaseWidget.widgetClasses[i], 250, 180);

        Location fix = new Location("fused");
        fix.setLatitude(52.52);
        fix.setLongitude(13.405);
        // Delivered before the activity is built, so its first screen already includes the fix.
        WidgetHost.deliver(fix);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WidgetHost.idle();
        save(activity.getWindow().getDecorView(), 480, 800, new File(out, "MainActivity.png"));
        for (int i = 0; i < ids.length; i++)
            save(WidgetHost.view(ids[i]), 500, 360, new File(out, AppBaseWidget.widgetClasses[i].getSimpleName() + ".png"));
        System.out.println("Start: saved the screen and " + ids.length + " widgets under " + out.getAbsolutePath());
    }

    private static void save(View view, int width, int height, File file) throws Exception {
        // A view outside any window has no size until measured and laid out. Exact specs force the
        // given size so drawing fills the whole bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
