package com.huawei.it.w3m.core.eventbus;

/**
 * The account was signed out by the server; type tells why (103 and 105: by the IM service).
 */
public class KickOutEvent {
    public int type;

    public KickOutEvent(int type) {
        this.type = type;
    }
}
