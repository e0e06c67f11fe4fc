package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Delivers a render change on the handler thread. The listener is looked up when the task runs, so
 * one cleared after posting receives nothing.
 */
public class WeLiveService$1$6 implements Runnable {
    final WeLiveService$1 this$1;
    final WeLive.RENDER val$render;

    WeLiveService$1$6(WeLiveService$1 weLiveService, WeLive.RENDER render) {
        this.this$1 = weLiveService;
        this.val$render = render;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1$6(com.huawei.works.welive.WeLiveService$1,com.huawei.works.welive.WeLive$RENDER)",
                new Object[]{this.this$1, this.val$render}, this,
                RedirectController.com_huawei_works_welive_WeLiveService$1$6$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        // Skipped entirely when the redirect reports support.
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$1$6$PatchRedirect).isSupport && WeLiveService.access$900(this.this$1.weLiveService) != null) {
            WeLiveService.access$900(this.this$1.weLiveService).onRenderChanged(this.val$render);
        }
    }
}
