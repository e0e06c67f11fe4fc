/*
 * Passes a switch's new checked state, with the ConfSettingSwitch given at construction, to
 * onSwitchCheckedChanged on the object that ConfSetting.access$000 returns for the owning
 * ConfSetting. onCheckedChanged builds an AspectJ join point from a static description prepared
 * once at class load. It then hands a closure to UiHook.aroundSwitchClickPoint, which controls
 * whether onCheckedChanged_aroundBody0 is run. The static setup, constructor, body and listener
 * entry each consult RedirectProxy.redirect first. A true isSupport means the local code is not
 * executed.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$11 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Written only by ajc$preClinit and read by every onCheckedChanged call; null if that setup
     * was redirected.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Immutable references bound per listener and used only when the body forwards the change.
     */
    final ConfSetting confSetting;
    final ConfSettingSwitch menuSwitch;

    static {
        // The join-point setup happens here unless the redirect reports isSupport for it.
        if (!(RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$11$PatchRedirect).isSupport)) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$11(ConfSetting setting, ConfSettingSwitch confSettingSwitch) {
        this.confSetting = setting;
        this.menuSwitch = confSettingSwitch;
        // Ignoring the result means construction always completes with both fields assigned.
        RedirectProxy.redirect("ConfSetting$11(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)", new Object[]{setting, confSettingSwitch}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$11$PatchRedirect);
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$11$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfSetting.java", ConfSetting$11.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.huawei.hwmconf.presentation.view.component.ConfSetting$11", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 809);
        }
    }

    static final void onCheckedChanged_aroundBody0(ConfSetting$11 listener, CompoundButton compoundButton, boolean z, JoinPoint point) {
        if (!RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$11,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)", new Object[]{listener, compoundButton, new Boolean(z), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$11$PatchRedirect).isSupport) {
            // No forwarding happens when isSupport is true; otherwise the state is passed
            // unchanged, e.g. unchecking delivers false.
            ConfSetting.access$000(listener.confSetting).onSwitchCheckedChanged(listener.menuSwitch, z);
        }
    }

    /**
     * The only caller of ajc$preClinit, so joinPoint is set solely on this path.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            if (!RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[]{compoundButton, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$11$PatchRedirect).isSupport) {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, compoundButton, Conversions.booleanObject(z));
                // The argument order is this, button, boxed state, join point.
                ConfSetting$11$AjcClosure1 closure = new ConfSetting$11$AjcClosure1(new Object[]{this, compoundButton, Conversions.booleanObject(z), point});
                UiHook hook = UiHook.aspectOf();
                hook.aroundSwitchClickPoint(closure.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable thrown) {
            // Any checked or unchecked Throwable escapes unchanged even though onCheckedChanged
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
