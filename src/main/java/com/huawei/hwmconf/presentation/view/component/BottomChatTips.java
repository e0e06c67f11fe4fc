package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmmobileconfui.R;

/**
 * The latest chat message shown at the bottom of the meeting screen for the message display time;
 * a click opens the chat.
 */
public class BottomChatTips extends FrameLayout {
    private static final int MILLIS_PER_SECOND = 1000;

    private static final int DEFAULT_DISPLAY_TIME = 8;

    private TextView mText;
    private Listener mListener;
    private boolean isShow = true;
    private int messageDisplayTime = DEFAULT_DISPLAY_TIME;
    private final Runnable hideText = () -> mText.setVisibility(View.GONE);

    public interface Listener {
        void onClickBottomChatTips();
    }

    public BottomChatTips(Context context) {
        this(context, null);
    }

    public BottomChatTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomChatTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_bottom_chat_tips_layout, this, false));
        mText = findViewById(R.id.hwmconf_bottom_chat_tips_text);
        mText.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBottomChatTips();
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Seconds a message stays; 0 keeps the default 8, as the bullet items do.
     */
    public void setMessageDisplayTime(int seconds) {
        messageDisplayTime = seconds == 0 ? DEFAULT_DISPLAY_TIME : seconds;
    }

    public void setBottomChatText(ChatMessage chatMessage) {
        removeCallbacks(hideText);
        if (chatMessage == null || !isShow || messageDisplayTime <= 0) {
            mText.setVisibility(View.GONE);
            return;
        }
        mText.setText(chatMessage.getSenderName() + ": " + chatMessage.getContent());
        mText.setVisibility(View.VISIBLE);
        postDelayed(hideText, (long) messageDisplayTime * MILLIS_PER_SECOND);
    }

    public void setBottomChatTipsShow(boolean show) {
        isShow = show;
        if (!show) {
            removeCallbacks(hideText);
            mText.setVisibility(View.GONE);
        }
    }

    /**
     * Lifts the message above the toolbar while it shows, and above the subtitles while they show.
     */
    public void updateBottomTipsLayout(boolean isToolbarShow, boolean isShowSubtitles) {
        int lift = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        mText.setTranslationY(-lift * ((isToolbarShow ? 1 : 0) + (isShowSubtitles ? 1 : 0)));
    }
}
