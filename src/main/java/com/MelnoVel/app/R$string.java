/*
 * Gives 1401 fixed int values a name each, as public static final fields of one class that nothing
 * can instantiate or extend, so other code can refer to a number by name instead of by literal.
 * There are no methods, no mutable state and no call order to keep. Every field is a compile-time
 * constant, so Java inlines its value into each class that reads it. Values start at 0x7f110000
 * and go up by exactly one per field, ending at 0x7f110578. Fields appear in ascending
 * character-code order of their names, so neighbours by name are also neighbours by value.
 */
package com.MelnoVel.app;

/**
 * Final and holding only static members, so the type works purely as a namespace for constants: no
 * class can extend it, and its single private constructor keeps outside code from creating
 * instances. Callers write R$string.name. The dollar sign is a legal character in a Java
 * identifier, so it is simply part of the class name and must be typed in full wherever the class
 * is referenced or imported.
 */
public final class R$string {

  /**
   * This is the only constructor, and it is private, so Java adds no public default constructor.
   * No static member here calls it, so no instance ever exists and every field is reached through
   * the class name. Making it public would allow new R$string(), but such an object would carry no
   * state of its own, since every field is static.
   */
  private R$string() {}

  /**
   * This is the first and lowest value. Worked out, 0x7f110000 is 127 × 16,777,216 plus 17 ×
   * 65,536, which is 2,131,820,544 in decimal. Every later field holds this base plus its
   * position, counting this field as position 0, so the low 16 bits of any value give its place in
   * the list. For example, the field at position 27 holds 0x7f11001b.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * accept_gift_name holds 0x7f11001b, the base plus 0x1b, which is 27, so it is the 28th field.
   * It comes straight after the 27 abc_ fields, which take offsets 0 to 26. Since 'b' has a lower
   * character code than 'c', every abc_ name sorts ahead of accept_gift_name.
   */
  public static final int accept_gift_name = 0x7f11001b;

  /**
   * The agentweb_ names run from here to agentweb_trickter at 0x7f110036, which is offsets 28 to
   * 54, or 27 fields. Their values are contiguous only because no name with another prefix falls
   * between them in character order. A test such as id >= agentweb_camera && id <=
   * agentweb_trickter therefore selects exactly these 27 constants. That test depends on this
   * adjacency, and the prefix itself is never checked.
   */
  public static final int agentweb_camera = 0x7f11001c;

  public static final int agentweb_cancel = 0x7f11001d;

  public static final int agentweb_click_open = 0x7f11001e;

  public static final int agentweb_coming_soon_download = 0x7f11001f;

  public static final int agentweb_continue = 0x7f110020;

  public static final int agentweb_current_downloaded_length = 0x7f110021;

  public static final int agentweb_current_downloading_progress = 0x7f110022;

  public static final int agentweb_default_page_error = 0x7f110023;

  public static final int agentweb_download = 0x7f110024;

  public static final int agentweb_download_fail = 0x7f110025;

  public static final int agentweb_download_task_has_been_exist = 0x7f110026;

  public static final int agentweb_file_chooser = 0x7f110027;

  public static final int agentweb_file_download = 0x7f110028;

  public static final int agentweb_honeycomblow = 0x7f110029;

  public static final int agentweb_leave = 0x7f11002a;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f11002b;

  public static final int agentweb_loading = 0x7f11002c;

  public static final int agentweb_max_file_length_limit = 0x7f11002d;

  public static final int agentweb_message_show_continue = 0x7f11002e;

  public static final int agentweb_message_show_ssl_error = 0x7f11002f;

  public static final int agentweb_message_show_ssl_expired = 0x7f110030;

  public static final int agentweb_message_show_ssl_hostname_mismatch = 0x7f110031;

  public static final int agentweb_message_show_ssl_not_yet_valid = 0x7f110032;

  public static final int agentweb_message_show_ssl_untrusted = 0x7f110033;

  public static final int agentweb_tips = 0x7f110034;

  public static final int agentweb_title_ssl_error = 0x7f110035;

  public static final int agentweb_trickter = 0x7f110036;

  /**
   * Names that stand outside any group still take the very next number. androidx_startup is 0x37
   * (55) and app_name is 0x38 (56), so moving from one prefix to another never skips a value. The
   * agentweb_ run ends at 54 and this field continues at 55.
   */
  public static final int androidx_startup = 0x7f110037;

  /**
   * app_name is the base plus 56, which is 2,131,820,600 in decimal. The field is static final
   * with a constant initializer, so a class compiled against it stores 2131820600 in its own code.
   * If the number here changes and that class is not recompiled, it keeps the old value and the
   * two disagree without any error.
   */
  public static final int app_name = 0x7f110038;

  public static final int appbar_scrolling_view_behavior = 0x7f110039;

  /**
   * bottom_sheet_behavior (0x3a) comes before bottomsheet_action_expand_halfway (0x3b) even though
   * the shorter word 'bottom' is common to both. After 'bottom' the names compare '_' (0x5f) with
   * 's' (0x73), and the underscore has the lower code. This underscore-versus-letter rule decides
   * the order of many pairs further down.
   */
  public static final int bottom_sheet_behavior = 0x7f11003a;

  public static final int bottomsheet_action_expand_halfway = 0x7f11003b;

  /**
   * The four brvah_ fields take 0x3c to 0x3f, offsets 60 to 63. brvah_app_name (60) comes before
   * brvah_load_end, brvah_load_failed and brvah_loading, because 'a' precedes 'l'. Within the load
   * group, "load_" beats "loadi" because '_' has a lower code than 'i'.
   */
  public static final int brvah_app_name = 0x7f11003c;

  public static final int brvah_load_end = 0x7f11003d;

  public static final int brvah_load_failed = 0x7f11003e;

  public static final int brvah_loading = 0x7f11003f;

  /**
   * The six cancellation_hint fields run from 0x40 to 0x45. Here cancellation_hintN equals
   * cancellation_hint1 + N − 1 for N from 1 to 6; for example, hint4 is 0x40 + 3 = 0x43. This
   * holds only because no other name sorts between them. Nothing in the code reads the digit in
   * the name, and the sj_pyq_ fields further down show that such arithmetic does not hold in
   * general.
   */
  public static final int cancellation_hint1 = 0x7f110040;

  public static final int cancellation_hint2 = 0x7f110041;

  public static final int cancellation_hint3 = 0x7f110042;

  public static final int cancellation_hint4 = 0x7f110043;

  public static final int cancellation_hint5 = 0x7f110044;

  public static final int cancellation_hint6 = 0x7f110045;

  /**
   * The three character_counter_ fields take 0x46 to 0x48 in the order content_description,
   * overflowed_content_description and pattern, since 'c' < 'o' < 'p'. That puts chip_text at
   * 0x49: "cha" sorts before "chi" because 'a' has a lower code than 'i'.
   */
  public static final int character_counter_content_description = 0x7f110046;

  public static final int character_counter_overflowed_content_description = 0x7f110047;

  public static final int character_counter_pattern = 0x7f110048;

  public static final int chip_text = 0x7f110049;

  public static final int clear_text_end_icon_content_description = 0x7f11004a;

  public static final int close_drawer = 0x7f11004b;

  public static final int close_sheet = 0x7f11004c;

  /**
   * The five common_title_ fields take 0x4d to 0x51, offsets 77 to 81. Their suffixes are delete,
   * follow, followed, message and warm_tips. follow (78) comes just before followed (79) because a
   * name that is a prefix of a longer one sorts first, so the two values differ by exactly one.
   */
  public static final int common_title_delete = 0x7f11004d;

  public static final int common_title_follow = 0x7f11004e;

  public static final int common_title_followed = 0x7f11004f;

  public static final int common_title_message = 0x7f110050;

  public static final int common_title_warm_tips = 0x7f110051;

  public static final int default_error_message = 0x7f110052;

  public static final int default_popup_window_title = 0x7f110053;

  public static final int dingdang_about = 0x7f110054;

  public static final int download_progress = 0x7f110055;

  public static final int dropdown_menu = 0x7f110056;

  /**
   * The dtf_ names run from here to dtf_wish_message_box_title_sys_not_support at 0x7f1100ae. That
   * is offsets 87 to 174, or 88 fields, with decimal values from 2,131,820,631 to 2,131,820,718.
   * This is the largest prefix group before rc_, and it has no gaps.
   */
  public static final int dtf_action_next_step = 0x7f110057;

  public static final int dtf_audio_permission_open_hint = 0x7f110058;

  public static final int dtf_bad_brightness = 0x7f110059;

  public static final int dtf_bad_eye_openness = 0x7f11005a;

  public static final int dtf_bad_pitch = 0x7f11005b;

  public static final int dtf_bad_quality = 0x7f11005c;

  public static final int dtf_bad_yaw = 0x7f11005d;

  public static final int dtf_blink_openness = 0x7f11005e;

  public static final int dtf_calibrate_too_close = 0x7f11005f;

  public static final int dtf_calibrate_too_far = 0x7f110060;

  public static final int dtf_camera_permission_open_hint = 0x7f110061;

  public static final int dtf_distance_too_close = 0x7f110062;

  public static final int dtf_distance_too_far = 0x7f110063;

  public static final int dtf_face_comm_tips_text = 0x7f110064;

  public static final int dtf_face_init_text = 0x7f110065;

  public static final int dtf_face_message_box_title_failed = 0x7f110066;

  public static final int dtf_face_name = 0x7f110067;

  public static final int dtf_face_not_in_center = 0x7f110068;

  public static final int dtf_face_not_in_position = 0x7f110069;

  public static final int dtf_face_photinus_comm_tips_text = 0x7f11006a;

  public static final int dtf_face_processing = 0x7f11006b;

  public static final int dtf_face_suitable_exit = 0x7f11006c;

  public static final int dtf_face_too_more = 0x7f11006d;

  public static final int dtf_has_hat = 0x7f11006e;

  public static final int dtf_has_occlusion = 0x7f11006f;

  public static final int dtf_is_blur = 0x7f110070;

  public static final int dtf_is_moving = 0x7f110071;

  public static final int dtf_left_yaw_guide = 0x7f110072;

  /**
   * The dtf_message_box_ fields fill 0x73 to 0x8f, 29 values. They sort by the word after
   * message_box_: eight btn_ fields (0x73–0x7a), then eleven message_ fields (0x7b–0x85), then ten
   * title_ fields (0x86–0x8f). Eight plus eleven plus ten gives the 29.
   */
  public static final int dtf_message_box_btn_cancel_tip = 0x7f110073;

  public static final int dtf_message_box_btn_confirm = 0x7f110074;

  public static final int dtf_message_box_btn_exit = 0x7f110075;

  public static final int dtf_message_box_btn_i_know = 0x7f110076;

  public static final int dtf_message_box_btn_ok_tip = 0x7f110077;

  public static final int dtf_message_box_btn_retry = 0x7f110078;

  public static final int dtf_message_box_btn_retry_exit = 0x7f110079;

  public static final int dtf_message_box_btn_retry_ok = 0x7f11007a;

  /**
   * This field's name contains btn_retry_ok_time_out, yet it falls in the message_ part at 0x7b,
   * not beside dtf_message_box_btn_retry_ok at 0x7a. Placement follows the characters right after
   * message_box_, where "message" sorts after "btn". The same words appearing later in a name do
   * not affect where the field sorts.
   */
  public static final int dtf_message_box_message_btn_retry_ok_time_out = 0x7f11007b;

  public static final int dtf_message_box_message_exit_tip = 0x7f11007c;

  public static final int dtf_message_box_message_network = 0x7f11007d;

  public static final int dtf_message_box_message_not_support = 0x7f11007e;

  public static final int dtf_message_box_message_operation_fail = 0x7f11007f;

  public static final int dtf_message_box_message_operation_time_out = 0x7f110080;

  public static final int dtf_message_box_message_reopen = 0x7f110081;

  public static final int dtf_message_box_message_retry_face_scan = 0x7f110082;

  public static final int dtf_message_box_message_retry_face_scan_time_out = 0x7f110083;

  public static final int dtf_message_box_message_sys_error = 0x7f110084;

  public static final int dtf_message_box_message_verify = 0x7f110085;

  public static final int dtf_message_box_title_camera_open_fail = 0x7f110086;

  public static final int dtf_message_box_title_exit_tip = 0x7f110087;

  public static final int dtf_message_box_title_network = 0x7f110088;

  public static final int dtf_message_box_title_not_support = 0x7f110089;

  public static final int dtf_message_box_title_operation_fail = 0x7f11008a;

  public static final int dtf_message_box_title_operation_time_out = 0x7f11008b;

  public static final int dtf_message_box_title_retry_face_scan = 0x7f11008c;

  public static final int dtf_message_box_title_retry_face_scan_time_out = 0x7f11008d;

  public static final int dtf_message_box_title_sys_error = 0x7f11008e;

  public static final int dtf_message_box_title_verify = 0x7f11008f;

  public static final int dtf_multi_lan_download_url = 0x7f110090;

  public static final int dtf_nearfar_collect = 0x7f110091;

  public static final int dtf_no_face = 0x7f110092;

  public static final int dtf_permission_audio = 0x7f110093;

  public static final int dtf_permission_camera = 0x7f110094;

  public static final int dtf_permission_content = 0x7f110095;

  public static final int dtf_permission_screen_record = 0x7f110096;

  public static final int dtf_permission_sdk_name = 0x7f110097;

  public static final int dtf_permission_setting = 0x7f110098;

  public static final int dtf_permission_setting_refuse = 0x7f110099;

  public static final int dtf_permission_title = 0x7f11009a;

  public static final int dtf_permission_warm_tip = 0x7f11009b;

  public static final int dtf_right_yaw_guide = 0x7f11009c;

  public static final int dtf_stack_time = 0x7f11009d;

  public static final int dtf_static_message_left_yaw_liveness = 0x7f11009e;

  public static final int dtf_static_message_quality_tips = 0x7f11009f;

  public static final int dtf_static_message_right_yaw_liveness = 0x7f1100a0;

  /**
   * dtf_tantan_top_tip_text (0xa1), dtf_target_too_close (0xa2), dtf_target_too_far (0xa3) and
   * dtf_topText_do_photinus (0xa4) sort on their third and fourth letters: "tan" < "tar" < "to".
   * The uppercase T in topText is never compared, because the order is already settled at 'a'
   * against 'o'.
   */
  public static final int dtf_tantan_top_tip_text = 0x7f1100a1;

