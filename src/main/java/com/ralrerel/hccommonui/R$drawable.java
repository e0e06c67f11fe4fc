/*
 * Declares a holder of named public static final int constants, laid out like the drawable table
 * of an Android R class, so other code can name a drawable by field instead of by raw number. Most
 * constants carry their value in the declaration; these are constant variables, which javac copies
 * as literals into any class that reads them. The rest are blank finals given their values in the
 * static block near the end, so a read of one of them goes to this class at run time. Nothing here
 * changes after initialization, and the only ordering rule is the JVM's: the static block runs
 * once, before the first read of a blank final.
 */
package com.ralrerel.hccommonui;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Every member is a static field reached through the class name, for
 * example R$drawable.abc_btn_check_material, which reads as 2131230844.
 */
public final class R$drawable {

    /**
     * Because this field has a constant initializer, a caller writing int id =
     * R$drawable.abc_ab_share_pack_mtrl_alpha is compiled as if it had written 2131230841
     * directly. Changing the number here without recompiling such callers leaves them holding the
     * old value, and reading the field does not by itself start class initialization.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230841;

    /**
     * Within this first run the values climb by one per declaration in name order: 2131230841 here
     * is followed by 2131230842, then 2131230843 for abc_btn_borderless_material, and so on.
     */
    public static final int abc_action_bar_item_background_material = 2131230842;

    public static final int abc_btn_borderless_material = 2131230843;

    public static final int abc_btn_check_material = 2131230844;

    public static final int abc_btn_check_material_anim = 2131230845;

    /**
     * Both animation frames are adjacent in sort order and in value. _000 is 2131230846 and _015
     * is 2131230847, so the suffix digits are part of the name only and say nothing about the gap
     * between the two numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230846;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230847;

    public static final int abc_btn_colored_material = 2131230848;

    public static final int abc_btn_default_mtrl_shape = 2131230849;

    public static final int abc_btn_radio_material = 2131230850;

    public static final int abc_btn_radio_material_anim = 2131230851;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230852;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230853;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230854;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230855;

    public static final int abc_cab_background_internal_bg = 2131230856;

    public static final int abc_cab_background_top_material = 2131230857;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230858;

    public static final int abc_control_background_material = 2131230859;

    public static final int abc_dialog_material_background = 2131230860;

    public static final int abc_edit_text_material = 2131230861;

    public static final int abc_ic_ab_back_material = 2131230862;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230863;

    public static final int abc_ic_clear_material = 2131230864;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230865;

    public static final int abc_ic_go_search_api_material = 2131230866;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230867;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230868;

    public static final int abc_ic_menu_overflow_material = 2131230869;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230870;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230871;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230872;

    public static final int abc_ic_search_api_material = 2131230873;

    public static final int abc_ic_voice_search_api_material = 2131230874;

    public static final int abc_item_background_holo_dark = 2131230875;

    public static final int abc_item_background_holo_light = 2131230876;

    public static final int abc_list_divider_material = 2131230877;

    public static final int abc_list_divider_mtrl_alpha = 2131230878;

    public static final int abc_list_focused_holo = 2131230879;

    public static final int abc_list_longpressed_holo = 2131230880;

    public static final int abc_list_pressed_holo_dark = 2131230881;

    public static final int abc_list_pressed_holo_light = 2131230882;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230883;

    public static final int abc_list_selector_background_transition_holo_light = 2131230884;

    public static final int abc_list_selector_disabled_holo_dark = 2131230885;

    public static final int abc_list_selector_disabled_holo_light = 2131230886;

    public static final int abc_list_selector_holo_dark = 2131230887;

    public static final int abc_list_selector_holo_light = 2131230888;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230889;

    public static final int abc_popup_background_mtrl_mult = 2131230890;

    public static final int abc_ratingbar_indicator_material = 2131230891;

    public static final int abc_ratingbar_material = 2131230892;

    public static final int abc_ratingbar_small_material = 2131230893;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230894;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230895;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230896;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230897;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230898;

    public static final int abc_seekbar_thumb_material = 2131230899;

    public static final int abc_seekbar_tick_mark_material = 2131230900;

    public static final int abc_seekbar_track_material = 2131230901;

    public static final int abc_spinner_mtrl_am_alpha = 2131230902;

    public static final int abc_spinner_textfield_background_material = 2131230903;

    public static final int abc_star_black_48dp = 2131230904;

    public static final int abc_star_half_black_48dp = 2131230905;

    public static final int abc_switch_thumb_material = 2131230906;

    public static final int abc_switch_track_mtrl_alpha = 2131230907;

    public static final int abc_tab_indicator_material = 2131230908;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230909;

    public static final int abc_text_cursor_material = 2131230910;

    public static final int abc_text_select_handle_left_mtrl = 2131230911;

    public static final int abc_text_select_handle_middle_mtrl = 2131230912;

    public static final int abc_text_select_handle_right_mtrl = 2131230913;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230914;

    public static final int abc_textfield_default_mtrl_alpha = 2131230915;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230916;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230917;

    public static final int abc_textfield_search_material = 2131230918;

    /**
     * This run is 79 declarations, from the field at 2131230841 to this one at 2131230919.
     * 2131230919 - 2131230841 + 1 = 79, so the run uses each value in that range exactly once,
     * with no holes.
     */
    public static final int abc_vector_test = 2131230919;

