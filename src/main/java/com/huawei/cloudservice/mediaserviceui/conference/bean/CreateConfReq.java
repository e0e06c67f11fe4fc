package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * Body of creating a call's meeting: audio or video, and whom it calls.
 */
public class CreateConfReq {
    private final int mediaType;

    private final String callee;

    private final String subject;

    public CreateConfReq(boolean isVideo, CalleeInfo callee) {
        this.mediaType = isVideo ? 0 : 1;
        this.callee = callee == null ? null : callee.getContactsId();
        this.subject = callee == null ? null : callee.getName();
    }
}
