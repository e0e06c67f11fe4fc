package com.huawei.works.contact.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A long text of a contact's card shown whole (scrolling); a long press selects it for copying,
 * and while it is selected taps on its links do nothing.
 */
public class VcardDetailMoreView extends ScrollView {
    private final TextView tvContent;
    private boolean selecting;

    public VcardDetailMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvContent = new TextView(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tvContent.setPadding(padding, padding, padding, padding);
        addView(tvContent);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    /** Lets the text's spans take taps until a selection starts. */
    public void initSelection() {
        selecting = false;
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showSelection() {
        selecting = true;
        tvContent.setTextIsSelectable(true);
    }

    public boolean isSelecting() {
        return selecting;
    }
}
