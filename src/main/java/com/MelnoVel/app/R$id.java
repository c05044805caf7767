/*
 * Holds int constants, one per view identifier name, for code in com.MelnoVel.app to pass wherever
 * the Android platform expects a view id, such as findViewById or a comparison with View.getId().
 * There are no methods, no mutable state and no required call order: every field is a static final
 * int set from a hexadecimal literal. Values strictly increase from each field to the next down
 * the class, so no two fields share a value and numeric order matches declaration order. Each
 * field is a compile-time constant, so callers get the number copied into their own bytecode
 * rather than read from here at run time.
 */
package com.MelnoVel.app;

/** Generated view identifiers. */
public final class R$id {
  /**
   * btn_back holds the lowest value in the class: 0x7f0901bc is 2131296700 in decimal, the form a
   * debugger or an int log line shows. The leading 0x7f keeps every literal here below
   * Integer.MAX_VALUE (0x7fffffff), so all of these ints are positive and compare with plain < and
   * > without sign surprises.
   */
  public static final int btn_back = 0x7f0901bc;

  /**
   * btn_cancel (0x7f0901bd) and btn_cancle two lines down (0x7f0901be) differ by one. A lookup or
   * case label written with one of the two names never matches a view declared under the other, so
   * the exact spelling in the calling code decides which view is found.
   */
  public static final int btn_cancel = 0x7f0901bd;

  public static final int btn_cancle = 0x7f0901be;

  public static final int btn_claim = 0x7f0901bf;

  public static final int btn_clear_love_value = 0x7f0901c0;

  /**
   * Each field is a constant expression, so a handler can switch on View.getId() with case
   * R$id.btn_close and similar labels. javac rejects duplicate case labels, and the distinct
   * values here keep any mix of these constants legal in one switch.
   */
  public static final int btn_close = 0x7f0901c1;

  public static final int btn_commit = 0x7f0901c2;

  public static final int btn_confirm = 0x7f0901c3;

  /**
   * A name that extends a shorter name sorts right after it here, so btn_confirm_sex is
   * btn_confirm plus one (0x7f0901c3 + 1 = 0x7f0901c4) and btn_confirm_tag is btn_confirm plus
   * two. The neighbouring values say nothing else about how these views relate.
   */
  public static final int btn_confirm_sex = 0x7f0901c4;

  public static final int btn_confirm_tag = 0x7f0901c5;

  public static final int btn_countdown = 0x7f0901c6;

  public static final int btn_date_selector = 0x7f0901c7;

  public static final int btn_decompose = 0x7f0901c8;

  /**
   * btn_digital_bomb_close through btn_digital_bomb_rule are seven adjacent values, 0x7f0901c9 to
   * 0x7f0901cf (0x1cf - 0x1c9 = 6 steps), kept together by their shared prefix. digitalBombLayout
   * further down holds 0x7f090362, well outside that range, so numeric closeness follows spelling,
   * not screen layout.
   */
  public static final int btn_digital_bomb_close = 0x7f0901c9;

  public static final int btn_digital_bomb_confirm = 0x7f0901ca;

  public static final int btn_digital_bomb_continue = 0x7f0901cb;

  public static final int btn_digital_bomb_end = 0x7f0901cc;

  public static final int btn_digital_bomb_minimize = 0x7f0901cd;

  public static final int btn_digital_bomb_one_more = 0x7f0901ce;

  public static final int btn_digital_bomb_rule = 0x7f0901cf;

  public static final int btn_duihuan = 0x7f0901d0;

  public static final int btn_edit_my_info = 0x7f0901d1;

  /**
   * btn_end (0x7f0901d2) and btn_digital_bomb_end (0x7f0901cc) are six apart and unrelated as
   * values; a comparison against one end id does not react to the other.
   */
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

  /**
   * btn_no_data1 follows btn_no_data at 0x7f0901e7, one above 0x7f0901e6, because appending a
   * digit only extends the name. The trailing 1 is part of the identifier and is not computed from
   * anything.
   */
  public static final int btn_no_data = 0x7f0901e6;

  public static final int btn_no_data1 = 0x7f0901e7;

  /**
   * btn_one (0x7f0901e8) and btn_two (0x7f090202) are 26 values apart, since names such as
   * btn_play and btn_save sort between the words one and two; the pair cannot be reached from each
   * other by adding one.
   */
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

