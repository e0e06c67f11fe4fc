package com.huawei.security.report.modle;

/**
 * A report picture uploaded to the cloud disk: its node and the disk user who owns it.
 */
public class CloudDiskImage {
    private String nodeId;
    private String ownerId;

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getOwnerId() {
        return ownerId;
    }
}
