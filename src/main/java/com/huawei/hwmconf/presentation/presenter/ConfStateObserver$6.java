/*
 * Maps each JoinStatusType constant's ordinal to a case number from 1 to 8 so a switch on join
 * status can use a fixed int table. The table is built once during class initialisation, sized to
 * the enum's current length so every ordinal is in range.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ConfStateObserver$6 {
    /**
     * Constants not listed below keep the default 0, which matches none of the cases 1 to 8.
     */
    static /* synthetic */ int[] $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType = null;

    // Static setup runs only when no hotfix patch takes it over
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$6$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        int[] switchMap = $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType = new int[JoinStatusType.values().length];
        try {
            // For example, JOIN_STATUS_NOT_INCONF maps to 1 and JOIN_STATUS_INCONF to 2, whatever
            // their ordinals are; switchMap and the static field are the same array.
            switchMap[JoinStatusType.JOIN_STATUS_NOT_INCONF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_INCONF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_AUDIENCE_WAITING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_AUDIENCE_PAUSE_INCONF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_WAITINGROOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_RETURN_TO_MAIN_CONF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$huawei$hwmsdk$enums$JoinStatusType[JoinStatusType.JOIN_STATUS_BREAKOUT_SUB_CONF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
