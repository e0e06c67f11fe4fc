package com.huawei.works.contact.ui.selector;

import android.content.Context;
import android.view.View;

import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorDefaultAdapter;

/**
 * The picker's list of groups, roles or teams: SelectorDefaultAdapter, whose listener's "checked" is the row opened
 * (onClickItem) and "unchecked" the row's check box tapped (onClickCheck).
 */
public class SelectorListAdapter extends SelectorDefaultAdapter {
    public SelectorListAdapter(Context context) {
        super(context);
    }

    /** Told when a row is opened and when its check box is tapped. */
    public interface OnCheckListener extends SelectorDefaultAdapter.OnCheckListener {
        void onClickItem(View view, SelectorData data);

        void onClickCheck(View view, SelectorData data);

        @Override
        default void onItemChecked(View view, SelectorData data) {
            onClickItem(view, data);
        }

        @Override
        default void onItemUnchecked(View view, SelectorData data) {
            onClickCheck(view, data);
        }
    }
}
