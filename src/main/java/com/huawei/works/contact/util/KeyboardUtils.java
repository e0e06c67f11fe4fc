package com.huawei.works.contact.util;

import com.huawei.works.contact.ContactConfig;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ExternalHanlder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Screen measures, the contact list's display settings, the network state and avatars of the
 * contacts module.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return Math.round(dp * getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static boolean isSimpleMode() {
        return ContactSettings.getInstance().isSimpleMode();
    }

    /** The invitation of outside contacts (type 1: from the contacts tab). */
    public static void openInviteOutside(Context context, int type) {
        ExternalHanlder.openUrl(context, "ui://welink.contacts/inviteOutside?type=" + type);
    }

    public static void openFrequentContacts(Context context) {
        ExternalHanlder.openUrl(context, "ui://welink.contacts/commonlyHome");
    }

    /** The outside contacts, narrowed to a tag when one is given. */
    public static void openOutsideList(Context context, String tagCode) {
        ExternalHanlder.openUrl(context, "ui://welink.contacts/outsideList" + (tagCode == null ? "" : "?tagCode=" + tagCode));
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    /** A large screen (tablet) shows lists and details side by side. */
    public static boolean isLargeScreen() {
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkAvailable() {
        Context context = ContactsModule.getHostContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /** Contact rows show the position under the name. */
    public static boolean isShowPosition() {
        return true;
    }

    /** Contact rows show the department line. */
    public static boolean isShowDetail() {
        return true;
    }

    public static boolean isDetailMode() {
        return isShowDetail();
    }

    /** Departments show their full path rather than the last name only. */
    public static boolean isFullDeptMode() {
        return false;
    }

    /** People are keyed by their account (not their employee number), as the person's page looks them up. */
    public static boolean isAccountMode() {
        return true;
    }

    /** Drops user-detail replies of a tenant other than the signed-in one. */
    public static boolean isTenantCheckEnabled() {
        return true;
    }

    /** Public cloud: the contacts server is the shared one, not the company's own. */
    public static boolean isCloud() {
        return !ActivityUtil.isHybridCloud();
    }

    public static String getStringExtra(Intent intent, String key) {
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /** The file's bytes in Base64, as the avatar upload sends them; "" when it cannot be read. */
    public static String encodeFile(File file) {
        try {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.error(e);
            return "";
        }
    }

    /** Shows the contact's avatar, or the default one while it has none or it loads. */
    public static void loadAvatar(UserInfo user, ImageView view) {
        String url = user == null ? null : user.getUserIconUrl();
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.common_default_avatar);
            return;
        }
        // a picture changed under the same address (IconCacheUtil) is loaded again
        Glide.with(view).load(url).signature(new ImageSignature(url, IconCacheUtil.getLastUpdate(url))).placeholder(R.drawable.common_default_avatar)
                .error(R.drawable.common_default_avatar).into(view);
    }

    public static void loadAvatar(ImageView view, UserInfo user) {
        loadAvatar(user, view);
    }

    public static void loadUserAvatar(UserInfo user, ImageView view) {
        loadAvatar(user, view);
    }

    public static void loadHeadIcon(ImageView view, UserInfo user) {
        loadAvatar(user, view);
    }

    public static void loadContactIcon(ImageView view, UserInfo user) {
        loadAvatar(user, view);
    }

    public static void updateIconState(ImageView view, UserInfo user) {
        loadAvatar(user, view);
    }

    public static void updateAvatarState(ImageView view, UserInfo user) {
        loadAvatar(user, view);
    }

    /** Closes the soft keyboard that the view (or the activity's focused view) opened. */
    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && target != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Opens the soft keyboard for the view, which has the focus. */
    public static void showSoftInput(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Opens the page of the address (a route or a web page). */
    public static void openUrl(String url) {
        ExternalHanlder.openUrl(null, url);
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    /** The picker opens its own external contacts home when the tenant has external contacts. */
    public static boolean isExternalHomeEnabled() {
        return ContactConfig.getInstance().isSupportExternalFriends();
    }

    /** Contacts selected in advance by the caller are loaded into the picker. */
    public static boolean isPreDataEnabled() {
        return true;
    }

    /** Whether rows leave out the cooperative-staff flag; the module shows it. */
    public static boolean isCooperativeFlagHidden() {
        return false;
    }

    /** A title on one line: its line breaks as spaces, no space around it. */
    public static String formatTitle(String title) {
        return title == null ? "" : title.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
    }

    /** The window makes room for the keyboard, so the view stays in sight while it is up. */
    public static void adjustView(Activity activity, View view) {
        if (activity != null && view != null) {
            activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static int sp2px(float sp) {
        return (int) (sp * getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** The window's width and height in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
