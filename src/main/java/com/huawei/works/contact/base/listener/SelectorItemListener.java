package com.huawei.works.contact.base.listener;

import android.view.View;

import com.huawei.works.contact.entity.selector.SelectorData;

/**
 * Told when a picker row is selected and when its right button is tapped; as a search list's check
 * listener, a checked row is selected and an opened row is the right button's.
 */
public interface SelectorItemListener extends SelectorOnCheckListener {
    void onSelect(View view, SelectorData data);

    void onRightButtomClick(SelectorData data);

    @Override
    default void onCheck(View view, SelectorData data) {
        onSelect(view, data);
    }

    @Override
    default void onOpen(SelectorData data) {
        onRightButtomClick(data);
    }
}