  /**
   * btn_this_week_star is 0x7f0901ff and btn_last_week_star is 0x7f0901df, 32 apart (0x1ff - 0x1df
   * = 0x20), which is the count of names that sort from last up to this.
   */
  public static final int btn_this_week_star = 0x7f0901ff;

  public static final int btn_toyger_audio = 0x7f090200;

  public static final int btn_treasure_hunt = 0x7f090201;

  public static final int btn_two = 0x7f090202;

  public static final int btn_zodiac_back = 0x7f090203;

  public static final int btn_zodiac_my_record = 0x7f090204;

  public static final int btn_zodiac_reward_record = 0x7f090205;

  /**
   * Three rule buttons carry three different ids: btn_digital_bomb_rule 0x7f0901cf, btn_rule
   * 0x7f0901f2 and btn_zodiac_rule 0x7f090206. A click on one is matched only by its own constant.
   */
  public static final int btn_zodiac_rule = 0x7f090206;

  /**
   * bubbleContainer continues at 0x7f090207, one past btn_zodiac_rule at 0x7f090206; numbering
   * does not restart when the name prefix changes from btn_ to something else.
   */
  public static final int bubbleContainer = 0x7f090207;

  public static final int bubble_top = 0x7f090208;

  /**
   * Reading any of these constants never triggers initialization of R$id, because access to a
   * constant variable is resolved at compile time; nothing here runs in a static block either way.
   */
  public static final int buttonAudioMessage = 0x7f090209;

  public static final int buttonHintText = 0x7f09020a;

  public static final int buttonPanel = 0x7f09020b;

  public static final int buttonSend = 0x7f09020c;

  public static final int buttonTextMessage = 0x7f09020d;

  /**
   * Callers compiled against this class hold their own copy of each number, so editing a value
   * here, such as button_image's 0x7f09020e, leaves already compiled callers using the old number
   * until they are recompiled too.
   */
  public static final int button_image = 0x7f09020e;

  public static final int buyCountTv = 0x7f09020f;

  public static final int buyGoodsTextView = 0x7f090210;

  public static final int buyRL = 0x7f090211;

  public static final int cache_measures = 0x7f090212;

  public static final int callMeasure = 0x7f090213;

  public static final int camera = 0x7f090214;

  public static final int cameraImageView = 0x7f090215;

  /**
   * Five cancel ids run from cancel (0x7f090216) to cancel_button (0x7f09021a, which is cancel +
   * 4), with cancelBtn, cancelText and cancelTv in between. They are separate values for any id
   * comparison, and btn_cancel above is a sixth, at 0x7f0901bd.
   */
  public static final int cancel = 0x7f090216;

  public static final int cancelBtn = 0x7f090217;

  public static final int cancelText = 0x7f090218;

  public static final int cancelTv = 0x7f090219;

  public static final int cancel_button = 0x7f09021a;

  /**
   * car_layout (0x7f09021b) precedes cardExpTv (0x7f09021c) because the underscore (95) sorts
   * below lowercase d (100) in character order.
   */
  public static final int car_layout = 0x7f09021b;

  public static final int cardExpTv = 0x7f09021c;

  public static final int cardIconImg = 0x7f09021d;

  public static final int cardImage = 0x7f09021e;

  /**
   * cardLL (0x7f09021f) sorts before cardLevelTv (0x7f090220) because uppercase L (76) is below
   * lowercase e (101); case, not dictionary order, decides placement.
   */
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

  /**
   * catIcon1 and catIcon2 take 0x7f09022d and 0x7f09022e, and catIconAdd follows at 0x7f09022f
   * since digits sort before uppercase letters.
   */
  public static final int catIcon1 = 0x7f09022d;

  public static final int catIcon2 = 0x7f09022e;

  public static final int catIconAdd = 0x7f09022f;

  public static final int catPlanet = 0x7f090230;

  public static final int cb_original = 0x7f090231;

  /**
   * center opens a group of names built on the same word; centerSvga (0x7f090239) still comes
   * before center_bg (0x7f09023a) because uppercase S (83) sorts below the underscore (95).
   */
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

  /**
   * chain2 (0x7f090240) lands between chain (0x7f09023f) and chains (0x7f090241) because the digit
   * 2 sorts before lowercase s.
   */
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

  /**
   * check_view (0x7f09025d) sits before checkbox (0x7f09025e) because the underscore sorts below
   * lowercase b. check, checkbox and checked are three distinct values: 0x7f090258, 0x7f09025e and
   * 0x7f09025f.
   */
  public static final int check_view = 0x7f09025d;

