package com.huawei.works.contact.base.listener;

import android.view.View;

import com.huawei.works.contact.entity.selector.SelectorData;

/**
 * Told when a search row's check box is tapped (onCheck) and when the row is opened (onOpen).
 */
public interface SelectorOnCheckListener {
    void onCheck(View view, SelectorData data);

    void onOpen(SelectorData data);
}
