package com.MelnoVel.app;

/** Generated view identifiers. */
public final class R$id {
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
   * 16-bit entry index. For btn_back that is package 0x7f, type 0x09 and entry 0x01bc (444). Every
   * id in this class shares the 0x7f09 prefix, so only the low 16 bits tell two of them apart.
   */
  public static final int btn_back = 0x7f0901bc;

  /**
   * btn_cancel (entry 0x01bd) and btn_cancle (entry 0x01be) are separate ids with values one
   * apart. Finding a view by one of them never returns a view that was declared with the other.
   */
  public static final int btn_cancel = 0x7f0901bd;

  public static final int btn_cancle = 0x7f0901be;

  public static final int btn_claim = 0x7f0901bf;

  public static final int btn_clear_love_value = 0x7f0901c0;

  public static final int btn_close = 0x7f0901c1;

  public static final int btn_commit = 0x7f0901c2;

  public static final int btn_confirm = 0x7f0901c3;

  public static final int btn_confirm_sex = 0x7f0901c4;

  public static final int btn_confirm_tag = 0x7f0901c5;

  public static final int btn_countdown = 0x7f0901c6;

  public static final int btn_date_selector = 0x7f0901c7;

  public static final int btn_decompose = 0x7f0901c8;

  public static final int btn_digital_bomb_close = 0x7f0901c9;

  public static final int btn_digital_bomb_confirm = 0x7f0901ca;

  public static final int btn_digital_bomb_continue = 0x7f0901cb;

  public static final int btn_digital_bomb_end = 0x7f0901cc;

  public static final int btn_digital_bomb_minimize = 0x7f0901cd;

  public static final int btn_digital_bomb_one_more = 0x7f0901ce;

  public static final int btn_digital_bomb_rule = 0x7f0901cf;

  public static final int btn_duihuan = 0x7f0901d0;

  public static final int btn_edit_my_info = 0x7f0901d1;

  public static final int btn_end = 0x7f0901d2;

  public static final int btn_exit = 0x7f0901d3;

  public static final int btn_fenjie = 0x7f0901d4;

  public static final int btn_find = 0x7f0901d5;

  public static final int btn_follow = 0x7f0901d6;

  public static final int btn_follow_other = 0x7f0901d7;

  public static final int btn_gift_enter = 0x7f0901d8;

  public static final int btn_go = 0x7f0901d9;

  public static final int btn_guest_leave = 0x7f0901da;

  public static final int btn_i_know = 0x7f0901db;

  public static final int btn_invite_mic = 0x7f0901dc;

  public static final int btn_invite_sit_seat = 0x7f0901dd;

  public static final int btn_last_week_accept = 0x7f0901de;

  public static final int btn_last_week_star = 0x7f0901df;

  public static final int btn_load_fail_reload = 0x7f0901e0;

  public static final int btn_minimize = 0x7f0901e1;

  public static final int btn_more = 0x7f0901e2;

  public static final int btn_more_title = 0x7f0901e3;

  public static final int btn_my_voice = 0x7f0901e4;

  public static final int btn_next = 0x7f0901e5;

  public static final int btn_no_data = 0x7f0901e6;

  /**
   * btn_no_data and btn_no_data1 are also separate ids, 0x7f0901e6 and 0x7f0901e7. The trailing
   * digit belongs to the name and is not an index into anything.
   */
  public static final int btn_no_data1 = 0x7f0901e7;

  public static final int btn_one = 0x7f0901e8;

  public static final int btn_oneclick_decomposition = 0x7f0901e9;

  public static final int btn_parent_view = 0x7f0901ea;

  public static final int btn_play = 0x7f0901eb;

  public static final int btn_reduce = 0x7f0901ec;

  public static final int btn_refresh = 0x7f0901ed;

  public static final int btn_rename = 0x7f0901ee;

  public static final int btn_reward = 0x7f0901ef;

  public static final int btn_room_left = 0x7f0901f0;

