package com.huawei.works.welive;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Holds the ordinal-to-case tables used by the switches on WeLive.Info and WeLive.State.
 */
public class WeLiveService$6 {
    static int[] $SwitchMap$com$huawei$works$welive$WeLive$Info = null;
    static int[] $SwitchMap$com$huawei$works$welive$WeLive$State = null;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_welive_WeLiveService$6$PatchRedirect).isSupport) {
            // If the redirect reports support, the tables are not filled here and stay null.
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    // Maps enum ordinals to the case numbers used by the switches on these enums
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Sizing by values().length makes every ordinal a valid index.
        $SwitchMap$com$huawei$works$welive$WeLive$Info = new int[WeLive.Info.values().length];
        try {
            // Catching NoSuchFieldError means a constant missing from the enum leaves its slot at
            // 0. That slot then reaches default instead of making class initialisation fail.
            $SwitchMap$com$huawei$works$welive$WeLive$Info[WeLive.Info.AUDIO_RENDERING_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$works$welive$WeLive$Info[WeLive.Info.BUFFERING_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$works$welive$WeLive$Info[WeLive.Info.BUFFERING_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$huawei$works$welive$WeLive$State = new int[WeLive.State.values().length];
        try {
            // These numbers must match the case labels in WeLiveService$1$1: START 1, STOP 2,
            // PAUSE 3, SEEK_END 4, COMPLETED 5.
            $SwitchMap$com$huawei$works$welive$WeLive$State[WeLive.State.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$works$welive$WeLive$State[WeLive.State.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$works$welive$WeLive$State[WeLive.State.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$works$welive$WeLive$State[WeLive.State.SEEK_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$works$welive$WeLive$State[WeLive.State.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
