// Stand-in for the ShareDrive SDK's answer with the online editing address of a document.
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class OnlineDocEditUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
