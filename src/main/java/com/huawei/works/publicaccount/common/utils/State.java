package com.huawei.works.publicaccount.common.utils;

/**
 * States a public-account message is kept in.
 */
public class State {
    /** Whether the user has read the message (stored by name). */
    public enum ReadState {
        READ, UNREAD
    }
}
