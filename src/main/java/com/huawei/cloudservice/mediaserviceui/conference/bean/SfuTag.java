package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The media server (SFU) resource tags of one kind of client: one for the red (internet) zone, one for the blue
 * (intranet) zone.
 */
public class SfuTag {
    private String red;

    private String blue;

    public String getRed() {
        return red;
    }

    public String getBlue() {
        return blue;
    }
}
