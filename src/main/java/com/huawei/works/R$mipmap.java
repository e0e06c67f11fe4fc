/*
 * Gives each mipmap image name a fixed int ID, so other code can name an image by a constant
 * rather than a literal number. The class holds no state and cannot be instantiated; it is only a
 * table of public static final int fields. All IDs share the upper half 0x7f0f. Their low 16 bits
 * rise by exactly one per line, from 0x0000 to 0x040d, and the names are in plain character order,
 * so neighbouring names get neighbouring IDs. That order goes by characters, not by number or
 * meaning, and it decides whether adding an offset to one ID lands on the intended sibling image.
 */
package com.huawei.works;

/**
 * mipmap资源
 */
public final class R$mipmap {
    /**
     * Index 0 of the run. Every later line adds exactly one to the low 16 bits, so an entry's low
     * half equals its position in this list counting from zero. The upper half, 0x7f0f, is the
     * same on every line, so two IDs from this class differ only in their low half, and
     * subtracting one from another gives the distance between their names in the sorted list.
     */
    public static final int athena_background_greeting_default = 0x7f0f0000;
    /**
     * Afternoon, morning and night sit at 0x0001, 0x0002 and 0x0003 because the names are in
     * character order, so the IDs do not follow the time of day. For example, morning plus one
     * gives night, not afternoon, so picking a banner by adding an offset to one of these IDs
     * would misfire.
     */
    public static final int athena_banner_afternoon = 0x7f0f0001;
    public static final int athena_banner_morning = 0x7f0f0002;
    public static final int athena_banner_night = 0x7f0f0003;
    public static final int athena_conference_bg = 0x7f0f0004;
    /**
     * The three contribution images are consecutive, 0x0005 to 0x0007, and their suffixes are
     * single digits, so character order matches number order. athena_contribution_1 plus 2 is
     * 0x0007, which is athena_contribution_3. An image numbered 10 would sort between 1 and 2 and
     * break that arithmetic.
     */
    public static final int athena_contribution_1 = 0x7f0f0005;
    public static final int athena_contribution_2 = 0x7f0f0006;
    public static final int athena_contribution_3 = 0x7f0f0007;
    public static final int athena_head_icon_default = 0x7f0f0008;
    public static final int athena_icon_bottom_microphone = 0x7f0f0009;
    public static final int athena_icon_contributor_level = 0x7f0f000a;
    public static final int athena_icon_make_phone_call = 0x7f0f000b;
    public static final int athena_icon_microphone = 0x7f0f000c;
    /**
     * The off image, 0x000d, comes directly before the on image, 0x000e, because "off" sorts
     * before "on". The same off-then-on order holds for the plain on and off pair at 0x03d3 and
     * 0x03d4 and for the camera and microphone pairs near the end, so in each of these pairs on is
     * off plus one.
     */
    public static final int athena_icon_off_switch = 0x7f0f000d;
    public static final int athena_icon_on_switch = 0x7f0f000e;
    public static final int athena_icon_rank_list_entrance = 0x7f0f000f;
    public static final int athena_icon_remind_card_add = 0x7f0f0010;
    public static final int athena_icon_remind_card_delete = 0x7f0f0011;
    public static final int athena_icon_train_medal = 0x7f0f0012;
    public static final int athena_icon_voice_load_error = 0x7f0f0013;
    /**
     * Normal sorts before pressed, so in this bubble pair the pressed ID is the normal ID plus
     * one: 0x0014, then 0x0015.
     */
    public static final int athena_icon_voice_play_bubble_normal = 0x7f0f0014;
    public static final int athena_icon_voice_play_bubble_pressed = 0x7f0f0015;
    public static final int athena_icon_voice_progress = 0x7f0f0016;
    public static final int athena_image_default = 0x7f0f0017;
    public static final int athena_image_load_default = 0x7f0f0018;
    public static final int athena_inner_voice_logo = 0x7f0f0019;
    public static final int athena_logo = 0x7f0f001a;
    public static final int athena_no_trainging_data_guide = 0x7f0f001b;
    public static final int athena_tips_first_pop_microphone_sticky = 0x7f0f001c;
    public static final int athena_voice = 0x7f0f001d;
    public static final int athena_voice_bg = 0x7f0f001e;
    /**
     * The magnet process animation has only frame 01 in this class, at 0x001f. It is followed
     * straight away by the sway punching frames, so adding one to it does not reach a second
     * magnet frame.
     */
    public static final int attendance_anim_magnet_signed_process_01 = 0x7f0f001f;
    /**
     * The five sway punching frames are consecutive, 0x0020 to 0x0024, with single-digit suffixes,
     * so frame n is frame 1 plus n minus 1. Frame 5 is 0x0020 + 4 = 0x0024, and frame 1 plus 5
     * would land on attendance_authorize_icon at 0x0025.
     */
    public static final int attendance_anim_sway_punching_1 = 0x7f0f0020;
    public static final int attendance_anim_sway_punching_2 = 0x7f0f0021;
    public static final int attendance_anim_sway_punching_3 = 0x7f0f0022;
    public static final int attendance_anim_sway_punching_4 = 0x7f0f0023;
    public static final int attendance_anim_sway_punching_5 = 0x7f0f0024;
    public static final int attendance_authorize_icon = 0x7f0f0025;
    public static final int attendance_bg_magnet_loading_refresh = 0x7f0f0026;
    /**
     * The signed process n and s backgrounds sit at 0x0027 and 0x0028; their order comes only from
     * the letters n and s.
     */
    public static final int attendance_bg_magnet_signed_process_n = 0x7f0f0027;
    public static final int attendance_bg_magnet_signed_process_s = 0x7f0f0028;
    public static final int attendance_bg_punch_card_bottom = 0x7f0f0029;
    /**
     * The failed inner pair uses the suffixes normal and pressed, at 0x002a and 0x002b. The plain
     * inner pair below uses normal and press, at 0x002d and 0x002e. Code that turns a normal name
     * into its pressed partner must use the exact suffix each pair has.
     */
    public static final int attendance_bg_punch_card_failed_inner_normal = 0x7f0f002a;
    public static final int attendance_bg_punch_card_failed_inner_pressed = 0x7f0f002b;
    /**
     * The bare inner image at 0x002c sorts before its own _normal and _press variants, so the base
     * name comes first and its variants follow at plus one and plus two.
     */
    public static final int attendance_bg_punch_card_inner = 0x7f0f002c;
    public static final int attendance_bg_punch_card_inner_normal = 0x7f0f002d;
    public static final int attendance_bg_punch_card_inner_press = 0x7f0f002e;
    public static final int attendance_bg_punch_card_lazy_mode_inner = 0x7f0f002f;
    public static final int attendance_bg_punch_card_lazy_mode_inner_white = 0x7f0f0030;
    public static final int attendance_bg_punch_card_outer = 0x7f0f0031;
    public static final int attendance_bg_punch_card_success_inner = 0x7f0f0032;
    public static final int attendance_bg_punching_card_inner = 0x7f0f0033;
    public static final int attendance_bg_punching_card_inner_rotating = 0x7f0f0034;
    public static final int attendance_bg_punching_card_outer = 0x7f0f0035;
    public static final int attendance_bg_sway_punching_card = 0x7f0f0036;
    /**
     * The left and right time wheel backgrounds are consecutive, left at 0x0037 and right at
     * 0x0038.
     */
    public static final int attendance_bg_time_wheel_left = 0x7f0f0037;
    public static final int attendance_bg_time_wheel_right = 0x7f0f0038;
    public static final int attendance_face_outline = 0x7f0f0039;
    public static final int attendance_ic_my_location = 0x7f0f003a;
    /**
     * The five punch result icons span 0x003b to 0x003f in name order: locate failed, network
     * failed, normal, server failed, success. Normal sorts between the network and server
     * failures, so the failure icons do not form one unbroken range. A range check on these IDs
     * cannot tell failure from the other results.
     */
    public static final int attendance_ic_punch_card_result_locate_failed = 0x7f0f003b;
    public static final int attendance_ic_punch_card_result_network_failed = 0x7f0f003c;
    public static final int attendance_ic_punch_card_result_normal = 0x7f0f003d;
    public static final int attendance_ic_punch_card_result_server_failed = 0x7f0f003e;
    public static final int attendance_ic_punch_card_result_success = 0x7f0f003f;
    public static final int attendance_ic_selected_fill_blue = 0x7f0f0040;
    public static final int attendance_iv_icon = 0x7f0f0041;
    public static final int attendance_iv_punchcard_time_down_bg = 0x7f0f0042;
    public static final int attendance_iv_punchcard_time_up_bg = 0x7f0f0043;
    public static final int attendance_iv_record_topbg = 0x7f0f0044;
    public static final int attendance_iv_record_usericon_bg = 0x7f0f0045;
    /**
     * The setting toggle images are close at 0x0046 and open at 0x0047, so open is close plus one.
     */
    public static final int attendance_iv_setting_toggle_close = 0x7f0f0046;
    public static final int attendance_iv_setting_toggle_open = 0x7f0f0047;
    public static final int attendance_iv_shortcut = 0x7f0f0048;
    public static final int attendance_iv_user_photo_border = 0x7f0f0049;
    /**
     * The long-touch guide comes as a body image and a tips image, each in an en and a zh form.
     * Because en sorts before zh, every zh ID is its en partner plus one: body en is 0x004a and
     * body zh is 0x004b. Tips follow at 0x004c and 0x004d.
     */
    public static final int attendance_longtouch_guide_body_en = 0x7f0f004a;
    public static final int attendance_longtouch_guide_body_zh = 0x7f0f004b;
    public static final int attendance_longtouch_guide_tips_en = 0x7f0f004c;
    public static final int attendance_longtouch_guide_tips_zh = 0x7f0f004d;
    public static final int attendance_processing = 0x7f0f004e;
    public static final int attendance_punch_notify_icon = 0x7f0f004f;
    /**
     * The record guide repeats the en-then-zh order, at 0x0050 and 0x0051.
     */
    public static final int attendance_record_guide_en = 0x7f0f0050;
    public static final int attendance_record_guide_zh = 0x7f0f0051;
    /**
     * The three call buttons are not in use order: audio accept at 0x0052, reject at 0x0053, video
     * accept at 0x0054. This is because "audio", "call" and "video" sort that way, so the two
     * accept buttons are not adjacent.
     */
    public static final int btn_audio_call_accept = 0x7f0f0052;
    public static final int btn_call_reject = 0x7f0f0053;
    public static final int btn_video_call_accept = 0x7f0f0054;
    public static final int calendar_logo = 0x7f0f0055;
    public static final int calendar_shortcut = 0x7f0f0056;
    public static final int calendar_solar_terms_default = 0x7f0f0057;
    /**
     * The switch handle, off background and on background run 0x0058, 0x0059 and 0x005a. The same
     * handle, switchoff, switchon triple appears three in a row for the knowledge group at 0x0328,
     * the mail group at 0x0339 and the browser group at 0x03a8.
     */
    public static final int calendar_switch_handle = 0x7f0f0058;
    public static final int calendar_switchoff_bg = 0x7f0f0059;
    public static final int calendar_switchon_bg = 0x7f0f005a;
    public static final int calendar_workbench_card_loading = 0x7f0f005b;
    public static final int common_skin_app_logo = 0x7f0f005c;
    /**
     * Each of the five skin sections (business, chats, contacts, knowledge, mail) has a fill image
     * followed by a line_grey666666 image. So a section's line ID is its fill ID plus one, and the
     * next section's fill is two further on: business fill 0x005d, chats fill 0x005f, mail fill
     * 0x0065.
     */
    public static final int common_skin_business_fill = 0x7f0f005d;
    public static final int common_skin_business_line_grey666666 = 0x7f0f005e;
    public static final int common_skin_chats_fill = 0x7f0f005f;
    public static final int common_skin_chats_line_grey666666 = 0x7f0f0060;
    public static final int common_skin_contacts_fill = 0x7f0f0061;
    public static final int common_skin_contacts_line_grey666666 = 0x7f0f0062;
    public static final int common_skin_knowledge_fill = 0x7f0f0063;
    public static final int common_skin_knowledge_line_grey666666 = 0x7f0f0064;
    public static final int common_skin_mail_fill = 0x7f0f0065;
    public static final int common_skin_mail_line_grey666666 = 0x7f0f0066;
    /**
     * The in-meeting fill image at 0x0067 sorts directly before the speaking frames, so it is not
     * one of them even though it is adjacent.
     */
    public static final int conf_ic_voice_in_meeting_fill = 0x7f0f0067;
    /**
     * The speaking frames 1 to 5 sit at 0x0068 to 0x006c, one ID per step, so frame k is 0x0068 +
     * k - 1. For example, frame 3 is 0x006a.
     */
    public static final int conf_ic_voice_speaking_meeting1 = 0x7f0f0068;
    public static final int conf_ic_voice_speaking_meeting2 = 0x7f0f0069;
    public static final int conf_ic_voice_speaking_meeting3 = 0x7f0f006a;
    public static final int conf_ic_voice_speaking_meeting4 = 0x7f0f006b;
    public static final int conf_ic_voice_speaking_meeting5 = 0x7f0f006c;
    public static final int conference_app_icon = 0x7f0f006d;
    public static final int conference_ic_launcher = 0x7f0f006e;
    /**
     * The plain back icon, 0x006f, comes before its _black variant, 0x0070, because a base name
     * sorts before any longer name it prefixes.
     */
    public static final int conference_im_icon_back = 0x7f0f006f;
    public static final int conference_im_icon_back_black = 0x7f0f0070;
    public static final int hw_40x40_logo_normal = 0x7f0f0071;
    /**
     * Each board button puts normal before pressed: back at 0x0072 and 0x0073, keyboard at 0x0074
     * and 0x0075, setting at 0x0076 and 0x0077. So pressed is normal plus one for all three.
     */
    public static final int hwmconf_board_back_normal = 0x7f0f0072;
    public static final int hwmconf_board_back_pressed = 0x7f0f0073;
    public static final int hwmconf_board_keyboard_normal = 0x7f0f0074;
    public static final int hwmconf_board_keyboard_pressed = 0x7f0f0075;
    public static final int hwmconf_board_setting_normal = 0x7f0f0076;
    public static final int hwmconf_board_setting_pressed = 0x7f0f0077;
    /**
     * For the book, create and join conference images, the focus image sorts before normal, so
     * focus is normal minus one. Book focus is 0x0078 and book normal is 0x0079.
     */
    public static final int hwmconf_book_conf_img_focus = 0x7f0f0078;
    public static final int hwmconf_book_conf_img_normal = 0x7f0f0079;
    /**
     * In the commonui pairs the clicked image sorts before normal, so clicked equals normal minus
     * one. This is the reverse of the normal-then-pressed pairs above; for example, arrow down
     * clicked is 0x007a and arrow down normal is 0x007b.
     */
    public static final int hwmconf_commonui_account_arrow_down_clicked = 0x7f0f007a;
    public static final int hwmconf_commonui_account_arrow_down_normal = 0x7f0f007b;
    public static final int hwmconf_commonui_account_arrow_up_clicked = 0x7f0f007c;
    public static final int hwmconf_commonui_account_arrow_up_normal = 0x7f0f007d;
    public static final int hwmconf_commonui_capture_album_clicked = 0x7f0f007e;
    public static final int hwmconf_commonui_capture_album_normal = 0x7f0f007f;
    public static final int hwmconf_commonui_close = 0x7f0f0080;
    public static final int hwmconf_commonui_icon_arrow_down_black = 0x7f0f0081;
    public static final int hwmconf_commonui_icon_arrow_right = 0x7f0f0082;
    public static final int hwmconf_commonui_icon_domain = 0x7f0f0083;
    public static final int hwmconf_commonui_icon_email = 0x7f0f0084;
    public static final int hwmconf_commonui_icon_hard_terminal = 0x7f0f0085;
    public static final int hwmconf_commonui_icon_password = 0x7f0f0086;
    /**
     * Password hide and show each have a clicked and a normal image, four IDs in a row from 0x0087
     * to 0x008a, with hide before show and clicked before normal within each.
     */
    public static final int hwmconf_commonui_icon_password_hide_clicked = 0x7f0f0087;
    public static final int hwmconf_commonui_icon_password_hide_normal = 0x7f0f0088;
    public static final int hwmconf_commonui_icon_password_show_clicked = 0x7f0f0089;
    public static final int hwmconf_commonui_icon_password_show_normal = 0x7f0f008a;
    public static final int hwmconf_commonui_icon_refresh_clicked = 0x7f0f008b;
    public static final int hwmconf_commonui_icon_refresh_normal = 0x7f0f008c;
    public static final int hwmconf_commonui_icon_slider_clicked = 0x7f0f008d;
    public static final int hwmconf_commonui_icon_slider_normal = 0x7f0f008e;
    public static final int hwmconf_commonui_icon_station_clicked = 0x7f0f008f;
    public static final int hwmconf_commonui_icon_station_normal = 0x7f0f0090;
    /**
     * The gray and green tick icons are adjacent at 0x0091 and 0x0092, gray first.
     */
    public static final int hwmconf_commonui_icon_tick_gray = 0x7f0f0091;
    public static final int hwmconf_commonui_icon_tick_green = 0x7f0f0092;
    public static final int hwmconf_commonui_icon_username = 0x7f0f0093;
    /**
     * The star image at 0x0094 is followed by star_progress at 0x0095, base name first.
     */
    public static final int hwmconf_commonui_star = 0x7f0f0094;
    public static final int hwmconf_commonui_star_progress = 0x7f0f0095;
    /**
     * The thumb images are dislike clicked, dislike normal, like clicked, like normal, at 0x0096
     * to 0x0099. So like clicked is dislike clicked plus two.
     */
    public static final int hwmconf_commonui_thumb_dislike_clicked = 0x7f0f0096;
    public static final int hwmconf_commonui_thumb_dislike_normal = 0x7f0f0097;
    public static final int hwmconf_commonui_thumb_like_clicked = 0x7f0f0098;
    public static final int hwmconf_commonui_thumb_like_normal = 0x7f0f0099;
    /**
     * Here the pair is named back and back_pressed, and the base sorts first: 0x009a and 0x009b.
     * In this group the pressed ID is therefore the base plus one, unlike the clicked-first pairs
     * above.
     */
    public static final int hwmconf_comui_back = 0x7f0f009a;
    public static final int hwmconf_comui_back_pressed = 0x7f0f009b;
    public static final int hwmconf_comui_check = 0x7f0f009c;
    /**
     * Checkbox checked, 0x009d, sorts before checkbox normal, 0x009e, so the checked state is not
     * normal plus one.
     */
    public static final int hwmconf_comui_checkbox_checked = 0x7f0f009d;
    public static final int hwmconf_comui_checkbox_normal = 0x7f0f009e;
    public static final int hwmconf_comui_ic_warn = 0x7f0f009f;
    public static final int hwmconf_comui_icon_clear = 0x7f0f00a0;
    public static final int hwmconf_comui_loading = 0x7f0f00a1;
    public static final int hwmconf_comui_loading_blue = 0x7f0f00a2;
    /**
     * The seven share targets each take a clicked-then-normal pair, from 0x00a3 to 0x00b0.
     * Counting targets from zero in name order, target t's clicked ID is 0x00a3 + 2t and its
     * normal ID is one more. The sixth target, t = 5, gives 0x00a3 + 10 = 0x00ad.
     */
    public static final int hwmconf_comui_share_to_clipboard_clicked = 0x7f0f00a3;
    public static final int hwmconf_comui_share_to_clipboard_normal = 0x7f0f00a4;
    public static final int hwmconf_comui_share_to_contact_clicked = 0x7f0f00a5;
    public static final int hwmconf_comui_share_to_contact_normal = 0x7f0f00a6;
    public static final int hwmconf_comui_share_to_email_clicked = 0x7f0f00a7;
    public static final int hwmconf_comui_share_to_email_normal = 0x7f0f00a8;
    public static final int hwmconf_comui_share_to_msg_clicked = 0x7f0f00a9;
    public static final int hwmconf_comui_share_to_msg_normal = 0x7f0f00aa;
    public static final int hwmconf_comui_share_to_qr_code_clicked = 0x7f0f00ab;
    public static final int hwmconf_comui_share_to_qr_code_normal = 0x7f0f00ac;
    public static final int hwmconf_comui_share_to_wechat_clicked = 0x7f0f00ad;
    public static final int hwmconf_comui_share_to_wechat_normal = 0x7f0f00ae;
    public static final int hwmconf_comui_share_to_wework_clicked = 0x7f0f00af;
    public static final int hwmconf_comui_share_to_wework_normal = 0x7f0f00b0;
    public static final int hwmconf_contact_item_dept = 0x7f0f00b1;
    public static final int hwmconf_create_conf_img_focus = 0x7f0f00b2;
    public static final int hwmconf_create_conf_img_normal = 0x7f0f00b3;
    /**
     * The back, launcher and white launcher icons run 0x00b4 to 0x00b6; the white variant follows
     * its base.
     */
    public static final int hwmconf_ic_back = 0x7f0f00b4;
    public static final int hwmconf_ic_launcher = 0x7f0f00b5;
    public static final int hwmconf_ic_launcher_white = 0x7f0f00b6;
    public static final int hwmconf_im_emotions = 0x7f0f00b7;
    public static final int hwmconf_join_conf_img_focus = 0x7f0f00b8;
    public static final int hwmconf_join_conf_img_normal = 0x7f0f00b9;
    public static final int hwmconf_more = 0x7f0f00ba;
    public static final int hwmconf_popupwindow_close = 0x7f0f00bb;
    public static final int hwmconf_report_warning = 0x7f0f00bc;
    /**
     * The waiting room close pair again puts clicked before normal, at 0x00bd and 0x00be.
     */
    public static final int hwmconf_waiting_room_close_clicked = 0x7f0f00bd;
    public static final int hwmconf_waiting_room_close_normal = 0x7f0f00be;
    /**
     * The web refresh base at 0x00bf comes before its _click variant at 0x00c0, so here the
     * clicked image is the base plus one.
     */
    public static final int hwmconf_web_refresh = 0x7f0f00bf;
    public static final int hwmconf_web_refresh_click = 0x7f0f00c0;
    /**
     * The im_ entries start here at 0x00c1 and run up to 0x030c, the longest stretch in the class.
     * Sequences inside it follow the same character-order rule as everywhere else.
     */
    public static final int im_add_collegue_icon = 0x7f0f00c1;
    public static final int im_ai_icon = 0x7f0f00c2;
    public static final int im_announce_top_delete = 0x7f0f00c3;
    /**
     * The arrow images go down focus, down normal, up focus, up normal at 0x00c4 to 0x00c7, so
     * each focus ID is its normal ID minus one.
     */
    public static final int im_arrow_down_focus = 0x7f0f00c4;
    public static final int im_arrow_down_normal = 0x7f0f00c5;
    public static final int im_arrow_up_focus = 0x7f0f00c6;
    public static final int im_arrow_up_normal = 0x7f0f00c7;
    public static final int im_athena_image = 0x7f0f00c8;
    public static final int im_audio_short = 0x7f0f00c9;
    public static final int im_banned_to_post = 0x7f0f00ca;
    /**
     * Frames 00000 to 00065 of the baoquan sequence, 66 images, occupy 0x00cb to 0x010c with no
     * gaps. Zero padding to five digits keeps character order equal to number order, so frame n is
     * 0x00cb + n. Frame 10 is 0x00d5 and frame 65 is 0x00cb + 0x41 = 0x010c. A frame 66 would be
     * 0x010d, which is im_bg_call_head, not a frame.
     */
    public static final int im_baoquan_icon_00000 = 0x7f0f00cb;
    public static final int im_baoquan_icon_00001 = 0x7f0f00cc;
    public static final int im_baoquan_icon_00002 = 0x7f0f00cd;
    public static final int im_baoquan_icon_00003 = 0x7f0f00ce;
    public static final int im_baoquan_icon_00004 = 0x7f0f00cf;
    public static final int im_baoquan_icon_00005 = 0x7f0f00d0;
    public static final int im_baoquan_icon_00006 = 0x7f0f00d1;
    public static final int im_baoquan_icon_00007 = 0x7f0f00d2;
    public static final int im_baoquan_icon_00008 = 0x7f0f00d3;
    public static final int im_baoquan_icon_00009 = 0x7f0f00d4;
    public static final int im_baoquan_icon_00010 = 0x7f0f00d5;
    public static final int im_baoquan_icon_00011 = 0x7f0f00d6;
    public static final int im_baoquan_icon_00012 = 0x7f0f00d7;
    public static final int im_baoquan_icon_00013 = 0x7f0f00d8;
    public static final int im_baoquan_icon_00014 = 0x7f0f00d9;
    public static final int im_baoquan_icon_00015 = 0x7f0f00da;
    public static final int im_baoquan_icon_00016 = 0x7f0f00db;
    public static final int im_baoquan_icon_00017 = 0x7f0f00dc;
    public static final int im_baoquan_icon_00018 = 0x7f0f00dd;
    public static final int im_baoquan_icon_00019 = 0x7f0f00de;
    public static final int im_baoquan_icon_00020 = 0x7f0f00df;
    public static final int im_baoquan_icon_00021 = 0x7f0f00e0;
    public static final int im_baoquan_icon_00022 = 0x7f0f00e1;
    public static final int im_baoquan_icon_00023 = 0x7f0f00e2;
    public static final int im_baoquan_icon_00024 = 0x7f0f00e3;
    public static final int im_baoquan_icon_00025 = 0x7f0f00e4;
    public static final int im_baoquan_icon_00026 = 0x7f0f00e5;
    public static final int im_baoquan_icon_00027 = 0x7f0f00e6;
    public static final int im_baoquan_icon_00028 = 0x7f0f00e7;
    public static final int im_baoquan_icon_00029 = 0x7f0f00e8;
    public static final int im_baoquan_icon_00030 = 0x7f0f00e9;
    public static final int im_baoquan_icon_00031 = 0x7f0f00ea;
    public static final int im_baoquan_icon_00032 = 0x7f0f00eb;
    public static final int im_baoquan_icon_00033 = 0x7f0f00ec;
    public static final int im_baoquan_icon_00034 = 0x7f0f00ed;
    public static final int im_baoquan_icon_00035 = 0x7f0f00ee;
    public static final int im_baoquan_icon_00036 = 0x7f0f00ef;
    public static final int im_baoquan_icon_00037 = 0x7f0f00f0;
    public static final int im_baoquan_icon_00038 = 0x7f0f00f1;
    public static final int im_baoquan_icon_00039 = 0x7f0f00f2;
    public static final int im_baoquan_icon_00040 = 0x7f0f00f3;
    public static final int im_baoquan_icon_00041 = 0x7f0f00f4;
    public static final int im_baoquan_icon_00042 = 0x7f0f00f5;
    public static final int im_baoquan_icon_00043 = 0x7f0f00f6;
    public static final int im_baoquan_icon_00044 = 0x7f0f00f7;
    public static final int im_baoquan_icon_00045 = 0x7f0f00f8;
    public static final int im_baoquan_icon_00046 = 0x7f0f00f9;
    public static final int im_baoquan_icon_00047 = 0x7f0f00fa;
    public static final int im_baoquan_icon_00048 = 0x7f0f00fb;
    public static final int im_baoquan_icon_00049 = 0x7f0f00fc;
    public static final int im_baoquan_icon_00050 = 0x7f0f00fd;
    public static final int im_baoquan_icon_00051 = 0x7f0f00fe;
    public static final int im_baoquan_icon_00052 = 0x7f0f00ff;
    /**
     * Frame 53 crosses from 0x00ff to 0x0100. Only the low half carries the count, so the full ID
     * still rises by one and the 0x7f0f upper half is untouched.
     */
    public static final int im_baoquan_icon_00053 = 0x7f0f0100;
    public static final int im_baoquan_icon_00054 = 0x7f0f0101;
    public static final int im_baoquan_icon_00055 = 0x7f0f0102;
    public static final int im_baoquan_icon_00056 = 0x7f0f0103;
    public static final int im_baoquan_icon_00057 = 0x7f0f0104;
    public static final int im_baoquan_icon_00058 = 0x7f0f0105;
    public static final int im_baoquan_icon_00059 = 0x7f0f0106;
    public static final int im_baoquan_icon_00060 = 0x7f0f0107;
    public static final int im_baoquan_icon_00061 = 0x7f0f0108;
    public static final int im_baoquan_icon_00062 = 0x7f0f0109;
    public static final int im_baoquan_icon_00063 = 0x7f0f010a;
    public static final int im_baoquan_icon_00064 = 0x7f0f010b;
    public static final int im_baoquan_icon_00065 = 0x7f0f010c;
    public static final int im_bg_call_head = 0x7f0f010d;
    public static final int im_bg_restore_history_msg = 0x7f0f010e;
    public static final int im_btn_gou_white = 0x7f0f010f;
    public static final int im_call_phone_twince_bg = 0x7f0f0110;
    /**
     * The five call signal images are sorted by their English number words (five, four, one,
     * three, two) at 0x0111 to 0x0115. So signal level n cannot be found by adding n to a base:
     * one is 0x0113 and two is 0x0115, while four, 0x0112, sits below both.
     */
    public static final int im_call_signal_five = 0x7f0f0111;
    public static final int im_call_signal_four = 0x7f0f0112;
    public static final int im_call_signal_one = 0x7f0f0113;
    public static final int im_call_signal_three = 0x7f0f0114;
    public static final int im_call_signal_two = 0x7f0f0115;
    public static final int im_camera_change_click = 0x7f0f0116;
    public static final int im_camera_change_normal = 0x7f0f0117;
    public static final int im_camera_normal = 0x7f0f0118;
    public static final int im_camera_play_click = 0x7f0f0119;
    public static final int im_camera_play_normal = 0x7f0f011a;
    public static final int im_camera_rad = 0x7f0f011b;
    public static final int im_circle_pic_default_big_inner = 0x7f0f011c;
    public static final int im_circle_pic_default_small = 0x7f0f011d;
    public static final int im_circle_solid_pic_default_small_en = 0x7f0f011e;
    public static final int im_circle_solid_pic_default_small_zh = 0x7f0f011f;
    public static final int im_circle_video_default = 0x7f0f0120;
    public static final int im_classical_emotion = 0x7f0f0121;
    public static final int im_close_plate_focus = 0x7f0f0122;
    public static final int im_close_plate_normal = 0x7f0f0123;
    public static final int im_cloudlink_welcome = 0x7f0f0124;
    public static final int im_communication_box = 0x7f0f0125;
    public static final int im_conf_member_states_background = 0x7f0f0126;
    public static final int im_conf_number_selected = 0x7f0f0127;
    /**
     * The conf single images repeat the same word order, five at 0x0128 through two at 0x012c. A
     * level-to-ID lookup must name each constant rather than count from one of them.
     */
    public static final int im_conf_single_five = 0x7f0f0128;
    public static final int im_conf_single_four = 0x7f0f0129;
    public static final int im_conf_single_one = 0x7f0f012a;
    public static final int im_conf_single_three = 0x7f0f012b;
    public static final int im_conf_single_two = 0x7f0f012c;
    public static final int im_conf_superscript_delete = 0x7f0f012d;
    public static final int im_contact_checkmark_blue = 0x7f0f012e;
    public static final int im_contact_checkmark_non = 0x7f0f012f;
    public static final int im_copy_paste_box = 0x7f0f0130;
    public static final int im_default_head = 0x7f0f0131;
    public static final int im_default_head_local = 0x7f0f0132;
    /**
     * Each dial key 0 to 9 takes three IDs: the bare name, then click, then normal. So key d's
     * bare ID is 0x0133 + 3d, and key 9 gives 0x0133 + 27 = 0x014e. The stride stops after 9,
     * because delete has only a click image at 0x0151, and sign and star follow as their own
     * triples at 0x0152 and 0x0155.
     */
    public static final int im_dial_0 = 0x7f0f0133;
    public static final int im_dial_0_click = 0x7f0f0134;
    public static final int im_dial_0_normal = 0x7f0f0135;
    public static final int im_dial_1 = 0x7f0f0136;
    public static final int im_dial_1_click = 0x7f0f0137;
    public static final int im_dial_1_normal = 0x7f0f0138;
    public static final int im_dial_2 = 0x7f0f0139;
    public static final int im_dial_2_click = 0x7f0f013a;
    public static final int im_dial_2_normal = 0x7f0f013b;
    public static final int im_dial_3 = 0x7f0f013c;
    public static final int im_dial_3_click = 0x7f0f013d;
    public static final int im_dial_3_normal = 0x7f0f013e;
    public static final int im_dial_4 = 0x7f0f013f;
    public static final int im_dial_4_click = 0x7f0f0140;
    public static final int im_dial_4_normal = 0x7f0f0141;
    public static final int im_dial_5 = 0x7f0f0142;
    public static final int im_dial_5_click = 0x7f0f0143;
    public static final int im_dial_5_normal = 0x7f0f0144;
    public static final int im_dial_6 = 0x7f0f0145;
    public static final int im_dial_6_click = 0x7f0f0146;
    public static final int im_dial_6_normal = 0x7f0f0147;
    public static final int im_dial_7 = 0x7f0f0148;
    public static final int im_dial_7_click = 0x7f0f0149;
    public static final int im_dial_7_normal = 0x7f0f014a;
    public static final int im_dial_8 = 0x7f0f014b;
    public static final int im_dial_8_click = 0x7f0f014c;
    public static final int im_dial_8_normal = 0x7f0f014d;
    public static final int im_dial_9 = 0x7f0f014e;
    public static final int im_dial_9_click = 0x7f0f014f;
    public static final int im_dial_9_normal = 0x7f0f0150;
    public static final int im_dial_delete_click = 0x7f0f0151;
    public static final int im_dial_sign = 0x7f0f0152;
    public static final int im_dial_sign_click = 0x7f0f0153;
    public static final int im_dial_sign_normal = 0x7f0f0154;
    /**
     * The star key triple, 0x0155 to 0x0157, keeps the bare, click, normal order, so its click and
     * normal IDs are the bare ID plus one and plus two, as for the digits.
     */
    public static final int im_dial_star = 0x7f0f0155;
    public static final int im_dial_star_click = 0x7f0f0156;
    public static final int im_dial_star_normal = 0x7f0f0157;
    /**
     * The dianzan sequence has 64 frames, 00000 to 00063, at 0x0158 to 0x0197. Frame n is 0x0158 +
     * n, so the last is 0x0158 + 0x3f = 0x0197, and the next ID, 0x0198, belongs to
     * im_doc_download.
     */
    public static final int im_dianzan_icon_00000 = 0x7f0f0158;
    public static final int im_dianzan_icon_00001 = 0x7f0f0159;
    public static final int im_dianzan_icon_00002 = 0x7f0f015a;
    public static final int im_dianzan_icon_00003 = 0x7f0f015b;
    public static final int im_dianzan_icon_00004 = 0x7f0f015c;
    public static final int im_dianzan_icon_00005 = 0x7f0f015d;
    public static final int im_dianzan_icon_00006 = 0x7f0f015e;
    public static final int im_dianzan_icon_00007 = 0x7f0f015f;
    public static final int im_dianzan_icon_00008 = 0x7f0f0160;
    public static final int im_dianzan_icon_00009 = 0x7f0f0161;
    public static final int im_dianzan_icon_00010 = 0x7f0f0162;
    public static final int im_dianzan_icon_00011 = 0x7f0f0163;
    public static final int im_dianzan_icon_00012 = 0x7f0f0164;
    public static final int im_dianzan_icon_00013 = 0x7f0f0165;
    public static final int im_dianzan_icon_00014 = 0x7f0f0166;
    public static final int im_dianzan_icon_00015 = 0x7f0f0167;
    public static final int im_dianzan_icon_00016 = 0x7f0f0168;
    public static final int im_dianzan_icon_00017 = 0x7f0f0169;
    public static final int im_dianzan_icon_00018 = 0x7f0f016a;
    public static final int im_dianzan_icon_00019 = 0x7f0f016b;
    public static final int im_dianzan_icon_00020 = 0x7f0f016c;
    public static final int im_dianzan_icon_00021 = 0x7f0f016d;
    public static final int im_dianzan_icon_00022 = 0x7f0f016e;
    public static final int im_dianzan_icon_00023 = 0x7f0f016f;
    public static final int im_dianzan_icon_00024 = 0x7f0f0170;
    public static final int im_dianzan_icon_00025 = 0x7f0f0171;
    public static final int im_dianzan_icon_00026 = 0x7f0f0172;
    public static final int im_dianzan_icon_00027 = 0x7f0f0173;
    public static final int im_dianzan_icon_00028 = 0x7f0f0174;
    public static final int im_dianzan_icon_00029 = 0x7f0f0175;
    public static final int im_dianzan_icon_00030 = 0x7f0f0176;
    public static final int im_dianzan_icon_00031 = 0x7f0f0177;
    public static final int im_dianzan_icon_00032 = 0x7f0f0178;
    public static final int im_dianzan_icon_00033 = 0x7f0f0179;
    public static final int im_dianzan_icon_00034 = 0x7f0f017a;
    public static final int im_dianzan_icon_00035 = 0x7f0f017b;
    public static final int im_dianzan_icon_00036 = 0x7f0f017c;
    public static final int im_dianzan_icon_00037 = 0x7f0f017d;
    public static final int im_dianzan_icon_00038 = 0x7f0f017e;
    public static final int im_dianzan_icon_00039 = 0x7f0f017f;
    public static final int im_dianzan_icon_00040 = 0x7f0f0180;
    public static final int im_dianzan_icon_00041 = 0x7f0f0181;
    public static final int im_dianzan_icon_00042 = 0x7f0f0182;
    public static final int im_dianzan_icon_00043 = 0x7f0f0183;
    public static final int im_dianzan_icon_00044 = 0x7f0f0184;
    public static final int im_dianzan_icon_00045 = 0x7f0f0185;
    public static final int im_dianzan_icon_00046 = 0x7f0f0186;
    public static final int im_dianzan_icon_00047 = 0x7f0f0187;
    public static final int im_dianzan_icon_00048 = 0x7f0f0188;
    public static final int im_dianzan_icon_00049 = 0x7f0f0189;
    public static final int im_dianzan_icon_00050 = 0x7f0f018a;
    public static final int im_dianzan_icon_00051 = 0x7f0f018b;
    public static final int im_dianzan_icon_00052 = 0x7f0f018c;
    public static final int im_dianzan_icon_00053 = 0x7f0f018d;
    public static final int im_dianzan_icon_00054 = 0x7f0f018e;
    public static final int im_dianzan_icon_00055 = 0x7f0f018f;
    public static final int im_dianzan_icon_00056 = 0x7f0f0190;
    public static final int im_dianzan_icon_00057 = 0x7f0f0191;
    public static final int im_dianzan_icon_00058 = 0x7f0f0192;
    public static final int im_dianzan_icon_00059 = 0x7f0f0193;
    public static final int im_dianzan_icon_00060 = 0x7f0f0194;
    public static final int im_dianzan_icon_00061 = 0x7f0f0195;
    public static final int im_dianzan_icon_00062 = 0x7f0f0196;
    public static final int im_dianzan_icon_00063 = 0x7f0f0197;
    /**
     * Download and upload each have a base image followed by a _pause image, download at 0x0198
     * and 0x0199, upload at 0x019b and 0x019c. The shared click background at 0x019a sits between
     * them, so upload is not download plus two.
     */
    public static final int im_doc_download = 0x7f0f0198;
    public static final int im_doc_download_pause = 0x7f0f0199;
    public static final int im_doc_download_upload_click_bg = 0x7f0f019a;
    public static final int im_doc_upload = 0x7f0f019b;
    public static final int im_doc_upload_pause = 0x7f0f019c;
    public static final int im_download_close_icon = 0x7f0f019d;
    public static final int im_ear_menu_show = 0x7f0f019e;
    public static final int im_ear_toast_show = 0x7f0f019f;
    public static final int im_email_logo = 0x7f0f01a0;
    /**
     * The fab shadow images are mini at 0x01a1 and normal at 0x01a2, mini first by name.
     */
    public static final int im_fab_shadow_mini = 0x7f0f01a1;
    public static final int im_fab_shadow_normal = 0x7f0f01a2;
    /**
     * Favorite is followed by its _disable form, 0x01a3 then 0x01a4. The same base-then-disable
     * order holds for group space more at 0x01b0, and for save to cloud and save to group further
     * on.
     */
    public static final int im_favorite = 0x7f0f01a3;
    public static final int im_favorite_disable = 0x7f0f01a4;
    public static final int im_float_window_conf = 0x7f0f01a5;
    public static final int im_get_qr_code_fail = 0x7f0f01a6;
    public static final int im_gf_open_fail = 0x7f0f01a7;
    public static final int im_gf_wait_bg = 0x7f0f01a8;
    public static final int im_group_announce_icon = 0x7f0f01a9;
    public static final int im_group_delete_btn = 0x7f0f01aa;
    public static final int im_group_detail_head_background = 0x7f0f01ab;
    public static final int im_group_detail_set_top = 0x7f0f01ac;
    public static final int im_group_image_we = 0x7f0f01ad;
    /**
     * The group setting switch is close at 0x01ae, then open at 0x01af, so open is close plus one.
     */
    public static final int im_group_setting_switch_close = 0x7f0f01ae;
    public static final int im_group_setting_switch_open = 0x7f0f01af;
    public static final int im_group_space_more = 0x7f0f01b0;
    public static final int im_group_space_more_disable = 0x7f0f01b1;
    /**
     * The guzhang sequence has 68 frames, 00000 to 00067, at 0x01b2 to 0x01f5. Frame n is 0x01b2 +
     * n, and the last is 0x01b2 + 0x43 = 0x01f5. The frame sequences here have different lengths
     * (66, 64, 68, 76 and 51), so a shared loop over them needs each sequence's own last frame.
     */
    public static final int im_guzhang_icon_00000 = 0x7f0f01b2;
    public static final int im_guzhang_icon_00001 = 0x7f0f01b3;
    public static final int im_guzhang_icon_00002 = 0x7f0f01b4;
    public static final int im_guzhang_icon_00003 = 0x7f0f01b5;
    public static final int im_guzhang_icon_00004 = 0x7f0f01b6;
    public static final int im_guzhang_icon_00005 = 0x7f0f01b7;
    public static final int im_guzhang_icon_00006 = 0x7f0f01b8;
    public static final int im_guzhang_icon_00007 = 0x7f0f01b9;
    public static final int im_guzhang_icon_00008 = 0x7f0f01ba;
    public static final int im_guzhang_icon_00009 = 0x7f0f01bb;
    public static final int im_guzhang_icon_00010 = 0x7f0f01bc;
    public static final int im_guzhang_icon_00011 = 0x7f0f01bd;
    public static final int im_guzhang_icon_00012 = 0x7f0f01be;
    public static final int im_guzhang_icon_00013 = 0x7f0f01bf;
    public static final int im_guzhang_icon_00014 = 0x7f0f01c0;
    public static final int im_guzhang_icon_00015 = 0x7f0f01c1;
    public static final int im_guzhang_icon_00016 = 0x7f0f01c2;
    public static final int im_guzhang_icon_00017 = 0x7f0f01c3;
    public static final int im_guzhang_icon_00018 = 0x7f0f01c4;
    public static final int im_guzhang_icon_00019 = 0x7f0f01c5;
    public static final int im_guzhang_icon_00020 = 0x7f0f01c6;
    public static final int im_guzhang_icon_00021 = 0x7f0f01c7;
    public static final int im_guzhang_icon_00022 = 0x7f0f01c8;
    public static final int im_guzhang_icon_00023 = 0x7f0f01c9;
    public static final int im_guzhang_icon_00024 = 0x7f0f01ca;
    public static final int im_guzhang_icon_00025 = 0x7f0f01cb;
    public static final int im_guzhang_icon_00026 = 0x7f0f01cc;
    public static final int im_guzhang_icon_00027 = 0x7f0f01cd;
    public static final int im_guzhang_icon_00028 = 0x7f0f01ce;
    public static final int im_guzhang_icon_00029 = 0x7f0f01cf;
    public static final int im_guzhang_icon_00030 = 0x7f0f01d0;
    public static final int im_guzhang_icon_00031 = 0x7f0f01d1;
    public static final int im_guzhang_icon_00032 = 0x7f0f01d2;
    public static final int im_guzhang_icon_00033 = 0x7f0f01d3;
    public static final int im_guzhang_icon_00034 = 0x7f0f01d4;
    public static final int im_guzhang_icon_00035 = 0x7f0f01d5;
    public static final int im_guzhang_icon_00036 = 0x7f0f01d6;
    public static final int im_guzhang_icon_00037 = 0x7f0f01d7;
    public static final int im_guzhang_icon_00038 = 0x7f0f01d8;
    public static final int im_guzhang_icon_00039 = 0x7f0f01d9;
    public static final int im_guzhang_icon_00040 = 0x7f0f01da;
    public static final int im_guzhang_icon_00041 = 0x7f0f01db;
    public static final int im_guzhang_icon_00042 = 0x7f0f01dc;
    public static final int im_guzhang_icon_00043 = 0x7f0f01dd;
    public static final int im_guzhang_icon_00044 = 0x7f0f01de;
    public static final int im_guzhang_icon_00045 = 0x7f0f01df;
    public static final int im_guzhang_icon_00046 = 0x7f0f01e0;
    public static final int im_guzhang_icon_00047 = 0x7f0f01e1;
    public static final int im_guzhang_icon_00048 = 0x7f0f01e2;
    public static final int im_guzhang_icon_00049 = 0x7f0f01e3;
    public static final int im_guzhang_icon_00050 = 0x7f0f01e4;
    public static final int im_guzhang_icon_00051 = 0x7f0f01e5;
    public static final int im_guzhang_icon_00052 = 0x7f0f01e6;
    public static final int im_guzhang_icon_00053 = 0x7f0f01e7;
    public static final int im_guzhang_icon_00054 = 0x7f0f01e8;
    public static final int im_guzhang_icon_00055 = 0x7f0f01e9;
    public static final int im_guzhang_icon_00056 = 0x7f0f01ea;
    public static final int im_guzhang_icon_00057 = 0x7f0f01eb;
    public static final int im_guzhang_icon_00058 = 0x7f0f01ec;
    public static final int im_guzhang_icon_00059 = 0x7f0f01ed;
    public static final int im_guzhang_icon_00060 = 0x7f0f01ee;
    public static final int im_guzhang_icon_00061 = 0x7f0f01ef;
    public static final int im_guzhang_icon_00062 = 0x7f0f01f0;
    public static final int im_guzhang_icon_00063 = 0x7f0f01f1;
    public static final int im_guzhang_icon_00064 = 0x7f0f01f2;
    public static final int im_guzhang_icon_00065 = 0x7f0f01f3;
    public static final int im_guzhang_icon_00066 = 0x7f0f01f4;
    public static final int im_guzhang_icon_00067 = 0x7f0f01f5;
    /**
     * The head background, 0x01f6, comes before its _big form, 0x01f7.
     */
    public static final int im_head_bg = 0x7f0f01f6;
    public static final int im_head_bg_big = 0x7f0f01f7;
    /**
     * The sixteen hw emt images are numbered without padding, so they sort as 1, then 10 to 16,
     * then 2 to 9. im_hw_emt1 is 0x01f8, im_hw_emt10 is 0x01f9 and im_hw_emt2 is 0x0200. Adding
     * one to emt1 therefore gives emt10, and emt n for n from 2 to 9 is 0x0200 + n - 2.
     */
    public static final int im_hw_emt1 = 0x7f0f01f8;
    /**
     * For n from 10 to 16 the ID is 0x01f9 + n - 10, so emt16 is 0x01ff, one below emt2.
     */
    public static final int im_hw_emt10 = 0x7f0f01f9;
    public static final int im_hw_emt11 = 0x7f0f01fa;
    public static final int im_hw_emt12 = 0x7f0f01fb;
    public static final int im_hw_emt13 = 0x7f0f01fc;
    public static final int im_hw_emt14 = 0x7f0f01fd;
    public static final int im_hw_emt15 = 0x7f0f01fe;
    public static final int im_hw_emt16 = 0x7f0f01ff;
    public static final int im_hw_emt2 = 0x7f0f0200;
    public static final int im_hw_emt3 = 0x7f0f0201;
    public static final int im_hw_emt4 = 0x7f0f0202;
    public static final int im_hw_emt5 = 0x7f0f0203;
    public static final int im_hw_emt6 = 0x7f0f0204;
    public static final int im_hw_emt7 = 0x7f0f0205;
    public static final int im_hw_emt8 = 0x7f0f0206;
    public static final int im_hw_emt9 = 0x7f0f0207;
    public static final int im_ic_annual_meeting = 0x7f0f0208;
    public static final int im_ic_group_app_default = 0x7f0f0209;
    public static final int im_ico_dingyuegl = 0x7f0f020a;
    public static final int im_icon_create = 0x7f0f020b;
    /**
     * The tuya more icon is normal at 0x020c, then pressed at 0x020d.
     */
    public static final int im_icon_more_tuya_normal = 0x7f0f020c;
    public static final int im_icon_more_tuya_pressed = 0x7f0f020d;
    /**
     * The upload cancel icon is the base at 0x020e, then _click at 0x020f, so the click form is
     * the base plus one.
     */
    public static final int im_icon_picture_upload_cancel = 0x7f0f020e;
    public static final int im_icon_picture_upload_cancel_click = 0x7f0f020f;
    public static final int im_icon_public_account = 0x7f0f0210;
    public static final int im_icon_public_account_inner = 0x7f0f0211;
    public static final int im_icon_right = 0x7f0f0212;
    /**
     * The select icons put click before normal, at 0x0213 and 0x0214.
     */
    public static final int im_icon_select_click = 0x7f0f0213;
    public static final int im_icon_select_normal = 0x7f0f0214;
    /**
     * The five share icons run 0x0215 to 0x0219 in name order (activite, audio or video, export,
     * img and txt, team); that order carries no other meaning.
     */
    public static final int im_icon_share_activite = 0x7f0f0215;
    public static final int im_icon_share_audio_or_video = 0x7f0f0216;
    public static final int im_icon_share_export = 0x7f0f0217;
    public static final int im_icon_share_img_and_txt = 0x7f0f0218;
    public static final int im_icon_share_team = 0x7f0f0219;
    public static final int im_icon_video_audio_share_play_normal = 0x7f0f021a;
    /**
     * Video pause has click at 0x021b before normal at 0x021c, while video play has normal at
     * 0x021d before pressed at 0x021e. So the pressed partner sits on opposite sides for the two
     * buttons.
     */
    public static final int im_icon_video_pause_click = 0x7f0f021b;
    public static final int im_icon_video_pause_normal = 0x7f0f021c;
    public static final int im_icon_video_play_normal = 0x7f0f021d;
    public static final int im_icon_video_play_pressed = 0x7f0f021e;
    public static final int im_icon_video_small_play_normal = 0x7f0f021f;
    public static final int im_invite = 0x7f0f0220;
    /**
     * The left play frames 01 to 03 are consecutive at 0x0222 to 0x0224, right after im_left_miss
     * at 0x0221. The right side mirrors this, with im_right_miss at 0x02d8 and play frames at
     * 0x02d9 to 0x02db, so each right ID is its left partner plus 0x00b7.
     */
    public static final int im_left_miss = 0x7f0f0221;
    public static final int im_left_play_01 = 0x7f0f0222;
    public static final int im_left_play_02 = 0x7f0f0223;
    public static final int im_left_play_03 = 0x7f0f0224;
    /**
     * The liu sequence has 76 frames, 00000 to 00075, at 0x0225 to 0x0270. Frame n is 0x0225 + n,
     * and frame 75 is 0x0225 + 0x4b = 0x0270.
     */
    public static final int im_liu_icon_00000 = 0x7f0f0225;
    public static final int im_liu_icon_00001 = 0x7f0f0226;
    public static final int im_liu_icon_00002 = 0x7f0f0227;
    public static final int im_liu_icon_00003 = 0x7f0f0228;
    public static final int im_liu_icon_00004 = 0x7f0f0229;
    public static final int im_liu_icon_00005 = 0x7f0f022a;
    public static final int im_liu_icon_00006 = 0x7f0f022b;
    public static final int im_liu_icon_00007 = 0x7f0f022c;
    public static final int im_liu_icon_00008 = 0x7f0f022d;
    public static final int im_liu_icon_00009 = 0x7f0f022e;
    public static final int im_liu_icon_00010 = 0x7f0f022f;
    public static final int im_liu_icon_00011 = 0x7f0f0230;
    public static final int im_liu_icon_00012 = 0x7f0f0231;
    public static final int im_liu_icon_00013 = 0x7f0f0232;
    public static final int im_liu_icon_00014 = 0x7f0f0233;
    public static final int im_liu_icon_00015 = 0x7f0f0234;
    public static final int im_liu_icon_00016 = 0x7f0f0235;
    public static final int im_liu_icon_00017 = 0x7f0f0236;
    public static final int im_liu_icon_00018 = 0x7f0f0237;
    public static final int im_liu_icon_00019 = 0x7f0f0238;
    public static final int im_liu_icon_00020 = 0x7f0f0239;
    public static final int im_liu_icon_00021 = 0x7f0f023a;
    public static final int im_liu_icon_00022 = 0x7f0f023b;
    public static final int im_liu_icon_00023 = 0x7f0f023c;
    public static final int im_liu_icon_00024 = 0x7f0f023d;
    public static final int im_liu_icon_00025 = 0x7f0f023e;
    public static final int im_liu_icon_00026 = 0x7f0f023f;
    public static final int im_liu_icon_00027 = 0x7f0f0240;
    public static final int im_liu_icon_00028 = 0x7f0f0241;
    public static final int im_liu_icon_00029 = 0x7f0f0242;
    public static final int im_liu_icon_00030 = 0x7f0f0243;
    public static final int im_liu_icon_00031 = 0x7f0f0244;
    public static final int im_liu_icon_00032 = 0x7f0f0245;
    public static final int im_liu_icon_00033 = 0x7f0f0246;
    public static final int im_liu_icon_00034 = 0x7f0f0247;
    public static final int im_liu_icon_00035 = 0x7f0f0248;
    public static final int im_liu_icon_00036 = 0x7f0f0249;
    public static final int im_liu_icon_00037 = 0x7f0f024a;
    public static final int im_liu_icon_00038 = 0x7f0f024b;
    public static final int im_liu_icon_00039 = 0x7f0f024c;
    public static final int im_liu_icon_00040 = 0x7f0f024d;
    public static final int im_liu_icon_00041 = 0x7f0f024e;
    public static final int im_liu_icon_00042 = 0x7f0f024f;
    public static final int im_liu_icon_00043 = 0x7f0f0250;
    public static final int im_liu_icon_00044 = 0x7f0f0251;
    public static final int im_liu_icon_00045 = 0x7f0f0252;
    public static final int im_liu_icon_00046 = 0x7f0f0253;
    public static final int im_liu_icon_00047 = 0x7f0f0254;
    public static final int im_liu_icon_00048 = 0x7f0f0255;
    public static final int im_liu_icon_00049 = 0x7f0f0256;
    public static final int im_liu_icon_00050 = 0x7f0f0257;
    public static final int im_liu_icon_00051 = 0x7f0f0258;
    public static final int im_liu_icon_00052 = 0x7f0f0259;
    public static final int im_liu_icon_00053 = 0x7f0f025a;
    public static final int im_liu_icon_00054 = 0x7f0f025b;
    public static final int im_liu_icon_00055 = 0x7f0f025c;
    public static final int im_liu_icon_00056 = 0x7f0f025d;
    public static final int im_liu_icon_00057 = 0x7f0f025e;
    public static final int im_liu_icon_00058 = 0x7f0f025f;
    public static final int im_liu_icon_00059 = 0x7f0f0260;
    public static final int im_liu_icon_00060 = 0x7f0f0261;
    public static final int im_liu_icon_00061 = 0x7f0f0262;
    public static final int im_liu_icon_00062 = 0x7f0f0263;
    public static final int im_liu_icon_00063 = 0x7f0f0264;
    public static final int im_liu_icon_00064 = 0x7f0f0265;
    public static final int im_liu_icon_00065 = 0x7f0f0266;
    public static final int im_liu_icon_00066 = 0x7f0f0267;
    public static final int im_liu_icon_00067 = 0x7f0f0268;
    public static final int im_liu_icon_00068 = 0x7f0f0269;
    public static final int im_liu_icon_00069 = 0x7f0f026a;
    public static final int im_liu_icon_00070 = 0x7f0f026b;
    public static final int im_liu_icon_00071 = 0x7f0f026c;
    public static final int im_liu_icon_00072 = 0x7f0f026d;
    public static final int im_liu_icon_00073 = 0x7f0f026e;
    public static final int im_liu_icon_00074 = 0x7f0f026f;
    public static final int im_liu_icon_00075 = 0x7f0f0270;
    /**
     * The live image at 0x0271 is followed by its red-dot form at 0x0272.
     */
    public static final int im_live = 0x7f0f0271;
    public static final int im_live_with_reddot = 0x7f0f0272;
    /**
     * The loading cancel images put click at 0x0273 before normal at 0x0274.
     */
    public static final int im_loading_cancel_click = 0x7f0f0273;
    public static final int im_loading_cancel_normal = 0x7f0f0274;
    public static final int im_location_default_bg = 0x7f0f0275;
    public static final int im_login_clear_username_normal = 0x7f0f0276;
    public static final int im_long_click_dialog_bg = 0x7f0f0277;
    public static final int im_mask_bg = 0x7f0f0278;
    public static final int im_me_guide_point = 0x7f0f0279;
    /**
     * The twelve media images 0 to 11 use unpadded numbers, so they sort as 0, 1, 10, 11, then 2
     * to 9. im_media_1 is 0x027b, im_media_10 is 0x027c and im_media_2 is 0x027e. For n from 2 to
     * 9 the ID is 0x027e + n - 2, and 10 and 11 sit between 1 and 2.
     */
    public static final int im_media_0 = 0x7f0f027a;
    public static final int im_media_1 = 0x7f0f027b;
    public static final int im_media_10 = 0x7f0f027c;
    public static final int im_media_11 = 0x7f0f027d;
    public static final int im_media_2 = 0x7f0f027e;
    public static final int im_media_3 = 0x7f0f027f;
    public static final int im_media_4 = 0x7f0f0280;
    public static final int im_media_5 = 0x7f0f0281;
    public static final int im_media_6 = 0x7f0f0282;
    public static final int im_media_7 = 0x7f0f0283;
    public static final int im_media_8 = 0x7f0f0284;
    public static final int im_media_9 = 0x7f0f0285;
    public static final int im_media_video_image = 0x7f0f0286;
    public static final int im_menu_delect = 0x7f0f0287;
    public static final int im_menu_line = 0x7f0f0288;
    public static final int im_more = 0x7f0f0289;
    public static final int im_more_icon_feedback = 0x7f0f028a;
    public static final int im_more_option_popu_bg = 0x7f0f028b;
    /**
     * Each multi terminal image that has a _mute form is followed by it, so mute is the base plus
     * one: all at 0x028c and 0x028d, mobile at 0x028e and 0x028f. pc_pad at 0x0290 has no mute
     * form, so the next ID is pc_phone.
     */
    public static final int im_multi_terminal_all = 0x7f0f028c;
    public static final int im_multi_terminal_all_mute = 0x7f0f028d;
    public static final int im_multi_terminal_mobile = 0x7f0f028e;
    public static final int im_multi_terminal_mobile_mute = 0x7f0f028f;
    public static final int im_multi_terminal_pc_pad = 0x7f0f0290;
    public static final int im_multi_terminal_pc_phone = 0x7f0f0291;
    public static final int im_multi_terminal_pc_phone_mute = 0x7f0f0292;
    /**
     * The search icon puts focus at 0x0293 before normal at 0x0294.
     */
    public static final int im_nav_search_focus = 0x7f0f0293;
    public static final int im_nav_search_normal = 0x7f0f0294;
    public static final int im_new_bridge_member = 0x7f0f0295;
    public static final int im_nickname_assit_close = 0x7f0f0296;
    public static final int im_notify_mini = 0x7f0f0297;
    /**
     * The ok sequence has 51 frames, 00000 to 00050, at 0x0298 to 0x02ca. Frame n is 0x0298 + n,
     * so frame 50 is 0x0298 + 0x32 = 0x02ca.
     */
    public static final int im_ok_icon_00000 = 0x7f0f0298;
    public static final int im_ok_icon_00001 = 0x7f0f0299;
    public static final int im_ok_icon_00002 = 0x7f0f029a;
    public static final int im_ok_icon_00003 = 0x7f0f029b;
    public static final int im_ok_icon_00004 = 0x7f0f029c;
    public static final int im_ok_icon_00005 = 0x7f0f029d;
    public static final int im_ok_icon_00006 = 0x7f0f029e;
    public static final int im_ok_icon_00007 = 0x7f0f029f;
    public static final int im_ok_icon_00008 = 0x7f0f02a0;
    public static final int im_ok_icon_00009 = 0x7f0f02a1;
    public static final int im_ok_icon_00010 = 0x7f0f02a2;
    public static final int im_ok_icon_00011 = 0x7f0f02a3;
    public static final int im_ok_icon_00012 = 0x7f0f02a4;
    public static final int im_ok_icon_00013 = 0x7f0f02a5;
    public static final int im_ok_icon_00014 = 0x7f0f02a6;
    public static final int im_ok_icon_00015 = 0x7f0f02a7;
    public static final int im_ok_icon_00016 = 0x7f0f02a8;
    public static final int im_ok_icon_00017 = 0x7f0f02a9;
    public static final int im_ok_icon_00018 = 0x7f0f02aa;
    public static final int im_ok_icon_00019 = 0x7f0f02ab;
    public static final int im_ok_icon_00020 = 0x7f0f02ac;
    public static final int im_ok_icon_00021 = 0x7f0f02ad;
    public static final int im_ok_icon_00022 = 0x7f0f02ae;
    public static final int im_ok_icon_00023 = 0x7f0f02af;
    public static final int im_ok_icon_00024 = 0x7f0f02b0;
    public static final int im_ok_icon_00025 = 0x7f0f02b1;
    public static final int im_ok_icon_00026 = 0x7f0f02b2;
    public static final int im_ok_icon_00027 = 0x7f0f02b3;
    public static final int im_ok_icon_00028 = 0x7f0f02b4;
    public static final int im_ok_icon_00029 = 0x7f0f02b5;
    public static final int im_ok_icon_00030 = 0x7f0f02b6;
    public static final int im_ok_icon_00031 = 0x7f0f02b7;
    public static final int im_ok_icon_00032 = 0x7f0f02b8;
    public static final int im_ok_icon_00033 = 0x7f0f02b9;
    public static final int im_ok_icon_00034 = 0x7f0f02ba;
    public static final int im_ok_icon_00035 = 0x7f0f02bb;
    public static final int im_ok_icon_00036 = 0x7f0f02bc;
    public static final int im_ok_icon_00037 = 0x7f0f02bd;
    public static final int im_ok_icon_00038 = 0x7f0f02be;
    public static final int im_ok_icon_00039 = 0x7f0f02bf;
    public static final int im_ok_icon_00040 = 0x7f0f02c0;
    public static final int im_ok_icon_00041 = 0x7f0f02c1;
    public static final int im_ok_icon_00042 = 0x7f0f02c2;
    public static final int im_ok_icon_00043 = 0x7f0f02c3;
    public static final int im_ok_icon_00044 = 0x7f0f02c4;
    public static final int im_ok_icon_00045 = 0x7f0f02c5;
    public static final int im_ok_icon_00046 = 0x7f0f02c6;
    public static final int im_ok_icon_00047 = 0x7f0f02c7;
    public static final int im_ok_icon_00048 = 0x7f0f02c8;
    public static final int im_ok_icon_00049 = 0x7f0f02c9;
    public static final int im_ok_icon_00050 = 0x7f0f02ca;
    public static final int im_picture_not_exist = 0x7f0f02cb;
    public static final int im_player_settings_bright_thumb = 0x7f0f02cc;
    public static final int im_processing_anmi_icon = 0x7f0f02cd;
    public static final int im_pull_down_we = 0x7f0f02ce;
    /**
     * The two pull-to-refresh images, flip at 0x02cf and rotate at 0x02d0, are adjacent by name
     * only.
     */
    public static final int im_pull_to_refresh_flip = 0x7f0f02cf;
    public static final int im_pull_to_refresh_rotate = 0x7f0f02d0;
    public static final int im_qr_error_backgroud_icon = 0x7f0f02d1;
    public static final int im_recent_dept_notice = 0x7f0f02d2;
    /**
     * The plain redpacket image at 0x02d3 comes before new_ic_1 and new_ic_2 at 0x02d4 and 0x02d5.
     */
    public static final int im_redpacket = 0x7f0f02d3;
    public static final int im_redpacket_new_ic_1 = 0x7f0f02d4;
    public static final int im_redpacket_new_ic_2 = 0x7f0f02d5;
    public static final int im_redpacket_notice_img = 0x7f0f02d6;
    public static final int im_report_photo_add = 0x7f0f02d7;
    public static final int im_right_miss = 0x7f0f02d8;
    public static final int im_right_play_01 = 0x7f0f02d9;
    public static final int im_right_play_02 = 0x7f0f02da;
    public static final int im_right_play_03 = 0x7f0f02db;
    public static final int im_role_presider = 0x7f0f02dc;
    /**
     * Save to cloud and save to group each come with a _disable form at plus one: cloud at 0x02dd
     * and 0x02de, group at 0x02df and 0x02e0.
     */
    public static final int im_save_to_cloud = 0x7f0f02dd;
    public static final int im_save_to_cloud_disable = 0x7f0f02de;
    public static final int im_save_to_group = 0x7f0f02df;
    public static final int im_save_to_group_disable = 0x7f0f02e0;
    public static final int im_scrollbar_handle_holo_light = 0x7f0f02e1;
    public static final int im_search_icon = 0x7f0f02e2;
    public static final int im_security_forbidden = 0x7f0f02e3;
    /**
     * The bright seekbar background and progress images are adjacent at 0x02e4 and 0x02e5.
     */
    public static final int im_setting_bright_seekbar_background = 0x7f0f02e4;
    public static final int im_setting_bright_seekbar_progress = 0x7f0f02e5;
    public static final int im_share_icon = 0x7f0f02e6;
    public static final int im_share_wema_logo = 0x7f0f02e7;
    public static final int im_speaker_toast_show = 0x7f0f02e8;
    public static final int im_start_meeting_btn_normal = 0x7f0f02e9;
    /**
     * Each presence state is a base image followed by ipphone, mobile and web variants. For away,
     * busy, online and uninterrupt, the variant IDs are the base plus 1, 2 and 3: busy is 0x02ee
     * and busy_web is 0x02f1. Offline at 0x02f2 has no variants, so the next ID is online, and
     * unknow at 0x02fb closes the group.
     */
    public static final int im_state_away = 0x7f0f02ea;
    public static final int im_state_away_ipphone = 0x7f0f02eb;
    public static final int im_state_away_mobile = 0x7f0f02ec;
    public static final int im_state_away_web = 0x7f0f02ed;
    public static final int im_state_busy = 0x7f0f02ee;
    public static final int im_state_busy_ipphone = 0x7f0f02ef;
    public static final int im_state_busy_mobile = 0x7f0f02f0;
    public static final int im_state_busy_web = 0x7f0f02f1;
    public static final int im_state_offline = 0x7f0f02f2;
    public static final int im_state_online = 0x7f0f02f3;
    public static final int im_state_online_ipphone = 0x7f0f02f4;
    public static final int im_state_online_mobile = 0x7f0f02f5;
    public static final int im_state_online_web = 0x7f0f02f6;
    public static final int im_state_uninterrupt = 0x7f0f02f7;
    public static final int im_state_uninterrupt_ipphone = 0x7f0f02f8;
    public static final int im_state_uninterrupt_mobile = 0x7f0f02f9;
    public static final int im_state_uninterrupt_web = 0x7f0f02fa;
    public static final int im_state_unknow = 0x7f0f02fb;
    public static final int im_sticker_logo_custom = 0x7f0f02fc;
    public static final int im_third_scan_more = 0x7f0f02fd;
    public static final int im_title_doc_select = 0x7f0f02fe;
    public static final int im_top_bar_more_disable = 0x7f0f02ff;
    public static final int im_trans_3ms_msg_logo = 0x7f0f0300;
    public static final int im_um_forbidden_other = 0x7f0f0301;
    public static final int im_um_forbidden_self = 0x7f0f0302;
    public static final int im_um_load_pic_normal = 0x7f0f0303;
    public static final int im_um_pic_normal = 0x7f0f0304;
    public static final int im_um_video_normal = 0x7f0f0305;
    /**
     * The um video upload images put click at 0x0306 before normal at 0x0307.
     */
    public static final int im_um_video_upload_click = 0x7f0f0306;
    public static final int im_um_video_upload_normal = 0x7f0f0307;
    public static final int im_un_read_number_bg = 0x7f0f0308;
    /**
     * The video meeting card images are left at 0x0309 and right at 0x030a.
     */
    public static final int im_video_meeting_card_left = 0x7f0f0309;
    public static final int im_video_meeting_card_right = 0x7f0f030a;
    public static final int im_video_pause = 0x7f0f030b;
    public static final int im_video_scan_img = 0x7f0f030c;
    /**
     * The knowledge entries run from 0x030d to 0x032d.
     */
    public static final int knowledge_about_introduction = 0x7f0f030d;
    public static final int knowledge_common_checkbox_line_grey = 0x7f0f030e;
    public static final int knowledge_common_cut_fill_greycccccc = 0x7f0f030f;
    public static final int knowledge_common_vote = 0x7f0f0310;
    /**
     * The community dynamic base at 0x0311 is followed by its _en form at 0x0312, so in this group
     * the English form is the base plus one. This is unlike the en-then-zh pairs earlier.
     */
    public static final int knowledge_community_dynamic = 0x7f0f0311;
    public static final int knowledge_community_dynamic_en = 0x7f0f0312;
    public static final int knowledge_document_defult = 0x7f0f0313;
    public static final int knowledge_drawingwireless_we_large = 0x7f0f0314;
    public static final int knowledge_drawingwireless_we_nor = 0x7f0f0315;
    public static final int knowledge_icon_anony = 0x7f0f0316;
    public static final int knowledge_icon_hot = 0x7f0f0317;
    public static final int knowledge_icon_new = 0x7f0f0318;
    public static final int knowledge_icon_v = 0x7f0f0319;
    public static final int knowledge_img_delete = 0x7f0f031a;
    /**
     * The small indicator is check at 0x031b, then normal at 0x031c. The pubsub group repeats this
     * pair at 0x0383 and 0x0384.
     */
    public static final int knowledge_indicator_small_check = 0x7f0f031b;
    public static final int knowledge_indicator_small_normal = 0x7f0f031c;
    public static final int knowledge_preview_loading = 0x7f0f031d;
    public static final int knowledge_recommend_left = 0x7f0f031e;
    public static final int knowledge_recommend_right = 0x7f0f031f;
    public static final int knowledge_reply_del = 0x7f0f0320;
    /**
     * The reply pop dig and fav images each come as a base followed by its _red form, 0x0321 and
     * 0x0322 for dig, 0x0323 and 0x0324 for fav.
     */
    public static final int knowledge_reply_pop_dig = 0x7f0f0321;
    public static final int knowledge_reply_pop_dig_red = 0x7f0f0322;
    public static final int knowledge_reply_pop_fav = 0x7f0f0323;
    public static final int knowledge_reply_pop_fav_red = 0x7f0f0324;
    public static final int knowledge_reply_pop_font = 0x7f0f0325;
    public static final int knowledge_reply_pop_pub = 0x7f0f0326;
    public static final int knowledge_running_icon = 0x7f0f0327;
    public static final int knowledge_switch_handle = 0x7f0f0328;
    public static final int knowledge_switchoff_bg = 0x7f0f0329;
    public static final int knowledge_switchon_bg = 0x7f0f032a;
    public static final int knowledge_video_detail_seekbar_thumb = 0x7f0f032b;
    public static final int knowledge_video_portrait_progress = 0x7f0f032c;
    public static final int knowledge_welink_dialog_loading_progress = 0x7f0f032d;
    /**
     * Only three live entries exist, 0x032e to 0x0330.
     */
    public static final int live_ai_logo = 0x7f0f032e;
    public static final int live_img_comment_empty = 0x7f0f032f;
    public static final int live_redpacket = 0x7f0f0330;
    public static final int mail_bubble_mark_icon = 0x7f0f0331;
    /**
     * The mail loading frames 1 to 3 sit at 0x0332 to 0x0334, and the cloud frames 1 to 3 at
     * 0x0335 to 0x0337. So cloud frame k is plain frame k plus 3.
     */
    public static final int mail_my_loading_1 = 0x7f0f0332;
    public static final int mail_my_loading_2 = 0x7f0f0333;
    public static final int mail_my_loading_3 = 0x7f0f0334;
    public static final int mail_my_loading_cloud_1 = 0x7f0f0335;
    public static final int mail_my_loading_cloud_2 = 0x7f0f0336;
    public static final int mail_my_loading_cloud_3 = 0x7f0f0337;
    public static final int mail_share = 0x7f0f0338;
    public static final int mail_switch_handle = 0x7f0f0339;
    public static final int mail_switchoff_bg = 0x7f0f033a;
    public static final int mail_switchon_bg = 0x7f0f033b;
    public static final int mail_temp_btn_back_normal = 0x7f0f033c;
    /**
     * The tome en images are grey at 0x033d and palered at 0x033e.
     */
    public static final int mail_tome_en_grey = 0x7f0f033d;
    public static final int mail_tome_en_palered = 0x7f0f033e;
    public static final int mdm_circle_pic_default_small = 0x7f0f033f;
    /**
     * The delete image at 0x0340 is followed by delete_press at 0x0341.
     */
    public static final int mdm_delete = 0x7f0f0340;
    public static final int mdm_delete_press = 0x7f0f0341;
    /**
     * This switch pair is close at 0x0342, then open at 0x0343, the same order as the group
     * setting switch at 0x01ae.
     */
    public static final int mdm_group_setting_switch_close = 0x7f0f0342;
    public static final int mdm_group_setting_switch_open = 0x7f0f0343;
    public static final int mdm_icon_right = 0x7f0f0344;
    public static final int mdm_mob_arrow_left_line = 0x7f0f0345;
    public static final int mdm_mob_code_fill = 0x7f0f0346;
    public static final int mdm_notify_mini = 0x7f0f0347;
    public static final int mdm_report_photo_add = 0x7f0f0348;
    public static final int mdm_third_scan_more = 0x7f0f0349;
    public static final int me_about_bottom_50 = 0x7f0f034a;
    public static final int me_about_head_bg = 0x7f0f034b;
    /**
     * The eight about icons, 1 to 8, are consecutive at 0x034c to 0x0353 with single-digit
     * suffixes. So icon k is 0x034c + k - 1, and icon 8 is 0x0353.
     */
    public static final int me_about_icon1 = 0x7f0f034c;
    public static final int me_about_icon2 = 0x7f0f034d;
    public static final int me_about_icon3 = 0x7f0f034e;
    public static final int me_about_icon4 = 0x7f0f034f;
    public static final int me_about_icon5 = 0x7f0f0350;
    public static final int me_about_icon6 = 0x7f0f0351;
    public static final int me_about_icon7 = 0x7f0f0352;
    public static final int me_about_icon8 = 0x7f0f0353;
    /**
     * The clear cache circle images are external at 0x0354 and inner at 0x0355.
     */
    public static final int me_bg_clear_cache_circle_external = 0x7f0f0354;
    public static final int me_bg_clear_cache_circle_inner = 0x7f0f0355;
    public static final int me_card_wallet_circle = 0x7f0f0356;
    public static final int me_feedback_addimg = 0x7f0f0357;
    public static final int me_feedback_delete = 0x7f0f0358;
    public static final int me_icon_clear_cache_loading_cloud = 0x7f0f0359;
    public static final int me_icon_clear_cache_ok = 0x7f0f035a;
    public static final int me_logo_hua_wei = 0x7f0f035b;
    public static final int me_saomiao_bar = 0x7f0f035c;
    public static final int me_sigh = 0x7f0f035d;
    /**
     * The switch is close at 0x035e, then open at 0x035f.
     */
    public static final int onebox_setting_switch_close = 0x7f0f035e;
    public static final int onebox_setting_switch_open = 0x7f0f035f;
    public static final int preconfui_share_normal = 0x7f0f0360;
    /**
     * The pubsub entries run from 0x0361 to 0x0394.
     */
    public static final int pubsub_app_card_logo_default = 0x7f0f0361;
    public static final int pubsub_app_function_logo = 0x7f0f0362;
    public static final int pubsub_audio_default_icon = 0x7f0f0363;
    public static final int pubsub_audio_loading = 0x7f0f0364;
    public static final int pubsub_chat_bottom_bar_widget_item_vcard = 0x7f0f0365;
    public static final int pubsub_chat_bottom_pop_menu_bg = 0x7f0f0366;
    public static final int pubsub_chat_default_head = 0x7f0f0367;
    /**
     * The document type icons are excel, pdf, ppt, txt, unknow and word, at 0x0368 to 0x036d.
     * unknow sorts between txt and word, so the fallback icon is not at either end of the range.
     */
    public static final int pubsub_chat_document_excel_ok = 0x7f0f0368;
    public static final int pubsub_chat_document_pdf_ok = 0x7f0f0369;
    public static final int pubsub_chat_document_ppt_ok = 0x7f0f036a;
    public static final int pubsub_chat_document_txt_ok = 0x7f0f036b;
    public static final int pubsub_chat_document_unknow = 0x7f0f036c;
    public static final int pubsub_chat_document_word_ok = 0x7f0f036d;
    /**
     * The chat bubble images come as from and to pairs with normal before pressed. From is at
     * 0x036e and 0x036f, the from video audio form at 0x0370 and 0x0371, and to at 0x0373 and
     * 0x0374, with the loading image at 0x0372 between them.
     */
    public static final int pubsub_chat_from_bg_normal = 0x7f0f036e;
    public static final int pubsub_chat_from_bg_pressed = 0x7f0f036f;
    public static final int pubsub_chat_from_video_audio_bg_normal = 0x7f0f0370;
    public static final int pubsub_chat_from_video_audio_bg_pressed = 0x7f0f0371;
    public static final int pubsub_chat_loading = 0x7f0f0372;
    public static final int pubsub_chat_to_bg_normal = 0x7f0f0373;
    public static final int pubsub_chat_to_bg_pressed = 0x7f0f0374;
    public static final int pubsub_collection_child_divider = 0x7f0f0375;
    public static final int pubsub_common_default_image_fill = 0x7f0f0376;
    /**
     * The context menu bottom background puts normal at 0x0377 before press at 0x0378.
     */
    public static final int pubsub_context_menu_item_bottom_normal_bg = 0x7f0f0377;
    public static final int pubsub_context_menu_item_bottom_press_bg = 0x7f0f0378;
    public static final int pubsub_default_image_fill = 0x7f0f0379;
    /**
     * The default new item image puts big at 0x037a before small at 0x037b.
     */
    public static final int pubsub_default_new_item_image_big = 0x7f0f037a;
    public static final int pubsub_default_new_item_image_small = 0x7f0f037b;
    public static final int pubsub_detail_video_bottom_bg = 0x7f0f037c;
    public static final int pubsub_drawingwireless_we_large = 0x7f0f037d;
    public static final int pubsub_drawingwireless_we_nor = 0x7f0f037e;
    public static final int pubsub_ic_chat_menu_item = 0x7f0f037f;
    public static final int pubsub_ic_media_loading = 0x7f0f0380;
    public static final int pubsub_ic_pubsub_head = 0x7f0f0381;
    public static final int pubsub_ic_seekbar_thumb = 0x7f0f0382;
    public static final int pubsub_indicator_small_check = 0x7f0f0383;
    public static final int pubsub_indicator_small_normal = 0x7f0f0384;
    public static final int pubsub_list_loading_progress_view = 0x7f0f0385;
    public static final int pubsub_msg_box_pub = 0x7f0f0386;
    public static final int pubsub_msg_box_switch = 0x7f0f0387;
    public static final int pubsub_preview_loading = 0x7f0f0388;
    public static final int pubsub_progress_ic = 0x7f0f0389;
    public static final int pubsub_reply_del = 0x7f0f038a;
    public static final int pubsub_running_icon = 0x7f0f038b;
    public static final int pubsub_shortcut_default = 0x7f0f038c;
    /**
     * The tab facegroup background is normal at 0x038d, then pressed at 0x038e.
     */
    public static final int pubsub_tab_facegroup_bg_normal = 0x7f0f038d;
    public static final int pubsub_tab_facegroup_bg_pressed = 0x7f0f038e;
    public static final int pubsub_to_unread_position = 0x7f0f038f;
    public static final int pubsub_user_icon = 0x7f0f0390;
    public static final int pubsub_video_detail_seekbar_thumb = 0x7f0f0391;
    public static final int pubsub_video_portrait_progress = 0x7f0f0392;
    public static final int pubsub_vocational_default = 0x7f0f0393;
    public static final int pubsub_welink_dialog_loading_progress = 0x7f0f0394;
    public static final int scankit_back_mirroring = 0x7f0f0395;
    public static final int scankit_ic_photo = 0x7f0f0396;
    /**
     * The webinar float pause image at 0x0397 is followed by its landscape form at 0x0398.
     */
    public static final int webinar_float_pause = 0x7f0f0397;
    public static final int webinar_float_pause_landscape = 0x7f0f0398;
    /**
     * The welink entries run from 0x0399 to 0x03f3, the last large group before the short welive
     * and wise groups.
     */
    public static final int welink_app_icon_fans = 0x7f0f0399;
    public static final int welink_app_icon_week = 0x7f0f039a;
    /**
     * The five browser file type icons (audio, document, picture, video, zip) are at 0x039b,
     * 0x03a0, 0x03a4, 0x03ab and 0x03ac. Other names sort between them, so they do not form a
     * range.
     */
    public static final int welink_browser_audio_type = 0x7f0f039b;
    public static final int welink_browser_checknetwork = 0x7f0f039c;
    /**
     * The delete image at 0x039d is followed by its gray form at 0x039e.
     */
    public static final int welink_browser_delete = 0x7f0f039d;
    public static final int welink_browser_delete_gray = 0x7f0f039e;
    public static final int welink_browser_dialog_loading_progress = 0x7f0f039f;
    public static final int welink_browser_document_type = 0x7f0f03a0;
    /**
     * The empty image at 0x03a1 is followed by its no-network form at 0x03a2.
     */
    public static final int welink_browser_empty = 0x7f0f03a1;
    public static final int welink_browser_empty_no_network = 0x7f0f03a2;
    public static final int welink_browser_errorpicture = 0x7f0f03a3;
    public static final int welink_browser_picture_type = 0x7f0f03a4;
    public static final int welink_browser_refreshwebpage = 0x7f0f03a5;
    /**
     * The select images are cancel at 0x03a6 and ok at 0x03a7.
     */
    public static final int welink_browser_select_cancel = 0x7f0f03a6;
    public static final int welink_browser_select_ok = 0x7f0f03a7;
    public static final int welink_browser_switch_handle = 0x7f0f03a8;
    public static final int welink_browser_switchoff_bg = 0x7f0f03a9;
    public static final int welink_browser_switchon_bg = 0x7f0f03aa;
    public static final int welink_browser_video_type = 0x7f0f03ab;
    public static final int welink_browser_zip_type = 0x7f0f03ac;
    /**
     * The four camera frames (avatar, id card back, id card front, passport) are consecutive at
     * 0x03ad to 0x03b0. Back sorts before front.
     */
    public static final int welink_camera_frame_avatar = 0x7f0f03ad;
    public static final int welink_camera_frame_id_card_back = 0x7f0f03ae;
    public static final int welink_camera_frame_id_card_front = 0x7f0f03af;
    public static final int welink_camera_frame_passport = 0x7f0f03b0;
    public static final int welink_certified = 0x7f0f03b1;
    public static final int welink_cloud_apply_guest_top_bg = 0x7f0f03b2;
    public static final int welink_cloud_arrow_right = 0x7f0f03b3;
    public static final int welink_cloud_industry_line = 0x7f0f03b4;
    public static final int welink_cloud_industry_selected_icon = 0x7f0f03b5;
    /**
     * The cloud login top images are bg at 0x03b6 and image at 0x03b7.
     */
    public static final int welink_cloud_login_top_bg = 0x7f0f03b6;
    public static final int welink_cloud_login_top_image = 0x7f0f03b7;
    public static final int welink_common_loading_failed = 0x7f0f03b8;
    public static final int welink_create_company_item_bg = 0x7f0f03b9;
    public static final int welink_create_success_logo = 0x7f0f03ba;
    /**
     * The dialog loading progress image at 0x03bb is followed by its _small form at 0x03bc.
     */
    public static final int welink_dialog_loading_progress = 0x7f0f03bb;
    public static final int welink_dialog_loading_progress_small = 0x7f0f03bc;
    public static final int welink_drawingwireless_we_nor = 0x7f0f03bd;
    public static final int welink_font_setting_thumb_bg = 0x7f0f03be;
    public static final int welink_gray_logo = 0x7f0f03bf;
    /**
     * The guide backgrounds form four runs of three: plain at 0x03c0 to 0x03c2, land at 0x03c3 to
     * 0x03c5, en at 0x03c6 to 0x03c8 and en land at 0x03c9 to 0x03cb. Page k of a run is its first
     * ID plus k - 1. The land form is the plain form plus 3 and the en form is the plain form plus
     * 6, so en land page 2 is 0x03c0 + 1 + 9 = 0x03ca.
     */
    public static final int welink_guide_bg_1 = 0x7f0f03c0;
    public static final int welink_guide_bg_2 = 0x7f0f03c1;
    public static final int welink_guide_bg_3 = 0x7f0f03c2;
    public static final int welink_guide_bg_land_1 = 0x7f0f03c3;
    public static final int welink_guide_bg_land_2 = 0x7f0f03c4;
    public static final int welink_guide_bg_land_3 = 0x7f0f03c5;
    public static final int welink_guide_en_bg_1 = 0x7f0f03c6;
    public static final int welink_guide_en_bg_2 = 0x7f0f03c7;
    public static final int welink_guide_en_bg_3 = 0x7f0f03c8;
    public static final int welink_guide_en_bg_land_1 = 0x7f0f03c9;
    public static final int welink_guide_en_bg_land_2 = 0x7f0f03ca;
    public static final int welink_guide_en_bg_land_3 = 0x7f0f03cb;
    /**
     * The guide start button background is normal at 0x03cc, then pressed at 0x03cd.
     */
    public static final int welink_guide_start_button_normal_bg = 0x7f0f03cc;
    public static final int welink_guide_start_button_pressed_bg = 0x7f0f03cd;
    /**
     * The image ok icon at 0x03ce is followed by its pressed form at 0x03cf.
     */
    public static final int welink_image_ic_ok = 0x7f0f03ce;
    public static final int welink_image_ic_ok_pressed = 0x7f0f03cf;
    public static final int welink_image_picker_mask = 0x7f0f03d0;
    public static final int welink_mob_mail_line = 0x7f0f03d1;
    public static final int welink_nofication_small_icon = 0x7f0f03d2;
    public static final int welink_off = 0x7f0f03d3;
    public static final int welink_on = 0x7f0f03d4;
    public static final int welink_save_life_example_img = 0x7f0f03d5;
    /**
     * The splash bottom images come as mobile, pad land and pad port, each followed by its _bg
     * partner, so the background is the image plus one. Mobile is at 0x03d6 and 0x03d7, pad land
     * at 0x03d8 and 0x03d9, and pad port at 0x03da and 0x03db.
     */
    public static final int welink_splash_bottom_mobile = 0x7f0f03d6;
    public static final int welink_splash_bottom_mobile_bg = 0x7f0f03d7;
    public static final int welink_splash_bottom_pad_land = 0x7f0f03d8;
    public static final int welink_splash_bottom_pad_land_bg = 0x7f0f03d9;
    public static final int welink_splash_bottom_pad_port = 0x7f0f03da;
    public static final int welink_splash_bottom_pad_port_bg = 0x7f0f03db;
    /**
     * The splash top images are mobile at 0x03dc and pad at 0x03dd; unlike the bottom ones, they
     * have no separate pad land and port forms.
     */
    public static final int welink_splash_top_mobile = 0x7f0f03dc;
    public static final int welink_splash_top_pad = 0x7f0f03dd;
    public static final int welink_tab_bg = 0x7f0f03de;
    public static final int welink_tab_shadow_bg = 0x7f0f03df;
    public static final int welink_title_bar_bg = 0x7f0f03e0;
    public static final int welink_uibundle_card_config_err = 0x7f0f03e1;
    public static final int welink_uibundle_card_mould_no_data_icon = 0x7f0f03e2;
    public static final int welink_uibundle_card_mould_refresh_img = 0x7f0f03e3;
    public static final int welink_uibundle_dynamic_card_avatar = 0x7f0f03e4;
    /**
     * The guide dots are checked at 0x03e5, then unchecked at 0x03e6.
     */
    public static final int welink_uibundle_guide_dot_checked = 0x7f0f03e5;
    public static final int welink_uibundle_guide_dot_unchecked = 0x7f0f03e6;
    /**
     * The base empty image at 0x03e7 is followed by six variants up to 0x03ed: error 404, is
     * building, is no right on mobile, no network, no right and system busy. No right on mobile
     * sorts before no network, so the two no-right images are not adjacent.
     */
    public static final int welink_we_empty = 0x7f0f03e7;
    public static final int welink_we_empty_error_404 = 0x7f0f03e8;
    public static final int welink_we_empty_is_building = 0x7f0f03e9;
    public static final int welink_we_empty_is_no_right_on_mobile = 0x7f0f03ea;
    public static final int welink_we_empty_no_network = 0x7f0f03eb;
    public static final int welink_we_empty_no_right = 0x7f0f03ec;
    public static final int welink_we_empty_system_busy = 0x7f0f03ed;
    public static final int welink_widget_we_popupmenu_bg = 0x7f0f03ee;
    /**
     * The wheelview date scroll base at 0x03ef is followed by its center, left and right forms at
     * 0x03f0 to 0x03f2. The wheel center new image at 0x03f3 is a separate name, not a fourth
     * scroll form.
     */
    public static final int welink_widget_wheelview_date_scroll = 0x7f0f03ef;
    public static final int welink_widget_wheelview_date_scroll_center = 0x7f0f03f0;
    public static final int welink_widget_wheelview_date_scroll_left = 0x7f0f03f1;
    public static final int welink_widget_wheelview_date_scroll_right = 0x7f0f03f2;
    public static final int welink_widget_wheelview_date_wheel_center_new = 0x7f0f03f3;
    public static final int welive_ic_loading_cicle = 0x7f0f03f4;
    /**
     * The wise entries run from 0x03f5 to the end of the class.
     */
    public static final int wise_bg_webinar_pause = 0x7f0f03f5;
    /**
     * The feedback images are check at 0x03f6 and uncheck at 0x03f7.
     */
    public static final int wise_feedback_check = 0x7f0f03f6;
    public static final int wise_feedback_uncheck = 0x7f0f03f7;
    public static final int wise_ic_beauty_selected = 0x7f0f03f8;
    /**
     * The button mic images are off at 0x03f9 and on at 0x03fa, and the cam images are off at
     * 0x03fb, on at 0x03fc and switch at 0x03fd. The plain mic pair sits apart at 0x0403 and
     * 0x0404, after mic1_open, because "mic1" sorts before "mic_".
     */
    public static final int wise_ic_btn_mic_off = 0x7f0f03f9;
    public static final int wise_ic_btn_mic_on = 0x7f0f03fa;
    public static final int wise_ic_cam_off = 0x7f0f03fb;
    public static final int wise_ic_cam_on = 0x7f0f03fc;
    public static final int wise_ic_cam_switch = 0x7f0f03fd;
    public static final int wise_ic_contacts_group = 0x7f0f03fe;
    /**
     * The dan images are hide at 0x03ff and show at 0x0400.
     */
    public static final int wise_ic_dan_hide = 0x7f0f03ff;
    public static final int wise_ic_dan_show = 0x7f0f0400;
    public static final int wise_ic_me = 0x7f0f0401;
    public static final int wise_ic_mic1_open = 0x7f0f0402;
    public static final int wise_ic_mic_off = 0x7f0f0403;
    public static final int wise_ic_mic_on = 0x7f0f0404;
    public static final int wise_ic_more_remove = 0x7f0f0405;
    public static final int wise_ic_public_sound = 0x7f0f0406;
    public static final int wise_ic_secure = 0x7f0f0407;
    /**
     * The share images are close at 0x0408 and open at 0x0409, so open is close plus one.
     */
    public static final int wise_ic_share_close = 0x7f0f0408;
    public static final int wise_ic_share_open = 0x7f0f0409;
    public static final int wise_ic_tab_setting = 0x7f0f040a;
    public static final int wise_ic_unpause = 0x7f0f040b;
    /**
     * The two avatar images are p2p at 0x040c and preview default at 0x040d.
     */
    public static final int wise_p2p_avatar = 0x7f0f040c;
    /**
     * The last entry, at 0x040d, is index 1037, so the class holds 1038 IDs in one unbroken run. A
     * name inserted in the middle while keeping the run unbroken would mean renumbering every
     * later entry. Because each field is a compile-time constant, Java copies its value into every
     * class that reads it, so those classes must be recompiled to see any changed value.
     */
    public static final int wise_preview_default_avatar = 0x7f0f040d;

    /**
     * The private no-argument constructor stops other classes from creating instances, and the
     * final modifier stops subclassing. The class is therefore used only through its static
     * fields.
     */
    private R$mipmap() {}
}