  public static final int dtf_target_too_close = 0x7f1100a2;

  public static final int dtf_target_too_far = 0x7f1100a3;

  public static final int dtf_topText_do_photinus = 0x7f1100a4;

  /**
   * The ten dtf_wish_ fields fill 0xa5 to 0xae and close the dtf_ group. dtf_wish_dlg_exit comes
   * before its three longer forms (cancel, msg and title) because it is their prefix. The six
   * message_box_ fields follow, since "dlg" sorts before "mes".
   */
  public static final int dtf_wish_dlg_exit = 0x7f1100a5;

  public static final int dtf_wish_dlg_exit_cancel = 0x7f1100a6;

  public static final int dtf_wish_dlg_exit_msg = 0x7f1100a7;

  public static final int dtf_wish_dlg_exit_title = 0x7f1100a8;

  public static final int dtf_wish_message_box_message_permission_not_granted = 0x7f1100a9;

  public static final int dtf_wish_message_box_message_screen_not_support = 0x7f1100aa;

  public static final int dtf_wish_message_box_message_space_not_enough = 0x7f1100ab;

  public static final int dtf_wish_message_box_message_system_not_support = 0x7f1100ac;

  public static final int dtf_wish_message_box_title_failed = 0x7f1100ad;

  public static final int dtf_wish_message_box_title_sys_not_support = 0x7f1100ae;

  /**
   * errcode_cancel is 0xaf (175) and errcode_success is 0xb0 (176), followed by
   * error_icon_content_description at 0xb1. "errc" sorts before "erro" because 'c' < 'o', so both
   * errcode_ fields come first even though they are longer names.
   */
  public static final int errcode_cancel = 0x7f1100af;

  public static final int errcode_success = 0x7f1100b0;

  public static final int error_icon_content_description = 0x7f1100b1;

  /**
   * exchange_hint_text, exchange_hint_text2 and exchange_hint_text3 take 0xb2, 0xb3 and 0xb4. The
   * name without a digit comes first because it is a prefix of the other two. withdrawal_hint_text
   * and withdrawal_hint_text2 further down follow the same rule.
   */
  public static final int exchange_hint_text = 0x7f1100b2;

  public static final int exchange_hint_text2 = 0x7f1100b3;

  public static final int exchange_hint_text3 = 0x7f1100b4;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100b5;

  public static final int fab_transformation_scrim_behavior = 0x7f1100b6;

  public static final int fab_transformation_sheet_behavior = 0x7f1100b7;

  /**
   * The six found_piazza_publish fields take 0xb8 to 0xbd, offsets 184 to 189.
   * found_piazza_publish itself is a prefix of the other five, so it gets the lowest of the six
   * values. The rest are ordered confim, title, upload_video, video_size and video_size_large.
   */
  public static final int found_piazza_publish = 0x7f1100b8;

  public static final int found_piazza_publish_confim = 0x7f1100b9;

  public static final int found_piazza_publish_title = 0x7f1100ba;

  public static final int found_piazza_publish_upload_video = 0x7f1100bb;

  public static final int found_piazza_publish_video_size = 0x7f1100bc;

  public static final int found_piazza_publish_video_size_large = 0x7f1100bd;

  /**
   * The fsm_mgp_ names run from here to fsm_mgp_loading_tip_loading at 0x7f1100d4, which is
   * offsets 190 to 212, or 23 fields. gift_info at 0xd5 follows directly because "fs" sorts before
   * "gi".
   */
  public static final int fsm_mgp_continue_wait = 0x7f1100be;

  public static final int fsm_mgp_continue_wait_tip = 0x7f1100bf;

  public static final int fsm_mgp_game_loading_stage_get_mginfo = 0x7f1100c0;

  /**
   * Eight loadPackage_ fields (0xc1 to 0xc8) sort ahead of six load_core_ fields (0xc9 to 0xce).
   * After "load" the names compare 'P' (0x50) with '_' (0x5f), and uppercase letters have lower
   * codes than the underscore. In plain alphabetical order the two groups would come out the other
   * way around.
   */
  public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail = 0x7f1100c1;

  public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish = 0x7f1100c2;

  public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start = 0x7f1100c3;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail = 0x7f1100c4;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish = 0x7f1100c5;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading = 0x7f1100c6;

  public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start = 0x7f1100c7;

  public static final int fsm_mgp_game_loading_stage_loadPackage_launch_game = 0x7f1100c8;

  public static final int fsm_mgp_game_loading_stage_load_core_download_fail = 0x7f1100c9;

  public static final int fsm_mgp_game_loading_stage_load_core_download_fail_retry = 0x7f1100ca;

  public static final int fsm_mgp_game_loading_stage_load_core_download_finish = 0x7f1100cb;

  public static final int fsm_mgp_game_loading_stage_load_core_download_start = 0x7f1100cc;

  public static final int fsm_mgp_game_loading_stage_load_core_install_download_fail = 0x7f1100cd;

  public static final int fsm_mgp_game_loading_stage_load_core_install_start = 0x7f1100ce;

  public static final int fsm_mgp_game_loading_view_download_update_progress = 0x7f1100cf;

  public static final int fsm_mgp_game_running_sud_test_tip = 0x7f1100d0;

  public static final int fsm_mgp_loading_reload_game = 0x7f1100d1;

  public static final int fsm_mgp_loading_tip_fail = 0x7f1100d2;

  public static final int fsm_mgp_loading_tip_fail_upgrade = 0x7f1100d3;

  public static final int fsm_mgp_loading_tip_loading = 0x7f1100d4;

  public static final int gift_info = 0x7f1100d5;

  /**
   * The hb_ fields fill 0xd6 to 0xef, which is 26 values. They split into one hb_fjgn field
   * (0xd6), thirteen hb_hbsz fields (0xd7–0xe3), six hb_hbxq fields (0xe4–0xe9) and six hb_hbzt
   * fields (0xea–0xef). One plus thirteen plus six plus six gives the 26.
   */
  public static final int hb_fjgn_1590_01 = 0x7f1100d6;

  /**
   * For the thirteen hb_hbsz_1590_NN fields, the value is 0x7f1100d6 + NN. For example, _13 gives
   * 0xd6 + 13 = 0xe3, and _10 gives 0xe0. The formula uses hb_fjgn_1590_01's value as its zero
   * point, and it holds only because the suffixes run 01 to 13 with no gaps and are zero-padded.
   */
  public static final int hb_hbsz_1590_01 = 0x7f1100d7;

  public static final int hb_hbsz_1590_02 = 0x7f1100d8;

  public static final int hb_hbsz_1590_03 = 0x7f1100d9;

  public static final int hb_hbsz_1590_04 = 0x7f1100da;

  public static final int hb_hbsz_1590_05 = 0x7f1100db;

  public static final int hb_hbsz_1590_06 = 0x7f1100dc;

  public static final int hb_hbsz_1590_07 = 0x7f1100dd;

  public static final int hb_hbsz_1590_08 = 0x7f1100de;

  public static final int hb_hbsz_1590_09 = 0x7f1100df;

  public static final int hb_hbsz_1590_10 = 0x7f1100e0;

  public static final int hb_hbsz_1590_11 = 0x7f1100e1;

  public static final int hb_hbsz_1590_12 = 0x7f1100e2;

  public static final int hb_hbsz_1590_13 = 0x7f1100e3;

  /**
   * The hb_hbxq_1590_NN fields follow 0x7f1100e3 + NN and the hb_hbzt_1590_NN fields follow
   * 0x7f1100e9 + NN, each for NN from 01 to 06. For example, hb_hbzt_1590_06 is 0xe9 + 6 = 0xef.
   * Each run starts counting where the one before it ended.
   */
  public static final int hb_hbxq_1590_01 = 0x7f1100e4;

  public static final int hb_hbxq_1590_02 = 0x7f1100e5;

  public static final int hb_hbxq_1590_03 = 0x7f1100e6;

  public static final int hb_hbxq_1590_04 = 0x7f1100e7;

  public static final int hb_hbxq_1590_05 = 0x7f1100e8;

  public static final int hb_hbxq_1590_06 = 0x7f1100e9;

  public static final int hb_hbzt_1590_01 = 0x7f1100ea;

  public static final int hb_hbzt_1590_02 = 0x7f1100eb;

  public static final int hb_hbzt_1590_03 = 0x7f1100ec;

  public static final int hb_hbzt_1590_04 = 0x7f1100ed;

  public static final int hb_hbzt_1590_05 = 0x7f1100ee;

  public static final int hb_hbzt_1590_06 = 0x7f1100ef;

  public static final int hello_blank_fragment = 0x7f1100f0;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100f1;

  /**
   * The seven hms_ fields take 0xf2 to 0xf8. hms_confirm (0xf5) comes before hms_is_spoof (0xf6)
   * and hms_push_channel (0xf7), while hms_spoof_hints lands last at 0xf8 because its first letter
   * after the prefix is 's'.
   */
  public static final int hms_apk_not_installed_hints = 0x7f1100f2;

  public static final int hms_bindfaildlg_message = 0x7f1100f3;

  public static final int hms_bindfaildlg_title = 0x7f1100f4;

  public static final int hms_confirm = 0x7f1100f5;

  public static final int hms_is_spoof = 0x7f1100f6;

  public static final int hms_push_channel = 0x7f1100f7;

  public static final int hms_spoof_hints = 0x7f1100f8;

  /**
   * home_recommend_popular (0xf9) and home_recommend_today (0xfa) are followed by three honor_
   * fields at 0xfb to 0xfd. "hom" sorts before "hon" because 'm' < 'n'. Both groups come after the
   * hms_ fields because 'm' precedes 'o' in the second letter.
   */
  public static final int home_recommend_popular = 0x7f1100f9;

  public static final int home_recommend_today = 0x7f1100fa;

  public static final int honor_count = 0x7f1100fb;

  public static final int honor_exchange_hint_text = 0x7f1100fc;

  public static final int honor_wall_medal_count = 0x7f1100fd;

  public static final int icon_content_description = 0x7f1100fe;

  /**
   * This field holds 0x7f1100ff and the next holds 0x7f110100, so the low byte wraps from 0xff to
   * 0x00 while the byte above it goes from 0x00 to 0x01. Taking id & 0xff would yield 255 and then
   * 0. A field's position needs the full low 16 bits: here 255 and 256.
   */
  public static final int identifier_hiad_str_2 = 0x7f1100ff;

  public static final int identifier_hiad_str_3 = 0x7f110100;

  /**
   * in_progress (0x101) follows identifier_hiad_str_3 because "id" sorts before "in". It also
   * comes before indeterminate (0x102) because, after "in", '_' (0x5f) has a lower code than 'd'
   * (0x64).
   */
  public static final int in_progress = 0x7f110101;

  public static final int indeterminate = 0x7f110102;

  public static final int item_view_role_description = 0x7f110103;

  /**
   * The four jg_ fields take 0x104 to 0x107, with the suffixes default, high, low and min. Those
   * are simply in spelling order. A numeric comparison between two of these constants therefore
   * says only which name sorts first, not anything about the words themselves.
   */
  public static final int jg_channel_name_p_default = 0x7f110104;

  public static final int jg_channel_name_p_high = 0x7f110105;

  public static final int jg_channel_name_p_low = 0x7f110106;

  public static final int jg_channel_name_p_min = 0x7f110107;

  public static final int known_staff = 0x7f110108;

  /**
   * label is 0x109 (265). It is followed by loading (0x10a), loading_go_auth (0x10b) and
   * loading_go_pay (0x10c). The bare word loading is a prefix of the next two, so it takes the
   * lowest of those three values, and auth precedes pay on 'a' < 'p'.
   */
  public static final int label = 0x7f110109;

  public static final int loading = 0x7f11010a;

  public static final int loading_go_auth = 0x7f11010b;

  public static final int loading_go_pay = 0x7f11010c;

  public static final int logoff_txt1 = 0x7f11010d;

  public static final int logoff_txt2 = 0x7f11010e;

  public static final int lrc_label = 0x7f11010f;

  /**
   * The fifteen m3_ fields take 0x110 to 0x11e. The digit '3' (0x33) has a lower code than any
   * letter, so every m3_ name sorts ahead of material_. That is why the m3_ group starts right
   * after lrc_label at 0x10f.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f110110;

  public static final int m3_ref_typeface_brand_regular = 0x7f110111;

  public static final int m3_ref_typeface_plain_medium = 0x7f110112;

  public static final int m3_ref_typeface_plain_regular = 0x7f110113;

  /**
   * The eleven m3_sys_motion_easing_ fields fill 0x114 to 0x11e. emphasized_path_data (0x117) sits
   * after emphasized_decelerate (0x116) because 'd' < 'p'. legacy (0x118) starts a new run only
   * because 'l' follows 'e'.
   */
  public static final int m3_sys_motion_easing_emphasized = 0x7f110114;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f110115;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f110116;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f110117;

  public static final int m3_sys_motion_easing_legacy = 0x7f110118;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f110119;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f11011a;

  public static final int m3_sys_motion_easing_linear = 0x7f11011b;

  public static final int m3_sys_motion_easing_standard = 0x7f11011c;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f11011d;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f11011e;

  /**
   * The twenty material_ fields take 0x11f to 0x132, offsets 287 to 306. The seven
   * material_timepicker_ fields at the end (0x12c–0x132) come after material_slider_range_start
   * because 's' < 't'.
   */
  public static final int material_clock_display_divider = 0x7f11011f;

  public static final int material_clock_toggle_content_description = 0x7f110120;

  public static final int material_hour_selection = 0x7f110121;

  public static final int material_hour_suffix = 0x7f110122;

  public static final int material_minute_selection = 0x7f110123;

  public static final int material_minute_suffix = 0x7f110124;

  public static final int material_motion_easing_accelerated = 0x7f110125;

  public static final int material_motion_easing_decelerated = 0x7f110126;

  public static final int material_motion_easing_emphasized = 0x7f110127;

  public static final int material_motion_easing_linear = 0x7f110128;

  public static final int material_motion_easing_standard = 0x7f110129;

  public static final int material_slider_range_end = 0x7f11012a;

  public static final int material_slider_range_start = 0x7f11012b;

