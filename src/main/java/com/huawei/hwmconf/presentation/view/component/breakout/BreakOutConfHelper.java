package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Intent;

import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.view.activity.ConfTransitionActivity;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.result.BasicConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.BreakoutMainConfInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Moving between a breakout room and the main meeting (through the transition page), and the breakout tips the
 * meeting screen shows in each.
 */
public class BreakOutConfHelper {
    private static final String TAG = BreakOutConfHelper.class.getSimpleName();

    private static BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode mainConfTipMode =
            BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_UNKNOWN;

    private static BreakoutSubConfBubbleTipMenuLayout.BreakoutSubConfTipMode subConfTipMode =
            BreakoutSubConfBubbleTipMenuLayout.BreakoutSubConfTipMode.MODE_SUB_COMMON;

    /** The tip layouts shown now, told of each new tip mode. */
    private static final List<BreakoutBubbleTipMenuLayout> TIP_LAYOUTS = new CopyOnWriteArrayList<>();

    private BreakOutConfHelper() {
    }

    /**
     * From the main meeting into this breakout room.
     */
    public static void joinSubConf(String breakoutId, String breakoutName) {
        startTransition(ConfTransitionActivity.TYPE_ENTER, breakoutId, breakoutName, false);
    }

    /**
     * From one breakout room into another.
     */
    public static void switchSubConf(String breakoutId, String breakoutName) {
        startTransition(ConfTransitionActivity.TYPE_OTHER, breakoutId, breakoutName, false);
    }

    /**
     * Back from the breakout room to the main meeting, with the camera, microphone and speaker as they are now.
     */
    public static void backToMainConf() {
        startTransition(ConfTransitionActivity.TYPE_BACK, null, null, false);
    }

    /**
     * A host answers an attendee's request for help: accepted, the host goes to the attendee's room.
     */
    public static void doAnswerHelp(boolean isAccept, AskHelpParam askHelpParam) {
        HCLog.info(TAG, "answer help " + isAccept);
        if (!isAccept || askHelpParam == null) {
            return;
        }
        String type = ConfUiStrategyFactory.getCurrentConfUiMode() == ConfUiMode.MODE_MAIN_CONF
                ? ConfTransitionActivity.TYPE_ENTER : ConfTransitionActivity.TYPE_OTHER;
        startTransition(type, askHelpParam.getBreakoutId(), askHelpParam.getBreakoutName(), true);
    }

    /**
     * From a breakout room, asks the hosts for help (isCancel false) or cancels the request.
     */
    public static void doAskHelp(boolean isCancel) {
        NativeSDK.getConfCtrlApi().askForHelp(isCancel, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.info(TAG, "ask help " + !isCancel);
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, "ask help failed: " + error);
            }
        });
    }

    private static void startTransition(String type, String breakoutId, String breakoutName, boolean byAnswerAskHelp) {
        Intent intent = new Intent(Utils.getApp(), ConfTransitionActivity.class)
                .putExtra(ConfTransitionActivity.EXTRA_TYPE, type)
                .putExtra(ConfTransitionActivity.EXTRA_BREAKOUT_ID, breakoutId)
                .putExtra(ConfTransitionActivity.EXTRA_BREAKOUT_NAME, breakoutName)
                .putExtra(ConfTransitionActivity.EXTRA_BY_ANSWER_ASK_HELP, byAnswerAskHelp)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * The breakout has started (it has rooms).
     */
    public static boolean fakeInBreakoutConfState(BreakoutConfStatus breakoutConfStatus) {
        return breakoutConfStatus == BreakoutConfStatus.BC_STATUS_IN;
    }

    /**
     * This user is assigned to a breakout room.
     */
    public static boolean hasAssignedBreakoutConf() {
        return NativeSDK.getConfStateApi().getSelfBreakoutConfId() != null;
    }

    /**
     * Attendees may enter any breakout room themselves.
     */
    public static boolean isFreeAccess() {
        BreakoutConfBasicSetting setting = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        return setting != null && setting.getIsFreeAccess();
    }

    /**
     * The main meeting of the breakout room this user is in (none: the user is in the main meeting).
     */
    public static BreakoutMainConfInfo getBreakoutMainConfInfo() {
        BasicConfInfoInBreakoutConf info = NativeSDK.getConfStateApi().getBasicConfInfoInBreakoutConf();
        return info == null ? null : info.getMainConfInfo();
    }

    /**
     * The tip the main meeting shows as its breakout state changes: a host or co-host may join a room, an attendee
     * the room assigned (or any room, with free access).
     */
    public static void refreshMainConfTipMode() {
        BreakoutConfStatus status = NativeSDK.getConfStateApi().getBreakoutConfState();
        BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode mode =
                BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_UNKNOWN;
        if (!fakeInBreakoutConfState(status)) {
            HCLog.info(TAG, "breakoutConfStatus not valid " + status);
        } else if (ConfRoleUtil.isHostOrCoHostSelf()) {
            mode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_HOST_JOIN_SUB_CONF;
        } else if (hasAssignedBreakoutConf() || isFreeAccess()) {
            mode = BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF;
        }
        switchMainConfTipMode(mode);
    }

    public static void switchMainConfTipMode(BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode mode) {
        mainConfTipMode = mode;
        for (BreakoutBubbleTipMenuLayout layout : TIP_LAYOUTS) {
            layout.updateTip();
        }
    }

    public static void switchSubConfTipMode(BreakoutSubConfBubbleTipMenuLayout.BreakoutSubConfTipMode mode) {
        subConfTipMode = mode;
        for (BreakoutBubbleTipMenuLayout layout : TIP_LAYOUTS) {
            layout.updateTip();
        }
    }

    public static BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode getMainConfTipMode() {
        return mainConfTipMode;
    }

    public static BreakoutSubConfBubbleTipMenuLayout.BreakoutSubConfTipMode getSubConfTipMode() {
        return subConfTipMode;
    }

    static void addTipLayout(BreakoutBubbleTipMenuLayout layout) {
        TIP_LAYOUTS.add(layout);
    }

    static void removeTipLayout(BreakoutBubbleTipMenuLayout layout) {
        TIP_LAYOUTS.remove(layout);
    }
}
