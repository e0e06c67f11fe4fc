/*
 * Click listener of the reload button that loads the owning view's currentUrl again. A click
 * builds an AspectJ join point from the static part prepared when the class loads. It then hands a
 * closure holding this listener, the view and the join point to UiHook's click advice. The reload
 * itself lives in onClick_aroundBody0.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import android.view.View;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointPart;

    /**
     * Owning view whose currentUrl is loaded again on click.
     */
    final MobileWebViewEx this$0;

    ReloadClickListener(MobileWebViewEx this$0) {
        this.this$0 = this$0;
        boolean isSupport = RedirectProxy.redirect("MobileWebViewEx$2(com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx)", new Object[]{this$0}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$2$PatchRedirect).isSupport;
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$2$PatchRedirect).isSupport) {
            initJoinPoints();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$2$PatchRedirect).isSupport) {
                return;
            }
            // joinPointPart comes from the static block, which must have run initJoinPoints for
            // this join point to describe onClick.
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, v);
            UiHook.aspectOf().aroundJoinClickPoint(new ReloadClickListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice, checked or not, passes through sneakyThrow without
            // changing onClick's signature.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Prepares the static join-point part that describes the execution of onClick taking a View
     * and returning void.
     */
    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$2$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("MobileWebViewEx.java", ReloadClickListener.class);
        joinPointPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx$2",
                "android.view.View", "v", "", "void"), 294);
    }

    /**
     * Reloads currentUrl; before any load it is null, and loadUrl then only logs and returns.
     */
    static final void onClick_aroundBody0(ReloadClickListener ajc$this, View v, JoinPoint joinPoint) {
        RedirectProxy.Result patchPerfEntry = RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx$2,android.view.View,org.aspectj.lang.JoinPoint)", new Object[]{ajc$this, v, joinPoint}, null, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$2$PatchRedirect);
        if (patchPerfEntry.isSupport) {
            return;
        }
        HCLog.info(MobileWebViewEx.TAG, " tvRefresh clicked ");
        ajc$this.this$0.loadUrl(ajc$this.this$0.currentUrl);
    }

    /**
     * Only delegates to ajc$preClinit.
     */
    private static void initJoinPoints() {
        ajc$preClinit();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
