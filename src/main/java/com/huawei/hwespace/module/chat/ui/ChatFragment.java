package com.huawei.hwespace.module.chat.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.logic.ChatReceiptData;
import com.huawei.hwespace.module.chat.logic.ChatReceiptLogic;
import com.huawei.hwespace.module.group.ui.GroupDetailActivity;
import com.huawei.hwespace.module.report.ui.ReportListActivity;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.Collections;
import java.util.List;

/**
 * A chat as the user talks in it: the history and the messages that come, and an input bar whose text is sent to
 * the chat. The others' messages shown are read: their senders get read receipts. Pulled down, the list shows older
 * messages. The title bar's report entry opens the reasons to report
 * the chat for; a group's title opens the group's details.
 */
public class ChatFragment extends ChatFragmentAbs {
    private EditText input;

    private ChatReceiptLogic receiptLogic;

    @Override
    protected void initBaseDataBeforeAnim() {
        super.initBaseDataBeforeAnim();
        initCommonViews();
        RelativeLayout bottom = rootView.findViewById(R.id.im_bottom_function_bar_lay);
        View bar = LayoutInflater.from(getHostContext()).inflate(R.layout.im_chat_input_bar, bottom, false);
        bottom.addView(bar);
        input = bar.findViewById(R.id.im_chat_input);
        bar.findViewById(R.id.im_chat_send).setOnClickListener(v -> send());
        new ChatStickerPanel(this, (ViewGroup) bar);
        View report = topArea.findViewById(R.id.im_chat_report);
        report.setVisibility(View.VISIBLE);
        report.setOnClickListener(v -> startActivity(new Intent(getHostContext(), ReportListActivity.class)
                .putExtra("chat_id", chatId).putExtra("chat_type", chatType)));
        if (chatType != CHAT_TYPE_SINGLE) {
            topArea.findViewById(R.id.im_chat_title).setOnClickListener(v -> startActivity(
                    new Intent(getHostContext(), GroupDetailActivity.class)
                            .putExtra(GroupDetailActivity.EXTRA_GROUP_ID, chatId)));
        }
    }

    @Override
    protected void initChatContent() {
        super.initChatContent();
        listView.setXListViewListener(() -> {
            if (presenter.isHistoryEnd()) {
                listView.stopRefresh();
                return;
            }
            listView.startRefresh();
            presenter.addHistory(presenter.loadEarlierHistory());
            chatAdapter.setMessages(presenter.getMessages());
            listView.stopRefresh();
        });
    }

    @Override
    void onInitDataAfterOrWithoutAnim() {
        super.onInitDataAfterOrWithoutAnim();
        receiptLogic = new ChatReceiptLogic(chatId, chatType != CHAT_TYPE_SINGLE);
        presenter.registerHistoryListener(this);
        presenter.registerMessageListener(this);
        presenter.registerStateListener(this);
        presenter.loadFirstHistory("", 0);
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        presenter.sendText(text);
        input.setText("");
    }

    @Override
    public void onGetHistoryForFirst(List<InstantMessage> messages) {
        super.onGetHistoryForFirst(messages);
        sendReceipts(messages);
    }

    @Override
    public void onMessageReceived(InstantMessage message) {
        super.onMessageReceived(message);
        sendReceipts(Collections.singletonList(message));
    }

    /** The others' messages shown and not read before are read: their senders get receipts. */
    private void sendReceipts(List<InstantMessage> messages) {
        String self = LoginManager.getInstance().getUserName();
        long latest = 0;
        for (InstantMessage message : messages) {
            if (!self.equals(message.getFromId()) && !InstantMessageDao.isRead(message.getMessageId())) {
                receiptLogic.setReceiptData(new ChatReceiptData(message.getMessageId(), message.getFromId()));
            }
            latest = Math.max(latest, message.getTime());
        }
        InstantMessageDao.markRead(chatId, chatType != CHAT_TYPE_SINGLE, latest);
    }
}
