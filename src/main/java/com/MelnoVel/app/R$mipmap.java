/*
 * Maps mipmap image names to the int ids held in the Android resource table, so code can pass a
 * named constant wherever a resource id is expected instead of looking the name up at run time.
 * The class has only public static final int fields with constant initializers, and no methods,
 * mutable state or required call order. Every value shown has 0x7f0e as its high 16 bits, and the
 * low 16 bits rise in the ASCII order of the field names. Because the fields are compile-time
 * constants, javac copies their values into any class that reads them, so a regenerated table
 * takes effect in those classes only after they are recompiled.
 */
package com.MelnoVel.app;

// Generated resource identifiers for mipmap images, each naming a bitmap resource by its integer id.
public final class R$mipmap {
  /**
   * An id is laid out as 0xPPTTEEEE: package byte 0x7f, type byte 0x0e, then a 16-bit entry index.
   * This field has entry index 0x0000, so its decimal value is 127 × 16777216 + 14 × 65536 =
   * 2130706432 + 917504 = 2131623936. Since the top byte is 0x7f and not 0x80 or higher, every
   * value here stays positive as a signed Java int. The largest value this layout allows for type
   * 0x0e is 0x7f0effff = 2131689471, still below Integer.MAX_VALUE of 2147483647.
   */
  public static final int accept_gift=0x7f0e0000;
  public static final int activity_default=0x7f0e0001;
  public static final int agora_seat_default=0x7f0e0002;
  public static final int agora_seat_selector=0x7f0e0003;
  public static final int agora_smart_bg=0x7f0e0004;
  public static final int ai_bottom_bg=0x7f0e0005;
  public static final int ai_platform=0x7f0e0006;
  /**
   * The three stjdb entries take indices 0x0007 to 0x0009 in the order bu, jd, st, which is plain
   * alphabetical order of those suffixes. Code that picks one of them from a game result should
   * map each result to a named field explicitly. Adding an offset to ani_room_game_stjdb_bu only
   * works while the ids stay in this alphabetical order, and Android does not keep resource ids
   * stable when resources are added or renamed.
   */
  public static final int ani_room_game_stjdb_bu=0x7f0e0007;
  public static final int ani_room_game_stjdb_jd=0x7f0e0008;
  public static final int ani_room_game_stjdb_st=0x7f0e0009;
  /**
   * The single-digit run sz_1 to sz_9 is contiguous, so here the id for digit n is 0x7f0e0009 + n.
   * For example, sz_4 = 0x09 + 4 = 0x7f0e000d. The formula only holds for n from 1 to 9. With n =
   * 0 it gives 0x7f0e0009, which is ani_room_game_stjdb_st. With n = 10 it gives 0x7f0e0013, which
   * is ani_room_game_sz_xiaoqiu00. Any index used with this arithmetic must be range-checked
   * first.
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
   * The xiaoqiu names use two zero-padded digits, so their ASCII order matches their numeric
   * order, and the 23 entries 00 to 22 sit at 0x7f0e0013 + n. For example, xiaoqiu07 = 0x13 + 7 =
   * 0x7f0e001a. Without the zero padding, a name like xiaoqiu10 would sort before xiaoqiu2 and
   * break this run, as happens with level_10_bg further down. An index of 23 would give
   * 0x7f0e002a, which is ani_room_game_ysz_1.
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
   * ysz_1 to ysz_6 are contiguous at 0x7f0e0029 + n, so ysz_6 = 0x29 + 6 = 0x7f0e002f. The longer
   * names ani_room_game_ysz_shaizi_N come right after. They still sort after ysz_6 because the
   * character 's' (0x73) is greater than any digit, so the two runs do not interleave even though
   * one name is a prefix of the other.
   */
  public static final int ani_room_game_ysz_1=0x7f0e002a;
  public static final int ani_room_game_ysz_2=0x7f0e002b;
  public static final int ani_room_game_ysz_3=0x7f0e002c;
  public static final int ani_room_game_ysz_4=0x7f0e002d;
  public static final int ani_room_game_ysz_5=0x7f0e002e;
  public static final int ani_room_game_ysz_6=0x7f0e002f;
  /**
   * The shaizi run continues at 0x7f0e002f + n, so shaizi_1 = 0x7f0e0030 and shaizi_6 =
   * 0x7f0e0035. Its base is the same as the plain ysz run shifted by six. Code that has an id for
   * ysz_N and wants the matching shaizi id could add 6 while both runs stay at six entries each.
   * That link breaks as soon as either run gains or loses an entry.
   */
  public static final int ani_room_game_ysz_shaizi_1=0x7f0e0030;
  public static final int ani_room_game_ysz_shaizi_2=0x7f0e0031;
  public static final int ani_room_game_ysz_shaizi_3=0x7f0e0032;
  public static final int ani_room_game_ysz_shaizi_4=0x7f0e0033;
  public static final int ani_room_game_ysz_shaizi_5=0x7f0e0034;
  public static final int ani_room_game_ysz_shaizi_6=0x7f0e0035;
  /**
   * app_cover comes after every ani_room_game_ entry because 'p' (0x70) sorts after 'n' (0x6e) at
   * the second character. The ids therefore group names by spelling rather than by feature, and an
   * unrelated resource can sit between two ids that look related by name.
   */
  public static final int app_cover=0x7f0e0036;
  /**
   * female sorts before male, so female = 0x7f0e0037 and male = 0x7f0e0038. Code that turns a
   * gender code into one of these two ids should branch to the named field and not compute base +
   * code. A code scheme where male is 0 and female is 1 would pick the wrong image with plain
   * addition.
   */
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
  /**
   * The unsuffixed name sorts before its suffixed forms because a shorter prefix ranks lower in
   * ASCII comparison. So banner_rank = 0x7f0e0046 comes before banner_rank_1 = 0x7f0e0047 and
   * banner_rank_3 = 0x7f0e0048. The ids are adjacent, but the numbers in the names are not, so the
   * suffix cannot be recovered by subtraction.
   */
  public static final int banner_rank=0x7f0e0046;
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
  /**
   * A name followed by longer names that extend it appears in the order base, base_item,
   * base_item_lock (0x54, 0x55, 0x56). The item/lock pair differs by exactly one here. A caller
   * that swaps between locked and unlocked states by adding 1 relies on no other name sorting
   * between them.
   */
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
  /**
   * The bg_egg family runs from 0x7f0e0071 to 0x7f0e0075. bg_egg_bottom_small sits between
   * bg_egg_bottom and bg_egg_item because "bottom_small" extends "bottom", and 'b' sorts before
   * 'i'. Code should refer to each of these by name, because adding an entry such as a new bottom
   * variant would move bg_egg_item and bg_egg_record.
   */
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
  /**
   * The unsuffixed bg_follow_user lands at 0x7f0e0084, directly below bg_follow_user_1. So within
   * this group, the shown id for n from 1 to 9 is 0x7f0e0084 + n. With n = 0 the same formula
   * returns the base image, and n = 10 would give 0x7f0e008e, which is bg_game_undercover.
   */
  public static final int bg_follow_user=0x7f0e0084;
  /**
   * The single-digit suffixes 1 to 9 are contiguous: for example bg_follow_user_5 = 0x84 + 5 =
   * 0x7f0e0089. A two-digit suffix added later, such as _10, would sort between _1 and _2 (see
   * level_10_bg) and shift _2 to _9 up by one. Callers that compute these ids would then point one
   * image off.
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
   * play_bg1 to play_bg3 have no underscore before the digit, but they still sort in numeric order
   * because they differ only in that final digit: 0x93, 0x94, 0x95.
   */
  public static final int bg_game_word_play_bg1=0x7f0e0093;
  public static final int bg_game_word_play_bg2=0x7f0e0094;
  public static final int bg_game_word_play_bg3=0x7f0e0095;
  public static final int bg_gift_card=0x7f0e0096;
  public static final int bg_gift_card_lock=0x7f0e0097;
  public static final int bg_gift_panel=0x7f0e0098;
  public static final int bg_gift_star=0x7f0e0099;
  /**
   * The left and right variants are interleaved with their _nor forms: left 0x9a, left_nor 0x9b,
   * right 0x9c, right_nor 0x9d. The non-_nor id for a side is its _nor id minus one. Moving from
   * left to right is +2, not +1.
   */
  public static final int bg_give_left=0x7f0e009a;
  public static final int bg_give_left_nor=0x7f0e009b;
  public static final int bg_give_right=0x7f0e009c;
  public static final int bg_give_right_nor=0x7f0e009d;
  /**
   * Each goodnum colour is followed directly by its _item form, so the colours sit on a stride of
   * 2: black 0x9e, gold 0xa0, purple 0xa2, and the _item form of any colour is its base + 1. The
   * colours are ordered alphabetically, so an index that ranks them some other way must map
   * through a table.
   */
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
  /**
   * top1 to top3 are contiguous at 0x7f0e00cd + n, so top2 = 0x7f0e00cf. The entry just below the
   * run is bg_love_rank_mine at 0x7f0e00cd, so a rank of 0 passed into this formula would select
   * that image, not an error.
   */
  public static final int bg_love_rank_top1=0x7f0e00ce;
  public static final int bg_love_rank_top2=0x7f0e00cf;
  public static final int bg_love_rank_top3=0x7f0e00d0;
  public static final int bg_love_space_dialog=0x7f0e00d1;
  public static final int bg_lucky_iphone=0x7f0e00d2;
  public static final int bg_main_bottom=0x7f0e00d3;
  public static final int bg_main_notice=0x7f0e00d4;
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
   * bg_piazza_talk_1 to _4 sit at 0x7f0e00f6 + n. An index outside 1 to 4 lands on a neighbouring
   * image: 0 gives bg_piazza_detail_room_info at 0xf6, and 5 gives bg_pill at 0xfb. Range-check
   * the index before doing this arithmetic.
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
  /**
   * The entry index rolls over from 0x00ff (bg_pk_bottom_right) to 0x0100 here. That only changes
   * the third hex digit: the index is 16 bits wide, so the type byte 0x0e is unaffected. Code that
   * masks an id with 0xff to get a small index would wrap to 0 at this point, so use 0xffff to
   * extract the entry index.
   */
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
  /**
   * The base name bg_pk_move_color sorts before its two direction variants, and blue2red sorts
   * before red2blue because 'b' < 'r'. So the three ids are 0x111, 0x112 and 0x113. Picking a
   * direction by a boolean should name the two fields directly rather than add the boolean to the
   * base.
   */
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
   * Ranks 1 to 3 map to 0x7f0e011e + rank. bg_rank_user_sort_default follows at 0x0122 because 'd'
   * sorts after the digits. Any rank above 3 should use the named default field, not base + rank,
   * which would return 0x0122 only for rank 4 and bg_ranking for rank 5.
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
   * bg_room_type_1 comes before bg_room_type_11 because it is a prefix of it. The doubled-digit
   * names _11 to _99 then follow in order. In the shown values, bg_room_type_NN with digit d sits
   * at 0x7f0e0147 + d. For example, _33 = 0x0147 + 3 = 0x7f0e014a, and _99 = 0x7f0e0150.
   * bg_room_type_love_star follows at 0x0151, since 'l' sorts after every digit.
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
   * bg_room_user_num_1 to _3 run from 0x0152 to 0x0154. The next name, bg_salvage_bottle at
   * 0x0155, is unrelated, so a count of 4 used as base + count would pick it.
   */
  public static final int bg_room_user_num_1=0x7f0e0152;
  public static final int bg_room_user_num_2=0x7f0e0153;
  public static final int bg_room_user_num_3=0x7f0e0154;
  public static final int bg_salvage_bottle=0x7f0e0155;
  public static final int bg_set_room_password=0x7f0e0156;
  /**
   * bg_sex_select is the base at 0x0157, followed by _female at 0x0158 and _male at 0x0159. As
   * with the header images, female precedes male only because of alphabetical order.
   */
  public static final int bg_sex_select=0x7f0e0157;
  public static final int bg_sex_select_female=0x7f0e0158;
  public static final int bg_sex_select_male=0x7f0e0159;
  public static final int bg_share_ticket=0x7f0e015a;
  public static final int bg_sing_share=0x7f0e015b;
  public static final int bg_sing_v2_mine_item=0x7f0e015c;
  public static final int bg_sing_v2_mine_price=0x7f0e015d;
  public static final int bg_sing_v2_type=0x7f0e015e;
  /**
   * The on/off pair has off first (0x015f) and on second (0x0160), because "off" < "on" in ASCII
   * ('f' < 'n'). A switch state that maps true to "on" can use off + 1 in the shown values, but
   * referring to the fields by name survives renumbering.
   */
  public static final int bg_sound_mix_off=0x7f0e015f;
  public static final int bg_sound_mix_on=0x7f0e0160;
  /**
   * type_1 to type_3 sit at 0x7f0e0160 + n, so n = 0 would return bg_sound_mix_on rather than a
   * type image. This run ends at entry 0x0163 (decimal 355).
   */
  public static final int bg_sound_mix_type_1=0x7f0e0161;
  public static final int bg_sound_mix_type_2=0x7f0e0162;
  public static final int bg_sound_mix_type_3=0x7f0e0163;