    /**
     * The numbering jumps by 100 here, from 2131230919 to 2131231019. Values are not contiguous
     * across groups, so code must not derive one identifier from another by adding an offset; it
     * should read each field by name.
     */
    public static final int avd_hide_password = 2131231019;

    public static final int avd_show_password = 2131231020;

    /**
     * This group of eight runs from 2131231022 to 2131231029 with no holes. 2131231021 sits
     * between avd_show_password (2131231020) and this field and is not declared anywhere in this
     * table.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231022;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231023;

    public static final int btn_checkbox_unchecked_mtrl = 2131231024;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231025;

    public static final int btn_radio_off_mtrl = 2131231026;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231027;

    public static final int btn_radio_on_mtrl = 2131231028;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231029;

    /**
     * Another jump, of 982, from 2131231029 to 2131232011. The five design_ entries that follow
     * take 2131232011 to 2131232015 in name order.
     */
    public static final int design_fab_background = 2131232011;

    public static final int design_ic_visibility = 2131232012;

    public static final int design_ic_visibility_off = 2131232013;

    public static final int design_password_eye = 2131232014;

    public static final int design_snackbar_background = 2131232015;

    /**
     * The long hwmconf_ run starts here at 2131232117. It is sparse: the next lines go 2131232118,
     * 2131232119, 2131232120, and then 2131232155, skipping 34 numbers that this table does not
     * declare.
     */
    public static final int hwmconf_add_participant = 2131232117;

    public static final int hwmconf_add_participant_normal = 2131232118;

    public static final int hwmconf_add_participant_pressed = 2131232119;

    public static final int hwmconf_address_invite_bg = 2131232120;

    public static final int hwmconf_background_five = 2131232155;

    public static final int hwmconf_bg_button_blue = 2131232159;

    public static final int hwmconf_bg_button_cccccc = 2131232160;

    public static final int hwmconf_bg_button_e7f4ff = 2131232161;

    public static final int hwmconf_bg_button_focus = 2131232162;

    public static final int hwmconf_bg_button_net_error_refresh_dark = 2131232163;

    public static final int hwmconf_bg_button_net_error_refresh_light = 2131232164;

    public static final int hwmconf_bg_button_white = 2131232165;

    public static final int hwmconf_bg_cloud_btn_blue = 2131232166;

    public static final int hwmconf_bg_cloud_btn_blue_withframe = 2131232167;

    public static final int hwmconf_bg_cloud_btn_gray = 2131232168;

    public static final int hwmconf_bg_cloud_btn_gray_withframe = 2131232169;

    public static final int hwmconf_bg_cloud_btn_orange = 2131232170;

    public static final int hwmconf_bg_cloud_btn_orange_withframe = 2131232171;

    public static final int hwmconf_bg_common_toast = 2131232172;

    public static final int hwmconf_bg_custom_toast = 2131232173;

    /**
     * From 2131232173 above to 2131232177 here, three values are skipped. Only the names listed in
     * this class can be looked up through it.
     */
    public static final int hwmconf_bg_round_corner_button_white = 2131232177;

    public static final int hwmconf_bg_simple_prompt = 2131232178;

    public static final int hwmconf_board_around_shadow = 2131232181;

    public static final int hwmconf_board_back = 2131232182;

    public static final int hwmconf_board_keyboard = 2131232183;

    public static final int hwmconf_board_setting = 2131232184;

    /**
     * These text-colour entries are not consecutive: 2131232196, then 2131232206 and 2131232207,
     * so values in between are not covered by this table.
     */
    public static final int hwmconf_btn_blue_txt_color = 2131232196;

    public static final int hwmconf_btn_gray_txt_color = 2131232206;

    public static final int hwmconf_btn_orange_txt_color = 2131232207;

    /**
     * The style colours that follow run from 2131232209 to 2131232222 with no holes. Focus, normal
     * and frame variants of one colour sit next to each other because their names sort together.
     */
    public static final int hwmconf_btn_style_color_bg_blue_focus = 2131232209;

    public static final int hwmconf_btn_style_color_bg_blue_normal = 2131232210;

    public static final int hwmconf_btn_style_color_bg_orange_focus = 2131232211;

    public static final int hwmconf_btn_style_color_bg_orange_normal = 2131232212;

    public static final int hwmconf_btn_style_color_blue_with_frame_bg_focus = 2131232213;

    public static final int hwmconf_btn_style_color_blue_with_frame_bg_normal = 2131232214;

    public static final int hwmconf_btn_style_color_blue_with_frame_frame_color = 2131232215;

    public static final int hwmconf_btn_style_color_gray_with_frame_bg_focus = 2131232216;

    public static final int hwmconf_btn_style_color_gray_with_frame_bg_normal = 2131232217;

    public static final int hwmconf_btn_style_color_gray_with_frame_frame_color = 2131232218;

    public static final int hwmconf_btn_style_color_orange_with_frame_bg_focus = 2131232219;

    public static final int hwmconf_btn_style_color_orange_with_frame_bg_normal = 2131232220;

