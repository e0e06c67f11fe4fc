/*
 * Maps mipmap resource names to fixed integer identifiers so other code can refer to each image by
 * a named constant instead of a raw number. Most constants are compile-time constants, which the
 * Java compiler copies into any class that reads them. Three fields are instead assigned in a
 * static initializer, so code that reads them loads the value from this class at run time. The
 * class holds no state beyond these constants and cannot be instantiated.
 */
package com.huawei.works.mdm;

public final class R$mipmap {
    /**
     * The values in the initialized run ascend, with gaps; for example 2131690304 and 2131690305
     * sit between this and the next field and are used by mdm_delete and mdm_delete_press below.
     */
    public static final int mdm_circle_pic_default_small = 2131690303;
    public static final int mdm_group_setting_switch_close = 2131690306;
    public static final int mdm_group_setting_switch_open = 2131690307;
    public static final int mdm_icon_right = 2131690308;
    public static final int mdm_mob_arrow_left_line = 2131690309;
    public static final int mdm_mob_code_fill = 2131690310;
    public static final int mdm_notify_mini = 2131690311;
    public static final int mdm_report_photo_add = 2131690312;
    public static final int mdm_third_scan_more = 2131690313;
    public static final int scankit_back_mirroring = 2131690389;
    public static final int scankit_ic_photo = 2131690390;
    public static final int welink_camera_frame_avatar = 2131690413;
    public static final int welink_camera_frame_id_card_back = 2131690414;
    public static final int welink_camera_frame_id_card_front = 2131690415;
    public static final int welink_camera_frame_passport = 2131690416;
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
    public static final int welink_widget_wheelview_date_wheel_center_new = 2131690483;
    public static final int welive_ic_loading_cicle = 2131690484;
    /**
     * These are blank finals: Java requires each to be assigned exactly once in the static block,
     * and since they are not constant expressions they cannot serve as switch case labels.
     */
    public static final int common_skin_app_logo;
    public static final int mdm_delete;
    public static final int mdm_delete_press;

    /**
     * The private constructor keeps the class as a pure holder of constants.
     */
    private R$mipmap() {
    }

    static {
        // These run once, when the class is first initialized, before any read of these three
        // fields can return a value.
        common_skin_app_logo = 2131689564;
        mdm_delete = 2131690304;
        mdm_delete_press = 2131690305;
    }
}
