/*
 * Sends an "update_last_message" change notice to the RecentConversationFunc singleton, using two
 * values read from the activity of the ClearHistoryClickListener that queued it. This lets the
 * recent-conversation entry follow the history clear.
 */
package com.huawei.hwespace.module.group.ui;

import com.huawei.hwespace.function.RecentConversationFunc;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class UpdateLastMessageRunnable implements Runnable {

    /**
     * The listener serves only as a route to its activity; none of its click logic runs here.
     */
    final ClearHistoryClickListener listener;

    UpdateLastMessageRunnable(ClearHistoryClickListener listener) {
        this.listener = listener;
        // Hotfix hook; a loaded patch may take over this call.
        boolean isSupport = RedirectProxy.redirect("GroupDetailActivity$7$1(com.huawei.hwespace.module.group.ui.GroupDetailActivity$7)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$7$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$7$1$PatchRedirect).isSupport) {
            return;
        }
        // The values from access$18400 and access$18500 are passed in that order, and the last
        // argument is always null.
        RecentConversationFunc.getInstance().notifyChange("update_last_message", GroupDetailActivity.access$18400(this.listener.activity), GroupDetailActivity.access$18500(this.listener.activity), null);
    }
}