  public static final int btn_room_right = 0x7f0901f1;

  public static final int btn_rule = 0x7f0901f2;

  public static final int btn_save = 0x7f0901f3;

  public static final int btn_select = 0x7f0901f4;

  public static final int btn_send_gift = 0x7f0901f5;

  public static final int btn_send_message = 0x7f0901f6;

  public static final int btn_sex = 0x7f0901f7;

  public static final int btn_single_commit = 0x7f0901f8;

  public static final int btn_sit_seat = 0x7f0901f9;

  public static final int btn_start = 0x7f0901fa;

  public static final int btn_sub = 0x7f0901fb;

  public static final int btn_submit = 0x7f0901fc;

  public static final int btn_sure = 0x7f0901fd;

  public static final int btn_tag = 0x7f0901fe;

  public static final int btn_this_week_star = 0x7f0901ff;

  /**
   * Here the entry moves from 0x01ff to 0x0200, which is 511 to 512, with no gap. The entry field
   * is a plain 16-bit counter and skips nothing at byte boundaries.
   */
  public static final int btn_toyger_audio = 0x7f090200;

  public static final int btn_treasure_hunt = 0x7f090201;

  public static final int btn_two = 0x7f090202;

  public static final int btn_zodiac_back = 0x7f090203;

  public static final int btn_zodiac_my_record = 0x7f090204;

  public static final int btn_zodiac_reward_record = 0x7f090205;

  public static final int btn_zodiac_rule = 0x7f090206;

  public static final int bubbleContainer = 0x7f090207;

  public static final int bubble_top = 0x7f090208;

  public static final int buttonAudioMessage = 0x7f090209;

  public static final int buttonHintText = 0x7f09020a;

  public static final int buttonPanel = 0x7f09020b;

  public static final int buttonSend = 0x7f09020c;

  public static final int buttonTextMessage = 0x7f09020d;

  public static final int button_image = 0x7f09020e;

  public static final int buyCountTv = 0x7f09020f;

  public static final int buyGoodsTextView = 0x7f090210;

  public static final int buyRL = 0x7f090211;

  public static final int cache_measures = 0x7f090212;

  public static final int callMeasure = 0x7f090213;

  public static final int camera = 0x7f090214;

  public static final int cameraImageView = 0x7f090215;

  /**
   * cancel, cancelBtn, cancelText, cancelTv and cancel_button are five different values,
   * 0x7f090216 through 0x7f09021a. Code that handles a click on one of them does not handle the
   * others.
   */
  public static final int cancel = 0x7f090216;

  public static final int cancelBtn = 0x7f090217;

  public static final int cancelText = 0x7f090218;

  public static final int cancelTv = 0x7f090219;

  public static final int cancel_button = 0x7f09021a;

  public static final int car_layout = 0x7f09021b;

  public static final int cardExpTv = 0x7f09021c;

  public static final int cardIconImg = 0x7f09021d;

  public static final int cardImage = 0x7f09021e;

  public static final int cardLL = 0x7f09021f;

  public static final int cardLevelTv = 0x7f090220;

  public static final int cardLv1Tv = 0x7f090221;

  public static final int cardLv2Tv = 0x7f090222;

  public static final int cardProgress = 0x7f090223;

  public static final int cardTitleTv = 0x7f090224;

  public static final int cardTv = 0x7f090225;

  public static final int carryVelocity = 0x7f090226;

  public static final int cashBtn = 0x7f090227;

  public static final int cash_chebox = 0x7f090228;

  public static final int cash_layout = 0x7f090229;

  public static final int cash_text = 0x7f09022a;

  public static final int catCoinLayout = 0x7f09022b;

  public static final int catCoinNum = 0x7f09022c;

  public static final int catIcon1 = 0x7f09022d;

  public static final int catIcon2 = 0x7f09022e;

  public static final int catIconAdd = 0x7f09022f;

  public static final int catPlanet = 0x7f090230;

