/*
 * Forwards check-state changes of one ConfSettingSwitch to the object returned by
 * ConfSetting.access$000, passing that switch and the new state to onSwitchCheckedChanged.
 * onCheckedChanged does not forward directly. It packs its arguments and a JoinPoint into a
 * closure for UiHook.aroundSwitchClickPoint, and onCheckedChanged_aroundBody0 holds the
 * forwarding. Each entry point first lets RedirectProxy.redirect skip its body.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

    public class ConfSetting$19 implements CompoundButton.OnCheckedChangeListener {
        /**
         * Built once by ajc$preClinit during class initialization; it stays null if a redirect
         * check on that path reports isSupport.
         */
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
        
        /**
         * Sent on in place of the CompoundButton that fired the event.
         */
        final /* synthetic */ ConfSettingSwitch val$mMenuSwitch;
        
        final /* synthetic */ ConfSetting this$0;
        
        static {
            // Class initialization is where ajc$tjp_0 gets built, before any onCheckedChanged call
            // can use it.
            if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$19$PatchRedirect).isSupport)
                staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
        
        ConfSetting$19(ConfSetting setting, ConfSettingSwitch menuSwitch) {
            this.this$0 = setting;
            this.val$mMenuSwitch = menuSwitch;
            // Both fields are assigned before the redirect check, so they hold their values
            // whatever it returns.
            boolean isSupport = RedirectProxy.redirect("ConfSetting$19(com.huawei.hwmconf.presentation.view.component.ConfSetting,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)", new Object[] { this$0, val$mMenuSwitch }, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$19$PatchRedirect).isSupport;
        }
        
        private static void ajc$preClinit() {
            if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$19$PatchRedirect).isSupport)
                return; 
            Factory factory = new Factory("ConfSetting.java", ConfSetting$19.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.huawei.hwmconf.presentation.view.component.ConfSetting$19", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 959);
        }
        
        static final void onCheckedChanged_aroundBody0(ConfSetting$19 listener, CompoundButton buttonView, boolean isChecked, JoinPoint joinPoint) {
            if (RedirectProxy.redirect("onCheckedChanged_aroundBody0(com.huawei.hwmconf.presentation.view.component.ConfSetting$19,android.widget.CompoundButton,boolean,org.aspectj.lang.JoinPoint)", new Object[] { listener, buttonView, new Boolean(isChecked), joinPoint }, null, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$19$PatchRedirect).isSupport)
                return; 
            // isChecked passes through as received, so turning the switch on gives
            // onSwitchCheckedChanged(val$mMenuSwitch, true).
            ConfSetting.access$000(listener.this$0).onSwitchCheckedChanged(listener.val$mMenuSwitch, isChecked);
        }
        
        private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
            ajc$preClinit();
        }
        
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // A reported isSupport skips both the hook and the forwarding for this change.
                if (RedirectProxy.redirect("onCheckedChanged(android.widget.CompoundButton,boolean)", new Object[] { buttonView, new Boolean(isChecked) }, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfSetting$19$PatchRedirect).isSupport)
                    return; 
                // The listener is both the executing object and the target; buttonView and the
                // boxed isChecked are the arguments.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, buttonView, Conversions.booleanObject(isChecked));
                UiHook hook = UiHook.aspectOf();
                // The order matches the parameters of onCheckedChanged_aroundBody0.
                Object[] closureArgs = { this, buttonView, Conversions.booleanObject(isChecked), joinPoint };
                // Forwarding is reached only through this hook call; nothing here calls
                // onCheckedChanged_aroundBody0 directly.
                hook.aroundSwitchClickPoint(new ConfSetting$19$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any Throwable, checked or not, leaves unwrapped.
                throw rethrow$(throwable);
            }
        }
        
        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // T is erased, so the cast goes unchecked and the original throwable propagates as is;
            // the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