  public static final int material_timepicker_am = 0x7f11012c;

  public static final int material_timepicker_clock_mode_description = 0x7f11012d;

  public static final int material_timepicker_hour = 0x7f11012e;

  public static final int material_timepicker_minute = 0x7f11012f;

  public static final int material_timepicker_pm = 0x7f110130;

  public static final int material_timepicker_select_time = 0x7f110131;

  public static final int material_timepicker_text_input_mode_description = 0x7f110132;

  /**
   * The fifteen md_ fields take 0x133 to 0x141, ordered by the word before _label: back, cancel,
   * choose, clear, confirm, custom, delete, done, download, edit, error, loading, save, submit and
   * update. md_done and md_download are adjacent at 0x13a and 0x13b because "don" and "dow" differ
   * only at 'n' against 'w'.
   */
  public static final int md_back_label = 0x7f110133;

  public static final int md_cancel_label = 0x7f110134;

  public static final int md_choose_label = 0x7f110135;

  public static final int md_clear_label = 0x7f110136;

  public static final int md_confirm_label = 0x7f110137;

  public static final int md_custom_label = 0x7f110138;

  public static final int md_delete_label = 0x7f110139;

  public static final int md_done_label = 0x7f11013a;

  public static final int md_download_label = 0x7f11013b;

  public static final int md_edit_label = 0x7f11013c;

  public static final int md_error_label = 0x7f11013d;

  public static final int md_loading_label = 0x7f11013e;

  public static final int md_save_label = 0x7f11013f;

  public static final int md_submit_label = 0x7f110140;

  public static final int md_update_label = 0x7f110141;

  /**
   * message_red_package is 0x142 and message_relation_gift_title is 0x143. After "message_re" the
   * names compare 'd' with 'l'. Both sort ahead of the mtrl_ group because "me" precedes "mt".
   */
  public static final int message_red_package = 0x7f110142;

  public static final int message_relation_gift_title = 0x7f110143;

  /**
   * The mtrl_ names run from here to mtrl_timepicker_confirm at 0x167, which is 36 fields at
   * offsets 324 to 359. Thirty-one of them are mtrl_picker_ (0x148–0x166). mtrl_timepicker_confirm
   * follows them because "p" sorts before "t".
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110144;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110145;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110146;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110147;

  public static final int mtrl_picker_a11y_next_month = 0x7f110148;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110149;

  public static final int mtrl_picker_announce_current_selection = 0x7f11014a;

  public static final int mtrl_picker_cancel = 0x7f11014b;

  public static final int mtrl_picker_confirm = 0x7f11014c;

  public static final int mtrl_picker_date_header_selected = 0x7f11014d;

  public static final int mtrl_picker_date_header_title = 0x7f11014e;

  public static final int mtrl_picker_date_header_unselected = 0x7f11014f;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110150;

  public static final int mtrl_picker_invalid_format = 0x7f110151;

  public static final int mtrl_picker_invalid_format_example = 0x7f110152;

  public static final int mtrl_picker_invalid_format_use = 0x7f110153;

  public static final int mtrl_picker_invalid_range = 0x7f110154;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110155;

  public static final int mtrl_picker_out_of_range = 0x7f110156;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110157;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110158;

  public static final int mtrl_picker_range_header_selected = 0x7f110159;

  public static final int mtrl_picker_range_header_title = 0x7f11015a;

  public static final int mtrl_picker_range_header_unselected = 0x7f11015b;

  public static final int mtrl_picker_save = 0x7f11015c;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11015d;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11015e;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11015f;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110160;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110161;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110162;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110163;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110164;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110165;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110166;

  public static final int mtrl_timepicker_confirm = 0x7f110167;

  public static final int navigation_menu = 0x7f110168;

  public static final int no_lyrics_label = 0x7f110169;

  public static final int not_selected = 0x7f11016a;

  /**
   * off is 0x16b and on is 0x16c, so on − off = 1, simply because "of" sorts before "on". One
   * more, 0x16d, is password_toggle_content_description. Adjacent values carry no link beyond name
   * order, so code should compare these constants only for equality.
   */
  public static final int off = 0x7f11016b;

  public static final int on = 0x7f11016c;

  public static final int password_toggle_content_description = 0x7f11016d;

  /**
   * The four path_password_ fields take 0x16e to 0x171. eye (0x16e) precedes
   * eye_mask_strike_through (0x16f) and eye_mask_visible (0x170) because it is their prefix.
   * strike_through comes last at 0x171 because 's' follows 'e'.
   */
  public static final int path_password_eye = 0x7f11016e;

  public static final int path_password_eye_mask_strike_through = 0x7f11016f;

  public static final int path_password_eye_mask_visible = 0x7f110170;

  public static final int path_password_strike_through = 0x7f110171;

  /**
   * The picker_str_ names run from here to picker_str_today at 0x19b, which is 42 fields at
   * offsets 370 to 411. picker_str_str_video_over_max_duration (0x187) comes after
   * picker_str_storage_permission (0x186) because "sto" sorts before "str".
   */
  public static final int picker_str_bottom_choose = 0x7f110172;

  public static final int picker_str_bottom_original = 0x7f110173;

  public static final int picker_str_bottom_preview = 0x7f110174;

  public static final int picker_str_camera_permission = 0x7f110175;

  public static final int picker_str_day = 0x7f110176;

  public static final int picker_str_folder_image_unit = 0x7f110177;

  public static final int picker_str_folder_item_all = 0x7f110178;

  public static final int picker_str_folder_item_image = 0x7f110179;

  public static final int picker_str_folder_item_video = 0x7f11017a;

  public static final int picker_str_hour = 0x7f11017b;

  public static final int picker_str_item_take_photo = 0x7f11017c;

  public static final int picker_str_item_take_video = 0x7f11017d;

  public static final int picker_str_milli = 0x7f11017e;

  public static final int picker_str_minute = 0x7f11017f;

  public static final int picker_str_permission_go_setting = 0x7f110180;

  public static final int picker_str_permission_refuse_setting = 0x7f110181;

  public static final int picker_str_preview_empty = 0x7f110182;

  public static final int picker_str_redBook_full = 0x7f110183;

  public static final int picker_str_redBook_gap = 0x7f110184;

  public static final int picker_str_second = 0x7f110185;

  public static final int picker_str_storage_permission = 0x7f110186;

  public static final int picker_str_str_video_over_max_duration = 0x7f110187;

  public static final int picker_str_this_months = 0x7f110188;

  public static final int picker_str_this_week = 0x7f110189;

  public static final int picker_str_time_format = 0x7f11018a;

  public static final int picker_str_tip_action_frequently = 0x7f11018b;

  public static final int picker_str_tip_cant_preview_video = 0x7f11018c;

  public static final int picker_str_tip_media_empty = 0x7f11018d;

  /**
   * picker_str_tip_mimeTypes_empty (0x18e) follows picker_str_tip_media_empty (0x18d) because "me"
   * sorts before "mi". The uppercase T in mimeTypes has no effect on where the field sorts.
   */
  public static final int picker_str_tip_mimeTypes_empty = 0x7f11018e;

  public static final int picker_str_tip_only_select_image = 0x7f11018f;

  public static final int picker_str_tip_only_select_one_video = 0x7f110190;

  public static final int picker_str_tip_only_select_video = 0x7f110191;

  public static final int picker_str_tip_shield = 0x7f110192;

  public static final int picker_str_tip_singleCrop_error = 0x7f110193;

  public static final int picker_str_tip_video_less_min_duration = 0x7f110194;

  public static final int picker_str_title_all = 0x7f110195;

  public static final int picker_str_title_crop = 0x7f110196;

  public static final int picker_str_title_crop_right = 0x7f110197;

  public static final int picker_str_title_image = 0x7f110198;

  public static final int picker_str_title_right = 0x7f110199;

  public static final int picker_str_title_video = 0x7f11019a;

  public static final int picker_str_today = 0x7f11019b;

  /**
   * The three push_ fields take 0x19c to 0x19e: cat_body, cat_head and heartbeat_timer. The rc_
   * group starts at 0x19f right after them. push_heartbeat_timer and rc_heartbeat_timer are far
   * apart in value because order is decided by the prefix first.
   */
  public static final int push_cat_body = 0x7f11019c;

  public static final int push_cat_head = 0x7f11019d;

  public static final int push_heartbeat_timer = 0x7f11019e;

  /**
   * The rc_ names run from here to rc_you_recalled_edit at 0x7f110366, which is offsets 415 to
   * 870, or 456 fields. In decimal that is 2,131,820,959 to 2,131,821,414. This is about a third
   * of all 1401 constants, and the range has no gaps.
   */
  public static final int rc_ac_file_download_open_file_btn = 0x7f11019f;

  public static final int rc_ac_file_download_preview = 0x7f1101a0;

  public static final int rc_ac_file_download_progress_pause = 0x7f1101a1;

  public static final int rc_ac_file_download_progress_tv = 0x7f1101a2;

  public static final int rc_ac_file_download_request_permission = 0x7f1101a3;

  public static final int rc_ac_file_preview_begin_download = 0x7f1101a4;

  public static final int rc_ac_file_preview_can_not_open_file = 0x7f1101a5;

  public static final int rc_ac_file_preview_download_cancel = 0x7f1101a6;

  public static final int rc_ac_file_preview_download_error = 0x7f1101a7;

  public static final int rc_ac_file_preview_download_resume = 0x7f1101a8;

  public static final int rc_ac_file_preview_downloaded = 0x7f1101a9;

  public static final int rc_ac_file_url_error = 0x7f1101aa;

  /**
   * The twelve rc_ac_ fields (0x19f to 0x1aa) come before rc_action_bar_back at 0x1ab. After
   * "rc_ac" the names compare '_' (0x5f) with 't' (0x74), so every rc_ac_ name wins regardless of
   * its length.
   */
  public static final int rc_action_bar_back = 0x7f1101ab;

  public static final int rc_action_bar_ok = 0x7f1101ac;

  public static final int rc_admin_recalled_message = 0x7f1101ad;

  public static final int rc_afternoon_format = 0x7f1101ae;

  /**
   * The nine rc_android_permission_ fields fill 0x1af to 0x1b7. Their uppercase suffixes still
   * sort by character code: the three ACCESS_ names first, then CAMERA, PROCESS_OUTGOING_CALLS,
   * READ_EXTERNAL_STORAGE, READ_PHONE_STATE, RECORD_AUDIO and WRITE_EXTERNAL_STORAGE.
   */
  public static final int rc_android_permission_ACCESS_BACKGROUND_LOCATION = 0x7f1101af;

  public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 0x7f1101b0;

  public static final int rc_android_permission_ACCESS_FINE_LOCATION = 0x7f1101b1;

  public static final int rc_android_permission_CAMERA = 0x7f1101b2;

  public static final int rc_android_permission_PROCESS_OUTGOING_CALLS = 0x7f1101b3;

  public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 0x7f1101b4;

  public static final int rc_android_permission_READ_PHONE_STATE = 0x7f1101b5;

  public static final int rc_android_permission_RECORD_AUDIO = 0x7f1101b6;

  public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 0x7f1101b7;

  public static final int rc_authorities_fileprovider = 0x7f1101b8;

  public static final int rc_blacklist_prompt = 0x7f1101b9;

  public static final int rc_cancel = 0x7f1101ba;

  public static final int rc_choose_members = 0x7f1101bb;

  public static final int rc_clear = 0x7f1101bc;

  public static final int rc_click_to_play = 0x7f1101bd;

  public static final int rc_click_to_view = 0x7f1101be;

  /**
   * The eleven rc_combine_ fields take 0x1bf to 0x1c9. rc_combine_unsupported (0x1c6) is directly
   * followed by rc_combine_unsupported_step (0x1c7) because the first is a prefix of the second.
   * The two webview_ fields close the run because 'w' sorts last.
   */
  public static final int rc_combine_and = 0x7f1101bf;

  public static final int rc_combine_chat_history = 0x7f1101c0;

  public static final int rc_combine_forwarding = 0x7f1101c1;

  public static final int rc_combine_group_chat = 0x7f1101c2;

  public static final int rc_combine_history_deleted = 0x7f1101c3;

  public static final int rc_combine_stepwise_forwarding = 0x7f1101c4;

  public static final int rc_combine_the_group_chat_of = 0x7f1101c5;

  public static final int rc_combine_unsupported = 0x7f1101c6;

  public static final int rc_combine_unsupported_step = 0x7f1101c7;

  public static final int rc_combine_webview_download_failed = 0x7f1101c8;

  public static final int rc_combine_webview_loading = 0x7f1101c9;

  public static final int rc_confirm = 0x7f1101ca;

  /**
   * The rc_conversation_ names run from here to rc_conversation_unread_dot at 0x1e6, which is 28
   * fields at offsets 459 to 486. Fourteen of them are summary_content_ fields (0x1d8–0x1e5).
   * These sit between remote_side_speaking and unread_dot because 's' falls between 'r' and 'u'.
   */
  public static final int rc_conversation_list_dialog_cancel_top = 0x7f1101cb;

  public static final int rc_conversation_list_dialog_remove = 0x7f1101cc;

  public static final int rc_conversation_list_dialog_set_top = 0x7f1101cd;

  public static final int rc_conversation_list_empty_prompt = 0x7f1101ce;

  public static final int rc_conversation_list_notice_connecting = 0x7f1101cf;

  public static final int rc_conversation_list_notice_disconnect = 0x7f1101d0;

  public static final int rc_conversation_list_notice_kicked = 0x7f1101d1;

  public static final int rc_conversation_list_notice_network_unavailable = 0x7f1101d2;

  public static final int rc_conversation_list_popup_cancel_top = 0x7f1101d3;

  public static final int rc_conversation_list_popup_set_top = 0x7f1101d4;

  public static final int rc_conversation_list_title = 0x7f1101d5;

  public static final int rc_conversation_remote_side_is_typing = 0x7f1101d6;

  public static final int rc_conversation_remote_side_speaking = 0x7f1101d7;

  /**
   * The fourteen rc_conversation_summary_content_ suffixes match those of the rc_message_content_
   * fields, except that the latter also has cp_match. For that reason that group holds 15 values.
   * A summary field and its message_content counterpart are therefore not a fixed distance apart.
   */
  public static final int rc_conversation_summary_content_burn = 0x7f1101d8;

