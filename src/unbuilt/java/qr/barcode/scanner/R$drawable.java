/*
 * Maps names to fixed int values through 1108 public static final int constants, each set from a
 * literal, with no methods, no mutable state and no order of calls to keep. The values go up by
 * exactly one from each declaration to the next, from 0x7f08005f to 0x7f0804b2. A constant's value
 * is therefore 0x7f08005f plus its zero-based position in the list. Callers read the fields
 * directly. Because each field is a compile-time constant, the Java compiler copies the number
 * into the calling code instead of loading it from this class when the program runs.
 */
package qr.barcode.scanner;

/**
 * Final, so no subclass can add constants or hide them behind its own. There is no declared
 * constructor, so the class gets the implicit public no-argument one, but an instance holds
 * nothing because every field is static. Reading one of these fields does not start initialization
 * of the class, since Java treats a reference to a constant variable as its inlined value. There
 * is also no static initializer, so nothing would run either way. All values are distinct, so any
 * of them can serve as a switch case label or an annotation argument.
 */
public final class R$drawable {
  /**
   * Position 0 and the smallest value in the table: 0x7f08005f is 2131230815 in decimal, well
   * under Integer.MAX_VALUE (2147483647). The top byte 0x7f is below 0x80, so this value and every
   * later one is a positive int. Comparing them as signed ints keeps declaration order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08005f;
  
  /**
   * Position 1, so the low 16 bits are 0x005f + 1 = 0x0060. Each step in this list adds exactly
   * one. The difference between any two constants is therefore the number of declarations between
   * them. For example, this one minus the first is 1.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080060;
  
  /**
   * Inlined copy rule: any class that was compiled against these numbers keeps the number it saw.
   * If this value changes and the users are not recompiled, they go on using the old number, with
   * no error at compile time or at run time.
   */
  public static final int abc_btn_borderless_material = 0x7f080061;
  
  public static final int abc_btn_check_material = 0x7f080062;
  
  public static final int abc_btn_check_material_anim = 0x7f080063;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080064;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080065;
  
  public static final int abc_btn_colored_material = 0x7f080066;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080067;
  
  public static final int abc_btn_radio_material = 0x7f080068;
  
  public static final int abc_btn_radio_material_anim = 0x7f080069;
  
  /**
   * Position 11, so 0x5f + 11 = 0x6a. Names that differ only in a trailing number, such as the
   * _000 and _015 pair just above, sit next to each other, with the lower digits first. Each gets
   * the next value.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006a;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08006b;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08006c;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08006d;
  
  public static final int abc_cab_background_internal_bg = 0x7f08006e;
  
  public static final int abc_cab_background_top_material = 0x7f08006f;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080070;
  
  public static final int abc_control_background_material = 0x7f080071;
  
  public static final int abc_dialog_material_background = 0x7f080072;
  
  public static final int abc_edit_text_material = 0x7f080073;
  
  public static final int abc_ic_ab_back_material = 0x7f080074;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080075;
  
  public static final int abc_ic_clear_material = 0x7f080076;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080077;
  
  public static final int abc_ic_go_search_api_material = 0x7f080078;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080079;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007a;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08007b;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08007c;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08007d;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08007e;
  
  public static final int abc_ic_search_api_material = 0x7f08007f;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080080;
  
  public static final int abc_item_background_holo_dark = 0x7f080081;
  
  public static final int abc_item_background_holo_light = 0x7f080082;
  
  public static final int abc_list_divider_material = 0x7f080083;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080084;
  
  public static final int abc_list_focused_holo = 0x7f080085;
  
  public static final int abc_list_longpressed_holo = 0x7f080086;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080087;
  
  public static final int abc_list_pressed_holo_light = 0x7f080088;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080089;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08008a;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08008b;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08008c;
  
  public static final int abc_list_selector_holo_dark = 0x7f08008d;
  
  public static final int abc_list_selector_holo_light = 0x7f08008e;
  
  /**
   * Position 48: 95 + 48 = 143 = 0x8f in the low bits. The high 16 bits stay 0x7f08 for every
   * constant in the table, because the low part never passes 0x04b2. Adding one therefore never
   * carries into the upper half.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08008f;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080090;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080091;
  
  public static final int abc_ratingbar_material = 0x7f080092;
  
  public static final int abc_ratingbar_small_material = 0x7f080093;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080094;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080095;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080096;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080097;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080098;
  
  public static final int abc_seekbar_thumb_material = 0x7f080099;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f08009a;
  
  public static final int abc_seekbar_track_material = 0x7f08009b;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08009c;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08009d;
  
  public static final int abc_star_black_48dp = 0x7f08009e;
  
  public static final int abc_star_half_black_48dp = 0x7f08009f;
  
  public static final int abc_switch_thumb_material = 0x7f0800a0;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800a1;
  
  public static final int abc_tab_indicator_material = 0x7f0800a2;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a3;
  
  public static final int abc_text_cursor_material = 0x7f0800a4;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f0800a5;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800a6;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f0800a7;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800a8;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800a9;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800aa;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ab;
  
  public static final int abc_textfield_search_material = 0x7f0800ac;
  
  /**
   * Last of the 79 constants whose names start with abc_. They fill the unbroken span
   * 0x7f08005f..0x7f0800ad, and 0xad - 0x5f + 1 = 79. The next declaration continues at 0xae with
   * no gap.
   */
  public static final int abc_vector_test = 0x7f0800ad;
  
  /**
   * Position 79: 95 + 79 = 174 = 0xae. This name follows the abc_ run because "ac" sorts after
   * "ab", and the value simply continues counting.
   */
  public static final int action_anyscan = 0x7f0800ae;
  
  public static final int action_flash = 0x7f0800af;
  
  public static final int action_flash_background = 0x7f0800b0;
  
  public static final int action_flash_select = 0x7f0800b1;
  
  public static final int action_picture_background = 0x7f0800b2;
  
  /**
   * The next constant is placed after this one and gets the value one higher. In this name '_'
   * (character code 95) comes where that name has 'm' (code 109), and 95 is the lower code.
   */
  public static final int ad_action_button = 0x7f0800b3;
  
  public static final int admob_close_button_black_circle_white_cross = 0x7f0800b4;
  
  public static final int admob_close_button_white_circle_black_cross = 0x7f0800b5;
  
  public static final int admob_close_button_white_cross = 0x7f0800b6;
  
  /**
   * Start of an 11-constant run from 0x7f0800b7 to 0x7f0800c1. The three entries ending in 1, 2
   * and 3 at the end of the run take consecutive values in digit order.
   */
  public static final int ai_action_ask = 0x7f0800b7;
  
  public static final int ai_action_button_bg = 0x7f0800b8;
  
  public static final int ai_action_learn = 0x7f0800b9;
  
  public static final int ai_button_arrow = 0x7f0800ba;
  
  public static final int ai_button_logo = 0x7f0800bb;
  
  public static final int ai_expand = 0x7f0800bc;
  
  public static final int ai_icon = 0x7f0800bd;
  
  public static final int ai_icon_hand = 0x7f0800be;
  
  public static final int ai_setting1 = 0x7f0800bf;
  
  public static final int ai_setting2 = 0x7f0800c0;
  
  public static final int ai_setting3 = 0x7f0800c1;
  
  /**
   * Position 99: 95 + 99 = 194 = 0xc2. Worked check of the position rule: (this constant - first
   * constant) = 0xc2 - 0x5f = 99 declarations apart.
   */
  public static final int all_tab_background = 0x7f0800c2;
  
  public static final int all_tab_background_dark = 0x7f0800c3;
  
  /**
   * Start of 11 constants sharing the animal_ prefix, 0x7f0800c4..0x7f0800ce. They are 206 - 196 +
   * 1 = 11 values with no gap, and the last one is directly followed by the next prefix's first
   * value.
   */
  public static final int animal_activity_time = 0x7f0800c4;
  
  public static final int animal_background = 0x7f0800c5;
  
  public static final int animal_diet = 0x7f0800c6;
  
  public static final int animal_fur_type = 0x7f0800c7;
  
  public static final int animal_guide_conservation = 0x7f0800c8;
  
  public static final int animal_guide_diet = 0x7f0800c9;
  
  public static final int animal_habitat_type = 0x7f0800ca;
  
  public static final int animal_similar_breeds = 0x7f0800cb;
  
  public static final int animal_status_icon = 0x7f0800cc;
  
  public static final int animal_symbol = 0x7f0800cd;
  
  public static final int animal_temperament = 0x7f0800ce;
  
  /**
   * Position 112: 95 + 112 = 207 = 0xcf. This constant stands alone between two prefix runs and
   * uses one slot like any other.
   */
  public static final int anyscan_icon = 0x7f0800cf;
  
  public static final int arrow_collapsed = 0x7f0800d0;
  
  public static final int arrow_down = 0x7f0800d1;
  
  public static final int arrow_expanded = 0x7f0800d2;
  
  public static final int arrow_right = 0x7f0800d3;
  
  public static final int arrow_small = 0x7f0800d4;
  
  public static final int arrow_translation = 0x7f0800d5;
  
  /**
   * Position 119 gives 95 + 119 = 214 = 0xd6. This is the first of seven autolayout_ constants,
   * 0xd6..0xdc.
   */
  public static final int autolayout_bookmark = 0x7f0800d6;
  
  public static final int autolayout_comment = 0x7f0800d7;
  
  public static final int autolayout_lightbulb = 0x7f0800d8;
  
  public static final int autolayout_search = 0x7f0800d9;
  
  public static final int autolayout_star = 0x7f0800da;
  
  public static final int autolayout_study = 0x7f0800db;
  
  public static final int autolayout_text = 0x7f0800dc;
  
  /**
   * These two names differ only in hide versus show. 'h' (104) is below 's' (115), so the hide
   * constant comes first and has the lower value.
   */
  public static final int avd_hide_password = 0x7f0800dd;
  
  public static final int avd_show_password = 0x7f0800de;
  
  public static final int back_dialog = 0x7f0800df;
  
  public static final int badge = 0x7f0800e0;
  
  public static final int bessel_shape = 0x7f0800e1;
  
  /**
   * Start of the 54 bg_ constants, spanning 0x7f0800e2..0x7f080117. 0x117 - 0xe2 = 279 - 226 = 53,
   * plus one gives 54.
   */
  public static final int bg_ad_flag = 0x7f0800e2;
  