  public static final int cb_original = 0x7f090231;

  public static final int center = 0x7f090232;

  public static final int centerCrop = 0x7f090233;

  public static final int centerInside = 0x7f090234;

  public static final int centerLL = 0x7f090235;

  public static final int centerLayout = 0x7f090236;

  public static final int centerPopupContainer = 0x7f090237;

  public static final int centerRL = 0x7f090238;

  public static final int centerSvga = 0x7f090239;

  public static final int center_bg = 0x7f09023a;

  public static final int center_horizontal = 0x7f09023b;

  public static final int center_image = 0x7f09023c;

  public static final int center_layout = 0x7f09023d;

  public static final int center_vertical = 0x7f09023e;

  public static final int chain = 0x7f09023f;

  public static final int chain2 = 0x7f090240;

  public static final int chains = 0x7f090241;

  public static final int charmRB = 0x7f090242;

  public static final int charmRadioGroup = 0x7f090243;

  public static final int charmText = 0x7f090244;

  public static final int charmThreeHuoText = 0x7f090245;

  public static final int charmTv = 0x7f090246;

  public static final int charmTwoHuoText = 0x7f090247;

  public static final int charm_huo_text = 0x7f090248;

  public static final int charm_huo_text_layout = 0x7f090249;

  public static final int charm_one_ai_name = 0x7f09024a;

  public static final int charm_one_name = 0x7f09024b;

  public static final int charm_three_ai_name = 0x7f09024c;

  public static final int charm_three_huo_text = 0x7f09024d;

  public static final int charm_three_huo_text_layout = 0x7f09024e;

  public static final int charm_three_name = 0x7f09024f;

  public static final int charm_two_ai_name = 0x7f090250;

  public static final int charm_two_huo_image = 0x7f090251;

  public static final int charm_two_huo_text = 0x7f090252;

  public static final int charm_two_huo_text_layout = 0x7f090253;

  public static final int charm_two_name = 0x7f090254;

  public static final int charm_two_text = 0x7f090255;

  public static final int chatContentTv = 0x7f090256;

  public static final int chatLL = 0x7f090257;

  public static final int check = 0x7f090258;

  public static final int checkImg = 0x7f090259;

  public static final int checkRoomBgImage = 0x7f09025a;

  public static final int checkRoomImage = 0x7f09025b;

  public static final int checkVersionLayout = 0x7f09025c;

  public static final int check_view = 0x7f09025d;

  public static final int checkbox = 0x7f09025e;

  public static final int checked = 0x7f09025f;

  public static final int chip = 0x7f090260;

  public static final int chip1 = 0x7f090261;

  public static final int chip2 = 0x7f090262;

  public static final int chip3 = 0x7f090263;

  public static final int chip_group = 0x7f090264;

  public static final int chooseSongImage = 0x7f090265;

  public static final int chronometer = 0x7f090266;

  public static final int circle_center = 0x7f090267;

  public static final int circular = 0x7f090268;

  public static final int cl = 0x7f090269;

  public static final int clEmojiPage = 0x7f09026a;

  public static final int clGive = 0x7f09026b;

  public static final int clHammer = 0x7f09026c;

  public static final int clMoodPage = 0x7f09026d;

  public static final int clRampage = 0x7f09026e;

  public static final int clRoot = 0x7f09026f;

  public static final int clShop = 0x7f090270;

  public static final int cl_bottom = 0x7f090271;

  public static final int cl_content = 0x7f090272;

  public static final int cl_expand = 0x7f090273;

  public static final int cl_follow = 0x7f090274;

  public static final int cl_image = 0x7f090275;

  public static final int cl_recomment = 0x7f090276;

  public static final int cl_reply = 0x7f090277;

  public static final int cl_room = 0x7f090278;

  public static final int cl_top = 0x7f090279;

  public static final int clamp = 0x7f09027a;

  public static final int clapImageView = 0x7f09027b;

  public static final int clapLayout = 0x7f09027c;

