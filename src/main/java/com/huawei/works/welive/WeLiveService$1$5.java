package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Delivers a decode change on the handler thread. The listener is looked up when the task runs, so
 * one cleared after posting receives nothing.
 */
public class WeLiveService$1$5 implements Runnable {
    final WeLiveService$1 this$1;
    final WeLive.DECODE val$decode;

    WeLiveService$1$5(WeLiveService$1 weLiveService, WeLive.DECODE decode) {
        this.this$1 = weLiveService;
        this.val$decode = decode;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1$5(com.huawei.works.welive.WeLiveService$1,com.huawei.works.welive.WeLive$DECODE)",
                new Object[]{this.this$1, this.val$decode}, this,
                RedirectController.com_huawei_works_welive_WeLiveService$1$5$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        // Skipped entirely when the redirect reports support.
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$1$5$PatchRedirect).isSupport && WeLiveService.access$900(this.this$1.weLiveService) != null) {
            WeLiveService.access$900(this.this$1.weLiveService).onDecodeChanged(this.val$decode);
        }
    }
}
