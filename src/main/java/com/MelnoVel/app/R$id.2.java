package com.MelnoVel.app;

/**
 * Each constant is the integer ID of one view-ID resource name. All of them are compile-time
 * constants, so Java copies the number into every class that reads it. Changing a value here
 * without rebuilding those classes leaves them holding the old number, and a lookup such as
 * findViewById would then miss or hit a different view. Values must match the IDs the resource
 * table gives the same names. The class is final and has only static fields, so nothing extends it
 * and it holds no per-instance state.
 */
public final class R$id {
    /**
     * The value follows the standard Android resource ID layout 0xPPTTEEEE. Here PP = 0x7f is the
     * application package, TT = 0x09 is the type index shared by every constant in this class, and
     * EEEE = 0x0389 (905) is the entry index. Every ID is nonzero, so none can be confused with
     * "no ID" (0) when passed to View methods.
     */
    public static final int ecardDate = 0x7f090389;
    /**
     * Entry indexes rise by exactly one per name with no gaps. For example, ecardDate is 0x0389
     * and ecardImg is 0x038a. Inserting, removing or renaming a constant by hand breaks that
     * sequence, and the values no longer match the resource table.
     */
    public static final int ecardImg = 0x7f09038a;
    public static final int ecardMsg = 0x7f09038b;
    public static final int ecardPoint = 0x7f09038c;
    public static final int ecardSvga = 0x7f09038d;
    public static final int ecard_recyclerView = 0x7f09038e;
    /**
     * The order compares character codes rather than using a human alphabet. Uppercase letters
     * (0x41-0x5A) come before '_' (0x5F), which comes before lowercase letters. That gives edit,
     * editLayout ('L'), editTextMessage ('T'), edit_btn ('_'), edit_query, and so on.
     */
    public static final int edit = 0x7f09038f;
    public static final int editLayout = 0x7f090390;
    public static final int editTextMessage = 0x7f090391;
    public static final int edit_btn = 0x7f090392;
    public static final int edit_query = 0x7f090393;
    public static final int edit_search_view = 0x7f090394;
    public static final int edittext_dropdown_editable = 0x7f090395;
    public static final int edittext_dropdown_noneditable = 0x7f090396;
    public static final int effectRecyclerView = 0x7f090397;
    public static final int eggSvg = 0x7f090398;
    public static final int elastic = 0x7f090399;
    public static final int emailEt = 0x7f09039a;
    public static final int emailImg = 0x7f09039b;
    public static final int emailLayout = 0x7f09039c;
    public static final int emailText = 0x7f09039d;
    public static final int emoj_tab_view = 0x7f09039e;
    public static final int emoj_tab_view_container = 0x7f09039f;
    public static final int emoji = 0x7f0903a0;
    public static final int emojiLayout = 0x7f0903a1;
    public static final int emojiRecyclerView = 0x7f0903a2;
    public static final int emoji_button = 0x7f0903a3;
    public static final int emoticon_picker_view = 0x7f0903a4;
    public static final int emotion_icon_pager = 0x7f0903a5;
    /**
     * emptyView, empty_image and empty_view are three separate IDs: 0x03a6, 0x03a7 and 0x03a8. A
     * layout using one spelling cannot be found with the other, so a lookup must use the exact
     * name.
     */
    public static final int emptyView = 0x7f0903a6;
    public static final int empty_image = 0x7f0903a7;
    public static final int empty_view = 0x7f0903a8;
    public static final int enable_service_text = 0x7f0903a9;
    public static final int end = 0x7f0903aa;
    public static final int endTimeTv = 0x7f0903ab;
    public static final int endToStart = 0x7f0903ac;
    public static final int enter = 0x7f0903ad;
    public static final int enterAlways = 0x7f0903ae;
    public static final int enterAlwaysCollapsed = 0x7f0903af;
    public static final int enterTv = 0x7f0903b0;
    public static final int enter_give = 0x7f0903b1;
    public static final int equity_bg = 0x7f0903b2;
    public static final int equity_text = 0x7f0903b3;
    public static final int etAccount = 0x7f0903b4;
    public static final int etCard = 0x7f0903b5;
    public static final int etCode = 0x7f0903b6;
    public static final int etContent = 0x7f0903b7;
    public static final int etGold = 0x7f0903b8;
    public static final int etMessage = 0x7f0903b9;
    public static final int etMobile = 0x7f0903ba;
    public static final int etMsg = 0x7f0903bb;
    public static final int etName = 0x7f0903bc;
    public static final int etNickName = 0x7f0903bd;
    public static final int etNum = 0x7f0903be;
    public static final int etPax = 0x7f0903bf;
    public static final int etPhone = 0x7f0903c0;
    public static final int etSearch = 0x7f0903c1;
    public static final int etSong = 0x7f0903c2;
    public static final int et_announcement = 0x7f0903c3;
    public static final int et_auto_msg = 0x7f0903c4;
    public static final int et_code = 0x7f0903c5;
    public static final int et_digital_bomb_input = 0x7f0903c6;
    public static final int et_input = 0x7f0903c7;
    public static final int et_room_announcement = 0x7f0903c8;
    public static final int et_room_name = 0x7f0903c9;
    public static final int everydayLayout = 0x7f0903ca;
    public static final int exchangeBgImg = 0x7f0903cb;
    public static final int exchangeCatCoinTv = 0x7f0903cc;
    public static final int exchangeMoneyTv = 0x7f0903cd;
    public static final int exchangeTextView = 0x7f0903ce;
    public static final int exchange_gua_text = 0x7f0903cf;
    public static final int exchange_money = 0x7f0903d0;
    public static final int exchange_text = 0x7f0903d1;
    public static final int exitGroupText = 0x7f0903d2;
    public static final int exitHintText = 0x7f0903d3;
    public static final int exitUntilCollapsed = 0x7f0903d4;
    public static final int expFullTv = 0x7f0903d5;
    public static final int expLayout = 0x7f0903d6;
    public static final int expNumLayout = 0x7f0903d7;
    public static final int expNumTv = 0x7f0903d8;
    public static final int expand_activities_button = 0x7f0903d9;
    public static final int expanded_menu = 0x7f0903da;
    public static final int expiredLayout = 0x7f0903db;
    public static final int exploreTab = 0x7f0903dc;
    public static final int ext_common_phrases = 0x7f0903dd;
    public static final int extendLinearLayout = 0x7f0903de;
    public static final int extend_friends_layout = 0x7f0903df;
    public static final int extend_hint = 0x7f0903e0;
    public static final int extend_pic = 0x7f0903e1;
    public static final int extend_pic_view = 0x7f0903e2;
    public static final int extend_video = 0x7f0903e3;
    public static final int extend_video_view = 0x7f0903e4;
    public static final int extraTaxAmount = 0x7f0903e5;
    public static final int face_common_tips = 0x7f0903e6;
    public static final int face_notice_view = 0x7f0903e7;
    public static final int fade = 0x7f0903e8;
    public static final int fansGroupLayout = 0x7f0903e9;
    /**
     * fansLayout, fansTv and fansValue all sort before fans_group_members_empty, because uppercase
     * 'L', 'T' and 'V' come before '_'. For the same reason, the fans_group_members_* block comes
     * before fans_num.
     */
    public static final int fansLayout = 0x7f0903ea;
    public static final int fansTv = 0x7f0903eb;
    public static final int fansValue = 0x7f0903ec;
    public static final int fans_group_members_empty = 0x7f0903ed;
    public static final int fans_group_members_head = 0x7f0903ee;
    public static final int fans_group_members_join = 0x7f0903ef;
    public static final int fans_group_members_join_text = 0x7f0903f0;
    public static final int fans_group_members_layout_join = 0x7f0903f1;
    public static final int fans_group_members_name = 0x7f0903f2;
    public static final int fans_group_members_price = 0x7f0903f3;
    public static final int fans_group_members_rank = 0x7f0903f4;
    public static final int fans_group_members_recyclerView = 0x7f0903f5;
    public static final int fans_group_members_title = 0x7f0903f6;
    public static final int fans_num = 0x7f0903f7;
    public static final int fans_plate = 0x7f0903f8;
    public static final int fans_plate_bg = 0x7f0903f9;
    public static final int fans_plate_name = 0x7f0903fa;
    public static final int feeAmount = 0x7f0903fb;
    public static final int feeTv = 0x7f0903fc;
    public static final int femaleDefaultImg = 0x7f0903fd;
    public static final int femaleImg = 0x7f0903fe;
    public static final int femaleNameTv = 0x7f0903ff;
    public static final int femaleSvga = 0x7f090400;
    public static final int fill = 0x7f090401;
    public static final int fill_horizontal = 0x7f090402;
    public static final int fill_vertical = 0x7f090403;
    public static final int filled = 0x7f090404;
    /**
     * Names made of number words sort by their letters, not by their numeric meaning. That is why
     * five_* (0x040f) and four_* (0x0440) lie far apart, and first_* comes before both.
     */
    public static final int first_bg = 0x7f090405;
    public static final int first_bottom_guide = 0x7f090406;
    public static final int first_bottom_guide_1 = 0x7f090407;
    public static final int first_close = 0x7f090408;
    public static final int first_image = 0x7f090409;
    public static final int fitCenter = 0x7f09040a;
    public static final int fitEnd = 0x7f09040b;
    public static final int fitStart = 0x7f09040c;
    public static final int fitToContents = 0x7f09040d;
    public static final int fitXY = 0x7f09040e;
    public static final int five_gift_image = 0x7f09040f;
    public static final int five_head = 0x7f090410;
    public static final int five_hint = 0x7f090411;
    public static final int five_sum = 0x7f090412;
    public static final int fixed = 0x7f090413;
    public static final int flBtnLeft = 0x7f090414;
    public static final int flBtnRight = 0x7f090415;
    public static final int flContent = 0x7f090416;
    public static final int flCrit = 0x7f090417;
    public static final int flGameTag = 0x7f090418;
    public static final int flMsg = 0x7f090419;
    public static final int fl_bottom = 0x7f09041a;
    public static final int fl_bubble = 0x7f09041b;
    public static final int fl_content = 0x7f09041c;
    public static final int fl_day = 0x7f09041d;
    public static final int fl_first = 0x7f09041e;
    public static final int fl_gold = 0x7f09041f;
    public static final int fl_honor = 0x7f090420;
    public static final int fl_icon = 0x7f090421;
    public static final int fl_photo_capture_parent = 0x7f090422;
    public static final int fl_prop = 0x7f090423;
    public static final int fl_receiver_fire = 0x7f090424;
    public static final int fl_second = 0x7f090425;
    public static final int fl_send_fire = 0x7f090426;
    public static final int fl_third = 0x7f090427;
    public static final int fl_top = 0x7f090428;
    public static final int fl_user_head = 0x7f090429;
    public static final int fl_webview_container = 0x7f09042a;
    public static final int flex_end = 0x7f09042b;
    public static final int flex_start = 0x7f09042c;
    public static final int flip = 0x7f09042d;
    public static final int floating = 0x7f09042e;
    public static final int floatingImage = 0x7f09042f;
    public static final int floatingSvgaImageView = 0x7f090430;
    public static final int folder_list = 0x7f090431;
    public static final int follow = 0x7f090432;
    public static final int followBtn = 0x7f090433;
    public static final int followImg = 0x7f090434;
    public static final int followLayout = 0x7f090435;
    public static final int followRecyclerView = 0x7f090436;
    public static final int followText = 0x7f090437;
    public static final int followTv = 0x7f090438;
    public static final int followValue = 0x7f090439;
    public static final int follow_people_num = 0x7f09043a;
    public static final int footRecyclerView = 0x7f09043b;
    public static final int forever = 0x7f09043c;
    public static final int forwardTv = 0x7f09043d;
    public static final int foundIcon = 0x7f09043e;
    public static final int foundViewPager = 0x7f09043f;
    public static final int four_gift_image = 0x7f090440;
    public static final int four_head = 0x7f090441;
    public static final int four_sum = 0x7f090442;
    public static final int fragment_container = 0x7f090443;
    public static final int fragment_container_view_tag = 0x7f090444;
    public static final int fragment_dialog_message = 0x7f090445;
    /**
     * frame, frame_layout, frame_layout_bottom and frame_layout_tab show that a shorter name sorts
     * before any longer name it prefixes. Each one still gets its own consecutive entry.
     */
    public static final int frame = 0x7f090446;
    public static final int frame_layout = 0x7f090447;
    public static final int frame_layout_bottom = 0x7f090448;
    public static final int frame_layout_tab = 0x7f090449;
    public static final int freeTv = 0x7f09044a;
    public static final int frendsHint = 0x7f09044b;
    public static final int friendAddress = 0x7f09044c;
    public static final int friendIcon = 0x7f09044d;
    public static final int friendLayout = 0x7f09044e;
    public static final int friendName = 0x7f09044f;
    public static final int friendValue = 0x7f090450;
    public static final int friendsLayout = 0x7f090451;
    public static final int friendsNameText = 0x7f090452;
    public static final int friendsRecyclerView = 0x7f090453;
    public static final int friendsTv = 0x7f090454;
    public static final int friendsView = 0x7f090455;
    public static final int friends_hint = 0x7f090456;
    public static final int friends_hint_text = 0x7f090457;
    public static final int friends_recyclerView = 0x7f090458;
    public static final int front_layout = 0x7f090459;
    public static final int frost = 0x7f09045a;
    public static final int fsm_mgp_container_timeout = 0x7f09045b;
    public static final int fsm_mgp_game_loading_progress = 0x7f09045c;
    public static final int fsm_mgp_game_running_only_test = 0x7f09045d;
    public static final int fsm_mgp_tv_continue_wait = 0x7f09045e;
    public static final int fsm_mgp_tv_timeout_reload = 0x7f09045f;
    public static final int fsm_mgp_tv_timeout_tip = 0x7f090460;
    public static final int fullPopupContainer = 0x7f090461;
    public static final int fullScreen = 0x7f090462;
    public static final int fullscreen_header = 0x7f090463;
    public static final int func = 0x7f090464;
    public static final int functionRecyclerView = 0x7f090465;
    public static final int gameContainer = 0x7f090466;
    public static final int gameStepView = 0x7f090467;
    public static final int gameTagRecyclerView = 0x7f090468;
    public static final int gameTagText = 0x7f090469;
    public static final int gameTypeName = 0x7f09046a;
    public static final int gameTypeView = 0x7f09046b;
    public static final int gameViewPager = 0x7f09046c;
    public static final int gameWordLayout = 0x7f09046d;
    public static final int game_share1 = 0x7f09046e;
    public static final int game_share2 = 0x7f09046f;
    public static final int game_share3 = 0x7f090470;
    public static final int game_word_common = 0x7f090471;
    public static final int genderImg = 0x7f090472;
    public static final int genderLL = 0x7f090473;
    public static final int ghost_view = 0x7f090474;
    public static final int ghost_view_holder = 0x7f090475;
    public static final int gifImg = 0x7f090476;
    public static final int gift = 0x7f090477;
    public static final int giftBgImg = 0x7f090478;
    public static final int giftDayTv = 0x7f090479;
    public static final int giftGrayImg = 0x7f09047a;
    public static final int giftHint = 0x7f09047b;
    public static final int giftIcon = 0x7f09047c;
    public static final int giftIconImg = 0x7f09047d;
    public static final int giftImage = 0x7f09047e;
    public static final int giftImg = 0x7f09047f;
    public static final int giftLayout = 0x7f090480;
    public static final int giftName = 0x7f090481;
    public static final int giftNameTv = 0x7f090482;
    public static final int giftNum = 0x7f090483;
    public static final int giftNumTv = 0x7f090484;
    public static final int giftNumber = 0x7f090485;
    public static final int giftPackImg = 0x7f090486;
    public static final int giftPrice = 0x7f090487;
    public static final int giftPriceTv = 0x7f090488;
    public static final int giftRecyclerView = 0x7f090489;
    public static final int giftText = 0x7f09048a;
    public static final int giftTwoNum = 0x7f09048b;
    public static final int gift_anim_end_tag = 0x7f09048c;
    public static final int gift_bar_view_key = 0x7f09048d;
    public static final int gift_icon = 0x7f09048e;
    public static final int gift_name = 0x7f09048f;
    public static final int gift_name_1 = 0x7f090490;
    public static final int gift_name_2 = 0x7f090491;
    public static final int gift_name_3 = 0x7f090492;
    public static final int gift_name_4 = 0x7f090493;
    public static final int gift_name_5 = 0x7f090494;
    public static final int gift_name_6 = 0x7f090495;
    public static final int gift_name_7 = 0x7f090496;
    public static final int gift_one = 0x7f090497;
    public static final int gift_one_layout = 0x7f090498;
    public static final int gift_text = 0x7f090499;
    public static final int gift_time = 0x7f09049a;
    public static final int gift_two = 0x7f09049b;
    public static final int gift_two_layout = 0x7f09049c;
    public static final int give_name = 0x7f09049d;
    public static final int glide_custom_view_target_tag = 0x7f09049e;
    public static final int goRoomText = 0x7f09049f;
    public static final int goldText = 0x7f0904a0;
    public static final int gold_text = 0x7f0904a1;
    public static final int gone = 0x7f0904a2;
    public static final int goodImg = 0x7f0904a3;
    public static final int goodNameTv = 0x7f0904a4;
    public static final int goodNumTv = 0x7f0904a5;
    public static final int goodTv = 0x7f0904a6;
    public static final int goodsLayout = 0x7f0904a7;
    public static final int goodsName = 0x7f0904a8;
    public static final int goodsNumberTextView = 0x7f0904a9;
    public static final int goodsRecyclerView = 0x7f0904aa;
    /**
     * The gopher constants follow the sort order of their words (Fifth, First, Fourth, Second,
     * Sixth, Third), not ordinal order. Code that walks them by value to get first-to-sixth order
     * would get them in the wrong sequence.
     */
    public static final int gopherFifth = 0x7f0904ab;
    public static final int gopherFirst = 0x7f0904ac;
    public static final int gopherFourth = 0x7f0904ad;
    public static final int gopherSecond = 0x7f0904ae;
    public static final int gopherSixth = 0x7f0904af;
    public static final int gopherThird = 0x7f0904b0;
    public static final int gotoNotice = 0x7f0904b1;
    public static final int gotoPlay = 0x7f0904b2;
    public static final int gotoRoom = 0x7f0904b3;
    public static final int gotoTaImage = 0x7f0904b4;
    public static final int gradeText = 0x7f0904b5;
    public static final int gradientTextView = 0x7f0904b6;
    public static final int graph = 0x7f0904b7;
    public static final int graph_wrap = 0x7f0904b8;
    public static final int greenBtn = 0x7f0904b9;
    public static final int greenBtnText = 0x7f0904ba;
    public static final int groupNameHint = 0x7f0904bb;
    public static final int groupNameText = 0x7f0904bc;
    public static final int groupNameTextView = 0x7f0904bd;
    public static final int groupRL = 0x7f0904be;
    public static final int group_divider = 0x7f0904bf;
    public static final int group_member = 0x7f0904c0;
    public static final int group_name_bg = 0x7f0904c1;
    public static final int group_name_cancel = 0x7f0904c2;
    public static final int group_name_edit = 0x7f0904c3;
    public static final int group_name_layout = 0x7f0904c4;
    public static final int group_name_mask = 0x7f0904c5;
    public static final int group_name_plate = 0x7f0904c6;
    public static final int group_name_save = 0x7f0904c7;
    public static final int group_name_tip = 0x7f0904c8;
    public static final int group_name_title = 0x7f0904c9;
    public static final int grouping = 0x7f0904ca;
    public static final int groups = 0x7f0904cb;
    public static final int guaDou_hint = 0x7f0904cc;
    public static final int guest1SvgaImageView = 0x7f0904cd;
    public static final int guest1SvgaMagic = 0x7f0904ce;
    public static final int guest2SvgaImageView = 0x7f0904cf;
    public static final int guest2SvgaMagic = 0x7f0904d0;
    public static final int guestCountDown = 0x7f0904d1;
    public static final int guestRedText = 0x7f0904d2;
    public static final int guestSvgaImageView = 0x7f0904d3;
    public static final int guestValue = 0x7f0904d4;
    public static final int guest_layout = 0x7f0904d5;
    public static final int guideline = 0x7f0904d6;
    public static final int halloweenClose = 0x7f0904d7;
    public static final int halloweenLayout = 0x7f0904d8;
    public static final int halloweenRule = 0x7f0904d9;
    public static final int halloweenSvg = 0x7f0904da;
    public static final int halloween_bg = 0x7f0904db;
    public static final int halloween_record = 0x7f0904dc;
    public static final int halloween_time = 0x7f0904dd;
    public static final int halloween_time_layout = 0x7f0904de;
    public static final int halloweenbg1 = 0x7f0904df;
    public static final int halloweenbg2 = 0x7f0904e0;
    public static final int headHint = 0x7f0904e1;
    public static final int headImage = 0x7f0904e2;
    public static final int headImageH = 0x7f0904e3;
    public static final int headImageView = 0x7f0904e4;
    public static final int headLayout = 0x7f0904e5;
    public static final int headName = 0x7f0904e6;
    public static final int headPortrait = 0x7f0904e7;
    public static final int headPortraitImage = 0x7f0904e8;
    public static final int headPortraitText = 0x7f0904e9;
    public static final int headRecyclerView = 0x7f0904ea;
    public static final int headWai = 0x7f0904eb;
    public static final int head_bg = 0x7f0904ec;
    public static final int head_layout = 0x7f0904ed;
    public static final int header = 0x7f0904ee;
    public static final int headerImg = 0x7f0904ef;
    public static final int headerRL = 0x7f0904f0;
    public static final int headerRecyclerView = 0x7f0904f1;
    public static final int headerTv = 0x7f0904f2;
    public static final int header_title = 0x7f0904f3;
    public static final int heartSvgaImageView = 0x7f0904f4;
    public static final int heartSvgaView = 0x7f0904f5;
    public static final int helpLayout = 0x7f0904f6;
    public static final int hiText = 0x7f0904f7;
    /**
     * hidden, hidden1 and hidden2 are consecutive entries 0x04f8-0x04fa. Their values differ by
     * one only because of where they sort, so code must not compute one ID by adding to another.
     */
    public static final int hidden = 0x7f0904f8;
    public static final int hidden1 = 0x7f0904f9;
    public static final int hidden2 = 0x7f0904fa;
    public static final int hiddenLL = 0x7f0904fb;
    public static final int hiddenLL1 = 0x7f0904fc;
    public static final int hiddenLayout = 0x7f0904fd;
    public static final int hiddenRL2 = 0x7f0904fe;
    public static final int hiddenRL3 = 0x7f0904ff;
    public static final int hiddenRL4 = 0x7f090500;
    public static final int hiddenRL5 = 0x7f090501;
    public static final int hiddenView = 0x7f090502;
    public static final int hiddenView1 = 0x7f090503;
    public static final int hiddenView2 = 0x7f090504;
    public static final int hide_in_inspector_tag = 0x7f090505;
    public static final int hideable = 0x7f090506;
    public static final int highPlayerImg = 0x7f090507;
    /**
     * hin3 sorts before hint because '3' (0x33) is lower than 't' (0x74). The same rule puts
     * hint1, hint2 and hint4 before hintCharmText, and hint_1 after hintText.
     */
    public static final int hin3 = 0x7f090508;
    public static final int hint = 0x7f090509;
    public static final int hint1 = 0x7f09050a;
    public static final int hint2 = 0x7f09050b;
    public static final int hint2Text = 0x7f09050c;
    public static final int hint4 = 0x7f09050d;
    public static final int hintCharmText = 0x7f09050e;
    public static final int hintClick = 0x7f09050f;
    public static final int hintImage = 0x7f090510;
    public static final int hintImage1 = 0x7f090511;
    public static final int hintLayout = 0x7f090512;
    public static final int hintRelationText = 0x7f090513;
    public static final int hintSign = 0x7f090514;
    public static final int hintText = 0x7f090515;
    public static final int hint_1 = 0x7f090516;
    public static final int hint_bg = 0x7f090517;
    public static final int hint_click = 0x7f090518;
    public static final int hint_layout = 0x7f090519;
    public static final int hint_qiang = 0x7f09051a;
    public static final int hint_title = 0x7f09051b;
    public static final int historyRecyclerView = 0x7f09051c;
    public static final int history_layout = 0x7f09051d;
    /**
     * hit100Layout, hit10Layout and hit1Layout appear in that order because '0' (0x30) sorts
     * before 'L' (0x4C). Their entry numbers therefore run opposite to the numbers in their names:
     * hit100Layout is 0x051e and hit1Layout is 0x0520.
     */
    public static final int hit100Layout = 0x7f09051e;
    public static final int hit10Layout = 0x7f09051f;
    public static final int hit1Layout = 0x7f090520;
    public static final int home = 0x7f090521;
    public static final int homeAsUp = 0x7f090522;
    public static final int homeBarrageView = 0x7f090523;
    public static final int homeFoundTab = 0x7f090524;
    public static final int homeIcon = 0x7f090525;
    public static final int homeMineTab = 0x7f090526;
    public static final int homeMsgTab = 0x7f090527;
    public static final int homeTab = 0x7f090528;
    public static final int homeTabs = 0x7f090529;
    public static final int homeTextView = 0x7f09052a;
    public static final int hometownLL = 0x7f09052b;
    public static final int hometownTv = 0x7f09052c;
    public static final int honorRequest = 0x7f09052d;
    public static final int horizontal = 0x7f09052e;
    public static final int horizontal_only = 0x7f09052f;
    public static final int horn_hint = 0x7f090530;
    public static final int hostNameLayout = 0x7f090531;
    public static final int host_svgaImageView = 0x7f090532;
    public static final int hotGiftSvga = 0x7f090533;
    public static final int hotRecyclerView = 0x7f090534;
    public static final int hotTv = 0x7f090535;
    public static final int hourText = 0x7f090536;
    public static final int hour_pv = 0x7f090537;
    /**
     * iOSLoadingView sorts before iamgeLayout because 'O' (0x4F) is lower than 'a' (0x61). The
     * name is used exactly as spelled, capital letters included.
     */
    public static final int iOSLoadingView = 0x7f090538;
    public static final int iamgeLayout = 0x7f090539;
    public static final int ic_cai = 0x7f09053a;
    public static final int ic_debris = 0x7f09053b;
    public static final int ic_rank = 0x7f09053c;
    public static final int ic_title = 0x7f09053d;
    public static final int ic_title_khdsp = 0x7f09053e;
    public static final int ic_zero = 0x7f09053f;
    public static final int icon = 0x7f090540;
    public static final int iconDisturbIv = 0x7f090541;
    public static final int iconImg = 0x7f090542;
    public static final int iconLL = 0x7f090543;
    public static final int iconMoney = 0x7f090544;
    public static final int iconRL = 0x7f090545;
    public static final int icon_group = 0x7f090546;
    public static final int icon_right = 0x7f090547;
    public static final int icon_salvage_bottle = 0x7f090548;
    public static final int icon_throw_bottle = 0x7f090549;
    public static final int idHint = 0x7f09054a;
    public static final int idLayout = 0x7f09054b;
    public static final int idTv = 0x7f09054c;
    public static final int ifRoom = 0x7f09054d;
    public static final int ignore = 0x7f09054e;
    public static final int ignoreRequest = 0x7f09054f;
    public static final int im_room_bg = 0x7f090550;
    public static final int im_room_coverbg = 0x7f090551;
    public static final int image = 0x7f090552;
    public static final int imageBg = 0x7f090553;
    public static final int imageHide = 0x7f090554;
    public static final int imageListView = 0x7f090555;
    public static final int imageRecyclerView = 0x7f090556;
    public static final int imageView = 0x7f090557;
    /**
     * imageView1 is followed by imageView11 through imageView16 and only then by imageView2, since
     * digits compare one character at a time. As a result, imageView2 (0x055f) is larger than
     * imageView16 (0x055e).
     */
    public static final int imageView1 = 0x7f090558;
    public static final int imageView11 = 0x7f090559;
    public static final int imageView12 = 0x7f09055a;
    public static final int imageView13 = 0x7f09055b;
    public static final int imageView14 = 0x7f09055c;
    public static final int imageView15 = 0x7f09055d;
    public static final int imageView16 = 0x7f09055e;
    public static final int imageView2 = 0x7f09055f;
    public static final int imageView3 = 0x7f090560;
    /**
     * Entries here run from 0x0389 (ecardDate) to 0x0561 (imageView4). The span is 0x0561 - 0x0389
     * = 0x1d8 = 472 steps, so these lines hold 473 consecutive IDs. A gap or repeat in that range
     * means the constants no longer match the resource table.
     */
    public static final int imageView4 = 0x7f090561;
}
