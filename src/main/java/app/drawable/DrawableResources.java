/*
 * Holds one named int constant per drawable name, with names in alphabetical order and values
 * rising strictly along with them. Values run in consecutive steps of one within most prefixes,
 * with unused gaps between some runs. Most fields are compile-time constants, which javac copies
 * into every class that reads them. Seven are blank finals that get their values only in the
 * static block at the end, so readers load those from this class at run time. The class has no
 * methods and no instance state, so the only ordering concern is that reading one of the seven
 * first runs the static block.
 */
package app.drawable;

/**
 * Being final, the class cannot be subclassed, so no subclass can add or hide fields under these
 * names; every field is static, so the class holds no per-object data.
 */
public final class DrawableResources {
  /**
   * A final static int with a literal initializer is a constant variable, so each class that reads
   * it gets 2131230817 copied into its own bytecode. Changing this value without recompiling those
   * readers leaves them with the old number. The same rule lets such a field serve as a switch
   * case label or annotation value. Reading it also does not start class initialization.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230817;

  public static final int abc_action_bar_item_background_material = 2131230818;

  /**
   * The abc_ run spans 79 fields, from 2131230817 to 2131230895, each exactly one above the one
   * before. No value inside the run is free, so a name added in the middle would break either the
   * one-step spacing or the rising order.
   */
  public static final int abc_btn_borderless_material = 2131230819;

  public static final int abc_btn_check_material = 2131230820;

  public static final int abc_btn_check_material_anim = 2131230821;

  /**
   * The numeric suffixes here are part of the names only. The two values differ by one like every
   * other neighbour in the run.
   */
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

  public static final int abc_star_black_48dp = 2131230880;

  public static final int abc_star_half_black_48dp = 2131230881;

  public static final int abc_switch_thumb_material = 2131230882;

  public static final int abc_switch_track_mtrl_alpha = 2131230883;

  public static final int abc_tab_indicator_material = 2131230884;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230885;

  public static final int abc_text_cursor_material = 2131230886;

  public static final int abc_text_select_handle_left_mtrl = 2131230887;

  public static final int abc_text_select_handle_middle_mtrl = 2131230888;

  public static final int abc_text_select_handle_right_mtrl = 2131230889;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230890;

  public static final int abc_textfield_default_mtrl_alpha = 2131230891;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230892;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230893;

  public static final int abc_textfield_search_material = 2131230894;

  public static final int abc_vector_test = 2131230895;

  /**
   * After abc_vector_test at 2131230895 the next value is 2131230908, a jump of 13. The twelve
   * values between are not held by any field in this class.
   */
  public static final int avd_hide_password = 2131230908;

  public static final int avd_show_password = 2131230909;

  /**
   * The sequence jumps here from 2131230909 to 2131230990, a gap of 81. Nothing in the class
   * depends on the values between.
   */
  public static final int bg_menu_options_popup = 2131230990;

  /**
   * The four btn_checkbox_ names take 2131231078 to 2131231081. The btn_radio_ names then resume
   * at 2131231085, so 2131231082 to 2131231084 belong to no field here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231078;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231079;

  public static final int btn_checkbox_unchecked_mtrl = 2131231080;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231081;

  public static final int btn_radio_off_mtrl = 2131231085;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231086;

  public static final int btn_radio_on_mtrl = 2131231087;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231088;

  /**
   * Here 2131231089 and 2131231090 sit together, and then the sequence jumps to 2131231163 for
   * dashed_circle.
   */
  public static final int caption_background = 2131231089;

  public static final int check_mark = 2131231090;

  public static final int dashed_circle = 2131231163;

  public static final int default_scrubber_primary = 2131231164;

  public static final int default_scrubber_progress_horizontal = 2131231165;

  public static final int default_scrubber_secondary = 2131231166;

  public static final int default_scrubber_thumb = 2131231167;

  public static final int default_scrubber_track = 2131231168;

  public static final int default_video_still = 2131231169;

  /**
   * The five design_ names are consecutive, from 2131231170 to 2131231174.
   */
  public static final int design_fab_background = 2131231170;

  public static final int design_ic_visibility = 2131231171;

  public static final int design_ic_visibility_off = 2131231172;

  public static final int design_password_eye = 2131231173;

  public static final int design_snackbar_background = 2131231174;

