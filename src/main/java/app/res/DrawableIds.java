/*
 * Named int constants, one per drawable name, in a class that holds no instance state. Most fields
 * are compile-time constants, so javac copies their values into any class that uses them. Changing
 * a value therefore means recompiling those users. com_facebook_close is the exception: it is set
 * in the static initializer and is read at run time.
 */
package app.res;

/**
 * Values rise strictly down the list and are pairwise distinct, so any of the inline constants can
 * serve as a switch case label.
 */
public final class DrawableIds {
    /**
     * Neighbouring values usually differ by one, but the sequence skips numbers in several places,
     * so no id should be computed from another by adding an offset.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230817;
    public static final int abc_action_bar_item_background_material = 2131230818;
    public static final int abc_btn_borderless_material = 2131230819;
    public static final int abc_btn_check_material = 2131230820;
    public static final int abc_btn_check_material_anim = 2131230821;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230822;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230823;
    public static final int abc_btn_colored_material = 2131230824;
    public static final int abc_btn_default_mtrl_shape = 2131230825;
    public static final int abc_btn_radio_material = 2131230826;
    public static final int abc_btn_radio_material_anim = 2131230827;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230828;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230829;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230830;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230831;
    public static final int abc_cab_background_internal_bg = 2131230832;
    public static final int abc_cab_background_top_material = 2131230833;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230834;
    public static final int abc_control_background_material = 2131230835;
    public static final int abc_dialog_material_background = 2131230836;
    public static final int abc_edit_text_material = 2131230837;
    public static final int abc_ic_ab_back_material = 2131230838;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230839;
    public static final int abc_ic_clear_material = 2131230840;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230841;
    public static final int abc_ic_go_search_api_material = 2131230842;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230843;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230844;
    public static final int abc_ic_menu_overflow_material = 2131230845;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230846;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230847;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230848;
    public static final int abc_ic_search_api_material = 2131230849;
    public static final int abc_ic_voice_search_api_material = 2131230850;
    public static final int abc_item_background_holo_dark = 2131230851;
    public static final int abc_item_background_holo_light = 2131230852;
    public static final int abc_list_divider_material = 2131230853;
    public static final int abc_list_divider_mtrl_alpha = 2131230854;
    public static final int abc_list_focused_holo = 2131230855;
    public static final int abc_list_longpressed_holo = 2131230856;
    public static final int abc_list_pressed_holo_dark = 2131230857;
    public static final int abc_list_pressed_holo_light = 2131230858;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230859;
    public static final int abc_list_selector_background_transition_holo_light = 2131230860;
    public static final int abc_list_selector_disabled_holo_dark = 2131230861;
    public static final int abc_list_selector_disabled_holo_light = 2131230862;
    public static final int abc_list_selector_holo_dark = 2131230863;
    public static final int abc_list_selector_holo_light = 2131230864;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230865;
    public static final int abc_popup_background_mtrl_mult = 2131230866;
    public static final int abc_ratingbar_indicator_material = 2131230867;
    public static final int abc_ratingbar_material = 2131230868;
    public static final int abc_ratingbar_small_material = 2131230869;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230870;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230871;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230872;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230873;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230874;
    public static final int abc_seekbar_thumb_material = 2131230875;
    public static final int abc_seekbar_tick_mark_material = 2131230876;
    public static final int abc_seekbar_track_material = 2131230877;
    public static final int abc_spinner_mtrl_am_alpha = 2131230878;
    public static final int abc_spinner_textfield_background_material = 2131230879;
    /**
     * Jumps from 2131230879 to 2131230882, skipping two values.
     */
    public static final int abc_switch_thumb_material = 2131230882;
    public static final int abc_switch_track_mtrl_alpha = 2131230883;
    public static final int abc_tab_indicator_material = 2131230884;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230885;
    public static final int abc_text_cursor_material = 2131230886;
    /**
     * Jumps from 2131230886 to 2131230890, skipping three values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230890;
    public static final int abc_textfield_default_mtrl_alpha = 2131230891;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230892;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230893;
    public static final int abc_textfield_search_material = 2131230894;
    public static final int abc_vector_test = 2131230895;
    /**
     * The gap from 2131230895 to 2131231078 is the largest in the list.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231078;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231079;
    public static final int btn_checkbox_unchecked_mtrl = 2131231080;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231081;
    /**
     * Skips from 2131231081 to 2131231085.
     */
    public static final int btn_radio_off_mtrl = 2131231085;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231086;
    public static final int btn_radio_on_mtrl = 2131231087;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231088;
    public static final int com_facebook_auth_dialog_background = 2131231116;
    public static final int com_facebook_auth_dialog_cancel_background = 2131231117;
    public static final int com_facebook_auth_dialog_header_background = 2131231118;
    public static final int com_facebook_button_background = 2131231119;
    public static final int com_facebook_button_icon = 2131231120;
    public static final int com_facebook_button_like_background = 2131231121;
    public static final int com_facebook_button_like_icon_selected = 2131231122;
    /**
     * A blank final with no initializer, so it is not a constant expression. It cannot be a switch
     * case label, and it reads 0 only if read during class initialization before the static block
     * assigns it.
     */
    public static final int com_facebook_close;
    /**
     * Sits one above the value the static block assigns to com_facebook_close.
     */
    public static final int com_facebook_favicon_blue = 2131231127;
    /**
     * Jumps from 2131231127 to 2131232102.
     */
    public static final int notification_action_background = 2131232102;
    public static final int notification_bg = 2131232103;
    public static final int notification_bg_low = 2131232104;
    public static final int notification_bg_low_normal = 2131232105;
    public static final int notification_bg_low_pressed = 2131232106;
    public static final int notification_bg_normal = 2131232107;
    public static final int notification_bg_normal_pressed = 2131232108;
    public static final int notification_icon_background = 2131232109;
    /**
     * Skips 2131232110, the value between notification_icon_background and this field.
     */
    public static final int notification_template_icon_bg = 2131232111;
    public static final int notification_template_icon_low_bg = 2131232112;
    public static final int notification_tile_bg = 2131232113;
    public static final int notify_panel_notification_icon_bg = 2131232114;
    /**
     * The two tooltip values are the highest here; all values stay below Integer.MAX_VALUE, so
     * none overflow into negatives.
     */
    public static final int tooltip_frame_dark = 2131232201;
    public static final int tooltip_frame_light = 2131232202;

    static {
        // Runs once, when the class is initialized. Every other field is assigned inline, so this
        // is the only run-time write.
        com_facebook_close = 2131231126;
    }
}
