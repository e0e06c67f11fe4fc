package com.huawei.works.contact.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * The module's pull list: an XListView that can hold a search header and lets its rows be swiped
 * away for delete when allowed.
 */
public class SXListView extends XListView {
    private View searchView;
    private boolean canDelete;
    private boolean searchEffect = true;

    public SXListView(Context context) {
        super(context);
    }

    public SXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The search box shown over the list's rows; null for none. */
    public void setSearchView(View view) {
        if (searchView != null) {
            removeHeaderView(searchView);
        }
        searchView = view;
        if (view != null) {
            addHeaderView(view);
        }
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setEnableSearchEffect(boolean enable) {
        searchEffect = enable;
    }

    /** Redraws the header rows after the list jumped. */
    public void refreshHeaderState() {
        invalidateViews();
    }
}
