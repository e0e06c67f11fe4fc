/*
 * Holds a fixed table of named int identifiers for drawables, one public static final field per
 * name, with no methods and no state beyond these constants. Every value is a compile-time
 * constant, so Java copies the number into each class that reads it instead of loading it through
 * this class at run time. Fields are declared in ASCII name order, and the values rise strictly
 * along that order from 2131230841 to 2131235531, which makes every value distinct. The values
 * form dense runs separated by jumps, so a name's id is got by naming its field, not by arithmetic
 * on a neighbour.
 */
package com.huawei.hwmmobileconfprepareui;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; it acts purely as a namespace. Because each field is a constant variable, reading
 * one does not trigger initialization of this class. Editing a value here leaves callers that were
 * already compiled holding the old number until they are rebuilt. Since no two values are equal,
 * any set of these fields can serve together as case labels of one switch without a
 * duplicate-label error.
 */
public final class R$drawable {
    /**
     * First and smallest id in the table. From here down to abc_vector_test the values step by
     * exactly 1 per declaration: 79 names covering 2131230841 through 2131230919. Inside this run
     * the id difference therefore equals the declaration distance; for example
     * abc_btn_colored_material, seven declarations below, is 2131230841 + 7 = 2131230848.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230841;
    public static final int abc_action_bar_item_background_material = 2131230842;
    public static final int abc_btn_borderless_material = 2131230843;
    /**
     * abc_btn_check_material and its _anim variant are neighbours (2131230844 and 2131230845) only
     * because the suffix sorts directly after the bare name. The same holds for the radio pair at
     * 2131230850 and 2131230851.
     */
    public static final int abc_btn_check_material = 2131230844;
    public static final int abc_btn_check_material_anim = 2131230845;
    /**
     * The _000 and _015 suffixes are zero-padded, so ASCII order matches numeric order and _000
     * (2131230846) comes before _015 (2131230847). The mic level entries further down are not
     * padded, and there the two orders part ways.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230846;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230847;
    public static final int abc_btn_colored_material = 2131230848;
    public static final int abc_btn_default_mtrl_shape = 2131230849;
    public static final int abc_btn_radio_material = 2131230850;
    public static final int abc_btn_radio_material_anim = 2131230851;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230852;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230853;
    /**
     * These two switch entries use five-digit suffixes, 00001 and 00012, and hold the adjacent
     * values 2131230854 and 2131230855. The gap of 11 in the suffix does not appear in the ids.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230854;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230855;
    public static final int abc_cab_background_internal_bg = 2131230856;
    public static final int abc_cab_background_top_material = 2131230857;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230858;
    public static final int abc_control_background_material = 2131230859;
    public static final int abc_dialog_material_background = 2131230860;
    public static final int abc_edit_text_material = 2131230861;
    /**
     * The abc_ic_ entries span 2131230862 to 2131230874. The menu icons copy, cut, overflow,
     * paste, selectall and share sit in that ASCII order at 2131230867 through 2131230872, so
     * mapping a menu action to its icon takes the named field, not a step through the block.
     */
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
    /**
     * In every holo dark/light pair of this block dark sorts first and light follows at dark + 1.
     * Examples are abc_list_pressed_holo_dark at 2131230881 with its light twin at 2131230882, and
     * abc_list_selector_holo_dark at 2131230887 with light at 2131230888.
     */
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
    /**
     * The three rating bar entries run indicator, material, small at 2131230891 to 2131230893.
     * That is name order, not size order.
     */
    public static final int abc_ratingbar_indicator_material = 2131230891;
    public static final int abc_ratingbar_material = 2131230892;
    public static final int abc_ratingbar_small_material = 2131230893;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230894;
    /**
     * The scrubber _000 and _005 frames sit at 2131230895 and 2131230896, adjacent even though
     * their suffixes differ by 5. The suffix is part of the name only and does not scale the id.
     */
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
    /**
     * Here ASCII order happens to match screen order: left, middle and right handles get
     * 2131230911, 2131230912 and 2131230913. That match comes from the spelling of the words, not
     * from any rule in the table.
     */
    public static final int abc_text_select_handle_left_mtrl = 2131230911;
    public static final int abc_text_select_handle_middle_mtrl = 2131230912;
    public static final int abc_text_select_handle_right_mtrl = 2131230913;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230914;
    public static final int abc_textfield_default_mtrl_alpha = 2131230915;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230916;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230917;
    public static final int abc_textfield_search_material = 2131230918;
    /**
     * Last entry of the first dense run, at 2131230919. The next value, avd_hide_password, is
     * 2131231019, a jump of 100. The table as a whole is therefore not one sequence, and
     * subtracting the first value from an id does not give its position.
     */
    public static final int abc_vector_test = 2131230919;
    /**
     * hide precedes show here (2131231019, 2131231020) purely by name order. The values say
     * nothing about which state comes first at run time.
     */
    public static final int avd_hide_password = 2131231019;
    public static final int avd_show_password = 2131231020;
    /**
     * The btn_checkbox and btn_radio entries form a run of eight, from 2131231022 to 2131231029.
     * State images and transition animations alternate by name, so a state image is not at a fixed
     * offset from its animation: btn_checkbox_checked_mtrl is 2131231022, but btn_radio_on_mtrl is
     * 2131231028.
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
     * custom follows btn_radio_on_to_off_mtrl_animation (2131231029) after a jump of 981. It opens
     * a run that continues through the design_ entries to 2131232015.
     */
    public static final int custom = 2131232010;
    public static final int design_fab_background = 2131232011;
    /**
     * design_ic_visibility and design_ic_visibility_off are adjacent (2131232012 and 2131232013)
     * because the bare name sorts before its _off suffix. design_password_eye follows at
     * 2131232014.
     */
    public static final int design_ic_visibility = 2131232012;
    public static final int design_ic_visibility_off = 2131232013;
    public static final int design_password_eye = 2131232014;
    public static final int design_snackbar_background = 2131232015;
    /**
     * First hwmconf_ entry, at 2131232116. From here down to hwnconf_pstn_avatar the ids advance
     * by exactly 1 per declaration with no jump: 903 names ending at 2131233018. Within this
     * block, id minus 2131232116 equals the field's distance from this line; for example
     * hwmconf_calling_01, 109 declarations below, is 2131232225.
     */
    public static final int hwmconf_add_contact = 2131232116;
    public static final int hwmconf_add_participant = 2131232117;
    /**
     * The bare name is followed by its _normal and _pressed images at +1 and +2 (2131232117 to
     * 2131232119). This triple recurs through the block because ASCII puts a bare name before its
     * underscore suffixes and normal before pressed. It stays adjacent only when no other suffix
     * of the same base sorts in between.
     */
    public static final int hwmconf_add_participant_normal = 2131232118;
    public static final int hwmconf_add_participant_pressed = 2131232119;
    public static final int hwmconf_address_invite_bg = 2131232120;
    /**
     * The bg, bg_normal and bg_pressed entries hold 2131232121 to 2131232123, and
     * hwmconf_admit_btn_text_color follows at 2131232124 because bg sorts before text.
     */
    public static final int hwmconf_admit_btn_bg = 2131232121;
    public static final int hwmconf_admit_btn_bg_normal = 2131232122;
    public static final int hwmconf_admit_btn_bg_pressed = 2131232123;
    public static final int hwmconf_admit_btn_text_color = 2131232124;
    /**
     * Here _forbidden sorts between the bare name and _normal, so hwmconf_anno_btn_normal is the
     * base id + 2 (2131232125 + 2 = 2131232127), not base + 1. Offsets inside a
     * base/normal/pressed group depend on how many extra suffixes that base has.
     */
    public static final int hwmconf_anno_btn = 2131232125;
    public static final int hwmconf_anno_btn_forbidden = 2131232126;
    public static final int hwmconf_anno_btn_normal = 2131232127;
    public static final int hwmconf_anno_btn_pressed = 2131232128;
    public static final int hwmconf_anno_color_red_selector = 2131232129;
    public static final int hwmconf_anno_pen_red_selector = 2131232130;
    public static final int hwmconf_anony_id = 2131232131;
    public static final int hwmconf_anony_name = 2131232132;
    /**
     * The hwmconf_ar_ names are the first of eleven groups whose names differ only in a two-letter
     * segment. Each group has attendee_list, dark, in_meeting and list at consecutive ids. This
     * group also has hwmconf_ar_assist at 2131232133, which sorts ahead of the four-name pattern,
     * so its attendee_list starts at 2131232134.
     */
    public static final int hwmconf_ar_assist = 2131232133;
    public static final int hwmconf_ar_attendee_list = 2131232134;
    public static final int hwmconf_ar_dark = 2131232135;
    public static final int hwmconf_ar_in_meeting = 2131232136;
    public static final int hwmconf_ar_list = 2131232137;
    public static final int hwmconf_attendee_delete_btn = 2131232138;
    public static final int hwmconf_attendee_delete_normal = 2131232139;
    public static final int hwmconf_attendee_delete_pressed = 2131232140;
    public static final int hwmconf_attendee_menu_badge = 2131232141;
    /**
     * The add _normal and _pressed images (2131232142, 2131232143) come before
     * hwmconf_attendee_title_btn_add (2131232144), because add_ sorts before btn_. For the delete
     * side, btn_delete at 2131232145 precedes delete_gray, delete_normal and delete_pressed.
     */
    public static final int hwmconf_attendee_title_add_normal = 2131232142;
    public static final int hwmconf_attendee_title_add_pressed = 2131232143;
    public static final int hwmconf_attendee_title_btn_add = 2131232144;
    public static final int hwmconf_attendee_title_btn_delete = 2131232145;
    public static final int hwmconf_attendee_title_delete_gray = 2131232146;
    public static final int hwmconf_attendee_title_delete_normal = 2131232147;
    public static final int hwmconf_attendee_title_delete_pressed = 2131232148;
    public static final int hwmconf_audio_encryption = 2131232149;
    /**
     * The off image sorts before the on image, so on is off + 1 here (2131232150 and 2131232151).
     * The control pad cast pair at 2131232431 and 2131232432 follows the same order.
     */
    public static final int hwmconf_audio_share_off_bg = 2131232150;
    public static final int hwmconf_audio_share_on_bg = 2131232151;
    public static final int hwmconf_back = 2131232152;
    public static final int hwmconf_back_normal = 2131232153;
    public static final int hwmconf_back_pressed = 2131232154;
    /**
     * hwmconf_background_five (2131232155) and hwmconf_background_six (2131232157) are not
     * adjacent, because hwmconf_background_record_btn sorts between them. Spelled-out numbers in
     * names cannot be turned into ids by counting.
     */
    public static final int hwmconf_background_five = 2131232155;
    public static final int hwmconf_background_record_btn = 2131232156;
    public static final int hwmconf_background_six = 2131232157;
    public static final int hwmconf_bg_bottombar_remotecontrol = 2131232158;
    public static final int hwmconf_bg_button_blue = 2131232159;
    public static final int hwmconf_bg_button_cccccc = 2131232160;
    public static final int hwmconf_bg_button_e7f4ff = 2131232161;
    public static final int hwmconf_bg_button_focus = 2131232162;
    public static final int hwmconf_bg_button_net_error_refresh_dark = 2131232163;
    public static final int hwmconf_bg_button_net_error_refresh_light = 2131232164;
    public static final int hwmconf_bg_button_white = 2131232165;
    /**
     * Each cloud button colour has a plain entry and a _withframe entry at consecutive ids: blue
     * 2131232166/2131232167, gray 2131232168/2131232169, orange 2131232170/2131232171. Within a
     * colour the framed id is the plain id + 1. The colours themselves are ordered by name only.
     */
    public static final int hwmconf_bg_cloud_btn_blue = 2131232166;
    public static final int hwmconf_bg_cloud_btn_blue_withframe = 2131232167;
    public static final int hwmconf_bg_cloud_btn_gray = 2131232168;
    public static final int hwmconf_bg_cloud_btn_gray_withframe = 2131232169;
    public static final int hwmconf_bg_cloud_btn_orange = 2131232170;
    public static final int hwmconf_bg_cloud_btn_orange_withframe = 2131232171;
    public static final int hwmconf_bg_common_toast = 2131232172;
    public static final int hwmconf_bg_custom_toast = 2131232173;
    public static final int hwmconf_bg_imagebutton_circle_red = 2131232174;
    public static final int hwmconf_bg_imagebutton_circle_white = 2131232175;
    public static final int hwmconf_bg_remotecontrol_button_dialog = 2131232176;
    public static final int hwmconf_bg_round_corner_button_white = 2131232177;
    public static final int hwmconf_bg_simple_prompt = 2131232178;
    public static final int hwmconf_bg_topbar_remotecontrol = 2131232179;
    public static final int hwmconf_blue_border_with_corner = 2131232180;
    public static final int hwmconf_board_around_shadow = 2131232181;
    public static final int hwmconf_board_back = 2131232182;
    public static final int hwmconf_board_keyboard = 2131232183;
    public static final int hwmconf_board_setting = 2131232184;
    public static final int hwmconf_book_conf_img = 2131232185;
    public static final int hwmconf_border = 2131232186;
    public static final int hwmconf_border_background = 2131232187;
    public static final int hwmconf_border_gray = 2131232188;
    public static final int hwmconf_border_selected = 2131232189;
    public static final int hwmconf_bottom_arrow = 2131232190;
    public static final int hwmconf_bottom_chat_bg = 2131232191;
    public static final int hwmconf_breakout_conf_icon_img = 2131232192;
    /**
     * hwmconf_btn_blue_txt_color (2131232196) sorts between the audio accept triple and the call
     * accept triple, so the triples are not evenly spaced across this stretch. The gray and orange
     * text colour entries sit further on, at 2131232206 and 2131232207.
     */
    public static final int hwmconf_btn_audio_accept = 2131232193;
    public static final int hwmconf_btn_audio_accept_normal = 2131232194;
    public static final int hwmconf_btn_audio_accept_pressed = 2131232195;
    public static final int hwmconf_btn_blue_txt_color = 2131232196;
    /**
     * The call accept, access and reject groups are three base/normal/pressed triples in a row, so
     * each _pressed is its base + 2. For example hwmconf_btn_call_reject is 2131232203 and its
     * pressed image is 2131232205.
     */
    public static final int hwmconf_btn_call_accept = 2131232197;
    public static final int hwmconf_btn_call_accept_normal = 2131232198;
    public static final int hwmconf_btn_call_accept_pressed = 2131232199;
    public static final int hwmconf_btn_call_access = 2131232200;
    public static final int hwmconf_btn_call_access_normal = 2131232201;
    public static final int hwmconf_btn_call_access_pressed = 2131232202;
    public static final int hwmconf_btn_call_reject = 2131232203;
    public static final int hwmconf_btn_call_reject_normal = 2131232204;
    public static final int hwmconf_btn_call_reject_pressed = 2131232205;
    public static final int hwmconf_btn_gray_txt_color = 2131232206;
    public static final int hwmconf_btn_orange_txt_color = 2131232207;
    public static final int hwmconf_btn_p2p_voice_call = 2131232208;
    /**
     * For the plain blue and orange styles, _focus sorts before _normal because f precedes n,
     * giving 2131232209/2131232210 and 2131232211/2131232212. Elsewhere in the block, _pressed
     * variants sort after _normal.
     */
    public static final int hwmconf_btn_style_color_bg_blue_focus = 2131232209;
    public static final int hwmconf_btn_style_color_bg_blue_normal = 2131232210;
    public static final int hwmconf_btn_style_color_bg_orange_focus = 2131232211;
    public static final int hwmconf_btn_style_color_bg_orange_normal = 2131232212;
    /**
     * Each with_frame colour has exactly bg_focus, bg_normal and frame_color, giving a stride of
     * 3: blue starts at 2131232213, gray at 2131232216 and orange at 2131232219. The stride holds
     * only as long as every colour keeps these same three suffixes.
     */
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
    public static final int hwmconf_bullet_screen_bg = 2131232224;
    /**
     * The calling frames are zero-padded and consecutive, so frame n for n from 1 to 3 is
     * 2131232224 + n. For n = 2 that gives 2131232226, which is hwmconf_calling_02.
     */
    public static final int hwmconf_calling_01 = 2131232225;
    public static final int hwmconf_calling_02 = 2131232226;
    public static final int hwmconf_calling_03 = 2131232227;
    /**
     * The fixed-angle suffixes are unpadded numbers, so ASCII order gives 0, 180, 270, 90:
     * hwmconf_camera_direction_fixed_90 is 2131232233, the last of the group and not the second.
     * Mapping an angle to one of these takes an explicit per-angle choice.
     */
    public static final int hwmconf_camera_direction_auto = 2131232228;
    public static final int hwmconf_camera_direction_fixed = 2131232229;
    public static final int hwmconf_camera_direction_fixed_0 = 2131232230;
    public static final int hwmconf_camera_direction_fixed_180 = 2131232231;
    public static final int hwmconf_camera_direction_fixed_270 = 2131232232;
    public static final int hwmconf_camera_direction_fixed_90 = 2131232233;
    /**
     * The ch group repeats the attendee_list, dark, in_meeting, list pattern at 2131232234 to
     * 2131232237. Its attendee_list is 100 above the ar group's, and the de group's is 206 above
     * this one, so the groups sit at no fixed stride.
     */
    public static final int hwmconf_ch_attendee_list = 2131232234;
    public static final int hwmconf_ch_dark = 2131232235;
    public static final int hwmconf_ch_in_meeting = 2131232236;
    public static final int hwmconf_ch_list = 2131232237;
    public static final int hwmconf_chairman_label_bg = 2131232238;
    public static final int hwmconf_chat_bar_anim = 2131232239;
    public static final int hwmconf_chat_bg_item_selector = 2131232240;
    /**
     * The left and right chat bubble sets do not mirror each other. Left has click, normal and
     * text_selector at 2131232241 to 2131232243, while right has click_we, text_normal_we and
     * text_selector at 2131232244 to 2131232246. Code switching sides has to name each field.
     */
    public static final int hwmconf_chat_bg_left_click = 2131232241;
    public static final int hwmconf_chat_bg_left_normal = 2131232242;
    public static final int hwmconf_chat_bg_left_text_selector = 2131232243;
    public static final int hwmconf_chat_bg_right_click_we = 2131232244;
    public static final int hwmconf_chat_bg_right_text_normal_we = 2131232245;
    public static final int hwmconf_chat_bg_right_text_selector = 2131232246;
    public static final int hwmconf_chat_common_warning_fill_palered = 2131232247;
    public static final int hwmconf_chat_edit_text_cursor_style = 2131232248;
    public static final int hwmconf_chat_edit_text_input_bg = 2131232249;
    /**
     * hwmconf_chat_expand_click (2131232252) and hwmconf_chat_expand_clicked (2131232253) are
     * separate fields one apart. The spelling used at a call site decides which of the two values
     * it gets.
     */
    public static final int hwmconf_chat_expand = 2131232250;
    public static final int hwmconf_chat_expand_bg = 2131232251;
    public static final int hwmconf_chat_expand_click = 2131232252;
    public static final int hwmconf_chat_expand_clicked = 2131232253;
    public static final int hwmconf_chat_load_progress_small = 2131232254;
    public static final int hwmconf_chat_lock = 2131232255;
    public static final int hwmconf_chat_pick = 2131232256;
    public static final int hwmconf_chat_pick_bg = 2131232257;
    public static final int hwmconf_chat_pick_transparent_bg = 2131232258;
    public static final int hwmconf_chat_pop_down = 2131232259;
    public static final int hwmconf_chat_pop_up = 2131232260;
    /**
     * Among the private chat entries, the disabled menu image (2131232262) and the enabled one
     * (2131232264) are two apart, because hwmconf_chat_private_label_bg sorts between them.
     */
    public static final int hwmconf_chat_private_bubble = 2131232261;
    public static final int hwmconf_chat_private_disabled_menu = 2131232262;
    public static final int hwmconf_chat_private_label_bg = 2131232263;
    public static final int hwmconf_chat_private_menu = 2131232264;
    public static final int hwmconf_chat_processing_anmi_icon = 2131232265;
    /**
     * Here the _selector entry sorts after its normal and pressed images (2131232266, 2131232267,
     * 2131232268). In the bare-name triples the combined entry comes first instead.
     */
    public static final int hwmconf_chat_setting_normal = 2131232266;
    public static final int hwmconf_chat_setting_pressed = 2131232267;
    public static final int hwmconf_chat_setting_selector = 2131232268;
    public static final int hwmconf_chat_text = 2131232269;
    public static final int hwmconf_chat_toolbar_bg = 2131232270;
    public static final int hwmconf_chat_toolbar_click = 2131232271;
    public static final int hwmconf_chat_toolbar_click_bg = 2131232272;
    public static final int hwmconf_chat_waitingroom_bg = 2131232273;
    public static final int hwmconf_checked = 2131232274;
    public static final int hwmconf_closed = 2131232275;
    public static final int hwmconf_cloud_live = 2131232276;
    public static final int hwmconf_cloud_live_running = 2131232277;
    /**
     * The four cloud record button entries continue, pause, pickup and stop run from 2131232278 to
     * 2131232281. The menu entries that follow are not parallel: continue and stop have _menu
     * forms at 2131232282 and 2131232284, while pause has a plain entry at 2131232283.
     */
    public static final int hwmconf_cloud_record_btn_continue = 2131232278;
    public static final int hwmconf_cloud_record_btn_pause = 2131232279;
    public static final int hwmconf_cloud_record_btn_pickup = 2131232280;
    public static final int hwmconf_cloud_record_btn_stop = 2131232281;
    public static final int hwmconf_cloud_record_continue_menu = 2131232282;
    public static final int hwmconf_cloud_record_pause = 2131232283;
    public static final int hwmconf_cloud_record_stop_menu = 2131232284;
    public static final int hwmconf_cloud_recording_state = 2131232285;
    public static final int hwmconf_cloud_recording_state_tips = 2131232286;
    public static final int hwmconf_cloudmeeting_img = 2131232287;
    public static final int hwmconf_color_000000_radius_8_bg = 2131232288;
    public static final int hwmconf_common_alert_hint = 2131232289;
    public static final int hwmconf_common_alert_icon = 2131232290;
    public static final int hwmconf_common_alert_prompt = 2131232291;
    /**
     * The close hint forms a bare/normal/pressed triple at 2131232292 to 2131232294, right after
     * the three common alert entries at 2131232289 to 2131232291.
     */
    public static final int hwmconf_common_close_hint = 2131232292;
    public static final int hwmconf_common_close_hint_normal = 2131232293;
    public static final int hwmconf_common_close_hint_pressed = 2131232294;
    /**
     * The commonui_ entries start here at 2131232295 and run to 2131232395. They are distinct from
     * the comui_ entries further down, which share several suffixes but have their own ids.
     */
    public static final int hwmconf_commonui_account_arrow_down = 2131232295;
    public static final int hwmconf_commonui_account_arrow_up = 2131232296;
    public static final int hwmconf_commonui_bg_button_gray = 2131232297;
    public static final int hwmconf_commonui_bg_popupwindow_root = 2131232298;
    public static final int hwmconf_commonui_bg_vercode = 2131232299;
    public static final int hwmconf_commonui_bg_vercode_blue = 2131232300;
    public static final int hwmconf_commonui_bg_vercode_white = 2131232301;
    public static final int hwmconf_commonui_cursor_color = 2131232302;
    /**
     * Two separate password visibility pairs exist in this stretch: icon_password_hide/show at
     * 2131232303/2131232304 and pwd_hide/pwd_view at 2131232307/2131232308. Hide sorts first in
     * both, but the second pair uses view instead of show.
     */
    public static final int hwmconf_commonui_icon_password_hide = 2131232303;
    public static final int hwmconf_commonui_icon_password_show = 2131232304;
    public static final int hwmconf_commonui_icon_station = 2131232305;
    public static final int hwmconf_commonui_po_seekbar = 2131232306;
    public static final int hwmconf_commonui_pwd_hide = 2131232307;
    public static final int hwmconf_commonui_pwd_view = 2131232308;
    public static final int hwmconf_commonui_refresh = 2131232309;
    public static final int hwmconf_commonui_slider = 2131232310;
    public static final int hwmconf_commonui_star_bar = 2131232311;
    /**
     * The picking set runs from 2131232312 to 2131232350, 39 entries. Digits 0 to 9 take
     * 2131232312 to 2131232321, so for a digit d the id is 2131232312 + d. That arithmetic stops
     * working once letters start, because extra names sort in among them.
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
    /**
     * Letters a to h occupy 2131232322 to 2131232329, but hashtag sorts right after h. So a + 8
     * gives 2131232330, which is the hashtag entry, and the i entry is actually 2131232331.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_a = 2131232322;
    public static final int hwmconf_commonui_svg_col_picking_default_b = 2131232323;
    public static final int hwmconf_commonui_svg_col_picking_default_c = 2131232324;
    public static final int hwmconf_commonui_svg_col_picking_default_d = 2131232325;
    public static final int hwmconf_commonui_svg_col_picking_default_e = 2131232326;
    public static final int hwmconf_commonui_svg_col_picking_default_f = 2131232327;
    public static final int hwmconf_commonui_svg_col_picking_default_g = 2131232328;
    public static final int hwmconf_commonui_svg_col_picking_default_h = 2131232329;
    public static final int hwmconf_commonui_svg_col_picking_default_hashtag = 2131232330;
    public static final int hwmconf_commonui_svg_col_picking_default_i = 2131232331;
    public static final int hwmconf_commonui_svg_col_picking_default_j = 2131232332;
    public static final int hwmconf_commonui_svg_col_picking_default_k = 2131232333;
    public static final int hwmconf_commonui_svg_col_picking_default_l = 2131232334;
    public static final int hwmconf_commonui_svg_col_picking_default_m = 2131232335;
    public static final int hwmconf_commonui_svg_col_picking_default_n = 2131232336;
    public static final int hwmconf_commonui_svg_col_picking_default_o = 2131232337;
    /**
     * The ot entry sorts between o and p, so letters p onward are shifted by one more. Further on,
     * star_key sorts between s and t and shifts t to z by another one, ending with z at
     * 2131232350.
     */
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
     * The small set runs from 2131232351 to 2131232392, 42 entries, three more than the picking
     * set. The gap between matching keys therefore changes: for 0 it is 2131232351 - 2131232312 =
     * 39, but for z it is 2131232392 - 2131232350 = 42.
     */
    public static final int hwmconf_commonui_svg_col_small_default_0 = 2131232351;
    public static final int hwmconf_commonui_svg_col_small_default_1 = 2131232352;
    public static final int hwmconf_commonui_svg_col_small_default_2 = 2131232353;
    public static final int hwmconf_commonui_svg_col_small_default_3 = 2131232354;
    public static final int hwmconf_commonui_svg_col_small_default_4 = 2131232355;
    public static final int hwmconf_commonui_svg_col_small_default_5 = 2131232356;
    public static final int hwmconf_commonui_svg_col_small_default_6 = 2131232357;
    public static final int hwmconf_commonui_svg_col_small_default_7 = 2131232358;
    public static final int hwmconf_commonui_svg_col_small_default_8 = 2131232359;
    public static final int hwmconf_commonui_svg_col_small_default_9 = 2131232360;
    public static final int hwmconf_commonui_svg_col_small_default_a = 2131232361;
    public static final int hwmconf_commonui_svg_col_small_default_b = 2131232362;
    public static final int hwmconf_commonui_svg_col_small_default_c = 2131232363;
    public static final int hwmconf_commonui_svg_col_small_default_d = 2131232364;
    public static final int hwmconf_commonui_svg_col_small_default_e = 2131232365;
    /**
     * In the small set, email sorts between e and f, so a + 5 gives 2131232366, which is the email
     * entry, while the f entry is 2131232367. hardterminal, phone and star_key shift later letters
     * in the same way.
     */
    public static final int hwmconf_commonui_svg_col_small_default_email = 2131232366;
    public static final int hwmconf_commonui_svg_col_small_default_f = 2131232367;
    public static final int hwmconf_commonui_svg_col_small_default_g = 2131232368;
    public static final int hwmconf_commonui_svg_col_small_default_h = 2131232369;
    /**
     * hardterminal and hashtag both sort after h and before i, taking 2131232370 and 2131232371.
     * The i entry in the small set is therefore 2131232372.
     */
    public static final int hwmconf_commonui_svg_col_small_default_hardterminal = 2131232370;
    public static final int hwmconf_commonui_svg_col_small_default_hashtag = 2131232371;
    public static final int hwmconf_commonui_svg_col_small_default_i = 2131232372;
    public static final int hwmconf_commonui_svg_col_small_default_j = 2131232373;
    public static final int hwmconf_commonui_svg_col_small_default_k = 2131232374;
    public static final int hwmconf_commonui_svg_col_small_default_l = 2131232375;
    public static final int hwmconf_commonui_svg_col_small_default_m = 2131232376;
    public static final int hwmconf_commonui_svg_col_small_default_n = 2131232377;
    public static final int hwmconf_commonui_svg_col_small_default_o = 2131232378;
    public static final int hwmconf_commonui_svg_col_small_default_ot = 2131232379;
    public static final int hwmconf_commonui_svg_col_small_default_p = 2131232380;
    public static final int hwmconf_commonui_svg_col_small_default_phone = 2131232381;
    public static final int hwmconf_commonui_svg_col_small_default_q = 2131232382;
    public static final int hwmconf_commonui_svg_col_small_default_r = 2131232383;
    public static final int hwmconf_commonui_svg_col_small_default_s = 2131232384;
    public static final int hwmconf_commonui_svg_col_small_default_star_key = 2131232385;
    public static final int hwmconf_commonui_svg_col_small_default_t = 2131232386;
    public static final int hwmconf_commonui_svg_col_small_default_u = 2131232387;
    public static final int hwmconf_commonui_svg_col_small_default_v = 2131232388;
    public static final int hwmconf_commonui_svg_col_small_default_w = 2131232389;
    public static final int hwmconf_commonui_svg_col_small_default_x = 2131232390;
    public static final int hwmconf_commonui_svg_col_small_default_y = 2131232391;
    public static final int hwmconf_commonui_svg_col_small_default_z = 2131232392;
    public static final int hwmconf_commonui_thumb_dislike = 2131232393;
    public static final int hwmconf_commonui_thumb_like = 2131232394;
    public static final int hwmconf_commonui_verify_code_cursor = 2131232395;
    /**
     * The comui_ entries run from 2131232396 to 2131232422. hwmconf_comui_edittext_clear and its
     * normal/pressed images (2131232401 to 2131232403) are separate from hwmconf_edittext_clear at
     * 2131232477, even though the suffixes match.
     */
    public static final int hwmconf_comui_back_selected = 2131232396;
    public static final int hwmconf_comui_checkbox_selected = 2131232397;
    public static final int hwmconf_comui_clear_selector = 2131232398;
    public static final int hwmconf_comui_dialog_bg_common = 2131232399;
    public static final int hwmconf_comui_dialog_button_selector = 2131232400;
    public static final int hwmconf_comui_edittext_clear = 2131232401;
    public static final int hwmconf_comui_edittext_clear_normal = 2131232402;
    public static final int hwmconf_comui_edittext_clear_pressed = 2131232403;
    public static final int hwmconf_comui_edittext_cursor = 2131232404;
    public static final int hwmconf_comui_edittext_underline = 2131232405;
    /**
     * There are two share_to sets: comui_ic_share_to_ at 2131232406 to 2131232410 and
     * comui_share_to_ at 2131232413 to 2131232420. An email entry exists in both, at 2131232406
     * and 2131232416, so picking the prefix picks the value.
     */
    public static final int hwmconf_comui_ic_share_to_email = 2131232406;
    public static final int hwmconf_comui_ic_share_to_im = 2131232407;
    public static final int hwmconf_comui_ic_share_to_link = 2131232408;
    public static final int hwmconf_comui_ic_share_to_msg = 2131232409;
    public static final int hwmconf_comui_ic_share_to_qr_code = 2131232410;
    public static final int hwmconf_comui_loading_anim = 2131232411;
    public static final int hwmconf_comui_loading_cover_bg = 2131232412;
    public static final int hwmconf_comui_share_to_address = 2131232413;
    public static final int hwmconf_comui_share_to_cancel = 2131232414;
    public static final int hwmconf_comui_share_to_clipboard = 2131232415;
    public static final int hwmconf_comui_share_to_email = 2131232416;
    public static final int hwmconf_comui_share_to_msg = 2131232417;
    public static final int hwmconf_comui_share_to_qr_code = 2131232418;
    public static final int hwmconf_comui_share_to_wechat = 2131232419;
    public static final int hwmconf_comui_share_to_wework = 2131232420;
    public static final int hwmconf_comui_tick_green = 2131232421;
    /**
     * This selector (2131232422) and hwmconf_timezone_check_selector (2131232820) are separate
     * fields despite the shared suffix. Each call site gets whichever prefix it names.
     */
    public static final int hwmconf_comui_timezone_check_selector = 2131232422;
    /**
     * focus sorts before normal, so the qr image's _normal variant is the base + 2 (2131232425),
     * with _focus at base + 1 (2131232424).
     */
    public static final int hwmconf_conf_detail_qr_image = 2131232423;
    public static final int hwmconf_conf_detail_qr_image_focus = 2131232424;
    public static final int hwmconf_conf_detail_qr_image_normal = 2131232425;
    public static final int hwmconf_contact_search_empty = 2131232426;
    /**
     * not_activated sorts after normal, so the activated and not_activated images are two apart
     * (2131232427 and 2131232429), with hwmconf_continuation_normal at 2131232428 between them.
     */
    public static final int hwmconf_continuation_activated = 2131232427;
    public static final int hwmconf_continuation_normal = 2131232428;
    public static final int hwmconf_continuation_not_activated = 2131232429;
    public static final int hwmconf_control_pad = 2131232430;
    public static final int hwmconf_control_pad_cast_off = 2131232431;
    public static final int hwmconf_control_pad_cast_on = 2131232432;
    public static final int hwmconf_controller_button_bg = 2131232433;
    public static final int hwmconf_create_conf_img = 2131232434;
    /**
     * hwmconf_current_page_shape (2131232435) and hwmconf_other_page_shape (2131232661) sit far
     * apart. Two other entries with the same suffixes, at 2131232525 and 2131232537, carry their
     * own values.
     */
    public static final int hwmconf_current_page_shape = 2131232435;
    public static final int hwmconf_custom_te_img_selected = 2131232436;
    public static final int hwmconf_cycle_bg = 2131232437;
    public static final int hwmconf_cycle_day_selected = 2131232438;
    public static final int hwmconf_cycle_today_normal = 2131232439;
    public static final int hwmconf_de_attendee_list = 2131232440;
    public static final int hwmconf_de_dark = 2131232441;
    public static final int hwmconf_de_in_meeting = 2131232442;
    public static final int hwmconf_de_list = 2131232443;
    public static final int hwmconf_default_headportrait = 2131232444;
    public static final int hwmconf_detail_enter = 2131232445;
    public static final int hwmconf_detail_enter_normal = 2131232446;
    public static final int hwmconf_detail_enter_pressed = 2131232447;
    /**
     * The detail join button backgrounds sort disabled, normal, pressed (2131232448 to
     * 2131232450). The item join button set at 2131232570 to 2131232572 uses the same suffixes and
     * order, 122 higher.
     */
    public static final int hwmconf_detail_join_btn_bg_disabled = 2131232448;
    public static final int hwmconf_detail_join_btn_bg_normal = 2131232449;
    public static final int hwmconf_detail_join_btn_bg_pressed = 2131232450;
    public static final int hwmconf_dialog_copy_message = 2131232451;
    /**
     * Each angle has a click image and a normal image, with click first, so for each angle normal
     * = click + 1: 0 at 2131232452/2131232453 through 90 at 2131232458/2131232459. The angles
     * again follow ASCII order 0, 180, 270, 90.
     */
    public static final int hwmconf_direction_0_click = 2131232452;
    public static final int hwmconf_direction_0_normal = 2131232453;
    public static final int hwmconf_direction_180_click = 2131232454;
    public static final int hwmconf_direction_180_normal = 2131232455;
    public static final int hwmconf_direction_270_click = 2131232456;
    public static final int hwmconf_direction_270_normal = 2131232457;
    public static final int hwmconf_direction_90_click = 2131232458;
    public static final int hwmconf_direction_90_normal = 2131232459;
    /**
     * The auto images use normal, pressed and selected (2131232460 to 2131232462), but the manual
     * images use click and normal (2131232463, 2131232464), so the two modes do not share a suffix
     * scheme.
     */
    public static final int hwmconf_direction_auto_normal = 2131232460;
    public static final int hwmconf_direction_auto_pressed = 2131232461;
    public static final int hwmconf_direction_auto_selected = 2131232462;
    public static final int hwmconf_direction_manual_click = 2131232463;
    public static final int hwmconf_direction_manual_normal = 2131232464;
    public static final int hwmconf_divider = 2131232465;
    public static final int hwmconf_down_arrow_drawable = 2131232466;
    public static final int hwmconf_download = 2131232467;
    public static final int hwmconf_download_normal = 2131232468;
    public static final int hwmconf_download_pressed = 2131232469;
    public static final int hwmconf_drag_float_action_btn_bg = 2131232470;
    /**
     * The edit text subline family is the bare name at 2131232472 plus conf, focus, normal and
     * register at +1 to +4. The normal image is therefore base + 3, not base + 1.
     */
    public static final int hwmconf_edit_text_search = 2131232471;
    public static final int hwmconf_edit_text_subline = 2131232472;
    public static final int hwmconf_edit_text_subline_conf = 2131232473;
    public static final int hwmconf_edit_text_subline_focus = 2131232474;
    public static final int hwmconf_edit_text_subline_normal = 2131232475;
    public static final int hwmconf_edit_text_subline_register = 2131232476;
    public static final int hwmconf_edittext_clear = 2131232477;
    public static final int hwmconf_edittext_clear_normal = 2131232478;
    public static final int hwmconf_edittext_clear_pressed = 2131232479;
    public static final int hwmconf_en_attendee_list = 2131232480;
    public static final int hwmconf_en_dark = 2131232481;
    public static final int hwmconf_en_in_meeting = 2131232482;
    public static final int hwmconf_en_list = 2131232483;
    /**
     * hwmconf_encrypt_conf_icon and hwmconf_enter_sub_page sort between the en group and the es
     * group. That makes hwmconf_en_list (2131232483) and hwmconf_es_attendee_list (2131232486)
     * three apart instead of one.
     */
    public static final int hwmconf_encrypt_conf_icon = 2131232484;
    public static final int hwmconf_enter_sub_page = 2131232485;
    public static final int hwmconf_es_attendee_list = 2131232486;
    public static final int hwmconf_es_dark = 2131232487;
    public static final int hwmconf_es_in_meeting = 2131232488;
    public static final int hwmconf_es_list = 2131232489;
    public static final int hwmconf_first_login_btn_bg = 2131232490;
    public static final int hwmconf_flash = 2131232491;
    /**
     * The float annotation pen images and the float colour images list black, blue, green and red
     * in the same order. Pairwise they are 8 apart: pen black 2131232495 against colour black
     * 2131232503, pen red 2131232498 against colour red 2131232506.
     */
    public static final int hwmconf_float_anno_empty = 2131232492;
    public static final int hwmconf_float_anno_erase = 2131232493;
    public static final int hwmconf_float_anno_exit = 2131232494;
    public static final int hwmconf_float_anno_pen_black = 2131232495;
    public static final int hwmconf_float_anno_pen_blue = 2131232496;
    public static final int hwmconf_float_anno_pen_green = 2131232497;
    public static final int hwmconf_float_anno_pen_red = 2131232498;
    public static final int hwmconf_float_anno_setting = 2131232499;
    public static final int hwmconf_float_anno_toolbar_bg = 2131232500;
    public static final int hwmconf_float_anno_toolbar_bg_right_selector = 2131232501;
    public static final int hwmconf_float_border = 2131232502;
    public static final int hwmconf_float_color_black = 2131232503;
    public static final int hwmconf_float_color_blue = 2131232504;
    public static final int hwmconf_float_color_green = 2131232505;
    public static final int hwmconf_float_color_red = 2131232506;
    public static final int hwmconf_fr_attendee_list = 2131232507;
    public static final int hwmconf_fr_dark = 2131232508;
    public static final int hwmconf_fr_in_meeting = 2131232509;
    public static final int hwmconf_fr_list = 2131232510;
    public static final int hwmconf_gradient_shap = 2131232511;
    public static final int hwmconf_guest_calling = 2131232512;
    public static final int hwmconf_guest_speaker = 2131232513;
    public static final int hwmconf_half_translucent = 2131232514;
    public static final int hwmconf_hard_terminal_join_conf = 2131232515;
    /**
     * The handup images with a background sort by their full word order, so the cancel variants
     * come first (2131232516 to 2131232518), followed by the plain ones (2131232519 to
     * 2131232522).
     */
    public static final int hwmconf_has_bg_cancel_handup_disabled_img = 2131232516;
    public static final int hwmconf_has_bg_cancel_handup_img = 2131232517;
    public static final int hwmconf_has_bg_cancel_handup_img_res = 2131232518;
    public static final int hwmconf_has_bg_handup_disabled_img = 2131232519;
    public static final int hwmconf_has_bg_handup_img = 2131232520;
    /**
     * hwmconf_has_bg_handup_img_disabled (2131232521) and hwmconf_has_bg_handup_disabled_img
     * (2131232519) are distinct fields with different values. Only the word order in the name
     * tells them apart.
     */
    public static final int hwmconf_has_bg_handup_img_disabled = 2131232521;
    public static final int hwmconf_has_bg_handup_img_res = 2131232522;
    /**
     * Fourteen entries sharing one prefix run from 2131232523 to 2131232536. In this set off sorts
     * before on for both camera and microphone, so each on image is its off id + 1:
     * 2131232527/2131232528 and 2131232531/2131232532.
     */
    public static final int hwmconf_hicar_avatar_background = 2131232523;
    public static final int hwmconf_hicar_conf_toolbar_background = 2131232524;
    public static final int hwmconf_hicar_current_page_shape = 2131232525;
    public static final int hwmconf_hicar_in_meeting_bluetooth = 2131232526;
    public static final int hwmconf_hicar_in_meeting_cam_off = 2131232527;
    public static final int hwmconf_hicar_in_meeting_cam_on = 2131232528;
    public static final int hwmconf_hicar_in_meeting_exit = 2131232529;
    public static final int hwmconf_hicar_in_meeting_headphone = 2131232530;
    public static final int hwmconf_hicar_in_meeting_mic_off = 2131232531;
    public static final int hwmconf_hicar_in_meeting_mic_on = 2131232532;
    public static final int hwmconf_hicar_in_meeting_speaker = 2131232533;
    public static final int hwmconf_hicar_in_meeting_white_circular_frame = 2131232534;
    public static final int hwmconf_hicar_list_audio_conf = 2131232535;
    public static final int hwmconf_hicar_list_video_conf = 2131232536;
    public static final int hwmconf_hicar_other_page_shape = 2131232537;
    public static final int hwmconf_host = 2131232538;
    public static final int hwmconf_howing_tips_bg = 2131232539;
    /**
     * The name repeats the hwmconf_ prefix and is sorted by that full string. It lands at
     * 2131232540, between hwmconf_howing_tips_bg and hwmconf_hwmeeting_rtm_message_failed.
     */
    public static final int hwmconf_hwmconf_invite_operate_image = 2131232540;
    public static final int hwmconf_hwmeeting_rtm_message_failed = 2131232541;
    public static final int hwmconf_hwmeeting_tabs_icon_contact_pressed = 2131232542;
    public static final int hwmconf_ic_audio = 2131232543;
    public static final int hwmconf_ic_back = 2131232544;
    public static final int hwmconf_ic_forward = 2131232545;
    public static final int hwmconf_ic_icp = 2131232546;
    public static final int hwmconf_ic_item_server_setting = 2131232547;
    public static final int hwmconf_ic_item_server_setting_pressed = 2131232548;
    /**
     * The password icons pair up as hide 2131232549 with hide_white 2131232550, and show
     * 2131232551 with show_white 2131232552, so each white variant is its plain id + 1.
     * hwmconf_ic_password_switch_white at 2131232553 has no plain form in this table.
     */
    public static final int hwmconf_ic_password_hide = 2131232549;
    public static final int hwmconf_ic_password_hide_white = 2131232550;
    public static final int hwmconf_ic_password_show = 2131232551;
    public static final int hwmconf_ic_password_show_white = 2131232552;
    public static final int hwmconf_ic_password_switch_white = 2131232553;
    /**
     * hwmconf_ic_switch, _off and _on hold 2131232554 to 2131232556, with off before on, the same
     * order used by the audio share and control pad pairs.
     */
    public static final int hwmconf_ic_switch = 2131232554;
    public static final int hwmconf_ic_switch_off = 2131232555;
    public static final int hwmconf_ic_switch_on = 2131232556;
    public static final int hwmconf_ic_video = 2131232557;
    public static final int hwmconf_ic_webinar = 2131232558;
    public static final int hwmconf_im_input_bg = 2131232559;
    public static final int hwmconf_interpretation = 2131232560;
    public static final int hwmconf_invite_maxhub_controller_button = 2131232561;
    public static final int hwmconf_invite_maxhub_left_arrow = 2131232562;
    public static final int hwmconf_ipad = 2131232563;
    public static final int hwmconf_it_attendee_list = 2131232564;
    public static final int hwmconf_it_dark = 2131232565;
    public static final int hwmconf_it_in_meeting = 2131232566;
    public static final int hwmconf_it_list = 2131232567;
    public static final int hwmconf_item_bg_conf_status_ongoing = 2131232568;
    public static final int hwmconf_item_bg_conf_status_upcoming = 2131232569;
    public static final int hwmconf_item_join_btn_bg_disabled = 2131232570;
    public static final int hwmconf_item_join_btn_bg_normal = 2131232571;
    public static final int hwmconf_item_join_btn_bg_pressed = 2131232572;
    public static final int hwmconf_join_btn_bg = 2131232573;
    public static final int hwmconf_join_conf_img = 2131232574;
    public static final int hwmconf_join_pair_conf_success = 2131232575;
    public static final int hwmconf_jp_attendee_list = 2131232576;
    public static final int hwmconf_jp_dark = 2131232577;
    public static final int hwmconf_jp_in_meeting = 2131232578;
    public static final int hwmconf_jp_list = 2131232579;
    public static final int hwmconf_kr_attendee_list = 2131232580;
    public static final int hwmconf_kr_dark = 2131232581;
    public static final int hwmconf_kr_in_meeting = 2131232582;
    public static final int hwmconf_kr_list = 2131232583;
    /**
     * The three language background entries follow the dark, in_meeting, list order used by the
     * two-letter groups, without an attendee_list entry, at 2131232584 to 2131232586.
     */
    public static final int hwmconf_language_dark_background = 2131232584;
    public static final int hwmconf_language_in_meeting_background = 2131232585;
    public static final int hwmconf_language_list_background = 2131232586;
    public static final int hwmconf_large_video_name_circle = 2131232587;
    public static final int hwmconf_leave_btn_bg = 2131232588;
    public static final int hwmconf_leave_btn_bg_focus = 2131232589;
    public static final int hwmconf_leave_btn_bg_normal = 2131232590;
    public static final int hwmconf_list_empty_img = 2131232591;
    public static final int hwmconf_list_item_divider = 2131232592;
    public static final int hwmconf_loading_decode = 2131232593;
    public static final int hwmconf_local_recording_permission_state = 2131232594;
    public static final int hwmconf_local_recording_state_tips = 2131232595;
    public static final int hwmconf_local_video_avatar_background = 2131232596;
    public static final int hwmconf_local_video_background = 2131232597;
    public static final int hwmconf_menu_allow = 2131232598;
    public static final int hwmconf_menu_white_allow = 2131232599;
    public static final int hwmconf_mine_icon_question = 2131232600;
    public static final int hwmconf_mobile = 2131232601;
    /**
     * hwmconf_more (2131232602) and hwmconf_more_normal (2131232614) are 12 apart, because every
     * more_item_ and more_menu_ name sorts between them. The pressed image follows at 2131232615.
     */
    public static final int hwmconf_more = 2131232602;
    public static final int hwmconf_more_item_chat = 2131232603;
    public static final int hwmconf_more_item_handup = 2131232604;
    public static final int hwmconf_more_item_invite = 2131232605;
    /**
     * The rename entry and its _forbid variant are adjacent (2131232606, 2131232607). The
     * participant popup rename pair at 2131232690 and 2131232691 has the same layout.
     */
    public static final int hwmconf_more_item_rename = 2131232606;
    public static final int hwmconf_more_item_rename_forbid = 2131232607;
    public static final int hwmconf_more_item_setting = 2131232608;
    public static final int hwmconf_more_item_switch_camera = 2131232609;
    public static final int hwmconf_more_item_trans_audio = 2131232610;
    public static final int hwmconf_more_item_vote = 2131232611;
    public static final int hwmconf_more_menu_drag_bar_bg = 2131232612;
    public static final int hwmconf_more_menu_new = 2131232613;
    public static final int hwmconf_more_normal = 2131232614;
    public static final int hwmconf_more_pressed = 2131232615;
    public static final int hwmconf_net_error = 2131232616;
    public static final int hwmconf_net_error_dark = 2131232617;
    public static final int hwmconf_network_detection_fail = 2131232618;
    /**
     * The network detection frames are zero-padded from 00 to 31 and consecutive, so frame n for n
     * from 0 to 31 is 2131232619 + n. For example n = 17 gives 2131232636, the _17 entry.
     */
    public static final int hwmconf_network_detection_frame_00 = 2131232619;
    public static final int hwmconf_network_detection_frame_01 = 2131232620;
    public static final int hwmconf_network_detection_frame_02 = 2131232621;
    public static final int hwmconf_network_detection_frame_03 = 2131232622;
    public static final int hwmconf_network_detection_frame_04 = 2131232623;
    public static final int hwmconf_network_detection_frame_05 = 2131232624;
    public static final int hwmconf_network_detection_frame_06 = 2131232625;
    public static final int hwmconf_network_detection_frame_07 = 2131232626;
    public static final int hwmconf_network_detection_frame_08 = 2131232627;
    public static final int hwmconf_network_detection_frame_09 = 2131232628;
    public static final int hwmconf_network_detection_frame_10 = 2131232629;
    public static final int hwmconf_network_detection_frame_11 = 2131232630;
    public static final int hwmconf_network_detection_frame_12 = 2131232631;
    public static final int hwmconf_network_detection_frame_13 = 2131232632;
    public static final int hwmconf_network_detection_frame_14 = 2131232633;
    public static final int hwmconf_network_detection_frame_15 = 2131232634;
    public static final int hwmconf_network_detection_frame_16 = 2131232635;
    public static final int hwmconf_network_detection_frame_17 = 2131232636;
    public static final int hwmconf_network_detection_frame_18 = 2131232637;
    public static final int hwmconf_network_detection_frame_19 = 2131232638;
    public static final int hwmconf_network_detection_frame_20 = 2131232639;
    public static final int hwmconf_network_detection_frame_21 = 2131232640;
    public static final int hwmconf_network_detection_frame_22 = 2131232641;
    public static final int hwmconf_network_detection_frame_23 = 2131232642;
    public static final int hwmconf_network_detection_frame_24 = 2131232643;
    public static final int hwmconf_network_detection_frame_25 = 2131232644;
    public static final int hwmconf_network_detection_frame_26 = 2131232645;
    public static final int hwmconf_network_detection_frame_27 = 2131232646;
    public static final int hwmconf_network_detection_frame_28 = 2131232647;
    public static final int hwmconf_network_detection_frame_29 = 2131232648;
    public static final int hwmconf_network_detection_frame_30 = 2131232649;
    public static final int hwmconf_network_detection_frame_31 = 2131232650;
    /**
     * The frame animation, start and succeed entries follow right after frame 31 at 2131232651 to
     * 2131232653, while the fail image sorts ahead of the frames at 2131232618.
     */
    public static final int hwmconf_network_detection_frame_anim = 2131232651;
    public static final int hwmconf_network_detection_start = 2131232652;
    public static final int hwmconf_network_detection_succeed = 2131232653;
    public static final int hwmconf_new_feature_red_rectangle_bg = 2131232654;
    public static final int hwmconf_no_search_result = 2131232655;
    public static final int hwmconf_notification_download_progressbar = 2131232656;
    /**
     * hwmconf_oepn (2131232657) and hwmconf_open (2131232658) are two distinct fields with
     * adjacent ids. Whichever spelling a call site uses determines the value it receives.
     */
    public static final int hwmconf_oepn = 2131232657;
    public static final int hwmconf_open = 2131232658;
    public static final int hwmconf_original_audio = 2131232659;
    public static final int hwmconf_original_audio_list = 2131232660;
    public static final int hwmconf_other_page_shape = 2131232661;
    public static final int hwmconf_p2p_conf_head_bg = 2131232662;
    public static final int hwmconf_participant_add = 2131232663;
    public static final int hwmconf_participant_add_normal = 2131232664;
    public static final int hwmconf_participant_add_pressed = 2131232665;
    /**
     * The external participant backgrounds are the bare name, then bg2 and bg3 at 2131232666 to
     * 2131232668. A suffix number n from 2 to 3 maps to 2131232664 + n.
     */
    public static final int hwmconf_participant_external_bg = 2131232666;
    public static final int hwmconf_participant_external_bg2 = 2131232667;
    public static final int hwmconf_participant_external_bg3 = 2131232668;
    public static final int hwmconf_participant_headee_hardterminal_blue = 2131232669;
    public static final int hwmconf_participant_header_blue = 2131232670;
    public static final int hwmconf_participant_invite_bubble_bg = 2131232671;
    public static final int hwmconf_participant_invite_bubble_bg_normal = 2131232672;
    public static final int hwmconf_participant_invite_bubble_bg_pressed = 2131232673;
    public static final int hwmconf_participant_invite_bubble_icon = 2131232674;
    public static final int hwmconf_participant_list_handsup_bg = 2131232675;
    public static final int hwmconf_participant_mini = 2131232676;
    public static final int hwmconf_participant_no_search = 2131232677;
    public static final int hwmconf_participant_oper_divider = 2131232678;
    public static final int hwmconf_participant_phone = 2131232679;
    /**
     * The participant popup entries are 15 names in ASCII order, from admit at 2131232680 to
     * setcohost at 2131232694. Since menu order is not alphabetical order, each menu action needs
     * its own named field.
     */
    public static final int hwmconf_participant_popup_admit = 2131232680;
    public static final int hwmconf_participant_popup_broadcast = 2131232681;
    public static final int hwmconf_participant_popup_callother = 2131232682;
    public static final int hwmconf_participant_popup_handup = 2131232683;
    public static final int hwmconf_participant_popup_hangup = 2131232684;
    public static final int hwmconf_participant_popup_inviteshare = 2131232685;
    public static final int hwmconf_participant_popup_move_to_waitingroom = 2131232686;
    public static final int hwmconf_participant_popup_mute = 2131232687;
    public static final int hwmconf_participant_popup_panelist = 2131232688;
    public static final int hwmconf_participant_popup_remove = 2131232689;
    public static final int hwmconf_participant_popup_rename = 2131232690;
    public static final int hwmconf_participant_popup_rename_forbid = 2131232691;
    public static final int hwmconf_participant_popup_requestchair = 2131232692;
    public static final int hwmconf_participant_popup_requestwatch = 2131232693;
    public static final int hwmconf_participant_popup_setcohost = 2131232694;
    public static final int hwmconf_participant_role_bg = 2131232695;
    public static final int hwmconf_participant_search = 2131232696;
    public static final int hwmconf_participant_spokeman = 2131232697;
    public static final int hwmconf_participant_spokesman_bg = 2131232698;
    /**
     * camera_off precedes camera_on (2131232699, 2131232700), but the mute pair is not adjacent.
     * mute is 2131232704 and unmute is 2131232708, with recording, roll_call and share between
     * them.
     */
    public static final int hwmconf_participant_state_camera_off = 2131232699;
    public static final int hwmconf_participant_state_camera_on = 2131232700;
    public static final int hwmconf_participant_state_handup = 2131232701;
    public static final int hwmconf_participant_state_hangup = 2131232702;
    public static final int hwmconf_participant_state_invite_share = 2131232703;
    public static final int hwmconf_participant_state_mute = 2131232704;
    public static final int hwmconf_participant_state_recording = 2131232705;
    public static final int hwmconf_participant_state_roll_call = 2131232706;
    public static final int hwmconf_participant_state_share = 2131232707;
    public static final int hwmconf_participant_state_unmute = 2131232708;
    public static final int hwmconf_participant_web = 2131232709;
    public static final int hwmconf_pause_and_stop_selector = 2131232710;
    public static final int hwmconf_pdf_list_item_focus = 2131232711;
    public static final int hwmconf_play_btn_img = 2131232712;
    public static final int hwmconf_play_cover_img = 2131232713;
    public static final int hwmconf_player_tips_icon = 2131232714;
    public static final int hwmconf_popdialog_background = 2131232715;
    public static final int hwmconf_popup_window_arrow_up = 2131232716;
    public static final int hwmconf_popupdialog_back_icon = 2131232717;
    public static final int hwmconf_popupdialog_bg = 2131232718;
    public static final int hwmconf_popupdialog_bg_light = 2131232719;
    public static final int hwmconf_popupdialog_foot_bg = 2131232720;
    public static final int hwmconf_popupdialog_item_bg = 2131232721;
    /**
     * Each shadow direction has a plain and a _dark entry, and the dark one is the plain id + 1:
     * bottom 2131232723/2131232724, top 2131232725/2131232726.
     */
    public static final int hwmconf_popupwindow_out_shadow_bg = 2131232722;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom = 2131232723;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark = 2131232724;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top = 2131232725;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark = 2131232726;
    /**
     * The dark popup window items have mid and top, each with a bare name, focus and normal
     * (2131232727 to 2131232732). The light items have that triple for mid (2131232733 to
     * 2131232735) but only a bare top at 2131232736.
     */
    public static final int hwmconf_popwindow_bg_dark_item_mid = 2131232727;
    public static final int hwmconf_popwindow_bg_dark_item_mid_focus = 2131232728;
    public static final int hwmconf_popwindow_bg_dark_item_mid_normal = 2131232729;
    public static final int hwmconf_popwindow_bg_dark_item_top = 2131232730;
    public static final int hwmconf_popwindow_bg_dark_item_top_focus = 2131232731;
    public static final int hwmconf_popwindow_bg_dark_item_top_normal = 2131232732;
    public static final int hwmconf_popwindow_bg_light_item_mid = 2131232733;
    public static final int hwmconf_popwindow_bg_light_item_mid_focus = 2131232734;
    public static final int hwmconf_popwindow_bg_light_item_mid_normal = 2131232735;
    public static final int hwmconf_popwindow_bg_light_item_top = 2131232736;
    public static final int hwmconf_popwindow_dark_titlebg = 2131232737;
    public static final int hwmconf_popwindow_light_titlebg = 2131232738;
    public static final int hwmconf_pt_attendee_list = 2131232739;
    public static final int hwmconf_pt_dark = 2131232740;
    public static final int hwmconf_pt_in_meeting = 2131232741;
    public static final int hwmconf_pt_list = 2131232742;
    public static final int hwmconf_pulldown_and_pickup = 2131232743;
    /**
     * The close button appears under two word orders, qos_btn_close at 2131232745 and
     * qos_close_btn_normal/_pressed at 2131232746/2131232747. They are distinct names that sort
     * together here.
     */
    public static final int hwmconf_qos_bg = 2131232744;
    public static final int hwmconf_qos_btn_close = 2131232745;
    public static final int hwmconf_qos_close_btn_normal = 2131232746;
    public static final int hwmconf_qos_close_btn_pressed = 2131232747;
    public static final int hwmconf_qos_trans_mode_icon = 2131232748;
    public static final int hwmconf_record_btn_bg_disabled = 2131232749;
    public static final int hwmconf_record_btn_bg_normal = 2131232750;
    public static final int hwmconf_record_btn_bg_pressed = 2131232751;
    public static final int hwmconf_record_container_bg = 2131232752;
    public static final int hwmconf_record_function = 2131232753;
    public static final int hwmconf_record_grant_permission = 2131232754;
    public static final int hwmconf_record_tips_bg = 2131232755;
    public static final int hwmconf_recording = 2131232756;
    public static final int hwmconf_red_rectangle_bg = 2131232757;
    public static final int hwmconf_reddot_shape = 2131232758;
    public static final int hwmconf_report_warning = 2131232759;
    public static final int hwmconf_right_arrow = 2131232760;
    public static final int hwmconf_ru_attendee_list = 2131232761;
    public static final int hwmconf_ru_dark = 2131232762;
    public static final int hwmconf_ru_in_meeting = 2131232763;
    public static final int hwmconf_ru_list = 2131232764;
    public static final int hwmconf_screen_annotate = 2131232765;
    public static final int hwmconf_screen_share = 2131232766;
    public static final int hwmconf_screen_share_close_bg = 2131232767;
    public static final int hwmconf_screen_share_open_bg = 2131232768;
    public static final int hwmconf_screen_share_stroke = 2131232769;
    public static final int hwmconf_screen_share_tool_hide = 2131232770;
    public static final int hwmconf_screen_share_tool_show = 2131232771;
    public static final int hwmconf_screen_start_annot_bg = 2131232772;
    public static final int hwmconf_screen_stop_share_bg = 2131232773;
    public static final int hwmconf_scroll_to_lan = 2131232774;
    public static final int hwmconf_scroll_to_ver = 2131232775;
    public static final int hwmconf_selected_img = 2131232776;
    public static final int hwmconf_selector_btn_orange = 2131232777;
    public static final int hwmconf_selector_password_gray_switch = 2131232778;
    public static final int hwmconf_server_setting_save = 2131232779;
    public static final int hwmconf_setting_btn = 2131232780;
    public static final int hwmconf_setting_item_color_02 = 2131232781;
    /**
     * hwmconf_share (2131232782) and hwmconf_share_normal (2131232787) are five apart, because the
     * bg, bg_left, bg_right and audio icon names sort between them. The pressed image follows at
     * 2131232788.
     */
    public static final int hwmconf_share = 2131232782;
    public static final int hwmconf_share_audio_icon = 2131232783;
    public static final int hwmconf_share_bg = 2131232784;
    public static final int hwmconf_share_bg_left = 2131232785;
    public static final int hwmconf_share_bg_right = 2131232786;
    public static final int hwmconf_share_normal = 2131232787;
    public static final int hwmconf_share_pressed = 2131232788;
    public static final int hwmconf_share_to_cancel_focus = 2131232789;
    public static final int hwmconf_slider_vertification_failed = 2131232790;
    public static final int hwmconf_slider_vertification_success = 2131232791;
    /**
     * The speaker frames are zero-padded, so 10 and 11 sort after 09. For a suffix n from 2 to 11
     * the id is 2131232790 + n: 02 gives 2131232792 and 11 gives 2131232801.
     */
    public static final int hwmconf_speaker_02 = 2131232792;
    public static final int hwmconf_speaker_03 = 2131232793;
    public static final int hwmconf_speaker_04 = 2131232794;
    public static final int hwmconf_speaker_05 = 2131232795;
    public static final int hwmconf_speaker_06 = 2131232796;
    public static final int hwmconf_speaker_07 = 2131232797;
    public static final int hwmconf_speaker_08 = 2131232798;
    public static final int hwmconf_speaker_09 = 2131232799;
    public static final int hwmconf_speaker_10 = 2131232800;
    public static final int hwmconf_speaker_11 = 2131232801;
    public static final int hwmconf_subtitle_listening = 2131232802;
    public static final int hwmconf_subtitle_menu = 2131232803;
    public static final int hwmconf_switch_camera_tips_bg = 2131232804;
    public static final int hwmconf_switch_camera_tips_layout_bg = 2131232805;
    /**
     * The switch track entries hold off, off_dark, on, selector, selector_dark and unenable at
     * 2131232807 to 2131232812, so dark variants are their plain id + 1 for both off and selector.
     */
    public static final int hwmconf_switch_thumb = 2131232806;
    public static final int hwmconf_switch_track_off = 2131232807;
    public static final int hwmconf_switch_track_off_dark = 2131232808;
    public static final int hwmconf_switch_track_on = 2131232809;
    public static final int hwmconf_switch_track_selector = 2131232810;
    public static final int hwmconf_switch_track_selector_dark = 2131232811;
    public static final int hwmconf_switch_track_unenable = 2131232812;
    public static final int hwmconf_tab_background = 2131232813;
    public static final int hwmconf_tab_background_selected = 2131232814;
    public static final int hwmconf_tab_background_unselected = 2131232815;
    public static final int hwmconf_tab_custom_indicator = 2131232816;
    public static final int hwmconf_tab_line = 2131232817;
    public static final int hwmconf_te_audio_float_view_voice = 2131232818;
    public static final int hwmconf_text_loading_bg_shape = 2131232819;
    public static final int hwmconf_timezone_check_selector = 2131232820;
    /**
     * Each tip that has a cancel form keeps it right after the base: broadcast 2131232822 with
     * cancel 2131232823, and roll call 2131232826 with cancel 2131232827.
     */
    public static final int hwmconf_tips_bg = 2131232821;
    public static final int hwmconf_tips_broadcast = 2131232822;
    public static final int hwmconf_tips_broadcast_cancel = 2131232823;
    public static final int hwmconf_tips_buttons_bg = 2131232824;
    public static final int hwmconf_tips_hand_up = 2131232825;
    public static final int hwmconf_tips_roll_call = 2131232826;
    public static final int hwmconf_tips_roll_call_cancel = 2131232827;
    public static final int hwmconf_tips_speaker = 2131232828;
    public static final int hwmconf_title_scan = 2131232829;
    public static final int hwmconf_title_scan_normal = 2131232830;
    public static final int hwmconf_title_scan_pressed = 2131232831;
    /**
     * The allow audience join triple (2131232832 to 2131232834) and the not_allow triple
     * (2131232902 to 2131232904) are 70 apart, so switching between them takes the named field,
     * not a fixed offset.
     */
    public static final int hwmconf_toolbar_btn_allow_audience_join = 2131232832;
    public static final int hwmconf_toolbar_btn_allow_audience_join_normal = 2131232833;
    public static final int hwmconf_toolbar_btn_allow_audience_join_pressed = 2131232834;
    public static final int hwmconf_toolbar_btn_ar_camera_extension = 2131232835;
    /**
     * Toolbar button backgrounds use press, not pressed, as their suffix. The end position also
     * has active and side forms, so end_normal is 2131232839 while center_normal is 2131232836.
     */
    public static final int hwmconf_toolbar_btn_bg_center_normal = 2131232836;
    public static final int hwmconf_toolbar_btn_bg_center_press = 2131232837;
    public static final int hwmconf_toolbar_btn_bg_end_active = 2131232838;
    public static final int hwmconf_toolbar_btn_bg_end_normal = 2131232839;
    public static final int hwmconf_toolbar_btn_bg_end_press = 2131232840;
    public static final int hwmconf_toolbar_btn_bg_end_side = 2131232841;
    public static final int hwmconf_toolbar_btn_bg_green_center_normal = 2131232842;
    public static final int hwmconf_toolbar_btn_bg_green_center_press = 2131232843;
    public static final int hwmconf_toolbar_btn_bg_red_center_normal = 2131232844;
    public static final int hwmconf_toolbar_btn_bg_red_center_press = 2131232845;
    public static final int hwmconf_toolbar_btn_bg_start_normal = 2131232846;
    public static final int hwmconf_toolbar_btn_bg_start_press = 2131232847;
    /**
     * hwmconf_toolbar_btn_camera_normal is the base + 4 (2131232848 + 4 = 2131232852), because the
     * close triple sorts between the bare name and its normal image.
     */
    public static final int hwmconf_toolbar_btn_camera = 2131232848;
    public static final int hwmconf_toolbar_btn_camera_close = 2131232849;
    public static final int hwmconf_toolbar_btn_camera_close_normal = 2131232850;
    public static final int hwmconf_toolbar_btn_camera_close_pressed = 2131232851;
    public static final int hwmconf_toolbar_btn_camera_normal = 2131232852;
    public static final int hwmconf_toolbar_btn_camera_pressed = 2131232853;
    public static final int hwmconf_toolbar_btn_chat = 2131232854;
    public static final int hwmconf_toolbar_btn_chat_mute = 2131232855;
    public static final int hwmconf_toolbar_btn_chat_normal = 2131232856;
    public static final int hwmconf_toolbar_btn_chat_pressed = 2131232857;
    public static final int hwmconf_toolbar_btn_hands_down = 2131232858;
    public static final int hwmconf_toolbar_btn_hands_down_normal = 2131232859;
    public static final int hwmconf_toolbar_btn_hands_down_pressed = 2131232860;
    public static final int hwmconf_toolbar_btn_hands_up = 2131232861;
    public static final int hwmconf_toolbar_btn_hands_up_forbid = 2131232862;
    public static final int hwmconf_toolbar_btn_hands_up_normal = 2131232863;
    public static final int hwmconf_toolbar_btn_hands_up_pressed = 2131232864;
    public static final int hwmconf_toolbar_btn_howling_mic_mute = 2131232865;
    public static final int hwmconf_toolbar_btn_howling_mic_mute_normal = 2131232866;
    public static final int hwmconf_toolbar_btn_howling_mic_mute_pressed = 2131232867;
    public static final int hwmconf_toolbar_btn_leave = 2131232868;
    /**
     * The bare mic entry at 2131232869 is followed by disable, forbid and the mute triple, so
     * hwmconf_toolbar_btn_mic_normal lands at base + 6 (2131232875).
     */
    public static final int hwmconf_toolbar_btn_mic = 2131232869;
    public static final int hwmconf_toolbar_btn_mic_disable = 2131232870;
    public static final int hwmconf_toolbar_btn_mic_forbid = 2131232871;
    public static final int hwmconf_toolbar_btn_mic_mute = 2131232872;
    public static final int hwmconf_toolbar_btn_mic_mute_normal = 2131232873;
    public static final int hwmconf_toolbar_btn_mic_mute_pressed = 2131232874;
    public static final int hwmconf_toolbar_btn_mic_normal = 2131232875;
    public static final int hwmconf_toolbar_btn_mic_pressed = 2131232876;
    /**
     * Mic levels are not padded, so ASCII order gives v0, v1, v10, v2 through v9. Adding a level
     * to the v0 id gives wrong results: for level 2, 2131232877 + 2 = 2131232879, which is v10.
     * The real v2 is 2131232880.
     */
    public static final int hwmconf_toolbar_btn_mic_v0 = 2131232877;
    public static final int hwmconf_toolbar_btn_mic_v1 = 2131232878;
    public static final int hwmconf_toolbar_btn_mic_v10 = 2131232879;
    public static final int hwmconf_toolbar_btn_mic_v2 = 2131232880;
    public static final int hwmconf_toolbar_btn_mic_v3 = 2131232881;
    public static final int hwmconf_toolbar_btn_mic_v4 = 2131232882;
    public static final int hwmconf_toolbar_btn_mic_v5 = 2131232883;
    public static final int hwmconf_toolbar_btn_mic_v6 = 2131232884;
    public static final int hwmconf_toolbar_btn_mic_v7 = 2131232885;
    public static final int hwmconf_toolbar_btn_mic_v8 = 2131232886;
    public static final int hwmconf_toolbar_btn_mic_v9 = 2131232887;
    /**
     * The mic_voice levels have the same unpadded order, voice_10 sorting right after voice_1.
     * voice_0 is 2131232888, voice_10 is 2131232890 and voice_9 is 2131232898, so each level needs
     * its own named field.
     */
    public static final int hwmconf_toolbar_btn_mic_voice_0 = 2131232888;
    public static final int hwmconf_toolbar_btn_mic_voice_1 = 2131232889;
    public static final int hwmconf_toolbar_btn_mic_voice_10 = 2131232890;
    public static final int hwmconf_toolbar_btn_mic_voice_2 = 2131232891;
    public static final int hwmconf_toolbar_btn_mic_voice_3 = 2131232892;
    public static final int hwmconf_toolbar_btn_mic_voice_4 = 2131232893;
    public static final int hwmconf_toolbar_btn_mic_voice_5 = 2131232894;
    public static final int hwmconf_toolbar_btn_mic_voice_6 = 2131232895;
    public static final int hwmconf_toolbar_btn_mic_voice_7 = 2131232896;
    public static final int hwmconf_toolbar_btn_mic_voice_8 = 2131232897;
    public static final int hwmconf_toolbar_btn_mic_voice_9 = 2131232898;
    public static final int hwmconf_toolbar_btn_more = 2131232899;
    public static final int hwmconf_toolbar_btn_more_normal = 2131232900;
    public static final int hwmconf_toolbar_btn_more_pressed = 2131232901;
    public static final int hwmconf_toolbar_btn_not_allow_audience_join = 2131232902;
    public static final int hwmconf_toolbar_btn_not_allow_audience_join_normal = 2131232903;
    public static final int hwmconf_toolbar_btn_not_allow_audience_join_pressed = 2131232904;
    /**
     * hwmconf_toolbar_btn_participan_lock (2131232905) differs in spelling from the
     * participant_lock normal and pressed images (2131232907, 2131232908).
     * hwmconf_toolbar_btn_participant (2131232906) sorts between them.
     */
    public static final int hwmconf_toolbar_btn_participan_lock = 2131232905;
    public static final int hwmconf_toolbar_btn_participant = 2131232906;
    public static final int hwmconf_toolbar_btn_participant_lock_normal = 2131232907;
    public static final int hwmconf_toolbar_btn_participant_lock_pressed = 2131232908;
    public static final int hwmconf_toolbar_btn_participant_normal = 2131232909;
    public static final int hwmconf_toolbar_btn_participant_pressed = 2131232910;
    /**
     * Both hwmconf_toolbar_btn_share and hwmconf_toolbar_btn_sharing have their normal image at
     * base + 4 (2131232915 and 2131232921), because a conf_link or locked triple sorts between
     * each bare name and its normal image.
     */
    public static final int hwmconf_toolbar_btn_share = 2131232911;
    public static final int hwmconf_toolbar_btn_share_conf_link = 2131232912;
    public static final int hwmconf_toolbar_btn_share_conf_link_normal = 2131232913;
    public static final int hwmconf_toolbar_btn_share_conf_link_pressed = 2131232914;
    public static final int hwmconf_toolbar_btn_share_normal = 2131232915;
    public static final int hwmconf_toolbar_btn_share_pressed = 2131232916;
    public static final int hwmconf_toolbar_btn_sharing = 2131232917;
    public static final int hwmconf_toolbar_btn_sharing_locked = 2131232918;
    public static final int hwmconf_toolbar_btn_sharing_locked_normal = 2131232919;
    public static final int hwmconf_toolbar_btn_sharing_locked_pressed = 2131232920;
    public static final int hwmconf_toolbar_btn_sharing_normal = 2131232921;
    public static final int hwmconf_toolbar_btn_sharing_pressed = 2131232922;
    public static final int hwmconf_toolbar_btn_text_color = 2131232923;
    public static final int hwmconf_toolbar_btn_trans_video = 2131232924;
    public static final int hwmconf_toolbar_btn_trans_video_normal = 2131232925;
    public static final int hwmconf_toolbar_btn_trans_video_pressed = 2131232926;
    public static final int hwmconf_toolbar_bubble_right = 2131232927;
    public static final int hwmconf_toolbar_button_clicked = 2131232928;
    public static final int hwmconf_toolbar_button_normal = 2131232929;
    public static final int hwmconf_toolbar_button_selected = 2131232930;
    public static final int hwmconf_toolbar_copy = 2131232931;
    public static final int hwmconf_toolbar_picture_enhanced = 2131232932;
    public static final int hwmconf_top_mask_bg = 2131232933;
    /**
     * The six top bar button triples have a stride of 3, so each _pressed is its base + 2 and each
     * base is the previous base + 3. For example earpiece 2131232937 is bluetooth 2131232934 + 3.
     */
    public static final int hwmconf_topbar_btn_bluetooth = 2131232934;
    public static final int hwmconf_topbar_btn_bluetooth_normal = 2131232935;
    public static final int hwmconf_topbar_btn_bluetooth_pressed = 2131232936;
    public static final int hwmconf_topbar_btn_earpiece = 2131232937;
    public static final int hwmconf_topbar_btn_earpiece_normal = 2131232938;
    public static final int hwmconf_topbar_btn_earpiece_pressed = 2131232939;
    public static final int hwmconf_topbar_btn_exit = 2131232940;
    public static final int hwmconf_topbar_btn_exit_normal = 2131232941;
    public static final int hwmconf_topbar_btn_exit_pressed = 2131232942;
    public static final int hwmconf_topbar_btn_extend = 2131232943;
    public static final int hwmconf_topbar_btn_extend_normal = 2131232944;
    public static final int hwmconf_topbar_btn_extend_pressed = 2131232945;
    public static final int hwmconf_topbar_btn_leave = 2131232946;
    public static final int hwmconf_topbar_btn_leave_normal = 2131232947;
    public static final int hwmconf_topbar_btn_leave_pressed = 2131232948;
    public static final int hwmconf_topbar_btn_speaker = 2131232949;
    public static final int hwmconf_topbar_btn_speaker_normal = 2131232950;
    public static final int hwmconf_topbar_btn_speaker_pressed = 2131232951;
    public static final int hwmconf_topbar_img_encryption = 2131232952;
    public static final int hwmconf_topbar_img_encryption_big = 2131232953;
    public static final int hwmconf_topbar_img_lock = 2131232954;
    public static final int hwmconf_topbar_img_lock_big = 2131232955;
    /**
     * Signal images sort by spelled word, not by strength: five, four, one, three, two, each with
     * a _big variant where present. Only a _big form exists for one, at 2131232960, so a
     * strength-to-image mapping must be written out.
     */
    public static final int hwmconf_topbar_img_signal_five = 2131232956;
    public static final int hwmconf_topbar_img_signal_five_big = 2131232957;
    public static final int hwmconf_topbar_img_signal_four = 2131232958;
    public static final int hwmconf_topbar_img_signal_four_big = 2131232959;
    public static final int hwmconf_topbar_img_signal_one_big = 2131232960;
    public static final int hwmconf_topbar_img_signal_three = 2131232961;
    public static final int hwmconf_topbar_img_signal_three_big = 2131232962;
    public static final int hwmconf_topbar_img_signal_two = 2131232963;
    public static final int hwmconf_topbar_img_signal_two_big = 2131232964;
    public static final int hwmconf_topbar_subject_selector = 2131232965;
    /**
     * This trans mode icon (2131232966) is separate from hwmconf_qos_trans_mode_icon (2131232748).
     * hwmconf_translucent and hwmconf_transparent follow at 2131232967 and 2131232968.
     */
    public static final int hwmconf_trans_mode_icon = 2131232966;
    public static final int hwmconf_translucent = 2131232967;
    public static final int hwmconf_transparent = 2131232968;
    public static final int hwmconf_type_audio_img = 2131232969;
    public static final int hwmconf_type_video_img = 2131232970;
    public static final int hwmconf_type_webinar_img = 2131232971;
    public static final int hwmconf_userprofile_forward = 2131232972;
    public static final int hwmconf_vector_drawable_datashare = 2131232973;
    public static final int hwmconf_vector_drawable_hand_up = 2131232974;
    public static final int hwmconf_vector_drawable_mute = 2131232975;
    public static final int hwmconf_video_loading_anim = 2131232976;
    public static final int hwmconf_video_player_close_btn = 2131232977;
    public static final int hwmconf_video_player_tips_bg = 2131232978;
    public static final int hwmconf_virtual_back_click = 2131232979;
    public static final int hwmconf_virtual_back_mirror = 2131232980;
    public static final int hwmconf_virtual_back_normal = 2131232981;
    public static final int hwmconf_virtual_back_selector = 2131232982;
    public static final int hwmconf_virtual_bg = 2131232983;
    public static final int hwmconf_virtual_delete_bg_selector = 2131232984;
    public static final int hwmconf_virtual_item_click_shape = 2131232985;
    public static final int hwmconf_vmr_config_bg = 2131232986;
    public static final int hwmconf_vmr_dialog_bg = 2131232987;
    /**
     * The waiting room arrow, close and help groups each use bare, clicked, normal, so the normal
     * image is base + 2. For example hwmconf_waiting_room_close is 2131232995 and its normal image
     * is 2131232997.
     */
    public static final int hwmconf_waiting_room_arrow_down = 2131232988;
    public static final int hwmconf_waiting_room_arrow_down_clicked = 2131232989;
    public static final int hwmconf_waiting_room_arrow_down_normal = 2131232990;
    public static final int hwmconf_waiting_room_arrow_up = 2131232991;
    public static final int hwmconf_waiting_room_arrow_up_clicked = 2131232992;
    public static final int hwmconf_waiting_room_arrow_up_normal = 2131232993;
    public static final int hwmconf_waiting_room_background = 2131232994;
    public static final int hwmconf_waiting_room_close = 2131232995;
    public static final int hwmconf_waiting_room_close_clicked = 2131232996;
    public static final int hwmconf_waiting_room_close_normal = 2131232997;
    public static final int hwmconf_waiting_room_divider = 2131232998;
    public static final int hwmconf_waiting_room_help = 2131232999;
    public static final int hwmconf_waiting_room_help_clicked = 2131233000;
    public static final int hwmconf_waiting_room_help_normal = 2131233001;
    public static final int hwmconf_waiting_room_item_more = 2131233002;
    /**
     * For the more group, hwmconf_waiting_room_more_item_normal sorts between the clicked and
     * normal images. That puts hwmconf_waiting_room_more_normal at base + 3 (2131233003 + 3 =
     * 2131233006).
     */
    public static final int hwmconf_waiting_room_more = 2131233003;
    public static final int hwmconf_waiting_room_more_clicked = 2131233004;
    public static final int hwmconf_waiting_room_more_item_normal = 2131233005;
    public static final int hwmconf_waiting_room_more_normal = 2131233006;
    public static final int hwmconf_web_refresh_selector = 2131233007;
    public static final int hwmconf_webinar_allow_speak = 2131233008;
    public static final int hwmconf_webinar_intermission = 2131233009;
    public static final int hwmconf_webinar_no_attendee = 2131233010;
    public static final int hwmconf_webinar_pause = 2131233011;
    public static final int hwmconf_webinar_set_as_attendee = 2131233012;
    public static final int hwmconf_webinar_toolbar_button_left = 2131233013;
    public static final int hwmconf_webinar_toolbar_button_middle = 2131233014;
    public static final int hwmconf_webinar_view = 2131233015;
    public static final int hwmconf_webinar_zero_view_time = 2131233016;
    /**
     * Last hwmconf_ entry at 2131233017. The dense run continues for one more declaration.
     */
    public static final int hwmconf_white = 2131233017;
    /**
     * Its prefix differs from hwmconf_ in one letter. Because n sorts after m, it lands after
     * every hwmconf_ name as the last member of the unbroken run, at 2131233018.
     */
    public static final int hwnconf_pstn_avatar = 2131233018;
    /**
     * The dense run ends here: ic_clock_black_24dp is 2131233023, five above the previous value,
     * and ic_keyboard_black_24dp jumps another six to 2131233029. The chip icons after it are
     * consecutive from 2131233031 to 2131233037.
     */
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
     * The m3_ entries are eight consecutive ids from 2131234044 to 2131234051, reached by a jump
     * of 1007 from the chip icons.
     */
    public static final int m3_appbar_background = 2131234044;
    public static final int m3_popupmenu_background_overlay = 2131234045;
    public static final int m3_radiobutton_ripple = 2131234046;
    public static final int m3_selection_control_ripple = 2131234047;
    public static final int m3_tabs_background = 2131234048;
    public static final int m3_tabs_line_indicator = 2131234049;
    public static final int m3_tabs_rounded_line_indicator = 2131234050;
    public static final int m3_tabs_transparent_background = 2131234051;
    /**
     * The material_ entries take ten ids, 2131234167 to 2131234176. The keyboard arrows sort left,
     * next, previous, right, so left (2131234171) and right (2131234174) are not adjacent.
     */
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
     * The mtrl_ entries take ten ids, 2131234284 to 2131234293. The drop-down and drop-up arrows
     * are adjacent at 2131234286 and 2131234287, down first by name.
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
    /**
     * navigation_empty_icon and no_virtual are adjacent (2131234320, 2131234321) despite different
     * prefixes. no_virtual is far from virtual at 2131235530.
     */
    public static final int navigation_empty_icon = 2131234320;
    public static final int no_virtual = 2131234321;
    public static final int notification_action_background = 2131234473;
    /**
     * The notification backgrounds sort bg, bg_low, low_normal, low_pressed, bg_normal,
     * normal_pressed. So low_normal is bg_low + 1 (2131234476), and notification_bg_normal_pressed
     * is notification_bg_normal + 1 (2131234479).
     */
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
    /**
     * notify sorts after notification because y follows i, so this entry closes the group at
     * 2131234484.
     */
    public static final int notify_panel_notification_icon_bg = 2131234484;
    /**
     * This nineteen-entry group runs from 2131235331 to 2131235349. Its flashlight and ic_light
     * images pair off before on at consecutive ids, for example 2131235339 and 2131235340.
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
    /**
     * test_custom_background (2131235496) sits directly before the two tooltip frames. The frames
     * hold dark at 2131235497 and light at 2131235498, dark first by name.
     */
    public static final int test_custom_background = 2131235496;
    public static final int tooltip_frame_dark = 2131235497;
    public static final int tooltip_frame_light = 2131235498;
    /**
     * virtual_background_help, at 2131235531, is the largest value in the table. That leaves
     * 2147483647 - 2131235531 = 16248116 below Integer.MAX_VALUE, and no entry is zero or
     * negative, so a check such as id > 0 holds for every field here.
     */
    public static final int virtual = 2131235530;
    public static final int virtual_background_help = 2131235531;

    /**
     * The constructor is private with an empty body, and nothing in the class calls it, so no
     * instance of the class ever exists. The fields are reached only through the class name.
     */
    private R$drawable() {
    }
}