    /**
     * The entry index jumps to 0x0447 (decimal 1095) here, 740 above bg_sound_mix_type_3's 0x0163.
     * Fields that are next to each other in this class are not guaranteed to have neighbouring
     * ids, so never step from one declared field to the next with +1 across this point.
     */
    public static final int ic_noble_icon = 0x7f0e0447;

    public static final int ic_noble_illustrate_bg = 0x7f0e0448;

    /**
     * The ic_noble_item_ entries run alphabetically from avatar (0x0449) to prohibition (0x0451),
     * nine ids. A feature list whose display order differs from alphabetical order must map each
     * feature to its named field, because the ids follow spelling only.
     */
    public static final int ic_noble_item_avatar = 0x7f0e0449;

    public static final int ic_noble_item_block = 0x7f0e044a;

    public static final int ic_noble_item_bubble = 0x7f0e044b;

    public static final int ic_noble_item_car = 0x7f0e044c;

    public static final int ic_noble_item_effects = 0x7f0e044d;

    public static final int ic_noble_item_kick = 0x7f0e044e;

    public static final int ic_noble_item_medal = 0x7f0e044f;

    public static final int ic_noble_item_more = 0x7f0e0450;

    public static final int ic_noble_item_prohibition = 0x7f0e0451;

    public static final int ic_noble_list = 0x7f0e0452;

    /**
     * The three numbered backgrounds sit at 0x7f0e0452 + n, so list_bg_2 = 0x0454.
     * ic_noble_list_bg_no follows at 0x0456 because 'n' sorts after the digits. That gives a
     * natural fallback field for a level of 0 or any level outside 1 to 3.
     */
    public static final int ic_noble_list_bg_1 = 0x7f0e0453;

    public static final int ic_noble_list_bg_2 = 0x7f0e0454;

    public static final int ic_noble_list_bg_3 = 0x7f0e0455;

    public static final int ic_noble_list_bg_no = 0x7f0e0456;

    public static final int ic_noble_list_content_bg = 0x7f0e0457;

    public static final int ic_noble_list_hint = 0x7f0e0458;

    public static final int ic_noble_list_horn = 0x7f0e0459;

    /**
     * list_icon_1 to _3 sit at 0x7f0e0459 + n, so icon_3 = 0x045c. With n = 0 the formula yields
     * ic_noble_list_horn at 0x0459, which is why the index needs a range check first.
     */
    public static final int ic_noble_list_icon_1 = 0x7f0e045a;

    public static final int ic_noble_list_icon_2 = 0x7f0e045b;

    public static final int ic_noble_list_icon_3 = 0x7f0e045c;

    public static final int ic_noble_list_right_icon = 0x7f0e045d;

    public static final int ic_noble_list_top_bg = 0x7f0e045e;

    public static final int ic_noble_no_default = 0x7f0e045f;

    public static final int ic_noble_preferential = 0x7f0e0460;

    public static final int ic_noble_race_lamp_bg = 0x7f0e0461;

    public static final int ic_noble_table_select = 0x7f0e0462;

    /**
     * ic_number_0 to ic_number_9 form a contiguous ten-entry run starting at 0x7f0e0463, so the id
     * for digit d is 0x7f0e0463 + d. For example, 7 gives 0x7f0e046a. When rendering a multi-digit
     * number, split it into digits with % 10 and / 10 and check that each digit is 0 to 9 before
     * adding it. A negative number's remainder is negative in Java (for example -7 % 10 = -7),
     * which would select an id below this run.
     */
    public static final int ic_number_0 = 0x7f0e0463;

    public static final int ic_number_1 = 0x7f0e0464;

    public static final int ic_number_2 = 0x7f0e0465;

    public static final int ic_number_3 = 0x7f0e0466;

    public static final int ic_number_4 = 0x7f0e0467;

    public static final int ic_number_5 = 0x7f0e0468;

    public static final int ic_number_6 = 0x7f0e0469;

    public static final int ic_number_7 = 0x7f0e046a;

    public static final int ic_number_8 = 0x7f0e046b;

    public static final int ic_number_9 = 0x7f0e046c;

    /**
     * ic_one_seat (0x046d), ic_three_seat (0x04fb) and ic_two_seat (0x0500) are far apart because
     * their counts are spelled out as words and sort by letter. Selecting one by seat count needs
     * an explicit switch or lookup table, with no arithmetic between them.
     */
    public static final int ic_one_seat = 0x7f0e046d;

    public static final int ic_online_status = 0x7f0e046e;

    public static final int ic_open_ktv_switch = 0x7f0e046f;

    public static final int ic_open_noble = 0x7f0e0470;

    public static final int ic_open_noble_bg = 0x7f0e0471;

    public static final int ic_open_noble_button_bg = 0x7f0e0472;

    public static final int ic_open_noble_fan = 0x7f0e0473;

    public static final int ic_open_noble_right = 0x7f0e0474;

    public static final int ic_pause = 0x7f0e0475;

    public static final int ic_piazza_check = 0x7f0e0476;

    public static final int ic_piazza_check_error = 0x7f0e0477;

    public static final int ic_pk_progress = 0x7f0e0478;

    public static final int ic_play = 0x7f0e0479;

    public static final int ic_preview_cancel = 0x7f0e047a;

    public static final int ic_preview_yes = 0x7f0e047b;

    public static final int ic_price_bid = 0x7f0e047c;

    public static final int ic_prop_add = 0x7f0e047d;

    public static final int ic_prop_gua = 0x7f0e047e;

    public static final int ic_prop_sub_def = 0x7f0e047f;

    public static final int ic_push_friends_head_bg = 0x7f0e0480;

    public static final int ic_qipao_test = 0x7f0e0481;

    public static final int ic_question = 0x7f0e0482;

    public static final int ic_rank = 0x7f0e0483;

    public static final int ic_rank_room_bg = 0x7f0e0484;

    public static final int ic_rebate = 0x7f0e0485;

    public static final int ic_recall_gift = 0x7f0e0486;

    public static final int ic_recharge_milk = 0x7f0e0487;

    public static final int ic_recharge_milk_indicator = 0x7f0e0488;

    public static final int ic_record_close = 0x7f0e0489;

    public static final int ic_redpacket_finger_ani_unfinish = 0x7f0e048a;

    public static final int ic_redpacket_finger_ani_unreceive = 0x7f0e048b;

    public static final int ic_return_income = 0x7f0e048c;

    public static final int ic_reward_damage_1 = 0x7f0e048d;

    public static final int ic_reward_damage_2 = 0x7f0e048e;

    public static final int ic_reward_damage_3 = 0x7f0e048f;

    public static final int ic_reward_damage_last = 0x7f0e0490;

    public static final int ic_reward_damage_luck = 0x7f0e0491;

    public static final int ic_reward_preview_small = 0x7f0e0492;

    /**
     * ic_reward_sel is 0x0493 and ic_reward_unsel is 0x0496, with ic_reward_small_bg and
     * ic_reward_title_icon sorted between them. Toggling a selected state with ±1 therefore lands
     * on an unrelated image. Use the two named fields.
     */
    public static final int ic_reward_sel = 0x7f0e0493;

    public static final int ic_reward_small_bg = 0x7f0e0494;

    public static final int ic_reward_title_icon = 0x7f0e0495;

    public static final int ic_reward_unsel = 0x7f0e0496;

    /**
     * The check and check_error pairs are adjacent: 0x0497 and 0x0498 here, and ic_room_check /
     * ic_room_check_error at 0x049b and 0x049c. An error variant can be found by adding 1 to its
     * base in the shown values. Naming both fields is still the form that survives a regenerated
     * table.
     */
    public static final int ic_room_bg_check = 0x7f0e0497;

    public static final int ic_room_bg_check_error = 0x7f0e0498;

    public static final int ic_room_black_list = 0x7f0e0499;

    public static final int ic_room_change_bg = 0x7f0e049a;

    public static final int ic_room_check = 0x7f0e049b;

    public static final int ic_room_check_error = 0x7f0e049c;

    public static final int ic_room_emoji = 0x7f0e049d;

    public static final int ic_room_envelop = 0x7f0e049e;

    public static final int ic_room_envelop_new = 0x7f0e049f;

    public static final int ic_room_exception_feedback = 0x7f0e04a0;

    public static final int ic_room_follow = 0x7f0e04a1;

    public static final int ic_room_game = 0x7f0e04a2;

    public static final int ic_room_host_mask = 0x7f0e04a3;

    public static final int ic_room_manager_add = 0x7f0e04a4;

    public static final int ic_room_manager_add_gray = 0x7f0e04a5;

    public static final int ic_room_manager_beijing = 0x7f0e04a6;

    public static final int ic_room_manager_edit_tag = 0x7f0e04a7;

    public static final int ic_room_manager_fengmian = 0x7f0e04a8;

    public static final int ic_room_manager_gonggao = 0x7f0e04a9;

    public static final int ic_room_manager_guanli = 0x7f0e04aa;

    public static final int ic_room_manager_help = 0x7f0e04ab;

    public static final int ic_room_manager_mic = 0x7f0e04ac;

    public static final int ic_room_manager_mima = 0x7f0e04ad;

    public static final int ic_room_manager_mingcheng = 0x7f0e04ae;

    public static final int ic_room_manager_owner = 0x7f0e04af;

    public static final int ic_room_manager_sub = 0x7f0e04b0;

    public static final int ic_room_manager_sub_gray = 0x7f0e04b1;

    public static final int ic_room_manager_zhuti = 0x7f0e04b2;

    public static final int ic_room_more_activity = 0x7f0e04b3;

    public static final int ic_room_no_data_gray = 0x7f0e04b4;

    public static final int ic_room_other_pk = 0x7f0e04b5;

    public static final int ic_room_pk = 0x7f0e04b6;

    /**
     * The rank images are named one, three, two, so they take 0x04b7, 0x04b8, 0x04b9 in that
     * order. Rank 2 is therefore the largest id, not the middle one, and base + (rank - 1) would
     * swap ranks 2 and 3. The same ordering applies to the ic_room_ranking_*_bg names just below.
     */
    public static final int ic_room_rank_one = 0x7f0e04b7;

    public static final int ic_room_rank_three = 0x7f0e04b8;

    public static final int ic_room_rank_two = 0x7f0e04b9;

    public static final int ic_room_ranking_one_bg = 0x7f0e04ba;

    public static final int ic_room_ranking_three_bg = 0x7f0e04bb;

    public static final int ic_room_ranking_two_bg = 0x7f0e04bc;

    /**
     * The seat images default, love, mic and phone run from 0x04bd to 0x04c0 in alphabetical
     * order. A seat state value must be mapped to these through a table, because the ids encode no
     * meaning beyond the order of their names.
     */
    public static final int ic_room_seat_default = 0x7f0e04bd;

    public static final int ic_room_seat_love = 0x7f0e04be;

    public static final int ic_room_seat_mic = 0x7f0e04bf;

    public static final int ic_room_seat_phone = 0x7f0e04c0;

    public static final int ic_room_switch_game = 0x7f0e04c1;

    public static final int ic_room_switch_mic = 0x7f0e04c2;

    public static final int ic_room_undercover = 0x7f0e04c3;

    public static final int ic_room_undercover_bg = 0x7f0e04c4;

    public static final int ic_room_undercover_host = 0x7f0e04c5;

    public static final int ic_room_undercover_role = 0x7f0e04c6;

    /**
     * word sorts before word2 because it is a prefix of it, so ic_room_undercover_word = 0x04c7
     * and word2 = 0x04c8. The same prefix rule puts ic_undercover_mark before ic_undercover_mark2
     * later in the class.
     */
    public static final int ic_room_undercover_word = 0x7f0e04c7;

    public static final int ic_room_undercover_word2 = 0x7f0e04c8;

    public static final int ic_room_window_game = 0x7f0e04c9;

    public static final int ic_row_up = 0x7f0e04ca;

    public static final int ic_rp_beike = 0x7f0e04cb;

    public static final int ic_rp_beike_small = 0x7f0e04cc;

    public static final int ic_rp_set_title = 0x7f0e04cd;

    public static final int ic_salvage_bottle = 0x7f0e04ce;

    public static final int ic_save = 0x7f0e04cf;