  public static final int clearBtn = 0x7f09027d;

  public static final int clear_text = 0x7f09027e;

  public static final int clickImage = 0x7f09027f;

  public static final int clickMonthJuvenile = 0x7f090280;

  public static final int clickSongRL = 0x7f090281;

  public static final int clip_horizontal = 0x7f090282;

  public static final int clip_vertical = 0x7f090283;

  public static final int clockLayout = 0x7f090284;

  public static final int clockwise = 0x7f090285;

  public static final int close = 0x7f090286;

  public static final int closeActivity = 0x7f090287;

  public static final int closeDialog = 0x7f090288;

  public static final int closeImageView = 0x7f090289;

  public static final int closeImg = 0x7f09028a;

  public static final int closeIv = 0x7f09028b;

  public static final int closeTextView = 0x7f09028c;

  public static final int close_hint = 0x7f09028d;

  public static final int close_toyger_btn = 0x7f09028e;

  public static final int close_toyger_icon = 0x7f09028f;

  public static final int closest = 0x7f090290;

  public static final int codeTv = 0x7f090291;

  public static final int coinBg1 = 0x7f090292;

  public static final int coinBg2 = 0x7f090293;

  public static final int coinLayout = 0x7f090294;

  public static final int coinTv = 0x7f090295;

  public static final int collapseActionView = 0x7f090296;

  public static final int collapsing = 0x7f090297;

  /**
   * collapsingToolbar (0x7f090298) and collapsing_toolbar (0x7f090299) differ only in case style,
   * but they are two ids. A lookup has to use the exact name the view was declared with.
   */
  public static final int collapsingToolbar = 0x7f090298;

  public static final int collapsing_toolbar = 0x7f090299;

  public static final int collectImg = 0x7f09029a;

  public static final int column = 0x7f09029b;

  public static final int column_reverse = 0x7f09029c;

  public static final int comm_alert_button_1 = 0x7f09029d;

  public static final int comm_alert_button_2 = 0x7f09029e;

  public static final int comm_alert_cancel = 0x7f09029f;

  public static final int comm_alert_confirm = 0x7f0902a0;

  public static final int comm_alert_confirm1 = 0x7f0902a1;

  public static final int comm_alert_message_text = 0x7f0902a2;

  public static final int comm_alert_title_text = 0x7f0902a3;

  public static final int comm_background_shadow = 0x7f0902a4;

  public static final int commentRecyclerView = 0x7f0902a5;

  public static final int commentView = 0x7f0902a6;

  public static final int commitBtn = 0x7f0902a7;

  public static final int commitTv = 0x7f0902a8;

  public static final int completeText = 0x7f0902a9;

  public static final int completeTime = 0x7f0902aa;

  public static final int complete_image = 0x7f0902ab;

  public static final int compose_view_saveable_id_tag = 0x7f0902ac;

  public static final int compress = 0x7f0902ad;

  public static final int compressVideoBar = 0x7f0902ae;

  public static final int confirmBtn = 0x7f0902af;

  public static final int confirmRL = 0x7f0902b0;

  public static final int confirm_button = 0x7f0902b1;

  public static final int connectBox = 0x7f0902b2;

  public static final int constellation = 0x7f0902b3;

  public static final int constellationLL = 0x7f0902b4;

  public static final int constellationText = 0x7f0902b5;

  public static final int constellationTv = 0x7f0902b6;

  public static final int constraint = 0x7f0902b7;

  /**
   * constraintLayout, constraint_layout and the numbered constraint_layout_1 to _3 are all
   * different values, 0x7f0902b8 through 0x7f0902bc.
   */
  public static final int constraintLayout = 0x7f0902b8;

  public static final int constraint_layout = 0x7f0902b9;

  public static final int constraint_layout_1 = 0x7f0902ba;

  public static final int constraint_layout_2 = 0x7f0902bb;

  public static final int constraint_layout_3 = 0x7f0902bc;

