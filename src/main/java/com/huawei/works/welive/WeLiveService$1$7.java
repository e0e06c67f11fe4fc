package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Delivers playback progress to the listener on the handler thread.
 */
public class WeLiveService$1$7 implements Runnable {
    final WeLiveService$1 this$1;
    final int val$duration;
    final int val$position;

    /**
     * Arguments arrive as (position, duration), the reverse of the field order. Swapping them here
     * would report the position as the duration.
     */
    WeLiveService$1$7(WeLiveService$1 weLiveService, int i, int i2) {
        this.this$1 = weLiveService;
        this.val$position = i;
        this.val$duration = i2;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1$7(com.huawei.works.welive.WeLiveService$1,int,int)",
                new Object[]{this.this$1, new Integer(this.val$position), new Integer(this.val$duration)}, this,
                RedirectController.com_huawei_works_welive_WeLiveService$1$7$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$1$7$PatchRedirect).isSupport && WeLiveService.access$900(this.this$1.weLiveService) != null) {
            // Position goes first here as well, matching the order onCurrentTime received.
            WeLiveService.access$900(this.this$1.weLiveService).onCurrentTime(this.val$position, this.val$duration);
        }
    }
}