    /**
     * ic_say_bg_1 to _5 sit at 0x7f0e04cf + n, so _5 = 0x04d4. n = 0 would give ic_save at 0x04cf,
     * and n = 6 would give ic_say_topic at 0x04d5. When rotating through backgrounds, map a
     * counter with ((i % 5) + 5) % 5 + 1 to keep it in 1 to 5 even for negative i.
     */
    public static final int ic_say_bg_1 = 0x7f0e04d0;

    public static final int ic_say_bg_2 = 0x7f0e04d1;

    public static final int ic_say_bg_3 = 0x7f0e04d2;

    public static final int ic_say_bg_4 = 0x7f0e04d3;

    public static final int ic_say_bg_5 = 0x7f0e04d4;

    public static final int ic_say_topic = 0x7f0e04d5;

    public static final int ic_select_people_sel = 0x7f0e04d6;

    public static final int ic_select_people_unsel = 0x7f0e04d7;

    public static final int ic_share_wx = 0x7f0e04d8;

    public static final int ic_shopping_close = 0x7f0e04d9;

    public static final int ic_shopping_top_bg = 0x7f0e04da;

    public static final int ic_shopping_tophui_bg = 0x7f0e04db;

    public static final int ic_sign_dialog_bg = 0x7f0e04dc;

    public static final int ic_sign_first_bottom_guide = 0x7f0e04dd;

    public static final int ic_sign_gain_button = 0x7f0e04de;

    public static final int ic_sign_task_guide = 0x7f0e04df;

    public static final int ic_sign_tips_red_1 = 0x7f0e04e0;

    public static final int ic_sign_tips_red_2 = 0x7f0e04e1;

    public static final int ic_sing_close = 0x7f0e04e2;

    public static final int ic_sing_mic = 0x7f0e04e3;

    public static final int ic_sing_play = 0x7f0e04e4;

    public static final int ic_sing_progress_thumb = 0x7f0e04e5;

    public static final int ic_sing_seek_thumb = 0x7f0e04e6;

    public static final int ic_sing_share_head_bg = 0x7f0e04e7;

    public static final int ic_singer_default_mic = 0x7f0e04e8;

    public static final int ic_sms_code_title = 0x7f0e04e9;

    public static final int ic_sub_body_bg = 0x7f0e04ea;

    public static final int ic_sub_body_fan = 0x7f0e04eb;

    public static final int ic_sud_game_full_screen = 0x7f0e04ec;

    public static final int ic_sud_game_is_in = 0x7f0e04ed;

    public static final int ic_tamp_back = 0x7f0e04ee;

    public static final int ic_task_dialog_finger = 0x7f0e04ef;

    public static final int ic_task_dialog_task = 0x7f0e04f0;

    public static final int ic_task_dialog_title = 0x7f0e04f1;

    /**
     * These task-item pairs are adjacent, with the _sel form directly after its base: daily
     * 0x04f2/0x04f3, red_packet 0x04f4/0x04f5, singer 0x04f6/0x04f7. In the shown values, selected
     * = base + 1 holds here but not for ic_reward_sel/unsel, so do not apply one toggle rule
     * across groups.
     */
    public static final int ic_task_item_daily = 0x7f0e04f2;

    public static final int ic_task_item_daily_sel = 0x7f0e04f3;

    public static final int ic_task_item_red_packet = 0x7f0e04f4;

    public static final int ic_task_item_red_packet_sel = 0x7f0e04f5;

    public static final int ic_task_item_singer = 0x7f0e04f6;

    public static final int ic_task_item_singer_sel = 0x7f0e04f7;

    public static final int ic_task_sign_1 = 0x7f0e04f8;

    public static final int ic_task_top_guide = 0x7f0e04f9;

    public static final int ic_task_view_sign = 0x7f0e04fa;

    /**
     * ic_three_seat sits among the ic_t names at 0x04fb, not next to ic_one_seat or ic_two_seat.
     * This is the middle id of the three seat-count images.
     */
    public static final int ic_three_seat = 0x7f0e04fb;

    public static final int ic_throw_bottle = 0x7f0e04fc;

    public static final int ic_tip_top = 0x7f0e04fd;

    public static final int ic_title_rank = 0x7f0e04fe;

    public static final int ic_tittle_cai = 0x7f0e04ff;

    public static final int ic_two_seat = 0x7f0e0500;

    public static final int ic_undercover_mark = 0x7f0e0501;

    public static final int ic_undercover_mark2 = 0x7f0e0502;

    public static final int ic_user_cp_heart = 0x7f0e0503;

    public static final int ic_userinfo_broker = 0x7f0e0504;

    public static final int ic_userinfo_has_ai = 0x7f0e0505;

    public static final int ic_userinfo_head_check = 0x7f0e0506;

    public static final int ic_userinfo_head_check_error = 0x7f0e0507;

    public static final int ic_userinfo_no_ai = 0x7f0e0508;

    public static final int ic_userinfo_no_ai_head = 0x7f0e0509;

    public static final int ic_userinfo_no_broker = 0x7f0e050a;

    public static final int ic_userinfo_no_broker_head = 0x7f0e050b;

    public static final int ic_video_land_change = 0x7f0e050c;

    public static final int ic_vip = 0x7f0e050d;

    public static final int ic_wallet_bg = 0x7f0e050e;

    public static final int ic_wallet_big_bg = 0x7f0e050f;

    public static final int ic_wallet_query = 0x7f0e0510;

    public static final int ic_wealth_bg = 0x7f0e0511;

    public static final int ic_wealth_grow = 0x7f0e0512;

    public static final int ic_wechat = 0x7f0e0513;

    public static final int ic_wechat_moment = 0x7f0e0514;

    /**
     * ic_wifi_signal_1 to _4 sit at 0x7f0e0514 + level, so level 3 gives 0x0517. A level of 0
     * would return ic_wechat_moment at 0x0514, and 5 would return ic_wx_pay at 0x0519. Clamp a
     * signal level to 1 to 4 before using this arithmetic.
     */
    public static final int ic_wifi_signal_1 = 0x7f0e0515;

    public static final int ic_wifi_signal_2 = 0x7f0e0516;

    public static final int ic_wifi_signal_3 = 0x7f0e0517;

    public static final int ic_wifi_signal_4 = 0x7f0e0518;

    public static final int ic_wx_pay = 0x7f0e0519;

    public static final int ic_wx_redpacket_tip = 0x7f0e051a;

    public static final int ic_xufei_noble_fan = 0x7f0e051b;

    /**
     * icon_1 to icon_6 occupy 0x051c to 0x0521, so icon_n = 0x7f0e051b + n. icon_about_charm
     * follows at 0x0522 because 'a' sorts after every digit. An index of 7 would select that
     * image.
     */
    public static final int icon_1 = 0x7f0e051c;

    public static final int icon_2 = 0x7f0e051d;

    public static final int icon_3 = 0x7f0e051e;

    public static final int icon_4 = 0x7f0e051f;

    public static final int icon_5 = 0x7f0e0520;

    public static final int icon_6 = 0x7f0e0521;

    public static final int icon_about_charm = 0x7f0e0522;

    public static final int icon_about_potential = 0x7f0e0523;

    public static final int icon_about_wealth = 0x7f0e0524;

    public static final int icon_account_red_gift = 0x7f0e0525;

    public static final int icon_account_red_pack = 0x7f0e0526;

    public static final int icon_act_record_bg = 0x7f0e0527;

    public static final int icon_act_record_left = 0x7f0e0528;

    public static final int icon_act_record_pop_bg = 0x7f0e0529;

    public static final int icon_act_record_title = 0x7f0e052a;

    public static final int icon_add_friends = 0x7f0e052b;

    public static final int icon_agora_feedback = 0x7f0e052c;

    public static final int icon_ai_bg_level = 0x7f0e052d;

    public static final int icon_ai_bg_num = 0x7f0e052e;

    public static final int icon_ai_big = 0x7f0e052f;

    public static final int icon_ai_change = 0x7f0e0530;

    public static final int icon_ai_change_name_bg = 0x7f0e0531;

    public static final int icon_ai_change_name_title = 0x7f0e0532;

    public static final int icon_ai_chat_follow_bg = 0x7f0e0533;

    public static final int icon_ai_chat_level_bg = 0x7f0e0534;

    public static final int icon_ai_chat_value_bg = 0x7f0e0535;

    public static final int icon_ai_exp = 0x7f0e0536;

    public static final int icon_ai_follow = 0x7f0e0537;

    public static final int icon_ai_followed = 0x7f0e0538;

    public static final int icon_ai_followed_mark = 0x7f0e0539;

    public static final int icon_ai_header_default = 0x7f0e053a;

    public static final int icon_ai_level = 0x7f0e053b;

    public static final int icon_ai_lucky_bg = 0x7f0e053c;

    public static final int icon_ai_lucky_bg_item = 0x7f0e053d;

    /**
     * Each lucky button has a _press form directly after it: left 0x053e, left_press 0x053f, right
     * 0x0540, right_press 0x0541. A state-list style choice between pressed and normal can rely on
     * +1 in the shown values, but the named fields are the form that stays correct after
     * regeneration.
     */
    public static final int icon_ai_lucky_btn_left = 0x7f0e053e;

    public static final int icon_ai_lucky_btn_left_press = 0x7f0e053f;

    public static final int icon_ai_lucky_btn_right = 0x7f0e0540;

    public static final int icon_ai_lucky_btn_right_press = 0x7f0e0541;

    public static final int icon_ai_lucky_checkbox = 0x7f0e0542;

    public static final int icon_ai_lucky_checkbox_select = 0x7f0e0543;

    public static final int icon_ai_lucky_close = 0x7f0e0544;

    public static final int icon_ai_lucky_coin = 0x7f0e0545;

    public static final int icon_ai_lucky_coin_bg = 0x7f0e0546;

    public static final int icon_ai_lucky_convert_arrow = 0x7f0e0547;

    public static final int icon_ai_lucky_convert_btn = 0x7f0e0548;

    public static final int icon_ai_lucky_convert_title = 0x7f0e0549;

    public static final int icon_ai_lucky_dialog_bg = 0x7f0e054a;

    public static final int icon_ai_lucky_item_bg = 0x7f0e054b;

    public static final int icon_ai_lucky_more = 0x7f0e054c;

    public static final int icon_ai_lucky_person = 0x7f0e054d;

    public static final int icon_ai_lucky_pet = 0x7f0e054e;

    public static final int icon_ai_lucky_title_bg = 0x7f0e054f;

    public static final int icon_ai_lucky_title_selected = 0x7f0e0550;

    public static final int icon_ai_msg = 0x7f0e0551;

    public static final int icon_ai_rank = 0x7f0e0552;

    public static final int icon_ai_right_black = 0x7f0e0553;

    public static final int icon_ai_room_user = 0x7f0e0554;

    public static final int icon_ai_start_pink_bg = 0x7f0e0555;

    public static final int icon_anchor_room_guest_bg = 0x7f0e0556;

    public static final int icon_announcement_empty = 0x7f0e0557;

    public static final int icon_announcement_title = 0x7f0e0558;

    public static final int icon_audio_cancel = 0x7f0e0559;

    public static final int icon_audio_cancel_purple = 0x7f0e055a;

    public static final int icon_audio_end = 0x7f0e055b;

    public static final int icon_audio_pause = 0x7f0e055c;

    public static final int icon_audio_pause_purple = 0x7f0e055d;

    public static final int icon_audio_play = 0x7f0e055e;

    public static final int icon_audio_play_purple = 0x7f0e055f;

    public static final int icon_audio_record_n = 0x7f0e0560;

    public static final int icon_audio_record_p = 0x7f0e0561;

    /**
     * The recording frames sort as _1, _2, _2_purple, _purple (0x0562 to 0x0565), so the purple
     * variants are not a block after the plain ones. Cycling frames 1 then 2 for the plain style
     * uses 0x0562 and 0x0563. The purple style uses _purple at 0x0565 and _2_purple at 0x0564,
     * which runs backwards.
     */
    public static final int icon_audio_recording_1 = 0x7f0e0562;

    public static final int icon_audio_recording_2 = 0x7f0e0563;

    public static final int icon_audio_recording_2_purple = 0x7f0e0564;

    public static final int icon_audio_recording_purple = 0x7f0e0565;

    /**
     * icon_back (0x0566) is followed by back_black, back_white and back_white_1. icon_back_white_1
     * comes after icon_back_white because of the prefix rule. Choosing a back icon by theme should
     * name the field, since the colour variants are not evenly spaced from the base.
     */
    public static final int icon_back = 0x7f0e0566;

    public static final int icon_back_black = 0x7f0e0567;

    public static final int icon_back_white = 0x7f0e0568;

    public static final int icon_back_white_1 = 0x7f0e0569;

    public static final int icon_bet = 0x7f0e056a;

