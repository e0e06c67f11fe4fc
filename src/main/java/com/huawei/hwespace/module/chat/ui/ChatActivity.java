package com.huawei.hwespace.module.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.im.esdk.data.entity.InstantMessage;

/**
 * The chat screen (ui://welink.im/page?chatId=...&chatType=...): the chat of the account (or group) named, as a
 * chat page. Without a chat id there is nothing to show and the screen closes. The system's answers to the chat's
 * permission requests go to its rows; the message the media browser hands back is shown.
 */
public class ChatActivity extends ImBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chatId = getIntent().getStringExtra(ChatFragmentAbs.EXTRA_CHAT_ID);
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        setContentView(R.layout.im_chat_activity);
        if (savedInstanceState != null) {
            return;
        }
        String type = getIntent().getStringExtra(ChatFragmentAbs.EXTRA_CHAT_TYPE);
        Bundle args = new Bundle();
        args.putString(ChatFragmentAbs.EXTRA_CHAT_ID, chatId);
        args.putInt(ChatFragmentAbs.EXTRA_CHAT_TYPE,
                TextUtils.isEmpty(type) ? ChatFragmentAbs.CHAT_TYPE_SINGLE : Integer.parseInt(type));
        ChatFragment chat = new ChatFragment();
        chat.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.im_chat_container, chat).commitNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment chat = getSupportFragmentManager().findFragmentById(R.id.im_chat_container);
        if (chat instanceof ChatFragmentAbs && ((ChatFragmentAbs) chat).chatAdapter != null) {
            ((ChatFragmentAbs) chat).chatAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment chat = getSupportFragmentManager().findFragmentById(R.id.im_chat_container);
        if (requestCode == MediaBrowseActivity.REQUEST_BROWSE && resultCode == RESULT_OK && data != null
                && chat instanceof ChatFragmentAbs) {
            ((ChatFragmentAbs) chat).showMessage(
                    (InstantMessage) data.getSerializableExtra(MediaBrowseActivity.EXTRA_MESSAGE));
        }
    }
}