    public static final int hwmconf_btn_style_color_orange_with_frame_frame_color = 2131232221;

    public static final int hwmconf_btn_text_color = 2131232222;

    public static final int hwmconf_bubble_bg_left = 2131232223;

    public static final int hwmconf_common_alert_icon = 2131232290;

    public static final int hwmconf_common_alert_prompt = 2131232291;

    /**
     * First blank final: no initializer here, and the static block assigns 2131232295. Such a
     * field is not a constant expression, so it cannot be used as a switch case label or as an
     * annotation element value, and reading it first runs the static block if that has not run
     * yet.
     */
    public static final int hwmconf_commonui_account_arrow_down;

    /**
     * Assigned 2131232296 in the static block, one past the arrow_down field, so blank finals take
     * part in the same name-ordered numbering as the initialized fields.
     */
    public static final int hwmconf_commonui_account_arrow_up;

    /**
     * 2131232297 here directly follows arrow_up's 2131232296, which is set only in the static
     * block. The two kinds of declaration share one sequence, and the blank finals fill the
     * numbers between the initialized ones.
     */
    public static final int hwmconf_commonui_bg_button_gray = 2131232297;

    public static final int hwmconf_commonui_bg_popupwindow_root = 2131232298;

    /**
     * An example of mixed declaration within one sequence: bg_vercode is 2131232299 here,
     * bg_vercode_blue and bg_vercode_white get 2131232300 and 2131232301 in the static block, and
     * cursor_color resumes at 2131232302.
     */
    public static final int hwmconf_commonui_bg_vercode = 2131232299;

    public static final int hwmconf_commonui_bg_vercode_blue;

    public static final int hwmconf_commonui_bg_vercode_white;

    public static final int hwmconf_commonui_cursor_color = 2131232302;

    public static final int hwmconf_commonui_icon_password_hide = 2131232303;

    public static final int hwmconf_commonui_icon_password_show = 2131232304;

    public static final int hwmconf_commonui_icon_station = 2131232305;

    public static final int hwmconf_commonui_po_seekbar = 2131232306;

    /**
     * pwd_hide gets 2131232307 and pwd_view gets 2131232308 in the static block. refresh at
     * 2131232309 and star_bar at 2131232311 are inline, with slider's 2131232310 assigned later
     * between them.
     */
    public static final int hwmconf_commonui_pwd_hide;

    public static final int hwmconf_commonui_pwd_view;

    public static final int hwmconf_commonui_refresh = 2131232309;

    public static final int hwmconf_commonui_slider;

    public static final int hwmconf_commonui_star_bar = 2131232311;

    /**
     * The picking set runs from 2131232312 for _0 to 2131232350 for _z: 39 declarations over 39
     * consecutive values. The order follows the full name, so hashtag sorts between h and i, ot
     * between o and p, and star_key between s and t.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_0 = 2131232312;

    public static final int hwmconf_commonui_svg_col_picking_default_1 = 2131232313;

    public static final int hwmconf_commonui_svg_col_picking_default_2 = 2131232314;

    public static final int hwmconf_commonui_svg_col_picking_default_3 = 2131232315;

    public static final int hwmconf_commonui_svg_col_picking_default_4 = 2131232316;

    public static final int hwmconf_commonui_svg_col_picking_default_5 = 2131232317;

    public static final int hwmconf_commonui_svg_col_picking_default_6 = 2131232318;

    public static final int hwmconf_commonui_svg_col_picking_default_7 = 2131232319;

    public static final int hwmconf_commonui_svg_col_picking_default_8 = 2131232320;

    public static final int hwmconf_commonui_svg_col_picking_default_9 = 2131232321;

    public static final int hwmconf_commonui_svg_col_picking_default_a = 2131232322;

    public static final int hwmconf_commonui_svg_col_picking_default_b = 2131232323;

    public static final int hwmconf_commonui_svg_col_picking_default_c = 2131232324;

    public static final int hwmconf_commonui_svg_col_picking_default_d = 2131232325;

    public static final int hwmconf_commonui_svg_col_picking_default_e = 2131232326;

    public static final int hwmconf_commonui_svg_col_picking_default_f = 2131232327;

    public static final int hwmconf_commonui_svg_col_picking_default_g = 2131232328;

    public static final int hwmconf_commonui_svg_col_picking_default_h = 2131232329;

    /**
     * hashtag takes 2131232330, after _h at 2131232329 and before _i at 2131232331, because "h"
     * sorts before "hashtag", which sorts before "i".
     */
    public static final int hwmconf_commonui_svg_col_picking_default_hashtag = 2131232330;

    public static final int hwmconf_commonui_svg_col_picking_default_i = 2131232331;

    public static final int hwmconf_commonui_svg_col_picking_default_j = 2131232332;

    public static final int hwmconf_commonui_svg_col_picking_default_k = 2131232333;

    public static final int hwmconf_commonui_svg_col_picking_default_l = 2131232334;

    public static final int hwmconf_commonui_svg_col_picking_default_m = 2131232335;

    public static final int hwmconf_commonui_svg_col_picking_default_n = 2131232336;

    public static final int hwmconf_commonui_svg_col_picking_default_o = 2131232337;

