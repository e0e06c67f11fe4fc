/*
 * Handles a click in a settings popup that picks how chat messages are announced. UiHook's
 * around-click advice wraps every click and runs onItemClicked_aroundBody0 with the same item,
 * position and join point. That body saves the clicked position as a preference, asks the
 * presenter for the matching ChatMessageRemindType and passes it back through access$1300. The
 * shared joinPointStaticPart is set once during class initialisation and is read by every click.
 * Each method first asks RedirectProxy and skips its own body when the redirect reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSettingPresenter$10 implements PopupWindowItemCallBack {
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Presenter that owns the popup; the click body uses it both to map the position to a remind
     * type and to apply that type.
     */
    final ConfSettingPresenter presenter;

    ConfSettingPresenter$10(ConfSettingPresenter confSettingPresenter) {
        this.presenter = confSettingPresenter;
        // The redirect result is ignored, so presenter is assigned before the check and stays set
        // whatever the redirect reports.
        if (RedirectProxy.redirect("ConfSettingPresenter$10(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)", new Object[]{confSettingPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$10$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            // When the redirect reports isSupport, the click counts as handled, and neither the
            // hook nor the preference write runs.
            if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$10$PatchRedirect).isSupport) {
                return;
            }
            // Boxes the position, builds a join point from the shared static part, and packs this,
            // the item and the position into a closure; aroundJoinClickPoint decides when the
            // closure runs the body.
            UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$10$AjcClosure1(new Object[]{this, popWindowItem, Conversions.intObject(i), Factory.makeJP(joinPointStaticPart, this, this, popWindowItem, Conversions.intObject(i))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the hook or the body, checked or not, reaches the caller as the
            // same object, without wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    static final void onItemClicked_aroundBody0(ConfSettingPresenter$10 callback, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$10,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{callback, popWindowItem, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$10$PatchRedirect).isSupport) {
            return;
        }
        // The raw position is stored, not the enum, so the saved value only matches while the
        // popup keeps its options in the same order; clicking the third entry saves 2.
        PreferenceUtils.save("mjet_preferences", "chat_message_remind", i, Utils.getApp());
        // The same position is turned into a remind type by the presenter, so the saved preference
        // and the applied type always come from one index.
        ChatMessageRemindType selectMessageRemindType = callback.presenter.getSelectMessageRemindType(i);
        ConfSettingPresenter.access$1300(callback.presenter, selectMessageRemindType);
    }

    static {
        // The join-point static part is built only when the redirect does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$10$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$10$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$10.class);
        // Records onItemClicked as a public void method taking a PopWindowItem and an int, so the
        // hook sees the click's signature and argument names.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$10", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:i", "", "void"), 873);
    }

    // Lets a checked throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
