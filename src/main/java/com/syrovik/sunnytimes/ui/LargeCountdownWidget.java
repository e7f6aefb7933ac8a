/*
 * Builds the remote views for the largest widget: sunrise and sunset times, a countdown to the
 * next sun event, a caption and a drawn sun path bitmap. It first compares a stored check value
 * and returns a red blocked layout on mismatch. Otherwise it picks one of four layouts from the
 * widget size and shows either the italic or the regular copy of each text. Texts, icons and the
 * path are all tinted with the one color returned by applyColors. The sun path is rendered off
 * screen by a SunPathView, sized in pixels from the widget's dp size, and handed to the remote
 * view as a bitmap.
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
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import model.ZonedLocation;
import model.SunEvent;
import helper.LocationPermissionHelper;
import views.SunPathView;

public class LargeCountdownWidget extends AppBaseWidget
{
    @Override
    RemoteViews buildLayout( Context context, int minWidth, int minHeight, SharedPreferences prefs, SunEvent sunEvent, ZonedLocation location )
    {
        // When a key is absent the defaults -1 and 0 apply. The layout is built only when
        // checkValue of the first value equals the second.
        long pCode = prefs.getLong( "sval", -1 );
        long pb = prefs.getLong( "mpb", 0 );
        if ( LocationPermissionHelper.checkValue( pCode ) != pb )
        {
            // stored check value does not match: show the blocked layout
            RemoteViews rv = new RemoteViews( context.getPackageName(), R.layout.widget_shutdown );
            rv.setInt( R.id.w3_layout, "setBackgroundColor", Color.RED );
            return rv;
        }

        boolean shortenText = prefs.getBoolean( "widget_texts_shorten", false );

        // select the layout according to the widget size
        int layoutResId;
        // Widgets under 110 dp high get a two-row layout unless the shrink preference, on by
        // default, is off; then even a short widget gets a three-row layout. The width limits
        // differ: 245 dp for two rows, 170 dp for three.
        if ( ( minHeight < 110 ) && prefs.getBoolean( "pref_extras_shrink_xl_widget_info_small_height", true ) )
        {
            if ( minWidth <= 245 )
                layoutResId = R.layout.widget_4x2;
            else
                layoutResId = R.layout.widget_5x2;
        }
        else
        {
            if ( minWidth <= 170 )
                layoutResId = R.layout.widget_4x3;
            else
                layoutResId = R.layout.widget_5x3;
        }

        RemoteViews rv = new RemoteViews( context.getPackageName(), layoutResId );

        // select italic or regular text views
        boolean isItalicFont = prefs.getBoolean( "pref_italic_font_style", true );
        int textViewRise;
        int textViewSet;
        int textViewCountdown;
        int textViewStatus;
        // Each layout holds both an italic and a regular copy of every text. The unused copy is
        // hidden, and the ids below point at the copy in use.
        if ( isItalicFont )
        {
            rv.setViewVisibility(R.id.w_sunrise_t, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_t, View.GONE );
            rv.setViewVisibility(R.id.w_countdown, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_text, View.GONE );
            textViewRise = R.id.w_sunrise_i;
            textViewSet = R.id.w_sunset_i;
            textViewCountdown = R.id.w_countdown_i;
            textViewStatus = R.id.w_sunset_text_i;
        }
        else
        {
            rv.setViewVisibility(R.id.w_sunrise_i, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_i, View.GONE );
            rv.setViewVisibility(R.id.w_countdown_i, View.GONE );
            rv.setViewVisibility(R.id.w_sunset_text_i, View.GONE );
            textViewRise = R.id.w_sunrise_t;
            textViewSet = R.id.w_sunset_t;
            textViewCountdown = R.id.w_countdown;
            textViewStatus = R.id.w_sunset_text;
        }

        // show the texts
        rv.setViewVisibility(textViewRise, View.VISIBLE );
        rv.setViewVisibility(textViewSet, View.VISIBLE );
        rv.setViewVisibility(textViewCountdown, View.VISIBLE );
        rv.setViewVisibility(textViewStatus, View.VISIBLE );

        // apply custom colors
        int color = applyColors( context, prefs, rv, sunEvent.getType() );

        // apply the custom colors
        rv.setInt( textViewCountdown, "setTextColor", color );
        // This one color is used for all four texts, for whichever icon pair is shown and, at
        // reduced alpha, for the sun path.
        rv.setInt( textViewStatus, "setTextColor", color );
        rv.setInt( textViewRise, "setTextColor", color );
        rv.setInt( textViewSet, "setTextColor", color );

        // icons
        boolean useBigIcons = prefs.getBoolean( "pref_large_sun_icons", false );
        // Both icon pairs exist in every layout. Only one pair is made visible and tinted, so
        // switching the preference needs no other layout.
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

        int sunPathWidth;
        int sunPathHeight;
        // Only the 5x2 layout puts the path between two side columns, so its width loses both
        // columns of 4+24+timeTextWidth dp each. Example: minWidth 300 with normal texts gives
        // 300-2*60 = 180 dp; with large texts it gives 300-2*76 = 148 dp. The other layouts use
        // the full width, and dpToPx converts dp to pixels.
        if ( layoutResId == R.layout.widget_5x2 )
        {
            int timeTextWidth = prefs.getBoolean( "pref_large_time_texts", false ) ? 48 : 32;
            sunPathWidth = LocationPermissionHelper.dpToPx( context, minWidth - 2 * ( 4 + 24 + timeTextWidth ) );
        } else
            sunPathWidth = LocationPermissionHelper.dpToPx( context, minWidth );
        // With the preference off, the height is half the width. With it on, the two-row layouts
        // use the full minHeight, and the three-row layouts subtract the space kept below the
        // path.
        if ( prefs.getBoolean( "pref_xl_adjust_sunpath_to_widget_frame", false ) )
        {
            if ( ( layoutResId==R.layout.widget_4x2 ) ||
                 ( layoutResId == R.layout.widget_5x2 ) ) {
                sunPathHeight = LocationPermissionHelper.dpToPx(context, minHeight );
            } else if ( layoutResId == R.layout.widget_4x3 ) {
                // The 4x3 height leaves room for the icon row and the time texts. Example: with
                // default preferences bottomHeight = 36+16+8 = 60, so minHeight 110 leaves 50 dp.
                int iconRowHeight = 36 + ( prefs.getBoolean( "pref_large_sun_icons", false ) ? 32 : 16 );
                int bottomHeight = iconRowHeight + ( prefs.getBoolean( "pref_large_time_texts", false ) ? 16 : 8 );
                sunPathHeight = LocationPermissionHelper.dpToPx(context, minHeight - bottomHeight );
            } else {
                // For 5x3 the reserved space is the icon height, 16 or 32 dp, plus 20 dp. With
                // minHeight 110 and small icons the path gets 74 dp.
                int bottomHeight = ( prefs.getBoolean( "pref_large_sun_icons", false ) ? 32 : 16 ) + 20;
                sunPathHeight = LocationPermissionHelper.dpToPx(context, minHeight - bottomHeight );
            }
        } else
            sunPathHeight = sunPathWidth / 2;

        // create the image
        SunPathView sunPathView = new SunPathView( context );
        // Keeps the RGB of the text color at alpha 60 of 255 and passes this faint copy to
        // setColors along with the full color.
        int pathColor = Color.argb( 60, Color.red( color ), Color.green( color ), Color.blue( color ) );
        sunPathView.setColors( color, pathColor );

        // The calendar takes the location's time zone, not the device's, so the current time given
        // to the view is in the same zone as that location.
        Calendar localCal = Calendar.getInstance( TimeZone.getTimeZone( location.getTimeZoneId() ) );
        sunPathView.setTimes( sunEvent.getSunrise(), sunEvent.getSunset(), localCal );
        // measure and layout give the detached view its pixel size before the drawing cache is
        // read; without them the view has no size to draw into.
        sunPathView.measure( sunPathWidth, sunPathHeight );
        sunPathView.layout( 0, 0, sunPathWidth, sunPathHeight );
        sunPathView.setDrawingCacheEnabled( true );
        rv.setImageViewBitmap( R.id.w_sun_view, sunPathView.getDrawingCache() );

        // The time suffix is appended to every text, including the countdown and the status.
        String timeSuffix = getTimeSuffix( context, prefs );
        Format formatter = getTimeFormat( context, sunEvent );

        // The formatter from getTimeFormat is applied to the epoch milliseconds of each event's
        // calendar.
        rv.setTextViewText( textViewRise, formatter.format( sunEvent.getSunrise().getTime().getTime() ) + timeSuffix );
        rv.setTextViewText( textViewSet, formatter.format( sunEvent.getSunset().getTime().getTime() ) + timeSuffix );

        // time text size
        float textSize = SunTimesWidget.getTextSize( prefs );
        // Only the two time texts get the shared size from SunTimesWidget, 17 sp with large time
        // texts and 14 sp otherwise; the countdown and caption keep the sizes set in the layout.
        rv.setTextViewTextSize( textViewRise, TypedValue.COMPLEX_UNIT_SP, textSize );
        rv.setTextViewTextSize( textViewSet, TypedValue.COMPLEX_UNIT_SP, textSize );

        // This is the default caption. The short form names the event with the short strings, and
        // the full form puts the "until" caption in front. It is replaced below when the event is
        // two minutes away or less.
        String statusText;
        if ( shortenText )
            statusText = "" + context.getText( sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.string.text_sun_rise : R.string.text_sun_set ) + timeSuffix;
        else
            statusText = context.getText( R.string.caption_5x3_widget_until ) + " " + context.getText( sunEvent.getType() == SunEvent.EventType.SUNRISE ? R.string.sunrise : R.string.sunset ) + timeSuffix;

        // The minutes are split into whole hours and leftover minutes; 135 minutes give hours 2
        // and mins 15.
        long mins = getMinutesUntilSunEvent( sunEvent );

        long hours = mins / 60L;
        mins = mins % 60L;

        String countDownText;
        // Exact mode always prints h:mm, such as "2:15". Otherwise, more than one hour shows only
        // the hour count, exactly one hour shows hours and minutes, 3 to 59 minutes shows minutes,
        // and two minutes or less shows the now string.
        if ( prefs.getBoolean( "pref_full_day_exact_countdown", false ) )
            countDownText = context.getString( R.string.until_n_hours, String.format( Locale.getDefault(), "%d:%02d", hours, mins ) );
        else if ( hours > 1L )
            countDownText = context.getString( R.string.hours, hours );
        else if ( hours == 1L )
            countDownText = context.getString( R.string.until_one_hour, hours, mins );
        else if ( mins > 2L )
            countDownText = context.getString( R.string.until_n_minutes, mins );
        else
            countDownText = context.getString( R.string.now );

        // Within two minutes the caption drops the "until" part and names only the event, to match
        // the now countdown. This also holds in exact mode, where the countdown still reads "0:02"
        // or less.
        if ( ( hours == 0L ) && ( mins <= 2L ) )
        {
            statusText = "" + context.getText( sunEvent.getType() == SunEvent.EventType.SUNRISE ?
                    ( shortenText ? R.string.text_sun_rise : R.string.sunrise ) :
                    ( shortenText ? R.string.text_sun_set : R.string.sunset ) ) + timeSuffix;
        }


        rv.setTextViewText( textViewStatus, statusText );


        rv.setTextViewText( textViewCountdown, countDownText + timeSuffix );

        return rv;
    }

}
