/*
 * Drives a create-meeting screen: it holds the user's choices (media type, guest password,
 * personal or resource meeting ID, allowed joiners, participant pool size), mirrors them into the
 * view, and turns them into a JSON create request. The constructor starts an asynchronous
 * meeting-room (VMR) list fetch and registers for bus events, and the caller must then invoke
 * initCreateConfView to parse the intent, load per-user preferences and fill the page. Creation
 * passes through startCreateConf, two permission observables, doCreateConf and
 * handleCreateConfResponse. A successful online create opens a join URI, and a later
 * JoinConfResultEvent closes the page. Most toggles are written to a per-user SharedPreferences
 * file so they survive restarts, and the fields selectedVmr, vmrList, personalVmr and the use*
 * flags are shared state read by nearly every handler.
 */
package com.huawei.preconfui.bookconf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.it.w3m.appmanager.callback.ResultCallback;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitCallback;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ConfApi;
import com.huawei.preconfui.eventbus.JoinConfResultEvent;
import com.huawei.preconfui.eventbus.RecordPermissionEvent;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.manager.ConfStatusObservable;
import com.huawei.preconfui.manager.MeetingUtils;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfConfigInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.CreateConfResponse;
import com.huawei.preconfui.model.ExtendInfo;
import com.huawei.preconfui.model.HttpRequestError;
import com.huawei.preconfui.model.HwmAttendeeType;
import com.huawei.preconfui.model.LoginConfServerType;
import com.huawei.preconfui.model.MeetingBookRequest;
import com.huawei.preconfui.model.MeetingCreateRequest;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.MeetingType;
import com.huawei.preconfui.model.ModifyVmrParam;
import com.huawei.preconfui.model.MyInfoModel;
import com.huawei.preconfui.model.RequestError;
import com.huawei.preconfui.model.VmrIdType;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.VmrInfoList;
import com.huawei.preconfui.model.VmrInfoRes;
import com.huawei.preconfui.model.oneroom.OneRoomConfig;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.ConfTopicEventBus;
import com.huawei.preconfui.utils.Constants;
import com.huawei.preconfui.utils.DeviceUtils;
import com.huawei.preconfui.utils.ErrorMessageFactory;
import com.huawei.preconfui.utils.JsonUtils;
import com.huawei.preconfui.utils.LanguageUtil;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.utils.TimeZoneManager;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.CreateConfView;
import com.huawei.preconfui.view.component.ConfAttendee;
import com.huawei.preconfui.view.component.ConfCreate;
import com.huawei.preconfui.view.component.ConfPwdSetting;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter that also serves as the listener for the create form, the password-setting page and
 * the attendee page. Fields such as attendees, userId, allowJoinUserType, maxParticipants and
 * meetingType are inherited from BasePresenter, and their values here come only from what this
 * class assigns.
 */