  /**
   * The eight download names hold 2131231180 to 2131231187 without a gap, although three of them
   * (at 1181, 1182 and 1185) get their values in the static block rather than here.
   */
  public static final int download_complete_icon = 2131231180;

  /**
   * This field is a blank final with no initializer, so Java requires exactly one assignment to it
   * in a static initializer, where it receives 2131231181. It is not a constant variable. Readers
   * fetch it at run time, the first read triggers class initialization, and it cannot be used as a
   * switch case label.
   */
  public static final int download_complete_vector;

  /**
   * This blank final gets 2131231182 in the static block. That keeps it between
   * download_complete_vector at 1181 and download_icon_button at 1183, so the rising order still
   * holds.
   */
  public static final int download_icon;

  public static final int download_icon_button = 2131231183;

  public static final int download_icon_vector = 2131231184;

  /**
   * The static block gives this field 2131231185, filling the slot between download_icon_vector
   * (1184) and download_progress_circle (1186).
   */
  public static final int download_pause_vector;

  public static final int download_progress_circle = 2131231186;

  public static final int downloaded_icon = 2131231187;

  /**
   * The exo_ run holds 81 fields valued 2131231207 to 2131231287, with no gap. The one blank final
   * inside the run, exo_icon_stop, still takes its place in the count.
   */
  public static final int exo_edit_mode_logo = 2131231207;

  public static final int exo_ic_audiotrack = 2131231208;

  public static final int exo_ic_check = 2131231209;

  public static final int exo_ic_chevron_left = 2131231210;

  public static final int exo_ic_chevron_right = 2131231211;

  public static final int exo_ic_default_album_image = 2131231212;

  public static final int exo_ic_forward = 2131231213;

  public static final int exo_ic_fullscreen_enter = 2131231214;

  public static final int exo_ic_fullscreen_exit = 2131231215;

  public static final int exo_ic_pause_circle_filled = 2131231216;

  public static final int exo_ic_play_circle_filled = 2131231217;

  public static final int exo_ic_rewind = 2131231218;

  public static final int exo_ic_settings = 2131231219;

  public static final int exo_ic_skip_next = 2131231220;

  public static final int exo_ic_skip_previous = 2131231221;

  public static final int exo_ic_speed = 2131231222;

  public static final int exo_ic_subtitle_off = 2131231223;

  public static final int exo_ic_subtitle_on = 2131231224;

  public static final int exo_icon_circular_play = 2131231225;

  public static final int exo_icon_fastforward = 2131231226;

  public static final int exo_icon_fullscreen_enter = 2131231227;

  public static final int exo_icon_fullscreen_exit = 2131231228;

  public static final int exo_icon_next = 2131231229;

  public static final int exo_icon_pause = 2131231230;

  public static final int exo_icon_play = 2131231231;

  public static final int exo_icon_previous = 2131231232;

  public static final int exo_icon_repeat_all = 2131231233;

  public static final int exo_icon_repeat_off = 2131231234;

  public static final int exo_icon_repeat_one = 2131231235;

  public static final int exo_icon_rewind = 2131231236;

  public static final int exo_icon_shuffle_off = 2131231237;

  public static final int exo_icon_shuffle_on = 2131231238;

  /**
   * This is a blank final whose value, 2131231239, comes from the static block. It sits between
   * exo_icon_shuffle_on at 2131231238 and exo_icon_vr at 2131231240, which keeps the exo_ run
   * gap-free.
   */
  public static final int exo_icon_stop;

  public static final int exo_icon_vr = 2131231240;

  /**
   * The fourteen exo_legacy_controls_ names run from 2131231241 to 2131231254, carrying on
   * directly from exo_icon_vr.
   */
  public static final int exo_legacy_controls_fastforward = 2131231241;

  public static final int exo_legacy_controls_fullscreen_enter = 2131231242;

  public static final int exo_legacy_controls_fullscreen_exit = 2131231243;

  public static final int exo_legacy_controls_next = 2131231244;

  public static final int exo_legacy_controls_pause = 2131231245;

  public static final int exo_legacy_controls_play = 2131231246;

  public static final int exo_legacy_controls_previous = 2131231247;

  public static final int exo_legacy_controls_repeat_all = 2131231248;

  public static final int exo_legacy_controls_repeat_off = 2131231249;

  public static final int exo_legacy_controls_repeat_one = 2131231250;

  public static final int exo_legacy_controls_rewind = 2131231251;

  public static final int exo_legacy_controls_shuffle_off = 2131231252;

