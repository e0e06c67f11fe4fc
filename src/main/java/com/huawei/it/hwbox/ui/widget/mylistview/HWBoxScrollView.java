package com.huawei.it.hwbox.ui.widget.mylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener each time it scrolls.
 */
public class HWBoxScrollView extends ScrollView {
    /** Told of each scroll: the new and the previous position. */
    public interface OnScrollListener {
        void onScroll(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollListener onScrollListener;

    public HWBoxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
