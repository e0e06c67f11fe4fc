/*
 * Dismisses the screenshot menu when its cancel control is clicked. It holds the ShowMenuTask that
 * built the dialog, but only the dialog is used.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.view.View;

import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ShowMenuCancelListener implements View.OnClickListener {
    final WeActionDialog dialog;
    final ShowMenuTask showMenuTask;

    ShowMenuCancelListener(ShowMenuTask showMenuTask, WeActionDialog actionDialog) {
        this.showMenuTask =showMenuTask;
        this.dialog = actionDialog;
        if (RedirectProxy.redirect("ScreenShotService$5$2(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService$5,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{showMenuTask,actionDialog}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$5$2$PatchRedirect).isSupport) {
        }
    }

    /**
     * Dismissing only closes the menu; no capture or recording starts.
     */
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$5$2$PatchRedirect).isSupport) {
            return;
        }
        this.dialog.dismiss();
    }
}
