package com.huawei.works.publicaccount.observe;

/**
 * What the message list asks of its chat: resend a failed message, and react to the status of the newest message.
 */
public interface IMenuDialogAction {
    void reSendMessage(String packetId, int position);

    void doGoneView(String serviceId);
}