  public static final int checkbox = 0x7f09025e;

  public static final int checked = 0x7f09025f;

  public static final int chip = 0x7f090260;

  /**
   * chip1 through chip3 equal chip plus 1, 2 and 3 (0x7f090260 + 3 = 0x7f090263), and chip_group
   * follows at 0x7f090264. These offsets come only from name order; nothing in the class ties them
   * to a count of chips.
   */
  public static final int chip1 = 0x7f090261;

  public static final int chip2 = 0x7f090262;

  public static final int chip3 = 0x7f090263;

  public static final int chip_group = 0x7f090264;

  public static final int chooseSongImage = 0x7f090265;

  public static final int chronometer = 0x7f090266;

  public static final int circle_center = 0x7f090267;

  public static final int circular = 0x7f090268;

  /**
   * cl is the shortest name of its group: clEmojiPage to clShop follow, then cl_bottom to cl_top,
   * and clamp at 0x7f09027a comes after all of them, since uppercase letters sort before the
   * underscore and the underscore before lowercase a.
   */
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

  /**
   * clockwise (0x7f090285) and counterclockwise (0x7f0902e6) are 97 apart, and dragAnticlockwise
   * and dragClockwise further down are 0x7f090370 and 0x7f090371; words sharing a meaning land far
   * apart when their spellings start differently.
   */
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
   * collapsingToolbar (0x7f090298) and collapsing_toolbar (0x7f090299) differ only in how the
   * words are joined, yet are adjacent, separate values; a lookup finds a view only when it uses
   * the same spelling as the view's declaration.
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

  /**
   * comm_alert_confirm1 (0x7f0902a1) is one above comm_alert_confirm (0x7f0902a0), and
   * comm_alert_button_1 and comm_alert_button_2 are 0x7f09029d and 0x7f09029e; each trailing digit
   * yields its own id rather than an index.
   */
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

  /**
   * Nothing in the int type separates ids used as tag keys, such as compose_view_saveable_id_tag
   * (0x7f0902ac), from ids of views; both kinds are plain ints accepted alike by findViewById and
   * by View.setTag(int, Object).
   */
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
   * constraintLayout (0x7f0902b8) and constraint_layout (0x7f0902b9) are separate.
   * constraint_layout_1 to constraint_layout_3 then equal constraint_layout plus 1, 2 and 3 (up to
   * 0x7f0902bc), followed by the gift_wall and tag variants at 0x7f0902bd and 0x7f0902be.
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

  /**
   * container is 0x7f0902c2, decimal 2131296962; container_progress is one higher at 0x7f0902c3.
   */
  public static final int container = 0x7f0902c2;

  public static final int container_progress = 0x7f0902c3;

  public static final int content = 0x7f0902c4;

  /**
   * content1Tv through content6Tv equal content plus 1 to 6: content is 0x7f0902c4, content1Tv
   * 0x7f0902c5 and content6Tv 0x7f0902ca. contentLL comes next at 0x7f0902cb because uppercase
   * letters follow the digits.
   */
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

  /**
   * continuousVelocity (0x7f0902d3) follows continueNobleLayout (0x7f0902d2) since the names part
   * at continu-e versus continu-o. carryVelocity far above (0x7f090226) shares only a suffix, and
   * suffixes have no effect on placement.
   */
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

  /**
   * created_fans_group_bg through created_fans_plate are nine consecutive values, 0x7f0902f1 to
   * 0x7f0902f9 (8 steps). create_hint sits one below at 0x7f0902f0 because the underscore after
   * create sorts before the d of created.
   */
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

  /**
   * currentGood2Img (0x7f0902fc) and its three currentGood2 neighbours come before currentGoodImg
   * (0x7f090300), since the digit 2 (50) sorts below uppercase I (73); each spelling forms a run
   * of four.
   */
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

  /**
   * Three price ids live under current spellings: currentPrice 0x7f090307, currentUserPrice
   * 0x7f09030d and current_price 0x7f090310. current_price is 9 above currentPrice and 3 above
   * currentUserPrice.
   */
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

  /**
   * day opens a run through daysRecyclerView (0x7f090327); day_pv (0x7f090325) precedes daysRL
   * (0x7f090326) because the underscore sorts below lowercase s.
   */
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

