package com.huawei.preconfui.utils;

import com.huawei.preconfui.model.ConfDetail;

/**
 * The share text of a meeting (the topic pages' name for ConfTextBuilder).
 */
public final class ConfDetailShareText {
    private ConfDetailShareText() {
    }

    public static String getShareText(ConfDetail detail, int titleResId, boolean withPwd) {
        return ConfTextBuilder.build(detail, titleResId, withPwd);
    }
}
