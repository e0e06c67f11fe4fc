package com.huawei.it.hwbox.ui.widget.mylistview;

import android.widget.BaseAdapter;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

import java.util.List;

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

    /** Ends any pull in progress. */
    public void resetState() {
        stopRefresh();
        stopLoadMore();
    }

    /** Puts data into the adapter's list shown, and redraws. */
    public void updateData(List<HWBoxFileFolderInfo> shown, List<HWBoxFileFolderInfo> data, BaseAdapter adapter) {
        if (shown != data) {
            shown.clear();
            shown.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void initListView() {
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_DISABLED);
    }
}