  /**
   * debris_radio1 (0x7f090330) and debris_shop_radio1 (0x7f090342) are 18 apart, as are the two
   * radio2 names, so each radio group's buttons keep their own ids.
   */
  public static final int debris_radio1 = 0x7f090330;

  public static final int debris_radio2 = 0x7f090331;

  public static final int debris_radioGroup = 0x7f090332;

  public static final int debris_record = 0x7f090333;

  public static final int debris_recyclerView = 0x7f090334;

  public static final int debris_shop_award_confirm = 0x7f090335;

  public static final int debris_shop_award_price = 0x7f090336;

  public static final int debris_shop_award_svgaimage = 0x7f090337;

  /**
   * debris_shop_item_bg, debris_shop_item_bg1 and debris_shop_item_bg2 are 0x7f090338, 0x7f090339
   * and 0x7f09033a; the unsuffixed name is a separate third id, not an alias of bg1.
   */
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

  /**
   * dragAnticlockwise through dragUp are eight adjacent values, 0x7f090370 to 0x7f090377, ordered
   * by spelling: dragDown (0x7f090372) follows the two rotation names and dragUp is last. Their
   * numbers say nothing about direction.
   */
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

  /**
   * dropdown_editable (0x7f090381) and edittext_dropdown_editable (0x7f090395) are 20 apart and
   * distinct; one name containing the other has no bearing on either value.
   */
  public static final int dropdown_editable = 0x7f090381;

  public static final int dropdown_menu = 0x7f090382;

  public static final int dropdown_noneditable = 0x7f090383;

  public static final int dynamic = 0x7f090384;

  public static final int easeIn = 0x7f090385;

  public static final int easeInOut = 0x7f090386;

  public static final int easeOut = 0x7f090387;

  /**
   * east holds 0x7f090388, and ecardDate below continues at 0x7f090389. The switch to one field
   * per line without blank lines changes only formatting, not numbering.
   */
  public static final int east = 0x7f090388;

