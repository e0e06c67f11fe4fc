package com.huawei.works.publicaccount.observe;

import com.huawei.works.publicaccount.entity.MsgEntity;

/**
 * Hears what happens to the messages of one public account: received, sent, updated, deleted. A chat overrides
 * the events it shows.
 */
public class MsgObserver {
    public void onReceiveMsg(MsgEntity msgEntity) {
    }

    public void onSendMsg(MsgEntity msgEntity) {
    }

    public void onUpdateMsg(MsgEntity msgEntity) {
    }

    public void onDeletMsg(MsgEntity msgEntity) {
    }
}
