package com.huawei.it.w3m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's title bar: a left button, the title and a right button in one row.
 */
public class MPNavigationBar extends LinearLayout {
    private final TextView titleView;
    private final LinearLayout leftLayout;
    private View leftButton;
    private View rightButton;

    public MPNavigationBar(Context context) {
        this(context, null);
    }

    public MPNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMiddleText(String title) {
        setTitle(title);
    }

    public void setMiddleTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** The row of left buttons: the left button first, more buttons may follow it. */
    public LinearLayout getLeftNaviLayout() {
        return leftLayout;
    }

    public TextView getMiddleTextView() {
        return titleView;
    }

    public void setLeftNaviButton(View button) {
        if (leftButton != null) {
            leftLayout.removeView(leftButton);
        }
        leftButton = button;
        leftLayout.addView(button, 0);
    }

    public void setRightNaviButton(View button) {
        if (rightButton != null) {
            removeView(rightButton);
        }
        rightButton = button;
        addView(button);
    }
}
