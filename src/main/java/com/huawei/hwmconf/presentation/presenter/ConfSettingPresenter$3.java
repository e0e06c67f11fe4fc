/*
 * Handles a click in a second popup whose choice is written into a width-limited text view, in the
 * same way as ConfSettingPresenter$2 but through access$800. The constructor stores the presenter,
 * the TextView, the maximum width and a Context, and the click body passes them with the chosen
 * item to the presenter. UiHook's around-click advice receives each click as a closure and runs
 * onItemClicked_aroundBody0 from there. joinPointStaticPart is built once while the class
 * initialises and then shared. Each method first asks RedirectProxy and skips its body on
 * isSupport.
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

public class ConfSettingPresenter$3 implements PopupWindowItemCallBack {
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Context kept for the presenter call; this callback holds it for as long as the callback is
     * alive.
     */
    final Context context;
    /**
     * Maximum width handed to the presenter with each click; it is fixed at construction.
     */
    final int maxWidth;
    final ConfSettingPresenter presenter;
    /**
     * Text view that shows the selection; the same view is passed on every click.
     */
    final TextView selectView;

    ConfSettingPresenter$3(ConfSettingPresenter confSettingPresenter, TextView textView, int i, Context context) {
        this.presenter = confSettingPresenter;
        this.selectView = textView;
        this.maxWidth = i;
        this.context = context;
        // The fields are assigned first, so the outcome of this redirect does not change the
        // object's state.
        if (RedirectProxy.redirect("ConfSettingPresenter$3(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,android.widget.TextView,int,android.content.Context)", new Object[]{confSettingPresenter, textView, new Integer(i), context}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$3$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            // On isSupport nothing else runs for this click.
            if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$3$PatchRedirect).isSupport) {
                return;
            }
            // UiHook gets a closure over this, the item and the boxed position plus a join point
            // built from the static part, and the body runs only if that advice proceeds.
            UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$3$AjcClosure1(new Object[]{this, popWindowItem, Conversions.intObject(i), Factory.makeJP(joinPointStaticPart, this, this, popWindowItem, Conversions.intObject(i))}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice or the body leave the method unchanged, whether checked
            // or unchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    static final void onItemClicked_aroundBody0(ConfSettingPresenter$3 callback, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$3,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{callback, popWindowItem, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$3$PatchRedirect).isSupport) {
            return;
        }
        // The position is ignored; the presenter receives the item along with the stored view,
        // width and context.
        ConfSettingPresenter.access$800(callback.presenter, popWindowItem, callback.selectView, callback.maxWidth, callback.context);
    }

    static {
        // Skips building joinPointStaticPart when the redirect reports isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$3$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$3$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$3.class);
        // Gives the hook the handler's signature, public void onItemClicked(PopWindowItem
        // popWindowItem, int position), for its join point.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$3", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:position", "", "void"), 447);
    }

    // Lets a checked throwable escape without a throws clause.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
