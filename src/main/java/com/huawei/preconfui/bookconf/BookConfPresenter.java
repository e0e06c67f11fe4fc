/*
 * Drives the meeting-booking screen. It holds the booking choices as fields: time, zone, duration,
 * media type, meeting ID source, passwords, notifications, recurrence, rooms and attendees. It
 * pushes them into the BookConfView and turns them into a JSON booking request.
 * onViewCreatedWithIntent seeds state from the intent, saved preferences and a saved draft, while
 * the constructor starts VMR-list and free-resource fetches whose results are posted back to the
 * UI thread. A booking tap runs onClickBookConf, the network check, doBookConf,
 * buildBookRequestJson and createConf, and the reply is sorted into toasts, dialogs or
 * handleBookConfSuccess. Recurrence edits stay in pending fields while isCycleEditing is set, and
 * onCycleConfirmed copies them over.
 */
package com.huawei.preconfui.bookconf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.it.w3m.appmanager.callback.ResultCallback;
import com.huawei.it.w3m.core.eventbus.KickOutEvent;
import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.FeatureConfig;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.api.ConfApi;
import com.huawei.preconfui.eventbus.RecordPermissionEvent;
import com.huawei.preconfui.eventbus.RefreshConfListEvent;
import com.huawei.preconfui.eventbus.SmsPermissionEvent;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfConfigInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.CorpConfigParam;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.CreateConfResponse;
import com.huawei.preconfui.model.CycleConfInfoBean;
import com.huawei.preconfui.model.CycleEndTimeAndNumBean;
import com.huawei.preconfui.model.CycleParamsBean;
import com.huawei.preconfui.model.ExtendInfo;
import com.huawei.preconfui.model.HttpRequestError;
import com.huawei.preconfui.model.HwmAttendeeType;
import com.huawei.preconfui.model.Local;
import com.huawei.preconfui.model.LoginConfServerType;
import com.huawei.preconfui.model.MeetingBookParam;
import com.huawei.preconfui.model.MeetingBookRequest;
import com.huawei.preconfui.model.MeetingCreateRequest;
import com.huawei.preconfui.model.MeetingType;
import com.huawei.preconfui.model.ModifyVmrParam;
import com.huawei.preconfui.model.RequestError;
import com.huawei.preconfui.model.ResourceDetail;
import com.huawei.preconfui.model.Room;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.VmrIdType;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.VmrInfoList;
import com.huawei.preconfui.model.VmrInfoRes;
import com.huawei.preconfui.model.enumbean.AttendeeTypeEnum;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.model.enumbean.MaterialPermissionEnum;
import com.huawei.preconfui.model.oneroom.OneRoomConfig;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.BookConfHelper;
import com.huawei.preconfui.utils.CycleUtils;
import com.huawei.preconfui.utils.DeviceUtils;
import com.huawei.preconfui.utils.ErrorMessageFactory;
import com.huawei.preconfui.utils.JsonUtils;
import com.huawei.preconfui.utils.LanguageUtil;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.MeetingRoomUtils;
import com.huawei.preconfui.utils.NetworkChecker;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.utils.TimeZoneManager;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.BookConfView;
import com.huawei.preconfui.view.component.ConfAdvancedSetting;
import com.huawei.preconfui.view.component.ConfAttendee;
import com.huawei.preconfui.view.component.ConfBook;
import com.huawei.preconfui.view.component.ConfConvener;
import com.huawei.preconfui.view.component.ConfCycle;
import com.huawei.preconfui.view.component.ConfPwdSetting;
import com.huawei.preconfui.view.component.ConfRemarks;
import com.huawei.preconfui.view.component.ConfSettingItem;
import com.huawei.preconfui.view.component.ConfTimeZone;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;
import com.huawei.preconfui.view.popup.picker.timepicker.date.DatePickerPopup;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the booking sub-components, so each click or toggle inside
 * those components calls directly into the matching method here. The fields userId, attendees,
 * confMediaType, allowJoinUserType and maxParticipants are inherited and are read and written
 * freely by these handlers.
 */
