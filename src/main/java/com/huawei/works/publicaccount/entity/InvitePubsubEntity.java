package com.huawei.works.publicaccount.entity;

/**
 * A public account the server recommends to the user.
 */
public class InvitePubsubEntity {
    public String nodeID;
    public String nodeName;
    public String nodeNameEn;
    public String nodeIcon;
    public String recommendDesc;
    public int subscribe;

    public String getNodeID() {
        return nodeID;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeIcon() {
        return nodeIcon;
    }

    public void setNodeIcon(String nodeIcon) {
        this.nodeIcon = nodeIcon;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    /** 1 once the user follows the recommended account, else 0. */
    public int isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
