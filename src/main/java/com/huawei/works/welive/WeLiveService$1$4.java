package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Delivers a ratio change on the handler thread. The listener is looked up when the task runs, so
 * one cleared after posting receives nothing.
 */
public class WeLiveService$1$4 implements Runnable {
    final WeLiveService$1 this$1;
    final WeLive.RATIO val$ratio;

    WeLiveService$1$4(WeLiveService$1 weLiveService, WeLive.RATIO ratio) {
        this.this$1 = weLiveService;
        this.val$ratio = ratio;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1$4(com.huawei.works.welive.WeLiveService$1,com.huawei.works.welive.WeLive$RATIO)",
                new Object[]{this.this$1, this.val$ratio}, this,
                RedirectController.com_huawei_works_welive_WeLiveService$1$4$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        // Skipped entirely when the redirect reports support.
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$1$4$PatchRedirect).isSupport && WeLiveService.access$900(this.this$1.weLiveService) != null) {
            WeLiveService.access$900(this.this$1.weLiveService).onRatioChanged(this.val$ratio);
        }
    }
}
