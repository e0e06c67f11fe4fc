package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A card text that tells its listener, once laid out, whether it is longer than its expand limit, and whether it
 * is shown expanded.
 */
public class ExpandTextView extends AppCompatTextView {
    /**
     * Hears whether the text needs an expand link, and its expanded state.
     */
    public interface ExpandListener {
        void onExpand(boolean expand);

        void onNeedExpand(boolean needExpand);
    }

    private int expandMaxLine = Integer.MAX_VALUE;
    private ExpandListener listener;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandMaxLine(int lines) {
        expandMaxLine = lines;
    }

    public void setOnExpandListener(ExpandListener listener) {
        this.listener = listener;
        post(() -> {
            if (this.listener != null) {
                this.listener.onNeedExpand(getLineCount() > expandMaxLine);
            }
        });
    }

    /** Switches between the whole text and the limited lines. */
    public void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : expandMaxLine);
        if (listener != null) {
            listener.onExpand(expanded);
        }
    }
}
