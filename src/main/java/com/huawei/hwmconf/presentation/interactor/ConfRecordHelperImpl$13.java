package com.huawei.hwmconf.presentation.interactor;

import com.huawei.common.ui.popup.window.listener.ItemClickListener;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item listener for a popup window. The proxy is consulted first at every entry point, and a set
 * isSupport skips the local body.
 */
public class ConfRecordHelperImpl$13 implements ItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ConfRecordHelperImpl helper;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$13$PatchRedirect).isSupport) {
            // ajc$tjp_0 is only assigned through this call chain; a redirect at either level
            // leaves it null.
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfRecordHelperImpl$13(ConfRecordHelperImpl confRecordHelper) {
        // Assigned ahead of the redirect call, whose answer is ignored, so helper is never left
        // unset.
        this.helper = confRecordHelper;
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$13(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{confRecordHelper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$13$PatchRedirect).isSupport;
    }

    @Override
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            if (!RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{popWindowItem, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$13$PatchRedirect).isSupport) {
                // This makeJP overload takes the two arguments separately rather than as an array.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, popWindowItem, Conversions.intObject(i));
                UiHook hook = UiHook.aspectOf();
                // Same order as onItemClicked_aroundBody0's parameters: listener, item, boxed
                // position, join point.
                Object[] args = {this, popWindowItem, Conversions.intObject(i), joinPoint};
                hook.aroundJoinClickPoint(new ConfRecordHelperImpl$13$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable undeclared) {
            // Passes any throwable from the hook through unchanged; the method call never returns.
            throw sneakyThrow(undeclared);
        }
    }

    static final void onItemClicked_aroundBody0(ConfRecordHelperImpl$13 listener, PopWindowItem popWindowItem, int i, JoinPoint joinPoint) {
        if (!RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$13,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, popWindowItem, new Integer(i), joinPoint}, (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$13$PatchRedirect).isSupport) {
            // Only the clicked item is forwarded. The position is used for the join point alone.
            ConfRecordHelperImpl.access$2000(listener.helper, popWindowItem);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], (Object) null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$13$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$13.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$13", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "clickedItem:position", "", "void"), 898);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
