/*
 * Holds one public static final int per drawable resource name, giving each an integer ID for code
 * that looks drawables up by this class's fields. Most fields are set inline and so are
 * compile-time constants, which the Java compiler copies into any class that reads them. The blank
 * finals are set once in the static block at the end, so readers fetch them from this class when
 * it is initialized. All values share the 0x7f08 prefix and rise with the alphabetical order of
 * the names, with gaps where other IDs fall.
 */
package com.google.android.material;

/**
 * Final with only a private constructor, so it is a holder of static fields and is never
 * subclassed or instantiated.
 */
public final class R$drawable {
    /**
     * Private so no instance can be made; every member is static and is reached through the class
     * name.
     */
    private R$drawable() {}

    /**
     * Inline-initialized constants like this one are inlined into callers at their compile time,
     * so a caller built against an older value keeps that value until it is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
    public static final int abc_action_bar_item_background_material = 0x7f08002a;
    public static final int abc_btn_borderless_material = 0x7f08002b;
    /**
     * Blank final with no initializer here; Java requires it to be assigned exactly once in the
     * static block below, or compilation fails. Its value there, 0x7f08002c, sits between
     * 0x7f08002b above and 0x7f08002e two lines down, keeping the ascending order.
     */
    public static final int abc_btn_check_material;
    /**
     * Also a blank final, assigned 0x7f08002d in the static block, which fills the one remaining
     * slot before 0x7f08002e.
     */
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
    public static final int abc_btn_colored_material = 0x7f080030;
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;
    public static final int abc_btn_radio_material = 0x7f080032;
    public static final int abc_btn_radio_material_anim = 0x7f080033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
    public static final int abc_cab_background_internal_bg = 0x7f080038;
    public static final int abc_cab_background_top_material = 0x7f080039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
    public static final int abc_control_background_material = 0x7f08003b;
    public static final int abc_dialog_material_background = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003d;
    public static final int abc_ic_ab_back_material = 0x7f08003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
    public static final int abc_ic_clear_material = 0x7f080040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
    public static final int abc_ic_go_search_api_material = 0x7f080042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_menu_overflow_material = 0x7f080045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_search_api_material = 0x7f080049;
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;
    public static final int abc_item_background_holo_dark = 0x7f08004b;
    public static final int abc_item_background_holo_light = 0x7f08004c;
    public static final int abc_list_divider_material = 0x7f08004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
    public static final int abc_list_focused_holo = 0x7f08004f;
    public static final int abc_list_longpressed_holo = 0x7f080050;
    public static final int abc_list_pressed_holo_dark = 0x7f080051;
    public static final int abc_list_pressed_holo_light = 0x7f080052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
    public static final int abc_list_selector_holo_dark = 0x7f080057;
    public static final int abc_list_selector_holo_light = 0x7f080058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;
    public static final int abc_ratingbar_material = 0x7f08005c;
    public static final int abc_ratingbar_small_material = 0x7f08005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
    public static final int abc_seekbar_thumb_material = 0x7f080063;
    public static final int abc_seekbar_tick_mark_material = 0x7f080064;
    public static final int abc_seekbar_track_material = 0x7f080065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
    public static final int abc_spinner_textfield_background_material = 0x7f080067;
    public static final int abc_star_black_48dp = 0x7f080068;
    public static final int abc_star_half_black_48dp = 0x7f080069;
    public static final int abc_switch_thumb_material = 0x7f08006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_tab_indicator_material = 0x7f08006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
    public static final int abc_text_cursor_material = 0x7f08006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_material = 0x7f080076;
    public static final int abc_vector_test = 0x7f080077;
    /**
     * The IDs run in steps of one here, so alphabetical position and value order match:
     * avd_hide_password is 0x7f080078 and avd_show_password is 0x7f080079.
     */
    public static final int avd_hide_password = 0x7f080078;
    public static final int avd_show_password = 0x7f080079;
    public static final int btn_checkbox_checked_mtrl = 0x7f08007a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08007c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08007d;
    public static final int btn_radio_off_mtrl = 0x7f08007e;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08007f;
    public static final int btn_radio_on_mtrl = 0x7f080080;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080081;
    /**
     * The values jump from 0x7f080081 on the line above to 0x7f08009b here, so consecutive fields
     * need not hold consecutive IDs; no code should compute one ID from another by adding an
     * offset.
     */
    public static final int design_fab_background = 0x7f08009b;
    public static final int design_ic_visibility = 0x7f08009c;
    public static final int design_ic_visibility_off = 0x7f08009d;
    /**
     * Blank final, set to 0x7f08009e in the static block, between design_ic_visibility_off at
     * 0x7f08009d and design_snackbar_background at 0x7f08009f.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f08009f;
    /**
     * Blank final, set to 0x7f0800a3 in the static block; ic_clear_black_24 on the next line is
     * 0x7f0800aa, so six values lie between them unused by this class.
     */
    public static final int ic_arrow_back_black_24;
    public static final int ic_clear_black_24 = 0x7f0800aa;
    public static final int ic_clock_black_24dp = 0x7f0800ab;
    public static final int ic_keyboard_black_24dp = 0x7f0800af;
    public static final int ic_m3_chip_check = 0x7f0800b4;
    public static final int ic_m3_chip_checked_circle = 0x7f0800b5;
    public static final int ic_m3_chip_close = 0x7f0800b6;
    public static final int ic_mtrl_checked_circle = 0x7f0800bb;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800bc;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800bd;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800be;
    /**
     * Blank final, set to 0x7f0800c0 in the static block, after ic_mtrl_chip_close_circle at
     * 0x7f0800be and before m3_appbar_background at 0x7f0800ca.
     */
    public static final int ic_search_black_24;
    public static final int m3_appbar_background = 0x7f0800ca;
    public static final int m3_avd_hide_password = 0x7f0800cb;
    public static final int m3_avd_show_password = 0x7f0800cc;
    public static final int m3_password_eye = 0x7f0800cd;
    public static final int m3_popupmenu_background_overlay = 0x7f0800ce;
    public static final int m3_radiobutton_ripple = 0x7f0800cf;
    public static final int m3_selection_control_ripple = 0x7f0800d0;
    public static final int m3_tabs_background = 0x7f0800d1;
    public static final int m3_tabs_line_indicator = 0x7f0800d2;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0800d3;
    public static final int m3_tabs_transparent_background = 0x7f0800d4;
    public static final int material_cursor_drawable = 0x7f0800d5;
    /**
     * Blank final, set to 0x7f0800d6, the value between material_cursor_drawable at 0x7f0800d5 and
     * material_ic_clear_black_24dp at 0x7f0800d7.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f0800d7;
    /**
     * Blank final, set to 0x7f0800d8, one past the field above it.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800d9;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800da;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800db;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800dc;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800dd;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800de;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0800df;
    /**
     * This and the next two fields are blank finals, assigned 0x7f0800e0, 0x7f0800e1 and
     * 0x7f0800e2 in the static block, which lead into the inline 0x7f0800e3 below.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0800e3;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0800e4;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0800e5;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0800e6;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0800e7;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0800e8;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0800e9;
    public static final int mtrl_dialog_background = 0x7f0800ea;
    /**
     * Blank final, as are mtrl_ic_arrow_drop_down and mtrl_ic_cancel below; they take 0x7f0800eb,
     * 0x7f0800ec and 0x7f0800ee, alternating with inline constants around them.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800ed;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 0x7f0800ef;
    public static final int mtrl_ic_checkbox_checked = 0x7f0800f0;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0800f1;
    public static final int mtrl_ic_error = 0x7f0800f2;
    public static final int mtrl_ic_indeterminate = 0x7f0800f3;
    /**
     * Blank final, set to 0x7f0800f4, between mtrl_ic_indeterminate at 0x7f0800f3 and
     * mtrl_popupmenu_background at 0x7f0800f5.
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 0x7f0800f5;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0800f6;
    public static final int mtrl_switch_thumb = 0x7f0800f7;
    public static final int mtrl_switch_thumb_checked = 0x7f0800f8;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0800f9;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0800fa;
    public static final int mtrl_switch_thumb_pressed = 0x7f0800fb;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0800fc;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0800fd;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0800fe;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0800ff;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080100;
    public static final int mtrl_switch_track = 0x7f080101;
    public static final int mtrl_switch_track_decoration = 0x7f080102;
    public static final int mtrl_tabs_default_indicator = 0x7f080103;
    /**
     * Blank final, set to 0x7f080104 in the static block, the slot between
     * mtrl_tabs_default_indicator at 0x7f080103 and notification_action_background at 0x7f080105.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f080105;
    public static final int notification_bg = 0x7f080106;
    public static final int notification_bg_low = 0x7f080107;
    public static final int notification_bg_low_normal = 0x7f080108;
    public static final int notification_bg_low_pressed = 0x7f080109;
    public static final int notification_bg_normal = 0x7f08010a;
    public static final int notification_bg_normal_pressed = 0x7f08010b;
    public static final int notification_icon_background = 0x7f08010c;
    public static final int notification_template_icon_bg = 0x7f08010d;
    public static final int notification_template_icon_low_bg = 0x7f08010e;
    public static final int notification_tile_bg = 0x7f08010f;
    public static final int notify_panel_notification_icon_bg = 0x7f080110;
    /**
     * The values jump from 0x7f080110 on the line above to 0x7f080114 here, another gap in the
     * sequence.
     */
    public static final int test_level_drawable = 0x7f080114;
    public static final int tooltip_frame_dark = 0x7f080115;
    /**
     * Last and highest ID in the class, 0x7f080116.
     */
    public static final int tooltip_frame_light = 0x7f080116;

