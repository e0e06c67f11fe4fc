package com.huawei.works.publicaccount.common.utils;

/**
 * Who sent a message.
 */
public class PubsubUtils {
    /** Whether the sender is the signed-in user. */
    public static boolean isSelf(String sender) {
        return CommonUtils.isSelfSender(sender);
    }
}