public class BookConfPresenter extends BasePresenter implements ConfBook.Listener, ConfAdvancedSetting.Listener,
    ConfAttendee.Listener, ConfTimeZone.Listener, ConfPwdSetting.Listener, ConfSettingItem.Listener,
    ConfRemarks.Listener, ConfCycle.Listener, ConfConvener.Listener {
    private static final String TAG = "BookConfPresenter";

    /**
     * Base name of the preferences store. Most per-user settings append userId to this store name,
     * while the notification flags and the space-guide flag keep this bare name and append userId
     * or the tenant ID to the key instead, so both forms must be kept when renaming.
     */
    private static final String SHARED_PREFERENCES_STRING = "preConfConfig_preferences";

    /**
     * Key of the serialized MeetingBookParam draft, written by onSaveBookingParams and the
     * kick-out handler and read by restoreBookingParams; storing an empty string is how a cleared
     * draft is recorded.
     */
    private static final String BOOKING_CONF_PARAM = "BOOKING_CONF_PARAM";

    /**
     * Key for recordPlaybackType, saved only after a successful cloud booking and read back with a
     * default of 1 by restoreRecordSettings.
     */
    private static final String RECORDING_PLAYBACK_BACK = "RECORDING_PLAYBACK_BACK";

    /**
     * Key for the integer value of allowJoinUserType, written on booking success and read by
     * restoreAllowJoinUserType, which may downgrade it.
     */
    private static final String BOOKING_ALLOW_JOIN_USER_TYPE = "BOOKING_ALLOW_JOIN_USER_TYPE";

    /**
     * Key for allowGuestStartConf; refreshNotifyConfig reads it back only when join-early is
     * enabled outside meeting-room mode.
     */
    private static final String BOOKING_IS_ALLOW_JOIN_EARLY = "BOOKING_IS_ALLOW_JOIN_EARLY";

    /**
     * Key for joinEarlyTime, read under the same condition as the key above and saved on booking
     * success.
     */
    private static final String BOOKING_JOIN_EARLY_TIME = "BOOKING_JOIN_EARLY_TIME";

    /**
     * Key for the auto-record switch, restored on view creation and saved on booking success.
     */
    private static final String AUTO_RECORD_SWITCH = "AUTO_RECORD_SWITCH";

    /**
     * Keys for the personal-ID, selected VMR conf ID, VMR-resource and fixed-ID choices; each is
     * written as soon as the user changes that choice, not on booking, and loadBookingPreferences
     * reads them back.
     */
    private static final String BOOK_USE_PERSONAL_ID_CREATE_CONF = "bookUsePersonalIdCreateConf";

    private static final String BOOK_SELECTED_VMR_ID_CREATE_CONF = "bookSelectedVmrIdCreateConf";

    private static final String BOOK_USE_VMR_RESOURCE_CREATE_CONF = "bookUseVmrResourceCreateConf";

    private static final String BOOK_USE_VMR_FIXED_ID_CREATE_CONF = "bookUseVmrFixedIdCreateConf";

    /**
     * Used with userId appended to the key (not to the store name), in both
     * initNotificationSettings and setEmailCalendarSwitch.
     */
    private static final String EMAIL_CALENDAR_SWITCH = "email_calendar_switch";

    /**
     * May be null; almost every handler checks it before touching the UI, and callbacks that
     * arrive after the view is gone return early on that check.
     */
    private BookConfView view;

    /**
     * Supplies strings and runOnUiThread for results produced on other threads, such as the
     * free-resource limit and the VMR modify reply.
     */
    private Activity activity;

    /** 会议通知开关 */
    private boolean mailSwitch = true;

    /**
     * 短信通知开关
     */
    private boolean smsSwitch = false;

    /**
     * 自动录制开关
     */
    private boolean recordSwitch = false;

    /**
     * 是否需要展示会议通知
     */
    private boolean mailShow = true;

    /**
     * 是否需要展示录制按钮（展示与否取决于录制权限）
     */
    private boolean recordPermission = true;

    /**
     * 是否需要展示短信通知按钮
     */
    private boolean smsShow = true;

    /**
     * 是否需要展示日历通知
     */
    private boolean emailCalendarShow = true;

    /**
     * 是否需要展示对与会人公开
     */
    private boolean publicSwitchOn = true;

    /**
     * 是否开启对与会人公开
     */
    private boolean sendPublic = true;

    /**
     * 是否发送邮件日历
     */
    private boolean emailCalendarSwitch = true;

    /**
     * 来宾密码输入框开关
     */
    private boolean guestPwdSwitch = true;

    /**
     * 会议密码输入框开关
     */
    private boolean openPwdSwitch = true;

    /**
     * 是否使用个人会议室模式
     */
    private boolean usePersonalId = false;

    /**
     * 是否启用等候大厅
     */
    private boolean oneRoom = false;

    /**
     * 是否使用Vmr资源创会
     */
    private boolean useVmrResource = false;

    /**
     * 是否使用固定会议号
     */
    private boolean useFixedVmrId = false;

    /**
     * Position chosen from the material-permission popup; the same number is used for
     * MaterialPermissionEnum.valueOf and sent as the request's materialPermission.
     */
    private int materialPermission;

    /**
     * 会议时长上限
     */
    private boolean hasDurationLimit = false;

    /**
     * Active duration cap in minutes as set by setDurationLimit; 0 means no cap, which is forced
     * for offline meetings.
     */
    private int durationLimit = 0;

    /**
     * Cap read from the free-resource CONF_LENGTH entry; applied whenever the booking does not use
     * a VMR resource.
     */
    private int cloudRoomDurationLimit = 0; // mLimitationConcurrencyDuration

    /**
     * Duration cap of the selected VMR resource in minutes, taken from the VMR entry and applied
     * while VMR resources are in use.
     */
    private int cloudRoomDuration = 0; // mLimitationCloudRoomDuration

    /**
     * Remark text; sent as the description only when UrlUtils.isBlank says it is not blank.
     */
    private String remark;

    /**
     * Meeting length in minutes; 60 until the intent, the picker, a draft, a room or a duration
     * cap changes it.
     */
    private int duration = 60;

    /**
     * Position in TimeZoneManager's list; requests send it plus one, so position 0 goes out as
     * time zone ID 1.
     */
    private int timeZoneIndex;

    /**
     * Wall-clock start text in "yyyy-MM-dd HH:mm", kept so that changing the time zone can re-read
     * the same wall time in the new zone.
     */
    private String startTimeText;

    /**
     * Start instant derived from startTimeText and the selected zone; most booking, cycle and room
     * logic reads this and assumes it is non-null once the view is created.
     */
    private Date startDate;

    /**
     * Display text of the chosen public scope; only equality with the "all" string matters when
     * building requests.
     */
    private String publicScope = "";

    /**
     * Reported by isAttendeePageShown; set when the attendee selector is opened and cleared when
     * the attendee page is entered.
     */
    private boolean isSelectingAttendees;

    private boolean hasPendingAction;

    /**
     * Last guest password known to be stored on the VMR; onClickConfPwdSettingBtn skips the
     * network call when the new value equals it.
     */
    private String oldGuestPwd = "";

    /**
     * Rooms picked through the room selector events; may be null until a room arrives or a draft
     * is restored.
     */
    private List<MeetingRoom> meetingRooms;

    /**
     * Item ID from the record-authority popup, sent as recordAuthType and persisted on success.
     */
    private int recordPlaybackType = 0;

    /**
     * Replaced by the VMR-list reply, which may set it to null; code that reads its conf ID checks
     * for null first.
     */
    private VmrInfo personalVmr = new VmrInfo();

    /**
     * VMR whose ID and passwords are used for the booking; points at personalVmr or at an entry of
     * vmrList depending on the resource mode.
     */
    private VmrInfo selectedVmr = new VmrInfo();

    /**
     *  周期参数
     */
    private boolean isCycle;

    /**
     * True only between onCycleEditClick and confirm or back; while true, buildCycleConfInfo reads
     * the pending frequency, interval and the days currently ticked in the view.
     */
    private boolean isCycleEditing = false;

    /** 确认周期创会后循环周期 */
    private CycleFrequencyEnum cycleFrequency = CycleFrequencyEnum.WEEK;

    /** 周期创会后循环间隔 */
    private int cycleInterval = 1;

    /** 预留待确认的周期 */
    private CycleFrequencyEnum pendingCycleFrequency = cycleFrequency;

    /** 预留待确认的循环周期间隔 */
    private int pendingCycleInterval = 1;

    /** 周期结束时间 */
    private Date cycleEndDate;

    /** 周期结束次数 */
    private int cycleCount = 7;

    /** 提前通知天数 */
    private int preRemindDays = 1;

    /** 每周的第几天或每月的第几天 */
    private List<Integer> cycleDays;

    /** 资源池人数规格 */
    private List<String> resourcePoolSizes;

    /**
     * Loaded from preferences; with a non-empty size list it enables the participant-limit area
     * for random-ID, non-cycle bookings.
     */
    private boolean resourcePoolEnabled;

    /**
     * Participant limit in force; taken from one of resourcePoolSizes and sent only for random-ID,
     * pool-enabled, non-cycle cloud bookings.
     */
    private int participantLimit;

    /**
     * Starts from the manager's convener setting, turns true when a convener is set, and false
     * when the convener is removed.
     */
    private boolean hasConvener = ConfManager.getInstance().isConvenerEnabled();

    /**
     * Convener attendee; appended to the cloud attendee list while hasConvener is true.
     */
    private AttendeeBaseInfo convener;

    /**
     * Cloud VMR resources from the last VMR-list reply; it is cleared and refilled on each reply
     * and may be re-sorted in place.
     */
    private List<VmrInfo> vmrList = new ArrayList<>();

    /**
     * Conf ID of the chosen VMR, persisted so the same entry can be found again by
     * indexOfSelectedVmr after the list is re-fetched or re-sorted.
     */
    private String selectedVmrConfId = "";

    /**
     * Starts as six random digits; replaced by dialog input, typed input, or a fresh random value
     * each time the password switch is turned on.
     */
    private String guestPwd = UrlUtils.randomDigits(6);

    /**
     * Once set by clearBookingParams, onSaveBookingParams stores an empty draft instead of the
     * current form.
     */
    private boolean isBookingParamsCleared = false;

    /**
     * Recomputed by refreshNotifyConfig; buildExtendInfo only sends the guest-start and join-early
     * values while it is true.
     */
    private boolean allowJoinEarlyEnabled = true;

    private boolean allowGuestStartConf = true;

    /**
     * Value picked from the join-early list, with 0 for the first item; restored from preferences
     * by refreshNotifyConfig.
     */
    private int joinEarlyTime = 0;

    /**
     * Meeting-room mode never starts the VMR and free-resource fetches, so vmrList stays empty
     * there and cloudRoomDurationLimit keeps its initial 0. The EventBus registration here must be
     * balanced by the unregister in onDestroyView, or the presenter keeps receiving events after
     * its view is gone.
     */
    public BookConfPresenter(BookConfView view, Activity activity) {
        super(view);
        this.view = view;
        this.activity = activity;

        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            fetchVmrList();
        }

        if (this.view != null) {
            this.view.setGuestPwd(guestPwd);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because checkNetworkType observes there; a null or false result only
     * logs, and since doBookConf has not run yet the button and loading dialog are left untouched.
     */
    private void onNetworkChecked(Boolean connected) throws Exception {
        if (connected != null && connected) {
            checkNetworkThenBook();
        } else {
            LogUI.w(TAG, "checkNetworkTypeV1 result:" + connected);
        }
    }

    /**
     * Last gate before booking. With no account, nothing happens. Outside offline mode it then
     * asks for confirmation when the booking would go out without a password, and otherwise books
     * right away.
     */
    private void checkNetworkThenBook() {
        CorporateContactInfoModel contactInfoModel = ConfManager.getInstance().getContactInfo();
        if (contactInfoModel == null || TextUtils.isEmpty(contactInfoModel.getAccount())) {
            return;
        }

        // With a personal or fixed VMR ID the password is the VMR's own guest password, so an
        // empty one means no password; for example usePersonalId true and a VMR guest password of
        // "" makes this true.
        boolean noConfPwd = (usePersonalId || useFixedVmrId) && TextUtils.isEmpty(selectedVmr.getGuestPwd());

        // With a random ID the password comes from the local switch, so turning guestPwdSwitch off
        // makes this true.
        boolean noGuestPwd = !(usePersonalId || useFixedVmrId) && !guestPwdSwitch;

        // Offline meetings carry no password, so they skip the confirmation dialog even when one
        // of the flags above is true.
        if (confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE && (noConfPwd || noGuestPwd)) {
            showCancelBookDialog();
            return;
        }
        doBookConf();
    }

    /**
     * Posted to the UI thread from updateResourceLimitation because setDurationLimit updates
     * views.
     */
    private void refreshDurationLimit() {
        setDurationLimit(cloudRoomDurationLimit);
    }

    /**
     * The password area follows the fixed-ID flag when a VMR resource is in use and the
     * personal-ID flag otherwise, matching how refreshPwdVisibility picks the same flag.
     */
    private void refreshBookingArea() {
        refreshParticipantLimit();
        refreshPwdArea(useVmrResource ? useFixedVmrId : usePersonalId);
    }

    /**
     * When the rooms' booked times do not clash with the meeting time, this goes straight to the
     * network check; otherwise the user must confirm the mismatch first, and cancelling only
     * closes the dialog.
     */
    private void confirmBookWithRooms() {
        if (!MeetingRoomUtils.hasTimeConflict(meetingRooms)) {
            checkNetworkType();
            return;
        }

        view.showRoomTimeConfirmDialog(
                activity.getString(R.string.preconfui_book_conf_time_and_room_time_not_equal),
                activity.getString(R.string.preconfui_mine_cancel),
                (dlg, btn, which) -> dlg.dismiss(),
                activity.getString(R.string.preconfui_custom_dialog_confirm_fixed),
                this::onConfirmBookWithRooms);
    }

    /**
     * Starts the network check before closing the dialog; the check result arrives later through
     * onNetworkChecked.
     */
    private void onConfirmBookWithRooms(Dialog dialog, Button button, int which) {
        checkNetworkType();
        dialog.dismiss();
    }

    /**
     * Handles a parsed reply that was neither an HTTP-level error nor an offline success. The
     * button and loading dialog were already reset by handleBookConfResponse, so each branch only
     * has to show a message.
     */
    private void handleCreateConfError(CreateConfResponse response) {
        if (view == null) {
            return;
        }

        // An inner response code of 59701 is sent to the success path rather than treated as a
        // failure.
        if (response.getResponse().getCode() == 59701) {
            handleBookConfSuccess(response);
            return;
        }
        final CreateConfResponse.Data data = response.getResponse().getData();
        if (data != null) {
            String errorCode = data.getErrorCode();
            LogUI.w(TAG, " doBookConf failed ErrorCode: " + errorCode + " errorMsg:" + data.getErrorMsg());
            // A data block with an empty error code only logs and shows nothing to the user.
            if (TextUtils.isEmpty(errorCode)) {
                return;
            }

            // Known error codes show their own string resource, and unknown codes fall back to the
            // generic failure text.
            RequestError error = RequestError.enumOf(errorCode);
            if (error != null) {
                view.showToast(AppContext.getApplication().getString(error.getResourceId()), 2000, Gravity.CENTER);
            } else {
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_fail), 2000,
                        Gravity.CENTER);
            }
            return;
        }

        view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_fail), 2000,
                Gravity.CENTER);
    }

    /**
     * Order of checks matters: an HTTP-level error code wins, then any server error description,
     * then a missing inner response, then the offline success shape, and only then is the reply
     * handed to handleCreateConfError.
     */
    private void handleBookConfResponse(HttpResponse<String> response) {
        if (view == null) {
            return;
        }
        try {
            // Re-enabling before parsing means the button works again on every outcome, including
            // a JsonSyntaxException, which is only logged.
            view.setBookConfBtnEnable(true);
            view.hideLoadingDialog();

            Gson gson = new Gson();
            CreateConfResponse res = gson.fromJson(response.getBody(), CreateConfResponse.class);
            if (res == null) {
                LogUI.w(TAG, "doBookConf res is null.");
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_fail), 2000,
                        Gravity.CENTER);
                return;
            }

            String errorDesc = "";
            if (res.getErrorDesc() != null) {
                // The server gives the description in two languages; the Chinese one is used when
                // the app language contains "zh", the English one otherwise.
                if (LocaleUtils.getLanguage().contains("zh")) {
                    errorDesc = res.getErrorDesc().getZh();
                } else {
                    errorDesc = res.getErrorDesc().getEn();
                }
            }
            // An HTTP error code takes over all handling, so a description sent with it is shown
            // through handleHttpRequestError instead of the plain toast below.
            HttpRequestError error = HttpRequestError.enumOf(res.getCode());
            if (error != null) {
                handleHttpRequestError(res, error, errorDesc);
                return;
            }
            // A non-empty description without a known code is shown as-is and ends processing,
            // even if an inner response is present.
            if (!TextUtils.isEmpty(errorDesc)) {
                view.showToast(errorDesc, 2000, Gravity.CENTER);
                return;
            }

            if (res.getResponse() == null) {
                LogUI.w(TAG, "doBookConf getResponse is null.");
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_fail), 2000,
                        Gravity.CENTER);
                return;
            }

            // Offline bookings succeed with a local block and code 200; this path always posts the
            // list refresh and reports the local ID, but saves no preferences, unlike
            // handleBookConfSuccess.
            if (res.getResponse().getLocal() != null && res.getCode() == 200) {
                LogUI.w(TAG, " doBookOfflineConf success");
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_success), 2000,
                        Gravity.CENTER);
                view.onBookConfSuccess(true);
                EventBus.getDefault().post(new RefreshConfListEvent());
                reportBookSuccess(res.getResponse().getLocal().getId());
                return;
            }

            handleCreateConfError(res);
        } catch (JsonSyntaxException e) {
            LogUI.w(TAG, e.getMessage());
        }
    }

    /**
     * The popup position is used directly as the permission value, for both the displayed enum
     * text and the number sent later by fillLocalSettings or buildCloudRequest.
     */
    private void onSelectMaterialPermission(PopWindowItem item, int index) {
        materialPermission = index;
        view.setMaterialPermissionText(MaterialPermissionEnum.valueOf(index).getText());
    }

    /**
     * Only called when vmrList has exactly one entry, so position 0 is that entry.
     */
    private void selectFirstVmr() {
        selectedVmr = vmrList.get(0);
        if (view != null) {
            showVmrInfo();
        }
    }

    /**
     * Leaving the cycle page without confirming discards the pending frequency and interval by
     * copying the confirmed values back, and clears isCycleEditing so buildCycleConfInfo reads
     * confirmed values again.
     */
    private void backToBookConfPage() {
        if (view != null) {
            view.setCyclePageVisibility(View.GONE);
            view.setBookConfPageVisibility(View.VISIBLE);
            view.resetCyclePage();
            view.setCycleFrequency(cycleFrequency);
        }
        pendingCycleInterval = cycleInterval;
        pendingCycleFrequency = cycleFrequency;
        isCycleEditing = false;
    }

    /**
     * Falls back to the personal VMR when no cloud VMR exists but the personal one has a conf ID.
     */
    private void useDefaultVmr() {
        selectedVmr = personalVmr;
        if (view != null) {
            showPersonalConfId();
        }
    }

    /**
     * Validates, builds the request JSON and posts it. The loading dialog and button state set
     * here are undone either in an early return below or in createConf's callbacks.
     */
    private void doBookConf() {
        if (view == null) {
            LogUI.error(TAG, " doBookConf mBookConfView is null ");
            return;
        }

        // The button is disabled and the loading dialog shown before any validation. Each early
        // return below must hide the dialog and enable the button again.
        view.setBookConfBtnEnable(false);
        view.showLoadingDialog();

        if (TextUtils.isEmpty(view.getConfSubject())) {
            view.hideLoadingDialog();
            view.showTipsDialog(AppContext.getApplication().getString(R.string.preconfui_subject_is_empty));
            view.setBookConfBtnEnable(true);
            return;
        }

        // A recurring series may not start more than one year from now; for example a start one
        // year and one day ahead is rejected with a toast.
        if (isCycle) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            if (startDate.getTime() > calendar.getTimeInMillis()) {
                view.hideLoadingDialog();
                view.showToast(AppContext.getContext().getString(R.string.preconfui_exceeds_allowed_range), 2000,
                        Gravity.CENTER);
                view.setBookConfBtnEnable(true);
                return;
            }

            // A series whose end date leaves no occurrences (cycleCount 0) cannot be booked.
            if (cycleCount == 0) {
                view.hideLoadingDialog();
                view.showToast(AppContext.getContext().getString(R.string.preconfui_recurring_no_conf), 2000,
                    Gravity.CENTER);
                view.setBookConfBtnEnable(true);
                return;
            }
        }

        // The request is serialized and parsed back into a JsonObject so processWeLinkVO can edit
        // raw JSON fields before sending.
        String bookingRequestJson = buildBookRequestJson();
        JsonObject jsonObject = JsonUtils.fromJson(bookingRequestJson, JsonObject.class);
        if (confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE) {
            processWeLinkVO(jsonObject);
        }
        createConf(JsonUtils.toJson(jsonObject));
    }

    /**
     * Stores the list position itself as preRemindDays; onCycleToggled and restoreCycleParams
     * treat 0 as no advance notice, and buildCycleParams sends it only while isCycleNotifyEnabled
     * holds.
     */
    private void onSelectPersonalVmr(PopWindowItem item, int index) {
        preRemindDays = index;
        view.setPreRemindText(item.getItemName());
    }

    /**
     * Only cloud requests contain the nested object under this key. Its attendees lose the
     * auto-invite flag that addAttendeesToRequest put on each entry, so the flag is not in the
     * body sent by doBookConf.
     */
    private void processWeLinkVO(JsonObject jsonObject) {
        LogUI.w(TAG, "Start processing data.");
        JsonElement jsonElement = jsonObject.get("weLinkVO");
        if (jsonElement != null) {
            removeAutoInviteFlags(jsonElement);
            LogUI.w(TAG, "Data processing completed.");
        } else {
            view.hideLoadingDialog();
            view.setBookConfBtnEnable(true);
            LogUI.w(TAG, "weLinkVO is null");
        }
    }

    /**
     * Sends the final JSON body; on failure the button, loading dialog and failure toast are
     * handled here, and any HTTP reply goes to handleBookConfResponse.
     */
    private void createConf(String body) {
        ConfApi.getInstance().createConf(body, new HttpCallback<String>() {
            @Override
            public void onFailure(BaseException e) {
                LogUI.w(TAG, " doBookConf create e:" + e);
                if (view != null) {
                    view.setBookConfBtnEnable(true);
                    view.hideLoadingDialog();
                    view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_fail), 2000,
                        Gravity.CENTER);
                }
            }

            @Override
            public void onResponse(HttpResponse<String> response) {
                handleBookConfResponse(response);
            }
        });
    }

    /**
     * Removes "isAutoInvite" from each attendee object in place, so the change is visible in the
     * JsonObject that doBookConf serializes next.
     */
    private void removeAutoInviteFlags(JsonElement jsonElement) {
        JsonElement attendeesElement = jsonElement.getAsJsonObject().get("attendees");
        if (attendeesElement != null) {
            for (JsonElement element : attendeesElement.getAsJsonArray()) {
                if (element != null) {
                    element.getAsJsonObject().remove("isAutoInvite");
                } else {
                    LogUI.w(TAG, "jsonElement is null");
                }
            }
        } else {
            view.hideLoadingDialog();
            view.setBookConfBtnEnable(true);
            LogUI.w(TAG, "attendees is null");
        }
    }

    /**
     * The free-resource call blocks in execute(), so it runs on the shared executor rather than
     * the caller's thread.
     */
    private void fetchFreeResource() {
        WeExecutor.getExecutor().execute(() -> fetchFreeResourceTask());
    }

    /**
     * Tries one token refresh when the cached token is empty and gives up if it is still empty;
     * the limit then stays at its current value.
     */
    private void fetchFreeResourceTask() {
        String token = LoginManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            LoginManager.getInstance().refreshToken();
            token = LoginManager.getInstance().getToken();
        }
        if (TextUtils.isEmpty(token)) {
            LogUI.error(TAG, "get login token is empty");
            return;
        }
        LogUI.w(TAG, "getFreeResource start");
        BaseResponse response = (BaseResponse) ApiProvider.getInstance().getApi()
                .getFreeResource(token, LoginManager.getInstance().getTenantId()).execute().body();
        // Only a body with code 0 counts as success; its data is passed on as a list of
        // ResourceDetail entries.
        if (response != null && response.getCode() == 0) {
            updateResourceLimitation((List) response.getData());
            LogUI.w(TAG, "getFreeResource end");
        } else {
            LogUI.error(TAG, "getFreeResource failed:" + response);
        }
    }

    /**
     * A value of 0 from the picker means "use the default": 60 minutes, or the cap when it is
     * lower, so a 45-minute cap gives 45. Any other value is taken as picked.
     */
    private void onDurationSelected(int minutes) {
        if (minutes == 0) {
            duration = hasDurationLimit ? Math.min(durationLimit, 60) : 60;
        } else {
            duration = minutes;
        }

        setSelectedDuration(duration);
        // Room warnings depend on start and duration, so they are recomputed after each duration
        // change.
        updateMeetingRoomTimeWarning();
    }

    /**
     * Parsing happens on the callback's thread, while the list is applied on the UI thread because
     * handleVmrInfoList updates views.
     */
    private void handleVmrListResponse(String response) {
        try {
            final VmrInfoRes res = new Gson().fromJson(response, VmrInfoRes.class);
            if (res == null) {
                LogUI.w(TAG, "getVmrList success res is null.");
                return;
            }

            view.getActivity().runOnUiThread(() -> handleVmrInfoRes(res));
        } catch (JsonSyntaxException e) {
            LogUI.w(TAG, e.getMessage());
        }
    }

    private void handleVmrInfoRes(VmrInfoRes res) {
        handleVmrInfoList(res.getPersonalVmr(), res.getCloudVmrList());
    }

    /**
     * Item 0 is always the random-ID choice, which onSelectConfIdType relies on to map position 0
     * to random and any other position to the fixed or personal ID. A second item is added only
     * when VMR resources are used or the personal VMR has a conf ID.
     */
    private List<PopWindowItem> buildVmrPopItems() {
        List<PopWindowItem> items = new ArrayList<>();

        items.add(new PopWindowItem(AppContext.getApplication(),
            AppContext.getApplication().getString(R.string.preconfui_conf_id_random)));
        if (useVmrResource) {
            items.add(new PopWindowItem(AppContext.getApplication(), selectedVmr.getConfId()));
        } else if (personalVmr != null) {
            if (!TextUtils.isEmpty(personalVmr.getConfId())) {
                items.add(new PopWindowItem(AppContext.getApplication(), selectedVmr.getConfId()));
            }
        }

        return items;
    }

    /**
     * Accepts 4 to 16 characters inclusive, so "123" fails while the six-digit random default
     * passes; null is rejected.
     */
    private boolean isValidGuestPwd(String guestPwd) {
        return (guestPwd != null) && (guestPwd.length() >= 4) && (guestPwd.length() <= 16);
    }

    /**
     * Joins the end date as "yyyy/MM/dd" with a plural phrase for the occurrence count, so a count
     * of 1 and a count of 5 pick different plural forms.
     */
    private String formatCycleEndText(Date time, int num) {
        String timeText = TimeFormatUtils.formatDate(time, "yyyy/MM/dd");
        String cycleNumText = AppContext.getContext().getResources()
                .getQuantityString(R.plurals.preconfui_book_end_for_time, num, num);
        return timeText + " " + cycleNumText;
    }

    /**
     * CycleUtils may move the end to a different date than the one picked, so both the end date
     * and count are taken from its result. A count of 0 only warns here; doBookConf blocks the
     * booking later.
     */
    private void onCycleEndDateSelected(Date time) {
        String timeText = "selected date:" + TimeFormatUtils.formatDate(time, "yyyy/MM/dd");
        CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(time);
        CycleEndTimeAndNumBean bean = CycleUtils.calcByEndTime(cycleConfInfo);
        cycleEndDate = bean.getEndTime();
        cycleCount = bean.getNumber();
        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));
        if (cycleCount == 0) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_recurring_no_conf), 2000,
                 Gravity.CENTER);
        }
    }

    /**
     * Used after confirming remarks to return from the remarks page.
     */
    private void showBookConfPage() {
        if (view != null) {
            view.setRemarksPageVisibility(View.GONE);
            view.setBookConfPageVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the cloud-only settings into ExtendInfo; buildMeetingCreateRequest serializes it to
     * a JSON string inside the create request.
     */
    private ExtendInfo buildExtendInfo() {
        ExtendInfo extendInfo = new ExtendInfo();
        ConfConfigInfo confConfigInfo = new ConfConfigInfo();

        // The guest password is sent only while the switch is on, and the free-password flag is
        // always the inverse of that switch.
        if (guestPwdSwitch) {
            confConfigInfo.setGuestPwd(guestPwd);
        }

        confConfigInfo.setGuestFreePwd(!guestPwdSwitch);
        // VMR ID and ID type are only sent for personal-ID or VMR-resource bookings; the type is
        // fixed when useFixedVmrId is set and random otherwise.
        if (usePersonalId || useVmrResource) {
            if (selectedVmr != null) {
                extendInfo.setVmrID(selectedVmr.getVmrId());
            }
            VmrIdType idType = useFixedVmrId ? VmrIdType.FIXED_ID : VmrIdType.RANDOM_ID;
            confConfigInfo.setVmrIDType(idType.getValue());
        }

        // Each notification channel goes out only when it is both shown and switched on, so a
        // hidden but checked switch sends false.
        confConfigInfo.setSendNotify(mailSwitch && mailShow);
        confConfigInfo.setSendSms(smsSwitch && smsShow);
        confConfigInfo.setSendCalendar(emailCalendarSwitch && emailCalendarShow);
        confConfigInfo.setSendPublic(sendPublic && publicSwitchOn);

        confConfigInfo.setCallInRestriction(allowJoinUserType.getValue());

        // Any language starting with "zh" maps to "zh-CN"; everything else maps to "en-US".
        final String language = LanguageUtil.getLanguage(AppContext.getApplication());
        if (language.toLowerCase(Locale.ROOT).startsWith("zh")) {
            extendInfo.setLanguage("zh-CN");
        } else {
            extendInfo.setLanguage("en-US");
        }

        extendInfo.setIsAutoRecord(recordSwitch ? 1 : 0);
        extendInfo.setRecordAuthType(recordPlaybackType);
        int recordType = 0;
        // Record type becomes 2 when either the record permission or the auto-record switch is
        // true, and 0 otherwise.
        if (recordPermission || recordSwitch) {
            recordType = 2;
        }
        extendInfo.setRecordType(recordType);
        extendInfo.setRecordAuxStream(1);

        // Guest-start and join-early values are omitted unless refreshNotifyConfig last judged
        // join-early to be allowed.
        if (allowJoinEarlyEnabled) {
            confConfigInfo.setAllowGuestStartConf(allowGuestStartConf);
            confConfigInfo.setJoinBeforeHostTime(joinEarlyTime);
        }

        extendInfo.setConfConfigInfo(confConfigInfo);
        // Cycle parameters are attached only for recurring bookings.
        if (isCycle) {
            extendInfo.setCycleParams(buildCycleParams());
        }

        return extendInfo;
    }

    private void setBookConfPageVisibility(int visibility) {
        if (view != null) {
            view.setBookConfPageVisibility(visibility);
        }
    }

    /**
     * Runs on the executor thread. Only the first CONF_LENGTH entry is used. The cap is applied to
     * the UI only while no VMR resource is selected, because that mode uses the VMR's own cap.
     */
    private void updateResourceLimitation(List<ResourceDetail> resourceDetails) {
        for (ResourceDetail resourceDetail : resourceDetails) {
            if (!resourceDetail.getCode().equals("CONF_LENGTH")) {
                continue;
            }
            final String value = resourceDetail.getValue();
            cloudRoomDurationLimit = Integer.parseInt(value);
            LogUI.v("mLimitationConcurrencyDuration: " + cloudRoomDurationLimit);

            if (!useVmrResource) {
                activity.runOnUiThread(this::refreshDurationLimit);
            }
            break;
        }
    }

    /**
     * Positions start at 0 while intervals start at 1, so picking position 2 means "every 3"
     * units.
     */
    private void onCycleRepeatSelected(PopWindowItem item, int index) {
        pendingCycleInterval = index + 1;
        view.setRepeatUnitText(CycleUtils.getRepeatUnitText(pendingCycleFrequency, pendingCycleInterval));
        CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(null);
        view.setCyclePageDesc(CycleUtils.getCycleDesc(cycleConfInfo));
    }

    /**
     * Builds one map per attendee with the same account ID under both "userUUID" and "accountId".
     * Role defaults to 0 and type to the normal attendee index when missing. The convener, when
     * enabled, is appended as the last entry.
     */
    private void addAttendeesToRequest(MeetingCreateRequest request) {
        List<Map<String, Object>> attendeesMap = new ArrayList<>();
        for (AttendeeBaseInfo attendee : attendees) {
            Map<String, Object> curMap = new HashMap<>();
            curMap.put("userUUID", attendee.getAcountId());
            curMap.put("accountId", attendee.getAcountId());
            curMap.put("name", attendee.getName());
            curMap.put("email", attendee.getEmail());
            curMap.put("sms", attendee.getSms());
            curMap.put("phone", attendee.getNumber());
            if (attendee.getRole() != null) {
                curMap.put("role", attendee.getRole().getValue());
            } else {
                curMap.put("role", 0);
            }
            if (TextUtils.isEmpty(attendee.getType())) {
                curMap.put("type", HwmAttendeeType.ATTENDEE_TYPE_NORMAL.getIndex());
            } else {
                curMap.put("type", attendee.getType());
            }
            // Every entry gets this flag here; processWeLinkVO removes it again before the request
            // is sent.
            curMap.put("isAutoInvite", 1);
            attendeesMap.add(curMap);
        }

        if (hasConvener) {
            Map<String, Object> curMap = BookConfHelper.toAttendeeMap(convener);
            attendeesMap.add(curMap);
        }

        request.setAttendees(attendeesMap);
    }

    private void setConfPwdSettingVisibility(int visibility) {
        if (view != null) {
            view.setConfPwdSettingVisibility(visibility);
        }
    }

    /**
     * Builds the cloud create request. The start time is formatted in GMT+00:00, so the server
     * gets a UTC wall time together with a separate time zone ID.
     */
    private MeetingCreateRequest buildMeetingCreateRequest() {
        MeetingCreateRequest request = new MeetingCreateRequest();
        // Offline bookings never reach this method, so only audio maps to "Voice" and every other
        // media type maps to "HDVideo".
        request.setMediaTypes(confMediaType == ConfMediaType.CONF_MEDIA_AUDIO ? "Voice" : "HDVideo");
        request.setLength(duration);
        request.setStartTime(TimeFormatUtils.formatInTimeZone(startDate, TimeZone.getTimeZone("GMT+00:00")));
        addAttendeesToRequest(request);
        // Time zone IDs sent to the server start at 1, so list position 0 is sent as 1.
        request.setTimeZoneID(timeZoneIndex + 1);
        request.setConferenceType(isCycle ? 2 : 0);
        request.setSubject(view.getConfSubject());
        request.setExtendInfo(JsonUtils.toJson(buildExtendInfo()));
        request.setMeetingType(ConfManager.getInstance().isMeetingRoomMode() ? 8 : 1);
        return request;
    }

    /**
     * Re-picking the current frequency does nothing. A new frequency resets the pending interval
     * to 1 so an interval valid for one unit is not carried over to another.
     */
    private void onCycleFrequencySelected(PopWindowItem item, int index) {
        if (pendingCycleFrequency.getPosition() == index) {
            return;
        }

        pendingCycleFrequency = CycleFrequencyEnum.values()[index];
        view.setCycleFrequency(pendingCycleFrequency);
        view.setFrequencyText(AppContext.getApplication().getString(pendingCycleFrequency.getFrequencyStr()));

        // 默认每月/每周/每天的间隔为1
        pendingCycleInterval = 1;
        view.setRepeatUnitText(CycleUtils.getRepeatUnitText(pendingCycleFrequency, pendingCycleInterval));

        CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(null);
        view.setCyclePageDesc(CycleUtils.getCycleDesc(cycleConfInfo));
    }

    /**
     * Outside meeting-room mode one format is used. In meeting-room mode a start on today's date
     * gets a separate format from other days.
     */
    private void updateStartTimeText(Date time) {
        String format;
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            format = AppContext.getApplication().getResources().getString(R.string.preconfui_date_format_twen);
        } else {
            Date currentTime = new Date();
            format = AppContext.getApplication().getResources().getString(R.string.preconfui_date_format_two);
            if (!TimeFormatUtils.isSameDay(currentTime, time)) {
                format = AppContext.getApplication().getResources().getString(R.string.preconfui_date_format_one);
            }
        }

        if (view != null) {
            final String startTime = TimeFormatUtils.formatTime(time, format);
            view.setConfSelectedTime(startTime);
            view.l0(time);
        }
    }

    /**
     * Item positions match resourcePoolSizes so onSelectParticipantNumber can index it directly; a
     * missing size list yields an empty popup.
     */
    private List<PopWindowItem> buildParticipantItems() {
        List<PopWindowItem> items = new ArrayList<>();
        if (resourcePoolSizes == null) {
            return items;
        }

        for (String resourcePoolSize : resourcePoolSizes) {
            String text = AppContext.getApplication()
                    .getString(R.string.preconfui_participant_number, Integer.parseInt(resourcePoolSize));
            items.add(new PopWindowItem(AppContext.getApplication(), text));
        }

        return items;
    }

    /**
     * Recording is offered only when the feature flag allows it, and the last setting is enabled
     * only outside meeting-room mode.
     */
    private void setConfSettingDefaults() {
        if (view == null) {
            return;
        }
        view.setConfSetting(false, true, true, FeatureConfig.isRecordEnabled(),
            !ConfManager.getInstance().isMeetingRoomMode());
    }

    /**
     * Returns 0 when the ID is empty or when no entry has the stored selectedVmrConfId, so with a
     * non-empty list the result is a usable index.
     */
    private int indexOfSelectedVmr(String confId) {
        if (TextUtils.isEmpty(confId)) {
            return 0;
        }
        for (int i = 0; i < vmrList.size(); ++i) {
            VmrInfo vmrInfo = vmrList.get(i);
            if (vmrInfo.getConfId().equals(selectedVmrConfId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The same popup serves two modes. With a VMR resource it sets the fixed-ID flag, otherwise
     * the personal-ID flag, and saves that flag at once. Any position other than 0 means "use the
     * ID".
     */
    private void onSelectConfIdType(List items, PopWindowItem item, int index) {
        if (useVmrResource) {
            useFixedVmrId = index != 0;
            SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
                    BOOK_USE_VMR_FIXED_ID_CREATE_CONF, useFixedVmrId,
                    WelinkCoreApi.getApplication().getApplicationContext());
            refreshPwdArea(useFixedVmrId);
        } else {
            usePersonalId = index != 0;
            SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
                    BOOK_USE_PERSONAL_ID_CREATE_CONF, usePersonalId,
                    WelinkCoreApi.getApplication().getApplicationContext());
            refreshPwdArea(usePersonalId);
        }
        refreshPwdArea(useVmrResource ? useFixedVmrId : usePersonalId);

        // Uses the list built for this popup, captured by the caller's lambda, to show the chosen
        // item's text.
        String itemName = ((PopWindowItem) items.get(index)).getItemName();
        view.setConfIdText(itemName);

        refreshParticipantLimit();
        refreshNotifyConfig();
    }

    /**
     * The VMR list arrives through a callback, while the free-resource limit is fetched on the
     * executor in parallel; the two results apply independently.
     */
    private void fetchVmrList() {
        ServiceRouter.getVmrList(WelinkCoreApi.getApplication().getApplicationContext(),
            new ResultCallback<String>() {
                @Override
                public void success(final String response) {
                    handleVmrListResponse(response);
                }

                @Override
                public void failure(final Exception e) {
                    LogUI.w(TAG, "getVmrList failed: " + e.toString());
                }
            });

        fetchFreeResource();
    }

    /**
     * Clamps and rounds an intent duration. Values above 1425 become 1425. Values of 0 or less
     * become 60. Other values round up to the next multiple of 15, so "50" becomes 60 and "45"
     * stays 45. A non-number throws NumberFormatException for the caller to catch.
     */
    private void parseDuration(String durationStr) {
        final int intervalOffset = 15;
        final int intervalMax = 1440;
        int aDuration = Integer.parseInt(durationStr);
        if (aDuration <= 0 || aDuration > intervalMax - intervalOffset) {
            if (aDuration > intervalMax - intervalOffset) {
                aDuration = intervalMax - intervalOffset;
                duration = aDuration;
            } else {
                final int defDuration = 60;
                duration = defDuration; // 默认时长
            }
        } else if (aDuration % intervalOffset != 0) { // 会议时长向上按15分钟取整
            final int multiple15 = aDuration / intervalOffset + 1;
            aDuration = multiple15 * intervalOffset;
            duration = aDuration;
        } else {
            duration = aDuration;
        }
    }

    /**
     * Position 0 is the "not enabled" entry, followed by one entry per VMR, so VMR positions are
     * offset by one in onSelectVmrResource.
     */
    private List<PopWindowItem> buildVmrItems() {
        List<PopWindowItem> items = new ArrayList<>();
        final String itemName = AppContext.getApplication().getString(R.string.preconfui_conf_not_enabled);
        items.add(new PopWindowItem(AppContext.getApplication(), itemName));
        for (VmrInfo vmrModel : vmrList) {
            final int parties = vmrModel.getMaxParties();
            String curItemName = vmrModel.getName() + AppContext.getApplication().getResources()
                    .getQuantityString(R.plurals.preconfui_parties_num, parties, parties);
            items.add(new PopWindowItem(AppContext.getApplication(), curItemName));
        }
        return items;
    }

    /**
     * The picked wall time is read in the selected meeting time zone to get startDate, while the
     * displayed text is read in the device zone, so the screen shows exactly the time that was
     * picked.
     */
    private void onStartTimeSelected(String date) {
        startTimeText = date;
        startDate = TimeFormatUtils.
                parseInTimeZone(startTimeText, "yyyy-MM-dd HH:mm",
                TimeZone.getTimeZone(UrlUtils.toTimeZoneId(TimeZoneManager.getInstance().getGmtOffset(timeZoneIndex))));

        final Date selectedStartTime = TimeFormatUtils.parse(date, "yyyy-MM-dd HH:mm");
        updateStartTimeText(selectedStartTime);
        updateMeetingRoomTimeWarning();
        // When the new start falls after the series end, a default end is computed afresh;
        // otherwise the existing end date is kept and only the occurrence count is recomputed.
        if (isCycle) {
            if (startDate.getTime() > cycleEndDate.getTime()) {
                CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(null);
                CycleEndTimeAndNumBean bean = CycleUtils.calcDefaultEnd(cycleConfInfo);
                cycleEndDate = bean.getEndTime();
                cycleCount = bean.getNumber();
            } else {
                CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(cycleEndDate);
                CycleEndTimeAndNumBean bean = CycleUtils.calcByEndTime(cycleConfInfo);
                cycleEndDate = bean.getEndTime();
                cycleCount = bean.getNumber();
            }
            view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));
            if (cycleCount == 0) {
                view.showToast(AppContext.getContext().getString(R.string.preconfui_recurring_no_conf), 2000,
                        Gravity.CENTER);
            }
        }
    }

    /**
     * Fills offline-only fields outside meeting-room mode; remark and location are skipped when
     * blank or empty.
     */
    private void fillLocalSettings(Local local) {
        if (!UrlUtils.isBlank(remark)) {
            local.setDescription(remark);
        }
        String location = view.getLocation();
        if (!TextUtils.isEmpty(location)) {
            local.setLocation(location);
        }

        OneRoomConfig oneRoomConfig = new OneRoomConfig();
        oneRoomConfig.setOneRoomFlag(oneRoom ? "1" : "0");
        local.setOneRoomConfig(oneRoomConfig);
        local.setTopicApproval(0);
        local.setMaterialPermission(materialPermission);

        // The scope is sent as the single value "0" only when the displayed scope equals the "all"
        // text; for other choices no scope is set.
        String publicToAll = AppContext.getApplication().getString(R.string.preconfui_conf_popuitem_open_scope_all);
        if (publicToAll.equals(publicScope)) {
            local.setPublicScopes(new String[]{"0"});
        }
    }

    /**
     * Restores the saved join restriction, but when external joining is not allowed an "anyone"
     * value is narrowed to company users before it is shown.
     */
    private void restoreAllowJoinUserType() {
        allowJoinUserType = ConfAllowJoinUserType.enumOf(SharedPrefsUtil.getInt(
            SHARED_PREFERENCES_STRING + userId, BOOKING_ALLOW_JOIN_USER_TYPE,
                allowJoinUserType.getValue(), WelinkCoreApi.getApplication().getApplicationContext()));
        if (!ConfManager.getInstance().isAllowExternalJoin()) {
            if (ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE.equals(allowJoinUserType)) {
                allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
            }
        }
        view.setAllowJoinUserType(allowJoinUserType);
    }

    /**
     * Shows the personal VMR ID when personal-ID mode is on and the random-ID text otherwise, then
     * updates the password area for the same mode.
     */
    private void showPersonalConfId() {
        String confId = AppContext.getApplication().getString(R.string.preconfui_conf_id_random);
        if (usePersonalId) {
            confId = selectedVmr.getConfId();
        }
        view.setConfIdText(confId);
        refreshPwdArea(usePersonalId);
    }

    /**
     * Turning recurrence on computes a default end and count, shows descriptions and remind text,
     * and drops any chosen rooms. Turning it off resets weekly, interval 1 and a one-day reminder,
     * then rebuilds the cycle UI.
     */
    @Override
    public void onCycleToggled(boolean isCycle) {
        this.isCycle = isCycle;
        String cycle2RemindText;
        if (this.isCycle) {
            CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(null);
            CycleEndTimeAndNumBean bean = CycleUtils.calcDefaultEnd(cycleConfInfo);
            cycleEndDate = bean.getEndTime();
            cycleCount = bean.getNumber();

            // Rebuilt after the end is computed so the description reflects the current confirmed
            // frequency and days.
            cycleConfInfo = buildCycleConfInfo(null);
            view.setCycleDesc(CycleUtils.getCycleDesc(cycleConfInfo));

            String endText = formatCycleEndText(cycleEndDate, cycleCount);
            view.setCycleEndText(endText);

            if (preRemindDays > 0) {
                final Resources res = AppContext.getApplication().getResources();
                final String cycleRemindText = res
                        .getQuantityString(R.plurals.preconfui_day_with_first, preRemindDays, preRemindDays);
                view.setPreRemindText(cycleRemindText);
            } else {
                cycle2RemindText = AppContext.getApplication().getResources()
                        .getString(R.string.preconfui_book_cycle_meeting_not_notify);
                view.setPreRemindText(cycle2RemindText);
            }

            // Rooms are cleared when recurrence is switched on.
            if (!ListUtils.isEmpty(meetingRooms)) {
                meetingRooms.clear();
                view.updateMeetingRooms(meetingRooms);
            }
        } else {
            cycleFrequency = CycleFrequencyEnum.WEEK;
            pendingCycleFrequency = cycleFrequency;
            // 默认重复间隔为1
            cycleInterval = 1;
            pendingCycleInterval = cycleInterval;
            preRemindDays = 1;

            initCycleUi();
        }

        view.setCycleChecked(isCycle);
        view.setPreRemindVisibility(isCycleNotifyEnabled() ? View.VISIBLE : View.GONE);
        refreshParticipantLimit();
    }

    /**
     * Restores a saved draft onto the form; nothing happens when no draft text is stored.
     */
    private void restoreBookingParams() {
        String bookParamJson = SharedPrefsUtil.getString(SHARED_PREFERENCES_STRING + userId,
            BOOKING_CONF_PARAM, "", WelinkCoreApi.getApplication().getApplicationContext());
        if (TextUtils.isEmpty(bookParamJson)) {
            return;
        }

        MeetingBookParam bookParam = new Gson().fromJson(bookParamJson, MeetingBookParam.class);
        view.setConfSubject(bookParam.subject);
        // A saved start in the past is ignored, so the current default start stays.
        if (bookParam.startTime > System.currentTimeMillis()) {
            startDate = new Date(bookParam.startTime);
            startTimeText = TimeFormatUtils.formatTime(startDate, "yyyy-MM-dd HH:mm");
            updateStartTimeText(startDate);
        }

        // A saved duration longer than the active cap is cut to the cap; for example a saved 90
        // with a 60 cap restores as 60.
        duration = bookParam.duration;
        if (hasDurationLimit) {
            duration = Math.min(bookParam.duration, durationLimit);
        }
        setSelectedDuration(duration);

        confMediaType = bookParam.confType;
        refreshConfTypeUi();

        isCycle = bookParam.isCycle;
        view.setCycleChecked(isCycle);
        if (isCycle) {
            restoreCycleParams(bookParam.cycleParams);
        }

        refreshParticipantLimit();

        view.setLocation(bookParam.location);

        meetingRooms = bookParam.rooms;
        view.updateMeetingRooms(meetingRooms);

        if (bookParam.convener != null) {
            updateConvener(bookParam.convener);
            view.setConvener(convener);
        }

        attendees = bookParam.attendeesList;
        view.updateAttendees(attendees);
        refreshParticipantCount();
        view.updateAttendeeOnAttendeePage(attendees);

        remark = bookParam.remark;
        view.setRemarks(remark);

        oneRoom = bookParam.isOneRoom;
        view.setOneRoomChecked(oneRoom);

        timeZoneIndex = bookParam.timeZone;
        updateTimeZoneText();
    }

    /**
     * The limit is re-applied before the UI refresh because setDurationLimit zeroes the cap for
     * offline meetings and clamps duration for the others.
     */
    private void onSelectConfType(PopWindowItem item, int index) {
        ConfMediaType mediaType = getConfMediaTypeById(item.getId());
        confMediaType = mediaType;
        LogUI.w(TAG, "select conf type. mConfMediaType: " + confMediaType);
        setDurationLimit(cloudRoomDurationLimit);

        refreshConfTypeUi();
        refreshNotifyConfig();
    }

    /**
     * Auto-record defaults to off and playback type to 1 when nothing is saved for this user.
     */
    private void restoreRecordSettings() {
        recordSwitch = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING + userId, AUTO_RECORD_SWITCH, false,
                WelinkCoreApi.getApplication().getApplicationContext());
        view.setRecordSwitchChecked(recordSwitch);

        recordPlaybackType = SharedPrefsUtil.getInt(SHARED_PREFERENCES_STRING + userId, RECORDING_PLAYBACK_BACK, 1,
                WelinkCoreApi.getApplication().getApplicationContext());
        view.setRecordAuthText(BookConfHelper.getRecordAuthItem(recordPlaybackType).getItemName());
    }

    /**
     * Uses the error-code message when one exists, else the generic password-change failure text.
     */
    private void handleChangeVmrInfoFailed(int result) {
        LogUI.w(TAG, " handleChangeVmrInfoFailed result: " + result);
        if (view != null) {
            view.hideLoadingDialog();
            String errorMsg = ErrorMessageFactory.getErrorMessage(AppContext.getApplication(), result);
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_failed);
            }
            view.showToast(errorMsg, 0, -1);
        }
    }

    private void setSelectedDuration(int duration) {
        if (view != null) {
            view.setSelectedDuration(BookConfHelper.toDuration(duration));
        }
    }

    /**
     * Mirrors a successful VMR password change, where an empty password shows the "closed" text,
     * and remembers it as oldGuestPwd so resubmitting the same value skips the network. It then
     * returns from the password page to the advanced settings.
     */
    private void handleChangeVmrInfoSuccess(boolean showToast) {
        LogUI.w(TAG, " handleChangeVmrInfoSuccess ");
        if (view != null) {
            view.hideLoadingDialog();
            // 密码为空时回显的文案为关闭
            if ("".equals(selectedVmr.getGuestPwd())) {
                view.setVmrPwd(AppContext.getApplication().getString(R.string.preconfui_vmr_conf_pwd_close));
            } else {
                view.setVmrPwd(selectedVmr.getGuestPwd());
            }
            oldGuestPwd = selectedVmr.getGuestPwd();
            if (showToast) {
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_success), 0,
                    Gravity.CENTER);
            }
            setConfPwdSettingVisibility(View.GONE);
            view.setAdvancedSettingPageVisibility(View.VISIBLE);
        }
    }

    /**
     * Result "0" means success and stores the new password on selectedVmr; an empty result or one
     * that is not a number shows the generic failure text; any other number goes through the
     * error-code lookup.
     */
    private void handleModifyVmrResult(String result, ModifyVmrParam param) {
        if (view == null) {
            return;
        }
        if ("0".equals(result)) {
            selectedVmr.setGuestPwd(param.getGuestPwd());
            handleChangeVmrInfoSuccess(true);
            return;
        }
        if (TextUtils.isEmpty(result)) {
            LogUI.w(TAG, "ModifyVmrInfo: var1 is empty:");
            view.hideLoadingDialog();
            view.showToast(AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_failed), 0,
                    Gravity.CENTER);
            return;
        }
        try {
            handleChangeVmrInfoFailed(Integer.parseInt(result));
        } catch (Exception e) {
            LogUI.error(TAG, "number format exception");
            view.hideLoadingDialog();
            view.showToast(AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_failed), 0,
                    Gravity.CENTER);
        }
    }

    /**
     * Position 0 means no early join (0); later positions are offset by one into
     * BookConfHelper.joinEarlyTimes, so position 2 reads the entry at index 1.
     */
    private void onJoinEarlySelected(PopWindowItem item, int index) {
        if (index == 0) {
            joinEarlyTime = 0;
        } else {
            joinEarlyTime = BookConfHelper.joinEarlyTimes.get(index - 1);
        }
        view.setJoinEarlySetting(allowGuestStartConf, joinEarlyTime);
    }

    /**
     * The label is the GMT offset followed by the display name at the same list position.
     */
    private void updateTimeZoneText() {
        view.updateCheckedTimeZonePos(timeZoneIndex);
        String timeZoneIndexStr = TimeZoneManager.getInstance().getGmtOffset(timeZoneIndex);
        String timeZoneValue = (String) TimeZoneManager.getInstance().getDisplayNames().get(timeZoneIndex);
        final String timeZoneDisplay = timeZoneIndexStr + " " + timeZoneValue;
        view.setSelectedTimeZone(timeZoneDisplay);
        view.setTimeZoneText(timeZoneDisplay);
    }

    /**
     * Reports the conference ID when present and saves the record, join-type and join-early
     * settings for the next booking.
     */
    private void handleBookConfSuccess(CreateConfResponse response) {
        LogUI.w(TAG, " doBookConf success");
        view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_conf_success), 2000,
            Gravity.CENTER);
        view.onBookConfSuccess(false);

        CreateConfResponse.Data data = response.getResponse().getData();
        String confId = null;
        if (data != null) {
            confId = data.getConferenceID();
        }
        reportBookSuccess(confId);

        // The switches are saved only here, so a failed booking leaves the previous saved values
        // in place.
        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
            AUTO_RECORD_SWITCH, recordSwitch, WelinkCoreApi.getApplication().getApplicationContext());
        SharedPrefsUtil.putInt(SHARED_PREFERENCES_STRING + userId,
            RECORDING_PLAYBACK_BACK, recordPlaybackType, WelinkCoreApi.getApplication().getApplicationContext());

        // 保存个人设置项
        SharedPrefsUtil.putInt(SHARED_PREFERENCES_STRING + userId,
                BOOKING_ALLOW_JOIN_USER_TYPE, allowJoinUserType.getValue(),
                WelinkCoreApi.getApplication().getApplicationContext());
        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
                BOOKING_IS_ALLOW_JOIN_EARLY, allowGuestStartConf, WelinkCoreApi.getApplication().getApplicationContext());
        SharedPrefsUtil.putInt(SHARED_PREFERENCES_STRING + userId,
                BOOKING_JOIN_EARLY_TIME, joinEarlyTime, WelinkCoreApi.getApplication().getApplicationContext());

        // 预约的开始时间仅在半小时之后需要获取即将召开的会议
        if (TimeFormatUtils.minutesBetween(new Date(), startDate) > 30) {
            EventBus.getDefault().post(new RefreshConfListEvent());
        }
    }

    private void setTimeZonePageVisibility(int visibility) {
        if (view != null) {
            view.setTimeZonePageVisibility(visibility);
        }
    }

    /**
     * Restores a draft's recurrence. Days are copied into a mutable list because they are then
     * shifted or extended in place.
     */
    private void restoreCycleParams(CycleParamsBean cycleParams) {
        if (view == null) {
            return;
        }
        cycleEndDate = TimeFormatUtils.parse(cycleParams.getEndDate(), "yyyy-MM-dd");
        cycleDays = new ArrayList<>(Arrays.asList(cycleParams.getPoint()));
        cycleFrequency = CycleFrequencyEnum.getType(cycleParams.getCycle());
        pendingCycleFrequency = CycleFrequencyEnum.getType(cycleParams.getCycle());
        view.setCycleFrequency(cycleFrequency);

        cycleInterval = cycleParams.getInterval();
        pendingCycleInterval = cycleParams.getInterval();

        // Monthly days are 1-based in saved and sent parameters but 0-based in the view, so a
        // saved day 15 becomes index 14; buildCycleParams adds the 1 back.
        if (cycleFrequency == CycleFrequencyEnum.MONTH) {
            for (int i = 0; i < cycleDays.size(); ++i) {
                cycleDays.set(i, cycleDays.get(i) - 1); // 默认起始天为0
            }
        } else if (cycleFrequency == CycleFrequencyEnum.DAY) {
            cycleDays.add(cycleInterval - 1); // interval 为 2，点选中的位置应该是 1(index)
        }

        view.setCycleDays(cycleDays);

        CycleConfInfoBean cycleConfInfo = buildCycleConfInfo(null);
        view.setCycleDesc(CycleUtils.getCycleDesc(cycleConfInfo));

        String frequency = AppContext.getApplication().getString(pendingCycleFrequency.getFrequencyStr());
        view.setFrequencyText(frequency);

        String repeatUnit = CycleUtils.getRepeatUnitText(pendingCycleFrequency, pendingCycleInterval);
        view.setRepeatUnitText(repeatUnit);

        String cycle2RemindText;
        preRemindDays = cycleParams.getPreRemindDays();
        if (preRemindDays > 0) {
            final String format = AppContext.getApplication().getResources()
                    .getQuantityString(R.plurals.preconfui_day_with_first, preRemindDays, preRemindDays);
            view.setPreRemindText(format);
        } else {
            cycle2RemindText = AppContext.getApplication().getResources()
                    .getString(R.string.preconfui_book_cycle_meeting_not_notify);
            view.setPreRemindText(cycle2RemindText);
        }

        // The count is recomputed from the saved end date, since the start may differ from the one
        // used when the draft was saved.
        CycleConfInfoBean cycleConfeInfo = buildCycleConfInfo(cycleEndDate);
        CycleEndTimeAndNumBean bean = CycleUtils.calcByEndTime(cycleConfeInfo);
        cycleCount = bean.getNumber();
        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));

        cycleConfInfo = buildCycleConfInfo(null);
        view.setCyclePageDesc(CycleUtils.getCycleDesc(cycleConfInfo));

        view.refreshCycleView();
        view.setPreRemindVisibility(isCycleNotifyEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Positions match resourcePoolSizes because buildParticipantItems builds one item per size in
     * order.
     */
    private void onSelectParticipantNumber(List items, PopWindowItem item, int index) {
        participantLimit = Integer.parseInt(resourcePoolSizes.get(index));
        String itemName = ((PopWindowItem) items.get(index)).getItemName();
        view.setParticipantNumberText(itemName);
        setParticipantNumber(participantLimit);
    }

    /**
     * Shows the selected VMR's name with its party count, and its own ID only in fixed-ID mode.
     */
    private void showVmrInfo() {
        view.setVmrResourceText(selectedVmr.getName() + AppContext.getApplication().getResources()
            .getQuantityString(R.plurals.preconfui_parties_num, selectedVmr.getMaxParties(),
                selectedVmr.getMaxParties()));
        String meetingId = AppContext.getApplication().getString(R.string.preconfui_conf_id_random);
        if (useFixedVmrId) {
            meetingId = selectedVmr.getConfId();
        }
        view.setConfIdText(meetingId);
        refreshPwdArea(useFixedVmrId);
    }

    /**
     * Join-early is allowed only for random-ID bookings without a resource pool and not offline.
     * The saved join-early values are re-read each time it is allowed outside meeting-room mode.
     */
    private void refreshNotifyConfig() {
        if (view == null) {
            return;
        }

        boolean showMeetingRoom = useVmrResource ? !useFixedVmrId : !usePersonalId;
        allowJoinEarlyEnabled = !resourcePoolEnabled && showMeetingRoom
                && confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE;
        view.setJoinEarlyEnabled(allowJoinEarlyEnabled && !ConfManager.getInstance().isMeetingRoomMode());
        if (allowJoinEarlyEnabled && !ConfManager.getInstance().isMeetingRoomMode()) {
            allowGuestStartConf = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING + userId,
                    BOOKING_IS_ALLOW_JOIN_EARLY, allowGuestStartConf,
                    WelinkCoreApi.getApplication().getApplicationContext());
            joinEarlyTime = SharedPrefsUtil.getInt(SHARED_PREFERENCES_STRING + userId,
                    BOOKING_JOIN_EARLY_TIME, joinEarlyTime, WelinkCoreApi.getApplication().getApplicationContext());
            view.setJoinEarlySetting(allowGuestStartConf, joinEarlyTime);
        }
    }

    /**
     * Cancelling only closes the dialog; confirming goes through onConfirmRebook.
     */
    private void showCancelBookDialog() {
        String cancelText = AppContext.getApplication().getString(R.string.preconfui_cancel_text);
        String confirmText = AppContext.getApplication().getString(R.string.preconfui_custom_dialog_confirm_fixed);
        view.showPwdConfirmDialog(cancelText, (dlg, btn, which) -> dlg.dismiss(), confirmText, this::onConfirmRebook);
    }

    /**
     * Calls doBookConf directly, so the network and password checks are not repeated after
     * confirmation.
     */
    private void onConfirmRebook(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        doBookConf();
    }

    /**
     * The pool limit area shows only for random-ID, non-resource, non-cycle bookings with pool
     * sizes. The last size becomes maxParticipants, and 0 is used when the area is hidden.
     */
    private void refreshParticipantLimit() {
        boolean shouldShow = !usePersonalId && !useVmrResource
                && resourcePoolEnabled && ListUtils.isNotEmpty(resourcePoolSizes);
        shouldShow = shouldShow && !isCycle;
        if (shouldShow) {
            view.setResourcePoolAreaVisibility(View.VISIBLE);
            int maxValue = Integer.parseInt(resourcePoolSizes.get(resourcePoolSizes.size() - 1));
            maxParticipants = maxValue;
        } else {
            view.setResourcePoolAreaVisibility(View.GONE);
            maxParticipants = 0;
        }
    }

    /**
     * Stores the chosen public-scope text, which the request builders compare against the "all"
     * text.
     */
    private void onSelectDuration(List items, PopWindowItem item, int index) {
        publicScope = ((PopWindowItem) items.get(index)).getItemName();
        view.setPublicScopeText(publicScope);
    }

    /**
     * Personal or fixed IDs show the VMR password input and hide the local switch and setting;
     * random IDs show the switch, and the setting row follows guestPwdSwitch.
     */
    private void refreshPwdVisibility() {
        if (ConfManager.getInstance().isMeetingRoomMode()) {
            return;
        }

        final int guestPwdHide = View.GONE;
        final int guestPwdShow = View.VISIBLE;
        view.setGuestPwdAreaVisibility(guestPwdShow);
        if ((useVmrResource && useFixedVmrId) || (!useVmrResource && usePersonalId)) {
            view.setInputPwdAreaVisibility(guestPwdShow);
            view.setConfPwdSwitchAreaVisibility(guestPwdHide);
            view.setGuestPwdSettingAreaVisibility(guestPwdHide);
            return;
        }

        view.setInputPwdAreaVisibility(guestPwdHide);
        view.setConfPwdSwitchAreaVisibility(guestPwdShow);
        final int pwdSettingVisibility = guestPwdSwitch ? guestPwdShow : guestPwdHide;
        view.setGuestPwdSettingAreaVisibility(pwdSettingVisibility);
    }

    /**
     * Refresh whole UI depending on the current conf type
     */
    private void refreshConfTypeUi() {
        // Offline is the only mode where free-text input applies, which decides most visibility
        // below.
        view.setConfMediaType(confMediaType);
        boolean canInput = confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE;
        RoomNotifyConfig config = new RoomNotifyConfig(mailShow, mailSwitch, smsShow, smsSwitch,
            emailCalendarShow, emailCalendarSwitch, publicSwitchOn, sendPublic, canInput);
        if (canInput) {
            setConfSettingDefaultsOffline();
            refreshAttendeeSetting();
            if (!ConfManager.getInstance().isMeetingRoomMode()) {
                view.setGuestPwdAreaVisibility(View.GONE);
                view.setInputPwdAreaVisibility(View.GONE);
            } else {
                view.setRoomPwdAreaVisibility(View.GONE);
            }

            // The one-room option is hidden for offline bookings when the convener feature is off
            // or one-room is not selected.
            if (!ConfManager.getInstance().isConvenerEnabled() || !oneRoom) {
                view.setOneRoomVisibility(View.GONE);
            }

            view.updateNotifyConfig(config);
        } else {
            refreshPwdVisibility();
            view.updateNotifyConfig(config);
            view.setOfflineHiddenAreaVisibility(View.GONE);
            view.setOneRoomVisibility(View.VISIBLE);
        }

        // The participant-limit area uses the same conditions as refreshParticipantLimit plus "not
        // offline".
        boolean show = isPersonalIdAvailable();
        final int showVisibility = show ? View.VISIBLE : View.GONE;
        view.setParticipantAreaVisibility(showVisibility);
        show = !ConfManager.getInstance().isMeetingRoomMode();
        show = show && !canInput;
        final int waitingVisibility = show ? View.VISIBLE : View.GONE;
        view.setWaitingRoomVisibility(waitingVisibility);

        // Reduces to checked only for a recurring, non-meeting-room, non-offline booking; for
        // example switching a recurring booking to offline unchecks recurrence in the view.
        show = !isCycle || ConfManager.getInstance().isMeetingRoomMode() || canInput;
        show = !show;
        view.setCycleChecked(show);
        final int notifyVisibility = isCycleNotifyEnabled() ? View.VISIBLE : View.GONE;
        view.setPreRemindVisibility(notifyVisibility);
    }

    /**
     * Offline bookings keep whatever password area they have. Otherwise a VMR ID shows that VMR's
     * password, and a random ID shows the local switch with its password when the switch is on.
     */
    private void refreshPwdArea(boolean useVmrOrPersonal) {
        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
            return;
        }

        if (view != null) {
            if (useVmrOrPersonal) {
                view.setInputPwdAreaVisibility(View.VISIBLE);
                view.setConfPwdSwitchAreaVisibility(View.GONE);
                view.setGuestPwdSettingAreaVisibility(View.GONE);
                view.setVmrPwd(selectedVmr.getGuestPwd());
            } else {
                view.setInputPwdAreaVisibility(View.GONE);
                view.setConfPwdSwitchAreaVisibility(View.VISIBLE);
                if (guestPwdSwitch) {
                    view.setGuestPwdSettingAreaVisibility(View.VISIBLE);
                    view.setGuestPwd(guestPwd);
                }
            }
        }
    }

    /**
     * Adds a room sent by the room selector. When the rooms allow it and the room starts in the
     * future, the meeting start and duration are taken from that room and all rooms are synced to
     * them.
     */
    private void handleAcceptMeetingRoom(MeetingRoom meetingRoom) {
        if (meetingRoom == null || view == null) {
            return;
        }
        // Rooms with approval value 1 get status 1 before being added.
        if (meetingRoom.getApproval() == 1) {
            meetingRoom.setStatus(1);
        }
        meetingRooms = MeetingRoomUtils.addRoom(meetingRoom, meetingRooms, startDate, duration);
        if (MeetingRoomUtils.canSyncRoomTime(meetingRooms) && meetingRoom.getStartTime() > System.currentTimeMillis()) {
            startDate = new Date(meetingRoom.getStartTime());
            // Duration is derived from the room's start and end and passed durationLimit, so a
            // room booking cannot exceed the active cap.
            duration = TimeUtils.calcDuration(meetingRoom.getStartTime(), meetingRoom.getEndTime(), durationLimit);
            updateStartTimeText(startDate);
            setSelectedDuration(duration);
            MeetingRoomUtils.syncRoomTime(meetingRooms, startDate, duration);
        }
        view.updateMeetingRooms(meetingRooms);
        // At five rooms the add button is hidden; onRoomRemoved shows it again.
        if (meetingRooms.size() == 5) {
            view.setAddRoomVisibility(View.INVISIBLE);
        }
    }

    /**
     * The popup item's ID, not its position, becomes the playback type.
     */
    private void onSelectRecordType(PopWindowItem item, int index) {
        recordPlaybackType = item.getId();
        if (view != null) {
            view.setRecordAuthText(item.getItemName());
        }
    }

    /**
     * Picks the Chinese or English guide image; tapping the guide checks the one-room option.
     */
    private void showSpaceGuide() {
        if (view == null) {
            return;
        }
        final int resources = LocaleUtils.isChinese() ? R.drawable.preconfui_meeting_space
            : R.drawable.preconfui_meeting_space_en;
        view.showSpaceGuide(resources, this::onSpaceGuideClick);
    }

    private void onSpaceGuideClick(View clickedView) {
        view.setOneRoomChecked(true);
    }

    /**
     * Reads optional extras. confType "0" selects audio; other values, including the default "1",
     * leave the media type alone. beginTime must be a non-negative millisecond count, and bad
     * numbers in beginTime or duration are only logged.
     */
    private void handleIntentParameters(Intent intentData) {
        if (intentData == null || intentData.getExtras() == null) {
            return;
        }

        String confType = intentData.getExtras().getString("confType", "1");
        if ("0".equals(confType)) {
            confMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
            refreshNotifyConfig();
        }

        String beginTime = intentData.getExtras().getString("beginTime");
        if (!TextUtils.isEmpty(beginTime)) {
            try {
                long startDateInMillis = Long.parseLong(intentData.getExtras().getString("beginTime"));
                if (startDateInMillis >= 0) {
                    startDate = TimeFormatUtils.fromMillis(startDateInMillis);
                }
            } catch (NumberFormatException e) {
                LogUI.error(TAG, " handleParameters ex: " + e.getMessage());
            }
        }

        String durationStr = intentData.getExtras().getString("duration");
        if (!TextUtils.isEmpty(durationStr)) {
            try {
                parseDuration(durationStr);
            } catch (NumberFormatException e) {
                LogUI.error(TAG, " handleParameters ex: " + e.getMessage());
            }
        }
    }

    /**
     * Offline meetings always get no cap. A non-zero cap shows the tag and cuts the current
     * duration to it, so a 60-minute meeting under a 45 cap becomes 45; a zero cap hides the tag
     * and leaves duration alone.
     */
    private void setDurationLimit(int limitation) {
        LogUI.w(TAG, " Time limit: " + limitation + " minutes.");
        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
            limitation = 0;
        }
        hasDurationLimit = limitation != 0;
        final int visibility = hasDurationLimit ? View.VISIBLE : View.GONE;
        view.setConfDurationTagVisibility(visibility);

        durationLimit = limitation;
        if (hasDurationLimit) {
            duration = Math.min(duration, limitation);
            view.setConfDuration(durationLimit);
            setSelectedDuration(duration);
        }
    }

    /**
     * Stores and shows the chosen join restriction; it is saved to preferences only on booking
     * success.
     */
    private void handleSelectAllowJoinUserType(ConfAllowJoinUserType userType) {
        LogUI.w(TAG, " handleSelectAllowJoinUserType userType: " + userType);
        allowJoinUserType = userType;
        if (view != null) {
            view.setAllowJoinUserType(userType);
        }
    }

    /**
     * Chooses a VMR from the meeting-ID selector. The fixed-ID flag is on unless the chosen item
     * text is the random-generate text. The choice is persisted and the VMR's own duration cap is
     * applied.
     */
    private void onSelectVmrId(int index, String itemName) {
        selectedVmr = vmrList.get(index);
        selectedVmrConfId = selectedVmr.getConfId();
        useFixedVmrId = !itemName.equals(AppContext.getApplication().getString(R.string.preconfui_random_generate));
        refreshPwdArea(useFixedVmrId);
        final String vmrName = selectedVmr.getName();
        final int maxParties = selectedVmr.getMaxParties();
        final String summary = useFixedVmrId ? UrlUtils.formatConfId(selectedVmr.getConfId())
                : AppContext.getApplication().getString(R.string.preconfui_random_generate);
        view.setMeetingIdInfo(vmrName, maxParties, summary);

        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
            BOOK_USE_VMR_FIXED_ID_CREATE_CONF, useFixedVmrId, WelinkCoreApi.getApplication().getApplicationContext());
        SharedPrefsUtil.putString(SHARED_PREFERENCES_STRING + userId,
            BOOK_SELECTED_VMR_ID_CREATE_CONF, selectedVmrConfId,
            WelinkCoreApi.getApplication().getApplicationContext());

        // 单位是分钟
        cloudRoomDuration = selectedVmr.getDuration();
        LogUI.v("onClickSelectMeetingId mLimitationCloudRoomDuration: " + cloudRoomDuration);
        setDurationLimit(cloudRoomDuration);
    }

    /**
     * Applies a VMR-list reply on the UI thread. With no cloud VMRs the resource areas are hidden
     * and the personal VMR is used if it has an ID; otherwise refreshVmrState picks the mode and
     * selection.
     */
    private void handleVmrInfoList(VmrInfo personalVmrInfo, VmrInfoList vmrCloudRoomModels) {
        if (view == null) {
            return;
        }
        // The selection is reset before the new list is applied so no entry from an old list stays
        // selected.
        selectedVmr = new VmrInfo();
        setVmrData(personalVmrInfo, vmrCloudRoomModels);
        final int personalIdVisibility = View.VISIBLE;
        final int multiMeetingIdVisibility = View.GONE;
        if (vmrList.isEmpty()) {
            if (!ConfManager.getInstance().isMeetingRoomMode()) {
                view.setVmrResourceAreaVisibility(multiMeetingIdVisibility);
            } else {
                view.setRoomVmrResourceAreaVisibility(multiMeetingIdVisibility);
            }
            view.setSingleVmrAreaVisibility(multiMeetingIdVisibility);
            view.setMeetingIdAreaVisibility(multiMeetingIdVisibility);
            if (personalVmr != null) {
                if (!TextUtils.isEmpty(personalVmr.getConfId())) {
                    useDefaultVmr();
                    return;
                }
            }
            LogUI.w(TAG, "mVmrCloudRoomModels and personalVmrModel is null");
            return;
        } else if (!ConfManager.getInstance().isMeetingRoomMode()) {
            view.setVmrResourceAreaVisibility(personalIdVisibility);
        } else {
            view.setRoomVmrResourceAreaVisibility(personalIdVisibility);
        }
        refreshVmrState();
    }

    /**
     * Replaces the list contents in place, which keeps the same list object for later lookups.
     */
    private void setVmrData(VmrInfo personalVmrInfo, VmrInfoList vmrCloudRoomModels) {
        vmrList.clear();
        personalVmr = personalVmrInfo;
        if (vmrCloudRoomModels != null && vmrCloudRoomModels.getVmrs() != null) {
            vmrList.addAll(vmrCloudRoomModels.getVmrs());
        }
    }

    /**
     * vmrList is non-empty here because handleVmrInfoList returns earlier when it is empty. The
     * stored conf ID or position 0 picks the entry whose duration cap is read.
     */
    private void refreshVmrState() {
        if (vmrList.get(indexOfSelectedVmr(selectedVmrConfId)) != null) {
            cloudRoomDuration = vmrList.get(indexOfSelectedVmr(selectedVmrConfId)).getDuration();
            LogUI.v("mLimitationCloudRoomDuration: " + cloudRoomDuration);
            if (useVmrResource) {
                setDurationLimit(cloudRoomDuration);
            }
        }
        // A usable personal VMR keeps both modes available, and the current useVmrResource flag
        // decides what is shown.
        if (personalVmr != null && !TextUtils.isEmpty(personalVmr.getConfId())) {
            if (vmrList.size() == 1) {
                selectSingleVmr();
            } else if (vmrList.size() > 1) {
                sortVmrAndShowPersonal();
            }
            return;
        }
        // Without a personal VMR ID the booking is forced into VMR-resource mode and the switches
        // for choosing between modes are hidden.
        useVmrResource = true;
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            view.setVmrResourceAreaVisibility(View.GONE);
        } else {
            view.setRoomVmrResourceAreaVisibility(View.GONE);
        }
        view.setPersonalIdAreaVisibility(View.GONE);
        if (vmrList.size() == 1) {
            selectFirstVmr();
        } else if (vmrList.size() > 1) {
            sortVmrAndSelect();
        }
    }

    /**
     * With one cloud VMR the multi-ID area is hidden and either that VMR or the personal VMR is
     * shown, depending on useVmrResource.
     */
    private void selectSingleVmr() {
        if (view != null) {
            view.setMeetingIdAreaVisibility(View.GONE);
            if (useVmrResource) {
                selectedVmr = vmrList.get(0);
                showVmrInfo();
            } else {
                selectedVmr = personalVmr;
                showPersonalConfId();
            }
        }
    }

    /**
     * The selection is taken before sorting, so selectedVmr keeps pointing at the same object even
     * though its position may change.
     */
    private void sortVmrAndSelect() {
        int selectedVmrPos = indexOfSelectedVmr(selectedVmrConfId);
        selectedVmr = vmrList.get(selectedVmrPos);
        if (view != null) {
            // 按并发数排序，并发数相同时按会议号后四位排序
            Collections.sort(vmrList, (vmr1, vmr2) -> {
                if (vmr1.getMaxParties() != vmr2.getMaxParties()) {
                    return vmr1.getMaxParties() - vmr2.getMaxParties();
                } else {
                    int number1 = Integer.parseInt(vmr1.getConfId().substring(vmr1.getConfId().length() - 4));
                    int number2 = Integer.parseInt(vmr2.getConfId().substring(vmr2.getConfId().length() - 4));
                    return number1 - number2;
                }
            });
            showVmrInfo();
        }
    }

    /**
     * Shows the limit and re-evaluates whether the participant-limit area should be visible at
     * all.
     */
    private void setParticipantNumber(int limit) {
        view.setParticipantLimit(limit);
        view.setParticipantAreaVisibility(isPersonalIdAvailable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Flags each room whose booked time does not match the current start and duration, then
     * redraws the room list.
     */
    private void updateMeetingRoomTimeWarning() {
        if (ListUtils.isEmpty(meetingRooms)) {
            LogUI.w(TAG, "updateMeetingRoomTimeWarning mMeetingRooms is empty");
            return;
        }
        for (MeetingRoom meetingRoom : meetingRooms) {
            meetingRoom.setTimeWarning(!MeetingRoomUtils.isTimeMatch(meetingRoom.getStartTime(),
                    meetingRoom.getEndTime(), startDate, duration));
        }
        if (view != null) {
            view.updateMeetingRooms(meetingRooms);
        }
    }

    /**
     * Builds the default subject from the user's name, or the account when the name is empty.
     */
    private void initConfSubject() {
        if (view == null) {
            return;
        }
        CorporateContactInfoModel contactInfoModel = ConfManager.getInstance().getContactInfo();
        if (contactInfoModel != null) {
            String name = contactInfoModel.getName();
            String displayName = TextUtils.isEmpty(name) ? contactInfoModel.getAccount() : name;
            String subject = String.format(Locale.ROOT,
                    AppContext.getApplication().getString(R.string.preconfui_default_subject), displayName);
            view.setDefaultConfSubject(subject);
        } else {
            LogUI.error(TAG, " initConfSubject error ");
        }
    }

    /**
     * Position 0 is the "not enabled" item and switches back to the personal VMR with the
     * free-resource cap; a later position picks vmrList at position minus one, so position 1 picks
     * the first VMR.
     */
    private void onSelectVmrResource(List items, PopWindowItem item, int index) {
        if (index > 0) {
            useVmrResource = true;
            selectedVmr = vmrList.get(index - 1);
            selectedVmrConfId = selectedVmr.getConfId();
            SharedPrefsUtil.putString(SHARED_PREFERENCES_STRING + userId,
                    BOOK_SELECTED_VMR_ID_CREATE_CONF, selectedVmrConfId,
                    WelinkCoreApi.getApplication().getApplicationContext());
            cloudRoomDuration = selectedVmr.getDuration();
            setDurationLimit(cloudRoomDuration);
        } else {
            useVmrResource = false;
            selectedVmr = personalVmr;
            setDurationLimit(cloudRoomDurationLimit);
        }
        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
                BOOK_USE_VMR_RESOURCE_CREATE_CONF, useVmrResource,
                WelinkCoreApi.getApplication().getApplicationContext());
        view.setVmrResourceText(((PopWindowItem) items.get(index)).getItemName());
        String randomId = AppContext.getApplication().getString(R.string.preconfui_conf_id_random);
        if (useVmrResource) {
            view.setConfIdText(useFixedVmrId ? selectedVmrConfId : randomId);
        } else {
            view.setConfIdText(usePersonalId ? selectedVmr.getConfId() : randomId);
        }
        refreshBookingArea();
        refreshNotifyConfig();
    }

    /**
     * Resets the cycle page to a weekly series on today's weekday with a default end and count,
     * then refreshes related visibility.
     */
    private void initCycleUi() {
        if (view == null) {
            LogUI.error(TAG, "mBookConfView is null");
            return;
        }
        view.setCycleChecked(false);
        cycleDays = new ArrayList<>();
        // Calendar.DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so this stores 0 to 6 with
        // Sunday as 0.
        cycleDays.add(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        view.setFrequencyText(AppContext.getApplication().getString(cycleFrequency.getFrequencyStr()));
        view.setRepeatUnitText(CycleUtils.getRepeatUnitText(cycleFrequency, cycleInterval));
        view.setCyclePageDesc(CycleUtils.getCycleDesc(buildCycleConfInfo(null)));
        CycleEndTimeAndNumBean bean = CycleUtils.calcDefaultEnd(buildCycleConfInfo(null));
        cycleEndDate = bean.getEndTime();
        cycleCount = bean.getNumber();
        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));
        if (DeviceUtils.isTablet(AppContext.getApplication())) {
            view.setScreenOrientation(4);
        }
        view.refreshCycleView();
        view.setWaitingRoomVisibility(!ConfManager.getInstance().isMeetingRoomMode() ? View.VISIBLE : View.GONE);
        view.setPreRemindVisibility(isCycleNotifyEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads show/on flags for each notification channel from this user's keys, with all defaulting
     * to true except the stored SMS flag.
     */
    private void initNotificationSettings() {
        mailShow = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING, "mail_show_switch" + userId, true,
                WelinkCoreApi.getApplication().getApplicationContext());
        mailSwitch = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING, "mail_switch" + userId, true,
                WelinkCoreApi.getApplication().getApplicationContext());
        emailCalendarShow = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING,
                "email_calendar_show_switch" + userId, true, WelinkCoreApi.getApplication().getApplicationContext());
        emailCalendarSwitch = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING, EMAIL_CALENDAR_SWITCH + userId,
                true, WelinkCoreApi.getApplication().getApplicationContext());
        smsShow = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING, "enable_sms" + userId, false,
                WelinkCoreApi.getApplication().getApplicationContext());
        CorpConfigParam corpConfigParam = ServiceRouter.getCorpConfig();
        if (corpConfigParam != null && !ConfManager.getInstance().isMeetingRoomMode()) {
            // Company configuration can turn SMS on even when the stored flag is off, and it also
            // decides whether the record area shows.
            smsShow = corpConfigParam.getIsSMSEnable() || smsShow;
            view.setRecordAreaVisibility(corpConfigParam.getHasRecordPerm() ? View.VISIBLE : View.GONE);
        }
        // A stored per-user SMS show flag of false still hides SMS regardless of the company
        // setting above.
        smsShow = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING, "sms_show_switch" + userId, true,
                WelinkCoreApi.getApplication().getApplicationContext()) && smsShow;
        LogUI.w(TAG, "setNotificationType mIsShowMail:" + mailShow + " mIsMailOn:" + mailSwitch
                + " mIsShowEmailCalendar:" + emailCalendarShow + " mIsEmailCalendarOn:" + emailCalendarSwitch
                + " mIsShowSms:" + smsShow + " mIsSmsOn:" + smsSwitch);
        RoomNotifyConfig config = new RoomNotifyConfig(mailShow, mailSwitch, smsShow, smsSwitch, emailCalendarShow,
                emailCalendarSwitch, publicSwitchOn, sendPublic, confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE);
        view.updateNotifyConfig(config);
    }

    /**
     * Sets the cloud-booking layout outside meeting-room mode; the public scope text starts at the
     * partial-scope option.
     */
    private void initConfSettingUi() {
        if (ConfManager.getInstance().isMeetingRoomMode()) {
            return;
        }
        view.setMaterialAreaVisibility(View.VISIBLE);
        view.setRoomPwdAreaVisibility(View.GONE);
        view.setGuestPwdAreaVisibility(View.VISIBLE);
        view.setConfTypeAreaVisibility(View.GONE);
        view.setLiveAreaVisibility(View.GONE);
        view.setHostPwdAreaVisibility(View.GONE);
        view.setPublicScopeAreaVisibility(View.VISIBLE);
        view.setRemarksAreaVisibility(View.VISIBLE);
        view.setLocationAreaVisibility(View.VISIBLE);
        view.setTopicApprovalAreaVisibility(View.GONE);
        view.setPublicScopeText(AppContext.getApplication().getString(R.string.preconfui_conf_popuitem_open_scope_part));
        if (ConfManager.getInstance().isConvenerEnabled()) {
            view.setOneRoomChecked(true);
            // 会议空间引导只展示一次
            if (SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING,
                    "CONF_SPACE_FIRST_SHOW" + LoginManager.getInstance().getTenantId(), true,
                    WelinkCoreApi.getApplication().getApplicationContext())) {
                // The guide is shown once per tenant; the flag is cleared straight after showing
                // so it does not appear again.
                showSpaceGuide();
                SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING,
                        "CONF_SPACE_FIRST_SHOW" + LoginManager.getInstance().getTenantId(), false,
                        WelinkCoreApi.getApplication().getApplicationContext());
            }
        }
    }

    /**
     * Loads per-user booking choices. The saved conf ID is read last so that refreshVmrState,
     * which runs later when the VMR list arrives, can find the earlier selection.
     */
    private void loadBookingPreferences() {
        if (view == null) {
            return;
        }
        initNotificationSettings();
        usePersonalId = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING + userId,
                BOOK_USE_PERSONAL_ID_CREATE_CONF, false, WelinkCoreApi.getApplication().getApplicationContext());
        useFixedVmrId = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING + userId,
                BOOK_USE_VMR_FIXED_ID_CREATE_CONF, false, WelinkCoreApi.getApplication().getApplicationContext());
        useVmrResource = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING + userId,
                BOOK_USE_VMR_RESOURCE_CREATE_CONF, false, WelinkCoreApi.getApplication().getApplicationContext());
        view.setVmrResourceChecked(useVmrResource);
        resourcePoolEnabled = SharedPrefsUtil.getBoolean(SHARED_PREFERENCES_STRING + userId,
                "resource_pool_switch", false, WelinkCoreApi.getApplication().getApplicationContext());
        String poolSizes = SharedPrefsUtil.getString(SHARED_PREFERENCES_STRING + userId,
                "resource_pool_size", "", WelinkCoreApi.getApplication().getApplicationContext());
        if (!TextUtils.isEmpty(poolSizes)) {
            // Pool sizes are stored as one semicolon-separated string, for example "50;100;200",
            // and the first size becomes the starting limit.
            resourcePoolSizes = Arrays.asList(poolSizes.split(";"));
            participantLimit = Integer.parseInt(resourcePoolSizes.get(0));
            String summary = AppContext.getApplication()
                    .getString(R.string.preconfui_participant_number, participantLimit);
            view.setParticipantNumberText(summary);
            setParticipantNumber(participantLimit);
        }
        refreshParticipantLimit();
        selectedVmrConfId = SharedPrefsUtil.getString(SHARED_PREFERENCES_STRING + userId,
                BOOK_SELECTED_VMR_ID_CREATE_CONF, "", WelinkCoreApi.getApplication().getApplicationContext());
    }

    /**
     * Reminder options matter only for recurring, non-offline bookings with mail or SMS (each
     * shown and on) or the public switch turned on.
     */
    private boolean isCycleNotifyEnabled() {
        boolean notifyOn = (mailShow && mailSwitch) || (smsShow && smsSwitch) || sendPublic;
        return notifyOn && isCycle && confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE;
    }

    /**
     * Skips reporting when the server returned no conference ID.
     */
    private void reportBookSuccess(String confId) {
        if (confId != null) {
            String description = MeetingType.enumOf(confMediaType.getValue()).getDescription();
            Map<String, String> params = StatEventTracker.getInstance().buildConfParams(confId, description);
            StatEventTracker.getInstance().reportWithParams(StatEvent.MEETING_BOOK_SUCCESS, params);
        }
    }

    /**
     * Same conditions as the participant-limit area: random ID, no VMR resource, pool enabled with
     * sizes, not offline.
     */
    private boolean isPersonalIdAvailable() {
        return !usePersonalId && !useVmrResource && resourcePoolEnabled && ListUtils.isNotEmpty(resourcePoolSizes)
                && confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE;
    }

    /**
     * A start earlier than the current moment blocks the booking with a tip dialog.
     */
    private boolean checkStartTimeValid() {
        if (startDate.getTime() < System.currentTimeMillis()) {
            LogUI.error(TAG, " start time is early than now ");
            if (view != null) {
                view.showTipsDialog(AppContext.getApplication().getString(R.string.preconfui_book_start_time_err_tip));
            }
            return false;
        }
        return true;
    }

    /**
     * Meeting-room errors mark the failing rooms and use a dialog; other errors use a toast. Both
     * prefer the server's description over the error's own string resource.
     */
    private void handleHttpRequestError(CreateConfResponse response, HttpRequestError error, String errorDesc) {
        LogUI.w(TAG, "doBookConf httpRequestError:" + error.getValue());
        if (HttpRequestError.isMeetingRoomError(error)) {
            if (ListUtils.isNotEmpty(response.getErrIds())) {
                markMeetingRoomErrors(response);
            }
            view.showErrorDialog(TextUtils.isEmpty(errorDesc)
                    ? AppContext.getApplication().getString(error.getResourceId()) : errorDesc,
                    (dialog, button, which) -> dialog.dismiss());
        } else {
            view.showToast(TextUtils.isEmpty(errorDesc)
                    ? AppContext.getApplication().getString(error.getResourceId()) : errorDesc, 2000, Gravity.CENTER);
        }
    }

    /**
     * Serializes the form as a MeetingBookParam draft; an absent view gives an empty string, which
     * restoreBookingParams treats as no draft.
     */
    private String buildBookParamJson() {
        if (view == null) {
            return "";
        }
        MeetingBookParam bookParam = new MeetingBookParam();
        bookParam.subject = view.getConfSubject();
        bookParam.startTime = startDate.getTime();
        bookParam.duration = duration;
        bookParam.confType = confMediaType;
        bookParam.isCycle = isCycle;
        bookParam.cycleParams = buildCycleParams();
        bookParam.location = view.getLocation();
        bookParam.rooms = meetingRooms;
        // Room error marks are cleared before saving so a restored draft does not show errors from
        // an earlier attempt; this changes the live room objects too.
        if (meetingRooms != null) {
            for (MeetingRoom meetingRoom : meetingRooms) {
                meetingRoom.setBookError(false);
            }
        }
        bookParam.convener = convener;
        bookParam.attendeesList = attendees;
        bookParam.remark = String.valueOf(view.getRemarks());
        bookParam.isOneRoom = oneRoom && ConfManager.getInstance().isConvenerEnabled();
        bookParam.timeZone = timeZoneIndex;
        return new Gson().toJson(bookParam);
    }

    /**
     * While the cycle page is being edited, the pending frequency, interval and the days ticked in
     * the view are used; otherwise the confirmed values are used. Pass an end date to count
     * occurrences up to it, or null to ask for the default.
     */
    private CycleConfInfoBean buildCycleConfInfo(Date endDate) {
        CycleConfInfoBean cycleConfInfo = new CycleConfInfoBean();
        cycleConfInfo.setStartTime(startDate);
        cycleConfInfo.setFrequencyEnum(isCycleEditing ? pendingCycleFrequency : cycleFrequency);
        cycleConfInfo.setRepeatFrequency(isCycleEditing ? pendingCycleInterval : cycleInterval);
        cycleConfInfo.setSubDateIndex(isCycleEditing ? view.getSelectedCycleDays() : cycleDays);
        cycleConfInfo.setEndTime(endDate);
        return cycleConfInfo;
    }

    /**
     * Takes the dialog text as the new guest password without validating it; onClickBookConf
     * checks the length before booking.
     */
    private void onGuestPwdInput(Dialog dialog, Button button, int which) {
        guestPwd = ((PwdEditDialog) dialog).getInputText();
        view.setGuestPwd(guestPwd);
        dialog.dismiss();
    }

    /**
     * Builds the recurrence block from confirmed values only. The reminder days are sent as 0 when
     * reminders are not enabled.
     */
    private CycleParamsBean buildCycleParams() {
        CycleParamsBean cycleParams = new CycleParamsBean();
        cycleParams.setStartDate(TimeFormatUtils.formatDate(startDate, "yyyy-MM-dd"));
        cycleParams.setEndDate(TimeFormatUtils.formatDate(cycleEndDate, "yyyy-MM-dd"));
        cycleParams.setCycle(cycleFrequency.getType());
        cycleParams.setInterval(cycleInterval);
        cycleParams.setPreRemindDays(isCycleNotifyEnabled() ? preRemindDays : 0);
        // Daily series send a single null point instead of weekdays or month days.
        if (CycleFrequencyEnum.DAY.equals(cycleFrequency)) {
            cycleParams.setPoint(new Integer[]{null});
        } else if (cycleDays != null) {
            List<Integer> points = new ArrayList<>(cycleDays);
            if (cycleFrequency == CycleFrequencyEnum.MONTH) {
                // 按月周期时上报的日期从1开始
                for (int i = 0; i < points.size(); i++) {
                    points.set(i, points.get(i) + 1);
                }
            }
            cycleParams.setPoint(points.toArray(new Integer[0]));
        }
        return cycleParams;
    }

    /**
     * Builds the offline request: start and end are epoch milliseconds rather than formatted text,
     * and the calendar flag is skipped in meeting-room mode.
     */
    private void buildLocalRequest(MeetingBookRequest request) {
        request.setMeetingType("local");
        Local local = new Local();
        local.setSubject(view.getConfSubject());
        local.setStartTime(startDate.getTime());
        // Duration is in minutes, so 90 minutes adds 5,400,000 milliseconds to the start.
        local.setEndTime(startDate.getTime() + duration * 60L * 1000L);
        local.setTimeZoneId(timeZoneIndex + 1);
        List<Local.Attendee> attendeeList = new ArrayList<>();
        BookConfHelper.fillLocalAttendees(attendeeList, attendees);
        if (hasConvener && oneRoom) {
            Local.Attendee convenerAttendee = new Local.Attendee();
            convenerAttendee.setType(AttendeeTypeEnum.CONF_CONVENER.getType());
            convenerAttendee.setUserAccount(convener.getAcountId());
            // The convener is added only with one-room on. With more than one attendee it is
            // inserted two places before the end, so with three attendees it lands at index 1;
            // otherwise it is appended.
            if (ListUtils.isNotEmpty(attendeeList) && attendeeList.size() > 1) {
                attendeeList.add(attendeeList.size() - 2, convenerAttendee);
            } else {
                attendeeList.add(convenerAttendee);
            }
        }
        local.setAttendees(attendeeList);
        ConfConfigInfo confConfigInfo = new ConfConfigInfo();
        confConfigInfo.setSendNotify(mailSwitch && mailShow);
        confConfigInfo.setSendSms(smsSwitch && smsShow);
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            confConfigInfo.setSendCalendar(emailCalendarSwitch && emailCalendarShow);
        }
        confConfigInfo.setSendPublic(sendPublic && publicSwitchOn);
        local.setConfConfigInfo(confConfigInfo);
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            fillLocalSettings(local);
        }
        request.setLocal(local);
    }

    /**
     * Builds the cloud request around buildMeetingCreateRequest and adds non-meeting-room settings
     * at the top level.
     */
    private void buildCloudRequest(MeetingBookRequest request) {
        request.setMeetingType(ConfManager.getInstance().meetingTypeName);
        MeetingCreateRequest createRequest = buildMeetingCreateRequest();
        // The VMR flag is 0 for random-ID bookings and 1 when a personal ID or VMR resource is
        // used.
        if (!usePersonalId && !useVmrResource) {
            createRequest.setVmrFlag(0);
        } else {
            createRequest.setVmrFlag(1);
        }
        // The participant cap is sent only when the pool limit applies, matching the conditions
        // used to show that area; otherwise it is set to null.
        if (!usePersonalId && !useVmrResource && resourcePoolEnabled && !isCycle) {
            createRequest.setWlkMaxParticipant(participantLimit);
        } else {
            createRequest.setWlkMaxParticipant(null);
        }
        if (!UrlUtils.isBlank(remark)) {
            createRequest.setDescription(remark);
        }
        request.setWeLinkVO(createRequest);
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            OneRoomConfig oneRoomConfig = new OneRoomConfig();
            oneRoomConfig.setOneRoomFlag(oneRoom ? "1" : "0");
            request.setOneRoomConfig(oneRoomConfig);
            request.setTopicApproval(0);
            request.setMaterialPermission(materialPermission);
            String publicToAll = AppContext.getApplication()
                    .getString(R.string.preconfui_conf_popuitem_open_scope_all);
            if (publicToAll.equals(publicScope)) {
                request.setPublicScopes(new String[]{"0"});
            }
            String location = view.getLocation();
            if (!TextUtils.isEmpty(location)) {
                request.setLocation(location);
            }
            ConfConfigInfo confConfigInfo = new ConfConfigInfo();
            confConfigInfo.setSendNotify(mailSwitch && mailShow);
            confConfigInfo.setSendSms(smsSwitch && smsShow);
            confConfigInfo.setSendCalendar(emailCalendarSwitch && emailCalendarShow);
            confConfigInfo.setSendPublic(sendPublic && publicSwitchOn);
            request.setConfConfigInfo(confConfigInfo);
        }
    }

    /**
     * Offline and cloud requests are built separately but share the room list. Without contact
     * info the result is an empty string.
     */
    private String buildBookRequestJson() {
        MeetingBookRequest request = new MeetingBookRequest();
        if (ConfManager.getInstance().getContactInfo() != null) {
            if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
                buildLocalRequest(request);
            } else {
                buildCloudRequest(request);
            }
            // Each room is sent with its own booked start and end, which may differ from the
            // meeting time when the user confirmed the mismatch dialog.
            List<Room> rooms = new ArrayList<>();
            if (ListUtils.isNotEmpty(meetingRooms)) {
                for (MeetingRoom meetingRoom : meetingRooms) {
                    Room room = new Room();
                    room.setRoomStartTime(meetingRoom.getStartTime());
                    room.setRoomEndTime(meetingRoom.getEndTime());
                    room.setRoomID(meetingRoom.getId());
                    rooms.add(room);
                }
                request.setRooms(rooms);
            }
            return JsonUtils.toJson(request);
        }
        LogUI.w(TAG, "buildMeetingBookParams myInfoModel is null");
        return "";
    }

    /**
     * Sends the VMR changes as JSON through the service router; replies are passed to
     * onModifyVmrResponse, and failures hide the loading dialog and show the failure toast.
     */
    private void modifyVmrInfo(ModifyVmrParam param) {
        ServiceRouter.modifyVmr(ConfManager.getInstance().appContext, new ResultCallback<String>() {
            @Override
            public void success(String response) {
                try {
                    onModifyVmrResponse(response, param);
                } catch (JsonSyntaxException e) {
                    LogUI.w(TAG, e.getMessage());
                }
            }

            @Override
            public void failure(Exception e) {
                LogUI.w(TAG, "ModifyVmrInfo failed: " + e.toString());
                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_change_guest_pwd_failed), 0,
                        Gravity.CENTER);
            }
        }, new Gson().toJson(param));
    }

    /**
     * The callback thread is not assumed, so result handling is posted to the UI thread.
     */
    void onModifyVmrResponse(String result, ModifyVmrParam param) {
        activity.runOnUiThread(() -> handleModifyVmrResult(result, param));
    }

    /**
     * A true flag opens the attendee selector; a false flag closes the selector when
     * hasPendingAction is set and otherwise leaves the attendee page.
     */
    @Override
    public void onAttendeeSwitch(boolean isReleaseTime) {
        if (view == null) {
            return;
        }
        isSelectingAttendees = isReleaseTime;
        if (isReleaseTime) {
            showAttendeeSelector(false);
            return;
        }
        if (hasPendingAction) {
            view.closeAttendeeSelector();
            return;
        }
        leaveAttendeePage();
    }

    /**
     * Hides the booking page and shows the time zone page.
     */
    @Override
    public void onTimeZoneBack() {
        if (view != null) {
            view.setBookConfPageVisibility(View.GONE);
            setTimeZonePageVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing happens until the attendee count reaches participantLimit, and a limit of 0 disables
     * this. The first pool size in list order that is not below the count then becomes the limit.
     * With "50;100;200", a limit of 50 and 51 attendees gives 100; if no size fits, the limit
     * stays.
     */
    @Override
    protected void refreshParticipantCount() {
        if (participantLimit == 0 || attendees.size() < participantLimit) {
            return;
        }
        if (view == null) {
            return;
        }

        if (!ListUtils.isNotEmpty(resourcePoolSizes)) {
            return;
        }
        for (String resourceSize : resourcePoolSizes) {
            final int peopleLimit = Integer.parseInt(resourceSize);
            if (attendees.size() > peopleLimit) {
                continue;
            }

            participantLimit = peopleLimit;
            final String summary = AppContext.getApplication()
                    .getString(R.string.preconfui_participant_number, participantLimit);
            view.setParticipantNumberText(summary);
            setParticipantNumber(participantLimit);
            break;
        }
    }

    /**
     * Uses the same sort as sortVmrAndSelect but picks the stored VMR by position after sorting,
     * or the personal VMR when resources are not in use.
     */
    private void sortVmrAndShowPersonal() {
        if (view != null) {
            // 按并发数排序，并发数相同时按会议号后四位排序
            Collections.sort(vmrList, (vmr1, vmr2) -> {
                if (vmr1.getMaxParties() != vmr2.getMaxParties()) {
                    return vmr1.getMaxParties() - vmr2.getMaxParties();
                } else {
                    int number1 = Integer.parseInt(vmr1.getConfId().substring(vmr1.getConfId().length() - 4));
                    int number2 = Integer.parseInt(vmr2.getConfId().substring(vmr2.getConfId().length() - 4));
                    return number1 - number2;
                }
            });

            view.setSingleVmrAreaVisibility(View.GONE);
            if (useVmrResource) {
                int selectedVmrPos = indexOfSelectedVmr(selectedVmrConfId);
                selectedVmr = vmrList.get(selectedVmrPos);
                showVmrInfo();
            } else {
                selectedVmr = personalVmr;
                showPersonalConfId();
            }
        }
    }

    /**
     * Maps the popup item's ID to a join type before applying it.
     */
    private void onSelectAllowIncomingUser(PopWindowItem item, int index) {
        ConfAllowJoinUserType joinUserType = getAllowJoinUserTypeById(item.getId());
        handleSelectAllowJoinUserType(joinUserType);
    }

    /**
     * Marks every room whose ID appears in the server's error list, then redraws the rooms;
     * onSaveBookingParams clears these marks again.
     */
    private void markMeetingRoomErrors(CreateConfResponse response) {
        for (String id : response.getErrIds()) {
            LogUI.w(TAG, "errId: " + id);
            for (MeetingRoom meetingRoom : meetingRooms) {
                if (meetingRoom.getId().equals(id)) {
                    meetingRoom.setBookError(true);
                }
            }
        }
        view.updateMeetingRooms(meetingRooms);
    }

    /**
     * Subscribes to the network check and delivers the result on the main thread; an error only
     * logs, which leaves the button usable because doBookConf has not run yet.
     */
    private void checkNetworkType() {
        NetworkChecker.getInstance().checkNetwork(view.getBookConfActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkChecked,
                        e -> LogUI.error(TAG, "checkNetworkTypeV1 failed: " + e.toString()));
    }

    /**
     * Saved immediately under the mail key for this user; the reminder row is re-evaluated because
     * mail is one of its triggers.
     */
    public void setMailSwitch(boolean isOn) {
        LogUI.w(TAG, "mIsMailOn:" + isOn);
        if (view != null) {
            mailSwitch = isOn;
            SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING, "mail_switch" + userId, isOn,
                    AppContext.getApplication());
            view.setPreRemindVisibility(isCycleNotifyEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The remark is stored only when the view exists, but the booking page is shown again in
     * either case.
     */
    @Override
    public void onRemarksConfirmed(CharSequence remarks) {
        if (view != null) {
            remark = remarks.toString();
            view.setRemarks(remarks);
        }
        showBookConfPage();
    }

    /**
     * Marks the selector as open before showing it so isAttendeePageShown reports it.
     */
    @Override
    public void onAddAttendee() {
        isSelectingAttendees = true;
        showAttendeeSelector(false);
    }

    @Override
    public void onClickMaterialPermission() {
        if (view != null) {
            List items = BookConfHelper.getMaterialPermissionItems();
            view.showPopupList(items, "", this::onSelectMaterialPermission);
        }
    }

    /**
     * Unlike mail and calendar, the public switch is not saved to preferences.
     */
    public void setPublicSwitch(boolean isOn) {
        if (view != null) {
            sendPublic = isOn;
            view.setPreRemindVisibility(isCycleNotifyEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The SMS switch is not saved to preferences; only its visibility flag is loaded from them.
     */
    public void setSmsSwitch(boolean isOn) {
        LogUI.w(TAG, "mIsSmsOn:" + isOn);
        if (view != null) {
            smsSwitch = isOn;
            view.setPreRemindVisibility(isCycleNotifyEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * For a daily series the ticked position is the interval, so position 1 means every 2 days,
     * and a null entry means interval 1. The confirm button is enabled only while at least one day
     * is ticked.
     */
    @Override
    public void onCycleDaysChanged() {
        if (Objects.equals(pendingCycleFrequency, CycleFrequencyEnum.DAY) && view.getSelectedCycleDays().size() > 0) {
            if (view.getSelectedCycleDays().get(0) == null) {
                pendingCycleInterval = 1;
            } else {
                pendingCycleInterval = ((Integer) view.getSelectedCycleDays().get(0)).intValue() + 1;
            }
            view.setRepeatUnitText(CycleUtils.getRepeatUnitText(CycleFrequencyEnum.DAY, pendingCycleInterval));
        }
        view.setCyclePageDesc(CycleUtils.getCycleDesc(buildCycleConfInfo(null)));
        view.setCycleConfirmEnabled(ListUtils.isNotEmpty(view.getSelectedCycleDays()));
    }

    @Override
    public void onClickJoinEarlyTime() {
        if (view != null) {
            view.showPopupList(BookConfHelper.getJoinEarlyItems(), "", this::onJoinEarlySelected);
        }
    }

    /**
     * The last argument marks offline mode so the notification page can adjust its options.
     */
    @Override
    public void onClickNotifySetting() {
        if (view != null) {
            RoomNotifyConfig config = new RoomNotifyConfig(mailShow, mailSwitch, smsShow, smsSwitch,
                    emailCalendarShow, emailCalendarSwitch, publicSwitchOn, sendPublic,
                    confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE);
            view.showNotifySettingPage(config);
        }
    }

    /**
     * Daily series choose their interval through the day grid instead. Other frequencies list
     * intervals from 1 up to the frequency's maximum, and the pre-increment makes the first item
     * 1.
     */
    @Override
    public void onClickCycleInterval() {
        if (pendingCycleFrequency == CycleFrequencyEnum.DAY) {
            return;
        }
        List items = new ArrayList<>();
        int interval = 0;
        while (interval < pendingCycleFrequency.getMaxRepeatFrequency()) {
            items.add(new PopWindowItem(AppContext.getApplication(),
                    CycleUtils.getRepeatItemText(pendingCycleFrequency, ++interval)));
        }
        view.showPopupList(items, "", this::onCycleRepeatSelected);
    }

    /**
     * Only sets the flag; the empty draft is written on the next onSaveBookingParams.
     */
    public void clearBookingParams() {
        isBookingParamsCleared = true;
    }

    /**
     * A null convener clears the field but leaves hasConvener unchanged; onConvenerRemoved is what
     * turns it off.
     */
    public void updateConvener(AttendeeBaseInfo convenerInfo) {
        convener = convenerInfo;
        if (convenerInfo != null) {
            hasConvener = true;
        }
    }

    /**
     * Outside meeting-room mode the audio item goes first and each item gets an icon, and the
     * offline item is added when offline booking is enabled; in meeting-room mode the order is
     * video then audio.
     */
    @Override
    List<PopWindowItem> buildConfTypeItems() {
        List<PopWindowItem> items = new ArrayList<>();
        PopWindowItem videoItem = new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_type_video));
        videoItem.setId(R.id.preconfui_common_video_btn);
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            videoItem.setItemTitleDrawable(
                    AppContext.getApplication().getDrawable(R.drawable.preconfui_book_mtype_video));
        }
        items.add(videoItem);
        PopWindowItem audioItem = new PopWindowItem(AppContext.getApplication(),
                AppContext.getApplication().getString(R.string.preconfui_type_audio));
        audioItem.setId(R.id.preconfui_common_voice_btn);
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            audioItem.setItemTitleDrawable(
                    AppContext.getApplication().getDrawable(R.drawable.preconfui_book_mtype_microphone));
        }
        if (!ConfManager.getInstance().isMeetingRoomMode()) {
            items.add(0, audioItem);
        } else {
            items.add(audioItem);
        }
        if (!ConfManager.getInstance().isMeetingRoomMode() && ConfManager.getInstance().offlineConfEnabled) {
            PopWindowItem offlineItem = new PopWindowItem(AppContext.getApplication(),
                    AppContext.getApplication().getString(R.string.preconfui_type_offline));
            offlineItem.setId(R.id.preconfui_common_offline_btn);
            offlineItem.setItemTitleDrawable(
                    AppContext.getApplication().getDrawable(R.drawable.preconfui_book_mtype_homepage));
            items.add(offlineItem);
        }
        return items;
    }

    /**
     * Applies the notification page's choices. The calendar switch is not changed for offline
     * meetings in meeting-room mode, and the view gets a rebuilt config that keeps the current
     * show flags.
     */
    @Override
    public void onNotifyConfigChanged(RoomNotifyConfig config) {
        setMailSwitch(config.isMailSwitchChecked());
        setSmsSwitch(config.isSmsSwitchChecked());
        setPublicSwitch(config.isPublicSwitchChecked());
        boolean isOffline;
        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE && ConfManager.getInstance().isMeetingRoomMode()) {
            isOffline = true;
        } else {
            setEmailCalendarSwitch(config.isEmailCalendarSwitchChecked());
            isOffline = false;
        }
        if (view != null) {
            RoomNotifyConfig newConfig = new RoomNotifyConfig(mailShow, config.isMailSwitchChecked(), smsShow,
                    config.isSmsSwitchChecked(), emailCalendarShow, config.isEmailCalendarSwitchChecked(),
                    publicSwitchOn, config.isPublicSwitchChecked(), isOffline);
            view.updateNotifyConfig(newConfig);
        }
    }

    @Override
    public void onRemoveAttendee(int index) {
        removeAttendee(index);
    }

    /**
     * Copies the pending recurrence into the confirmed fields. A frequency change also resets the
     * reminder days to that frequency's default.
     */
    @Override
    public void onCycleConfirmed() {
        if (view == null) {
            LogUI.error(TAG, "mBookConfView is null");
            return;
        }
        isCycleEditing = false;
        if (cycleFrequency != pendingCycleFrequency) {
            preRemindDays = pendingCycleFrequency.getDefaultRepeatFrequency();
            String remindText;
            if (preRemindDays > 0) {
                final Resources res = AppContext.getApplication().getResources();
                remindText = res.getQuantityString(R.plurals.preconfui_day_with_first, preRemindDays, preRemindDays);
            } else {
                remindText = AppContext.getApplication().getResources()
                        .getString(R.string.preconfui_book_cycle_meeting_not_notify);
            }
            view.setPreRemindText(remindText);
        }
        cycleDays = view.getSelectedCycleDays();
        // With frequency and interval unchanged, the user's end date is kept and only the count is
        // recomputed; any change takes a fresh default end.
        if (cycleFrequency == pendingCycleFrequency && cycleInterval == pendingCycleInterval) {
            CycleEndTimeAndNumBean bean = CycleUtils.calcByEndTime(buildCycleConfInfo(cycleEndDate));
            cycleEndDate = bean.getEndTime();
            cycleCount = bean.getNumber();
        } else {
            cycleFrequency = pendingCycleFrequency;
            cycleInterval = pendingCycleInterval;
            CycleEndTimeAndNumBean bean = CycleUtils.calcDefaultEnd(buildCycleConfInfo(null));
            cycleEndDate = bean.getEndTime();
            cycleCount = bean.getNumber();
        }
        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));
        view.setCycleDesc(CycleUtils.getCycleDesc(buildCycleConfInfo(null)));
        view.setCyclePageVisibility(View.GONE);
        view.setBookConfPageVisibility(View.VISIBLE);
        view.refreshCycleView();
        if (cycleCount == 0) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_recurring_no_conf), 2000,
                    Gravity.CENTER);
        }
    }

    /**
     * The popup list is captured so the handler can read the chosen item's text.
     */
    @Override
    public void onClickConfIdType() {
        if (view != null) {
            List items = buildVmrPopItems();
            view.showPopupList(items, "", (item, index) -> onSelectConfIdType(items, item, index));
        }
    }

    @Override
    public void onClickConvener() {
        if (view != null) {
            view.setBookConfPageVisibility(View.GONE);
            view.setConvenerPageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickParticipantNumber() {
        if (view != null) {
            List items = buildParticipantItems();
            view.showPopupList(items, "", (item, index) -> onSelectParticipantNumber(items, item, index));
        }
    }

    /**
     * Uses the convener's account, so it expects a convener to be set.
     */
    @Override
    public void onAttendeeClick() {
        ServiceRouter.openContactDetail(AppContext.getApplication(), convener.getAcountId());
    }

    /**
     * Unregisters before the base teardown so no further EventBus events reach this presenter.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Shows the VMR resource list, where position 0 turns resources off.
     */
    @Override
    public void onDurationClickItems() {
        if (view == null) {
            return;
        }

        List items = buildVmrItems();
        view.showPopupList(items, "", (item, index) -> onSelectVmrResource(items, item, index));
    }

    /**
     * Encodes the current rooms as a "roomList" string of "id|start|end;" entries, wraps it in
     * Base64 without line breaks, and passes it with the start millis to the room selector page.
     * With no rooms the encoded text is empty.
     */
    @Override
    public void onRoomSelectClick() {
        if (view != null) {
            StringBuilder sb = new StringBuilder();
            if (ListUtils.isNotEmpty(meetingRooms)) {
                sb.append("{\"roomList\": \"");
                for (MeetingRoom meetingRoom : meetingRooms) {
                    sb.append(meetingRoom.getId() + "|" + meetingRoom.getStartTime() + "|" + meetingRoom.getEndTime()
                            + ";");
                }
                sb.append("\"}");
            }
            final String cycleParams = "0";
            final String url = String
                    .format(Locale.ROOT,
                    "h5://meetingroom.example/html/index.html#/selectMultiRoom/%s?roomParams=%s&selectDate=%s",
                    cycleParams,
                    Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                            startDate.getTime());
            ServiceRouter.openUrl(view.getBookConfActivity(), url);
        }
    }

    @Override
    public void onConvenerRemoved() {
        hasConvener = false;
        convener = null;
        if (view != null) {
            view.setConvener(null);
        }
    }

    /**
     * Updates the password area before storing the flag, then saves it and re-evaluates
     * join-early, which depends on it.
     */
    @Override
    public void onConfIdTypeChanged(boolean enable) {
        if (view != null) {
            refreshPwdArea(enable);
        }
        usePersonalId = enable;
        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
            BOOK_USE_PERSONAL_ID_CREATE_CONF, usePersonalId, WelinkCoreApi.getApplication().getApplicationContext());
        refreshNotifyConfig();
    }

    /**
     * Writes either an empty draft, after clearBookingParams, or the current form, then lets the
     * base class save its own state.
     */
    @Override
    public void onSaveBookingParams() {
        if (view != null) {
            if (isBookingParamsCleared) {
                SharedPrefsUtil.putString(SHARED_PREFERENCES_STRING + userId,
                BOOKING_CONF_PARAM, "", WelinkCoreApi.getApplication().getApplicationContext());
            } else {
                SharedPrefsUtil.putString(SHARED_PREFERENCES_STRING + userId,
                BOOKING_CONF_PARAM, buildBookParamJson(), WelinkCoreApi.getApplication().getApplicationContext());
            }
        }
        super.onSaveBookingParams();
    }

    /**
     * Order matters. Intent extras may set the start, duration and media type before defaults fill
     * gaps. Saved preferences load before the draft so the draft's values win. The join
     * restriction is restored last so its external-join check sees the final state.
     */
    public void onViewCreatedWithIntent(Intent intent) {
        if (view == null) {
            return;
        }

        handleIntentParameters(intent);
        if (startDate == null) {
            startDate = TimeFormatUtils.getDefaultStartTime();
        }
        startTimeText = TimeFormatUtils.formatTime(startDate, "yyyy-MM-dd HH:mm");
        updateStartTimeText(startDate);
        timeZoneIndex = TimeZoneManager.getInstance().getDefaultIndex();
        updateTimeZoneText();

        setSelectedDuration(duration);

        view.setConfMediaType(confMediaType);
        view.setLocalSettingVisibility(View.GONE);
        view.setConfSettingVisibility(View.VISIBLE);
        setConfSettingDefaults();
        restoreRecordSettings();

        view.setPersonalIdChecked(usePersonalId);

        // The conference-type area and the waiting-room area are shown in opposite cases,
        // depending on whether the login server type is MCU.
        final boolean isMcuMode = getLoginConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU;
        view.setConfTypeAreaVisibility(isMcuMode ? View.VISIBLE : View.GONE);
        view.setEnableWaitingRoomAreaVisibility(isMcuMode ? View.GONE : View.VISIBLE);

        view.setPersonalIdAreaVisibility(View.GONE);
        view.setConfPwdSwitchChecked(guestPwdSwitch);
        view.setInputPwdAreaVisibility(View.GONE);
        view.setConfPwdSwitchAreaVisibility(View.VISIBLE);
        view.setRoomVmrResourceAreaVisibility(View.GONE);
        view.setSingleVmrAreaVisibility(View.GONE);
        view.setMeetingIdAreaVisibility(View.GONE);

        view.setAllowJoinUserType(allowJoinUserType);
        view.setOpenPwdSwitchChecked(openPwdSwitch); // open pwd switch
        view.setMaterialPermissionText(MaterialPermissionEnum.valueOf(materialPermission).getText());

        // Loads VMR and pool preferences before the attendee, subject and cycle UI are set up.
        loadBookingPreferences();
        refreshAttendeeSetting();

        initConfSubject();
        initConfSettingUi();
        initCycleUi();

        if (ConfManager.getInstance().isConvenerEnabled()) {
            view.setConvener(toAttendeeInfo(ConfManager.getInstance().getContactInfo()));
        }

        // The draft overwrites defaults set above, and join-early is then recomputed for the
        // restored mode and media type.
        restoreBookingParams();
        refreshNotifyConfig();

        restoreAllowJoinUserType();
    }

    /**
     * Mirrors onConfIdTypeChanged for the VMR-resource mode's fixed-ID flag.
     */
    @Override
    public void onFixedIdChanged(boolean enable) {
        if (view != null) {
            refreshPwdArea(enable);
        }

        useFixedVmrId = enable;
        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
                BOOK_USE_VMR_FIXED_ID_CREATE_CONF, useFixedVmrId,
                WelinkCoreApi.getApplication().getApplicationContext());
        refreshNotifyConfig();
    }

    /**
     * Opens the notification page with the offline flag forced to true.
     */
    @Override
    public void onNotifyAllClick() {
        if (view != null) {
            RoomNotifyConfig config = new RoomNotifyConfig(mailShow, mailSwitch, smsShow, smsSwitch,
                    emailCalendarShow, emailCalendarSwitch, publicSwitchOn, sendPublic, true);
            view.showNotifySettingPage(config);
        }
    }

    /**
     * Hides the booking page and opens the remarks page.
     */
    @Override
    public void onRoomNameChanged(CharSequence s) {
        if (view != null) {
            view.setBookConfPageVisibility(View.GONE);
            view.setRemarksPageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickAdvancedSetting() {
        if (view != null) {
            setBookConfPageVisibility(View.GONE);
            view.setAdvancedSettingPageVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks start time, duration and guest password before anything is sent. Bookings with rooms
     * go through the room-time confirmation; the others go straight to the network check.
     */
    @Override
    public void onClickBookConf() {
        LogUI.w(TAG, " onClickBookConf ");
        StatEventTracker.getInstance().report(StatEvent.MEETING_SCHEDULE_PHONE_FUNTION);
        if (view == null) {
            LogUI.error(TAG, " bookConf mBookConfView is null ");
            return;
        }

        if (!checkStartTimeValid()) {
            return;
        }

        // Duration must be at least one minute.
        if (duration < 1) {
            view.showToast(AppContext.getApplication().getString(R.string.preconfui_book_meeting_duration_error),
                    Toast.LENGTH_SHORT, -1); // 会议时长不能小于1分钟
            return;
        }
        // The 4 to 16 character password rule applies only to random-ID style bookings with the
        // password switch on, and never to offline ones.
        if (confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE) {
            if (guestPwdSwitch && !isValidGuestPwd(guestPwd)) // 开启来宾密码限制，4-16位
            {
                view.showToast(AppContext.getApplication().getString(R.string.preconfui_input_guest_pwd_invalid_tip),
                    2000, Gravity.CENTER);
                return;
            }
        }

        if (!ListUtils.isNotEmpty(meetingRooms)) {
            checkNetworkType();
            return;
        }

        confirmBookWithRooms();
    }

    @Override
    public void onClickConfDuration() {
        if (view != null) {
            view.showDurationPicker(BookConfPresenter.this::onDurationSelected, duration, durationLimit);
        }
    }

    /**
     * Opens the VMR password page prefilled with the selected VMR's password, ID and ID type.
     */
    @Override
    public void onClickConfPwdSetting() {
        if (view != null) {
            view.setIsOpenPwdState(view.getIsOpenPwdState());
            view.setAdvancedSettingPageVisibility(View.GONE);
            setConfPwdSettingVisibility(View.VISIBLE);
            view.setPersonalPwd(selectedVmr.getGuestPwd());
            view.setPwdSettingConfInfo(selectedVmr.getConfId(), selectedVmr.getMeetingIdType());
        }
    }

    /**
     * Turning the password off sends an empty password; otherwise at least four characters are
     * required. An unchanged password skips the network call and just updates the page.
     */
    @Override
    public void onClickConfPwdSettingBtn(String pwd, boolean openPwdSwitch) {
        String modifiedPwd = pwd;
        if (!openPwdSwitch) { // 点击关闭
            modifiedPwd = "";
        } else if (modifiedPwd == null || modifiedPwd.length() < 4) {
            view.showTipsDialog(AppContext.getApplication().getString(R.string.preconfui_password_is_empty));
            return;
        }
        ModifyVmrParam modifyVmrParam = new ModifyVmrParam();
        modifyVmrParam.setGuestPwd(modifiedPwd);
        modifyVmrParam.setHostPwd(selectedVmr.getHostPwd());
        modifyVmrParam.setVmrId(selectedVmr.getVmrId());
        modifyVmrParam.setSubject(selectedVmr.getName());
        if (oldGuestPwd != null && oldGuestPwd.equals(modifiedPwd)) {
            handleChangeVmrInfoSuccess(false);
        } else {
            view.showLoadingDialog();
            modifyVmrInfo(modifyVmrParam);
        }
    }

    @Override
    public void onClickConfStartTime() {
        String startTime = startTimeText;
        if (view != null) {
            view.showStartTimePicker(BookConfPresenter.this::onStartTimeSelected, startTime);
        }
    }

    /**
     * The list is rebuilt on each click so meeting-room mode and the offline flag are read fresh.
     */
    @Override
    public void onClickConfType() {
        if (view == null) {
            return;
        }

        view.showPopupList(buildConfTypeItems(), "", BookConfPresenter.this::onSelectConfType);
    }

    @Override
    public void onClickEnterAttendeePage() {
        if (view != null) {
            setBookConfPageVisibility(View.GONE);
            view.setAttendeePageVisibility(View.VISIBLE, !hasPendingAction);
            isSelectingAttendees = false;
        }
    }

    /**
     * Passes 1 for random-ID mode and 0 for fixed-ID mode, along with the stored VMR's position.
     */
    @Override
    public void onClickSelectMeetingId() {
        if (view != null) {
            int selectedPos = indexOfSelectedVmr(selectedVmrConfId);
            view.showMeetingIdSelector(vmrList, selectedPos, !useFixedVmrId ? 1 : 0,
                    BookConfPresenter.this::onSelectVmrId);
        }
    }

    /**
     * Nothing opens when there are no join-type items.
     */
    @Override
    public void onClickSettingAllowIncomingUser() {
        List items = getAllowJoinUserTypeItems();
        if (items == null || items.size() == 0) {
            return;
        }

        if (view != null) {
            final String title = AppContext.getApplication().getString(R.string.preconfui_allow_incoming_call);
            view.showAllowJoinPopup(items, title, this::onSelectAllowIncomingUser);
        }
    }

    @Override
    public void onClickTimeZone() {
        if (view != null) {
            view.setAdvancedSettingPageVisibility(View.GONE);
            setTimeZonePageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickWaitingRoomHelp() {
        if (view != null) {
            String content = AppContext.getApplication().getString(R.string.preconfui_enable_waiting_room_help);
            String buttonText = AppContext.getApplication().getString(R.string.preconfui_conflict_i_know);
            view.showHelpDialog(content, buttonText, Gravity.START, (dialog, button, which) -> dialog.dismiss());
        }
    }

    /**
     * Turning the switch on always creates a fresh six-digit password instead of restoring the
     * previous one.
     */
    @Override
    public void onConfPwdSwitchCheckedChanged(boolean isChecked) {
        if (isChecked) {
            guestPwd = UrlUtils.randomDigits(6);
            if (view != null) {
                view.setGuestPwd(guestPwd);
            }
        }
        guestPwdSwitch = isChecked;
    }

    /**
     * Only shows a toast when switched on; the one-room state itself is changed through
     * onWaitingRoomChanged.
     */
    @Override
    public void onEnableWaitingRoomSwitchCheckedChanged(boolean isChecked) {
        if (isChecked) {
            if (view != null) {
                view.showToast((String) AppContext.getApplication()
                        .getText(R.string.preconfui_enable_waiting_room_toast), 2000, Gravity.CENTER);
            }
        }
    }

    @Override
    public void onOpenPwdSwitchCheckedChanged(boolean isChecked) {
        openPwdSwitch = isChecked;
    }

    /**
     * For kick-out types 103 and 105 the current form is saved as a draft, so it can be restored
     * on the next visit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBeKickedEvent(KickOutEvent event) {
        int type = event.type;
        if (103 == type || 105 == type) {
            LogUI.w(TAG, "receive im be kick out ");
            SharedPrefsUtil.putString(SHARED_PREFERENCES_STRING + userId,
                    BOOKING_CONF_PARAM, buildBookParamJson(), WelinkCoreApi.getApplication().getApplicationContext());
        }
    }

    @Override
    public void onRecordSwitchCheckedChanged(boolean isChecked) {
        recordSwitch = isChecked;
    }

    /**
     * Re-reads the same wall-clock text in the new zone, so a start shown as 10:00 stays 10:00 but
     * startDate moves to that zone's 10:00. It then returns to the booking page for offline
     * meetings, else to the advanced settings.
     */
    @Override
    public void onSelectedTimeZone(String gmt, String offset, int position) {
        timeZoneIndex = position;
        String timeZoneIndexStr = TimeZoneManager.getInstance().getGmtOffset(timeZoneIndex);
        String tzid = UrlUtils.toTimeZoneId(timeZoneIndexStr);
        final String displayName = timeZoneIndexStr + " " + gmt;
        final TimeZone utc = TimeZone.getTimeZone(tzid);
        startDate = TimeFormatUtils.parseInTimeZone(startTimeText, "yyyy-MM-dd HH:mm", utc);

        if (view != null) {
            view.setSelectedTimeZone(displayName);
            view.setTimeZoneText(displayName);
            view.updateCheckedTimeZonePos(timeZoneIndex);
            setTimeZonePageVisibility(View.GONE);
            if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
                view.setBookConfPageVisibility(View.VISIBLE);
            } else {
                view.setAdvancedSettingPageVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The one-room row stays visible only for non-offline meetings.
     */
    @Override
    public void onWaitingRoomChanged(boolean isChecked) {
        oneRoom = isChecked;
        view.setOneRoomChecked(oneRoom);
        final int oneRoomVisibility = confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE ? View.VISIBLE : View.GONE;
        view.setOneRoomVisibility(oneRoomVisibility);
    }

    /**
     * Items follow the enum order, so the chosen position maps back through
     * CycleFrequencyEnum.values().
     */
    @Override
    public void onCycleFrequencyClick() {
        List items = new ArrayList<>();
        for (CycleFrequencyEnum enumBean : CycleFrequencyEnum.values()) {
            items.add(new PopWindowItem(AppContext.getApplication(), enumBean.getFrequencyStr()));
        }
        view.showPopupList(items, "", BookConfPresenter.this::onCycleFrequencySelected);
    }

    public boolean isAttendeePageShown() {
        return isSelectingAttendees;
    }

    /**
     * Sets isCycleEditing so the cycle page's description and counts use the pending values.
     */
    @Override
    public void onCycleEditClick() {
        if (view != null) {
            view.setBookConfPageVisibility(View.GONE);
            view.setCyclePageVisibility(View.VISIBLE);
            isCycleEditing = true;
        }
    }

    @Override
    public void onSpaceGuideShow() {
        showSpaceGuide();
    }

    /**
     * Cancel only closes the dialog; confirm stores the typed text through onGuestPwdInput.
     */
    @Override
    public void showGuestPwdSetting() {
        if (view == null) {
            return;
        }

        final String guestPwdStr = guestPwd;
        final String title = AppContext.getApplication().getString(R.string.preconfui_guest_pas_setting);
        final String hintText = AppContext.getApplication().getString(R.string.preconfui_random_id_conf_pwd);
        final String checkedText = AppContext.getApplication().getString(R.string.preconfui_vmr_conf_pwd_fixed);
        view.showGuestPwdDialog(title, checkedText, hintText, guestPwdStr, (dialog, button, index) -> dialog.dismiss(),
                (dialog, button, index) -> onGuestPwdInput(dialog, button, index));
    }

    /**
     * Sticky, so the last permission event posted before registration is also delivered; the
     * settings row is refreshed right away.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeRecordPermission(RecordPermissionEvent eventMsg) {
        LogUI.w(TAG, " subscribeRecordPermission " + eventMsg.hasPermission());
        recordPermission = eventMsg.hasPermission();
        setConfSettingDefaults();
    }

    /**
     * The permission result replaces smsShow outright, overriding what initNotificationSettings
     * computed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeSmsPermission(SmsPermissionEvent eventMsg) {
        LogUI.w(TAG, " subscribeSmsPermission " + eventMsg.hasPermission());
        smsShow = eventMsg.hasPermission();
        refreshNotifyConfig();
    }

    /**
     * Rooms chosen in the selector page arrive here as EventBus events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberAcceptMeetingRoom(MeetingRoom meetingRoom) {
        LogUI.w(TAG, " subscriberAcceptMeetingRoom meetingRoom : " + meetingRoom);
        handleAcceptMeetingRoom(meetingRoom);
    }

    @Override
    public void setAllowGuestStartConf(boolean enable) {
        allowGuestStartConf = enable;
    }

    @Override
    public void updateOldGuestPwd(String uniqueIdNew) {
        oldGuestPwd = uniqueIdNew;
    }

    /**
     * The typed value is stored even when invalid, with only a warning; onClickBookConf blocks
     * booking until it is valid.
     */
    @Override
    public void onGuestPwdInputChanged(String pwd) {
        LogUI.debug("setInputGuestPassword");
        guestPwd = pwd;
        if (!isValidGuestPwd(guestPwd)) {
            view.showToast(AppContext.getApplication().getString(R.string.preconfui_input_guest_pwd_invalid_tip),
                    2000, Gravity.CENTER);
        }
    }

    /**
     * After removal, if the rooms can be synced and the first room starts in the future, the
     * meeting start and duration follow that room. The add button is shown again because the list
     * is now below its limit.
     */
    @Override
    public void onRoomRemoved(int index) {
        if (ListUtils.isNotEmpty(meetingRooms)) {
            meetingRooms.remove(index);
        }

        if (MeetingRoomUtils.canSyncRoomTime(meetingRooms)
                && meetingRooms.get(0).getStartTime() > System.currentTimeMillis()) {
            startDate = new Date(meetingRooms.get(0).getStartTime());
            duration = TimeUtils.calcDuration(meetingRooms.get(0).getStartTime(), meetingRooms.get(0).getEndTime(),
                    durationLimit);
            updateStartTimeText(startDate);
            setSelectedDuration(duration);
            MeetingRoomUtils.syncRoomTime(meetingRooms, startDate, duration);
        }

        view.updateMeetingRooms(meetingRooms);
        view.setAddRoomVisibility(View.VISIBLE);
    }

    /**
     * Shows the pre-remind day list.
     */
    @Override
    public void onDefaultSubjectClick() {
        view.showPopupList(BookConfHelper.getPreRemindItems(), "", BookConfPresenter.this::onSelectPersonalVmr);
    }

    /**
     * Shows the record-authority list.
     */
    @Override
    public void onTimeZoneItemsClick() {
        List items = BookConfHelper.getRecordAuthItems();
        view.showRecordAuthPopup(items, BookConfPresenter.this::onSelectRecordType);
    }

    /**
     * End dates run from the start date to one day short of a year after it, and the current end
     * date is preselected.
     */
    @Override
    public void onCycleEndDateClick() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        Date minDate = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date maxDate = calendar.getTime();
        DatePickerPopup timePicker = new DatePickerPopup(view.getActivity(), minDate, maxDate, cycleEndDate);
        timePicker.setOnDateSelectedListener(this::onCycleEndDateSelected);
        timePicker.show();
    }

    /**
     * Shows the public scope list.
     */
    @Override
    public void onCycleUnitClick() {
        if (view == null) {
            return;
        }

        List items = BookConfHelper.getPublicScopeItems();
        view.showPopupList(items, "", (item, index) -> onSelectDuration(items, item, index));
    }

    /**
     * Handles the back key for the component that is open. Time zone returns to the booking page
     * only for offline meetings in meeting-room mode. Cycle discards pending edits. Booking leaves
     * the activity. Any other component closes all secondary pages and shows the booking page.
     */
    public void onBackPressed(View view) {
        LogUI.w(TAG, " onBackPressed ");
        if (this.view == null) {
            return;
        }

        if (view instanceof ConfTimeZone) {
            setTimeZonePageVisibility(View.GONE);
            if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE && ConfManager.getInstance().isMeetingRoomMode()) {
                this.view.setBookConfPageVisibility(View.VISIBLE);
            } else {
                this.view.setAdvancedSettingPageVisibility(View.VISIBLE);
            }
        } else if (view instanceof ConfPwdSetting) {
            setConfPwdSettingVisibility(View.GONE);
            this.view.setAdvancedSettingPageVisibility(View.VISIBLE);
        } else if (view instanceof ConfCycle) {
            backToBookConfPage();
        } else if (view instanceof ConfBook) {
            this.view.leaveBookConfActivity();
        } else {
            this.view.setRemarksPageVisibility(View.GONE);
            this.view.setAttendeePageVisibility(View.GONE, !hasPendingAction);
            this.view.setConvenerPageVisibility(View.GONE);
            this.view.setAdvancedSettingPageVisibility(View.GONE);
            this.view.setConfPwdSettingVisibility(View.GONE);
            setBookConfPageVisibility(View.VISIBLE);
        }
    }

    /**
     * Switching to resources selects the stored VMR and applies its cap. Switching back uses the
     * personal VMR with the free-resource cap.
     */
    @Override
    public void onVmrResourceSwitch(boolean withVmrResource) {
        if (view != null) {
            if (withVmrResource) {
                int selectedVmrPos = indexOfSelectedVmr(selectedVmrConfId);
                selectedVmr = vmrList.get(selectedVmrPos);
                view.setPersonalIdAreaVisibility(View.GONE);
                refreshPwdArea(useFixedVmrId);
                if (vmrList.size() == 1) {
                    view.setSingleVmrAreaVisibility(View.VISIBLE);
                    view.setMeetingIdAreaVisibility(View.GONE);
                } else if (vmrList.size() > 1) {
                    view.setSingleVmrAreaVisibility(View.GONE);
                    view.setMeetingIdAreaVisibility(View.VISIBLE);
                    final String vmrName = selectedVmr.getName();
                    final int maxParties = selectedVmr.getMaxParties();
                    String summary = AppContext.getApplication().getString(R.string.preconfui_random_generate);
                    if (useFixedVmrId) {
                        summary = UrlUtils.formatConfId(selectedVmr.getConfId());
                    }
                    view.setMeetingIdInfo(vmrName, maxParties, summary);
                }

                setDurationLimit(cloudRoomDuration);
            } else {
                selectedVmr = personalVmr;
                view.setSingleVmrAreaVisibility(View.GONE);
                view.setMeetingIdAreaVisibility(View.GONE);
                view.setPersonalConfId(selectedVmr.getConfId());
                refreshPwdArea(usePersonalId);
                setDurationLimit(cloudRoomDurationLimit);
            }
        }

        // The flag and preference are updated even when the view is gone, unlike the UI changes
        // above.
        useVmrResource = withVmrResource;
        SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING + userId,
            BOOK_USE_VMR_RESOURCE_CREATE_CONF, withVmrResource, WelinkCoreApi.getApplication().getApplicationContext());
    }

    /**
     * Saved immediately under the calendar key for this user, and only while the view exists.
     */
    public void setEmailCalendarSwitch(boolean isOn) {
        LogUI.w(TAG, "mIsEmailCalendarOn:" + isOn);
        if (view != null) {
            emailCalendarSwitch = isOn;
            // 邮件日历的按钮是否打开保存下来
            SharedPrefsUtil.putBoolean(SHARED_PREFERENCES_STRING, EMAIL_CALENDAR_SWITCH + userId,
                isOn, AppContext.getApplication());
        }
    }
}
