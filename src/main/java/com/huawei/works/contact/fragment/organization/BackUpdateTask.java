/*
 * Runs ActivityUtil.refreshUsers on the adapter's own user list on whichever thread executes it,
 * which for backUpdate is the shared pool. It then posts a Callback through WeExecutor.api() that
 * calls notifyDataSetChanged. The refresh works on the adapter's live list in place, so the redraw
 * is requested only after it finishes.
 */
package com.huawei.works.contact.fragment.organization;

import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.ActivityUtil;

/**
 * Processes the adapter's users in the background, then posts a follow-up task.
 */
public class BackUpdateTask implements Runnable {
    /**
     * Package-visible so that Callback can reach the adapter through the task.
     */
    final DepartmentListAdapter adapter;

    BackUpdateTask(DepartmentListAdapter adapter) {
        this.adapter = adapter;
        RedirectProxy.redirect("DepartmentListAdapter$1(com.huawei.works.contact.fragment.organization.DepartmentListAdapter)", new Object[]{adapter}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$1$PatchRedirect).isSupport) {
            return;
        }
        ActivityUtil.refreshUsers(adapter.users);
        // Posted only after refreshUsers returns, so the redraw reflects the refreshed list.
        WeExecutor.api().post(new Callback(this));
    }

    static class Callback implements Runnable {
        private final BackUpdateTask task;

        Callback(BackUpdateTask task) {
            this.task = task;
            RedirectProxy.redirect("DepartmentListAdapter$1$1(com.huawei.works.contact.fragment.organization.DepartmentListAdapter$1)", new Object[]{task}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$1$1$PatchRedirect);
        }

        @Override
        public void run() {
            if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$1$1$PatchRedirect).isSupport) {
                return;
            }
            task.adapter.notifyDataSetChanged();
        }
    }
}
