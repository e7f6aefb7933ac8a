/*
 * Builds a widget for the next sun event alone. It picks a horizontal or vertical sunrise or
 * sunset layout from the widget size and writes one text and one icon into it. The text comes from
 * getStatusText, which subclasses override; the base version formats the event's time. getTextSize
 * is shared with the other widgets for their time texts.
 */
package com.syrovik.sunnytimes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.syrovik.sunnytimes.R;

import model.ZonedLocation;
import model.SunEvent;

public class SunTimesWidget extends AppBaseWidget
{
    /**
     * Returns sp: 17 with the large time texts preference and 14 otherwise.
     */
    public static int getTextSize( SharedPreferences prefs )
    {
        return prefs.getBoolean( "pref_large_time_texts", false ) ? 17 : 14;
    }


    @Override
    RemoteViews buildLayout( Context context, int width, int height, SharedPreferences prefs, SunEvent sunEvent, ZonedLocation location )
    {
        String timeSuffix = getTimeSuffix( context, prefs );
        String statusText = getStatusText( context, sunEvent, prefs );

        int textViewId;
        // Both text copies exist. The id of the event's italic or regular copy is chosen here, and
        // the other copy is hidden further down.
        if ( prefs.getBoolean( "pref_italic_font_style", true ) )
            textViewId = sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_i : R.id.w_sunset_i;
        else
            textViewId = sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_t : R.id.w_sunset_t;

        RemoteViews rv;
        // Width is checked first: at 100 dp or wider the horizontal layout is used even when the
        // widget is tall. Narrower widgets get a vertical layout, at 26 sp when at least 170 dp
        // high and at the shared time size otherwise.
        if ( width >= 100 )
        {
            rv = new RemoteViews( context.getPackageName(), sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.layout.widget_3x1_rise : R.layout.widget_3x1_set );
            rv.setTextViewTextSize( textViewId, TypedValue.COMPLEX_UNIT_SP, 26f );
            statusText += timeSuffix;
        } else if ( height >= 170 )
        {
            // This branch does not append the suffix. Replacing the empty string puts a newline
            // before and after each character, so "6:05" becomes "\n6\n:\n0\n5\n", and trim leaves
            // "6\n:\n0\n5".
            rv = new RemoteViews( context.getPackageName(), sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.layout.widget_v_rise : R.layout.widget_v_set );
            rv.setTextViewTextSize( textViewId, TypedValue.COMPLEX_UNIT_SP, 26f );
            // one character per line for the vertical layout
            statusText = statusText.replace( "", "\n" ).trim();
        } else
        {
            rv = new RemoteViews( context.getPackageName(), sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.layout.widget_v_rise : R.layout.widget_v_set );
            rv.setTextViewTextSize( textViewId, TypedValue.COMPLEX_UNIT_SP, getTextSize( prefs ) );
            statusText += timeSuffix;
        }

        rv.setTextViewText( textViewId, statusText );

        int iconViewId;
        // Only the event's icon in the chosen size is shown and its other size is hidden; the
        // other event's icons are not touched, because the layout is already chosen per event.
        if ( prefs.getBoolean( "pref_large_sun_icons", false ) )
        {
            iconViewId = sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_icon_b : R.id.w_sunset_icon_b;
            rv.setViewVisibility(sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_icon : R.id.w_sunset_icon, View.GONE );
        }
        else
        {
            iconViewId = sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_icon : R.id.w_sunset_icon;
            rv.setViewVisibility(sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_icon_b : R.id.w_sunset_icon_b, View.GONE );
        }
        rv.setViewVisibility(iconViewId, View.VISIBLE );

        if ( prefs.getBoolean( "pref_italic_font_style", true ) )
        {
            rv.setViewVisibility(sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_t : R.id.w_sunset_t, View.GONE );
        }
        else
        {
            rv.setViewVisibility(sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.id.w_sunrise_i : R.id.w_sunset_i, View.GONE );
        }
        rv.setViewVisibility(textViewId, View.VISIBLE );

        // applyColors runs after the visibility changes, and its color tints just the one icon and
        // text.
        int color = applyColors( context, prefs, rv, sunEvent.getType() );
        rv.setInt( iconViewId, "setColorFilter", color );
        rv.setInt( textViewId, "setTextColor", color );

        return rv;
    }

    /**
     * Hook that buildLayout reads. The default formats the event's own calendar time with
     * getTimeFormat.
     */
    String getStatusText(Context context, SunEvent sunEvent, SharedPreferences prefs )
    {
        return getTimeFormat( context, sunEvent ).format( sunEvent.getCalendar().getTime() );
    }

}
