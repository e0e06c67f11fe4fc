/*
 * Cancel handler for a dialog button: it dismisses the dialog and then passes the keys
 * "request_cloud_record" and "button_cancel" to ConfRecordHelperImpl.access$1600. onClick does not
 * do this directly but wraps it in a join point and closure that it gives to the UiHook around
 * advice. The static initializer must first set ajc$tjp_0 for that join point. At the top of each
 * method a RedirectProxy check can take over, skipping the body when it reports support.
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

public class ConfRecordHelperImpl$6 implements PrivilegeStrings.PrivilegeText {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Helper whose access$1600 the click body calls; it is stored before the redirect check runs.
     */
    final ConfRecordHelperImpl helper;

    static {
        // Unless both this check and the one inside ajc$preClinit report no support, ajc$tjp_0 is
        // left null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$6$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfRecordHelperImpl$6(ConfRecordHelperImpl confRecordHelper) {
        this.helper = confRecordHelper;
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$6(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{confRecordHelper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$6$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$6$PatchRedirect).isSupport) {
                // Join point built from the static description plus this click's dialog, button
                // and boxed index.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
                UiHook hook = UiHook.aspectOf();
                Object[] args = {this, dialog, button, Conversions.intObject(i), joinPoint};
                hook.aroundJoinClickPoint(new ConfRecordHelperImpl$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable undeclared) {
            // Checked throwables from aroundJoinClickPoint pass through unchanged, even though the
            // onClick signature declares none.
            throw sneakyThrow(undeclared);
        }
    }

    static final void onClick_aroundBody0(ConfRecordHelperImpl$6 listener, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$6,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(i), joinPoint}, (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$6$PatchRedirect).isSupport) {
            // The dialog is dismissed before access$1600 runs, so it closes even if that call
            // throws.
            dialog.dismiss();
            ConfRecordHelperImpl.access$1600(listener.helper, "request_cloud_record", "button_cancel");
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$6$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$6.class);
            // The signature string names the same three parameter types that onClick packs into
            // each join point.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$6", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 607);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
