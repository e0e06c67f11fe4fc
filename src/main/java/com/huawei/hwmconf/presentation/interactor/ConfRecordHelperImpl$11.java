/*
 * Listener for a dialog button whose click is wrapped by the UiHook around advice; its work hands
 * the dialog to ConfRecordHelperImpl.access$800 and then calls access$1900 on the same helper.
 * Class initialization fills ajc$tjp_0, the static join-point description that every onClick call
 * reads, so it must run before the first click. RedirectProxy is consulted at the top of each
 * method, and a reply with isSupport true skips that method's own body.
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

public class ConfRecordHelperImpl$11 implements PrivilegeStrings.PrivilegeText {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Assigned before the redirect call, so it is never left unset by a redirect that reports
     * support.
     */
    final ConfRecordHelperImpl helper;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$11$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfRecordHelperImpl$11(ConfRecordHelperImpl confRecordHelper) {
        this.helper = confRecordHelper;
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$11(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{confRecordHelper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$11$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$11$PatchRedirect).isSupport) {
                // The int index is boxed so that it travels with the dialog and button in the join
                // point's argument array.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
                UiHook hook = UiHook.aspectOf();
                // The array is laid out exactly as onClick_aroundBody0 takes its parameters, with
                // the listener first and the join point last.
                Object[] args = {this, dialog, button, Conversions.intObject(i), joinPoint};
                hook.aroundJoinClickPoint(new ConfRecordHelperImpl$11$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so callers see the advice's original throwable type.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static, so the listener comes in as an argument; only the dialog and the listener's helper
     * are used.
     */
    static final void onClick_aroundBody0(ConfRecordHelperImpl$11 listener, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$11,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(i), joinPoint}, (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$11$PatchRedirect).isSupport) {
            // The dialog goes to access$800 before access$1900 runs, and both receive the same
            // helper.
            ConfRecordHelperImpl.access$800(listener.helper, dialog);
            ConfRecordHelperImpl.access$1900(listener.helper);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$11$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$11.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$11", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 767);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