  public static final int rc_conversation_summary_content_card = 0x7f1101d9;

  public static final int rc_conversation_summary_content_combine = 0x7f1101da;

  public static final int rc_conversation_summary_content_draft = 0x7f1101db;

  public static final int rc_conversation_summary_content_file = 0x7f1101dc;

  public static final int rc_conversation_summary_content_image = 0x7f1101dd;

  public static final int rc_conversation_summary_content_location = 0x7f1101de;

  public static final int rc_conversation_summary_content_mentioned = 0x7f1101df;

  public static final int rc_conversation_summary_content_rich_text = 0x7f1101e0;

  public static final int rc_conversation_summary_content_rp = 0x7f1101e1;

  public static final int rc_conversation_summary_content_sight = 0x7f1101e2;

  public static final int rc_conversation_summary_content_sticker = 0x7f1101e3;

  public static final int rc_conversation_summary_content_voice = 0x7f1101e4;

  public static final int rc_conversation_summary_content_vst = 0x7f1101e5;

  public static final int rc_conversation_unread_dot = 0x7f1101e6;

  /**
   * The nineteen rc_cs_ fields take 0x1e7 to 0x1f9. rc_cs_evaluate (0x1e9) comes before its three
   * longer forms, evaluate_human, evaluate_robot and evaluate_title, because it is their prefix.
   * The same holds for rc_cs_submit (0x1f4) before submit_evaluate_content and submit_message.
   */
  public static final int rc_cs_average = 0x7f1101e7;

  public static final int rc_cs_cancel = 0x7f1101e8;

  public static final int rc_cs_evaluate = 0x7f1101e9;

  public static final int rc_cs_evaluate_human = 0x7f1101ea;

  public static final int rc_cs_evaluate_robot = 0x7f1101eb;

  public static final int rc_cs_evaluate_title = 0x7f1101ec;

  public static final int rc_cs_leave_message = 0x7f1101ed;

  public static final int rc_cs_message_submited = 0x7f1101ee;

  public static final int rc_cs_please_comment = 0x7f1101ef;

  public static final int rc_cs_please_leave_message = 0x7f1101f0;

  public static final int rc_cs_resolved_or_not = 0x7f1101f1;

  public static final int rc_cs_satisfactory = 0x7f1101f2;

  public static final int rc_cs_select_group = 0x7f1101f3;

  public static final int rc_cs_submit = 0x7f1101f4;

  public static final int rc_cs_submit_evaluate_content = 0x7f1101f5;

  public static final int rc_cs_submit_message = 0x7f1101f6;

  public static final int rc_cs_unsatisfactory = 0x7f1101f7;

  public static final int rc_cs_very_satisfactory = 0x7f1101f8;

  public static final int rc_cs_very_unsatisfactory = 0x7f1101f9;

  /**
   * The seventeen rc_date_ fields fill 0x1fa to 0x20a, with weekday names in spelling order, not
   * calendar order. For example, rc_date_monday (0x1fe) + 1 is rc_date_month (0x1ff), not
   * rc_date_tuesday (0x207). Stepping through days by adding to a constant therefore does not
   * work.
   */
  public static final int rc_date_am = 0x7f1101fa;

  public static final int rc_date_day = 0x7f1101fb;

  public static final int rc_date_format = 0x7f1101fc;

  public static final int rc_date_friday = 0x7f1101fd;

  public static final int rc_date_monday = 0x7f1101fe;

  public static final int rc_date_month = 0x7f1101ff;

  public static final int rc_date_morning = 0x7f110200;

  public static final int rc_date_night = 0x7f110201;

  public static final int rc_date_noon = 0x7f110202;

  public static final int rc_date_pm = 0x7f110203;

  public static final int rc_date_saturday = 0x7f110204;

  public static final int rc_date_sunday = 0x7f110205;

  public static final int rc_date_thursday = 0x7f110206;

  public static final int rc_date_tuesday = 0x7f110207;

  public static final int rc_date_wednesday = 0x7f110208;

  public static final int rc_date_year = 0x7f110209;

  public static final int rc_date_yesterday = 0x7f11020a;

  /**
   * rc_daybreak_format is 0x20b, directly after rc_date_yesterday at 0x20a. "dat" sorts before
   * "day" because 't' < 'y', so all seventeen rc_date_ fields sit ahead of it.
   */
  public static final int rc_daybreak_format = 0x7f11020b;

  public static final int rc_default_message = 0x7f11020c;

  public static final int rc_dialog_destruct_hint = 0x7f11020d;

  public static final int rc_dialog_got_it = 0x7f11020e;

  public static final int rc_dialog_item_message_copy = 0x7f11020f;

  public static final int rc_dialog_item_message_delete = 0x7f110210;

  public static final int rc_dialog_item_message_more = 0x7f110211;

  public static final int rc_dialog_item_message_recall = 0x7f110212;

  public static final int rc_dialog_item_message_reference = 0x7f110213;

  public static final int rc_dialog_item_select_from_album = 0x7f110214;

  public static final int rc_dialog_item_sight = 0x7f110215;

  public static final int rc_dialog_no_plugin_warning = 0x7f110216;

  public static final int rc_dialog_ok = 0x7f110217;

  /**
   * The rc_emoji_ names run from here to rc_emoji_zzz at 0x299, which is 130 fields at offsets 536
   * to 665. This is the largest unbroken run under one prefix in the rc_ group. Its first and last
   * values differ by 129.
   */
  public static final int rc_emoji_alarm_clock = 0x7f110218;

  public static final int rc_emoji_alien = 0x7f110219;

  public static final int rc_emoji_anger = 0x7f11021a;

  public static final int rc_emoji_angry_face = 0x7f11021b;

  public static final int rc_emoji_baby_angel = 0x7f11021c;

  public static final int rc_emoji_barbecue = 0x7f11021d;

  public static final int rc_emoji_basketball = 0x7f11021e;

  public static final int rc_emoji_big_grin = 0x7f11021f;

  public static final int rc_emoji_birthday_cake = 0x7f110220;

  public static final int rc_emoji_blowing_kiss = 0x7f110221;

  public static final int rc_emoji_bomb = 0x7f110222;

  public static final int rc_emoji_books = 0x7f110223;

  public static final int rc_emoji_broken_heart = 0x7f110224;

  public static final int rc_emoji_capsule = 0x7f110225;

  public static final int rc_emoji_cheers = 0x7f110226;

  public static final int rc_emoji_chocolate_bar = 0x7f110227;

  public static final int rc_emoji_christmas_tree = 0x7f110228;

  public static final int rc_emoji_clapping_hands = 0x7f110229;

  public static final int rc_emoji_clock = 0x7f11022a;

  public static final int rc_emoji_cloud = 0x7f11022b;

  public static final int rc_emoji_cloudy = 0x7f11022c;

  public static final int rc_emoji_coffee = 0x7f11022d;

  public static final int rc_emoji_cold_sweat = 0x7f11022e;

  public static final int rc_emoji_confounded_face = 0x7f11022f;

  public static final int rc_emoji_confused = 0x7f110230;

  public static final int rc_emoji_cooked_rice = 0x7f110231;

  public static final int rc_emoji_couple = 0x7f110232;

  public static final int rc_emoji_crazy_face = 0x7f110233;

  public static final int rc_emoji_crescent_moon = 0x7f110234;

  public static final int rc_emoji_crown = 0x7f110235;

  public static final int rc_emoji_crying = 0x7f110236;

  public static final int rc_emoji_cute = 0x7f110237;

  public static final int rc_emoji_devil = 0x7f110238;

  public static final int rc_emoji_disappointed_face = 0x7f110239;

  public static final int rc_emoji_dissatisfied = 0x7f11023a;

  public static final int rc_emoji_dizzy_face = 0x7f11023b;

  public static final int rc_emoji_dog = 0x7f11023c;

  public static final int rc_emoji_expressionless_face = 0x7f11023d;

  public static final int rc_emoji_family = 0x7f11023e;

  public static final int rc_emoji_fearful_face = 0x7f11023f;

  public static final int rc_emoji_fire = 0x7f110240;

  public static final int rc_emoji_flexed_biceps = 0x7f110241;

  public static final int rc_emoji_flushed_face = 0x7f110242;

  public static final int rc_emoji_folded_hands = 0x7f110243;

  public static final int rc_emoji_game_die = 0x7f110244;

  public static final int rc_emoji_ghost = 0x7f110245;

  public static final int rc_emoji_globe = 0x7f110246;

  public static final int rc_emoji_graduation_cap = 0x7f110247;

  public static final int rc_emoji_grimacing_face = 0x7f110248;

  public static final int rc_emoji_grinning_face = 0x7f110249;

  /**
   * rc_emoji_grinning_with_smiling (0x24a) directly follows rc_emoji_grinning_face (0x249) because
   * "f" sorts before "w". rc_emoji_halo (0x24b) comes next, as 'h' follows 'g'.
   */
  public static final int rc_emoji_grinning_with_smiling = 0x7f11024a;

  public static final int rc_emoji_halo = 0x7f11024b;

  public static final int rc_emoji_happy_sweat = 0x7f11024c;

  public static final int rc_emoji_hear_no_monkey = 0x7f11024d;

  public static final int rc_emoji_heart_eyes = 0x7f11024e;

  public static final int rc_emoji_helpless_face = 0x7f11024f;

  public static final int rc_emoji_horse = 0x7f110250;

  public static final int rc_emoji_hourglass = 0x7f110251;

  public static final int rc_emoji_house_with_garden = 0x7f110252;

  public static final int rc_emoji_hungry = 0x7f110253;

  public static final int rc_emoji_ice_cream = 0x7f110254;

  public static final int rc_emoji_kiss = 0x7f110255;

  public static final int rc_emoji_kiss_face = 0x7f110256;

  public static final int rc_emoji_laughing_tears = 0x7f110257;

  public static final int rc_emoji_light_bulb = 0x7f110258;

  public static final int rc_emoji_lightning_bolt = 0x7f110259;

  public static final int rc_emoji_lipstick = 0x7f11025a;

  public static final int rc_emoji_loudspeaker = 0x7f11025b;

  public static final int rc_emoji_love_heart = 0x7f11025c;

  public static final int rc_emoji_mad_face = 0x7f11025d;

  public static final int rc_emoji_mahjone_red_dragon = 0x7f11025e;

  public static final int rc_emoji_mask_face = 0x7f11025f;

  public static final int rc_emoji_microphone = 0x7f110260;

  public static final int rc_emoji_money_bag = 0x7f110261;

  public static final int rc_emoji_mouthless = 0x7f110262;

  public static final int rc_emoji_musical_note = 0x7f110263;

  public static final int rc_emoji_no_speaking = 0x7f110264;

  public static final int rc_emoji_ok_hand = 0x7f110265;

  public static final int rc_emoji_oncoming_fist = 0x7f110266;

  public static final int rc_emoji_party_popper = 0x7f110267;

  public static final int rc_emoji_pencil = 0x7f110268;

  public static final int rc_emoji_pensive = 0x7f110269;

  public static final int rc_emoji_pig = 0x7f11026a;

  public static final int rc_emoji_pile_of_poo = 0x7f11026b;

  public static final int rc_emoji_pine_tree = 0x7f11026c;

  public static final int rc_emoji_pistol = 0x7f11026d;

  public static final int rc_emoji_pleased = 0x7f11026e;

  public static final int rc_emoji_pointing_up = 0x7f11026f;

  public static final int rc_emoji_prohibited = 0x7f110270;

  public static final int rc_emoji_purple_devil = 0x7f110271;

  public static final int rc_emoji_raised_fist = 0x7f110272;

  public static final int rc_emoji_raised_hand = 0x7f110273;

  public static final int rc_emoji_ring = 0x7f110274;

  public static final int rc_emoji_rocket = 0x7f110275;

  public static final int rc_emoji_rose = 0x7f110276;

  public static final int rc_emoji_scream = 0x7f110277;

  public static final int rc_emoji_see_no_monkey = 0x7f110278;

  public static final int rc_emoji_shake_hand = 0x7f110279;

  public static final int rc_emoji_shocked_face = 0x7f11027a;

  public static final int rc_emoji_shower = 0x7f11027b;

  public static final int rc_emoji_sleeping = 0x7f11027c;

  public static final int rc_emoji_sleepy_face = 0x7f11027d;

  public static final int rc_emoji_smiley = 0x7f11027e;

  public static final int rc_emoji_smiley_face = 0x7f11027f;

  public static final int rc_emoji_smirking_face = 0x7f110280;

  public static final int rc_emoji_snowboarder = 0x7f110281;

  public static final int rc_emoji_snowflake = 0x7f110282;

  public static final int rc_emoji_snowman = 0x7f110283;

  public static final int rc_emoji_sobbing = 0x7f110284;

  public static final int rc_emoji_soccer_ball = 0x7f110285;

  public static final int rc_emoji_star = 0x7f110286;

  public static final int rc_emoji_sunflower = 0x7f110287;

  public static final int rc_emoji_sunglasses = 0x7f110288;

  public static final int rc_emoji_sunny = 0x7f110289;

  public static final int rc_emoji_surprised_face = 0x7f11028a;

  public static final int rc_emoji_sweat = 0x7f11028b;

  public static final int rc_emoji_telephone_receiver = 0x7f11028c;

  public static final int rc_emoji_thumbs_down = 0x7f11028d;

  public static final int rc_emoji_thumbs_up = 0x7f11028e;

  public static final int rc_emoji_tired_face = 0x7f11028f;

  public static final int rc_emoji_tongue_out = 0x7f110290;

  public static final int rc_emoji_umbrella = 0x7f110291;

  public static final int rc_emoji_victory_hand = 0x7f110292;

  public static final int rc_emoji_watermelon = 0x7f110293;

  public static final int rc_emoji_weary_face = 0x7f110294;

  public static final int rc_emoji_wine_glass = 0x7f110295;

  public static final int rc_emoji_winking_face = 0x7f110296;

  public static final int rc_emoji_worried_face = 0x7f110297;

  public static final int rc_emoji_wrapped_gift = 0x7f110298;

  public static final int rc_emoji_zzz = 0x7f110299;

  /**
   * rc_exceeded_max_limit_100 holds 0x29a, which is offset 666. The 100 in the name has no link to
   * that number, and nothing in this class reads it. The field lands here only because "exc" sorts
   * after "emo" and before "ext".
   */
  public static final int rc_exceeded_max_limit_100 = 0x7f11029a;

