package com.huawei.works.videolive.common.utils;

import com.huawei.works.videolive.common.entity.MessageBean;

/**
 * Builds the text a room message shows: its content on one line, trimmed.
 */
public class MessageContentUtils {
    public static void prepare(MessageBean message) {
        String content = message.getContent() == null ? "" : message.getContent();
        message.setShowContent(content.replaceAll("\\s+", " ").trim());
    }
}
