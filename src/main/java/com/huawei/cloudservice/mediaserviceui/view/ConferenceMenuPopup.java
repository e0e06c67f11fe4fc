package com.huawei.cloudservice.mediaserviceui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;

/**
 * A popup with the meeting's facts: its subject, its id and its codes.
 */
public class ConferenceMenuPopup extends PopupWindow {
    private final LinearLayout content;

    public ConferenceMenuPopup(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            context.getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setConferenceInfo(ConferenceInfo info) {
        content.removeAllViews();
        addLine(info.getTopic());
        addLine(info.getConferenceId());
        addLine(info.getAttendeeCode());
        addLine(info.getChairmanCode());
    }

    private void addLine(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView line = new TextView(content.getContext());
        line.setText(text);
        content.addView(line);
    }
}
