package com.huawei.works.contact.ui.detail;

import android.view.View;

/** A contact card's menu rows; the row that calls through the maker's call service shows only where it can. */
public class DetailMenuListManager {
    private final View hwCallRow;

    public DetailMenuListManager(View hwCallRow) {
        this.hwCallRow = hwCallRow;
    }

    public void setHwCallVisible(boolean visible) {
        hwCallRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
