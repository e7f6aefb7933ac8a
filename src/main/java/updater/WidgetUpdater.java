package updater;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syrovik.sunnytimes.service.widget.WidgetUpdatesBroadcastReceiver;

/**
 * Refreshes the widgets through {@link WidgetUpdatesBroadcastReceiver}, now or every minute by an
 * alarm, so that times and countdowns stay current.
 */
public class WidgetUpdater {

    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, WidgetUpdatesBroadcastReceiver.class);
        intent.setAction("com.syrovik.sunnytimes.action.SEND_WIDGET_UPDATES");
        return intent;
    }

    private static PendingIntent createPendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, createIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    /**
     * Starts the repeating alarm at the next full minute. With location updates off, no delivered
     * location will refresh the widgets, so they are refreshed at once too.
     */
    public static void scheduleWidgetUpdates(Context context, boolean locationOff) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long nextMinute = (System.currentTimeMillis() / 60000L + 1) * 60000L;
        alarmManager.setRepeating(AlarmManager.RTC, nextMinute, 60000L, createPendingIntent(context));
        if (locationOff)
            updateWidgets(context);
    }

    /**
     * Asks every widget to update now.
     */
    public static void updateWidgets(Context context) {
        context.sendBroadcast(createIntent(context));
    }

    public static void cancelWidgetUpdates(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createPendingIntent(context));
    }
}
