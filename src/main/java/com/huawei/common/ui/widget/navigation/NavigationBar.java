package com.huawei.common.ui.widget.navigation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of a page: a back button, the title, and an optional right button as text or icon.
 */
public class NavigationBar extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImageView;

    public NavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        backView = new TextView(context);
        backView.setText("<");
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setPadding(padding, 0, padding, 0);
        rightTextView = new TextView(context);
        rightTextView.setVisibility(GONE);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        addView(backView);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightTextView);
        addView(rightImageView);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        rightTextView.setText(text);
        rightTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        rightTextView.setOnClickListener(listener);
    }

    /**
     * Shows the icon on the right button, keeping its click action.
     */
    public void setRightButtonIcon(int resId) {
        if (resId != 0) {
            rightImageView.setImageResource(resId);
        }
        rightImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (rightImageView.getVisibility() == VISIBLE && !rightImageView.hasOnClickListeners()) {
            rightImageView.setOnClickListener(rightTextView.hasOnClickListeners() ? v -> rightTextView.performClick() : null);
        }
    }

    public void setRightImage(int resId, View.OnClickListener listener) {
        if (resId != 0) {
            rightImageView.setImageResource(resId);
        }
        rightImageView.setVisibility(resId == 0 ? GONE : VISIBLE);
        rightImageView.setOnClickListener(listener);
    }
}
