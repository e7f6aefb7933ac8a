/*
 * Maps each string resource name to a fixed int id, held as public static final fields on a class
 * that cannot be instantiated. Each value is an id of the kind Android's resource lookups, such as
 * Context.getString, accept and turn into text; the text itself is not in this class. The values
 * form one unbroken run from 2131820544 to 2131820906 across 363 fields. Each value is one greater
 * than the field above it, and the fields are in code-point order of their names. The class holds
 * no state beyond these constants and needs no setup or call order.
 */
package com.syrovik.sunnytimes;

/**
 * Declared final and given only a private constructor, so the type acts purely as a namespace for
 * its int constants: nothing can subclass it and no other class can create an instance. Fields are
 * read statically, as R$string.app_name. Each one is a compile-time constant, so javac copies the
 * number into every class that reads it rather than loading it from here at run time.
 */
public final class R$string {
    /**
     * This private, empty constructor is the class's only one, which blocks instantiation from
     * other classes. Removing it would give the class a public default constructor and allow
     * instances of a holder that has nothing per-instance.
     */
    private R$string() {
    }

    /**
     * Ids start here at 2131820544 and climb by exactly one per field, so each value equals
     * 2131820544 plus the field's zero-based position. For example, abc_action_mode_done is
     * fourth, so its value is 2131820544 + 3 = 2131820547. Because the order is by code point, an
     * underscore sorts before lowercase letters, which puts abc_search_hint ahead of
     * abc_searchview_description_clear. This first run of 27 abc_ fields spans 2131820544 to
     * 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * Nine adjacent abc_menu_ ids end in _shortcut_label, one each for alt, ctrl, delete, enter,
     * function, meta, shift, space and sym. abc_prepend_shortcut_label follows at 2131820561 only
     * because p sorts after m.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * Every field is a constant variable in the Java sense, so a changed value here reaches other
     * classes only once they are recompiled. A class compiled earlier keeps the old number inlined
     * and passes that number to any lookup. The same property lets these fields serve as case
     * labels in a switch over an int id.
     */
    public static final int about = 2131820571;
    public static final int aboutlibrary_lib_version = 2131820572;
    public static final int activate_auto_location = 2131820573;
    public static final int add_further_location = 2131820574;
    public static final int androidx_startup = 2131820575;
    public static final int app_about_bottom_text = 2131820576;
    public static final int app_name = 2131820577;
    public static final int appbar_scrolling_view_behavior = 2131820578;
    public static final int bottom_sheet_behavior = 2131820579;
    public static final int bottomsheet_action_collapse = 2131820580;
    public static final int bottomsheet_action_expand = 2131820581;
    public static final int bottomsheet_action_expand_halfway = 2131820582;
    public static final int bottomsheet_drag_handle_clicked = 2131820583;
    public static final int bottomsheet_drag_handle_content_description = 2131820584;
    /**
     * Short, unprefixed names such as buy_now, cancel, edit, ok, remove and retry share the same
     * flat list as the prefixed groups. There is no nesting, so the full field name is the only
     * key a caller has.
     */
    public static final int buy_now = 2131820585;
    public static final int cancel = 2131820586;
    /**
     * Three character_counter_ ids are adjacent, 2131820587 to 2131820589.
     * character_counter_pattern comes last because p sorts after both c and o.
     */
    public static final int character_counter_content_description = 2131820587;
    public static final int character_counter_overflowed_content_description = 2131820588;
    public static final int character_counter_pattern = 2131820589;
    public static final int check_out_sunontrack = 2131820590;
    public static final int choose_fixed_widget_location = 2131820591;
    public static final int choose_manual_location = 2131820592;
    public static final int clear_text_end_icon_content_description = 2131820593;
    /**
     * Eighteen common_ ids follow, 2131820594 to 2131820611. The first fifteen share a longer
     * prefix, and common_open_on_phone, common_signin_button_text and its _long variant complete
     * the run.
     */
    public static final int common_google_play_services_enable_button = 2131820594;
    public static final int common_google_play_services_enable_text = 2131820595;
    public static final int common_google_play_services_enable_title = 2131820596;
    public static final int common_google_play_services_install_button = 2131820597;
    public static final int common_google_play_services_install_text = 2131820598;
    public static final int common_google_play_services_install_title = 2131820599;
    public static final int common_google_play_services_notification_channel_name = 2131820600;
    public static final int common_google_play_services_notification_ticker = 2131820601;
    public static final int common_google_play_services_unknown_issue = 2131820602;
    public static final int common_google_play_services_unsupported_text = 2131820603;
    public static final int common_google_play_services_update_button = 2131820604;
    public static final int common_google_play_services_update_text = 2131820605;
    public static final int common_google_play_services_update_title = 2131820606;
    public static final int common_google_play_services_updating_text = 2131820607;
    public static final int common_google_play_services_wear_update_text = 2131820608;
    public static final int common_open_on_phone = 2131820609;
    public static final int common_signin_button_text = 2131820610;
    public static final int common_signin_button_text_long = 2131820611;
    /**
     * Five cpv_ ids occupy 2131820612 to 2131820616. Next come d_bg_color and d_fg_color, matched
     * further down by n_bg_color and n_fg_color at 2131820824 and 2131820825. Like every field
     * here, these four are string resource ids, not color values.
     */
    public static final int cpv_custom = 2131820612;
    public static final int cpv_default_title = 2131820613;
    public static final int cpv_presets = 2131820614;
    public static final int cpv_select = 2131820615;
    public static final int cpv_transparency = 2131820616;
    public static final int d_bg_color = 2131820617;
    public static final int d_fg_color = 2131820618;
    /**
     * Seven define_ ids, 2131820619 to 2131820625. Each suffix matches the name of one library_
     * block below, from AboutLibraries to sunrisesunsetlib_java.
     */
    public static final int define_AboutLibraries = 2131820619;
    public static final int define_carouselview = 2131820620;
    public static final int define_commons_suncalc = 2131820621;
    public static final int define_fastadapter = 2131820622;
    public static final int define_latlongtotimezone = 2131820623;
    public static final int define_mirrajabiir_searchdialog = 2131820624;
    public static final int define_sunrisesunsetlib_java = 2131820625;
    public static final int did_you_know = 2131820626;
    /**
     * The two dlg_quest_ ids are separate from activate_auto_location at 2131820573 and
     * choose_manual_location at 2131820592, even though the names end the same way.
     */
    public static final int dlg_quest_activate_auto_location = 2131820627;
    public static final int dlg_quest_choose_manual_location = 2131820628;
    public static final int edit = 2131820629;
    public static final int edit_timezone = 2131820630;
    public static final int error_a11y_label = 2131820631;
    public static final int error_billing_connection = 2131820632;
    public static final int error_billing_internet = 2131820633;
    public static final int error_billing_prod_not_found = 2131820634;
    public static final int error_icon_content_description = 2131820635;
    public static final int expand_button_title = 2131820636;
    public static final int exposed_dropdown_menu_content_description = 2131820637;
    public static final int extras = 2131820638;
    public static final int fab_transformation_scrim_behavior = 2131820639;
    public static final int fab_transformation_sheet_behavior = 2131820640;
    /**
     * Two _lib_version ids sit outside the library_ blocks: aboutlibrary_lib_version at 2131820572
     * and fastadapter_lib_version here at 2131820641. Both are distinct from
     * library_fastadapter_libraryVersion at 2131820687.
     */
    public static final int fastadapter_lib_version = 2131820641;
    public static final int general = 2131820642;
    public static final int gps = 2131820643;
    public static final int gps_not_found_yet_explanation = 2131820644;
    public static final int hair_space = 2131820645;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820646;
    public static final int icon_content_description = 2131820647;
    public static final int info = 2131820648;
    public static final int italic_font_style_summary = 2131820649;
    public static final int italic_font_style_title = 2131820650;
    public static final int item_view_role_description = 2131820651;
    public static final int legal_disclosure = 2131820652;
    /**
     * Seven library_ blocks fill 2131820653 to 2131820721, each holding author, authorWebsite,
     * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId and
     * repositoryLink. This block and the fastadapter one add owner and year for 11 fields each.
     * The mirrajabiir_searchdialog and sunrisesunsetlib_java blocks add classPath for 10 each, and
     * the other three have 9. That gives 11 + 9 + 9 + 11 + 9 + 10 + 10 = 69 ids.
     */
    public static final int library_AboutLibraries_author = 2131820653;
    public static final int library_AboutLibraries_authorWebsite = 2131820654;
    public static final int library_AboutLibraries_isOpenSource = 2131820655;
    public static final int library_AboutLibraries_libraryDescription = 2131820656;
    public static final int library_AboutLibraries_libraryName = 2131820657;
    public static final int library_AboutLibraries_libraryVersion = 2131820658;
    public static final int library_AboutLibraries_libraryWebsite = 2131820659;
    public static final int library_AboutLibraries_licenseId = 2131820660;
    public static final int library_AboutLibraries_owner = 2131820661;
    public static final int library_AboutLibraries_repositoryLink = 2131820662;
    public static final int library_AboutLibraries_year = 2131820663;
    /**
     * Inside a block the fields keep the order set by the name sort. In this 9-field block author
     * is at 2131820664, so libraryName, four fields later, is at 2131820668.
     */
    public static final int library_carouselview_author = 2131820664;
    public static final int library_carouselview_authorWebsite = 2131820665;
    public static final int library_carouselview_isOpenSource = 2131820666;
    public static final int library_carouselview_libraryDescription = 2131820667;
    public static final int library_carouselview_libraryName = 2131820668;
    public static final int library_carouselview_libraryVersion = 2131820669;
    public static final int library_carouselview_libraryWebsite = 2131820670;
    public static final int library_carouselview_licenseId = 2131820671;
    public static final int library_carouselview_repositoryLink = 2131820672;
    public static final int library_commons_suncalc_author = 2131820673;
    public static final int library_commons_suncalc_authorWebsite = 2131820674;
    public static final int library_commons_suncalc_isOpenSource = 2131820675;
    public static final int library_commons_suncalc_libraryDescription = 2131820676;
    public static final int library_commons_suncalc_libraryName = 2131820677;
    public static final int library_commons_suncalc_libraryVersion = 2131820678;
    public static final int library_commons_suncalc_libraryWebsite = 2131820679;
    public static final int library_commons_suncalc_licenseId = 2131820680;
    public static final int library_commons_suncalc_repositoryLink = 2131820681;
    public static final int library_fastadapter_author = 2131820682;
    public static final int library_fastadapter_authorWebsite = 2131820683;
    public static final int library_fastadapter_isOpenSource = 2131820684;
    public static final int library_fastadapter_libraryDescription = 2131820685;
    public static final int library_fastadapter_libraryName = 2131820686;
    public static final int library_fastadapter_libraryVersion = 2131820687;
    public static final int library_fastadapter_libraryWebsite = 2131820688;
    public static final int library_fastadapter_licenseId = 2131820689;
    public static final int library_fastadapter_owner = 2131820690;
    public static final int library_fastadapter_repositoryLink = 2131820691;
    public static final int library_fastadapter_year = 2131820692;
    public static final int library_latlongtotimezone_author = 2131820693;
    public static final int library_latlongtotimezone_authorWebsite = 2131820694;
    public static final int library_latlongtotimezone_isOpenSource = 2131820695;
    public static final int library_latlongtotimezone_libraryDescription = 2131820696;
    public static final int library_latlongtotimezone_libraryName = 2131820697;
    public static final int library_latlongtotimezone_libraryVersion = 2131820698;
    public static final int library_latlongtotimezone_libraryWebsite = 2131820699;
    public static final int library_latlongtotimezone_licenseId = 2131820700;
    public static final int library_latlongtotimezone_repositoryLink = 2131820701;
    /**
     * This block and the next place classPath between authorWebsite and isOpenSource, since c
     * sorts before i. That extra field moves each later field in the block up by one compared with
     * a 9-field block.
     */
    public static final int library_mirrajabiir_searchdialog_author = 2131820702;
    public static final int library_mirrajabiir_searchdialog_authorWebsite = 2131820703;
    public static final int library_mirrajabiir_searchdialog_classPath = 2131820704;
    public static final int library_mirrajabiir_searchdialog_isOpenSource = 2131820705;
    public static final int library_mirrajabiir_searchdialog_libraryDescription = 2131820706;
    public static final int library_mirrajabiir_searchdialog_libraryName = 2131820707;
    public static final int library_mirrajabiir_searchdialog_libraryVersion = 2131820708;
    public static final int library_mirrajabiir_searchdialog_libraryWebsite = 2131820709;
    public static final int library_mirrajabiir_searchdialog_licenseId = 2131820710;
    public static final int library_mirrajabiir_searchdialog_repositoryLink = 2131820711;
    public static final int library_sunrisesunsetlib_java_author = 2131820712;
    public static final int library_sunrisesunsetlib_java_authorWebsite = 2131820713;
    public static final int library_sunrisesunsetlib_java_classPath = 2131820714;
    public static final int library_sunrisesunsetlib_java_isOpenSource = 2131820715;
    public static final int library_sunrisesunsetlib_java_libraryDescription = 2131820716;
    public static final int library_sunrisesunsetlib_java_libraryName = 2131820717;
    public static final int library_sunrisesunsetlib_java_libraryVersion = 2131820718;
    public static final int library_sunrisesunsetlib_java_libraryWebsite = 2131820719;
    public static final int library_sunrisesunsetlib_java_licenseId = 2131820720;
    public static final int library_sunrisesunsetlib_java_repositoryLink = 2131820721;
    public static final int location_disclosure = 2131820722;
    public static final int location_permission_denied = 2131820723;
    /**
     * Eleven m3_ ids, 2131820724 to 2131820734, sit ahead of manual_location because the digit 3
     * sorts before the letter a.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131820724;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820725;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820726;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131820727;
    public static final int m3_sys_motion_easing_legacy = 2131820728;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131820729;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131820730;
    public static final int m3_sys_motion_easing_linear = 2131820731;
    public static final int m3_sys_motion_easing_standard = 2131820732;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131820733;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131820734;
    public static final int manual_location = 2131820735;
    /**
     * Twenty-two material_ ids follow, 2131820736 to 2131820757. material_hour_24h_suffix precedes
     * material_hour_selection because digits sort before letters.
     */
    public static final int material_clock_display_divider = 2131820736;
    public static final int material_clock_toggle_content_description = 2131820737;
    public static final int material_hour_24h_suffix = 2131820738;
    public static final int material_hour_selection = 2131820739;
    public static final int material_hour_suffix = 2131820740;
    public static final int material_minute_selection = 2131820741;
    public static final int material_minute_suffix = 2131820742;
    public static final int material_motion_easing_accelerated = 2131820743;
    public static final int material_motion_easing_decelerated = 2131820744;
    public static final int material_motion_easing_emphasized = 2131820745;
    public static final int material_motion_easing_linear = 2131820746;
    public static final int material_motion_easing_standard = 2131820747;
    public static final int material_slider_range_end = 2131820748;
    public static final int material_slider_range_start = 2131820749;
    public static final int material_slider_value = 2131820750;
    public static final int material_timepicker_am = 2131820751;
    public static final int material_timepicker_clock_mode_description = 2131820752;
    public static final int material_timepicker_hour = 2131820753;
    public static final int material_timepicker_minute = 2131820754;
    public static final int material_timepicker_pm = 2131820755;
    public static final int material_timepicker_select_time = 2131820756;
    public static final int material_timepicker_text_input_mode_description = 2131820757;
    public static final int more = 2131820758;
    /**
     * The mtrl_ run has 62 ids, 2131820759 to 2131820820. It holds checkbox (11), picker (37),
     * switch (8) and timepicker (2) subgroups, plus one badge, one chip and two exceed_max_badge
     * ids.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820759;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131820760;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131820761;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131820762;
    public static final int mtrl_checkbox_button_icon_path_name = 2131820763;
    public static final int mtrl_checkbox_button_path_checked = 2131820764;
    public static final int mtrl_checkbox_button_path_group_name = 2131820765;
    public static final int mtrl_checkbox_button_path_name = 2131820766;
    public static final int mtrl_checkbox_button_path_unchecked = 2131820767;
    public static final int mtrl_checkbox_state_description_checked = 2131820768;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131820769;
    public static final int mtrl_checkbox_state_description_unchecked = 2131820770;
    public static final int mtrl_chip_close_icon_content_description = 2131820771;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820772;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820773;
    /**
     * These 37 mtrl_picker_ ids run from 2131820774 to 2131820810. The a11y_ pair sorts ahead of
     * announce_ because the digit 1 sorts before n.
     */
    public static final int mtrl_picker_a11y_next_month = 2131820774;
    public static final int mtrl_picker_a11y_prev_month = 2131820775;
    public static final int mtrl_picker_announce_current_range_selection = 2131820776;
    public static final int mtrl_picker_announce_current_selection = 2131820777;
    public static final int mtrl_picker_announce_current_selection_none = 2131820778;
    public static final int mtrl_picker_cancel = 2131820779;
    public static final int mtrl_picker_confirm = 2131820780;
    public static final int mtrl_picker_date_header_selected = 2131820781;
    public static final int mtrl_picker_date_header_title = 2131820782;
    public static final int mtrl_picker_date_header_unselected = 2131820783;
    public static final int mtrl_picker_day_of_week_column_header = 2131820784;
    public static final int mtrl_picker_end_date_description = 2131820785;
    public static final int mtrl_picker_invalid_format = 2131820786;
    public static final int mtrl_picker_invalid_format_example = 2131820787;
    public static final int mtrl_picker_invalid_format_use = 2131820788;
    public static final int mtrl_picker_invalid_range = 2131820789;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131820790;
    public static final int mtrl_picker_navigate_to_year_description = 2131820791;
    public static final int mtrl_picker_out_of_range = 2131820792;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820793;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820794;
    public static final int mtrl_picker_range_header_selected = 2131820795;
    public static final int mtrl_picker_range_header_title = 2131820796;
    public static final int mtrl_picker_range_header_unselected = 2131820797;
    public static final int mtrl_picker_save = 2131820798;
    public static final int mtrl_picker_start_date_description = 2131820799;
    public static final int mtrl_picker_text_input_date_hint = 2131820800;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820801;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820802;
    public static final int mtrl_picker_text_input_day_abbr = 2131820803;
    public static final int mtrl_picker_text_input_month_abbr = 2131820804;
    public static final int mtrl_picker_text_input_year_abbr = 2131820805;
    public static final int mtrl_picker_today_description = 2131820806;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820807;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820808;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820809;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820810;
    /**
     * Eight mtrl_switch_ ids, six for the thumb and two for the track, run from 2131820811 to
     * 2131820818.
     */
    public static final int mtrl_switch_thumb_group_name = 2131820811;
    public static final int mtrl_switch_thumb_path_checked = 2131820812;
    public static final int mtrl_switch_thumb_path_morphing = 2131820813;
    public static final int mtrl_switch_thumb_path_name = 2131820814;
    public static final int mtrl_switch_thumb_path_pressed = 2131820815;
    public static final int mtrl_switch_thumb_path_unchecked = 2131820816;
    public static final int mtrl_switch_track_decoration_path = 2131820817;
    public static final int mtrl_switch_track_path = 2131820818;
    public static final int mtrl_timepicker_cancel = 2131820819;
    public static final int mtrl_timepicker_confirm = 2131820820;
    /**
     * multi_locations and its _summary sit at 2131820821 and 2131820822. The related
     * pref_multi_locations_stack_view pair is a separate pair of ids at 2131820856 and 2131820857.
     */
    public static final int multi_locations = 2131820821;
    public static final int multi_locations_summary = 2131820822;
    public static final int my_location = 2131820823;
    public static final int n_bg_color = 2131820824;
    public static final int n_fg_color = 2131820825;
    /**
     * Four notification_update_ ids run from 2131820826 to 2131820829.
     */
    public static final int notification_update_channel_description = 2131820826;
    public static final int notification_update_channel_name = 2131820827;
    public static final int notification_update_newpremfeat_text = 2131820828;
    public static final int notification_update_newpremfeat_title = 2131820829;
    public static final int now = 2131820830;
    public static final int ok = 2131820831;
    public static final int password_toggle_content_description = 2131820832;
    public static final int path_password_eye = 2131820833;
    public static final int path_password_eye_mask_strike_through = 2131820834;
    public static final int path_password_eye_mask_visible = 2131820835;
    public static final int path_password_strike_through = 2131820836;
    public static final int permission_explanation = 2131820837;
    public static final int permission_recommended = 2131820838;
    /**
     * The pref_ section holds 26 ids, 2131820839 to 2131820864. Eleven preferences come as a
     * _summary/_title pair, with the summary one below the title, for example
     * pref_time_format_24h_summary at 2131820859 and its _title at 2131820860. Three names break
     * that pattern: pref_categ_xl_widget, pref_multi_locations_stack_view with a bare name instead
     * of a _title, and pref_rounded_corners_title with no summary. Adding or renaming any string
     * shifts every later number, so such neighbours sit together only because of the name order,
     * never at a guaranteed offset.
     */
    public static final int pref_categ_xl_widget = 2131820839;
    public static final int pref_extras_add_space_right_of_time_fix_summary = 2131820840;
    public static final int pref_extras_add_space_right_of_time_fix_title = 2131820841;
    public static final int pref_extras_auto_orientation_detection_summary = 2131820842;
    public static final int pref_extras_auto_orientation_detection_title = 2131820843;
    public static final int pref_extras_open_app_on_widget_tap_summary = 2131820844;
    public static final int pref_extras_open_app_on_widget_tap_title = 2131820845;
    public static final int pref_extras_shrink_xl_widget_info_small_height_summary = 2131820846;
    public static final int pref_extras_shrink_xl_widget_info_small_height_title = 2131820847;
    public static final int pref_full_day_exact_countdown_summary = 2131820848;
    public static final int pref_full_day_exact_countdown_title = 2131820849;
    public static final int pref_large_location_name_summary = 2131820850;
    public static final int pref_large_location_name_title = 2131820851;
    public static final int pref_large_sun_icons_summary = 2131820852;
    public static final int pref_large_sun_icons_title = 2131820853;
    public static final int pref_large_time_texts_summary = 2131820854;
    public static final int pref_large_time_texts_title = 2131820855;
    public static final int pref_multi_locations_stack_view = 2131820856;
    public static final int pref_multi_locations_stack_view_summary = 2131820857;
    public static final int pref_rounded_corners_title = 2131820858;
    public static final int pref_time_format_24h_summary = 2131820859;
    public static final int pref_time_format_24h_title = 2131820860;
    public static final int pref_widget_texts_shorten_summary = 2131820861;
    public static final int pref_widget_texts_shorten_title = 2131820862;
    public static final int pref_xl_adjust_sunpath_to_widget_frame_summary = 2131820863;
    public static final int pref_xl_adjust_sunpath_to_widget_frame_title = 2131820864;
    /**
     * Three premium_features ids, 2131820865 to 2131820867.
     */
    public static final int premium_features = 2131820865;
    public static final int premium_features_description = 2131820866;
    public static final int premium_features_upgrade_installed = 2131820867;
    public static final int remove = 2131820868;
    public static final int retry = 2131820869;
    public static final int screenshots = 2131820870;
    public static final int search_here = 2131820871;
    public static final int search_menu_title = 2131820872;
    public static final int searchbar_scrolling_view_behavior = 2131820873;
    public static final int searching_location = 2131820874;
    public static final int searchview_clear_text_content_description = 2131820875;
    public static final int searchview_navigation_content_description = 2131820876;
    public static final int select_city = 2131820877;
    public static final int settings = 2131820878;
    public static final int side_sheet_accessibility_pane_title = 2131820879;
    public static final int side_sheet_behavior = 2131820880;
    public static final int status_bar_notification_info_overflow = 2131820881;
    public static final int style_and_colors = 2131820882;
    public static final int summary_collapsed_preference_list = 2131820883;
    public static final int sun_path = 2131820884;
    public static final int sunontrack_app = 2131820885;
    public static final int sunontrack_promo = 2131820886;
    /**
     * Each of the two names here pairs with a _short variant one id higher: sunrise 2131820887
     * with sunrise_short 2131820888, and sunset 2131820889 with sunset_short 2131820890.
     */
    public static final int sunrise = 2131820887;
    public static final int sunrise_short = 2131820888;
    public static final int sunset = 2131820889;
    public static final int sunset_short = 2131820890;
    public static final int texts = 2131820891;
    /**
     * time_format_24h and time_format_am_pm are separate from the pref_time_format_24h_ pair,
     * which uses its own ids.
     */
    public static final int time_format_24h = 2131820892;
    public static final int time_format_am_pm = 2131820893;
    public static final int until = 2131820894;
    public static final int v7_preference_off = 2131820895;
    public static final int v7_preference_on = 2131820896;
    /**
     * Four value_ ids run from 2131820897 to 2131820900. value_hour_minutes sorts before
     * value_hours because an underscore sorts before s.
     */
    public static final int value_hour_minutes = 2131820897;
    public static final int value_hours = 2131820898;
    public static final int value_hours_minutes_exact = 2131820899;
    public static final int value_minutes = 2131820900;
    public static final int version = 2131820901;
    /**
     * The widget_ ids close the run, and widget_small_label holds the highest value, 2131820906.
     * Since 2131820906 - 2131820544 = 362, the class has 363 fields in all.
     */
    public static final int widget_info_activity_text = 2131820902;
    public static final int widget_info_activity_text2 = 2131820903;
    public static final int widget_large_countdown_label = 2131820904;
    public static final int widget_small_countdown_label = 2131820905;
    public static final int widget_small_label = 2131820906;
}
