/*
 * Handles a click in the video display-mode popup. UiHook's around-click advice wraps the click
 * and runs onItemClicked_aroundBody0, which asks the presenter for the display mode that matches
 * the item's id. It reduces the mode to a picture ratio, applies that ratio in the presenter
 * through access$900, and then sends it to the SDK through setPictureRatio. The SDK result arrives
 * asynchronously and is only logged. joinPointStaticPart is set once during class initialisation
 * and read on every click, and every method defers to RedirectProxy when it reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSettingPresenter$6 implements PopupWindowItemCallBack {
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Presenter that maps item ids to display modes and receives the chosen ratio.
     */
    final ConfSettingPresenter presenter;

    ConfSettingPresenter$6(ConfSettingPresenter confSettingPresenter) {
        this.presenter = confSettingPresenter;
        // Assignment happens before the redirect, whose result is not used.
        if (RedirectProxy.redirect("ConfSettingPresenter$6(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)", new Object[]{confSettingPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
        }
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
            // The static part for click join points is created here only when the redirect does
            // not report isSupport.
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            // The hook and the body run only when the redirect does not report isSupport.
            if (!RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
                // Builds the join point from the shared static part and lets UiHook's advice
                // decide when the closure runs the body.
                UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$6$AjcClosure1(new Object[]{this, popWindowItem, Conversions.intObject(i), Factory.makeJP(joinPointStaticPart, this, this, popWindowItem, Conversions.intObject(i))}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Any throwable propagates unchanged, so the caller sees the original exception type.
            throw rethrowUnchecked(throwable);
        }
    }

    static final void onItemClicked_aroundBody0(ConfSettingPresenter$6 callback, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        // Defaults to false, so any mode other than auto-adapt, including an id the presenter
        // cannot match, ends up as ratio 0.
        boolean autoAdapt = false;
        if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$6,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{callback, popWindowItem, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
            return;
        }
        // The mode is looked up by item id, not by position, so reordering the popup does not
        // change which mode is chosen.
        if (callback.presenter.getSelectedDisplayMode(popWindowItem.getId()) == VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT) {
            autoAdapt = true;
        }
        // Picture ratio is 1 for the auto-adapt display mode, else 0.
        ConfSettingPresenter.access$900(callback.presenter, autoAdapt ? 1 : 0);
        // Runs after the presenter has already been updated, so the local state changes even if
        // the SDK call later fails; an item with auto-adapt sends 1, any other sends 0.
        HWMBizSdk.getPrivateConfigApi().setPictureRatio(autoAdapt ? 1 : 0).subscribe(bool -> {
            if (!RedirectProxy.redirect("lambda$onItemClicked$0(java.lang.Boolean)", new Object[]{bool}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
                // The success callback only logs, and the Boolean it receives is never checked.
                HCLog.info(ConfSettingPresenter.access$300(), "setPictureRatioType success");
            }
        }, th -> {
            if (!RedirectProxy.redirect("lambda$onItemClicked$1(java.lang.Throwable)", new Object[]{th}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
                // A failure is logged and nothing is rolled back, so the presenter keeps the ratio
                // that was set before the call.
                HCLog.error(ConfSettingPresenter.access$300(), th.toString());
            }
        });
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$6.class);
        // Describes the intercepted handler to the hook as public void onItemClicked(PopWindowItem
        // popWindowItem, int position).
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$6", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:position", "", "void"), 737);
    }

    // Lets a checked throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
