/*
 * Builds a one-row widget showing both sunrise and sunset times with their icons, using one fixed
 * layout at any size. After the same stored check-value gate as the countdown widgets, it picks
 * italic or regular texts and small or large icons. It tints them with the color from applyColors
 * and sizes the texts from the widget's dimensions.
 */
package com.syrovik.sunnytimes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.syrovik.sunnytimes.R;

import java.text.Format;

import model.ZonedLocation;
import model.SunEvent;
import helper.LocationPermissionHelper;

public class SunriseSunsetWidget extends AppBaseWidget {
    @Override
    RemoteViews buildLayout( Context context, int minWidth, int minHeight, SharedPreferences prefs, SunEvent sunEvent, ZonedLocation location )
    {
        long pCode = prefs.getLong( "sval", -1 );
        long pb = prefs.getLong( "mpb", 0 );
        // When checkValue of the stored code does not equal the stored value, the red blocked
        // layout is returned instead; missing keys default to -1 and 0.
        if ( LocationPermissionHelper.checkValue( pCode ) != pb )
        {
            // stored check value does not match: show the blocked layout
            RemoteViews rv = new RemoteViews( context.getPackageName(), R.layout.widget_shutdown );
            rv.setInt( R.id.w3_layout, "setBackgroundColor", Color.RED );
            return rv;
        }

        RemoteViews rv = new RemoteViews( context.getPackageName(), R.layout.widget_5x1 );

        // select italic or regular text views
        boolean isItalicFont = prefs.getBoolean( "pref_italic_font_style", true );
        int textViewRise;
        int textViewSet;
        if ( isItalicFont )
        {
            rv.setViewVisibility(R.id.w_sunrise_t, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_t, View.GONE );
            textViewRise = R.id.w_sunrise_i;
            textViewSet = R.id.w_sunset_i;
        }
        else
        {
            rv.setViewVisibility(R.id.w_sunrise_i, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_i, View.GONE );
            textViewRise = R.id.w_sunrise_t;
            textViewSet = R.id.w_sunset_t;
        }

        // show the texts
        rv.setViewVisibility(textViewRise, View.VISIBLE );
        rv.setViewVisibility(textViewSet, View.VISIBLE );

        // apply custom colors
        int color = applyColors( context, prefs, rv, sunEvent.getType() );

        // text sizes
        if ( ( minWidth >= 180 ) && ( minHeight >= 110 ) )
        {
            // Only widgets at least 180 dp wide and 110 dp high get 24 sp texts. A 200x100 widget
            // falls back to 14 or 17 sp from SunTimesWidget.getTextSize.
            float textSize = 24f;
            rv.setTextViewTextSize( textViewRise, TypedValue.COMPLEX_UNIT_SP, textSize );
            rv.setTextViewTextSize( textViewSet, TypedValue.COMPLEX_UNIT_SP, textSize );
        } else
        {
            float textSize = SunTimesWidget.getTextSize( prefs );
            rv.setTextViewTextSize( textViewRise, TypedValue.COMPLEX_UNIT_SP, textSize );
            rv.setTextViewTextSize( textViewSet, TypedValue.COMPLEX_UNIT_SP, textSize );
        }

        // apply the custom colors
        rv.setInt( textViewRise, "setTextColor", color );
        rv.setInt( textViewSet, "setTextColor", color );

        // icons
        boolean useBigIcons = prefs.getBoolean( "pref_large_sun_icons", false );
        // Both icon pairs exist in the layout; one pair is shown and tinted and the other is
        // hidden.
        if ( useBigIcons )
        {
            rv.setViewVisibility(R.id.w_sunrise_icon, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_icon, View.GONE );
            rv.setViewVisibility(R.id.w_sunrise_icon_b, View.VISIBLE );
            rv.setViewVisibility(R.id.w_sunset_icon_b, View.VISIBLE );
            rv.setInt(R.id.w_sunrise_icon_b, "setColorFilter", color );
            rv.setInt(R.id.w_sunset_icon_b, "setColorFilter", color );
        }
        else
        {
            rv.setViewVisibility(R.id.w_sunrise_icon_b, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_icon_b, View.GONE );
            rv.setViewVisibility(R.id.w_sunrise_icon, View.VISIBLE );
            rv.setViewVisibility(R.id.w_sunset_icon, View.VISIBLE );
            rv.setInt(R.id.w_sunrise_icon, "setColorFilter", color );
            rv.setInt(R.id.w_sunset_icon, "setColorFilter", color );
        }

        // The time suffix is appended to both times.
        String timeSuffix = getTimeSuffix( context, prefs );
        Format formatter = getTimeFormat( context, sunEvent );

        // Both times come from the same SunEvent's sunrise and sunset calendars, formatted from
        // their epoch milliseconds, whichever event comes next.
        rv.setTextViewText( textViewRise, formatter.format( sunEvent.getSunrise().getTime().getTime() ) + timeSuffix );
        rv.setTextViewText( textViewSet, formatter.format( sunEvent.getSunset().getTime().getTime() ) + timeSuffix );

        return rv;
    }
}
