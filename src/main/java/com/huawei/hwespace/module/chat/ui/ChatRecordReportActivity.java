package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.im.esdk.os.ActivityStack;

/**
 * Picking a chat's messages as a report's evidence (ui://welink.im/chooseChatMessages?chatType=&chatID=): the
 * chat's messages to tick; confirmed, the screen returns the card of the messages picked (chatEvidence) and their
 * count (number). Without a chat id the screen closes.
 */
public class ChatRecordReportActivity extends ImBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chatId = getIntent().getStringExtra("chatID");
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.im_chat_activity);
        if (savedInstanceState != null) {
            return;
        }
        Object type = getIntent().getExtras().get("chatType");
        Bundle args = new Bundle();
        args.putString(ChatFragmentAbs.EXTRA_CHAT_ID, chatId);
        args.putInt(ChatFragmentAbs.EXTRA_CHAT_TYPE, type instanceof Integer ? (Integer) type
                : type == null || TextUtils.isEmpty(type.toString()) ? ChatFragmentAbs.CHAT_TYPE_SINGLE
                : Integer.parseInt(type.toString()));
        ChatRecordReportFragment picker = new ChatRecordReportFragment();
        picker.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.im_chat_container, picker).commitNow();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }
}
