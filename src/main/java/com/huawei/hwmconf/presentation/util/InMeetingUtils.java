package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.VoteInfo;

import java.util.List;

/**
 * Small decisions and builders the meeting screen, its presenter and ConfHelperImpl share.
 */
public class InMeetingUtils {
    private static final String TAG = InMeetingUtils.class.getSimpleName();

    private InMeetingUtils() {
    }

    /**
     * The video layout is shown for a video meeting; an audio meeting shows the audio page.
     */
    public static boolean isShowVideoConfView(boolean isVideo) {
        return isVideo;
    }

    /**
     * Whether the SDK is in a meeting.
     */
    public static boolean isInConf() {
        return NativeSDK.getConfMgrApi().isInConf();
    }

    /**
     * A vote is shown while the SDK reports one for the meeting.
     */
    public static boolean handleVoteDisplay(VoteInfo voteInfo) {
        return voteInfo != null;
    }

    /**
     * The vote page, opened with the one-time nonce, the user's role on it (1 attendee, 2 audience, 3 host) and the
     * language it shows in.
     */
    public static void startVoteActivity(String nonce, int role, String language, Activity activity) {
        String url = "cloudlink://hwmeeting/conf?action=vote&nonce=" + nonce + "&role=" + role
                + "&language=" + language;
        if (!Router.openUrl(url)) {
            HCLog.error(TAG, "no vote page");
        }
    }

    /**
     * The screen stays in portrait while the system's auto-rotate switch is off.
     */
    public static boolean forcePortrait() {
        return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }

    /**
     * The AI features the device supports (virtual background) are set up for the meeting.
     */
    public static void handleAiCapability() {
        if (VirtualBackgroundUtils.isSupportVirtualBackground()) {
            VirtualBackgroundUtils.initVirtualBackground();
        }
    }

    /**
     * The meeting screen shows over the lock screen and keeps the screen on while a call is set up.
     */
    public static void prepareForCall(Activity activity) {
        activity.setShowWhenLocked(true);
        activity.setTurnScreenOn(true);
    }

    /**
     * On a Mate X, unfolded, the screen may rotate freely; folded it follows the normal rule.
     */
    public static void handleMateX(Activity activity) {
        if (LayoutUtil.isMatexLargeScreen(activity)) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Back on the meeting screen, the float windows shown while it was left go.
     */
    public static void doFloatWindowLogic() {
        FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
    }

    public static boolean isConfToolbarVisible() {
        Activity activity = HCActivityManager.getInstance().getCurrentActivity();
        return activity instanceof InMeetingView && ((InMeetingView) activity).isToolbarShow();
    }

    public static EditDialogBuilder createPwdEditDialog(String message, String title,
            ButtonParams.OnDialogButtonClick callback, Activity activity) {
        EditDialogBuilder builder = new EditDialogBuilder(activity);
        builder.setTitle(title).setHint(message).setPasswordMode()
                .addButton(activity.getString(R.string.hwmconf_dialog_cancle_btn_str), (dialog, button, which) -> dialog.dismiss())
                .addButton(activity.getString(R.string.hwmconf_dialog_confirm_btn_str), callback)
                .show();
        return builder;
    }

    public static EditDialogBuilder buildEditDialog(ButtonParams.OnDialogButtonClick listener, Activity activity) {
        EditDialogBuilder builder = new EditDialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.hwmconf_rename))
                .addButton(activity.getString(R.string.hwmconf_dialog_cancle_btn_str), (dialog, button, which) -> dialog.dismiss())
                .addButton(activity.getString(R.string.hwmconf_dialog_confirm_btn_str), listener);
        return builder;
    }

    public static void createLeavePopupWindow(List<PopWindowItem> items, String title, boolean isWhiteTheme,
            PopupWindowItemCallBack callBack, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View parent = activity.getWindow().getDecorView();
        new PopupWindowBuilder(activity).setItems(items).setTitle(title).setShowTitle(title != null)
                .setShowCancel(true).setItemCallBack(callBack).showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
