/*
 * Handles the confirmation tap for clearing a group's chat history. It first records a report
 * event. It then asks the object returned by GroupDetailActivity.access$18300 to clear history on
 * the server. Last, it hands an UpdateLastMessageRunnable to the shared ConcurrentExecutor so the
 * recent-conversation entry gets refreshed.
 */
package com.huawei.hwespace.module.group.ui;

import android.view.View;

import com.huawei.hwespace.common.EmotionReporter;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ClearHistoryClickListener implements View.OnClickListener {

    /**
     * The activity is kept so UpdateLastMessageRunnable can reach its group data through this
     * listener.
     */
    final GroupDetailActivity activity;

    ClearHistoryClickListener(GroupDetailActivity activity) {
        this.activity = activity;
        // Hotfix hook; a loaded patch may take over this call.
        boolean isSupport = RedirectProxy.redirect("GroupDetailActivity$7(com.huawei.hwespace.module.group.ui.GroupDetailActivity)",
                new Object[]{activity}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$7$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(View view) {
        // If the hook reports isSupport, the method returns at once and none of the three steps
        // below run.
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$7$PatchRedirect).isSupport) {
            return;
        }
        new EmotionReporter().clickImGroupCleaningYes();
        GroupDetailActivity.access$18300(this.activity).clearHistoryFromServer();
        // The refresh is queued right after the server clear is started; nothing here waits for
        // that clear to finish first.
        ConcurrentExecutor.getInstance().execute(new UpdateLastMessageRunnable(this));
    }

}
