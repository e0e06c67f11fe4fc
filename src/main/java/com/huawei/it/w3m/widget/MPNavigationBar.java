package com.huawei.it.w3m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's title bar: a left button, the title and a right button in one row. The title sits in a
 * middle layout inside a relative box, the right buttons in a layout of their own.
 */
public class MPNavigationBar extends LinearLayout {
    private final TextView titleView;
    private final LinearLayout leftLayout;
    private final LinearLayout middleLayout;
    private final LinearLayout rightLayout;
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
        RelativeLayout middleBox = new RelativeLayout(context);
        addView(middleBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        middleLayout = new LinearLayout(context);
        middleLayout.setGravity(Gravity.CENTER_VERTICAL);
        middleBox.addView(middleLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        // a title that takes no taps (disabled) keeps its colour: the theme's faded disabled colour is unreadable on the bar
        titleView.setTextColor(titleView.getTextColors().getDefaultColor());
        middleLayout.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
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

    public LinearLayout getMiddleNaviLayout() {
        return middleLayout;
    }

    public LinearLayout getRightNaviLayout() {
        return rightLayout;
    }

    /** The left button when it is an image button, else null. */
    public MPImageButton getLeftNaviButton() {
        return leftButton instanceof MPImageButton ? (MPImageButton) leftButton : null;
    }

    /**
     * The right button while it is in the bar and an image button, else null; a bar that was given none makes
     * one, hidden until a page shows it.
     */
    public MPImageButton getRightNaviButton() {
        if (rightButton == null) {
            MPImageButton button = new MPImageButton(getContext());
            button.setVisibility(GONE);
            setRightNaviButton(button);
        }
        return rightButton instanceof MPImageButton && rightButton.getParent() == rightLayout ? (MPImageButton) rightButton : null;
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
            rightLayout.removeView(rightButton);
        }
        rightButton = button;
        rightLayout.addView(button);
    }
}
