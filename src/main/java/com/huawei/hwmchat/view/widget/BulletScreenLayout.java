package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.imchat.ChatMessageListener;
import com.huawei.imchat.ImChatManager;

import java.util.List;

/**
 * The bullet-screen area of the meeting screen: the messages' items and, under them, the entry
 * that opens the chat input (it reads "muted" while the own chat is forbidden). It sits above the
 * toolbar and the subtitles when those show. Each new chat message of the meeting shows across the
 * video while the user's message notify mode (the meeting settings' "chat_message_remind", the
 * bullet screen unless changed) is the bullet screen; while the area is hidden (the screen left)
 * they are kept and shown when it comes back.
 */
public class BulletScreenLayout extends LinearLayout {
    public interface BulletScreenLayoutClickCallback {
        void onClickChatTextShowInputAndSendView();
    }

    private static final int TOOLBAR_HEIGHT_DP = 64;
    private static final int SUBTITLES_HEIGHT_DP = 48;

    private final BulletScreenItemContainer mItemContainer;
    private final TextView mChatEntry;
    private BulletScreenLayoutClickCallback mClickCallback;
    private boolean isAreaShow = true;

    private final ChatMessageListener messageListener = new ChatMessageListener() {
        @Override
        public void onMsgUpdate(List<ChatMessage> messages, boolean isUpdateAll) {
        }

        @Override
        public void onMsgUpdate(ChatMessage chatMessage) {
            post(() -> showMessage(chatMessage));
        }

        @Override
        public void onQueryRtmMessageState(boolean isFinished, String targetUuid) {
        }

        @Override
        public void notifyUnReadCount(int unReadCount) {
        }

        @Override
        public void onUnreadMessageUpdate(ChatMessage chatMessage) {
        }
    };

    public BulletScreenLayout(Context context) {
        this(context, null);
    }

    public BulletScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // the container shows or not as the configuration says when it is made
        ConfUIConfig.getInstance().setShowBulletScreen(isBulletScreenMode());
        mItemContainer = new BulletScreenItemContainer(context);
        mChatEntry = new TextView(context);
        mChatEntry.setOnClickListener(v -> {
            if (mClickCallback != null && !PrivateChatManager.isSelfInMute()) {
                mClickCallback.onClickChatTextShowInputAndSendView();
            }
        });
        addView(mItemContainer);
        addView(mChatEntry);
        updateChatPermission();
    }

    /**
     * Whether the user's message notify mode is the bullet screen, as the meeting settings keep it.
     */
    private boolean isBulletScreenMode() {
        return PreferenceUtils.read("mjet_preferences", "chat_message_remind", ChatMessageRemindType.BULLET_SCREEN.getId(),
                getContext()) == ChatMessageRemindType.BULLET_SCREEN.getId();
    }

    private void showMessage(ChatMessage chatMessage) {
        boolean isBulletScreen = isBulletScreenMode();
        if (isBulletScreen != ConfUIConfig.getInstance().isShowBulletScreen()) {
            // the mode was changed in the meeting settings meanwhile
            ConfUIConfig.getInstance().setShowBulletScreen(isBulletScreen);
            mItemContainer.setBulletScreenContainerShow(isBulletScreen && isAreaShow);
        }
        if (isAreaShow) {
            mItemContainer.showMessage(chatMessage);
        } else if (isBulletScreen) {
            mItemContainer.setUnReadMessageList(chatMessage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImChatManager.getInstance().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        ImChatManager.getInstance().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    public void setmBulletScreenLayoutClickCallback(BulletScreenLayoutClickCallback callback) {
        mClickCallback = callback;
    }

    public void updateChatPermission() {
        mChatEntry.setText(PrivateChatManager.isSelfInMute() ? R.string.hwmconf_bullet_chat_muted
                : R.string.hwmconf_bullet_say_something);
    }

    public void setBulletScreenAreaShow(boolean isShow) {
        isAreaShow = isShow;
        mItemContainer.setBulletScreenContainerShow(isShow && ConfUIConfig.getInstance().isShowBulletScreen());
        if (isShow) {
            mItemContainer.flushUnreadMessages();
        }
        mChatEntry.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The area shows only while the meeting is active; its place follows the toolbar and subtitles.
     */
    public void updateBulletScreenLayout(boolean isActive, boolean isShowSubtitles, int orientation) {
        setVisibility(isActive && isAreaShow ? View.VISIBLE : View.GONE);
        updateLayout(true, isShowSubtitles, orientation);
    }

    /**
     * Keeps the area above the toolbar (when it shows) and the subtitles (when they show); in
     * landscape the toolbar sits at the side and takes no height.
     */
    public void updateLayout(boolean isToolbarShow, boolean isShowSubtitles, int orientation) {
        float density = getResources().getDisplayMetrics().density;
        int bottom = 0;
        if (isToolbarShow && orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottom += (int) (TOOLBAR_HEIGHT_DP * density);
        }
        if (isShowSubtitles) {
            bottom += (int) (SUBTITLES_HEIGHT_DP * density);
        }
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }
}
