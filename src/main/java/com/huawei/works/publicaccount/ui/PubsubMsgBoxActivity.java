package com.huawei.works.publicaccount.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.works.publicaccount.base.BaseActivity;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.manager.ConversationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-account message box: one row per account conversation with its newest message; a tap opens the
 * account's chat.
 */
public class PubsubMsgBoxActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<ConversationEntity> conversations = ConversationManager.getInstance().queryAll();
        List<String> rows = new ArrayList<>();
        for (ConversationEntity conversation : conversations) {
            rows.add(conversation.conversationName + ": " + conversation.conversationContent);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CategoryChatActivity.class);
            intent.putExtra("chatId", conversations.get(position).conversationId);
            startActivity(intent);
        });
        setContentView(list);
    }
}
