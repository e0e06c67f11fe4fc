package com.huawei.works.publicaccount.helper;

import com.huawei.works.publicaccount.common.utils.SpHelper;

/**
 * The unsent text typed in an account's chat, kept per account.
 */
public class RoughDraftHelper {
    public static void clearRoughDraft(String pubsubId) {
        SpHelper.getInstance().putString("rough_draft_" + pubsubId, "");
    }
    public static String getRoughDraft(String pubsubId) {
        return SpHelper.getInstance().getString("rough_draft_" + pubsubId);
    }
}
