/*
 * Builds and shows the screenshot menu on the main thread, where ScreenShotService.showMenuDialog
 * posts it. It holds the activity context, the service and whether recording is offered, and its
 * listeners read these fields back.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.content.Context;

import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mdm.R;

import java.util.ArrayList;
import java.util.List;

public class ShowMenuTask implements Runnable {
    final Context context;
    final boolean recordingAllowed;
    final ScreenShotService screenShotService;

    ShowMenuTask(ScreenShotService service, Context context, boolean z) {
        this.screenShotService =service;
        this.context = context;
        this.recordingAllowed = z;
        if (RedirectProxy.redirect("ScreenShotService$5(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService,android.content.Context,boolean)", new Object[]{service, context, new Boolean( z )}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$5$PatchRedirect).isSupport) {
        }
    }

    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$5$PatchRedirect).isSupport) {
            return;
        }
        // Item order must match the positions handled by ShowMenuItemClickListener: screenshot
        // first, then record.
        WeActionDialog actionDialog = new WeActionDialog( this.context );
        List<PopupMenuItem> menuItems = new ArrayList();
        menuItems.clear();
        menuItems.add( new PopupMenuItem( this.context.getString( R.string.mdm_screen_shot ), WeActionDialog.DEFAULT_ITEM_STYLE ) );
        // Without recording permission the menu has a single item, so position 1 can never be
        // clicked.
        if (this.recordingAllowed) {
            menuItems.add( new PopupMenuItem( this.context.getString( R.string.mdm_screen_record ), WeActionDialog.DEFAULT_ITEM_STYLE ) );
        }
        actionDialog.setAdapter( new PopupMenuAdapter( this.context, menuItems ) );
        actionDialog.setOnMenuItemClick( new ShowMenuItemClickListener(this, actionDialog) );
        actionDialog.setOnCancelListener(new ShowMenuCancelListener(this, actionDialog));
        // The soft keyboard is hidden before the dialog appears so it is not left over the screen
        // when the capture starts.
        this.screenShotService.hideSoftInput( this.context );
        actionDialog.show();
    }
}
