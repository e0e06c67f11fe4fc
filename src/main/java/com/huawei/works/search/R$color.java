/*
 * Defines a fixed table of 705 public static final int constants and nothing else: there are no
 * methods, no instance fields and no initialization logic. Other code reads a value by naming the
 * constant. Each initializer is a compile-time constant, so Java copies the number into every
 * class that reads it, and a changed value reaches those classes only when they are recompiled.
 * The values strictly increase as the names increase in ordinal string order, which puts every
 * capitalized name ahead of every lowercase one. Runs of consecutive values are broken by jumps,
 * so neighbouring names are not reliably one apart.
 */
package com.huawei.works.search;

/**
 * Final, with only static members, so it is never subclassed and no instance carries state;
 * callers write R$color.NAME, with the dollar sign as part of the class name. Every field is a
 * constant variable, so reading one does not trigger initialization of this class, and each value
 * can serve as a case label in a switch. No two constants share a value, so a switch over these
 * names never fails to compile on a duplicate label.
 */
public final class R$color {
    /**
     * First and smallest value, 2131099648. It opens an unbroken run of 332 constants that climbs
     * by exactly one per name up to androidx_core_secondary_text_default_material_light at
     * 2131099979. The run crosses from the WeLink_mob_ names into the abc_, accent_ and androidx_
     * names without any jump.
     */
    public static final int WeLink_mob_action_sheet_action_icon_color = 2131099648;
    /**
     * Every constant is a plain int with no wrapper type, so the compiler accepts any of them, or
     * any other int, wherever an int is expected. Only the name tells this constant (2131099649)
     * apart from its neighbour one value below, so swapping two names compiles without complaint.
     */
    public static final int WeLink_mob_action_sheet_action_text_color = 2131099649;
    public static final int WeLink_mob_action_sheet_bg_color = 2131099650;
    public static final int WeLink_mob_action_sheet_divider_bg_color = 2131099651;
    public static final int WeLink_mob_action_sheet_link_text_color = 2131099652;
    public static final int WeLink_mob_action_sheet_operation_bg_color = 2131099653;
    public static final int WeLink_mob_action_sheet_operation_button_bg_color = 2131099654;
    public static final int WeLink_mob_action_sheet_operation_button_text_color = 2131099655;
    public static final int WeLink_mob_action_sheet_operation_icon_bg_color = 2131099656;
    public static final int WeLink_mob_action_sheet_operation_icon_color = 2131099657;
    public static final int WeLink_mob_action_sheet_operation_icon_text_color = 2131099658;
    public static final int WeLink_mob_action_sheet_select_bg_color = 2131099659;
    public static final int WeLink_mob_action_sheet_select_index_title_bg_color = 2131099660;
    public static final int WeLink_mob_action_sheet_select_index_title_text_color = 2131099661;
    public static final int WeLink_mob_action_sheet_select_operation_button_color = 2131099662;
    public static final int WeLink_mob_action_sheet_select_selected_bg_color = 2131099663;
    public static final int WeLink_mob_action_sheet_select_selected_icon_color = 2131099664;
    public static final int WeLink_mob_action_sheet_select_title_color = 2131099665;
    public static final int WeLink_mob_action_sheet_shortcut_bg_color = 2131099666;
    public static final int WeLink_mob_action_sheet_shortcut_icon_text_color = 2131099667;
    public static final int WeLink_mob_action_sheet_shortcut_main_button_bg_color = 2131099668;
    public static final int WeLink_mob_action_sheet_shortcut_main_button_text_color = 2131099669;
    public static final int WeLink_mob_action_sheet_shortcut_secondary_button_bg_color = 2131099670;
    public static final int WeLink_mob_action_sheet_shortcut_secondary_button_text_color = 2131099671;
    public static final int WeLink_mob_action_sheet_shortcut_title_color = 2131099672;
    public static final int WeLink_mob_action_sheet_slider_bg_color = 2131099673;
    public static final int WeLink_mob_action_sheet_slider_icon_bg_color = 2131099674;
    public static final int WeLink_mob_action_sheet_slider_icon_color = 2131099675;
    public static final int WeLink_mob_action_sheet_slider_text_color = 2131099676;
    public static final int WeLink_mob_action_sheet_subsidiary_text_color = 2131099677;
    public static final int WeLink_mob_ba_green_6 = 2131099678;
    /**
     * WeLink_mob_bg, WeLink_mob_bg1_grey, WeLink_mob_bg2_grey and WeLink_mob_bg_card take
     * 2131099679 to 2131099682 in that order. A name that is a prefix of another sorts first, and
     * the digits '1' and '2' sort before the underscore.
     */
    public static final int WeLink_mob_bg = 2131099679;
    public static final int WeLink_mob_bg1_grey = 2131099680;
    public static final int WeLink_mob_bg2_grey = 2131099681;
    public static final int WeLink_mob_bg_card = 2131099682;
    public static final int WeLink_mob_blue_6 = 2131099683;
    /**
     * WeLink_mob_brand_10 (2131099684) comes before WeLink_mob_brand_1_tag (2131099685) and
     * WeLink_mob_brand_2 (2131099686) because names compare character by character and '0' sorts
     * before '_'. The number inside a name is never compared as a number, so the brand_ entries
     * are not in numeric order of their suffixes.
     */
    public static final int WeLink_mob_brand_10 = 2131099684;
    public static final int WeLink_mob_brand_1_tag = 2131099685;
    public static final int WeLink_mob_brand_2 = 2131099686;
    public static final int WeLink_mob_brand_3 = 2131099687;
    public static final int WeLink_mob_brand_4 = 2131099688;
    public static final int WeLink_mob_brand_5_hover = 2131099689;
    public static final int WeLink_mob_brand_6_normal = 2131099690;
    public static final int WeLink_mob_brand_7_click = 2131099691;
    public static final int WeLink_mob_brand_8 = 2131099692;
    public static final int WeLink_mob_brand_9 = 2131099693;
    public static final int WeLink_mob_button_click_bg_color = 2131099694;
    public static final int WeLink_mob_button_click_text_color = 2131099695;
    public static final int WeLink_mob_button_disable_bg_color = 2131099696;
    public static final int WeLink_mob_button_disable_text_color = 2131099697;
    public static final int WeLink_mob_button_floating_layer_bg_color = 2131099698;
    public static final int WeLink_mob_button_main_bg_color = 2131099699;
    public static final int WeLink_mob_button_main_text_color = 2131099700;
    public static final int WeLink_mob_button_secondary_bg_color = 2131099701;
    public static final int WeLink_mob_button_secondary_text_color = 2131099702;
    public static final int WeLink_mob_button_text_button_text_color = 2131099703;
    public static final int WeLink_mob_button_warning_bg_color = 2131099704;
    public static final int WeLink_mob_button_wireframe_button_bg_color = 2131099705;
    public static final int WeLink_mob_card_active_text_color = 2131099706;
    public static final int WeLink_mob_card_app_text_bg_color = 2131099707;
    public static final int WeLink_mob_card_bg_color = 2131099708;
    public static final int WeLink_mob_card_button_text_color = 2131099709;
    public static final int WeLink_mob_card_clock_circle_bg_color = 2131099710;
    public static final int WeLink_mob_card_clock_time_text_bg_color = 2131099711;
    public static final int WeLink_mob_card_disactive_text_color = 2131099712;
    public static final int WeLink_mob_card_left_body_text_color = 2131099713;
    public static final int WeLink_mob_card_left_title_text_color = 2131099714;
    public static final int WeLink_mob_card_result_body_text_color = 2131099715;
    public static final int WeLink_mob_card_result_subsidiary_text_color = 2131099716;
    public static final int WeLink_mob_card_result_title_text_color = 2131099717;
    public static final int WeLink_mob_card_right_text_bg_color = 2131099718;
    public static final int WeLink_mob_card_status_error_text_bg_color = 2131099719;
    public static final int WeLink_mob_card_status_success_text_bg_color = 2131099720;
    public static final int WeLink_mob_card_status_warning_text_bg_color = 2131099721;
    public static final int WeLink_mob_cascader_bg_color = 2131099722;
    public static final int WeLink_mob_cascader_body_text_color = 2131099723;
    public static final int WeLink_mob_cascader_selected_icon_color = 2131099724;
    public static final int WeLink_mob_cascader_selected_text_color = 2131099725;
    public static final int WeLink_mob_checkbox_icon_color = 2131099726;
    public static final int WeLink_mob_checkbox_not_selected_icon_color = 2131099727;
    public static final int WeLink_mob_checkbox_selected_disable_icon_color = 2131099728;
    public static final int WeLink_mob_checkbox_selected_icon_color = 2131099729;
    public static final int WeLink_mob_city_picker_bg_color = 2131099730;
    public static final int WeLink_mob_city_picker_label_bg_color = 2131099731;
    public static final int WeLink_mob_city_picker_left_secondary_button_text_color = 2131099732;
    public static final int WeLink_mob_city_picker_middle_title_text_color = 2131099733;
    public static final int WeLink_mob_city_picker_option_bg_color = 2131099734;
    public static final int WeLink_mob_city_picker_option_text_color = 2131099735;
    public static final int WeLink_mob_city_picker_right_primary_button_text_color = 2131099736;
    public static final int WeLink_mob_city_picker_selected_bg_color = 2131099737;
    public static final int WeLink_mob_city_picker_selected_text_color = 2131099738;
    public static final int WeLink_mob_date_picker_bg_color = 2131099739;
    public static final int WeLink_mob_date_picker_month_midweek_lunar_text_color = 2131099740;
    public static final int WeLink_mob_date_picker_month_midweek_solar_text_color = 2131099741;
    public static final int WeLink_mob_date_picker_month_weekend_text_color = 2131099742;
    public static final int WeLink_mob_date_picker_other_months_text_color = 2131099743;
    public static final int WeLink_mob_date_picker_overdue_schedule_bg_color = 2131099744;
    public static final int WeLink_mob_date_picker_schedule_bg_color = 2131099745;
    public static final int WeLink_mob_date_picker_selected_bg_color = 2131099746;
    public static final int WeLink_mob_date_picker_selected_range_bg_color = 2131099747;
    public static final int WeLink_mob_date_picker_selected_text_color = 2131099748;
    public static final int WeLink_mob_dialog_bg_color = 2131099749;
    public static final int WeLink_mob_dialog_input_bg_color = 2131099750;
    public static final int WeLink_mob_dialog_input_placeholder_color = 2131099751;
    public static final int WeLink_mob_dialog_input_typing_text_color = 2131099752;
    public static final int WeLink_mob_dialog_line_bg_color = 2131099753;
    public static final int WeLink_mob_dialog_main_button_text_color = 2131099754;
    public static final int WeLink_mob_dialog_secondary_button_text_color = 2131099755;
    public static final int WeLink_mob_dialog_selected_icon_color = 2131099756;
    public static final int WeLink_mob_dialog_title_text_color = 2131099757;
    public static final int WeLink_mob_dropdown_menu_fold_bg_color = 2131099758;
    public static final int WeLink_mob_dropdown_menu_icon_color = 2131099759;
    public static final int WeLink_mob_dropdown_menu_selected_icon_color = 2131099760;
    public static final int WeLink_mob_dropdown_menu_selected_text_color = 2131099761;
    public static final int WeLink_mob_dropdown_menu_text_color = 2131099762;
    public static final int WeLink_mob_dropdown_menu_unfold_bg_color = 2131099763;
    public static final int WeLink_mob_error_normal = 2131099764;
    public static final int WeLink_mob_form_normal_grey = 2131099765;
    public static final int WeLink_mob_gold_6 = 2131099766;
    public static final int WeLink_mob_green_1 = 2131099767;
    public static final int WeLink_mob_green_6 = 2131099768;
    public static final int WeLink_mob_gy_purple_6 = 2131099769;
    public static final int WeLink_mob_icon_disable_grey = 2131099770;
    public static final int WeLink_mob_icon_normal_grey = 2131099771;
    public static final int WeLink_mob_icon_toolbar_grey = 2131099772;
    public static final int WeLink_mob_icon_top_grey = 2131099773;
    public static final int WeLink_mob_inform_normal = 2131099774;
    public static final int WeLink_mob_input_bg_color = 2131099775;
    public static final int WeLink_mob_input_button_bg_color = 2131099776;
    public static final int WeLink_mob_input_button_text_color = 2131099777;
    public static final int WeLink_mob_input_card_bg_color = 2131099778;
    public static final int WeLink_mob_input_icon_color = 2131099779;
    public static final int WeLink_mob_input_placeholder_text_color = 2131099780;
    public static final int WeLink_mob_input_signature_bg_color = 2131099781;
    public static final int WeLink_mob_input_signature_placeholder_text_color = 2131099782;
    public static final int WeLink_mob_input_signature_typing_text_color = 2131099783;
    public static final int WeLink_mob_input_typing_text_color = 2131099784;
    public static final int WeLink_mob_line_grey = 2131099785;
    public static final int WeLink_mob_link_normal = 2131099786;
    public static final int WeLink_mob_list_double_bg_color = 2131099787;
    public static final int WeLink_mob_list_double_button_bg_color = 2131099788;
    public static final int WeLink_mob_list_double_disable_icon_color = 2131099789;
    public static final int WeLink_mob_list_double_left_content_text_color = 2131099790;
    public static final int WeLink_mob_list_double_left_icon_color = 2131099791;
    public static final int WeLink_mob_list_double_left_title_text_color = 2131099792;
    public static final int WeLink_mob_list_double_line_bg_color = 2131099793;
    public static final int WeLink_mob_list_double_link_text_color = 2131099794;
    public static final int WeLink_mob_list_double_match_text_color = 2131099795;
    public static final int WeLink_mob_list_double_right_badge_bg_color = 2131099796;
    public static final int WeLink_mob_list_double_right_button_text_color = 2131099797;
    public static final int WeLink_mob_list_double_right_icon_color = 2131099798;
    public static final int WeLink_mob_list_double_right_normal_state_text_color = 2131099799;
    public static final int WeLink_mob_list_double_right_overdue_state_text_color = 2131099800;
    public static final int WeLink_mob_list_double_warn_text_color = 2131099801;
    public static final int WeLink_mob_list_multiple_bg_color = 2131099802;
    public static final int WeLink_mob_list_multiple_disable_icon_color = 2131099803;
    public static final int WeLink_mob_list_multiple_error_icon_color = 2131099804;
    public static final int WeLink_mob_list_multiple_left_badge_color = 2131099805;
    public static final int WeLink_mob_list_multiple_left_content_text_color = 2131099806;
    public static final int WeLink_mob_list_multiple_left_icon_color = 2131099807;
    public static final int WeLink_mob_list_multiple_left_support_text_color = 2131099808;
    public static final int WeLink_mob_list_multiple_left_title_text_color = 2131099809;
    public static final int WeLink_mob_list_multiple_right_button_text_color = 2131099810;
    public static final int WeLink_mob_list_multiple_right_icon_color = 2131099811;
    public static final int WeLink_mob_list_single_bg_color = 2131099812;
    public static final int WeLink_mob_list_single_button_able_icon_color = 2131099813;
    public static final int WeLink_mob_list_single_button_disable_icon_color = 2131099814;
    public static final int WeLink_mob_list_single_left_icon_color = 2131099815;
    public static final int WeLink_mob_list_single_left_title_text_color = 2131099816;
    public static final int WeLink_mob_list_single_line_bg_color = 2131099817;
    public static final int WeLink_mob_list_single_right_button_disable_text_color = 2131099818;
    public static final int WeLink_mob_list_single_right_button_text_color = 2131099819;
    public static final int WeLink_mob_list_single_right_context_text_color = 2131099820;
    public static final int WeLink_mob_list_single_right_icon_color = 2131099821;
    public static final int WeLink_mob_loading_text_color = 2131099822;
    public static final int WeLink_mob_login_input_bg_color = 2131099823;
    public static final int WeLink_mob_login_input_left_dropdown_icon_color = 2131099824;
    public static final int WeLink_mob_login_input_left_dropdown_text_color = 2131099825;
    public static final int WeLink_mob_login_input_left_icon_color = 2131099826;
    public static final int WeLink_mob_login_input_placeholder_text_color = 2131099827;
    public static final int WeLink_mob_login_input_right_button_text_color = 2131099828;
    public static final int WeLink_mob_login_input_right_icon_color = 2131099829;
    public static final int WeLink_mob_login_input_right_toggle_text_color = 2131099830;
    public static final int WeLink_mob_login_input_typing_text_color = 2131099831;
    public static final int WeLink_mob_menu = 2131099832;
    public static final int WeLink_mob_navigation_bar_bg_color = 2131099833;
    public static final int WeLink_mob_navigation_bar_button_icon_color = 2131099834;
    public static final int WeLink_mob_navigation_bar_button_text_color = 2131099835;
    public static final int WeLink_mob_navigation_bar_left_icon_color = 2131099836;
    public static final int WeLink_mob_navigation_bar_left_inactive_text_color = 2131099837;
    public static final int WeLink_mob_navigation_bar_left_text_color = 2131099838;
    public static final int WeLink_mob_navigation_bar_middle_description_text_color = 2131099839;
    public static final int WeLink_mob_navigation_bar_middle_icon_color = 2131099840;
    public static final int WeLink_mob_navigation_bar_middle_title_text_color = 2131099841;
    public static final int WeLink_mob_navigation_bar_right_disable_icon_color = 2131099842;
    public static final int WeLink_mob_navigation_bar_right_icon_color = 2131099843;
    public static final int WeLink_mob_navigation_bar_right_text_color = 2131099844;
    public static final int WeLink_mob_notice_bar_button_text_color = 2131099845;
    public static final int WeLink_mob_notice_bar_error_bg_color = 2131099846;
    public static final int WeLink_mob_notice_bar_inform_bg_color = 2131099847;
    public static final int WeLink_mob_notice_bar_normal_text_color = 2131099848;
    public static final int WeLink_mob_notice_bar_success_bg_color = 2131099849;
    public static final int WeLink_mob_oc_blue_6 = 2131099850;
    public static final int WeLink_mob_ol_green_6 = 2131099851;
    public static final int WeLink_mob_orange_6 = 2131099852;
    public static final int WeLink_mob_pe_blue_6 = 2131099853;
    public static final int WeLink_mob_photo_album_normal_icon_color = 2131099854;
    public static final int WeLink_mob_photo_album_selected_bg_color = 2131099855;
    public static final int WeLink_mob_photo_album_selected_text_color = 2131099856;
    public static final int WeLink_mob_picker_bg_color = 2131099857;
    public static final int WeLink_mob_picker_left_secondary_button_text_color = 2131099858;
    public static final int WeLink_mob_picker_middle_title_text_color = 2131099859;
    public static final int WeLink_mob_picker_primary_selected_text_color = 2131099860;
    public static final int WeLink_mob_picker_right_primary_button_text_color = 2131099861;
    public static final int WeLink_mob_picker_secondary_selected_text_color = 2131099862;
    public static final int WeLink_mob_picker_tertiary_selected_text_color = 2131099863;
    public static final int WeLink_mob_popover_bg_color = 2131099864;
    public static final int WeLink_mob_popover_icon_color = 2131099865;
    public static final int WeLink_mob_popover_text_color = 2131099866;
    public static final int WeLink_mob_purple_6 = 2131099867;
    public static final int WeLink_mob_radio_icon_color = 2131099868;
    public static final int WeLink_mob_radio_not_selected_icon_color = 2131099869;
    public static final int WeLink_mob_radio_selected_disable_icon_color = 2131099870;
    public static final int WeLink_mob_radio_selected_icon_color = 2131099871;
    public static final int WeLink_mob_red_1 = 2131099872;
    public static final int WeLink_mob_red_6 = 2131099873;
    /**
     * The capitalized WeLink_mob_search_ names have no tie in value to the lowercase search_ names
     * further down. These start at 2131099874, while search_all_card_common_color is 2131102876,
     * 3002 higher, because the two groups sort far apart.
     */
    public static final int WeLink_mob_search_attach_bg_color = 2131099874;
    public static final int WeLink_mob_search_attach_icon_bg_color = 2131099875;
    public static final int WeLink_mob_search_attach_icon_color = 2131099876;
    public static final int WeLink_mob_search_attach_icon_text_color = 2131099877;
    public static final int WeLink_mob_search_attach_tag_bg_color = 2131099878;
    public static final int WeLink_mob_search_attach_tag_icon_color = 2131099879;
    public static final int WeLink_mob_search_attach_tag_text_color = 2131099880;
    public static final int WeLink_mob_search_attach_title_icon_color = 2131099881;
    public static final int WeLink_mob_search_attach_title_text_color = 2131099882;
    public static final int WeLink_mob_search_bg_color = 2131099883;
    public static final int WeLink_mob_search_input_bg_color = 2131099884;
    public static final int WeLink_mob_search_input_button_text_color = 2131099885;
    public static final int WeLink_mob_search_input_divider_color = 2131099886;
    public static final int WeLink_mob_search_input_icon_color = 2131099887;
    public static final int WeLink_mob_search_input_placeholder_text_color = 2131099888;
    public static final int WeLink_mob_search_input_typing_text_color = 2131099889;
    public static final int WeLink_mob_search_left_icon_color = 2131099890;
    public static final int WeLink_mob_search_right_button_disable_color = 2131099891;
    public static final int WeLink_mob_search_right_button_text_color = 2131099892;
    public static final int WeLink_mob_secondary_6_normal = 2131099893;
    public static final int WeLink_mob_share_bg_color = 2131099894;
    public static final int WeLink_mob_share_button_bg_color = 2131099895;
    public static final int WeLink_mob_share_button_text_color = 2131099896;
    public static final int WeLink_mob_share_icon_bg_color = 2131099897;
    public static final int WeLink_mob_share_icon_text_color = 2131099898;
    public static final int WeLink_mob_share_line_color = 2131099899;
    public static final int WeLink_mob_success_normal = 2131099900;
    public static final int WeLink_mob_tab_active_text_color = 2131099901;
    public static final int WeLink_mob_tab_bar_active_icon_color = 2131099902;
    public static final int WeLink_mob_tab_bar_active_text_color = 2131099903;
    public static final int WeLink_mob_tab_bar_bg_color = 2131099904;
    public static final int WeLink_mob_tab_bar_inactive_icon_color = 2131099905;
    public static final int WeLink_mob_tab_bar_inactive_text_color = 2131099906;
    public static final int WeLink_mob_tab_bar_xiaowei_bg_color = 2131099907;
    public static final int WeLink_mob_tab_bg_color = 2131099908;
    public static final int WeLink_mob_tab_bg_line_color = 2131099909;
    public static final int WeLink_mob_tab_button_active_bg_color = 2131099910;
    public static final int WeLink_mob_tab_button_active_text_color = 2131099911;
    public static final int WeLink_mob_tab_button_inactive_text_color = 2131099912;
    public static final int WeLink_mob_tab_inactive_text_color = 2131099913;
    public static final int WeLink_mob_tab_select_line_color = 2131099914;
    /**
     * WeLink_mob_text1_primary through WeLink_mob_text6_primary hold 2131099915 to 2131099920.
     * text6 equals text1 plus 5 only because nothing else sorts between them, so code that wants
     * one of them should name it rather than add to the text1 value.
     */
    public static final int WeLink_mob_text1_primary = 2131099915;
    public static final int WeLink_mob_text2_secondary = 2131099916;
    public static final int WeLink_mob_text3_tertiary = 2131099917;
    public static final int WeLink_mob_text4_fourth = 2131099918;
    public static final int WeLink_mob_text5_button = 2131099919;
    public static final int WeLink_mob_text6_primary = 2131099920;
    public static final int WeLink_mob_time_picker_bg_color = 2131099921;
    public static final int WeLink_mob_time_picker_left_secondary_button_text_color = 2131099922;
    public static final int WeLink_mob_time_picker_primary_selected_text_color = 2131099923;
    public static final int WeLink_mob_time_picker_right_primary_button_text_color = 2131099924;
    public static final int WeLink_mob_time_picker_secondary_selected_text_color = 2131099925;
    public static final int WeLink_mob_time_picker_tertiary_selected_text_color = 2131099926;
    /**
     * WeLink_mob_toast_bg (2131099927) and WeLink_mob_toast_bg_color (2131099928) are separate
     * constants with separate values even though one name extends the other. The shorter name
     * sorts first because it is a prefix of the longer one.
     */
    public static final int WeLink_mob_toast_bg = 2131099927;
    public static final int WeLink_mob_toast_bg_color = 2131099928;
    public static final int WeLink_mob_toast_text_color = 2131099929;
    public static final int WeLink_mob_tool_bar_bg_color = 2131099930;
    public static final int WeLink_mob_tool_bar_button_bg_color = 2131099931;
    public static final int WeLink_mob_tool_bar_button_disable_bg_color = 2131099932;
    public static final int WeLink_mob_tool_bar_button_disable_text_color = 2131099933;
    public static final int WeLink_mob_tool_bar_button_text_color = 2131099934;
    public static final int WeLink_mob_tool_bar_clear_style_text_color = 2131099935;
    public static final int WeLink_mob_tool_bar_icon_color = 2131099936;
    public static final int WeLink_mob_tool_bar_left_result_text_color = 2131099937;
    public static final int WeLink_mob_tool_bar_left_text_color = 2131099938;
    public static final int WeLink_mob_tool_bar_left_text_disable_color = 2131099939;
    public static final int WeLink_mob_tool_bar_middle_text_color = 2131099940;
    public static final int WeLink_mob_tool_bar_selected_tool_checked_icon_color = 2131099941;
    public static final int WeLink_mob_tool_bar_selected_tool_unchecked_icon_color = 2131099942;
    public static final int WeLink_mob_tool_bar_text_color = 2131099943;
    public static final int WeLink_mob_upload_bg_color = 2131099944;
    public static final int WeLink_mob_upload_button_bg_color = 2131099945;
    public static final int WeLink_mob_upload_button_text_color = 2131099946;
    public static final int WeLink_mob_upload_icon_text_color = 2131099947;
    public static final int WeLink_mob_upload_title_text_color = 2131099948;
    public static final int WeLink_mob_warning_normal = 2131099949;
    public static final int WeLink_mob_yellow_6 = 2131099950;
    /**
     * Follows WeLink_mob_yellow_6 (2131099950) with the very next value, 2131099951, because
     * uppercase 'W' sorts before lowercase 'a'. The step from the capitalized group into the
     * lowercase groups therefore causes no jump.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099951;
    public static final int abc_background_cache_hint_selector_material_light = 2131099952;
    public static final int abc_btn_colored_borderless_text_material = 2131099953;
    public static final int abc_btn_colored_text_material = 2131099954;
    public static final int abc_color_highlight_material = 2131099955;
    public static final int abc_decor_view_status_guard = 2131099956;
    public static final int abc_decor_view_status_guard_light = 2131099957;
    public static final int abc_hint_foreground_material_dark = 2131099958;
    public static final int abc_hint_foreground_material_light = 2131099959;
    public static final int abc_primary_text_disable_only_material_dark = 2131099960;
    public static final int abc_primary_text_disable_only_material_light = 2131099961;
    public static final int abc_primary_text_material_dark = 2131099962;
    public static final int abc_primary_text_material_light = 2131099963;
    public static final int abc_search_url_text = 2131099964;
    public static final int abc_search_url_text_normal = 2131099965;
    public static final int abc_search_url_text_pressed = 2131099966;
    public static final int abc_search_url_text_selected = 2131099967;
    public static final int abc_secondary_text_material_dark = 2131099968;
    public static final int abc_secondary_text_material_light = 2131099969;
    public static final int abc_tint_btn_checkable = 2131099970;
    public static final int abc_tint_default = 2131099971;
    public static final int abc_tint_edittext = 2131099972;
    public static final int abc_tint_seek_thumb = 2131099973;
    public static final int abc_tint_spinner = 2131099974;
    public static final int abc_tint_switch_track = 2131099975;
    public static final int accent_material_dark = 2131099976;
    public static final int accent_material_light = 2131099977;
    public static final int androidx_core_ripple_material_light = 2131099978;
    public static final int androidx_core_secondary_text_default_material_light = 2131099979;
    /**
     * The numbering jumps here from 2131099979 to 2131100054, a step of 75. Adding one to
     * androidx_core_secondary_text_default_material_light gives 2131099980, which names no
     * constant in this class, so a neighbouring name must never be reached by arithmetic on a
     * value.
     */
    public static final int background_floating_material_dark = 2131100054;
    public static final int background_floating_material_light = 2131100055;
    public static final int background_material_dark = 2131100056;
    public static final int background_material_light = 2131100057;
    /**
     * A jump of 7: background_material_light is 2131100057 and this constant is 2131100064. The
     * eight constants from here through button_material_light are consecutive, ending at
     * 2131100071.
     */
    public static final int bright_foreground_disabled_material_dark = 2131100064;
    public static final int bright_foreground_disabled_material_light = 2131100065;
    public static final int bright_foreground_inverse_material_dark = 2131100066;
    public static final int bright_foreground_inverse_material_light = 2131100067;
    public static final int bright_foreground_material_dark = 2131100068;
    public static final int bright_foreground_material_light = 2131100069;
    public static final int button_material_dark = 2131100070;
    public static final int button_material_light = 2131100071;
    /**
     * Jumps 94 past button_material_light, from 2131100071 to 2131100165. The five cardview_ and
     * checkbox_ constants that follow run consecutively up to 2131100169.
     */
    public static final int cardview_dark_background = 2131100165;
    public static final int cardview_light_background = 2131100166;
    public static final int cardview_shadow_end_color = 2131100167;
    public static final int cardview_shadow_start_color = 2131100168;
    public static final int checkbox_themeable_attribute_color = 2131100169;
    /**
     * A step of 326 from checkbox_themeable_attribute_color (2131100169) to 2131100495. From here
     * 42 names, the design_ and dim_ constants, run without a gap to dim_foreground_material_light
     * at 2131100536.
     */
    public static final int design_bottom_navigation_shadow_color = 2131100495;
    public static final int design_box_stroke_color = 2131100496;
    /**
     * The design_dark_default_ names sit before the design_default_ names because 'a' sorts before
     * 'e' at the first differing character. Each dark variant and its counterpart are therefore 13
     * apart rather than adjacent: design_dark_default_color_background is 2131100497 and
     * design_default_color_background is 2131100510.
     */
    public static final int design_dark_default_color_background = 2131100497;
    public static final int design_dark_default_color_error = 2131100498;
    public static final int design_dark_default_color_on_background = 2131100499;
    public static final int design_dark_default_color_on_error = 2131100500;
    public static final int design_dark_default_color_on_primary = 2131100501;
    public static final int design_dark_default_color_on_secondary = 2131100502;
    public static final int design_dark_default_color_on_surface = 2131100503;
    public static final int design_dark_default_color_primary = 2131100504;
    public static final int design_dark_default_color_primary_dark = 2131100505;
    public static final int design_dark_default_color_primary_variant = 2131100506;
    public static final int design_dark_default_color_secondary = 2131100507;
    public static final int design_dark_default_color_secondary_variant = 2131100508;
    public static final int design_dark_default_color_surface = 2131100509;
    public static final int design_default_color_background = 2131100510;
    public static final int design_default_color_error = 2131100511;
    public static final int design_default_color_on_background = 2131100512;
    public static final int design_default_color_on_error = 2131100513;
    public static final int design_default_color_on_primary = 2131100514;
    public static final int design_default_color_on_secondary = 2131100515;
    public static final int design_default_color_on_surface = 2131100516;
    public static final int design_default_color_primary = 2131100517;
    public static final int design_default_color_primary_dark = 2131100518;
    public static final int design_default_color_primary_variant = 2131100519;
    public static final int design_default_color_secondary = 2131100520;
    public static final int design_default_color_secondary_variant = 2131100521;
    public static final int design_default_color_surface = 2131100522;
    public static final int design_error = 2131100523;
    public static final int design_fab_shadow_end_color = 2131100524;
    public static final int design_fab_shadow_mid_color = 2131100525;
    public static final int design_fab_shadow_start_color = 2131100526;
    public static final int design_fab_stroke_end_inner_color = 2131100527;
    public static final int design_fab_stroke_end_outer_color = 2131100528;
    public static final int design_fab_stroke_top_inner_color = 2131100529;
    public static final int design_fab_stroke_top_outer_color = 2131100530;
    public static final int design_icon_tint = 2131100531;
    public static final int design_snackbar_background_color = 2131100532;
    public static final int dim_foreground_disabled_material_dark = 2131100533;
    public static final int dim_foreground_disabled_material_light = 2131100534;
    public static final int dim_foreground_material_dark = 2131100535;
    public static final int dim_foreground_material_light = 2131100536;
    /**
     * Jumps 198 ahead, from 2131100536 to 2131100734. The three emui_ entries follow string order,
     * so gray_10 (2131100735) comes before gray_7, and gray_7 sits a further 6 higher at
     * 2131100741.
     */
    public static final int emui_color_gray_1 = 2131100734;
    public static final int emui_color_gray_10 = 2131100735;
    public static final int emui_color_gray_7 = 2131100741;
    /**
     * A jump of 296 from emui_color_gray_7 (2131100741) to 2131101037. The error_, exo_ and
     * foreground_ names then run consecutively to foreground_material_light at 2131101048.
     */
    public static final int error_color_material_dark = 2131101037;
    public static final int error_color_material_light = 2131101038;
    /**
     * exo_black_opacity_60 and exo_black_opacity_70 are adjacent at 2131101039 and 2131101040; the
     * 60 and 70 in the names have no bearing on the values.
     */
    public static final int exo_black_opacity_60 = 2131101039;
    public static final int exo_black_opacity_70 = 2131101040;
    public static final int exo_bottom_bar_background = 2131101041;
    public static final int exo_edit_mode_background_color = 2131101042;
    public static final int exo_error_message_background_color = 2131101043;
    public static final int exo_styled_error_message_background = 2131101044;
    public static final int exo_white = 2131101045;
    public static final int exo_white_opacity_70 = 2131101046;
    public static final int foreground_material_dark = 2131101047;
    public static final int foreground_material_light = 2131101048;
    /**
     * A step of 5, from foreground_material_light (2131101048) to 2131101053; the two
     * highlighted_text_ constants are adjacent.
     */
    public static final int highlighted_text_material_dark = 2131101053;
    public static final int highlighted_text_material_light = 2131101054;
    /**
     * The largest jump in the table, 927, from highlighted_text_material_light (2131101054) to
     * 2131101981. The six material_blue_grey_, material_cursor_ and material_deep_teal_ constants
     * then run consecutively.
     */
    public static final int material_blue_grey_800 = 2131101981;
    public static final int material_blue_grey_900 = 2131101982;
    public static final int material_blue_grey_950 = 2131101983;
    public static final int material_cursor_color = 2131101984;
    public static final int material_deep_teal_200 = 2131101985;
    public static final int material_deep_teal_500 = 2131101986;
    /**
     * After a step of 67, the material_grey_ names follow string order rather than numeric order.
     * grey_100, grey_300, grey_50, grey_600, grey_800, grey_850 and grey_900 take 2131102053 to
     * 2131102059, so grey_50 lands between grey_300 and grey_600 because '5' sorts after '3'.
     */
    public static final int material_grey_100 = 2131102053;
    public static final int material_grey_300 = 2131102054;
    public static final int material_grey_50 = 2131102055;
    public static final int material_grey_600 = 2131102056;
    public static final int material_grey_800 = 2131102057;
    public static final int material_grey_850 = 2131102058;
    public static final int material_grey_900 = 2131102059;
    /**
     * A step of 5, from 2131102059 to 2131102064, opens a run of 21 consecutive material_
     * constants that ends with material_timepicker_modebutton_tint at 2131102084.
     */
    public static final int material_on_background_disabled = 2131102064;
    public static final int material_on_background_emphasis_high_type = 2131102065;
    public static final int material_on_background_emphasis_medium = 2131102066;
    public static final int material_on_primary_disabled = 2131102067;
    public static final int material_on_primary_emphasis_high_type = 2131102068;
    public static final int material_on_primary_emphasis_medium = 2131102069;
    public static final int material_on_surface_disabled = 2131102070;
    public static final int material_on_surface_emphasis_high_type = 2131102071;
    public static final int material_on_surface_emphasis_medium = 2131102072;
    public static final int material_on_surface_stroke = 2131102073;
    public static final int material_slider_active_tick_marks_color = 2131102074;
    public static final int material_slider_active_track_color = 2131102075;
    public static final int material_slider_halo_color = 2131102076;
    public static final int material_slider_inactive_tick_marks_color = 2131102077;
    public static final int material_slider_inactive_track_color = 2131102078;
    public static final int material_slider_thumb_color = 2131102079;
    public static final int material_timepicker_button_background = 2131102080;
    public static final int material_timepicker_button_stroke = 2131102081;
    public static final int material_timepicker_clock_text_color = 2131102082;
    public static final int material_timepicker_clockface = 2131102083;
    public static final int material_timepicker_modebutton_tint = 2131102084;
    /**
     * A jump of 72 to the mtrl_ names, which run 27 in a row from 2131102156 to
     * mtrl_indicator_text_color at 2131102182.
     */
    public static final int mtrl_btn_bg_color_selector = 2131102156;
    public static final int mtrl_btn_ripple_color = 2131102157;
    public static final int mtrl_btn_stroke_color_selector = 2131102158;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131102159;
    public static final int mtrl_btn_text_btn_ripple_color = 2131102160;
    public static final int mtrl_btn_text_color_disabled = 2131102161;
    public static final int mtrl_btn_text_color_selector = 2131102162;
    public static final int mtrl_btn_transparent_bg_color = 2131102163;
    public static final int mtrl_calendar_item_stroke_color = 2131102164;
    public static final int mtrl_calendar_selected_range = 2131102165;
    public static final int mtrl_card_view_foreground = 2131102166;
    public static final int mtrl_card_view_ripple = 2131102167;
    public static final int mtrl_chip_background_color = 2131102168;
    public static final int mtrl_chip_close_icon_tint = 2131102169;
    public static final int mtrl_chip_surface_color = 2131102170;
    public static final int mtrl_chip_text_color = 2131102171;
    public static final int mtrl_choice_chip_background_color = 2131102172;
    public static final int mtrl_choice_chip_ripple_color = 2131102173;
    public static final int mtrl_choice_chip_text_color = 2131102174;
    public static final int mtrl_error = 2131102175;
    public static final int mtrl_fab_bg_color_selector = 2131102176;
    public static final int mtrl_fab_icon_text_color_selector = 2131102177;
    public static final int mtrl_fab_ripple_color = 2131102178;
    public static final int mtrl_filled_background_color = 2131102179;
    public static final int mtrl_filled_icon_tint = 2131102180;
    public static final int mtrl_filled_stroke_color = 2131102181;
    public static final int mtrl_indicator_text_color = 2131102182;
    /**
     * A step of 5 separates mtrl_indicator_text_color (2131102182) from this constant
     * (2131102187), so the mtrl_ prefix is not one contiguous block. The remaining 20 mtrl_
     * constants are consecutive up to 2131102206.
     */
    public static final int mtrl_navigation_item_background_color = 2131102187;
    public static final int mtrl_navigation_item_icon_tint = 2131102188;
    public static final int mtrl_navigation_item_text_color = 2131102189;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131102190;
    public static final int mtrl_on_surface_ripple_color = 2131102191;
    public static final int mtrl_outlined_icon_tint = 2131102192;
    public static final int mtrl_outlined_stroke_color = 2131102193;
    public static final int mtrl_popupmenu_overlay_color = 2131102194;
    public static final int mtrl_scrim_color = 2131102195;
    public static final int mtrl_tabs_colored_ripple_color = 2131102196;
    public static final int mtrl_tabs_icon_color_selector = 2131102197;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131102198;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131102199;
    public static final int mtrl_tabs_ripple_color = 2131102200;
    public static final int mtrl_text_btn_text_color_selector = 2131102201;
    public static final int mtrl_textinput_default_box_stroke_color = 2131102202;
    public static final int mtrl_textinput_disabled_color = 2131102203;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131102204;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131102205;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131102206;
    /**
     * A jump of 73, from 2131102206 to 2131102279, for the three consecutive notification_
     * constants.
     */
    public static final int notification_action_color_filter = 2131102279;
    public static final int notification_icon_bg_color = 2131102280;
    public static final int notification_material_background_media_default_color = 2131102281;
    /**
     * A jump of 403 from notification_material_background_media_default_color (2131102281) to
     * 2131102684. The eight primary_ constants then run to 2131102691.
     */
    public static final int primary_dark_material_dark = 2131102684;
    public static final int primary_dark_material_light = 2131102685;
    public static final int primary_material_dark = 2131102686;
    public static final int primary_material_light = 2131102687;
    public static final int primary_text_default_material_dark = 2131102688;
    public static final int primary_text_default_material_light = 2131102689;
    public static final int primary_text_disabled_material_dark = 2131102690;
    public static final int primary_text_disabled_material_light = 2131102691;
    /**
     * This constant is 129 past the last primary_ value, and ripple_material_dark is 2 past it
     * (2131102820, then 2131102822), so even adjacent names here differ by more than one.
     */
    public static final int radiobutton_themeable_attribute_color = 2131102820;
    public static final int ripple_material_dark = 2131102822;
    public static final int ripple_material_light = 2131102823;
    /**
     * A jump of 45 to 2131102868. From here the numbering runs unbroken through the scankit_
     * names, all 100 search_ names and the four secondary_text_ names: 112 constants ending at
     * 2131102979.
     */
    public static final int scankit_mask = 2131102868;
    public static final int scankit_viewfinder_corner = 2131102869;
    public static final int scankit_viewfinder_frame = 2131102870;
    public static final int scankit_viewfinder_lasers = 2131102871;
    public static final int scankit_viewfinder_mask = 2131102872;
    public static final int scankit_viewfinder_result_point_color = 2131102873;
    public static final int scankit_viewfinder_text_color = 2131102874;
    public static final int scankit_viewfinder_translant = 2131102875;
    /**
     * First of the search_ constants, at 2131102876, directly after scankit_viewfinder_translant
     * at 2131102875. The search_ prefix ends with search_ximalaya_icon_color at 2131102975,
     * exactly 99 higher, with one value per name.
     */
    public static final int search_all_card_common_color = 2131102876;
    public static final int search_all_keyword_color1 = 2131102877;
    public static final int search_all_keyword_color2 = 2131102878;
    public static final int search_all_keyword_color3 = 2131102879;
    public static final int search_all_keyword_color4 = 2131102880;
    public static final int search_all_keyword_color5 = 2131102881;
    public static final int search_all_keyword_color6 = 2131102882;
    public static final int search_app_bg_color = 2131102883;
    public static final int search_app_center_icon_color = 2131102884;
    public static final int search_app_desc_color = 2131102885;
    public static final int search_bg_gray = 2131102886;
    public static final int search_black = 2131102887;
    public static final int search_black_trans = 2131102888;
    public static final int search_black_trans_15 = 2131102889;
    public static final int search_button_disable_text_color = 2131102890;
    public static final int search_button_enable_text_color = 2131102891;
    /**
     * The digits in names such as search_c333333 and search_c999999 play no part in their values,
     * 2131102892 and 2131102893; each value is fixed by position in the name order. search_c333333
     * comes before search_calendar_red because '3' sorts before 'a'.
     */
    public static final int search_c333333 = 2131102892;
    public static final int search_c999999 = 2131102893;
    public static final int search_calendar_red = 2131102894;
    public static final int search_call_soft_color = 2131102895;
    public static final int search_call_welink_title_color = 2131102896;
    public static final int search_common_icon_back_color = 2131102897;
    public static final int search_common_select_contactsphone_color = 2131102898;
    public static final int search_common_tips_icon_back_color = 2131102899;
    public static final int search_common_wiki_icon_back_color = 2131102900;
    public static final int search_contacts_ext_color = 2131102901;
    public static final int search_default_shadow_color = 2131102902;
    public static final int search_divide = 2131102903;
    /**
     * Java identifiers are case-sensitive, so this mixed-case name must be written exactly as
     * declared. It sorts before search_event_hot_flag_color because 'm' comes before 'v', and the
     * inner capital is never reached in the comparison.
     */
    public static final int search_emptyBackground = 2131102904;
    public static final int search_event_hot_flag_color = 2131102905;
    public static final int search_event_new_flag_color = 2131102906;
    public static final int search_feedback_text_color = 2131102907;
    public static final int search_filter_dept_text = 2131102908;
    public static final int search_flag_all_color = 2131102909;
    public static final int search_flag_bg_color_1 = 2131102910;
    public static final int search_flag_dept_color = 2131102911;
    public static final int search_flag_ext_color = 2131102912;
    public static final int search_flag_meet_color = 2131102913;
    public static final int search_flag_mgr_color = 2131102914;
    public static final int search_flag_team_color = 2131102915;
    public static final int search_follow_mark_bg = 2131102916;
    /**
     * search_gray_666, search_gray_99 and search_gray_cc take 2131102917 to 2131102919 in string
     * order: '6' comes before '9', and digits come before lowercase letters.
     */
    public static final int search_gray_666 = 2131102917;
    public static final int search_gray_99 = 2131102918;
    public static final int search_gray_cc = 2131102919;
    public static final int search_group_default_head_bg = 2131102920;
    public static final int search_home_back_color = 2131102921;
    public static final int search_home_tab_recommend_color = 2131102922;
    public static final int search_home_tab_text_line_color = 2131102923;
    public static final int search_hot_card_index_color_1 = 2131102924;
    public static final int search_hot_card_index_color_2 = 2131102925;
    public static final int search_hot_card_index_color_3 = 2131102926;
    public static final int search_hot_card_index_color_4 = 2131102927;
    public static final int search_know_default_line_color = 2131102928;
    public static final int search_know_filter_icon_bg_nor = 2131102929;
    public static final int search_know_filter_icon_bg_sel = 2131102930;
    public static final int search_know_filter_icon_nor = 2131102931;
    public static final int search_know_filter_icon_sel = 2131102932;
    public static final int search_knowledge_3ms_title_bg = 2131102933;
    public static final int search_knowledge_buttom_bg = 2131102934;
    public static final int search_knowledge_convert_before_color = 2131102935;
    public static final int search_knowledge_desc_black = 2131102936;
    public static final int search_knowledge_desc_text = 2131102937;
    public static final int search_knowledge_describe_title_bg = 2131102938;
    public static final int search_knowledge_item_title = 2131102939;
    public static final int search_layout_background_gray = 2131102940;
    public static final int search_link_text_color = 2131102941;
    public static final int search_list_selector_background_normal = 2131102942;
    public static final int search_list_selector_background_pressed = 2131102943;
    public static final int search_live_date_color = 2131102944;
    public static final int search_live_title_top_color = 2131102945;
    public static final int search_main_color = 2131102946;
    public static final int search_more_text_color = 2131102947;
    public static final int search_mpletter_view_bg = 2131102948;
    public static final int search_mpletter_view_text = 2131102949;
    public static final int search_onebox_icon_color = 2131102950;
    public static final int search_pubsub_bg_color = 2131102951;
    public static final int search_question_icon_color = 2131102952;
    public static final int search_recommend_index_color_1 = 2131102953;
    public static final int search_recommend_index_color_2 = 2131102954;
    public static final int search_red_f3 = 2131102955;
    public static final int search_result_tab_nor_color = 2131102956;
    public static final int search_room_default_head = 2131102957;
    public static final int search_search_no_data_font_gray = 2131102958;
    public static final int search_searchview_black_text = 2131102959;
    public static final int search_searchview_blue_progress_line = 2131102960;
    public static final int search_searchview_gray_text = 2131102961;
    public static final int search_searchview_navigationbar_bg = 2131102962;
    public static final int search_select_chatrecord_reset = 2131102963;
    public static final int search_team_bg_color = 2131102964;
    public static final int search_text_hint_color = 2131102965;
    public static final int search_transparent = 2131102966;
    public static final int search_vcard_item_pressed = 2131102967;
    public static final int search_welink_call_top_titile_color = 2131102968;
    public static final int search_white = 2131102969;
    public static final int search_wiki_desc = 2131102970;
    public static final int search_wiki_keyword_color = 2131102971;
    /**
     * Any reference must match this spelling exactly. It sits between search_wiki_keyword_color
     * (2131102971) and search_wiki_type_color (2131102973).
     */
    public static final int search_wiki_more_colo = 2131102972;
    public static final int search_wiki_type_color = 2131102973;
    public static final int search_windowBackground = 2131102974;
    public static final int search_ximalaya_icon_color = 2131102975;
    public static final int secondary_text_default_material_dark = 2131102976;
    public static final int secondary_text_default_material_light = 2131102977;
    public static final int secondary_text_disabled_material_dark = 2131102978;
    public static final int secondary_text_disabled_material_light = 2131102979;
    /**
     * A step of 12 from secondary_text_disabled_material_light (2131102979) to 2131102991; the six
     * switch_thumb_ constants then run to 2131102996.
     */
    public static final int switch_thumb_disabled_material_dark = 2131102991;
    public static final int switch_thumb_disabled_material_light = 2131102992;
    public static final int switch_thumb_material_dark = 2131102993;
    public static final int switch_thumb_material_light = 2131102994;
    public static final int switch_thumb_normal_material_dark = 2131102995;
    public static final int switch_thumb_normal_material_light = 2131102996;
    /**
     * A step of 2 to the two test_mtrl_calendar_ constants, 2131102998 and 2131102999. They are
     * public like every other entry, and nothing here limits where they are read.
     */
    public static final int test_mtrl_calendar_day = 2131102998;
    public static final int test_mtrl_calendar_day_selected = 2131102999;
    /**
     * A step of 5 to the tooltip_ pair at 2131103004 and 2131103005.
     */
    public static final int tooltip_background_dark = 2131103004;
    public static final int tooltip_background_light = 2131103005;
    /**
     * Jumps 50 to 2131103055. The lowercase welink_ names are distinct identifiers from the
     * capitalized WeLink_mob_ names at the top of the table, and they sort last because 'w' is the
     * highest leading letter here.
     */
    public static final int welink_black = 2131103055;
    /**
     * From here the welink_ values climb in small uneven steps: 32 to this constant, 2 to
     * welink_checkbox_color_selector, 18 to welink_comment_text_blue, then single steps through
     * the two welink_common_background_ constants.
     */
    public static final int welink_camera_confirm = 2131103087;
    public static final int welink_checkbox_color_selector = 2131103089;
    public static final int welink_comment_text_blue = 2131103107;
    public static final int welink_common_background_primary = 2131103108;
    public static final int welink_common_background_primary_dark = 2131103109;
    /**
     * A step of 24 to 2131103133. welink_image_FF999999 comes before welink_image_black because
     * uppercase 'F' sorts before lowercase 'b'. The fourteen welink_image_ constants are
     * consecutive up to welink_image_yellow at 2131103146.
     */
    public static final int welink_image_FF999999 = 2131103133;
    public static final int welink_image_black = 2131103134;
    public static final int welink_image_blue = 2131103135;
    public static final int welink_image_color_accent = 2131103136;
    public static final int welink_image_color_primary = 2131103137;
    public static final int welink_image_color_text = 2131103138;
    public static final int welink_image_green = 2131103139;
    public static final int welink_image_orange = 2131103140;
    public static final int welink_image_picker_dialog_i_know = 2131103141;
    public static final int welink_image_picker_placeholder_bg = 2131103142;
    public static final int welink_image_picker_preview_text_selector = 2131103143;
    public static final int welink_image_red = 2131103144;
    public static final int welink_image_white = 2131103145;
    public static final int welink_image_yellow = 2131103146;
    /**
     * 11 above welink_image_yellow, at 2131103157; welink_red is another 5 above, at 2131103162.
     */
    public static final int welink_main_color = 2131103157;
    public static final int welink_red = 2131103162;
    /**
     * A step of 29 to 2131103191. The three tabbar_ constants, the watermark and the six toolbar_
     * constants run consecutively to 2131103200, with text_ sorting before toolbar_ because 'e'
     * comes before 'o'.
     */
    public static final int welink_tabbar_background_color = 2131103191;
    public static final int welink_tabbar_selected_text_color = 2131103192;
    public static final int welink_tabbar_text_color = 2131103193;
    public static final int welink_text_watermark = 2131103194;
    public static final int welink_toolbar_background_color = 2131103195;
    public static final int welink_toolbar_confirm_text_color = 2131103196;
    public static final int welink_toolbar_pressed_text_color = 2131103197;
    public static final int welink_toolbar_reject_text_color = 2131103198;
    public static final int welink_toolbar_selected_text_color = 2131103199;
    public static final int welink_toolbar_text_color = 2131103200;
    /**
     * A step of 2 to the three welink_tsnackbar_prompt_ constants, 2131103202 to 2131103204.
     */
    public static final int welink_tsnackbar_prompt_normal_bg = 2131103202;
    public static final int welink_tsnackbar_prompt_success_bg = 2131103203;
    public static final int welink_tsnackbar_prompt_warning_bg = 2131103204;
    /**
     * A step of 52 to 2131103256; the two action_menu_bg_ constants and welink_widget_black follow
     * consecutively.
     */
    public static final int welink_white = 2131103256;
    /**
     * Comes before welink_widget_action_menu_bg_xdddddd (2131103258) because uppercase 'F' sorts
     * before lowercase 'd'. The characters after the x affect the value only through this
     * ordering.
     */
    public static final int welink_widget_action_menu_bg_xF9F9F9 = 2131103257;
    public static final int welink_widget_action_menu_bg_xdddddd = 2131103258;
    public static final int welink_widget_black = 2131103259;
    /**
     * A step of 2, from 2131103259 to 2131103261, starts the final unbroken run: 41 welink_widget_
     * constants, one apart, ending at 2131103301.
     */
    public static final int welink_widget_color_primary = 2131103261;
    public static final int welink_widget_dialog_botton_guide = 2131103262;
    public static final int welink_widget_dialog_botton_invalid = 2131103263;
    public static final int welink_widget_dialog_botton_non_guided = 2131103264;
    public static final int welink_widget_dialog_botton_warn = 2131103265;
    public static final int welink_widget_dialog_content = 2131103266;
    public static final int welink_widget_dialog_text_x039be5 = 2131103267;
    public static final int welink_widget_dialog_text_x333333 = 2131103268;
    public static final int welink_widget_dialog_text_x666666 = 2131103269;
    public static final int welink_widget_dialog_text_x999999 = 2131103270;
    public static final int welink_widget_dialog_text_xb2039be5 = 2131103271;
    public static final int welink_widget_dialog_text_xf04b3d = 2131103272;
    /**
     * welink_widget_dialog_title (2131103273) comes before welink_widget_dialog_title_text
     * (2131103274), a name that extends it. welink_widget_dialog_x414141 follows at 2131103275
     * because 't' sorts before 'x'.
     */
    public static final int welink_widget_dialog_title = 2131103273;
    public static final int welink_widget_dialog_title_text = 2131103274;
    public static final int welink_widget_dialog_x414141 = 2131103275;
    public static final int welink_widget_dialog_x606776 = 2131103276;
    public static final int welink_widget_dialog_xacacac = 2131103277;
    public static final int welink_widget_global_window_color = 2131103278;
    public static final int welink_widget_init_loading_text_x343545 = 2131103279;
    public static final int welink_widget_list_divider_color = 2131103280;
    /**
     * welink_widget_loading_view_bg, its _x3c4053 variant and its _xf5f5f5 variant are three
     * separate constants, 2131103281 to 2131103283. The shortest name comes first because it is a
     * prefix of the others.
     */
    public static final int welink_widget_loading_view_bg = 2131103281;
    public static final int welink_widget_loading_view_bg_x3c4053 = 2131103282;
    public static final int welink_widget_loading_view_bg_xf5f5f5 = 2131103283;
    public static final int welink_widget_loading_view_text_x999999 = 2131103284;
    public static final int welink_widget_menu_line = 2131103285;
    /**
     * The nav_ names sort ahead of welink_widget_navigationbar_bg (2131103292) because '_' comes
     * before 'i' in character order, even though '_' comes after the digits and uppercase letters.
     */
    public static final int welink_widget_nav_bar_btn_text_selector = 2131103286;
    public static final int welink_widget_nav_bar_btn_text_selector_cloud = 2131103287;
    public static final int welink_widget_nav_text_normal = 2131103288;
    public static final int welink_widget_nav_text_pressed = 2131103289;
    public static final int welink_widget_nav_text_xa8a8a8 = 2131103290;
    public static final int welink_widget_nav_text_xf0f0f0 = 2131103291;
    public static final int welink_widget_navigationbar_bg = 2131103292;
    public static final int welink_widget_navigationbar_bg_x343745 = 2131103293;
    public static final int welink_widget_popup_menu_item_bg_normal_transparent = 2131103294;
    public static final int welink_widget_popup_menu_item_bg_pressed_26ffffff = 2131103295;
    public static final int welink_widget_progress = 2131103296;
    public static final int welink_widget_progress_bg = 2131103297;
    public static final int welink_widget_separator_line = 2131103298;
    public static final int welink_widget_tab_pressed = 2131103299;
    public static final int welink_widget_tips_bg_xfdedeb = 2131103300;
    /**
     * Last and largest value, 2131103301. The table holds 705 names across a span of 3653 from the
     * first constant, so most integers in that range match no constant here. The top value is
     * still 16380346 below Integer.MAX_VALUE, so no value is negative.
     */
    public static final int welink_widget_white = 2131103301;

    /**
     * Private and empty, so no code outside this class can create an instance; with no instance
     * members, an instance would hold nothing.
     */
    private R$color() {
    }
}
