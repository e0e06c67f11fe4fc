package com.huawei.works.videolive.common.entity;

/**
 * The notice pinned over a room's comments.
 */
public class LiveNotice {
    private String content;

    public String getContent() {
        return content;
    }
}
