package com.huawei.it.w3m.core.h5.safebrowser.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of a light app in the safe browser: back, the title, more and quit; the page may colour it.
 */
public class WebappTitleBarView extends LinearLayout {
    private final ImageButton back;
    private final TextView title;
    private final ImageButton more;
    private final ImageButton extra;

    public WebappTitleBarView(Context context) {
        this(context, null);
    }

    public WebappTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        back = button(context, android.R.drawable.ic_media_previous);
        title = new TextView(context);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        more = button(context, android.R.drawable.ic_menu_more);
        extra = button(context, android.R.drawable.ic_menu_close_clear_cancel);
        setNavColor(Color.parseColor("#f9f9f9"), Color.parseColor("#333333"));
    }

    private ImageButton button(Context context, int icon) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        addView(button);
        return button;
    }

    public void setNavColor(int background, int foreground) {
        setBackgroundColor(background);
        title.setTextColor(foreground);
        for (ImageButton button : new ImageButton[]{back, more, extra}) {
            button.setColorFilter(foreground, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setGobackClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        more.setOnClickListener(listener);
    }

    public void setExtraClickListener(View.OnClickListener listener) {
        extra.setOnClickListener(listener);
    }
}
