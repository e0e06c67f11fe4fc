/*
 * Decides whether an incoming call or conference may be accepted, asking the user first when live
 * work is in progress, and reports the answer through an IHwmCallback<Boolean>. Both public entry
 * points share handleInLiveCheck and differ only in a flag that marks conferences. When no live
 * work runs, acceptance is reported at once; otherwise a two-button dialog's handlers report false
 * or true. The incoming-conference record is saved only for conferences, after the callback, with
 * the user's choice as the accepted flag.
 */
package com.huawei.conference.v1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.LogUI;
import com.huawei.conference.service.ConfServiceManager;
import com.huawei.conference.utils.ConfRecordManager;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.ICallOrConfAcceptDifferenceHandle;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

public class CallOrConfAcceptDifferenceHandle implements ICallOrConfAcceptDifferenceHandle {

    public CallOrConfAcceptDifferenceHandle() {
        if (RedirectProxy.redirect("CallOrConfAcceptDifferenceHandle()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport) {
        }
    }

    private void recordConfIncoming(ConfIncomingInfo confIncomingInfo, boolean z, boolean z2) {
        // z is whether the invite was accepted and z2 whether it is a conference; calls (z2 false)
        // are never recorded.
        if (!RedirectProxy.redirect("handleConfRecord(com.huawei.hwmsdk.model.result.ConfIncomingInfo,boolean,boolean)", new Object[]{confIncomingInfo, new Boolean(z), new Boolean(z2)}, this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport && z2) {
            ConfRecordManager.getInstance().saveConfRecord(confIncomingInfo, z, true);
        }
    }

    /**
     * Confirm handler of the live-work dialog; broadcasting first with sendBroadcastSync runs
     * local receivers before the dialog closes and the accept is reported.
     */
    private void onLiveWorkConfirmed(final IHwmCallback iHwmCallback, final ConfIncomingInfo confIncomingInfo, final boolean z, Dialog dialog, Button button, int i) {
        if (!RedirectProxy.redirect("lambda$isInLive$1(com.huawei.hwmfoundation.callback.IHwmCallback,com.huawei.hwmsdk.model.result.ConfIncomingInfo,boolean,android.app.Dialog,android.widget.Button,int)", new Object[]{iHwmCallback, confIncomingInfo, new Boolean(z), dialog, button, new Integer(i)}, this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport) {
            Intent intent = new Intent("conf_status_notification");
            // Status value 1 is what receivers of conf_status_notification get when the user
            // chooses to accept despite live work.
            intent.putExtra("confStatus", 1);
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcastSync(intent);
            dialog.dismiss();
            iHwmCallback.onSuccess(Boolean.TRUE);
            recordConfIncoming(confIncomingInfo, true, z);
        }
    }

    /**
     * The incoming info is read once here and captured by both dialog handlers, so they record the
     * same invite even if the cache changes while the dialog is open.
     */
    private void handleInLiveCheck(final IHwmCallback<Boolean> iHwmCallback, final boolean z) {
        if (!RedirectProxy.redirect("isInLive(com.huawei.hwmfoundation.callback.IHwmCallback,boolean)", new Object[]{iHwmCallback, new Boolean(z)}, this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport) {
            final ConfIncomingInfo confIncomingInfo = ConfSessionCache.getInstance().getConfIncomingInfo();
            // Only the live-work case needs the user's decision; the callback is deferred until a
            // dialog button is pressed.
            if (ConfServiceManager.getInstance().isLiveWorking(Utils.getApp())) {
                LogUI.w("cur is live work");
                Activity curActivity = HCActivityManager.getInstance().getCurActivity();
                // Ask the user whether to leave the live work and accept
                ConfUI.getInstance().getiBaseDailogHandle().twoButtonAlertDialog("", Utils.getApp().getString(R.string.conference_live_work), "",
                        (dialog, button, i) -> onLiveWorkRejected(iHwmCallback, confIncomingInfo, z, dialog, button, i),
                        Utils.getApp().getString(R.string.conference_dialog_confirm_btn_str),
                        (dialog, button, i) -> onLiveWorkConfirmed(iHwmCallback, confIncomingInfo, z, dialog, button, i),
                        curActivity);
                // Returning here keeps the immediate acceptance below from running while the
                // dialog is still open.
                return;
            }
            iHwmCallback.onSuccess(Boolean.TRUE);
            recordConfIncoming(confIncomingInfo, true, z);
        }
    }

    /**
     * Reject handler: reports false and records the conference as not accepted; no status
     * broadcast is sent on this path.
     */
    private void onLiveWorkRejected(IHwmCallback iHwmCallback, ConfIncomingInfo confIncomingInfo, boolean z, Dialog dialog, Button button, int i) {
        if (!RedirectProxy.redirect("lambda$isInLive$0(com.huawei.hwmfoundation.callback.IHwmCallback,com.huawei.hwmsdk.model.result.ConfIncomingInfo,boolean,android.app.Dialog,android.widget.Button,int)", new Object[]{iHwmCallback, confIncomingInfo, new Boolean(z), dialog, button, new Integer(i)}, this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport) {
            LogUI.w("cur is live work,user reject");
            dialog.dismiss();
            iHwmCallback.onSuccess(Boolean.FALSE);
            recordConfIncoming(confIncomingInfo, false, z);
        }
    }

    @Override
    public void dealInComingCall(IHwmCallback<Boolean> iHwmCallback) {
        if (!RedirectProxy.redirect("dealInComingCall(com.huawei.hwmfoundation.callback.IHwmCallback)", new Object[]{iHwmCallback}, this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport) {
            // Calls pass false so the live-work check runs but nothing is recorded.
            handleInLiveCheck(iHwmCallback, false);
        }
    }

    @Override
    public void dealInComingConf(IHwmCallback<Boolean> iHwmCallback) {
        if (!RedirectProxy.redirect("dealInComingConf(com.huawei.hwmfoundation.callback.IHwmCallback)", new Object[]{iHwmCallback}, this, RedirectController.com_huawei_conference_applicationdi_CallOrConfAcceptDifferenceHandle$PatchRedirect).isSupport) {
            // Conferences pass true so the decision is also saved by recordConfIncoming.
            handleInLiveCheck(iHwmCallback, true);
        }
    }
}
