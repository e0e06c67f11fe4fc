/*
 * Forwards a settings switch's checked-state change to the onSwitchCheckedChanged handler of the
 * object returned by ConfSetting.access$000, together with the ConfSettingSwitch this listener was
 * built for. onCheckedChanged does not run that step itself. It packs the call into an AspectJ
 * join point and closure and passes them to UiHook.aroundSwitchClickPoint, so whether
 * onCheckedChanged_aroundBody0 runs is up to that advice. The static join-point description is
 * built once when the class loads and is shared by every instance. Each entry point first calls
 * RedirectProxy.redirect, and when the result's isSupport is true the local body is skipped.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$1 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared by all instances; it stays null if the redirect inside ajc$preClinit reports
     * isSupport, and makeJP then receives null.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Both fields are set once in the constructor and read only by onCheckedChanged_aroundBody0.
     */
    final ConfSetting confSetting;
    final ConfSettingSwitch menuSwitch;

    static {
        // Runs at class load, before any instance can handle a change, unless the redirect claims
        // the whole static setup.
        if (!(RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$1$PatchRedirect).isSupport)) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$1(ConfSetting setting, ConfSettingSwitch confSettingSwitch) {
        this.confSetting = setting;
        this.menuSwitch = confSettingSwitch;
        // The redirect result is ignored here, so the fields are always assigned.
        RedirectProxy.redirect("ConfSetting$1(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)", new Object[]{setting, confSettingSwitch}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$1$PatchRedirect);
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$1$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfSetting.java", ConfSetting$1.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.huawei.hwmconf.presentation.view.component.ConfSetting$1", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 214);
        }
    }

    static final void onCheckedChanged_aroundBody0(ConfSetting$1 listener, CompoundButton compoundButton, boolean z, JoinPoint point) {
        if (!RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$1,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)", new Object[]{listener, compoundButton, new Boolean(z), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$1$PatchRedirect).isSupport) {
            // When isSupport is true nothing is forwarded; otherwise z passes through as-is, so
            // switching on delivers true.
            ConfSetting.access$000(listener.confSetting).onSwitchCheckedChanged(listener.menuSwitch, z);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            if (!RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[]{compoundButton, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$1$PatchRedirect).isSupport) {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, compoundButton, Conversions.booleanObject(z));
                ConfSetting$1$AjcClosure1 closure = new ConfSetting$1$AjcClosure1(new Object[]{this, compoundButton, Conversions.booleanObject(z), point});
                UiHook hook = UiHook.aspectOf();
                // The closure carries this, the button, the boxed state and the join point.
                hook.aroundSwitchClickPoint(closure.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable thrown) {
            // Lets any Throwable from the advice leave unwrapped, although the listener interface
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
