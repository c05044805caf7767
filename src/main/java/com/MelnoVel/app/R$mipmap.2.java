package com.MelnoVel.app;

/**
 * Holds one int id per mipmap image, read wherever code asks for that image by id. Each field is a
 * static final int with a constant value, so Java copies the number into every class compiled
 * against it. A changed value here reaches only classes compiled again, and the rest keep the old
 * number. In every shown field the upper half is 0x7f0e and the lower half rises by exactly one
 * per field, in the alphabetical order of the names.
 */
public final class R$mipmap {
    /**
     * Lowest id shown, 0x7f0e0447. The next name in sort order takes the next value, so
     * ic_noble_illustrate_bg is 0x7f0e0448. Putting a new name anywhere in this list moves every
     * id after it up by one.
     */
    public static final int ic_noble_icon = 0x7f0e0447;

    public static final int ic_noble_illustrate_bg = 0x7f0e0448;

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
     * The three numbered backgrounds are consecutive: _1 = 0x7f0e0453, _2 = 0x7f0e0454, _3 =
     * 0x7f0e0455. ic_noble_list_bg_no follows at 0x7f0e0456 because "no" sorts after the digits,
     * not because it is a fourth step.
     */
    public static final int ic_noble_list_bg_1 = 0x7f0e0453;

    public static final int ic_noble_list_bg_2 = 0x7f0e0454;

    public static final int ic_noble_list_bg_3 = 0x7f0e0455;

    public static final int ic_noble_list_bg_no = 0x7f0e0456;

    public static final int ic_noble_list_content_bg = 0x7f0e0457;

    public static final int ic_noble_list_hint = 0x7f0e0458;

    public static final int ic_noble_list_horn = 0x7f0e0459;

    /**
     * These three numbered icons are consecutive, from 0x7f0e045a to 0x7f0e045c.
     * ic_noble_list_right_icon sits straight after them at 0x7f0e045d.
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
     * Digits 0 to 9 hold ten consecutive ids, so ic_number_0 + d equals ic_number_d for d in 0..9.
     * For example, 0x7f0e0463 + 7 = 0x7f0e046a, which is ic_number_7. This only holds while no
     * other name sorts between ic_number_0 and ic_number_9. A name like ic_number_10 would land
     * between _1 and _2 and shift every later digit by one.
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

    /**
     * The numbered entries _1 to _3 are consecutive (0x7f0e048d to 0x7f0e048f). _last and _luck
     * come after them only because of letter order.
     */
    public static final int ic_reward_damage_1 = 0x7f0e048d;

    public static final int ic_reward_damage_2 = 0x7f0e048e;

    public static final int ic_reward_damage_3 = 0x7f0e048f;

    public static final int ic_reward_damage_last = 0x7f0e0490;

    public static final int ic_reward_damage_luck = 0x7f0e0491;

    public static final int ic_reward_preview_small = 0x7f0e0492;

    public static final int ic_reward_sel = 0x7f0e0493;

    public static final int ic_reward_small_bg = 0x7f0e0494;

    public static final int ic_reward_title_icon = 0x7f0e0495;

    public static final int ic_reward_unsel = 0x7f0e0496;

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
     * Ranks follow the spelling of their names, not their numeric order. one = 0x7f0e04b7, three =
     * 0x7f0e04b8, two = 0x7f0e04b9. So ic_room_rank_one + 1 is the "three" image, not the "two"
     * image.
     */
    public static final int ic_room_rank_one = 0x7f0e04b7;

    public static final int ic_room_rank_three = 0x7f0e04b8;

    public static final int ic_room_rank_two = 0x7f0e04b9;

    /**
     * The same spelling order applies here: one_bg = 0x7f0e04ba, three_bg = 0x7f0e04bb, two_bg =
     * 0x7f0e04bc. Rank 2 is therefore not one_bg + 1.
     */
    public static final int ic_room_ranking_one_bg = 0x7f0e04ba;

    public static final int ic_room_ranking_three_bg = 0x7f0e04bb;

