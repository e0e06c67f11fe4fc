package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: a message, and the reason kind (0 no data, 4 no network); below
 * the message a container where a screen adds its own buttons. Tapping it retries, when a retry
 * listener is set.
 */
public class WeEmptyView extends LinearLayout {
    /**
     * Told when the user taps the view to try again.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    private int type;
    private final TextView textView;
    private final LinearLayout extraContainer;

    public WeEmptyView(Context context) {
        this(context, null);
    }

    public WeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        extraContainer = new LinearLayout(context);
        extraContainer.setOrientation(VERTICAL);
        extraContainer.setGravity(Gravity.CENTER);
        addView(extraContainer);
    }

    public void setEmptyContent(int type, String title, String detail) {
        this.type = type;
        textView.setText(detail == null || detail.isEmpty() ? title : title + "\n" + detail);
    }

    public void setData(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void setEmptyInfo(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onRetry());
    }

    /**
     * Shows the state of this kind; without a title, the kind's own message.
     */
    public void showState(int type, String title, String detail) {
        if (title == null) {
            title = getContext().getString(type == 4 ? com.huawei.works.mdm.R.string.mdm_net_work_error : com.huawei.works.mdm.R.string.mdm_no_data);
        }
        setEmptyContent(type, title, detail);
    }

    /** A notice in the view: the state of the kind with its title and detail. */
    public void showNotice(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void showEmpty(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public LinearLayout getmExtraContainer() {
        return extraContainer;
    }

    public int getType() {
        return type;
    }

    public void setMainText(String text) {
        textView.setText(text);
    }

    public void setTextSize(int unit, float size) {
        textView.setTextSize(unit, size);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void setEmptyData(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void setEmptyState(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void setEmptyTips(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void setEmptyStatus(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void show(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void showEmptyState(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }

    public void showEmptyView(int type, String title, String detail) {
        showState(type, title, detail);
    }

    public void showEmptyTip(int type, String title, String detail) {
        setEmptyContent(type, title, detail);
    }
}
