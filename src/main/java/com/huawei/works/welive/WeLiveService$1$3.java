package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Delivers one player error to the listener on the handler thread, with the error and extras fixed
 * at construction.
 */
public class WeLiveService$1$3 implements Runnable {
    final WeLiveService$1 this$1;
    final WeLive.Error val$error;
    final int val$extra1;
    final Object val$extra2;

    WeLiveService$1$3(WeLiveService$1 weLiveService, WeLive.Error error, int i, Object obj) {
        this.this$1 = weLiveService;
        this.val$error = error;
        this.val$extra1 = i;
        this.val$extra2 = obj;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1$3(com.huawei.works.welive.WeLiveService$1,com.huawei.works.welive.WeLive$Error,int,java.lang.Object)",
                new Object[]{this.this$1, this.val$error, new Integer(this.val$extra1), this.val$extra2}, this,
                RedirectController.com_huawei_works_welive_WeLiveService$1$3$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        // Nothing happens if the redirect reports support or the listener is null. Both are
        // checked when the task runs, not when it is posted.
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$1$3$PatchRedirect).isSupport && WeLiveService.access$900(this.this$1.weLiveService) != null) {
            WeLiveService.access$900(this.this$1.weLiveService).onPlayerError(this.val$error, this.val$extra1, this.val$extra2);
        }
    }
}
