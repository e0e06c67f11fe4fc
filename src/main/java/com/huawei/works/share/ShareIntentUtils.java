package com.huawei.works.share;

import android.content.Intent;

/**
 * Intents other apps send to share content with this one.
 */
public class ShareIntentUtils {
    public static boolean isShareIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        return Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);
    }

    /**
     * The share intent to work on: a chooser's wrapped intent, else the intent itself.
     */
    public static Intent getShareIntent(Intent intent) {
        if (intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (!isShareIntent(intent)) {
            return null;
        }
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner : intent;
    }
}
