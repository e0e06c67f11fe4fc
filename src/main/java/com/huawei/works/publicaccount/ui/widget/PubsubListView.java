package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * The message list of a public-account chat: a pull-to-refresh list that keeps its last row in view while the
 * keyboard is open.
 */
public class PubsubListView extends XListView {
    private boolean keyboardOpen;

    public PubsubListView(Context context) {
        super(context);
    }

    public PubsubListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardOpen(boolean open) {
        keyboardOpen = open;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardOpen && getAdapter() != null && getAdapter().getCount() > 0) {
            setSelection(getAdapter().getCount() - 1);
        }
    }
}