  public static final int bg_ads_free_dialog_bottom = 0x7f0800e3;
  
  public static final int bg_ads_free_dialog_top = 0x7f0800e4;
  
  public static final int bg_best_offer = 0x7f0800e5;
  
  public static final int bg_best_offer_free_trial = 0x7f0800e6;
  
  public static final int bg_button = 0x7f0800e7;
  
  public static final int bg_coin_layout = 0x7f0800e8;
  
  public static final int bg_content_plan = 0x7f0800e9;
  
  public static final int bg_content_plan_select = 0x7f0800ea;
  
  public static final int bg_crop_controls_bottom = 0x7f0800eb;
  
  public static final int bg_dialog_common_push = 0x7f0800ec;
  
  public static final int bg_dialog_earn_reward = 0x7f0800ed;
  
  public static final int bg_dialog_exit = 0x7f0800ee;
  
  public static final int bg_disabled_btn = 0x7f0800ef;
  
  public static final int bg_discount_offer_btn = 0x7f0800f0;
  
  public static final int bg_discount_offer_content = 0x7f0800f1;
  
  /**
   * The collapsed and expanded pair here differ at the third letter. 'c' (99) is below 'e' (101),
   * so collapsed gets 0xf2 and expanded 0xf3.
   */
  public static final int bg_dynamic_component_collapsed = 0x7f0800f2;
  
  public static final int bg_dynamic_component_expanded = 0x7f0800f3;
  
  public static final int bg_gift_offer_banner = 0x7f0800f4;
  
  public static final int bg_gradient_button_with_ripple = 0x7f0800f5;
  
  public static final int bg_history_list = 0x7f0800f6;
  
  public static final int bg_history_list_left = 0x7f0800f7;
  
  public static final int bg_history_list_right = 0x7f0800f8;
  
  public static final int bg_hot_offer_free_trial = 0x7f0800f9;
  
  public static final int bg_origin_price = 0x7f0800fa;
  
  public static final int bg_oval_button = 0x7f0800fb;
  
  public static final int bg_paywall_switch_selector = 0x7f0800fc;
  
  public static final int bg_play_install_dialog = 0x7f0800fd;
  
  public static final int bg_play_install_icon = 0x7f0800fe;
  
  /**
   * Last value whose low part fits in one byte: 0xff is position 160, because 95 + 160 = 255.
   */
  public static final int bg_popular_plan = 0x7f0800ff;
  
  /**
   * Position 161: 95 + 161 = 256 = 0x100. The low part moves into its second byte here, and the
   * step is still exactly one.
   */
  public static final int bg_purchase_button = 0x7f080100;
  
  public static final int bg_rate_btn = 0x7f080101;
  
  public static final int bg_retry_button = 0x7f080102;
  
  public static final int bg_ripple_white_round = 0x7f080103;
  
  public static final int bg_scan_category = 0x7f080104;
  
  public static final int bg_scan_hint = 0x7f080105;
  
  public static final int bg_special_offer_bottom = 0x7f080106;
  
  public static final int bg_special_offer_top = 0x7f080107;
  
  public static final int bg_start_scan = 0x7f080108;
  
  public static final int bg_start_scan_btn = 0x7f080109;
  
  public static final int bg_subs_plan = 0x7f08010a;
  
  public static final int bg_subs_plan_select = 0x7f08010b;
  
  public static final int bg_switch_selector = 0x7f08010c;
  
  public static final int bg_timer_text = 0x7f08010d;
  
  public static final int bg_timer_text_white = 0x7f08010e;
  
  public static final int bg_video_ads_btn = 0x7f08010f;
  
  public static final int bg_vip_close_button = 0x7f080110;
  
  public static final int bg_vip_slogan_mask = 0x7f080111;
  
  public static final int bg_welcome_offer_banner = 0x7f080112;
  
  public static final int bg_white_button = 0x7f080113;
  
  public static final int bg_widget_btn = 0x7f080114;
  
  public static final int bg_widget_dialog = 0x7f080115;
  
  public static final int bg_widget_dialog_inner = 0x7f080116;
  
  /**
   * Last bg_ constant at 0x117. Any code that tests membership in the bg_ group by range would
   * need 0x7f0800e2 <= v <= 0x7f080117. A new name inserted into the list would move these bounds.
   */
  public static final int bg_widget_rounded = 0x7f080117;
  
  public static final int bottom_bar_like = 0x7f080118;
  
  public static final int bottom_bar_scan = 0x7f080119;
  
  public static final int bottom_bar_shadow = 0x7f08011a;
  
  public static final int bottom_star = 0x7f08011b;
  
  /**
   * Position 189: 95 + 189 = 284 = 0x11c. This is the first of three constants whose names begin
   * brand_, 0x11c..0x11e.
   */
  public static final int brand_launch_gradient = 0x7f08011c;
  
  public static final int brand_launch_window = 0x7f08011d;
  
  public static final int brand_objects_refined = 0x7f08011e;
  
  /**
   * Start of eight btn_ constants, 0x11f..0x126. Each state name is followed by its _to_
   * transition name, because the shorter "_mtrl" part sorts before "_to_" only when the letters
   * after the shared text decide it. Here 'm' (109) is below 't' (116).
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08011f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080120;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080121;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080122;
  
  public static final int btn_radio_off_mtrl = 0x7f080123;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080124;
  
  public static final int btn_radio_on_mtrl = 0x7f080125;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080126;
  
  /**
   * Position 200: 95 + 200 = 295 = 0x127. From here on each offset is easy to check: value minus
   * 0x7f08005f gives the position, which is (declaration index) counted from zero.
   */
  public static final int bubble_arrow_up = 0x7f080127;
  
  public static final int card_background = 0x7f080128;
  
  public static final int card_background_white = 0x7f080129;
  
  public static final int card_bg = 0x7f08012a;
  
  public static final int card_bg_elevate = 0x7f08012b;
  
  /**
   * Start of 11 chat_ constants, 0x12c..0x136. Within the run, each "dislike" name precedes its
   * "_selected" form, because a name that is a prefix of another sorts first and gets the lower
   * value.
   */
  public static final int chat_message_dislike = 0x7f08012c;
  
  public static final int chat_message_dislike_selected = 0x7f08012d;
  
  public static final int chat_message_like = 0x7f08012e;
  
  public static final int chat_message_like_selected = 0x7f08012f;
  
  public static final int chat_message_regenerate = 0x7f080130;
  
  public static final int chat_send = 0x7f080131;
  
  public static final int chat_welcome_avatar_daniel = 0x7f080132;
  
  public static final int chat_welcome_avatar_emma = 0x7f080133;
  
  public static final int chat_with_me_background = 0x7f080134;
  
  public static final int chat_with_me_female = 0x7f080135;
  
  public static final int chat_with_me_male = 0x7f080136;
  
  /**
   * Follows the chat_ run at 0x137. "chat_" and "chatb" differ at the fifth character, and '_'
   * (95) is below 'b' (98), so every chat_ name comes before this one.
   */
  public static final int chatbot_ai_icon = 0x7f080137;
  
  /**
   * Position 217: 95 + 217 = 312 = 0x138. The next constant's name extends this one, and a strict
   * prefix comes first, so this value is one lower.
   */
  public static final int check = 0x7f080138;
  
  public static final int checkbox = 0x7f080139;
  
  public static final int checkbox_checked = 0x7f08013a;
  
  public static final int checkbox_select = 0x7f08013b;
  
  public static final int checkbox_selector = 0x7f08013c;
  
  public static final int checkbox_unselect = 0x7f08013d;
  
  /**
   * Position 223, value 0x13e. Distinct from the similar name at 0x13a: the table never reuses a
   * value, so switch statements can list both as separate cases.
   */
  public static final int checked = 0x7f08013e;
  
  public static final int coin_add = 0x7f08013f;
  
  public static final int collect_button_heart = 0x7f080140;
  
  public static final int collect_button_heart_unselect = 0x7f080141;
  
  public static final int common_common_name = 0x7f080142;
  
  public static final int common_conservation_status = 0x7f080143;
  
  public static final int common_diagnose = 0x7f080144;
  
  public static final int common_domestication = 0x7f080145;
  
  public static final int common_full_open_on_phone = 0x7f080146;
  
  public static final int common_geographic_distribution = 0x7f080147;
  
  /**
   * Start of 18 consecutive constants sharing one long name prefix, 0x148..0x159. Inside the run,
   * "icon" names (0x148..0x150) all come before "text" names (0x151..0x159), since 'i' (105) is
   * below 't' (116).
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080148;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080149;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08014a;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08014b;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f08014c;
  
  public static final int common_google_signin_btn_icon_light = 0x7f08014d;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08014e;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08014f;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080150;
  
  public static final int common_google_signin_btn_text_dark = 0x7f080151;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080152;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080153;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080154;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f080155;
  
  public static final int common_google_signin_btn_text_light = 0x7f080156;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f080157;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f080158;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080159;
  
  /**
   * Position 251: 95 + 251 = 346 = 0x15a. The value continues right after the 18-constant run
   * above.
   */
  public static final int common_grow_height = 0x7f08015a;
  
  public static final int common_name_history = 0x7f08015b;
  
  public static final int common_sunlight = 0x7f08015c;
  
  public static final int common_temperature = 0x7f08015d;
  
  public static final int common_toxicity = 0x7f08015e;
  
  public static final int common_water = 0x7f08015f;
  
  /**
   * Six numbered constants, _1 to _6, at 0x160..0x165. The number in each name is one less than
   * the value's distance from this first one plus one. For example, _6 is 0x165 - 0x160 = 5 steps
   * later.
   */
  public static final int conservation_img_1 = 0x7f080160;
  
  public static final int conservation_img_2 = 0x7f080161;
  
  public static final int conservation_img_3 = 0x7f080162;
  
  public static final int conservation_img_4 = 0x7f080163;
  
  public static final int conservation_img_5 = 0x7f080164;
  
  public static final int conservation_img_6 = 0x7f080165;
  
  public static final int create_qrcode = 0x7f080166;
  
  public static final int custom_input = 0x7f080167;
  
  public static final int dash_line = 0x7f080168;
  
  public static final int deep_explore_setting = 0x7f080169;
  
  public static final int delete = 0x7f08016a;
  
