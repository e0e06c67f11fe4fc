package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message bubble's text with an expand/collapse label under it: a text longer than the collapsed lines starts
 * collapsed (unless a status is given), and a tap on the label switches it and tells the listener.
 */
public class ExpandedTextLayout extends LinearLayout {
    /**
     * Hears the text being expanded or collapsed.
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(View view, ExpandedTextView.ExpandedTextStatus status);
    }

    /**
     * Makes the watcher that the text view gets (links, phone numbers).
     */
    public interface TextWatcherCreator {
        TextWatcher create(TextView textView);
    }

    private final ExpandedTextView contentView;
    private final TextView expandView;
    private ExpandedTextView.ExpandedTextStatus status;
    private OnStatusChangedListener listener;
    private TextWatcher watcher;

    public ExpandedTextLayout(Context context) {
        this(context, null);
    }

    public ExpandedTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new ExpandedTextView(context);
        expandView = new TextView(context);
        expandView.setVisibility(GONE);
        addView(contentView);
        addView(expandView);
        expandView.setOnClickListener(v -> toggle());
    }

    public ExpandedTextView getContentView() {
        return contentView;
    }

    public void setTextStatus(ExpandedTextView.ExpandedTextStatus status) {
        this.status = status;
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    public void setTextWatcherCreator(TextWatcherCreator creator) {
        if (watcher != null) {
            contentView.removeTextChangedListener(watcher);
        }
        watcher = creator == null ? null : creator.create(contentView);
        if (watcher != null) {
            contentView.addTextChangedListener(watcher);
        }
    }

    public void setText(CharSequence text) {
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text);
        contentView.post(() -> {
            boolean overflows = contentView.getLineCount() > ExpandedTextView.COLLAPSED_LINES;
            if (status == null && overflows) {
                status = ExpandedTextView.ExpandedTextStatus.COLLAPSED;
            }
            showStatus(overflows);
        });
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    private void toggle() {
        status = status == ExpandedTextView.ExpandedTextStatus.COLLAPSED
                ? ExpandedTextView.ExpandedTextStatus.EXPANDED : ExpandedTextView.ExpandedTextStatus.COLLAPSED;
        showStatus(true);
        if (listener != null) {
            listener.onStatusChanged(this, status);
        }
    }

    private void showStatus(boolean overflows) {
        expandView.setVisibility(overflows ? VISIBLE : GONE);
        if (!overflows) {
            contentView.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        contentView.applyStatus(status);
        expandView.setText(status == ExpandedTextView.ExpandedTextStatus.COLLAPSED
                ? com.huawei.works.publicaccount.R.string.pubsub_expand : com.huawei.works.publicaccount.R.string.pubsub_pickup);
        if (contentView.getExpandTextSize() > 0) {
            expandView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, contentView.getExpandTextSize());
        }
        if (contentView.getExpandTextColor() != 0) {
            expandView.setTextColor(contentView.getExpandTextColor());
        }
    }
}
