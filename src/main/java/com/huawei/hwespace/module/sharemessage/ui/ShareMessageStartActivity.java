package com.huawei.hwespace.module.sharemessage.ui;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.function.CardShareFunc;
import com.huawei.hwespace.module.chat.ui.ChatStickerPanel;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.common.AccountHolder;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.stub.ImServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sends a message's media on to a chat the user picks from the user's chats (the latest first): a sticker
 * (extra com.huawei.extra.MEDIA_RESOURCE with its emoji id) goes as a sticker message; without one, a card
 * (ui://welink.im/shareCard?title=&content=) goes as a card message.
 */
public class ShareMessageStartActivity extends ImBaseActivity {
    private final List<String> chats = new ArrayList<>();

    @Override
    public void initializeData() {
        setContentView(R.layout.im_share_message_start_activity);
        initBackView(R.id.im_share_message_back);
        String self = AccountHolder.getInstance().getAccount();
        List<String> groups = ConstGroupManager.getInstance().findGroupIds(self);
        List<String> names = new ArrayList<>();
        for (InstantMessage latest : InstantMessageDao.queryRecent(self, groups)) {
            String chat = groups.contains(latest.getToId()) || !self.equals(latest.getToId()) ? latest.getToId()
                    : latest.getFromId();
            chats.add(chat);
            names.add(groups.contains(chat) ? ConstGroupManager.getInstance().findConstGroupById(chat).getName() : chat);
        }
        ListView list = findViewById(R.id.im_share_message_chats);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> send(self, chats.get(position)));
    }

    private void send(String self, String chat) {
        MediaResource media = (MediaResource) getIntent().getSerializableExtra("com.huawei.extra.MEDIA_RESOURCE");
        if (media == null) {
            CardShareFunc.share(chat, getIntent().getStringExtra("title"), getIntent().getStringExtra("content"));
        } else {
            ImServer.getInstance().send(new InstantMessage(UUID.randomUUID().toString(), self, chat,
                    ChatStickerPanel.STICKER_PREFIX + media.getEmotionId(), System.currentTimeMillis()));
        }
        DialogUtil.showToast(getString(R.string.im_share_message_sent));
        finish();
    }
}
