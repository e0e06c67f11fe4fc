package com.huawei.works.contact.widget.xlistview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.works.contact.R;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * The module's pull list: an XListView that can hold a search header and lets its rows be swiped
 * away for delete when allowed.
 */
public class SXListView extends XListView {
    private View searchView;
    private boolean canDelete;
    private boolean searchEffect = true;

    /** Told which row the user chose to delete. */
    public interface OnDeleteListener {
        void onDeleteClick(AdapterView<?> parent, View view, int position, long id);
    }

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

    /** A long press on a row asks whether to delete it; yes goes to the listener with the row's list position. */
    public void setOnDeleteListener(OnDeleteListener listener) {
        setCanDelete(listener != null);
        setOnItemLongClickListener(listener == null ? null : (parent, view, position, id) -> {
            new AlertDialog.Builder(getContext())
                .setMessage(R.string.contacts_delete_confirm)
                .setNegativeButton(R.string.contacts_cancel, null)
                .setPositiveButton(R.string.contacts_delete, (dialog, which) -> listener.onDeleteClick(parent, view, position, id))
                .show();
            return true;
        });
    }

    /** Stops a fling where it is. */
    public void stopScroll() {
        smoothScrollBy(0, 0);
    }
}