    public static final int icon_bet_bg_bottom = 0x7f0e056b;

    public static final int icon_bet_bg_center = 0x7f0e056c;

    public static final int icon_bet_bg_coin = 0x7f0e056d;

    public static final int icon_bet_bg_item_bottom = 0x7f0e056e;

    public static final int icon_bet_bg_item_default = 0x7f0e056f;

    public static final int icon_bet_bg_item_light = 0x7f0e0570;

    public static final int icon_bet_bg_list = 0x7f0e0571;

    public static final int icon_bet_bg_record = 0x7f0e0572;

    public static final int icon_bet_bg_time = 0x7f0e0573;

    public static final int icon_bet_bg_top = 0x7f0e0574;

    public static final int icon_bet_bg_winner = 0x7f0e0575;

    public static final int icon_bet_bg_winner_default = 0x7f0e0576;

    public static final int icon_bet_btn_close = 0x7f0e0577;

    public static final int icon_bet_btn_exchange = 0x7f0e0578;

    /**
     * The coloured bet buttons are not on a fixed stride. green is 0x0579 with green_default at
     * 0x057a, but orange starts at 0x057d because btn_mul_dark and btn_mul_light (0x057b, 0x057c)
     * sort in between. pink and red then follow on a stride of 2 (0x057f, 0x0581). A colour index
     * must go through a lookup.
     */
    public static final int icon_bet_btn_green = 0x7f0e0579;

    public static final int icon_bet_btn_green_default = 0x7f0e057a;

    public static final int icon_bet_btn_mul_dark = 0x7f0e057b;

    public static final int icon_bet_btn_mul_light = 0x7f0e057c;

    public static final int icon_bet_btn_orange = 0x7f0e057d;

    public static final int icon_bet_btn_orange_default = 0x7f0e057e;

    public static final int icon_bet_btn_pink = 0x7f0e057f;

    public static final int icon_bet_btn_pink_default = 0x7f0e0580;

    public static final int icon_bet_btn_red = 0x7f0e0581;

    public static final int icon_bet_btn_red_default = 0x7f0e0582;

    public static final int icon_bet_btn_sub_dark = 0x7f0e0583;

    public static final int icon_bet_btn_sub_light = 0x7f0e0584;

    public static final int icon_bet_btn_winner = 0x7f0e0585;

    public static final int icon_bet_cat = 0x7f0e0586;

    public static final int icon_bet_clear = 0x7f0e0587;

    public static final int icon_bet_clock = 0x7f0e0588;

    public static final int icon_bet_coin_add = 0x7f0e0589;

    public static final int icon_bet_coin_exchange = 0x7f0e058a;

    /**
     * continue_default (0x058b) precedes continue_press (0x058c) because 'd' sorts before 'p'. The
     * same default-before-press order shows up elsewhere, but only for names whose suffixes
     * compare that way.
     */
    public static final int icon_bet_continue_default = 0x7f0e058b;

    public static final int icon_bet_continue_press = 0x7f0e058c;

    public static final int icon_bet_empty = 0x7f0e058d;

    public static final int icon_bet_end_anim = 0x7f0e058e;

    public static final int icon_bet_exchange_arrow = 0x7f0e058f;

    public static final int icon_bet_item_exchange = 0x7f0e0590;

    public static final int icon_bet_item_record = 0x7f0e0591;

    public static final int icon_bet_item_record_dialog = 0x7f0e0592;

    public static final int icon_bet_online_arrow = 0x7f0e0593;

    public static final int icon_bet_online_bg_dialog = 0x7f0e0594;

    public static final int icon_bet_record_arrow = 0x7f0e0595;

    public static final int icon_bet_start_anim = 0x7f0e0596;

    public static final int icon_bet_tips = 0x7f0e0597;

    public static final int icon_bet_tips_bg_dialog = 0x7f0e0598;

    public static final int icon_bet_winner_bg_dialog = 0x7f0e0599;

    public static final int icon_bet_winner_bg_list = 0x7f0e059a;

    public static final int icon_black_user = 0x7f0e059b;

    public static final int icon_bosom_beckoning = 0x7f0e059c;

    public static final int icon_bosom_friend_bg = 0x7f0e059d;

    public static final int icon_bosom_head_beck_wai = 0x7f0e059e;

    public static final int icon_bosom_line_bg = 0x7f0e059f;

    public static final int icon_broker_huo = 0x7f0e05a0;

    public static final int icon_btn_add_gray = 0x7f0e05a1;

    public static final int icon_btn_alipay_add = 0x7f0e05a2;

    public static final int icon_btn_alipay_del = 0x7f0e05a3;

    public static final int icon_btn_alipay_sign = 0x7f0e05a4;

    public static final int icon_btn_to_talk = 0x7f0e05a5;

    public static final int icon_cancel = 0x7f0e05a6;

    public static final int icon_cash_out = 0x7f0e05a7;

    public static final int icon_cash_out_arrow = 0x7f0e05a8;

    public static final int icon_cash_out_warn = 0x7f0e05a9;

    public static final int icon_change_nick = 0x7f0e05aa;

    public static final int icon_charm = 0x7f0e05ab;

    public static final int icon_charm_huo = 0x7f0e05ac;

    public static final int icon_chat_give = 0x7f0e05ad;

    public static final int icon_chat_lucky = 0x7f0e05ae;

    public static final int icon_chat_repo = 0x7f0e05af;

    public static final int icon_chat_room_mic_default = 0x7f0e05b0;

    /**
     * icon_checkbox_gray_default, at entry 0x05b1 (decimal 1457), is followed in this class by
     * icon_pk_room_person at 0x0721. Nothing between these two declarations supports stepping from
     * one to the other.
     */
    public static final int icon_checkbox_gray_default = 0x7f0e05b1;

// Resource identifier constants for the mipmap images.
    public static final int icon_pk_room_person=0x7f0e0721;

    /**
     * Entry index 0x0722 is 0x0171 (369) above icon_checkbox_gray_default's 0x05b1. Declaration
     * order in this class does not give consecutive ids across that boundary, although the
     * icon_pk_ entries from 0x0721 onward are contiguous among themselves.
     */
    public static final int icon_pk_search=0x7f0e0722;

    public static final int icon_pk_search_close=0x7f0e0723;

    public static final int icon_pk_seat=0x7f0e0724;

    public static final int icon_pk_setting=0x7f0e0725;

    /**
     * female (0x0726) precedes male (0x0727), the same alphabetical order as the other
     * sex-specific pairs. Convert a gender field with an explicit branch; base + code is wrong for
     * any code scheme where male comes first.
     */
    public static final int icon_pk_sex_female=0x7f0e0726;

    public static final int icon_pk_sex_male=0x7f0e0727;

    public static final int icon_pk_tips=0x7f0e0728;

    public static final int icon_pk_title=0x7f0e0729;

    public static final int icon_pk_victory=0x7f0e072a;

    public static final int icon_pk_victory_default=0x7f0e072b;

    public static final int icon_plate_empty=0x7f0e072c;

    public static final int icon_plate_record=0x7f0e072d;

    public static final int icon_plate_rule=0x7f0e072e;

    public static final int icon_plate_view_bg=0x7f0e072f;

    public static final int icon_progress_tip_1=0x7f0e0730;

    public static final int icon_progress_tip_2=0x7f0e0731;

    public static final int icon_publish_voice_pause=0x7f0e0732;

    public static final int icon_publish_voice_play=0x7f0e0733;

    public static final int icon_pulish_voice_send=0x7f0e0734;

    public static final int icon_question_black=0x7f0e0735;

    public static final int icon_rank=0x7f0e0736;

    public static final int icon_rank_heart=0x7f0e0737;

    public static final int icon_rank_home_top=0x7f0e0738;

    public static final int icon_rank_line=0x7f0e0739;

    public static final int icon_rank_note=0x7f0e073a;

    public static final int icon_ranking_label_1=0x7f0e073b;

    public static final int icon_ranking_label_2=0x7f0e073c;

    /**
     * one, three, two again sort by letter: 0x073d, 0x073e, 0x073f. The podium image for second
     * place therefore has the highest id of the three, so rank-to-image code must not assume
     * ascending ids by rank.
     */
    public static final int icon_ranking_one=0x7f0e073d;

    public static final int icon_ranking_three=0x7f0e073e;

    public static final int icon_ranking_two=0x7f0e073f;

    public static final int icon_recharge_guadou_image=0x7f0e0740;

    public static final int icon_recharge_kedou_image=0x7f0e0741;

    public static final int icon_record_redpacket=0x7f0e0742;

    public static final int icon_redpackge=0x7f0e0743;

    public static final int icon_relation_add_img=0x7f0e0744;

    public static final int icon_relation_add_img_right=0x7f0e0745;

    public static final int icon_relation_bg=0x7f0e0746;

    public static final int icon_relation_center_bg=0x7f0e0747;

    public static final int icon_relation_recyclerview_bg=0x7f0e0748;

    public static final int icon_report=0x7f0e0749;

    public static final int icon_report_default_select=0x7f0e074a;

    public static final int icon_report_image_del=0x7f0e074b;

    public static final int icon_report_selector=0x7f0e074c;

    public static final int icon_right=0x7f0e074d;

    /**
     * icon_right_1 comes right after icon_right because it only adds a suffix.
     * icon_roo_cover_close follows at 0x074f, since "roo_" sorts before "room" ('_' is 0x5f, which
     * is below 'm' at 0x6d).
     */
    public static final int icon_right_1=0x7f0e074e;

    public static final int icon_roo_cover_close=0x7f0e074f;

    public static final int icon_room_ai=0x7f0e0750;

    public static final int icon_room_bean_center=0x7f0e0751;

    public static final int icon_room_bean_get_off=0x7f0e0752;

    public static final int icon_room_bean_get_on=0x7f0e0753;

    public static final int icon_room_bot_mic_off=0x7f0e0754;

    public static final int icon_room_bot_mic_on=0x7f0e0755;

    public static final int icon_room_bot_msg=0x7f0e0756;

    public static final int icon_room_bot_red_packet=0x7f0e0757;

    public static final int icon_room_close=0x7f0e0758;

    /**
     * The four game-type icons baodeng, qiu, stjdb and sz take 0x0759 to 0x075c in alphabetical
     * order. They are different resources from the ani_room_game_stjdb_ and ani_room_game_sz_
     * frames near the start of the class, even though the name parts match.
     */
    public static final int icon_room_game_type_baodeng=0x7f0e0759;

    public static final int icon_room_game_type_qiu=0x7f0e075a;

    public static final int icon_room_game_type_stjdb=0x7f0e075b;

    public static final int icon_room_game_type_sz=0x7f0e075c;

    public static final int icon_room_heart_beat_center=0x7f0e075d;

    public static final int icon_room_heart_beat_top=0x7f0e075e;

    public static final int icon_room_horn_bg=0x7f0e075f;

    public static final int icon_room_horn_title=0x7f0e0760;

    public static final int icon_room_hot=0x7f0e0761;

    public static final int icon_room_love_star_count_timer=0x7f0e0762;

    /**
     * mic1 to mic6 sit at 0x7f0e0762 + n, so mic4 = 0x0766. With n = 0 the formula returns
     * icon_room_love_star_count_timer at 0x0762, and mic_title follows at 0x0769. Seat numbers
     * used here must stay within 1 to 6.
     */
    public static final int icon_room_love_star_mic1=0x7f0e0763;

    public static final int icon_room_love_star_mic2=0x7f0e0764;

    public static final int icon_room_love_star_mic3=0x7f0e0765;

    public static final int icon_room_love_star_mic4=0x7f0e0766;

    public static final int icon_room_love_star_mic5=0x7f0e0767;

    public static final int icon_room_love_star_mic6=0x7f0e0768;

    public static final int icon_room_love_star_mic_title=0x7f0e0769;

    public static final int icon_room_love_star_select=0x7f0e076a;

    public static final int icon_room_love_star_selected=0x7f0e076b;

    public static final int icon_room_manage_lock=0x7f0e076c;

    public static final int icon_room_manage_unlock=0x7f0e076d;

    public static final int icon_room_match_love_bg=0x7f0e076e;

    public static final int icon_room_match_love_header_bg=0x7f0e076f;

    public static final int icon_room_match_love_time_bg=0x7f0e0770;

    public static final int icon_room_more_password_lock=0x7f0e0771;

    public static final int icon_room_more_password_unlock=0x7f0e0772;

    public static final int icon_room_mun=0x7f0e0773;

    public static final int icon_room_no_data=0x7f0e0774;

    public static final int icon_room_noble_circle=0x7f0e0775;

    public static final int icon_room_noble_king=0x7f0e0776;

    public static final int icon_room_noble_mark=0x7f0e0777;

