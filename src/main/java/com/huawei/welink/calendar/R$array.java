/*
 * Holds integer IDs for array resources, which Resources.getStringArray or getIntArray take to
 * load a whole list of values in one call. Every field is a plain int with the prefix 0x7f03. The
 * compiler therefore cannot catch one of these being passed to a method that expects another
 * resource type.
 */
package com.huawei.welink.calendar;

public final class R$array {
    /**
     * The first index here is 0x0006; indices 0x0000 to 0x0005 of this type match none of the
     * fields, so counting from zero would give wrong IDs.
     */
    public static final int calendar_all_meeting_url = 0x7f030006;
    public static final int calendar_array_delete = 0x7f030007;
    public static final int calendar_array_edit = 0x7f030008;
    public static final int calendar_array_endrepeat = 0x7f030009;
    public static final int calendar_array_frequency = 0x7f03000a;
    public static final int calendar_array_interval = 0x7f03000b;
    public static final int calendar_array_month = 0x7f03000c;
    public static final int calendar_array_month_num = 0x7f03000d;
    public static final int calendar_array_month_week = 0x7f03000e;
    public static final int calendar_array_remind = 0x7f03000f;
    public static final int calendar_array_repeat = 0x7f030010;
    public static final int calendar_array_type = 0x7f030011;
    public static final int calendar_array_type_edit_meeting = 0x7f030012;
    public static final int calendar_array_week = 0x7f030013;
    public static final int calendar_array_week_shorthand = 0x7f030014;
    public static final int calendar_array_week_shorthand1 = 0x7f030015;
    public static final int calendar_audio_meeting = 0x7f030016;
    public static final int calendar_chilean_meeting = 0x7f030017;
    public static final int calendar_country_code_array = 0x7f030018;
    public static final int calendar_large_num_index = 0x7f030019;
    public static final int calendar_settings_sync_days = 0x7f03001a;
    public static final int calendar_team_array_right = 0x7f03001b;
    public static final int calendar_wheelview_array_month = 0x7f03001c;
    public static final int calendar_wheelview_array_week = 0x7f03001d;
    public static final int calendar_wheelview_array_week_short = 0x7f03001e;
    public static final int calendar_year_month_index = 0x7f03001f;
    public static final int calendar_zoom_meeting = 0x7f030020;
    /**
     * The index jumps from 0x0020 to 0x0025 here, so these last entries cannot be reached by
     * stepping on from calendar_zoom_meeting.
     */
    public static final int exo_playback_speeds = 0x7f030025;
    public static final int exo_speed_multiplied_by_100 = 0x7f030026;

    /**
     * Private so the class is never instantiated from outside; only its static constants are meant
     * to be read.
     */
    private R$array() {
    }
}
