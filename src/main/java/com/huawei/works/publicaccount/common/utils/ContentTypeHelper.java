package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.ui.FastClickUtil;

/**
 * Opens the link of a card or a card button, and records it as a view of the account's article.
 */
public class ContentTypeHelper {
    /** The content type recorded for a card: its title, or "card" for an untitled one. */
    public static String getContentType(String title) {
        return TextUtils.isEmpty(title) ? "card" : title;
    }

    public static void open(Activity activity, PubsubEntity account, String url, String title, String msgId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AnalyticsTracker.track("official_view", "查看公众号文章", "name", account == null ? "" : account.getPubsubName(),
                "id", account == null ? "" : account.pubsubId, "title", title, "content_type", getContentType(title),
                "msg", msgId);
        FastClickUtil.openUrl(activity, "pubsub", url);
    }

    public static void handleCardAction(Activity activity, PubsubEntity account, String url, String title, String msgId) {
        open(activity, account, url, title, msgId);
    }

    public static void handleClick(Activity activity, PubsubEntity account, String url, String title, String msgId) {
        open(activity, account, url, title, msgId);
    }
}