    public static final int icon_room_out_mic=0x7f0e0778;

    public static final int icon_room_password_copy=0x7f0e0779;

    public static final int icon_room_password_info=0x7f0e077a;

    public static final int icon_room_pk=0x7f0e077b;

    /**
     * icon_room_rank_1 to _3 are contiguous (0x077c to 0x077e), unlike the word-named rank images.
     * icon_room_rank_gift follows at 0x077f, so a rank of 4 computed as base + rank would select
     * the gift image.
     */
    public static final int icon_room_rank_1=0x7f0e077c;

    public static final int icon_room_rank_2=0x7f0e077d;

    public static final int icon_room_rank_3=0x7f0e077e;

    public static final int icon_room_rank_gift=0x7f0e077f;

    public static final int icon_room_svga_close=0x7f0e0780;

    /**
     * The room type icons anchor, custom, ktv, line, love, qmp, qyf and xlf are eight contiguous
     * ids from 0x0781 to 0x0788, in alphabetical order. A server-supplied room type value must be
     * mapped through a table to these fields, since their order comes only from the names.
     */
    public static final int icon_room_type_anchor=0x7f0e0781;

    public static final int icon_room_type_custom=0x7f0e0782;

    public static final int icon_room_type_ktv=0x7f0e0783;

    public static final int icon_room_type_line=0x7f0e0784;

    public static final int icon_room_type_love=0x7f0e0785;

    public static final int icon_room_type_qmp=0x7f0e0786;

    public static final int icon_room_type_qyf=0x7f0e0787;

    public static final int icon_room_type_xlf=0x7f0e0788;

    public static final int icon_room_wheel_iphone=0x7f0e0789;

    public static final int icon_room_wheel_kedou=0x7f0e078a;

    public static final int icon_room_wheel_money=0x7f0e078b;

    public static final int icon_room_wheel_redpacket=0x7f0e078c;

    public static final int icon_say_audio_bg=0x7f0e078d;

    public static final int icon_say_del=0x7f0e078e;

    public static final int icon_say_more=0x7f0e078f;

    public static final int icon_say_play=0x7f0e0790;

    public static final int icon_say_voice=0x7f0e0791;

    public static final int icon_search=0x7f0e0792;

    public static final int icon_search_clear=0x7f0e0793;

    public static final int icon_search_com=0x7f0e0794;

    public static final int icon_search_home_top=0x7f0e0795;

    public static final int icon_select_recharge_pay=0x7f0e0796;

    public static final int icon_selected_head_female=0x7f0e0797;

    public static final int icon_selected_head_male=0x7f0e0798;

    public static final int icon_send_group=0x7f0e0799;

    public static final int icon_set_about=0x7f0e079a;

    public static final int icon_set_arrow=0x7f0e079b;

    public static final int icon_set_black_list=0x7f0e079c;

    public static final int icon_set_other_sdk=0x7f0e079d;

    public static final int icon_set_personal=0x7f0e079e;

    public static final int icon_set_private=0x7f0e079f;

    public static final int icon_set_push=0x7f0e07a0;

    public static final int icon_set_unregister=0x7f0e07a1;

    public static final int icon_set_young=0x7f0e07a2;

    public static final int icon_setting=0x7f0e07a3;

    public static final int icon_setting_task=0x7f0e07a4;

    /**
     * icon_sex_female, icon_sex_male and icon_sex_women run from 0x07a5 to 0x07a7. Because "women"
     * sorts after "male", the two female-looking names are not neighbours, and female + 1 is the
     * male icon.
     */
    public static final int icon_sex_female=0x7f0e07a5;

    public static final int icon_sex_male=0x7f0e07a6;

    public static final int icon_sex_women=0x7f0e07a7;

    public static final int icon_shopping_cart=0x7f0e07a8;

    public static final int icon_shopping_pay_close=0x7f0e07a9;

    /**
     * icon_sign_button_s follows icon_sign_button directly (0x07aa, 0x07ab), the same pattern as
     * icon_user_package_button and its _s form. In both pairs the _s id is the base + 1 in the
     * shown values.
     */
    public static final int icon_sign_button=0x7f0e07aa;

    public static final int icon_sign_button_s=0x7f0e07ab;

    public static final int icon_sign_close=0x7f0e07ac;

    public static final int icon_sign_default_content=0x7f0e07ad;

    public static final int icon_sign_gain=0x7f0e07ae;

    public static final int icon_sign_gain_light=0x7f0e07af;

    public static final int icon_sign_gain_light_1=0x7f0e07b0;

    public static final int icon_sign_other_img_bg=0x7f0e07b1;

    public static final int icon_sign_other_light=0x7f0e07b2;

    public static final int icon_sign_receive=0x7f0e07b3;

    public static final int icon_sign_receive_content=0x7f0e07b4;

    public static final int icon_sign_reward=0x7f0e07b5;

    public static final int icon_sign_reward_light=0x7f0e07b6;

    /**
     * The three seven-day states default, receive and select sit at 0x07b7, 0x07b8, 0x07b9. A
     * per-day state enum should map to them by name, because the order is alphabetical and not the
     * order in which a day moves through these states.
     */
    public static final int icon_sign_seven_default=0x7f0e07b7;

    public static final int icon_sign_seven_receive=0x7f0e07b8;

    public static final int icon_sign_seven_select=0x7f0e07b9;

    public static final int icon_sign_title=0x7f0e07ba;

    public static final int icon_sign_today_content=0x7f0e07bb;

    public static final int icon_sound_mix_end=0x7f0e07bc;

    public static final int icon_sound_mix_select_off=0x7f0e07bd;

    public static final int icon_sound_mix_select_on=0x7f0e07be;

    public static final int icon_sound_mix_start=0x7f0e07bf;

    public static final int icon_sound_setting=0x7f0e07c0;

    public static final int icon_sweet_date_back=0x7f0e07c1;

    public static final int icon_sweet_date_ball=0x7f0e07c2;

    public static final int icon_sweet_date_ball_default=0x7f0e07c3;

    /**
     * Each boat week is followed by its _default form, so the weeks sit on a stride of 2: week N =
     * 0x7f0e07c4 + 2 × (N - 1), and its default is that id + 1. For example, week3 = 0x07c4 + 4 =
     * 0x07c8, default 0x07c9, and week5 = 0x07cc. N = 6 would give icon_sweet_date_box at 0x07ce.
     */
    public static final int icon_sweet_date_boat_week1=0x7f0e07c4;

    public static final int icon_sweet_date_boat_week1_default=0x7f0e07c5;

    public static final int icon_sweet_date_boat_week2=0x7f0e07c6;

    public static final int icon_sweet_date_boat_week2_default=0x7f0e07c7;

    public static final int icon_sweet_date_boat_week3=0x7f0e07c8;

    public static final int icon_sweet_date_boat_week3_default=0x7f0e07c9;

    public static final int icon_sweet_date_boat_week4=0x7f0e07ca;

    public static final int icon_sweet_date_boat_week4_default=0x7f0e07cb;

    public static final int icon_sweet_date_boat_week5=0x7f0e07cc;

    public static final int icon_sweet_date_boat_week5_default=0x7f0e07cd;

    public static final int icon_sweet_date_box=0x7f0e07ce;

    public static final int icon_sweet_date_box_default=0x7f0e07cf;

    public static final int icon_sweet_date_box_mark=0x7f0e07d0;

    public static final int icon_sweet_date_btn=0x7f0e07d1;

    public static final int icon_sweet_date_btn_default=0x7f0e07d2;

    public static final int icon_sweet_date_heart=0x7f0e07d3;

    public static final int icon_sweet_date_item_title=0x7f0e07d4;

    public static final int icon_sweet_date_mark_blue=0x7f0e07d5;

    public static final int icon_sweet_date_mark_gray=0x7f0e07d6;

    public static final int icon_sweet_date_mark_orange=0x7f0e07d7;

    public static final int icon_sweet_date_name=0x7f0e07d8;

    public static final int icon_sweet_date_name_default=0x7f0e07d9;

    public static final int icon_sweet_date_relation=0x7f0e07da;

    public static final int icon_sweet_date_remedy=0x7f0e07db;

    public static final int icon_sweet_date_seat=0x7f0e07dc;

    public static final int icon_sweet_date_tips=0x7f0e07dd;

    public static final int icon_sweet_date_title=0x7f0e07de;

    /**
     * The plain week icons week1 to week5 are contiguous at 0x7f0e07de + N, so week4 = 0x07e2.
     * This stride is 1, unlike the boat week run above with stride 2, so the two runs cannot share
     * one index formula.
     */
    public static final int icon_sweet_date_week1=0x7f0e07df;

    public static final int icon_sweet_date_week2=0x7f0e07e0;

    public static final int icon_sweet_date_week3=0x7f0e07e1;

    public static final int icon_sweet_date_week4=0x7f0e07e2;

    public static final int icon_sweet_date_week5=0x7f0e07e3;

    /**
     * close (0x07e4) sorts before open (0x07e5), so a boolean switch state maps to close + (isOn ?
     * 1 : 0) in the shown values. Writing both field names in a conditional expression gives the
     * same result without depending on their order.
     */
    public static final int icon_switch_close=0x7f0e07e4;

    public static final int icon_switch_open=0x7f0e07e5;

    public static final int icon_sys_ecard=0x7f0e07e6;

    public static final int icon_sys_interaction=0x7f0e07e7;

    public static final int icon_sys_invitation=0x7f0e07e8;

    public static final int icon_sys_msg=0x7f0e07e9;

    public static final int icon_sys_wallet=0x7f0e07ea;

    public static final int icon_talk_belike=0x7f0e07eb;

    public static final int icon_talk_like_title=0x7f0e07ec;

    public static final int icon_talk_play=0x7f0e07ed;

    public static final int icon_talk_send_msg=0x7f0e07ee;

    public static final int icon_talk_sex_female=0x7f0e07ef;

    public static final int icon_talk_sex_male=0x7f0e07f0;

    public static final int icon_talk_title=0x7f0e07f1;

    public static final int icon_talk_topic_vector=0x7f0e07f2;

    public static final int icon_task=0x7f0e07f3;

    public static final int icon_task_ai=0x7f0e07f4;

    public static final int icon_task_exp=0x7f0e07f5;

    public static final int icon_task_level=0x7f0e07f6;

    public static final int icon_task_more=0x7f0e07f7;

    public static final int icon_task_redpacket=0x7f0e07f8;

    public static final int icon_tips_gray=0x7f0e07f9;

    public static final int icon_topic=0x7f0e07fa;

    public static final int icon_update_camera=0x7f0e07fb;

    public static final int icon_user_info_diamonds=0x7f0e07fc;

    public static final int icon_user_info_love=0x7f0e07fd;

    public static final int icon_user_info_no_follow=0x7f0e07fe;

    /**
     * button and button_s are adjacent at 0x07ff and 0x0800. The entry index crosses from 0x07ff
     * to 0x0800 here, which only changes the upper bits of the 16-bit index. Any code that stores
     * entry indices in 11 bits or fewer would overflow at this point.
     */
    public static final int icon_user_package_button=0x7f0e07ff;

    public static final int icon_user_package_button_s=0x7f0e0800;

    public static final int icon_user_package_default_content=0x7f0e0801;

    public static final int icon_user_package_dialog_bg=0x7f0e0802;

    public static final int icon_user_package_expired=0x7f0e0803;

    public static final int icon_user_package_home_top=0x7f0e0804;

    public static final int icon_user_package_receive=0x7f0e0805;

    public static final int icon_user_package_receive_content=0x7f0e0806;

    /**
     * The seven-day package states are default, receive and today (0x0807 to 0x0809). These are
     * different from the sign-in run's default, receive and select, so the two screens cannot
     * share an offset table even though their first two names match.
     */
    public static final int icon_user_package_seven_default=0x7f0e0807;

    public static final int icon_user_package_seven_receive=0x7f0e0808;

    public static final int icon_user_package_seven_today=0x7f0e0809;

    public static final int icon_user_package_title=0x7f0e080a;

    public static final int icon_user_package_today_content=0x7f0e080b;

    public static final int icon_userinfo_back=0x7f0e080c;

    public static final int icon_userinfo_bottom_bg=0x7f0e080d;

    public static final int icon_userinfo_cp_bg=0x7f0e080e;

    public static final int icon_userinfo_default_bg=0x7f0e080f;

    public static final int icon_userinfo_edit=0x7f0e0810;

    public static final int icon_userinfo_frg_about=0x7f0e0811;

    public static final int icon_userinfo_goto_ta=0x7f0e0812;

    public static final int icon_userinfo_mike=0x7f0e0813;

    public static final int icon_userinfo_report=0x7f0e0814;

    public static final int icon_userinfo_report_hint=0x7f0e0815;

