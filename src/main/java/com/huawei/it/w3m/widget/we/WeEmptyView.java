package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of an empty list: a message, the reason kind (0 no data, 4 no network) and below the message a
 * container for the page's own extra views.
 */
public class WeEmptyView extends LinearLayout {
    private final TextView mainText;

    private final LinearLayout extraContainer;

    private int type;

    public WeEmptyView(Context context) {
        this(context, null);
    }

    public WeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mainText = new TextView(context);
        mainText.setGravity(Gravity.CENTER);
        addView(mainText);
        extraContainer = new LinearLayout(context);
        extraContainer.setOrientation(VERTICAL);
        extraContainer.setGravity(Gravity.CENTER);
        addView(extraContainer);
    }

    public void setEmptyContent(int type, String title, String detail) {
        this.type = type;
        setMainText(detail == null || detail.isEmpty() ? title : title + "\n" + detail);
    }

    public void setMainText(String text) {
        mainText.setText(text);
    }

    public CharSequence getText() {
        return mainText.getText();
    }

    public void setTextSize(int unit, float size) {
        mainText.setTextSize(unit, size);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public LinearLayout getmExtraContainer() {
        return extraContainer;
    }
}