  public static final int constraint_layout_gift_wall = 0x7f0902bd;

  public static final int constraint_layout_tag = 0x7f0902be;

  public static final int consumeLayout = 0x7f0902bf;

  public static final int consume_hint = 0x7f0902c0;

  public static final int consume_time = 0x7f0902c1;

  public static final int container = 0x7f0902c2;

  public static final int container_progress = 0x7f0902c3;

  /**
   * content (0x7f0902c4) is an id of this package, not the platform's android.R.id.content. The
   * platform's ids carry the 0x01 package byte, so the two values never match.
   */
  public static final int content = 0x7f0902c4;

  public static final int content1Tv = 0x7f0902c5;

  public static final int content2Tv = 0x7f0902c6;

  public static final int content3Tv = 0x7f0902c7;

  public static final int content4Tv = 0x7f0902c8;

  public static final int content5Tv = 0x7f0902c9;

  public static final int content6Tv = 0x7f0902ca;

  public static final int contentLL = 0x7f0902cb;

  public static final int contentLayout = 0x7f0902cc;

  public static final int contentPanel = 0x7f0902cd;

  public static final int contentTv = 0x7f0902ce;

  public static final int content_layout = 0x7f0902cf;

  public static final int content_view = 0x7f0902d0;

  public static final int contiguous = 0x7f0902d1;

  public static final int continueNobleLayout = 0x7f0902d2;

  public static final int continuousVelocity = 0x7f0902d3;

  public static final int contributeValue = 0x7f0902d4;

  public static final int controlRecyclerView = 0x7f0902d5;

  public static final int control_download_btn = 0x7f0902d6;

  public static final int conversation = 0x7f0902d7;

  public static final int conversationlist = 0x7f0902d8;

  public static final int convertBtn = 0x7f0902d9;

  public static final int convertCoinTv = 0x7f0902da;

  public static final int coordinator = 0x7f0902db;

  public static final int copyBtn = 0x7f0902dc;

  public static final int copy_QQ = 0x7f0902dd;

  public static final int copy_wx = 0x7f0902de;

  public static final int cornerLayout = 0x7f0902df;

  public static final int cos = 0x7f0902e0;

  public static final int count = 0x7f0902e1;

  public static final int countLayout = 0x7f0902e2;

  public static final int countTitleDownText = 0x7f0902e3;

  public static final int countTv = 0x7f0902e4;

  public static final int countdown_container = 0x7f0902e5;

  public static final int counterclockwise = 0x7f0902e6;

  public static final int cover = 0x7f0902e7;

  public static final int coverImage = 0x7f0902e8;

  public static final int coverLayout = 0x7f0902e9;

  public static final int cp_text = 0x7f0902ea;

  public static final int crazyMouse = 0x7f0902eb;

  public static final int createRoomBt = 0x7f0902ec;

  public static final int createRoomName = 0x7f0902ed;

  public static final int createRoomText = 0x7f0902ee;

  public static final int createTv = 0x7f0902ef;

  public static final int create_hint = 0x7f0902f0;

  public static final int created_fans_group_bg = 0x7f0902f1;

  public static final int created_fans_group_emptyView = 0x7f0902f2;

  public static final int created_fans_group_head = 0x7f0902f3;

  public static final int created_fans_group_my_group = 0x7f0902f4;

  public static final int created_fans_group_name = 0x7f0902f5;

  public static final int created_fans_group_num = 0x7f0902f6;

  public static final int created_fans_group_recyclerView = 0x7f0902f7;

  public static final int created_fans_group_row = 0x7f0902f8;

  public static final int created_fans_plate = 0x7f0902f9;

  public static final int cropView = 0x7f0902fa;

  public static final int crystalPalace = 0x7f0902fb;

  public static final int currentGood2Img = 0x7f0902fc;

  public static final int currentGood2NameTv = 0x7f0902fd;

  public static final int currentGood2NumTv = 0x7f0902fe;

