/*
 * Handles a click in a popup whose choice must be shown in a text view that sits under a width
 * limit. The presenter, the target TextView, the maximum width and a Context are captured when the
 * callback is built, and the click hands all of them with the clicked item to the presenter
 * through access$700. The click first passes through UiHook's around-click advice, which then runs
 * onItemClicked_aroundBody0. The static joinPointStaticPart is prepared during class
 * initialisation and reused for every click. RedirectProxy is checked at the start of each method,
 * and the body is skipped when it reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.content.Context;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSettingPresenter$2 implements PopupWindowItemCallBack {
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Context captured at construction and passed unchanged to the presenter on every click.
     */
    final Context context;
    /**
     * Width limit for the selected text, captured once; later changes by the caller are not seen.
     */
    final int maxWidth;
    final ConfSettingPresenter presenter;
    /**
     * View that the presenter updates with the chosen item.
     */
    final TextView selectView;

    ConfSettingPresenter$2(ConfSettingPresenter confSettingPresenter, TextView textView, int i, Context context) {
        this.presenter = confSettingPresenter;
        this.selectView = textView;
        this.maxWidth = i;
        this.context = context;
        // All four fields are set before this check, and its result is not used.
        if (RedirectProxy.redirect("ConfSettingPresenter$2(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,android.widget.TextView,int,android.content.Context)", new Object[]{confSettingPresenter, textView, new Integer(i), context}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$2$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            // With isSupport the click returns at once, so the presenter is not called.
            if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$2$PatchRedirect).isSupport) {
                return;
            }
            // The position is boxed twice, once for the closure and once for the join point; the
            // closure runs onItemClicked_aroundBody0 when UiHook's advice proceeds.
            UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$2$AjcClosure1(new Object[]{this, popWindowItem, Conversions.intObject(i), Factory.makeJP(joinPointStaticPart, this, this, popWindowItem, Conversions.intObject(i))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable, including a checked one, escape the click as it was thrown.
            throw rethrowUnchecked(throwable);
        }
    }

    static final void onItemClicked_aroundBody0(ConfSettingPresenter$2 callback, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$2,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{callback, popWindowItem, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$2$PatchRedirect).isSupport) {
            return;
        }
        // Only the item is forwarded; the position is unused, so which choice was made is read
        // from the item rather than its index.
        ConfSettingPresenter.access$700(callback.presenter, popWindowItem, callback.selectView, callback.maxWidth, callback.context);
    }

    static {
        // The static part is set up only when this redirect does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$2$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$2$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$2.class);
        // Names the method, its two parameter types and their names popWindowItem and position, so
        // the hook's join point describes this click handler.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$2", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:position", "", "void"), 432);
    }

    // Lets a checked throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
