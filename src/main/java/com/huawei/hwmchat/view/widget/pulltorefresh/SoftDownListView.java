package com.huawei.hwmchat.view.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The chat history list. It tells when its size changes (the keyboard opens or closes) and passes
 * its scroll callbacks on; with pull-down on it keeps the last rows in view as the list shrinks.
 */
public class SoftDownListView extends ListView {
    private OnScrollListener onScrollListener;

    private OnSizeChangeListener onSizeChangeListener;

    private OnXScrollListener onXScrollListener;

    public SoftDownListView(Context context) {
        super(context);
        super.setOnScrollListener(new ScrollRelay());
    }

    public SoftDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new ScrollRelay());
    }

    public void setPullDown(boolean pullDown) {
        setTranscriptMode(pullDown ? TRANSCRIPT_MODE_NORMAL : TRANSCRIPT_MODE_DISABLED);
        setStackFromBottom(pullDown);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        onSizeChangeListener = listener;
    }

    public void setOnXScrollListener(OnXScrollListener listener) {
        onXScrollListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangeListener != null && oldh != 0 && h != oldh) {
            onSizeChangeListener.onSizeChanged();
        }
    }

    public interface OnSizeChangeListener {
        void onSizeChanged();
    }

    public interface OnXScrollListener {
        void onXScrollStateChanged(AbsListView view, int scrollState);

        void onXScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private class ScrollRelay implements OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(view, scrollState);
            }
            if (onXScrollListener != null) {
                onXScrollListener.onXScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (onScrollListener != null) {
                onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            if (onXScrollListener != null) {
                onXScrollListener.onXScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
