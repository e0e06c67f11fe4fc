package com.huawei.works.contact.entity.constants;

import com.huawei.works.contact.R;

/**
 * Check box pictures of the picker's rows.
 */
public final class CheckBoxMode {
    /** The picture of a check box that cannot be selected (drawn filled, in the colour the row gives it). */
    public static final int CHECKBOX_RESOURCE_NOT_SUPPORT = R.drawable.common_checkbox_selected_fill;

    private CheckBoxMode() {
    }
}
