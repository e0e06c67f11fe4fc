/*
 * Reports a state change of one settings switch to the listener that the enclosing ConfSetting
 * exposes through access$000, passing the ConfSettingSwitch captured at construction and the new
 * checked state. onCheckedChanged asks RedirectProxy first. If the proxy does not take over, it
 * wraps itself, the button, the boxed state and an AspectJ join point in a
 * ConfSetting$15$AjcClosure1 and passes that to UiHook's switch advice;
 * onCheckedChanged_aroundBody0 holds the reporting body. The join point is built from ajc$tjp_0,
 * which class initialization fills once.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSetting$15 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Static description of the onCheckedChanged execution; ajc$preClinit is its only writer and
     * each callback reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ConfSetting this$0;
    /**
     * The switch wrapper sent to the listener, not the CompoundButton that fired, so the listener
     * sees the ConfSetting-level object.
     */
    final ConfSettingSwitch val$mMenuSwitch;

    static {
        // If the proxy reports isSupport, static setup is skipped and ajc$tjp_0 is left null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$15$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfSetting$15(ConfSetting confSetting, ConfSettingSwitch confSettingSwitch) {
        this.this$0 = confSetting;
        this.val$mMenuSwitch = confSettingSwitch;
        // Gives a hot-fix patch the chance to observe construction; the result is not used.
        boolean isSupport = RedirectProxy.redirect("ConfSetting$15(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)",
                new Object[]{this$0, val$mMenuSwitch}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$15$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$15$PatchRedirect).isSupport) {
            return;
        }
        Factory factory;
        // The signature records both parameter types and names, colon-separated, matching
        // onCheckedChanged(CompoundButton, boolean).
        ajc$tjp_0 = (factory = new Factory("ConfSetting.java", ConfSetting$15.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged",
                "com.huawei.hwmconf.presentation.view.component.ConfSetting$15",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 895);
    }

    // Original check-change body, invoked through the UI hook aspect.
    static final void onCheckedChanged_aroundBody0(ConfSetting$15 listener, CompoundButton button, boolean isChecked, JoinPoint point) {
        if (RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$15,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)",
                new Object[]{listener, button, new Boolean(isChecked), point}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$15$PatchRedirect).isSupport) {
            return;
        }
        // access$000 must return a non-null listener when a switch changes; a null result makes
        // this line throw NullPointerException.
        ConfSetting.access$000(listener.this$0).onSwitchCheckedChanged(listener.val$mMenuSwitch, isChecked);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            if (!RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[]{compoundButton, new Boolean(isChecked)}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$15$PatchRedirect).isSupport) {
                // The primitive state is boxed twice, with Conversions.booleanObject, because
                // closure state and join point arguments are held in Object arrays.
                ConfSetting$15$AjcClosure1 confSetting$15$AjcClosure1 = new ConfSetting$15$AjcClosure1(new Object[]{this, compoundButton, Conversions.booleanObject(isChecked), Factory.makeJP(ajc$tjp_0, this, this, compoundButton, Conversions.booleanObject(isChecked))});
                // The switch variant of the UiHook advice is used here, unlike the text-row
                // listener, which goes through the click variant.
                UiHook.aspectOf().aroundSwitchClickPoint(confSetting$15$AjcClosure1.linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable undeclared$) {
            // Any Throwable from the proxy, closure or advice is passed on unwrapped, since the
            // interface method declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast performs no runtime check, so a checked exception is thrown as is; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