  public static final int rc_ext_common_phrase = 0x7f11029b;

  public static final int rc_ext_plugin_destruct = 0x7f11029c;

  public static final int rc_ext_plugin_file = 0x7f11029d;

  public static final int rc_ext_plugin_image = 0x7f11029e;

  public static final int rc_ext_plugin_location = 0x7f11029f;

  public static final int rc_ext_plugin_location_message = 0x7f1102a0;

  public static final int rc_ext_plugin_location_sharing = 0x7f1102a1;

  public static final int rc_ext_voice_btn_press_to_speak = 0x7f1102a2;

  public static final int rc_file_default_saved_path = 0x7f1102a3;

  public static final int rc_file_not_exist = 0x7f1102a4;

  public static final int rc_forbidden_in_chatroom = 0x7f1102a5;

  public static final int rc_gathered_conversation_chatroom_title = 0x7f1102a6;

  public static final int rc_gathered_conversation_custom_title = 0x7f1102a7;

  public static final int rc_gathered_conversation_group_title = 0x7f1102a8;

  public static final int rc_gathered_conversation_private_title = 0x7f1102a9;

  public static final int rc_gathered_conversation_system_title = 0x7f1102aa;

  public static final int rc_gathered_conversation_unkown_title = 0x7f1102ab;

  /**
   * rc_heartbeat_acquire_time (0x2ac) and rc_heartbeat_timer (0x2ad) are 271 values above
   * push_heartbeat_timer (0x19e), even though the last two names share their ending. Sorting looks
   * at the whole name from the first character, so matching suffixes place nothing near each
   * other.
   */
  public static final int rc_heartbeat_acquire_time = 0x7f1102ac;

  public static final int rc_heartbeat_timer = 0x7f1102ad;

  public static final int rc_image_default_saved_path = 0x7f1102ae;

  public static final int rc_info_forbidden_to_talk = 0x7f1102af;

  public static final int rc_info_not_in_chatroom = 0x7f1102b0;

  public static final int rc_info_not_in_discussion = 0x7f1102b1;

  public static final int rc_info_not_in_group = 0x7f1102b2;

  public static final int rc_init_failed = 0x7f1102b3;

  /**
   * The sixteen rc_item_ fields take 0x2b4 to 0x2c3. rc_item_you (0x2be) comes before the five
   * rc_item_you_ fields that extend it. rc_item_remove (0x2bc) precedes
   * rc_item_remove_group_member (0x2bd) for the same reason.
   */
  public static final int rc_item_change_group_name = 0x7f1102b4;

  public static final int rc_item_created_group = 0x7f1102b5;

  public static final int rc_item_dismiss_groups = 0x7f1102b6;

  public static final int rc_item_divided_string = 0x7f1102b7;

  public static final int rc_item_group_notification_summary = 0x7f1102b8;

  public static final int rc_item_invitation = 0x7f1102b9;

  public static final int rc_item_join_group = 0x7f1102ba;

  public static final int rc_item_quit_groups = 0x7f1102bb;

  public static final int rc_item_remove = 0x7f1102bc;

  public static final int rc_item_remove_group_member = 0x7f1102bd;

  public static final int rc_item_you = 0x7f1102be;

  public static final int rc_item_you_change_group_name = 0x7f1102bf;

  public static final int rc_item_you_created_group = 0x7f1102c0;

  public static final int rc_item_you_invitation = 0x7f1102c1;

  public static final int rc_item_you_remove_group_member = 0x7f1102c2;

  public static final int rc_item_you_remove_self = 0x7f1102c3;

  public static final int rc_join_chatroom_failure = 0x7f1102c4;

  public static final int rc_join_group = 0x7f1102c5;

  public static final int rc_kicked_from_chatroom = 0x7f1102c6;

  public static final int rc_load_image_failed = 0x7f1102c7;

  public static final int rc_load_local_message = 0x7f1102c8;

  public static final int rc_loadmore_loading = 0x7f1102c9;

  /**
   * The twenty rc_location_ fields take 0x2ca to 0x2dd, offsets 714 to 733. They are separate from
   * rc_real_time_location_sharing (0x343) and rc_plugin_location_message (0x336), whose names
   * start differently even though they contain the same word.
   */
  public static final int rc_location_exit_location_sharing = 0x7f1102ca;

  public static final int rc_location_exit_sharing_confirm = 0x7f1102cb;

  public static final int rc_location_fail = 0x7f1102cc;

  public static final int rc_location_fetching = 0x7f1102cd;

  public static final int rc_location_other_is_sharing = 0x7f1102ce;

  public static final int rc_location_others_are_sharing = 0x7f1102cf;

  public static final int rc_location_others_sharing = 0x7f1102d0;

  public static final int rc_location_permission_failed = 0x7f1102d1;

  public static final int rc_location_real_time_exit_notification = 0x7f1102d2;

  public static final int rc_location_real_time_join_notification = 0x7f1102d3;

  public static final int rc_location_service_dialog_title = 0x7f1102d4;

  /**
   * rc_location_service_dialog_title (0x2d4) precedes the three rc_location_sevice_ fields (0x2d5
   * to 0x2d7). After "se" the names compare 'r' with 'v'. The names are used exactly as spelled,
   * so a lookup must match these letters.
   */
  public static final int rc_location_sevice_dialog_confirm = 0x7f1102d5;

  public static final int rc_location_sevice_dialog_messgae = 0x7f1102d6;

  public static final int rc_location_sevice_dialog_title = 0x7f1102d7;

  public static final int rc_location_sharing_ended = 0x7f1102d8;

  public static final int rc_location_sharing_exceed_max = 0x7f1102d9;

  public static final int rc_location_temp_failed = 0x7f1102da;

  public static final int rc_location_title = 0x7f1102db;

  public static final int rc_location_warning = 0x7f1102dc;

  public static final int rc_location_you_are_sharing = 0x7f1102dd;

  public static final int rc_media_message_default_save_path = 0x7f1102de;

  public static final int rc_media_upload_error = 0x7f1102df;

  public static final int rc_mention_messages = 0x7f1102e0;

  public static final int rc_mention_title_choose_members = 0x7f1102e1;

  /**
   * The fifteen rc_message_content_ fields fill 0x2e2 to 0x2f0. cp_match at 0x2e5 has no
   * counterpart among the rc_conversation_summary_content_ fields. Entries after it here sit one
   * place further from their start than the matching summary entries.
   */
  public static final int rc_message_content_burn = 0x7f1102e2;

  public static final int rc_message_content_card = 0x7f1102e3;

  public static final int rc_message_content_combine = 0x7f1102e4;

  public static final int rc_message_content_cp_match = 0x7f1102e5;

  public static final int rc_message_content_draft = 0x7f1102e6;

  public static final int rc_message_content_file = 0x7f1102e7;

  public static final int rc_message_content_image = 0x7f1102e8;

  public static final int rc_message_content_location = 0x7f1102e9;

  public static final int rc_message_content_mentioned = 0x7f1102ea;

  public static final int rc_message_content_rich_text = 0x7f1102eb;

  public static final int rc_message_content_rp = 0x7f1102ec;

  public static final int rc_message_content_sight = 0x7f1102ed;

  public static final int rc_message_content_sticker = 0x7f1102ee;

  public static final int rc_message_content_voice = 0x7f1102ef;

  public static final int rc_message_content_vst = 0x7f1102f0;

  public static final int rc_message_too_long = 0x7f1102f1;

  public static final int rc_message_unknown = 0x7f1102f2;

  public static final int rc_morning_format = 0x7f1102f3;

  public static final int rc_network_exception = 0x7f1102f4;

  public static final int rc_new_message_divider_content = 0x7f1102f5;

  public static final int rc_new_messages = 0x7f1102f6;

  public static final int rc_night_format = 0x7f1102f7;

  public static final int rc_noon_format = 0x7f1102f8;

  public static final int rc_not_prompt = 0x7f1102f9;

  public static final int rc_notice_network_unavailable = 0x7f1102fa;

  public static final int rc_notification_channel_name = 0x7f1102fb;

  public static final int rc_notification_error_ssl_cert_invalid = 0x7f1102fc;

  public static final int rc_notification_new_msg = 0x7f1102fd;

  public static final int rc_notification_new_plural_msg = 0x7f1102fe;

  public static final int rc_notification_ticker_text = 0x7f1102ff;

  public static final int rc_permission_background_location_grant_tip = 0x7f110300;

  public static final int rc_permission_camera = 0x7f110301;

  public static final int rc_permission_grant_needed = 0x7f110302;

  public static final int rc_permission_microphone = 0x7f110303;

  public static final int rc_permission_microphone_and_camera = 0x7f110304;

  public static final int rc_permission_request_failed = 0x7f110305;

  public static final int rc_picsel_selected_max_time_span_with_param = 0x7f110306;

  public static final int rc_picsel_video_corrupted = 0x7f110307;

  /**
   * The rc_picture_ names run from here to rc_picture_warning at 0x335, which is 46 fields at
   * offsets 776 to 821. rc_picture_camera_roll (0x30b) is followed by rc_picture_camera_roll_num
   * (0x30c), and rc_picture_done (0x311) by rc_picture_done_front_num (0x312), since each shorter
   * name is a prefix of the next.
   */
  public static final int rc_picture_audio = 0x7f110308;

  public static final int rc_picture_audio_error = 0x7f110309;

  public static final int rc_picture_camera = 0x7f11030a;

  public static final int rc_picture_camera_roll = 0x7f11030b;

  public static final int rc_picture_camera_roll_num = 0x7f11030c;

  public static final int rc_picture_cancel = 0x7f11030d;

  public static final int rc_picture_completed = 0x7f11030e;

  public static final int rc_picture_confirm = 0x7f11030f;

  public static final int rc_picture_data_exception = 0x7f110310;

  public static final int rc_picture_done = 0x7f110311;

  public static final int rc_picture_done_front_num = 0x7f110312;

  public static final int rc_picture_empty = 0x7f110313;

  public static final int rc_picture_empty_title = 0x7f110314;

  public static final int rc_picture_error = 0x7f110315;

  public static final int rc_picture_gif_tag = 0x7f110316;

  public static final int rc_picture_jurisdiction = 0x7f110317;

  public static final int rc_picture_long_chart = 0x7f110318;

  public static final int rc_picture_message_max_num_fir = 0x7f110319;

  public static final int rc_picture_message_max_num_sec = 0x7f11031a;

  public static final int rc_picture_min_img_num = 0x7f11031b;

  public static final int rc_picture_min_video_num = 0x7f11031c;

  public static final int rc_picture_not_crop_data = 0x7f11031d;

  public static final int rc_picture_original_image = 0x7f11031e;

  public static final int rc_picture_original_image_size = 0x7f11031f;

  public static final int rc_picture_pause_audio = 0x7f110320;

  public static final int rc_picture_photograph = 0x7f110321;

  public static final int rc_picture_play_audio = 0x7f110322;

  public static final int rc_picture_please = 0x7f110323;

  public static final int rc_picture_please_select = 0x7f110324;

  public static final int rc_picture_preview = 0x7f110325;

  public static final int rc_picture_preview_image_num = 0x7f110326;

  public static final int rc_picture_prompt = 0x7f110327;

  public static final int rc_picture_prompt_content = 0x7f110328;

  public static final int rc_picture_quit_audio = 0x7f110329;

  public static final int rc_picture_record_video = 0x7f11032a;

  public static final int rc_picture_rule = 0x7f11032b;

  public static final int rc_picture_save_error = 0x7f11032c;

  public static final int rc_picture_save_success = 0x7f11032d;

  public static final int rc_picture_select = 0x7f11032e;

  public static final int rc_picture_send = 0x7f11032f;

  public static final int rc_picture_send_num = 0x7f110330;

  public static final int rc_picture_stop_audio = 0x7f110331;

  public static final int rc_picture_take_picture = 0x7f110332;

  public static final int rc_picture_video_error = 0x7f110333;

  public static final int rc_picture_video_toast = 0x7f110334;

  public static final int rc_picture_warning = 0x7f110335;

  public static final int rc_plugin_location_message = 0x7f110336;

  public static final int rc_plugin_location_sharing = 0x7f110337;

  public static final int rc_pub_service_info_account = 0x7f110338;

  public static final int rc_pub_service_info_description = 0x7f110339;

  public static final int rc_pub_service_info_enter = 0x7f11033a;

  public static final int rc_pub_service_info_follow = 0x7f11033b;

  public static final int rc_pub_service_info_unfollow = 0x7f11033c;

  public static final int rc_pub_service_notification = 0x7f11033d;

  public static final int rc_quit_custom_service = 0x7f11033e;

  public static final int rc_read_all = 0x7f11033f;

  public static final int rc_read_receipt = 0x7f110340;

  public static final int rc_read_receipt_status = 0x7f110341;

  public static final int rc_real_time_join_notification = 0x7f110342;

  public static final int rc_real_time_location_sharing = 0x7f110343;

  public static final int rc_real_time_location_start = 0x7f110344;

  public static final int rc_recall_failed = 0x7f110345;

  public static final int rc_recall_failed_for_network_unavailable = 0x7f110346;

  public static final int rc_recall_overtime = 0x7f110347;

  public static final int rc_recall_success = 0x7f110348;

  public static final int rc_recalled_a_message = 0x7f110349;

  public static final int rc_recalled_message = 0x7f11034a;

  public static final int rc_receive_location_share_msg = 0x7f11034b;

  public static final int rc_receive_new_message = 0x7f11034c;

  public static final int rc_reference = 0x7f11034d;

  public static final int rc_reference_file = 0x7f11034e;

  public static final int rc_reference_link = 0x7f11034f;

  public static final int rc_rejected_by_blacklist_prompt = 0x7f110350;

  public static final int rc_save_picture = 0x7f110351;

  public static final int rc_save_picture_at = 0x7f110352;

  public static final int rc_search = 0x7f110353;

  public static final int rc_search_file_prefix = 0x7f110354;

  public static final int rc_search_no_result = 0x7f110355;

  public static final int rc_send = 0x7f110356;

  public static final int rc_src_file_not_found = 0x7f110357;

  public static final int rc_unknow = 0x7f110358;

  public static final int rc_unread_message = 0x7f110359;

