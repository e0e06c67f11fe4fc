/*
 * Provides IDs for integer resources such as durations, alpha values and line counts, which code
 * reads through Resources.getInteger. Each field stores only the resource ID, with the prefix
 * 0x7f0b; the actual duration or count lives in the resource data and can differ by device
 * configuration.
 */
package com.huawei.welink.calendar;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
    public static final int bottom_sheet_slide_duration = 0x7f0b0003;
    public static final int cancel_button_image_alpha = 0x7f0b0004;
    public static final int config_tooltipAnimTime = 0x7f0b0005;
    public static final int design_snackbar_text_max_lines = 0x7f0b0006;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0007;
    /**
     * The index jumps from 0x0007 to 0x0009 between the line above and this one, so IDs cannot be
     * inferred from ordering.
     */
    public static final int exo_media_button_opacity_percentage_disabled = 0x7f0b0009;
    public static final int exo_media_button_opacity_percentage_enabled = 0x7f0b000a;
    public static final int hide_password_duration = 0x7f0b000b;
    /**
     * A larger jump follows, from 0x000b to 0x0058; look up each value by its name rather than by
     * arithmetic.
     */
    public static final int mtrl_badge_max_character_count = 0x7f0b0058;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b0059;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b005a;
    public static final int mtrl_calendar_header_orientation = 0x7f0b005b;
    public static final int mtrl_calendar_selection_text_lines = 0x7f0b005c;
    public static final int mtrl_calendar_year_selector_span = 0x7f0b005d;
    public static final int mtrl_card_anim_delay_ms = 0x7f0b005e;
    public static final int mtrl_card_anim_duration_ms = 0x7f0b005f;
    public static final int mtrl_chip_anim_duration = 0x7f0b0060;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0061;
    public static final int show_password_duration = 0x7f0b0069;
    public static final int status_bar_notification_info_maxnum = 0x7f0b006a;

    /**
     * Private so the class cannot be instantiated outside itself and acts only as a holder for the
     * constants.
     */
    private R$integer() {
    }
}