    public static final int hwmconf_commonui_svg_col_picking_default_ot = 2131232338;

    public static final int hwmconf_commonui_svg_col_picking_default_p = 2131232339;

    public static final int hwmconf_commonui_svg_col_picking_default_q = 2131232340;

    public static final int hwmconf_commonui_svg_col_picking_default_r = 2131232341;

    public static final int hwmconf_commonui_svg_col_picking_default_s = 2131232342;

    public static final int hwmconf_commonui_svg_col_picking_default_star_key = 2131232343;

    public static final int hwmconf_commonui_svg_col_picking_default_t = 2131232344;

    public static final int hwmconf_commonui_svg_col_picking_default_u = 2131232345;

    public static final int hwmconf_commonui_svg_col_picking_default_v = 2131232346;

    public static final int hwmconf_commonui_svg_col_picking_default_w = 2131232347;

    public static final int hwmconf_commonui_svg_col_picking_default_x = 2131232348;

    public static final int hwmconf_commonui_svg_col_picking_default_y = 2131232349;

    public static final int hwmconf_commonui_svg_col_picking_default_z = 2131232350;

    /**
     * The small set starts at 2131232351, one past picking _z at 2131232350, and ends with _z at
     * 2131232392. That is 42 values for 42 names; the three extra names email, hardterminal and
     * phone, absent from the picking set, account for 42 rather than 39.
     */
    public static final int hwmconf_commonui_svg_col_small_default_0;

    public static final int hwmconf_commonui_svg_col_small_default_1;

    public static final int hwmconf_commonui_svg_col_small_default_2;

    public static final int hwmconf_commonui_svg_col_small_default_3;

    public static final int hwmconf_commonui_svg_col_small_default_4;

    public static final int hwmconf_commonui_svg_col_small_default_5;

    public static final int hwmconf_commonui_svg_col_small_default_6;

    public static final int hwmconf_commonui_svg_col_small_default_7;

    public static final int hwmconf_commonui_svg_col_small_default_8;

    public static final int hwmconf_commonui_svg_col_small_default_9;

    public static final int hwmconf_commonui_svg_col_small_default_a;

    public static final int hwmconf_commonui_svg_col_small_default_b;

    public static final int hwmconf_commonui_svg_col_small_default_c;

    public static final int hwmconf_commonui_svg_col_small_default_d;

    public static final int hwmconf_commonui_svg_col_small_default_e;

    /**
     * email is assigned 2131232366, placed after _e (2131232365) and before _f (2131232367) by
     * name order.
     */
    public static final int hwmconf_commonui_svg_col_small_default_email;

    public static final int hwmconf_commonui_svg_col_small_default_f;

    public static final int hwmconf_commonui_svg_col_small_default_g;

    public static final int hwmconf_commonui_svg_col_small_default_h;

    public static final int hwmconf_commonui_svg_col_small_default_hardterminal;

    public static final int hwmconf_commonui_svg_col_small_default_hashtag;

    public static final int hwmconf_commonui_svg_col_small_default_i;

    public static final int hwmconf_commonui_svg_col_small_default_j;

    public static final int hwmconf_commonui_svg_col_small_default_k;

    public static final int hwmconf_commonui_svg_col_small_default_l;

    public static final int hwmconf_commonui_svg_col_small_default_m;

    public static final int hwmconf_commonui_svg_col_small_default_n;

    public static final int hwmconf_commonui_svg_col_small_default_o;

    public static final int hwmconf_commonui_svg_col_small_default_ot;

    public static final int hwmconf_commonui_svg_col_small_default_p;

    /**
     * phone is assigned 2131232381, after _p at 2131232380 and before _q at 2131232382, so adding
     * or removing a name shifts the numbers of the names that sort after it.
     */
    public static final int hwmconf_commonui_svg_col_small_default_phone;

    public static final int hwmconf_commonui_svg_col_small_default_q;

    public static final int hwmconf_commonui_svg_col_small_default_r;

    public static final int hwmconf_commonui_svg_col_small_default_s;

    public static final int hwmconf_commonui_svg_col_small_default_star_key;

    public static final int hwmconf_commonui_svg_col_small_default_t;

    public static final int hwmconf_commonui_svg_col_small_default_u;

    public static final int hwmconf_commonui_svg_col_small_default_v;

    public static final int hwmconf_commonui_svg_col_small_default_w;

    public static final int hwmconf_commonui_svg_col_small_default_x;

    public static final int hwmconf_commonui_svg_col_small_default_y;

    public static final int hwmconf_commonui_svg_col_small_default_z;

    /**
     * The thumb entries resume the initialized values at 2131232393, one past small _z
     * (2131232392), and the blank verify_code_cursor takes 2131232395 right after thumb_like's
     * 2131232394.
     */
    public static final int hwmconf_commonui_thumb_dislike = 2131232393;

    public static final int hwmconf_commonui_thumb_like = 2131232394;

    public static final int hwmconf_commonui_verify_code_cursor;

    public static final int hwmconf_comui_back_selected = 2131232396;

    public static final int hwmconf_comui_checkbox_selected = 2131232397;

    public static final int hwmconf_comui_clear_selector = 2131232398;