    /**
     * ecardDate through ecardSvga are five camel-case values, 0x7f090389 to 0x7f09038d, and
     * ecard_recyclerView follows at 0x7f09038e because the underscore sorts after uppercase S.
     */
    public static final int ecardDate = 0x7f090389;
    public static final int ecardImg = 0x7f09038a;
    public static final int ecardMsg = 0x7f09038b;
    public static final int ecardPoint = 0x7f09038c;
    public static final int ecardSvga = 0x7f09038d;
    public static final int ecard_recyclerView = 0x7f09038e;
    /**
     * edit is 0x7f09038f, decimal 2131297167; edit_btn three fields down is 0x7f090392, a separate
     * id.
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
    /**
     * emoj_tab_view (0x7f09039e) and emoj_tab_view_container come before emoji (0x7f0903a0)
     * because the underscore (95) sorts below lowercase i (105); emoji_button at 0x7f0903a3 is
     * three above emoji.
     */
    public static final int emoj_tab_view = 0x7f09039e;
    public static final int emoj_tab_view_container = 0x7f09039f;
    public static final int emoji = 0x7f0903a0;
    public static final int emojiLayout = 0x7f0903a1;
    public static final int emojiRecyclerView = 0x7f0903a2;
    public static final int emoji_button = 0x7f0903a3;
    public static final int emoticon_picker_view = 0x7f0903a4;
    public static final int emotion_icon_pager = 0x7f0903a5;
    /**
     * emptyView 0x7f0903a6, empty_image 0x7f0903a7 and empty_view 0x7f0903a8 are three different
     * ids, so emptyView and empty_view sit two apart and are never interchangeable.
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
    /**
     * etAccount through etSong are fifteen values, 0x7f0903b4 to 0x7f0903c2 (14 steps), and every
     * et_ name follows from 0x7f0903c3 since uppercase letters sort before the underscore. et_code
     * (0x7f0903c5) is a separate id from etCode (0x7f0903b6).
     */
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
    public static final int fansLayout = 0x7f0903ea;
    public static final int fansTv = 0x7f0903eb;
    public static final int fansValue = 0x7f0903ec;
    /**
     * fans_group_members_empty through fans_group_members_title are ten adjacent values,
     * 0x7f0903ed to 0x7f0903f6 (9 steps).
     */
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
    public static final int first_bg = 0x7f090405;
    public static final int first_bottom_guide = 0x7f090406;
    public static final int first_bottom_guide_1 = 0x7f090407;
    public static final int first_close = 0x7f090408;
    public static final int first_image = 0x7f090409;
    /**
     * fitCenter, fitEnd, fitStart, fitToContents and fitXY take 0x7f09040a to 0x7f09040e in
     * spelling order; fitToContents falls among them only because its name begins with fit.
     */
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
    /**
     * flContent (0x7f090416) and fl_content (0x7f09041c) are six apart; the five names between
     * them are flCrit, flGameTag, flMsg, fl_bottom and fl_bubble.
     */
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
    /**
     * followBtn (0x7f090433) and btn_follow (0x7f0901d6) use the same words in a different order
     * and are 605 apart; each matches only lookups that use its own spelling.
     */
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
    /**
     * fragment_container (0x7f090443) and fragment_container_view_tag (0x7f090444) are adjacent
     * only because one name extends the other; neither value is computed from the other.
     */
    public static final int fragment_container = 0x7f090443;
    public static final int fragment_container_view_tag = 0x7f090444;
    public static final int fragment_dialog_message = 0x7f090445;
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
    /**
     * friendsRecyclerView (0x7f090453) and friends_recyclerView (0x7f090458) are five apart, with
     * friendsTv, friendsView and the two friends_hint names between them.
     */
    public static final int friendsRecyclerView = 0x7f090453;
    public static final int friendsTv = 0x7f090454;
    public static final int friendsView = 0x7f090455;
    public static final int friends_hint = 0x7f090456;
    public static final int friends_hint_text = 0x7f090457;
    public static final int friends_recyclerView = 0x7f090458;
    public static final int front_layout = 0x7f090459;
    public static final int frost = 0x7f09045a;
    /**
     * fsm_mgp_container_timeout through fsm_mgp_tv_timeout_tip are six adjacent values, 0x7f09045b
     * to 0x7f090460, grouped by their shared prefix.
     */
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
    /**
     * gifImg (0x7f090476) and giftImg (0x7f09047f) differ by one letter in the name and by 9 in
     * value; a one-character slip in a lookup reaches a different view id.
     */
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
    /**
     * gift_name_1 to gift_name_7 equal gift_name plus 1 to 7: gift_name is 0x7f09048f and
     * gift_name_7 is 0x7f090496. gift_one at 0x7f090497 follows but is not a numbered member, and
     * giftName at 0x7f090481 is a different id, 14 below gift_name.
     */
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
    /**
     * goldText (0x7f0904a0) and gold_text (0x7f0904a1) are adjacent, separate values despite
     * naming the same words.
     */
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
     * gopherFifth through gopherThird run 0x7f0904ab to 0x7f0904b0 in spelling order (Fifth,
     * First, Fourth, Second, Sixth, Third), so gopherFirst is 0x7f0904ac and gopherSecond
     * 0x7f0904ae; subtracting gopherFirst does not give a position in counting order.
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
    /**
     * guest2SvgaImageView (0x7f0904cf) is guest1SvgaImageView plus two, and guest2SvgaMagic
     * likewise is guest1SvgaMagic plus two, because each guest number has exactly two names here.
     */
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
    /**
     * halloween_bg (0x7f0904db) sits among the halloween_ names, while halloweenbg1 and
     * halloweenbg2 (0x7f0904df, 0x7f0904e0) come after all of them, because lowercase b sorts
     * after the underscore while uppercase S in halloweenSvg sorts before it.
     */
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
    /**
     * headLayout (0x7f0904e5) and head_layout (0x7f0904ed) are eight apart; the joining style of
     * the words alone separates them.
     */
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
    public static final int hidden = 0x7f0904f8;
    public static final int hidden1 = 0x7f0904f9;
    public static final int hidden2 = 0x7f0904fa;
    public static final int hiddenLL = 0x7f0904fb;
    /**
     * hiddenLL1 (0x7f0904fc) comes before hiddenLayout (0x7f0904fd) because the digit 1 sorts
     * below lowercase a, and hiddenRL2 to hiddenRL5 follow as 0x7f0904fe to 0x7f090501.
     */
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
     * hin3 (0x7f090508) comes before hint (0x7f090509) because the digit 3 (51) sorts below
     * lowercase t (116); the two are adjacent but separate values.
     */
    public static final int hin3 = 0x7f090508;
    public static final int hint = 0x7f090509;
    public static final int hint1 = 0x7f09050a;
    public static final int hint2 = 0x7f09050b;
    public static final int hint2Text = 0x7f09050c;
    public static final int hint4 = 0x7f09050d;
    public static final int hintCharmText = 0x7f09050e;
    /**
     * hintClick (0x7f09050f) and hint_click (0x7f090518) are 9 apart, and hintLayout (0x7f090512)
     * and hint_layout (0x7f090519) are 7 apart; each pair differs only in how the words are
     * joined.
     */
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
     * hit100Layout (0x7f09051e), hit10Layout (0x7f09051f) and hit1Layout (0x7f090520) run opposite
     * to the numbers in their names, because 0 sorts below uppercase L character by character.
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
    /**
     * homeTab (0x7f090528) and homeTabs (0x7f090529) differ by one trailing letter and one in
     * value.
     */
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
     * iOSLoadingView (0x7f090538) comes before iamgeLayout (0x7f090539) because uppercase O sorts
     * below lowercase a; case, not the visible word, decides the order.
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
     * imageView1, then imageView11 to imageView16, then imageView2 hold 0x7f090558, 0x7f090559 to
     * 0x7f09055e, then 0x7f09055f: character order reads 11 as 1 followed by 1, so the numbers in
     * these names do not match their value order.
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
     * imageView4 is 0x7f090561, decimal 2131297633, which is imageView (0x7f090557) plus 10
     * because of the nine names sorted between them.
     */
    public static final int imageView4 = 0x7f090561;

