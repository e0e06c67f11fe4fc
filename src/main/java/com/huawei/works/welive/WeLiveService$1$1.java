package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Runs one player state change on the handler thread. The state and extras are fixed when the task
 * is built, so later events on the player side cannot change what this run sees.
 */
public class WeLiveService$1$1 implements Runnable {
    final WeLiveService$1 this$1;
    final WeLive.State val$state;
    final int val$extra1;
    final Object val$extra2;

    WeLiveService$1$1(WeLiveService$1 weLiveService, WeLive.State state, int i, Object obj) {
        this.this$1 = weLiveService;
        this.val$state = state;
        this.val$extra1 = i;
        this.val$extra2 = obj;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1$1(com.huawei.works.welive.WeLiveService$1,com.huawei.works.welive.WeLive$State,int,java.lang.Object)",
                new Object[]{this.this$1, this.val$state, new Integer(this.val$extra1), this.val$extra2}, this,
                RedirectController.com_huawei_works_welive_WeLiveService$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        // When the redirect reports support, the whole body is skipped. This includes the
        // service-side steps in the switch.
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_welive_WeLiveService$1$1$PatchRedirect).isSupport) {
            return;
        }
        // The listener hears the state before the service reacts to it. A null listener skips only
        // the notification, not the switch.
        if (WeLiveService.access$900(this.this$1.weLiveService) != null) {
            WeLiveService.access$900(this.this$1.weLiveService).onPlayerStateChanged(this.val$state, this.val$extra1, this.val$extra2);
        }
        // Case numbers come from WeLiveService$6. A state with no entry maps to 0 and goes to
        // default.
        switch (WeLiveService$6.$SwitchMap$com$huawei$works$welive$WeLive$State[this.val$state.ordinal()]) {
            case 1:
                WeLiveService.access$1400(this.this$1.weLiveService);
                WeLiveService.access$1502(this.this$1.weLiveService, false);
                // START also runs the step shared with STOP, PAUSE and SEEK_END
            case 2:
            case 3:
            case 4:
                WeLiveService.access$1600(this.this$1.weLiveService);
                break;
            case 5:
                // On COMPLETED, access$1700 decides between the shared step and access$1800
                // followed by stopSelf().
                if (WeLiveService.access$1700(this.this$1.weLiveService)) {
                    WeLiveService.access$1600(this.this$1.weLiveService);
                    break;
                }
                WeLiveService.access$1800(this.this$1.weLiveService);
                this.this$1.weLiveService.stopSelf();
                break;
            default:
                break;
        }
    }
}
