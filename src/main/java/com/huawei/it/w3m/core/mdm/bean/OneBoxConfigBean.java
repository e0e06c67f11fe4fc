package com.huawei.it.w3m.core.mdm.bean;

/**
 * Where screen records go in the cloud drive: the app, the owner and the folder.
 */
public class OneBoxConfigBean {
    private String appId;
    private String ownerId;
    private String folderId;

    public String getAppId() {
        return appId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getFolderId() {
        return folderId;
    }
}
