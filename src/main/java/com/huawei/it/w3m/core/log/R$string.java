/*
 * Holds integer identifiers for string resources, so code can name a piece of text by constant
 * rather than by a bare number. Every member is a static constant, and nothing here stores state
 * or does work.
 */
package com.huawei.it.w3m.core.log;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; callers only
 * ever read its fields.
 */
public final class R$string {
    /**
     * Each initializer is a compile-time constant, so Java copies the value into any class that
     * reads it. Changing a value here means those readers must be recompiled to see it.
     */
    public static final int abc_action_bar_home_description = 0x7f120029;
    public static final int abc_action_bar_up_description = 0x7f12002a;
    public static final int abc_action_menu_overflow_description = 0x7f12002b;
    public static final int abc_action_mode_done = 0x7f12002c;
    public static final int abc_activity_chooser_view_see_all = 0x7f12002d;
    public static final int abc_activitychooserview_choose_application = 0x7f12002e;
    public static final int abc_capital_off = 0x7f12002f;
    public static final int abc_capital_on = 0x7f120030;
    public static final int abc_menu_alt_shortcut_label = 0x7f120031;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120032;
    public static final int abc_menu_delete_shortcut_label = 0x7f120033;
    public static final int abc_menu_enter_shortcut_label = 0x7f120034;
    public static final int abc_menu_function_shortcut_label = 0x7f120035;
    public static final int abc_menu_meta_shortcut_label = 0x7f120036;
    public static final int abc_menu_shift_shortcut_label = 0x7f120037;
    public static final int abc_menu_space_shortcut_label = 0x7f120038;
    public static final int abc_menu_sym_shortcut_label = 0x7f120039;
    public static final int abc_prepend_shortcut_label = 0x7f12003a;
    public static final int abc_search_hint = 0x7f12003b;
    public static final int abc_searchview_description_clear = 0x7f12003c;
    public static final int abc_searchview_description_query = 0x7f12003d;
    public static final int abc_searchview_description_search = 0x7f12003e;
    public static final int abc_searchview_description_submit = 0x7f12003f;
    public static final int abc_searchview_description_voice = 0x7f120040;
    public static final int abc_shareactionprovider_share_with = 0x7f120041;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120042;
    public static final int abc_toolbar_collapse_description = 0x7f120043;
    /**
     * These two values break from the run above, which steps by one from 0x7f120029 to 0x7f120043.
     */
    public static final int search_menu_title = 0x7f122de7;
    public static final int status_bar_notification_info_overflow = 0x7f122e5b;

    /**
     * Exists only to block instantiation.
     */
    private R$string() {
    }
}
