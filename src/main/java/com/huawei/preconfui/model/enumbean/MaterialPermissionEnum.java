package com.huawei.preconfui.model.enumbean;

import com.huawei.preconfui.R;
import com.huawei.preconfui.utils.AppContext;

/**
 * Who may see a meeting's materials, by the index of the choice.
 */
public enum MaterialPermissionEnum {
    ALL(R.string.preconfui_material_permission_all),
    ATTENDEES(R.string.preconfui_material_permission_attendees);

    private final int textId;

    MaterialPermissionEnum(int textId) {
        this.textId = textId;
    }

    /**
     * The permission at this index; everyone for an unknown one.
     */
    public static MaterialPermissionEnum valueOf(int index) {
        return index >= 0 && index < values().length ? values()[index] : ALL;
    }

    public String getText() {
        return AppContext.getContext().getString(textId);
    }
}
