/*
 * Handles a click on a popup list item for the outer BookConfPresenter: when the clicked view
 * carries a ConfResource tag, that resource becomes the presenter's selection and two more
 * presenter steps follow. Each click is first offered to RedirectProxy, then wrapped as an AspectJ
 * join point and handed to UiHook, while onItemClicked_aroundBody0 holds the actual work. The
 * static join point description is built once during class initialisation, and every entry point
 * skips its normal body when the redirect result reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.view.View;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowViewCallBackEx;
import com.huawei.hwmconf.presentation.model.ConfResource;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BookConfPresenter$2 extends PopupWindowViewCallBackEx {
    /**
     * Static description of the onItemClicked execution; only ajc$preClinit fills it, and every
     * click reads it to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Outer presenter that all click work is applied to.
     */
    final BookConfPresenter this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$2$PatchRedirect).isSupport) {
            // Runs only when the redirect result does not report isSupport, so ajc$tjp_0 is filled
            // only on this path.
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BookConfPresenter$2(BookConfPresenter bookConfPresenter) {
        // Assigned before the redirect call, so the outer reference is in place whatever that call
        // reports.
        this$0 = bookConfPresenter;
        if (RedirectProxy.redirect("BookConfPresenter$2(com.huawei.hwmconf.presentation.presenter.BookConfPresenter)", new Object[]{bookConfPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$2$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$2$PatchRedirect).isSupport) {
            Factory factory = new Factory("BookConfPresenter.java", BookConfPresenter$2.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.BookConfPresenter$2", "android.view.View:int", "view:position", "", "void"), 782);
        }
    }

    static final void onItemClicked_aroundBody0(BookConfPresenter$2 bookConfPresenter$2, View view, int i, JoinPoint joinPoint) {
        // Nothing happens when the view is null or its tag is anything other than a ConfResource,
        // and the position argument is never read.
        if (!RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.BookConfPresenter$2,android.view.View,int,org.aspectj.lang.JoinPoint)", new Object[]{bookConfPresenter$2, view, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$2$PatchRedirect).isSupport && view != null && (view.getTag() instanceof ConfResource)) {
            // The selection is reset first, so access$500 and then access$600 run after the
            // presenter already holds the new resource.
            bookConfPresenter$2.this$0.resetSelectedConfResource((ConfResource) view.getTag());
            BookConfPresenter.access$500(bookConfPresenter$2.this$0);
            BookConfPresenter.access$600(bookConfPresenter$2.this$0);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onItemClicked(View view, int i) {
        try {
            // When the redirect result reports isSupport, neither the hook nor the body runs for
            // this click.
            if (!RedirectProxy.redirect("onItemClicked(android.view.View,int)", new Object[]{view, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_BookConfPresenter$2$PatchRedirect).isSupport) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, Conversions.intObject(i));
                UiHook uiHook = UiHook.aspectOf();
                // The closure's array follows the parameter order of onItemClicked_aroundBody0:
                // this instance, the view, the boxed position and the join point.
                uiHook.aroundJoinClickPoint(new BookConfPresenter$2$AjcClosure1(new Object[]{this, view, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Calls the superclass click handler directly, bypassing this override together with its
     * redirect and hook.
     */
    @CallSuper
    public void hotfixCallSuper__onItemClicked(View view, int i) {
        super.onItemClicked(view, i);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
