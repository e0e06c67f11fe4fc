/*
 * Maps color names to Android resource IDs: each public static final int field pairs one name with
 * one fixed ID, and code elsewhere passes that ID to the platform to get the actual color. Every
 * value has the upper 16 bits 0x7f06 and differs only in the low 16 bits, so the numbers are
 * lookup keys, not colors. The class holds no state and has no methods, and nothing needs to be
 * called in any order. The values rise as the names go up in character-code order, with uppercase
 * before lowercase, and the steps between neighbors vary.
 */
package com.huawei.works.contact;

/**
 * Final, with only static constants and a private constructor, so the class is never instantiated
 * or subclassed and works only as a namespace for the IDs. Each field is a constant variable under
 * Java's rules. Code that reads one, say WeLink_mob_bg, has the literal 0x7f06001f copied into its
 * own class when it is compiled. Changing a value here does not affect callers that are already
 * compiled until they are rebuilt. The same rule lets these fields serve as case labels in a
 * switch statement.
 */
public final class R$color {
  /**
   * The ID follows Android's resource scheme. The top byte 0x7f marks the app's own package. The
   * next byte, 0x06 in every field of this class, is the resource type. The low 16 bits are the
   * entry index. For this field the index is 0x0000, and the decimal value is 127 × 16777216 + 6 ×
   * 65536 = 2131099648. The top bit is clear, so this value and every other one here is a positive
   * Java int.
   */
  public static final int WeLink_mob_action_sheet_action_icon_color = 0x7f060000;
  public static final int WeLink_mob_action_sheet_action_text_color = 0x7f060001;
  public static final int WeLink_mob_action_sheet_bg_color = 0x7f060002;
  public static final int WeLink_mob_action_sheet_divider_bg_color = 0x7f060003;
  public static final int WeLink_mob_action_sheet_link_text_color = 0x7f060004;
  public static final int WeLink_mob_action_sheet_operation_bg_color = 0x7f060005;
  public static final int WeLink_mob_action_sheet_operation_button_bg_color = 0x7f060006;
  public static final int WeLink_mob_action_sheet_operation_button_text_color = 0x7f060007;
  public static final int WeLink_mob_action_sheet_operation_icon_bg_color = 0x7f060008;
  public static final int WeLink_mob_action_sheet_operation_icon_color = 0x7f060009;
  public static final int WeLink_mob_action_sheet_operation_icon_text_color = 0x7f06000a;
  public static final int WeLink_mob_action_sheet_select_bg_color = 0x7f06000b;
  /**
   * Indices in this opening run go up by exactly one per field. Here select_index_title_bg_color
   * holds 0x0c and select_index_title_text_color holds 0x0d, because "bg" comes before "text" in
   * character order. The same comparison decides every adjacent pair in the run.
   */
  public static final int WeLink_mob_action_sheet_select_index_title_bg_color = 0x7f06000c;
  public static final int WeLink_mob_action_sheet_select_index_title_text_color = 0x7f06000d;
  public static final int WeLink_mob_action_sheet_select_operation_button_color = 0x7f06000e;
  public static final int WeLink_mob_action_sheet_select_selected_bg_color = 0x7f06000f;
  public static final int WeLink_mob_action_sheet_select_selected_icon_color = 0x7f060010;
  public static final int WeLink_mob_action_sheet_select_title_color = 0x7f060011;
  public static final int WeLink_mob_action_sheet_shortcut_bg_color = 0x7f060012;
  public static final int WeLink_mob_action_sheet_shortcut_icon_text_color = 0x7f060013;
  public static final int WeLink_mob_action_sheet_shortcut_main_button_bg_color = 0x7f060014;
  public static final int WeLink_mob_action_sheet_shortcut_main_button_text_color = 0x7f060015;
  public static final int WeLink_mob_action_sheet_shortcut_secondary_button_bg_color = 0x7f060016;
  public static final int WeLink_mob_action_sheet_shortcut_secondary_button_text_color = 0x7f060017;
  public static final int WeLink_mob_action_sheet_shortcut_title_color = 0x7f060018;
  public static final int WeLink_mob_action_sheet_slider_bg_color = 0x7f060019;
  public static final int WeLink_mob_action_sheet_slider_icon_bg_color = 0x7f06001a;
  public static final int WeLink_mob_action_sheet_slider_icon_color = 0x7f06001b;
  public static final int WeLink_mob_action_sheet_slider_text_color = 0x7f06001c;
  public static final int WeLink_mob_action_sheet_subsidiary_text_color = 0x7f06001d;
  /**
   * Index 0x001e is one above the last action_sheet entry, 0x001d. That run starts at 0x0000, so
   * it covers 30 fields on 30 consecutive index values. Through the WeLink_mob_ block, a field's
   * position and its low 16 bits agree: this is the 31st field, counting from one, and it holds
   * index 30.
   */
  public static final int WeLink_mob_ba_green_6 = 0x7f06001e;
  public static final int WeLink_mob_bg = 0x7f06001f;
  public static final int WeLink_mob_bg1_grey = 0x7f060020;
  public static final int WeLink_mob_bg2_grey = 0x7f060021;
  public static final int WeLink_mob_bg_card = 0x7f060022;
  public static final int WeLink_mob_blue_6 = 0x7f060023;
  /**
   * The order is by character code, not by number. brand_10 gets 0x24, brand_1_tag gets 0x25 and
   * brand_2 gets 0x26. The digit '0' (0x30) sorts before the underscore '_' (0x5f), so the name
   * ending in 10 comes before the one with 1_, and both come before 2. Do not assume a numeric
   * suffix predicts the ID.
   */
  public static final int WeLink_mob_brand_10 = 0x7f060024;
  public static final int WeLink_mob_brand_1_tag = 0x7f060025;
  public static final int WeLink_mob_brand_2 = 0x7f060026;
  public static final int WeLink_mob_brand_3 = 0x7f060027;
  public static final int WeLink_mob_brand_4 = 0x7f060028;
  public static final int WeLink_mob_brand_5_hover = 0x7f060029;
  public static final int WeLink_mob_brand_6_normal = 0x7f06002a;
  public static final int WeLink_mob_brand_7_click = 0x7f06002b;
  public static final int WeLink_mob_brand_8 = 0x7f06002c;
  public static final int WeLink_mob_brand_9 = 0x7f06002d;
  /**
   * The button_ names span 0x2e to 0x39, which is 0x39 − 0x2e + 1 = 12 fields in a row. Adding a
   * name inside this prefix range would shift the indices of the names that follow it.
   */
  public static final int WeLink_mob_button_click_bg_color = 0x7f06002e;
  public static final int WeLink_mob_button_click_text_color = 0x7f06002f;
  public static final int WeLink_mob_button_disable_bg_color = 0x7f060030;
  public static final int WeLink_mob_button_disable_text_color = 0x7f060031;
  public static final int WeLink_mob_button_floating_layer_bg_color = 0x7f060032;
  public static final int WeLink_mob_button_main_bg_color = 0x7f060033;
  public static final int WeLink_mob_button_main_text_color = 0x7f060034;
  public static final int WeLink_mob_button_secondary_bg_color = 0x7f060035;
  public static final int WeLink_mob_button_secondary_text_color = 0x7f060036;
  public static final int WeLink_mob_button_text_button_text_color = 0x7f060037;
  public static final int WeLink_mob_button_warning_bg_color = 0x7f060038;
  public static final int WeLink_mob_button_wireframe_button_bg_color = 0x7f060039;
  /**
   * The card_ names run from 0x3a to 0x49, 16 consecutive indices. active_text_color comes first
   * because 'a' is the lowest leading letter among the suffixes, and status_warning_text_bg_color
   * comes last.
   */
  public static final int WeLink_mob_card_active_text_color = 0x7f06003a;
  public static final int WeLink_mob_card_app_text_bg_color = 0x7f06003b;
  public static final int WeLink_mob_card_bg_color = 0x7f06003c;
  public static final int WeLink_mob_card_button_text_color = 0x7f06003d;
  public static final int WeLink_mob_card_clock_circle_bg_color = 0x7f06003e;
  public static final int WeLink_mob_card_clock_time_text_bg_color = 0x7f06003f;
  public static final int WeLink_mob_card_disactive_text_color = 0x7f060040;
  public static final int WeLink_mob_card_left_body_text_color = 0x7f060041;
  public static final int WeLink_mob_card_left_title_text_color = 0x7f060042;
  public static final int WeLink_mob_card_result_body_text_color = 0x7f060043;
  public static final int WeLink_mob_card_result_subsidiary_text_color = 0x7f060044;
  public static final int WeLink_mob_card_result_title_text_color = 0x7f060045;
  public static final int WeLink_mob_card_right_text_bg_color = 0x7f060046;
  public static final int WeLink_mob_card_status_error_text_bg_color = 0x7f060047;
  public static final int WeLink_mob_card_status_success_text_bg_color = 0x7f060048;
  public static final int WeLink_mob_card_status_warning_text_bg_color = 0x7f060049;
  /**
   * cascader_ follows card_ because "ca" equals "ca" and then 'r' (card) sorts before 's'
   * (cascader). It holds 0x4a through 0x4d, four fields.
   */
  public static final int WeLink_mob_cascader_bg_color = 0x7f06004a;
  public static final int WeLink_mob_cascader_body_text_color = 0x7f06004b;
  public static final int WeLink_mob_cascader_selected_icon_color = 0x7f06004c;
  public static final int WeLink_mob_cascader_selected_text_color = 0x7f06004d;
  public static final int WeLink_mob_checkbox_icon_color = 0x7f06004e;
  public static final int WeLink_mob_checkbox_not_selected_icon_color = 0x7f06004f;
  public static final int WeLink_mob_checkbox_selected_disable_icon_color = 0x7f060050;
  public static final int WeLink_mob_checkbox_selected_icon_color = 0x7f060051;
  public static final int WeLink_mob_city_picker_bg_color = 0x7f060052;
  public static final int WeLink_mob_city_picker_label_bg_color = 0x7f060053;
  public static final int WeLink_mob_city_picker_left_secondary_button_text_color = 0x7f060054;
  public static final int WeLink_mob_city_picker_middle_title_text_color = 0x7f060055;
  public static final int WeLink_mob_city_picker_option_bg_color = 0x7f060056;
  public static final int WeLink_mob_city_picker_option_text_color = 0x7f060057;
  public static final int WeLink_mob_city_picker_right_primary_button_text_color = 0x7f060058;
  public static final int WeLink_mob_city_picker_selected_bg_color = 0x7f060059;
  public static final int WeLink_mob_city_picker_selected_text_color = 0x7f06005a;
  /**
   * The date_picker_ names take 0x5b through 0x64, ten fields. month_midweek_lunar_text_color
   * (0x5c) comes before month_midweek_solar_text_color (0x5d) because 'l' sorts before 's'.
   */
  public static final int WeLink_mob_date_picker_bg_color = 0x7f06005b;
  public static final int WeLink_mob_date_picker_month_midweek_lunar_text_color = 0x7f06005c;
  public static final int WeLink_mob_date_picker_month_midweek_solar_text_color = 0x7f06005d;
  public static final int WeLink_mob_date_picker_month_weekend_text_color = 0x7f06005e;
  public static final int WeLink_mob_date_picker_other_months_text_color = 0x7f06005f;
  public static final int WeLink_mob_date_picker_overdue_schedule_bg_color = 0x7f060060;
  public static final int WeLink_mob_date_picker_schedule_bg_color = 0x7f060061;
  public static final int WeLink_mob_date_picker_selected_bg_color = 0x7f060062;
  public static final int WeLink_mob_date_picker_selected_range_bg_color = 0x7f060063;
  public static final int WeLink_mob_date_picker_selected_text_color = 0x7f060064;
  /**
   * The dialog_ names fill 0x65 to 0x6d, nine fields. dialog_ comes after date_picker_ because 'i'
   * sorts after 'a' at the second letter.
   */
  public static final int WeLink_mob_dialog_bg_color = 0x7f060065;
  public static final int WeLink_mob_dialog_input_bg_color = 0x7f060066;
  public static final int WeLink_mob_dialog_input_placeholder_color = 0x7f060067;
  public static final int WeLink_mob_dialog_input_typing_text_color = 0x7f060068;
  public static final int WeLink_mob_dialog_line_bg_color = 0x7f060069;
  public static final int WeLink_mob_dialog_main_button_text_color = 0x7f06006a;
  public static final int WeLink_mob_dialog_secondary_button_text_color = 0x7f06006b;
  public static final int WeLink_mob_dialog_selected_icon_color = 0x7f06006c;
  public static final int WeLink_mob_dialog_title_text_color = 0x7f06006d;
  public static final int WeLink_mob_dropdown_menu_fold_bg_color = 0x7f06006e;
  public static final int WeLink_mob_dropdown_menu_icon_color = 0x7f06006f;
  public static final int WeLink_mob_dropdown_menu_selected_icon_color = 0x7f060070;
  public static final int WeLink_mob_dropdown_menu_selected_text_color = 0x7f060071;
  public static final int WeLink_mob_dropdown_menu_text_color = 0x7f060072;
  public static final int WeLink_mob_dropdown_menu_unfold_bg_color = 0x7f060073;
  /**
   * error_normal at 0x74 sits between the dropdown_menu_ names and form_normal_grey (0x75),
   * following the initial letters d, e, f. Single names like this are not grouped apart from the
   * longer families; they fall wherever their spelling places them.
   */
  public static final int WeLink_mob_error_normal = 0x7f060074;
  public static final int WeLink_mob_form_normal_grey = 0x7f060075;
  public static final int WeLink_mob_gold_6 = 0x7f060076;
  public static final int WeLink_mob_green_1 = 0x7f060077;
  public static final int WeLink_mob_green_6 = 0x7f060078;
  public static final int WeLink_mob_gy_purple_6 = 0x7f060079;
  public static final int WeLink_mob_icon_disable_grey = 0x7f06007a;
  public static final int WeLink_mob_icon_normal_grey = 0x7f06007b;
  public static final int WeLink_mob_icon_toolbar_grey = 0x7f06007c;
  public static final int WeLink_mob_icon_top_grey = 0x7f06007d;
  public static final int WeLink_mob_inform_normal = 0x7f06007e;
  public static final int WeLink_mob_input_bg_color = 0x7f06007f;
  public static final int WeLink_mob_input_button_bg_color = 0x7f060080;
  public static final int WeLink_mob_input_button_text_color = 0x7f060081;
  public static final int WeLink_mob_input_card_bg_color = 0x7f060082;
  public static final int WeLink_mob_input_icon_color = 0x7f060083;
  public static final int WeLink_mob_input_placeholder_text_color = 0x7f060084;
  public static final int WeLink_mob_input_signature_bg_color = 0x7f060085;
  public static final int WeLink_mob_input_signature_placeholder_text_color = 0x7f060086;
  public static final int WeLink_mob_input_signature_typing_text_color = 0x7f060087;
  public static final int WeLink_mob_input_typing_text_color = 0x7f060088;
  /**
   * line_grey (0x89) comes before link_normal (0x8a) because the two names first differ at 'e'
   * versus 'k'. Both come after the input_ family because 'l' follows 'i'.
   */
  public static final int WeLink_mob_line_grey = 0x7f060089;
  public static final int WeLink_mob_link_normal = 0x7f06008a;
  /**
   * The list_double_ names cover 0x8b to 0x99, which is 0x99 − 0x8b + 1 = 15 fields. The
   * list_multiple_ names follow at 0x9a because "d" sorts before "m".
   */
  public static final int WeLink_mob_list_double_bg_color = 0x7f06008b;
  public static final int WeLink_mob_list_double_button_bg_color = 0x7f06008c;
  public static final int WeLink_mob_list_double_disable_icon_color = 0x7f06008d;
  public static final int WeLink_mob_list_double_left_content_text_color = 0x7f06008e;
  public static final int WeLink_mob_list_double_left_icon_color = 0x7f06008f;
  public static final int WeLink_mob_list_double_left_title_text_color = 0x7f060090;
  public static final int WeLink_mob_list_double_line_bg_color = 0x7f060091;
  public static final int WeLink_mob_list_double_link_text_color = 0x7f060092;
  public static final int WeLink_mob_list_double_match_text_color = 0x7f060093;
  public static final int WeLink_mob_list_double_right_badge_bg_color = 0x7f060094;
  public static final int WeLink_mob_list_double_right_button_text_color = 0x7f060095;
  public static final int WeLink_mob_list_double_right_icon_color = 0x7f060096;
  public static final int WeLink_mob_list_double_right_normal_state_text_color = 0x7f060097;
  public static final int WeLink_mob_list_double_right_overdue_state_text_color = 0x7f060098;
  public static final int WeLink_mob_list_double_warn_text_color = 0x7f060099;
  /**
   * The list_multiple_ names run 0x9a to 0xa3, ten fields. The indices cross from 0x9f to 0xa0
   * with no change in the upper bits, because the entry field is 16 bits wide.
   */
  public static final int WeLink_mob_list_multiple_bg_color = 0x7f06009a;
  public static final int WeLink_mob_list_multiple_disable_icon_color = 0x7f06009b;
  public static final int WeLink_mob_list_multiple_error_icon_color = 0x7f06009c;
  public static final int WeLink_mob_list_multiple_left_badge_color = 0x7f06009d;
  public static final int WeLink_mob_list_multiple_left_content_text_color = 0x7f06009e;
  public static final int WeLink_mob_list_multiple_left_icon_color = 0x7f06009f;
  public static final int WeLink_mob_list_multiple_left_support_text_color = 0x7f0600a0;
  public static final int WeLink_mob_list_multiple_left_title_text_color = 0x7f0600a1;
  public static final int WeLink_mob_list_multiple_right_button_text_color = 0x7f0600a2;
  public static final int WeLink_mob_list_multiple_right_icon_color = 0x7f0600a3;
  /**
   * The list_single_ names take 0xa4 through 0xad, ten fields. loading_text_color (0xae) follows
   * because "loa" sorts after "lis".
   */
  public static final int WeLink_mob_list_single_bg_color = 0x7f0600a4;
  public static final int WeLink_mob_list_single_button_able_icon_color = 0x7f0600a5;
  public static final int WeLink_mob_list_single_button_disable_icon_color = 0x7f0600a6;
  public static final int WeLink_mob_list_single_left_icon_color = 0x7f0600a7;
  public static final int WeLink_mob_list_single_left_title_text_color = 0x7f0600a8;
  public static final int WeLink_mob_list_single_line_bg_color = 0x7f0600a9;
  public static final int WeLink_mob_list_single_right_button_disable_text_color = 0x7f0600aa;
  public static final int WeLink_mob_list_single_right_button_text_color = 0x7f0600ab;
  public static final int WeLink_mob_list_single_right_context_text_color = 0x7f0600ac;
  public static final int WeLink_mob_list_single_right_icon_color = 0x7f0600ad;
  public static final int WeLink_mob_loading_text_color = 0x7f0600ae;
  /**
   * The login_input_ names span 0xaf to 0xb7, nine fields. left_dropdown_icon_color comes before
   * left_dropdown_text_color, and both come before left_icon_color, because "d" sorts before "i"
   * after "left_".
   */
  public static final int WeLink_mob_login_input_bg_color = 0x7f0600af;
  public static final int WeLink_mob_login_input_left_dropdown_icon_color = 0x7f0600b0;
  public static final int WeLink_mob_login_input_left_dropdown_text_color = 0x7f0600b1;
  public static final int WeLink_mob_login_input_left_icon_color = 0x7f0600b2;
  public static final int WeLink_mob_login_input_placeholder_text_color = 0x7f0600b3;
  public static final int WeLink_mob_login_input_right_button_text_color = 0x7f0600b4;
  public static final int WeLink_mob_login_input_right_icon_color = 0x7f0600b5;
  public static final int WeLink_mob_login_input_right_toggle_text_color = 0x7f0600b6;
  public static final int WeLink_mob_login_input_typing_text_color = 0x7f0600b7;
  public static final int WeLink_mob_menu = 0x7f0600b8;
  /**
   * The navigation_bar_ names fill 0xb9 to 0xc4, twelve fields. menu (0xb8) comes just before them
   * because "me" sorts before "na".
   */
  public static final int WeLink_mob_navigation_bar_bg_color = 0x7f0600b9;
  public static final int WeLink_mob_navigation_bar_button_icon_color = 0x7f0600ba;
  public static final int WeLink_mob_navigation_bar_button_text_color = 0x7f0600bb;
  public static final int WeLink_mob_navigation_bar_left_icon_color = 0x7f0600bc;
  public static final int WeLink_mob_navigation_bar_left_inactive_text_color = 0x7f0600bd;
  public static final int WeLink_mob_navigation_bar_left_text_color = 0x7f0600be;
  public static final int WeLink_mob_navigation_bar_middle_description_text_color = 0x7f0600bf;
  public static final int WeLink_mob_navigation_bar_middle_icon_color = 0x7f0600c0;
  public static final int WeLink_mob_navigation_bar_middle_title_text_color = 0x7f0600c1;
  public static final int WeLink_mob_navigation_bar_right_disable_icon_color = 0x7f0600c2;
  public static final int WeLink_mob_navigation_bar_right_icon_color = 0x7f0600c3;
  public static final int WeLink_mob_navigation_bar_right_text_color = 0x7f0600c4;
  /**
   * The notice_bar_ names run 0xc5 to 0xc9. The oc_, ol_, orange_ and pe_ names that follow (0xca
   * to 0xcd) are used as they stand. They are ordered by their second letters c, l, r, and then by
   * 'p'.
   */
  public static final int WeLink_mob_notice_bar_button_text_color = 0x7f0600c5;
  public static final int WeLink_mob_notice_bar_error_bg_color = 0x7f0600c6;
  public static final int WeLink_mob_notice_bar_inform_bg_color = 0x7f0600c7;
  public static final int WeLink_mob_notice_bar_normal_text_color = 0x7f0600c8;
  public static final int WeLink_mob_notice_bar_success_bg_color = 0x7f0600c9;
  public static final int WeLink_mob_oc_blue_6 = 0x7f0600ca;
  public static final int WeLink_mob_ol_green_6 = 0x7f0600cb;
  public static final int WeLink_mob_orange_6 = 0x7f0600cc;
  public static final int WeLink_mob_pe_blue_6 = 0x7f0600cd;
  public static final int WeLink_mob_photo_album_normal_icon_color = 0x7f0600ce;
  public static final int WeLink_mob_photo_album_selected_bg_color = 0x7f0600cf;
  public static final int WeLink_mob_photo_album_selected_text_color = 0x7f0600d0;
  public static final int WeLink_mob_picker_bg_color = 0x7f0600d1;
  public static final int WeLink_mob_picker_left_secondary_button_text_color = 0x7f0600d2;
  public static final int WeLink_mob_picker_middle_title_text_color = 0x7f0600d3;
  public static final int WeLink_mob_picker_primary_selected_text_color = 0x7f0600d4;
  public static final int WeLink_mob_picker_right_primary_button_text_color = 0x7f0600d5;
  public static final int WeLink_mob_picker_secondary_selected_text_color = 0x7f0600d6;
  public static final int WeLink_mob_picker_tertiary_selected_text_color = 0x7f0600d7;
  public static final int WeLink_mob_popover_bg_color = 0x7f0600d8;
  public static final int WeLink_mob_popover_icon_color = 0x7f0600d9;
  public static final int WeLink_mob_popover_text_color = 0x7f0600da;
  public static final int WeLink_mob_purple_6 = 0x7f0600db;
  public static final int WeLink_mob_radio_icon_color = 0x7f0600dc;
  public static final int WeLink_mob_radio_not_selected_icon_color = 0x7f0600dd;
  public static final int WeLink_mob_radio_selected_disable_icon_color = 0x7f0600de;
  public static final int WeLink_mob_radio_selected_icon_color = 0x7f0600df;
  public static final int WeLink_mob_red_1 = 0x7f0600e0;
  public static final int WeLink_mob_red_6 = 0x7f0600e1;
  /**
   * The search_ names span 0xe2 to 0xf4, which is 0xf4 − 0xe2 + 1 = 19 fields. The attach_ names
   * come first, then bg_color, then input_, left_ and right_. This is the character order of the
   * segment after search_.
   */
  public static final int WeLink_mob_search_attach_bg_color = 0x7f0600e2;
  public static final int WeLink_mob_search_attach_icon_bg_color = 0x7f0600e3;
  public static final int WeLink_mob_search_attach_icon_color = 0x7f0600e4;
  public static final int WeLink_mob_search_attach_icon_text_color = 0x7f0600e5;
  public static final int WeLink_mob_search_attach_tag_bg_color = 0x7f0600e6;
  public static final int WeLink_mob_search_attach_tag_icon_color = 0x7f0600e7;
  public static final int WeLink_mob_search_attach_tag_text_color = 0x7f0600e8;
  public static final int WeLink_mob_search_attach_title_icon_color = 0x7f0600e9;
  public static final int WeLink_mob_search_attach_title_text_color = 0x7f0600ea;
  public static final int WeLink_mob_search_bg_color = 0x7f0600eb;
  public static final int WeLink_mob_search_input_bg_color = 0x7f0600ec;
  public static final int WeLink_mob_search_input_button_text_color = 0x7f0600ed;
  public static final int WeLink_mob_search_input_divider_color = 0x7f0600ee;
  public static final int WeLink_mob_search_input_icon_color = 0x7f0600ef;
  public static final int WeLink_mob_search_input_placeholder_text_color = 0x7f0600f0;
  public static final int WeLink_mob_search_input_typing_text_color = 0x7f0600f1;
  public static final int WeLink_mob_search_left_icon_color = 0x7f0600f2;
  public static final int WeLink_mob_search_right_button_disable_color = 0x7f0600f3;
  public static final int WeLink_mob_search_right_button_text_color = 0x7f0600f4;
  public static final int WeLink_mob_secondary_6_normal = 0x7f0600f5;
  public static final int WeLink_mob_share_bg_color = 0x7f0600f6;
  public static final int WeLink_mob_share_button_bg_color = 0x7f0600f7;
  public static final int WeLink_mob_share_button_text_color = 0x7f0600f8;
  public static final int WeLink_mob_share_icon_bg_color = 0x7f0600f9;
  public static final int WeLink_mob_share_icon_text_color = 0x7f0600fa;
  public static final int WeLink_mob_share_line_color = 0x7f0600fb;
  public static final int WeLink_mob_success_normal = 0x7f0600fc;
  /**
   * tab_active_text_color (0xfd) comes before the tab_bar_ names because 'a' sorts before 'b'. The
   * index passes 0xff at tab_bar_active_text_color and reaches 0x100 at tab_bar_bg_color. The
   * carry stays inside the low 16 bits, so the value goes from 0x7f0600ff to 0x7f060100 and the
   * 0x7f06 upper half is unchanged.
   */
  public static final int WeLink_mob_tab_active_text_color = 0x7f0600fd;
  public static final int WeLink_mob_tab_bar_active_icon_color = 0x7f0600fe;
  public static final int WeLink_mob_tab_bar_active_text_color = 0x7f0600ff;
  public static final int WeLink_mob_tab_bar_bg_color = 0x7f060100;
  public static final int WeLink_mob_tab_bar_inactive_icon_color = 0x7f060101;
  public static final int WeLink_mob_tab_bar_inactive_text_color = 0x7f060102;
  public static final int WeLink_mob_tab_bar_xiaowei_bg_color = 0x7f060103;
  public static final int WeLink_mob_tab_bg_color = 0x7f060104;
  public static final int WeLink_mob_tab_bg_line_color = 0x7f060105;
  public static final int WeLink_mob_tab_button_active_bg_color = 0x7f060106;
  public static final int WeLink_mob_tab_button_active_text_color = 0x7f060107;
  public static final int WeLink_mob_tab_button_inactive_text_color = 0x7f060108;
  public static final int WeLink_mob_tab_inactive_text_color = 0x7f060109;
  public static final int WeLink_mob_tab_select_line_color = 0x7f06010a;
  /**
   * The text1_ to text6_ names take 0x10b through 0x110, ordered by their digit. The words after
   * each digit play no part in that order.
   */
  public static final int WeLink_mob_text1_primary = 0x7f06010b;
  public static final int WeLink_mob_text2_secondary = 0x7f06010c;
  public static final int WeLink_mob_text3_tertiary = 0x7f06010d;
  public static final int WeLink_mob_text4_fourth = 0x7f06010e;
  public static final int WeLink_mob_text5_button = 0x7f06010f;
  public static final int WeLink_mob_text6_primary = 0x7f060110;
  public static final int WeLink_mob_time_picker_bg_color = 0x7f060111;
  public static final int WeLink_mob_time_picker_left_secondary_button_text_color = 0x7f060112;
  public static final int WeLink_mob_time_picker_primary_selected_text_color = 0x7f060113;
  public static final int WeLink_mob_time_picker_right_primary_button_text_color = 0x7f060114;
  public static final int WeLink_mob_time_picker_secondary_selected_text_color = 0x7f060115;
  public static final int WeLink_mob_time_picker_tertiary_selected_text_color = 0x7f060116;
  /**
   * toast_bg (0x117) comes just before toast_bg_color (0x118) because a name that is a prefix of
   * another sorts first. The same rule puts contacts_FFF ahead of contacts_FFF04B3D further down.
   */
  public static final int WeLink_mob_toast_bg = 0x7f060117;
  public static final int WeLink_mob_toast_bg_color = 0x7f060118;
  public static final int WeLink_mob_toast_text_color = 0x7f060119;
  /**
   * The tool_bar_ names run 0x11a to 0x127, fourteen fields. The "tool" spelling places them after
   * the toast_ names and before upload_.
   */
  public static final int WeLink_mob_tool_bar_bg_color = 0x7f06011a;
  public static final int WeLink_mob_tool_bar_button_bg_color = 0x7f06011b;
  public static final int WeLink_mob_tool_bar_button_disable_bg_color = 0x7f06011c;
  public static final int WeLink_mob_tool_bar_button_disable_text_color = 0x7f06011d;
  public static final int WeLink_mob_tool_bar_button_text_color = 0x7f06011e;
  public static final int WeLink_mob_tool_bar_clear_style_text_color = 0x7f06011f;
  public static final int WeLink_mob_tool_bar_icon_color = 0x7f060120;
  public static final int WeLink_mob_tool_bar_left_result_text_color = 0x7f060121;
  public static final int WeLink_mob_tool_bar_left_text_color = 0x7f060122;
  public static final int WeLink_mob_tool_bar_left_text_disable_color = 0x7f060123;
  public static final int WeLink_mob_tool_bar_middle_text_color = 0x7f060124;
  public static final int WeLink_mob_tool_bar_selected_tool_checked_icon_color = 0x7f060125;
  public static final int WeLink_mob_tool_bar_selected_tool_unchecked_icon_color = 0x7f060126;
  public static final int WeLink_mob_tool_bar_text_color = 0x7f060127;
  public static final int WeLink_mob_upload_bg_color = 0x7f060128;
  public static final int WeLink_mob_upload_button_bg_color = 0x7f060129;
  public static final int WeLink_mob_upload_button_text_color = 0x7f06012a;
  public static final int WeLink_mob_upload_icon_text_color = 0x7f06012b;
  public static final int WeLink_mob_upload_title_text_color = 0x7f06012c;
  public static final int WeLink_mob_warning_normal = 0x7f06012d;
  /**
   * This is the last WeLink_mob_ field, at index 0x12e = 302. The block therefore holds 303 fields
   * on indices 0 to 302 with no step larger than one.
   */
  public static final int WeLink_mob_yellow_6 = 0x7f06012e;
  /**
   * abc_ starts at 0x12f, immediately after the WeLink_mob_ block. Uppercase 'W' (0x57) sorts
   * before lowercase 'a' (0x61), which is why every name starting with a capital comes earlier in
   * the ID order than the lowercase names.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06012f;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060130;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060131;
  public static final int abc_btn_colored_text_material = 0x7f060132;
  public static final int abc_color_highlight_material = 0x7f060133;
  public static final int abc_decor_view_status_guard = 0x7f060134;
  public static final int abc_decor_view_status_guard_light = 0x7f060135;
  public static final int abc_hint_foreground_material_dark = 0x7f060136;
  public static final int abc_hint_foreground_material_light = 0x7f060137;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060138;
  public static final int abc_primary_text_disable_only_material_light = 0x7f060139;
  public static final int abc_primary_text_material_dark = 0x7f06013a;
  public static final int abc_primary_text_material_light = 0x7f06013b;
  public static final int abc_search_url_text = 0x7f06013c;
  public static final int abc_search_url_text_normal = 0x7f06013d;
  public static final int abc_search_url_text_pressed = 0x7f06013e;
  public static final int abc_search_url_text_selected = 0x7f06013f;
  public static final int abc_secondary_text_material_dark = 0x7f060140;
  public static final int abc_secondary_text_material_light = 0x7f060141;
  public static final int abc_tint_btn_checkable = 0x7f060142;
  public static final int abc_tint_default = 0x7f060143;
  public static final int abc_tint_edittext = 0x7f060144;
  public static final int abc_tint_seek_thumb = 0x7f060145;
  public static final int abc_tint_spinner = 0x7f060146;
  public static final int abc_tint_switch_track = 0x7f060147;
  /**
   * accent_material_dark (0x148) follows the abc_ names because "ab" sorts before "ac".
   * androidx_core_ names come next at 0x14a because 'n' follows 'c'.
   */
  public static final int accent_material_dark = 0x7f060148;
  public static final int accent_material_light = 0x7f060149;
  public static final int androidx_core_ripple_material_light = 0x7f06014a;
  public static final int androidx_core_secondary_text_default_material_light = 0x7f06014b;
  /**
   * The value rises by 0x196 − 0x14b = 0x4b (75) from the previous field, not by one. IDs in this
   * class cannot be computed from a neighbor by adding an offset, so each must be read by name.
   */
  public static final int background_floating_material_dark = 0x7f060196;
  public static final int background_floating_material_light = 0x7f060197;
  public static final int background_material_dark = 0x7f060198;
  public static final int background_material_light = 0x7f060199;
  /**
   * bright_foreground_ starts at 0x1a0, seven above background_material_light (0x199). Within the
   * bright_foreground_ names the indices run 0x1a0 to 0x1a5 one by one, with dark before light for
   * each pair.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f0601a0;
  public static final int bright_foreground_disabled_material_light = 0x7f0601a1;
  public static final int bright_foreground_inverse_material_dark = 0x7f0601a2;
  public static final int bright_foreground_inverse_material_light = 0x7f0601a3;
  public static final int bright_foreground_material_dark = 0x7f0601a4;
  public static final int bright_foreground_material_light = 0x7f0601a5;
  public static final int button_material_dark = 0x7f0601a6;
  public static final int button_material_light = 0x7f0601a7;
  /**
   * cardview_ begins at 0x205, which is 0x205 − 0x1a7 = 94 above button_material_light. Its four
   * fields then run consecutively to 0x208.
   */
  public static final int cardview_dark_background = 0x7f060205;
  public static final int cardview_light_background = 0x7f060206;
  public static final int cardview_shadow_end_color = 0x7f060207;
  public static final int cardview_shadow_start_color = 0x7f060208;
  public static final int checkbox_themeable_attribute_color = 0x7f060209;
  /**
   * The contacts_ names begin at 0x2dc. Many carry hex-looking suffixes, but each value is still a
   * 0x7f06 ID. An int such as 0x7f0602ea is a lookup key and must not be used directly as a color.
   */
  public static final int contacts_0084e6 = 0x7f0602dc;
  public static final int contacts_00CD5D = 0x7f0602dd;
  public static final int contacts_039BE5 = 0x7f0602de;
  public static final int contacts_0D94FF = 0x7f0602df;
  public static final int contacts_1a5fff = 0x7f0602e0;
  public static final int contacts_99EBF6FF = 0x7f0602e1;
  public static final int contacts_D3D3D3 = 0x7f0602e2;
  public static final int contacts_E9F6FF = 0x7f0602e3;
  public static final int contacts_EBFFF4 = 0x7f0602e4;
  public static final int contacts_F2F9FF = 0x7f0602e5;
  public static final int contacts_F36F64 = 0x7f0602e6;
  public static final int contacts_F5F5F5 = 0x7f0602e7;
  public static final int contacts_F9F9F9 = 0x7f0602e8;
  public static final int contacts_FF0D94FF = 0x7f0602e9;
  public static final int contacts_FF333333 = 0x7f0602ea;
  public static final int contacts_FF999999 = 0x7f0602eb;
  public static final int contacts_FFCCCCCC = 0x7f0602ec;
  public static final int contacts_FFCFEAFF = 0x7f0602ed;
  public static final int contacts_FFDDDDDD = 0x7f0602ee;
  public static final int contacts_FFE67400 = 0x7f0602ef;
  public static final int contacts_FFEBF6FF = 0x7f0602f0;
  /**
   * contacts_FFF holds 0x2f1, between contacts_FFEBF6FF (0x2f0) and contacts_FFF04B3D (0x2f2). At
   * the third character 'E' sorts before 'F'. Then "FFF" is a prefix of "FFF04B3D", so the shorter
   * name comes first.
   */
  public static final int contacts_FFF = 0x7f0602f1;
  public static final int contacts_FFF04B3D = 0x7f0602f2;
  public static final int contacts_FFF3E8 = 0x7f0602f3;
  public static final int contacts_FFF3E9 = 0x7f0602f4;
  public static final int contacts_FFF5F5F5 = 0x7f0602f5;
  public static final int contacts_FFFFF3E8 = 0x7f0602f6;
  /**
   * contacts_FFFFFF (0x2f7) and contacts_FFFFFFFF (0x2f8) are separate fields with different IDs.
   * The lowercase contacts_add_phone_number_text_color follows at 0x2f9 because uppercase names
   * sort first inside this prefix as well.
   */
  public static final int contacts_FFFFFF = 0x7f0602f7;
  public static final int contacts_FFFFFFFF = 0x7f0602f8;
  public static final int contacts_add_phone_number_text_color = 0x7f0602f9;
  public static final int contacts_avatar_select_bg = 0x7f0602fa;
  public static final int contacts_black = 0x7f0602fb;
  public static final int contacts_button_disable_text_color = 0x7f0602fc;
  public static final int contacts_button_enable_text_color = 0x7f0602fd;
  /**
   * c333333, c666666 and c999999 take 0x2fe to 0x300, ahead of cancel_color, because the digit '3'
   * sorts before the letter 'a'.
   */
  public static final int contacts_c333333 = 0x7f0602fe;
  public static final int contacts_c666666 = 0x7f0602ff;
  public static final int contacts_c999999 = 0x7f060300;
  /**
   * Here cccccc holds 0x302 and cancel_color on the next line holds 0x301. The IDs follow
   * character order ("ca" before "cc"), but the fields are not written in that order at this
   * point. Field position is not a guide to value; read the literal.
   */
  public static final int contacts_cccccc = 0x7f060302;
  public static final int contacts_cancel_color = 0x7f060301;
  public static final int contacts_commonly_followg_bg = 0x7f060303;
  public static final int contacts_commonly_grouping_bg = 0x7f060304;
  public static final int contacts_commonly_grouping_in_bg = 0x7f060305;
  public static final int contacts_dddddd = 0x7f060306;
  public static final int contacts_department_color = 0x7f060307;
  public static final int contacts_device_bg = 0x7f060308;
  public static final int contacts_dialog_ok_item_text_default = 0x7f060309;
  /**
   * e9f6ff, eaf0ff and ebf6ff take 0x30a to 0x30c in that order because '9' sorts before any
   * letter. edit_business_ names follow from 0x30d.
   */
  public static final int contacts_e9f6ff = 0x7f06030a;
  public static final int contacts_eaf0ff = 0x7f06030b;
  public static final int contacts_ebf6ff = 0x7f06030c;
  public static final int contacts_edit_business_back = 0x7f06030d;
  public static final int contacts_edit_business_card_default_bg = 0x7f06030e;
  public static final int contacts_edit_business_card_noedit_bg = 0x7f06030f;
  public static final int contacts_edit_business_text_noedit_bg = 0x7f060310;
  public static final int contacts_edit_business_text_selected_bg = 0x7f060311;
  public static final int contacts_emptyBackground = 0x7f060312;
  public static final int contacts_female = 0x7f060313;
  public static final int contacts_follow_bg = 0x7f060314;
  public static final int contacts_group = 0x7f060315;
  public static final int contacts_group_bg = 0x7f060316;
  public static final int contacts_hit_content_color = 0x7f060317;
  public static final int contacts_home_hit_content_color = 0x7f060318;
  public static final int contacts_home_single = 0x7f060319;
  public static final int contacts_hwcall_button_line_bg = 0x7f06031a;
  public static final int contacts_knowledge_blue = 0x7f06031b;
  public static final int contacts_letter_selected = 0x7f06031c;
  public static final int contacts_letter_selected_textcolor = 0x7f06031d;
  public static final int contacts_light_black = 0x7f06031e;
  public static final int contacts_list_background = 0x7f06031f;
  public static final int contacts_list_divide = 0x7f060320;
  public static final int contacts_list_selector_background_pressed = 0x7f060321;
  public static final int contacts_male = 0x7f060322;
  public static final int contacts_mark = 0x7f060323;
  public static final int contacts_message_pressed = 0x7f060324;
  public static final int contacts_mpletter_view_bg = 0x7f060325;
  public static final int contacts_mpletter_view_text = 0x7f060326;
  public static final int contacts_my_contacts = 0x7f060327;
  public static final int contacts_ok_color = 0x7f060328;
  public static final int contacts_organization = 0x7f060329;
  public static final int contacts_origanization_bg = 0x7f06032a;
  public static final int contacts_out_bg = 0x7f06032b;
  public static final int contacts_outside_delete = 0x7f06032c;
  public static final int contacts_outside_flag = 0x7f06032d;
  public static final int contacts_outside_recommend_head = 0x7f06032e;
  public static final int contacts_popup_selector = 0x7f06032f;
  public static final int contacts_positive_button_primary = 0x7f060330;
  public static final int contacts_press_bg_color = 0x7f060331;
  public static final int contacts_public_bg = 0x7f060332;
  public static final int contacts_publicaccount = 0x7f060333;
  public static final int contacts_push_item_button = 0x7f060334;
  public static final int contacts_search_color = 0x7f060335;
  public static final int contacts_select_address_book_bg = 0x7f060336;
  public static final int contacts_select_meeting_bg = 0x7f060337;
  public static final int contacts_select_role_bg = 0x7f060338;
  public static final int contacts_serach_bg = 0x7f060339;
  public static final int contacts_share_email_bg = 0x7f06033a;
  public static final int contacts_share_group_bg = 0x7f06033b;
  public static final int contacts_share_sms_bg = 0x7f06033c;
  public static final int contacts_share_wechat_bg = 0x7f06033d;
  /**
   * textColorPrimary (0x33e) and textColorSecondary (0x33f) come before textPrimary (0x340)
   * because uppercase 'C' sorts before 'P'. The mixed case inside the name matters to the order.
   */
  public static final int contacts_textColorPrimary = 0x7f06033e;
  public static final int contacts_textColorSecondary = 0x7f06033f;
  public static final int contacts_textPrimary = 0x7f060340;
  public static final int contacts_translucent = 0x7f060341;
  public static final int contacts_translucent_background = 0x7f060342;
  public static final int contacts_transparent = 0x7f060343;
  public static final int contacts_ui_background = 0x7f060344;
  public static final int contacts_userdetails_phone_title_clore = 0x7f060345;
  public static final int contacts_vcard_head_bg = 0x7f060346;
  public static final int contacts_vcard_head_paint_bg = 0x7f060347;
  public static final int contacts_vcard_item_pressed = 0x7f060348;
  public static final int contacts_vcard_scroll_bg = 0x7f060349;
  public static final int contacts_vcard_tools_bg = 0x7f06034a;
  public static final int contacts_white = 0x7f06034b;
  /**
   * This is the last contacts_ field, at 0x34c. The family spans 0x34c − 0x2dc + 1 = 113 indices,
   * one per field, across its 113 fields.
   */
  public static final int contacts_windowBackground = 0x7f06034c;
  /**
   * design_ starts at 0x34f, three above the last contacts_ entry. The dark and default names then
   * fill 0x350 to 0x374 one by one.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06034f;
  public static final int design_box_stroke_color = 0x7f060350;
  public static final int design_dark_default_color_background = 0x7f060351;
  public static final int design_dark_default_color_error = 0x7f060352;
  public static final int design_dark_default_color_on_background = 0x7f060353;
  public static final int design_dark_default_color_on_error = 0x7f060354;
  public static final int design_dark_default_color_on_primary = 0x7f060355;
  public static final int design_dark_default_color_on_secondary = 0x7f060356;
  public static final int design_dark_default_color_on_surface = 0x7f060357;
  public static final int design_dark_default_color_primary = 0x7f060358;
  public static final int design_dark_default_color_primary_dark = 0x7f060359;
  public static final int design_dark_default_color_primary_variant = 0x7f06035a;
  public static final int design_dark_default_color_secondary = 0x7f06035b;
  public static final int design_dark_default_color_secondary_variant = 0x7f06035c;
  public static final int design_dark_default_color_surface = 0x7f06035d;
  /**
   * design_default_ follows design_dark_ because "dar" sorts before "def". Each set lists its
   * suffixes in the same order, from background to surface.
   */
  public static final int design_default_color_background = 0x7f06035e;
  public static final int design_default_color_error = 0x7f06035f;
  public static final int design_default_color_on_background = 0x7f060360;
  public static final int design_default_color_on_error = 0x7f060361;
  public static final int design_default_color_on_primary = 0x7f060362;
  public static final int design_default_color_on_secondary = 0x7f060363;
  public static final int design_default_color_on_surface = 0x7f060364;
  public static final int design_default_color_primary = 0x7f060365;
  public static final int design_default_color_primary_dark = 0x7f060366;
  public static final int design_default_color_primary_variant = 0x7f060367;
  public static final int design_default_color_secondary = 0x7f060368;
  public static final int design_default_color_secondary_variant = 0x7f060369;
  public static final int design_default_color_surface = 0x7f06036a;
  public static final int design_error = 0x7f06036b;
  public static final int design_fab_shadow_end_color = 0x7f06036c;
  public static final int design_fab_shadow_mid_color = 0x7f06036d;
  public static final int design_fab_shadow_start_color = 0x7f06036e;
  public static final int design_fab_stroke_end_inner_color = 0x7f06036f;
  public static final int design_fab_stroke_end_outer_color = 0x7f060370;
  public static final int design_fab_stroke_top_inner_color = 0x7f060371;
  public static final int design_fab_stroke_top_outer_color = 0x7f060372;
  public static final int design_icon_tint = 0x7f060373;
  public static final int design_snackbar_background_color = 0x7f060374;
  public static final int dim_foreground_disabled_material_dark = 0x7f060375;
  public static final int dim_foreground_disabled_material_light = 0x7f060376;
  public static final int dim_foreground_material_dark = 0x7f060377;
  public static final int dim_foreground_material_light = 0x7f060378;
  /**
   * emui_color_gray_1 is 0x43e and gray_10 is 0x43f, but gray_7 is 0x445, six higher. The suffix
   * order is by character, so "10" comes right after "1", and the step to the next field is not
   * fixed.
   */
  public static final int emui_color_gray_1 = 0x7f06043e;
  public static final int emui_color_gray_10 = 0x7f06043f;
  public static final int emui_color_gray_7 = 0x7f060445;
  public static final int error_color_material_dark = 0x7f06056d;
  public static final int error_color_material_light = 0x7f06056e;
  /**
   * The exo_ names take 0x56f through 0x576, eight in a row. exo_black_opacity_60 and
   * exo_black_opacity_70 keep their numeric order only because '6' sorts before '7'.
   */
  public static final int exo_black_opacity_60 = 0x7f06056f;
  public static final int exo_black_opacity_70 = 0x7f060570;
  public static final int exo_bottom_bar_background = 0x7f060571;
  public static final int exo_edit_mode_background_color = 0x7f060572;
  public static final int exo_error_message_background_color = 0x7f060573;
  public static final int exo_styled_error_message_background = 0x7f060574;
  public static final int exo_white = 0x7f060575;
  public static final int exo_white_opacity_70 = 0x7f060576;
  public static final int foreground_material_dark = 0x7f060577;
  public static final int foreground_material_light = 0x7f060578;
  public static final int highlighted_text_material_dark = 0x7f06057d;
  public static final int highlighted_text_material_light = 0x7f06057e;
  /**
   * material_ begins at 0x91d, which is 0x91d − 0x57e = 927 above highlighted_text_material_light.
   * A stride this large between neighbors is one reason no code should step through these IDs with
   * a loop counter.
   */
  public static final int material_blue_grey_800 = 0x7f06091d;
  public static final int material_blue_grey_900 = 0x7f06091e;
  public static final int material_blue_grey_950 = 0x7f06091f;
  public static final int material_cursor_color = 0x7f060920;
  public static final int material_deep_teal_200 = 0x7f060921;
  public static final int material_deep_teal_500 = 0x7f060922;
  /**
   * material_grey_50 (0x967) sorts after grey_300 (0x966) and before grey_600 (0x968). This is
   * because '5' falls between '3' and '6', not because 50 lies in any numeric position.
   */
  public static final int material_grey_100 = 0x7f060965;
  public static final int material_grey_300 = 0x7f060966;
  public static final int material_grey_50 = 0x7f060967;
  public static final int material_grey_600 = 0x7f060968;
  public static final int material_grey_800 = 0x7f060969;
  public static final int material_grey_850 = 0x7f06096a;
  public static final int material_grey_900 = 0x7f06096b;
  public static final int material_on_background_disabled = 0x7f060970;
  public static final int material_on_background_emphasis_high_type = 0x7f060971;
  public static final int material_on_background_emphasis_medium = 0x7f060972;
  public static final int material_on_primary_disabled = 0x7f060973;
  public static final int material_on_primary_emphasis_high_type = 0x7f060974;
  public static final int material_on_primary_emphasis_medium = 0x7f060975;
  public static final int material_on_surface_disabled = 0x7f060976;
  public static final int material_on_surface_emphasis_high_type = 0x7f060977;
  public static final int material_on_surface_emphasis_medium = 0x7f060978;
  public static final int material_on_surface_stroke = 0x7f060979;
  public static final int material_slider_active_tick_marks_color = 0x7f06097a;
  public static final int material_slider_active_track_color = 0x7f06097b;
  public static final int material_slider_halo_color = 0x7f06097c;
  public static final int material_slider_inactive_tick_marks_color = 0x7f06097d;
  public static final int material_slider_inactive_track_color = 0x7f06097e;
  public static final int material_slider_thumb_color = 0x7f06097f;
  public static final int material_timepicker_button_background = 0x7f060980;
  public static final int material_timepicker_button_stroke = 0x7f060981;
  public static final int material_timepicker_clock_text_color = 0x7f060982;
  public static final int material_timepicker_clockface = 0x7f060983;
  public static final int material_timepicker_modebutton_tint = 0x7f060984;
  /**
   * The mtrl_ names begin at 0x9cc and run one by one to 0x9e6. Underscore-separated words such as
   * btn_ and calendar_ decide the order within that run.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0609cc;
  public static final int mtrl_btn_ripple_color = 0x7f0609cd;
  public static final int mtrl_btn_stroke_color_selector = 0x7f0609ce;
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0609cf;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0609d0;
  public static final int mtrl_btn_text_color_disabled = 0x7f0609d1;
  public static final int mtrl_btn_text_color_selector = 0x7f0609d2;
  public static final int mtrl_btn_transparent_bg_color = 0x7f0609d3;
  public static final int mtrl_calendar_item_stroke_color = 0x7f0609d4;
  public static final int mtrl_calendar_selected_range = 0x7f0609d5;
  public static final int mtrl_card_view_foreground = 0x7f0609d6;
  public static final int mtrl_card_view_ripple = 0x7f0609d7;
  public static final int mtrl_chip_background_color = 0x7f0609d8;
  public static final int mtrl_chip_close_icon_tint = 0x7f0609d9;
  public static final int mtrl_chip_surface_color = 0x7f0609da;
  public static final int mtrl_chip_text_color = 0x7f0609db;
  public static final int mtrl_choice_chip_background_color = 0x7f0609dc;
  public static final int mtrl_choice_chip_ripple_color = 0x7f0609dd;
  public static final int mtrl_choice_chip_text_color = 0x7f0609de;
  public static final int mtrl_error = 0x7f0609df;
  public static final int mtrl_fab_bg_color_selector = 0x7f0609e0;
  public static final int mtrl_fab_icon_text_color_selector = 0x7f0609e1;
  public static final int mtrl_fab_ripple_color = 0x7f0609e2;
  public static final int mtrl_filled_background_color = 0x7f0609e3;
  public static final int mtrl_filled_icon_tint = 0x7f0609e4;
  public static final int mtrl_filled_stroke_color = 0x7f0609e5;
  public static final int mtrl_indicator_text_color = 0x7f0609e6;
  /**
   * mtrl_navigation_item_background_color is 0x9eb, five above mtrl_indicator_text_color (0x9e6).
   * The step then returns to one until 0x9fe.
   */
  public static final int mtrl_navigation_item_background_color = 0x7f0609eb;
  public static final int mtrl_navigation_item_icon_tint = 0x7f0609ec;
  public static final int mtrl_navigation_item_text_color = 0x7f0609ed;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0609ee;
  public static final int mtrl_on_surface_ripple_color = 0x7f0609ef;
  public static final int mtrl_outlined_icon_tint = 0x7f0609f0;
  public static final int mtrl_outlined_stroke_color = 0x7f0609f1;
  public static final int mtrl_popupmenu_overlay_color = 0x7f0609f2;
  public static final int mtrl_scrim_color = 0x7f0609f3;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f0609f4;
  public static final int mtrl_tabs_icon_color_selector = 0x7f0609f5;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0609f6;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0609f7;
  public static final int mtrl_tabs_ripple_color = 0x7f0609f8;
  public static final int mtrl_text_btn_text_color_selector = 0x7f0609f9;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0609fa;
  public static final int mtrl_textinput_disabled_color = 0x7f0609fb;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0609fc;
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0609fd;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0609fe;
  /**
   * notification_ takes 0xa47 to 0xa49. primary_ then starts at 0xbdc, 0xbdc − 0xa49 = 403 higher,
   * although the two prefixes are adjacent in name order.
   */
  public static final int notification_action_color_filter = 0x7f060a47;
  public static final int notification_icon_bg_color = 0x7f060a48;
  public static final int notification_material_background_media_default_color = 0x7f060a49;
  public static final int primary_dark_material_dark = 0x7f060bdc;
  public static final int primary_dark_material_light = 0x7f060bdd;
  public static final int primary_material_dark = 0x7f060bde;
  public static final int primary_material_light = 0x7f060bdf;
  public static final int primary_text_default_material_dark = 0x7f060be0;
  public static final int primary_text_default_material_light = 0x7f060be1;
  public static final int primary_text_disabled_material_dark = 0x7f060be2;
  public static final int primary_text_disabled_material_light = 0x7f060be3;
  /**
   * radiobutton_themeable_attribute_color is 0xc64, and ripple_material_dark is 0xc66, a step of
   * two. Within ripple_ the dark and light pair is consecutive.
   */
  public static final int radiobutton_themeable_attribute_color = 0x7f060c64;
  public static final int ripple_material_dark = 0x7f060c66;
  public static final int ripple_material_light = 0x7f060c67;
  /**
   * The scankit_ names hold 0xc94 through 0xc9b, eight consecutive indices. mask comes first, and
   * the viewfinder_ names follow in suffix order.
   */
  public static final int scankit_mask = 0x7f060c94;
  public static final int scankit_viewfinder_corner = 0x7f060c95;
  public static final int scankit_viewfinder_frame = 0x7f060c96;
  public static final int scankit_viewfinder_lasers = 0x7f060c97;
  public static final int scankit_viewfinder_mask = 0x7f060c98;
  public static final int scankit_viewfinder_result_point_color = 0x7f060c99;
  public static final int scankit_viewfinder_text_color = 0x7f060c9a;
  public static final int scankit_viewfinder_translant = 0x7f060c9b;
  public static final int secondary_text_default_material_dark = 0x7f060d00;
  public static final int secondary_text_default_material_light = 0x7f060d01;
  public static final int secondary_text_disabled_material_dark = 0x7f060d02;
  public static final int secondary_text_disabled_material_light = 0x7f060d03;
  /**
   * The switch_thumb_ names span 0xd0f to 0xd14 as three dark and light pairs. disabled comes
   * before the plain material pair, and normal comes last.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060d0f;
  public static final int switch_thumb_disabled_material_light = 0x7f060d10;
  public static final int switch_thumb_material_dark = 0x7f060d11;
  public static final int switch_thumb_material_light = 0x7f060d12;
  public static final int switch_thumb_normal_material_dark = 0x7f060d13;
  public static final int switch_thumb_normal_material_light = 0x7f060d14;
  public static final int test_mtrl_calendar_day = 0x7f060d16;
  public static final int test_mtrl_calendar_day_selected = 0x7f060d17;
  public static final int tooltip_background_dark = 0x7f060d1c;
  public static final int tooltip_background_light = 0x7f060d1d;
  /**
   * The lowercase welink_ names start here at 0xd4f, far from the WeLink_mob_ block at the start
   * of the range. Case is significant in the order, and 'w' comes after 't' (tooltip_).
   */
  public static final int welink_black = 0x7f060d4f;
  public static final int welink_camera_confirm = 0x7f060d6f;
  public static final int welink_checkbox_color_selector = 0x7f060d71;
  public static final int welink_comment_text_blue = 0x7f060d83;
  public static final int welink_common_background_primary = 0x7f060d84;
  public static final int welink_common_background_primary_dark = 0x7f060d85;
  /**
   * welink_image_FF999999 (0xd9d) comes before welink_image_black (0xd9e) because uppercase 'F'
   * sorts before lowercase 'b'.
   */
  public static final int welink_image_FF999999 = 0x7f060d9d;
  public static final int welink_image_black = 0x7f060d9e;
  public static final int welink_image_blue = 0x7f060d9f;
  public static final int welink_image_color_accent = 0x7f060da0;
  public static final int welink_image_color_primary = 0x7f060da1;
  public static final int welink_image_color_text = 0x7f060da2;
  public static final int welink_image_green = 0x7f060da3;
  public static final int welink_image_orange = 0x7f060da4;
  public static final int welink_image_picker_dialog_i_know = 0x7f060da5;
  public static final int welink_image_picker_placeholder_bg = 0x7f060da6;
  public static final int welink_image_picker_preview_text_selector = 0x7f060da7;
  public static final int welink_image_red = 0x7f060da8;
  public static final int welink_image_white = 0x7f060da9;
  public static final int welink_image_yellow = 0x7f060daa;
  public static final int welink_main_color = 0x7f060db5;
  public static final int welink_red = 0x7f060dba;
  public static final int welink_tabbar_background_color = 0x7f060dd7;
  public static final int welink_tabbar_selected_text_color = 0x7f060dd8;
  public static final int welink_tabbar_text_color = 0x7f060dd9;
  public static final int welink_text_watermark = 0x7f060dda;
  public static final int welink_toolbar_background_color = 0x7f060ddb;
  public static final int welink_toolbar_confirm_text_color = 0x7f060ddc;
  public static final int welink_toolbar_pressed_text_color = 0x7f060ddd;
  public static final int welink_toolbar_reject_text_color = 0x7f060dde;
  public static final int welink_toolbar_selected_text_color = 0x7f060ddf;
  public static final int welink_toolbar_text_color = 0x7f060de0;
  public static final int welink_tsnackbar_prompt_normal_bg = 0x7f060de2;
  public static final int welink_tsnackbar_prompt_success_bg = 0x7f060de3;
  public static final int welink_tsnackbar_prompt_warning_bg = 0x7f060de4;
  /**
   * welink_white is 0xe18, a rise of 0xe18 − 0xde4 = 52 from the previous field. The
   * welink_widget_ names then continue from 0xe19.
   */
  public static final int welink_white = 0x7f060e18;
  /**
   * welink_widget_action_menu_bg_xF9F9F9 (0xe19) comes before welink_widget_action_menu_bg_xdddddd
   * (0xe1a) because uppercase 'F' sorts before lowercase 'd'. Letter case in a suffix decides the
   * order.
   */
  public static final int welink_widget_action_menu_bg_xF9F9F9 = 0x7f060e19;
  public static final int welink_widget_action_menu_bg_xdddddd = 0x7f060e1a;
  public static final int welink_widget_black = 0x7f060e1b;
  public static final int welink_widget_color_primary = 0x7f060e1d;
  public static final int welink_widget_dialog_botton_guide = 0x7f060e1e;
  public static final int welink_widget_dialog_botton_invalid = 0x7f060e1f;
  public static final int welink_widget_dialog_botton_non_guided = 0x7f060e20;
  public static final int welink_widget_dialog_botton_warn = 0x7f060e21;
  public static final int welink_widget_dialog_content = 0x7f060e22;
  public static final int welink_widget_dialog_text_x039be5 = 0x7f060e23;
  public static final int welink_widget_dialog_text_x333333 = 0x7f060e24;
  public static final int welink_widget_dialog_text_x666666 = 0x7f060e25;
  public static final int welink_widget_dialog_text_x999999 = 0x7f060e26;
  public static final int welink_widget_dialog_text_xb2039be5 = 0x7f060e27;
  public static final int welink_widget_dialog_text_xf04b3d = 0x7f060e28;
  public static final int welink_widget_dialog_title = 0x7f060e29;
  public static final int welink_widget_dialog_title_text = 0x7f060e2a;
  public static final int welink_widget_dialog_x414141 = 0x7f060e2b;
  public static final int welink_widget_dialog_x606776 = 0x7f060e2c;
  public static final int welink_widget_dialog_xacacac = 0x7f060e2d;
  public static final int welink_widget_global_window_color = 0x7f060e2e;
  public static final int welink_widget_init_loading_text_x343545 = 0x7f060e2f;
  public static final int welink_widget_list_divider_color = 0x7f060e30;
  public static final int welink_widget_loading_view_bg = 0x7f060e31;
  public static final int welink_widget_loading_view_bg_x3c4053 = 0x7f060e32;
  public static final int welink_widget_loading_view_bg_xf5f5f5 = 0x7f060e33;
  public static final int welink_widget_loading_view_text_x999999 = 0x7f060e34;
  public static final int welink_widget_menu_line = 0x7f060e35;
  public static final int welink_widget_nav_bar_btn_text_selector = 0x7f060e36;
  public static final int welink_widget_nav_bar_btn_text_selector_cloud = 0x7f060e37;
  public static final int welink_widget_nav_text_normal = 0x7f060e38;
  public static final int welink_widget_nav_text_pressed = 0x7f060e39;
  public static final int welink_widget_nav_text_xa8a8a8 = 0x7f060e3a;
  public static final int welink_widget_nav_text_xf0f0f0 = 0x7f060e3b;
  public static final int welink_widget_navigationbar_bg = 0x7f060e3c;
  public static final int welink_widget_navigationbar_bg_x343745 = 0x7f060e3d;
  public static final int welink_widget_popup_menu_item_bg_normal_transparent = 0x7f060e3e;
  /**
   * The pressed item entry (0xe3f) follows the normal_transparent entry (0xe3e) because "n" sorts
   * before "p". The trailing segment of its name is used as it stands.
   */
  public static final int welink_widget_popup_menu_item_bg_pressed_26ffffff = 0x7f060e3f;
  public static final int welink_widget_progress = 0x7f060e40;
  public static final int welink_widget_progress_bg = 0x7f060e41;
  public static final int welink_widget_separator_line = 0x7f060e42;
  public static final int welink_widget_tab_pressed = 0x7f060e43;
  public static final int welink_widget_tips_bg_xfdedeb = 0x7f060e44;
  /**
   * This is the largest value in the class: index 0xe45 = 3653, or 2131099648 + 3653 = 2131103301
   * in decimal. It is far below the 16-bit entry limit of 0xffff, so every ID keeps the same
   * 0x7f06 upper half.
   */
  public static final int welink_widget_white = 0x7f060e45;

  /**
   * The empty private constructor blocks creating an instance from outside the class. Fields are
   * read statically through the class name, for example R$color.contacts_white.
   */
  private R$color() {
  }
}
