/*
 * Gives eight XML resources fixed int ids, 2132017152 to 2132017159, one apart in name order; the
 * range lies wholly above every string id, so no id is shared.
 */
package com.syrovik.sunnytimes;

public final class R$xml {
    private R$xml() {
    }

    public static final int large_countdown_widget_info = 2132017152;

    public static final int preference_cat_extras = 2132017153;

    public static final int preference_cat_more_premium_promo = 2132017154;

    public static final int preferences = 2132017155;

    public static final int small_countdown_widget_info = 2132017156;

    public static final int sun_times_widget_info = 2132017157;

    public static final int sunrise_sunset_widget_info = 2132017158;

    public static final int test_size_widget_info = 2132017159;
}
