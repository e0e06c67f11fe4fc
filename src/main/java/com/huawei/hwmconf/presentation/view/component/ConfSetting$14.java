/*
 * Forwards a click on a text menu row to a listener that the enclosing ConfSetting exposes through
 * access$000, sending the menu's id and the text shown in the right-hand TextView. onClick first
 * asks RedirectProxy whether to take over. If it does not, onClick packs itself, the view and an
 * AspectJ join point into a ConfSetting$14$AjcClosure1 and hands that to UiHook's click advice;
 * onClick_aroundBody0 holds the forwarding body. onClick builds its join point from ajc$tjp_0,
 * which is filled once during class initialization.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$14 implements View.OnClickListener {
    /**
     * Static description of the onClick execution, shared by all instances; ajc$preClinit is its
     * only writer and every onClick reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ConfSetting this$0;
    final TextMenu val$confMenu;
    /**
     * The text is read when the click happens, so the listener receives what the view shows then,
     * not what it showed when this object was built.
     */
    final TextView val$rightTextView;

    static {
        // When the proxy reports isSupport, the normal static setup is skipped and ajc$tjp_0 stays
        // null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$14$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$14(ConfSetting confSetting, TextMenu textMenu, TextView textView) {
        this.this$0 = confSetting;
        this.val$confMenu = textMenu;
        this.val$rightTextView = textView;
        // Gives a hot-fix patch the chance to observe construction; the result is not used.
        boolean isSupport = RedirectProxy.redirect("ConfSetting$14(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu,android.widget.TextView)",
                new Object[]{this$0, val$confMenu, val$rightTextView}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$14$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$14$PatchRedirect).isSupport) {
            return;
        }
        Factory factory;
        // One Factory builds both the method signature and the method-execution static part, so
        // the part is tied to this class and to onClick(View view) returning void.
        ajc$tjp_0 = (factory = new Factory("ConfSetting.java", ConfSetting$14.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfSetting$14",
                "android.view.View", "view", "", "void"), 880);
    }

    // Original click body, invoked through the UI hook aspect.
    static final void onClick_aroundBody0(ConfSetting$14 listener, View view, JoinPoint point) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$14,android.view.View,org.aspectj.lang.JoinPoint)",
                new Object[]{listener, view, point}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$14$PatchRedirect).isSupport) {
            return;
        }
        // access$000 is called once for the check and again for the call; a null result drops the
        // click with no effect.
        if (ConfSetting.access$000(listener.this$0) != null) {
            // The String cast requires the TextView's text to be a String; a CharSequence of
            // another type would throw ClassCastException here.
            ConfSetting.access$000(listener.this$0)
                    .onClickTextMenu(listener.val$confMenu.getId(), (String) listener.val$rightTextView.getText());
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        try {
            if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$14$PatchRedirect).isSupport) {
                // The join point uses this as both the executing object and the target, with the
                // clicked view as its only argument.
                ConfSetting$14$AjcClosure1 confSetting$14$AjcClosure1 = new ConfSetting$14$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)});
                // Forwarding to the listener is reached only through this advice call; onClick
                // never calls onClick_aroundBody0 itself.
                UiHook.aspectOf().aroundJoinClickPoint(confSetting$14$AjcClosure1.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable undeclared$) {
            // onClick cannot declare checked exceptions, so any Throwable from the proxy, the
            // closure or the advice leaves through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this unchecked cast does no runtime check and the same throwable object
        // is thrown; the RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