  public static final int currentGood2PriceTv = 0x7f0902ff;

  public static final int currentGoodImg = 0x7f090300;

  public static final int currentGoodNameTv = 0x7f090301;

  public static final int currentGoodNumTv = 0x7f090302;

  public static final int currentGoodPriceTv = 0x7f090303;

  public static final int currentHead = 0x7f090304;

  public static final int currentHeadSvga = 0x7f090305;

  public static final int currentMagicSvga = 0x7f090306;

  public static final int currentPrice = 0x7f090307;

  public static final int currentSex = 0x7f090308;

  public static final int currentSongName = 0x7f090309;

  public static final int currentState = 0x7f09030a;

  public static final int currentUserName = 0x7f09030b;

  public static final int currentUserNameLayout = 0x7f09030c;

  public static final int currentUserPrice = 0x7f09030d;

  public static final int current_layout = 0x7f09030e;

  public static final int current_people_layout = 0x7f09030f;

  public static final int current_price = 0x7f090310;

  public static final int custom = 0x7f090311;

  public static final int customLayout = 0x7f090312;

  public static final int customPanel = 0x7f090313;

  public static final int customSeekBar = 0x7f090314;

  public static final int cut = 0x7f090315;

  public static final int cut_song = 0x7f090316;

  public static final int damageIv = 0x7f090317;

  public static final int damage_icon = 0x7f090318;

  public static final int danRL = 0x7f090319;

  public static final int dataBinding = 0x7f09031a;

  public static final int dateLayout = 0x7f09031b;

  public static final int datePicker = 0x7f09031c;

  public static final int dateTv = 0x7f09031d;

  public static final int date_picker_actions = 0x7f09031e;

  public static final int date_picker_cancel = 0x7f09031f;

  public static final int date_picker_ok = 0x7f090320;

  public static final int day = 0x7f090321;

  public static final int dayCheckBox = 0x7f090322;

  public static final int dayTv = 0x7f090323;

  public static final int day_layout = 0x7f090324;

  public static final int day_pv = 0x7f090325;

  public static final int daysRL = 0x7f090326;

  public static final int daysRecyclerView = 0x7f090327;

  public static final int dcv_message_list_fragment_robot_evaluator = 0x7f090328;

  public static final int debris_decompose_bg = 0x7f090329;

  public static final int debris_decompose_svgaimage = 0x7f09032a;

  public static final int debris_iv_back = 0x7f09032b;

  public static final int debris_iv_bg = 0x7f09032c;

  public static final int debris_iv_help = 0x7f09032d;

  public static final int debris_iv_mine_bg = 0x7f09032e;

  public static final int debris_layout_title = 0x7f09032f;

  public static final int debris_radio1 = 0x7f090330;

  public static final int debris_radio2 = 0x7f090331;

  public static final int debris_radioGroup = 0x7f090332;

  public static final int debris_record = 0x7f090333;

  public static final int debris_recyclerView = 0x7f090334;

  public static final int debris_shop_award_confirm = 0x7f090335;

  public static final int debris_shop_award_price = 0x7f090336;

  public static final int debris_shop_award_svgaimage = 0x7f090337;

  public static final int debris_shop_item_bg = 0x7f090338;

  public static final int debris_shop_item_bg1 = 0x7f090339;

  public static final int debris_shop_item_bg2 = 0x7f09033a;

  public static final int debris_shop_item_box = 0x7f09033b;

  public static final int debris_shop_item_day = 0x7f09033c;

  public static final int debris_shop_item_exchange = 0x7f09033d;

  public static final int debris_shop_item_money = 0x7f09033e;

  public static final int debris_shop_item_name = 0x7f09033f;

  public static final int debris_shop_item_prop = 0x7f090340;

  public static final int debris_shop_item_tv_count = 0x7f090341;

  public static final int debris_shop_radio1 = 0x7f090342;

  public static final int debris_shop_radio2 = 0x7f090343;