    public static final int icon_userinfo_sign_bg=0x7f0e0816;

    public static final int icon_verify_pre_btn=0x7f0e0817;

    public static final int icon_verify_pre_left=0x7f0e0818;

    public static final int icon_verify_pre_middle=0x7f0e0819;

    public static final int icon_verify_pre_right=0x7f0e081a;

    public static final int icon_verify_pre_top=0x7f0e081b;

    public static final int icon_video_play=0x7f0e081c;

    public static final int icon_video_play1=0x7f0e081d;

    public static final int icon_visitor_love=0x7f0e081e;

    public static final int icon_visitor_money=0x7f0e081f;

    public static final int icon_visitor_sex=0x7f0e0820;

    public static final int icon_visitor_sex_female=0x7f0e0821;

    public static final int icon_visitor_sex_male=0x7f0e0822;

    public static final int icon_wallet_auth=0x7f0e0823;

    public static final int icon_wallet_detail=0x7f0e0824;

    public static final int icon_wallet_exchange_hongbao=0x7f0e0825;

    public static final int icon_wallet_help=0x7f0e0826;

    public static final int icon_wallet_money=0x7f0e0827;

    public static final int icon_wallet_zhifubao=0x7f0e0828;

    public static final int icon_wealth=0x7f0e0829;

    public static final int icon_wealth_huo=0x7f0e082a;

    public static final int icon_welfare_goods=0x7f0e082b;

    public static final int icon_welfare_time=0x7f0e082c;

    public static final int icon_wheel_record_redpacket=0x7f0e082d;

    public static final int icon_wheel_times_bean=0x7f0e082e;

    public static final int icon_wheel_wish_normal_record=0x7f0e082f;

    public static final int icon_wheel_wish_normal_rule=0x7f0e0830;

    public static final int icon_wish_stone_tip=0x7f0e0831;

    public static final int img_art_left=0x7f0e0832;

    public static final int img_art_right=0x7f0e0833;

    public static final int img_btn_left=0x7f0e0834;

    public static final int img_btn_right=0x7f0e0835;

    /**
     * img_chang_item_bg1 and bg2 are adjacent (0x0836, 0x0837). img_chang_item_comment falls
     * between them and the cover run, so bg and cover indices do not share a base.
     */
    public static final int img_chang_item_bg1=0x7f0e0836;

    public static final int img_chang_item_bg2=0x7f0e0837;

    public static final int img_chang_item_comment=0x7f0e0838;

    /**
     * cover1 to cover6 sit at 0x7f0e0838 + n, so cover5 = 0x083d. With n = 0 the formula gives
     * img_chang_item_comment at 0x0838, and n = 7 gives img_chang_item_delete at 0x083f.
     */
    public static final int img_chang_item_cover1=0x7f0e0839;

    public static final int img_chang_item_cover2=0x7f0e083a;

    public static final int img_chang_item_cover3=0x7f0e083b;

    public static final int img_chang_item_cover4=0x7f0e083c;

    public static final int img_chang_item_cover5=0x7f0e083d;

    public static final int img_chang_item_cover6=0x7f0e083e;

    public static final int img_chang_item_delete=0x7f0e083f;

    public static final int img_chang_item_hot=0x7f0e0840;

    public static final int img_chang_item_line=0x7f0e0841;

    public static final int img_chang_item_love1=0x7f0e0842;

    public static final int img_chang_item_love2=0x7f0e0843;

    public static final int img_chang_item_more1=0x7f0e0844;

    public static final int img_chang_item_pause=0x7f0e0845;

    public static final int img_chang_item_play=0x7f0e0846;

    public static final int img_chang_item_shang1=0x7f0e0847;

    public static final int img_chang_item_share=0x7f0e0848;

    /**
     * Without zero padding, the ASCII order puts img_expression_1 at 0x0849 and then _10 to _18 at
     * 0x084a to 0x0852, because '0' (0x30) sorts before anything that ends the name. Code that
     * turns an expression number into an id cannot use base + (n - 1): for n = 2 that gives
     * 0x084a, which is _10.
     */
    public static final int img_expression_1=0x7f0e0849;

    public static final int img_expression_10=0x7f0e084a;

    public static final int img_expression_11=0x7f0e084b;

    public static final int img_expression_12=0x7f0e084c;

    public static final int img_expression_13=0x7f0e084d;

    public static final int img_expression_14=0x7f0e084e;

    public static final int img_expression_15=0x7f0e084f;

    public static final int img_expression_16=0x7f0e0850;

    public static final int img_expression_17=0x7f0e0851;

    public static final int img_expression_18=0x7f0e0852;

    /**
     * _2 to _9 resume at 0x0853, so in the shown values a single-digit n from 2 to 9 maps to
     * 0x7f0e0851 + n. For example, _5 = 0x0856. Numbers 10 to 18 map to 0x7f0e0840 + n, for
     * example _12 = 0x084c. A lookup array indexed by expression number is simpler than keeping
     * three separate formulas.
     */
    public static final int img_expression_2=0x7f0e0853;

    public static final int img_expression_3=0x7f0e0854;

    public static final int img_expression_4=0x7f0e0855;

    public static final int img_expression_5=0x7f0e0856;

    public static final int img_expression_6=0x7f0e0857;

    public static final int img_expression_7=0x7f0e0858;

    public static final int img_expression_8=0x7f0e0859;

    public static final int img_expression_9=0x7f0e085a;

    public static final int img_pulish_voice_send=0x7f0e085b;

    public static final int img_sing_v2_mine_in_the_end=0x7f0e085c;

    public static final int img_sing_v2_mine_in_the_mate=0x7f0e085d;

    public static final int img_sing_v2_mine_in_the_pk=0x7f0e085e;

    public static final int img_sing_v2_mine_review=0x7f0e085f;

    public static final int img_sing_v2_mine_single=0x7f0e0860;

    public static final int img_title_left=0x7f0e0861;

    public static final int img_title_right=0x7f0e0862;

    /**
     * The double underscore puts intimacy__bottom_bg first in its group: after "intimacy_", the
     * next character '_' (0x5f) sorts before 'b' (0x62) in intimacy_ball. That is why it takes
     * 0x0863, ahead of intimacy_ball at 0x0864.
     */
    public static final int intimacy__bottom_bg=0x7f0e0863;

    public static final int intimacy_ball=0x7f0e0864;

    public static final int intimacy_bed=0x7f0e0865;

    public static final int intimacy_bg=0x7f0e0866;

    public static final int intimacy_card_love_bg=0x7f0e0867;

    public static final int intimacy_detail_time_bg=0x7f0e0868;

    public static final int intimacy_female=0x7f0e0869;

    public static final int intimacy_header_default=0x7f0e086a;

    public static final int intimacy_heart_beat_banner=0x7f0e086b;

    public static final int intimacy_heart_beat_bg=0x7f0e086c;

    public static final int intimacy_heart_bg=0x7f0e086d;

    public static final int intimacy_item_add=0x7f0e086e;

    public static final int intimacy_item_bg=0x7f0e086f;

    public static final int intimacy_love_banner=0x7f0e0870;

    public static final int intimacy_love_bg=0x7f0e0871;

    public static final int intimacy_love_glow=0x7f0e0872;

    public static final int intimacy_male=0x7f0e0873;

    public static final int intimacy_preview_bg=0x7f0e0874;

    /**
     * intimacy_tab_blue (0x0875) and intimacy_tab_pink (0x0876) are adjacent. If a tab is picked
     * by an index, index 0 must mean blue and 1 pink for base + index to match.
     */
    public static final int intimacy_tab_blue=0x7f0e0875;

    public static final int intimacy_tab_pink=0x7f0e0876;

    public static final int intimacy_time_bg=0x7f0e0877;

    public static final int invite_mic=0x7f0e0878;

    public static final int item_goods_bck=0x7f0e0879;

    public static final int item_love_log_level=0x7f0e087a;

    public static final int item_love_log_level2=0x7f0e087b;

    public static final int item_love_log_light=0x7f0e087c;

    public static final int item_love_log_light2=0x7f0e087d;

    public static final int item_love_log_unlight=0x7f0e087e;

    public static final int item_love_log_unlight2=0x7f0e087f;

    public static final int item_mine_room_btn=0x7f0e0880;

    public static final int kick_out=0x7f0e0881;

    public static final int knapsack_btn_bg=0x7f0e0882;

    public static final int knapsack_btn_selected_bg=0x7f0e0883;

    public static final int ktv_bg=0x7f0e0884;

    public static final int left_base=0x7f0e0885;

    public static final int left_button=0x7f0e0886;

    public static final int left_circle=0x7f0e0887;

    public static final int left_led=0x7f0e0888;

    public static final int left_light1=0x7f0e0889;

    public static final int left_light2=0x7f0e088a;

    public static final int left_light3=0x7f0e088b;

    /**
     * level_10_bg and level_11_bg come before level_1_bg because, after "level_1", the character
     * '0' or '1' sorts before '_'. So 10 is 0x088c, 11 is 0x088d, and 1 only starts at 0x088e. A
     * formula of base + level that starts from level_1_bg would map level 10 to level_9_bg's
     * neighbour, not to level_10_bg.
     */
    public static final int level_10_bg=0x7f0e088c;

    public static final int level_11_bg=0x7f0e088d;

    /**
     * For levels 1 to 8 in this part of the class, the id is 0x7f0e088d + level: level_5_bg =
     * 0x088d + 5 = 0x0892. level_9_bg follows at 0x0896 by the same rule. Levels 10 and 11 must be
     * special-cased to their own fields, and level 0 would hit level_11_bg.
     */
    public static final int level_1_bg=0x7f0e088e;

    public static final int level_2_bg=0x7f0e088f;

    public static final int level_3_bg=0x7f0e0890;

    public static final int level_4_bg=0x7f0e0891;

    public static final int level_5_bg=0x7f0e0892;

    public static final int level_6_bg=0x7f0e0893;

    public static final int level_7_bg=0x7f0e0894;

