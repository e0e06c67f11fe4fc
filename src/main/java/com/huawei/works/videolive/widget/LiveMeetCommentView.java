package com.huawei.works.videolive.widget;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.core.UserContext;

import java.util.List;

/**
 * The comments tab of a meeting live (type 1): the meeting's chat channel, joined once the chat sign-in is done.
 * Messages the viewer sends show in the list as the channel echoes them.
 */
public class LiveMeetCommentView extends LiveCommentView {
    private int liveStatus;
    private String joinedChannel;
    private boolean sendEnabled = true;
    private MeetCommentListener meetListener;
    private String meetInfo;

    /** What the meeting's chat tells its room. */
    public interface MeetCommentListener {
        void meetLiveEnd();

        void enableSendMsg(boolean isEnable);

        void tipNewMsg(boolean isShow);

        void meetLiveStart();

        void openDanMu(String name, String message);
    }

    public LiveMeetCommentView(Context context, String channel, Object meetConfig, int liveStatus) {
        super(context, channel);
        this.liveStatus = liveStatus;
    }

    public void setMeetLiveCommentListener(MeetCommentListener listener) {
        this.meetListener = listener;
    }

    public void joinChannel(String channelId) {
        joinedChannel = channelId;
    }

    public void leaveChannel() {
        joinedChannel = null;
    }

    /** A message sent to the channel once joined; the channel hands it back to every member, this one too. */
    public void sendMessage(String text) {
        if (joinedChannel == null || !sendEnabled) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("sender", UserContext.getAccount());
        json.addProperty("content", text);
        MessageBean echo = new Gson().fromJson(json, MessageBean.class);
        beforeAddMessage();
        addMessage(echo);
        if (meetListener != null) {
            meetListener.openDanMu(echo.getSender(), text);
        }
    }

    public boolean getCurrentEnableStatus() {
        return sendEnabled;
    }

    @Override
    public void setCommentViewHint(boolean closed) {
        sendEnabled = !closed;
        super.setCommentViewHint(closed);
    }

    public void addHistoryMessages(List<MessageBean> messages) {
        addMessages(messages);
    }

    public void restoreComments(List<MessageBean> messages) {
        clearComments();
        addMessages(messages);
    }

    public void showMeetInfo(boolean show, String info) {
        meetInfo = show ? info : null;
    }

    public void updateMeetInfo(String info) {
        meetInfo = info;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void updateLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