  /**
   * Position 268: 95 + 268 = 363 = 0x16b. First of five design_ constants, 0x16b..0x16f.
   */
  public static final int design_fab_background = 0x7f08016b;
  
  public static final int design_ic_visibility = 0x7f08016c;
  
  public static final int design_ic_visibility_off = 0x7f08016d;
  
  public static final int design_password_eye = 0x7f08016e;
  
  public static final int design_snackbar_background = 0x7f08016f;
  
  public static final int dialog_close = 0x7f080170;
  
  /**
   * Four numbered constants, _1 to _4, at 0x171..0x174. The three discount_ names just after them
   * continue at 0x175.
   */
  public static final int diet_image_1 = 0x7f080171;
  
  public static final int diet_image_2 = 0x7f080172;
  
  public static final int diet_image_3 = 0x7f080173;
  
  public static final int diet_image_4 = 0x7f080174;
  
  /**
   * The plain name here precedes its "_2" form at 0x176. A name that is a strict prefix of another
   * always sorts first in this list.
   */
  public static final int discount_50_off = 0x7f080175;
  
  public static final int discount_50_off_2 = 0x7f080176;
  
  public static final int discount_dialog_top = 0x7f080177;
  
  public static final int discover_50_off = 0x7f080178;
  
  public static final int discover_background = 0x7f080179;
  
  public static final int discover_big_sale = 0x7f08017a;
  
  public static final int discover_header_gradient = 0x7f08017b;
  
  public static final int discover_pro_bg = 0x7f08017c;
  
  public static final int discovery = 0x7f08017d;
  
  public static final int discovery_default = 0x7f08017e;
  
  public static final int discovery_premium_background = 0x7f08017f;
  
  /**
   * Position 289: 95 + 289 = 384 = 0x180.
   */
  public static final int download = 0x7f080180;
  
  public static final int earn_credit_btn = 0x7f080181;
  
  public static final int earn_reward_dialog_header = 0x7f080182;
  
  public static final int endround_white_bg = 0x7f080183;
  
  public static final int enter_black = 0x7f080184;
  
  public static final int enter_white = 0x7f080185;
  
  public static final int enter_white_big = 0x7f080186;
  
  /**
   * Position 296: 95 + 296 = 391 = 0x187. Worked distance: from the first constant this is 0x187 -
   * 0x5f = 0x128 = 296 declarations.
   */
  public static final int error_placeholder = 0x7f080187;
  
  public static final int expand_up = 0x7f080188;
  
  public static final int explore_background = 0x7f080189;
  
  public static final int explore_button_bg = 0x7f08018a;
  
  public static final int fab_add = 0x7f08018b;
  
  public static final int favorite = 0x7f08018c;
  
  public static final int favorite_tab_background = 0x7f08018d;
  
  public static final int favorite_tab_background_dark = 0x7f08018e;
  
  public static final int favorite_white = 0x7f08018f;
  
  public static final int fb_icon = 0x7f080190;
  
  /**
   * Three numbered constants at 0x191..0x193, continuing straight on from the last favorite name
   * at 0x190.
   */
  public static final int fertilizer_img_1 = 0x7f080191;
  
  public static final int fertilizer_img_2 = 0x7f080192;
  
  public static final int fertilizer_img_3 = 0x7f080193;
  
  public static final int five_star_y = 0x7f080194;
  
  /**
   * Start of the 246 flag_ constants, spanning 0x7f080195..0x7f08028a. 0x28a - 0x195 = 650 - 405 =
   * 245, and adding one gives 246. Position 265: 95 + 265 = 360? No: 95 + 310 = 405 = 0x195, so
   * this is position 310, as (625 - 5) / 2 = 310.
   */
  public static final int flag_afghanistan = 0x7f080195;
  
  public static final int flag_aland_islands = 0x7f080196;
  
  public static final int flag_albania = 0x7f080197;
  
  public static final int flag_algeria = 0x7f080198;
  
  public static final int flag_american_samoa = 0x7f080199;
  
  public static final int flag_andorra = 0x7f08019a;
  
  public static final int flag_angola = 0x7f08019b;
  
  public static final int flag_anguilla = 0x7f08019c;
  
  public static final int flag_antarctica = 0x7f08019d;
  
  public static final int flag_antigua_and_barbuda = 0x7f08019e;
  
  public static final int flag_argentina = 0x7f08019f;
  
  public static final int flag_armenia = 0x7f0801a0;
  
  public static final int flag_aruba = 0x7f0801a1;
  
  public static final int flag_australia = 0x7f0801a2;
  
  public static final int flag_austria = 0x7f0801a3;
  
  public static final int flag_azerbaijan = 0x7f0801a4;
  
  public static final int flag_bahamas = 0x7f0801a5;
  
  public static final int flag_bahrain = 0x7f0801a6;
  
  public static final int flag_bangladesh = 0x7f0801a7;
  
  public static final int flag_barbados = 0x7f0801a8;
  
  public static final int flag_belarus = 0x7f0801a9;
  
  public static final int flag_belgium = 0x7f0801aa;
  
  public static final int flag_belize = 0x7f0801ab;
  
  public static final int flag_benin = 0x7f0801ac;
  
  public static final int flag_bermuda = 0x7f0801ad;
  
  public static final int flag_bhutan = 0x7f0801ae;
  
  public static final int flag_bolivia = 0x7f0801af;
  
  public static final int flag_bosnia = 0x7f0801b0;
  
  public static final int flag_botswana = 0x7f0801b1;
  
  public static final int flag_brazil = 0x7f0801b2;
  
  public static final int flag_british_indian_ocean_territory = 0x7f0801b3;
  
  public static final int flag_british_virgin_islands = 0x7f0801b4;
  
  public static final int flag_brunei = 0x7f0801b5;
  
  public static final int flag_bulgaria = 0x7f0801b6;
  
  public static final int flag_burkina_faso = 0x7f0801b7;
  
  public static final int flag_burundi = 0x7f0801b8;
  
  public static final int flag_cambodia = 0x7f0801b9;
  
  public static final int flag_cameroon = 0x7f0801ba;
  
  public static final int flag_canada = 0x7f0801bb;
  
  public static final int flag_cape_verde = 0x7f0801bc;
  
  public static final int flag_cayman_islands = 0x7f0801bd;
  
  public static final int flag_central_african_republic = 0x7f0801be;
  
  public static final int flag_chad = 0x7f0801bf;
  
  public static final int flag_chile = 0x7f0801c0;
  
  public static final int flag_china = 0x7f0801c1;
  
  public static final int flag_christmas_island = 0x7f0801c2;
  
  /**
   * Position 356: 95 + 356 = 451 = 0x1c3. The flag run stays unbroken here, and every flag_ name
   * between the first and last takes exactly one slot.
   */
  public static final int flag_cocos = 0x7f0801c3;
  
  public static final int flag_colombia = 0x7f0801c4;
  
  public static final int flag_comoros = 0x7f0801c5;
  
  public static final int flag_cook_islands = 0x7f0801c6;
  
  public static final int flag_costa_rica = 0x7f0801c7;
  
  public static final int flag_cote_divoire = 0x7f0801c8;
  
  public static final int flag_croatia = 0x7f0801c9;
  
  public static final int flag_cuba = 0x7f0801ca;
  
  public static final int flag_curacao = 0x7f0801cb;
  
  public static final int flag_cyprus = 0x7f0801cc;
  
  public static final int flag_czech_republic = 0x7f0801cd;
  
  public static final int flag_democratic_republic_of_the_congo = 0x7f0801ce;
  
  public static final int flag_denmark = 0x7f0801cf;
  
  public static final int flag_djibouti = 0x7f0801d0;
  
  public static final int flag_dominica = 0x7f0801d1;
  
  public static final int flag_dominican_republic = 0x7f0801d2;
  
  public static final int flag_ecuador = 0x7f0801d3;
  
  public static final int flag_egypt = 0x7f0801d4;
  
  public static final int flag_el_salvador = 0x7f0801d5;
  
  public static final int flag_equatorial_guinea = 0x7f0801d6;
  
  public static final int flag_eritrea = 0x7f0801d7;
  
  public static final int flag_estonia = 0x7f0801d8;
  
  public static final int flag_ethiopia = 0x7f0801d9;
  
  public static final int flag_falkland_islands = 0x7f0801da;
  
  public static final int flag_faroe_islands = 0x7f0801db;
  
  public static final int flag_fiji = 0x7f0801dc;
  
  public static final int flag_finland = 0x7f0801dd;
  
  public static final int flag_france = 0x7f0801de;
  
  public static final int flag_french_polynesia = 0x7f0801df;
  
  public static final int flag_gabon = 0x7f0801e0;
  
  public static final int flag_gambia = 0x7f0801e1;
  
  public static final int flag_georgia = 0x7f0801e2;
  
  public static final int flag_germany = 0x7f0801e3;
  
  public static final int flag_ghana = 0x7f0801e4;
  
  public static final int flag_gibraltar = 0x7f0801e5;
  
  public static final int flag_greece = 0x7f0801e6;
  
  public static final int flag_greenland = 0x7f0801e7;
  
  public static final int flag_grenada = 0x7f0801e8;
  
  public static final int flag_guadeloupe = 0x7f0801e9;
  
  public static final int flag_guam = 0x7f0801ea;
  
  public static final int flag_guatemala = 0x7f0801eb;
  
  public static final int flag_guernsey = 0x7f0801ec;
  
  public static final int flag_guinea = 0x7f0801ed;
  
  public static final int flag_guinea_bissau = 0x7f0801ee;
  
  public static final int flag_guyana = 0x7f0801ef;
  
  public static final int flag_guyane = 0x7f0801f0;
  
  public static final int flag_haiti = 0x7f0801f1;
  
  public static final int flag_honduras = 0x7f0801f2;
  
  public static final int flag_hong_kong = 0x7f0801f3;
  
  public static final int flag_hungary = 0x7f0801f4;
  
  public static final int flag_iceland = 0x7f0801f5;
  
  public static final int flag_india = 0x7f0801f6;
  
  public static final int flag_indonesia = 0x7f0801f7;
  
  public static final int flag_iran = 0x7f0801f8;
  
  public static final int flag_iraq = 0x7f0801f9;
  
  public static final int flag_ireland = 0x7f0801fa;
  
