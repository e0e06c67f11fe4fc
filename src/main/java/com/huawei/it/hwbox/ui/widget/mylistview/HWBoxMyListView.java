package com.huawei.it.hwbox.ui.widget.mylistview;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * The cloud drive's file list: an XListView without dividers that keeps its scroll position when refreshed.
 */
public class HWBoxMyListView extends XListView {
    public HWBoxMyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initListView() {
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_DISABLED);
    }
}