    public static final int level_8_bg=0x7f0e0895;

// Integer resource identifiers for the app's mipmap image assets.
        public static final int level_9_bg=0x7f0e0896;
        /**
         * level_bg sorts after level_9_bg because 'b' (0x62) is greater than '9' (0x39), so it
         * gets 0x0897. It cannot serve as the level-0 slot of the numbered run, since it sits
         * above the numbered entries rather than below them.
         */
        public static final int level_bg=0x7f0e0897;
        public static final int level_btn_blue=0x7f0e0898;
        public static final int level_btn_pink=0x7f0e0899;
        public static final int level_btn_yellow=0x7f0e089a;
        public static final int level_charm=0x7f0e089b;
        public static final int level_charm_card_bg=0x7f0e089c;
        public static final int level_group_bg=0x7f0e089d;
        public static final int level_number_pink=0x7f0e089e;
        public static final int level_number_yellow=0x7f0e089f;
        /**
         * level_text_1 to _5 are contiguous at 0x7f0e089f + n, so _3 = 0x08a2. level_wealth
         * follows at 0x08a5, so n = 6 would select it.
         */
        public static final int level_text_1=0x7f0e08a0;
        public static final int level_text_2=0x7f0e08a1;
        public static final int level_text_3=0x7f0e08a2;
        public static final int level_text_4=0x7f0e08a3;
        public static final int level_text_5=0x7f0e08a4;
        public static final int level_wealth=0x7f0e08a5;
        public static final int level_wealth_bg=0x7f0e08a6;
        public static final int level_wealth_card_bg=0x7f0e08a7;
        public static final int limited_back=0x7f0e08a8;
        public static final int limited_item_bg=0x7f0e08a9;
        public static final int limited_list_bg=0x7f0e08aa;
        public static final int limited_title_bg=0x7f0e08ab;
        public static final int limited_top_bg=0x7f0e08ac;
        public static final int login_img_qw=0x7f0e08ad;
        public static final int lottery_horse_lamp=0x7f0e08ae;
        public static final int love_gift_all_mic_default=0x7f0e08af;
        public static final int love_gift_all_mic_selected=0x7f0e08b0;
        public static final int love_gift_bg=0x7f0e08b1;
        public static final int love_gift_item_default=0x7f0e08b2;
        public static final int love_gift_item_selected=0x7f0e08b3;
        public static final int love_gift_message_bg=0x7f0e08b4;
        public static final int love_gift_new=0x7f0e08b5;
        public static final int love_gift_send_btn=0x7f0e08b6;
        public static final int love_gift_title=0x7f0e08b7;
        public static final int love_gift_top_bg=0x7f0e08b8;
        public static final int love_log_anima=0x7f0e08b9;
        public static final int love_log_bg=0x7f0e08ba;
        public static final int love_log_bottom_bg=0x7f0e08bb;
        public static final int love_log_bottom_bg2=0x7f0e08bc;
        public static final int love_log_btn=0x7f0e08bd;
        public static final int love_log_day_bg=0x7f0e08be;
        public static final int love_log_exp_bg=0x7f0e08bf;
        public static final int love_log_header_bg=0x7f0e08c0;
        public static final int love_log_level=0x7f0e08c1;
        public static final int love_log_line=0x7f0e08c2;
        public static final int love_log_line2=0x7f0e08c3;
        public static final int love_log_shopping=0x7f0e08c4;
        public static final int love_log_title=0x7f0e08c5;
        public static final int love_log_top_bg=0x7f0e08c6;
        public static final int love_planet_head_mask=0x7f0e08c7;
        /**
         * The light/unlight pairs each put _mark directly after the base: light 0x08c8, light_mark
         * 0x08c9, unlight 0x08ca, unlight_mark 0x08cb. Switching between lit and unlit is
         * therefore +2 in the shown values, and adding a mark is +1.
         */
        public static final int lover_gift_light=0x7f0e08c8;
        public static final int lover_gift_light_mark=0x7f0e08c9;
        public static final int lover_gift_unlight=0x7f0e08ca;
        public static final int lover_gift_unlight_mark=0x7f0e08cb;
        public static final int lover_point_hollow=0x7f0e08cc;
        public static final int lover_point_solid=0x7f0e08cd;
        public static final int lover_status_bg=0x7f0e08ce;
        public static final int lu_corn_led2=0x7f0e08cf;
        /**
         * luck_dan_10 sits at 0x08d1 between _1 (0x08d0) and _2 (0x08d2), by the same ASCII rule
         * as level_10_bg. In the shown values, digits 2 to 9 happen to sit at 0x7f0e08d0 + n, so
         * luck_dan_5 = 0x08d5. But _10 is not 0x08d0 + 10, and it has to be named directly.
         */
        public static final int luck_dan_1=0x7f0e08d0;
        public static final int luck_dan_10=0x7f0e08d1;
        public static final int luck_dan_2=0x7f0e08d2;
        public static final int luck_dan_3=0x7f0e08d3;
        public static final int luck_dan_4=0x7f0e08d4;
        public static final int luck_dan_5=0x7f0e08d5;
        public static final int luck_dan_6=0x7f0e08d6;
        public static final int luck_dan_7=0x7f0e08d7;
        public static final int luck_dan_8=0x7f0e08d8;
        public static final int luck_dan_9=0x7f0e08d9;
        public static final int luck_new_year_item_bg=0x7f0e08da;
        public static final int luck_new_year_item_gift=0x7f0e08db;
        public static final int luck_plate_item_bg=0x7f0e08dc;
        public static final int luck_plate_item_gift=0x7f0e08dd;
        /**
         * lucky_100_btn sorts before lucky_10_btn because, after "lucky_10", the '0' of "100"
         * sorts before '_'. So the 100, 10 and 1 button groups take 0x08de, 0x08e1 and 0x08e4,
         * with three ids each (btn, btn_higher, press). A draw count maps to these only through
         * explicit cases.
         */
        public static final int lucky_100_btn=0x7f0e08de;
        public static final int lucky_100_btn_higher=0x7f0e08df;
        public static final int lucky_100_press=0x7f0e08e0;
        public static final int lucky_10_btn=0x7f0e08e1;
        public static final int lucky_10_btn_higher=0x7f0e08e2;
        public static final int lucky_10_press=0x7f0e08e3;
        public static final int lucky_1_btn=0x7f0e08e4;
        public static final int lucky_1_btn_higher=0x7f0e08e5;
        public static final int lucky_1_press=0x7f0e08e6;
        public static final int lucky_anim_default=0x7f0e08e7;
        public static final int lucky_anim_selected=0x7f0e08e8;
        public static final int lucky_bg=0x7f0e08e9;
        public static final int lucky_box=0x7f0e08ea;
        public static final int lucky_box_higher=0x7f0e08eb;
        public static final int lucky_clock=0x7f0e08ec;
        public static final int lucky_diamond=0x7f0e08ed;
        public static final int lucky_fragments=0x7f0e08ee;
        public static final int lucky_good=0x7f0e08ef;
        public static final int lucky_gua=0x7f0e08f0;
        public static final int lucky_higher_bg=0x7f0e08f1;
        public static final int lucky_iphone_ball=0x7f0e08f2;
        public static final int lucky_iphone_bao=0x7f0e08f3;
        public static final int lucky_iphone_bg=0x7f0e08f4;
        public static final int lucky_iphone_btn=0x7f0e08f5;
        public static final int lucky_iphone_dou=0x7f0e08f6;
        public static final int lucky_iphone_item_bg=0x7f0e08f7;
        public static final int lucky_iphone_more=0x7f0e08f8;
        public static final int lucky_iphone_press=0x7f0e08f9;
        public static final int lucky_iphone_text=0x7f0e08fa;
        public static final int lucky_iphone_top_bg=0x7f0e08fb;
        public static final int lucky_iphone_top_selector=0x7f0e08fc;
        public static final int lucky_item_mark=0x7f0e08fd;
        public static final int lucky_more=0x7f0e08fe;
        public static final int lucky_music_club=0x7f0e08ff;
        public static final int lucky_need_price=0x7f0e0900;
        public static final int lucky_need_price_common=0x7f0e0901;
        public static final int lucky_new_year_10_btn_higher=0x7f0e0902;
        public static final int lucky_new_year_1_btn_higher=0x7f0e0903;
        public static final int lucky_new_year_bg=0x7f0e0904;
        public static final int lucky_new_year_close=0x7f0e0905;
        public static final int lucky_new_year_more=0x7f0e0906;
        public static final int lucky_new_year_need_price=0x7f0e0907;
        public static final int lucky_new_year_press=0x7f0e0908;
        public static final int lucky_new_year_title_icon=0x7f0e0909;
        public static final int lucky_odds=0x7f0e090a;
        public static final int lucky_odds2=0x7f0e090b;
        public static final int lucky_plate_10_btn_higher=0x7f0e090c;
        public static final int lucky_plate_1_btn_higher=0x7f0e090d;
        public static final int lucky_plate_anim_default=0x7f0e090e;
        public static final int lucky_plate_anim_selected=0x7f0e090f;
        public static final int lucky_plate_bg=0x7f0e0910;
        public static final int lucky_plate_close=0x7f0e0911;
        public static final int lucky_plate_more=0x7f0e0912;
        public static final int lucky_plate_need_price=0x7f0e0913;
        public static final int lucky_plate_pass_anim_img=0x7f0e0914;
        public static final int lucky_plate_press=0x7f0e0915;
        public static final int lucky_plate_title_higher_bg=0x7f0e0916;
        public static final int lucky_plate_title_icon=0x7f0e0917;
        public static final int lucky_plate_title_tips_higher=0x7f0e0918;
        public static final int lucky_progress=0x7f0e0919;
        public static final int lucky_progress_bg=0x7f0e091a;
        /**
         * lucky_text_1, _10 and _100 are contiguous (0x091b to 0x091d) because each name is a
         * prefix of the next. That is the reverse of the lucky_*_btn groups above, where the
         * longer number came first. The two groups cannot share an offset.
         */
        public static final int lucky_text_1=0x7f0e091b;
        public static final int lucky_text_10=0x7f0e091c;
        public static final int lucky_text_100=0x7f0e091d;
        public static final int lucky_title_bg=0x7f0e091e;
        public static final int lucky_title_higher_bg=0x7f0e091f;
        public static final int lucky_title_icon=0x7f0e0920;
        public static final int lucky_title_icon_common=0x7f0e0921;
        public static final int lucky_title_tips=0x7f0e0922;
        public static final int lucky_title_tips_higher=0x7f0e0923;
        public static final int lucky_top_bg=0x7f0e0924;
        public static final int lucky_top_higher_selector=0x7f0e0925;
        public static final int lucky_top_selector=0x7f0e0926;
        /**
         * lucky_zodiac_0 to _9 form a contiguous single-digit run at 0x7f0e0927 + n, so _6 =
         * 0x092d. lucky_zodiac_award_title follows at 0x0931, so an index of 10 would return that
         * image. Check the range before adding.
         */
        public static final int lucky_zodiac_0=0x7f0e0927;
        public static final int lucky_zodiac_1=0x7f0e0928;
        public static final int lucky_zodiac_2=0x7f0e0929;
        public static final int lucky_zodiac_3=0x7f0e092a;
        public static final int lucky_zodiac_4=0x7f0e092b;
        public static final int lucky_zodiac_5=0x7f0e092c;
        public static final int lucky_zodiac_6=0x7f0e092d;
        public static final int lucky_zodiac_7=0x7f0e092e;
        public static final int lucky_zodiac_8=0x7f0e092f;
        public static final int lucky_zodiac_9=0x7f0e0930;
        public static final int lucky_zodiac_award_title=0x7f0e0931;
        public static final int lucky_zodiac_back=0x7f0e0932;
        public static final int lucky_zodiac_bg=0x7f0e0933;
        /**
         * The named zodiac images (chiken, cow, dog, dragon and so on) sit in alphabetical order
         * and are interleaved with decoration, date and jackpot entries. They therefore form no
         * run that an index can walk. Map each sign to its field through an explicit table.
         */
        public static final int lucky_zodiac_chiken=0x7f0e0934;
        public static final int lucky_zodiac_correct_decoration=0x7f0e0935;
        public static final int lucky_zodiac_cow=0x7f0e0936;
        public static final int lucky_zodiac_date_bg=0x7f0e0937;
        public static final int lucky_zodiac_decoration=0x7f0e0938;
        public static final int lucky_zodiac_dog=0x7f0e0939;
        public static final int lucky_zodiac_dragon=0x7f0e093a;
        public static final int lucky_zodiac_house=0x7f0e093b;
        public static final int lucky_zodiac_indicator_bg=0x7f0e093c;
        public static final int lucky_zodiac_item_date_bg=0x7f0e093d;
        public static final int lucky_zodiac_item_my_coin_bg=0x7f0e093e;
        public static final int lucky_zodiac_item_record_bg=0x7f0e093f;
        public static final int lucky_zodiac_item_record_decoration=0x7f0e0940;
        public static final int lucky_zodiac_jackpot_bg=0x7f0e0941;
        public static final int lucky_zodiac_jackpot_bg2=0x7f0e0942;
        public static final int lucky_zodiac_jackpot_number_bg=0x7f0e0943;
        public static final int lucky_zodiac_jackpot_title=0x7f0e0944;
        public static final int lucky_zodiac_jackpot_title2=0x7f0e0945;
        public static final int lucky_zodiac_main_title=0x7f0e0946;
        public static final int lucky_zodiac_monkey=0x7f0e0947;
        public static final int lucky_zodiac_mouse=0x7f0e0948;
        public static final int lucky_zodiac_my_coin_bg=0x7f0e0949;
        public static final int lucky_zodiac_my_coin_empty=0x7f0e094a;
        public static final int lucky_zodiac_my_coin_title=0x7f0e094b;
        public static final int lucky_zodiac_my_record=0x7f0e094c;
        public static final int lucky_zodiac_my_record_title=0x7f0e094d;
        public static final int lucky_zodiac_pig=0x7f0e094e;
        public static final int lucky_zodiac_rabbit=0x7f0e094f;
        public static final int lucky_zodiac_record_empty=0x7f0e0950;
        public static final int lucky_zodiac_reward_record=0x7f0e0951;
        public static final int lucky_zodiac_rule=0x7f0e0952;
        public static final int lucky_zodiac_sheep=0x7f0e0953;
        public static final int lucky_zodiac_snake=0x7f0e0954;
        public static final int lucky_zodiac_tab_bg=0x7f0e0955;
        public static final int lucky_zodiac_the_encourage=0x7f0e0956;
        public static final int lucky_zodiac_the_first=0x7f0e0957;
        public static final int lucky_zodiac_the_nothing=0x7f0e0958;
        public static final int lucky_zodiac_the_second=0x7f0e0959;
        public static final int lucky_zodiac_the_special=0x7f0e095a;
        public static final int lucky_zodiac_the_third=0x7f0e095b;
        public static final int lucky_zodiac_tiger=0x7f0e095c;
        public static final int lucky_zodiac_unknown=0x7f0e095d;
        public static final int lucky_zodiac_yuan=0x7f0e095e;
        public static final int main_bottom_selected_bg=0x7f0e095f;
        /**
         * The three matcg_ buttons sort before match_back because 'g' (0x67) < 'h' (0x68) at the
         * fifth character. They take 0x0960 to 0x0962 and push match_back to 0x0963. Code must use
         * the names exactly as spelled here to reference these ids.
         */
        public static final int matcg_start_btn_not_times=0x7f0e0960;
        public static final int matcg_start_btn_off=0x7f0e0961;
        public static final int matcg_start_btn_on=0x7f0e0962;
        public static final int match_back=0x7f0e0963;
        public static final int match_dialog_bg=0x7f0e0964;
        public static final int match_dialog_btn_cancel=0x7f0e0965;
        public static final int match_dialog_btn_chat=0x7f0e0966;
        public static final int match_img_bg=0x7f0e0967;
        public static final int medal_icon_bg=0x7f0e0968;
        public static final int medal_rank_bg=0x7f0e0969;
        public static final int medal_rank_bot_bg=0x7f0e096a;
        public static final int medal_rank_list_bg=0x7f0e096b;
        public static final int medal_rank_seat=0x7f0e096c;
        public static final int medal_rank_tips=0x7f0e096d;
        public static final int medal_star_bg=0x7f0e096e;
        public static final int medal_txt_bg=0x7f0e096f;
        /**
         * medal_user_pos_1 to _3 sit at 0x7f0e096f + pos, so pos 2 = 0x0971. medal_user_rank_bg
         * follows at 0x0973, so pos 4 would pick it instead of failing.
         */
        public static final int medal_user_pos_1=0x7f0e0970;
        public static final int medal_user_pos_2=0x7f0e0971;
        public static final int medal_user_pos_3=0x7f0e0972;
        public static final int medal_user_rank_bg=0x7f0e0973;
        public static final int medal_user_rank_bottom=0x7f0e0974;
        public static final int medal_user_rank_bottom_title=0x7f0e0975;
        public static final int medal_user_rank_center=0x7f0e0976;
        public static final int medal_user_rank_top=0x7f0e0977;
        public static final int medal_user_self_bg=0x7f0e0978;
        public static final int medal_user_tab_bg=0x7f0e0979;
        public static final int medal_user_top_gift_bg=0x7f0e097a;
        public static final int medal_wall_bg=0x7f0e097b;
        public static final int mine_auth_icon=0x7f0e097c;
        public static final int mine_edit_my_info=0x7f0e097d;
        public static final int mine_edit_my_info2=0x7f0e097e;
        public static final int mine_hi=0x7f0e097f;
        public static final int mine_level_icon=0x7f0e0980;
        public static final int mine_old_user_back=0x7f0e0981;
        public static final int mine_room_bg=0x7f0e0982;
        public static final int mine_team_icon=0x7f0e0983;
        public static final int music_club_back=0x7f0e0984;
        public static final int music_club_ball_big=0x7f0e0985;
        public static final int music_club_ball_small=0x7f0e0986;
        public static final int music_club_bg=0x7f0e0987;
        public static final int music_club_current=0x7f0e0988;
        public static final int music_club_header=0x7f0e0989;
        public static final int music_club_luck=0x7f0e098a;
        public static final int music_club_mark=0x7f0e098b;
        public static final int music_club_max=0x7f0e098c;
        public static final int music_club_more=0x7f0e098d;
        public static final int music_club_next=0x7f0e098e;
        public static final int music_club_no_user=0x7f0e098f;
        public static final int music_club_record_bg=0x7f0e0990;
        public static final int music_club_record_good_bg=0x7f0e0991;
        public static final int music_club_record_no_data=0x7f0e0992;
        public static final int music_club_rewards=0x7f0e0993;
        public static final int music_club_rise=0x7f0e0994;
        public static final int music_club_rise_count=0x7f0e0995;
        public static final int music_club_star_left=0x7f0e0996;
        public static final int music_club_star_right=0x7f0e0997;
        public static final int music_club_time_bg=0x7f0e0998;
        public static final int music_club_time_end_bg=0x7f0e0999;
        public static final int music_club_top_bg=0x7f0e099a;
        public static final int music_club_waiting=0x7f0e099b;
        public static final int music_club_waiting_ball=0x7f0e099c;
        public static final int music_club_waiting_start=0x7f0e099d;
        public static final int music_club_waiting_text=0x7f0e099e;
        public static final int mx_bg=0x7f0e099f;
        public static final int mx_big_bg=0x7f0e09a0;
        public static final int mx_coin=0x7f0e09a1;
        public static final int mx_days_bg=0x7f0e09a2;
        public static final int mx_dialog_bg=0x7f0e09a3;
        public static final int mx_dialog_coin=0x7f0e09a4;
        public static final int mx_dialog_item=0x7f0e09a5;
        public static final int mx_dialog_money=0x7f0e09a6;
        public static final int mx_man=0x7f0e09a7;
        public static final int mx_master_bg=0x7f0e09a8;
        public static final int mx_master_seat=0x7f0e09a9;
        public static final int mx_mic_singer=0x7f0e09aa;
        public static final int mx_music_ban=0x7f0e09ab;
        public static final int mx_music_pause=0x7f0e09ac;
        public static final int mx_music_play=0x7f0e09ad;
        public static final int mx_music_set=0x7f0e09ae;
        public static final int mx_music_yuan=0x7f0e09af;
        public static final int mx_recruits_btn=0x7f0e09b0;
        public static final int mx_scroll=0x7f0e09b1;
        public static final int mx_scroll2=0x7f0e09b2;
        public static final int mx_seat=0x7f0e09b3;
        public static final int mx_supporter=0x7f0e09b4;
        public static final int mx_supporter_mark=0x7f0e09b5;
        public static final int mx_text=0x7f0e09b6;
        public static final int mx_text2=0x7f0e09b7;
        public static final int mx_tip=0x7f0e09b8;
        public static final int mx_trans_bg=0x7f0e09b9;
        public static final int mx_vip_bg=0x7f0e09ba;
        public static final int mx_vip_seat=0x7f0e09bb;
        public static final int mx_women=0x7f0e09bc;
        public static final int my_clan_adapter_bg=0x7f0e09bd;
        public static final int my_clan_bottom_item_bg=0x7f0e09be;
        public static final int my_clan_card_bg=0x7f0e09bf;
        public static final int my_clan_card_mark=0x7f0e09c0;
        public static final int my_clan_coin=0x7f0e09c1;
        public static final int my_clan_coin_bg=0x7f0e09c2;
        public static final int my_clan_coin_ic=0x7f0e09c3;
        public static final int my_clan_empty=0x7f0e09c4;
        public static final int my_clan_gua_bg=0x7f0e09c5;
        public static final int my_clan_jie=0x7f0e09c6;
        public static final int my_clan_join_bg=0x7f0e09c7;
        public static final int my_clan_left_bg=0x7f0e09c8;
        /**
         * my_clan_level1_icon to level5_icon are contiguous at 0x7f0e09c8 + level, so level 3 =
         * 0x09cb. my_clan_level_bg and my_clan_level_icon sort after them ('_' is above the
         * digits), so level 6 would return the background image.
         */
        public static final int my_clan_level1_icon=0x7f0e09c9;
        public static final int my_clan_level2_icon=0x7f0e09ca;
        public static final int my_clan_level3_icon=0x7f0e09cb;
        public static final int my_clan_level4_icon=0x7f0e09cc;
        public static final int my_clan_level5_icon=0x7f0e09cd;
        public static final int my_clan_level_bg=0x7f0e09ce;
        public static final int my_clan_level_icon=0x7f0e09cf;
        public static final int my_clan_online=0x7f0e09d0;
        public static final int my_clan_right_item_bg=0x7f0e09d1;
        public static final int my_clan_signer_bg=0x7f0e09d2;
        public static final int my_clan_text_bg=0x7f0e09d3;
        public static final int my_clan_text_default=0x7f0e09d4;
        public static final int my_clan_top_bg=0x7f0e09d5;
        public static final int my_clan_xu=0x7f0e09d6;
        public static final int my_income_bg=0x7f0e09d7;
        public static final int my_income_detail_bg=0x7f0e09d8;
        public static final int my_income_expand_bg=0x7f0e09d9;
        public static final int my_income_expand_down=0x7f0e09da;
        public static final int my_income_expand_up=0x7f0e09db;
        public static final int my_income_item_bg=0x7f0e09dc;
        public static final int my_income_item_item_bg=0x7f0e09dd;
        public static final int my_level_table=0x7f0e09de;
        public static final int new_user_redbag=0x7f0e09df;
        public static final int new_year=0x7f0e09e0;
        public static final int new_year_back=0x7f0e09e1;
        public static final int new_year_bg=0x7f0e09e2;
        /**
         * claimable (0x09e3) precedes not_claimable (0x09e4), so a boolean flag that is true when
         * claimable maps to not_claimable - (flag ? 1 : 0). Naming the two fields in a conditional
         * is clearer and does not depend on this order.
         */
        public static final int new_year_btn_claimable=0x7f0e09e3;
        public static final int new_year_btn_not_claimable=0x7f0e09e4;
        public static final int new_year_empty=0x7f0e09e5;
        public static final int new_year_item_task_bg=0x7f0e09e6;
        public static final int new_year_rule=0x7f0e09e7;
        public static final int new_year_task_award_prop=0x7f0e09e8;
        public static final int new_year_task_bg=0x7f0e09e9;
        public static final int new_year_task_tab_bg=0x7f0e09ea;
        public static final int new_year_title=0x7f0e09eb;
        public static final int new_year_treasure_hunt=0x7f0e09ec;
        public static final int not_confirm_sex=0x7f0e09ed;
        /**
         * oc_halloween_blood sorts before ocr_take_photo_confirm because '_' (0x5f) is lower than
         * 'r' (0x72) at the third character. So it gets 0x09ee and the ocr entry 0x09ef.
         */
        public static final int oc_halloween_blood=0x7f0e09ee;
        public static final int ocr_take_photo_confirm=0x7f0e09ef;
        public static final int online_award_bg=0x7f0e09f0;
        public static final int online_award_close=0x7f0e09f1;
        public static final int online_award_time_bg=0x7f0e09f2;
        /**
         * online_gift_bg2 and bg3 sort before online_gift_bg_claimed because '2' and '3' are lower
         * than '_'. The order is bg (0x09f3), bg2, bg3, then the three state backgrounds claimed,
         * claiming and unclaimed (0x09f6 to 0x09f8). The plain background variants and the state
         * variants can only be combined by name.
         */
        public static final int online_gift_bg=0x7f0e09f3;
        public static final int online_gift_bg2=0x7f0e09f4;
        public static final int online_gift_bg3=0x7f0e09f5;
        public static final int online_gift_bg_claimed=0x7f0e09f6;
        public static final int online_gift_bg_claiming=0x7f0e09f7;
        public static final int online_gift_bg_unclaimed=0x7f0e09f8;
        public static final int online_gift_btn_claimed=0x7f0e09f9;
        public static final int online_gift_btn_claiming=0x7f0e09fa;
        public static final int online_gift_btn_unclaimed=0x7f0e09fb;
        public static final int online_gift_claimed=0x7f0e09fc;
        public static final int online_gift_rule=0x7f0e09fd;
        public static final int online_gift_small=0x7f0e09fe;
        public static final int online_gift_small2=0x7f0e09ff;
        public static final int online_gift_time_bg=0x7f0e0a00;
        public static final int online_gift_tips=0x7f0e0a01;
        public static final int online_gift_unclaimed=0x7f0e0a02;
        public static final int open_mic=0x7f0e0a03;
        /**
         * The paomadeng06_ frames use five-digit zero padding, so ASCII order matches frame order.
         * The 13 frames 00000 to 00012 sit at 0x7f0e0a04 + n, so frame 7 = 0x0a0b. A frame loop
         * over these ids should run n from 0 to 12 and wrap with n % 13.
         */
        public static final int paomadeng06_00000=0x7f0e0a04;
        public static final int paomadeng06_00001=0x7f0e0a05;
        public static final int paomadeng06_00002=0x7f0e0a06;
        public static final int paomadeng06_00003=0x7f0e0a07;
        public static final int paomadeng06_00004=0x7f0e0a08;
        public static final int paomadeng06_00005=0x7f0e0a09;
        public static final int paomadeng06_00006=0x7f0e0a0a;
        public static final int paomadeng06_00007=0x7f0e0a0b;
        public static final int paomadeng06_00008=0x7f0e0a0c;
        public static final int paomadeng06_00009=0x7f0e0a0d;
        public static final int paomadeng06_00010=0x7f0e0a0e;
        public static final int paomadeng06_00011=0x7f0e0a0f;
        /**
         * This is the highest value declared here: 0x7f0e0a10, entry index 0x0a10 (decimal 2576),
         * which is 2131623936 + 2576 = 2131626512. Since every shown value is larger than the one
         * before it, no two fields share a value. They can therefore all appear together as case
         * labels in one switch without a duplicate-label compile error.
         */
        public static final int paomadeng06_00012=0x7f0e0a10;
}
