/*
 * Carries out the choice made in the screenshot menu built by ShowMenuTask: it starts a screenshot
 * through the service's broadcast or opens the screen-recording screen.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.it.w3m.core.mdm.screenrecorder.ScreenCaptureActivity;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ShowMenuItemClickListener implements AdapterView.OnItemClickListener {
    final WeActionDialog dialog;
    final ShowMenuTask showMenuTask;

    ShowMenuItemClickListener(ShowMenuTask showMenuTask, WeActionDialog actionDialog) {
        this.showMenuTask =showMenuTask;
        this.dialog = actionDialog;
        if (RedirectProxy.redirect("ScreenShotService$5$1(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService$5,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)", new Object[]{showMenuTask,actionDialog}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$5$1$PatchRedirect).isSupport) {
        }
    }

    /**
     * The dialog is dismissed before acting so it does not appear in the capture. Position 0 is
     * always the screenshot item. Position 1 exists only when recordingAllowed was true, and it
     * starts ScreenCaptureActivity. The context is cast to Activity here; showMenuDialog already
     * required it to be a registered activity.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$5$1$PatchRedirect).isSupport) {
            return;
        }
        this.dialog.dismiss();
        if (position == 0) {
            this.showMenuTask.screenShotService.sendScreenShotStartEvent( this.showMenuTask.context.toString() );
        } else if (position == 1) {
            Activity activity = (Activity) this.showMenuTask.context;
            Intent intent = new Intent();
            intent.setClass( activity, ScreenCaptureActivity.class );
            this.showMenuTask.context.startActivity( intent );
        }
    }
}