  public static final int rc_user_recalled_message = 0x7f11035a;

  public static final int rc_video_default_saved_path = 0x7f11035b;

  /**
   * The seven rc_voice_ fields take 0x35c to 0x362. rc_voip_occupying follows at 0x363 because
   * "voic" sorts before "voip" on 'c' < 'p'.
   */
  public static final int rc_voice_cancel = 0x7f11035c;

  public static final int rc_voice_failure = 0x7f11035d;

  public static final int rc_voice_press_to_input = 0x7f11035e;

  public static final int rc_voice_rec = 0x7f11035f;

  public static final int rc_voice_release_to_send = 0x7f110360;

  public static final int rc_voice_short = 0x7f110361;

  public static final int rc_voice_too_long = 0x7f110362;

  public static final int rc_voip_occupying = 0x7f110363;

  public static final int rc_yesterday_format = 0x7f110364;

  public static final int rc_you_recalled_a_message = 0x7f110365;

  /**
   * This is the last rc_ field, at 0x366, offset 870. rc_you_recalled_a_message (0x365) sorts
   * before it because "a" precedes "e" after "recalled_".
   */
  public static final int rc_you_recalled_edit = 0x7f110366;

  /**
   * This field opens a run of 67 fields, 0x367 to 0x3a9, under many short prefixes. The run ends
   * where ysf_ begins. These prefixes are small enough that most hold one to nine fields.
   */
  public static final int rebate_content = 0x7f110367;

  public static final int recharge_hint = 0x7f110368;

  public static final int recharge_milk = 0x7f110369;

  /**
   * The nine room_ fields take 0x36a to 0x372. Seven of them are room_password_ fields (0x36b to
   * 0x371), ordered id, name, not_set, open, password, set and title. room_game_more comes first
   * because 'g' precedes 'p'.
   */
  public static final int room_game_more = 0x7f11036a;

  public static final int room_password_id = 0x7f11036b;

  public static final int room_password_name = 0x7f11036c;

  public static final int room_password_not_set = 0x7f11036d;

  public static final int room_password_open = 0x7f11036e;

  public static final int room_password_password = 0x7f11036f;

  public static final int room_password_set = 0x7f110370;

  public static final int room_password_title = 0x7f110371;

  public static final int room_test_string = 0x7f110372;

  public static final int search_menu_title = 0x7f110373;

  public static final int selected = 0x7f110374;

  /**
   * The sj_pyq_1521_ names run from here to _28 at 0x38a, which is 22 fields at offsets 885 to
   * 906. The suffixes 07, 08, 10, 17, 19 and 24 do not appear, yet the values have no gaps. A
   * suffix cannot be worked out from a value, nor a value from a suffix.
   */
  public static final int sj_pyq_1521_01 = 0x7f110375;

  public static final int sj_pyq_1521_02 = 0x7f110376;

  public static final int sj_pyq_1521_03 = 0x7f110377;

  public static final int sj_pyq_1521_04 = 0x7f110378;

  public static final int sj_pyq_1521_05 = 0x7f110379;

  public static final int sj_pyq_1521_06 = 0x7f11037a;

  /**
   * sj_pyq_1521_09 is 0x37b, exactly one above sj_pyq_1521_06 at 0x37a, even though the suffixes
   * differ by three. From here on, each value is below what 0x374 + suffix would give. For
   * example, _28 is 0x38a, while 0x374 + 28 would be 0x390.
   */
  public static final int sj_pyq_1521_09 = 0x7f11037b;

  public static final int sj_pyq_1521_11 = 0x7f11037c;

  public static final int sj_pyq_1521_12 = 0x7f11037d;

  public static final int sj_pyq_1521_13 = 0x7f11037e;

  public static final int sj_pyq_1521_14 = 0x7f11037f;

  public static final int sj_pyq_1521_15 = 0x7f110380;

  public static final int sj_pyq_1521_16 = 0x7f110381;

  public static final int sj_pyq_1521_18 = 0x7f110382;

  public static final int sj_pyq_1521_20 = 0x7f110383;

  public static final int sj_pyq_1521_21 = 0x7f110384;

  public static final int sj_pyq_1521_22 = 0x7f110385;

  public static final int sj_pyq_1521_23 = 0x7f110386;

  public static final int sj_pyq_1521_25 = 0x7f110387;

  public static final int sj_pyq_1521_26 = 0x7f110388;

  public static final int sj_pyq_1521_27 = 0x7f110389;

  public static final int sj_pyq_1521_28 = 0x7f11038a;

  /**
   * srl_component_falsify (0x38b) and srl_content_empty (0x38c) sort on "comp" against "cont",
   * where 'm' < 'n'. status_bar_notification_info_overflow follows at 0x38d because "sr" sorts
   * before "st".
   */
  public static final int srl_component_falsify = 0x7f11038b;

  public static final int srl_content_empty = 0x7f11038c;

  public static final int status_bar_notification_info_overflow = 0x7f11038d;

  /**
   * The seven str_ fields (0x38e to 0x394) all come before the five string_ fields (0x395 to
   * 0x399). After "str" the names compare '_' (0x5f) with 'i' (0x69).
   */
  public static final int str_goodnum_not_for_sale = 0x7f11038e;

  public static final int str_goodnum_sold = 0x7f11038f;

  public static final int str_goodnum_time_1 = 0x7f110390;

  public static final int str_goodnum_time_2 = 0x7f110391;

  public static final int str_message_moment_share = 0x7f110392;

  public static final int str_message_report = 0x7f110393;

  public static final int str_moment_like_you = 0x7f110394;

  public static final int string_permission_agree = 0x7f110395;

  public static final int string_permission_setting = 0x7f110396;

  public static final int string_select_image_text = 0x7f110397;

  public static final int string_shop_album_text = 0x7f110398;

  public static final int string_shop_take_text = 0x7f110399;

  /**
   * system_default_channel is 0x39a and tab is 0x39b. The short name tab sorts after system
   * because 's' < 't', not because of its length. template_percent (0x39c) follows because "ta"
   * sorts before "te".
   */
  public static final int system_default_channel = 0x7f11039a;

  public static final int tab = 0x7f11039b;

  public static final int template_percent = 0x7f11039c;

  public static final int text_typeface_bold = 0x7f11039d;

  public static final int title_bind_mobile = 0x7f11039e;

  public static final int title_room_name = 0x7f11039f;

  public static final int user_recall_count = 0x7f1103a0;

  public static final int wealth_content = 0x7f1103a1;

  public static final int withdrawal_hint_text = 0x7f1103a2;

  public static final int withdrawal_hint_text2 = 0x7f1103a3;

  /**
   * The six xpopup_ fields take 0x3a4 to 0x3a9. xpopup_save (0x3a7) is followed by
   * xpopup_saved_fail (0x3a8) and xpopup_saved_to_gallery (0x3a9), since save is a prefix of
   * saved.
   */
  public static final int xpopup_cancel = 0x7f1103a4;

  public static final int xpopup_image_not_exist = 0x7f1103a5;

  public static final int xpopup_ok = 0x7f1103a6;

  public static final int xpopup_save = 0x7f1103a7;

  public static final int xpopup_saved_fail = 0x7f1103a8;

  public static final int xpopup_saved_to_gallery = 0x7f1103a9;

  /**
   * The ysf_ names run from here to the last field, which is offsets 938 to 1400, or 463 fields.
   * They start at 2,131,821,482 in decimal. This is the largest prefix group, about a third of the
   * class, and it ends the list.
   */
  public static final int ysf_abandon_edit = 0x7f1103aa;

  public static final int ysf_activity_file_download = 0x7f1103ab;

  public static final int ysf_activity_leave_message_detail = 0x7f1103ac;

  public static final int ysf_afternoon_str = 0x7f1103ad;

  public static final int ysf_again_evaluation = 0x7f1103ae;

  public static final int ysf_again_select = 0x7f1103af;

  public static final int ysf_album_activity_label = 0x7f1103b0;

  public static final int ysf_album_name_all = 0x7f1103b1;

  public static final int ysf_already_cancel = 0x7f1103b2;

  public static final int ysf_already_evaluation = 0x7f1103b3;

  public static final int ysf_already_evaluation_str = 0x7f1103b4;

  public static final int ysf_already_input_info = 0x7f1103b5;

  public static final int ysf_already_quit_advisory = 0x7f1103b6;

  public static final int ysf_already_quit_session = 0x7f1103b7;

  public static final int ysf_already_reminders = 0x7f1103b8;

  public static final int ysf_annex_str = 0x7f1103b9;

  public static final int ysf_app_name = 0x7f1103ba;

  public static final int ysf_append_file = 0x7f1103bb;

  public static final int ysf_append_file_info = 0x7f1103bc;

  /**
   * The seventeen ysf_audio_ fields take 0x3bd to 0x3cd. The five audio_record_ fields sit in the
   * middle at 0x3c2 to 0x3c6 because "rec" falls between "play" and "switch". The translate fields
   * come last on 't'.
   */
  public static final int ysf_audio_current_mode_is_earphone = 0x7f1103bd;

  public static final int ysf_audio_current_mode_is_speaker = 0x7f1103be;

  public static final int ysf_audio_is_playing_by_earphone = 0x7f1103bf;

  public static final int ysf_audio_play_by_earphone = 0x7f1103c0;

  public static final int ysf_audio_play_by_speaker = 0x7f1103c1;

  public static final int ysf_audio_record_alert = 0x7f1103c2;

  public static final int ysf_audio_record_cancel_tip = 0x7f1103c3;

  public static final int ysf_audio_record_move_up_to_cancel = 0x7f1103c4;

  public static final int ysf_audio_record_sdcard_not_exist_error = 0x7f1103c5;

  public static final int ysf_audio_record_time_is_up_tips = 0x7f1103c6;

  public static final int ysf_audio_record_touch_to_record = 0x7f1103c7;

  public static final int ysf_audio_record_up_to_complete = 0x7f1103c8;

  public static final int ysf_audio_switch_to_speaker = 0x7f1103c9;

  public static final int ysf_audio_translate = 0x7f1103ca;

  public static final int ysf_audio_translate_failed = 0x7f1103cb;

  public static final int ysf_audio_translate_to_text_failed = 0x7f1103cc;

  public static final int ysf_audio_under_translating = 0x7f1103cd;

  public static final int ysf_back_close_session = 0x7f1103ce;

  public static final int ysf_back_evaluation_and_close = 0x7f1103cf;

  public static final int ysf_back_leave = 0x7f1103d0;

  public static final int ysf_before_yesterday_str = 0x7f1103d1;

  /**
   * The nine ysf_bot_ fields (0x3d2 to 0x3da) are directly followed by the eight ysf_button_
   * fields (0x3db to 0x3e2). "bot" sorts before "but" on 'o' < 'u'.
   */
  public static final int ysf_bot_form_can_not_empty = 0x7f1103d2;

  public static final int ysf_bot_form_disabled = 0x7f1103d3;

  public static final int ysf_bot_form_input = 0x7f1103d4;

  public static final int ysf_bot_form_upload_image = 0x7f1103d5;

  public static final int ysf_bot_form_upload_image_failed = 0x7f1103d6;

  public static final int ysf_bot_form_uploading_image = 0x7f1103d7;

  public static final int ysf_bot_load_more_disabled = 0x7f1103d8;

  public static final int ysf_bot_order_list_title = 0x7f1103d9;

  public static final int ysf_bot_send_product_fail = 0x7f1103da;

  public static final int ysf_button_apply = 0x7f1103db;

  public static final int ysf_button_apply_default = 0x7f1103dc;

  public static final int ysf_button_back = 0x7f1103dd;

  public static final int ysf_button_ok = 0x7f1103de;

  public static final int ysf_button_original = 0x7f1103df;

  public static final int ysf_button_preview = 0x7f1103e0;

  public static final int ysf_button_sure = 0x7f1103e1;

  public static final int ysf_button_sure_default = 0x7f1103e2;

  public static final int ysf_call_str = 0x7f1103e3;

  public static final int ysf_cancel = 0x7f1103e4;

  public static final int ysf_cancel_give_up = 0x7f1103e5;

  public static final int ysf_cancel_in_queue = 0x7f1103e6;

  /**
   * ysf_capture_video_size_in_kb is 0x3e7 and ysf_capture_video_size_in_mb is 0x3e8. They differ
   * by one simply because 'k' < 'm'.
   */
  public static final int ysf_capture_video_size_in_kb = 0x7f1103e7;

  public static final int ysf_capture_video_size_in_mb = 0x7f1103e8;

  public static final int ysf_change = 0x7f1103e9;

  public static final int ysf_change_batch = 0x7f1103ea;

  public static final int ysf_choose_video = 0x7f1103eb;

  public static final int ysf_close = 0x7f1103ec;

  public static final int ysf_close_session_fail = 0x7f1103ed;

  public static final int ysf_confirm_send = 0x7f1103ee;

  public static final int ysf_confirm_send_file = 0x7f1103ef;

  public static final int ysf_connect_unable_message = 0x7f1103f0;

  public static final int ysf_connect_vedio_device_fail = 0x7f1103f1;

  public static final int ysf_contact_merchant_service = 0x7f1103f2;

  public static final int ysf_copy_file_exception = 0x7f1103f3;

  public static final int ysf_copy_has_blank = 0x7f1103f4;

  public static final int ysf_copy_phone_error_str = 0x7f1103f5;

  public static final int ysf_copy_phone_str = 0x7f1103f6;

  public static final int ysf_copy_phone_success_str = 0x7f1103f7;

  public static final int ysf_copy_select_text = 0x7f1103f8;

  public static final int ysf_corp_emoji_list_empty = 0x7f1103f9;

  public static final int ysf_create_text_message_fail = 0x7f1103fa;

  public static final int ysf_creation_time = 0x7f1103fb;

  public static final int ysf_current_state_cannot_get_worksheet_list = 0x7f1103fc;

  public static final int ysf_custom_evaluation_page = 0x7f1103fd;

  public static final int ysf_custom_field = 0x7f1103fe;

  public static final int ysf_data_empty = 0x7f1103ff;

  public static final int ysf_data_error = 0x7f110400;

  public static final int ysf_data_timeout = 0x7f110401;

  public static final int ysf_delete_has_blank = 0x7f110402;

  public static final int ysf_dialog_close_form = 0x7f110403;

