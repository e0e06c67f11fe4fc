package com.huawei.hwmchat.view.fragment;

import android.view.View;

/**
 * Forwards taps on the private-target selector. The listener is read at click time, so a later
 * setListener call takes effect.
 */
class PrivateSelectClickListener implements View.OnClickListener {

    final ChatFragment chatFragment;

    PrivateSelectClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onClick(View v) {
        if (chatFragment.listener != null) {
            chatFragment.listener.onPrivateSelectClicked();
        }
    }
}
