/*
 * Sends a switch's new checked state to onSwitchCheckedChanged on the object returned by
 * ConfSetting.access$000, along with the ConfSettingSwitch this listener holds. onCheckedChanged
 * wraps the forwarding in an AspectJ join point built from a static part made once at class load.
 * It passes a closure to UiHook.aroundSwitchClickPoint, and that advice decides whether
 * onCheckedChanged_aroundBody0 is called. The signature recorded for the join point names the
 * parameters compoundButton and isChecked. RedirectProxy.redirect is consulted first everywhere,
 * and a true isSupport skips the local body.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$13 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared static join-point part; null when ajc$preClinit has been redirected.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * The owner and switch are captured at construction and only read when forwarding.
     */
    final ConfSetting confSetting;
    final ConfSettingSwitch menuSwitch;

    static {
        // Fills joinPoint at class load unless the redirect takes over this setup.
        if (!(RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$13$PatchRedirect).isSupport)) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$13(ConfSetting setting, ConfSettingSwitch confSettingSwitch) {
        this.confSetting = setting;
        this.menuSwitch = confSettingSwitch;
        // Its result is unused, so construction always keeps the assigned fields.
        RedirectProxy.redirect("ConfSetting$13(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)", new Object[]{setting, confSettingSwitch}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$13$PatchRedirect);
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$13$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfSetting.java", ConfSetting$13.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.huawei.hwmconf.presentation.view.component.ConfSetting$13", "android.widget.CompoundButton:boolean", "compoundButton:isChecked", "", "void"), 853);
        }
    }

    static final void onCheckedChanged_aroundBody0(ConfSetting$13 listener, CompoundButton compoundButton, boolean z, JoinPoint point) {
        if (!RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$13,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)", new Object[]{listener, compoundButton, new Boolean(z), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$13$PatchRedirect).isSupport) {
            // Nothing is forwarded if isSupport is true; otherwise z arrives unchanged, e.g. false
            // when the switch is turned off.
            ConfSetting.access$000(listener.confSetting).onSwitchCheckedChanged(listener.menuSwitch, z);
        }
    }

    /**
     * The sole route to ajc$preClinit, reached only from the static block.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            if (!RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[]{compoundButton, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$13$PatchRedirect).isSupport) {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, compoundButton, Conversions.booleanObject(z));
                // The closure holds this, the button, the boxed state and the join point.
                ConfSetting$13$AjcClosure1 closure = new ConfSetting$13$AjcClosure1(new Object[]{this, compoundButton, Conversions.booleanObject(z), point});
                UiHook hook = UiHook.aspectOf();
                hook.aroundSwitchClickPoint(closure.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
