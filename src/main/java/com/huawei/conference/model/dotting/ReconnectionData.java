package com.huawei.conference.model.dotting;

/**
 * The tracking report of a reconnection to the meeting: how long it took, its result and the (masked) client IP.
 */
public class ReconnectionData {
    private long duration;

    private int retcode;

    private String retmsg;

    private String clientip;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setClientip(String clientip) {
        this.clientip = clientip;
    }
}
