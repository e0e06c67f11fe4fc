/*
 * Keeps one shared stack of selector activities so a multi-screen selection flow can unwind back
 * to a chosen screen. Activities are pushed with addActivity, and removeActivity finishes and
 * drops one. removeLastActivity finishes everything above the first activity whose tag matches,
 * and optionally that activity too. Every method first asks RedirectProxy whether a patch handles
 * the call, and returns early if one does.
 */
package com.huawei.works.contact.ui.selector2;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.util.LogUtil;

import java.util.Stack;

public class SelectorActivityUtil {
    /**
     * Activities in push order: the bottom element was added first and peek() gives the most
     * recently added one.
     */
    private Stack<BaseVMSelectorActivity> activityStack;

    /**
     * Lazy holder whose static initializer builds the single instance the first time getInstance
     * reads it.
     */
    public static class SelectorActivityUtilHolder {
        static SelectorActivityUtil instance;

        static {
            if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$SelectorActivityUtilHolder$PatchRedirect).isSupport) {
                createInstance();
            }
        }

        private static void createInstance() {
            instance = new SelectorActivityUtil((SelectorActivityUtilArgs) null);
        }
    }

    private static String TAG;


    /**
     * Returns the patched result when a redirect supports the call, otherwise the holder's
     * instance.
     */
    public static SelectorActivityUtil getInstance() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getInstance()", new Object[0], (Object) null, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect);
        return redirect.isSupport ? (SelectorActivityUtil) redirect.result : SelectorActivityUtilHolder.instance;
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            initTag();
        }
    }

    /**
     * The null check matters only if a patch returns early, in which case activityStack stays null
     * and later calls on it would throw.
     */
    private SelectorActivityUtil() {
        if (RedirectProxy.redirect("SelectorActivityUtil()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        if (this.activityStack == null) {
            this.activityStack = new Stack<>();
        }
    }

    private static void initTag() {
        TAG = SelectorActivityUtil.class.getSimpleName();
    }

    public void addActivity(BaseVMSelectorActivity activity) {
        if (RedirectProxy.redirect("addActivity(com.huawei.works.contact.base.BaseVMSelectorActivity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        this.activityStack.push(activity);
    }

    /**
     * Passes finish=true, so the given activity and every activity stacked above it are finished.
     */
    public void finishActivityAndLast(BaseVMSelectorActivity activity) {
        if (RedirectProxy.redirect("finishActivityAndLast(com.huawei.works.contact.base.BaseVMSelectorActivity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        removeLastActivity(activity.getTag2(), true);
    }

    /**
     * A null activity is ignored. The activity is finished before it is removed, and Stack.remove
     * drops only the first entry equal to it.
     */
    public void removeActivity(BaseVMSelectorActivity activity) {
        if (RedirectProxy.redirect("removeActivity(com.huawei.works.contact.base.BaseVMSelectorActivity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        if (activity != null) {
            LogUtil.log(TAG + " removeActivity mStack size : " + this.activityStack.size() + " activity:" + activity);
            activity.finish();
            this.activityStack.remove(activity);
        }
    }

    /**
     * Holder entry point; this() runs first so the stack exists, and the redirect result here is
     * not used.
     */
    SelectorActivityUtil(SelectorActivityUtilArgs arg0) {
        this();
        boolean requestRedirect = RedirectProxy.redirect("SelectorActivityUtil(com.huawei.works.contact.ui.controller.SelectorActivityUtil$1)", new Object[]{arg0}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport;
    }

    /**
     * The for-each walks from the bottom of the stack, so the first matching tag found is the
     * oldest one. A null tag2 throws NullPointerException, and if no tag matches, nothing changes.
     */
    public void removeLastActivity(String tag2, boolean finish) {
        Object[] objArr = new Object[2];
        objArr[0] = tag2;
        Boolean bool = new Boolean(finish);
        int i = 1;
        objArr[1] = bool;
        if (RedirectProxy.redirect("removeLastActivity(java.lang.String,boolean)", objArr, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        for (BaseVMSelectorActivity activity : this.activityStack) {
            if (tag2.equalsIgnoreCase(activity.getTag2())) {
                // Pop activities from the top until the one with the given tag is reached
                while (i != 0) {
                    BaseVMSelectorActivity last = this.activityStack.peek();
                    if (!last.getTag2().equalsIgnoreCase(tag2)) {
                        removeActivity(last);
                    } else {
                        LogUtil.log(TAG + " removeActivityForLast mStack size : " + this.activityStack.size() + " activity:" + last);
                        if (finish) {
                            removeActivity(last);
                        }
                        i = 0;
                    }
                }
                // Returning right after the removals keeps the for-each iterator from advancing
                // over the modified stack.
                return;
            }
        }
    }

    /**
     * Only the top activity is checked; peek() throws EmptyStackException if the stack is empty.
     */
    public void removeSelectorHomeActivity() {
        if (RedirectProxy.redirect("removeSelectorHomeActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorActivityUtil$PatchRedirect).isSupport) {
            return;
        }
        String tagName = SelectorControllerHomeActivity.class.getSimpleName();
        BaseVMSelectorActivity baseActivity = this.activityStack.peek();
        if (tagName.equalsIgnoreCase(baseActivity.getTag2())) {
            removeActivity(baseActivity);
        }
    }
}
