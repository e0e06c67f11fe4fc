package com.huawei.cloudservice.mediaserviceui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The chat's notice bar: one line of the notice; a tap opens the whole notice.
 */
public class NoticeView extends AppCompatTextView {
    private String content;

    private NoticeDetailClickListener listener;

    /**
     * Told that the user wants to read the notice.
     */
    public interface NoticeDetailClickListener {
        void onNoticeClick(String notice);
    }

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (listener != null && !TextUtils.isEmpty(content)) {
                listener.onNoticeClick(content);
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
        setText(content);
    }

    public void setNoticeDetailClickListener(NoticeDetailClickListener listener) {
        this.listener = listener;
    }
}
