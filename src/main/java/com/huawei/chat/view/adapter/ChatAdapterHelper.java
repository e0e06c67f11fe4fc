package com.huawei.chat.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.util.ChatTimeFormatter;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Makes and fills the chat list's rows: sent messages on one layout, received ones on another. A
 * row shows the time when it is the first or comes more than three minutes after the one before,
 * the sender (or, for a private message sent, its receiver), the text, and a resend mark when
 * sending failed. Long-pressing the text offers copy, tapping the mark resends, and tapping a
 * received message's sender picks them for a private chat.
 */
public class ChatAdapterHelper {
    /** Status of a message whose sending failed. */
    private static final int STATUS_FAILED = 1;

    private final LayoutInflater inflater;

    private ChatHelperListener listener;

    public ChatAdapterHelper(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setListener(ChatHelperListener listener) {
        this.listener = listener;
    }

    public Integer getLayoutType(ItemType type) {
        return type == ItemType.MsgSendText ? R.layout.hwmconf_chat_item_send : R.layout.hwmconf_chat_item_recv;
    }

    public View createView(ItemType type, ViewGroup parent) {
        int layout = getLayoutType(type);
        View view = inflater.inflate(layout, parent, false);
        DetailViewHolder holder = new DetailViewHolder();
        holder.titleText = view.findViewById(R.id.hwmconf_chat_item_time);
        holder.titleView = view.findViewById(R.id.hwmconf_chat_item_name);
        holder.subtitleView = view.findViewById(R.id.hwmconf_chat_item_private);
        holder.detailText = view.findViewById(R.id.hwmconf_chat_item_content);
        holder.detailContainer = holder.detailText;
        holder.retryView = view.findViewById(R.id.hwmconf_chat_item_resend);
        view.setTag(holder);
        view.setTag(R.id.hwmconf_chat_layout_type, layout);
        return view;
    }

    public View bindView(View view, ChatMessage message, ChatMessage prevMessage) {
        if (!(view.getTag() instanceof DetailViewHolder)) {
            return view;
        }
        DetailViewHolder holder = (DetailViewHolder) view.getTag();
        boolean showTime = prevMessage == null
                || ChatTimeFormatter.isGapOverThreeMinutes(message.getTime(), prevMessage.getTime());
        holder.titleText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            holder.titleText.setText(ChatTimeFormatter.formatChatTime(view.getResources(), message.getTime(), true));
        }
        boolean sent = message.getItemType() == ItemType.MsgSendText;
        ChatItem target = message.getPrivateChatTarget();
        holder.titleView.setText(sent && message.isPrivate() && target != null ? target.getName() : message.getSenderName());
        holder.subtitleView.setVisibility(message.isPrivate() ? View.VISIBLE : View.GONE);
        holder.subtitleView.setText(message.isWaitingRoomChat() ? R.string.hwmconf_private_chat_waitingroom_p
                : R.string.hwmconf_private_chat_p);
        holder.detailText.setText(message.getContent());
        holder.detailText.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onCopyClick(v, message);
            }
            return true;
        });
        if (holder.retryView != null) {
            holder.retryView.setVisibility(message.getStatus() == STATUS_FAILED ? View.VISIBLE : View.GONE);
            holder.retryView.setOnClickListener(new ChatClickHandler(this, message, true));
        }
        holder.titleView.setOnClickListener(sent ? null : new ChatClickHandler(this, message, false));
        return view;
    }

    /**
     * A row's resend mark or sender name; its click passes through UiHook's click advice.
     */
    static class ChatClickHandler implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPointPart;

        final ChatAdapterHelper helper;

        final ChatMessage message;

        final boolean resend;

        ChatClickHandler(ChatAdapterHelper helper, ChatMessage message, boolean resend) {
            this.helper = helper;
            this.message = message;
            this.resend = resend;
        }

        static final void onClickAroundBody(ChatClickHandler handler, View view, JoinPoint joinPoint) {
            ChatHelperListener listener = handler.helper.listener;
            if (listener == null) {
                return;
            }
            if (handler.resend) {
                listener.onResendClick(view, handler.message);
            } else {
                listener.onSelectClick(view, handler.message);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                UiHook.aspectOf().aroundJoinClickPoint(new ChatClickClosure(new Object[] {this, view,
                        Factory.makeJP(joinPointPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        static {
            Factory factory = new Factory("ChatAdapterHelper.java", ChatClickHandler.class);
            joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.huawei.chat.view.adapter.ChatAdapterHelper$ChatClickHandler", "android.view.View", "view",
                    "", "void"), 1);
        }
    }
}
