/*
 * Handles a PrivilegeStrings.PrivilegeText button click for the outer BookConfPresenter by closing
 * the dialog, passing false to access$1902 and, when access$1000 yields a non-null object,
 * unchecking its forbidden-screenshots switch. BookConfPresenter$9 passes true to the same
 * access$1902 and leaves the switch alone, so the two handlers are opposite choices on one value.
 * The click travels from onClick through RedirectProxy to a join point handed to UiHook, with
 * onClick_aroundBody0 holding the work. The join point description is prepared once in the static
 * initialiser.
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

public class BookConfPresenter$8 implements PrivilegeStrings.PrivilegeText {
    /**
     * Describes the onClick(Dialog, Button, int) execution; set by ajc$preClinit and read on every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final BookConfPresenter this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$8$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BookConfPresenter$8(BookConfPresenter bookConfPresenter) {
        // Set before the redirect call, so the outer presenter is available whatever that call
        // reports.
        this$0 = bookConfPresenter;
        if (RedirectProxy.redirect("BookConfPresenter$8(com.huawei.hwmconf.presentation.presenter.BookConfPresenter)", new Object[]{bookConfPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$8$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$8$PatchRedirect).isSupport) {
            Factory factory = new Factory("BookConfPresenter.java", BookConfPresenter$8.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.presenter.BookConfPresenter$8", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 1839);
        }
    }

    static final void onClick_aroundBody0(BookConfPresenter$8 bookConfPresenter$8, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        // The button and index arguments are never read; a null dialog would fail on dismiss
        // before any presenter state changes.
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.presenter.BookConfPresenter$8,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{bookConfPresenter$8, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$8$PatchRedirect).isSupport) {
            // The dialog closes first, so it is gone even though the following steps only touch
            // presenter state.
            dialog.dismiss();
            BookConfPresenter.access$1902(bookConfPresenter$8.this$0, false);
            // access$1000 is called again rather than cached, and the switch update is skipped
            // entirely when it returns null.
            if (BookConfPresenter.access$1000(bookConfPresenter$8.this$0) != null) {
                BookConfPresenter.access$1000(bookConfPresenter$8.this$0).setForbiddenScreenShotsSwitchChecked(false);
            }
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            // An isSupport result from the redirect skips both the hook and the body.
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$8$PatchRedirect).isSupport) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
                UiHook uiHook = UiHook.aspectOf();
                // The closure's array follows the parameter order of onClick_aroundBody0: this
                // instance, dialog, button, boxed index and join point.
                uiHook.aroundJoinClickPoint(new BookConfPresenter$8$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Any throwable from the redirect or the hook, checked or not, reaches the caller
            // unwrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass through a method whose signature declares
        // none.
        throw (T) thrown;
    }
}