  /**
   * Position 412: 95 + 412 = 507 = 0x1fb. This name sorts before the next one because "isl" and
   * "isr" differ at 'l' (108) versus 'r' (114).
   */
  public static final int flag_isleof_man = 0x7f0801fb;
  
  public static final int flag_israel = 0x7f0801fc;
  
  public static final int flag_italy = 0x7f0801fd;
  
  public static final int flag_jamaica = 0x7f0801fe;
  
  /**
   * Position 416: 95 + 416 = 511 = 0x1ff, the last value below 0x200.
   */
  public static final int flag_japan = 0x7f0801ff;
  
  /**
   * Position 417: 95 + 417 = 512 = 0x200. The low part moves from 0x1ff to 0x200 here with the
   * usual step of one, and the upper 0x7f08 is unchanged.
   */
  public static final int flag_jersey = 0x7f080200;
  
  public static final int flag_jordan = 0x7f080201;
  
  public static final int flag_kazakhstan = 0x7f080202;
  
  public static final int flag_kenya = 0x7f080203;
  
  public static final int flag_kiribati = 0x7f080204;
  
  public static final int flag_kosovo = 0x7f080205;
  
  public static final int flag_kuwait = 0x7f080206;
  
  public static final int flag_kyrgyzstan = 0x7f080207;
  
  public static final int flag_laos = 0x7f080208;
  
  public static final int flag_latvia = 0x7f080209;
  
  public static final int flag_lebanon = 0x7f08020a;
  
  public static final int flag_lesotho = 0x7f08020b;
  
  public static final int flag_liberia = 0x7f08020c;
  
  public static final int flag_libya = 0x7f08020d;
  
  public static final int flag_liechtenstein = 0x7f08020e;
  
  public static final int flag_lithuania = 0x7f08020f;
  
  public static final int flag_luxembourg = 0x7f080210;
  
  public static final int flag_macao = 0x7f080211;
  
  public static final int flag_macedonia = 0x7f080212;
  
  public static final int flag_madagascar = 0x7f080213;
  
  public static final int flag_malawi = 0x7f080214;
  
  public static final int flag_malaysia = 0x7f080215;
  
  public static final int flag_maldives = 0x7f080216;
  
  public static final int flag_mali = 0x7f080217;
  
  public static final int flag_malta = 0x7f080218;
  
  public static final int flag_marshall_islands = 0x7f080219;
  
  public static final int flag_martinique = 0x7f08021a;
  
  public static final int flag_mauritania = 0x7f08021b;
  
  public static final int flag_mauritius = 0x7f08021c;
  
  public static final int flag_mexico = 0x7f08021d;
  
  public static final int flag_micronesia = 0x7f08021e;
  
  public static final int flag_moldova = 0x7f08021f;
  
  public static final int flag_monaco = 0x7f080220;
  
  public static final int flag_mongolia = 0x7f080221;
  
  public static final int flag_montserrat = 0x7f080222;
  
  public static final int flag_morocco = 0x7f080223;
  
  public static final int flag_mozambique = 0x7f080224;
  
  public static final int flag_myanmar = 0x7f080225;
  
  public static final int flag_namibia = 0x7f080226;
  
  public static final int flag_nauru = 0x7f080227;
  
  public static final int flag_nepal = 0x7f080228;
  
  public static final int flag_netherlands = 0x7f080229;
  
  public static final int flag_netherlands_antilles = 0x7f08022a;
  
  public static final int flag_new_caledonia = 0x7f08022b;
  
  public static final int flag_new_zealand = 0x7f08022c;
  
  public static final int flag_nicaragua = 0x7f08022d;
  
  public static final int flag_niger = 0x7f08022e;
  
  public static final int flag_nigeria = 0x7f08022f;
  
  public static final int flag_niue = 0x7f080230;
  
  public static final int flag_norfolk_island = 0x7f080231;
  
  public static final int flag_north_korea = 0x7f080232;
  
  public static final int flag_northern_mariana_islands = 0x7f080233;
  
  public static final int flag_norway = 0x7f080234;
  
  /**
   * Position 470: 95 + 470 = 565 = 0x235. This name sorts by its full text "of_..." and not by any
   * other word. It therefore lands between two names beginning "n" and "o".
   */
  public static final int flag_of_montenegro = 0x7f080235;
  
  public static final int flag_oman = 0x7f080236;
  
  public static final int flag_pakistan = 0x7f080237;
  
  public static final int flag_palau = 0x7f080238;
  
  public static final int flag_palestian_territory = 0x7f080239;
  
  public static final int flag_panama = 0x7f08023a;
  
  public static final int flag_papua_new_guinea = 0x7f08023b;
  
  public static final int flag_paraguay = 0x7f08023c;
  
  public static final int flag_peru = 0x7f08023d;
  
  public static final int flag_philippines = 0x7f08023e;
  
  public static final int flag_pitcairn_islands = 0x7f08023f;
  
  public static final int flag_poland = 0x7f080240;
  
  public static final int flag_portugal = 0x7f080241;
  
  public static final int flag_puerto_rico = 0x7f080242;
  
  public static final int flag_qatar = 0x7f080243;
  
  public static final int flag_republic_of_the_congo = 0x7f080244;
  
  public static final int flag_romania = 0x7f080245;
  
  public static final int flag_russian_federation = 0x7f080246;
  
  public static final int flag_rwanda = 0x7f080247;
  
  public static final int flag_saint_barthelemy = 0x7f080248;
  
  public static final int flag_saint_helena = 0x7f080249;
  
  public static final int flag_saint_kitts_and_nevis = 0x7f08024a;
  
  public static final int flag_saint_lucia = 0x7f08024b;
  
  public static final int flag_saint_martin = 0x7f08024c;
  
  public static final int flag_saint_pierre = 0x7f08024d;
  
  public static final int flag_saint_vicent_and_the_grenadines = 0x7f08024e;
  
  public static final int flag_samoa = 0x7f08024f;
  
  public static final int flag_san_marino = 0x7f080250;
  
  public static final int flag_sao_tome_and_principe = 0x7f080251;
  
  public static final int flag_saudi_arabia = 0x7f080252;
  
  public static final int flag_senegal = 0x7f080253;
  
  public static final int flag_serbia = 0x7f080254;
  
  public static final int flag_serbia_and_montenegro = 0x7f080255;
  
  public static final int flag_seychelles = 0x7f080256;
  
  public static final int flag_sierra_leone = 0x7f080257;
  
  public static final int flag_singapore = 0x7f080258;
  
  public static final int flag_sint_marteen = 0x7f080259;
  
  public static final int flag_slovakia = 0x7f08025a;
  
  public static final int flag_slovenia = 0x7f08025b;
  
  public static final int flag_soloman_islands = 0x7f08025c;
  
  public static final int flag_somalia = 0x7f08025d;
  
  public static final int flag_south_africa = 0x7f08025e;
  
  public static final int flag_south_georgia = 0x7f08025f;
  
  public static final int flag_south_korea = 0x7f080260;
  
  public static final int flag_south_sudan = 0x7f080261;
  
  /**
   * Position 515: 95 + 515 = 610 = 0x262. It is still inside the flag_ span 0x195..0x28a like
   * every other flag_ name.
   */
  public static final int flag_soviet_union = 0x7f080262;
  
  public static final int flag_spain = 0x7f080263;
  
  public static final int flag_sri_lanka = 0x7f080264;
  
  public static final int flag_sudan = 0x7f080265;
  
  public static final int flag_suriname = 0x7f080266;
  
  public static final int flag_swaziland = 0x7f080267;
  
  public static final int flag_sweden = 0x7f080268;
  
  public static final int flag_switzerland = 0x7f080269;
  
  public static final int flag_syria = 0x7f08026a;
  
  public static final int flag_taiwan = 0x7f08026b;
  
  public static final int flag_tajikistan = 0x7f08026c;
  
  public static final int flag_tanzania = 0x7f08026d;
  
  public static final int flag_thailand = 0x7f08026e;
  
  public static final int flag_tibet = 0x7f08026f;
  
  public static final int flag_timor_leste = 0x7f080270;
  
  public static final int flag_togo = 0x7f080271;
  
  public static final int flag_tokelau = 0x7f080272;
  
  public static final int flag_tonga = 0x7f080273;
  
  /**
   * Position 533: 95 + 533 = 628 = 0x274. This constant has the flag_ prefix and sits in the
   * middle of the flag span. So a range test over 0x195..0x28a includes it along with the other
   * 245.
   */
  public static final int flag_transparent = 0x7f080274;
  
  public static final int flag_trinidad_and_tobago = 0x7f080275;
  
  public static final int flag_tunisia = 0x7f080276;
  
  public static final int flag_turkey = 0x7f080277;
  
  public static final int flag_turkmenistan = 0x7f080278;
  
  public static final int flag_turks_and_caicos_islands = 0x7f080279;
  
  public static final int flag_tuvalu = 0x7f08027a;
  
  public static final int flag_uae = 0x7f08027b;
  
  public static final int flag_uganda = 0x7f08027c;
  
  public static final int flag_ukraine = 0x7f08027d;
  
  public static final int flag_united_kingdom = 0x7f08027e;
  
  public static final int flag_united_states_of_america = 0x7f08027f;
  
  public static final int flag_uruguay = 0x7f080280;
  
  public static final int flag_us_virgin_islands = 0x7f080281;
  
  public static final int flag_uzbekistan = 0x7f080282;
  
  public static final int flag_vanuatu = 0x7f080283;
  
  public static final int flag_vatican_city = 0x7f080284;
  
  public static final int flag_venezuela = 0x7f080285;
  
  public static final int flag_vietnam = 0x7f080286;
  
  public static final int flag_wallis_and_futuna = 0x7f080287;
  
  /**
   * Position 553: 95 + 553 = 648 = 0x288, two before the end of the flag span.
   */
  public static final int flag_yemen = 0x7f080288;
  
  public static final int flag_zambia = 0x7f080289;
  
  /**
   * Last flag_ constant at 0x28a. The next declaration continues at 0x28b, so the flag span has
   * nothing before it at 0x194 or after it at 0x28b that shares its prefix.
   */
  public static final int flag_zimbabwe = 0x7f08028a;
  
  public static final int flash_off = 0x7f08028b;
  
  public static final int flash_on = 0x7f08028c;
  
