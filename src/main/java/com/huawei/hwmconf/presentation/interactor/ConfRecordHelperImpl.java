/*
 * Tracks cloud and local recording during a meeting and drives every recording dialog the
 * in-meeting screen shows. addListener hooks three NativeSDK callback lists and the EventBus, and
 * removeListener must undo them in pairs. Record requests from attendees arrive through the SDK,
 * or from ConfRecordInfoCache in returnConfInitData, and are queued in mRecordRequests.
 * handleRecordRequest shows the head of the queue to a host or cohost as an accept/reject dialog,
 * and the inner handlers answer through the SDK, remove the entry and call handleRecordRequest
 * again for the next one. Consent and reminder flags that must outlive this object live in the
 * ConfRecordInfoCache singleton, keyed by mConfId.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckBoxDialog;
import com.huawei.commonui.ui.widget.dialog.base.CheckableDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.commonui.ui.widget.panel.PanelController;
import com.huawei.toast.ToastBuilder;
import com.huawei.conflogic.HwmConfOnRecordWhenEndConf;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.cache.ConfRecordInfoCache;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.RecordControlPanelEvent;
import com.huawei.hwmconf.presentation.model.RecordRequestModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.RecordUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.record.RecordStatusView;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.AnswerType;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One helper serves one InMeetingView. The dialog fields hold the current instance of each dialog
 * so it can be reshown or dismissed, and the boolean fields hold the queue and prompt state that
 * resetRecordRequestStatus clears.
 */
public class ConfRecordHelperImpl implements ConfRecordHelper {
    static final String TAG = ConfRecordHelperImpl.class.getSimpleName();

    /// 用来取消或者拒绝开始录制
    private Dialog mStartRecordPromptDialog;

    /// 用来取消或者拒绝停止录制
    private Dialog mStopRecordPromptDialog;

    /// 收到云录制/本地录制弹窗。
    private Dialog mReceiveRecordPromptDialog;

    /**
     * Works as a FIFO queue: index 0 is the request being shown or about to be shown. Entries
     * leave when answered, when the attendee can no longer be found, when cloud recording starts
     * (cloud entries only), or when the whole list is cleared because requests cannot be handled.
     */
    private List<RecordRequestModel> mRecordRequests = new ArrayList<>();

    /**
     * May be null; every UI path checks it before use, and access$300 hands it to the prompt
     * handler classes.
     */
    InMeetingView mInMeetingView;

    /**
     * Becomes true the first time the start-recording confirmation is shown, so later start clicks
     * skip the prompt. The user does not have to confirm for the flag to stay set. Only
     * resetRecordRequestStatus clears it again.
     */
    private boolean mHasStartCloudRecordPromptShown;

    /// 申请记录弹窗
    private Dialog mRequestRecordDialog;

    /**
     * The RecordType of the request whose dialog is open, or null when none is open. The dialog's
     * dismiss listener and resetRecordRequestStatus clear it.
     * removeCloudRecordRequestsIfIsCloudRecording reads it to close a cloud request dialog that
     * has become moot.
     */
    private RecordType mRequestRecordDialogType;

    ///是否正在处理录制请求
    private boolean mIsHandlingRecordRequest;

    ///请求处理录制不再提醒 如果为true 后续录制请求不再弹窗，直接忽略
    private boolean mIsCloudRecordRequestNotRemind;

    /**
     * The local-recording counterpart of the flag above. It is set from the checkbox each time a
     * local request dialog is answered, and while it is true new local requests are removed from
     * the queue without any answer being sent.
     */
    private boolean mIsLocalRecordRequestNotRemind;

    ///请求主持人开始云录制弹窗对象
    private Dialog mRequestCloudRecordToHostDialog;

    /**
     * The record control panel last opened by onClickRecord. It is dismissed before any
     * confirmation dialog opens over it, and destroyed and set to null on a configuration change.
     */
    private PanelController recordStatusViewController;

    /**
     * Read from ConfRouter on addListener and on each connect. It is compared at conference end to
     * decide whether the cache entry for mConfId is removed.
     */
    private String joinConfType;

    /**
     * Key under which ConfRecordInfoCache stores per-conference confirmations. It stays null until
     * addListener or a connect notification fills it, and it is set to an empty string when the
     * conference ends.
     */
    String mConfId;

    /**
     * Only stores the view. No callbacks are registered until addListener is called.
     */
    public ConfRecordHelperImpl(InMeetingView inMeetingView) {
        HCLog.info(TAG, " new " + ConfRecordHelperImpl.class.getSimpleName() + " : " + this);
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
        // Reads the conference id up front, because the helper may be attached after the connect
        // notification has already fired. If no meeting info exists yet, onConfConnectedNotify
        // fills mConfId later.
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            mConfId = meetingInfo.getConfId();
        } else {
            HCLog.error(TAG, " meetingInfo is null!");
        }
        joinConfType = ConfRouter.getJoinConfType();
        // greenrobot EventBus rejects a second registration of the same subscriber, so addListener
        // must not run again without removeListener in between.
        EventBus.getDefault().register(this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
    }

