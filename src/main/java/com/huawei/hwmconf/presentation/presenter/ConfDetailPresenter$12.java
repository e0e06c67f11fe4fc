/*
 * Handles a click on an invite popup item for the outer ConfDetailPresenter: it picks a share type
 * from the clicked item's id, records a user-click event and passes the type to the presenter's
 * access$1000. The click first goes to RedirectProxy; unless that reports isSupport, it is wrapped
 * as a join point and given to UiHook, and onItemClicked_aroundBody0 does the work. The join point
 * description is built once when the class initialises, through the proxy method and
 * ajc$preClinit.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.mail.ui.common.base.listener.BaseMailFragment;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements BaseMailFragment, whose onItemClicked receives the clicked PopWindowItem and its
 * position.
 */
public class ConfDetailPresenter$12 implements BaseMailFragment {
    /**
     * Describes the onItemClicked(PopWindowItem, int) execution; ajc$preClinit is the only writer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final ConfDetailPresenter this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfDetailPresenter$12$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfDetailPresenter$12(ConfDetailPresenter confDetailPresenter) {
        // Assigned ahead of the redirect call, so the outer presenter is set whatever that call
        // reports.
        this$0 = confDetailPresenter;
        if (RedirectProxy.redirect("ConfDetailPresenter$12(com.huawei.hwmconf.presentation.presenter.ConfDetailPresenter)", new Object[]{confDetailPresenter}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfDetailPresenter$12$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfDetailPresenter$12$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfDetailPresenter.java", ConfDetailPresenter$12.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfDetailPresenter$12", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:position", "", "void"), 906);
        }
    }

    static final void onItemClicked_aroundBody0(ConfDetailPresenter$12 confDetailPresenter$12, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        // The position argument is never read, and a null item would fail on getId before any
        // event is recorded.
        if (!RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfDetailPresenter$12,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{confDetailPresenter$12, popWindowItem, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfDetailPresenter$12$PatchRedirect).isSupport) {
            // Only the guest-invite button id selects the guest type; for example, an item with
            // that id gives "SHARE_GUEST_CONF", while any other id, including an unrelated button,
            // gives "SHARE_AUDIENCE_CONF".
            String str = popWindowItem.getId() == R.id.hwmconf_inmeeting_invite_guest_btn ? "SHARE_GUEST_CONF" : "SHARE_AUDIENCE_CONF";
            // The same event name and null payload are recorded for both share types, and
            // recording happens before the presenter is called, so the event is logged even if
            // that call then fails.
            Foundation.getUTHandle().addUTUiUserClick("ConfDetail", "meeting_detail_webinar_invite", null);
            // The chosen share type string is the only data handed to the outer presenter.
            ConfDetailPresenter.access$1000(confDetailPresenter$12.this$0, str);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.mail.ui.common.base.listener.BaseMailFragment
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            // An isSupport result from the redirect skips the hook, the event and the share call.
            if (!RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfDetailPresenter$12$PatchRedirect).isSupport) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, popWindowItem, Conversions.intObject(i));
                UiHook uiHook = UiHook.aspectOf();
                // The closure's array follows onItemClicked_aroundBody0's parameter order: this
                // instance, the item, the boxed position and the join point.
                uiHook.aroundJoinClickPoint(new ConfDetailPresenter$12$AjcClosure1(new Object[]{this, popWindowItem, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Whatever the hook throws, checked or not, reaches the caller unwrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without a throws clause, and the method
        // never returns normally.
        throw (T) thrown;
    }
}