  public static final int ysf_dialog_close_session = 0x7f110404;

  public static final int ysf_dialog_message_queue = 0x7f110405;

  public static final int ysf_dialog_quit_queue = 0x7f110406;

  public static final int ysf_done = 0x7f110407;

  public static final int ysf_download_for_other_app = 0x7f110408;

  public static final int ysf_download_progress_description = 0x7f110409;

  public static final int ysf_download_tips_message = 0x7f11040a;

  public static final int ysf_download_tips_sure = 0x7f11040b;

  public static final int ysf_download_tips_title = 0x7f11040c;

  public static final int ysf_download_video = 0x7f11040d;

  public static final int ysf_download_video_fail = 0x7f11040e;

  public static final int ysf_downloaded = 0x7f11040f;

  public static final int ysf_early_morning_str = 0x7f110410;

  public static final int ysf_empty_text = 0x7f110411;

  public static final int ysf_enter_store = 0x7f110412;

  public static final int ysf_entry_request_staff = 0x7f110413;

  public static final int ysf_error_file_type = 0x7f110414;

  public static final int ysf_error_gif = 0x7f110415;

  public static final int ysf_error_no_video_activity = 0x7f110416;

  public static final int ysf_error_over_count = 0x7f110417;

  public static final int ysf_error_over_count_default = 0x7f110418;

  public static final int ysf_error_over_original_count = 0x7f110419;

  public static final int ysf_error_over_original_size = 0x7f11041a;

  public static final int ysf_error_over_quality = 0x7f11041b;

  public static final int ysf_error_type_conflict = 0x7f11041c;

  public static final int ysf_error_under_quality = 0x7f11041d;

  /**
   * ysf_evaluation and the 31 names that extend it take 0x41e to 0x43d, offsets 1054 to 1085.
   * ysf_evaluation_time_out (0x43a) precedes ysf_evaluation_timeout (0x43b) because, after "time",
   * '_' (0x5f) sorts before 'o' (0x6f).
   */
  public static final int ysf_evaluation = 0x7f11041e;

  public static final int ysf_evaluation_btn_submit = 0x7f11041f;

  public static final int ysf_evaluation_btn_submitting = 0x7f110420;

  public static final int ysf_evaluation_bubble_btn_submit = 0x7f110421;

  public static final int ysf_evaluation_bubble_remark_tips = 0x7f110422;

  public static final int ysf_evaluation_common = 0x7f110423;

  public static final int ysf_evaluation_complete = 0x7f110424;

  public static final int ysf_evaluation_dialog_et_hint_remark = 0x7f110425;

  public static final int ysf_evaluation_dialog_message = 0x7f110426;

  public static final int ysf_evaluation_dialog_message_multi = 0x7f110427;

  public static final int ysf_evaluation_dissatisfied = 0x7f110428;

  public static final int ysf_evaluation_empty_label = 0x7f110429;

  public static final int ysf_evaluation_empty_remark = 0x7f11042a;

  public static final int ysf_evaluation_error = 0x7f11042b;

  public static final int ysf_evaluation_limit = 0x7f11042c;

  public static final int ysf_evaluation_message_item_btn = 0x7f11042d;

  public static final int ysf_evaluation_message_item_text = 0x7f11042e;

  public static final int ysf_evaluation_modify = 0x7f11042f;

  public static final int ysf_evaluation_msg_result_tip = 0x7f110430;

  public static final int ysf_evaluation_much_dissatisfied = 0x7f110431;

  public static final int ysf_evaluation_much_satisfied = 0x7f110432;

  public static final int ysf_evaluation_remark_done = 0x7f110433;

  public static final int ysf_evaluation_resolve_status_label = 0x7f110434;

  public static final int ysf_evaluation_resolved = 0x7f110435;

  public static final int ysf_evaluation_result_default_prefix = 0x7f110436;

  public static final int ysf_evaluation_result_suffix = 0x7f110437;

  public static final int ysf_evaluation_satisfied = 0x7f110438;

  public static final int ysf_evaluation_success = 0x7f110439;

  public static final int ysf_evaluation_time_out = 0x7f11043a;

  public static final int ysf_evaluation_timeout = 0x7f11043b;

  public static final int ysf_evaluation_tips = 0x7f11043c;

  public static final int ysf_evaluation_unresolve = 0x7f11043d;

  public static final int ysf_exceed_limit_str = 0x7f11043e;

  /**
   * The twelve ysf_file_ fields with an uppercase letter after the prefix fill 0x43f to 0x44a.
   * They all sort ahead of the fourteen lowercase ysf_file_ fields, because uppercase letters have
   * codes 0x41 to 0x5a and lowercase letters 0x61 to 0x7a.
   */
  public static final int ysf_file_Cancel = 0x7f11043f;

  public static final int ysf_file_ChooseTip = 0x7f110440;

  public static final int ysf_file_Detail = 0x7f110441;

  public static final int ysf_file_FileSize = 0x7f110442;

  public static final int ysf_file_LItem = 0x7f110443;

  public static final int ysf_file_NotFoundBooks = 0x7f110444;

  public static final int ysf_file_NotFoundPath = 0x7f110445;

  public static final int ysf_file_OK = 0x7f110446;

  public static final int ysf_file_OutSize = 0x7f110447;

  public static final int ysf_file_SelectAll = 0x7f110448;

  public static final int ysf_file_Selected = 0x7f110449;

  public static final int ysf_file_UpOneLevel = 0x7f11044a;

  /**
   * ysf_file_download is 0x44b, directly after ysf_file_UpOneLevel at 0x44a, even though 'd' would
   * come before 'U' in case-blind order. The lowercase ysf_file_ fields then run on to
   * ysf_file_unsupport_tips at 0x458.
   */
  public static final int ysf_file_download = 0x7f11044b;

  public static final int ysf_file_download_fail = 0x7f11044c;

  public static final int ysf_file_download_file_size = 0x7f11044d;

  public static final int ysf_file_download_progress = 0x7f11044e;

  public static final int ysf_file_invalid = 0x7f11044f;

  public static final int ysf_file_limit_str = 0x7f110450;

  public static final int ysf_file_open = 0x7f110451;

  public static final int ysf_file_open_fail = 0x7f110452;

  public static final int ysf_file_open_tips = 0x7f110453;

  public static final int ysf_file_out_limit = 0x7f110454;

  public static final int ysf_file_out_of_date = 0x7f110455;

  public static final int ysf_file_pick_param_error = 0x7f110456;

  public static final int ysf_file_str = 0x7f110457;

  public static final int ysf_file_unsupport_tips = 0x7f110458;

  public static final int ysf_first_download_video = 0x7f110459;

  public static final int ysf_follow_append_file_info = 0x7f11045a;

  public static final int ysf_form_is_expired = 0x7f11045b;

  /**
   * The ysf_ weekday names are spread across the group: friday is 0x45c, monday 0x4a6, saturday
   * 0x523, sunday 0x54b, thursday 0x54e, tuesday 0x551 and wednesday 0x564. The seven span 264
   * positions, so they share no range test, unlike the rc_date_ weekdays.
   */
  public static final int ysf_friday_str = 0x7f11045c;

  public static final int ysf_from_to_platform = 0x7f11045d;

  public static final int ysf_get_work_sheet_fail_data = 0x7f11045e;

  public static final int ysf_get_worksheet_info_fail = 0x7f11045f;

  public static final int ysf_get_worksheet_list_fail = 0x7f110460;

  public static final int ysf_go_call_error = 0x7f110461;

  public static final int ysf_group_status_toast = 0x7f110462;

  public static final int ysf_guess_want_ask = 0x7f110463;

  public static final int ysf_i_want_to_remind = 0x7f110464;

  /**
   * ysf_im_choose_video (0x465) and ysf_im_choose_video_file_size_too_large (0x466) come before
   * ysf_image_download_failed (0x467). After "im" the names compare '_' (0x5f) with 'a' (0x61),
   * and the underscore has the lower code.
   */
  public static final int ysf_im_choose_video = 0x7f110465;

  public static final int ysf_im_choose_video_file_size_too_large = 0x7f110466;

  public static final int ysf_image_download_failed = 0x7f110467;

  public static final int ysf_image_out_of_memory = 0x7f110468;

  public static final int ysf_image_retake = 0x7f110469;

  public static final int ysf_image_show_error = 0x7f11046a;

  public static final int ysf_immediately_evaluation = 0x7f11046b;

  public static final int ysf_in_download_str = 0x7f11046c;

  public static final int ysf_info_already_submit = 0x7f11046d;

  public static final int ysf_input_info_str = 0x7f11046e;

  public static final int ysf_input_panel_photo = 0x7f11046f;

  public static final int ysf_input_panel_select_video = 0x7f110470;

  public static final int ysf_input_panel_take = 0x7f110471;

  public static final int ysf_input_panel_take_video = 0x7f110472;

  public static final int ysf_input_question_label = 0x7f110473;

  public static final int ysf_input_work_sheet = 0x7f110474;

  public static final int ysf_inputing_title = 0x7f110475;

  public static final int ysf_is_send_video = 0x7f110476;

  public static final int ysf_know_str = 0x7f110477;

  public static final int ysf_last_message_history = 0x7f110478;

  /**
   * The nineteen ysf_leave_ fields take 0x479 to 0x48b. ysf_leave_message (0x47c) is directly
   * followed by ysf_leave_message_out_time and ysf_leave_message_require_label. The ysf_leave_msg_
   * fields come after them because "mes" sorts before "msg".
   */
  public static final int ysf_leave_activity_label = 0x7f110479;

  public static final int ysf_leave_custom_field_commit_success = 0x7f11047a;

  public static final int ysf_leave_menu_activity_label = 0x7f11047b;

  public static final int ysf_leave_message = 0x7f11047c;

  public static final int ysf_leave_message_out_time = 0x7f11047d;

  public static final int ysf_leave_message_require_label = 0x7f11047e;

  public static final int ysf_leave_msg_annex_toast = 0x7f11047f;

  public static final int ysf_leave_msg_custom_field_abort_commit_confirm = 0x7f110480;

  public static final int ysf_leave_msg_delete_prompt = 0x7f110481;

  public static final int ysf_leave_msg_empty = 0x7f110482;

  public static final int ysf_leave_msg_input_hint = 0x7f110483;

  public static final int ysf_leave_msg_menu_item_all = 0x7f110484;

  public static final int ysf_leave_msg_menu_required_tips = 0x7f110485;

  public static final int ysf_leave_msg_my_leave_msg = 0x7f110486;

  public static final int ysf_leave_msg_null_tip = 0x7f110487;

  public static final int ysf_leave_msg_process_hint = 0x7f110488;

  public static final int ysf_leave_msg_success_str = 0x7f110489;

  public static final int ysf_leave_msg_sure = 0x7f11048a;

  public static final int ysf_leave_msg_title = 0x7f11048b;

  public static final int ysf_line_up_for_me = 0x7f11048c;

  public static final int ysf_loading = 0x7f11048d;

  public static final int ysf_loading_str = 0x7f11048e;

  public static final int ysf_logging_im = 0x7f11048f;

  public static final int ysf_login_nim_sdk = 0x7f110490;

  public static final int ysf_look_video = 0x7f110491;

  public static final int ysf_look_video_fail = 0x7f110492;

  public static final int ysf_look_video_fail_try_again = 0x7f110493;

  public static final int ysf_matiss_activity_label = 0x7f110494;

  public static final int ysf_media_exception = 0x7f110495;

  public static final int ysf_menu_close_session = 0x7f110496;

  public static final int ysf_menu_request_staff = 0x7f110497;

  public static final int ysf_menu_request_vip_staff = 0x7f110498;

  public static final int ysf_menu_shop_name = 0x7f110499;

  public static final int ysf_message_expired_and_input_message_use_service = 0x7f11049a;

  public static final int ysf_message_new_message_tips = 0x7f11049b;

  public static final int ysf_message_read = 0x7f11049c;

  public static final int ysf_message_recall = 0x7f11049d;

  public static final int ysf_message_recalled = 0x7f11049e;

  public static final int ysf_message_reedit = 0x7f11049f;

  public static final int ysf_message_reference = 0x7f1104a0;

  public static final int ysf_message_robot_evaluation_guide = 0x7f1104a1;

  public static final int ysf_message_robot_evaluation_hint = 0x7f1104a2;

  public static final int ysf_message_text_trash_word = 0x7f1104a3;

  public static final int ysf_message_text_yidun_tips = 0x7f1104a4;

  public static final int ysf_message_unread = 0x7f1104a5;

  public static final int ysf_monday_str = 0x7f1104a6;

  public static final int ysf_morning_str = 0x7f1104a7;

  public static final int ysf_msg_file_downloaded = 0x7f1104a8;

  public static final int ysf_msg_file_expired = 0x7f1104a9;

  public static final int ysf_msg_file_not_downloaded = 0x7f1104aa;

  /**
   * The seventeen ysf_msg_notify_ fields fill 0x4ab to 0x4bb, offsets 1195 to 1211. They sit after
   * ysf_msg_file_ and before ysf_msg_quit_, on "f" < "n" < "q".
   */
  public static final int ysf_msg_notify_audio = 0x7f1104ab;

  public static final int ysf_msg_notify_card = 0x7f1104ac;

  public static final int ysf_msg_notify_custom_default = 0x7f1104ad;

  public static final int ysf_msg_notify_custom_send = 0x7f1104ae;

  public static final int ysf_msg_notify_default_title = 0x7f1104af;

  public static final int ysf_msg_notify_file = 0x7f1104b0;

  public static final int ysf_msg_notify_hide = 0x7f1104b1;

  public static final int ysf_msg_notify_image = 0x7f1104b2;

  public static final int ysf_msg_notify_label = 0x7f1104b3;

  public static final int ysf_msg_notify_leave = 0x7f1104b4;

  public static final int ysf_msg_notify_location = 0x7f1104b5;

  public static final int ysf_msg_notify_multi_person = 0x7f1104b6;

  public static final int ysf_msg_notify_notification = 0x7f1104b7;

  public static final int ysf_msg_notify_order = 0x7f1104b8;

  public static final int ysf_msg_notify_ticker_text = 0x7f1104b9;

  public static final int ysf_msg_notify_tip = 0x7f1104ba;

  public static final int ysf_msg_notify_video = 0x7f1104bb;

