/*
 * Builds, shows and tracks the modal prompts of the in-meeting screen: password entry, host and
 * co-host changes, mute and camera confirmations, removing attendees, error and exit prompts, the
 * per-attendee action sheet and the leave menu. Most show methods follow one pattern. They dismiss
 * the instance held in their field, build a new CustomDialog against the controller's current view
 * context, and wire button lambdas to private handlers. Those handlers call back into
 * InMeetingController, post MediaEvent codes, or update ChatConfigManager and
 * ConferenceDataManager. Some state is shared across flows: endConferenceFlag links the leave
 * menu, the end dialog and host transfer, and selectedUser with attendeeOptions lets user-update
 * and user-leave callbacks refresh or close open prompts. dismissAllDialogs sweeps most fields at
 * once.
 */
package com.huawei.cloudservice.mediaserviceui.conference.dialog;

import com.huawei.cloudservice.mediaserviceui.conference.view.QualityView;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.util.ListUtils;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediasdk.util.ScreenUtils2;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.constant.DismissDialogEvent;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;
import com.huawei.cloudservice.mediaserviceui.core.adapter.AttendeeOptionsAdapter;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConfLogReporter;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.core.model.menu.LeaveMenuItem;
import com.huawei.cloudservice.mediaserviceui.core.permission.MediaPermissionCallback;
import com.huawei.cloudservice.mediaserviceui.core.permission.PermissionUtils;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConfSessionHandler;
import com.huawei.cloudservice.mediaserviceui.utils.AppCleanupUtils;
import com.huawei.cloudservice.mediaserviceui.utils.CollectionUtils;
import com.huawei.cloudservice.mediaserviceui.utils.DensityUtils;
import com.huawei.cloudservice.mediaserviceui.utils.KeyboardUtil;
import com.huawei.it.w3m.core.utility.NetworkUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ParamUtils;
import com.huawei.cloudservice.mediaserviceui.utils.PreferenceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.cloudservice.mediaserviceui.view.ConferenceMenuPopup;
import com.huawei.cloudservice.mediaserviceui.view.CustomDialog;
import com.huawei.cloudservice.mediaserviceui.view.emoji.EmojiHelper;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListDialog;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListView;
import com.huawei.cloudservice.mediaserviceui.view.sheet.BottomMenuDialog;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.utility.ClickUtil;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;
import com.huawei.welink.core.api.permission.PermissionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single shared instance implementing ConfDialog. Each field keeps only the latest dialog of its
 * kind, and handlers that read a field act on that latest instance. So opening a prompt again
 * while an older one's button is pending redirects the older handler to the new dialog's views.
 */
public class ConferenceDialogManager implements ConfDialog {
    /**
     * Also exposed through getTag() so anonymous callbacks and other classes in the package log
     * under the same tag.
     */
    private static final String TAG = "q1";

    /**
     * A plain Dialog rather than a CustomDialog. It is created lazily and set back to null by its
     * own buttons, so it is rebuilt only after being cleared.
     */
    private Dialog userJoinDialog; // 底部轻提醒

    private CustomDialog endConferenceDialog; // 结束会议确认
    private CustomDialog muteAllDialog; // 全体静音确认
    private CustomDialog coChairmanDialog; // 设置/取消联席主持人
    private CustomDialog cameraOffDialog; // 全体摄像头关闭
    private CustomDialog chairmanOpenAudioDialog; // 主持人解除全体静音确认
    private CustomDialog audienceDialog; // 听众状态设置对话框
    private CustomDialog conferenceErrorDialog; //会议关闭异常类型
    private CustomDialog tokenErrorDialog;  //token失效
    private CustomDialog overrunDialog; // 会议超时关闭


    private CustomDialog voiceApplyDialog; // 主持人为一位参会者申请开麦对话框

    private CustomDialog openMediaDialog; // 开启麦克风/摄像头对话框

    private CustomDialog openVideoDialog; // 开启摄像头对话框

    private CustomDialog kickDialog; // 踢人

    /**
     * Confirms inviting every audience member to raise a hand; confirm runs INVITE_ALL_RAISE_HAND
     * through the controller.
     */
    private CustomDialog inviteAudienceDialog;

    private CustomDialog passwordDialog; // 申请主持人/申请观看密码

    private CustomDialog nameInputDialog; // 输入姓名对话框

    private CustomDialog setChairmanDialog; // 指定主持人对话框

    /**
     * The user named in the latest set-host or release-host prompt; onUserLeave compares leaving
     * users against it to close that prompt.
     */
    private ConfUserInfo pendingChairmanUser;

    private CustomDialog shareCancelDialog; // 取消分享对话框

    private CustomDialog shareInviteDialog; // 申请共享对话框

    private CustomDialog forcedUpgradeDialog; // 强制升级对话框

    private CustomDialog kickSelfDialog; // 被踢出对话框

    private CustomDialog screenShareDialog; // 分享提示对话框

    /**
     * Offered instead of unmuting or opening the camera when a non-host has no media rights.
     */
    private CustomDialog raiseHandDialog;

    /**
     * Built with an Activity passed in by the caller rather than the controller's view context.
     */
    private CustomDialog permissionDialog;

    private CustomDialog cameraUnableDialog;

    private ConferenceMenuPopup infoPopup; // 会议信息popup

    private ConferenceMenuPopup userInfoPopup; // 会议信息popup

    private CustomDialog waitingRoomDialog; // 等候室提示对话框

    /**
     * The per-attendee action sheet; rebuilt on every showAttendeeList call.
     */
    private Dialog attendeeListDialog;

    /**
     * Only handed to dismissDialogs in dismissAllDialogs.
     */
    private AttendeeListView attendeeMenu;

    private BottomMenuDialog endConferenceMenu; // 结束会议popup

    /**
     * The options list shown in the action sheet. The adapter is given this same list object, so
     * onUserUpdate edits it in place instead of replacing it.
     */
    private List<AttendeeOptions> attendeeOptions;

    private AttendeeOptionsAdapter attendeeAdapter;

    /**
     * The attendee whose action sheet was opened last; onUserUpdate and onUserLeave match users
     * against its combined id.
     */
    private com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo selectedUser;

    /**
     * Kept so updateAttendeeListHeight can resize the list after the sheet is built.
     */
    private RecyclerView attendeeRecyclerView;



    /**
     * Whether leaving should also end the meeting. It is passed as the second argument of event 48
     * by the leave, end and host-transfer paths. showEndConferenceMenu and cancel reset it, the
     * end menu item sets it, and the end dialog's checkbox mirrors it.
     */
    private boolean endConferenceFlag = false;

    /**
     * Meeting notice viewer; showNoticeDetailDialog uses it as a toggle when called with an empty
     * notice.
     */
    private CustomDialog noticeDialog;

