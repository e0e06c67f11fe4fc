/*
 * Handles a PrivilegeStrings.PrivilegeText button click for the outer BookConfPresenter by closing
 * the dialog and passing true to access$1902. It is the counterpart of BookConfPresenter$8, which
 * passes false to the same call and also unchecks the forbidden-screenshots switch, so this
 * handler leaves that switch as it is. The click runs from onClick through RedirectProxy into a
 * join point given to UiHook, while onClick_aroundBody0 carries the work, and the static
 * initialiser prepares the join point description once.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BookConfPresenter$9 implements PrivilegeStrings.PrivilegeText {
    /**
     * Static description of the onClick(Dialog, Button, int) execution, read on every click to
     * build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final BookConfPresenter this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$9$PatchRedirect).isSupport) {
            // Only reached when the redirect result does not report isSupport; ajc$tjp_0 is left
            // unset otherwise.
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BookConfPresenter$9(BookConfPresenter bookConfPresenter) {
        // Stored before the redirect call, so the outer presenter is set whatever that call
        // reports.
        this$0 = bookConfPresenter;
        if (RedirectProxy.redirect("BookConfPresenter$9(com.huawei.hwmconf.presentation.presenter.BookConfPresenter)", new Object[]{bookConfPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$9$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$9$PatchRedirect).isSupport) {
            Factory factory = new Factory("BookConfPresenter.java", BookConfPresenter$9.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.presenter.BookConfPresenter$9", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 1849);
        }
    }

    static final void onClick_aroundBody0(BookConfPresenter$9 bookConfPresenter$9, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        // Button and index are ignored; only the dialog and the outer presenter are used.
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.presenter.BookConfPresenter$9,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{bookConfPresenter$9, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$9$PatchRedirect).isSupport) {
            // Dismissing happens before the presenter update, matching the order
            // BookConfPresenter$8 uses for its false case.
            dialog.dismiss();
            BookConfPresenter.access$1902(bookConfPresenter$9.this$0, true);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            // When the redirect reports isSupport, the hook and the body are both skipped.
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$9$PatchRedirect).isSupport) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
                UiHook uiHook = UiHook.aspectOf();
                // Array order matches onClick_aroundBody0's parameters: this instance, dialog,
                // button, boxed index and join point.
                uiHook.aroundJoinClickPoint(new BookConfPresenter$9$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Rethrown as is, so checked throwables from the hook reach the caller without
            // wrapping.
            throw rethrow$(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged and never actually
        // returned.
        throw (T) thrown;
    }
}
