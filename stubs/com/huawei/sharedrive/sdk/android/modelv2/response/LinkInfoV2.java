// Stand-in for the ShareDrive SDK's share link info: who shared the file and when.
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class LinkInfoV2 {
    private String creator;
    private String creatorName;
    private Long createdAt;
    private Long modifiedAt;

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getModifiedAt() {
        return modifiedAt;
    }
}
