package com.huawei.works.videolive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The subtitle switch over the video: on or off, in the live's language.
 */
public class SubtitleSelectView extends LinearLayout {
    private final CheckBox open;
    private String language;
    private LanguageSelectListener listener;

    /** Told when the viewer switches subtitles. */
    public interface LanguageSelectListener {
        void onSelected(boolean open, String language);
    }

    public SubtitleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        open = new CheckBox(context);
        addView(open);
        open.setOnCheckedChangeListener((button, checked) -> {
            if (listener != null) {
                listener.onSelected(checked, language);
            }
        });
    }

    public void setLanguageSelectListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the player's state without telling the listener. */
    public void setSubtitleState(boolean isOpen, String language) {
        this.language = language;
        LanguageSelectListener keep = listener;
        listener = null;
        open.setChecked(isOpen);
        open.setText(language == null ? "" : language);
        listener = keep;
    }
}