  public static final int fly_stars = 0x7f08028d;
  
  public static final int function_lock = 0x7f08028e;
  
  public static final int gallery = 0x7f08028f;
  
  public static final int gift_50_off = 0x7f080290;
  
  public static final int googleg_disabled_color_18 = 0x7f080291;
  
  public static final int googleg_standard_color_18 = 0x7f080292;
  
  public static final int gradient_black = 0x7f080293;
  
  public static final int gradient_button_background = 0x7f080294;
  
  public static final int gradient_shadow = 0x7f080295;
  
  public static final int gradient_shadow_bottom = 0x7f080296;
  
  public static final int great_update = 0x7f080297;
  
  public static final int great_update_background = 0x7f080298;
  
  public static final int guide_background = 0x7f080299;
  
  public static final int guide_background_scan = 0x7f08029a;
  
  /**
   * Numbered entries _0 to _3 at 0x29b..0x29e come before the _qr entry at 0x29f. Digit codes 48
   * to 51 are all below 'q' (113).
   */
  public static final int guide_img_0 = 0x7f08029b;
  
  public static final int guide_img_1 = 0x7f08029c;
  
  public static final int guide_img_2 = 0x7f08029d;
  
  public static final int guide_img_3 = 0x7f08029e;
  
  public static final int guide_img_qr = 0x7f08029f;
  
  /**
   * Position 577: 95 + 577 = 672 = 0x2a0. This starts five heart_ constants, 0x2a0..0x2a4. The
   * plain "_normal" name precedes its "_normal_black" extension.
   */
  public static final int heart_blue = 0x7f0802a0;
  
  public static final int heart_red = 0x7f0802a1;
  
  public static final int heart_red_normal = 0x7f0802a2;
  
  public static final int heart_red_normal_black = 0x7f0802a3;
  
  public static final int heart_red_pro = 0x7f0802a4;
  
  public static final int history_viewpager_background = 0x7f0802a5;
  
  /**
   * Start of the 97 ic_ constants, spanning 0x7f0802a6..0x7f080306. 0x306 - 0x2a6 = 774 - 678 =
   * 96, and adding one gives 97.
   */
  public static final int ic_ai_content_info = 0x7f0802a6;
  
  public static final int ic_arrow_back_24 = 0x7f0802a7;
  
  public static final int ic_arrow_back_black_24 = 0x7f0802a8;
  
  public static final int ic_arrow_drop_down_black_24dp = 0x7f0802a9;
  
  public static final int ic_arrow_forward_24 = 0x7f0802aa;
  
  public static final int ic_barcode = 0x7f0802ab;
  
  public static final int ic_baseline_center_focus_strong_24 = 0x7f0802ac;
  
  public static final int ic_baseline_check_24 = 0x7f0802ad;
  
  public static final int ic_baseline_delete_sweep_24 = 0x7f0802ae;
  
  public static final int ic_baseline_new_camera_24 = 0x7f0802af;
  
  public static final int ic_baseline_open_url_24 = 0x7f0802b0;
  
  public static final int ic_baseline_rotate_right_24 = 0x7f0802b1;
  
  public static final int ic_baseline_save_alt_24 = 0x7f0802b2;
  
  public static final int ic_baseline_select_all_24 = 0x7f0802b3;
  
  public static final int ic_brand_mark = 0x7f0802b4;
  
  public static final int ic_brand_system_splash = 0x7f0802b5;
  
  /**
   * Each name here precedes its "_low" and "_video" extensions, because a strict prefix sorts
   * first. That places the answer names at 0x2b6..0x2b9 and the decline pair at 0x2ba..0x2bb.
   */
  public static final int ic_call_answer = 0x7f0802b6;
  
  public static final int ic_call_answer_low = 0x7f0802b7;
  
  public static final int ic_call_answer_video = 0x7f0802b8;
  
  public static final int ic_call_answer_video_low = 0x7f0802b9;
  
  public static final int ic_call_decline = 0x7f0802ba;
  
  public static final int ic_call_decline_low = 0x7f0802bb;
  
  public static final int ic_camera = 0x7f0802bc;
  
  public static final int ic_clear_black_24 = 0x7f0802bd;
  
  public static final int ic_clock_black_24dp = 0x7f0802be;
  
  public static final int ic_close_24 = 0x7f0802bf;
  
  public static final int ic_copy_24 = 0x7f0802c0;
  
  public static final int ic_coupon = 0x7f0802c1;
  
  public static final int ic_empty_history = 0x7f0802c2;
  
  public static final int ic_expand_less_22px = 0x7f0802c3;
  
  public static final int ic_expand_more_22px = 0x7f0802c4;
  
  public static final int ic_filled_light_24 = 0x7f0802c5;
  
  public static final int ic_flip_24 = 0x7f0802c6;
  
  public static final int ic_focus_off = 0x7f0802c7;
  
  public static final int ic_focus_on = 0x7f0802c8;
  
  public static final int ic_gift_box = 0x7f0802c9;
  
  public static final int ic_history = 0x7f0802ca;
  
  public static final int ic_keyboard_black_24dp = 0x7f0802cb;
  
  public static final int ic_language = 0x7f0802cc;
  
  public static final int ic_launcher = 0x7f0802cd;
  
  public static final int ic_m3_chip_check = 0x7f0802ce;
  
  public static final int ic_m3_chip_checked_circle = 0x7f0802cf;
  
  public static final int ic_m3_chip_close = 0x7f0802d0;
  
  public static final int ic_mtrl_arrow_circle = 0x7f0802d1;
  
  public static final int ic_mtrl_checked_circle = 0x7f0802d2;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0802d3;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0802d4;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0802d5;
  
  public static final int ic_no_ad = 0x7f0802d6;
  
  public static final int ic_od_pointer = 0x7f0802d7;
  
  public static final int ic_other_sign_in = 0x7f0802d8;
  
  /**
   * Position 634: 95 + 634 = 729 = 0x2d9. This starts the ic_outline_ constants, 0x2d9..0x2f2,
   * which makes 26 values.
   */
  public static final int ic_outline_alternate_email_24 = 0x7f0802d9;
  
  public static final int ic_outline_beep_24 = 0x7f0802da;
  
  public static final int ic_outline_calendar_24 = 0x7f0802db;
  
  public static final int ic_outline_call_24 = 0x7f0802dc;
  
  public static final int ic_outline_clear_24 = 0x7f0802dd;
  
  public static final int ic_outline_color_lens_24 = 0x7f0802de;
  
  public static final int ic_outline_contact_add_24 = 0x7f0802df;
  
  public static final int ic_outline_feedback_24 = 0x7f0802e0;
  
  public static final int ic_outline_file_copy_24 = 0x7f0802e1;
  
  public static final int ic_outline_image_24 = 0x7f0802e2;
  
  public static final int ic_outline_image_search_24 = 0x7f0802e3;
  
  public static final int ic_outline_info_24 = 0x7f0802e4;
  
  public static final int ic_outline_light_24 = 0x7f0802e5;
  
  public static final int ic_outline_like_us_24 = 0x7f0802e6;
  
  public static final int ic_outline_link_24 = 0x7f0802e7;
  
  public static final int ic_outline_location_on_24 = 0x7f0802e8;
  
  public static final int ic_outline_mail_24 = 0x7f0802e9;
  
  public static final int ic_outline_search_24 = 0x7f0802ea;
  
  public static final int ic_outline_send_sms_24 = 0x7f0802eb;
  
  public static final int ic_outline_sms_24 = 0x7f0802ec;
  
  public static final int ic_outline_text_fields_24 = 0x7f0802ed;
  
  public static final int ic_outline_vcard_24 = 0x7f0802ee;
  
  public static final int ic_outline_vibration_24 = 0x7f0802ef;
  
  public static final int ic_outline_view_location_24 = 0x7f0802f0;
  
  public static final int ic_outline_web_24 = 0x7f0802f1;
  
  public static final int ic_outline_wifi_24 = 0x7f0802f2;
  
  public static final int ic_passkey = 0x7f0802f3;
  
  public static final int ic_password = 0x7f0802f4;
  
  public static final int ic_play_install = 0x7f0802f5;
  
  public static final int ic_qr_code = 0x7f0802f6;
  
  public static final int ic_qr_placeholder = 0x7f0802f7;
  
  public static final int ic_recover_app_icon = 0x7f0802f8;
  
  public static final int ic_recover_info = 0x7f0802f9;
  
  public static final int ic_recover_shield = 0x7f0802fa;
  
  public static final int ic_remove_ads = 0x7f0802fb;
  
  public static final int ic_return_24 = 0x7f0802fc;
  
  public static final int ic_rotate_left_24 = 0x7f0802fd;
  
  public static final int ic_rotate_right_24 = 0x7f0802fe;
  
  /**
   * Position 672: 95 + 672 = 767 = 0x2ff, the last value below 0x300.
   */
  public static final int ic_round_next = 0x7f0802ff;
  
  /**
   * Position 673: 95 + 673 = 768 = 0x300, again a plain step of one across the byte boundary.
   * "round_" sorts before "rounded" because '_' (95) is below 'e' (101).
   */
  public static final int ic_rounded_add_24 = 0x7f080300;
  
  public static final int ic_search_black_24 = 0x7f080301;
  
  public static final int ic_share_24 = 0x7f080302;
  
  public static final int ic_star_purple_1 = 0x7f080303;
  
  public static final int ic_star_purple_2 = 0x7f080304;
  
  public static final int ic_sunflower = 0x7f080305;
  
  /**
   * Last ic_ constant at 0x306. The 14 icon_ constants that follow, 0x307..0x314, come after
   * because "ic_" versus "ico" differ at '_' (95) versus 'o' (111).
   */
  public static final int ic_tip_arrow_down = 0x7f080306;
  
  public static final int icon_ai = 0x7f080307;
  
  public static final int icon_blur_star = 0x7f080308;
  
  public static final int icon_close = 0x7f080309;
  
  public static final int icon_copy = 0x7f08030a;
  
  public static final int icon_corner_star = 0x7f08030b;
  
  public static final int icon_download = 0x7f08030c;
  
  public static final int icon_learnmore = 0x7f08030d;
  
  public static final int icon_minus_rounded_24 = 0x7f08030e;
  
  public static final int icon_pro = 0x7f08030f;
  