    public static final int hwmconf_comui_dialog_bg_common = 2131232399;

    public static final int hwmconf_comui_dialog_button_selector = 2131232400;

    /**
     * This blank final gets 2131232401, between dialog_button_selector (2131232400) and
     * edittext_clear_normal (2131232402). It is a separate field from hwmconf_edittext_clear
     * further down at 2131232477, and the two names must not be swapped.
     */
    public static final int hwmconf_comui_edittext_clear;

    public static final int hwmconf_comui_edittext_clear_normal = 2131232402;

    public static final int hwmconf_comui_edittext_clear_pressed = 2131232403;

    public static final int hwmconf_comui_edittext_cursor = 2131232404;

    public static final int hwmconf_comui_edittext_underline = 2131232405;

    public static final int hwmconf_comui_ic_share_to_email = 2131232406;

    public static final int hwmconf_comui_ic_share_to_im = 2131232407;

    public static final int hwmconf_comui_ic_share_to_link = 2131232408;

    public static final int hwmconf_comui_ic_share_to_msg = 2131232409;

    public static final int hwmconf_comui_ic_share_to_qr_code = 2131232410;

    public static final int hwmconf_comui_loading_anim = 2131232411;

    public static final int hwmconf_comui_loading_cover_bg = 2131232412;

    /**
     * The share_to group spans 2131232413 to 2131232420. Only cancel, at 2131232414, is
     * initialized inline; the other seven are assigned in the static block.
     */
    public static final int hwmconf_comui_share_to_address;

    public static final int hwmconf_comui_share_to_cancel = 2131232414;

    public static final int hwmconf_comui_share_to_clipboard;

    public static final int hwmconf_comui_share_to_email;

    public static final int hwmconf_comui_share_to_msg;

    public static final int hwmconf_comui_share_to_qr_code;

    public static final int hwmconf_comui_share_to_wechat;

    public static final int hwmconf_comui_share_to_wework;

    public static final int hwmconf_comui_tick_green = 2131232421;

    public static final int hwmconf_comui_timezone_check_selector = 2131232422;

    /**
     * 2131232427 and 2131232429 are declared here, while 2131232428 between them is absent from
     * this table.
     */
    public static final int hwmconf_continuation_activated = 2131232427;

    public static final int hwmconf_continuation_not_activated = 2131232429;

    public static final int hwmconf_custom_te_img_selected = 2131232436;

    public static final int hwmconf_cycle_bg = 2131232437;

    public static final int hwmconf_dialog_copy_message = 2131232451;

    public static final int hwmconf_edit_text_search = 2131232471;

    public static final int hwmconf_edit_text_subline = 2131232472;

    public static final int hwmconf_edit_text_subline_conf = 2131232473;

    public static final int hwmconf_edit_text_subline_focus = 2131232474;

    public static final int hwmconf_edit_text_subline_normal = 2131232475;

    public static final int hwmconf_edit_text_subline_register = 2131232476;

    /**
     * 2131232477 here differs from the comui_edittext_clear value of 2131232401, and the _normal
     * and _pressed entries that follow are 2131232478 and 2131232479.
     */
    public static final int hwmconf_edittext_clear = 2131232477;

    public static final int hwmconf_edittext_clear_normal = 2131232478;

    public static final int hwmconf_edittext_clear_pressed = 2131232479;

    public static final int hwmconf_first_login_btn_bg = 2131232490;

    public static final int hwmconf_gradient_shap = 2131232511;

    /**
     * Assigned 2131232514 in the static block, three past gradient_shap's 2131232511.
     */
    public static final int hwmconf_half_translucent;

    public static final int hwmconf_hwmeeting_tabs_icon_contact_pressed = 2131232542;

    public static final int hwmconf_ic_back = 2131232544;

    /**
     * The static block gives this field 2131232545, which falls between ic_back (2131232544) and
     * ic_icp (2131232546).
     */
    public static final int hwmconf_ic_forward;

    public static final int hwmconf_ic_icp = 2131232546;

    public static final int hwmconf_ic_item_server_setting = 2131232547;

    public static final int hwmconf_ic_item_server_setting_pressed = 2131232548;

    public static final int hwmconf_ic_switch = 2131232554;

    public static final int hwmconf_ic_switch_off = 2131232555;

    public static final int hwmconf_ic_switch_on = 2131232556;

    public static final int hwmconf_large_video_name_circle = 2131232587;

    public static final int hwmconf_leave_btn_bg = 2131232588;

    public static final int hwmconf_leave_btn_bg_focus = 2131232589;

    public static final int hwmconf_leave_btn_bg_normal = 2131232590;

    /**
     * The two menu entries are assigned 2131232598 and 2131232599, so both are blank finals and
     * need class initialization before they can be read.
     */
    public static final int hwmconf_menu_allow;

    public static final int hwmconf_menu_white_allow;

    public static final int hwmconf_more_menu_drag_bar_bg = 2131232612;

    public static final int hwmconf_more_menu_new = 2131232613;

    /**
     * The blank finals net_error and net_error_dark get 2131232616 and 2131232617;
     * new_feature_red_rectangle_bg then jumps to 2131232654.
     */
    public static final int hwmconf_net_error;