public class CreateConfPresenter extends BasePresenter
        implements ConfCreate.CreateListener, ConfPwdSetting.PwdSettingListener,
        ConfAttendee.AttendeeListener {
    private static final String TAG = CreateConfPresenter.class.getSimpleName();

    /**
     * Time-zone index taken from TimeZoneUtils in initCreateConfView. buildMeetingBookRequest
     * sends it incremented by one, so an index of 0 goes out as TimeZoneID 1.
     */
    private int timeZoneIndex;

    private CreateConfView mCreateConfView;

    private Activity mActivity;

    private ConfMediaType confMediaType = ConfMediaType.CONF_MEDIA_VIDEO;

    /**
     * Chosen pool size sent as wlkMaxParticipant. It stays 0 until loadPreferences finds a
     * pool-size list, and onAttendeeChange skips its resize logic while it is 0.
     */
    private int participantCount;

    /**
     * Whether the random-ID meeting carries a guest password. It starts true, so a fresh screen
     * validates and sends the generated guestPwd unless the user turns the switch off.
     */
    private boolean guestPwdEnabled = true;

    /**
     * Pool sizes parsed from the ';'-separated "resource_pool_size" preference. Entries are kept
     * as strings and parsed on use, so a non-numeric entry throws when read.
     */
    private List<String> resourcePoolSizes;

    private boolean usePersonalId = false;

    /**
     * Updated by the sticky RecordPermissionEvent, and selects recordType 2 or 0 in
     * fillExtendInfo. It defaults to true when no event has been posted.
     */
    private boolean recordPermission = true;

    /**
     * Room whose ID, guest password and host password feed the request and the password page. It
     * points either at personalVmr or at an entry of vmrList, so a password change made through it
     * also updates that shared object.
     */
    private VmrInfo selectedVmr = new VmrInfo();

    /**
     * Cloud meeting rooms, refilled by setVmrList and sorted in place when there is more than one.
     * Several handlers call get(findSelectedVmrIndex(...)), which returns index 0 for an unknown
     * ID, so they assume the list is not empty.
     */
    private List<VmrInfo> vmrList = new ArrayList<>();

    private VmrInfo personalVmr = new VmrInfo();

    /**
     * Tracked by showCreateConfPage. handleBackPress uses it to choose between leaving the screen
     * and returning from a sub-page.
     */
    private boolean createConfPageVisible = true;

    private boolean attendeeFlag = false;

    private String confSubject = "";

    private boolean openPwdEnabled = false;

    private boolean resourcePoolSwitch;

    /**
     * Guest password last confirmed on the password page. Saving the same value again skips the
     * modify call and only closes the page.
     */
    private String oldGuestPwd = "";

    private boolean useVmrFixedId = false;

    /**
     * Conf ID of the chosen cloud room, restored from "selectedVmrIdCreateConf". It is an empty
     * string until the user picks a room or preferences load, and findSelectedVmrIndex then falls
     * back to the first room.
     */
    private String selectedVmrId = "";

    private boolean useVmrResource = false;

    /**
     * Random guest password made at construction, replaced when the password switch is turned back
     * on or the user types one. It is sent only while guestPwdEnabled is true.
     */
    private String guestPwd = UrlUtils.randomNumber(6);

    public CreateConfPresenter(CreateConfView createConfView, Activity activity) {
        super(createConfView);
        mCreateConfView = createConfView;
        mActivity = activity;
        // The VMR list request starts before initCreateConfView has run. If its answer arrives
        // before loadPreferences, selectedVmrId is still empty and the first room is picked.
        // Parsing errors are only logged, which leaves the VMR areas hidden as set in
        // initCreateConfView.
        ServiceRouter.getVmrList(WelinkCoreApi.getContext().getApplicationContext(),
                new ResultCallback<String>() {
            @Override
            public void success(String result) {
                try {
                    VmrInfoRes vmrInfoRes = new Gson().fromJson(result, VmrInfoRes.class);
                    onVmrListLoaded(vmrInfoRes);
                } catch (JsonSyntaxException e) {
                    LogUI.w("CreateConfPresenter", e.getMessage());
                }
            }

            @Override
            public void failure(Exception e) {
                LogUI.w("CreateConfPresenter",
                        "CreateConfPresenter getVmrList failed: " + e.toString());
            }
        });
        // Registration delivers any pending sticky RecordPermissionEvent, so recordPermission
        // reflects the last posted value. onDestroy must unregister to keep the bus from holding
        // this presenter.
        EventBus.getDefault().register(this);
        // When external users are not allowed, the join restriction is forced to company users
        // before the view is told about it in initCreateConfView.
        if (!ConfManager.getInstance().isExternalUserAllowed()) {
            allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
        }
        if (mCreateConfView != null) {
            mCreateConfView.setGuestPwd(guestPwd);
        }
    }

    @Override
    public void onClickVmrResource() {
        // 弹出
        if (mCreateConfView != null) {
            mCreateConfView.hideSoftInput();
            final List<PopWindowItem> popItems = buildMeetingIdItems();
            // The popup lists "not enabled" first and then each cloud room, so
            // onVmrResourceSelected maps a position p > 0 to vmrList.get(p - 1).
            mCreateConfView.showPopWindow(popItems, "", (popWindowItem, index) -> onVmrResourceSelected(
                    popItems, popWindowItem, index));
        }
    }

    @Override
    public void onClickParticipantNumber() {
        if (mCreateConfView != null) {
            mCreateConfView.hideSoftInput();
            final List<PopWindowItem> popItems = buildParticipantNumberItems();
            mCreateConfView.showPopWindow(popItems, "", (popWindowItem, index) -> onParticipantNumberSelected(
                    popItems, popWindowItem, index));
        }
    }

    @Override
    public void onClickConfIdType() {
        if (mCreateConfView != null) {
            mCreateConfView.hideSoftInput();
            final List<PopWindowItem> popItems = buildVmrPopItems();
            // Item 0 of this popup is always the random ID and item 1 (if present) is the fixed or
            // personal ID. The selection handler relies on that order to treat any non-zero
            // position as fixed.
            mCreateConfView.showPopWindow(popItems, "", (popWindowItem, index) -> onPwdSwitchItemSelected(
                    popItems, popWindowItem, index));
        }
    }

    @Override
    public void onOpenPwdSwitchCheckedChanged(boolean isChecked) {
        this.openPwdEnabled = isChecked;
    }

    @Override
    protected void onAttendeeChange() {
        // Grows the pool size only when the attendee count has reached the current size. Example:
        // sizes "50;100;300", participantCount 50 and 60 attendees give 100, the first size in
        // list order that is at least the attendee count. If no size fits, participantCount is
        // left unchanged.
        if (participantCount == 0 || attendees.size() < participantCount) {
            return;
        }

        if (ListUtils.isEmpty(resourcePoolSizes)) {
            LogUI.warn(TAG, "onAttendeeChange mResourcePoolSizes is empty");
            return;
        }

        for (String memberNum : resourcePoolSizes) {
            int num = Integer.parseInt(memberNum);
            if (attendees.size() <= num) {
                participantCount = num;
                if (mCreateConfView != null) {
                    mCreateConfView.setParticipantNumberText(
                            AppContext.getApplication().getString(R.string.preconfui_participant_number, num));
                }
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super.onDestroy so no bus event reaches a presenter whose
        // base state is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (attendees != null) {
            attendees.clear();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (mCreateConfView != null) {
            // Hides any loading dialog left open when the screen stops mid-request.
            mCreateConfView.hideLoadingDialog();
        }
    }

    @Override
    public void onResume() {
        if (mCreateConfView == null) {
            return;
        }
        // Blocks creating a new meeting while one is already in progress. The check repeats on
        // every resume because the call state can change while the screen is in the background.
        if (ServiceRouter.isInConf(ConfManager.getInstance().context)) {
            mCreateConfView.setCreateConfBtnEnable(false);
        } else {
            mCreateConfView.setCreateConfBtnEnable(true);
        }
    }

    @Override
    public void onUseVmrResourceCheckedChanged(boolean isChecked) {
        if (mCreateConfView != null) {
            if (isChecked) {
                // Restores the saved room by conf ID, or the first room when the ID is empty or
                // not found. This needs at least one entry in vmrList.
                selectedVmr = vmrList.get(findSelectedVmrIndex(selectedVmrId));
                mCreateConfView.setPersonalIdAreaVisibility(View.GONE);
                updatePwdAreaVisibility(useVmrFixedId);
                // With exactly one room, only the fixed-ID switch is offered. With several, the
                // meeting-ID row shows the room name, capacity, and either the formatted fixed ID
                // or the "random" label.
                if (vmrList.size() == 1) {
                    mCreateConfView.setVmrFixedIdSwitchAreaVisibility(View.VISIBLE);
                    mCreateConfView.setMeetingIdAreaVisibility(View.GONE);
                } else if (vmrList.size() > 1) {
                    mCreateConfView.setVmrFixedIdSwitchAreaVisibility(View.GONE);
                    mCreateConfView.setMeetingIdAreaVisibility(View.VISIBLE);
                    mCreateConfView.setMeetingIdInfo(selectedVmr.getName(), selectedVmr.getMaxParties(),
                            useVmrFixedId ? UrlUtils.formatConfId(selectedVmr.getConfId())
                                    : AppContext.getApplication().getString(R.string.preconfui_random_generate));
                }
            } else {
                // Turning the resource off falls back to the personal room, and the password area
                // then follows the personal-ID toggle.
                selectedVmr = personalVmr;
                mCreateConfView.setPersonalIdAreaVisibility(View.VISIBLE);
                mCreateConfView.setVmrFixedIdSwitchAreaVisibility(View.GONE);
                mCreateConfView.setMeetingIdAreaVisibility(View.GONE);
                updatePwdAreaVisibility(usePersonalId);
            }
        }
        useVmrResource = isChecked;
        // Saved under a per-user preferences file, so loadPreferences restores the toggle for this
        // userId only.
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + userId,
                "useVmrResourceCreateConf", isChecked,
                WelinkCoreApi.getContext().getApplicationContext());
    }

    @Override
    public void onUsePersonalIdCheckedChanged(boolean isChecked) {
        if (mCreateConfView != null) {
            // The view update runs before the flag is stored. updatePwdAreaVisibility receives the
            // new value directly, so it does not depend on the field.
            updatePwdAreaVisibility(isChecked);
        }
        usePersonalId = isChecked;
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + userId,
                "usePersonalIdCreateConf", usePersonalId,
                WelinkCoreApi.getContext().getApplicationContext());
    }

    @Override
    public void onUseVmrFixedIdCheckedChanged(boolean isChecked) {
        if (mCreateConfView != null) {
            updatePwdAreaVisibility(isChecked);
        }
        useVmrFixedId = isChecked;
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + userId,
                "useVmrFixedIdCreateConf", useVmrFixedId,
                WelinkCoreApi.getContext().getApplicationContext());
    }

    @Override
    public void onDeleteAttendee(int position) {
        deleteAttendee(position);
    }

    @Override
    public void onClickAddAttendees() {
        // When attendees are locked by attendeeFlag, a tip is shown instead. If the view is null,
        // execution falls through to addAttendees.
        if (attendeeFlag) {
            if (mCreateConfView != null) {
                mCreateConfView.showAddAttendeeTip();
                return;
            }
        }
        addAttendees();
    }

    @Override
    public void onClickConfPwdSetting() {
        // 显示密码设置界面
        if (mCreateConfView != null) {
            // Re-applies the view's own open-password state before the page is shown, so the
            // switch matches what the view already holds.
            mCreateConfView.setIsOpenPwdState(mCreateConfView.getIsOpenPwdState());
            showCreateConfPage(View.GONE);
            mCreateConfView.setConfPwdSettingVisibility(View.VISIBLE);
            // Fills the password page from selectedVmr: its current guest password plus conf ID
            // and ID type.
            mCreateConfView.setPersonalPwd(selectedVmr.getGuestPwd());
            mCreateConfView.setPwdSettingMeetingId(selectedVmr.getConfId(), selectedVmr.getMeetingIdType());
        }
    }

    @Override
    public void onClickConfPwdSettingBtn(String input, boolean status) {
        // 保存设置的密码
        if (!status) {
            // A switched-off password is saved as an empty guest password. When the switch is on,
            // null or fewer than four characters is rejected before any request, for example
            // "123".
            input = "";
        } else if (input == null || (input.length() >= 0 && input.length() < 4)) {
            mCreateConfView.showPwdSettingError(
                    AppContext.getApplication().getString(R.string.preconfui_password_is_empty), null);
            return;
        }

        ModifyVmrParam param = new ModifyVmrParam();
        param.setGuestPwd(input);
        // Only the guest password changes: host password, room ID and subject are copied from
        // selectedVmr so the modify call keeps them.
        param.setHostPwd(selectedVmr.getHostPwd());
        param.setVmrId(selectedVmr.getVmrId());
        param.setSubject(selectedVmr.getName());

        // An unchanged password skips the network call. handleChangeVmrInfoSuccess(false) then
        // closes the page without the success toast.
        if (oldGuestPwd != null && oldGuestPwd.equals(input)) {
            handleChangeVmrInfoSuccess(false);
        } else {
            modifyVmrPassword(param);
        }
    }

    @Override
    public void onClickConfType() {
        if (mCreateConfView != null) {
            mCreateConfView.hideSoftInput();
            mCreateConfView.showPopWindow(buildConfTypeItems(), "",
                    (popWindowItem, index) -> onConfTypeSelected(popWindowItem, index));
        }
    }

    @Override
    public void onClickCreateConf() {
        LogUI.w(TAG, "userClick create conf ");
        StatEventTracker.getInstance().reportClick(StatEvent.MEETING_START_PHONE_FUNTION);
        if (mCreateConfView == null) {
            LogUI.warn(TAG, " onClickCreateConf mCreateConfView is null ");
            return;
        }
        // Checks run in order: empty subject, invalid guest password (only while the password
        // switch is on), then the confirm dialog. A failure at any step returns before any request
        // is made.
        if (TextUtils.isEmpty(mCreateConfView.getConfSubject())) {
            mCreateConfView.hideLoadingDialog();
            mCreateConfView.showTipsDialog(
                    AppContext.getApplication().getString(R.string.preconfui_subject_is_empty));
            return;
        }

        guestPwd = mCreateConfView.getPassword();
        if (guestPwdEnabled) {
            if (!isValidGuestPwd(guestPwd)) {
                mCreateConfView.showToast(AppContext.getApplication()
                        .getString(R.string.preconfui_input_guest_pwd_invalid_tip),
                        2000, Gravity.CENTER);
                return;
            }
        }

        // When isGuestPwdInputRequired holds, the user must confirm in a dialog, and only the
        // confirm button goes on to startCreateConf. Otherwise creation starts directly.
        if (isGuestPwdInputRequired()) {
            mCreateConfView.showConfirmDialog(AppContext.getApplication().getString(R.string.preconfui_cancel_text),
                    (iBaseDialog, iDialogButton, i) -> iBaseDialog.dismiss(),
                    AppContext.getApplication().getString(R.string.preconfui_custom_dialog_confirm_fixed),
                    (iBaseDialog, iDialogButton, i) -> onCreateCancelDialogConfirm(iBaseDialog,
                            iDialogButton, i));
        } else {
            startCreateConf();
        }
    }

    @Override
    public void onClickEnterAttendeePage() {
        if (mCreateConfView == null) {
            return;
        }
        showCreateConfPage(View.GONE);
        // The second argument is the inverse of attendeeFlag. The same flag that blocks adding
        // attendees is passed to the attendee page and back navigation.
        mCreateConfView.setAttendeePageVisibility(View.VISIBLE, !attendeeFlag);
    }

    @Override
    public void onClickSelectMeetingId() {
        if (mCreateConfView != null) {
            // The selector opens on the saved room, with option 0 for the fixed ID and 1 for
            // random generation.
            mCreateConfView.showMeetingIdSelector(vmrList, findSelectedVmrIndex(selectedVmrId),
                    useVmrFixedId ? 0 : 1, (index, meetingId) -> onVmrMeetingIdSelected(
                            index, meetingId));
        }
    }

    @Override
    public void onClickSettingAllowIncomingUser() {
        List<PopWindowItem> popItems = buildAllowJoinItems();
        // buildAllowJoinItems always returns three items, so this early return never triggers with
        // the current builder.
        if (popItems == null || popItems.size() == 0) {
            return;
        }

        if (mCreateConfView != null) {
            mCreateConfView.showTitledPopWindow(popItems,
                    AppContext.getApplication().getString(R.string.preconfui_allow_incoming_call),
                    (popWindowItem, index) -> onAllowJoinTypeSelected(popWindowItem, index));
        }
    }

    @Override
    public void onClickWaitingRoomHelp() {
        if (mCreateConfView != null) {
            mCreateConfView.showHelpDialog(AppContext.getApplication().getString(R.string.preconfui_enable_waiting_room_help),
                    AppContext.getApplication().getString(R.string.preconfui_conflict_i_know),
                    Gravity.START, (baseDialog, dialogButton, i) -> baseDialog.dismiss());
        }
    }

    @Override
    public void onEnableWaitingRoomSwitchCheckedChanged(boolean isChecked) {
        if (isChecked) {
            if (mCreateConfView != null) {
                mCreateConfView.showToast(
                        (String) AppContext.getApplication().getText(R.string.preconfui_enable_waiting_room_toast),
                        2000, Gravity.CENTER);
            }
        }
    }

    @Override
    public void onConfPwdSwitchCheckedChanged(boolean isChecked) {
        if (isChecked) {
            // Each time the switch is turned on, a new random password replaces the previous one,
            // including any password the user typed. Turning it off keeps the old value but stops
            // it from being sent.
            guestPwd = UrlUtils.randomNumber(6);
            if (mCreateConfView != null) {
                mCreateConfView.setGuestPwd(guestPwd);
            }
        }
        guestPwdEnabled = isChecked;
    }

    @Override
    public void updateOldGuestPwd(String oldGuestPwd) {
        this.oldGuestPwd = oldGuestPwd;
    }

    @Override
    public void setInputGuestPassword(String content) {
        LogUI.debug("setInputGuestPassword");
        // The typed value is stored even when invalid, and the toast only warns. onClickCreateConf
        // re-reads the password from the view and blocks creation if it is still invalid.
        guestPwd = content;
        if (!isValidGuestPwd(guestPwd)) {
            mCreateConfView.showToast(AppContext.getApplication()
                    .getString(R.string.preconfui_input_guest_pwd_invalid_tip),
                    2000, Gravity.CENTER);
        }
    }

    /**
     * A sticky subscription gets the most recent RecordPermissionEvent as soon as the presenter
     * registers, not only later posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeRecordPermission(RecordPermissionEvent event) {
        LogUI.w(TAG, " subscribeRecordPermission " + event.hasPermission());
        recordPermission = event.hasPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberJoinConfResult(JoinConfResultEvent event) {
        LogUI.w(TAG, " subscriberJoinConfResult joinConfResult : " + event.isSuccess());
        // Success closes the page after a delay. Failure only hides the loading dialog so the user
        // can try again.
        if (event.isSuccess()) {
            handleJoinConfSuccess();
        } else {
            handleJoinConfFailed();
        }
    }

    public void handleBackPress() {
        LogUI.w(TAG, " onBackPressed ");
        if (mCreateConfView != null) {
            // On the main form, back leaves the screen. On the password or attendee page, it hides
            // both sub-pages and shows the main form again.
            if (createConfPageVisible) {
                mCreateConfView.leaveConfCreatePage();
            } else {
                mCreateConfView.setConfPwdSettingVisibility(View.GONE);
                mCreateConfView.setAttendeePageVisibility(View.GONE, !attendeeFlag);
                showCreateConfPage(View.VISIBLE);
            }
        }
    }

    public void initCreateConfView(Intent intent) {
        if (mCreateConfView == null) {
            return;
        }
        // The order matters: parseIntent sets confMediaType and confSubject before they are shown,
        // initMyInfo fills my info before initConfSubject reads it, and loadPreferences runs last
        // so saved toggles decide the participant area.
        parseIntent(intent);
        timeZoneIndex = TimeZoneManager.getInstance().getTimeZoneIndex();
        mCreateConfView.setConfType(confMediaType);
        mCreateConfView.setVmrResourceAreaVisibility(View.GONE);
        mCreateConfView.setInputPwdAreaVisibility(View.GONE);
        mCreateConfView.setPersonalIdAreaVisibility(View.GONE);
        mCreateConfView.setVmrFixedIdSwitchAreaVisibility(View.GONE);
        mCreateConfView.setMeetingIdAreaVisibility(View.GONE);
        mCreateConfView.setConfPwdSwitchChecked(guestPwdEnabled);
        // The waiting-room option is hidden for the MCU server type and shown for all others.
        if (getLoginConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU) {
            mCreateConfView.setEnableWaitingRoomAreaVisibility(View.GONE);
        } else {
            mCreateConfView.setEnableWaitingRoomAreaVisibility(View.VISIBLE);
        }
        mCreateConfView.setConfPwdSwitchAreaVisibility(View.VISIBLE);
        mCreateConfView.setAllowJoinUserType(allowJoinUserType);
        mCreateConfView.setOpenPwdSwitchChecked(openPwdEnabled);
        if (DeviceUtils.isTablet(AppContext.getApplication())) {
            mCreateConfView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        showCreateConfPage(View.VISIBLE);
        initData();
        initMyInfo();
        initConfSubject();
        loadPreferences();
        // 已传入参会人时，自动创会
        List<AttendeeBaseInfo> attendees = ConfManager.getInstance().getPendingAttendees();
        if (attendees != null) {
            usePersonalId = false;
            useVmrResource = false;
            startCreateConf();
        }
    }

    private String buildMeetingBookRequest() {
        MeetingBookRequest request = new MeetingBookRequest();

        MeetingCreateRequest mcRequest = new MeetingCreateRequest();
        // Audio meetings send "Voice" and every other media type sends "HDVideo". The start time
        // is empty and the length is 15, exactly as written.
        String mediaTypes = (confMediaType == ConfMediaType.CONF_MEDIA_AUDIO) ? "Voice" : "HDVideo";
        mcRequest.setMediaTypes(mediaTypes);
        mcRequest.setStartTime("");
        mcRequest.setLength(15);
        mcRequest.setTimeZoneID(timeZoneIndex + 1);
        fillAttendees(mcRequest);
        mcRequest.setConferenceType(0);
        mcRequest.setSubject(mCreateConfView.getConfSubject());
        // confSubject is cleared after the view's subject is copied, so an intent subject seeds
        // the default subject only once.
        confSubject = "";
        fillExtendInfo(mcRequest);
        // The meeting type is 8 in local conference mode and 1 otherwise.
        mcRequest.setMeetingType(ConfManager.getInstance().isLocalConfMode() ? 8 : 1);
        // A participant cap is sent only for a random-ID meeting with the resource-pool switch on.
        // Example: random ID, pool switch on and participantCount 100 sends 100. Using a personal
        // ID or a cloud room sends null.
        if (usePersonalId || useVmrResource || !resourcePoolSwitch) {
            mcRequest.setWlkMaxParticipant(null);
        } else {
            mcRequest.setWlkMaxParticipant(participantCount);
        }

        request.setWeLinkVO(mcRequest);
        request.setMeetingType(ConfManager.getInstance().bookMeetingType);
        // The one-room flag ("1" or "0") is attached only outside local conference mode.
        if (!ConfManager.getInstance().isLocalConfMode()) {
            OneRoomConfig oneRoomConfig = new OneRoomConfig();
            oneRoomConfig.setOneRoomFlag(ConfManager.getInstance().isOneRoom() ? "1" : "0");
            request.setOneRoomConfig(oneRoomConfig);
        }
        return JsonUtils.toJson(request);
    }

    private void setVmrList(VmrInfo personalVmr, VmrInfoList cloudVmrList) {
        vmrList.clear();
        this.personalVmr = personalVmr;
        // The personal room is stored even if it is null. Cloud rooms are copied in only when the
        // list and its entries exist, so vmrList may end up empty.
        if (cloudVmrList != null && cloudVmrList.getVmrs() != null) {
            vmrList.addAll(cloudVmrList.getVmrs());
        }
    }

    private void handleModifyVmrResultOnUi(final String result, final ModifyVmrParam param) {
        // The modify callback may arrive off the main thread, so the result is handled on the
        // activity's UI thread before it touches the view.
        mActivity.runOnUiThread(() -> handleModifyVmrResult(result, param));
    }

    private void handleModifyVmrResult(final String result, final ModifyVmrParam param) {
        // "0" means success: the new guest password is written into selectedVmr, and the shared
        // room object is updated with it. An empty result shows a generic failure toast. Any other
        // value is parsed as an error code for handleChangeVmrInfoFailed, and a non-numeric value
        // shows the generic failure toast.
        if ("0".equals(result)) {
            selectedVmr.setGuestPwd(param.getGuestPwd());
            handleChangeVmrInfoSuccess(true);
        } else if (TextUtils.isEmpty(result)) {
            LogUI.w(TAG, "ModifyVmrInfo: var1 is empty:");
            if (mCreateConfView == null) {
                return;
            }
            mCreateConfView.hideLoadingDialog();
            mCreateConfView
                    .showToast(
                            AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_failed),
                            0, Gravity.CENTER);
        } else {
            try {
                int errcode = Integer.valueOf(result);
                handleChangeVmrInfoFailed(errcode);
            } catch (Exception e) {
                LogUI.warn(TAG, "number format exception");
                if (mCreateConfView != null) {
                    mCreateConfView.hideLoadingDialog();
                    mCreateConfView.showToast(AppContext.getApplication()
                            .getString(R.string.preconfui_change_guest_pwd_failed), 0, Gravity.CENTER);
                }
            }
        }
    }

    private List<PopWindowItem> buildParticipantNumberItems() {
        final List<PopWindowItem> popItems = new ArrayList<>();
        // Items follow resourcePoolSizes order, so a popup position indexes the same list in
        // onParticipantNumberSelected. Each entry is parsed as an int, so "50" is shown through
        // the participant-number string with 50.
        for (String num : resourcePoolSizes) {
            PopWindowItem item = new PopWindowItem(AppContext.getApplication(),
                    AppContext.getApplication().getString(R.string.preconfui_participant_number,
                            Integer.parseInt(num)));
            popItems.add(item);
        }
        return popItems;
    }

    private void selectFirstVmr() {
        // Callers reach this only when vmrList has exactly one entry.
        selectedVmr = vmrList.get(0);
        if (mCreateConfView != null) {
            refreshVmrDisplay();
        }
    }

    private void handleJoinConfFailed() {
        LogUI.w(TAG, " handleJoinConfFailed ");
        if (mCreateConfView != null) {
            mCreateConfView.hideLoadingDialog();
        }
    }

    private void handleJoinConfSuccess() {
        LogUI.w(TAG, " handleJoinConfSuccess ");
        // The join success event can arrive on the main thread. The 1500 ms wait runs on an
        // executor thread so the UI does not freeze, and the page is then closed on the UI thread.
        // If the wait is interrupted, the page stays open.
        WeExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    leaveCreateConfPageOnUi();
                } catch (InterruptedException e) {
                    LogUI.w(TAG, e.getMessage());
                }
            }
        });
    }

    private void leaveCreateConfPage() {
        if (mCreateConfView != null) {
            mCreateConfView.hideLoadingDialog();
            mCreateConfView.leaveConfCreatePage();
        }
    }

    private void leaveCreateConfPageOnUi() {
        mActivity.runOnUiThread(() -> leaveCreateConfPage());

    }

    private List<PopWindowItem> buildMeetingIdItems() {
        final List<PopWindowItem> popItems = new ArrayList<>();
        popItems.add(new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_conf_not_enabled)));
        for (VmrInfo vmr : vmrList) {
            // Each label is the room name followed by its plural capacity text, with maxParties
            // used both to pick the plural form and as the number.
            popItems.add(new PopWindowItem(AppContext.getApplication(), vmr.getName()
                    + AppContext.getApplication().getResources().getQuantityString(
                            R.plurals.preconfui_parties_num, vmr.getMaxParties(),
                            vmr.getMaxParties())));
        }
        return popItems;
    }

    private void onCreateConfSuccess(CreateConfResponse res) {
        // Precondition: checkCreateConfResponse has already ensured the response object is not
        // null. This line still expects data to be present.
        String confId = res.getResponse().getData().getConferenceID();
        // In local mode the meeting is started directly and the page is closed here. Otherwise a
        // join URI is opened, and the page closes later through the join-result event.
        if (ConfManager.getInstance().isLocalConfMode()) {
            if (mCreateConfView != null) {
                mCreateConfView.hideLoadingDialog();
            }
            MeetingUtils.startConf(confId,
                    mCreateConfView != null ? mCreateConfView.getConfSubject() : "");
            leaveCreateConfPageOnUi();
        } else {
            List<CreateConfResponse.PasswordEntry> passwordEntryList =
                    res.getResponse().getData().getPasswordEntry();
            // Uses the first password entry of the response, so at least one entry is expected.
            String pwd = passwordEntryList.get(0).getPassword();
            // Camera and microphone flags are "1" when the device reports them on and "0"
            // otherwise. They are read at create time, not when the form was filled.
            String cam = ServiceRouter.isCameraOn(ConfManager.getInstance().context) ? "1" : "0";
            String mic = (!ServiceRouter.isMicOn(ConfManager.getInstance().context)) ? "0" : "1";
            String uri = "ui://welink.cloudconference/startIdJoinConf?itEventType=11&confId="
                    + confId + "&confPwd=" + pwd + "&cam=" + cam + "&mic=" + mic + "&noloadingflag=1";
            ServiceRouter.openUri(ConfManager.getInstance().context, uri);
        }
        reportCreateSuccess(confId);
    }

    private void fillExtendInfo(MeetingCreateRequest mcRequest) {
        ExtendInfo extendInfo = new ExtendInfo();
        ConfConfigInfo confConfigInfo = new ConfConfigInfo();
        // The guest password is included only while enabled, and guestFreePwd is always the
        // opposite of guestPwdEnabled.
        if (guestPwdEnabled) {
            confConfigInfo.setGuestPwd(guestPwd);
        }
        confConfigInfo.setGuestFreePwd(!guestPwdEnabled);
        // A room ID and ID type (fixed or random) are sent only when a personal ID or cloud room
        // is in use, together with vmrFlag 1. Any other case sends vmrFlag 0 and no room.
        if (usePersonalId || useVmrResource) {
            if (selectedVmr != null) {
                extendInfo.setVmrID(selectedVmr.getVmrId());
            }
            confConfigInfo.setVmrIDType(((useVmrFixedId ? VmrIdType.FIXED_ID : VmrIdType.RANDOM_ID)
                    .getValue()));
            mcRequest.setVmrFlag(1);
        } else {
            mcRequest.setVmrFlag(0);
        }
        confConfigInfo.setSendNotify(false);
        confConfigInfo.setSendSms(false);
        confConfigInfo.setSendCalendar(false);
        confConfigInfo.setCallInRestriction(allowJoinUserType.getValue());

        // Any app language starting with "zh", in any case, selects "zh-CN". Every other language
        // selects "en-US".
        if (LanguageUtil.getLanguage(AppContext.getApplication()).toLowerCase(Locale.ROOT).startsWith("zh")) {
            extendInfo.setLanguage("zh-CN");
        } else {
            extendInfo.setLanguage("en-US");
        }
        extendInfo.setIsAutoRecord(0);
        extendInfo.setRecordAuthType(1);
        // recordType is 2 when the last record-permission event allowed recording and 0 otherwise.
        // The other record fields are fixed values.
        extendInfo.setRecordType(recordPermission ? 2 : 0);
        extendInfo.setRecordAuxStream(1);
        extendInfo.setConfConfigInfo(confConfigInfo);

        // ExtendInfo travels as a JSON string inside the request, not as a nested object.
        mcRequest.setExtendInfo(JsonUtils.toJson(extendInfo));
    }

    private void fillAttendees(MeetingCreateRequest mcRequest) {
        List<Map<String, Object>> lists = new ArrayList<>();
        // The list is either a one-time copy of the pending attendees with self appended, or the
        // inherited attendees list.
        List<AttendeeBaseInfo> attendees = buildAttendeeList(ConfManager.getInstance().getMyInfo());
        for (AttendeeBaseInfo attendee : attendees) {
            Map<String, Object> param = new HashMap<>();
            param.put("userUUID", attendee.getAcountId());
            param.put("name", attendee.getName());
            param.put("email", attendee.getEmail());
            param.put("sms", attendee.getSms());
            param.put("phone", attendee.getNumber());
            // A missing role is sent as 0, and an empty type as the normal attendee type index.
            // Every entry except self gets isAutoInvite 1, so self is not invited by the server.
            if (attendee.getRole() != null) {
                param.put("role", attendee.getRole().getValue());
            } else {
                param.put("role", 0);
            }
            if (TextUtils.isEmpty(attendee.getType())) {
                param.put("type", HwmAttendeeType.ATTENDEE_TYPE_NORMAL.getIndex());
            } else {
                param.put("type", attendee.getType());
            }
            if (!attendee.getIsSelf()) {
                param.put("isAutoInvite", 1);
            } else {
                param.put("isAutoInvite", 0);
            }
            lists.add(param);
        }
        mcRequest.setAttendees(lists);
    }

    private void onCreateCancelDialogConfirm(Dialog dialog, Button button, int i) {
        dialog.dismiss();
        startCreateConf();
    }

    private void startCreateConf() {
        // Creation proceeds only after the topic bus request emits true. checkRecordPermission
        // then waits for the conference status observable, and only its true value reaches
        // doCreateConf. Errors at the first stage are logged only.
        ConfTopicEventBus.getInstance().request(mCreateConfView.getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> checkRecordPermission(aBoolean), throwable -> LogUI.warn(TAG,
                        "create conf failed: " + throwable.toString()));
    }

    private void checkRecordPermission(Boolean hasRecordPermission) throws Exception {
        // A null or false value stops the chain silently, with no toast.
        if (hasRecordPermission == null || !hasRecordPermission) {
            return;
        }
        ConfStatusObservable.getLiveStatus().subscribe(aBoolean -> onCreateConfPermission(aBoolean),
                throwable -> LogUI.warn(TAG, throwable.toString()));
    }

    private void onCreateConfPermission(Boolean hasPermission) throws Exception {
        if (hasPermission) {
            doCreateConf();
        }
    }

    private void doCreateConf() {
        if (mCreateConfView == null) {
            return;
        }
        // The request is serialized, parsed into a JsonObject, and serialized again before
        // sending. The create button is disabled and the loading dialog shown until a callback
        // resets them.
        String createConfReq = buildMeetingBookRequest();
        JsonObject jsonObject = (JsonObject) JsonUtils.fromJson(createConfReq, JsonObject.class);
        String request = JsonUtils.toJson(jsonObject);
        mCreateConfView.setCreateConfBtnEnable(false);
        mCreateConfView.showLoadingDialog();
        ConfApi.getInstance().createConf(request, new RetrofitCallback<String>() {
            @Override
            public void onFailure(BaseException e) {
                LogUI.w(TAG, " doCreateConf e:" + e.getMessage());
                mCreateConfView.hideLoadingDialog();
                mCreateConfView.setCreateConfBtnEnable(true);
                mCreateConfView.showToast(
                        (String) AppContext.getApplication().getText(R.string.preconfui_create_error),
                        2000, Gravity.CENTER);
            }

            @Override
            public void onResponse(final RetrofitResponse<String> retrofitResponse) {
                LogUI.w(TAG, " createConf result retrofitResponse received");
                try {
                    handleCreateConfResponse(retrofitResponse);
                } catch (JsonSyntaxException e) {
                    mCreateConfView.hideLoadingDialog();
                    mCreateConfView.setCreateConfBtnEnable(true);
                }
            }
        });
    }

    private void handleCreateConfResponse(RetrofitResponse<String> retrofitResponse) {
        if (mCreateConfView == null) {
            LogUI.warn(TAG, "mCreateConfView is null");
            return;
        }
        // checkCreateConfResponse returns true when it has already shown an error, and only then
        // does this method reset the dialog and button itself.
        CreateConfResponse res = new Gson().fromJson(retrofitResponse.body(), CreateConfResponse.class);
        if (checkCreateConfResponse(res)) {
            mCreateConfView.hideLoadingDialog();
            mCreateConfView.setCreateConfBtnEnable(true);
            return;
        }
        int resultCode = res.getResponse().getCode();
        // The code treats response code 59701 as the only success value. Every other code is a
        // failure handled below.
        if (resultCode == 59701) {
            LogUI.w(TAG, " CreateConfResponse success");
            onCreateConfSuccess(res);
        } else {
            LogUI.w(TAG,
                    " CreateConfResponse failed: " + res.getResponse().getDescription());
            mCreateConfView.hideLoadingDialog();
            mCreateConfView.setCreateConfBtnEnable(true);
            CreateConfResponse.Data data = res.getResponse().getData();
            // Missing data gives a generic toast. An empty error code returns with no toast. A
            // known error code maps to its own message, and an unknown one falls back to the
            // generic text.
            if (data == null) {
                mCreateConfView.showToast(
                        AppContext.getApplication().getString(R.string.preconfui_create_error),
                        2000, Gravity.CENTER);
                return;
            }
            final String errorCode = data.getErrorCode();
            if (TextUtils.isEmpty(errorCode)) {
                return;
            }
            RequestError error = RequestError.enumOf(errorCode);
            if (error != null) {
                mCreateConfView.showToast(AppContext.getApplication().getString(error.getResourceId()),
                        2000, Gravity.CENTER);
            } else {
                mCreateConfView.showToast(AppContext.getApplication().getString(R.string.preconfui_create_error),
                        2000, Gravity.CENTER);
            }
            LogUI.w(TAG, " createConf failed ErrorCode: " + data.getErrorCode() + " errorMsg:"
                    + data.getErrorMsg());
        }
    }

    private boolean checkCreateConfResponse(CreateConfResponse res) {
        // Checks run in order: null response, mapped HTTP error code, server error description,
        // then missing inner response. Each one shows a toast, and returning true tells the caller
        // the failure is already reported.
        if (res == null) {
            LogUI.w(TAG, "CreateConfResponse res is null.");
            mCreateConfView.showToast(
                    (String) AppContext.getApplication().getText(R.string.preconfui_create_error),
                    2000, Gravity.CENTER);
            return true;
        }
        HttpRequestError error = HttpRequestError.enumOf(res.getCode());
        if (error != null) {
            mCreateConfView.showToast(AppContext.getApplication().getString(error.getResourceId()),
                    2000, Gravity.CENTER);
            return true;
        }
        if (res.getErrorDesc() != null) {
            String language = LocaleUtils.getLanguage();
            // The Chinese description is chosen when the locale language contains "zh", and the
            // English one otherwise.
            boolean isCN = language.contains("zh");
            CreateConfResponse.ErrorDescBean errBean = res.getErrorDesc();
            String errDesc = isCN ? errBean.getZh() : errBean.getEn();
            mCreateConfView.showToast(errDesc, 2000, Gravity.CENTER);
            return true;
        }
        if (res.getResponse() == null) {
            mCreateConfView.showToast(
                    (String) AppContext.getApplication().getText(R.string.preconfui_create_error),
                    2000, Gravity.CENTER);
            return true;
        }
        return false;
    }

    private void applyVmrInfoRes(VmrInfoRes res) {
        applyVmrInfo(res.getPersonalVmr(), res.getCloudVmrList());
    }

    private void onVmrListLoaded(VmrInfoRes res) {
        if (res == null) {
            LogUI.w(TAG, "getVmrList success res is null.");
            return;
        }
        // The fetch callback may run off the main thread, so applying the list moves to the UI
        // thread. A null result is dropped with only a log entry.
        mActivity.runOnUiThread(() -> applyVmrInfoRes(res));
    }

    private List<AttendeeBaseInfo> buildAttendeeList(MyInfoModel myInfoModel) {
        // The pending list is consumed: it is copied and then set to null, so a later create uses
        // the normal attendees list. The first entry matching my bound number or account is
        // removed, and self is appended once at the end. An account match also copies that entry's
        // name into my info.
        List<AttendeeBaseInfo> attendeeList = ConfManager.getInstance().getPendingAttendees();
        if (attendeeList != null) {
            List<AttendeeBaseInfo> attendeeBaseInfoList = new ArrayList<>();
            attendeeBaseInfoList.addAll(attendeeList);
            ConfManager.getInstance().setPendingAttendees(null);
            for (int i = 0; i < attendeeBaseInfoList.size(); ++i) {
                if (attendeeBaseInfoList.get(i).getNumber().equals(myInfoModel.getBindNum())) {
                    attendeeBaseInfoList.remove(i);
                    break;
                } else if (attendeeBaseInfoList.get(i).getAcountId()
                        .equals(myInfoModel.getAccount())) {
                    myInfoModel.setName(attendeeBaseInfoList.get(i).getName());
                    attendeeBaseInfoList.remove(i);
                    break;
                }
            }
            attendeeBaseInfoList.add(buildSelfAttendee(myInfoModel));
            return attendeeBaseInfoList;
        } else {
            return attendees;
        }
    }

    private void applyVmrInfo(VmrInfo personalVmr, VmrInfoList vmrInfoList) {
        if (mCreateConfView == null) {
            return;
        }
        // selectedVmr is reset before the list is replaced, so a previous selection cannot point
        // at a room that no longer exists.
        selectedVmr = new VmrInfo();
        setVmrList(personalVmr, vmrInfoList);
        if (this.personalVmr != null && !TextUtils.isEmpty(this.personalVmr.getConfId())) {
            mCreateConfView.setPersonalConfId(this.personalVmr.getConfId());
        }
        // With no cloud rooms, the personal room is selected if it has a conf ID. Otherwise the
        // meeting falls back to a random ID and usePersonalId is forced off.
        if (vmrList.isEmpty()) {
            mCreateConfView.setVmrResourceAreaVisibility(View.GONE);
            mCreateConfView.setVmrFixedIdSwitchAreaVisibility(View.GONE);
            mCreateConfView.setMeetingIdAreaVisibility(View.GONE);
            if (this.personalVmr != null && !TextUtils.isEmpty(this.personalVmr.getConfId())) {
                selectPersonalVmr();
                return;
            }
            mCreateConfView.setPersonalIdAreaVisibility(View.GONE);
            selectedVmr.setMeetingIdType(MeetingIdType.RANDOM_MEETING_TYPE);
            usePersonalId = false;
            return;
        }

        // Cloud rooms without a personal ID force useVmrResource to true and hide the toggle,
        // since a cloud room is then the only fixed-ID source. With a personal ID as well, the
        // resource toggle is shown and the current useVmrResource value decides the selection.
        if (this.personalVmr == null || TextUtils.isEmpty(this.personalVmr.getConfId())) {
            useVmrResource = true;
            mCreateConfView.setVmrResourceAreaVisibility(View.GONE);
            mCreateConfView.setPersonalIdAreaVisibility(View.GONE);
            if (vmrList.size() == 1) {
                selectFirstVmr();
            } else if (vmrList.size() > 1) {
                sortVmrListAndShowFirst();
            }
        } else {
            mCreateConfView.setVmrResourceAreaVisibility(View.VISIBLE);
            if (vmrList.size() == 1) {
                showSingleVmrMeetingId();
            } else if (vmrList.size() > 1) {
                sortVmrListAndSelect();
            }
        }
    }

    private void showSingleVmrMeetingId() {
        if (mCreateConfView != null) {
            mCreateConfView.setMeetingIdAreaVisibility(View.GONE);
            // Uses the single cloud room when the resource toggle is on, and otherwise the
            // personal room.
            if (useVmrResource) {
                selectedVmr = vmrList.get(0);
                refreshVmrDisplay();
            } else {
                selectedVmr = personalVmr;
                refreshConfIdDisplay();
            }
        }
    }

    private void sortVmrListAndSelect() {
        if (mCreateConfView != null) {
            mCreateConfView.setVmrFixedIdSwitchAreaVisibility(View.GONE);
            // Sorts by capacity ascending. Equal capacities are ordered by the last four
            // characters of the conf ID read as an int. Example: two 100-party rooms ending "0456"
            // and "0123" end up with "0123" first. Conf IDs must be at least four characters long
            // with a numeric tail.
            Collections.sort(vmrList, (o1, o2) -> {
                int k1 = o1.getMaxParties();
                int k2 = o2.getMaxParties();
                if (k1 != k2) {
                    k1 = o1.getMaxParties();
                    k2 = o2.getMaxParties();
                } else {
                    k1 = Integer.parseInt(o1.getConfId().substring(o1.getConfId().length() - 4));
                    k2 = Integer.parseInt(o2.getConfId().substring(o2.getConfId().length() - 4));
                }
                return k1 - k2;
            });
            // The selection is made after sorting, and it is found by conf ID, so the position
            // change does not matter.
            if (useVmrResource) {
                selectedVmr = vmrList.get(findSelectedVmrIndex(selectedVmrId));
                refreshVmrDisplay();
            } else {
                selectedVmr = personalVmr;
                refreshConfIdDisplay();
            }
        }
    }

    private void sortVmrListAndShowFirst() {
        // The selection is taken by conf ID before sorting. Since selectedVmr holds the object
        // itself, the in-place sort does not change which room is selected.
        int selectIndex = findSelectedVmrIndex(selectedVmrId);
        selectedVmr = vmrList.get(selectIndex);
        if (mCreateConfView != null) {
            Collections.sort(vmrList, (o1, o2) -> {
                int k1 = o1.getMaxParties();
                int k2 = o2.getMaxParties();
                if (k1 != k2) {
                    k1 = o1.getMaxParties();
                    k2 = o2.getMaxParties();
                } else {
                    k1 = Integer.parseInt(o1.getConfId().substring(o1.getConfId().length() - 4));
                    k2 = Integer.parseInt(o2.getConfId().substring(o2.getConfId().length() - 4));
                }
                return k1 - k2;

            });
            refreshVmrDisplay();
        }
    }

    private int findSelectedVmrIndex(String selectedVmrId) {
        // Returns 0 for an empty ID or one not found, so callers always get a valid index as long
        // as vmrList has at least one entry.
        if (TextUtils.isEmpty(selectedVmrId)) {
            return 0;
        }

        for (int i = 0; i < vmrList.size(); i++) {
            if (vmrList.get(i).getConfId().equals(selectedVmrId)) {
                return i;
            }
        }
        return 0;
    }

    private boolean isValidGuestPwd(String guestPwd) {
        // Accepts 4 to 16 characters inclusive, so "1234" passes and "123" or a 17-character value
        // fails. null is rejected.
        return (guestPwd != null && guestPwd.length() >= 4 && guestPwd.length() <= 16);
    }

    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("subject"))) {
            confSubject = intent.getStringExtra("subject");
        }
        // confType defaults to "1" when extras exist but lack the key, and to "" when there are no
        // extras. Either value keeps video unless isVideo is false.
        final String confType =
                intent.getExtras() != null ? intent.getExtras().getString(
                        "confType", "1") : "";
        if (!intent.getBooleanExtra("isVideo", true)
                || "0".equals(confType)) {
            confMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
        }
    }

    private void showCreateConfPage(int visibility) {
        if (mCreateConfView != null) {
            mCreateConfView.setCreateConfPageVisibility(visibility);
            // Only this method updates createConfPageVisible, so every page switch that affects
            // back navigation must go through it.
            createConfPageVisible = visibility == View.VISIBLE;
        }
    }

    private void onAllowJoinTypeSelected(PopWindowItem popWindowItem, int index) {
        LogUI.w(TAG, " onItemClicked type: " + popWindowItem.getPopWindowItemType());
        // The popup item id, set in buildAllowJoinItems, is mapped back to a join type by the
        // inherited getAllowJoinUserType.
        ConfAllowJoinUserType userType = getAllowJoinUserType(popWindowItem.getId());
        selectAllowJoinUserType(userType);
    }

    private void selectAllowJoinUserType(ConfAllowJoinUserType userType) {
        LogUI.w(TAG, " handleSelectAllowJoinUserType userType: " + userType);
        allowJoinUserType = userType;
        if (mCreateConfView != null) {
            mCreateConfView.setAllowJoinUserType(userType);
        }
    }

    private List<PopWindowItem> buildAllowJoinItems() {
        // Each of the three items carries a resource id for selection and a permit call type.
        // Their order is everyone, enterprise users, then invited users.
        PopWindowItem allCanEntryItem = new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_everyone));
        allCanEntryItem.setId(R.id.preconfui_createconf_all_users);
        allCanEntryItem.setCallType(Constants.PermitCallType.PERMIT_EVERYONE.getCallType());

        PopWindowItem enterpriseEntryItem = new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_enterprise_user));
        enterpriseEntryItem.setId(R.id.preconfui_createconf_enterprise_users);
        enterpriseEntryItem.setCallType(Constants.PermitCallType.PERMIT_ENTERPRISE_USER.getCallType());

        PopWindowItem exclusiveEntryItem = new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_invited_user));
        exclusiveEntryItem.setId(R.id.preconfui_createconf_invited_users);
        exclusiveEntryItem.setCallType(Constants.PermitCallType.PERMIT_INVITED_USER.getCallType());

        List<PopWindowItem> popItems = new ArrayList<>();
        popItems.add(allCanEntryItem);
        popItems.add(enterpriseEntryItem);
        popItems.add(exclusiveEntryItem);
        return popItems;
    }

    private void initConfSubject() {
        if (mCreateConfView == null) {
            return;
        }
        // An intent subject takes priority. Otherwise the default subject uses my name, or my
        // account when the name is empty. Without my info, no default subject is set.
        if (!TextUtils.isEmpty(confSubject)) {
            String defSubject =
                    String.format(Locale.ROOT,
                            AppContext.getApplication().getString(R.string.preconfui_default_subject),
                            confSubject);
            mCreateConfView.setDefaultConfSubject(defSubject);
            return;
        }

        CorporateContactInfoModel myInfoModel = ConfManager.getInstance().getMyInfo();
        if (myInfoModel != null) {
            String name = myInfoModel.getName();
            if (TextUtils.isEmpty(name)) {
                name = myInfoModel.getAccount();
            }
            String defSubject =
                    String.format(Locale.ROOT,
                            AppContext.getApplication().getString(R.string.preconfui_default_subject), name);
            mCreateConfView.setDefaultConfSubject(defSubject);
        } else {
            LogUI.warn(TAG, " initConfSubject error ");
        }
    }

    private void initMyInfo() {
        if (ConfManager.getInstance().getMyInfo() == null) {
            // My info is looked up only when it is not cached yet, and it is set only when exactly
            // one contact matches userId. Zero or several matches leave it null.
            List<CorporateContactInfoModel> corpContacts =
                    ContactRepository.queryContacts(Collections.singletonList(userId));
            if (corpContacts.size() != 1) {
                LogUI.w(TAG, "get myInfoModel Failed: nothing returned.");
                ConfManager.getInstance().setMyInfo(null);
            } else {
                MyInfoModel myInfoModel = new MyInfoModel(corpContacts.get(0));
                ConfManager.getInstance().setMyInfo(myInfoModel);
            }
        }
    }

    private void loadPreferences() {
        if (mCreateConfView == null) {
            return;
        }

        usePersonalId =
                SharedPrefsUtil.getBoolean("preConfConfig_preferences"
                        + userId, "usePersonalIdCreateConf", false,
                        WelinkCoreApi.getContext().getApplicationContext());
        useVmrFixedId =
                SharedPrefsUtil.getBoolean("preConfConfig_preferences"
                        + userId, "useVmrFixedIdCreateConf", false,
                        WelinkCoreApi.getContext().getApplicationContext());
        useVmrResource =
                SharedPrefsUtil.getBoolean("preConfConfig_preferences"
                        + userId, "useVmrResourceCreateConf", false,
                        WelinkCoreApi.getContext().getApplicationContext());
        mCreateConfView.setUseVmrResourceChecked(useVmrResource);
        selectedVmrId =
                SharedPrefsUtil.getString("preConfConfig_preferences"
                        + userId, "selectedVmrIdCreateConf", "",
                        WelinkCoreApi.getContext().getApplicationContext());

        resourcePoolSwitch =
                SharedPrefsUtil.getBoolean("preConfConfig_preferences"
                        + userId, "resource_pool_switch", false,
                        WelinkCoreApi.getContext().getApplicationContext());
        String poolSize =
                SharedPrefsUtil.getString("preConfConfig_preferences"
                        + userId, "resource_pool_size", "",
                        WelinkCoreApi.getContext().getApplicationContext());
        if (!TextUtils.isEmpty(poolSize)) {
            // Example: "50;100;300" gives sizes [50, 100, 300], a starting participantCount of 50
            // and maxParticipants of 300. The size list is fixed-length because it comes from
            // Arrays.asList.
            resourcePoolSizes = Arrays.asList(poolSize.split(";"));
            participantCount = Integer.parseInt(resourcePoolSizes.get(0));
            mCreateConfView.setParticipantNumberText(
                    AppContext.getApplication().getString(R.string.preconfui_participant_number,
                            participantCount));
            maxParticipants = Integer.parseInt(resourcePoolSizes.get(resourcePoolSizes.size() - 1));
        }
        // The participant-count row shows only for a random-ID meeting with the pool switch on and
        // sizes present. In every other case maxParticipants is reset to 0. The same rule is
        // repeated in the ID and resource selection handlers.
        if (!usePersonalId && !useVmrResource && resourcePoolSwitch
                && ListUtils.isNotEmpty(resourcePoolSizes)) {
            mCreateConfView.setParticipantNumberAreaVisibility(View.VISIBLE);
            maxParticipants = Integer.parseInt(resourcePoolSizes.get(resourcePoolSizes.size() - 1));
        } else {
            mCreateConfView.setParticipantNumberAreaVisibility(View.GONE);
            maxParticipants = 0;
        }
    }

    private void reportCreateSuccess(String confId) {
        // Uses the inherited meetingType to describe the meeting in the success statistics event.
        String mtgType = MeetingType.enumOf(meetingType.getValue()).getDescription();
        Map<String, String> values = StatEventTracker.getInstance().buildParams(confId, mtgType);
        StatEventTracker.getInstance().reportEvent(StatEvent.MEETING_CREATE_SUCCESS, values);
    }

    private void onConfTypeSelected(PopWindowItem popWindowItem, int index) {
        confMediaType = getConfMediaType(popWindowItem.getId());
        LogUI.w(TAG, "select conf type. mConfType: " + confMediaType);
        mCreateConfView.setConfType(confMediaType);
    }

    private boolean isGuestPwdInputRequired() {
        // True when a personal or fixed ID is used and the selected room has no guest password, or
        // when the two flags are not both set and the guest password is off. Example: random ID
        // (both false) with the password switch off gives true, so the confirm dialog appears.
        return (((usePersonalId || useVmrFixedId) && TextUtils.isEmpty(selectedVmr.getGuestPwd()))
                || ((!usePersonalId || !useVmrFixedId) && !guestPwdEnabled));
    }

    private void selectPersonalVmr() {
        selectedVmr = personalVmr;
        if (mCreateConfView != null) {
            refreshConfIdDisplay();
        }
    }

    private void refreshConfIdDisplay() {
        if (mCreateConfView != null) {
            // Shows the room's own conf ID only when the personal ID is in use, and the "random"
            // label otherwise.
            String confIdDes =
                    usePersonalId ? selectedVmr.getConfId()
                            : AppContext.getApplication().getString(R.string.preconfui_conf_id_random);
            mCreateConfView.setConfIdText(confIdDes);
            updatePwdAreaVisibility(usePersonalId);
        }
    }

    private void refreshVmrDisplay() {
        if (mCreateConfView != null) {
            // Shows the room name with its capacity and, for a fixed ID, the raw conf ID. Unlike
            // the meeting-ID row, this ID is not passed through formatConfId.
            mCreateConfView.setVmrResourceText(selectedVmr.getName()
                    + AppContext.getApplication().getResources().getQuantityString(R.plurals.preconfui_parties_num,
                            selectedVmr.getMaxParties(), selectedVmr.getMaxParties()));
            mCreateConfView.setConfIdText(useVmrFixedId ? selectedVmr.getConfId()
                    : AppContext.getApplication().getString(R.string.preconfui_conf_id_random));
            updatePwdAreaVisibility(useVmrFixedId);
        }
    }

    private void updatePwdAreaVisibility(boolean usePersonalIdOrFixedId) {
        if (mCreateConfView != null) {
            // A fixed or personal ID uses the room's own guest password, so the random-password
            // switch and setting are hidden. A random ID shows the switch, and shows the setting
            // area only while the password is enabled, leaving it as it was otherwise.
            if (usePersonalIdOrFixedId) {
                mCreateConfView.setInputPwdAreaVisibility(View.VISIBLE);
                mCreateConfView.setConfPwdSwitchAreaVisibility(View.GONE);
                mCreateConfView.setGuestPwdSettingAreaVisibility(View.GONE);
                mCreateConfView.setVmrPwd(selectedVmr.getGuestPwd());
            } else {
                mCreateConfView.setInputPwdAreaVisibility(View.GONE);
                mCreateConfView.setConfPwdSwitchAreaVisibility(View.VISIBLE);
                if (guestPwdEnabled) {
                    mCreateConfView.setGuestPwdSettingAreaVisibility(View.VISIBLE);
                    mCreateConfView.setGuestPwd(guestPwd);
                }
            }
        }
    }

    private void handleChangeVmrInfoSuccess(boolean openPwdEnabled) {
        LogUI.w(TAG, " handleChangeVmrInfoSuccess ");
        if (mCreateConfView != null) {
            mCreateConfView.hideLoadingDialog();
            // An empty guest password is shown as the "closed" label instead of a blank field.
            if ("".equals(selectedVmr.getGuestPwd())) {
                mCreateConfView
                        .setVmrPwd(AppContext.getApplication().getString(R.string.preconfui_vmr_conf_pwd_close));
            } else {
                mCreateConfView.setVmrPwd(selectedVmr.getGuestPwd());
            }
            // The confirmed value is recorded so that saving the same password again skips the
            // network request.
            oldGuestPwd = selectedVmr.getGuestPwd();
            if (openPwdEnabled) {
                mCreateConfView.showToast(AppContext.getApplication()
                        .getString(R.string.preconfui_change_guest_pwd_success), 0, Gravity.CENTER);
            }
            mCreateConfView.setConfPwdSettingVisibility(View.GONE);
            showCreateConfPage(View.VISIBLE);
        }
    }

    private void handleChangeVmrInfoFailed(int errcode) {
        LogUI.w(TAG, " handleChangeVmrInfoFailed result: " + errcode);
        if (mCreateConfView != null) {
            mCreateConfView.hideLoadingDialog();
            // Uses the factory message for the error code, or the generic failure text when the
            // factory returns nothing.
            String errorMsg = ErrorMessageFactory.getErrorMessage(AppContext.getApplication(), errcode);
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_failed);
            }

            mCreateConfView.showToast(errorMsg, 0, Gravity.CENTER);
        }
    }

    private void modifyVmrPassword(final ModifyVmrParam param) {
        // The loading dialog stays up until success or failure handling hides it. Failure uses a
        // zero toast duration, like the other password toasts.
        mCreateConfView.showLoadingDialog();
        ServiceRouter.modifyVmrInfo(ConfManager.getInstance().context, new ResultCallback<String>() {
            @Override
            public void success(String result) {
                try {
                    handleModifyVmrResultOnUi(result, param);
                } catch (JsonSyntaxException e) {
                    LogUI.w(TAG, e.getMessage());
                }
            }

            @Override
            public void failure(Exception e) {
                LogUI.w(TAG, "ModifyVmrInfo failed: " + e.toString());
                if (mCreateConfView != null) {
                    mCreateConfView.hideLoadingDialog();
                    mCreateConfView.showToast(AppContext.getApplication()
                                    .getString(R.string.preconfui_change_guest_pwd_failed),
                            0, Gravity.CENTER);
                }
            }
        }, new Gson().toJson(param));
    }

    private List<PopWindowItem> buildVmrPopItems() {
        final List<PopWindowItem> popItems = new ArrayList<>();
        PopWindowItem randomItem = new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_conf_id_random));
        popItems.add(randomItem);

        // The second item is the saved cloud room ID when the resource is in use, or the selected
        // room's conf ID when a personal room with a conf ID exists. Otherwise only the random
        // item is offered.
        if (useVmrResource) {
            popItems.add(new PopWindowItem(AppContext.getApplication(), selectedVmrId));
        } else if (personalVmr != null && !TextUtils.isEmpty(personalVmr.getConfId())) {
            popItems.add(new PopWindowItem(AppContext.getApplication(), selectedVmr.getConfId()));
        }
        return popItems;
    }

    private void onPwdSwitchItemSelected(List<PopWindowItem> popItems, PopWindowItem popWindowItem,
            int position) {
        if (useVmrResource) {
            // Any position other than 0 means a fixed ID. It sets the cloud-room flag or the
            // personal-ID flag, depending on which source is active, and saves that choice.
            useVmrFixedId = (position != 0);
            SharedPrefsUtil.putBoolean("preConfConfig_preferences"
                            + userId, "useVmrFixedIdCreateConf", useVmrFixedId,
                    WelinkCoreApi.getContext().getApplicationContext());
            updatePwdAreaVisibility(useVmrFixedId);
        } else {
            usePersonalId = (position != 0);
            SharedPrefsUtil.putBoolean("preConfConfig_preferences"
                            + userId, "usePersonalIdCreateConf", usePersonalId,
                    WelinkCoreApi.getContext().getApplicationContext());
            updatePwdAreaVisibility(usePersonalId);
        }
        updatePwdAreaVisibility(useVmrResource ? useVmrFixedId : usePersonalId);
        // The conf ID label is copied from the chosen popup item, so it matches the text the user
        // picked.
        mCreateConfView.setConfIdText(popItems.get(position).getItemName());
        if (!usePersonalId && !useVmrResource && resourcePoolSwitch
                && ListUtils.isNotEmpty(resourcePoolSizes)) {
            mCreateConfView.setParticipantNumberAreaVisibility(View.VISIBLE);
            maxParticipants = Integer.parseInt(resourcePoolSizes.get(resourcePoolSizes.size() - 1));
        } else {
            mCreateConfView.setParticipantNumberAreaVisibility(View.GONE);
            maxParticipants = 0;
        }
    }

    private void onParticipantNumberSelected(List<PopWindowItem> popItems,
            PopWindowItem popWindowItem, int position) {
        // The position indexes resourcePoolSizes directly because the popup was built from it in
        // the same order.
        participantCount = Integer.parseInt(resourcePoolSizes.get(position));
        mCreateConfView.setParticipantNumberText(popItems.get(position).getItemName());
    }

    private void onVmrMeetingIdSelected(int index, String value) {
        selectedVmr = vmrList.get(index);
        selectedVmrId = selectedVmr.getConfId();
        // Any value other than the "random generate" text counts as a fixed ID. Both the ID mode
        // and the chosen room are saved for the next visit.
        useVmrFixedId = !value.equals(AppContext.getApplication().getString(R.string.preconfui_random_generate));
        updatePwdAreaVisibility(useVmrFixedId);
        mCreateConfView.setMeetingIdInfo(selectedVmr.getName(), selectedVmr.getMaxParties(),
                (useVmrFixedId ? UrlUtils.formatConfId(selectedVmr.getConfId())
                        : AppContext.getApplication().getString(R.string.preconfui_random_generate)));
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + userId,
                "useVmrFixedIdCreateConf", useVmrFixedId,
                WelinkCoreApi.getContext().getApplicationContext());
        SharedPrefsUtil.putString("preConfConfig_preferences" + userId,
                "selectedVmrIdCreateConf", selectedVmrId,
                WelinkCoreApi.getContext().getApplicationContext());
    }

    private void onVmrResourceSelected(List<PopWindowItem> popItems, PopWindowItem item,
            int position) {
        // Position 0 is the "not enabled" item and selects the personal room. Example: position 2
        // selects vmrList.get(1) and saves its conf ID.
        if (position > 0) {
            useVmrResource = true;
            selectedVmr = vmrList.get(position - 1);
            selectedVmrId = selectedVmr.getConfId();
            SharedPrefsUtil.putString("preConfConfig_preferences"
                            + userId, "selectedVmrIdCreateConf", selectedVmrId,
                    WelinkCoreApi.getContext().getApplicationContext());
        } else {
            useVmrResource = false;
            selectedVmr = personalVmr;
        }
        SharedPrefsUtil.putBoolean("preConfConfig_preferences" + userId,
                "useVmrResourceCreateConf", useVmrResource,
                WelinkCoreApi.getContext().getApplicationContext());
        mCreateConfView.setVmrResourceText(popItems.get(position).getItemName());
        if (useVmrResource) {
            // With a cloud room, a fixed ID shows the saved room ID. Without one, the personal
            // conf ID is shown only when the personal ID is in use. Every other case shows the
            // "random" label.
            String confIdDes = useVmrFixedId ? selectedVmrId : AppContext.getApplication().getString(R.string.preconfui_conf_id_random);
            mCreateConfView.setConfIdText(confIdDes);
        } else {
            String confIdDes =
                    usePersonalId ? selectedVmr.getConfId()
                            : AppContext.getApplication().getString(R.string.preconfui_conf_id_random);
            mCreateConfView.setConfIdText(confIdDes);
        }
        if (!usePersonalId && !useVmrResource && resourcePoolSwitch
                && ListUtils.isNotEmpty(resourcePoolSizes)) {
            mCreateConfView.setParticipantNumberAreaVisibility(View.VISIBLE);
            maxParticipants = Integer.parseInt(resourcePoolSizes.get(resourcePoolSizes.size() - 1));
        } else {
            mCreateConfView.setParticipantNumberAreaVisibility(View.GONE);
            maxParticipants = 0;
        }
        updatePwdAreaVisibility(useVmrResource ? useVmrFixedId : usePersonalId);
    }
}