  public static final int icon_search = 0x7f080310;
  
  public static final int icon_setting = 0x7f080311;
  
  public static final int icon_share = 0x7f080312;
  
  public static final int icon_tip_symbol = 0x7f080313;
  
  public static final int icon_vip = 0x7f080314;
  
  public static final int image_cover_shadow = 0x7f080315;
  
  public static final int image_placeholder = 0x7f080316;
  
  public static final int img_card_text = 0x7f080317;
  
  public static final int img_card_translate = 0x7f080318;
  
  /**
   * Start of 13 information_icon_ constants, 0x319..0x325, which is 805 - 793 + 1 = 13 values in
   * one unbroken run.
   */
  public static final int information_icon_conservation = 0x7f080319;
  
  public static final int information_icon_crystal = 0x7f08031a;
  
  public static final int information_icon_density = 0x7f08031b;
  
  public static final int information_icon_fertilizer = 0x7f08031c;
  
  public static final int information_icon_mohs = 0x7f08031d;
  
  public static final int information_icon_nutrition = 0x7f08031e;
  
  public static final int information_icon_repotting = 0x7f08031f;
  
  public static final int information_icon_soil = 0x7f080320;
  
  public static final int information_icon_sunlight = 0x7f080321;
  
  public static final int information_icon_temp = 0x7f080322;
  
  public static final int information_icon_tenacity = 0x7f080323;
  
  public static final int information_icon_toxicity = 0x7f080324;
  
  public static final int information_icon_water = 0x7f080325;
  
  public static final int instant_scan = 0x7f080326;
  
  public static final int label_new = 0x7f080327;
  
  public static final int list_bg = 0x7f080328;
  
  public static final int logo_play_prism_24dp = 0x7f080329;
  
  /**
   * Start of 12 m3_ constants, 0x32a..0x335. "m3" sorts before "ma" because the digit '3' (51) is
   * below 'a' (97).
   */
  public static final int m3_avd_hide_password = 0x7f08032a;
  
  public static final int m3_avd_show_password = 0x7f08032b;
  
  public static final int m3_bottom_sheet_drag_handle = 0x7f08032c;
  
  public static final int m3_password_eye = 0x7f08032d;
  
  public static final int m3_popupmenu_background_overlay = 0x7f08032e;
  
  public static final int m3_radiobutton_ripple = 0x7f08032f;
  
  public static final int m3_selection_control_ripple = 0x7f080330;
  
  public static final int m3_split_button_chevron_avd = 0x7f080331;
  
  public static final int m3_tabs_background = 0x7f080332;
  
  public static final int m3_tabs_line_indicator = 0x7f080333;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f080334;
  
  public static final int m3_tabs_transparent_background = 0x7f080335;
  
  public static final int main_gradient_background = 0x7f080336;
  
  /**
   * Start of 10 material_ constants, 0x337..0x340. Position 739: 95 + 739 = 834? No: 95 + 728 =
   * 823 = 0x337, so this is position 728, as (1461 - 5) / 2 = 728.
   */
  public static final int material_cursor_drawable = 0x7f080337;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080338;
  
  public static final int material_ic_clear_black_24dp = 0x7f080339;
  
  public static final int material_ic_edit_black_24dp = 0x7f08033a;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08033b;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08033c;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08033d;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08033e;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08033f;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080340;
  
  /**
   * Start of 18 materialcolorpicker__ constants, 0x341..0x352. They come after every material_
   * name because "material_" and "materialc" differ at '_' (95) versus 'c' (99).
   */
  public static final int materialcolorpicker__alpha_progress = 0x7f080341;
  
  public static final int materialcolorpicker__alpha_thumb_default = 0x7f080342;
  
  public static final int materialcolorpicker__alpha_thumb_drawable = 0x7f080343;
  
  public static final int materialcolorpicker__alpha_thumb_pressed = 0x7f080344;
  
  public static final int materialcolorpicker__blue_progress = 0x7f080345;
  
  public static final int materialcolorpicker__blue_thumb_default = 0x7f080346;
  
  public static final int materialcolorpicker__blue_thumb_drawable = 0x7f080347;
  
  public static final int materialcolorpicker__blue_thumb_pressed = 0x7f080348;
  
  public static final int materialcolorpicker__color_button = 0x7f080349;
  
  public static final int materialcolorpicker__color_button_16 = 0x7f08034a;
  
  public static final int materialcolorpicker__green_progress = 0x7f08034b;
  
  public static final int materialcolorpicker__green_thumb_default = 0x7f08034c;
  
  public static final int materialcolorpicker__green_thumb_drawable = 0x7f08034d;
  
  public static final int materialcolorpicker__green_thumb_pressed = 0x7f08034e;
  
  public static final int materialcolorpicker__red_progress = 0x7f08034f;
  
  public static final int materialcolorpicker__red_thumb_default = 0x7f080350;
  
  public static final int materialcolorpicker__red_thumb_drawable = 0x7f080351;
  
  public static final int materialcolorpicker__red_thumb_pressed = 0x7f080352;
  
  public static final int more_credit_bg = 0x7f080353;
  
  public static final int mrb_star_border_icon_black_36dp = 0x7f080354;
  
  public static final int mrb_star_icon_black_36dp = 0x7f080355;
  
  /**
   * Start of 37 mtrl_ constants, spanning 0x356..0x37a. 890 - 854 = 36, and adding one gives 37.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080356;
  
  public static final int mtrl_checkbox_button = 0x7f080357;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080358;
  
  public static final int mtrl_checkbox_button_icon = 0x7f080359;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08035a;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08035b;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08035c;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08035d;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08035e;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08035f;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080360;
  
  public static final int mtrl_dialog_background = 0x7f080361;
  
  public static final int mtrl_dropdown_arrow = 0x7f080362;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080363;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080364;
  
  public static final int mtrl_ic_cancel = 0x7f080365;
  
  public static final int mtrl_ic_check_mark = 0x7f080366;
  
  public static final int mtrl_ic_checkbox_checked = 0x7f080367;
  
  public static final int mtrl_ic_checkbox_unchecked = 0x7f080368;
  
  public static final int mtrl_ic_error = 0x7f080369;
  
  public static final int mtrl_ic_indeterminate = 0x7f08036a;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f08036b;
  
  public static final int mtrl_popupmenu_background = 0x7f08036c;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f08036d;
  
  /**
   * Position 783: 95 + 783 = 878 = 0x36e. This starts ten switch thumb constants, 0x36e..0x377, in
   * which each bare state name precedes its longer forms.
   */
  public static final int mtrl_switch_thumb = 0x7f08036e;
  
  public static final int mtrl_switch_thumb_checked = 0x7f08036f;
  
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080370;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080371;
  
  public static final int mtrl_switch_thumb_pressed = 0x7f080372;
  
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080373;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080374;
  
  public static final int mtrl_switch_thumb_unchecked = 0x7f080375;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080376;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080377;
  
  public static final int mtrl_switch_track = 0x7f080378;
  
  public static final int mtrl_switch_track_decoration = 0x7f080379;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08037a;
  
  public static final int my_ratingbar = 0x7f08037b;
  
  public static final int native_default = 0x7f08037c;
  
  /**
   * Position 798: 95 + 798 = 893 = 0x37d. This is the first of four navigation constants,
   * 0x37d..0x380.
   */
  public static final int navigation_background = 0x7f08037d;
  
  public static final int navigation_empty_icon = 0x7f08037e;
  
  public static final int navigation_text = 0x7f08037f;
  
  public static final int navigationview_background = 0x7f080380;
  
  public static final int need_more_credits = 0x7f080381;
  
  public static final int no_permission = 0x7f080382;
  
  /**
   * Start of 12 notification_ constants, 0x383..0x38e. The following name at 0x38f starts
   * "notify", and 'i' (105) is above 'c' (99), so it falls outside this run.
   */
  public static final int notification_action_background = 0x7f080383;
  
  public static final int notification_bg = 0x7f080384;
  
  public static final int notification_bg_low = 0x7f080385;
  
  public static final int notification_bg_low_normal = 0x7f080386;
  
  public static final int notification_bg_low_pressed = 0x7f080387;
  
  public static final int notification_bg_normal = 0x7f080388;
  
  public static final int notification_bg_normal_pressed = 0x7f080389;
  
  public static final int notification_icon_background = 0x7f08038a;
  
  public static final int notification_oversize_large_icon_bg = 0x7f08038b;
  
  public static final int notification_template_icon_bg = 0x7f08038c;
  
  public static final int notification_template_icon_low_bg = 0x7f08038d;
  
  public static final int notification_tile_bg = 0x7f08038e;
  
  public static final int notify_panel_notification_icon_bg = 0x7f08038f;
  
  public static final int other_background = 0x7f080390;
  
  public static final int paywall_switch_open = 0x7f080391;
  
  public static final int placeholder = 0x7f080392;
  
  /**
   * Start of 23 plant_ constants, 0x393..0x3a9, which is 937 - 915 + 1 = 23. The light high, low
   * and medium entries take 0x39e..0x3a0 in letter order.
   */
  public static final int plant_background = 0x7f080393;
  
  public static final int plant_bubbletop = 0x7f080394;
  
  public static final int plant_care_hardness = 0x7f080395;
  
  public static final int plant_diseases = 0x7f080396;
  
  public static final int plant_edibility = 0x7f080397;
  
  public static final int plant_fertilizing = 0x7f080398;
  
  public static final int plant_flowering = 0x7f080399;
  
  public static final int plant_fruit_bearing = 0x7f08039a;
  
  public static final int plant_funfacts = 0x7f08039b;
  
  public static final int plant_guide_watering = 0x7f08039c;
  
  public static final int plant_lifecycle = 0x7f08039d;
  
  public static final int plant_light_high = 0x7f08039e;
  
  public static final int plant_light_low = 0x7f08039f;
  
  public static final int plant_light_medium = 0x7f0803a0;
  
  public static final int plant_pests = 0x7f0803a1;
  
  public static final int plant_repotting = 0x7f0803a2;
  
  public static final int plant_soil = 0x7f0803a3;
  
  public static final int plant_sunlight_image_full = 0x7f0803a4;
  
  public static final int plant_sunlight_image_half = 0x7f0803a5;
  
  public static final int plant_sunlight_image_quarter = 0x7f0803a6;
  
