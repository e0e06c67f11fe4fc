package com.huawei.preconfui.helper;

/**
 * Shares a card to an IM chat the user picks (the topic pages' name for ShareUtils).
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static ShareUtils.ShareRequest createShare(String title, String content, String iconUrl, String url,
            boolean isWiseCloud) {
        return ShareUtils.createShareRequest(title, content, iconUrl, url, isWiseCloud);
    }
}
