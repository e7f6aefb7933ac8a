/*
 * Reuses the single-event layout of SunTimesWidget but shows a countdown to the event instead of
 * its time, after the same stored check-value gate as the other widgets. The parent's buildLayout
 * calls getStatusText, so the override here chooses the text while sizing, icons and colors stay
 * in the parent.
 */
package com.syrovik.sunnytimes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.syrovik.sunnytimes.R;

import java.util.Locale;

import model.ZonedLocation;
import model.SunEvent;
import helper.LocationPermissionHelper;

public class SmallCountdownWidget extends SunTimesWidget
{
    @Override
    RemoteViews buildLayout( Context context, int minWidth, int minHeight, SharedPreferences prefs, SunEvent sunEvent, ZonedLocation location )
    {
        long pCode = prefs.getLong( "sval", -1 );
        long pb = prefs.getLong( "mpb", 0 );
        if ( LocationPermissionHelper.checkValue( pCode ) != pb )
        {
            // stored check value does not match: show the blocked layout
            RemoteViews rv = new RemoteViews( context.getPackageName(), R.layout.widget_shutdown );
            rv.setInt( R.id.w3_layout, "setBackgroundColor", Color.RED );
            return rv;
        }

        // Once the gate passes, the parent builds the whole layout and calls back into
        // getStatusText below.
        return super.buildLayout( context, minWidth, minHeight, prefs, sunEvent, location );
    }

    @Override
    String getStatusText(Context context, SunEvent sunEvent, SharedPreferences prefs )
    {
        long mins = getMinutesUntilSunEvent( sunEvent );
        String countDownText;
        // Unlike the large widget, any count of one hour or more shows only the hour count, so 61
        // minutes give hours 1 and the hours string. Minutes appear only below one hour. Exact
        // mode prints h:mm, with 75 minutes as "1:15", and two minutes or less shows the now
        // string.
        long hours = mins / 60L;
        mins = mins % 60L;
        if ( prefs.getBoolean( "pref_full_day_exact_countdown", false ) )
            countDownText = context.getString( R.string.until_n_hours, String.format( Locale.getDefault(), "%d:%02d", hours, mins ) );
        else if ( hours > 0L )
            countDownText = context.getString( R.string.hours, hours );
        else if ( mins > 2L )
            countDownText = context.getString( R.string.until_n_minutes, mins );
        else
            countDownText = context.getString( R.string.now );
        return countDownText;
    }

}