  public static final int exo_legacy_controls_shuffle_on = 2131231253;

  public static final int exo_legacy_controls_vr = 2131231254;

  /**
   * The eight exo_notification_ names take 2131231255 to 2131231262. exo_rounded_rectangle then
   * takes 2131231263, between the notification and styled-control groups.
   */
  public static final int exo_notification_fastforward = 2131231255;

  public static final int exo_notification_next = 2131231256;

  public static final int exo_notification_pause = 2131231257;

  public static final int exo_notification_play = 2131231258;

  public static final int exo_notification_previous = 2131231259;

  public static final int exo_notification_rewind = 2131231260;

  public static final int exo_notification_small_icon = 2131231261;

  public static final int exo_notification_stop = 2131231262;

  public static final int exo_rounded_rectangle = 2131231263;

  /**
   * The 24 exo_styled_controls_ names hold 2131231264 to 2131231287, which closes the exo_ run.
   */
  public static final int exo_styled_controls_audiotrack = 2131231264;

  public static final int exo_styled_controls_check = 2131231265;

  public static final int exo_styled_controls_fastforward = 2131231266;

  public static final int exo_styled_controls_fullscreen_enter = 2131231267;

  public static final int exo_styled_controls_fullscreen_exit = 2131231268;

  public static final int exo_styled_controls_next = 2131231269;

  public static final int exo_styled_controls_overflow_hide = 2131231270;

  public static final int exo_styled_controls_overflow_show = 2131231271;

  public static final int exo_styled_controls_pause = 2131231272;

  public static final int exo_styled_controls_play = 2131231273;

  public static final int exo_styled_controls_previous = 2131231274;

  public static final int exo_styled_controls_repeat_all = 2131231275;

  public static final int exo_styled_controls_repeat_off = 2131231276;

  public static final int exo_styled_controls_repeat_one = 2131231277;

  public static final int exo_styled_controls_rewind = 2131231278;

  public static final int exo_styled_controls_settings = 2131231279;

  public static final int exo_styled_controls_shuffle_off = 2131231280;

  public static final int exo_styled_controls_shuffle_on = 2131231281;

  public static final int exo_styled_controls_simple_fastforward = 2131231282;

  public static final int exo_styled_controls_simple_rewind = 2131231283;

  public static final int exo_styled_controls_speed = 2131231284;

  public static final int exo_styled_controls_subtitle_off = 2131231285;

  public static final int exo_styled_controls_subtitle_on = 2131231286;

  public static final int exo_styled_controls_vr = 2131231287;

  /**
   * The ic_ names are not consecutive as a whole. For example, ic_arrow_back_black_24 is
   * 2131231319 and the next field is 2131231381, a gap of 62.
   */
  public static final int ic_arrow_back_black_24 = 2131231319;

  /**
   * The six ic_call_ names form a consecutive block from 2131231381 to 2131231386.
   */
  public static final int ic_call_answer = 2131231381;

  public static final int ic_call_answer_low = 2131231382;

  public static final int ic_call_answer_video = 2131231383;

  public static final int ic_call_answer_video_low = 2131231384;

  public static final int ic_call_decline = 2131231385;

  public static final int ic_call_decline_low = 2131231386;

  public static final int ic_clear_black_24 = 2131231390;

  public static final int ic_clock_black_24dp = 2131231392;

  public static final int ic_delete_download = 2131231409;

  /**
   * The six ic_download_ names run from 2131231425 to 2131231430, and ic_downloads follows at
   * 2131231431.
   */
  public static final int ic_download_available = 2131231425;

  public static final int ic_download_complete = 2131231426;

  public static final int ic_download_pause = 2131231427;

  public static final int ic_download_play = 2131231428;

  public static final int ic_download_queued = 2131231429;

  public static final int ic_download_resume = 2131231430;

  public static final int ic_downloads = 2131231431;

  public static final int ic_expand_less_22px = 2131231438;

  public static final int ic_expand_more_22px = 2131231439;

  public static final int ic_film = 2131231451;

  public static final int ic_kebab_grey = 2131231522;

  public static final int ic_keyboard_black_24dp = 2131231524;

  public static final int ic_launcher_background = 2131231531;

  public static final int ic_launcher_foreground = 2131231532;

  public static final int ic_m3_chip_check = 2131231554;

  public static final int ic_m3_chip_checked_circle = 2131231555;