    /**
     * yinsiTextView holds 0x7f091368, decimal 2131301224, still above every earlier field, so the
     * ascending order across the whole class holds past this point.
     */
    public static final int yinsiTextView=0x7f091368;
    /**
     * Every ysf_ name forms one consecutive block, from ysf_action_menu_container at 0x7f091369 to
     * ysf_message_item_progress at 0x7f0914b3: 331 fields over 330 steps.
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
    /**
     * ysf_btn_activity_action through ysf_btn_work_sheet_urge are thirteen adjacent values,
     * 0x7f09137a to 0x7f091386. ysf_btn_submit (0x7f091383) differs from btn_submit (0x7f0901fc);
     * the prefix makes a separate name and value.
     */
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
    /**
     * ysf_button_back (0x7f091388) is not btn_back (0x7f0901bc) and not ysf_btn_ either; button
     * and btn spellings sort into different runs.
     */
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
    /**
     * ysf_card_message_order_item (0x7f0913a6) and its desc to title variants fill the next ten
     * values, and ysf_card_message_order_parent lands at 0x7f0913b1, the item value plus 11.
     */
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
    /**
     * ysf_check_view (0x7f0913c5) and check_view (0x7f09025d) share a suffix but are separate ids;
     * the ysf_ prefix places the former in its own block.
     */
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
    public static final int ysf_container=0x7f0913d5;
    /**
     * ysf_dialog_btn_left and ysf_dialog_btn_right are 0x7f0913d6 and 0x7f0913d7; left precedes
     * right only because l sorts before r.
     */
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
    /**
     * ysf_empty_view (0x7f0913e7) is distinct from empty_view (0x7f0903a8) and emptyView
     * (0x7f0903a6); three spellings give three ids.
     */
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
     * ysf_fl_Photo (0x7f091401) precedes ysf_fl_announcement_parent because uppercase P (80) sorts
     * below lowercase a (97); the same rule places ysf_iv_Photo first among the ysf_iv_ names.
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
    /**
     * ysf_iv_work_sheet_status1 and ysf_iv_work_sheet_status2 are 0x7f09144d and 0x7f09144e;
     * ysf_ll_work_sheet_status at 0x7f09148b is a third, separate id, 62 above status1.
     */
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
    /**
     * ysf_message_form_expand through ysf_message_form_window_title are eighteen adjacent values,
     * 0x7f091498 to 0x7f0914a9 (17 steps), grouped by their shared prefix.
     */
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
    /**
     * ysf_message_item_portrait_left and ysf_message_item_portrait_right are 0x7f0914b1 and
     * 0x7f0914b2, adjacent and separate.
     */
    public static final int ysf_message_item_portrait_left=0x7f0914b1;
    public static final int ysf_message_item_portrait_right=0x7f0914b2;
    /**
     * Highest value in the class: 0x7f0914b3, decimal 2131301555, which is 4855 above btn_back's
     * 0x7f0901bc.
     */
    public static final int ysf_message_item_progress=0x7f0914b3;
}
