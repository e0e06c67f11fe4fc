package com.huawei.chat.view.adapter;

import android.view.View;

import com.huawei.hwmchat.model.ChatMessage;

/**
 * What a chat row's taps ask for: copy its text, send a failed message again, or write privately to
 * its sender.
 */
public interface ChatHelperListener {
    void onCopyClick(View view, ChatMessage chatMessageEntity);

    void onResendClick(View view, ChatMessage chatMessageEntity);

    void onSelectClick(View view, ChatMessage itemEntity);
}
