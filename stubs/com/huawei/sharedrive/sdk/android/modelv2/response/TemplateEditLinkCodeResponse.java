// Stand-in for the ShareDrive SDK's answer to a document made from a template: the new document and its edit address.
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class TemplateEditLinkCodeResponse {
    private String ownerId;
    private String nodeId;
    private String name;
    private String linkUrl;

    public String getOwnerId() {
        return ownerId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