    public static final int ic_room_ranking_two_bg = 0x7f0e04bc;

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
     * Five consecutive backgrounds, from _1 = 0x7f0e04d0 to _5 = 0x7f0e04d4. ic_say_topic follows
     * at 0x7f0e04d5 and is not a sixth background.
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

    /**
     * Only _1 and _2 exist here (0x7f0e04e0 and 0x7f0e04e1). The next id belongs to ic_sing_close,
     * which is a different image.
     */
    public static final int ic_sign_tips_red_1 = 0x7f0e04e0;

    public static final int ic_sign_tips_red_2 = 0x7f0e04e1;

    /**
     * "sing" sorts before "singer", so all ic_sing_* ids (0x7f0e04e2 to 0x7f0e04e7) come before
     * ic_singer_default_mic at 0x7f0e04e8.
     */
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

    public static final int ic_task_item_daily = 0x7f0e04f2;

    public static final int ic_task_item_daily_sel = 0x7f0e04f3;

    public static final int ic_task_item_red_packet = 0x7f0e04f4;

    public static final int ic_task_item_red_packet_sel = 0x7f0e04f5;

    public static final int ic_task_item_singer = 0x7f0e04f6;

    public static final int ic_task_item_singer_sel = 0x7f0e04f7;

    public static final int ic_task_sign_1 = 0x7f0e04f8;

    public static final int ic_task_top_guide = 0x7f0e04f9;

    public static final int ic_task_view_sign = 0x7f0e04fa;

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
     * Signal levels 1 to 4 are consecutive, from 0x7f0e0515 to 0x7f0e0518. Level n is
     * ic_wifi_signal_1 + (n - 1) for n in 1..4. There is no level 0 entry here.
     */
    public static final int ic_wifi_signal_1 = 0x7f0e0515;

    public static final int ic_wifi_signal_2 = 0x7f0e0516;

    public static final int ic_wifi_signal_3 = 0x7f0e0517;

    public static final int ic_wifi_signal_4 = 0x7f0e0518;

    public static final int ic_wx_pay = 0x7f0e0519;

    public static final int ic_wx_redpacket_tip = 0x7f0e051a;

    public static final int ic_xufei_noble_fan = 0x7f0e051b;

    /**
     * icon_1 to icon_6 are consecutive (0x7f0e051c to 0x7f0e0521), so icon_1 + 5 is icon_6. Names
     * that start with "icon_a" follow only after the digits.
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

    /**
     * The _purple entries are mixed in with the plain ones by spelling. Plain and purple images of
     * the same action are not a fixed distance apart: pause is at 0x7f0e055c and pause_purple at
     * 0x7f0e055d, but cancel_purple is one after cancel, and recording_purple is three after
     * recording_1.
     */
    public static final int icon_audio_pause_purple = 0x7f0e055d;

    public static final int icon_audio_play = 0x7f0e055e;

    public static final int icon_audio_play_purple = 0x7f0e055f;

    public static final int icon_audio_record_n = 0x7f0e0560;

    public static final int icon_audio_record_p = 0x7f0e0561;

    /**
     * The order here is recording_1 (0x7f0e0562), recording_2 (0x7f0e0563), recording_2_purple
     * (0x7f0e0564), recording_purple (0x7f0e0565). Stepping from recording_1 by one and then two
     * does not stay on the plain images.
     */
    public static final int icon_audio_recording_1 = 0x7f0e0562;

    public static final int icon_audio_recording_2 = 0x7f0e0563;

    public static final int icon_audio_recording_2_purple = 0x7f0e0564;

    public static final int icon_audio_recording_purple = 0x7f0e0565;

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
     * Each default/press pair is adjacent, with the default one lower: continue_default =
     * 0x7f0e058b and continue_press = 0x7f0e058c. The same holds for each _btn_ colour and its
     * _default, but there the coloured image comes first: icon_bet_btn_red = 0x7f0e0581 and
     * red_default = 0x7f0e0582.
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
     * Highest id shown, 0x7f0e05b1. A name that sorts after this one takes the next value up, and
     * earlier ids stay as they are.
     */
    public static final int icon_checkbox_gray_default = 0x7f0e05b1;
}
