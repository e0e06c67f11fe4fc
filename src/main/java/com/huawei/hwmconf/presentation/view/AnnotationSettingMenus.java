/*
 * Builds the in-meeting annotation settings panel from a layout and wires two switches, one for
 * hiding annotator names and one for letting all attendees annotate, to conference SDK calls.
 * Construction chains to the three-argument constructor, which inflates the layout and then sets
 * up each row. A row is hidden when the SDK reports its feature disabled or unsupported. The name
 * switch learns its starting state asynchronously and gets its listener only then, while the
 * permission switch reads its state at once. Both listeners act only on user presses, revert the
 * switch on failure, and pass a message to OnSettingListener when one is set.
 */
package com.huawei.hwmconf.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.huawei.hwmconf.presentation.model.AnnotationHelper;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A LinearLayout whose children come from the inflated layout; each switch field stays null when
 * its row is hidden.
 */
public class AnnotationSettingMenus extends LinearLayout {
    /**
     * Assigned once, in the static block through staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, and
     * used as the log tag by the log calls here.
     */
    private static String TAG;
    private Switch mHideAnnotatorNameSwitch;
    private Switch mAnnotationPermissionSwitch;
    private OnSettingListener mOnSettingListener;

    static {
        // This block, and each method here, first calls RedirectProxy.redirect with its own
        // signature and arguments; when the result's isSupport is true, the local body is skipped.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Receives ready-to-show failure text built by handleSettingFailed, not the raw SDK error.
     */
    public interface OnSettingListener {
        void onSettingFailed(String str);
    }

    public AnnotationSettingMenus(Context context) {
        // Delegates down to the three-argument constructor, which has already run init before the
        // redirect check below, so an early return here does not skip layout setup.
        this(context, null);
        if (RedirectProxy.redirect("AnnotationSettingMenus(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }

    }

    public AnnotationSettingMenus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (RedirectProxy.redirect("AnnotationSettingMenus(android.content.Context,android.util.AttributeSet)", new Object[]{context, attrs}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }

    }

    public AnnotationSettingMenus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("AnnotationSettingMenus(android.content.Context,android.util.AttributeSet,int)", new Object[]{context, attrs, new Integer(defStyleAttr)}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }

        // Reached only from this constructor; the shorter constructors get here through this(...)
        // chaining.
        init(context);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = AnnotationSettingMenus.class.getSimpleName();
    }

    public void setOnSettingListener(OnSettingListener onSettingListener) {
        if (RedirectProxy.redirect("setOnSettingListener(com.huawei.hwmconf.presentation.view.AnnotationSettingMenus$OnSettingListener)", new Object[]{onSettingListener}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }
        // A null listener makes failures silent apart from the switch revert and logging.
        mOnSettingListener = onSettingListener;
    }

    private void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }

        // Attaching the layout to this must come before both init calls, since they find their
        // rows and switches with findViewById.
        LayoutInflater.from(context).inflate(R.layout.hwmconf_float_annotation_setting, this);
        initHideAnnotatorNameSwitch();
        initAnnotationPermissionSwitch();
    }

    private void initHideAnnotatorNameSwitch() {
        if (RedirectProxy.redirect("initHideAnnotatorNameSwitch()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }

        // When disabled, the whole row is hidden and mHideAnnotatorNameSwitch stays null, so no
        // listener or SDK call follows.
        if (DataConfSDK.getPrivateDataConfApi().isHideAnnotatorNameDisabled()) {
            findViewById(R.id.hwmconf_hide_annotator_name_setting).setVisibility(GONE);
            return;
        }

        mHideAnnotatorNameSwitch = findViewById(R.id.hwmconf_hide_annotator_name_switch);
        // The current value arrives later through this callback, so the switch is neither set nor
        // listening until the answer comes.
        DataConfManager.getIns().askShowAnnotatorName(new DataConfManager.IConfGetParamCallback() {
            {
                boolean isSupport = RedirectProxy
                        .redirect("AnnotationSettingMenus$1(com.huawei.hwmconf.presentation.view.AnnotationSettingMenus)",
                                new Object[] {AnnotationSettingMenus.this }, this,
                                RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$1$PatchRedirect)
                        .isSupport;
            }

            @Override // com.huawei.hwmsdk.common.DataConfManager.IConfGetParamCallback
            public void confGetParam(int showAnnotatorName) {
                if (RedirectProxy.redirect("confGetParam(int)", new Object[]{new Integer(showAnnotatorName)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$1$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // 0 means names are hidden, so 0 checks the switch and any other value clears it;
                // setChecked runs before the listener is attached, so this initial state does not
                // trigger an SDK call.
                mHideAnnotatorNameSwitch.setChecked(showAnnotatorName == 0);
                mHideAnnotatorNameSwitch.setOnCheckedChangeListener((button, isChecked) -> {
                    if (RedirectProxy.redirect("lambda$confGetParam$0(android.widget.CompoundButton,boolean)",
                            new Object[]{button, new Boolean(isChecked)}, this,
                            RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$1$PatchRedirect)
                            .isSupport) {
                        return;
                    }
                    // Only user presses pass; programmatic setChecked calls, such as the revert in
                    // setAnnotatorName, are logged and ignored, which keeps a failed change from
                    // looping.
                    if (!button.isPressed()) {
                        HCLog.info(TAG, "setAnnotationPermission switch isPressed  " + button.isPressed());
                        return;
                    } else {
                        setAnnotatorName(isChecked);
                        addUTSetAnnotatorName(isChecked);
                    }
                });
                // Unregisters after the first answer, so later parameter replies do not reset the
                // switch or attach the listener again.
                DataConfManager.getIns().removeConfGetParamCallbackListener(this);
            }
        });
    }

    private void initAnnotationPermissionSwitch() {
        if (RedirectProxy.redirect("initAnnotationPermissionSwitch()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }

        if (!AnnotationHelper.isSupportAnnotationPermission()) {
            findViewById(R.id.hwmconf_support_annotation_permission).setVisibility(GONE);
            return;
        }

        mAnnotationPermissionSwitch = findViewById(R.id.hwmconf_annotation_setting_permission);
        // Checked means every attendee may annotate; any other permission value shows as
        // unchecked.
        boolean isChecked = ChatPermissionSdkWrapper.getConfStateApi().getAnnotationPermission() == AnnotationPermission.ANNOTATION_PERMISSION_ALL;
        mAnnotationPermissionSwitch.setChecked(isChecked);
        mAnnotationPermissionSwitch.setOnCheckedChangeListener((button, isChecked1) -> {
            if (RedirectProxy.redirect("lambda$initAnnotationPermissionSwitch$0(android.widget.CompoundButton,boolean)",
                    new Object[]{button, new Boolean(isChecked1)}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
                return;
            }
            if (!button.isPressed()) {
                HCLog.info(TAG, "setAnnotationPermission switch isPressed  " + button.isPressed());
                return;
            } else {
                setAnnotationPermission(isChecked1);
            }
        });
    }

    private void setAnnotatorName(boolean isChecked) {
        if (RedirectProxy.redirect("setAnnotatorName(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }
        // Mirrors the read in confGetParam: checked sends 0 and unchecked sends 1. The error comes
        // back directly, so failure is handled right here.
        SDKERR sdkerr = DataConfManager.getIns().setShowAnnotatorName(isChecked ? 0 : 1);
        if (sdkerr != SDKERR.SDKERR_SUCCESS) {
            // The listener ignores this revert because the button is not being pressed.
            mHideAnnotatorNameSwitch.setChecked(!isChecked);
            handleSettingFailed(sdkerr);
        }
    }

    private void addUTSetAnnotatorName(boolean isChecked) {
        if (RedirectProxy.redirect("addUTSetAnnotatorName(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }
        String element = "InMeeting";
        String subElement = "hide_annotator_name_switch";
        try {
            // status is 1 when hiding names was switched on and 0 when switched off; a
            // JSONException is only logged and the event is dropped.
            JSONObject changedParam = new JSONObject().put("status", isChecked ? 1 : 0);
            Foundation.getUTHandle().addUTUiUserClick(element, subElement, changedParam);
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTSetAnnotatorName JSONException");
        }
    }

    private void handleSettingFailed(SDKERR sdkerr) {
        if (RedirectProxy.redirect("handleSettingFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect).isSupport) {
            return;
        }
        if (mOnSettingListener != null) {
            // Default text for any failure; only SDK_CONFCTRL_TIMEOUT switches to the general
            // error text. No text is built when no listener is set.
            String toastMsg = Utils.getResContext().getString(R.string.hwmconf_projection_control_fail);
            if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                toastMsg = Utils.getResContext().getString(R.string.hwmconf_general_errors_tips);
            }
            mOnSettingListener.onSettingFailed(toastMsg);
        }
    }

    private void setAnnotationPermission(boolean isChecked) {
        if (RedirectProxy
                .redirect("setAnnotationPermission(boolean)", new Object[] {new Boolean(isChecked) }, this,
                        RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$PatchRedirect)
                .isSupport) {
            return;
        }
        // Checked grants annotation to all, unchecked limits it to the sharer, matching how
        // initAnnotationPermissionSwitch reads the state.
        final AnnotationPermission newAnnotationPermission =
                isChecked ? AnnotationPermission.ANNOTATION_PERMISSION_ALL :
                        AnnotationPermission.ANNOTATION_PERMISSION_SHARER_ONLY;
        // The result arrives asynchronously; the switch already shows the new value, so only
        // failure changes the UI.
        ChatPermissionSdkWrapper.getConfCtrlApi().setAnnotationPermission(newAnnotationPermission,
                new SdkCallback<Void>() {
                    {
                        boolean isSupport = RedirectProxy
                                .redirect(
                                        "AnnotationSettingMenus$2(com.huawei.hwmconf.presentation.view.AnnotationSettingMenus,boolean,com.huawei.hwmsdk.enums.AnnotationPermission)",
                                        new Object[] {AnnotationSettingMenus.this, new Boolean(isChecked),
                                                newAnnotationPermission },
                                        this,
                                        RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$2$PatchRedirect)
                                .isSupport;
                    }

                    @Override // com.huawei.hwmsdk.common.SdkCallback
                    public void onSuccess(Void result) {
                        if (RedirectProxy
                                .redirect("onSuccess(java.lang.Void)", new Object[] {result }, this,
                                        RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$2$PatchRedirect)
                                .isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "setAnnotationPermission success, new Permission is "
                                + String.valueOf(newAnnotationPermission));
                    }

                    @Override // com.huawei.hwmsdk.common.SdkCallback
                    public void onFailed(SDKERR sdkerr) {
                        if (RedirectProxy
                                .redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[] {sdkerr }, this,
                                        RedirectController.com_huawei_hwmconf_presentation_view_AnnotationSettingMenus$2$PatchRedirect)
                                .isSupport) {
                            return;
                        }
                        HCLog.error(TAG, "setAnnotationPermission failed: " + sdkerr);
                        // On failure the switch flips back to !isChecked, which the listener
                        // ignores because it is not a press.
                        if (mAnnotationPermissionSwitch != null) {
                            mAnnotationPermissionSwitch.setChecked(!isChecked);
                        }
                        handleSettingFailed(sdkerr);
                    }
                });
    }
};
