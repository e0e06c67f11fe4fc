/*
 * Routes a switch's checked-state change to onSwitchCheckedChanged on the object that
 * ConfSetting.access$000 yields, with the bound ConfSettingSwitch and the new boolean. The
 * listener entry does not forward directly. It creates an AspectJ join point from the static part
 * prepared once when the class loads, wraps its arguments in a closure and gives that closure to
 * UiHook.aroundSwitchClickPoint, which governs whether onCheckedChanged_aroundBody0 executes. Each
 * code path starts with RedirectProxy.redirect and drops its own body when the result's isSupport
 * is true.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$12 implements CompoundButton.OnCheckedChangeListener {
    /**
     * One instance for the class; remains null if the redirect claims ajc$preClinit.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Bound once at construction and read only in onCheckedChanged_aroundBody0.
     */
    final ConfSetting confSetting;
    final ConfSettingSwitch menuSwitch;

    static {
        // Sets up joinPoint during class initialisation unless the redirect reports isSupport.
        if (!(RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$12$PatchRedirect).isSupport)) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$12(ConfSetting setting, ConfSettingSwitch confSettingSwitch) {
        this.confSetting = setting;
        this.menuSwitch = confSettingSwitch;
        // The redirect outcome is not checked, so the assignments above always stand.
        RedirectProxy.redirect("ConfSetting$12(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)", new Object[]{setting, confSettingSwitch}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$12$PatchRedirect);
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$12$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfSetting.java", ConfSetting$12.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.huawei.hwmconf.presentation.view.component.ConfSetting$12", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 841);
        }
    }

    static final void onCheckedChanged_aroundBody0(ConfSetting$12 listener, CompoundButton compoundButton, boolean z, JoinPoint point) {
        if (!RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$12,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)", new Object[]{listener, compoundButton, new Boolean(z), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$12$PatchRedirect).isSupport) {
            // Returns without forwarding when isSupport is true; otherwise z is handed on
            // unchanged, so checking delivers true.
            ConfSetting.access$000(listener.confSetting).onSwitchCheckedChanged(listener.menuSwitch, z);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            if (!RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[]{compoundButton, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$12$PatchRedirect).isSupport) {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, compoundButton, Conversions.booleanObject(z));
                // Packs this, the button, the boxed state and the join point, in that order, for
                // the closure.
                ConfSetting$12$AjcClosure1 closure = new ConfSetting$12$AjcClosure1(new Object[]{this, compoundButton, Conversions.booleanObject(z), point});
                UiHook hook = UiHook.aspectOf();
                hook.aroundSwitchClickPoint(closure.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable thrown) {
            // Propagates the caught Throwable as-is, without declaring or wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