  public static final int ic_m3_chip_close = 2131231556;

  public static final int ic_menu_white = 2131231575;

  public static final int ic_mtrl_arrow_circle = 2131231708;

  public static final int ic_mtrl_checked_circle = 2131231709;

  public static final int ic_mtrl_chip_checked_black = 2131231710;

  public static final int ic_mtrl_chip_checked_circle = 2131231711;

  public static final int ic_mtrl_chip_close_circle = 2131231712;

  public static final int ic_pause_24dp = 2131231735;

  public static final int ic_play_arrow_24dp = 2131231749;

  public static final int ic_search_black_24 = 2131231771;

  /**
   * This blank final is set to 2131231850 in the static block. That lies between
   * ic_search_black_24 (2131231771) and image_download_available (2131231886), so it stays in
   * order with its neighbours.
   */
  public static final int ic_video_gray;

  /**
   * These six image_download_ names use the same suffixes, in the same order, as the ic_download_
   * block. Each value here is exactly 461 higher than its match there; for example, 2131231886
   * minus 2131231425 is 461, and 2131231891 minus 2131231430 is also 461.
   */
  public static final int image_download_available = 2131231886;

  public static final int image_download_complete = 2131231887;

  public static final int image_download_pause = 2131231888;

  public static final int image_download_play = 2131231889;

  public static final int image_download_queued = 2131231890;

  public static final int image_download_resume = 2131231891;

  /**
   * The m3_ and material_ names together form one unbroken run of 22 values, from 2131231923 to
   * 2131231944, across the change of prefix.
   */
  public static final int m3_avd_hide_password = 2131231923;

  public static final int m3_avd_show_password = 2131231924;

  public static final int m3_bottom_sheet_drag_handle = 2131231925;

  public static final int m3_password_eye = 2131231926;

  public static final int m3_popupmenu_background_overlay = 2131231927;

  public static final int m3_radiobutton_ripple = 2131231928;

  public static final int m3_selection_control_ripple = 2131231929;

  public static final int m3_split_button_chevron_avd = 2131231930;

  public static final int m3_tabs_background = 2131231931;

  public static final int m3_tabs_line_indicator = 2131231932;

  public static final int m3_tabs_rounded_line_indicator = 2131231933;

  public static final int m3_tabs_transparent_background = 2131231934;

  public static final int material_cursor_drawable = 2131231935;

  public static final int material_ic_calendar_black_24dp = 2131231936;

  public static final int material_ic_clear_black_24dp = 2131231937;

  public static final int material_ic_edit_black_24dp = 2131231938;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231939;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231940;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231941;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231942;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231943;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231944;

  /**
   * The media3_icon_ run has 74 fields valued 2131231945 to 2131232018. That count equals the span
   * of the values, so the run has no gap.
   */
  public static final int media3_icon_album = 2131231945;

  public static final int media3_icon_artist = 2131231946;

  public static final int media3_icon_block = 2131231947;

  public static final int media3_icon_bookmark_filled = 2131231948;

  public static final int media3_icon_bookmark_unfilled = 2131231949;

  public static final int media3_icon_check_circle_filled = 2131231950;

  public static final int media3_icon_check_circle_unfilled = 2131231951;

  public static final int media3_icon_circular_play = 2131231952;

  public static final int media3_icon_closed_captions = 2131231953;

  public static final int media3_icon_closed_captions_off = 2131231954;

  public static final int media3_icon_fast_forward = 2131231955;

  public static final int media3_icon_feed = 2131231956;

  public static final int media3_icon_flag_filled = 2131231957;

  public static final int media3_icon_flag_unfilled = 2131231958;

  public static final int media3_icon_heart_filled = 2131231959;

  public static final int media3_icon_heart_unfilled = 2131231960;

  public static final int media3_icon_minus = 2131231961;

  public static final int media3_icon_minus_circle_filled = 2131231962;

  public static final int media3_icon_minus_circle_unfilled = 2131231963;

  public static final int media3_icon_next = 2131231964;

  public static final int media3_icon_pause = 2131231965;

  public static final int media3_icon_play = 2131231966;

  public static final int media3_icon_playback_speed = 2131231967;

  /**
   * The seven playback-speed names take 2131231968 to 2131231974 in the order their suffixes sort
   * as text.
   */
  public static final int media3_icon_playback_speed_0_5 = 2131231968;

