/*
 * Holds integer identifiers for mipmap image resources as named constants, so code can refer to an
 * image through a field instead of a raw number. Every member is a public static final int set
 * from a literal, so each is a compile-time constant that javac copies into any class reading it;
 * editing a value here does not reach already compiled callers until they are rebuilt. The class
 * holds no state and needs no call order.
 */
package com.huawei.works.publicaccount;

public final class R$mipmap {
    /**
     * This is the smallest value and sits well below the next one: 2131690337 minus 2131689564 is
     * 773, so the values are sorted but not contiguous.
     */
    public static final int common_skin_app_logo = 2131689564;
    /**
     * From here to scankit_ic_photo the values rise by exactly one per field, from 2131690337 to
     * 2131690390, which is 54 consecutive IDs.
     */
    public static final int pubsub_app_card_logo_default = 2131690337;
    public static final int pubsub_app_function_logo = 2131690338;
    public static final int pubsub_audio_default_icon = 2131690339;
    public static final int pubsub_audio_loading = 2131690340;
    public static final int pubsub_chat_bottom_bar_widget_item_vcard = 2131690341;
    public static final int pubsub_chat_bottom_pop_menu_bg = 2131690342;
    public static final int pubsub_chat_default_head = 2131690343;
    public static final int pubsub_chat_document_excel_ok = 2131690344;
    public static final int pubsub_chat_document_pdf_ok = 2131690345;
    public static final int pubsub_chat_document_ppt_ok = 2131690346;
    public static final int pubsub_chat_document_txt_ok = 2131690347;
    /**
     * The field name is spelled unknow; callers must use it exactly so, since renaming the field
     * breaks every reference to it.
     */
    public static final int pubsub_chat_document_unknow = 2131690348;
    public static final int pubsub_chat_document_word_ok = 2131690349;
    /**
     * Fields whose names differ only by normal and pressed hold adjacent values, 2131690350 and
     * 2131690351 here; nothing in this class links them, so any pairing is up to the code that
     * reads them.
     */
    public static final int pubsub_chat_from_bg_normal = 2131690350;
    public static final int pubsub_chat_from_bg_pressed = 2131690351;
    public static final int pubsub_chat_from_video_audio_bg_normal = 2131690352;
    public static final int pubsub_chat_from_video_audio_bg_pressed = 2131690353;
    public static final int pubsub_chat_loading = 2131690354;
    public static final int pubsub_chat_to_bg_normal = 2131690355;
    public static final int pubsub_chat_to_bg_pressed = 2131690356;
    public static final int pubsub_collection_child_divider = 2131690357;
    public static final int pubsub_common_default_image_fill = 2131690358;
    public static final int pubsub_context_menu_item_bottom_normal_bg = 2131690359;
    public static final int pubsub_context_menu_item_bottom_press_bg = 2131690360;
    public static final int pubsub_default_image_fill = 2131690361;
    public static final int pubsub_default_new_item_image_big = 2131690362;
    public static final int pubsub_default_new_item_image_small = 2131690363;
    public static final int pubsub_detail_video_bottom_bg = 2131690364;
    public static final int pubsub_drawingwireless_we_large = 2131690365;
    public static final int pubsub_drawingwireless_we_nor = 2131690366;
    public static final int pubsub_ic_chat_menu_item = 2131690367;
    public static final int pubsub_ic_media_loading = 2131690368;
    public static final int pubsub_ic_pubsub_head = 2131690369;
    public static final int pubsub_ic_seekbar_thumb = 2131690370;
    public static final int pubsub_indicator_small_check = 2131690371;
    public static final int pubsub_indicator_small_normal = 2131690372;
    public static final int pubsub_list_loading_progress_view = 2131690373;
    public static final int pubsub_msg_box_pub = 2131690374;
    public static final int pubsub_msg_box_switch = 2131690375;
    public static final int pubsub_preview_loading = 2131690376;
    public static final int pubsub_progress_ic = 2131690377;
    public static final int pubsub_reply_del = 2131690378;
    public static final int pubsub_running_icon = 2131690379;
    public static final int pubsub_shortcut_default = 2131690380;
    public static final int pubsub_tab_facegroup_bg_normal = 2131690381;
    public static final int pubsub_tab_facegroup_bg_pressed = 2131690382;
    public static final int pubsub_to_unread_position = 2131690383;
    public static final int pubsub_user_icon = 2131690384;
    public static final int pubsub_video_detail_seekbar_thumb = 2131690385;
    public static final int pubsub_video_portrait_progress = 2131690386;
    public static final int pubsub_vocational_default = 2131690387;
    public static final int pubsub_welink_dialog_loading_progress = 2131690388;
    public static final int scankit_back_mirroring = 2131690389;
    public static final int scankit_ic_photo = 2131690390;
    /**
     * The sequence jumps here from 2131690390 to 2131690413, a step of 23, so no code may derive
     * one ID by adding an offset to another across this boundary.
     */
    public static final int welink_camera_frame_avatar = 2131690413;
    public static final int welink_camera_frame_id_card_back = 2131690414;
    public static final int welink_camera_frame_id_card_front = 2131690415;
    public static final int welink_camera_frame_passport = 2131690416;
    /**
     * After 2131690416 the next value is 2131690424, and further gaps come before 2131690427,
     * 2131690446, 2131690450, 2131690464 and 2131690471; only short runs such as 2131690427 to
     * 2131690430 are consecutive.
     */
    public static final int welink_common_loading_failed = 2131690424;
    public static final int welink_dialog_loading_progress = 2131690427;
    public static final int welink_dialog_loading_progress_small = 2131690428;
    public static final int welink_drawingwireless_we_nor = 2131690429;
    public static final int welink_font_setting_thumb_bg = 2131690430;
    public static final int welink_image_ic_ok = 2131690446;
    public static final int welink_image_ic_ok_pressed = 2131690447;
    public static final int welink_image_picker_mask = 2131690448;
    public static final int welink_nofication_small_icon = 2131690450;
    public static final int welink_title_bar_bg = 2131690464;
    /**
     * The seven welink_we_empty fields run consecutively from 2131690471 to 2131690477.
     */
    public static final int welink_we_empty = 2131690471;
    public static final int welink_we_empty_error_404 = 2131690472;
    public static final int welink_we_empty_is_building = 2131690473;
    public static final int welink_we_empty_is_no_right_on_mobile = 2131690474;
    public static final int welink_we_empty_no_network = 2131690475;
    public static final int welink_we_empty_no_right = 2131690476;
    public static final int welink_we_empty_system_busy = 2131690477;
    public static final int welink_widget_we_popupmenu_bg = 2131690478;
    public static final int welink_widget_wheelview_date_scroll = 2131690479;
    public static final int welink_widget_wheelview_date_scroll_center = 2131690480;
    public static final int welink_widget_wheelview_date_scroll_left = 2131690481;
    public static final int welink_widget_wheelview_date_scroll_right = 2131690482;
    /**
     * Highest value in the class, 2131690483; the run from 2131690471 up to it has no gaps, 13 IDs
     * in all.
     */
    public static final int welink_widget_wheelview_date_wheel_center_new = 2131690483;

    /**
     * Private so that the class, which only carries constants, cannot be instantiated from
     * outside; together with final on the class it also rules out subclassing.
     */
    private R$mipmap() {
    }
}
