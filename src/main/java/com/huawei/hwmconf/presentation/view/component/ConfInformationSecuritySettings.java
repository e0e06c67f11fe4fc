/*
 * Settings panel with a single switch for forbidding screenshots, which forwards every change of
 * that switch to a Listener. Each constructor creates an ActualHelper for getComponentHelper and
 * then inflates the layout in init, which wires the switch. setForbiddenScreenShotsSwitchChecked
 * sets the switch from outside, and setListener installs the receiver. Every method returns early
 * when RedirectProxy.redirect reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * 隐私设置
 */
public class ConfInformationSecuritySettings extends FrameLayout {
    /**
     * Package-private and read at each change, so a listener set after construction still receives
     * later changes. While it is null, changes are not reported.
     */
    Listener mListener;
    private Switch mForbiddenScreenShotsSwitch;
    private ComponentHelper componentHelper;

    public ConfInformationSecuritySettings(@NonNull Context context) {
        super(context);
        if (RedirectProxy.redirect("ConfInformationSecuritySettings(android.content.Context)", new Object[]{context},
                this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        // The helper is created before init. When the redirect takes over, neither step runs, and
        // getComponentHelper then returns null unless the redirect supplies a value.
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfInformationSecuritySettings(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (RedirectProxy.redirect("ConfInformationSecuritySettings(android.content.Context,android.util.AttributeSet)",
                new Object[]{context, attrs}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfInformationSecuritySettings(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("ConfInformationSecuritySettings(android.content.Context,android.util.AttributeSet,int)",
                new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfInformationSecuritySettings(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (RedirectProxy.redirect("ConfInformationSecuritySettings(android.content.Context,android.util.AttributeSet,int,int)",
                new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    private void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hwmconf_information_security_layout, this, false);
        addView(view);

        mForbiddenScreenShotsSwitch = findViewById(R.id.hwmconf_forbidden_screen_shots_switch);
        // Fires on every change of checked state, whether from a user tap or from a setChecked
        // call that changes the state. So setForbiddenScreenShotsSwitchChecked also reaches the
        // listener when the new value differs from the current one.
        mForbiddenScreenShotsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    mListener.onForbiddenScreenShotsSwitchCheckedChanged(isChecked);
                }
            }
        });

    }

    /**
     * When the redirect reports isSupport, its result replaces the helper; otherwise the
     * ActualHelper made in the constructor is returned.
     */
    public ComponentHelper getComponentHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getComponentHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect);
        if (result.isSupport) {
            return (ComponentHelper) result.result;
        }
        return componentHelper;
    }

    public void setForbiddenScreenShotsSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setForbiddenScreenShotsSwitchChecked(boolean)", new Object[]{new Boolean(isChecked)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        // Does nothing when the switch was not found. Setting the value the switch already has
        // changes nothing and sends no callback.
        if (mForbiddenScreenShotsSwitch != null) {
            mForbiddenScreenShotsSwitch.setChecked(isChecked);
        }
    }

    public void setListener(Listener listener) {
        if (RedirectProxy.redirect("setListener(com.huawei.hwmconf.presentation.view.component.ConfInformationSecuritySettings$Listener)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$PatchRedirect).isSupport) {
            return;
        }
        mListener = listener;
    }

    /**
     * ComponentHelper for this panel whose only change is the title, read through the context
     * supplied by Utils.getResContext.
     */
    public static class ActualHelper extends ComponentHelper {

        public ActualHelper(@NonNull View view) {
            super(view);
            if (RedirectProxy.redirect("ConfInformationSecuritySettings$ActualHelper(android.view.View)",
                    new Object[]{view}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$ActualHelper$PatchRedirect).isSupport) {
                return;
            }
        }

        @Override
        public String getTitle() {
            RedirectProxy.Result result = RedirectProxy.redirect("getTitle()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfInformationSecuritySettings$ActualHelper$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            return Utils.getResContext().getString(R.string.hwmconf_information_security);
        }

        @CallSuper
        public String hotfixCallSuper__getTitle() {
            return super.getTitle();
        }
    }

    /**
     * Single callback, implemented by the owner of this panel and installed through setListener.
     */
    public interface Listener {
        /**
         * 禁止截屏开关改变的回调
         * @param isChecked 是否被勾选
         */
        void onForbiddenScreenShotsSwitchCheckedChanged(boolean isChecked);
    }
}
