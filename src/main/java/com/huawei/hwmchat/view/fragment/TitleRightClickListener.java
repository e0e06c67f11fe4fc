package com.huawei.hwmchat.view.fragment;

import android.view.View;

import com.huawei.hwmfoundation.hook.annotation.Throttle;

/**
 * The title right button uses this listener rather than the fragment's onClick. It does nothing
 * when no listener is set.
 */
class TitleRightClickListener implements View.OnClickListener {
    final ChatFragment chatFragment;

    TitleRightClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    @Throttle
    public void onClick(View v) {
        if (chatFragment.listener != null) {
            chatFragment.listener.onRightButtonClicked();
        }
    }
}
