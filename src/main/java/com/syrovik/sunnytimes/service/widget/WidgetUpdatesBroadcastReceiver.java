package com.syrovik.sunnytimes.service.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syrovik.sunnytimes.ui.AppBaseWidget;

/**
 * Handles widget update requests by forwarding
 * an update broadcast to every widget type.
 */
public class WidgetUpdatesBroadcastReceiver extends BroadcastReceiver {

    private static final String logTag = WidgetUpdatesBroadcastReceiver.class.getSimpleName();

    /**
     * Gets the intent to send out to each widget type.
     *
     * @param context     The context.
     * @param widgetClass The widget class.
     * @return The intent bound to this widget.
     */
    private static Intent createUpdateIntent(Context context, Class widgetClass) {
        // The explicit component means only that widget class receives the intent. Its onReceive
        // turns UPDATE into a refresh of all its instances.
        Intent updateIntent = new Intent(context, widgetClass);
        updateIntent.setAction("com.syrovik.sunnytimes.action.UPDATE");

        return updateIntent;
    }

    /**
     * Sends update broadcasts out to all widget types.
     */
    private void sendWidgetUpdates(Context context) {
        Log.i(logTag, "Sending out widget update broadcasts...");
        // One broadcast goes to each widget class, even classes with no instances.
        for (Class widgetClass : AppBaseWidget.widgetClasses)
            context.sendBroadcast(createUpdateIntent(context, widgetClass));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.syrovik.sunnytimes.action.SEND_WIDGET_UPDATES".equals(intent.getAction()))
            sendWidgetUpdates(context);
    }
}
