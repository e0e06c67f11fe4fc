/*
 * Handles clicks on the video player tip. While a screen share is active, a click is only logged.
 * Otherwise it posts a VideoPlayerTipClickState event, records in ConfUIState that the tip should
 * no longer show, and hides the tip view. onClick does not run that logic directly: it builds an
 * AspectJ join point from the static part set up in the static initializer, then hands UiHook a
 * closure carrying the listener, the view and that join point.
 */
package com.huawei.hwmconf.presentation.view.component.experienceconf;

import android.view.View;

import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.eventbus.VideoPlayerTipClickState;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class VideoPlayerTipView$1 implements View.OnClickListener {
    /**
     * Describes the execution of onClick and is created once, by ajc$preClinit, through the static
     * initializer. It stays null if the redirect hook takes over the static block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The enclosing tip view, which is hidden when a click gets past the sharing check.
     */
    final VideoPlayerTipView tipView;

    VideoPlayerTipView$1(VideoPlayerTipView view) {
        this.tipView = view;
        RedirectProxy.redirect("VideoPlayerTipView$1(com.huawei.hwmconf.presentation.view.component.experienceconf.VideoPlayerTipView)", new Object[]{view}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_experienceconf_VideoPlayerTipView$1$PatchRedirect);
    }

    static {
        // When the redirect hook reports support, ajc$preClinit never runs, so ajc$tjp_0 is not
        // created.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_experienceconf_VideoPlayerTipView$1$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_experienceconf_VideoPlayerTipView$1$PatchRedirect).isSupport) {
            Factory factory = new Factory("VideoPlayerTipView.java", VideoPlayerTipView$1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.experienceconf.VideoPlayerTipView$1", "android.view.View", "v", "", "void"), 52);
        }
    }

    static final void onClick_aroundBody0(VideoPlayerTipView$1 listener, View v, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.experienceconf.VideoPlayerTipView$1,android.view.View,org.aspectj.lang.JoinPoint)", new Object[]{listener, v, joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_experienceconf_VideoPlayerTipView$1$PatchRedirect).isSupport) {
            return;
        }
        // The share state is read from the native SDK at click time, so the tip stays visible for
        // as long as sharing lasts.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            HCLog.info(VideoPlayerTipView.access$000(), "click video player tip IsSharing");
        } else {
            // Subscribers learn of the click before the show flag is cleared and the view is set
            // to GONE.
            EventBus.getDefault().post(new VideoPlayerTipClickState());
            ConfUIState.getInstance().setShowVideoPlayerTip(false);
            listener.tipView.setVisibility(View.GONE);
        }
        // This runs in both branches, so a click during sharing writes two log lines.
        HCLog.info(VideoPlayerTipView.access$000(), "click video player tip");
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_experienceconf_VideoPlayerTipView$1$PatchRedirect).isSupport) {
                return;
            }
            // The listener is passed as both this and target, and v as the only argument, matching
            // the onClick signature in ajc$tjp_0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            UiHook hook = UiHook.aspectOf();
            hook.aroundJoinClickPoint(new VideoPlayerTipView$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws itself, so whatever the redirect or the click advice
            // threw, checked or not, reaches the caller unchanged; the throw keyword only
            // satisfies Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