  public static final int debris_shop_radioGroup = 0x7f090344;

  public static final int debris_shop_recyclerView = 0x7f090345;

  public static final int debris_tx_num = 0x7f090346;

  public static final int debris_viewPager = 0x7f090347;

  public static final int decelerate = 0x7f090348;

  public static final int decelerateAndComplete = 0x7f090349;

  public static final int decor_content_parent = 0x7f09034a;

  public static final int defaultSeat = 0x7f09034b;

  public static final int default_activity_button = 0x7f09034c;

  public static final int default_bi = 0x7f09034d;

  public static final int default_ktv_mic_layout = 0x7f09034e;

  public static final int default_layout = 0x7f09034f;

  public static final int default_people_layout = 0x7f090350;

  public static final int del = 0x7f090351;

  public static final int delGroupText = 0x7f090352;

  public static final int del_view = 0x7f090353;

  public static final int deleteImg = 0x7f090354;

  public static final int deltaRelative = 0x7f090355;

  public static final int dependency_ordering = 0x7f090356;

  public static final int desc = 0x7f090357;

  public static final int descText = 0x7f090358;

  public static final int description = 0x7f090359;

  public static final int design_bottom_sheet = 0x7f09035a;

  public static final int design_menu_item_action_area = 0x7f09035b;

  public static final int design_menu_item_action_area_stub = 0x7f09035c;

  public static final int design_menu_item_text = 0x7f09035d;

  public static final int design_navigation_view = 0x7f09035e;

  public static final int detailLayout = 0x7f09035f;

  public static final int dialog_button = 0x7f090360;

  public static final int diamondText = 0x7f090361;

  public static final int digitalBombLayout = 0x7f090362;

  public static final int dimensions = 0x7f090363;

  public static final int direct = 0x7f090364;

  public static final int disableHome = 0x7f090365;

  public static final int disableIntraAutoTransition = 0x7f090366;

  public static final int disablePostScroll = 0x7f090367;

  public static final int disableScroll = 0x7f090368;

  public static final int disjoint = 0x7f090369;

  public static final int dou = 0x7f09036a;

  public static final int doubtImage = 0x7f09036b;

  public static final int downloadBtn = 0x7f09036c;

  public static final int downloadProgressBackground = 0x7f09036d;

  public static final int downloadProgressForeground = 0x7f09036e;

  public static final int downloadProgressText = 0x7f09036f;

  public static final int dragAnticlockwise = 0x7f090370;

  public static final int dragClockwise = 0x7f090371;

  public static final int dragDown = 0x7f090372;

  public static final int dragEnd = 0x7f090373;

  public static final int dragLeft = 0x7f090374;

  public static final int dragRight = 0x7f090375;

  public static final int dragStart = 0x7f090376;

  public static final int dragUp = 0x7f090377;

  public static final int draggableView = 0x7f090378;

  public static final int drawerContentContainer = 0x7f090379;

  public static final int drawerLayout = 0x7f09037a;

  public static final int drift_bottle_bg = 0x7f09037b;

  public static final int drift_bottle_cancer = 0x7f09037c;

  public static final int drift_bottle_check = 0x7f09037d;

  public static final int drift_bottle_confirm = 0x7f09037e;

  public static final int drift_bottle_guadou_num = 0x7f09037f;

  public static final int drift_bottle_tip = 0x7f090380;

  public static final int dropdown_editable = 0x7f090381;

  public static final int dropdown_menu = 0x7f090382;

  public static final int dropdown_noneditable = 0x7f090383;

  public static final int dynamic = 0x7f090384;

  public static final int easeIn = 0x7f090385;

  public static final int easeInOut = 0x7f090386;

  public static final int easeOut = 0x7f090387;

  /**
   * east is the last entry, at 0x0388 (904). Counting from btn_back at 444 gives 904 − 444 + 1 =
   * 461 ids in this class, with no gaps between them.
   */
  public static final int east = 0x7f090388;
}