    public static final int hwmconf_net_error_dark;

    public static final int hwmconf_new_feature_red_rectangle_bg;

    public static final int hwmconf_notification_download_progressbar = 2131232656;

    public static final int hwmconf_pdf_list_item_focus = 2131232711;

    /**
     * Assigned 2131232715, while popupdialog_back_icon below is 2131232717, so 2131232716 is
     * absent here.
     */
    public static final int hwmconf_popdialog_background;

    public static final int hwmconf_popupdialog_back_icon = 2131232717;

    public static final int hwmconf_popupdialog_bg = 2131232718;

    public static final int hwmconf_popupdialog_bg_light = 2131232719;

    public static final int hwmconf_popupdialog_foot_bg = 2131232720;

    /**
     * The five shadow entries that start here are all blank finals, given 2131232722 to 2131232726
     * in the static block.
     */
    public static final int hwmconf_popupwindow_out_shadow_bg;

    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom;

    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark;

    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top;

    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark;

    /**
     * A recurring pattern appears from here: the base name is a blank final (dark_item_mid gets
     * 2131232727) while its _focus and _normal variants are inline at 2131232728 and 2131232729.
     * The top, light mid and light top entries follow the same layout.
     */
    public static final int hwmconf_popwindow_bg_dark_item_mid;

    public static final int hwmconf_popwindow_bg_dark_item_mid_focus = 2131232728;

    public static final int hwmconf_popwindow_bg_dark_item_mid_normal = 2131232729;

    public static final int hwmconf_popwindow_bg_dark_item_top;

    public static final int hwmconf_popwindow_bg_dark_item_top_focus = 2131232731;

    public static final int hwmconf_popwindow_bg_dark_item_top_normal = 2131232732;

    public static final int hwmconf_popwindow_bg_light_item_mid;

    public static final int hwmconf_popwindow_bg_light_item_mid_focus = 2131232734;

    public static final int hwmconf_popwindow_bg_light_item_mid_normal = 2131232735;

    public static final int hwmconf_popwindow_bg_light_item_top;

    /**
     * The two title backgrounds get 2131232737 and 2131232738 in the static block; the inline qos
     * entry then resumes at 2131232748.
     */
    public static final int hwmconf_popwindow_dark_titlebg;

    public static final int hwmconf_popwindow_light_titlebg;

    public static final int hwmconf_qos_trans_mode_icon = 2131232748;

    public static final int hwmconf_red_rectangle_bg = 2131232757;

    public static final int hwmconf_reddot_shape = 2131232758;

    public static final int hwmconf_selector_btn_orange = 2131232777;

    public static final int hwmconf_server_setting_save = 2131232779;

    public static final int hwmconf_setting_item_color_02 = 2131232781;

    public static final int hwmconf_share_to_cancel_focus = 2131232789;

    /**
     * The switch entries from here run 2131232806 to 2131232812 in name order; the _dark variant
     * of each track follows its light counterpart by one.
     */
    public static final int hwmconf_switch_thumb = 2131232806;

    public static final int hwmconf_switch_track_off = 2131232807;

    public static final int hwmconf_switch_track_off_dark = 2131232808;

    public static final int hwmconf_switch_track_on = 2131232809;

    public static final int hwmconf_switch_track_selector = 2131232810;

    public static final int hwmconf_switch_track_selector_dark = 2131232811;

    public static final int hwmconf_switch_track_unenable = 2131232812;

    /**
     * The toolbar entries jump from 2131232835 to 2131232928, a gap of 93 numbers not declared in
     * this table.
     */
    public static final int hwmconf_toolbar_btn_ar_camera_extension = 2131232835;

    public static final int hwmconf_toolbar_button_clicked = 2131232928;

    public static final int hwmconf_toolbar_button_normal = 2131232929;

    public static final int hwmconf_toolbar_button_selected = 2131232930;

    public static final int hwmconf_translucent = 2131232967;

    public static final int hwmconf_userprofile_forward = 2131232972;

    public static final int hwmconf_vmr_dialog_bg = 2131232987;

    public static final int hwmconf_waiting_room_close = 2131232995;

    public static final int hwmconf_waiting_room_close_clicked = 2131232996;

    public static final int hwmconf_waiting_room_close_normal = 2131232997;

    public static final int hwmconf_web_refresh_selector = 2131233007;

    /**
     * 2131233017 is the last hwmconf_ value; the next group begins at 2131233023.
     */
    public static final int hwmconf_white = 2131233017;

    public static final int ic_clock_black_24dp = 2131233023;

    public static final int ic_keyboard_black_24dp = 2131233029;

    public static final int ic_m3_chip_check = 2131233031;

    public static final int ic_m3_chip_checked_circle = 2131233032;

    public static final int ic_m3_chip_close = 2131233033;

    public static final int ic_mtrl_checked_circle = 2131233034;

    public static final int ic_mtrl_chip_checked_black = 2131233035;

    public static final int ic_mtrl_chip_checked_circle = 2131233036;

    public static final int ic_mtrl_chip_close_circle = 2131233037;

