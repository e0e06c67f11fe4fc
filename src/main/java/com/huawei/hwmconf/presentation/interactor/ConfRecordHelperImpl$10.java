/*
 * Click listener for a dialog button that sends each click through the UiHook around advice, whose
 * work hands the dialog to ConfRecordHelperImpl.access$800 and then passes the keys
 * "dialog_record" and "dialog_record_disagree_self" to access$1600. The static initializer builds
 * the join-point description ajc$tjp_0 that onClick uses, so it must run before any click. Each
 * method first asks RedirectProxy, and when that reports support the local body is skipped.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfRecordHelperImpl$10 implements PrivilegeStrings.PrivilegeText {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Set before the redirect check, so the helper is present even when the redirect reports
     * support.
     */
    final ConfRecordHelperImpl helper;

    static {
        // ajc$tjp_0 is built only when this check and the one in ajc$preClinit both report no
        // support; otherwise it stays null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$10$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfRecordHelperImpl$10(ConfRecordHelperImpl confRecordHelper) {
        this.helper = confRecordHelper;
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$10(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{confRecordHelper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$10$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$10$PatchRedirect).isSupport) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
                UiHook hook = UiHook.aspectOf();
                // The order here (listener, dialog, button, boxed index, join point) matches the
                // parameters of onClick_aroundBody0.
                Object[] args = {this, dialog, button, Conversions.intObject(i), joinPoint};
                hook.aroundJoinClickPoint(new ConfRecordHelperImpl$10$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged although onClick declares none; the
            // throw keyword is only there for flow analysis, since sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The button and index are not read, so every button wired to this listener does the same
     * work.
     */
    static final void onClick_aroundBody0(ConfRecordHelperImpl$10 listener, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$10,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(i), joinPoint}, (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$10$PatchRedirect).isSupport) {
            ConfRecordHelperImpl.access$800(listener.helper, dialog);
            ConfRecordHelperImpl.access$1600(listener.helper, "dialog_record", "dialog_record_disagree_self");
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$10$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$10.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$10", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 760);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
