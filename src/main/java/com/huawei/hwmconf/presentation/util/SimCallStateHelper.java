package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.app.Dialog;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmmobileconfui.R;

/**
 * Follows the phone's own (SIM) calls during a meeting: tells the meeting screen when one starts or
 * ends, and meanwhile shows that the meeting's audio waits for it.
 */
public class SimCallStateHelper {
    private static final SimCallStateHelper INSTANCE = new SimCallStateHelper();

    private Listener listener;
    private Dialog inSimCallDialog;

    public interface Listener {
        void onSimInComingStateChanged();
    }

    public static SimCallStateHelper getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void notifySimInComingStateChanged() {
        if (listener != null) {
            listener.onSimInComingStateChanged();
        }
    }

    public void showInSimCallDialog() {
        Activity activity = HCActivityManager.getInstance().getCurrentActivity();
        if (activity == null || (inSimCallDialog != null && inSimCallDialog.isShowing())) {
            return;
        }
        inSimCallDialog = new BaseDialogBuilder(activity)
            .setMessage(activity.getString(R.string.hwmconf_in_sim_call_tips))
            .addAction(activity.getString(R.string.hwmconf_dialog_ok), (dialog, button, which) -> dialog.dismiss())
            .show();
    }

    public void dismissInSimCallDialog() {
        if (inSimCallDialog != null) {
            inSimCallDialog.dismiss();
            inSimCallDialog = null;
        }
    }
}
