package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The media server (SFU) resource tags a meeting's configuration gives, per kind of client.
 */
public class SfuTags {
    private SfuTag mobile;

    public SfuTag getMobile() {
        return mobile;
    }
}
