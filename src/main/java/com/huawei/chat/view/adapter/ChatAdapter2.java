/*
 * Backs a chat list with an in-memory list of ChatMessage and hands row creation and binding to
 * ChatAdapterHelper. setMessages replaces the whole list on the main thread and then notifies the
 * list. When it is called from another thread, it re-posts itself to the global handler.
 * replaceMessage copies status and time onto the matching stored message and refreshes only that
 * row through updateItem. Each bound row that is a ChatRelativeLayout gets the shared
 * InterruptDispatcher, which forwards ACTION_DOWN events to the registered TouchListener.
 */
package com.huawei.chat.view.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.view.widget.ChatRelativeLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * chat message list adapter
 */

public class ChatAdapter2 extends ScrollLoadAdapter {

    private static final String TAG = ChatAdapter2.class.getSimpleName();

    /**
     * Changed only by setMessages on the main thread, and getView indexes it directly, so its size
     * must match what getCount reported to the list.
     */
    private final List<ChatMessage> messages = new ArrayList<>();

    private ChatAdapterHelper helper;

    /**
     * One dispatcher instance is shared by every bound row, so setTouchListener takes effect for
     * rows that are already bound.
     */
    private InterruptDispatcher interruptDispatcher = new InterruptDispatcher();

    private ChatAdapter2.TouchListener touchListener;

    public interface TouchListener {
        void onTouch(MotionEvent ev);
    }

    private class InterruptDispatcher implements ChatRelativeLayout.OnInterruptListener {
        @Override
        public boolean onInterceptTouch(View itemView, MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && touchListener != null) {
                touchListener.onTouch(ev);
            }
            // Always returns false, and only ACTION_DOWN reaches the listener; move and up events
            // are not forwarded.
            return false;
        }
    }

    /**
     * constructor
     *
     * @param context context
     */
    public ChatAdapter2(Context context) {
        helper = new ChatAdapterHelper(LayoutInflater.from(context));
    }

    private void attachInterruptListener(View view) {
        if (view instanceof ChatRelativeLayout) {
            ((ChatRelativeLayout) view).setOnInterruptListener(interruptDispatcher);
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * replace message to refresh component
     *
     * @param newMsg new message
     */
    public void replaceMessage(Object newMsg) {
        // Null or any object that is not a ChatMessage is ignored.
        if (!(newMsg instanceof ChatMessage)) {
            return;
        }
        ChatMessage message = (ChatMessage) newMsg;
        for (ChatMessage msg : messages) {
            // Stored messages without an id are skipped, so they never match.
            if (TextUtils.isEmpty(msg.getMessageId())) {
                continue;
            }
            // The incoming message's id is dereferenced here, so it must be non-null once any
            // stored message has a non-empty id.
            if (message.getMessageId().equals(msg.getMessageId())) {
                msg.setStatus(message.getStatus());
                msg.setTime(message.getTime());
                // The loop breaks after the first id match, so later entries with the same id keep
                // their old status and time.
                updateItem(messages.indexOf(msg));
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indices log an error and return null instead of throwing.
        if (index >= 0 && index < messages.size()) {
            return messages.get(index);
        }
        HCLog.error(TAG, " getItem index out of bounds");
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the same id points to a different message after
        // setMessages reorders the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChatAdapterHelper chatAdapterHelper = helper;
        if (chatAdapterHelper == null) {
            HCLog.error(TAG, " getView error mChatAdapterHelper is null ");
            return null;
        }

        // Unlike getItem, this read has no bounds check, so i must be a valid position.
        ChatMessage currMsg = messages.get(i);
        // prevMsg stays null for row 0, and bindView receives it together with the current
        // message.
        ChatMessage prevMsg = null;
        if (i > 0) {
            prevMsg = messages.get(i - 1);
        }
        // Stores the row position on the message itself each time the row is bound.
        currMsg.setPosition(i);
        ItemType type = currMsg.getItemType();

        if (view == null) {
            view = helper.createView(type, viewGroup);
        }
        if (view != null) {
            Integer itemType = helper.getLayoutType(type);
            // When the tag is missing or not an Integer, the recycled view is kept as it is; only
            // a mismatched layout type forces a fresh inflate.
            Object tag = view.getTag(R.id.hwmconf_chat_layout_type);
            // recycled view was inflated for another layout type
            if (tag instanceof Integer && ((int)tag != itemType)) {
                view = helper.createView(type, viewGroup);
            }
            // bindView may return a different view, so the tag and the interrupt listener are
            // applied to the returned view.
            view = helper.bindView(view, currMsg, prevMsg);
            view.setTag(R.id.hwmconf_chat_itemKey, currMsg);

            attachInterruptListener(view);
        }
        return view;
    }

    public void setHelperListener(ChatHelperListener listener) {
        if (helper != null) {
            helper.setListener(listener);
        }
    }

    /**
     * init display messages
     *
     * @param newMsgs new messages
     */
    public void setMessages(List<ChatMessage> newMsgs) {
        // list changes must run on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // When there is no global handler, an off-thread call is dropped and the list stays
            // unchanged.
            if (ConfMsgHandler.getInstance().getGlobalHandler() != null) {
                ConfMsgHandler.getInstance()
                        .getGlobalHandler()
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                setMessages(newMsgs);
                            }
                        });
            }
            return;
        }

        // Null and empty input both just clear the list.
        if (newMsgs == null || newMsgs.isEmpty()) {
            messages.clear();
        } else {
            messages.clear();
            messages.addAll(newMsgs);
        }
        notifyDataSetChanged();
    }
}