  public static final int plant_symbol = 0x7f0803a7;
  
  public static final int plant_temperature = 0x7f0803a8;
  
  public static final int plant_water_image = 0x7f0803a9;
  
  public static final int play_icon = 0x7f0803aa;
  
  /**
   * Start of seven premium_ constants, 0x3ab..0x3b1. The plain star name at 0x3ae precedes its "2"
   * form at 0x3af.
   */
  public static final int premium_background = 0x7f0803ab;
  
  public static final int premium_credit_btn = 0x7f0803ac;
  
  public static final int premium_crown = 0x7f0803ad;
  
  public static final int premium_star = 0x7f0803ae;
  
  public static final int premium_star2 = 0x7f0803af;
  
  public static final int premium_vip_background = 0x7f0803b0;
  
  public static final int premium_vip_crown = 0x7f0803b1;
  
  public static final int primary_button = 0x7f0803b2;
  
  public static final int primary_button_guide = 0x7f0803b3;
  
  public static final int pro_tag = 0x7f0803b4;
  
  public static final int pure_text_icon = 0x7f0803b5;
  
  /**
   * Seven numbered constants, 1 to 7, at 0x3b6..0x3bc. Each number is the value minus 0x3b5.
   */
  public static final int qr_bg1 = 0x7f0803b6;
  
  public static final int qr_bg2 = 0x7f0803b7;
  
  public static final int qr_bg3 = 0x7f0803b8;
  
  public static final int qr_bg4 = 0x7f0803b9;
  
  public static final int qr_bg5 = 0x7f0803ba;
  
  public static final int qr_bg6 = 0x7f0803bb;
  
  public static final int qr_bg7 = 0x7f0803bc;
  
  public static final int question_mark = 0x7f0803bd;
  
  public static final int rate_dialog_background = 0x7f0803be;
  
  public static final int rate_dialog_button = 0x7f0803bf;
  
  public static final int rate_dialog_button_disable = 0x7f0803c0;
  
  public static final int rate_mood_bad = 0x7f0803c1;
  
  public static final int rate_mood_good = 0x7f0803c2;
  
  public static final int rate_star = 0x7f0803c3;
  
  public static final int rate_star_empty = 0x7f0803c4;
  
  public static final int rate_us = 0x7f0803c5;
  
  public static final int read_more_gradient = 0x7f0803c6;
  
  /**
   * Six numbered constants, 1 to 6, at 0x3c7..0x3cc. Each number is the value minus 0x3c6.
   */
  public static final int repotting_img_1 = 0x7f0803c7;
  
  public static final int repotting_img_2 = 0x7f0803c8;
  
  public static final int repotting_img_3 = 0x7f0803c9;
  
  public static final int repotting_img_4 = 0x7f0803ca;
  
  public static final int repotting_img_5 = 0x7f0803cb;
  
  public static final int repotting_img_6 = 0x7f0803cc;
  
  /**
   * Start of 18 rescan_tip_ constants, 0x3cd..0x3de, which is 990 - 973 + 1 = 18. They form three
   * runs of six, each a bare name followed by its numbered forms 1 to 5.
   */
  public static final int rescan_tip_animal_img = 0x7f0803cd;
  
  public static final int rescan_tip_animal_img1 = 0x7f0803ce;
  
  public static final int rescan_tip_animal_img2 = 0x7f0803cf;
  
  public static final int rescan_tip_animal_img3 = 0x7f0803d0;
  
  public static final int rescan_tip_animal_img4 = 0x7f0803d1;
  
  public static final int rescan_tip_animal_img5 = 0x7f0803d2;
  
  public static final int rescan_tip_document_img = 0x7f0803d3;
  
  public static final int rescan_tip_document_img1 = 0x7f0803d4;
  
  public static final int rescan_tip_document_img2 = 0x7f0803d5;
  
  public static final int rescan_tip_document_img3 = 0x7f0803d6;
  
  public static final int rescan_tip_document_img4 = 0x7f0803d7;
  
  public static final int rescan_tip_document_img5 = 0x7f0803d8;
  
  /**
   * The plain "_img" name at 0x3d9 comes after the "_animal_" and "_document_" runs. After
   * "rescan_tip_", the letter 'i' (105) is above 'a' (97) and 'd' (100).
   */
  public static final int rescan_tip_img = 0x7f0803d9;
  
  public static final int rescan_tip_img1 = 0x7f0803da;
  
  public static final int rescan_tip_img2 = 0x7f0803db;
  
  public static final int rescan_tip_img3 = 0x7f0803dc;
  
  public static final int rescan_tip_img4 = 0x7f0803dd;
  
  public static final int rescan_tip_img5 = 0x7f0803de;
  
  public static final int ribbon = 0x7f0803df;
  
  public static final int right_arrow_small = 0x7f0803e0;
  
  public static final int rock_promotion_background = 0x7f0803e1;
  
  public static final int rock_promotion_shape = 0x7f0803e2;
  
  public static final int round_background_add = 0x7f0803e3;
  
  public static final int round_circle = 0x7f0803e4;
  
  public static final int round_white_bg = 0x7f0803e5;
  
  public static final int rounded_close_24 = 0x7f0803e6;
  
  public static final int safe_icon = 0x7f0803e7;
  
  public static final int sample_golden_retriever = 0x7f0803e8;
  
  public static final int scan = 0x7f0803e9;
  
  public static final int scan_background = 0x7f0803ea;
  
  public static final int scan_background_ripple = 0x7f0803eb;
  
  public static final int scan_category_food = 0x7f0803ec;
  
  public static final int scan_categoryqrcode_hand = 0x7f0803ed;
  
  public static final int scan_hint_arrow = 0x7f0803ee;
  
  public static final int scan_icon = 0x7f0803ef;
  
  public static final int scan_result_brief = 0x7f0803f0;
  
  public static final int scan_result_faq = 0x7f0803f1;
  
  public static final int scan_result_funfacts = 0x7f0803f2;
  
  public static final int scan_result_image = 0x7f0803f3;
  
  public static final int scan_result_others = 0x7f0803f4;
  
  public static final int scanner_widget_logo = 0x7f0803f5;
  
  public static final int scantip_button_bg = 0x7f0803f6;
  
  public static final int scroll_thumb = 0x7f0803f7;
  
  public static final int scrollbar_track = 0x7f0803f8;
  
  public static final int selector_like_action = 0x7f0803f9;
  
  public static final int selector_like_blue = 0x7f0803fa;
  
  public static final int selector_like_red = 0x7f0803fb;
  
  public static final int selector_like_red_pro = 0x7f0803fc;
  
  public static final int selector_like_red_pro_black = 0x7f0803fd;
  
  public static final int selector_plan_background = 0x7f0803fe;
  
  /**
   * Position 928: 95 + 928 = 1023 = 0x3ff, the last value below 0x400.
   */
  public static final int selector_plan_full_background = 0x7f0803ff;
  
  /**
   * Position 929: 95 + 929 = 1024 = 0x400. The low part crosses another byte boundary with the
   * usual step of one.
   */
  public static final int selector_plan_popular_background = 0x7f080400;
  
  public static final int selector_subscribe_text = 0x7f080401;
  
  /**
   * Start of eight setting_ constants, 0x402..0x409. The two settings_ names at 0x40a..0x40b
   * follow because '_' (95) is below 's' (115).
   */
  public static final int setting_about = 0x7f080402;
  
  public static final int setting_autofocus = 0x7f080403;
  
  public static final int setting_beep = 0x7f080404;
  
  public static final int setting_fastopen = 0x7f080405;
  
  public static final int setting_feedback = 0x7f080406;
  
  public static final int setting_rateus = 0x7f080407;
  
  public static final int setting_shareapp = 0x7f080408;
  
  public static final int setting_vibrate = 0x7f080409;
  
  public static final int settings_no_ads_bg = 0x7f08040a;
  
  public static final int settings_vip_banner_bg = 0x7f08040b;
  
  /**
   * Start of 23 shape_ constants, 0x40c..0x422, which is 1058 - 1036 + 1 = 23. The next name, at
   * 0x423, differs at "shap" versus "shar".
   */
  public static final int shape_action_btn_bg = 0x7f08040c;
  
  public static final int shape_barcode_btn_bg = 0x7f08040d;
  
  public static final int shape_btn_dark_bg = 0x7f08040e;
  
  public static final int shape_calendar_btn_bg = 0x7f08040f;
  
  public static final int shape_clipboard_btn_bg = 0x7f080410;
  
  public static final int shape_cta_btn = 0x7f080411;
  
  public static final int shape_geo_btn_bg = 0x7f080412;
  
  public static final int shape_input_box_bg = 0x7f080413;
  
  public static final int shape_mail_btn_bg = 0x7f080414;
  
  public static final int shape_oval_docker = 0x7f080415;
  
  public static final int shape_round_btn = 0x7f080416;
  
  public static final int shape_round_btn_disabled = 0x7f080417;
  
  public static final int shape_round_btn_enabled = 0x7f080418;
  
  public static final int shape_round_corner_line = 0x7f080419;
  
  public static final int shape_search_bar_bg = 0x7f08041a;
  
  public static final int shape_sms_btn_bg = 0x7f08041b;
  
  public static final int shape_tel_btn_bg = 0x7f08041c;
  
  public static final int shape_text_btn_bg = 0x7f08041d;
  
  public static final int shape_under_line = 0x7f08041e;
  
  public static final int shape_under_line_checked = 0x7f08041f;
  
  public static final int shape_url_btn_bg = 0x7f080420;
  
  public static final int shape_vcard_btn_bg = 0x7f080421;
  
  public static final int shape_wifi_btn_bg = 0x7f080422;
  
  public static final int share = 0x7f080423;
  
  public static final int share_hint_icon = 0x7f080424;
  
  public static final int shortcut_feedback = 0x7f080425;
  
  public static final int shortcut_scan = 0x7f080426;
  
  public static final int small_star = 0x7f080427;
  
  public static final int soil_img_1 = 0x7f080428;
  
  public static final int soil_img_2 = 0x7f080429;
  
  public static final int soil_img_3 = 0x7f08042a;
  
  public static final int spotify_icon = 0x7f08042b;
  
  /**
   * Start of 13 src_category_ constants, 0x42c..0x438, which is 1080 - 1068 + 1 = 13, with one
   * value for each name.
   */
  public static final int src_category_animal = 0x7f08042c;
  
