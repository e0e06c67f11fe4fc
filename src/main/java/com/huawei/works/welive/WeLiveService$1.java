package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.welive.common.Global;

/**
 * Player callbacks are re-posted to the handler returned by access$1300, so the listener runs on
 * that handler's thread. When there is no handler, every callback except the state change is
 * dropped.
 */
public class WeLiveService$1 implements WeLive.OnPlayListener {
    final WeLiveService weLiveService;

    WeLiveService$1(WeLiveService weLiveService) {
        this.weLiveService = weLiveService;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$1(com.huawei.works.welive.WeLiveService)",
                new Object[]{this.weLiveService}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport;
    }

    @Override
    public void onCurrentTime(int i, int i2) {
        if (!RedirectProxy.redirect("onCurrentTime(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport && WeLiveService.access$1300(this.weLiveService) != null) {
            // Global.currentTime is written on the calling thread before the post, so it is
            // already current when the task runs. With no handler it is not updated at all.
            Global.currentTime = i;
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$7(this, i, i2));
        }
    }

    @Override
    public void onDecodeChanged(WeLive.DECODE decode) {
        if (!RedirectProxy.redirect("onDecodeChanged(com.huawei.works.welive.WeLive$DECODE)", new Object[]{decode}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport && WeLiveService.access$1300(this.weLiveService) != null) {
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$5(this, decode));
        }
    }

    @Override
    public void onPlayerError(WeLive.Error error, int i, Object obj) {
        if (!RedirectProxy.redirect("onPlayerError(com.huawei.works.welive.WeLive$Error,int,java.lang.Object)", new Object[]{error, new Integer(i), obj}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport && WeLiveService.access$1300(this.weLiveService) != null) {
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$3(this, error, i, obj));
        }
    }

    @Override
    public void onPlayerInfo(WeLive.Info info, int i, Object obj) {
        if (!RedirectProxy.redirect("onPlayerInfo(com.huawei.works.welive.WeLive$Info,int,java.lang.Object)", new Object[]{info, new Integer(i), obj}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport && WeLiveService.access$1300(this.weLiveService) != null) {
            // Info events are posted as WeLiveService$1$2 tasks.
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$2(this, info, i, obj));
        }
    }

    @Override
    public void onPlayerStateChanged(WeLive.State state, int i, Object obj) {
        if (!RedirectProxy.redirect("onPlayerStateChanged(com.huawei.works.welive.WeLive$State,int,java.lang.Object)", new Object[]{state, new Integer(i), obj}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport) {
            // access$1200 runs before the handler check, so the service records every state even
            // when nothing can be posted. The other callbacks do nothing without a handler.
            WeLiveService.access$1200(this.weLiveService, state);
            if (WeLiveService.access$1300(this.weLiveService) == null) {
                return;
            }
            // Each event gets its own task holding its arguments. Events posted in order therefore
            // reach the listener in that order.
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$1(this, state, i, obj));
        }
    }

    @Override
    public void onRatioChanged(WeLive.RATIO ratio) {
        if (!RedirectProxy.redirect("onRatioChanged(com.huawei.works.welive.WeLive$RATIO)", new Object[]{ratio}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport && WeLiveService.access$1300(this.weLiveService) != null) {
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$4(this, ratio));
        }
    }

    @Override
    public void onRenderChanged(WeLive.RENDER render) {
        if (!RedirectProxy.redirect("onRenderChanged(com.huawei.works.welive.WeLive$RENDER)", new Object[]{render}, this, RedirectController.com_huawei_works_welive_WeLiveService$1$PatchRedirect).isSupport && WeLiveService.access$1300(this.weLiveService) != null) {
            WeLiveService.access$1300(this.weLiveService).post(new WeLiveService$1$6(this, render));
        }
    }
}
