// Stand-in for the meeting IM SDK's content helper: chat content travels as plain text here.
package com.huawei.imsdk;

public final class HwMCommonUtils {
    private HwMCommonUtils() {
    }

    /**
     * The message text as the chat list shows it; null reads as empty.
     */
    public static String transChatInfoContentToNormalString(String content) {
        return content == null ? "" : content;
    }
}
