package com.huawei.hwmconf.sdk.model.call.entity;

/**
 * The other side of a call.
 */
public class PeerInfo {
    private String peerName;
    private String peerNumber;
    private String peerThirdAccountId;

    public String getPeerName() {
        return peerName;
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
    }

    public String getPeerThirdAccountId() {
        return peerThirdAccountId;
    }

    public void setPeerThirdAccountId(String peerThirdAccountId) {
        this.peerThirdAccountId = peerThirdAccountId;
    }
}
