/*
 * Handles a click in a popup that sets who may chat, with the chosen ChatPermission carried as the
 * item's tag. The click passes through UiHook's around-click advice, which runs
 * onItemClicked_aroundBody0 with the item, position and join point. The body hands the tag to the
 * presenter through access$1400, and the position itself is never used. The static
 * joinPointStaticPart is built during class initialisation and shared by all clicks. Every method
 * first consults RedirectProxy and returns early when it reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSettingPresenter$11 implements PopupWindowItemCallBack {
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Presenter that receives the chosen permission; it is fixed at construction.
     */
    final ConfSettingPresenter presenter;

    ConfSettingPresenter$11(ConfSettingPresenter confSettingPresenter) {
        this.presenter = confSettingPresenter;
        // The redirect check has no effect on construction; presenter is already set.
        if (RedirectProxy.redirect("ConfSettingPresenter$11(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)", new Object[]{confSettingPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$11$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            // An isSupport result ends the click here, before the hook or the presenter sees it.
            if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$11$PatchRedirect).isSupport) {
                return;
            }
            // The closure carries this, the item, the boxed position and a join point made from
            // the shared static part; the body runs only when UiHook's advice lets the closure
            // proceed.
            UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$11$AjcClosure1(new Object[]{this, popWindowItem, Conversions.intObject(i), Factory.makeJP(joinPointStaticPart, this, this, popWindowItem, Conversions.intObject(i))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, so checked exceptions pass through
            // although onItemClicked declares none.
            throw rethrowUnchecked(throwable);
        }
    }

    static final void onItemClicked_aroundBody0(ConfSettingPresenter$11 callback, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$11,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{callback, popWindowItem, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$11$PatchRedirect).isSupport) {
            return;
        }
        // The tag is cast straight to ChatPermission: an item whose tag is another type throws
        // ClassCastException, and a null tag reaches the presenter as null.
        ConfSettingPresenter.access$1400(callback.presenter, (ChatPermission) popWindowItem.getTag());
    }

    static {
        // joinPointStaticPart is filled only if this redirect does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$11$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$11$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$11.class);
        // Describes the intercepted method to the hook as public void onItemClicked(PopWindowItem
        // popWindowItem, int i).
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$11", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:i", "", "void"), 890);
    }

    // Lets a checked throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