    // Assigned here so these are not compile-time constants.
    static {
        // Runs once, when the class is initialized. Because these fields are not constant
        // expressions, they cannot serve as case labels in a switch or as annotation values, and a
        // class that reads them always gets the value assigned here.
        abc_btn_check_material = 0x7f08002c;
        abc_btn_check_material_anim = 0x7f08002d;
        design_password_eye = 0x7f08009e;
        ic_arrow_back_black_24 = 0x7f0800a3;
        ic_search_black_24 = 0x7f0800c0;
        material_ic_calendar_black_24dp = 0x7f0800d6;
        material_ic_edit_black_24dp = 0x7f0800d8;
        mtrl_checkbox_button = 0x7f0800e0;
        mtrl_checkbox_button_checked_unchecked = 0x7f0800e1;
        mtrl_checkbox_button_icon = 0x7f0800e2;
        mtrl_dropdown_arrow = 0x7f0800eb;
        mtrl_ic_arrow_drop_down = 0x7f0800ec;
        mtrl_ic_cancel = 0x7f0800ee;
        mtrl_navigation_bar_item_background = 0x7f0800f4;
        // Each blank final declared above has exactly one assignment in this block. Adding a new
        // blank final without a line here, or assigning one twice, is a compile error.
        navigation_empty_icon = 0x7f080104;
    }
}
