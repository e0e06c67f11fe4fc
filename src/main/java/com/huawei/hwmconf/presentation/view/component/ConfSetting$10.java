/*
 * Reports a settings switch's checked-state change in two steps. First it calls
 * onSwitchCheckedChanged on the object returned by ConfSetting.access$000, passing the bound
 * ConfSettingSwitch. Then it passes the same boolean to ConfSetting.access$300. onCheckedChanged
 * wraps both steps in an AspectJ join point and closure handed to UiHook.aroundSwitchClickPoint,
 * so that advice decides whether onCheckedChanged_aroundBody0 runs. The static join-point
 * description is made once at class load and shared by all instances. Every entry point skips its
 * local body when RedirectProxy.redirect returns isSupport true.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$10 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Null if the redirect in ajc$preClinit reports isSupport, in which case makeJP is given null.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Fixed at construction; onCheckedChanged_aroundBody0 is their only reader.
     */
    final ConfSetting confSetting;
    final ConfSettingSwitch menuSwitch;

    static {
        // Class initialisation fills joinPoint unless the redirect takes over the static setup.
        if (!(RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$10$PatchRedirect).isSupport)) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$10(ConfSetting setting, ConfSettingSwitch confSettingSwitch) {
        this.confSetting = setting;
        this.menuSwitch = confSettingSwitch;
        // The return value is discarded, so both fields are set whatever the redirect decides.
        RedirectProxy.redirect("ConfSetting$10(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)", new Object[]{setting, confSettingSwitch}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$10$PatchRedirect);
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$10$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfSetting.java", ConfSetting$10.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.huawei.hwmconf.presentation.view.component.ConfSetting$10", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 798);
        }
    }

    static final void onCheckedChanged_aroundBody0(ConfSetting$10 listener, CompoundButton compoundButton, boolean z, JoinPoint point) {
        if (!RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$10,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)", new Object[]{listener, compoundButton, new Boolean(z), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$10$PatchRedirect).isSupport) {
            // Skipped as a whole when isSupport is true; otherwise both calls get the same z.
            ConfSetting.access$000(listener.confSetting).onSwitchCheckedChanged(listener.menuSwitch, z);
            // Runs after the handler has been told, so a handler exception stops this call.
            ConfSetting.access$300(listener.confSetting, z);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        try {
            if (!RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[]{compoundButton, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$10$PatchRedirect).isSupport) {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, compoundButton, Conversions.booleanObject(z));
                // The boolean is boxed with Conversions.booleanObject because the closure array
                // holds objects only.
                ConfSetting$10$AjcClosure1 closure = new ConfSetting$10$AjcClosure1(new Object[]{this, compoundButton, Conversions.booleanObject(z), point});
                UiHook hook = UiHook.aspectOf();
                hook.aroundSwitchClickPoint(closure.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable without wrapping, so callers see the original
            // exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
