package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.function.CardShareFunc;
import com.huawei.hwespace.module.main.RecentChatsFragment;

/**
 * Shares a card into a chat (ui://welink.im/shareCard?title=&content=&iconUrl=&url=&wiseCloud=): the user's chats
 * are listed; the one tapped gets the card and the screen closes.
 */
public class ShareCardActivity extends ImBaseActivity implements RecentChatsFragment.ChatPicker {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.im_chat_container, new RecentChatsFragment())
                    .commitNow();
        }
    }

    @Override
    public void onChatPicked(String chatId) {
        CardShareFunc.share(chatId, getIntent().getStringExtra("title"), getIntent().getStringExtra("content"));
        finish();
    }
}
