/*
 * Keeps one shared registry of the activities opened level by level while picking people from an
 * organization tree, with the department code each level shows, so levels can be closed back to a
 * chosen department or all at once. Callers register each level with add and unregister it with
 * remove. removeAndFinishToDept trims the stack above a department, while finishAll and
 * finishConfirm close every level on the HandlerHolder handler, the latter marking each with
 * RESULT_OK. The chosen contacts reach a PickFragmentNew through complete. Every method first
 * calls RedirectProxy.redirect and returns early, with result.result when it returns a value,
 * whenever that result has isSupport set.
 */
package com.huawei.works.contact.ui.selector.organization;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.fragment.PickFragmentNew;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.HandlerHolder;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 从组织结构选人的多层界面manager
 */
public class SelectorActivityManager {

    /**
     * Single shared instance, assigned only by createInstance from the static block at the end of
     * the class; getInstance hands it out but never creates it.
     */
    private static SelectorActivityManager instance = null;

    /**
     * Private so the only instance comes from createInstance; both registry lists start empty
     * here.
     */
    private SelectorActivityManager() {
        if (RedirectProxy.redirect("SelectorActivityManager()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        activities = new ArrayList<>();
        deptCodes = new ArrayList<>();
    }

    public static SelectorActivityManager getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect);
        if (result.isSupport) {
            return (SelectorActivityManager) result.result;
        }
        return instance;
    }

    private static void createInstance() {
        instance = new SelectorActivityManager();
    }

    /**
     * Registered level activities in the order they were added, oldest first;
     * removeAndFinishToDept relies on this order to close everything after a given position.
     */
    private List<Activity> activities;
    /**
     * Department codes appended in step with activities by add(Activity, String), so a code and
     * its activity share an index when every level was added through that overload.
     */
    private List<String> deptCodes;
    /**
     * Receiver of the final selection in complete; it stays null until setPickFragmentNew is
     * called, and while null complete does nothing.
     */
    private PickFragmentNew pickFragment;

