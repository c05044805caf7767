package com.MelnoVel.app;

/**
 * Holds the int handles for view ids in the app's own package. Every value must equal the entry
 * that the packaged resource table assigns to the same name. Changing a number here does not move
 * the resource; it only makes lookups resolve to a different entry or to none. The fields are
 * static final with constant initializers, so Java copies their values into every class that reads
 * them when that class is compiled. A class built against different numbers keeps the old ones
 * until it is rebuilt. Being compile-time constants, they can also serve as case labels in a
 * switch.
 */
public final class R$id {
    /**
     * The value splits as 0xPPTTEEEE. 0x7f is the package byte used for the app's own resources,
     * 0x09 is the type byte all these ids share, and the low 16 bits 0x1368 (4968) are the entry
     * index. Because the top byte 0x7f is below 0x80, every value here stays positive as a signed
     * int. Each following constant adds one to the entry, so the block from here to the last field
     * is contiguous and no two fields share a value.
     */
    public static final int yinsiTextView=0x7f091368;
    /**
     * ysf_ names come after yinsiTextView because ordering is by character code, and the second
     * characters compare as 'i' (0x69) before 's' (0x73).
     */
    public static final int ysf_action_menu_container=0x7f091369;
    public static final int ysf_action_menu_icon=0x7f09136a;
    public static final int ysf_action_menu_title=0x7f09136b;
    public static final int ysf_album_cover=0x7f09136c;
    public static final int ysf_album_media_count=0x7f09136d;
    public static final int ysf_album_name=0x7f09136e;
    public static final int ysf_amplitude_indicator=0x7f09136f;
    public static final int ysf_audio_amplitude_panel=0x7f091370;
    public static final int ysf_audio_record_end_tip=0x7f091371;
    public static final int ysf_audio_recording_animation_view=0x7f091372;
    public static final int ysf_audio_recording_panel=0x7f091373;
    public static final int ysf_bot_footer_layout=0x7f091374;
    public static final int ysf_bot_footer_text=0x7f091375;
    public static final int ysf_bot_list_close=0x7f091376;
    public static final int ysf_bot_list_placeholder=0x7f091377;
    public static final int ysf_bot_list_title=0x7f091378;
    public static final int ysf_bottom_toolbar=0x7f091379;
    public static final int ysf_btn_activity_action=0x7f09137a;
    public static final int ysf_btn_addbook=0x7f09137b;
    public static final int ysf_btn_evaluator_bubble_cancel=0x7f09137c;
    public static final int ysf_btn_evaluator_bubble_submit=0x7f09137d;
    public static final int ysf_btn_leave_msg_field_ok=0x7f09137e;
    public static final int ysf_btn_msg_event_base=0x7f09137f;
    public static final int ysf_btn_msl_fail_reload=0x7f091380;
    public static final int ysf_btn_msl_no_network_reload=0x7f091381;
    public static final int ysf_btn_robot_answer_ok=0x7f091382;
    public static final int ysf_btn_submit=0x7f091383;
    public static final int ysf_btn_work_sheet_append_fields=0x7f091384;
    public static final int ysf_btn_work_sheet_field_ok=0x7f091385;
    public static final int ysf_btn_work_sheet_urge=0x7f091386;
    public static final int ysf_button_apply=0x7f091387;
    public static final int ysf_button_back=0x7f091388;
    public static final int ysf_button_preview=0x7f091389;
    public static final int ysf_cancel_recording_text_view=0x7f09138a;
    public static final int ysf_card_detail_container=0x7f09138b;
    public static final int ysf_card_detail_divider=0x7f09138c;
    public static final int ysf_card_detail_group=0x7f09138d;
    public static final int ysf_card_detail_item=0x7f09138e;
    public static final int ysf_card_detail_placeholder=0x7f09138f;
    public static final int ysf_card_detail_space=0x7f091390;
    public static final int ysf_card_float_button_tv=0x7f091391;
    public static final int ysf_card_float_product_desc=0x7f091392;
    public static final int ysf_card_float_product_iv=0x7f091393;
    public static final int ysf_card_float_product_ll=0x7f091394;
    public static final int ysf_card_float_product_price=0x7f091395;
    public static final int ysf_card_float_product_title=0x7f091396;
    public static final int ysf_card_float_send_button_tv=0x7f091397;
    public static final int ysf_card_flow_item_change=0x7f091398;
    public static final int ysf_card_flow_item_iv=0x7f091399;
    public static final int ysf_card_flow_item_parent=0x7f09139a;
    public static final int ysf_card_flow_item_sub_tv=0x7f09139b;
    public static final int ysf_card_flow_item_sub_view=0x7f09139c;
    public static final int ysf_card_flow_item_tv=0x7f09139d;
    public static final int ysf_card_image=0x7f09139e;
    public static final int ysf_card_image_iv=0x7f09139f;
    public static final int ysf_card_image_parent=0x7f0913a0;
    public static final int ysf_card_link_parent=0x7f0913a1;
    public static final int ysf_card_link_tv=0x7f0913a2;
    public static final int ysf_card_message_button_flow_layout=0x7f0913a3;
    public static final int ysf_card_message_button_item_tv=0x7f0913a4;
    public static final int ysf_card_message_button_parent=0x7f0913a5;
    public static final int ysf_card_message_order_item=0x7f0913a6;
    public static final int ysf_card_message_order_item_desc=0x7f0913a7;
    public static final int ysf_card_message_order_item_id=0x7f0913a8;
    public static final int ysf_card_message_order_item_iv=0x7f0913a9;
    public static final int ysf_card_message_order_item_num=0x7f0913aa;
    public static final int ysf_card_message_order_item_parent=0x7f0913ab;
    public static final int ysf_card_message_order_item_price=0x7f0913ac;
    public static final int ysf_card_message_order_item_sku=0x7f0913ad;
    public static final int ysf_card_message_order_item_status=0x7f0913ae;
    public static final int ysf_card_message_order_item_time=0x7f0913af;
    public static final int ysf_card_message_order_item_title=0x7f0913b0;
    public static final int ysf_card_message_order_parent=0x7f0913b1;
    public static final int ysf_card_message_parent=0x7f0913b2;
    public static final int ysf_card_message_product_item_desc=0x7f0913b3;
    public static final int ysf_card_message_product_item_iv=0x7f0913b4;
    public static final int ysf_card_message_product_item_price=0x7f0913b5;
    public static final int ysf_card_message_product_item_title=0x7f0913b6;
    public static final int ysf_card_order_item_change=0x7f0913b7;
    public static final int ysf_card_order_item_divider=0x7f0913b8;
    public static final int ysf_card_popup_progress=0x7f0913b9;
    public static final int ysf_card_rich_tv=0x7f0913ba;
    public static final int ysf_card_subtitle_iv=0x7f0913bb;
    public static final int ysf_card_subtitle_parent=0x7f0913bc;
    public static final int ysf_card_subtitle_sub_tv=0x7f0913bd;
    public static final int ysf_card_subtitle_tv=0x7f0913be;
    public static final int ysf_card_title_iv=0x7f0913bf;
    public static final int ysf_card_title_parent=0x7f0913c0;
    public static final int ysf_card_title_tv=0x7f0913c1;
    public static final int ysf_category_dialog_clickable_item_text=0x7f0913c2;
    public static final int ysf_category_dialog_clickable_item_text_line=0x7f0913c3;
    public static final int ysf_cb_choose=0x7f0913c4;
    public static final int ysf_check_view=0x7f0913c5;
    public static final int ysf_clickable_item_staff_children=0x7f0913c6;
    public static final int ysf_clickable_item_text=0x7f0913c7;
    public static final int ysf_clickable_list_category=0x7f0913c8;
    public static final int ysf_clickable_list_change_text=0x7f0913c9;
    public static final int ysf_clickable_list_container=0x7f0913ca;
    public static final int ysf_clickable_list_content=0x7f0913cb;
    public static final int ysf_clickable_list_footer=0x7f0913cc;
    public static final int ysf_clickable_list_footer_divider=0x7f0913cd;
    public static final int ysf_clickable_list_footer_text=0x7f0913ce;
    public static final int ysf_clickable_list_header=0x7f0913cf;
    public static final int ysf_clickable_list_header_category=0x7f0913d0;
    public static final int ysf_clickable_list_header_divider=0x7f0913d1;
    public static final int ysf_clickable_list_header_more_linear=0x7f0913d2;
    public static final int ysf_clickable_list_header_text=0x7f0913d3;
    public static final int ysf_clickable_list_normal=0x7f0913d4;
    /**
     * Ordering goes by the first differing character, so ysf_container (entry 0x13d5) lands after
     * the whole ysf_clickable_list_ group, since 'o' follows 'l'.
     */
    public static final int ysf_container=0x7f0913d5;
    public static final int ysf_dialog_btn_left=0x7f0913d6;
    public static final int ysf_dialog_btn_right=0x7f0913d7;
    public static final int ysf_dialog_category_close=0x7f0913d8;
    public static final int ysf_dialog_category_item_container=0x7f0913d9;
    public static final int ysf_dialog_category_item_divider=0x7f0913da;
    public static final int ysf_dialog_category_item_img=0x7f0913db;
    public static final int ysf_dialog_category_item_ll=0x7f0913dc;
    public static final int ysf_dialog_category_item_name=0x7f0913dd;
    public static final int ysf_dialog_category_item_parent=0x7f0913de;
    public static final int ysf_dialog_category_title=0x7f0913df;
    public static final int ysf_dialog_category_title_layout=0x7f0913e0;
    public static final int ysf_dialog_category_title_line=0x7f0913e1;
    public static final int ysf_dialog_content=0x7f0913e2;
    public static final int ysf_dialog_input_close=0x7f0913e3;
    public static final int ysf_dialog_input_edit=0x7f0913e4;
    public static final int ysf_dialog_input_submit=0x7f0913e5;
    public static final int ysf_divider_evaluation_event_line=0x7f0913e6;
    public static final int ysf_empty_view=0x7f0913e7;
    public static final int ysf_empty_view_content=0x7f0913e8;
    public static final int ysf_et_dialog_query_product_search=0x7f0913e9;
    public static final int ysf_et_inquiry_form_item_content=0x7f0913ea;
    public static final int ysf_et_inquiry_form_item_multiline=0x7f0913eb;
    public static final int ysf_et_leave_msg_item_content=0x7f0913ec;
    public static final int ysf_et_leave_msg_message=0x7f0913ed;
    public static final int ysf_et_work_sheet_item_content=0x7f0913ee;
    public static final int ysf_et_work_sheet_item_multiline=0x7f0913ef;
    public static final int ysf_et_work_sheet_search=0x7f0913f0;
    public static final int ysf_evaluation_again_dialog_cancel=0x7f0913f1;
    public static final int ysf_evaluation_again_dialog_ok=0x7f0913f2;
    public static final int ysf_evaluation_again_dialog_text=0x7f0913f3;
    public static final int ysf_evaluation_bubble_et_remark=0x7f0913f4;
    public static final int ysf_evaluation_bubble_radio_group=0x7f0913f5;
    public static final int ysf_evaluation_bubble_remark_close=0x7f0913f6;
    public static final int ysf_evaluation_bubble_remark_submit=0x7f0913f7;
    public static final int ysf_evaluation_bubble_remark_title=0x7f0913f8;
    public static final int ysf_evaluation_bubble_tag_layout=0x7f0913f9;
    public static final int ysf_evaluation_dialog_close=0x7f0913fa;
    public static final int ysf_evaluation_dialog_et_remark=0x7f0913fb;
    public static final int ysf_evaluation_dialog_radio_group=0x7f0913fc;
    public static final int ysf_evaluation_tag_layout=0x7f0913fd;
    public static final int ysf_evaluation_title=0x7f0913fe;
    public static final int ysf_file_pick_layout_path=0x7f0913ff;
    public static final int ysf_file_pick_tv_path=0x7f091400;
    /**
     * Uppercase sorts before lowercase. ysf_fl_Photo (entry 0x1401) precedes
     * ysf_fl_announcement_parent because 'P' is 0x50 and 'a' is 0x61. Renaming a field only by
     * capitalisation can therefore move it to a different position and give it a different value.
     */
    public static final int ysf_fl_Photo=0x7f091401;
    public static final int ysf_fl_announcement_parent=0x7f091402;
    public static final int ysf_fl_check_robot_answer_tag=0x7f091403;
    public static final int ysf_fl_edit_and_emoji_parent=0x7f091404;
    public static final int ysf_gif=0x7f091405;
    public static final int ysf_goods_content=0x7f091406;
    public static final int ysf_gv_annex_list=0x7f091407;
    public static final int ysf_gv_inquiry_form_annex_list=0x7f091408;
    public static final int ysf_gv_work_sheet_annex_list=0x7f091409;
    public static final int ysf_gv_work_sheet_annex_list_other=0x7f09140a;
    public static final int ysf_hint=0x7f09140b;
    public static final int ysf_holder_bubble_list_line=0x7f09140c;
    public static final int ysf_holder_bubble_node_line=0x7f09140d;
    public static final int ysf_holder_bubble_node_title_line=0x7f09140e;
    public static final int ysf_holder_card_container=0x7f09140f;
    public static final int ysf_holder_card_divider=0x7f091410;
    public static final int ysf_holder_card_layout=0x7f091411;
    public static final int ysf_holder_product_item_content=0x7f091412;
    public static final int ysf_holder_product_list_line=0x7f091413;
    public static final int ysf_hs_quick_scroller=0x7f091414;
    public static final int ysf_hsl_recommend=0x7f091415;
    public static final int ysf_im_dialog_product_list_line=0x7f091416;
    public static final int ysf_im_dialog_query_product_line=0x7f091417;
    public static final int ysf_image_preview_image=0x7f091418;
    public static final int ysf_image_preview_progress=0x7f091419;
    public static final int ysf_image_preview_view_pager=0x7f09141a;
    public static final int ysf_image_view=0x7f09141b;
    public static final int ysf_include_divider2=0x7f09141c;
    public static final int ysf_inquiry_form_close=0x7f09141d;
    public static final int ysf_inquiry_form_done=0x7f09141e;
    public static final int ysf_inquiry_form_title=0x7f09141f;
    public static final int ysf_inquiry_form_title_parent=0x7f091420;
    public static final int ysf_item_bot_product_info_parent=0x7f091421;
    /**
     * The same rule applies here: ysf_iv_Photo takes entry 0x1422, ahead of every lowercase
     * ysf_iv_ name.
     */
    public static final int ysf_iv_Photo=0x7f091422;
    public static final int ysf_iv_activity_img=0x7f091423;
    public static final int ysf_iv_bot_product_detail_img=0x7f091424;
    public static final int ysf_iv_capture_cancel=0x7f091425;
    public static final int ysf_iv_capture_send=0x7f091426;
    public static final int ysf_iv_capture_video_finish=0x7f091427;
    public static final int ysf_iv_close_announcement=0x7f091428;
    public static final int ysf_iv_delete=0x7f091429;
    public static final int ysf_iv_dialog_product_list_close=0x7f09142a;
    public static final int ysf_iv_dialog_query_product_close=0x7f09142b;
    public static final int ysf_iv_dialog_query_product_search_cancel=0x7f09142c;
    public static final int ysf_iv_dialog_query_product_search_delete=0x7f09142d;
    public static final int ysf_iv_dialog_query_product_search_icon=0x7f09142e;
    public static final int ysf_iv_file_icon=0x7f09142f;
    public static final int ysf_iv_goods_img=0x7f091430;
    public static final int ysf_iv_high_light_view=0x7f091431;
    public static final int ysf_iv_inquiry_form_info_arrow=0x7f091432;
    public static final int ysf_iv_item_bot_product_shop_img=0x7f091433;
    public static final int ysf_iv_item_recommend_empty=0x7f091434;
    public static final int ysf_iv_item_recommend_img=0x7f091435;
    public static final int ysf_iv_item_work_sheet_list_supplement=0x7f091436;
    public static final int ysf_iv_item_work_sheet_list_urge=0x7f091437;
    public static final int ysf_iv_leave_msg_info_arrow=0x7f091438;
    public static final int ysf_iv_leave_msg_video_tag=0x7f091439;
    public static final int ysf_iv_logistic_icon=0x7f09143a;
    public static final int ysf_iv_media_selection=0x7f09143b;
    public static final int ysf_iv_popup_menu_type_divide=0x7f09143c;
    public static final int ysf_iv_popup_menu_type_selected=0x7f09143d;
    public static final int ysf_iv_query_product_item_image=0x7f09143e;
    public static final int ysf_iv_refresh_loading_anim=0x7f09143f;
    public static final int ysf_iv_refund_state_icon=0x7f091440;
    public static final int ysf_iv_title_bar_avatar=0x7f091441;
    public static final int ysf_iv_title_bar_right_btn=0x7f091442;
    public static final int ysf_iv_type=0x7f091443;
    public static final int ysf_iv_video_progress_btn=0x7f091444;
    public static final int ysf_iv_video_select=0x7f091445;
    public static final int ysf_iv_watch_pic_and_video_start=0x7f091446;
    public static final int ysf_iv_watch_video_finish=0x7f091447;
    public static final int ysf_iv_work_sheet_empty=0x7f091448;
    public static final int ysf_iv_work_sheet_info_arrow=0x7f091449;
    public static final int ysf_iv_work_sheet_search_cancel=0x7f09144a;
    public static final int ysf_iv_work_sheet_search_delete=0x7f09144b;
    public static final int ysf_iv_work_sheet_search_icon=0x7f09144c;
    public static final int ysf_iv_work_sheet_status1=0x7f09144d;
    public static final int ysf_iv_work_sheet_status2=0x7f09144e;
    public static final int ysf_layout_info=0x7f09144f;
    public static final int ysf_layout_item_root=0x7f091450;
    public static final int ysf_leave_message_close=0x7f091451;
    public static final int ysf_leave_message_done=0x7f091452;
    public static final int ysf_leave_message_parent=0x7f091453;
    public static final int ysf_leave_message_success_close=0x7f091454;
    public static final int ysf_leave_message_success_content=0x7f091455;
    public static final int ysf_leave_message_success_title=0x7f091456;
    public static final int ysf_leave_message_text=0x7f091457;
    public static final int ysf_leave_message_title=0x7f091458;
    public static final int ysf_ll_action_list_action_container=0x7f091459;
    public static final int ysf_ll_bot_product_shop_parent=0x7f09145a;
    public static final int ysf_ll_btn_parent=0x7f09145b;
    public static final int ysf_ll_check_robot_answer_parent=0x7f09145c;
    public static final int ysf_ll_clickable_list_category=0x7f09145d;
    public static final int ysf_ll_dialog_product_list_content=0x7f09145e;
    public static final int ysf_ll_dialog_product_list_tab_parent=0x7f09145f;
    public static final int ysf_ll_dialog_query_product_content=0x7f091460;
    public static final int ysf_ll_dialog_query_product_search=0x7f091461;
    public static final int ysf_ll_dialog_query_product_tab_parent=0x7f091462;
    public static final int ysf_ll_evaluation_bubble_remark_parent=0x7f091463;
    public static final int ysf_ll_evaluation_dialog_remark_parent=0x7f091464;
    public static final int ysf_ll_evaluator_bubble_solve_parent=0x7f091465;
    public static final int ysf_ll_evaluator_dialog_solve_parent=0x7f091466;
    public static final int ysf_ll_file_download_container=0x7f091467;
    public static final int ysf_ll_holder_bubble_list_parent=0x7f091468;
    public static final int ysf_ll_holder_bubble_node_parent=0x7f091469;
    public static final int ysf_ll_inquiry_form_item_multiline_parent=0x7f09146a;
    public static final int ysf_ll_inquiry_form_item_parent=0x7f09146b;
    public static final int ysf_ll_inquiry_form_parent=0x7f09146c;
    public static final int ysf_ll_leave_msg_field_parent=0x7f09146d;
    public static final int ysf_ll_leave_msg_item_parent=0x7f09146e;
    public static final int ysf_ll_message_item_body_parent=0x7f09146f;
    public static final int ysf_ll_message_item_quick_container=0x7f091470;
    public static final int ysf_ll_message_item_quick_container_tab=0x7f091471;
    public static final int ysf_ll_mix_reply_question_container=0x7f091472;
    public static final int ysf_ll_msg_event_base_btn_parent=0x7f091473;
    public static final int ysf_ll_order_detail_order_container=0x7f091474;
    public static final int ysf_ll_order_detail_order_item_container=0x7f091475;
    public static final int ysf_ll_query_product_item_count=0x7f091476;
    public static final int ysf_ll_query_product_item_parent=0x7f091477;
    public static final int ysf_ll_recommend_parent=0x7f091478;
    public static final int ysf_ll_refund_item_container=0x7f091479;
    public static final int ysf_ll_robot_category_change_text=0x7f09147a;
    public static final int ysf_ll_robot_category_content=0x7f09147b;
    public static final int ysf_ll_robot_quick_tab_title=0x7f09147c;
    public static final int ysf_ll_title_bar_avatar=0x7f09147d;
    public static final int ysf_ll_vh_leave_msg_parent=0x7f09147e;
    public static final int ysf_ll_work_sheet_annex_item_parent=0x7f09147f;
    public static final int ysf_ll_work_sheet_annex_item_title=0x7f091480;
    public static final int ysf_ll_work_sheet_annex_parent=0x7f091481;
    public static final int ysf_ll_work_sheet_custom_field_parent=0x7f091482;
    public static final int ysf_ll_work_sheet_field_btn_parent=0x7f091483;
    public static final int ysf_ll_work_sheet_field_parent=0x7f091484;
    public static final int ysf_ll_work_sheet_field_parent_fl=0x7f091485;
    public static final int ysf_ll_work_sheet_item_parent=0x7f091486;
    public static final int ysf_ll_work_sheet_list_parent=0x7f091487;
    public static final int ysf_ll_work_sheet_record_parent=0x7f091488;
    public static final int ysf_ll_work_sheet_sort=0x7f091489;
    public static final int ysf_ll_work_sheet_state=0x7f09148a;
    public static final int ysf_ll_work_sheet_status=0x7f09148b;
    public static final int ysf_ll_work_sheet_submit_success_parent=0x7f09148c;
    public static final int ysf_ll_work_sheet_title_parent=0x7f09148d;
    public static final int ysf_ll_work_sheet_work_item_multiline_parent=0x7f09148e;
    public static final int ysf_logistic_line=0x7f09148f;
    public static final int ysf_logistic_more_layout=0x7f091490;
    public static final int ysf_logistic_more_text=0x7f091491;
    public static final int ysf_logistic_transport_info=0x7f091492;
    public static final int ysf_lv_bot_list=0x7f091493;
    public static final int ysf_lv_leave_msg_field_select=0x7f091494;
    public static final int ysf_lv_pick_file_list=0x7f091495;
    public static final int ysf_lv_work_sheet_field_select=0x7f091496;
    public static final int ysf_media_thumbnail=0x7f091497;
    public static final int ysf_message_form_expand=0x7f091498;
    public static final int ysf_message_form_item_error=0x7f091499;
    public static final int ysf_message_form_item_image_delete=0x7f09149a;
    public static final int ysf_message_form_item_image_layout=0x7f09149b;
    public static final int ysf_message_form_item_image_name=0x7f09149c;
    public static final int ysf_message_form_item_image_select=0x7f09149d;
    public static final int ysf_message_form_item_image_size=0x7f09149e;
    public static final int ysf_message_form_item_input_edit=0x7f09149f;
    public static final int ysf_message_form_item_label=0x7f0914a0;
    public static final int ysf_message_form_item_required=0x7f0914a1;
    public static final int ysf_message_form_item_text_value=0x7f0914a2;
    public static final int ysf_message_form_request_container=0x7f0914a3;
    public static final int ysf_message_form_title=0x7f0914a4;
    public static final int ysf_message_form_window_close=0x7f0914a5;
    public static final int ysf_message_form_window_item_container=0x7f0914a6;
    public static final int ysf_message_form_window_placeholder=0x7f0914a7;
    public static final int ysf_message_form_window_submit=0x7f0914a8;
    public static final int ysf_message_form_window_title=0x7f0914a9;
    public static final int ysf_message_include_divider=0x7f0914aa;
    public static final int ysf_message_item_alert=0x7f0914ab;
    public static final int ysf_message_item_body=0x7f0914ac;
    public static final int ysf_message_item_content=0x7f0914ad;
    public static final int ysf_message_item_left_name=0x7f0914ae;
    public static final int ysf_message_item_nickname=0x7f0914af;
    public static final int ysf_message_item_notification_label=0x7f0914b0;
    public static final int ysf_message_item_portrait_left=0x7f0914b1;
    public static final int ysf_message_item_portrait_right=0x7f0914b2;
    /**
     * This is the last entry in the block. 0x14b3 minus 0x1368 is 0x14b (331), so the constants
     * from yinsiTextView through this one number 332. A name that sorts between two existing names
     * cannot get a value without shifting every later entry by one. Those shifted numbers must
     * then match the packaged table and be recompiled into every class that reads them.
     */
    public static final int ysf_message_item_progress=0x7f0914b3;
}