    /**
     * A jump of 1007, from ic_mtrl_chip_close_circle's 2131233037 to 2131234044, before the eight
     * m3_ entries that run to 2131234051.
     */
    public static final int m3_appbar_background = 2131234044;

    public static final int m3_popupmenu_background_overlay = 2131234045;

    public static final int m3_radiobutton_ripple = 2131234046;

    public static final int m3_selection_control_ripple = 2131234047;

    public static final int m3_tabs_background = 2131234048;

    public static final int m3_tabs_line_indicator = 2131234049;

    public static final int m3_tabs_rounded_line_indicator = 2131234050;

    public static final int m3_tabs_transparent_background = 2131234051;

    public static final int material_cursor_drawable = 2131234167;

    public static final int material_ic_calendar_black_24dp = 2131234168;

    public static final int material_ic_clear_black_24dp = 2131234169;

    public static final int material_ic_edit_black_24dp = 2131234170;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131234171;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131234172;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131234173;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131234174;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131234175;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131234176;

    /**
     * The mtrl_ entries take 2131234284 to 2131234293 with no holes, ten names for ten values.
     */
    public static final int mtrl_dialog_background = 2131234284;

    public static final int mtrl_dropdown_arrow = 2131234285;

    public static final int mtrl_ic_arrow_drop_down = 2131234286;

    public static final int mtrl_ic_arrow_drop_up = 2131234287;

    public static final int mtrl_ic_cancel = 2131234288;

    public static final int mtrl_ic_error = 2131234289;

    public static final int mtrl_navigation_bar_item_background = 2131234290;

    public static final int mtrl_popupmenu_background = 2131234291;

    public static final int mtrl_popupmenu_background_overlay = 2131234292;

    public static final int mtrl_tabs_default_indicator = 2131234293;

    public static final int navigation_empty_icon = 2131234320;

    /**
     * Twelve entries, 2131234473 to 2131234484, one value per name with none skipped.
     */
    public static final int notification_action_background = 2131234473;

    public static final int notification_bg = 2131234474;

    public static final int notification_bg_low = 2131234475;

    public static final int notification_bg_low_normal = 2131234476;

    public static final int notification_bg_low_pressed = 2131234477;

    public static final int notification_bg_normal = 2131234478;

    public static final int notification_bg_normal_pressed = 2131234479;

    public static final int notification_icon_background = 2131234480;

    public static final int notification_template_icon_bg = 2131234481;

    public static final int notification_template_icon_low_bg = 2131234482;

    public static final int notification_tile_bg = 2131234483;

    public static final int notify_panel_notification_icon_bg = 2131234484;

    /**
     * The group beginning here runs from 2131235331 to 2131235349, nineteen names for nineteen
     * consecutive values.
     */
    public static final int scankit_appbar_pressed_selected = 2131235331;

    public static final int scankit_appbar_pressed_shape = 2131235332;

    public static final int scankit_back = 2131235333;

    public static final int scankit_dialog_bg = 2131235334;

    public static final int scankit_flash_selected_selector2 = 2131235335;

    public static final int scankit_flash_selector = 2131235336;

    public static final int scankit_flashlight_layer_off = 2131235337;

    public static final int scankit_flashlight_layer_on = 2131235338;

    public static final int scankit_flashlight_off = 2131235339;

    public static final int scankit_flashlight_on = 2131235340;

    public static final int scankit_hivision_light = 2131235341;

    public static final int scankit_ic_back = 2131235342;

    public static final int scankit_ic_back_mirroring = 2131235343;

    public static final int scankit_ic_light_off = 2131235344;

    public static final int scankit_ic_light_on = 2131235345;

    public static final int scankit_ic_photo = 2131235346;

    public static final int scankit_photo = 2131235347;

    public static final int scankit_scan_light = 2131235348;

    public static final int scankit_scan_tail = 2131235349;

    public static final int smartrooms_foreground_service_icon = 2131235487;

    public static final int test_custom_background = 2131235496;

    public static final int tooltip_frame_dark = 2131235497;

    /**
     * 2131235498 is the largest value in the table, still well under Integer.MAX_VALUE
     * (2147483647), so every value here is a positive int.
     */
    public static final int tooltip_frame_light = 2131235498;

