package com.huawei.works.contact.handler;

import android.content.Context;
import android.net.Uri;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.core.privacy.link.PrivacyLinks;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.LogUtil;

/**
 * Opens the pages of other modules (and the module's own router pages) that the contacts screens
 * lead to; a page whose module is not in the app is logged and not opened.
 */
public final class ExternalHanlder {
    private static final String TAG = "ExternalHanlder";

    private ExternalHanlder() {
    }

    /** Opens the address through the router; false when no module serves it. */
    public static boolean openUrl(Context context, String url) {
        try {
            CoreAdapter.wePlatformAPI().openUri(context == null ? ContactsModule.getHostContext() : context, url);
            return true;
        } catch (Exception e) {
            LogUtil.error(TAG, "openUrl " + url + ": " + e);
            return false;
        }
    }

    /** The signed-in user's own card. */
    public static void openMyInfo() {
        openUrl(null, "ui://welink.contacts/userDetailController?account=" + Uri.encode(CurrentUser.getAccount()));
    }

    /** The followed contacts (the follow and grouping home). */
    public static void openFollowList() {
        openUrl(null, "ui://welink.contacts/commonlyHome");
    }

    /** The IM module's page, where the user's groups are. */
    public static void openGroupList(Context context) {
        openUrl(context, "ui://welink.im");
    }

    public static void openOfficialAccounts(Context context) {
        openUrl(context, "ui://welink.publicaccount/pubsubList");
    }

    /** The wireless projection module's entry (its guide), from the contacts "+" menu. */
    public static void openWirelessDisplay() {
        try {
            AppRouter.getInstance().openUri(WelinkCoreApi.getInstance().getApplicationContext(),
                    "ui://welink.wirelessdisplay");
        } catch (Exception e) {
            LogUtil.e("openWirelessDisplay: " + e);
        }
    }

    /** The search module's home, searching contacts for the text. */
    public static void openSearch(Context context, String queryText) {
        openUrl(context, "ui://welink.search/home?from=welink.contact&ext=" + Uri.encode(queryText));
    }

    /** The service agreement, the first link of the card authorization's notes. */
    public static void openFirstHighlightLink(Context context) {
        openUrl(context, PrivacyLinks.createServiceAgreementLink("", PrivacyManager.getInstance().getRegion()).url);
    }

    /** The privacy statement, the second link of the card authorization's notes. */
    public static void openSecondHighlightLink(Context context) {
        openUrl(context, PrivacyLinks.createPrivacyStatementLink("", PrivacyManager.getInstance().getRegion()).url);
    }
}
