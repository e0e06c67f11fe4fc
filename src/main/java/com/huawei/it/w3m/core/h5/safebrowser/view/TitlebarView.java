package com.huawei.it.w3m.core.h5.safebrowser.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The safe browser's title bar: back on the left, the title, more (an icon or a label) and close.
 */
public class TitlebarView extends LinearLayout {
    /**
     * Taps on the title bar.
     */
    public interface OnTitleBarClickEvent {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onMoreClick(View view);

        void onTitleClick(View view);
    }

    private final ImageButton left;
    private final TextView title;
    private final ImageButton moreIcon;
    private final TextView moreLabel;
    private final ImageButton right;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        left = icon(context);
        title = new TextView(context);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.rgb(51, 51, 51));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreIcon = icon(context);
        moreLabel = new TextView(context);
        moreLabel.setVisibility(GONE);
        addView(moreLabel);
        right = icon(context);
    }

    private ImageButton icon(Context context) {
        ImageButton button = new ImageButton(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        addView(button);
        return button;
    }

    public void setOnTitleBarClickEvent(OnTitleBarClickEvent event) {
        left.setOnClickListener(event::onLeftClick);
        right.setOnClickListener(event::onRightClick);
        moreIcon.setOnClickListener(event::onMoreClick);
        moreLabel.setOnClickListener(event::onMoreClick);
        title.setOnClickListener(event::onTitleClick);
    }

    public void setLeftIcon(int resId) {
        left.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        right.setImageResource(resId);
    }

    public void setMoreIcon(int resId) {
        moreIcon.setImageResource(resId);
        boolean labelShown = moreLabel.getVisibility() == VISIBLE;
        moreLabel.setText("");
        moreLabel.setVisibility(GONE);
        if (labelShown) {
            moreIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows more as this text instead of its icon.
     */
    public void setMoreLabel(String label) {
        moreLabel.setText(label);
        moreLabel.setVisibility(VISIBLE);
        moreIcon.setVisibility(GONE);
    }

    public void setMoreVisible() {
        if (TextUtils.isEmpty(moreLabel.getText())) {
            moreIcon.setVisibility(VISIBLE);
        } else {
            moreLabel.setVisibility(VISIBLE);
        }
    }

    public void setMoreInvisible() {
        moreIcon.setVisibility(GONE);
        moreLabel.setVisibility(GONE);
    }

    public void setRightInvisible() {
        right.setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public String getTitleText() {
        return title.getText().toString();
    }
}
