package com.huawei.cloudservice.mediaserviceui.fragment;

import com.huawei.cloudservice.mediaserviceui.chat.listener.ChatEventListener;
import com.huawei.cloudservice.mediaserviceui.chat.listener.MessageListener;
import com.huawei.cloudservice.mediaserviceui.view.MessageView;

import java.util.List;

import io.agora.rtm.RtmChannelAttribute;

/**
 * The meeting chat's view as the meeting drives it.
 */
public interface ChatViewContract {
    void initData(String userIdOrConfId, String titleStr, boolean isPeerToPeerMode);

    void show();

    void dismiss();

    boolean isShowing();

    void enableChat(boolean enable);

    void sendMessage(String sendContent);

    void updateNotice(List<RtmChannelAttribute> attributes, boolean showNotify);

    void updateBottomMargin(boolean isKeyboardShown, int bottomMargin);

    void setMessageListener(MessageListener messageListener);

    void setChatEventListener(ChatEventListener chatEventListener);

    void setListener(MessageView.ChatLayoutListener listener);

    /**
     * The chat view takes no action listener.
     */
    default void setActionListener(Object listener) {
    }

    /**
     * The chat view takes no state listener.
     */
    default void setStateListener(Object listener) {
    }

    void release();
}
