package com.huawei.hwespace.module.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.adapter.ChatAdapter;
import com.huawei.hwespace.module.chat.audio.ListItemEvent;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.logic.HistoryQuery;
import com.huawei.hwespace.module.main.RecentChatsFragment;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.data.ConstGroup;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.it.w3m.login.manager.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

/**
 * The page of one chat (single or group): its title bar, the list of its messages and a bottom bar. A single
 * chat's or a group's strategy opens the chat; the messages come from its data logic (history first, then those
 * delivered while the page is open). The pages built on it choose the list's rows and the bottom bar.
 */
public abstract class ChatFragmentAbs extends Fragment implements ChatDataLogic.HistoryListener,
        ChatDataLogic.MessageListener, ChatDataLogic.StateListener {
    /** The chat extras: the chat's id (an account or a group's id) and its type. */
    public static final String EXTRA_CHAT_ID = "chatId";

    public static final String EXTRA_CHAT_TYPE = "chatType";

    /** A chat's type: one with one person; any other is a group's. */
    public static final int CHAT_TYPE_SINGLE = 1;

    /** The screen the page is on. */
    Activity activity;

    /** The page's view. */
    View rootView;

    View topArea;

    View announceArea;

    com.huawei.hwespace.widget.pulltorefresh.SoftDownListView listView;

    ChatAdapter chatAdapter;

    ChatDataLogic presenter;

    Bundle chatParams;

    String chatId;

    int chatType = CHAT_TYPE_SINGLE;

    /** Whether opening the chat marks its messages read. */
    boolean needMarkRead = true;

    boolean destroyed;

    private long openTime;

    private Strategy strategy;

    final Runnable scrollToBottomTask = () -> {
        if (listView != null && chatAdapter != null) {
            listView.setSelection(chatAdapter.getCount() - 1);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        chatParams = getArguments() == null ? new Bundle() : getArguments();
        chatId = chatParams.getString(EXTRA_CHAT_ID);
        chatType = chatParams.getInt(EXTRA_CHAT_TYPE, CHAT_TYPE_SINGLE);
        openTime = System.currentTimeMillis();
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseDataBeforeAnim();
        initChatContent();
        strategy = chatType == CHAT_TYPE_SINGLE ? genSingleStrategy() : genGroupStrategy();
        strategy.initChat(chatId);
        strategy.loadAnnounce();
        onInitDataAfterOrWithoutAnim();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.release();
        }
        if (chatAdapter != null) {
            chatAdapter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatAdapter != null) {
            chatAdapter.setTop(true);
        }
    }

    @Override
    public void onPause() {
        if (chatAdapter != null) {
            chatAdapter.setTop(false);
        }
        super.onPause();
    }

    /** The rows shown again (their media may have come or failed) and the list scrolled to the message. */
    void showMessage(InstantMessage message) {
        chatAdapter.refresh();
        for (int i = 0; message != null && i < chatAdapter.getCount(); i++) {
            if (chatAdapter.getItem(i).message.getMessageId().equals(message.getMessageId())) {
                listView.setSelection(i);
                return;
            }
        }
    }

    protected Context getHostContext() {
        return activity;
    }

    int getLayout() {
        return R.layout.im_chat_im_single;
    }

    /** The chat's data, before the views are filled. */
    protected void initBaseDataBeforeAnim() {
        presenter = new ChatDataLogic(LoginManager.getInstance().getUserName(), chatId, chatType);
    }

    /** The title bar (the chat's name; back closes the page), the announcement area and the list. */
    protected void initCommonViews() {
        topArea = rootView.findViewById(R.id.im_chat_top_area);
        announceArea = rootView.findViewById(R.id.im_chat_announce);
        listView = rootView.findViewById(R.id.im_chat_list);
        topArea.findViewById(R.id.title_area).setOnClickListener(v -> onBack());
    }

    /** The list shows the chat's rows. */
    protected void initChatContent() {
        if (listView == null) {
            initCommonViews();
        }
        chatAdapter = genChatAdapter(activity);
        chatAdapter.setSelectionListener(count -> setBtnState(count, false, false));
        listView.setAdapter(chatAdapter);
    }

    ChatAdapter genChatAdapter(Context context) {
        return new ChatAdapter(context, chatParams);
    }

    Strategy genSingleStrategy() {
        return new SingleStrategy();
    }

    Strategy genGroupStrategy() {
        return new GroupStrategy();
    }

    /** The messages delivered before the page showed go to the list. */
    void onInitDataAfterOrWithoutAnim() {
        presenter.initMessageList();
        presenter.loadMessages();
        chatAdapter.setMessages(presenter.getMessages());
    }

    /** When the page opened (the count-down of the chat's burn-after-reading messages starts there). */
    protected long getFristLoadSolidCountdownTime() {
        return openTime;
    }

    /** The count of the rows picked changed. */
    protected void setBtnState(int mulSelectSize, boolean isMyselfOwnChat, boolean isPltChat) {
    }

    /** The group was upgraded (msg.obj: the group's id). */
    protected void groupTransform(Message msg) {
        handleGroupUpgrade((String) msg.obj);
    }

    /** The page shows the upgraded group's chat. */
    void handleGroupUpgrade(String groupId) {
        chatId = groupId;
        chatParams.putString(EXTRA_CHAT_ID, groupId);
        if (presenter != null) {
            presenter.release();
        }
        presenter = new ChatDataLogic(LoginManager.getInstance().getUserName(), groupId, chatType);
        strategy.initChat(groupId);
        onInitDataAfterOrWithoutAnim();
    }

    /** Leaves the page. */
    protected void onBack() {
        activity.finish();
    }

    /** Shows the group's announcement (a message) above the list. */
    protected void showGroupAnnounceArea(InstantMessage muc) {
        if (muc == null || muc.getContent() == null) {
            announceArea.setVisibility(View.GONE);
            return;
        }
        ((TextView) announceArea).setText(muc.getContent());
        announceArea.setVisibility(View.VISIBLE);
    }

    /** Shows the chat's messages again. */
    public void updateFragment() {
        chatAdapter.setMessages(presenter.getMessages());
    }

    @Override
    public void onGetHistoryForFirst(List<InstantMessage> messages) {
        HandlerHelper.getInstance().post(() -> {
            if (destroyed) {
                return;
            }
            presenter.addHistory(messages);
            chatAdapter.setMessages(presenter.getMessages());
            listView.post(scrollToBottomTask);
        });
    }

    @Override
    public void onMessageReceived(InstantMessage message) {
        HandlerHelper.getInstance().post(() -> {
            if (!destroyed) {
                updateFragment();
                listView.post(scrollToBottomTask);
            }
        });
    }

    @Override
    public void onMessageSent(InstantMessage message) {
    }

    /** A row changed: the list is drawn again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListItemEvent(ListItemEvent event) {
        if (chatAdapter != null) {
            chatAdapter.refresh();
        }
    }

    /** The hot-fix layer's way to the version above this page's own (the fragment's has no such step). */
    /** Older messages of the chat a history query found. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryQuery(HistoryQuery query) {
        if (presenter == null || !presenter.getChatId().equals(query.getChatId())) {
            return;
        }
        presenter.addEarlierHistory(query.getResult(), query.isEnd());
        chatAdapter.setMessages(presenter.getMessages());
        listView.stopRefresh();
    }

    public void hotfixCallSuper__initBaseDataBeforeAnim() {
    }

    /** How the page opens its chat. */
    abstract class Strategy {
        /** Opens the chat of this id. */
        public void initChat(String linkId) {
            chatId = linkId;
            TextView title = topArea == null ? null : topArea.findViewById(R.id.im_chat_title);
            if (title != null) {
                title.setText(linkId);
            }
        }

        /** Shows the chat's announcement; a single chat has none. */
        public void loadAnnounce() {
            announceArea.setVisibility(View.GONE);
        }

        /** The chat's members changed (a notice of this type). */
        public void onGroupMemberChangeNotify(int msgType) {
        }
    }

    /** A chat with one person: titled with the name the contacts know (asked of the contacts module), else the account. */
    class SingleStrategy extends Strategy {
        @Override
        public void initChat(String linkId) {
            super.initChat(linkId);
            TextView title = topArea == null ? null : topArea.findViewById(R.id.im_chat_title);
            if (title == null) {
                return;
            }
            ConcurrentExecutor.getInstance().execute(() -> {
                String name = RecentChatsFragment.namesOf(Collections.singletonList(linkId)).get(linkId);
                if (name != null) {
                    HandlerHelper.getInstance().post(() -> title.setText(name));
                }
            });
        }
    }

    /** A group's chat: titled with the group's name. */
    class GroupStrategy extends Strategy {
        @Override
        public void initChat(String linkId) {
            super.initChat(linkId);
            ConstGroup group = ConstGroupManager.getInstance().findConstGroupById(linkId);
            TextView title = topArea == null ? null : topArea.findViewById(R.id.im_chat_title);
            if (title != null && group != null) {
                title.setText(group.getName());
            }
        }
    }
}