    /**
     * Registers an activity without a department code, so deptCodes is left untouched.
     */
    public void add(Activity activity) {
        if (RedirectProxy.redirect("add(android.app.Activity)", new Object[]{activity}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        // Duplicates are ignored, so registering the same activity twice keeps a single entry.
        if (activities.contains(activity)) {
            return;
        }
        activities.add(activity);
    }

    public void add(Activity activity, String deptCode) {
        if (RedirectProxy.redirect("add(android.app.Activity,java.lang.String)", new Object[]{activity, deptCode}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        // An empty or null code drops the whole call, so the activity is not registered either.
        if (TextUtils.isEmpty(deptCode)) {
            return;
        }
        // An already registered activity adds nothing to either list, so no second code is
        // recorded for it.
        if (activities.contains(activity)) {
            return;
        }
        // Both lists grow by one together, keeping the activity and its code at the same index.
        activities.add(activity);
        deptCodes.add(deptCode);
        log("add deptCode "+deptCode);
        log("add act size=" + activities.size() + " dept size=" + deptCodes.size());
        log("add after "+deptCodes);
    }

    /**
     * Removes only the activity entry; any department code recorded for it stays in deptCodes.
     */
    public void remove(Activity activity) {
        if (RedirectProxy.redirect("remove(android.app.Activity)", new Object[]{activity}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        if (activity == null) {
            return;
        }
        int idx = activities.indexOf(activity);
        if (idx != -1) {
            activities.remove(idx);
        }
    }

    public void remove(Activity activity, String deptCode) {
        if (RedirectProxy.redirect("remove(android.app.Activity,java.lang.String)", new Object[]{activity, deptCode}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(deptCode)) {
            return;
        }
        // Looks up the activity rather than the code and removes whatever code sits at the same
        // index; deptCode itself is only checked for emptiness and logged.
        int idx = activities.indexOf(activity);
        if (idx != -1) {
            activities.remove(idx);
            // The size check keeps the removal from throwing when fewer codes than activities were
            // recorded.
            if (idx < deptCodes.size()) {
                deptCodes.remove(idx);
            }
        }
        log("remove deptCode "+deptCode);
        log("remove act size=" + activities.size() + " dept size=" + deptCodes.size());
        log("remove after "+deptCodes);
    }

    /**
     * Finishes and unregisters every level opened after the one showing deptCode, keeping that
     * level itself; an unknown code does nothing.
     */
    public void removeAndFinishToDept(String deptCode) {
        if (RedirectProxy.redirect("removeAndFinishToDept(java.lang.String)", new Object[]{deptCode}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        int idx = deptCodes.indexOf(deptCode);
        if (-1 == idx) {
            return;
        }
        // i is never incremented, because removing at i shifts the next activity into i. Example:
        // codes [A, B, C] with activities [a0, a1, a2] and deptCode A give idx 0; a1 and then a2
        // are finished and removed at index 1, leaving [a0] and [A].
        for (int i = idx + 1; !activities.isEmpty() && i < activities.size(); ) {
            Activity acti = activities.get(i);
            // Activities already finishing are not finished again but are still removed from both
            // lists.
            if (!acti.isFinishing()) {
                acti.finish();
            }
            activities.remove(i);
            if (i < deptCodes.size()) {
                deptCodes.remove(i);
            }
        }

    }

    /**
     * Finishes every registered level and empties both lists; the work is posted to the
     * HandlerHolder handler, so it runs later on that handler's thread, not before this method
     * returns.
     */
    public void finishAll() {
        if (RedirectProxy.redirect("finishAll()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        HandlerHolder.getInstance().getHandler().post(new Runnable() {
            {
                // Instance initializer of the posted Runnable; it reports construction to
                // RedirectProxy and ignores the result.
                RedirectProxy.redirect("SelectorActivityManager$2(com.huawei.works.contact.ui.selector.organization.SelectorActivityManager)",
                        new Object[]{SelectorActivityManager.this}, this,
                        RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$2$PatchRedirect).isSupport) {
                    return;
                }
                // Only activities not already finishing get finish(); all of them are then dropped
                // by the clear calls below.
                for (Activity acti : activities) {
                    if (!acti.isFinishing()) {
                        acti.finish();
                    }
                }
                log("finishAll");
                activities.clear();
                deptCodes.clear();
            }
        });
    }

    /**
     * Works like finishAll, but each activity not yet finishing first gets setResult(RESULT_OK),
     * so whoever started it for a result receives RESULT_OK.
     */
    public void finishConfirm() {
        if (RedirectProxy.redirect("finishConfirm()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        HandlerHolder.getInstance().getHandler().post(new Runnable() {
            {
                RedirectProxy.redirect("SelectorActivityManager$1(com.huawei.works.contact.ui.selector.organization.SelectorActivityManager)",
                        new Object[]{SelectorActivityManager.this}, this,
                        RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$1$PatchRedirect).isSupport) {
                    return;
                }
                for (Activity acti : activities) {
                    if (!acti.isFinishing()) {
                        acti.setResult(Activity.RESULT_OK);
                        acti.finish();
                    }
                }
                LogUtil.log("OrganizationContainerPresenter confirm");
                log("finishAll");
                // Clearing after the loop rather than inside it avoids changing the list while it
                // is being iterated.
                activities.clear();
                deptCodes.clear();
            }
        });

    }

    /**
     * Writes msg through ErrorLogger.i under the tag SelectorActivityManager; used for the add,
     * remove and finish traces.
     */
    void log(String msg) {
        if (RedirectProxy.redirect("log(java.lang.String)", new Object[]{msg}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        ErrorLogger.i("SelectorActivityManager", msg);
    }

    /**
     * Forwards the selected contacts to the registered PickFragmentNew via onPickComplete; without
     * one the result is dropped.
     */
    public void complete(Collection<SelectPresenter.SelectContact> result) {
        if (RedirectProxy.redirect("complete(java.util.Collection)", new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        if (pickFragment != null) {
            pickFragment.onPickComplete(result);
        }
    }

    public PickFragmentNew getPickFragmentNew() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPickFragmentNew()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect);
        if (result.isSupport) {
            return (PickFragmentNew) result.result;
        }
        return pickFragment;
    }

    public void setPickFragmentNew(PickFragmentNew pickFragment) {
        if (RedirectProxy.redirect("setPickFragmentNew(com.huawei.works.contact.fragment.PickFragmentNew)",
                new Object[]{pickFragment}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            return;
        }
        this.pickFragment = pickFragment;
    }

    static {
        // Builds the singleton when the class loads unless RedirectProxy reports the static block
        // as handled; in that case instance stays null and getInstance returns null unless its own
        // redirect supplies a value.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_selector_organization_SelectorActivityManager$PatchRedirect).isSupport) {
            createInstance();
        }
    }
}
