package com.huawei.hwmconf.sdk.model.im.model;

/**
 * A chat channel of the meeting: its id, how many messages this device sent and received on it,
 * and whether it is the breakout rooms' broadcast channel.
 */
public class GroupInfo {
    private final String groupId;
    private int sendMsgNum;
    private int recvMsgNum;
    private boolean broadcastChannel;

    public GroupInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getSendMsgNum() {
        return sendMsgNum;
    }

    public void setSendMsgNum(int sendMsgNum) {
        this.sendMsgNum = sendMsgNum;
    }

    public int getRecvMsgNum() {
        return recvMsgNum;
    }

    public void setRecvMsgNum(int recvMsgNum) {
        this.recvMsgNum = recvMsgNum;
    }

    public boolean getBroadcastChannel() {
        return broadcastChannel;
    }

    public void setBroadcastChannel(boolean broadcastChannel) {
        this.broadcastChannel = broadcastChannel;
    }
}