  public static final int media3_icon_playback_speed_0_8 = 2131231969;

  public static final int media3_icon_playback_speed_1_0 = 2131231970;

  public static final int media3_icon_playback_speed_1_2 = 2131231971;

  public static final int media3_icon_playback_speed_1_5 = 2131231972;

  public static final int media3_icon_playback_speed_1_8 = 2131231973;

  public static final int media3_icon_playback_speed_2_0 = 2131231974;

  public static final int media3_icon_playlist_add = 2131231975;

  public static final int media3_icon_playlist_remove = 2131231976;

  public static final int media3_icon_plus = 2131231977;

  public static final int media3_icon_plus_circle_filled = 2131231978;

  public static final int media3_icon_plus_circle_unfilled = 2131231979;

  public static final int media3_icon_previous = 2131231980;

  public static final int media3_icon_quality = 2131231981;

  public static final int media3_icon_queue_add = 2131231982;

  public static final int media3_icon_queue_next = 2131231983;

  public static final int media3_icon_queue_remove = 2131231984;

  public static final int media3_icon_radio = 2131231985;

  public static final int media3_icon_repeat_all = 2131231986;

  public static final int media3_icon_repeat_off = 2131231987;

  public static final int media3_icon_repeat_one = 2131231988;

  public static final int media3_icon_rewind = 2131231989;

  public static final int media3_icon_settings = 2131231990;

  public static final int media3_icon_share = 2131231991;

  public static final int media3_icon_shuffle_off = 2131231992;

  public static final int media3_icon_shuffle_on = 2131231993;

  public static final int media3_icon_shuffle_star = 2131231994;

  public static final int media3_icon_signal = 2131231995;

  public static final int media3_icon_skip_back = 2131231996;

  /**
   * Because the names sort as text, _10, _15 and _30 come before _5. The _5 entry therefore gets
   * the largest value of the four, 2131232000, against 2131231997 for _10. The skip_forward group
   * below follows the same pattern.
   */
  public static final int media3_icon_skip_back_10 = 2131231997;

  public static final int media3_icon_skip_back_15 = 2131231998;

  public static final int media3_icon_skip_back_30 = 2131231999;

  public static final int media3_icon_skip_back_5 = 2131232000;

  public static final int media3_icon_skip_forward = 2131232001;

  public static final int media3_icon_skip_forward_10 = 2131232002;

  public static final int media3_icon_skip_forward_15 = 2131232003;

  public static final int media3_icon_skip_forward_30 = 2131232004;

  public static final int media3_icon_skip_forward_5 = 2131232005;

  public static final int media3_icon_star_filled = 2131232006;

  public static final int media3_icon_star_unfilled = 2131232007;

  public static final int media3_icon_stop = 2131232008;

  public static final int media3_icon_subtitles = 2131232009;

  public static final int media3_icon_subtitles_off = 2131232010;

  public static final int media3_icon_sync = 2131232011;

  public static final int media3_icon_thumb_down_filled = 2131232012;

  public static final int media3_icon_thumb_down_unfilled = 2131232013;

  public static final int media3_icon_thumb_up_filled = 2131232014;

  public static final int media3_icon_thumb_up_unfilled = 2131232015;

  public static final int media3_icon_volume_down = 2131232016;

  public static final int media3_icon_volume_off = 2131232017;

  public static final int media3_icon_volume_up = 2131232018;

  /**
   * Here 2131232019 is followed by 2131232022, so the two values between are not held by any field
   * in this class.
   */
  public static final int media3_notification_small_icon = 2131232019;

  public static final int media_session_service_notification_ic_music_note = 2131232022;