    /**
     * Resets per-conference state when a conference connects or ends, so flags from one meeting
     * never leak into the next.
     */
    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo connectedInfo) {
            // Clearing the self-start flag lets handleOnConfRecordChanged prompt again in the new
            // meeting. Without this, a recording started by this user in an earlier meeting would
            // suppress the prompt.
            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
            /// 每次入会都需要将此标识设为false
            ConfRecordInfoCache.getInstance().setNeedRemindHostToObtainRecordFile(false);
            if (connectedInfo != null) {
                HCLog.info(TAG, " onConfConnectedNotify confId: " + connectedInfo.getConfId()
                        + " vmrConfId:" + connectedInfo.getVmrConfId());
                mConfId = connectedInfo.getConfId();
            }
            joinConfType = ConfRouter.getJoinConfType();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String endReason, ConfEndInfo endInfo) {
            HCLog.info(TAG, " onConfEndedNotify: " + sdkerr + " joinConfType:" + joinConfType);
            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
            // For an anonymous join, every cached confirmation for this conference id is dropped.
            // This must happen before mConfId is blanked on the next line, because remove() is
            // keyed by it.
            if (ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(joinConfType)) {
                ConfRecordInfoCache.getInstance().remove(mConfId);
            }
            mConfId = "";
            joinConfType = "";

            // Clears the request queue, the not-remind choices and the request dialogs, so the
            // next meeting starts with none of them.
            resetRecordRequestStatus();


            /// 如果需要提示主持人去下载文件
            if (ConfRecordInfoCache.getInstance().isNeedRemindHostToObtainRecordFile()) {
                HwmConfOnRecordWhenEndConf recordWhenEndConf = new HwmConfOnRecordWhenEndConf();
                recordWhenEndConf.param = new HwmConfOnRecordWhenEndConf.Param();
                recordWhenEndConf.param.isCreator = 1;
                EventBus.getDefault().post(recordWhenEndConf.param);
                /// 至空 因为已经提醒过了不需要再提醒
                ConfRecordInfoCache.getInstance().setNeedRemindHostToObtainRecordFile(false);
            }
            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
        }
    };

    /**
     * Re-evaluates both the recording-notice prompt and the request queue whenever role, speaking
     * permission, recording state or join status changes.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            HCLog.info(TAG, " onSelfRoleChanged confRole : " + confRole);
            // A role change can make the notice prompt due, for example when the user stops being
            // an audience member who could not speak. handleRecordRequest then drops the queue if
            // the user is no longer host or cohost, and saveRecordStatus recomputes the
            // end-of-meeting reminder for the new role.
            if (RecordUtils.isCloudOrLocalRecording()) {
                handleOnConfRecordChanged();
            }
            handleRecordRequest();
            saveRecordStatus();
        }

        @Override
        public void onSelfAllowSpeakChanged(boolean isAllowSpeak) {
            // handleOnConfRecordChanged withholds the notice from an audience member who may not
            // speak. This branch delivers it once speaking is allowed and recording is already
            // running.
            if (isAllowSpeak && ConfRoleUtil.isAudienceSelf() && RecordUtils.isCloudOrLocalRecording()) {
                handleOnConfRecordChanged();
            }
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            HCLog.info(TAG, " onConfLocalRecordChanged LocalRecordState: "
                    + (localRecordInfo != null ? localRecordInfo.getLocalRecordState() : "localRecordInfo is null"));
            // The recording indicator is refreshed on every change, including stops. The prompt
            // follows only while local recording is active.
            if (mInMeetingView != null) {
                mInMeetingView.setRecordingView();
            }
            if (RecordUtils.isLocalRecording()) {
                handleOnConfRecordChanged();
            }
        }

        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            HCLog.info(TAG, " onConfCloudRecordChanged CloudRecordState: "
                    + (cloudRecordInfo != null ? cloudRecordInfo.getCloudRecordState() : "cloudRecordInfo is null"));
            if (mInMeetingView != null) {
                mInMeetingView.setRecordingView();
            }
            // Once cloud recording runs, the handleRecordRequest call below also drops every
            // queued cloud request and closes an open cloud request dialog, through
            // removeCloudRecordRequestsIfIsCloudRecording.
            if (RecordUtils.isCloudRecording()) {
                handleOnConfRecordChanged();
            }
            handleRecordRequest();
            saveRecordStatus();
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatus) {
            HCLog.info(TAG, " onJoinStatusChanged joinStatus : " + joinStatus);
            // 进入等候室需要退出当前流程，关闭所有弹窗
            if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
                dismissDialog(mStartRecordPromptDialog);
                dismissDialog(mReceiveRecordPromptDialog);
                dismissDialog(mRequestRecordDialog);
                mIsHandlingRecordRequest = false;
                dismissDialog(mRequestCloudRecordToHostDialog);
                if (recordStatusViewController != null) {
                    recordStatusViewController.dismiss();
                }
            }
            handleRecordRequest();
        }
    };

    private ConfCtrlNotifyCallback mConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        // A null parameter is logged and dropped. Valid requests are queued on the main thread,
        // where the dialogs are built and the list is mutated by the other request paths.
        @Override
        public void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam) {
            if (recordRequestParam == null) {
                HCLog.error(TAG, " onLocalRecordPermissionRequestNotify param is null ");
                return;
            }
            HwmContext.getInstance().runOnMainThread(() -> {
                HCLog.info(TAG, " onLocalRecordPermissionRequestNotify userId : " + recordRequestParam.getUserId() + " , isHandlingRecordRequest : " + mIsHandlingRecordRequest);
                mRecordRequests.add(
                        new RecordRequestModel(recordRequestParam.getUserId(), RecordType.RECORD_TYPE_LOCAL));
                handleRecordRequest();
            });
        }

        @Override
        public void onStartCloudRecordRequestNotify(RecordRequestParam recordRequestParam) {
            if (recordRequestParam == null) {
                HCLog.error(TAG, " onStartCloudRecordRequestNotify param is null ");
                return;
            }
            HwmContext.getInstance().runOnMainThread(() -> {
                HCLog.info(TAG, " onStartCloudRecordRequestNotify userId : " + recordRequestParam.getUserId() + " , isHandlingRecordRequest : " + mIsHandlingRecordRequest);
                mRecordRequests.add(
                        new RecordRequestModel(recordRequestParam.getUserId(), RecordType.RECORD_TYPE_CLOUD));
                handleRecordRequest();
            });
        }

        @Override
        public void onAnswerStartCloudRecordRequestNotify(AnswerParam param) {
            // Shows a toast only when the host rejected this user's request to start cloud
            // recording. Accepted answers and a null parameter produce nothing here.
            if (param != null && param.getAnswerType() == AnswerType.ANSWER_TYPE_REJECT) {
                String tips = Utils.getResContext().getString(R.string.hwmconf_cloudrecord_request_is_rejected);
                mInMeetingView.showToast(tips, Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    };

    /**
     * Defaults to CLOUD_RECORD_STOPPED when the SDK has no cloud record info. Callers therefore
     * treat missing info as not recording, so no queued cloud request is removed in that case.
     */
    @Override
    public CloudRecordState getCloudRecordState() {
        CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (cloudRecordInfo != null) {
            cloudRecordState = cloudRecordInfo.getCloudRecordState();
        }
        return cloudRecordState;
    }

    /**
     * Needs a live activity, because the permission popup that switchRecordPermissionChange opens
     * is attached to the in-meeting screen.
     */
    @Override
    public void onClickGrantLocalRecord() {
        if (mInMeetingView == null) {
            HCLog.error(TAG, " onClickGrantLocalRecord mInMeetingView is null ");
            return;
        }
        if (mInMeetingView.getActivity() == null) {
            HCLog.error(TAG, " onClickGrantLocalRecord mInMeetingView getActivity is null ");
            return;
        }
        if (recordStatusViewController != null) {
            recordStatusViewController.dismiss();
        }
        switchRecordPermissionChange();
    }

    /**
     * Builds a new RecordStatusView and panel on every call. Each panel button maps to one action
     * and also reports a usage event with the record_control_panel view id.
     */
    @Override
    public void onClickRecord() {
        if (mInMeetingView == null) {
            HCLog.error(TAG, " onClickRecord mInMeetingView is null ");
            return;
        }
        if (mInMeetingView.getActivity() == null) {
            HCLog.error(TAG, " onClickRecord mInMeetingView getActivity is null ");
            return;
        }
        // Orientation is sampled once here. onConfigurationChanged destroys the panel rather than
        // relaying it out, so the next call builds one for the new orientation.
        boolean isLand = Utils.getResContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        RecordStatusView statusView = new RecordStatusView(mInMeetingView.getActivity());
        statusView.setListener(new RecordStatusView.RecordStatusListener() {
            @Override
            public void onStartCloudRecordClick() {
                // Start, stop, pause and continue all go through onClickCloudRecordControlBtn,
                // which decides whether a confirmation dialog comes first.
                ConfRecordHelperImpl.this
                        .onClickCloudRecordControlBtn(CloudRecordType.CLOUD_RECORD_START);
                addUTUiUserClick("record_control_panel", "start_record");
            }

            @Override
            public void onStopCloudRecordClick() {
                ConfRecordHelperImpl.this
                        .onClickCloudRecordControlBtn(CloudRecordType.CLOUD_RECORD_STOP);
                addUTUiUserClick("record_control_panel", "stop_record");
            }

            @Override
            public void onPauseCloudRecordClick() {
                ConfRecordHelperImpl.this
                        .onClickCloudRecordControlBtn(CloudRecordType.CLOUD_RECORD_PAUSE);
                addUTUiUserClick("record_control_panel", "pause_record");
            }

            @Override
            public void onResumeCloudRecordClick() {
                ConfRecordHelperImpl.this
                        .onClickCloudRecordControlBtn(CloudRecordType.CLOUD_RECORD_CONTINUE);
                addUTUiUserClick("record_control_panel", "continue_record");
            }

            @Override
            public void onRequestCloudRecordClick() {
                ConfRecordHelperImpl.this.onClickRequestCloudRecord();
                addUTUiUserClick("record_control_panel", "request_start_record");
            }

            @Override
            public void onGrantLocalRecordClick() {
                ConfRecordHelperImpl.this.onClickGrantLocalRecord();
                addUTUiUserClick("record_control_panel", "record_permission_settings");
            }
        });
        // The new controller replaces the reference to any earlier panel, and the later dismiss
        // paths only reach this latest one.
        recordStatusViewController = new PanelController(mInMeetingView.getActivity(), statusView);
        recordStatusViewController.setCancelable(true);
        recordStatusViewController.setLandscape(isLand);
        recordStatusViewController.show();
    }

    /**
     * Destroying the panel and setting the field to null makes the dismiss calls elsewhere no-ops
     * until the panel is opened again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (recordStatusViewController != null) {
            recordStatusViewController.destroy();
            recordStatusViewController = null;
        }
    }

    /**
     * Mirrors addListener one for one. A helper that is not unregistered keeps receiving SDK
     * notifications and EventBus posts.
     */
    @Override
    public void removeListener() {
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
    }

    /**
     * Runs at conference end. Resetting both not-remind flags makes a new meeting ask about
     * requests again. The start and stop confirmation dialogs are kept, so they can be reshown
     * later.
     */
    @Override
    public void resetRecordRequestStatus() {
        HCLog.info(TAG, " resetRecordRequestStatus ");
        mHasStartCloudRecordPromptShown = false;
        mIsLocalRecordRequestNotRemind = false;
        mIsCloudRecordRequestNotRemind = false;
        mRecordRequests.clear();
        dismissDialog(mRequestRecordDialog);
        dismissDialog(mRequestCloudRecordToHostDialog);
        mIsHandlingRecordRequest = false;

        mRequestRecordDialogType = null;
    }

    /**
     * Called when the meeting screen gets its initial data. It shows any due recording notice,
     * then appends requests held in ConfRecordInfoCache behind those already queued, and clears
     * the list it was handed so they are not added twice.
     */
    @Override
    public void returnConfInitData() {
        HCLog.info(TAG, " returnConfInitData.");
        if (RecordUtils.isCloudOrLocalRecording()) {
            handleOnConfRecordChanged();
        }
        List<RecordRequestModel> cacheRequestList = ConfRecordInfoCache.getInstance().getRecordRequests();
        if (cacheRequestList != null) {
            mRecordRequests.addAll(cacheRequestList);
            cacheRequestList.clear();
        }
        handleRecordRequest();
    }

    /**
     * 收到显示事件时打开录制控制面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberRecordControlPanelEvent(RecordControlPanelEvent event) {
        HCLog.info(TAG, " handleRecordControlPanelEvent.");
        if (event != null && event.isShow()) {
            onClickRecord();
        }
    }

    /**
     * Decides whether the recording notice is shown. The gates run in order and each one returns
     * early: the feature switch, the user's never-show choice, a recording this user started, not
     * being in a meeting, a notice already confirmed for mConfId, and an audience member who may
     * not speak.
     */
    private void handleOnConfRecordChanged() {
        if (!ConfUI.isEnableConfConfirmRecord()) {
            HCLog.info(TAG, " handleOnConfRecordChanged isEnableConfConfirmRecord: false.");
            return;
        }
        if (ConfRecordInfoCache.getInstance().isNeverShowRecordSecureDialogAgain()) {
            HCLog.info(TAG, " handleOnConfRecordChanged isNeverShowRecordSecureDialog");
            return;
        }
        if (ConfRecordInfoCache.getInstance().isStartCloudRecordBySelf()) {
            HCLog.info(TAG, " handleOnConfRecordChanged isStartCloudRecordBySelf.");
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.info(TAG, " handleOnConfRecordChanged not in conf now.");
            return;
        }
        if (ConfRecordInfoCache.getInstance().containsRecordingNotifyConfirm(mConfId)) {
            HCLog.info(TAG, " start record is already Prompted in current conf.");
            return;
        }
        // 观众未被允许发言时不提示
        if (!NativeSDK.getConfStateApi().getSelfAllowSpeak()
            && ConfRoleUtil.isAudienceSelf()) {
            HCLog.info(TAG, " is Audience Self and not Allow Speak.");
            return;
        }
        // 主持人的提示弹窗不显示离会按钮
        boolean isRoleHost = NativeSDK.getConfStateApi().getSelfRole() == com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST;

        showReceiveRecordPromptDialog(isRoleHost);
    }

    /**
     * Dismisses any earlier notice first, so only one is ever on screen. The left button leaves
     * the meeting. The right button marks the notice as confirmed for mConfId, so
     * handleOnConfRecordChanged skips it for the rest of this meeting.
     */
    private void showReceiveRecordPromptDialog(boolean isRoleHost) {
        if (mInMeetingView == null) {
            return;
        }
        HCLog.info(TAG, " start showReceiveRecordPromptDialog, isRoleHost:" + (isRoleHost));

        String title = Utils.getResContext().getString(R.string.hwmconf_recording_notify_confirm_title);
        String content = Utils.getResContext().getString(R.string.hwmconf_recording_notify_confirm_content);
        String checkboxMsg = Utils.getResContext().getString(R.string.hwmconf_secure_checkbos_message);
        String disAgree = isRoleHost ?
                null : Utils.getResContext().getString(R.string.hwmconf_pop_item_leave_conf);
        String oneButton = Utils.getResContext().getString(R.string.hwmconf_conflict_i_know);
        if (mReceiveRecordPromptDialog != null) {
            mReceiveRecordPromptDialog.dismiss();
        }
        mReceiveRecordPromptDialog = ConfUI.getiBaseDailogHandle()
                .showCheckBoxDialog(title, content, checkboxMsg, -1, false,
                        disAgree, oneButton, (dialog, button, which) -> {
                            dismissDialog(dialog);
                            addUTUiUserClick("dialog_record", "dialog_record_disagree_other");
                            leaveConf();
                        }, (dialog, button, which) -> {
                            dismissDialog(dialog);
                            ConfRecordInfoCache.getInstance().addRecordingNotifyConfirm(mConfId);
                            // The checkbox state is stored as the global never-show choice, which
                            // handleOnConfRecordChanged checks before the per-meeting
                            // confirmation. It is read only when the dialog really is a
                            // CheckBoxDialog.
                            if (dialog instanceof CheckBoxDialog) {
                                boolean isChecked = ((CheckableDialog) dialog).isChecked();
                                ConfRecordInfoCache.getInstance().setNeverShowRecordSecureDialogAgain(isChecked);
                            }
                            addUTUiUserClick("dialog_record", "dialog_record_agree_other");
                        }, mInMeetingView.getActivity());
    }

    /**
     * Safe to call with null, so callers can pass dialog fields that were never created.
     * Package-private so access$800 can reach it.
     */
    final void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Delegates to the view, which owns the leave flow. It does nothing while the view is null.
     */
    private void leaveConf() {
        if (mInMeetingView != null) {
            mInMeetingView.clickLeaveConf();
        }
    }

    /**
     * 点击云录制控制按钮事件
     *
     * @param type 云录制操作类型
     */
    private void onClickCloudRecordControlBtn(CloudRecordType type) {
        if (type == CloudRecordType.CLOUD_RECORD_START) {
            if (!mHasStartCloudRecordPromptShown && ConfUI.isEnableConfConfirmRecord()) {
                showStartRecordPromptDialog();
            } else {
                handleStartRecordPromptDialogApprove();
            }
        } else if (type == CloudRecordType.CLOUD_RECORD_STOP) {
            showStopRecordPromptDialog();
        } else {
            handleOperateCloudRecord(type);
        }
    }

    /**
     * The panel is dismissed so the prompt is not stacked over it. An existing prompt instance is
     * reshown instead of being rebuilt, so its texts and handlers come from the first build. The
     * handlers get this helper and reach back through the access$ methods.
     */
    private void showStartRecordPromptDialog() {
        if (mInMeetingView == null) {
            return;
        }
        HCLog.info(TAG, " onClickStartRecord, need showStartRecordDialog ");
        mHasStartCloudRecordPromptShown = true;

        if (recordStatusViewController != null) {
            recordStatusViewController.dismiss();
        }
        if (mStartRecordPromptDialog != null) {
            mStartRecordPromptDialog.show();
            return;
        }

        String title = Utils.getResContext().getString(R.string.hwmconf_record_confirm_title);
        String content = Utils.getResContext().getString(R.string.hwmconf_record_confirm_content);
        String strCancle =
                Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str);
        String strStart = Utils.getResContext().getString(R.string.hwmconf_record_confirm_start);
        mStartRecordPromptDialog =
                mInMeetingView.showTitleDialog(title, content, strCancle,
                        new ConfRecordHelperImpl$10(this), strStart, new ConfRecordHelperImpl$11(this));
    }

    /**
     * Stores the start confirmation for mConfId before asking the SDK to start. It is
     * package-private so the prompt's confirm handler can call it through access$1900.
     */
    final void handleStartRecordPromptDialogApprove() {
        ConfRecordInfoCache.getInstance().addStartRecordingConfirm(mConfId);
        handleOperateCloudRecord(CloudRecordType.CLOUD_RECORD_START);
        addUTUiUserClick("dialog_record", "dialog_record_agree_self");
    }

    /**
     * Like the start prompt, it is built once per helper and reshown afterwards. There is no
     * shown-once flag, so every stop click asks.
     */
    private void showStopRecordPromptDialog() {
        if (mInMeetingView == null) {
            return;
        }
        HCLog.info(TAG, " onClickStopRecord, need showStopRecordPromptDialog ");

        if (recordStatusViewController != null) {
            recordStatusViewController.dismiss();
        }
        if (mStopRecordPromptDialog != null) {
            mStopRecordPromptDialog.show();
            return;
        }

        String title = Utils.getResContext().getString(R.string.hwmconf_prompt);
        String content = Utils.getResContext().getString(R.string.hwmconf_self_end_record_tip);
        String strCancle =
                Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str);
        String strStop = Utils.getResContext().getString(R.string.hwmconf_stop_recording);
        mStopRecordPromptDialog =
                mInMeetingView.showTitleDialog(title, content, strCancle,
                        new ConfRecordHelperImpl$8(this), strStop, new ConfRecordHelperImpl$9(this));
    }

    /**
     * Sends any cloud record operation to the SDK. onRemind turns the error into a toast, and
     * onSuccess keeps the self-start flag in ConfRecordInfoCache in step with the operation.
     */
    final void handleOperateCloudRecord(CloudRecordType cloudRecordType) {
        NativeSDK.getConfCtrlApi()
                .operateCloudRecord(cloudRecordType, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                    @Override
                    public void onRemind(@NonNull SDKERR sdkerr) {
                        if (mInMeetingView != null) {
                            String errorMsg = ErrorMessageFactory.create(sdkerr);

                            // For a scheduling failure the message depends on the corporate admin
                            // type. ADMIN_DEFAULT or ADMIN_NORMAL select the concurrent-recording
                            // resources text. Any other type, or missing corp config, selects the
                            // general resources text.
                            if (sdkerr == SDKERR.CMS_RECORD_SHEDULE_FAIL) {
                                CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
                                boolean isConcurrentRecording = corpConfigInfo != null
                                        && (corpConfigInfo.getAdminType() == AdminType.ADMIN_DEFAULT
                                        || corpConfigInfo.getAdminType() == AdminType.ADMIN_NORMAL);
                                errorMsg = Utils.getResContext().getString(isConcurrentRecording ?
                                        com.huawei.cloudlink.permission.R.string.hwmconf_insufficient_recording_resources :
                                        com.huawei.cloudlink.permission.R.string.hwmconf_insufficient_record_resources);
                            }
                            // ErrorMessageFactory may yield no text. The generic record-failed
                            // message keeps the toast from being empty.
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = Utils.getResContext().getString(
                                        com.huawei.cloudlink.permission.R.string.hwmconf_record_failed_common_tips);
                            }

                            mInMeetingView.showToast(errorMsg, 2000, Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // A successful start sets the self-start flag, so
                        // handleOnConfRecordChanged does not show this user a notice about the
                        // recording they started. A stop clears the flag. Pause and continue leave
                        // it as it is, and the start branch runs only while the view exists.
                        if (mInMeetingView != null && cloudRecordType == CloudRecordType.CLOUD_RECORD_START) {
                            String string = Utils.getResContext().getString(
                                    com.huawei.cloudlink.permission.R.string.hwmconf_tips_start_record);
                            mInMeetingView.showToast(string, 2000, Gravity.CENTER);
                            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(true);
                        } else if (cloudRecordType == CloudRecordType.CLOUD_RECORD_STOP) {
                            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        HCLog.error(TAG, "operateCloudRecord failed: " + sdkerr);
                    }
                }));
    }

    /**
     * Lets a user who cannot start cloud recording ask the host to start it. The panel and any
     * earlier request dialog are closed first, so only one of these dialogs is ever open.
     */
    private void onClickRequestCloudRecord() {
        if (mInMeetingView == null) {
            HCLog.error(TAG, " onClickRequestCloudRecord mInMeetingView is null ");
            return;
        }
        Activity inMeetingActivity = mInMeetingView.getActivity();
        if (inMeetingActivity == null) {
            HCLog.error(TAG, " onClickRequestCloudRecord inMeetingActivity is null ");
            return;
        }

        if (recordStatusViewController != null) {
            recordStatusViewController.dismiss();
        }

        dismissDialog(mRequestCloudRecordToHostDialog);

        String title = Utils.getResContext().getString(R.string.hwmconf_request_host_start_cloudrecord);

        String content = Utils.getResContext().getString(R.string.hwmconf_only_host_start_cloudrecord);

        String strLeft = Utils.getResContext().getString(R.string.hwmconf_app_cancel);
        String strRight = Utils.getResContext().getString(R.string.hwmconf_send_request);

        mRequestCloudRecordToHostDialog = ConfUI.getiBaseDailogHandle()
                .twoButtonAlertDialog(title, content, strLeft, new ConfRecordHelperImpl$6(this), strRight,
                        new ConfRecordHelperImpl$7(this), inMeetingActivity);
    }

    /**
     * 处理记录请求
     * 如果处理中或者在等候室或者不在会中 不处理
     */
    private void handleRecordRequest() {
        HCLog.info(TAG, " enter handleRecordRequest recordRequests size : " + mRecordRequests.size()
                + " , isHandlingRecordRequest : " + mIsHandlingRecordRequest);

        // Requests that cannot be handled now are discarded, not deferred. A user who loses host,
        // leaves the meeting or enters the waiting room therefore drops the whole queue.
        if (!canHandleRecordRequest()) {
            mRecordRequests.clear();
        }

        ///如果正在云录制 则移除在云录制模式下请求的云录制请求
        removeCloudRecordRequestsIfIsCloudRecording();

        if (mRecordRequests.isEmpty()) {
            dismissDialog(mRequestRecordDialog);
            return;
        }

        // Only one request dialog is open at a time. The inner handlers clear this flag and call
        // back in, which is how the next request gets shown.
        if (mIsHandlingRecordRequest) {
            return;
        }

        RecordRequestModel recordRequest = mRecordRequests.get(0);
        HCLog.info(TAG, " handleRecordRequest recordRequest : " + recordRequest);
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(recordRequest.getUserId());
        // An attendee who is no longer in the meeting is skipped. Each recursive call removes one
        // entry, so the recursion goes no deeper than the queue length.
        if (attendeeInfo == null) {
            HCLog.error(TAG, " handleRecordRequest attendeeInfo is null ");
            mRecordRequests.remove(recordRequest);
            handleRecordRequest();
            return;
        }

        if (mInMeetingView == null) {
            HCLog.error(TAG, " handleRecordRequest mInMeetingView is null ");
            return;
        }
        if (mInMeetingView.getActivity() == null) {
            HCLog.info(TAG, " handleRecordRequest activity is null ");
            return;
        }

        if (recordRequest.getRecordType() == RecordType.RECORD_TYPE_LOCAL) {
            handleLocalRecordRequest(recordRequest, attendeeInfo);
        } else {
            handleCloudRecordRequest(recordRequest, attendeeInfo);
        }
    }

    /**
     * With not-remind set, the request goes straight to the inner handler with no dialog and no
     * answer, which only removes it and moves on. Otherwise the busy flag is set and any earlier
     * request dialog is replaced.
     */
    private void handleLocalRecordRequest(RecordRequestModel recordRequest, AttendeeInfo attendeeInfo) {
        HCLog.info(TAG, " handleLocalRecordRequest mIsLocalRecordRequestNotRemind : " + mIsLocalRecordRequestNotRemind);

        if (mIsLocalRecordRequestNotRemind) {
            handleLocalRecordRequestInner(null, recordRequest, null);
        } else {
            mIsHandlingRecordRequest = true;
            dismissDialog(mRequestRecordDialog);
            mRequestRecordDialogType = RecordType.RECORD_TYPE_LOCAL;
            String title = Utils.getResContext().getString(R.string.hwmconf_request_localrecord_permisson_title);
            String content = Utils.getResContext().getString(R.string.hwmconf_recv_request_localrecord_permission,
                    attendeeInfo.getName());
            String checkboxMessage = Utils.getResContext().getString(R.string.hwmconf_nolonger_recv_request);
            String cancel = Utils.getResContext().getString(R.string.hwmconf_reject);
            String request = Utils.getResContext().getString(R.string.hwmconf_agree_request);
            mRequestRecordDialog = ConfUI.getiBaseDailogHandle()
                    .showCheckBoxDialog(title, content, checkboxMessage, -1, false, cancel,
                            request, (dialog, button, which) -> {
                                handleLocalRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_REJECT);
                                addUTUiUserClick("rec_local_record_request", "button_cancel");
                                // Reported after the inner handler has run, so it carries the
                                // checkbox value that handler just stored.
                                addUTUiUserClick("rec_local_record_request", "check_box", mIsLocalRecordRequestNotRemind);
                            }, (dialog, button, which) -> {
                                handleLocalRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
                                addUTUiUserClick("rec_local_record_request", "button_ok");
                                addUTUiUserClick("rec_local_record_request", "check_box", mIsLocalRecordRequestNotRemind);
                            }, mInMeetingView.getActivity());
            // Keeps mRequestRecordDialogType accurate however the dialog closes, whether answered,
            // reset or removed by the cloud check.
            mRequestRecordDialog.setOnDismissListener(dialog -> mRequestRecordDialogType = null);
        }
    }

    ///当正在云录制时 移除所有的云录制请求
    private void removeCloudRecordRequestsIfIsCloudRecording() {
        CloudRecordState cloudRecordState = getCloudRecordState();
        HCLog.info(TAG, " removeCloudRecordRequestsIfIsCloudRecording cloudRecordState : " + cloudRecordState);
        if (cloudRecordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
            return;
        }
        for (int i = mRecordRequests.size() - 1; i >= 0; i--) {
            RecordRequestModel recordRequestModel = mRecordRequests.get(i);
            if (recordRequestModel.getRecordType() == RecordType.RECORD_TYPE_CLOUD) {
                mRecordRequests.remove(i);
            }
        }

        // The open dialog belongs to a request that was just removed, so it is closed and the busy
        // flag cleared. Without this, the queue would stall behind a dialog for a request that no
        // longer exists.
        if (mRequestRecordDialogType == RecordType.RECORD_TYPE_CLOUD) {
            dismissDialog(mRequestRecordDialog);
            mIsHandlingRecordRequest = false;
        }
    }

    /**
     * 点选本地录制权限按钮, 展示设置权限弹窗，根据点击的单选按钮进行权限变更
     */
    private void switchRecordPermissionChange() {
        if (mInMeetingView != null) {
            List<PopWindowItem> itemList = getAllowRecordItemList();
            PopupDialogStyle parameter = new PopupDialogStyle();
            parameter.setShowTitle(true);
            parameter.setWidth(-1);
            parameter.setHeight(-1);
            parameter.setBackgroundColor(R.color.hwmconf_white);
            parameter.setFullScreen(false);
            parameter.setShowDivider(true);
            parameter.setOutsideTouchable(true);
            parameter.setTitle(Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_allow_record));
            parameter.setShowCancel(true);
            parameter.setCancelText(Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text));
            parameter.setShowConfirm(false);
            mInMeetingView.showPopupLayout(parameter, itemList, (item, position) -> handleRecordPermissionItemClicked(item));
        }
    }

    /**
     * 获取录制权限设置项，并高亮当前权限
     */
    private List<PopWindowItem> getAllowRecordItemList() {
        // 获取录制权限
        ClientRecordMode allowRecordInfo = NativeSDK.getConfStateApi().getConfLocalRecord().getClientRecMode();
        List<PopWindowItem> itemList = new ArrayList<>();
        // 展示录制权限设置项
        itemList.add(getRecordPopWindowItem(R.string.hwmconf_record_onlyone, ClientRecordMode.ALLOW_ONLY_CHAIR));
        itemList.add(getRecordPopWindowItem(R.string.hwmconf_record_everyone, ClientRecordMode.ALLOW_ALL_ATTENDEE));
        itemList.add(getRecordPopWindowItem(R.string.hwmconf_record_partuser, ClientRecordMode.ALLOW_PART_ATTENDEE));
        // Example: with mode ALLOW_ALL_ATTENDEE, the everyone item turns blue, and the only-chair
        // and part-user items keep the gray color set in getRecordPopWindowItem.
        for (PopWindowItem item : itemList) {
            // 根据权限高亮
            if (item != null && item.getPopWindowItemType().equals(allowRecordInfo.name())) {
                item.setTextColor(R.color.hwmconf_color_blue_007DFF);
            }
        }
        return itemList;
    }

    /**
     * 创建弹窗展示选项
     *
     * @param stringId 对应展示资源
     * @param type     弹窗类型
     * @return 展示项
     */
    private PopWindowItem getRecordPopWindowItem(int stringId, ClientRecordMode type) {
        PopWindowItem item = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(stringId),
                RecordUtils.getLocalRecordPopWindowItemId(type));
        item.setTextColor(R.color.hwmconf_color_gray_333333);
        item.setPopWindowItemType(type.name());
        item.setHasItemIcon(false);
        return item;
    }

    /**
     * 根据弹窗所选类型调用录制模式
     *
     * @param item 展示选择框内容
     */
    final void handleRecordPermissionItemClicked(PopWindowItem item) {
        ClientRecordMode modelType = ClientRecordMode.valueOf(item.getPopWindowItemType());
        HCLog.info(TAG, " onItemClicked type: " + modelType);
        String toast = Utils.getResContext().getString(R.string.hwmconf_record_onlyone_result);
        if (modelType == ClientRecordMode.ALLOW_ALL_ATTENDEE) {
            toast = Utils.getResContext().getString(R.string.hwmconf_record_everyone_result);
        } else if (modelType == ClientRecordMode.ALLOW_PART_ATTENDEE) {
            toast = Utils.getResContext().getString(R.string.hwmconf_grant_single_rocod_permission_in_list);
        }
        // The anonymous callback can only capture an effectively final variable, so the chosen
        // text is copied here.
        String finalToast = toast;
        NativeSDK.getConfCtrlApi().setLocalRecordMode(modelType, new SdkCallback<ClientRecordMode>() {
            @Override
            public void onSuccess(ClientRecordMode type) {
                HCLog.info(TAG, "local record mode success");
                if (mInMeetingView == null) {
                    HCLog.error(TAG,
                            "handleRecordPermissionItemClicked mInMeetingView is null!");
                    return;
                }
                mInMeetingView.showToast(finalToast, 2000,
                        Gravity.CENTER);
                // After part-attendee mode is set, the participant screen opens, which is where
                // the list-based text of the toast points the user.
                if (modelType == ClientRecordMode.ALLOW_PART_ATTENDEE) {
                    mInMeetingView.goRouteParticipantActivity();
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.info(TAG, "local record mode failed retCode: " + retCode);
                // An HTTP 429 failure shows the shared rate-limit toast. Any other failure is only
                // logged.
                if (ServerException.isHttpError429(retCode)) {
                    ToastBuilder.getInstance().showError429();
                }
            }
        });
    }

    /**
     * The dialog is null when the request is being dropped under not-remind. In that case the
     * checkbox state is not touched and no answer is sent. The queue step at the end runs at once,
     * whatever the SDK later reports.
     */
    private void handleLocalRecordRequestInner(Dialog dialog, final RecordRequestModel recordRequest,
            final AnswerType answerType) {
        HCLog.info(TAG, " handleLocalRecordRequestInner dialog : " + dialog
                + " , userId : " + recordRequest.getUserId()
                + " , answerType : " + answerType);

        if (dialog instanceof CheckBoxDialog) {
            dialog.dismiss();
            mIsLocalRecordRequestNotRemind = ((CheckableDialog) dialog).isChecked();
        }

        // The grant call passes true only for accept. For a reject, the request itself is also
        // answered with a reject, but only after the grant call succeeds.
        if (answerType != null) {
            NativeSDK.getConfCtrlApi()
                    .localRecordGrantAttendee(recordRequest.getUserId(), (answerType == AnswerType.ANSWER_TYPE_ACCEPT),
                            new SdkCallback<GrantAttendRecordResult>() {
                                @Override
                                public void onSuccess(GrantAttendRecordResult result) {
                                    HCLog.info(TAG, " handleLocalRecordPermResult onSuccess answerType : "
                                            + String.valueOf(answerType));
                                    // 如果拒绝 需要调用接口拒绝本地录制权限请求
                                    if (answerType == AnswerType.ANSWER_TYPE_REJECT) {
                                        AnswerParam answerParam = new AnswerParam();
                                        answerParam.setUserId(recordRequest.getUserId());
                                        answerParam.setAnswerType(answerType);
                                        NativeSDK.getConfCtrlApi().answerLocalRecordPermissionRequest(answerParam);
                                    }
                                }

                                @Override
                                public void onFailed(SDKERR error) {
                                    HCLog.error(TAG, " handleLocalRecordPermResult onFailed error : " + error);
                                    if (ServerException.isHttpError429(error)) {
                                        ToastBuilder.getInstance().showError429();
                                    }
                                }
                            }
                    );
        }
        // Removing the entry, clearing the busy flag and calling back in is what advances the
        // queue. If the removal is skipped, the same request is shown again.
        mRecordRequests.remove(recordRequest);
        mIsHandlingRecordRequest = false;
        handleRecordRequest();
    }

    /**
     * Same flow as the local handler, but it uses the cloud not-remind flag, the cloud texts and
     * RECORD_TYPE_CLOUD, so removeCloudRecordRequestsIfIsCloudRecording can find the dialog.
     */
    private void handleCloudRecordRequest(RecordRequestModel recordRequest, AttendeeInfo attendeeInfo) {
        HCLog.info(TAG, " handleCloudRecordRequest mIsCloudRecordRequestNotRemind : " + mIsCloudRecordRequestNotRemind);

        if (mIsCloudRecordRequestNotRemind) {
            handleCloudRecordRequestInner(null, recordRequest, null);
        } else {
            mIsHandlingRecordRequest = true;
            dismissDialog(mRequestRecordDialog);
            mRequestRecordDialogType = RecordType.RECORD_TYPE_CLOUD;
            String title = Utils.getResContext().getString(R.string.hwmconf_cloudrecord_request_title);
            String content = Utils.getResContext().getString(R.string.hwmconf_recv_request_start_cloudrecord,
                    attendeeInfo.getName());
            String checkboxMessage = Utils.getResContext().getString(R.string.hwmconf_nolonger_recv_request);
            String cancel = Utils.getResContext().getString(R.string.hwmconf_reject);
            String request = Utils.getResContext().getString(R.string.hwmconf_do_start);
            mRequestRecordDialog = ConfUI.getiBaseDailogHandle()
                    .showCheckBoxDialog(title, content, checkboxMessage, -1, false, cancel,
                            request, (dialog, button, which) -> {
                                handleCloudRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_REJECT);
                                addUTUiUserClick("rec_cloud_record_request", "button_cancel");
                                addUTUiUserClick("rec_cloud_record_request", "check_box", mIsCloudRecordRequestNotRemind);
                            }, (dialog, button, which) -> {
                                handleCloudRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
                                addUTUiUserClick("rec_cloud_record_request", "button_ok");
                                addUTUiUserClick("rec_cloud_record_request", "check_box", mIsCloudRecordRequestNotRemind);
                            }, mInMeetingView.getActivity());
            mRequestRecordDialog.setOnDismissListener(dialog -> mRequestRecordDialogType = null);
        }
    }

    private void handleCloudRecordRequestInner(Dialog dialog, final RecordRequestModel recordRequest,
            final AnswerType answerType) {
        HCLog.info(TAG, " handleCloudRecordRequestInner dialog : "
                + dialog + " , userId : " + recordRequest.getUserId() + " , answerType : " + answerType);
        if (dialog instanceof CheckBoxDialog) {
            dialog.dismiss();
            mIsCloudRecordRequestNotRemind = ((CheckableDialog) dialog).isChecked();
        }

        // Accepting does not answer the request. It starts cloud recording itself, and the
        // recording change that follows removes the other queued cloud requests. Rejecting sends a
        // reject answer, and a null answer type sends nothing.
        if (answerType == AnswerType.ANSWER_TYPE_ACCEPT) {
            handleOperateCloudRecord(CloudRecordType.CLOUD_RECORD_START);
        } else if (answerType != null) {
            AnswerParam answerParam = new AnswerParam();
            answerParam.setUserId(recordRequest.getUserId());
            answerParam.setAnswerType(answerType);
            NativeSDK.getConfCtrlApi().answerStartCloudRecordRequest(answerParam);
        }
        mRecordRequests.remove(recordRequest);
        mIsHandlingRecordRequest = false;
        handleRecordRequest();
    }

    /**
     * 检查记录请求是否可以处理
     * 以下条件都需要满足才能处理 【主持人或联席主持人、在会中、不在等候室、会中界面存在】
     *
     * @return 是否可以处理
     */
    private boolean canHandleRecordRequest() {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        HCLog.info(TAG, " checkCanHandleRecordRequest selfRole : " + confRole + " , isInConf : " + isInConf);
        //判断其它角色
        if (confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST) {
            return false;
        }
        if (!isInConf) {
            return false;
        }
        JoinStatusType joinStatus = NativeSDK.getConfStateApi().getJoinStatus();
        if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            HCLog.info(TAG, " canHandleRecordRequest in waiting room ");
            return false;
        }

        if (mInMeetingView == null || mInMeetingView.getActivity() == null) {
            HCLog.error(TAG, " checkCanHandleRecordRequest activity not exists ");
            return false;
        }
        return true;
    }

    /**
     * 保存录制状态
     * 本人为主持人且正在云录制时，记录会议结束时需要提醒主持人获取录制文件
     */
    private void saveRecordStatus() {
        boolean isCloudRecording = ConfRoleUtil.isHostSelf() && RecordUtils.isCloudRecording();
        ConfRecordInfoCache.getInstance().setNeedRemindHostToObtainRecordFile(isCloudRecording);
    }

    /**
     * Sends the flag as {"status":"1"} or {"status":"0"}. A JSONException is only logged, and no
     * usage event is sent in that case.
     */
    private void addUTUiUserClick(String viewId, String opId, boolean status) {
        try {
            Foundation.getUTHandle().addUTUiUserClick(
                    viewId,
                    opId,
                    new JSONObject().put("status", status ? "1" : "0")
            );
        } catch (JSONException e) {
            HCLog.error(TAG, "json exception");
        }

    }

    /**
     * The meeting whose recording this helper follows.
     */
    final String getConfId() {
        return mConfId;
    }

    /**
     * Notes the user's answer to a record dialog.
     */
    final void reportRecordAction(String viewId, String opId) {
        addUTUiUserClick(viewId, opId);
    }

    static String access$000() {
        return TAG;
    }

    /**
     * Gives the prompt handler classes the view, which may be null, so they must check it before
     * use.
     */
    static InMeetingView access$300(ConfRecordHelperImpl helper) {
        return helper.mInMeetingView;
    }

    /**
     * The record prompts' button handlers (ConfRecordHelperImpl$N) close their dialog here.
     */
    static void access$800(ConfRecordHelperImpl helper, Dialog dialog) {
        helper.dismissDialog(dialog);
    }

    /**
     * The record prompts' button handlers note the user's answer.
     */
    static void access$1600(ConfRecordHelperImpl helper, String viewId, String opId) {
        helper.addUTUiUserClick(viewId, opId);
    }

    /**
     * The start prompt's confirm handler starts the recording.
     */
    static void access$1900(ConfRecordHelperImpl helper) {
        helper.handleStartRecordPromptDialogApprove();
    }

    /**
     * Reports a usage event with no extra parameters. It is package-private so access$1600 and
     * reportRecordAction can reach it.
     */
    final void addUTUiUserClick(String viewId, String opId) {
        Foundation.getUTHandle().addUTUiUserClick(viewId, opId, null);
    }
}
