package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmmobileconfui.R;

/**
 * The bullet-screen area of the meeting screen: the messages' items and, under them, the entry
 * that opens the chat input (it reads "muted" while the own chat is forbidden). It sits above the
 * toolbar and the subtitles when those show.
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

    public BulletScreenLayout(Context context) {
        this(context, null);
    }

    public BulletScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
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

    public void setmBulletScreenLayoutClickCallback(BulletScreenLayoutClickCallback callback) {
        mClickCallback = callback;
    }

    public void updateChatPermission() {
        mChatEntry.setText(PrivateChatManager.isSelfInMute() ? R.string.hwmconf_bullet_chat_muted
                : R.string.hwmconf_bullet_say_something);
    }

    public void setBulletScreenAreaShow(boolean isShow) {
        isAreaShow = isShow;
        mItemContainer.setBulletScreenContainerShow(isShow);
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
