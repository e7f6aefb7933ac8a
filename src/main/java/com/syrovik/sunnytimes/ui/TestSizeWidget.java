/*
 * Shows the minimum width and height passed to the widget as plain numbers in two text views,
 * without reading preferences or the sun event.
 */
package com.syrovik.sunnytimes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.syrovik.sunnytimes.R;

import model.ZonedLocation;
import model.SunEvent;

public class TestSizeWidget extends AppBaseWidget
{
    @Override
    RemoteViews buildLayout( Context context, int minWidth, int minHeight, SharedPreferences prefs, SunEvent sunEvent, ZonedLocation location )
    {
        RemoteViews rv = new RemoteViews( context.getPackageName(), R.layout.widget_widget_size );

        // These are the dp sizes that the other widgets compare against their layout thresholds.
        rv.setTextViewText( R.id.w_test_w, "" + minWidth );
        rv.setTextViewText( R.id.w_test_h, "" + minHeight );
        return rv;
    }
}