    /**
     * Source of the view and host contexts for every dialog, and the target of every meeting
     * action these dialogs confirm.
     */
    protected final InMeetingController conferenceService = InMeetingController.getInstance();

    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class, and
     * the JVM's class initialisation makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private static final ConferenceDialogManager instance = new ConferenceDialogManager();
    }

    /**
     * 获取单例引用
     *
     * @return instance
     */
    public static ConferenceDialogManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 显示申请主持人弹窗
     */
    @Override
    public void showApplyChairmanDialog() {
        // Only an open prompt is dismissed here. This dialog and showPasswordDialog share the
        // passwordDialog field, so opening either one replaces the other.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
            Logger.i(TAG, "ApplyChairmanDialog dismiss");
        }
        // Password mode is set only here; the chairman and attendee password prompt in
        // showPasswordDialog uses the same layout without it.
        passwordDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_dialog_input_layout)
                .setTitle(R.string.conf_chair_password)
                .setPasswordMode(true)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onPasswordDialogCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onPasswordDialogConfirm(dialog, which)).create();
        passwordDialog.show();
    }

    /**
     * Dismisses through the field rather than the callback's dialog argument, so it closes
     * whichever password prompt was opened last.
     */
    private void onPasswordDialogCancel(DialogInterface dialogInterface, int which) {
        passwordDialog.dismiss();
    }

    /**
     * An empty entry shows a hint toast and leaves the dialog open. If
     * AppCleanupUtils.checkAvailable returns false, nothing is sent and the dialog also stays
     * open. The request goes out before the dialog is dismissed.
     */
    private void onPasswordDialogConfirm(DialogInterface dialogInterface, int which) {
        EditText passcodeEditText = passwordDialog.getContentView().findViewById(R.id.et_dialog_input);
        String passcode = passcodeEditText.getText().toString();
        if (TextUtils.isEmpty(passcode)) {
            Toast.makeText(conferenceService.getViewContext(), R.string.conf_request_chairman_pwd_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppCleanupUtils.checkAvailable(conferenceService.getViewContext())) {
            conferenceService.applyChairman(passcode);
            passwordDialog.dismiss();
        }
    }

    /**
     * 显示申请主持人密码弹窗
     *
     * @param chairman true-主持人，false-观众
     */
    @Override
    public void showPasswordDialog(boolean chairman) {
        // Unlike showApplyChairmanDialog, any previous instance is dismissed whether or not it is
        // visible.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        // Not cancelable, so only the two buttons close it. The chairman flag picks the title and
        // the confirm handler's toast text.
        passwordDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_dialog_input_layout)
                .setTitle(chairman ? R.string.conf_prompt : R.string.conf_request_attendees_pwd_title)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onInputCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onPasswordConfirm(chairman, dialog, which))
                .setCancelable(false).create();
        // The chairman variant reveals the reminder line in the layout; the attendee variant keeps
        // it hidden and swaps the input hint.
        if (chairman) {
            TextView tvReminder = passwordDialog.getContentView().findViewById(R.id.tv_dialog_reminder);
            tvReminder.setVisibility(View.VISIBLE);
        } else {
            EditText passcodeEditText = passwordDialog.getContentView().findViewById(R.id.et_dialog_input);
            passcodeEditText.setHint(R.string.conf_request_attendees_pwd_hint);
        }
        passwordDialog.show();
    }

    /**
     * Cancelling this password prompt also posts event 48 with (true, false) unless
     * ChatConfigManager is set to keep the user in the conference. The same exit post is used by
     * the error dialogs.
     */
    private void onInputCancel(DialogInterface dialog, int which) {
        passwordDialog.dismiss();
        if (!ChatConfigManager.getInstance().isStayInConference()) {
            MediaEvent.postWithArgs(48, true, false);
        }
    }

    /**
     * Empty input gets a toast whose text depends on the chairman flag, and the dialog stays.
     * Otherwise the order is the reverse of onPasswordDialogConfirm: dismiss first, then submit
     * the passcode.
     */
    private void onPasswordConfirm(boolean chairman, DialogInterface dialog, int which) {
        EditText passcodeEditText = passwordDialog.getContentView().findViewById(R.id.et_dialog_input);
        String passcode = passcodeEditText.getText().toString();
        if (TextUtils.isEmpty(passcode)) {
            ToastUtil.show(conferenceService.getViewContext(), chairman ? R.string.conf_request_chairman_pwd_hint : R.string.conf_request_attendees_pwd_hint);
        } else if (AppCleanupUtils.checkAvailable(conferenceService.getViewContext())) {
            passwordDialog.dismiss();
            conferenceService.submitPassword(passcode);
        }
    }

    /**
     * False when no password prompt was ever built. Because both password flows share the field,
     * this reports either of them.
     */
    public boolean isPasswordDialogShowing() {
        if (passwordDialog != null) {
            return passwordDialog.isShowing();
        }
        return false;
    }

    /**
     * 显示会议错误弹窗
     */
    @Override
    public void showConferenceErrorDialog() {
        // Generic join-failure prompt with a fixed message. It is not cancelable, so OK is the
        // only way out. OK posts event 48 with (true, false) unless stay-in-conference is set.
        if (conferenceErrorDialog != null) {
            conferenceErrorDialog.dismiss();
        }
        conferenceErrorDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setHorizontalMargin(48)
                .setContentLayout(R.layout.uconference_error_dialog_layout)
                .setTitle(R.string.conf_prompt)
                .setMessage(R.string.conf_join_fail_tip)
                .setPositiveButton(R.string.mediasdk_dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (!ChatConfigManager.getInstance().isStayInConference()) {
                        MediaEvent.postWithArgs(48, true, false);
                    }
                })
                .setCancelable(false).create();
        conferenceErrorDialog.show();
    }

    /**
     * Package-level static accessor for TAG, used by the anonymous listeners below.
     */
    static String getTag() {
        return TAG;
    }

    private void onAudienceCancel(DialogInterface dialog, int which) {
        audienceDialog.dismiss();
    }

    /**
     * isAllow is the value computed when the dialog opened. If the webinar has not started yet it
     * is started first. setWebinarPause(!isAllow) returns the extension map that is pushed to the
     * conference, and the webinar controller, when present, is updated and refreshed. The toast
     * and the controller's audience flag follow. In webinar mode a log report is sent.
     */
    private void onAudienceConfirm(ConferenceDataManager conferenceDataManager, boolean isAllow, DialogInterface dialog, int which) {
        audienceDialog.dismiss();
        if (!conferenceDataManager.isWebinarStarted()) {
            conferenceService.startWebinar();
        }
        Map<String, String> confExtensionData = conferenceDataManager.setWebinarPause(!isAllow);
        conferenceService.setConfExtensions(confExtensionData);
        if (conferenceService.getWebinarController() != null) {
            conferenceService.getWebinarController().setAudiencePaused(!isAllow);
            conferenceService.getWebinarController().refresh();
        }
        ToastUtil.show(conferenceService.getViewContext(), isAllow ? R.string.audience_has_allowed_toast :
                R.string.audience_has_paused_toast);
        conferenceService.setAudienceAllowed(isAllow);
        if (ConferenceModuleAdapter.isWebinar()) {
            ConfLogReporter.getInstance().report();
        }
        // Auto-follow is turned on and the layout is locked. The lock is released by a task posted
        // on the join manager's handler 3 * 1000L = 3000 ms later, so for three seconds after
        // confirming the layout stays locked.
        conferenceDataManager.setAutoFollow(true);
        conferenceDataManager.setLayoutLocked(true);
        CallTimeoutManager.getInstance().postDelayed(() -> conferenceDataManager.setLayoutLocked(false), ConfJoinManager.getInstance().getHandler(), 3 * 1000L);
    }

    /**
     * 显示听众对话框
     */
    @Override
    public void showAudienceDialog() {
        if (audienceDialog != null) {
            audienceDialog.dismiss();
        }
        final ConferenceDataManager conferenceDataManager = ConferenceDataManager.getInstance();
        // The dialog offers to allow the audience when the webinar has not started or is paused,
        // and to pause it otherwise. For example, started and not paused gives allow = false, so
        // the pause layout shows and confirm sets the pause flag to true.
        boolean allow = !conferenceDataManager.isWebinarStarted() || conferenceDataManager.isWebinarPaused();
        audienceDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2).setPosition(DialogPosition.CENTER)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(allow ? R.layout.conf_dialog_audience_allow : R.layout.conf_dialog_audience_pause)
                .setTitleTextSize(16)
                .setHorizontalMargin(30)
                .setNegativeTextColor(R.color.uconferenceui_color_gray_999999)
                .setPositiveTextColor(R.color.uconferenceui_color_blue)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onAudienceCancel(dialog, which))
                .setPositiveButton(R.string.mediasdk_dialog_ok, (dialog, which) -> onAudienceConfirm(conferenceDataManager, allow, dialog, which)).create();
        audienceDialog.show();
    }

    /**
     * Only two options can be blocked here: CANCEL_MUTE and OPEN_CAMERA. They are blocked when the
     * matching ChatConfigManager permission is off and the local user is neither host nor
     * presenter. A blocked option shows its toast and returns true.
     */
    private boolean shouldBlockOption(AttendeeOptions option) {
        if (option == AttendeeOptions.CANCEL_MUTE && !ChatConfigManager.getInstance().isAllowUnmute() && !ConferenceDataManager.getInstance().isSelfHostOrPresenter()) {
            ToastUtil.show(conferenceService.getViewContext(), R.string.conf_attendee_not_allow_unmute);
            return true;
        }
        if (option == AttendeeOptions.OPEN_CAMERA && !ChatConfigManager.getInstance().isAllowOpenCamera() && !ConferenceDataManager.getInstance().isSelfHostOrPresenter()) {
            ToastUtil.show(conferenceService.getViewContext(), R.string.conf_attendee_not_allow_open_camera);
            return true;
        }
        return false;
    }

    /**
     * If checkViewState(1000L) returns true the click is dropped and the sheet stays open.
     * Otherwise the sheet is closed before any branching. A non-host without media who picks
     * unmute or camera is sent to the waiting-for-auth toast or the raise-hand prompt and nothing
     * is dispatched. After the block check, some options post extra events. dispatchOption then
     * runs for every option that reached the end.
     */
    private void onAttendeeOptionSelected(ConfUserInfo item, AttendeeOptions option) {
        if (conferenceService.checkViewState(1000L)) {
            return;
        }
        attendeeListDialog.dismiss();
        if ((option == AttendeeOptions.CANCEL_MUTE || option == AttendeeOptions.OPEN_CAMERA) &&
                !ConferenceDataManager.getInstance().isSelfHostOrPresenter() && !ConferenceDataManager.getInstance().isSelfMediaOn()) {
            if (ChatConfigManager.getInstance().isWaitingForAuth()) {
                ToastUtil.show(conferenceService.getViewContext(), R.string.conf_wait_for_auth);
            } else {
                showRaiseHandDialog();
            }
            return;
        }
        if (shouldBlockOption(option)) {
            return;
        }
        // Choosing and cancelling "choose see" both post event 49; only choosing adds the
        // double-tap hint toast.
        if (option == AttendeeOptions.CHOOSE_SEE) {
            MediaEvent.post(49);
            ToastUtil.show(conferenceService.getViewContext(), R.string.conf_double_tap_deselect);
        } else if (option == AttendeeOptions.CANCEL_CHOOSE_SEE) {
            MediaEvent.post(49);
        }
        if (option == AttendeeOptions.SCREEN_SHARE_CLOSE) {
            MediaEvent.postWithArgs(17, item);
        } else if (option == AttendeeOptions.SCREEN_SHARE) {
            if (ConferenceDataManager.getInstance().isVideoActive(item)) {
                MediaEvent.postWithArgs(50, item);
            } else {
                showVoiceApplyDialog(item);
            }
        }
        // These four options additionally broadcast DismissDialogEvent.OK on the default EventBus.
        if (option == AttendeeOptions.BROADCAST || option == AttendeeOptions.CANCEL_BROADCAST
                || option == AttendeeOptions.CHOOSE_SEE || option == AttendeeOptions.CANCEL_CHOOSE_SEE) {
            EventBus.getDefault().post(DismissDialogEvent.OK);
        }
        conferenceService.dispatchOption(option, item);
    }

    @Override
    public void showAttendeeList(ConfUserInfo userInfo) {
        // Returns silently for a null user, an empty user id, or when the controller offers no
        // options. attendeeOptions is overwritten before the emptiness check, so a failed call
        // still replaces the previous list.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        attendeeOptions = conferenceService.getAttendeeOptions(userInfo);
        if (attendeeOptions == null || attendeeOptions.size() == 0) {
            return;
        }
        // selectedUser is recorded before the sheet is built so the user-update and user-leave
        // callbacks can track it while it is open.
        selectedUser = userInfo;
        if (attendeeListDialog != null && attendeeListDialog.isShowing()) {
            attendeeListDialog.dismiss();
        }
        attendeeListDialog = createAttendeeListDialog(userInfo);
        attendeeListDialog.show();
    }

    /**
     * Adapter callback shape; the clicked view and position are not needed, only the option and
     * the user captured when the sheet was built.
     */
    private void onAttendeeItemClick(ConfUserInfo item, View view, AttendeeOptions attendeeOptions, int position) {
        onAttendeeOptionSelected(item, attendeeOptions);
    }

    /**
     * The header falls back to the generic participant label when the user has no display name.
     * The adapter receives the shared attendeeOptions list, and its click lambda captures this
     * user, not selectedUser.
     */
    private Dialog createAttendeeListDialog(ConfUserInfo item) {
        final AttendeeListDialog dialog = new AttendeeListDialog(conferenceService.getViewContext());
        attendeeRecyclerView = dialog.getRecyclerView();
        String title = TextUtils.isEmpty(item.getDisplayName()) ? conferenceService.getHostContext().getResources().getString(R.string.conf_toolbar_btn_participant_str) :
                item.getDisplayName();
        dialog.setHeaderTitle(title);
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        attendeeAdapter = new AttendeeOptionsAdapter(conferenceService.getViewContext(), attendeeOptions);
        attendeeAdapter.setOnItemClickListener((view, attendeeOptions, position) -> onAttendeeItemClick(item, view, attendeeOptions, position));
        updateAttendeeListHeight();
        attendeeRecyclerView.setLayoutManager(new LinearLayoutManager(conferenceService.getViewContext()));
        attendeeRecyclerView.setAdapter(attendeeAdapter);
        return dialog;
    }

    /**
     * Skipped when the list view does not exist yet or there are no options. In landscape with
     * more than 4 options the list is fixed to four rows of 48 dp, so for example 6 options show 4
     * rows and the RecyclerView scrolls the other 2. Otherwise it wraps its content.
     */
    public void updateAttendeeListHeight() {
        if (attendeeRecyclerView != null && !attendeeOptions.isEmpty()) {
            if (isSmallScreen() && attendeeOptions.size() > 4) {
                attendeeRecyclerView.getLayoutParams().height = 4 * DensityUtils.dip2px(conferenceService.getViewContext(), 48.0F);
            } else {
                attendeeRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * True whenever ScreenUtils2 reports the view context as not portrait.
     */
    public boolean isSmallScreen() {
        return !ScreenUtils2.isPortrait(conferenceService.getViewContext());
    }

    @Override
    public Dialog getUserJoinDialog() {
        return userJoinDialog;
    }

    /**
     * 显示摄像头不可用弹窗
     */
    @Override
    public void showCameraUnableDialog(int type) {
        if (cameraUnableDialog != null) {
            cameraUnableDialog.dismiss();
        }

        String tips = null;
        if (type == 0) {
            tips = conferenceService.getHostContext().getResources().getString(R.string.conf_been_close_camera);
        } else if (type == 1) {
            tips = conferenceService.getHostContext().getResources().getString(R.string.conf_been_close_camera);
        } else {
            Logger.i(TAG, "showCameraUnableDialog: " + type);
            tips = conferenceService.getHostContext().getResources().getString(R.string.conf_been_close_camera);
        }
        cameraUnableDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setMessageText(tips)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> dialog.dismiss()).create();
        cameraUnableDialog.show();
    }

    /**
     * 显示申请发言弹窗
     *
     * @param confUserInfo 参会者
     */
    @Override
    public void showVoiceApplyDialog(ConfUserInfo confUserInfo) {
        if (voiceApplyDialog != null) {
            voiceApplyDialog.dismiss();
        }
        // replaceSpeak is true when online users already reach the media limit. For example, a
        // limit of 9 with 9 online users gives true, and the prompt asks to replace a speaker
        // instead of adding one. In that case event 46 is posted at once with the raw display
        // name, which may be null, before the fallback name is applied.
        boolean replaceSpeak = ConferenceDataManager.getInstance().countOnlineUsers() >= ConferenceDataManager.getInstance().getMaxMediaNumber();
        String name = confUserInfo == null ? null : confUserInfo.getDisplayName();
        if (replaceSpeak) {
            MediaEvent.postWithArgs(46, name);
        }
        if (TextUtils.isEmpty(name)) {
            name = conferenceService.getViewContext().getResources().getString(R.string.conf_this_attendee);
        }
        String message;
        if (replaceSpeak) {
            message = conferenceService.getHostContext().getResources().getString(R.string.conf_repalce_voice_for_attendee, name);
        } else {
            message = conferenceService.getHostContext().getResources().getString(R.string.conf_apply_voice_for_attendee, name);
        }
        // The confirm lambda captures replaceSpeak as computed now, so the action taken does not
        // change if the user count changes while the prompt is open.
        voiceApplyDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentText(message)
                .setHorizontalMargin(40)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onVoiceApplyCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onVoiceApplyConfirm(replaceSpeak, confUserInfo, dialog, which)).create();
        voiceApplyDialog.getContentView().findViewById(R.id.tv_dialog_text);
        voiceApplyDialog.show();
    }

    private void onVoiceApplyCancel(DialogInterface dialog, int which) {
        voiceApplyDialog.dismiss();
    }

    /**
     * On the replace path the user's combined id is stored in ChatConfigManager and event 47 is
     * posted. On the other path the same id goes straight to applyVoiceForAttendee. A null user
     * yields a null id on either path.
     */
    private void onVoiceApplyConfirm(boolean replaceSpeak, ConfUserInfo confUserInfo, DialogInterface dialog, int which) {
        voiceApplyDialog.dismiss();
        if (replaceSpeak) {
            ChatConfigManager.getInstance().setReplaceSpeakerId(confUserInfo == null ? null : confUserInfo.getCombinedId());
            MediaEvent.post(47);
        } else {
            String deviceIdToRemove = confUserInfo == null ? null : confUserInfo.getCombinedId();
            conferenceService.applyVoiceForAttendee(deviceIdToRemove);
        }
    }

    /**
     * 确认解除全体静音
     */
    private void onCancelMuteAllConfirm(DialogInterface dialog, int which) {
        // Uses the callback's dialog, so it closes the dialog that was clicked even if the field
        // now points elsewhere.
        dialog.dismiss();
        conferenceService.performOption(AttendeeOptions.CANCEL_MUTE_ALL);
    }

    /**
     * 显示发言对话框（mic/video）
     */
    @Override
    public void showOpenMediaDialog(boolean chairman) {
        Logger.i(TAG, "show attendee open media confirm dialog. audio:");
        // If the prompt is already visible the call returns and keeps it, so repeated requests do
        // not stack dialogs.
        if (openMediaDialog != null && openMediaDialog.isShowing()) {
            return;
        }
        // The message depends on whether the local user is an audience member, not on the chairman
        // argument.
        boolean isAudioFlag = ConferenceDataManager.getInstance().isSelfAudience();
        openMediaDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setHorizontalMargin(48)
                .setContent(!isAudioFlag ? R.string.chairman_apply_open_mic : R.string.open_audience_media)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onOpenMediaConfirm(chairman, dialog, which)).create();
        openMediaDialog.show();
    }

    /**
     * 显示开启摄像头确认弹窗
     */
    @Override
    public void showOpenVideoDialog() {
        Logger.i(TAG, "show attendee open media confirm dialog. video:");
        // When ChatConfigManager disables prompts, the camera request is ignored with no dialog at
        // all.
        if (ChatConfigManager.getInstance().isPromptDisabled()) {
            return;
        }
        if (openVideoDialog != null && openVideoDialog.isShowing()) {
            Logger.i(TAG, "showConfirmOpenVideoDialog isShowing");
            return;
        }
        openVideoDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContent(R.string.uconference_chairman_apply_open_camera)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onOpenVideoConfirm(dialog, which)).create();
        openVideoDialog.show();
    }

    /**
     * The "audience_accept" command is sent right after the permission request is started, without
     * waiting for its result.
     */
    private void onOpenMediaConfirm(boolean chairman, DialogInterface dialog, int which) {
        dialog.dismiss();
        openMicWithPermission();
        if (chairman) {
            conferenceService.sendCommand("audience_accept");
        }
    }

    private void onOpenVideoConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        openCameraWithPermission();
    }

    /**
     * 申请打开麦克风
     */
    private void openMicWithPermission() {
        // There are two permission paths. In embedded mode with in-app requests enabled, the
        // controller asks for RECORD_AUDIO: a grant runs CANCEL_MUTE for the user, and a denial
        // leads to the settings prompt. Otherwise the host context is checked directly. When
        // permission is missing, ConfSessionHandler is asked with (false, true), which is the
        // reverse of the (true, false) used by the camera variant below.
        if (!ConferenceModuleAdapter.isStandalone() && ChatConfigManager.getInstance().isRequestPermissionInApp()) {
            String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
            conferenceService.requestPermissions(permissions, new MediaPermissionCallback() {
                @Override
                public void onGranted() {
                    conferenceService.performOptionWithUser(AttendeeOptions.CANCEL_MUTE);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    requestPermissionsWithDialog(deniedPermissions);
                }
            });
        } else {
            if (PermissionUtils.hasAudioPermission(conferenceService.getHostContext())) {
                conferenceService.performOptionWithUser(AttendeeOptions.CANCEL_MUTE);
            } else {
                ConfSessionHandler.requestDevicePermission(false, true);
            }
        }
    }

    /**
     * A settings guide needs an Activity context and PermissionManager agreeing it can be shown;
     * otherwise only an operation-failed toast appears. The dialog's cancel just logs, and its
     * setting button opens this app's details screen.
     */
    public void requestPermissionsWithDialog(List<String> deniedPermissions) {
        Context context = conferenceService.getViewContext();
        if (!(context instanceof Activity)
                || !PermissionManager.getInstance()
                .canShowSettingGuide(context, deniedPermissions)) {
            ToastUtil.show(context, R.string.uconference_operation_failure);
            return;
        }
        new PermissionSettingDialog(context,
                getPermissionHint(deniedPermissions))
                .setCallback(new PermissionSettingDialog.Callback() {
                    @Override
                    public void onCancelClick() {
                        Logger.i(getTag(), "showSystemSettingDialog onCancelClick");
                    }

                    @Override
                    public void onSettingClick() {
                        openAppSettings(context);
                    }
                })
                .show();
    }

    /**
     * A null or empty list gives an empty hint. Exactly two entries always give the combined
     * camera-and-audio text, whatever they are. Any other size is decided by the first entry
     * alone, so an unknown permission there also yields an empty hint.
     */
    private String getPermissionHint(List<String> permissions) {
        if (CollectionUtils.isEmpty(permissions)) {
            return "";
        }
        Context context = conferenceService.getHostContext();
        if (permissions.size() == 2) {
            return context.getString(R.string.conf_request_permission_name_video_audio);
        }
        switch (permissions.get(0)) {
            case "android.permission.CAMERA":
                return context.getString(R.string.conf_request_permission_name_video);
            case "android.permission.RECORD_AUDIO":
                return context.getString(R.string.conf_request_permission_name_audio);
            default:
                return "";
        }
    }

    /**
     * Standard Android app-details settings action, with a "package:" URI built from the context's
     * package name so the system opens this app's page.
     */
    private void openAppSettings(Context ctx) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", ctx.getPackageName(), null);
        intent.setData(uri);
        ctx.startActivity(intent);
    }

    /**
     * 申请打开摄像头
     */
    private void openCameraWithPermission() {
        // Mirrors openMicWithPermission for CAMERA; a grant runs OPEN_CAMERA for the user.
        if (!ConferenceModuleAdapter.isStandalone() && ChatConfigManager.getInstance().isRequestPermissionInApp()) {
            String[] permissions = new String[]{"android.permission.CAMERA"};
            conferenceService.requestPermissions(permissions, new MediaPermissionCallback() {
                @Override
                public void onGranted() {
                    conferenceService.performOptionWithUser(AttendeeOptions.OPEN_CAMERA);
                }

                @Override
                public void onDenied(List<String> deniedPermissions) {
                    requestPermissionsWithDialog(deniedPermissions);
                }
            });
        } else {
            if (PermissionUtils.hasCameraPermission(conferenceService.getHostContext())) {
                conferenceService.performOptionWithUser(AttendeeOptions.OPEN_CAMERA);
            } else {
                ConfSessionHandler.requestDevicePermission(true, false);
            }
        }
    }

    /**
     * 显示一键开启麦克风提醒
     */
    @Override
    public void showChairmanOpenAudioDialog() {
        Logger.i(TAG, "chairMan open audio confirm dialog");
        // A visible instance is kept and the call returns, as in the other host-request prompts.
        if (chairmanOpenAudioDialog != null && chairmanOpenAudioDialog.isShowing()) {
            return;
        }
        chairmanOpenAudioDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContent(R.string.conference_chairman_confirm)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onCancelMuteAllConfirm(dialog, which)).create();
        chairmanOpenAudioDialog.show();
    }

    /**
     * 显示弹窗
     */
    @Override
    public void showTokenErrorDialog() {
        // Not cancelable. Cancel posts event 48 with (true, false) without the stay-in-conference
        // check the other error dialogs make. OK asks the controller to retry joining.
        if (tokenErrorDialog != null) {
            tokenErrorDialog.dismiss();
        }
        tokenErrorDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setHorizontalMargin(48)
                .setContentLayout(R.layout.uconference_error_dialog_layout)
                .setTitle(R.string.conf_prompt)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onTokenErrorCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onTokenErrorConfirm(dialog, which))
                .setCancelable(false).create();
        // The shared error layout is reused, and its text view is filled after create() because
        // the builder is given no message here.
        TextView tipsView = tokenErrorDialog.getContentView().findViewById(R.id.tv_error_text);
        tipsView.setText(R.string.conf_join_fail_tip);
        tokenErrorDialog.show();
    }

    private void onTokenErrorCancel(DialogInterface dialog, int which) {
        tokenErrorDialog.dismiss();
        MediaEvent.postWithArgs(48, true, false);
    }

    private void onTokenErrorConfirm(DialogInterface dialog, int which) {
        tokenErrorDialog.dismiss();
        conferenceService.retryJoinConference();
    }

    /**
     * 显示完成会议对话框
     */
    @Override
    public void showOverrunDialog() {
        // Not cancelable. OK posts event 48 with (true, false) and then opens the live-stream
        // address if one exists, using the webinar address in webinar mode. Any exception from the
        // router is logged and swallowed, so a bad address cannot stop the exit.
        if (overrunDialog != null) {
            overrunDialog.dismiss();
        }
        overrunDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2).setPosition(DialogPosition.CENTER)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setMessage(R.string.conf_overrun).setHorizontalMargin(40)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                    String liveUrl;
                    if (ConferenceModuleAdapter.isWebinar()) {
                        liveUrl = ConferenceDataManager.getInstance().getWebinarLiveUrl();
                    } else {
                        liveUrl = ConferenceDataManager.getInstance().getLiveUrl();
                    }
                    MediaEvent.postWithArgs(48, true, false);
                    if (!TextUtils.isEmpty(liveUrl)) {
                        try {
                            AppRouter.getInstance().openUri(ConferenceModuleAdapter.getContext(), liveUrl);
                        } catch (Exception e) {
                            Logger.e(TAG, "open live url error");
                        }
                    }
                }).setCancelable(false).create();
        overrunDialog.show();
    }


    /**
     * 关闭开启麦克风确认弹窗
     */
    @Override
    public void muteAll() {
        // The field is kept here, unlike dismissOpenMediaDialog, which also clears it.
        if (openMediaDialog != null && openMediaDialog.isShowing()) {
            openMediaDialog.dismiss();
        }
    }

    /**
     * 显示移除参会者确认弹窗
     *
     * @param userInfo 被移除用户
     */
    @Override
    public void showKickDialog(ConfUserInfo userInfo) {
        // The title embeds the user's display name. The "remove from all devices" checkbox shows
        // only when the target is not the local user and ConferenceDataManager lists more than one
        // device for that user id. For example, 2 devices shows the box and 1 device hides it.
        if (kickDialog != null) {
            kickDialog.dismiss();
        }
        kickDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2).
                setContentLayout(R.layout.uconference_exit_dialog_layout)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setTitleText(conferenceService.getHostContext().getResources().getString(R.string.kickout_dialog_title,
                        userInfo.getDisplayName()))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onKickConfirm(userInfo, dialog, which))
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onKickCancel(dialog, which)).create();
        View contentView = kickDialog.getContentView();

        ConferenceDataManager dataManager = ConferenceDataManager.getInstance();
        CheckBox checkBox = contentView.findViewById(R.id.cb_exit_conf);
        TextView checkBoxText = contentView.findViewById(R.id.tv_exit_content);
        checkBoxText.setText(R.string.conf_remove_attendee_all_devices);
        if (dataManager.isSelf(userInfo.getCombinedId())) {
            checkBox.setVisibility(View.GONE);
            checkBoxText.setVisibility(View.GONE);
        } else {
            Set<String> devices = dataManager.getUserDevices(userInfo.getUserId());
            if ((ListUtils.isEmpty(devices) ? 0 : devices.size()) > 1) {
                checkBox.setVisibility(View.VISIBLE);
                checkBoxText.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
                checkBoxText.setVisibility(View.GONE);
            }
        }
        kickDialog.show();
    }

    /**
     * Adapter from the dialog callback to onKickUserConfirm; dismissal happens there.
     */
    private void onKickConfirm(ConfUserInfo userInfo, DialogInterface dialog, int which) {
        onKickUserConfirm(userInfo);
    }

    private void onKickCancel(DialogInterface dialog, int which) {
        kickDialog.dismiss();
    }

    /**
     * 显示关闭摄像头弹窗
     */
    @Override
    public void showCameraOffDialog() {
        if (cameraOffDialog != null) {
            cameraOffDialog.dismiss();
        }
        // Confirming passes false to openAllRemoteCamera together with the checkbox state, which
        // the tips text labels as allowing attendees to reopen their cameras.
        cameraOffDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_exit_dialog_layout)
                .setTitle(R.string.conf_all_disable_camera)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onCameraOffCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onCameraOffConfirm(dialog, which)).create();
        TextView tips = cameraOffDialog.getContentView().findViewById(R.id.tv_exit_content);
        tips.setTextColor(ContextCompat.getColor(conferenceService.getViewContext(), R.color.appgallery_text_color_primary));
        tips.setText(R.string.conf_allow_open_camera);
        cameraOffDialog.show();
    }

    private void onCameraOffCancel(DialogInterface dialog, int which) {
        cameraOffDialog.dismiss();
    }

    /**
     * The checkbox is read before dismiss. A missing checkbox counts as unticked.
     */
    private void onCameraOffConfirm(DialogInterface dialog, int which) {
        CheckBox checkBox = cameraOffDialog.getContentView().findViewById(R.id.cb_exit_conf);
        boolean isAllowPrivate = checkBox != null && checkBox.isChecked();
        conferenceService.openAllRemoteCamera(false, isAllowPrivate);
        cameraOffDialog.dismiss();
    }

    private void onCoChairmanCancel(DialogInterface dialog, int which) {
        coChairmanDialog.dismiss();
    }

    /**
     * Uses the combined id, so the change targets the device entry shown in the prompt.
     */
    private void onCoChairmanConfirm(ConfUserInfo userInfo, boolean enabled, DialogInterface dialog, int which) {
        coChairmanDialog.dismiss();
        conferenceService.setCoChairman(userInfo.getCombinedId(), enabled);
    }

    /**
     * 显示设置/取消联席主持人弹窗
     */
    @Override
    public void showCoChairmanDialog(ConfUserInfo userInfo, boolean enabled) {
        // The title string is chosen by enabled, giving set or release wording, and filled with
        // the user's display name.
        if (coChairmanDialog != null && coChairmanDialog.isShowing()) {
            coChairmanDialog.dismiss();
        }
        String title = conferenceService.getHostContext().getResources()
                .getString(enabled ? R.string.set_co_chairman_title : R.string.release_co_chairman_title,
                        userInfo.getDisplayName());
        coChairmanDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setHorizontalMargin(48)
                .setMessageText(title)
                .setPosition(DialogPosition.CENTER)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onCoChairmanConfirm(userInfo, enabled, dialog, which))
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onCoChairmanCancel(dialog, which)).create();
        coChairmanDialog.show();
    }

    @Override
    public void dismissCoChairmanDialog() {
        if (coChairmanDialog != null) {
            coChairmanDialog.dismiss();
        }
    }


    /**
     * 显示指定主持人弹窗
     */
    @Override
    public void showSetChairmanDialog(ConfUserInfo userInfo) {
        // pendingChairmanUser is recorded so onUserLeave can close this prompt if that user leaves
        // while it is open. Touching outside does not close it.
        if (setChairmanDialog != null) {
            setChairmanDialog.dismiss();
        }
        pendingChairmanUser = userInfo;
        setChairmanDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setCanceledOnTouchOutside(false)
                .setHorizontalMargin(45)
                .setNegativeTextColor(R.color.uconferenceui_color_gray_999999)
                .setPositiveTextColor(R.color.uconferenceui_color_blue)
                .setContentText(conferenceService.getHostContext().getResources().getString(R.string.set_chairman_title,
                        userInfo.getDisplayName()))
                .setPosition(DialogPosition.CENTER)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onSetChairmanConfirm(userInfo, dialog, which))
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onSetChairmanDismiss(dialog, which)).create();
        setChairmanDialog.show();
    }

    /**
     * The user picked on the set-host page (leaving the meeting) is asked about as the new host.
     */
    @Override
    public void replaceBroadcaster(ConfUserInfo userInfo) {
        // Shares setChairmanDialog and pendingChairmanUser with the release-host prompt, so
        // opening one replaces the other.
        showSetChairmanDialog(userInfo);
    }

    @Override
    public void showUserJoinDialog(final Context context, int windowGravity) {
        // The window is configured only on creation. The context and offset of a later call are
        // ignored while the old instance is still held. With gravity BOTTOM, lp.y is the offset
        // from the bottom edge, and the width comes from ScreenUtils2 for the creating context.
        if (userJoinDialog == null) {
            userJoinDialog = new Dialog(context, R.style.transparentDialog);
            userJoinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            userJoinDialog.setContentView(R.layout.conference_popupwindow_user_join_notificaiton);
            userJoinDialog.setCancelable(true);
            Window window = userJoinDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ScreenUtils2.resolveLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT, context);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.y = windowGravity;
                window.setAttributes(lp);
            }
        }
        // Click listeners are set again on every call, which is harmless on a reused instance
        // because each set replaces the previous one.
        userJoinDialog.findViewById(R.id.in_meeting_got_it_button).setOnClickListener(v -> onUserJoinGotIt(v));

        userJoinDialog.findViewById(R.id.conf_user_join_about).setOnClickListener(v -> onUserJoinAbout(v));

        userJoinDialog.show();
    }

    /**
     * Clearing the field makes the next showUserJoinDialog build a new dialog with the new context
     * and offset.
     */
    private void onUserJoinGotIt(View v) {
        userJoinDialog.dismiss();
        userJoinDialog = null;
    }

    /**
     * Event 62 is posted before the dialog closes; the field is then cleared just as with "got
     * it".
     */
    private void onUserJoinAbout(View v) {
        MediaEvent.post(62);
        userJoinDialog.dismiss();
        userJoinDialog = null;
    }

    /**
     * 显示申请共享对话框
     *
     * @param name            参会者名称
     * @param confirmCallback 确认申请共享回调
     */
    @Override
    public void showShareInviteDialog(String name, ConfirmCallback confirmCallback) {
        if (shareInviteDialog != null) {
            shareInviteDialog.dismiss();
        }
        // Not cancelable. The confirm callback runs before the dismiss, so it executes even if
        // dismissing fails, and the caller cannot close the dialog itself.
        shareInviteDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setTitle(R.string.conf_share_screen_dialog_title)
                .setContentLayout(R.layout.uconference_dialog_share_screen)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> {
                    confirmCallback.onConfirm();
                    dialog.dismiss();
                }).setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).setCancelable(false).create();
        // The layout's text view is found through the dialog itself and filled with the invite
        // string formatted with the given name.
        TextView title = shareInviteDialog.findViewById(R.id.tv_dialog_share_screen);
        title.setText(conferenceService.getViewContext().getString(R.string.conf_share_screen_invite, name));
        shareInviteDialog.show();
    }

    /**
     * 更新显示的结束会议checkBox
     */
    @Override
    public void updateEndConferenceCheckBox(boolean isChairman) {
        // Acts only while the end dialog is visible and the meeting is not a webinar. A chairman
        // sees the checkbox preset to endConferenceFlag. A non-chairman has the flag cleared and
        // the box hidden, so losing the chairman role mid-dialog means confirming will not end the
        // meeting.
        if (endConferenceDialog == null || !endConferenceDialog.isShowing()) {
            return;
        }
        if (ConferenceDataManager.getInstance().isWebinarConference()) {
            return;
        }
        View contentView = endConferenceDialog.getContentView();

        CheckBox checkBox = contentView.findViewById(R.id.cb_exit_conf);
        checkBox.setChecked(endConferenceFlag);
        // Re-registering replaces the listener set at creation; both only copy the tick state into
        // endConferenceFlag.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEndConfCheckChangedInDialog(buttonView, isChecked));
        View tips = contentView.findViewById(R.id.tv_exit_content);
        if (isChairman) {
            checkBox.setVisibility(View.VISIBLE);
            tips.setVisibility(View.VISIBLE);
        } else {
            endConferenceFlag = false;
            checkBox.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
        }
    }

    private void onEndConfCheckChangedInDialog(CompoundButton buttonView, boolean isChecked) {
        endConferenceFlag = isChecked;
    }

    /**
     * 显示会议错误弹窗
     */
    @Override
    public void showConferenceErrorDialogWithText(int textId) {
        // Any visible error prompt is dismissed first. If the kicked-out prompt is showing, the
        // method then returns without a replacement, so that prompt wins and the old error dialog
        // is already gone.
        if (conferenceErrorDialog != null && conferenceErrorDialog.isShowing()) {
            conferenceErrorDialog.dismiss();
        }
        if (kickSelfDialog != null && kickSelfDialog.isShowing()) {
            Logger.i(getTag(), "showConferenceErrorDialog isShowing");
            return;
        }
        conferenceErrorDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setHorizontalMargin(48)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_error_dialog_layout)
                .setTitle(R.string.conf_prompt)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onConferenceErrorConfirm(dialog, which))
                .setCancelable(false).create();
        TextView textView = conferenceErrorDialog.getContentView().findViewById(R.id.tv_error_text);
        textView.setText(textId);
        Logger.d(getTag(), "mConferenceErrorDialog:" + conferenceErrorDialog);
        conferenceErrorDialog.show();
    }

    /**
     * After the exit event, the feedback page may open once; see showWiseFeedback.
     */
    private void onConferenceErrorConfirm(DialogInterface dialog, int which) {
        conferenceErrorDialog.dismiss();
        MediaEvent.postWithArgs(48, true, false);
        showWiseFeedback();
    }

    /**
     * One-shot: the flag is cleared right after opening the feedback page, so later errors do not
     * reopen it unless something enables it again.
     */
    public void showWiseFeedback() {
        if (ChatConfigManager.getInstance().isFeedbackEnabled()) {
            ConfJoinManager.getInstance().openUri("ui://conference.example/WiseFeedbackActivity?feedback=1");
            ChatConfigManager.getInstance().setFeedbackEnabled(false);
        }
    }

    /**
     * 显示踢出自己弹窗
     */
    @Override
    public void showKickSelfDialog() {
        // A visible instance is kept so repeated kick notices do not stack. OK posts event 48 with
        // (true, false) with no stay-in-conference check.
        if (kickSelfDialog != null && kickSelfDialog.isShowing()) {
            return;
        }
        kickSelfDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setHorizontalMargin(40)
                .setMessage(R.string.conf_be_kickout)
                .setTitle(R.string.conf_prompt)
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                    MediaEvent.postWithArgs(48, true, false);
                })
                .setCancelable(false).create();
        kickSelfDialog.show();
    }

    @Override
    public void resetEndConferenceFlag() {
        endConferenceFlag = false;
    }

    private void onMuteAllCancel(DialogInterface dialog, int which) {
        muteAllDialog.dismiss();
    }

    @Override
    public void showScreenShareDialog() {
        // Confirming posts event 52; cancel just closes.
        if (screenShareDialog != null) {
            screenShareDialog.dismiss();
        }
        screenShareDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setMessage(R.string.conf_open_screen_share_confirm)
                .setNegativeButton(R.string.cancel_text, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.mediasdk_dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                    MediaEvent.post(52);
                })
                .setCancelable(false).create();
        screenShareDialog.show();
    }

    @Override
    public void dismissScreenShareDialogs() {
        // kickSelfDialog, userJoinDialog and overrunDialog are not in dismissAllDialogs' list, so
        // they are closed and their fields cleared here before the general sweep runs.
        if (kickSelfDialog != null) {
            kickSelfDialog.dismiss();
            kickSelfDialog = null;
        }
        if (userJoinDialog != null) {
            userJoinDialog.dismiss();
            userJoinDialog = null;
        }
        if (overrunDialog != null) {
            overrunDialog.dismiss();
            overrunDialog = null;
        }
        dismissAllDialogs();
    }

    /**
     * isAllowPrivate is the checkbox, which showMuteAllDialog ticks by default. The preferred
     * video mode depends on whether it differs from the current allow-unmute setting. If it
     * differs, a ticked box gives 1 and an unticked box gives 2; if it matches, the mode is 0. For
     * example, ticked with allow-unmute currently false gives 1.
     */
    private void onMuteAllConfirm(DialogInterface dialog, int which) {
        View view = muteAllDialog.getContentView();
        CheckBox checkBox = view.findViewById(R.id.cb_exit_conf);
        boolean isAllowPrivate = checkBox != null && checkBox.isChecked();
        conferenceService.muteAllRemoteVoice(true, isAllowPrivate);
        muteAllDialog.dismiss();
        conferenceService.setPreferredVideoMode(isAllowPrivate != ChatConfigManager.getInstance().isAllowUnmute()
                ? (isAllowPrivate ? 1 : 2) : 0);
    }

    private void onSetChairmanCancel(DialogInterface dialog, int which) {
        setChairmanDialog.dismiss();
    }

    private void onSetChairmanDismiss(DialogInterface dialog, int which) {
        setChairmanDialog.dismiss();
    }

    @Override
    public void showForcedUpgradeDialog() {
        // The earlier instance is not dismissed first, and the dialog is not cancelable. Only the
        // cancel button has a handler, and it posts event 48 with (true, false).
        forcedUpgradeDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext())
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setTitle(R.string.conf_prompt)
                .setCancelable(false)
                .setMessage(R.string.conf_forced_upgrade_tips)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    MediaEvent.postWithArgs(48, true, false);
                })
                .setPositiveButton(R.string.media_common_dialog_ok, null)
                .setCancelable(false).create();
        forcedUpgradeDialog.show();
    }

    public void showNoticeDetailDialog(final String notice) {
        // Fast repeated clicks are ignored. Calling with an empty notice while the dialog is open
        // closes it. Calling with an empty notice otherwise only logs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (noticeDialog != null && noticeDialog.isShowing() && TextUtils.isEmpty(notice)) {
            noticeDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(notice)) {
            Logger.i(getTag(), "showNoticeDetailDialog notice isEmpty");
            return;
        }
        final Context context = conferenceService.getViewContext();
        // Emoji codes in the notice are turned into spans before display. The movement method lets
        // links inside the text be tapped.
        final SpannableString content = EmojiHelper.parseEmoji(new SpannableString(notice), notice, -1);

        CustomDialog.CustomDialogBuilder customDialogBuilder = new CustomDialog.CustomDialogBuilder(context).setTitleText(context.getString(R.string.wise_notice))
                .setTitleTypeface(1)
                .setTitleTextSize(14)
                .setTitleBottomMargin(6)
                .setContentPadding(0)
                .setButtonHeight(46)
                .setContentLayout(R.layout.wise_notice_dialog)
                .setWidth(-2)
                .setHorizontalMargin(40)
                .setPosition(DialogPosition.CENTER)
                .setPositiveTextColor(R.color.uconferenceui_color_blue)
                .setPositiveButton(R.string.conf_barrier_free_back, (dialog, which) -> dialog.dismiss());
        noticeDialog = customDialogBuilder.create();
        noticeDialog.setCanceledOnTouchOutside(true);

        final View noticeContainer = noticeDialog.findViewById(R.id.ll_notice_container);
        final TextView noticeView = noticeDialog.findViewById(R.id.tv_notice);
        noticeView.setMovementMethod(LinkMovementMethod.getInstance());
        noticeView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        noticeView.setText(content);
        // The pre-draw listener removes itself first, so it runs on the first frame only. It caps
        // the container at 220 dp once its laid-out height is known. Returning false cancels that
        // frame so it is drawn again with the new height.
        noticeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                noticeView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (noticeContainer == null) {
                    return false;
                }
                Logger.i(getTag(), "onPreDraw:%d", noticeContainer.getHeight());
                final int noticeMaxHeight = DensityUtils.dip2px(context, 220.0F);
                if (noticeContainer.getHeight() > noticeMaxHeight) {
                    noticeContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, noticeMaxHeight));
                }
                return false;
            }
        });

        // A 60 dp floor keeps a one-line notice from collapsing the dialog body.
        if (noticeContainer != null) {
            noticeContainer.setMinimumHeight(DensityUtils.dip2px(context, 60.0F));
        }
        noticeDialog.show();
    }

    @Override
    public void dismissUnnecessaryDialogAndReshowOthers() {
        // Each of these four dialogs that is currently visible is dismissed and shown again,
        // re-adding its window. Dialogs that are not visible are left alone, and no dialog is
        // dismissed for good here.
        if (conferenceErrorDialog != null && conferenceErrorDialog.isShowing()) {
            Logger.i(getTag(), "dismissUnnecessaryDialogAndReshowOthers mConferenceErrorDialog:" + conferenceErrorDialog);
            conferenceErrorDialog.dismiss();
            conferenceErrorDialog.show();
        }
        if (tokenErrorDialog != null && tokenErrorDialog.isShowing()) {
            Logger.i(getTag(), "dismissUnnecessaryDialogAndReshowOthers mConferenceTokenErrorDialog");
            tokenErrorDialog.dismiss();
            tokenErrorDialog.show();
        }
        if (kickSelfDialog != null && kickSelfDialog.isShowing()) {
            Logger.i(getTag(), "dismissUnnecessaryDialogAndReshowOthers mKickSelfDialog");
            kickSelfDialog.dismiss();
            kickSelfDialog.show();
        }

        if (userJoinDialog != null && userJoinDialog.isShowing()) {
            Logger.i(getTag(), "dismissUnnecessaryDialogAndReshowOthers mOutsideEUJoinConferenceTipsDialog");
            userJoinDialog.dismiss();
            userJoinDialog.show();
        }
    }

    @Override
    public void dismissOpenMediaDialog() {
        // Also clears the field so the next showOpenMediaDialog builds a fresh prompt.
        // dismissOpenVideoDialog below keeps its field.
        if (openMediaDialog != null && openMediaDialog.isShowing()) {
            openMediaDialog.dismiss();
            openMediaDialog = null;
        }
    }

    @Override
    public void dismissOpenVideoDialog() {
        if (openVideoDialog != null && openVideoDialog.isShowing()) {
            openVideoDialog.dismiss();
        }
    }

    @Override
    public void showPermissionDialog(final Activity context, String message, int eventType, int options) {
        // Uses the Activity passed in, not the controller's context. Confirm posts the caller's
        // event type with its options value; cancel only shows a permission-failed toast.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        permissionDialog = new CustomDialog.CustomDialogBuilder(context).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setMessageText(message)
                .setNegativeButton(R.string.cancel_text, (dialog, which) -> {
                    dialog.dismiss();
                    ToastUtil.show(context, R.string.uconference_permission_failed);
                })
                .setPositiveButton(R.string.mediasdk_dialog_ok, (dialog, which) -> {
                    dialog.dismiss();
                    MediaEvent.postWithArgs(eventType, options);
                })
                .create();
        permissionDialog.show();
    }

    @Override
    public void showNameInputDialog(final String name) {
        if (nameInputDialog != null) {
            nameInputDialog.dismiss();
        }
        // The field is prefilled with the current name, the keyboard action is set to Done and the
        // input is plain text. The clear button's visibility follows the text only after the first
        // edit, because the watcher is added after setText.
        nameInputDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setHeight(-2)
                .setPosition(DialogPosition.CENTER)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.name_input_layout)
                .setTitle(R.string.conf_change_nick_name)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onNameCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onNameConfirm(dialog, which)).create();
        final EditText nameInputLayout = nameInputDialog.getContentView().findViewById(R.id.et_name_input);
        nameInputLayout.setHint(R.string.conf_change_nick_name_hint);
        nameInputLayout.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameInputLayout.setText(name);
        nameInputLayout.setInputType(InputType.TYPE_CLASS_TEXT);
        final ImageView clearBtn = nameInputDialog.getContentView().findViewById(R.id.iv_clear);
        clearBtn.setOnClickListener(v -> nameInputLayout.setText(""));
        nameInputLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                clearBtn.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        nameInputDialog.show();
    }

    /**
     * The keyboard is hidden through the dialog's own EditText before dismiss, while that view is
     * still attached.
     */
    private void onNameCancel(DialogInterface dialog, int which) {
        KeyboardUtil.hideKeyboard((EditText) nameInputDialog.getContentView().findViewById(R.id.et_name_input));
        nameInputDialog.dismiss();
    }

    /**
     * Blank and whitespace-only names are rejected with a hint toast and the dialog stays open.
     * Accepted names are sent untrimmed, so "  Ann " is set with its spaces.
     */
    private void onNameConfirm(DialogInterface dialog, int which) {
        final EditText editText = nameInputDialog.getContentView().findViewById(R.id.et_name_input);
        String name = editText.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            ToastUtil.show(conferenceService.getHostContext(), R.string.conf_change_nick_name_hint);
        } else {
            conferenceService.setNickname(name);
            KeyboardUtil.hideKeyboard(editText);
            dialog.dismiss();
        }
    }

    @Override
    public void showRaiseHandDialog() {
        if (raiseHandDialog != null) {
            raiseHandDialog.dismiss();
        }
        raiseHandDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_text_dialog_layout)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.conf_handup, (dialog, which) -> onRaiseHandConfirm(dialog, which)).create();
        TextView textView = raiseHandDialog.getContentView().findViewById(R.id.tv_dialog_text);
        textView.setText(conferenceService.getViewContext().getResources().getString(R.string.conf_require_hand_raise));
        raiseHandDialog.show();
    }

    /**
     * RAISE_HAND goes through performOptionWithUser, the same entry point the permission callbacks
     * use.
     */
    private void onRaiseHandConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        conferenceService.performOptionWithUser(AttendeeOptions.RAISE_HAND);
    }

    /**
     * Not stored in any field, so dismissAllDialogs cannot close it. Both buttons record the
     * checkbox and finish the given Activity.
     */
    public void showFeedbackDialog(final Activity context) {
        new CustomDialog.CustomDialogBuilder(context).setPosition(DialogPosition.CENTER)
                .setContentLayout(R.layout.wise_feedback_check_layout)
                .setTitle(R.string.give_us_feedback)
                .setTitleTextSize(16)
                .setHorizontalMargin(40)
                .setNegativeTextColor(R.color.uconferenceui_color_gray_999999)
                .setPositiveTextColor(R.color.uconferenceui_color_blue)
                .setContentWidth(-2)
                .setPositiveButton(R.string.wise_feedback, (dialog, which) -> onFeedbackConfirm(context, dialog, which))
                .setNegativeButton(R.string.cancel_text, (dialog, which) -> onFeedbackCancel(context, dialog, which))
                .create()
                .show();
    }

    /**
     * The feedback route gets the join-failure text URL-encoded through ParamUtils, and the route
     * is opened before the Activity finishes.
     */
    private void onFeedbackConfirm(Activity context, DialogInterface dialog, int which) {
        saveFeedbackChoice(dialog);
        final String url = "ui://app.example/feedback?content=" + ParamUtils.encode(context.getString(R.string.conf_join_fail_feedback));
        ConfJoinManager.getInstance().openUri(url);
        context.finish();
    }

    /**
     * overridePendingTransition(0, 0) right after finish removes the Activity's exit animation.
     */
    private void onFeedbackCancel(Activity context, DialogInterface dialog, int which) {
        saveFeedbackChoice(dialog);
        context.finish();
        context.overridePendingTransition(0, 0);
    }

    /**
     * A ticked box stores false under "feed_back"; an unticked or missing box writes nothing. The
     * dialog is always dismissed.
     */
    private void saveFeedbackChoice(DialogInterface dialog) {
        final CheckBox checkBox = ((Dialog) (dialog)).findViewById(R.id.wise_feedback_check);
        if (checkBox != null && checkBox.isChecked()) {
            PreferenceUtil.putBoolean("feed_back", false);
        }
        dialog.dismiss();
    }

    @Override
    public void showShareCancelDialog(ConfirmCallback confirmCallback) {
        // As with the share invite, the callback runs before the dismiss and the dialog is not
        // cancelable.
        if (shareCancelDialog != null) {
            shareCancelDialog.dismiss();
        }
        shareCancelDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContent(R.string.conf_share_screen_tips_cancel)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> {
                    confirmCallback.onConfirm();
                    dialog.dismiss();
                })
                .setCancelable(false).create();
        shareCancelDialog.show();
    }

    @Override
    public void showWaitingRoomDialog(int number) {
        // Any earlier prompt is dismissed before the checks, so a count of 0 clears a stale prompt
        // without showing a new one. The plural resource uses number both to choose the form and
        // as the formatted value.
        if (waitingRoomDialog != null) {
            waitingRoomDialog.dismiss();
        }
        if (number == 0) {
            return;
        }
        if (ChatConfigManager.getInstance().isPromptDisabled()) {
            return;
        }
        waitingRoomDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setMessageText(conferenceService.getHostContext().getResources().getQuantityString(R.plurals.conf_waiting_dialog_content,
                        number, number))
                .setNegativeButton(R.string.conf_cannot_remind, (dialog, which) -> {
                    dialog.dismiss();
                    ChatConfigManager.getInstance().setWaitingRoomRemindDisabled(true);
                })
                .setPositiveButton(R.string.conf_view_waiting_room, (dialog, which) -> onWaitingRoomView(dialog, which)).create();
        waitingRoomDialog.show();
    }

    /**
     * Posts event 53 with the content view of the field, which is still the dialog that was
     * clicked unless another prompt replaced it.
     */
    private void onWaitingRoomView(DialogInterface dialog, int which) {
        dialog.dismiss();
        MediaEvent.postWithArgs(53, waitingRoomDialog.getContentView());
    }

    @Override
    public void showReleaseChairmanDialog(ConfUserInfo userInfo) {
        // Shares setChairmanDialog and pendingChairmanUser with showSetChairmanDialog and uses the
        // same title string. Confirm transfers without the network check, leave flag or exit event
        // of the set-host path.
        if (setChairmanDialog != null) {
            setChairmanDialog.dismiss();
        }
        pendingChairmanUser = userInfo;
        setChairmanDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setMessageText(conferenceService.getHostContext().getResources().getString(R.string.set_chairman_title,
                        userInfo.getDisplayName()))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onReleaseChairmanConfirm(userInfo, dialog, which))
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onSetChairmanCancel(dialog, which)).create();
        setChairmanDialog.show();
    }

    private void onReleaseChairmanConfirm(ConfUserInfo userInfo, DialogInterface dialog, int which) {
        setChairmanDialog.dismiss();
        conferenceService.transferChairman(userInfo);
    }

    /**
     * Offline, a toast shows and the dialog stays. transferChairman returning 0 counts as success.
     * Then the view lock set by the leave menu's set-host item is released, leaving is flagged,
     * and event 48 carries endConferenceFlag. Any other return leaves the dialog open with no
     * message.
     */
    private void onSetChairmanConfirm(ConfUserInfo userInfo, DialogInterface dialog, int which) {
        if (!NetworkUtil.isNetworkAvailable(conferenceService.getViewContext())) {
            ToastUtil.show(conferenceService.getViewContext(), R.string.conf_leave_no_net);
            return;
        }
        boolean isTransferSuccess = conferenceService.transferChairman(userInfo) == 0;
        if (isTransferSuccess) {
            setChairmanDialog.dismiss();
            conferenceService.setViewLocked(false);
            ChatConfigManager.getInstance().setLeaving(true);
            MediaEvent.postWithArgs(48, true, endConferenceFlag);
        }
    }

    @Override
    public void showInviteAudienceDialog() {
        if (inviteAudienceDialog != null) {
            inviteAudienceDialog.dismiss();
        }
        // Centred with a 40 margin; confirm routes through onInviteAllRaiseHand.
        inviteAudienceDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2).setPosition(DialogPosition.CENTER)
                .setHorizontalMargin(40)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContent(R.string.invite_audience_title)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onInviteAllRaiseHand(dialog, which)).create();
        inviteAudienceDialog.show();
    }

    private void onInviteAllRaiseHand(DialogInterface dialog, int which) {
        dialog.dismiss();
        conferenceService.performOptionWithUser(AttendeeOptions.INVITE_ALL_RAISE_HAND);
    }

    @Override
    public void showMuteAllDialog() {
        if (muteAllDialog != null) {
            muteAllDialog.dismiss();
        }
        muteAllDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2)
                .setPosition(DialogPosition.CENTER)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_exit_dialog_layout)
                .setTitle(R.string.conf_mute_all_tip)
                .setTitleTextSize(16)
                .setHorizontalMargin(40)
                .setNegativeTextColor(R.color.uconferenceui_color_gray_999999)
                .setPositiveTextColor(R.color.uconferenceui_color_blue)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onMuteAllCancel(dialog, which))
                .setPositiveButton(R.string.conf_mute_all, (dialog, which) -> onMuteAllConfirm(dialog, which)).create();
        // The shared exit layout is reused. Its checkbox is relabelled as allow-unmute and
        // pre-ticked, which sets the default that onMuteAllConfirm compares against the current
        // setting.
        TextView tips = muteAllDialog.getContentView().findViewById(R.id.tv_exit_content);
        tips.setTextColor(ContextCompat.getColor(conferenceService.getViewContext(), R.color.appgallery_text_color_primary));
        tips.setText(R.string.conf_allow_unmute);
        CheckBox checkBox = muteAllDialog.getContentView().findViewById(R.id.cb_exit_conf);
        checkBox.setChecked(true);
        muteAllDialog.show();
    }

    @Override
    public ConferenceMenuPopup getUserInfoPopup() {
        return userInfoPopup;
    }

    @Override
    public void showUserInfoPopup(View anchor) {
        // The old popup is always dismissed. A new one is built only when the controller has
        // conference info, so with no info the field keeps the dismissed popup.
        if (userInfoPopup != null) {
            userInfoPopup.dismiss();
        }
        ConferenceInfo conferenceInfo = conferenceService.getConferenceInfo();
        if (conferenceInfo != null) {
            userInfoPopup = new ConferenceMenuPopup(anchor.getContext());
            userInfoPopup.setConferenceInfo(conferenceInfo);
            userInfoPopup.showAsDropDown(anchor, 0, 0, Gravity.END | Gravity.TOP);
        }
    }

    /**
     * 显示结束会议弹窗
     */
    private void showEndConferenceDialog() {
        // No earlier instance is dismissed here. The checkbox starts from endConferenceFlag but is
        // hidden together with its tips; only updateEndConferenceCheckBox can reveal them for a
        // chairman. The controller is told the end dialog is showing, and only the cancel handler
        // reports it closed.
        endConferenceDialog = new CustomDialog.CustomDialogBuilder(conferenceService.getViewContext()).setWidth(-2).setPosition(DialogPosition.CENTER)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setContentLayout(R.layout.uconference_exit_dialog_layout)
                .setTitle(R.string.conf_dialog_host_end_conf_str)
                .setTitleTextSize(16)
                .setTitleColor(R.color.conf_black_33)
                .setTitleTypeface(1)
                .setCanceledOnTouchOutside(true)
                .setHorizontalMargin(40)
                .setNegativeTextColor(R.color.uconferenceui_color_gray_999999)
                .setPositiveTextColor(R.color.uconferenceui_color_blue)
                .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> onEndConferenceCancel(dialog, which))
                .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> onEndConferenceConfirm(dialog, which)).setCancelable(false).create();

        View contentView = endConferenceDialog.getContentView();
        CheckBox checkBox = contentView.findViewById(R.id.cb_exit_conf);
        checkBox.setChecked(endConferenceFlag);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEndConfCheckChanged(buttonView, isChecked));
        View tips = contentView.findViewById(R.id.tv_exit_content);
        checkBox.setVisibility(View.GONE);
        tips.setVisibility(View.GONE);
        endConferenceDialog.show();
        conferenceService.setEndDialogShowing(true);
    }

    /**
     * 显示结束会议menu
     */
    @Override
    public void showEndConferenceMenu() {
        // The flag is reset on every open so an earlier end choice does not carry into this menu.
        endConferenceFlag = false;
        endConferenceMenu = new BottomMenuDialog(conferenceService.getViewContext());
        endConferenceMenu.setHeaderTitle(ConfJoinManager.getInstance().getAppContext().getResources().getString(R.string.conf_dialog_end_conf_title));
        endConferenceMenu.setOnMenuItemClickListener((item, index) -> onLeaveMenuItemClick(item, index));
        endConferenceMenu.showItems(buildLeaveMenuItems());
    }

    /**
     * The order is fixed. "Set host" comes first, only for a chairman when ConferenceDataManager
     * reports a host or presenter. "Leave" is always present. "End" comes last, only for a
     * chairman outside webinars. For example, a chairman in a normal meeting with a host or
     * presenter gets 3 items, and a plain attendee gets 1.
     */
    private List<LeaveMenuItem> buildLeaveMenuItems() {
        List<LeaveMenuItem> listData = new ArrayList<>(2);
        ConferenceDataManager dataManager = ConferenceDataManager.getInstance();
        boolean isSelfChairman = dataManager.getSelfUserInfo() != null && dataManager.getSelfUserInfo().isChairman();
        Context ctx = ConfJoinManager.getInstance().getAppContext();
        if (isSelfChairman && ConferenceDataManager.getInstance().hasHostOrPresenter()) {
            LeaveMenuItem setHost = new LeaveMenuItem(ctx.getString(R.string.wise_leave_conf_set_host_item), false);
            setHost.setTextColor(R.color.text_color_black_33);
            setHost.setId(R.id.wise_leave_conf_set_host);
            listData.add(setHost);
        }
        LeaveMenuItem leaveConf = new LeaveMenuItem(ctx.getString(R.string.wise_leave_conf), false);
        leaveConf.setTextColor(R.color.text_color_black_33);
        leaveConf.setId(R.id.wise_leave_conf_leave);
        listData.add(leaveConf);
        if (!dataManager.isWebinarConference() && isSelfChairman) {
            LeaveMenuItem endConf = new LeaveMenuItem(ctx.getString(R.string.wise_end_conf), false);
            endConf.setTextColor(R.color.wise_red_36);
            endConf.setId(R.id.wise_leave_conf_end);
            listData.add(endConf);
        }
        return listData;
    }

    /**
     * Same behaviour as onEndConfCheckChangedInDialog: the tick state becomes endConferenceFlag.
     */
    private void onEndConfCheckChanged(CompoundButton buttonView, boolean isChecked) {
        endConferenceFlag = isChecked;
    }

    /**
     * Cancel clears the end choice and the controller's end-dialog state before closing.
     */
    private void onEndConferenceCancel(DialogInterface dialog, int which) {
        endConferenceFlag = false;
        conferenceService.setEndDialogShowing(false);
        dialog.dismiss();
    }

    /**
     * "Set host" only locks the view; a successful transfer in onSetChairmanConfirm unlocks it.
     * "Leave" shows an offline toast when there is no network but proceeds anyway, posting event
     * 48 with the current flag. "End" sets the flag before opening the end dialog. Any other id
     * opens the end dialog with the flag unchanged.
     */
    private void onLeaveMenuItemClick(Object item, int index) {
        endConferenceMenu.dismiss();
        LeaveMenuItem itemInfo = (LeaveMenuItem) item;
        if (itemInfo.getId() == R.id.wise_leave_conf_set_host) {
            conferenceService.setViewLocked(true);
        } else if (itemInfo.getId() == R.id.wise_leave_conf_leave) {
            if (!NetworkUtil.isNetworkAvailable(conferenceService.getViewContext())) {
                ToastUtil.show(conferenceService.getViewContext(), R.string.conf_leave_no_net);
            }
            ChatConfigManager.getInstance().setLeaving(true);
            MediaEvent.postWithArgs(48, true, endConferenceFlag);
        } else if (itemInfo.getId() == R.id.wise_leave_conf_end) {
            endConferenceFlag = true;
            showEndConferenceDialog();
        } else {
            showEndConferenceDialog();
        }
    }

    /**
     * Offline only adds a toast; the end still proceeds. For webinars where ending was chosen,
     * code 0 is reported before event 48 is posted with the flag.
     */
    private void onEndConferenceConfirm(DialogInterface dialog, int which) {
        if (!NetworkUtil.isNetworkAvailable(conferenceService.getViewContext())) {
            ToastUtil.show(conferenceService.getViewContext(), R.string.conf_end_no_net);
        }
        ChatConfigManager.getInstance().setLeaving(true);
        endConferenceDialog.dismiss();
        if (ConferenceModuleAdapter.isWebinar() && endConferenceFlag) {
            ConfLogReporter.getInstance().reportWithCode(0);
        }
        MediaEvent.postWithArgs(48, true, endConferenceFlag);
    }

    /**
     * The whole user is removed by user id when they have exactly one device, or when the
     * all-devices box is both visible and ticked. Otherwise only the shown entry is removed by
     * combined id. For example, 3 devices with the box unticked uses the combined id, and an empty
     * device set also falls to the combined id.
     */
    private void onKickUserConfirm(ConfUserInfo userInfo) {
        ConferenceDataManager dataManager = ConferenceDataManager.getInstance();
        Set<String> devices = dataManager.getUserDevices(userInfo.getUserId());
        int deviceCount = ListUtils.isEmpty(devices) ? 0 : devices.size();
        View view = kickDialog.getContentView();
        CheckBox checkBox = view.findViewById(R.id.cb_exit_conf);
        boolean isKickAllDevice = checkBox != null && checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
        kickDialog.dismiss();
        if (deviceCount == 1 || isKickAllDevice) {
            conferenceService.kickOutParticipant(userInfo.getUserId());
        } else {
            conferenceService.kickOutParticipant(userInfo.getCombinedId());
        }
    }

    @Override
    public void showMeetingReportDialog() {
    }

    /**
     * Only visible dialogs are dismissed and their fields are kept. The two popups are also
     * cleared, infoPopup only when it is showing and userInfoPopup always.
     */
    public void dismissAllDialogs() {
        dismissDialogs(voiceApplyDialog, passwordDialog, openMediaDialog, openVideoDialog,
                tokenErrorDialog, kickDialog, muteAllDialog,
                cameraOffDialog, setChairmanDialog, nameInputDialog,
                shareCancelDialog, shareInviteDialog, forcedUpgradeDialog, raiseHandDialog,
                screenShareDialog, permissionDialog, endConferenceDialog, waitingRoomDialog, attendeeListDialog,
                endConferenceMenu, conferenceErrorDialog, attendeeListDialog, attendeeMenu, noticeDialog,
                chairmanOpenAudioDialog, audienceDialog, inviteAudienceDialog, coChairmanDialog);
        if (infoPopup != null && infoPopup.isShowing()) {
            infoPopup.dismiss();
            infoPopup = null;
        }
        if (userInfoPopup != null) {
            userInfoPopup.dismiss();
            userInfoPopup = null;
        }
    }

    /**
     * Null and hidden entries are skipped, so repeated entries in the list are harmless: the
     * second sees the dialog already closed.
     */
    private void dismissDialogs(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                Logger.i(TAG, "dismissDialog:" + dialog);
            }
        }
    }

    /**
     * Acts only while the action sheet is open for a known user. At the first user whose combined
     * id matches, the options are recomputed from that updated user and written into the same list
     * object the adapter holds, then the adapter is notified. A null result leaves the sheet
     * empty. selectedUser itself is not replaced.
     */
    @Override
    public void onUserUpdate(@NonNull List<ConfUserInfo> users) {
        if (attendeeListDialog != null && attendeeListDialog.isShowing() && selectedUser != null) {
            for (int i = 0; i < users.size(); i++) {
                ConfUserInfo user = users.get(i);
                if (TextUtils.equals(user.getCombinedId(), selectedUser.getCombinedId())) {
                    Logger.i(TAG, user.isEnableMic() + " onUserUpdate " + user.isEnableCamera());
                    List<AttendeeOptions> newOptions = conferenceService.getAttendeeOptions(user);
                    attendeeOptions.clear();
                    if (newOptions != null) {
                        attendeeOptions.addAll(newOptions);
                    }
                    if (attendeeAdapter != null) {
                        attendeeAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    /**
     * The action sheet closes if its user leaves, and the set or release host prompt closes if its
     * pending user leaves. Neither selectedUser nor pendingChairmanUser is cleared.
     */
    @Override
    public void onUserLeave(@NonNull List<ConfUserInfo> users) {
        if (selectedUser != null || pendingChairmanUser != null) {
            for (int i = 0; i < users.size(); i++) {
                ConfUserInfo user = users.get(i);
                if (attendeeListDialog != null && attendeeListDialog.isShowing() && selectedUser != null
                        && TextUtils.equals(user.getCombinedId(), selectedUser.getCombinedId())) {
                    attendeeListDialog.dismiss();
                }
                if (pendingChairmanUser != null && TextUtils.equals(user.getCombinedId(), pendingChairmanUser.getCombinedId())) {
                    if (setChairmanDialog != null && setChairmanDialog.isShowing()) {
                        setChairmanDialog.dismiss();
                    }
                }
            }
        }
    }


    /* The dialogs the meeting's controller and screens ask for under these names. */

    private QualityView qualityView;

    /**
     * The quality view while the quality dialog shows, else null.
     */
    @Override
    public QualityView getQualityView() {
        return qualityView;
    }

    /**
     * Stores whatever is passed, including null; nothing in this class assigns it otherwise.
     */
    public void setQualityView(QualityView qualityView) {
        this.qualityView = qualityView;
    }

    /**
     * The meeting started: the dialogs of the join go, the others show again.
     */
    @Override
    public void handleInMeetingStart() {
        dismissUnnecessaryDialogAndReshowOthers();
    }

    /**
     * The host turned every camera off.
     */
    @Override
    public void onAllCameraMuted() {
        // Only a toast; no dialog field is touched.
        ToastUtil.show(conferenceService.getViewContext(), R.string.conf_all_disable_camera);
    }

    @Override
    public void showCameraDialog(int type) {
        // The type is forwarded unchanged, so every value reaches the same message as in
        // showCameraUnableDialog.
        showCameraUnableDialog(type);
    }

    @Override
    public void showConferenceErrorDialog(int textId) {
        // Routed to the text variant, so a visible kicked-out prompt suppresses this error too.
        showConferenceErrorDialogWithText(textId);
    }

    /**
     * Back from the floating window, the host is no longer in the meeting.
     */
    @Override
    public void showHostNotInMeeting() {
        // Uses the conference-ended text through the same path, including the kicked-out check and
        // the exit event on OK.
        showConferenceErrorDialogWithText(R.string.conf_is_ended);
    }

    @Override
    public void showKickedOutDialog() {
        // Keeps an already visible kicked-out prompt instead of stacking another.
        showKickSelfDialog();
    }

    @Override
    public void showOpenCameraDialog() {
        // Subject to the prompt-disabled setting and the already-visible check of
        // showOpenVideoDialog.
        showOpenVideoDialog();
    }

    @Override
    public void showUnmuteDialog(boolean chairman) {
        // The chairman flag is passed on and decides whether "audience_accept" is sent after
        // confirming.
        showOpenMediaDialog(chairman);
    }

    public void showPermissionDeniedDialog(List<String> deniedPermissions) {
        // Public entry to the settings-guide flow, with the same Activity and PermissionManager
        // checks.
        requestPermissionsWithDialog(deniedPermissions);
    }
}