  /**
   * The mtrl_ run holds 37 consecutive values, from 2131232064 to 2131232100.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232064;

  public static final int mtrl_checkbox_button = 2131232065;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131232066;

  public static final int mtrl_checkbox_button_icon = 2131232067;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232068;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232069;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232070;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232071;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232072;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232073;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232074;

  public static final int mtrl_dialog_background = 2131232075;

  public static final int mtrl_dropdown_arrow = 2131232076;

  public static final int mtrl_ic_arrow_drop_down = 2131232077;

  public static final int mtrl_ic_arrow_drop_up = 2131232078;

  public static final int mtrl_ic_cancel = 2131232079;

  public static final int mtrl_ic_check_mark = 2131232080;

  public static final int mtrl_ic_checkbox_checked = 2131232081;

  public static final int mtrl_ic_checkbox_unchecked = 2131232082;

  public static final int mtrl_ic_error = 2131232083;

  public static final int mtrl_ic_indeterminate = 2131232084;

  public static final int mtrl_navigation_bar_item_background = 2131232085;

  public static final int mtrl_popupmenu_background = 2131232086;

  public static final int mtrl_popupmenu_background_overlay = 2131232087;

  public static final int mtrl_switch_thumb = 2131232088;

  public static final int mtrl_switch_thumb_checked = 2131232089;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232090;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232091;

  public static final int mtrl_switch_thumb_pressed = 2131232092;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232093;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232094;

  public static final int mtrl_switch_thumb_unchecked = 2131232095;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232096;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232097;

  public static final int mtrl_switch_track = 2131232098;

  public static final int mtrl_switch_track_decoration = 2131232099;

  public static final int mtrl_tabs_default_indicator = 2131232100;

  /**
   * This value, 2131232101, follows directly after the last mtrl_ value. The notification_ and
   * notify_ names that come next continue without a gap up to 2131232114.
   */
  public static final int navigation_empty_icon = 2131232101;

  public static final int notification_action_background = 2131232102;

  public static final int notification_bg = 2131232103;

  public static final int notification_bg_low = 2131232104;

  public static final int notification_bg_low_normal = 2131232105;

  public static final int notification_bg_low_pressed = 2131232106;

  public static final int notification_bg_normal = 2131232107;

  public static final int notification_bg_normal_pressed = 2131232108;

  public static final int notification_icon_background = 2131232109;

  public static final int notification_oversize_large_icon_bg = 2131232110;

  public static final int notification_template_icon_bg = 2131232111;

  public static final int notification_template_icon_low_bg = 2131232112;

  public static final int notification_tile_bg = 2131232113;

  public static final int notify_panel_notification_icon_bg = 2131232114;

  /**
   * This blank final is set to 2131232123 in the static block. The player_ names begin at
   * 2131232125, so 2131232124 is held by no field here.
   */
  public static final int play_button;

  /**
   * The nine player_ names run from 2131232125 to 2131232133 with no gap.
   */
  public static final int player_live_indicator = 2131232125;

  public static final int player_on_focused_selector = 2131232126;

  public static final int player_on_focused_shape = 2131232127;

  public static final int player_on_focused_text_selector = 2131232128;

  public static final int player_option_item_bg = 2131232129;

  public static final int player_option_item_button = 2131232130;

  public static final int player_option_item_text = 2131232131;

  public static final int player_option_radiobutton_checked = 2131232132;

  public static final int player_option_radiobutton_unchecked = 2131232133;

  /**
   * This value jumps from 2131232133 to 2131232165, a gap of 32.
   */
  public static final int scrubber = 2131232165;

  public static final int test_level_drawable = 2131232199;

  /**
   * This blank final is set to 2131232200 in the static block, which places it between
   * test_level_drawable (2131232199) and tooltip_frame_dark (2131232201).
   */
  public static final int toast_round_background;

  public static final int tooltip_frame_dark = 2131232201;

  public static final int tooltip_frame_light = 2131232202;

  /**
   * The last two values, 2131232205 and 2131232206, are the largest in the class. They still leave
   * 16251441 below the int maximum of 2147483647, and any literal above that maximum would not
   * compile as an int.
   */
  public static final int transparency = 2131232205;

  public static final int transparency_tileable = 2131232206;

  static {
    // The static block runs once, when the class is initialized, and gives each of the seven blank
    // finals its only assignment. Removing a line makes compilation fail, because the field would
    // be left unassigned, and a second assignment to the same field also fails. Reads of the
    // literal-initialized fields elsewhere do not run this block.
    download_complete_vector = 2131231181;
    download_icon = 2131231182;
    download_pause_vector = 2131231185;
    // This value, 2131231239, must stay between 2131231238 and 2131231240 to keep the exo_ run
    // free of gaps and in rising order.
    exo_icon_stop = 2131231239;
    // Unlike its neighbours in the ic_ range, this one value sits far from both sides. It is 79
    // above ic_search_black_24 and 36 below image_download_available.
    ic_video_gray = 2131231850;
    play_button = 2131232123;
    // This is the last of the seven runtime assignments. Once the block completes, every field in
    // the class holds its final value.
    toast_round_background = 2131232200;
  }
}
