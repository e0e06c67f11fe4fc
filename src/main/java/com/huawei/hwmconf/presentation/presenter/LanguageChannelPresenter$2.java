/*
 * Handles a pick in the listen-mode bottom sheet. A click enters onItemClicked, which builds an
 * AspectJ join point and hands it, with the arguments, to UiHook's around-click advice.
 * onItemClicked_aroundBody0 holds the real work: it decides whether the user is a confirmed
 * interpreter, has the owning presenter send the original-voice setting, then records the pick as
 * a user-click event. The join-point descriptor is built once in the static initializer and reused
 * by every click. Each method first asks RedirectProxy and returns early when the result's
 * isSupport is true.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the item chosen in the listen mode bottom sheet.
 */
public class LanguageChannelPresenter$2 implements PopupWindowItemCallBack {

    /**
     * Set once by ajc$preClinit and shared by every click's Factory.makeJP call. It stays null
     * when the static redirect, or ajc$preClinit's own redirect, returns early.
     */
    private static JoinPoint.StaticPart onItemClickedStaticPart;

    final LanguageChannelPresenter presenter;

    static {
        // Runs ajc$preClinit only when the redirect does not take over, so the descriptor exists
        // before the first click.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_presenter_LanguageChannelPresenter$2$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    LanguageChannelPresenter$2(LanguageChannelPresenter presenter) {
        this.presenter = presenter;
        RedirectProxy.redirect("LanguageChannelPresenter$2(com.huawei.hwmconf.presentation.presenter.LanguageChannelPresenter)",
                new Object[]{presenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_LanguageChannelPresenter$2$PatchRedirect);
    }

    @Override
    public void onItemClicked(PopWindowItem clickedItem, int position) {
        try {
            if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                    new Object[]{clickedItem, new Integer(position)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_LanguageChannelPresenter$2$PatchRedirect).isSupport) {
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(onItemClickedStaticPart, this, this, clickedItem, Conversions.intObject(position));
            UiHook hook = UiHook.aspectOf();
            // Laid out as callback, item, boxed position and join point, the same order as the
            // parameters of onItemClicked_aroundBody0.
            Object[] args = {this, clickedItem, Conversions.intObject(position), joinPoint};
            hook.aroundJoinClickPoint(new LanguageChannelPresenter$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the advice as is, checked exceptions included, even though
            // onItemClicked declares none.
            throw sneakyThrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()",
                new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_LanguageChannelPresenter$2$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("LanguageChannelPresenter.java", LanguageChannelPresenter$2.class);
        onItemClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClicked",
                        "com.huawei.hwmconf.presentation.presenter.LanguageChannelPresenter$2",
                        "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "clickedItem:position",
                        "", "void"), 156);
    }

    static final void onItemClicked_aroundBody0(LanguageChannelPresenter$2 callback, PopWindowItem clickedItem, int position,
                                                JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.LanguageChannelPresenter$2,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)",
                new Object[]{callback, clickedItem, new Integer(position), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_LanguageChannelPresenter$2$PatchRedirect).isSupport) {
            return;
        }
        // Only a confirmed interpreter counts; null info, a non-interpreter or an unconfirmed
        // interpreter sends false.
        boolean isInterpreter = false;
        InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        if (interpreterInfo != null && interpreterInfo.getIsInterpreter() && interpreterInfo.getHasConfirm()) {
            isInterpreter = true;
        }

        HCLog.info(LanguageChannelPresenter.TAG, "is interpreter set language ? " + isInterpreter + " item name: " + clickedItem.getItemName());
        callback.presenter.setLanguageChannel(clickedItem, isInterpreter);
        // Recorded right after the SDK request is started, so the pick is logged whatever the SDK
        // later answers.
        LanguageChannelPresenter.addUTListenMode(clickedItem);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    /**
     * T is erased, so the cast is never checked and the original Throwable leaves unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
