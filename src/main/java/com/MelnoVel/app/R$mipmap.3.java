package com.MelnoVel.app;

// Resource identifier constants for the mipmap images.
public final class R$mipmap {
    /**
     * Each value packs three fields as 0xPPTTEEEE: the package byte (0x7f), the type byte shared
     * by every constant in this class (0x0e), and a 16-bit entry index. For example, 0x7f0e0721 is
     * entry 0x0721, which is 1825. These values come from the resource build, not from hand edits,
     * and they can change whenever a mipmap name is added or removed.
     */
    public static final int icon_pk_room_person=0x7f0e0721;

    public static final int icon_pk_search=0x7f0e0722;

    public static final int icon_pk_search_close=0x7f0e0723;

    public static final int icon_pk_seat=0x7f0e0724;

    public static final int icon_pk_setting=0x7f0e0725;

    public static final int icon_pk_sex_female=0x7f0e0726;

    public static final int icon_pk_sex_male=0x7f0e0727;

    public static final int icon_pk_tips=0x7f0e0728;

    public static final int icon_pk_title=0x7f0e0729;

    public static final int icon_pk_victory=0x7f0e072a;

    public static final int icon_pk_victory_default=0x7f0e072b;

    /**
     * Every name in this class gets the next free entry index in sorted order, with no gaps in the
     * shown range. Renaming one resource can shift the ids of all names that sort after it.
     * Persisting these ints in storage, preferences or over the network ties the saved data to one
     * specific build.
     */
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
     * mic1 to mic6 happen to be consecutive (0x0763 to 0x0768) only because no other name sorts
     * between them. Adding a resource such as icon_room_love_star_mic1_x would push mic2 and every
     * later id up by one. Any code that derives one id from another would then pick the wrong
     * image.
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

    public static final int icon_room_rank_1=0x7f0e077c;

    public static final int icon_room_rank_2=0x7f0e077d;

    public static final int icon_room_rank_3=0x7f0e077e;

    public static final int icon_room_rank_gift=0x7f0e077f;

    public static final int icon_room_svga_close=0x7f0e0780;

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

    public static final int icon_sex_female=0x7f0e07a5;

    public static final int icon_sex_male=0x7f0e07a6;

    public static final int icon_sex_women=0x7f0e07a7;

    public static final int icon_shopping_cart=0x7f0e07a8;

    public static final int icon_shopping_pay_close=0x7f0e07a9;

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
     * Each numbered week image is paired with a _default variant. The pair always takes two
     * adjacent indices, for example week1 at 0x07c4 and week1_default at 0x07c5. The next week
     * then starts two entries later, but that spacing only holds while no other name sorts inside
     * the group.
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
     * icon_sweet_date_week1 to week5 are separate entries from the boat_week ones (0x07df to
     * 0x07e3 here, against 0x07c4 to 0x07cd). Any switch or lookup that picks a week image must
     * name the family it wants, since the numbers give no way to relate one family to the other.
     */
    public static final int icon_sweet_date_week1=0x7f0e07df;

    public static final int icon_sweet_date_week2=0x7f0e07e0;

    public static final int icon_sweet_date_week3=0x7f0e07e1;

    public static final int icon_sweet_date_week4=0x7f0e07e2;

    public static final int icon_sweet_date_week5=0x7f0e07e3;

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

    public static final int icon_user_package_button=0x7f0e07ff;

    /**
     * The entry index moves from 0x07ff to 0x0800 here, and nothing else changes. Entry indices
     * are plain 16-bit counters within the type, so this step is the same as any other +1.
     */
    public static final int icon_user_package_button_s=0x7f0e0800;

    public static final int icon_user_package_default_content=0x7f0e0801;

    public static final int icon_user_package_dialog_bg=0x7f0e0802;

    public static final int icon_user_package_expired=0x7f0e0803;

    public static final int icon_user_package_home_top=0x7f0e0804;

    public static final int icon_user_package_receive=0x7f0e0805;

    public static final int icon_user_package_receive_content=0x7f0e0806;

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
     * Numbered suffixes here, such as bg1/bg2 and cover1 to cover6, are part of the resource name.
     * They are not a count the platform understands. Adding a cover7 would take a new index after
     * cover6 and shift img_chang_item_delete and every later entry.
     */
    public static final int img_chang_item_bg1=0x7f0e0836;

    public static final int img_chang_item_bg2=0x7f0e0837;

    public static final int img_chang_item_comment=0x7f0e0838;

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

    public static final int img_expression_1=0x7f0e0849;

    /**
     * Entry indices follow the plain character order of the names, not numeric order. So
     * img_expression_10 (0x084a) sits right after img_expression_1 (0x0849), and img_expression_2
     * comes only at 0x0853, after _18. Code that walks the expressions by adding 1 to an id would
     * get 1, 10, 11 ... 18, 2 instead of 1 to 18.
     */
    public static final int img_expression_10=0x7f0e084a;

    public static final int img_expression_11=0x7f0e084b;

    public static final int img_expression_12=0x7f0e084c;

    public static final int img_expression_13=0x7f0e084d;

    public static final int img_expression_14=0x7f0e084e;

    public static final int img_expression_15=0x7f0e084f;

    public static final int img_expression_16=0x7f0e0850;

    public static final int img_expression_17=0x7f0e0851;

    public static final int img_expression_18=0x7f0e0852;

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

    /**
     * left_light1 to left_light3 are ordinary distinct resources. Nothing in this class groups
     * them, so frame sequences or state lists built from them must list each constant explicitly.
     */
    public static final int left_base=0x7f0e0885;

    public static final int left_button=0x7f0e0886;

    public static final int left_circle=0x7f0e0887;

    public static final int left_led=0x7f0e0888;

    public static final int left_light1=0x7f0e0889;

    public static final int left_light2=0x7f0e088a;

    public static final int left_light3=0x7f0e088b;

    /**
     * The same character ordering applies here. '0' sorts before '_', so level_10_bg (0x088c) and
     * level_11_bg (0x088d) come before level_1_bg (0x088e). A level number therefore cannot be
     * turned into an id by offsetting from level_1_bg. Map each level to its constant by name
     * instead.
     */
    public static final int level_10_bg=0x7f0e088c;

    public static final int level_11_bg=0x7f0e088d;

    public static final int level_1_bg=0x7f0e088e;

    public static final int level_2_bg=0x7f0e088f;

    public static final int level_3_bg=0x7f0e0890;

    public static final int level_4_bg=0x7f0e0891;

    public static final int level_5_bg=0x7f0e0892;

    public static final int level_6_bg=0x7f0e0893;

    public static final int level_7_bg=0x7f0e0894;

    public static final int level_8_bg=0x7f0e0895;
}
