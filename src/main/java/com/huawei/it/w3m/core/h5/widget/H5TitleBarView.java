package com.huawei.it.w3m.core.h5.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.ActivityUtils;

/**
 * The title bar of a WeCode page: back, the title, and on the right the help entry, a button the page may
 * put in place of the more button, more, and quit.
 */
public class H5TitleBarView extends LinearLayout {
    private static final int DEFAULT_FOREGROUND = Color.parseColor("#333333");
    private static final int DEFAULT_BACKGROUND = Color.parseColor("#f9f9f9");

    private final ImageButton backButton;
    private final TextView titleView;
    private final ImageButton iHelpButton;
    private final ImageButton replaceButton;
    private final ImageButton moreButton;
    private final ImageButton extraButton;

    public H5TitleBarView(Context context) {
        this(context, null);
    }

    public H5TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = button(android.R.drawable.ic_media_previous);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iHelpButton = button(android.R.drawable.ic_menu_help);
        replaceButton = button(android.R.drawable.ic_menu_more);
        moreButton = button(android.R.drawable.ic_menu_more);
        extraButton = button(android.R.drawable.ic_menu_close_clear_cancel);
        resetNavBarWhenLoad();
    }

    private ImageButton button(int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * A new page starts with an empty title, the default colours, no help entry and no replacing button.
     */
    public void resetNavBarWhenLoad() {
        titleView.setText("");
        iHelpButton.setVisibility(GONE);
        replaceButton.setVisibility(GONE);
        moreButton.setVisibility(VISIBLE);
        applyColors(DEFAULT_FOREGROUND, DEFAULT_BACKGROUND);
    }

    private void applyColors(int foreground, int background) {
        setBackgroundColor(background);
        titleView.setTextColor(foreground);
        for (ImageButton button : new ImageButton[]{backButton, iHelpButton, moreButton, extraButton}) {
            button.setColorFilter(foreground, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setNavColor(int foreground, int background, Activity activity) {
        applyColors(foreground, background);
        ActivityUtils.setStatusBarColor(activity, background);
    }

    public void setNavTitle(String title) {
        titleView.setText(title);
    }

    public void setIHelpVisibility(int visibility) {
        iHelpButton.setVisibility(visibility);
    }

    /**
     * Puts the page's button (its icon file) in place of more; item -1 or no icon takes it away again.
     */
    public void replaceBtn(int itemId, String imagePath, View.OnClickListener listener) {
        if (itemId < 0 || TextUtils.isEmpty(imagePath)) {
            replaceButton.setVisibility(GONE);
            moreButton.setVisibility(VISIBLE);
            return;
        }
        replaceButton.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        replaceButton.setOnClickListener(listener);
        replaceButton.setVisibility(VISIBLE);
        moreButton.setVisibility(GONE);
    }

    public void setClickBackListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setClickExtraListener(View.OnClickListener listener) {
        extraButton.setOnClickListener(listener);
    }

    public void setClickMoreListener(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    public void setClickIHelpListener(View.OnClickListener listener) {
        iHelpButton.setOnClickListener(listener);
    }
}
