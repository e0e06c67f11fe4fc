/*
 * Keeps a process-wide stack of Activity objects, with calls to track, untrack and finish them,
 * plus a static check of an activity's configuration text. The single instance is built lazily by
 * a holder class on the first getInstance call. Most methods first ask RedirectProxy.redirect and,
 * when the result reports isSupport, return that result (or nothing) and skip their own body.
 */
package com.huawei.works.contact.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.Stack;

public class ActivityUtil2 {
    /**
     * Tracked activities in insertion order. It is public, so callers can read or change it
     * directly.
     */
    public Stack<Activity> activityStack;

    private ActivityUtil2() {
        if (RedirectProxy.redirect("ActivityUtil()", new Object[0], this, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        activityStack = new Stack<Activity>();
    }

    /**
     * Holder idiom: instance is created when this class is first initialized, which happens on the
     * first getInstance call that reaches ActivityUtilHolder.instance.
     */
    public static class ActivityUtilHolder {
        static ActivityUtil2 instance = null;

        static {
            // If the redirect reports support, initInstance is skipped and instance stays null
            // here.
            if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_util_ActivityUtil$ActivityUtilHolder$PatchRedirect).isSupport) {
                initInstance();
            }
        }

        private static void initInstance() {
            instance = new ActivityUtil2();
        }
    }

    public static ActivityUtil2 getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect);
        if (result.isSupport) {
            return (ActivityUtil2) result.result;
        }
        return ActivityUtilHolder.instance;
    }

    /**
     * Returns true when the activity's Configuration text contains either of two window-mode
     * markers. The activity must be non-null, and an empty configuration string gives false.
     */
    public static boolean isHWMultiWindowMagic(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isHWMultiWindowMagic(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        Resources res = activity.getResources();
        Configuration cf = res.getConfiguration();
        String config = cf.toString();
        if (TextUtils.isEmpty(config)) {
            return false;
        }

        return config.contains("hwMultiwindow-magic") || config.contains("hw-magic-windows");
    }


    /**
     * 添加Activity到容器中
     *
     */
    public void addActivity(Activity activity) {
        if (RedirectProxy.redirect("addActivity(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        // There is no null or duplicate check, so the same activity may be stacked twice.
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (RedirectProxy.redirect("finishActivity(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        // An activity not in the stack is neither removed nor finished. remove drops only the
        // first equal entry.
        if (null != activity && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (RedirectProxy.redirect("finishAllActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        // Walks from the top down, so the removal done by finishActivity does not shift the
        // indices still to be visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (null != activityStack.get(i)) {
                finishActivity(activityStack.get(i));
            }
        }
        // Clears whatever remains, such as null entries that the loop skipped.
        activityStack.clear();
    }

    /**
     * 移除容器中的指定activity
     *
     */
    public void removeActivity(Activity activity) {
        if (RedirectProxy.redirect("removeActivity(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_util_ActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        if (null != activity) {
            // Only untracks; unlike finishActivity, it does not call finish on the activity.
            activityStack.remove(activity);
        }
    }
}
