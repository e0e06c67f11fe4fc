/*
 * Defines integer IDs for the color resources this package can look up: one public static final
 * int per color name, with no logic of its own. The class is final and its only constructor is
 * private, so it serves purely as a namespace reached as R$color.NAME. Each field is a constant
 * variable in Java's sense, so its value is copied into any class that reads it when that class is
 * compiled. A caller passes one of these ints to an Android resource lookup to get the actual
 * color or color state list; the int is an ID, not a color. Names are listed in character-code
 * order and the IDs rise with them, though the numbering jumps in places.
 */
package com.huawei.welink.calendar;

/**
 * Nothing here changes at run time, so reading a field involves no work in this class. Turning an
 * ID into a color happens in whichever resource call receives it, and an Android resource lookup
 * throws for an ID the loaded resource table does not define. Because values are copied into
 * readers when they compile, a changed ID reaches only the classes rebuilt with this one; a stale
 * copy elsewhere can resolve to a different color or fail the lookup.
 */
public final class R$color {
    /**
     * The fields whose names begin WeLink_mob_ form one unbroken run: each value is one greater
     * than the field above. This one is 2131099648, the next is 2131099649, and the run ends at
     * WeLink_mob_yellow_6 with 2131099950, which gives 303 consecutive values, one per field.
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
    /**
     * The plain select background (2131099659) and the selected-item background (2131099663) are
     * separate IDs. One ID yields one resource, so a list that shows both states chooses between
     * these two constants in its own code; this class holds no state.
     */
    public static final int WeLink_mob_action_sheet_select_bg_color = 2131099659;
    public static final int WeLink_mob_action_sheet_select_index_title_bg_color = 2131099660;
    public static final int WeLink_mob_action_sheet_select_index_title_text_color = 2131099661;
    public static final int WeLink_mob_action_sheet_select_operation_button_color = 2131099662;
    /**
     * Selected-state names such as select_selected_bg_color and select_selected_icon_color sit
     * next to the unselected ones only because their names share a prefix. Their order follows
     * spelling, so ID order carries no meaning about which state is the default.
     */
    public static final int WeLink_mob_action_sheet_select_selected_bg_color = 2131099663;
    public static final int WeLink_mob_action_sheet_select_selected_icon_color = 2131099664;
    public static final int WeLink_mob_action_sheet_select_title_color = 2131099665;
    public static final int WeLink_mob_action_sheet_shortcut_bg_color = 2131099666;
    public static final int WeLink_mob_action_sheet_shortcut_icon_text_color = 2131099667;
    public static final int WeLink_mob_action_sheet_shortcut_main_button_bg_color = 2131099668;
    public static final int WeLink_mob_action_sheet_shortcut_main_button_text_color = 2131099669;
    public static final int WeLink_mob_action_sheet_shortcut_secondary_button_bg_color = 2131099670;
    public static final int WeLink_mob_action_sheet_shortcut_secondary_button_text_color = 2131099671;
    /**
     * The action-sheet names end here at 2131099676 with subsidiary_text_color at 2131099677. The
     * next field, ba_green_6, follows because of sort order alone, so a range check such as
     * "between the first and last action-sheet ID" would work today but depends on the spelling of
     * every name in between.
     */
    public static final int WeLink_mob_action_sheet_shortcut_title_color = 2131099672;
    public static final int WeLink_mob_action_sheet_slider_bg_color = 2131099673;
    public static final int WeLink_mob_action_sheet_slider_icon_bg_color = 2131099674;
    public static final int WeLink_mob_action_sheet_slider_icon_color = 2131099675;
    public static final int WeLink_mob_action_sheet_slider_text_color = 2131099676;
    public static final int WeLink_mob_action_sheet_subsidiary_text_color = 2131099677;
    /**
     * Palette-style names such as ba_green_6, blue_6, gold_6, green_6 and red_6 are mixed in with
     * component names purely by sort order. Their position says nothing about which component uses
     * them, so look a color up by its field name and never by its neighbours.
     */
    public static final int WeLink_mob_ba_green_6 = 2131099678;
    public static final int WeLink_mob_bg = 2131099679;
    public static final int WeLink_mob_bg1_grey = 2131099680;
    public static final int WeLink_mob_bg2_grey = 2131099681;
    public static final int WeLink_mob_bg_card = 2131099682;
    public static final int WeLink_mob_blue_6 = 2131099683;
    /**
     * The brand_ entries sort as text, not as numbers: brand_10 is 2131099684, brand_1_tag is
     * 2131099685 and brand_2 is 2131099686. Code that wants the brand steps in numeric order must
     * list the fields by name; walking IDs upward from brand_10 gives 10, 1, 2, 3 and so on.
     */
    public static final int WeLink_mob_brand_10 = 2131099684;
    public static final int WeLink_mob_brand_1_tag = 2131099685;
    public static final int WeLink_mob_brand_2 = 2131099686;
    public static final int WeLink_mob_brand_3 = 2131099687;
    public static final int WeLink_mob_brand_4 = 2131099688;
    /**
     * brand_5_hover, brand_6_normal and brand_7_click are three distinct IDs (2131099689,
     * 2131099690, 2131099691). The state words are part of the names only; nothing here switches
     * between them, so a view that changes on hover or press picks the matching constant itself.
     */
    public static final int WeLink_mob_brand_5_hover = 2131099689;
    public static final int WeLink_mob_brand_6_normal = 2131099690;
    public static final int WeLink_mob_brand_7_click = 2131099691;
    public static final int WeLink_mob_brand_8 = 2131099692;
    public static final int WeLink_mob_brand_9 = 2131099693;
    /**
     * Button colors for the clicked, disabled, main, secondary, warning and wireframe cases are
     * separate constants. Moving a button from button_main_bg_color (2131099699) to
     * button_disable_bg_color (2131099696) means passing a different int; the enabled or disabled
     * check lives with the caller.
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
     * The card_ names run from 2131099706 to 2131099721 without a gap. Text and background roles
     * for the same card area, such as card_right_text_bg_color and card_left_title_text_color, are
     * separate fields, so changing one resource leaves the others untouched.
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
    /**
     * The three status colors for cards are error (2131099719), success (2131099720) and warning
     * (2131099721). Sorting places them alphabetically, so a table keyed by status must map each
     * status to its field by name rather than by a fixed offset from the first.
     */
    public static final int WeLink_mob_card_status_error_text_bg_color = 2131099719;
    public static final int WeLink_mob_card_status_success_text_bg_color = 2131099720;
    public static final int WeLink_mob_card_status_warning_text_bg_color = 2131099721;
    /**
     * The cascader_ names start at 2131099722. The selected icon and selected text colors are
     * distinct IDs, 2131099724 and 2131099725, so changing the highlight for one does not alter
     * the other.
     */
    public static final int WeLink_mob_cascader_bg_color = 2131099722;
    public static final int WeLink_mob_cascader_body_text_color = 2131099723;
    public static final int WeLink_mob_cascader_selected_icon_color = 2131099724;
    public static final int WeLink_mob_cascader_selected_text_color = 2131099725;
    /**
     * The four checkbox colors run 2131099726 to 2131099729 as icon, not_selected,
     * selected_disable and selected. That is spelling order ('i' before 'n' before 's'), not an
     * on, off or disabled sequence, so state handling must name each field explicitly.
     */
    public static final int WeLink_mob_checkbox_icon_color = 2131099726;
    public static final int WeLink_mob_checkbox_not_selected_icon_color = 2131099727;
    public static final int WeLink_mob_checkbox_selected_disable_icon_color = 2131099728;
    public static final int WeLink_mob_checkbox_selected_icon_color = 2131099729;
    /**
     * The city_picker_ names keep separate constants for the left secondary button text and the
     * right primary button text (2131099732 and 2131099736). Swapping the two buttons' positions
     * in a layout means swapping which constant each one reads; nothing here ties a color to a
     * side.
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
     * Month cells in the date picker have distinct IDs for weekday lunar text (2131099740),
     * weekday solar text (2131099741) and weekend text (2131099742). A renderer chooses among them
     * per cell; this class offers no combined choice.
     */
    public static final int WeLink_mob_date_picker_bg_color = 2131099739;
    public static final int WeLink_mob_date_picker_month_midweek_lunar_text_color = 2131099740;
    public static final int WeLink_mob_date_picker_month_midweek_solar_text_color = 2131099741;
    public static final int WeLink_mob_date_picker_month_weekend_text_color = 2131099742;
    public static final int WeLink_mob_date_picker_other_months_text_color = 2131099743;
    /**
     * overdue_schedule_bg_color (2131099744) and schedule_bg_color (2131099745) are distinct
     * constants, so whatever decides that a schedule is overdue must also pick the matching field;
     * reusing one for both shows no difference.
     */
    public static final int WeLink_mob_date_picker_overdue_schedule_bg_color = 2131099744;
    public static final int WeLink_mob_date_picker_schedule_bg_color = 2131099745;
    public static final int WeLink_mob_date_picker_selected_bg_color = 2131099746;
    public static final int WeLink_mob_date_picker_selected_range_bg_color = 2131099747;
    public static final int WeLink_mob_date_picker_selected_text_color = 2131099748;
    /**
     * The dialog_ names run 2131099749 to 2131099757. Input placeholder and typed text colors have
     * their own IDs (2131099751 and 2131099752), so a field showing a hint and then user text
     * changes between two ints rather than dimming one color.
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
     * dropdown_menu_fold_bg_color (2131099758) and dropdown_menu_unfold_bg_color (2131099763) are
     * five values apart, because icon, selected and text names sort between them. Toggling folded
     * and unfolded means switching between these two fields by name.
     */
    public static final int WeLink_mob_dropdown_menu_fold_bg_color = 2131099758;
    public static final int WeLink_mob_dropdown_menu_icon_color = 2131099759;
    public static final int WeLink_mob_dropdown_menu_selected_icon_color = 2131099760;
    public static final int WeLink_mob_dropdown_menu_selected_text_color = 2131099761;
    public static final int WeLink_mob_dropdown_menu_text_color = 2131099762;
    public static final int WeLink_mob_dropdown_menu_unfold_bg_color = 2131099763;
    /**
     * error_normal (2131099764), inform_normal (2131099774), success_normal (2131099900) and
     * warning_normal (2131099949) lie far apart, since each sorts by its first word. A
     * status-to-color mapping has to name each field; no offset from one reaches the next.
     */
    public static final int WeLink_mob_error_normal = 2131099764;
    public static final int WeLink_mob_form_normal_grey = 2131099765;
    public static final int WeLink_mob_gold_6 = 2131099766;
    public static final int WeLink_mob_green_1 = 2131099767;
    public static final int WeLink_mob_green_6 = 2131099768;
    public static final int WeLink_mob_gy_purple_6 = 2131099769;
    /**
     * Four grey icon colors sit together here, disable, normal, toolbar and top, at 2131099770 to
     * 2131099773. Their order comes from spelling, so 'disable' being lowest implies no ranking.
     */
    public static final int WeLink_mob_icon_disable_grey = 2131099770;
    public static final int WeLink_mob_icon_normal_grey = 2131099771;
    public static final int WeLink_mob_icon_toolbar_grey = 2131099772;
    public static final int WeLink_mob_icon_top_grey = 2131099773;
    public static final int WeLink_mob_inform_normal = 2131099774;
    /**
     * The input_ names separate plain input, card input and signature input, each with its own
     * background and text colors. A signature pad that reuses input_typing_text_color (2131099784)
     * instead of input_signature_typing_text_color (2131099783) still compiles but reads a
     * different resource.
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
    public static final int WeLink_mob_line_grey = 2131099785;
    public static final int WeLink_mob_link_normal = 2131099786;
    /**
     * Each list layout has its own background: list_double_bg_color is 2131099787,
     * list_multiple_bg_color is 2131099802 and list_single_bg_color is 2131099812. Code that
     * switches layout must switch the background field with it.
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
    /**
     * Normal-state and overdue-state text on the right side of double-line rows are neighbours,
     * 2131099799 and 2131099800, only because 'normal' sorts before 'overdue'; a status change
     * needs both constants named in code.
     */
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
    /**
     * The list_single_ names run 2131099812 to 2131099821. Able and disable variants for the
     * button icon are 2131099813 and 2131099814, and the right button text has its own disable
     * variant at 2131099818, so enabled state is expressed by picking among these fields.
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
    public static final int WeLink_mob_loading_text_color = 2131099822;
    /**
     * The login_input_ names (2131099823 to 2131099831) are kept apart from the general input_
     * names, so changing a general input color leaves the login form unchanged and the reverse.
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
     * WeLink_mob_menu is a single-word name at 2131099832, placed between the login and navigation
     * names only by sort order.
     */
    public static final int WeLink_mob_menu = 2131099832;
    /**
     * The navigation_bar_ names cover left, middle and right areas with separate icon and text IDs
     * from 2131099833 to 2131099844. The right side alone has a disabled icon variant,
     * right_disable_icon_color at 2131099842.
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
     * The notice bar has one button text color and one normal text color, with separate
     * backgrounds for error (2131099846), inform (2131099847) and success (2131099849). A notice
     * type picks its background field; the text fields are shared across types.
     */
    public static final int WeLink_mob_notice_bar_button_text_color = 2131099845;
    public static final int WeLink_mob_notice_bar_error_bg_color = 2131099846;
    public static final int WeLink_mob_notice_bar_inform_bg_color = 2131099847;
    public static final int WeLink_mob_notice_bar_normal_text_color = 2131099848;
    public static final int WeLink_mob_notice_bar_success_bg_color = 2131099849;
    public static final int WeLink_mob_oc_blue_6 = 2131099850;
    public static final int WeLink_mob_ol_green_6 = 2131099851;
    public static final int WeLink_mob_orange_6 = 2131099852;
    public static final int WeLink_mob_pe_blue_6 = 2131099853;
    /**
     * The photo album names hold a normal icon color and separate selected background and text
     * colors, 2131099854 to 2131099856, so a selection highlight changes two fields together.
     */
    public static final int WeLink_mob_photo_album_normal_icon_color = 2131099854;
    public static final int WeLink_mob_photo_album_selected_bg_color = 2131099855;
    public static final int WeLink_mob_photo_album_selected_text_color = 2131099856;
    /**
     * The picker_ names mirror the time_picker_ names further down: both have left secondary and
     * right primary button text plus primary, secondary and tertiary selected text. They are
     * separate IDs, such as picker_primary_selected_text_color at 2131099860 and
     * time_picker_primary_selected_text_color at 2131099923.
     */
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
    /**
     * The radio colors follow the same four-way pattern as the checkbox ones, icon, not_selected,
     * selected_disable and selected, at 2131099868 to 2131099871; they are independent IDs, so
     * restyling checkboxes does not restyle radios.
     */
    public static final int WeLink_mob_radio_icon_color = 2131099868;
    public static final int WeLink_mob_radio_not_selected_icon_color = 2131099869;
    public static final int WeLink_mob_radio_selected_disable_icon_color = 2131099870;
    public static final int WeLink_mob_radio_selected_icon_color = 2131099871;
    public static final int WeLink_mob_red_1 = 2131099872;
    public static final int WeLink_mob_red_6 = 2131099873;
    /**
     * The search_attach_ names cover background, icon, tag and title colors for attachments in
     * search, 2131099874 to 2131099882, and are separate from the search_input_ fields that
     * follow.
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
    /**
     * search_right_button_disable_color (2131099891) and search_right_button_text_color
     * (2131099892) are the disabled and normal colors for the same button; a caller toggles
     * between the two ints.
     */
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
    /**
     * tab_active_text_color (2131099901) is distinct from tab_bar_active_text_color (2131099903)
     * and tab_button_active_text_color (2131099911). Three tab styles each carry their own active
     * and inactive fields, so a change must target the style actually on screen.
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
     * text1_primary through text6_primary are six consecutive IDs, 2131099915 to 2131099920. The
     * digit drives the order, so text6_primary comes straight after text5_button even though its
     * suffix matches text1_primary, five values earlier.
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
     * toast_bg (2131099927) and toast_bg_color (2131099928) are two separate fields whose names
     * differ only by a suffix; each resolves to its own resource, so they are not interchangeable.
     */
    public static final int WeLink_mob_toast_bg = 2131099927;
    public static final int WeLink_mob_toast_bg_color = 2131099928;
    public static final int WeLink_mob_toast_text_color = 2131099929;
    /**
     * The tool_bar_ names run 2131099930 to 2131099943 and hold distinct disabled variants for the
     * button background, the button text and the left text. Turning a tool off means swapping each
     * affected field to its disable variant.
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
    /**
     * selected_tool_checked_icon_color and selected_tool_unchecked_icon_color are 2131099941 and
     * 2131099942; a checked-state toggle flips between them.
     */
    public static final int WeLink_mob_tool_bar_selected_tool_checked_icon_color = 2131099941;
    public static final int WeLink_mob_tool_bar_selected_tool_unchecked_icon_color = 2131099942;
    public static final int WeLink_mob_tool_bar_text_color = 2131099943;
    /**
     * The upload_ names hold background, button, icon text and title colors, 2131099944 to
     * 2131099948.
     */
    public static final int WeLink_mob_upload_bg_color = 2131099944;
    public static final int WeLink_mob_upload_button_bg_color = 2131099945;
    public static final int WeLink_mob_upload_button_text_color = 2131099946;
    public static final int WeLink_mob_upload_icon_text_color = 2131099947;
    public static final int WeLink_mob_upload_title_text_color = 2131099948;
    public static final int WeLink_mob_warning_normal = 2131099949;
    /**
     * yellow_6 closes the WeLink_mob_ names at 2131099950. The next field,
     * abc_background_cache_hint_selector_material_dark, is 2131099951, so the run of values
     * continues across the change of prefix.
     */
    public static final int WeLink_mob_yellow_6 = 2131099950;
    /**
     * An int here cannot show whether its resource is a single color or a state list, since both
     * kinds are named by the same type. Code that may receive either should resolve it with a
     * lookup that returns a color state list; such a lookup also accepts a plain color.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099951;
    public static final int abc_background_cache_hint_selector_material_light = 2131099952;
    /**
     * Names ending in _dark and _light in this stretch come in pairs with the light ID one above
     * the dark, such as abc_primary_text_material_dark 2131099962 and _light 2131099963. The
     * pairing exists only in the names; nothing here chooses one by theme.
     */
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
    /**
     * abc_search_url_text at 2131099964 is followed by _normal, _pressed and _selected at
     * 2131099965 to 2131099967. Each is its own ID, and the unsuffixed name is a separate field,
     * not a shorthand for any one of them.
     */
    public static final int abc_search_url_text = 2131099964;
    public static final int abc_search_url_text_normal = 2131099965;
    public static final int abc_search_url_text_pressed = 2131099966;
    public static final int abc_search_url_text_selected = 2131099967;
    public static final int abc_secondary_text_material_dark = 2131099968;
    public static final int abc_secondary_text_material_light = 2131099969;
    /**
     * The abc_tint_ names (2131099970 to 2131099975) each give one tint for a kind of control,
     * such as edit text, seek thumb or spinner. Using the wrong one compiles and only shows on
     * screen.
     */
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
     * Here the numbering jumps from 2131099979 to 2131100054. IDs do not form a dense range, so
     * never derive one color's ID by adding an offset to another's; refer to the field.
     */
    public static final int background_floating_material_dark = 2131100054;
    public static final int background_floating_material_light = 2131100055;
    public static final int background_material_dark = 2131100056;
    public static final int background_material_light = 2131100057;
    /**
     * Each name from background_floating_material_dark down to button_material_light is one half
     * of a dark/light pair, and in each pair the light value is one greater, for example
     * bright_foreground_material_dark 2131100068 and _light 2131100069.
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
     * The calendar_ names form one unbroken run from 2131100072 to 2131100163: 92 fields, each one
     * greater than the last. calendar_DDDDDD_20_percent comes first because uppercase letters sort
     * before lowercase.
     */
    public static final int calendar_DDDDDD_20_percent = 2131100072;
    public static final int calendar_DDDDDD_50_percent = 2131100073;
    public static final int calendar_add_view_label = 2131100074;
    /**
     * calendar_bar_text (2131100076) and calendar_bar_text_disable (2131100077) are the normal and
     * disabled text colors for the bar; the disabled field is chosen by name, not derived from the
     * normal one.
     */
    public static final int calendar_bar_bg = 2131100075;
    public static final int calendar_bar_text = 2131100076;
    public static final int calendar_bar_text_disable = 2131100077;
    public static final int calendar_bg = 2131100078;
    public static final int calendar_black = 2131100079;
    public static final int calendar_button_text = 2131100080;
    public static final int calendar_card_body_color = 2131100081;
    public static final int calendar_card_shadow_color_1 = 2131100082;
    public static final int calendar_card_shadow_color_2 = 2131100083;
    /**
     * The card time and title colors come in plain, _down and _selector forms, for example
     * card_time 2131100084, card_time_down 2131100085 and card_time_selector 2131100087. Each is a
     * separate ID, so a view reading the selector field gets whatever resource that name holds,
     * not a blend of the plain and _down ones.
     */
    public static final int calendar_card_time = 2131100084;
    public static final int calendar_card_time_down = 2131100085;
    /**
     * calendar_card_time_red (2131100086) sorts between card_time_down and card_time_selector;
     * code that highlights a time picks this field explicitly, as nothing in the names ranks it
     * against the others.
     */
    public static final int calendar_card_time_red = 2131100086;
    public static final int calendar_card_time_selector = 2131100087;
    public static final int calendar_card_titile = 2131100088;
    public static final int calendar_card_titile_down = 2131100089;
    public static final int calendar_card_title_selector = 2131100090;
    public static final int calendar_cloud_blue_text = 2131100091;
    /**
     * The twelve numbered calendar colors do not run 1 to 12 in ID order: '0', '1' and '2' sort
     * before '_', so calendar_color10_3565E6 is 2131100092, calendar_color11 2131100093,
     * calendar_color12 2131100094 and calendar_color1_E64949 2131100095, and color2 through color9
     * follow up to 2131100103.
     */
    public static final int calendar_color10_3565E6 = 2131100092;
    public static final int calendar_color11_7857E6 = 2131100093;
    public static final int calendar_color12_E664D2 = 2131100094;
    /**
     * The letters and digits after each number are part of the field name only; the field's value
     * is the resource ID, here 2131100095. Passing that int straight to a method expecting a color
     * would draw the ID as a color rather than the resource.
     */
    public static final int calendar_color1_E64949 = 2131100095;
    public static final int calendar_color2_E67B1E = 2131100096;
    public static final int calendar_color3_D9B36A = 2131100097;
    public static final int calendar_color4_E6B405 = 2131100098;
    public static final int calendar_color5_88C220 = 2131100099;
    public static final int calendar_color6_00BC4E = 2131100100;
    public static final int calendar_color7_00B9AB = 2131100101;
    public static final int calendar_color8_0DACD9 = 2131100102;
    public static final int calendar_color9_3B80E6 = 2131100103;
    /**
     * The calendar_color_ names without a leading number (00BF43 through FAA701, 2131100104 to
     * 2131100114) are a separate set from the numbered ones above; indexing into the numbered set
     * by position never reaches these.
     */
    public static final int calendar_color_00BF43 = 2131100104;
    public static final int calendar_color_00C696 = 2131100105;
    public static final int calendar_color_666666 = 2131100106;
    public static final int calendar_color_94C6FF = 2131100107;
    public static final int calendar_color_999999 = 2131100108;
    public static final int calendar_color_CCCCCC = 2131100109;
    /**
     * calendar_color_CCCCCC (2131100109) and calendar_color_CCCCCC_30_percent (2131100110) are
     * distinct IDs; the percent suffix names a different resource, and nothing here computes one
     * from the other.
     */
    public static final int calendar_color_CCCCCC_30_percent = 2131100110;
    public static final int calendar_color_DDDDDD = 2131100111;
    public static final int calendar_color_F1F6FF = 2131100112;
    public static final int calendar_color_F36F64 = 2131100113;
    public static final int calendar_color_FAA701 = 2131100114;
    public static final int calendar_common_pressed = 2131100115;
    public static final int calendar_contact_white = 2131100116;
    /**
     * calendar_detail_del_schedule_text, calendar_detail_text and calendar_detail_text_selector
     * are three IDs, 2131100117 to 2131100119; the selector field is its own resource, so
     * restyling detail text may need both the plain and selector entries changed.
     */
    public static final int calendar_detail_del_schedule_text = 2131100117;
    public static final int calendar_detail_text = 2131100118;
    public static final int calendar_detail_text_selector = 2131100119;
    public static final int calendar_dialog_bg = 2131100120;
    public static final int calendar_divider_line = 2131100121;
    public static final int calendar_edit_label = 2131100122;
    public static final int calendar_grey3 = 2131100123;
    public static final int calendar_grey6 = 2131100124;
    public static final int calendar_grey9 = 2131100125;
    public static final int calendar_group_border = 2131100126;
    public static final int calendar_group_title = 2131100127;
    public static final int calendar_holiday_text_color = 2131100128;
    /**
     * The calendar_input_ names distinguish edit, hint, label, read and select colors at
     * 2131100129 to 2131100133. A field switching between editable and read-only text swaps
     * calendar_input_edit for calendar_input_read.
     */
    public static final int calendar_input_edit = 2131100129;
    public static final int calendar_input_hint = 2131100130;
    public static final int calendar_input_label = 2131100131;
    public static final int calendar_input_read = 2131100132;
    public static final int calendar_input_select = 2131100133;
    public static final int calendar_label_color_999999 = 2131100134;
    public static final int calendar_main_color = 2131100135;
    /**
     * The month list time colors sort as endTime 2131100136, outOfTime 2131100137 and startTime
     * 2131100138, so ID order is the reverse of start-before-end; code must name each one.
     */
    public static final int calendar_month_list_endTime = 2131100136;
    public static final int calendar_month_list_outOfTime = 2131100137;
    public static final int calendar_month_list_startTime = 2131100138;
    public static final int calendar_month_top = 2131100139;
    public static final int calendar_more_tv_lable_Content = 2131100140;
    /**
     * The no_schedule entries hold pre, pre_down and sub_down at 2131100141 to 2131100143; there
     * is a _down form for sub but no plain sub field, so code reading a plain sub color has no
     * constant here to use.
     */
    public static final int calendar_no_schedule_pre = 2131100141;
    public static final int calendar_no_schedule_pre_down = 2131100142;
    public static final int calendar_no_schedule_sub_down = 2131100143;
    public static final int calendar_selected_conference_room = 2131100144;
    public static final int calendar_setting_line_bg_normal = 2131100145;
    public static final int calendar_setting_line_bg_pressed = 2131100146;
    public static final int calendar_time_line_bg = 2131100147;
    public static final int calendar_transparent = 2131100148;
    /**
     * The calendar_wheelview_ names are thirteen consecutive IDs, 2131100149 to 2131100161, listed
     * by spelling, so myblacktext and myblacktextforday sit side by side as two distinct fields.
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
     * calendar_white (2131100162) is one of several white-named fields: calendar_contact_white,
     * calendar_wheelview_mywhite, exo_white, welink_white and welink_widget_white each have their
     * own ID and can resolve to different resources.
     */
    public static final int calendar_white = 2131100162;
    public static final int calendar_workday_text_color = 2131100163;
    /**
     * The value skips from 2131100163 to 2131100165 between the calendar and cardview names, one
     * more place where adjacent fields are not adjacent numbers.
     */
    public static final int cardview_dark_background = 2131100165;
    public static final int cardview_light_background = 2131100166;
    public static final int cardview_shadow_end_color = 2131100167;
    public static final int cardview_shadow_start_color = 2131100168;
    public static final int checkbox_themeable_attribute_color = 2131100169;
    /**
     * The design_ names start at 2131100495 after a jump from checkbox_themeable_attribute_color
     * at 2131100169.
     */
    public static final int design_bottom_navigation_shadow_color = 2131100495;
    public static final int design_box_stroke_color = 2131100496;
    /**
     * design_dark_default_color_ and design_default_color_ list the same thirteen suffixes in the
     * same order, so matching entries differ by exactly 13: _primary is 2131100504 in the dark set
     * and 2131100517 in the default set.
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
    /**
     * Shadow and stroke colors for the fab names come as start, mid and end or as top and end,
     * inner and outer, seven fields from 2131100524 to 2131100530.
     */
    public static final int design_fab_shadow_end_color = 2131100524;
    public static final int design_fab_shadow_mid_color = 2131100525;
    public static final int design_fab_shadow_start_color = 2131100526;
    public static final int design_fab_stroke_end_inner_color = 2131100527;
    public static final int design_fab_stroke_end_outer_color = 2131100528;
    public static final int design_fab_stroke_top_inner_color = 2131100529;
    public static final int design_fab_stroke_top_outer_color = 2131100530;
    public static final int design_icon_tint = 2131100531;
    public static final int design_snackbar_background_color = 2131100532;
    /**
     * dim_foreground_ names follow the same dark/light pairing as the bright_foreground_ ones,
     * light one above dark, from 2131100533 to 2131100536.
     */
    public static final int dim_foreground_disabled_material_dark = 2131100533;
    public static final int dim_foreground_disabled_material_light = 2131100534;
    public static final int dim_foreground_material_dark = 2131100535;
    public static final int dim_foreground_material_light = 2131100536;
    /**
     * emui_color_gray_10 (2131100735) sits between gray_1 (2131100734) and gray_7 (2131100741)
     * because names sort as text. The jump from 2131100735 to 2131100741 shows again that
     * neighbouring fields need not be neighbouring numbers.
     */
    public static final int emui_color_gray_1 = 2131100734;
    public static final int emui_color_gray_10 = 2131100735;
    public static final int emui_color_gray_7 = 2131100741;
    /**
     * After 2131100741 the values jump to 2131101037 for error_color_material_dark; light follows
     * at 2131101038.
     */
    public static final int error_color_material_dark = 2131101037;
    public static final int error_color_material_light = 2131101038;
    /**
     * exo_black_opacity_60 (2131101039) and exo_black_opacity_70 (2131101040) are separate IDs.
     * The opacity figure is part of each name, and nothing here derives one from the other or from
     * exo_white_opacity_70 (2131101046).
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
     * highlighted_text_material_dark and _light sit at 2131101053 and 2131101054, after a jump
     * from foreground_material_light at 2131101048.
     */
    public static final int highlighted_text_material_dark = 2131101053;
    public static final int highlighted_text_material_light = 2131101054;
    /**
     * The material_ names jump from 2131101054 to 2131101981, and again from 2131101986 to
     * 2131102053 inside the group.
     */
    public static final int material_blue_grey_800 = 2131101981;
    public static final int material_blue_grey_900 = 2131101982;
    public static final int material_blue_grey_950 = 2131101983;
    public static final int material_cursor_color = 2131101984;
    public static final int material_deep_teal_200 = 2131101985;
    public static final int material_deep_teal_500 = 2131101986;
    /**
     * The material_grey_ steps sort as text: 100 (2131102053), 300 (2131102054), 50 (2131102055),
     * 600 (2131102056). Code that wants them lightest to darkest has to order the fields by name,
     * not by ID.
     */
    public static final int material_grey_100 = 2131102053;
    public static final int material_grey_300 = 2131102054;
    public static final int material_grey_50 = 2131102055;
    public static final int material_grey_600 = 2131102056;
    public static final int material_grey_800 = 2131102057;
    public static final int material_grey_850 = 2131102058;
    public static final int material_grey_900 = 2131102059;
    /**
     * The material_on_ names give disabled, high-emphasis and medium-emphasis colors for
     * background, primary and surface, three per base, 2131102064 to 2131102072, with
     * material_on_surface_stroke following at 2131102073.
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
    /**
     * The material_slider_ names split active and inactive colors for tick marks and track, and
     * add halo and thumb colors, 2131102074 to 2131102079.
     */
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
     * The mtrl_ names begin at 2131102156 after a jump from 2131102084; several end in _selector,
     * and those names alone cannot tell a caller whether a plain color or a state list sits behind
     * the ID.
     */
    public static final int mtrl_btn_bg_color_selector = 2131102156;
    public static final int mtrl_btn_ripple_color = 2131102157;
    public static final int mtrl_btn_stroke_color_selector = 2131102158;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131102159;
    public static final int mtrl_btn_text_btn_ripple_color = 2131102160;
    public static final int mtrl_btn_text_color_disabled = 2131102161;
    public static final int mtrl_btn_text_color_selector = 2131102162;
    public static final int mtrl_btn_transparent_bg_color = 2131102163;
    /**
     * mtrl_calendar_item_stroke_color (2131102164) and mtrl_calendar_selected_range (2131102165)
     * share a word with the calendar_ names but sit far from them, because sorting uses the whole
     * name.
     */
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
     * The mtrl_ run skips from 2131102182 to 2131102187 here;
     * mtrl_navigation_item_background_color starts the next stretch.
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
    /**
     * The mtrl_textinput_ names hold default, focused and hovered box stroke colors plus disabled
     * and filled background ones; a text field that changes focus reads a different field for each
     * state.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 2131102202;
    public static final int mtrl_textinput_disabled_color = 2131102203;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131102204;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131102205;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131102206;
    /**
     * The three notification_ names, 2131102279 to 2131102281, follow a jump from
     * mtrl_textinput_hovered_box_stroke_color at 2131102206.
     */
    public static final int notification_action_color_filter = 2131102279;
    public static final int notification_icon_bg_color = 2131102280;
    public static final int notification_material_background_media_default_color = 2131102281;
    /**
     * The primary_ names are four dark/light pairs from 2131102684 to 2131102691; in each pair the
     * light value is one greater.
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
     * radiobutton_themeable_attribute_color (2131102820) and checkbox_themeable_attribute_color
     * (2131100169) are separate fields far apart in value, so one cannot be found from the other.
     */
    public static final int radiobutton_themeable_attribute_color = 2131102820;
    public static final int ripple_material_dark = 2131102822;
    public static final int ripple_material_light = 2131102823;
    /**
     * The eight scankit_ fields run 2131102868 to 2131102875 without a gap, one greater each line,
     * and stay distinct from every other prefix.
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
     * secondary_text_default and secondary_text_disabled each come as a dark/light pair,
     * 2131102976 to 2131102979.
     */
    public static final int secondary_text_default_material_dark = 2131102976;
    public static final int secondary_text_default_material_light = 2131102977;
    public static final int secondary_text_disabled_material_dark = 2131102978;
    public static final int secondary_text_disabled_material_light = 2131102979;
    /**
     * The switch_thumb_ names come in three dark/light pairs, disabled, plain and normal, from
     * 2131102991 to 2131102996; the plain name is its own resource rather than a shorthand for the
     * normal one.
     */
    public static final int switch_thumb_disabled_material_dark = 2131102991;
    public static final int switch_thumb_disabled_material_light = 2131102992;
    public static final int switch_thumb_material_dark = 2131102993;
    public static final int switch_thumb_material_light = 2131102994;
    public static final int switch_thumb_normal_material_dark = 2131102995;
    public static final int switch_thumb_normal_material_light = 2131102996;
    /**
     * test_mtrl_calendar_day (2131102998) and test_mtrl_calendar_day_selected (2131102999) are
     * ordinary constants like the rest; their prefix does not change how they are read.
     */
    public static final int test_mtrl_calendar_day = 2131102998;
    public static final int test_mtrl_calendar_day_selected = 2131102999;
    /**
     * tooltip_background_dark and _light are 2131103004 and 2131103005, paired like the other
     * dark/light entries.
     */
    public static final int tooltip_background_dark = 2131103004;
    public static final int tooltip_background_light = 2131103005;
    /**
     * The welink_ names are not one unbroken run: welink_black is 2131103055 and the next field,
     * welink_camera_confirm, is 2131103087. A lookup must name each field rather than step through
     * values.
     */
    public static final int welink_black = 2131103055;
    public static final int welink_camera_confirm = 2131103087;
    public static final int welink_checkbox_color_selector = 2131103089;
    public static final int welink_comment_text_blue = 2131103107;
    public static final int welink_common_background_primary = 2131103108;
    public static final int welink_common_background_primary_dark = 2131103109;
    /**
     * welink_image_FF999999 (2131103133) comes before welink_image_black (2131103134) because
     * uppercase sorts before lowercase; the digits and letters in the name are identifier text
     * only.
     */
    public static final int welink_image_FF999999 = 2131103133;
    public static final int welink_image_black = 2131103134;
    public static final int welink_image_blue = 2131103135;
    public static final int welink_image_color_accent = 2131103136;
    public static final int welink_image_color_primary = 2131103137;
    public static final int welink_image_color_text = 2131103138;
    public static final int welink_image_green = 2131103139;
    public static final int welink_image_orange = 2131103140;
    /**
     * The welink_image_picker_ names hold a dialog button color, a placeholder background and a
     * preview text selector, 2131103141 to 2131103143, separate from the general welink_image_
     * colors around them.
     */
    public static final int welink_image_picker_dialog_i_know = 2131103141;
    public static final int welink_image_picker_placeholder_bg = 2131103142;
    public static final int welink_image_picker_preview_text_selector = 2131103143;
    public static final int welink_image_red = 2131103144;
    public static final int welink_image_white = 2131103145;
    public static final int welink_image_yellow = 2131103146;
    /**
     * welink_main_color (2131103157) and calendar_main_color (2131100135) are two separate fields;
     * code in the calendar that reads one does not follow changes made to the other.
     */
    public static final int welink_main_color = 2131103157;
    public static final int welink_red = 2131103162;
    /**
     * The three welink_tabbar_ names cover background, selected text and text, 2131103191 to
     * 2131103193, and differ from the WeLink_mob_tab_bar_ fields, which sort into the first block.
     */
    public static final int welink_tabbar_background_color = 2131103191;
    public static final int welink_tabbar_selected_text_color = 2131103192;
    public static final int welink_tabbar_text_color = 2131103193;
    public static final int welink_text_watermark = 2131103194;
    /**
     * The welink_toolbar_ names run 2131103195 to 2131103200 and keep confirm, pressed, reject and
     * selected text colors as separate fields beside the plain text color.
     */
    public static final int welink_toolbar_background_color = 2131103195;
    public static final int welink_toolbar_confirm_text_color = 2131103196;
    public static final int welink_toolbar_pressed_text_color = 2131103197;
    public static final int welink_toolbar_reject_text_color = 2131103198;
    public static final int welink_toolbar_selected_text_color = 2131103199;
    public static final int welink_toolbar_text_color = 2131103200;
    /**
     * The three tsnackbar prompt backgrounds, normal, success and warning, are 2131103202 to
     * 2131103204; a message type picks its field by name.
     */
    public static final int welink_tsnackbar_prompt_normal_bg = 2131103202;
    public static final int welink_tsnackbar_prompt_success_bg = 2131103203;
    public static final int welink_tsnackbar_prompt_warning_bg = 2131103204;
    public static final int welink_white = 2131103256;
    /**
     * welink_widget_action_menu_bg_xF9F9F9 (2131103257) sorts before
     * welink_widget_action_menu_bg_xdddddd (2131103258) because 'F' comes before 'd' in character
     * order; both suffixes are identifier text.
     */
    public static final int welink_widget_action_menu_bg_xF9F9F9 = 2131103257;
    public static final int welink_widget_action_menu_bg_xdddddd = 2131103258;
    public static final int welink_widget_black = 2131103259;
    public static final int welink_widget_color_primary = 2131103261;
    /**
     * The four welink_widget_dialog_botton_ names, guide, invalid, non_guided and warn, are
     * consecutive at 2131103262 to 2131103265; the odd spelling is part of each name and must be
     * used as written.
     */
    public static final int welink_widget_dialog_botton_guide = 2131103262;
    public static final int welink_widget_dialog_botton_invalid = 2131103263;
    public static final int welink_widget_dialog_botton_non_guided = 2131103264;
    public static final int welink_widget_dialog_botton_warn = 2131103265;
    public static final int welink_widget_dialog_content = 2131103266;
    /**
     * The welink_widget_dialog_text_x names run 2131103267 to 2131103272 in character order of
     * their suffixes, so the ID order follows the spelling of the suffix, not any ranking of the
     * colors.
     */
    public static final int welink_widget_dialog_text_x039be5 = 2131103267;
    public static final int welink_widget_dialog_text_x333333 = 2131103268;
    public static final int welink_widget_dialog_text_x666666 = 2131103269;
    public static final int welink_widget_dialog_text_x999999 = 2131103270;
    public static final int welink_widget_dialog_text_xb2039be5 = 2131103271;
    public static final int welink_widget_dialog_text_xf04b3d = 2131103272;
    public static final int welink_widget_dialog_title = 2131103273;
    public static final int welink_widget_dialog_title_text = 2131103274;
    public static final int welink_widget_dialog_x414141 = 2131103275;
    public static final int welink_widget_dialog_x606776 = 2131103276;
    public static final int welink_widget_dialog_xacacac = 2131103277;
    public static final int welink_widget_global_window_color = 2131103278;
    public static final int welink_widget_init_loading_text_x343545 = 2131103279;
    public static final int welink_widget_list_divider_color = 2131103280;
    /**
     * Three loading-view backgrounds exist: welink_widget_loading_view_bg (2131103281) and two
     * suffixed variants at 2131103282 and 2131103283. The plain name is its own resource, not a
     * default that the others fall back to.
     */
    public static final int welink_widget_loading_view_bg = 2131103281;
    public static final int welink_widget_loading_view_bg_x3c4053 = 2131103282;
    public static final int welink_widget_loading_view_bg_xf5f5f5 = 2131103283;
    public static final int welink_widget_loading_view_text_x999999 = 2131103284;
    public static final int welink_widget_menu_line = 2131103285;
    /**
     * welink_widget_nav_bar_btn_text_selector (2131103286) and its _cloud variant (2131103287) are
     * separate IDs; choosing the variant is up to the caller.
     */
    public static final int welink_widget_nav_bar_btn_text_selector = 2131103286;
    public static final int welink_widget_nav_bar_btn_text_selector_cloud = 2131103287;
    public static final int welink_widget_nav_text_normal = 2131103288;
    public static final int welink_widget_nav_text_pressed = 2131103289;
    public static final int welink_widget_nav_text_xa8a8a8 = 2131103290;
    public static final int welink_widget_nav_text_xf0f0f0 = 2131103291;
    public static final int welink_widget_navigationbar_bg = 2131103292;
    public static final int welink_widget_navigationbar_bg_x343745 = 2131103293;
    /**
     * The popup menu item backgrounds for normal and pressed states are 2131103294 and 2131103295;
     * the text after each state word is part of the name only.
     */
    public static final int welink_widget_popup_menu_item_bg_normal_transparent = 2131103294;
    public static final int welink_widget_popup_menu_item_bg_pressed_26ffffff = 2131103295;
    public static final int welink_widget_progress = 2131103296;
    public static final int welink_widget_progress_bg = 2131103297;
    public static final int welink_widget_separator_line = 2131103298;
    public static final int welink_widget_tab_pressed = 2131103299;
    public static final int welink_widget_tips_bg_xfdedeb = 2131103300;
    /**
     * welink_widget_white at 2131103301 is the last and highest ID in the class, matching its
     * place last in sort order.
     */
    public static final int welink_widget_white = 2131103301;

    /**
     * The private constructor is the only constructor, so no instance of the class can be created
     * from outside it; every field is static and read through the class name.
     */
    private R$color() {
    }
}
