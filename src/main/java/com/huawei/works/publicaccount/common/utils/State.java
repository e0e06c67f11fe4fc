package com.huawei.works.publicaccount.common.utils;

/**
 * States a public-account message is kept in.
 */
public class State {
    /** Whether the user has read the message (stored by name). */
    public enum ReadState {
        READ, UNREAD
    }
    /** Where the user's own message is on its way to the server (stored by name). */
    public enum SendState {
        SENDING, SUCCEED, FAIL
    }
}
