package huawei.w3.ui.welcome;

import android.content.Intent;
import android.net.Uri;

import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.works.share.ShareIntentUtils;

import huawei.w3.helper.ShortcutHelper;
import huawei.w3.session.SessionManager;

/**
 * Tells the kinds of intent that start the splash screen apart.
 */
public class LaunchIntentChecker {
    /**
     * Extra set on intents of push messages.
     */
    public static final String EXTRA_PUSH = "push_message";

    /**
     * Extra set on intents of the app's notifications.
     */
    public static final String EXTRA_NOTIFICATION = "from_notification";

    public static boolean isLauncherIntent(Intent intent) {
        return intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * An intent the app sends itself: no action and no data.
     */
    public static boolean isInternalIntent(Intent intent) {
        return intent != null && intent.getAction() == null && intent.getData() == null;
    }

    public static boolean isShareIntent(Intent intent) {
        return ShareIntentUtils.isShareIntent(intent);
    }

    /**
     * welink://welink.X/page?... from another app or a web page.
     */
    public static boolean isSchemeIntent(Intent intent) {
        Uri data = viewData(intent);
        return data != null && SystemConfig.getWeLinkScheme().equals(data.getScheme());
    }

    /**
     * An http(s) link the app opens.
     */
    public static boolean isLinkIntent(Intent intent) {
        Uri data = viewData(intent);
        return data != null && ("http".equals(data.getScheme()) || "https".equals(data.getScheme()));
    }

    /**
     * A scheme or link intent that joins a conference.
     */
    public static boolean isConferenceIntent(Intent intent) {
        Uri data = viewData(intent);
        return data != null && data.getHost() != null && data.getHost().contains("conference");
    }

    public static boolean isPushIntent(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_PUSH);
    }

    public static boolean isNotificationIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    public static boolean isShortcutIntent(Intent intent) {
        return intent != null && ShortcutHelper.ACTION_SHORTCUT.equals(intent.getAction());
    }

    public static boolean isNotLoggedIn(int loginStatus) {
        return loginStatus != SessionManager.STATUS_LOGGED_IN;
    }

    /**
     * Signed in with the main screen up: a launcher intent then only brings the app forward.
     */
    public static boolean isAppRunning(int loginStatus) {
        return loginStatus == SessionManager.STATUS_LOGGED_IN && SessionManager.getInstance().isMainActivityRunning();
    }

    private static Uri viewData(Intent intent) {
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getData() : null;
    }
}