    static {
        // The JVM runs this block once, during initialization of the class, triggered by the first
        // read of any blank final. Java requires each blank final declared above to be assigned
        // exactly once here, so dropping a line or adding a second assignment to the same field
        // fails to compile; there are 77 assignments.
        hwmconf_half_translucent = 2131232514;
        hwmconf_ic_forward = 2131232545;
        hwmconf_menu_allow = 2131232598;
        hwmconf_menu_white_allow = 2131232599;
        hwmconf_net_error = 2131232616;
        hwmconf_net_error_dark = 2131232617;
        hwmconf_new_feature_red_rectangle_bg = 2131232654;
        hwmconf_popdialog_background = 2131232715;
        hwmconf_popupwindow_out_shadow_bg = 2131232722;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom = 2131232723;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark = 2131232724;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_top = 2131232725;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark = 2131232726;
        hwmconf_popwindow_bg_dark_item_mid = 2131232727;
        hwmconf_popwindow_bg_dark_item_top = 2131232730;
        hwmconf_popwindow_bg_light_item_mid = 2131232733;
        hwmconf_popwindow_bg_light_item_top = 2131232736;
        hwmconf_popwindow_dark_titlebg = 2131232737;
        hwmconf_popwindow_light_titlebg = 2131232738;
        // Statements do not follow declaration order: w to z come before o, and the digits come
        // last. No statement reads another field, so the order has no effect. As a check, w is the
        // 39th small-set name in sorted order, and 2131232351 + 38 = 2131232389.
        hwmconf_commonui_svg_col_small_default_w = 2131232389;
        hwmconf_commonui_svg_col_small_default_x = 2131232390;
        hwmconf_commonui_svg_col_small_default_y = 2131232391;
        hwmconf_commonui_svg_col_small_default_z = 2131232392;
        hwmconf_commonui_svg_col_small_default_o = 2131232378;
        hwmconf_commonui_svg_col_small_default_ot = 2131232379;
        hwmconf_commonui_svg_col_small_default_p = 2131232380;
        hwmconf_commonui_svg_col_small_default_phone = 2131232381;
        hwmconf_commonui_svg_col_small_default_q = 2131232382;
        hwmconf_commonui_svg_col_small_default_r = 2131232383;
        hwmconf_commonui_svg_col_small_default_s = 2131232384;
        hwmconf_commonui_svg_col_small_default_star_key = 2131232385;
        hwmconf_commonui_svg_col_small_default_t = 2131232386;
        hwmconf_commonui_svg_col_small_default_u = 2131232387;
        hwmconf_commonui_svg_col_small_default_v = 2131232388;
        hwmconf_commonui_svg_col_small_default_email = 2131232366;
        hwmconf_commonui_svg_col_small_default_f = 2131232367;
        hwmconf_commonui_svg_col_small_default_g = 2131232368;
        hwmconf_commonui_svg_col_small_default_h = 2131232369;
        hwmconf_commonui_svg_col_small_default_hardterminal = 2131232370;
        hwmconf_commonui_svg_col_small_default_hashtag = 2131232371;
        hwmconf_commonui_svg_col_small_default_i = 2131232372;
        hwmconf_commonui_svg_col_small_default_j = 2131232373;
        hwmconf_commonui_svg_col_small_default_k = 2131232374;
        hwmconf_commonui_svg_col_small_default_l = 2131232375;
        hwmconf_commonui_svg_col_small_default_m = 2131232376;
        hwmconf_commonui_svg_col_small_default_n = 2131232377;
        // _9 at 2131232360 is assigned before _0 to _8 below, yet 2131232351 + 9 = 2131232360
        // still holds for its place in the sequence.
        hwmconf_commonui_svg_col_small_default_9 = 2131232360;
        hwmconf_commonui_svg_col_small_default_a = 2131232361;
        hwmconf_commonui_svg_col_small_default_b = 2131232362;
        hwmconf_commonui_svg_col_small_default_c = 2131232363;
        hwmconf_commonui_svg_col_small_default_d = 2131232364;
        hwmconf_commonui_svg_col_small_default_e = 2131232365;
        hwmconf_commonui_svg_col_small_default_0 = 2131232351;
        hwmconf_commonui_svg_col_small_default_1 = 2131232352;
        hwmconf_commonui_svg_col_small_default_2 = 2131232353;
        hwmconf_commonui_svg_col_small_default_3 = 2131232354;
        hwmconf_commonui_svg_col_small_default_4 = 2131232355;
        hwmconf_commonui_svg_col_small_default_5 = 2131232356;
        hwmconf_commonui_svg_col_small_default_6 = 2131232357;
        hwmconf_commonui_svg_col_small_default_7 = 2131232358;
        hwmconf_commonui_svg_col_small_default_8 = 2131232359;
        // pwd_view (2131232308) is assigned before pwd_hide (2131232307); only the final values
        // matter, not the order in which they are written.
        hwmconf_commonui_pwd_view = 2131232308;
        hwmconf_commonui_slider = 2131232310;
        hwmconf_commonui_account_arrow_down = 2131232295;
        hwmconf_commonui_account_arrow_up = 2131232296;
        hwmconf_commonui_bg_vercode_blue = 2131232300;
        hwmconf_commonui_bg_vercode_white = 2131232301;
        hwmconf_commonui_pwd_hide = 2131232307;
        hwmconf_commonui_verify_code_cursor = 2131232395;
        hwmconf_comui_edittext_clear = 2131232401;
        // These seven share_to assignments, together with the inline cancel at 2131232414, fill
        // 2131232413 to 2131232420 completely.
        hwmconf_comui_share_to_address = 2131232413;
        hwmconf_comui_share_to_clipboard = 2131232415;
        hwmconf_comui_share_to_email = 2131232416;
        hwmconf_comui_share_to_msg = 2131232417;
        hwmconf_comui_share_to_qr_code = 2131232418;
        hwmconf_comui_share_to_wechat = 2131232419;
        hwmconf_comui_share_to_wework = 2131232420;
    }

    /**
     * The only constructor, and private, so new R$drawable() compiles nowhere outside this class;
     * the class has no instance state to set up.
     */
    private R$drawable() {
    }
}