  public static final int src_category_art = 0x7f08042d;
  
  public static final int src_category_coin = 0x7f08042e;
  
  public static final int src_category_document = 0x7f08042f;
  
  public static final int src_category_food = 0x7f080430;
  
  public static final int src_category_homework = 0x7f080431;
  
  public static final int src_category_landmark = 0x7f080432;
  
  public static final int src_category_landscape = 0x7f080433;
  
  public static final int src_category_plant = 0x7f080434;
  
  public static final int src_category_regular = 0x7f080435;
  
  public static final int src_category_stone = 0x7f080436;
  
  public static final int src_category_translation = 0x7f080437;
  
  public static final int src_category_vehicle = 0x7f080438;
  
  /**
   * The plain name at 0x439 precedes every longer name that begins with it. The "_" forms at
   * 0x43a..0x43d come before the next name at 0x43e, since '_' (95) is below 't' (116).
   */
  public static final int star = 0x7f080439;
  
  public static final int star_icon = 0x7f08043a;
  
  public static final int star_nor = 0x7f08043b;
  
  public static final int star_premium = 0x7f08043c;
  
  public static final int star_sel = 0x7f08043d;
  
  public static final int startscan = 0x7f08043e;
  
  /**
   * Start of 27 stone_ constants, 0x43f..0x459, which is 1113 - 1087 + 1 = 27.
   */
  public static final int stone_background = 0x7f08043f;
  
  public static final int stone_chemical_composition1 = 0x7f080440;
  
  public static final int stone_chemical_composition2 = 0x7f080441;
  
  public static final int stone_chemical_composition3 = 0x7f080442;
  
  public static final int stone_conductivity = 0x7f080443;
  
  public static final int stone_conductivity_type = 0x7f080444;
  
  public static final int stone_crystal_system = 0x7f080445;
  
  /**
   * Seven crystal-system constants, 0x446..0x44c. They follow their bare prefix name at 0x445, and
   * they come before the joined "crystalsystem" name at 0x44d because '_' (95) is below 's' (115).
   */
  public static final int stone_crystal_system_cubic = 0x7f080446;
  
  public static final int stone_crystal_system_hexagonal = 0x7f080447;
  
  public static final int stone_crystal_system_monoclinic = 0x7f080448;
  
  public static final int stone_crystal_system_orthorhombic = 0x7f080449;
  
  public static final int stone_crystal_system_tetragonal = 0x7f08044a;
  
  public static final int stone_crystal_system_triclinic = 0x7f08044b;
  
  public static final int stone_crystal_system_trigonal = 0x7f08044c;
  
  public static final int stone_crystalsystem_image = 0x7f08044d;
  
  public static final int stone_density = 0x7f08044e;
  
  public static final int stone_hardness_scale = 0x7f08044f;
  
  public static final int stone_hardness_scale_pointer = 0x7f080450;
  
  public static final int stone_luster = 0x7f080451;
  
  public static final int stone_magnetic = 0x7f080452;
  
  public static final int stone_mohs_hardness = 0x7f080453;
  
  public static final int stone_radioactive = 0x7f080454;
  
  public static final int stone_symbol = 0x7f080455;
  
  public static final int stone_tenacity = 0x7f080456;
  
  public static final int stone_tenacity_image = 0x7f080457;
  
  public static final int stone_transparency = 0x7f080458;
  
  public static final int stone_uses = 0x7f080459;
  
  public static final int suggest_question_star = 0x7f08045a;
  
  public static final int switch_camera = 0x7f08045b;
  
  public static final int switch_default = 0x7f08045c;
  
  public static final int switch_open = 0x7f08045d;
  
  public static final int switch_paywall_default = 0x7f08045e;
  
  /**
   * Start of 13 tab_ constants, 0x45f..0x46b. The two table_ names at 0x46c..0x46d follow because
   * "tab_" and "tabl" differ at '_' (95) versus 'l' (108).
   */
  public static final int tab_create = 0x7f08045f;
  
  public static final int tab_create_default = 0x7f080460;
  
  public static final int tab_create_selector = 0x7f080461;
  
  public static final int tab_discovery_selector = 0x7f080462;
  
  public static final int tab_history_default = 0x7f080463;
  
  public static final int tab_history_selected = 0x7f080464;
  
  public static final int tab_history_selector = 0x7f080465;
  
  public static final int tab_scan = 0x7f080466;
  
  public static final int tab_scan_default = 0x7f080467;
  
  public static final int tab_scan_selector = 0x7f080468;
  
  public static final int tab_setting = 0x7f080469;
  
  public static final int tab_settings_default = 0x7f08046a;
  
  public static final int tab_settings_selector = 0x7f08046b;
  
  public static final int table_header1 = 0x7f08046c;
  
  public static final int table_header2 = 0x7f08046d;
  
  public static final int tap_guide_background = 0x7f08046e;
  
  /**
   * Position 1040: 95 + 1040 = 1135 = 0x46f.
   */
  public static final int test_level_drawable = 0x7f08046f;
  
  public static final int thumbnail_barcode = 0x7f080470;
  
  public static final int thumbnail_qrcode = 0x7f080471;
  
  public static final int toolbar_gradient = 0x7f080472;
  
  public static final int tooltip_frame_dark = 0x7f080473;
  
  public static final int tooltip_frame_light = 0x7f080474;
  
  public static final int top_background = 0x7f080475;
  
  public static final int top_background_new = 0x7f080476;
  
  public static final int touch_finger = 0x7f080477;
  
  public static final int twitter_icon = 0x7f080478;
  
  /**
   * Start of 17 type_ constants, 0x479..0x489, which is 1161 - 1145 + 1 = 17, in letter order of
   * the part after "type_".
   */
  public static final int type_calendar = 0x7f080479;
  
  public static final int type_call = 0x7f08047a;
  
  public static final int type_clipboard = 0x7f08047b;
  
  public static final int type_contact = 0x7f08047c;
  
  public static final int type_facebook = 0x7f08047d;
  
  public static final int type_instagram = 0x7f08047e;
  
  public static final int type_mail = 0x7f08047f;
  
  public static final int type_paypal = 0x7f080480;
  
  public static final int type_sms = 0x7f080481;
  
  public static final int type_spotify = 0x7f080482;
  
  public static final int type_text = 0x7f080483;
  
  public static final int type_url = 0x7f080484;
  
  public static final int type_viber = 0x7f080485;
  
  public static final int type_whatsapp = 0x7f080486;
  
  public static final int type_wifi = 0x7f080487;
  
  public static final int type_x = 0x7f080488;
  
  public static final int type_youtube = 0x7f080489;
  
  public static final int utils_toast_bg = 0x7f08048a;
  
  public static final int viber = 0x7f08048b;
  
  public static final int vip_banner_bg = 0x7f08048c;
  
  public static final int vip_diamond = 0x7f08048d;
  
  /**
   * Four numbered constants, 1 to 4, at 0x48e..0x491. The name at 0x492 comes after them because
   * the digits (49 to 52) are below 'b' (98).
   */
  public static final int vip_icon_1 = 0x7f08048e;
  
  public static final int vip_icon_2 = 0x7f08048f;
  
  public static final int vip_icon_3 = 0x7f080490;
  
  public static final int vip_icon_4 = 0x7f080491;
  
  public static final int vip_icon_background = 0x7f080492;
  
  /**
   * Start of 22 welcome constants, 0x493..0x4a8, which is 1192 - 1171 + 1 = 22. The welcome_
   * names, 0x493..0x49e, come before the welcomeinfo_ names because '_' (95) is below 'i' (105).
   */
  public static final int welcome_background = 0x7f080493;
  
  public static final int welcome_background_bottom = 0x7f080494;
  
  public static final int welcome_background_small = 0x7f080495;
  
  public static final int welcome_card_bg = 0x7f080496;
  
  public static final int welcome_img1 = 0x7f080497;
  
  public static final int welcome_img2 = 0x7f080498;
  
  public static final int welcome_img3 = 0x7f080499;
  
  public static final int welcome_info1 = 0x7f08049a;
  
  public static final int welcome_info2 = 0x7f08049b;
  
  public static final int welcome_info3 = 0x7f08049c;
  
  public static final int welcome_info4 = 0x7f08049d;
  
  public static final int welcome_scan_frame = 0x7f08049e;
  
  /**
   * The welcomeinfo_ names begin here at 0x49f and run to 0x4a8. The "background" forms come
   * before the "bg" forms because 'a' (97) is below 'g' (103).
   */
  public static final int welcomeinfo_background1_1 = 0x7f08049f;
  
  public static final int welcomeinfo_background1_2 = 0x7f0804a0;
  
  public static final int welcomeinfo_background2 = 0x7f0804a1;
  
  public static final int welcomeinfo_background3 = 0x7f0804a2;
  
  public static final int welcomeinfo_background4 = 0x7f0804a3;
  
  public static final int welcomeinfo_bg_dog = 0x7f0804a4;
  
  public static final int welcomeinfo_bg_steak = 0x7f0804a5;
  
  public static final int welcomeinfo_bg_stone = 0x7f0804a6;
  
  public static final int welcomeinfo_bg_sunflower = 0x7f0804a7;
  
  public static final int welcomeinfo_bg_sunflower2 = 0x7f0804a8;
  
  public static final int whatsapp_icon = 0x7f0804a9;
  
  public static final int white_border = 0x7f0804aa;
  
  public static final int widget_preview = 0x7f0804ab;
  
  public static final int widget_setting_icon = 0x7f0804ac;
  
  /**
   * Start of the last six constants, 0x4ad..0x4b2, all sharing the zoom_ prefix.
   */
  public static final int zoom_button_background = 0x7f0804ad;
  
  public static final int zoom_in = 0x7f0804ae;
  
  public static final int zoom_out = 0x7f0804af;
  
  public static final int zoom_slide_background = 0x7f0804b0;
  
  public static final int zoom_slider_progress = 0x7f0804b1;
  
  /**
   * Position 1107 and the largest value: 95 + 1107 = 1202 = 0x4b2, or 2131231922 in decimal. The
   * distance from the first constant is 0x4b2 - 0x5f = 1107, which gives 1108 constants in all.
   */
  public static final int zoom_slider_thumb = 0x7f0804b2;
}
