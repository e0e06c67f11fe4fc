package com.huawei.hwmchat.model;

/**
 * The kind of a chat list row: a text message sent by this user or received.
 */
public enum ItemType {
    MsgSendText,
    MsgRecvText
}
