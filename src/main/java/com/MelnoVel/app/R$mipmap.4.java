package com.MelnoVel.app;

// Integer resource identifiers for the app's mipmap image assets.
public final class R$mipmap {
        /**
         * Each ID follows the platform's 0xPPTTEEEE layout: package 0x7f, type 0x0e for this
         * mipmap table, then the entry index. For example, 0x7f0e0896 is entry 0x0896 = 2198.
         * Entries run without gaps in ascending name order up to 0x0a10 = 2576, which makes 379
         * constants. Adding, removing or renaming an asset renumbers every entry after it. So an
         * ID is only meaningful within the build that produced it and must not be stored or sent
         * anywhere that outlives that build.
         */
        public static final int level_9_bg=0x7f0e0896;
        /**
         * These are static final int constants, so the Java compiler inlines their values into
         * every class that reads them. Code compiled against one build of this table keeps the old
         * numbers until it is recompiled. One ID stands for every density variant of the same
         * mipmap name, and the runtime picks the variant when it resolves the ID.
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
        public static final int lover_gift_light=0x7f0e08c8;
        public static final int lover_gift_light_mark=0x7f0e08c9;
        public static final int lover_gift_unlight=0x7f0e08ca;
        public static final int lover_gift_unlight_mark=0x7f0e08cb;
        public static final int lover_point_hollow=0x7f0e08cc;
        public static final int lover_point_solid=0x7f0e08cd;
        public static final int lover_status_bg=0x7f0e08ce;
        public static final int lu_corn_led2=0x7f0e08cf;
        /**
         * Names are ordered character by character, not by number. Because '0' sorts before '_',
         * luck_dan_10 (0x7f0e08d1) sits between luck_dan_1 and luck_dan_2. Code that walks these
         * IDs in numeric order therefore sees 1, 10, 2, …, 9, and luck_dan_1 + 1 is luck_dan_10,
         * not luck_dan_2.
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
         * The same character ordering puts the 100 variants first, then the 10 variants, then the
         * 1 variants: lucky_100_btn is 0x08de, lucky_10_btn is 0x08e1 and lucky_1_btn is 0x08e4.
         * Each count keeps its btn, btn_higher and press group together, three IDs apart. The
         * spacing holds only while no new name sorts inside a group.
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
         * lucky_text_1, lucky_text_10 and lucky_text_100 are consecutive here only because no
         * other lucky_text_ name exists. A lucky_text_2 would be inserted after lucky_text_100 and
         * shift every later ID by one.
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
         * lucky_zodiac_0 through lucky_zodiac_9 are consecutive, 0x0927 to 0x0930. So
         * lucky_zodiac_0 + n reaches digit n for n from 0 to 9. A lucky_zodiac_10 would land
         * between _1 and _2 and break that offset for every digit from 2 up.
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
        /**
         * Letters sort after digits, so the named zodiac entries all follow the ten numbered ones.
         * Within them the order is purely alphabetical, so the animal names do not follow any
         * sequence other than spelling.
         */
        public static final int lucky_zodiac_award_title=0x7f0e0931;
        public static final int lucky_zodiac_back=0x7f0e0932;
        public static final int lucky_zodiac_bg=0x7f0e0933;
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
         * matcg_ sorts before match_ because 'g' comes before 'h'. The two prefixes share one run
         * of IDs, so a new name with either prefix shifts the other as well.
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
        public static final int oc_halloween_blood=0x7f0e09ee;
        public static final int ocr_take_photo_confirm=0x7f0e09ef;
        public static final int online_award_bg=0x7f0e09f0;
        public static final int online_award_close=0x7f0e09f1;
        public static final int online_award_time_bg=0x7f0e09f2;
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
        /**
         * Entry 0x0a00 = 2560 carries into the next hex digit, and nothing about it is special.
         * The entry field is 16 bits wide, so indexes up to 0xffff fit before the table would run
         * out.
         */
        public static final int online_gift_time_bg=0x7f0e0a00;
        public static final int online_gift_tips=0x7f0e0a01;
        public static final int online_gift_unclaimed=0x7f0e0a02;
        public static final int open_mic=0x7f0e0a03;
        /**
         * These frames are zero-padded to five digits, so character order matches frame order. The
         * 13 frames 00000 to 00012 are the consecutive IDs 0x0a04 to 0x0a10, and frame n is
         * paomadeng06_00000 + n. That holds as long as the padding is kept and no other name sorts
         * between the frames.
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
         * This is the highest entry in the table. Any mipmap whose name sorts after this one
         * receives 0x7f0e0a11 onward, leaving every ID above unchanged.
         */
        public static final int paomadeng06_00012=0x7f0e0a10;
    }
