/*
 * Holds int handles for color resources that code in this wheel-view package passes to Android
 * lookups such as Resources.getColor or ContextCompat.getColor. Each value is a resource
 * identifier, not an ARGB color, so it must be resolved through a Context or Resources before
 * drawing, or it will be read as an unrelated color. Every field is a compile-time constant, so
 * javac copies the number into each class that reads it, and a changed value only reaches classes
 * rebuilt against this one. Names run in ASCII order with values rising strictly, so no two fields
 * share an ID.
 */
package com.huawei.welink.calendar.wheelview;

/**
 * Final with a private constructor, so it works only as a namespace of static fields and cannot be
 * subclassed or instantiated. The dollar sign is part of the class name and has to be written in
 * full wherever a field is referenced, as in R$color.calendar_main_color. Because the fields are
 * constant expressions, they can also serve as case labels in a switch over resource IDs.
 */
public final class R$color {
    /**
     * Action sheet colors take the 30 consecutive values from 2131099648 to 2131099677. Each
     * WeLink_mob field from here down to WeLink_mob_yellow_6 is exactly one greater than the field
     * above it, so the position of a name in this list fixes its value.
     */
    public static final int WeLink_mob_action_sheet_action_icon_color = 2131099648;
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
    /**
     * Base palette and background entries, 16 values from 2131099678 to 2131099693. The brand
     * series mixes bare step numbers with suffixed ones (brand_5_hover, brand_6_normal,
     * brand_7_click), and brand_10 sorts before brand_2 because ordering is by character, not by
     * number.
     */
    public static final int WeLink_mob_ba_green_6 = 2131099678;
    public static final int WeLink_mob_bg = 2131099679;
    public static final int WeLink_mob_bg1_grey = 2131099680;
    public static final int WeLink_mob_bg2_grey = 2131099681;
    public static final int WeLink_mob_bg_card = 2131099682;
    public static final int WeLink_mob_blue_6 = 2131099683;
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
    /**
     * Button colors, 12 values from 2131099694 to 2131099705. Click and disable states each have
     * separate background and text entries, so a state change that swaps one of them usually has
     * to swap its partner as well to stay consistent.
     */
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
    /**
     * Card colors, 16 values from 2131099706 to 2131099721. The three status entries (error,
     * success, warning) are separate IDs; code picking a status background has to map each state
     * to its own field rather than offset from one of them.
     */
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
    /**
     * Cascader colors, 4 values from 2131099722 to 2131099725.
     */
    public static final int WeLink_mob_cascader_bg_color = 2131099722;
    public static final int WeLink_mob_cascader_body_text_color = 2131099723;
    public static final int WeLink_mob_cascader_selected_icon_color = 2131099724;
    public static final int WeLink_mob_cascader_selected_text_color = 2131099725;
    /**
     * Checkbox colors, 4 values from 2131099726 to 2131099729. The radio group further down
     * (2131099868 to 2131099871) uses the same four suffixes, icon, not_selected, selected_disable
     * and selected, so the two controls can be themed in parallel but never share an ID.
     */
    public static final int WeLink_mob_checkbox_icon_color = 2131099726;
    public static final int WeLink_mob_checkbox_not_selected_icon_color = 2131099727;
    public static final int WeLink_mob_checkbox_selected_disable_icon_color = 2131099728;
    public static final int WeLink_mob_checkbox_selected_icon_color = 2131099729;
    /**
     * City picker colors, 9 values from 2131099730 to 2131099738. Its left_secondary_button and
     * right_primary_button text entries repeat the suffixes of the generic picker and time picker
     * groups, yet each group has its own IDs, so retheming one picker leaves the others unchanged.
     */
    public static final int WeLink_mob_city_picker_bg_color = 2131099730;
    public static final int WeLink_mob_city_picker_label_bg_color = 2131099731;
    public static final int WeLink_mob_city_picker_left_secondary_button_text_color = 2131099732;
    public static final int WeLink_mob_city_picker_middle_title_text_color = 2131099733;
    public static final int WeLink_mob_city_picker_option_bg_color = 2131099734;
    public static final int WeLink_mob_city_picker_option_text_color = 2131099735;
    public static final int WeLink_mob_city_picker_right_primary_button_text_color = 2131099736;
    public static final int WeLink_mob_city_picker_selected_bg_color = 2131099737;
    public static final int WeLink_mob_city_picker_selected_text_color = 2131099738;
    /**
     * Date picker colors, 10 values from 2131099739 to 2131099748. Schedule and overdue schedule
     * backgrounds are distinct entries, as are the selected background and the selected range
     * background, so a view marking a range needs both.
     */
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
    /**
     * Dialog colors, 9 values from 2131099749 to 2131099757.
     */
    public static final int WeLink_mob_dialog_bg_color = 2131099749;
    public static final int WeLink_mob_dialog_input_bg_color = 2131099750;
    public static final int WeLink_mob_dialog_input_placeholder_color = 2131099751;
    public static final int WeLink_mob_dialog_input_typing_text_color = 2131099752;
    public static final int WeLink_mob_dialog_line_bg_color = 2131099753;
    public static final int WeLink_mob_dialog_main_button_text_color = 2131099754;
    public static final int WeLink_mob_dialog_secondary_button_text_color = 2131099755;
    public static final int WeLink_mob_dialog_selected_icon_color = 2131099756;
    public static final int WeLink_mob_dialog_title_text_color = 2131099757;
    /**
     * Dropdown menu colors, 6 values from 2131099758 to 2131099763, with fold and unfold
     * backgrounds as separate IDs.
     */
    public static final int WeLink_mob_dropdown_menu_fold_bg_color = 2131099758;
    public static final int WeLink_mob_dropdown_menu_icon_color = 2131099759;
    public static final int WeLink_mob_dropdown_menu_selected_icon_color = 2131099760;
    public static final int WeLink_mob_dropdown_menu_selected_text_color = 2131099761;
    public static final int WeLink_mob_dropdown_menu_text_color = 2131099762;
    public static final int WeLink_mob_dropdown_menu_unfold_bg_color = 2131099763;
    /**
     * General state and neutral entries from 2131099764 to 2131099774. The four state colors
     * error_normal, inform_normal, success_normal and warning_normal are not adjacent, since
     * alphabetical order scatters them to 2131099764, 2131099774, 2131099900 and 2131099949.
     */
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
    /**
     * Input colors, 10 values from 2131099775 to 2131099784. The signature entries have their own
     * background, placeholder and typing text colors separate from the plain input ones.
     */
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
    /**
     * Shared line and link colors, 2131099785 and 2131099786.
     */
    public static final int WeLink_mob_line_grey = 2131099785;
    public static final int WeLink_mob_link_normal = 2131099786;
    /**
     * Double list colors, 15 values from 2131099787 to 2131099801. Normal and overdue state text
     * on the right side are separate IDs at 2131099799 and 2131099800.
     */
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
    /**
     * Multiple list colors, 10 values from 2131099802 to 2131099811.
     */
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
    /**
     * Single list colors, 10 values from 2131099812 to 2131099821. The three list groups share
     * suffixes such as left_title_text_color but no values, so each list style has to be changed
     * in its own group.
     */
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
    /**
     * Loading text color at 2131099822, between the list and login groups only because of its
     * name.
     */
    public static final int WeLink_mob_loading_text_color = 2131099822;
    /**
     * Login input colors, 9 values from 2131099823 to 2131099831, kept apart from the general
     * input group, so changes to one do not affect the other.
     */
    public static final int WeLink_mob_login_input_bg_color = 2131099823;
    public static final int WeLink_mob_login_input_left_dropdown_icon_color = 2131099824;
    public static final int WeLink_mob_login_input_left_dropdown_text_color = 2131099825;
    public static final int WeLink_mob_login_input_left_icon_color = 2131099826;
    public static final int WeLink_mob_login_input_placeholder_text_color = 2131099827;
    public static final int WeLink_mob_login_input_right_button_text_color = 2131099828;
    public static final int WeLink_mob_login_input_right_icon_color = 2131099829;
    public static final int WeLink_mob_login_input_right_toggle_text_color = 2131099830;
    public static final int WeLink_mob_login_input_typing_text_color = 2131099831;
    /**
     * Menu color at 2131099832.
     */
    public static final int WeLink_mob_menu = 2131099832;
    /**
     * Navigation bar colors, 12 values from 2131099833 to 2131099844. Only the right side has a
     * disable icon entry here, at 2131099842.
     */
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
    /**
     * Notice bar colors, 5 values from 2131099845 to 2131099849; error, inform and success
     * backgrounds all pair with the single normal text color at 2131099848.
     */
    public static final int WeLink_mob_notice_bar_button_text_color = 2131099845;
    public static final int WeLink_mob_notice_bar_error_bg_color = 2131099846;
    public static final int WeLink_mob_notice_bar_inform_bg_color = 2131099847;
    public static final int WeLink_mob_notice_bar_normal_text_color = 2131099848;
    public static final int WeLink_mob_notice_bar_success_bg_color = 2131099849;
    /**
     * Palette entries with short prefixes, 2131099850 to 2131099853; the prefixes are used here as
     * they stand.
     */
    public static final int WeLink_mob_oc_blue_6 = 2131099850;
    public static final int WeLink_mob_ol_green_6 = 2131099851;
    public static final int WeLink_mob_orange_6 = 2131099852;
    public static final int WeLink_mob_pe_blue_6 = 2131099853;
    /**
     * Photo album colors, 3 values from 2131099854 to 2131099856.
     */
    public static final int WeLink_mob_photo_album_normal_icon_color = 2131099854;
    public static final int WeLink_mob_photo_album_selected_bg_color = 2131099855;
    public static final int WeLink_mob_photo_album_selected_text_color = 2131099856;
    /**
     * Generic picker colors, 7 values from 2131099857 to 2131099863. The primary, secondary and
     * tertiary selected text entries give three separate IDs for the rows of a wheel.
     */
    public static final int WeLink_mob_picker_bg_color = 2131099857;
    public static final int WeLink_mob_picker_left_secondary_button_text_color = 2131099858;
    public static final int WeLink_mob_picker_middle_title_text_color = 2131099859;
    public static final int WeLink_mob_picker_primary_selected_text_color = 2131099860;
    public static final int WeLink_mob_picker_right_primary_button_text_color = 2131099861;
    public static final int WeLink_mob_picker_secondary_selected_text_color = 2131099862;
    public static final int WeLink_mob_picker_tertiary_selected_text_color = 2131099863;
    /**
     * Popover colors, 3 values from 2131099864 to 2131099866.
     */
    public static final int WeLink_mob_popover_bg_color = 2131099864;
    public static final int WeLink_mob_popover_icon_color = 2131099865;
    public static final int WeLink_mob_popover_text_color = 2131099866;
    /**
     * Purple palette step at 2131099867, separate from gy_purple_6 at 2131099769.
     */
    public static final int WeLink_mob_purple_6 = 2131099867;
    /**
     * Radio colors, 4 values from 2131099868 to 2131099871, matching the checkbox suffixes.
     */
    public static final int WeLink_mob_radio_icon_color = 2131099868;
    public static final int WeLink_mob_radio_not_selected_icon_color = 2131099869;
    public static final int WeLink_mob_radio_selected_disable_icon_color = 2131099870;
    public static final int WeLink_mob_radio_selected_icon_color = 2131099871;
    /**
     * Red palette steps 1 and 6 at 2131099872 and 2131099873; the green group has the same two
     * steps at 2131099767 and 2131099768.
     */
    public static final int WeLink_mob_red_1 = 2131099872;
    public static final int WeLink_mob_red_6 = 2131099873;
    /**
     * Search colors, 19 values from 2131099874 to 2131099892, the largest group after the action
     * sheet. Attach, input and right button entries each form a sub-run of their own.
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
    /**
     * Secondary color at 2131099893.
     */
    public static final int WeLink_mob_secondary_6_normal = 2131099893;
    /**
     * Share colors, 6 values from 2131099894 to 2131099899.
     */
    public static final int WeLink_mob_share_bg_color = 2131099894;
    public static final int WeLink_mob_share_button_bg_color = 2131099895;
    public static final int WeLink_mob_share_button_text_color = 2131099896;
    public static final int WeLink_mob_share_icon_bg_color = 2131099897;
    public static final int WeLink_mob_share_icon_text_color = 2131099898;
    public static final int WeLink_mob_share_line_color = 2131099899;
    public static final int WeLink_mob_success_normal = 2131099900;
    /**
     * Tab colors, 14 values from 2131099901 to 2131099914. Tab, tab_bar and tab_button each have
     * their own active and inactive text entries, so highlighting a tab may involve more than one
     * of these IDs.
     */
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
     * Text levels one through six, 6 values from 2131099915 to 2131099920. text1_primary and
     * text6_primary are different IDs despite the shared suffix.
     */
    public static final int WeLink_mob_text1_primary = 2131099915;
    public static final int WeLink_mob_text2_secondary = 2131099916;
    public static final int WeLink_mob_text3_tertiary = 2131099917;
    public static final int WeLink_mob_text4_fourth = 2131099918;
    public static final int WeLink_mob_text5_button = 2131099919;
    public static final int WeLink_mob_text6_primary = 2131099920;
    /**
     * Time picker colors, 6 values from 2131099921 to 2131099926, with the same three selected
     * text levels as the generic picker.
     */
    public static final int WeLink_mob_time_picker_bg_color = 2131099921;
    public static final int WeLink_mob_time_picker_left_secondary_button_text_color = 2131099922;
    public static final int WeLink_mob_time_picker_primary_selected_text_color = 2131099923;
    public static final int WeLink_mob_time_picker_right_primary_button_text_color = 2131099924;
    public static final int WeLink_mob_time_picker_secondary_selected_text_color = 2131099925;
    public static final int WeLink_mob_time_picker_tertiary_selected_text_color = 2131099926;
    /**
     * Toast colors, 3 values from 2131099927 to 2131099929. toast_bg and toast_bg_color are
     * distinct IDs, one apart, and nothing in this table makes one an alias of the other.
     */
    public static final int WeLink_mob_toast_bg = 2131099927;
    public static final int WeLink_mob_toast_bg_color = 2131099928;
    public static final int WeLink_mob_toast_text_color = 2131099929;
    /**
     * Tool bar colors, 14 values from 2131099930 to 2131099943. Checked and unchecked
     * selected-tool icons sit at 2131099941 and 2131099942.
     */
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
    /**
     * Upload colors, 5 values from 2131099944 to 2131099948.
     */
    public static final int WeLink_mob_upload_bg_color = 2131099944;
    public static final int WeLink_mob_upload_button_bg_color = 2131099945;
    public static final int WeLink_mob_upload_button_text_color = 2131099946;
    public static final int WeLink_mob_upload_icon_text_color = 2131099947;
    public static final int WeLink_mob_upload_title_text_color = 2131099948;
    public static final int WeLink_mob_warning_normal = 2131099949;
    /**
     * Last field of the consecutive run: 2131099950 minus 2131099648 is 302, which confirms 303
     * WeLink_mob entries one apart with no gaps.
     */
    public static final int WeLink_mob_yellow_6 = 2131099950;
    /**
     * Here the value jumps by 185 from 2131099950 to 2131100135, so IDs in this class are not one
     * dense sequence and no code should derive one ID from another by adding an offset.
     */
    public static final int calendar_main_color = 2131100135;
    /**
     * Wheel-view colors, 13 consecutive values from 2131100149 to 2131100161, starting 14 above
     * calendar_main_color. They are ordinary color IDs and go through the same resolution step as
     * the WeLink_mob entries.
     */
    public static final int calendar_wheelview_myblacktext = 2131100149;
    public static final int calendar_wheelview_myblacktextforday = 2131100150;
    public static final int calendar_wheelview_myblue = 2131100151;
    public static final int calendar_wheelview_mybluetext = 2131100152;
    public static final int calendar_wheelview_mydatetext = 2131100153;
    public static final int calendar_wheelview_mygraydivide = 2131100154;
    public static final int calendar_wheelview_mygraytext = 2131100155;
    public static final int calendar_wheelview_mygreentext = 2131100156;
    public static final int calendar_wheelview_mylucency = 2131100157;
    public static final int calendar_wheelview_mytextcolorhint = 2131100158;
    public static final int calendar_wheelview_mywhite = 2131100159;
    public static final int calendar_wheelview_mywhitetext = 2131100160;
    public static final int calendar_wheelview_province_line_border = 2131100161;
    /**
     * Value 2131103089 is 2928 above the last wheel-view entry, another gap that rules out offset
     * arithmetic. It is held as a plain int like every other field, so this table alone does not
     * show whether the resource is a single color or a state list.
     */
    public static final int welink_checkbox_color_selector = 2131103089;
    /**
     * Value 2131103157, 68 above the field before it. Java names are case-sensitive, so
     * welink_main_color is a separate field from every WeLink_mob entry and a different ID from
     * calendar_main_color.
     */
    public static final int welink_main_color = 2131103157;

    /**
     * Private and empty so that no instance can ever be created; all access goes through the
     * static fields.
     */
    private R$color() {
    }
}
