package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Resumes playback after audio focus comes back. WeLiveService$4 posts it with a 200 ms delay.
 */
public class WeLiveService$4$1 implements Runnable {
    final WeLiveService$4 this$1;

    WeLiveService$4$1(WeLiveService$4 listener) {
        this.this$1 = listener;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$4$1(com.huawei.works.welive.WeLiveService$4)",
                new Object[]{this.this$1}, this, RedirectController.com_huawei_works_welive_WeLiveService$4$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$4$1$PatchRedirect).isSupport) {
            // Focus is not checked again here before play() is called.
            this.this$1.weLiveService.player.play();
        }
    }
}
