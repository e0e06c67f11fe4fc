package com.huawei.cloudservice.mediaserviceui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The chat's emoji panel: a grid of emojis and a backspace key.
 */
public class WiseEmojiView extends GridLayout {
    static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E",
        "\uD83D\uDE22", "\uD83D\uDE2E", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83C\uDF89"};

    private EmojiSelectListener listener;

    public WiseEmojiView(Context context) {
        this(context, null);
    }

    public WiseEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        for (String emoji : EMOJIS) {
            addKey(emoji, () -> {
                if (listener != null) {
                    listener.onEmojiSelected(emoji, null);
                }
            });
        }
        addKey("\u232B", () -> {
            if (listener != null) {
                listener.onBackspace();
            }
        });
    }

    private void addKey(String text, Runnable action) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setTextSize(24);
        key.setPadding(12, 12, 12, 12);
        key.setOnClickListener(v -> action.run());
        addView(key);
    }

    public void setOnEmojiClickListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    public void hideEmojiPanel() {
        setVisibility(GONE);
    }
}