  public static final int ysf_msg_quit_queue_failed = 0x7f1104bc;

  public static final int ysf_msg_quit_session_failed = 0x7f1104bd;

  public static final int ysf_msg_quit_session_tips = 0x7f1104be;

  public static final int ysf_mute_label = 0x7f1104bf;

  public static final int ysf_my_worksheet_submit_success = 0x7f1104c0;

  public static final int ysf_need_append_file_info = 0x7f1104c1;

  public static final int ysf_network_broken = 0x7f1104c2;

  public static final int ysf_network_cannot_use = 0x7f1104c3;

  public static final int ysf_network_error = 0x7f1104c4;

  public static final int ysf_network_unable = 0x7f1104c5;

  public static final int ysf_new_message = 0x7f1104c6;

  public static final int ysf_next_consultation = 0x7f1104c7;

  public static final int ysf_night_str = 0x7f1104c8;

  /**
   * ysf_no at 0x4c9 is followed by twelve ysf_no_ fields up to ysf_no_submit_record at 0x4d5,
   * thirteen values in all. Because the bare ysf_no is a prefix of the others, it gets the lowest
   * value in the run.
   */
  public static final int ysf_no = 0x7f1104c9;

  public static final int ysf_no_permission_audio_error = 0x7f1104ca;

  public static final int ysf_no_permission_camera = 0x7f1104cb;

  public static final int ysf_no_permission_file = 0x7f1104cc;

  public static final int ysf_no_permission_photo = 0x7f1104cd;

  public static final int ysf_no_permission_save_image = 0x7f1104ce;

  public static final int ysf_no_permission_save_video = 0x7f1104cf;

  public static final int ysf_no_permission_send_audio = 0x7f1104d0;

  public static final int ysf_no_permission_video = 0x7f1104d1;

  public static final int ysf_no_post_notifications = 0x7f1104d2;

  public static final int ysf_no_staff = 0x7f1104d3;

  public static final int ysf_no_staff_disabled = 0x7f1104d4;

  public static final int ysf_no_submit_record = 0x7f1104d5;

  public static final int ysf_ok = 0x7f1104d6;

  public static final int ysf_ok_check = 0x7f1104d7;

  public static final int ysf_order_id = 0x7f1104d8;

  public static final int ysf_order_time = 0x7f1104d9;

  /**
   * The twelve ysf_permission_ fields take 0x4da to 0x4e5. The eight request_ fields among them
   * are ordered by the next word: camera, microphone, notifications and then storage.
   */
  public static final int ysf_permission_partial_add = 0x7f1104da;

  public static final int ysf_permission_partial_authorization = 0x7f1104db;

  public static final int ysf_permission_request_camera_message = 0x7f1104dc;

  public static final int ysf_permission_request_camera_message_video = 0x7f1104dd;

  public static final int ysf_permission_request_camera_title = 0x7f1104de;

  public static final int ysf_permission_request_microphone_message = 0x7f1104df;

  public static final int ysf_permission_request_microphone_message_video = 0x7f1104e0;

  public static final int ysf_permission_request_microphone_title = 0x7f1104e1;

  public static final int ysf_permission_request_notifications_message = 0x7f1104e2;

  public static final int ysf_permission_request_notifications_title = 0x7f1104e3;

  public static final int ysf_permission_request_storage_message = 0x7f1104e4;

  public static final int ysf_permission_request_storage_title = 0x7f1104e5;

  public static final int ysf_phone_number_less = 0x7f1104e6;

  public static final int ysf_photo_grid_capture = 0x7f1104e7;

  public static final int ysf_pick_file_activity_label = 0x7f1104e8;

  public static final int ysf_pick_video_record = 0x7f1104e9;

  /**
   * The thirteen ysf_picker_ fields fill 0x4ea to 0x4f6. Twelve are picker_image_ fields, and
   * picker_video_from_photo_album closes the run at 0x4f6 because 'v' follows 'i'.
   */
  public static final int ysf_picker_image_album_empty = 0x7f1104ea;

  public static final int ysf_picker_image_album_loading = 0x7f1104eb;

  public static final int ysf_picker_image_choose_from_photo_album = 0x7f1104ec;

  public static final int ysf_picker_image_error = 0x7f1104ed;

  public static final int ysf_picker_image_exceed_max_image_select = 0x7f1104ee;

  public static final int ysf_picker_image_folder = 0x7f1104ef;

  public static final int ysf_picker_image_folder_info = 0x7f1104f0;

  public static final int ysf_picker_image_preview = 0x7f1104f1;

  public static final int ysf_picker_image_preview_original = 0x7f1104f2;

  public static final int ysf_picker_image_preview_original_select = 0x7f1104f3;

  public static final int ysf_picker_image_sdcard_not_enough_error = 0x7f1104f4;

  public static final int ysf_picker_image_send_select = 0x7f1104f5;

  public static final int ysf_picker_video_from_photo_album = 0x7f1104f6;

  public static final int ysf_picture_label = 0x7f1104f7;

  public static final int ysf_picture_save_fail = 0x7f1104f8;

  public static final int ysf_picture_save_to = 0x7f1104f9;

  public static final int ysf_platform_to_corp = 0x7f1104fa;

  public static final int ysf_platform_to_corp_expired = 0x7f1104fb;

  public static final int ysf_please_choose_str = 0x7f1104fc;

  public static final int ysf_please_clink_btn_input_info = 0x7f1104fd;

  public static final int ysf_please_input_str = 0x7f1104fe;

  public static final int ysf_please_tell_us_reason = 0x7f1104ff;

  public static final int ysf_product_id = 0x7f110500;

  /**
   * The eleven ysf_ptr_ fields take 0x501 to 0x50b. load_completed, load_failed and load_succeed
   * come first, then loading, because after "load" the names compare '_' with 'i'.
   */
  public static final int ysf_ptr_load_completed = 0x7f110501;

  public static final int ysf_ptr_load_failed = 0x7f110502;

  public static final int ysf_ptr_load_succeed = 0x7f110503;

  public static final int ysf_ptr_loading = 0x7f110504;

  public static final int ysf_ptr_pull_to_load = 0x7f110505;

  public static final int ysf_ptr_pull_to_refresh = 0x7f110506;

  public static final int ysf_ptr_refresh_failed = 0x7f110507;

  public static final int ysf_ptr_refresh_succeed = 0x7f110508;

  public static final int ysf_ptr_refreshing = 0x7f110509;

  public static final int ysf_ptr_release_to_load = 0x7f11050a;

  public static final int ysf_ptr_release_to_refresh = 0x7f11050b;

  public static final int ysf_query_product = 0x7f11050c;

  public static final int ysf_queue_ing_and_end_again_request = 0x7f11050d;

  public static final int ysf_quote_reply = 0x7f11050e;

  public static final int ysf_re_download_message = 0x7f11050f;

  public static final int ysf_re_send_has_blank = 0x7f110510;

  public static final int ysf_re_send_message = 0x7f110511;

  public static final int ysf_refresh_str = 0x7f110512;

  public static final int ysf_reload_data = 0x7f110513;

  public static final int ysf_remind_fail = 0x7f110514;

  public static final int ysf_remind_success = 0x7f110515;

  public static final int ysf_reminders_ing_str = 0x7f110516;

  public static final int ysf_request_fail_str = 0x7f110517;

  public static final int ysf_requesting_staff = 0x7f110518;

  public static final int ysf_require_field = 0x7f110519;

  public static final int ysf_retry_connect = 0x7f11051a;

  public static final int ysf_robot_answer_useful = 0x7f11051b;

  public static final int ysf_robot_answer_useless = 0x7f11051c;

  public static final int ysf_robot_cannot_submit_form = 0x7f11051d;

  public static final int ysf_robot_evaluate_disable = 0x7f11051e;

  public static final int ysf_robot_message_str = 0x7f11051f;

  public static final int ysf_robot_msg_invalid = 0x7f110520;

  public static final int ysf_robot_recent_content = 0x7f110521;

  public static final int ysf_robot_reply = 0x7f110522;

  public static final int ysf_saturday_str = 0x7f110523;

  public static final int ysf_save_str = 0x7f110524;

  public static final int ysf_save_to_device = 0x7f110525;

  public static final int ysf_see_complete_info = 0x7f110526;

  public static final int ysf_see_more = 0x7f110527;

  public static final int ysf_select_again_timeout = 0x7f110528;

  public static final int ysf_select_date = 0x7f110529;

  public static final int ysf_select_date_time = 0x7f11052a;

  public static final int ysf_select_file_str = 0x7f11052b;

  public static final int ysf_select_question_is_resolve = 0x7f11052c;

  public static final int ysf_selected_preview_activity_label = 0x7f11052d;

  public static final int ysf_send = 0x7f11052e;

  public static final int ysf_send_card_error = 0x7f11052f;

  public static final int ysf_send_card_robot = 0x7f110530;

  public static final int ysf_send_fail_str = 0x7f110531;

  public static final int ysf_send_link = 0x7f110532;

  public static final int ysf_send_message_disallow_as_requesting = 0x7f110533;

  public static final int ysf_send_string = 0x7f110534;

  public static final int ysf_send_video_info = 0x7f110535;

  public static final int ysf_service_in_queue = 0x7f110536;

  public static final int ysf_service_in_queue_hide_length = 0x7f110537;

  public static final int ysf_service_product_invalid = 0x7f110538;

  public static final int ysf_service_quit_queue = 0x7f110539;

  public static final int ysf_service_source_title_notification = 0x7f11053a;

  public static final int ysf_service_title_default = 0x7f11053b;

  public static final int ysf_session_already_end = 0x7f11053c;

  public static final int ysf_session_already_quit = 0x7f11053d;

  public static final int ysf_session_close_cannot_evaluation = 0x7f11053e;

  public static final int ysf_session_ing_and_end_again_request = 0x7f11053f;

  public static final int ysf_some_error_happened = 0x7f110540;

  public static final int ysf_some_error_kickout = 0x7f110541;

  public static final int ysf_staff_assigned = 0x7f110542;

  public static final int ysf_staff_assigned_with_group = 0x7f110543;

  public static final int ysf_staff_name_group = 0x7f110544;

  public static final int ysf_staff_withdrawal_str = 0x7f110545;

  public static final int ysf_start_camera_to_record_failed = 0x7f110546;

  public static final int ysf_start_file_select_fail = 0x7f110547;

  public static final int ysf_state_cannot_evaluation = 0x7f110548;

  public static final int ysf_stop_fail_maybe_stopped = 0x7f110549;

  public static final int ysf_submit_ing_str = 0x7f11054a;

  public static final int ysf_sunday_str = 0x7f11054b;

  public static final int ysf_system_message_name = 0x7f11054c;

  public static final int ysf_thanks_feedback = 0x7f11054d;

  public static final int ysf_thursday_str = 0x7f11054e;

  public static final int ysf_today_str = 0x7f11054f;

  public static final int ysf_transfer_staff_error = 0x7f110550;

  public static final int ysf_tuesday_str = 0x7f110551;

  public static final int ysf_unknown_desc = 0x7f110552;

  public static final int ysf_unknown_title = 0x7f110553;

  public static final int ysf_unselect_str = 0x7f110554;

  public static final int ysf_update_time = 0x7f110555;

  public static final int ysf_user_work_sheet_activity_label = 0x7f110556;

  public static final int ysf_video_exception = 0x7f110557;

  public static final int ysf_video_play = 0x7f110558;

  public static final int ysf_video_record = 0x7f110559;

  public static final int ysf_video_record_begin = 0x7f11055a;

  public static final int ysf_video_record_short = 0x7f11055b;

  public static final int ysf_video_record_symbol = 0x7f11055c;

  public static final int ysf_video_save_fail = 0x7f11055d;

  public static final int ysf_video_save_success = 0x7f11055e;

  public static final int ysf_video_save_to = 0x7f11055f;

  public static final int ysf_video_save_to_local = 0x7f110560;

  public static final int ysf_video_send_by = 0x7f110561;

  public static final int ysf_video_size_str = 0x7f110562;

  public static final int ysf_watch_picture_activity_label = 0x7f110563;

  public static final int ysf_wednesday_str = 0x7f110564;

  /**
   * The eighteen ysf_work_sheet_ fields fill 0x565 to 0x576. Five of them, ysf_work_sheet_status
   * and its done, ing, turn_down and un_process forms, take 0x56f to 0x573 in that order.
   */
  public static final int ysf_work_sheet_attach_list_title = 0x7f110565;

  public static final int ysf_work_sheet_auth = 0x7f110566;

  public static final int ysf_work_sheet_detail_activity_label = 0x7f110567;

  public static final int ysf_work_sheet_info_str = 0x7f110568;

  public static final int ysf_work_sheet_input_type = 0x7f110569;

  public static final int ysf_work_sheet_label = 0x7f11056a;

  public static final int ysf_work_sheet_list_count = 0x7f11056b;

  public static final int ysf_work_sheet_record = 0x7f11056c;

  public static final int ysf_work_sheet_reminders_str = 0x7f11056d;

  public static final int ysf_work_sheet_session_change = 0x7f11056e;

  public static final int ysf_work_sheet_status = 0x7f11056f;

  public static final int ysf_work_sheet_status_done = 0x7f110570;

  public static final int ysf_work_sheet_status_ing = 0x7f110571;

  public static final int ysf_work_sheet_status_turn_down = 0x7f110572;

  public static final int ysf_work_sheet_status_un_process = 0x7f110573;

  public static final int ysf_work_sheet_tmp_id_empty = 0x7f110574;

  public static final int ysf_work_sheet_type_str = 0x7f110575;

  public static final int ysf_work_sheet_view_all_attachments = 0x7f110576;

  /**
   * ysf_yes is 0x577, offset 1399, the second-to-last value. It sorts after
   * ysf_work_sheet_view_all_attachments because 'w' < 'y'.
   */
  public static final int ysf_yes = 0x7f110577;

  /**
   * This is the last and highest value, 0x7f110578, which is offset 0x578 = 1400 and 2,131,821,944
   * in decimal. The top byte is 0x7f, below 0x80, so every constant here is a positive int. The
   * highest value is still 15,661,703 below Integer.MAX_VALUE. All 1401 values are distinct, so
   * any of them can serve as a switch case label without a duplicate-label error.
   */
  public static final int ysf_yesterday_str = 0x7f110578;
}
