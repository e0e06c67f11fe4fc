package com.huawei.preconfui.helper;

import android.content.Context;
import android.net.Uri;

import com.huawei.preconfui.service.ServiceRouter;

/**
 * Shares a meeting card to an IM chat the user picks.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static ShareRequest createShareRequest(String title, String content, String iconUrl, String url,
            boolean isWiseCloud) {
        return new ShareRequest(title, content, iconUrl, url, isWiseCloud);
    }

    /**
     * One share: title, text, icon and link of the card.
     */
    public static final class ShareRequest {
        private final String uri;

        private ShareRequest(String title, String content, String iconUrl, String url, boolean isWiseCloud) {
            uri = "ui://welink.im/shareCard?title=" + Uri.encode(title) + "&content=" + Uri.encode(content)
                    + "&iconUrl=" + Uri.encode(iconUrl) + "&url=" + Uri.encode(url) + "&wiseCloud=" + isWiseCloud;
        }

        public void handleShareAction(Context context) {
            ServiceRouter.openUri(context, uri);
        }
    }
}
