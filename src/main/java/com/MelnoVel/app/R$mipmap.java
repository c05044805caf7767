package com.MelnoVel.app;

// Generated resource identifiers for mipmap images, each naming a bitmap resource by its integer id.
public final class R$mipmap {
  /**
   * Every id here has the form 0xPPTTEEEE: package 0x7f, type 0x0e and a 16-bit entry index.
   * accept_gift is entry 0. The ids rise by one with each name in sorted order. Adding, removing
   * or renaming an image shifts the ids of every name that sorts after it. Store or compare the
   * field, never the raw number.
   */
  public static final int accept_gift=0x7f0e0000;
  /**
   * Each field is a static final int with a constant initialiser, so javac copies the value into
   * every class that reads it. Callers must be recompiled alongside this class, or they keep the
   * old number after a rebuild.
   */
  public static final int activity_default=0x7f0e0001;
  public static final int agora_seat_default=0x7f0e0002;
  public static final int agora_seat_selector=0x7f0e0003;
  public static final int agora_smart_bg=0x7f0e0004;
  public static final int ai_bottom_bg=0x7f0e0005;
  public static final int ai_platform=0x7f0e0006;
  /**
   * The three stjdb ids (bu, jd, st) come before the numbered sz frames only because of name
   * sorting. Their entry order, 0x07 to 0x09, says nothing about play order.
   */
  public static final int ani_room_game_stjdb_bu=0x7f0e0007;
  public static final int ani_room_game_stjdb_jd=0x7f0e0008;
  public static final int ani_room_game_stjdb_st=0x7f0e0009;
  /**
   * sz_1 to sz_9 take consecutive entries 0x0a to 0x12, but only because the suffixes are single
   * digits. The ids follow the names' sorted text order, not numeric order. An added sz_10 would
   * sort between sz_1 and sz_2 and push sz_2 to sz_9 up by one entry.
   */
  public static final int ani_room_game_sz_1=0x7f0e000a;
  public static final int ani_room_game_sz_2=0x7f0e000b;
  public static final int ani_room_game_sz_3=0x7f0e000c;
  public static final int ani_room_game_sz_4=0x7f0e000d;
  public static final int ani_room_game_sz_5=0x7f0e000e;
  public static final int ani_room_game_sz_6=0x7f0e000f;
  public static final int ani_room_game_sz_7=0x7f0e0010;
  public static final int ani_room_game_sz_8=0x7f0e0011;
  public static final int ani_room_game_sz_9=0x7f0e0012;
  /**
   * The xiaoqiu00 to xiaoqiu22 ids run in one unbroken block, 0x7f0e0013 to 0x7f0e0029. So
   * xiaoqiuNN equals 0x7f0e0013 + NN; for example xiaoqiu10 is 0x13 + 10 = 0x1d. This arithmetic
   * holds only while no other name sorts inside the block. Code that steps through frames by
   * adding to the first id depends on it.
   */
  public static final int ani_room_game_sz_xiaoqiu00=0x7f0e0013;
  public static final int ani_room_game_sz_xiaoqiu01=0x7f0e0014;
  public static final int ani_room_game_sz_xiaoqiu02=0x7f0e0015;
  public static final int ani_room_game_sz_xiaoqiu03=0x7f0e0016;
  public static final int ani_room_game_sz_xiaoqiu04=0x7f0e0017;
  public static final int ani_room_game_sz_xiaoqiu05=0x7f0e0018;
  public static final int ani_room_game_sz_xiaoqiu06=0x7f0e0019;
  public static final int ani_room_game_sz_xiaoqiu07=0x7f0e001a;
  public static final int ani_room_game_sz_xiaoqiu08=0x7f0e001b;
  public static final int ani_room_game_sz_xiaoqiu09=0x7f0e001c;
  public static final int ani_room_game_sz_xiaoqiu10=0x7f0e001d;
  public static final int ani_room_game_sz_xiaoqiu11=0x7f0e001e;
  public static final int ani_room_game_sz_xiaoqiu12=0x7f0e001f;
  public static final int ani_room_game_sz_xiaoqiu13=0x7f0e0020;
  public static final int ani_room_game_sz_xiaoqiu14=0x7f0e0021;
  public static final int ani_room_game_sz_xiaoqiu15=0x7f0e0022;
  public static final int ani_room_game_sz_xiaoqiu16=0x7f0e0023;
  public static final int ani_room_game_sz_xiaoqiu17=0x7f0e0024;
  public static final int ani_room_game_sz_xiaoqiu18=0x7f0e0025;
  public static final int ani_room_game_sz_xiaoqiu19=0x7f0e0026;
  public static final int ani_room_game_sz_xiaoqiu20=0x7f0e0027;
  public static final int ani_room_game_sz_xiaoqiu21=0x7f0e0028;
  public static final int ani_room_game_sz_xiaoqiu22=0x7f0e0029;
  /**
   * ysz_1 to ysz_6 occupy 0x2a to 0x2f. The six shaizi frames follow directly at 0x30 to 0x35,
   * because "ysz_shaizi" sorts after every "ysz_" plus a digit. The two runs touch but stay
   * separate, and the first shaizi id is the last plain ysz id plus one.
   */
  public static final int ani_room_game_ysz_1=0x7f0e002a;
  public static final int ani_room_game_ysz_2=0x7f0e002b;
  public static final int ani_room_game_ysz_3=0x7f0e002c;
  public static final int ani_room_game_ysz_4=0x7f0e002d;
  public static final int ani_room_game_ysz_5=0x7f0e002e;
  public static final int ani_room_game_ysz_6=0x7f0e002f;
  public static final int ani_room_game_ysz_shaizi_1=0x7f0e0030;
  public static final int ani_room_game_ysz_shaizi_2=0x7f0e0031;
  public static final int ani_room_game_ysz_shaizi_3=0x7f0e0032;
  public static final int ani_room_game_ysz_shaizi_4=0x7f0e0033;
  public static final int ani_room_game_ysz_shaizi_5=0x7f0e0034;
  public static final int ani_room_game_ysz_shaizi_6=0x7f0e0035;
  public static final int app_cover=0x7f0e0036;
  public static final int app_header_default_female=0x7f0e0037;
  public static final int app_header_default_male=0x7f0e0038;
  public static final int auth_btn=0x7f0e0039;
  public static final int auth_partner_icon=0x7f0e003a;
  public static final int auth_record_btn=0x7f0e003b;
  public static final int auth_rule=0x7f0e003c;
  public static final int auth_singer_icon=0x7f0e003d;
  public static final int auth_singer_title=0x7f0e003e;
  public static final int auth_time_bg=0x7f0e003f;
  public static final int auto_msg_bg=0x7f0e0040;
  public static final int auto_msg_btn=0x7f0e0041;
  public static final int auto_msg_et_bg=0x7f0e0042;
  public static final int auto_msg_hand=0x7f0e0043;
  public static final int auto_msg_hi=0x7f0e0044;
  public static final int auto_msg_text=0x7f0e0045;
  public static final int banner_rank=0x7f0e0046;
  /**
   * banner_rank_1 and banner_rank_3 are adjacent entries 0x47 and 0x48. Adjacent ids do not imply
   * adjacent numbers in the names.
   */
  public static final int banner_rank_1=0x7f0e0047;
  public static final int banner_rank_3=0x7f0e0048;
  public static final int bg_ai=0x7f0e0049;
  public static final int bg_announcement_dialog=0x7f0e004a;
  public static final int bg_audio_record_1=0x7f0e004b;
  public static final int bg_award=0x7f0e004c;
  public static final int bg_boss_title=0x7f0e004d;
  public static final int bg_bottle_result_star=0x7f0e004e;
  public static final int bg_bottle_result_star_bottom=0x7f0e004f;
  public static final int bg_bottle_result_text=0x7f0e0050;
  public static final int bg_bottom_dialog=0x7f0e0051;
  public static final int bg_btn_recharge=0x7f0e0052;
  public static final int bg_btn_reward=0x7f0e0053;
  public static final int bg_classic_collection=0x7f0e0054;
  public static final int bg_classic_collection_item=0x7f0e0055;
  public static final int bg_classic_collection_item_lock=0x7f0e0056;
  public static final int bg_colorful=0x7f0e0057;
  public static final int bg_common_reward_item=0x7f0e0058;
  public static final int bg_confirm_info_edit=0x7f0e0059;
  public static final int bg_created_fans_group=0x7f0e005a;
  public static final int bg_debris_decompose=0x7f0e005b;
  public static final int bg_debris_decompose_button=0x7f0e005c;
  public static final int bg_debris_decompose_item=0x7f0e005d;
  public static final int bg_debris_selected=0x7f0e005e;
  public static final int bg_debris_shop_award=0x7f0e005f;
  public static final int bg_debris_shop_award_day=0x7f0e0060;
  public static final int bg_debris_shop_award_prop=0x7f0e0061;
  public static final int bg_debris_shop_box_preview=0x7f0e0062;
  public static final int bg_debris_unselect=0x7f0e0063;
  public static final int bg_detail_line=0x7f0e0064;
  public static final int bg_dialog_audio_record=0x7f0e0065;
  public static final int bg_dialog_purple=0x7f0e0066;
  public static final int bg_dialog_salvage_bottle=0x7f0e0067;
  public static final int bg_dialog_share=0x7f0e0068;
  public static final int bg_dialog_task_money_one=0x7f0e0069;
  public static final int bg_dialog_task_one=0x7f0e006a;
  public static final int bg_dialog_task_redpacket=0x7f0e006b;
  public static final int bg_dialog_task_two=0x7f0e006c;
  public static final int bg_dialog_throw_bottle=0x7f0e006d;
  public static final int bg_drift_bottle_alert=0x7f0e006e;
  public static final int bg_drift_bottle_guadou=0x7f0e006f;
  public static final int bg_driftbottle_audio_record_1=0x7f0e0070;
  public static final int bg_egg=0x7f0e0071;
  public static final int bg_egg_bottom=0x7f0e0072;
  public static final int bg_egg_bottom_small=0x7f0e0073;
  public static final int bg_egg_item=0x7f0e0074;
  public static final int bg_egg_record=0x7f0e0075;
  public static final int bg_envelop_item_button=0x7f0e0076;
  public static final int bg_envelop_open=0x7f0e0077;
  public static final int bg_envelop_over=0x7f0e0078;
  public static final int bg_envelop_setting=0x7f0e0079;
  public static final int bg_envelop_top=0x7f0e007a;
  public static final int bg_ferris_wheel=0x7f0e007b;
  public static final int bg_ferris_wheel_item=0x7f0e007c;
  public static final int bg_ferris_wheel_name=0x7f0e007d;
  public static final int bg_ferris_wheel_news=0x7f0e007e;
  public static final int bg_ferris_wheel_record_info_content=0x7f0e007f;
  public static final int bg_ferris_wheel_record_info_title=0x7f0e0080;
  public static final int bg_ferris_wheel_record_item=0x7f0e0081;
  public static final int bg_ferris_wheel_record_item_item=0x7f0e0082;
  public static final int bg_ferris_wheel_record_user=0x7f0e0083;
  public static final int bg_follow_user=0x7f0e0084;
  /**
   * bg_follow_user with no suffix sorts first at 0x84, and _1 to _9 follow at 0x85 to 0x8d. The
   * unsuffixed name is therefore not one of the numbered series. bg_follow_user_N equals 0x84 + N
   * only while nothing sorts between them.
   */
  public static final int bg_follow_user_1=0x7f0e0085;
  public static final int bg_follow_user_2=0x7f0e0086;
  public static final int bg_follow_user_3=0x7f0e0087;
  public static final int bg_follow_user_4=0x7f0e0088;
  public static final int bg_follow_user_5=0x7f0e0089;
  public static final int bg_follow_user_6=0x7f0e008a;
  public static final int bg_follow_user_7=0x7f0e008b;
  public static final int bg_follow_user_8=0x7f0e008c;
  public static final int bg_follow_user_9=0x7f0e008d;
  public static final int bg_game_undercover=0x7f0e008e;
  public static final int bg_game_undercover_end=0x7f0e008f;
  public static final int bg_game_word=0x7f0e0090;
  public static final int bg_game_word_dark=0x7f0e0091;
  public static final int bg_game_word_end=0x7f0e0092;
  /**
   * The three play backgrounds take consecutive entries 0x93 to 0x95. That keeps bgN at 0x93 + (N
   * - 1), but only while no name sorts among them.
   */
  public static final int bg_game_word_play_bg1=0x7f0e0093;
  public static final int bg_game_word_play_bg2=0x7f0e0094;
  public static final int bg_game_word_play_bg3=0x7f0e0095;
  public static final int bg_gift_card=0x7f0e0096;
  public static final int bg_gift_card_lock=0x7f0e0097;
  public static final int bg_gift_panel=0x7f0e0098;
  public static final int bg_gift_star=0x7f0e0099;
  public static final int bg_give_left=0x7f0e009a;
  public static final int bg_give_left_nor=0x7f0e009b;
  public static final int bg_give_right=0x7f0e009c;
  public static final int bg_give_right_nor=0x7f0e009d;
  public static final int bg_goodnum_black=0x7f0e009e;
  public static final int bg_goodnum_black_item=0x7f0e009f;
  public static final int bg_goodnum_gold=0x7f0e00a0;
  public static final int bg_goodnum_gold_item=0x7f0e00a1;
  public static final int bg_goodnum_purple=0x7f0e00a2;
  public static final int bg_goodnum_purple_item=0x7f0e00a3;
  public static final int bg_h5_game=0x7f0e00a4;
  public static final int bg_heart_beat_line2=0x7f0e00a5;
  public static final int bg_heart_beat_relation_diaplay=0x7f0e00a6;
  public static final int bg_home=0x7f0e00a7;
  public static final int bg_home_top=0x7f0e00a8;
  public static final int bg_home_top_bottom=0x7f0e00a9;
  public static final int bg_home_top_left=0x7f0e00aa;
  public static final int bg_home_top_match=0x7f0e00ab;
  public static final int bg_home_top_top=0x7f0e00ac;
  public static final int bg_icon_sing=0x7f0e00ad;
  public static final int bg_in_come_list=0x7f0e00ae;
  public static final int bg_income_detail=0x7f0e00af;
  public static final int bg_input_password=0x7f0e00b0;
  public static final int bg_item_big_result_multiple=0x7f0e00b1;
  public static final int bg_item_my_medal=0x7f0e00b2;
  public static final int bg_item_my_medal_dialog=0x7f0e00b3;
  public static final int bg_item_top_three=0x7f0e00b4;
  public static final int bg_item_wheel_result_multiple=0x7f0e00b5;
  public static final int bg_join_fans=0x7f0e00b6;
  public static final int bg_join_fans_group=0x7f0e00b7;
  public static final int bg_join_fans_mask=0x7f0e00b8;
  public static final int bg_ktv_dialog=0x7f0e00b9;
  public static final int bg_last_week_ranking_star=0x7f0e00ba;
  public static final int bg_last_week_star=0x7f0e00bb;
  public static final int bg_login_top=0x7f0e00bc;
  public static final int bg_lottery_ball_count=0x7f0e00bd;
  public static final int bg_lottery_normal=0x7f0e00be;
  public static final int bg_lottery_open=0x7f0e00bf;
  public static final int bg_lottery_open_num=0x7f0e00c0;
  public static final int bg_lottery_title=0x7f0e00c1;
  public static final int bg_love_level_bottom=0x7f0e00c2;
  public static final int bg_love_level_top=0x7f0e00c3;
  public static final int bg_love_log_dialog=0x7f0e00c4;
  public static final int bg_love_planet_love_heart_value=0x7f0e00c5;
  public static final int bg_love_planet_love_sort_value=0x7f0e00c6;
  public static final int bg_love_planet_relation_diaplay=0x7f0e00c7;
  public static final int bg_love_planet_relation_set=0x7f0e00c8;
  public static final int bg_love_planet_select_mine=0x7f0e00c9;
  public static final int bg_love_planet_select_mormal=0x7f0e00ca;
  public static final int bg_love_rank=0x7f0e00cb;
  public static final int bg_love_rank_item=0x7f0e00cc;
  public static final int bg_love_rank_mine=0x7f0e00cd;
  public static final int bg_love_rank_top1=0x7f0e00ce;
  public static final int bg_love_rank_top2=0x7f0e00cf;
  public static final int bg_love_rank_top3=0x7f0e00d0;
  public static final int bg_love_space_dialog=0x7f0e00d1;
  public static final int bg_lucky_iphone=0x7f0e00d2;
  public static final int bg_main_bottom=0x7f0e00d3;
  public static final int bg_main_notice=0x7f0e00d4;
  /**
   * bg_main_room_cover_1 and _2 are entries 0xd5 and 0xd6. They are separate from bg_room_cover at
   * 0x135, because the "main" prefix sorts far earlier.
   */
  public static final int bg_main_room_cover_1=0x7f0e00d5;
  public static final int bg_main_room_cover_2=0x7f0e00d6;
  public static final int bg_master_empty=0x7f0e00d7;
  public static final int bg_master_head=0x7f0e00d8;
  public static final int bg_master_head_mask=0x7f0e00d9;
  public static final int bg_master_item=0x7f0e00da;
  public static final int bg_master_name=0x7f0e00db;
  public static final int bg_master_time=0x7f0e00dc;
  public static final int bg_master_top=0x7f0e00dd;
  public static final int bg_mic_apply_on_mic=0x7f0e00de;
  public static final int bg_mine_sing_v2=0x7f0e00df;
  public static final int bg_mine_sing_v2_income=0x7f0e00e0;
  public static final int bg_mine_sing_v2_record=0x7f0e00e1;
  public static final int bg_moment_gossip=0x7f0e00e2;
  public static final int bg_moment_push_add_image=0x7f0e00e3;
  public static final int bg_moment_user_info_top=0x7f0e00e4;
  public static final int bg_my_bottle_top=0x7f0e00e5;
  public static final int bg_my_invite_dialog=0x7f0e00e6;
  public static final int bg_my_medal=0x7f0e00e7;
  public static final int bg_my_medal_bottom=0x7f0e00e8;
  public static final int bg_my_medal_end_star=0x7f0e00e9;
  public static final int bg_my_medal_start_star=0x7f0e00ea;
  public static final int bg_my_medal_unuse=0x7f0e00eb;
  public static final int bg_my_medal_use=0x7f0e00ec;
  public static final int bg_my_task=0x7f0e00ed;
  public static final int bg_new_year_dialog=0x7f0e00ee;
  public static final int bg_no_music_default=0x7f0e00ef;
  public static final int bg_noble_detail_dialog=0x7f0e00f0;
  public static final int bg_noble_item_new=0x7f0e00f1;
  public static final int bg_notification=0x7f0e00f2;
  public static final int bg_online_status=0x7f0e00f3;
  public static final int bg_palying_music=0x7f0e00f4;
  public static final int bg_party_top=0x7f0e00f5;
  public static final int bg_piazza_detail_room_info=0x7f0e00f6;
  /**
   * bg_piazza_talk_1 to _4 occupy 0xf7 to 0xfa, one entry per suffix in order. Indexing from 1
   * gives 0xf7 + (N - 1).
   */
  public static final int bg_piazza_talk_1=0x7f0e00f7;
  public static final int bg_piazza_talk_2=0x7f0e00f8;
  public static final int bg_piazza_talk_3=0x7f0e00f9;
  public static final int bg_piazza_talk_4=0x7f0e00fa;
  public static final int bg_pill=0x7f0e00fb;
  public static final int bg_pk_border=0x7f0e00fc;
  public static final int bg_pk_boss=0x7f0e00fd;
  public static final int bg_pk_bottom_left=0x7f0e00fe;
  public static final int bg_pk_bottom_right=0x7f0e00ff;
  public static final int bg_pk_bottom_view=0x7f0e0100;
  public static final int bg_pk_clock=0x7f0e0101;
  public static final int bg_pk_contribute_btn=0x7f0e0102;
  public static final int bg_pk_contribute_left=0x7f0e0103;
  public static final int bg_pk_contribute_right=0x7f0e0104;
  public static final int bg_pk_contribute_top=0x7f0e0105;
  public static final int bg_pk_controller=0x7f0e0106;
  public static final int bg_pk_count_down=0x7f0e0107;
  public static final int bg_pk_dialog=0x7f0e0108;
  public static final int bg_pk_finish=0x7f0e0109;
  public static final int bg_pk_frg=0x7f0e010a;
  public static final int bg_pk_frg2=0x7f0e010b;
  public static final int bg_pk_grid=0x7f0e010c;
  public static final int bg_pk_host=0x7f0e010d;
  public static final int bg_pk_invite=0x7f0e010e;
  public static final int bg_pk_item_contribute=0x7f0e010f;
  public static final int bg_pk_item_invite=0x7f0e0110;
  public static final int bg_pk_move_color=0x7f0e0111;
  public static final int bg_pk_move_color_blue2red=0x7f0e0112;
  public static final int bg_pk_move_color_red2blue=0x7f0e0113;
  public static final int bg_pk_random=0x7f0e0114;
  public static final int bg_pk_record_top=0x7f0e0115;
  public static final int bg_pk_top_left=0x7f0e0116;
  public static final int bg_pk_top_right=0x7f0e0117;
  public static final int bg_pk_top_title=0x7f0e0118;
  public static final int bg_plate_dialog=0x7f0e0119;
  public static final int bg_private_view=0x7f0e011a;
  public static final int bg_publish_dialog_btn_1=0x7f0e011b;
  public static final int bg_publish_dialog_btn_2=0x7f0e011c;
  public static final int bg_rank_ai=0x7f0e011d;
  public static final int bg_rank_page=0x7f0e011e;
  /**
   * bg_rank_user_sort_1 to _3 are 0x11f to 0x121, and _default follows at 0x122 because a letter
   * sorts after any digit. The default therefore sits one past the last numbered entry.
   */
  public static final int bg_rank_user_sort_1=0x7f0e011f;
  public static final int bg_rank_user_sort_2=0x7f0e0120;
  public static final int bg_rank_user_sort_3=0x7f0e0121;
  public static final int bg_rank_user_sort_default=0x7f0e0122;
  public static final int bg_ranking=0x7f0e0123;
  public static final int bg_ranking_bottom=0x7f0e0124;
  public static final int bg_ranking_center=0x7f0e0125;
  public static final int bg_ranking_top=0x7f0e0126;
  public static final int bg_recall_clock=0x7f0e0127;
  public static final int bg_recall_income=0x7f0e0128;
  public static final int bg_recall_income_list=0x7f0e0129;
  public static final int bg_recall_user_item=0x7f0e012a;
  public static final int bg_recharge_dialog=0x7f0e012b;
  public static final int bg_return_clock_big=0x7f0e012c;
  public static final int bg_return_clock_default=0x7f0e012d;
  public static final int bg_return_code=0x7f0e012e;
  public static final int bg_room_ai_item=0x7f0e012f;
  public static final int bg_room_apply=0x7f0e0130;
  public static final int bg_room_bean_dialog=0x7f0e0131;
  public static final int bg_room_black_list_new=0x7f0e0132;
  public static final int bg_room_bot_1=0x7f0e0133;
  public static final int bg_room_control=0x7f0e0134;
  public static final int bg_room_cover=0x7f0e0135;
  public static final int bg_room_cover_date=0x7f0e0136;
  public static final int bg_room_function=0x7f0e0137;
  public static final int bg_room_gift_all_mic=0x7f0e0138;
  public static final int bg_room_gift_noble=0x7f0e0139;
  public static final int bg_room_gift_single=0x7f0e013a;
  public static final int bg_room_heart_beat_line=0x7f0e013b;
  public static final int bg_room_id=0x7f0e013c;
  public static final int bg_room_intimate=0x7f0e013d;
  public static final int bg_room_love_star_mic_list=0x7f0e013e;
  public static final int bg_room_love_star_step_light_off=0x7f0e013f;
  public static final int bg_room_love_star_step_light_on=0x7f0e0140;
  public static final int bg_room_love_star_step_off=0x7f0e0141;
  public static final int bg_room_love_star_step_on=0x7f0e0142;
  public static final int bg_room_name=0x7f0e0143;
  public static final int bg_room_new_msg=0x7f0e0144;
  public static final int bg_room_rank_time=0x7f0e0145;
  public static final int bg_room_rank_top=0x7f0e0146;
  /**
   * These ids follow text order, not the numbers in the names. The order is _1, _11, _22 and so on
   * through _99, which gives entries 0x147 to 0x150. Mapping a room type number to its id needs an
   * explicit lookup, because id minus 0x7f0e0147 does not equal the type number.
   */
  public static final int bg_room_type_1=0x7f0e0147;
  public static final int bg_room_type_11=0x7f0e0148;
  public static final int bg_room_type_22=0x7f0e0149;
  public static final int bg_room_type_33=0x7f0e014a;
  public static final int bg_room_type_44=0x7f0e014b;
  public static final int bg_room_type_55=0x7f0e014c;
  public static final int bg_room_type_66=0x7f0e014d;
  public static final int bg_room_type_77=0x7f0e014e;
  public static final int bg_room_type_88=0x7f0e014f;
  public static final int bg_room_type_99=0x7f0e0150;
  public static final int bg_room_type_love_star=0x7f0e0151;
  /**
   * bg_room_user_num_1 to _3 take consecutive entries 0x152 to 0x154, directly after
   * bg_room_type_love_star. That name sorts after every numeric room type suffix.
   */
  public static final int bg_room_user_num_1=0x7f0e0152;
  public static final int bg_room_user_num_2=0x7f0e0153;
  public static final int bg_room_user_num_3=0x7f0e0154;
  public static final int bg_salvage_bottle=0x7f0e0155;
  public static final int bg_set_room_password=0x7f0e0156;
  public static final int bg_sex_select=0x7f0e0157;
  public static final int bg_sex_select_female=0x7f0e0158;
  public static final int bg_sex_select_male=0x7f0e0159;
  public static final int bg_share_ticket=0x7f0e015a;
  public static final int bg_sing_share=0x7f0e015b;
  public static final int bg_sing_v2_mine_item=0x7f0e015c;
  public static final int bg_sing_v2_mine_price=0x7f0e015d;
  public static final int bg_sing_v2_type=0x7f0e015e;
  public static final int bg_sound_mix_off=0x7f0e015f;
  public static final int bg_sound_mix_on=0x7f0e0160;
  /**
   * bg_sound_mix_type_1 to _3 take 0x161 to 0x163 and close the table, after the on and off images
   * at 0x15f and 0x160.
   */
  public static final int bg_sound_mix_type_1=0x7f0e0161;
  public static final int bg_sound_mix_type_2=0x7f0e0162;
  /**
   * This is the last entry: 0x163 = 355. With entry 0 at accept_gift, the class holds 356 ids. A
   * new name sorting after this one would become 0x7f0e0164.
   */
  public static final int bg_sound_mix_type_3=0x7f0e0163;
}
