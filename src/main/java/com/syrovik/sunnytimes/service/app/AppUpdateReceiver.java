/*
 * Shows a single notification after the app is updated, linking to another app's store page.
 * onReceive reacts only to the package-replaced broadcast and checks a preference flag that
 * defaults to true, so the first update after install qualifies. It then calls
 * showUpdateNotification and writes the flag false. Posting needs the notification channel to
 * exist on API 26+, and the notification is silently dropped when the notification permission is
 * not granted.
 */
package com.syrovik.sunnytimes.service.app;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.syrovik.sunnytimes.R;

/**
 * Shows a one-time notification pointing to another app
 * after this app has been updated.
 */
public class AppUpdateReceiver extends BroadcastReceiver {

    private static final String logTag = AppUpdateReceiver.class.getSimpleName();

    /**
     * Builds and posts the update notification. The channel is created first because on API 26+ a
     * notification posted to an unknown channel is not shown.
     */
    private void showUpdateNotification(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.wt_app_updates_channel_name);
            String description = context.getString(R.string.wt_app_updates_channel_desc);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id must equal the one passed to the builder below, or the notification
            // lands on a channel that does not exist.
            NotificationChannel channel = new NotificationChannel("sunnytimes_update_info", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Without a NotificationManager the channel cannot be created, so the method returns
            // before building anything.
            if (notificationManager == null) {
                Log.e(logTag, "showUpdateNotification: notificationManager == null");
                return;
            }
            notificationManager.createNotificationChannel(channel);
            Log.d(logTag, "showUpdateNotification: Notification channel created");
        }

        // Link to Google Play Store
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.syrovik.sunnytrack"));
        // NEW_TASK is required because the activity is started from a receiver context rather than
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // API 31+ requires a mutability flag on every PendingIntent, so FLAG_IMMUTABLE is passed
        // only there and 0 below it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sunnytimes_update_info")
                .setSmallIcon(R.drawable.ic_app_update_notification_white_24)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_logo_v2))
                .setContentTitle(context.getString(R.string.wt_app_updates_title))
                .setContentText(context.getString(R.string.wt_app_updates_large_text))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.wt_app_updates_large_text)))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Without the notification permission the builder is discarded and nothing is posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // ignore since permission not granted
            return;
        } // else, no need to ask for permission
        // The fixed id means a second notify call replaces this notification instead of adding
        // another.
        notificationManager.notify(4404, builder.build());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            Log.d(logTag, "onReceive: App just got updated!");

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The default of true makes the first update show the notification; once the flag is
            // stored false, later updates skip it.
            if (preferences != null && preferences.getBoolean("show_sunnytr_pr", true)) {
                showUpdateNotification(context);
                // The flag is cleared after any attempt, including one that returned early without
                // posting, so no update retries; apply() writes asynchronously.
                preferences.edit().putBoolean("show_sunnytr_pr", false).apply();
            }
        }
    }
}
