/*
 * Drives the screen for editing an existing conference. The loaded ConfDetail arrives through a
 * sticky EventBus event; its values are copied into editable fields, with matching original*
 * snapshots, and pushed into EditConfView. Each listener callback changes one field, compares it
 * with its snapshot, and sets or clears a bit in dirtyFlagsA. The one-room switch, material
 * permission and public scope use dirtyFlagsB instead, and the save button is enabled while either
 * mask is non-zero. Saving validates the input, waits for a permission check, builds a
 * MeetingBookRequest from the fields, and sends it to the booking call or to ConfApi.modifyConf
 * depending on ConfManager.isHwmMode(). Replies are parsed with Gson into CreateConfResponse and
 * routed to success handling, room error marking or a confirm-and-resend dialog.
 */
package com.huawei.preconfui.bookconf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.it.w3m.appmanager.callback.ResultCallback;
import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.ConfSettings;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.api.ConfApi;
import com.huawei.preconfui.eventbus.ConfChangedEvent;
import com.huawei.preconfui.filter.factory.ConfFilterFactory;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfConfigInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfState;
import com.huawei.preconfui.model.CorpConfigParam;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.CreateConfResponse;
import com.huawei.preconfui.model.CycleConfInfoBean;
import com.huawei.preconfui.model.CycleEndTimeAndNumBean;
import com.huawei.preconfui.model.CycleParamsBean;
import com.huawei.preconfui.model.EditConfDetailBean;
import com.huawei.preconfui.model.ExtendInfo;
import com.huawei.preconfui.model.HttpRequestError;
import com.huawei.preconfui.model.HwmAttendeeType;
import com.huawei.preconfui.model.Local;
import com.huawei.preconfui.model.MeetingBookRequest;
import com.huawei.preconfui.model.MeetingCreateRequest;
import com.huawei.preconfui.model.RequestError;
import com.huawei.preconfui.model.ResourceDetail;
import com.huawei.preconfui.model.Room;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.VmrIdType;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.VmrInfoList;
import com.huawei.preconfui.model.VmrInfoRes;
import com.huawei.preconfui.model.WeLinkVo;
import com.huawei.preconfui.model.enumbean.AttendeeTypeEnum;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.model.enumbean.MaterialPermissionEnum;
import com.huawei.preconfui.model.enumbean.MeetingRoomStatusEnum;
import com.huawei.preconfui.model.oneroom.OneRoomConfig;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.BookConfHelper;
import com.huawei.preconfui.utils.CycleUtils;
import com.huawei.preconfui.utils.DeviceUtils;
import com.huawei.preconfui.utils.JsonUtils;
import com.huawei.preconfui.utils.LanguageUtil;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.MeetingRoomUtils;
import com.huawei.preconfui.utils.PermissionUtils;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.utils.TimeZoneManager;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.EditConfView;
import com.huawei.preconfui.view.component.ConfAdvancedSetting;
import com.huawei.preconfui.view.component.ConfAttendee;
import com.huawei.preconfui.view.component.ConfConvener;
import com.huawei.preconfui.view.component.ConfCycle;
import com.huawei.preconfui.view.component.ConfEdit;
import com.huawei.preconfui.view.component.ConfOneRoomView;
import com.huawei.preconfui.view.component.ConfRemarks;
import com.huawei.preconfui.view.component.ConfTimeZone;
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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view components call back into this presenter through the listener interfaces implemented
 * here, so every user action on the edit, advanced, attendee, one-room, remarks, time zone, cycle
 * and convener pages ends up in one of the on* methods below.
 */
public class EditConfPresenter extends BasePresenter implements
        ConfEdit.OnEditListener, ConfAdvancedSetting.OnAdvancedSettingListener, ConfAttendee.OnAttendeeListener,
        ConfOneRoomView.OnOneRoomListener, ConfRemarks.OnRemarksListener, ConfTimeZone.OnTimeZoneListener,
        ConfCycle.OnCycleListener, ConfConvener.OnConvenerListener {

    private static final String LOGCAT_TAG = "EditConfPresenter";

    /**
     * 会议原始开始时间
     */
    private Date originalStartTime;

    /**
     * 会议原始类型
     */
    private ConfMediaType originalMediaType;

    /**
     * True only when the per-user resource-pool preference is off, the conference has no fixed VMR
     * conference id and it is not offline; set in applyVmrDurationLimit2, it decides whether
     * guest-start and join-before-host values go into buildExtendInfo.
     */
    private boolean vmrSelectable;

    /**
     * Snapshot of the server attendees, or an empty list when the detail carries none;
     * checkAttendeeModified compares the editable attendees list against it to drive dirty bit 16.
     */
    private List<AttendeeBaseInfo> originalAttendees;

    /**
     * 当前页的脏标志，存放属性值是否改变的修改标志
     */
    int dirtyFlagsA;

    /**
     * 仅一室相关属性的脏标志
     */
    int dirtyFlagsB;

    private boolean originalAutoRecord;

    private boolean originalSendNotify;

    private boolean originalSendSms;

    private boolean originalSendPublic;

    private boolean originalSendCalendar;

    private boolean originalWaitingRoom;

    /**
     * Chooses, when the attendee page closes, between resetting the attendee list in the view and
     * restoring it, and is passed inverted to setAttendeePageVisibility.
     */
    private boolean waitingRoomSupported;

    /**
     * Set by checkAttendeeModified and checkAttendeeChanged; together with convenerChanged it adds
     * the member entry to the update types of both request shapes.
     */
    private boolean attendeesChanged;

    /**
     * Result of isConvenerChanged against the server convener; besides dirty bit 65536 it forces
     * onModifySuccess into the full response handling.
     */
    private boolean convenerChanged;

    /**
     * Editable room list, filled from the detail's rooms and then changed by room events and
     * deletions; when non-empty, refreshRoomChanges takes the first entry's times as the
     * conference time.
     */
    private List<MeetingRoom> meetingRooms;

    /**
     * Read from the launching intent; sent with the booking call, inside each one-room config and
     * in the room-selection page URL.
     */
    private String bookingId;

    private String description;

    /**
     * Parsed from the isChangeOneRoom intent extra; when true, turning the one-room switch off
     * shows a confirmation dialog instead of applying it at once.
     */
    private boolean changeOneRoom;

    /**
     * Sent as the cycle sub-conference id only when a single occurrence is edited, not when all
     * occurrences are.
     */
    private String cycleSubConfId;

    /**
     * True while the cycle page is open; buildCycleConfInfo then reads the draft frequency, draft
     * interval and the view's selected points instead of the committed values.
     */
    private boolean cyclePageShown;

    private ConfDetail confDetail;

    private ConfConfigInfo confConfigInfo;

    /**
     * Start time as text in yyyy-MM-dd HH:mm; reparsed in the selected time zone whenever the zone
     * or the picked time changes, so it is the source of truth for startTime.
     */
    private String startTimeText;

    /**
     * Zero-based for monthly rules (server day 1 is held as 0), and for daily rules it holds
     * interval minus one; fillCycleParams converts back before sending.
     */
    private List<Integer> cyclePoints;//对应周/月第几个

    private Date startTime;

    /**
     * Repeat-until date; recomputed through CycleUtils whenever the start time or the rule
     * changes, with cycleCount holding the number of occurrences up to it.
     */
    private Date cycleEndDate;

    /**
     * 选择的时区索引，TimeZoneHelper集合中的索引
     */
    private int timeZoneIndex;

    private boolean autoRecord;// 自动录制

    private boolean sendNotify;

    /**
     * Server cycle rule kept untouched as the baseline that isCycleChanged compares against.
     */
    private CycleParamsBean cycleParams;

    private boolean sendSms;

    /**
     * 材料权限
     */
    private int materialPermission;

    private boolean sendPublic;

    /**
     * Last request handed to sendBookRequest or sendModifyRequest; reused with its
     * confirm-schedule flag set when the user confirms after a VMR-unavailable reply.
     */
    private MeetingBookRequest pendingBookRequest;

    private boolean sendCalendar;

    /**
     * Compared with each cloud VMR id to find the duration limit, and sent in the extend info.
     */
    private String vmrId;

    /**
     * Current convener or null; hasConvener must be kept in step, because fillAttendees and
     * fillLocalRequest read convener only when hasConvener is true.
     */
    private AttendeeBaseInfo convener;

    /**
     * 1 when the detail reports a VMR conference, otherwise 0; sent unchanged in the create
     * request.
     */
    private int vmrFlag;

    /**
     * Server convener snapshot, used by isConvenerChanged and restored when the one-room switch is
     * turned back on.
     */
    private AttendeeBaseInfo originalConvener;

    /**
     * While true, checkAttendeeModified skips its comparison, so attendee edits are judged only
     * after the attendee page closes.
     */
    private boolean attendeePageShown;

    /**
     * Record permission type; starts from the detail and is changed by onRecordAuthSelected,
     * driving dirty bit 524288.
     */
    private int recordAuthType;

    /**
     * Conference length in minutes; 60 until the detail arrives, then end minus start, and capped
     * by applyDurationLimit when a limit applies.
     */
    private int duration = 60;

    /**
     * Read from the intent; when it is empty initFromIntent stops before any view setup.
     */
    private String confId = "";

    private boolean waitingRoomOn = false;

    /**
     * 会议主题
     */
    private String confSubject = "";

    /**
     * 是否限制了会议时长
     */
    private boolean durationLimited = false;

    /**
     * 会议时长限制，单位分钟。
     */
    private int limitDuration = 0;

    /**
     * Minutes taken from the CONF_LENGTH free-resource entry; applied through
     * applyConcurrencyLimit for conferences that are not VMR ones.
     */
    private int limitConcurrency = 0;

    /**
     * Duration of the cloud VMR whose id matches vmrId; stays 0 when no entry matches, and
     * applyDurationLimit treats 0 as no limit.
     */
    private int limitCloudDuration = 0;

    /**
     * Visibility switches for the notify channels, read per user account from shared preferences;
     * each setting is sent as on only when both its switch and its visibility flag are true.
     */
    private boolean mailShow = true;

    private boolean emailCalendarShow = true;

    private boolean smsShow = true;

    private boolean publicShow = true;

    /**
     * 发布范围展示名称
     */
    private String publicScope = "";

    /**
     * Mirrors the one-room switch and is sent as the flag text 1 or 0 in every one-room config.
     */
    private boolean oneRoomEnabled = false;

    /**
     * True while dirtyFlagsB is non-zero.
     */
    private boolean dirtyModified = false;

    /**
     * True while dirtyFlagsA is non-zero; dirtyModified without dirtyPending means only the
     * one-room group changed, which selects the shortcut save path.
     */
    private boolean dirtyPending = false;

    /**
     * 单场编辑时开始时间的上下限
     */
    private long earliestStart = 0L;

    /**
     * 0 means no upper bound; initCycleState leaves it 0 for the last occurrence and for
     * non-recurring conferences.
     */
    private long latestStart = 0L;

    /**
     * True for a recurring conference opened on one occurrence, or whenever all occurrences are
     * edited; it selects the bounded cycle start-time picker and the VMR-unavailable toast instead
     * of the dialog.
     */
    private boolean isCycleSubConf = false;

    /**
     * 起始时间输入合法性检查的标志位
     */
    private boolean startTimeValid = true;

    /**
     * 是否编辑全部周期会议
     */
    private boolean editAllCycle = false;

    /**
     * Committed frequency: loaded from cycleParams, overwritten by onCycleSettingsConfirm when the
     * rule changes, and the value sent in fillCycleParams.
     */
    private CycleFrequencyEnum originalCycleFrequency;

    /**
     * Draft frequency used while the cycle page is open; the chained assignment starts both this
     * and originalCycleFrequency at WEEK.
     */
    private CycleFrequencyEnum cycleFrequency = originalCycleFrequency = CycleFrequencyEnum.WEEK;// 重复类别

    /**
     * Committed interval, paired with originalCycleFrequency in the same way cycleInterval pairs
     * with cycleFrequency.
     */
    private int originalInterval = 1;//原始重复间隔

    private int cycleInterval = 1;//重复间隔

    /**
     * Occurrences up to cycleEndDate; a value of 0 blocks saving when all occurrences are edited
     * and triggers a toast in several places.
     */
    private int cycleCount = 7;

    /**
     * Days of reminder before each occurrence; fillCycleParams sends 0 instead whenever
     * isNotifyEnabled is false.
     */
    private int preRemindDays = 1;

    /**
     * 是否有召集人
     */
    private boolean hasConvener = ConfManager.getInstance().isOneRoomSupported();

    private boolean allowGuestStart = true;

    /**
     * Value taken from BookConfHelper.joinEarlyTimes, or 0 for the first popup item.
     */
    private int joinBeforeHostTime = 0;

    private EditConfView view;

    /**
     * Registers with EventBus so the sticky EditConfDetailBean and the MeetingRoom events reach
     * the subscriber methods; onDestroy unregisters.
     */
    public EditConfPresenter(EditConfView view) {
        super(view);
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Converts each attendee into a key/value map for the create request and, when hasConvener is
     * set, appends the convener map last.
     */
    private void fillAttendees(MeetingCreateRequest request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (AttendeeBaseInfo attendeeBaseInfo : attendees) {
            Map<String, Object> map = new HashMap<>();
            // Uses the user UUID when present and falls back to the account id; when both are
            // empty the map gets no userUUID key at all.
            if (!TextUtils.isEmpty(attendeeBaseInfo.getUserUuid())) {
                map.put("userUUID", attendeeBaseInfo.getUserUuid());
            } else if (!TextUtils.isEmpty(attendeeBaseInfo.getAcountId())) {
                map.put("userUUID", attendeeBaseInfo.getAcountId());
            }

            map.put("name", attendeeBaseInfo.getName());
            map.put("email", attendeeBaseInfo.getEmail());
            map.put("sms", attendeeBaseInfo.getSms());
            map.put("phone", attendeeBaseInfo.getNumber());
            // A missing role is sent as 0 rather than left out.
            if (attendeeBaseInfo.getRole() != null) {
                map.put("role", attendeeBaseInfo.getRole().getValue());
            } else {
                map.put("role", 0);
            }

            // An empty type is replaced by the normal attendee type index.
            if (TextUtils.isEmpty(attendeeBaseInfo.getType())) {
                map.put("type", HwmAttendeeType.ATTENDEE_TYPE_NORMAL.getIndex());
            } else {
                map.put("type", attendeeBaseInfo.getType());
            }
            list.add(map);
        }
        // Only reads convener when hasConvener is true, so the two fields must stay in step.
        if (hasConvener) {
            list.add(BookConfHelper.toAttendeeMap(convener));
        }
        request.setAttendees(list);
    }

    /**
     * Wrapper so the concurrency limit can be posted to the UI thread as a method reference.
     */
    private void applyConcurrencyLimit() {
        applyDurationLimit(limitConcurrency);
    }

    /**
     * Recomputes room-related state after the room list changes: possibly the conference time and
     * duration, and dirty bit 131072 from a comparison with the server rooms.
     */
    private void refreshRoomChanges() {
        List<Room> originalRooms = confDetail.getRooms();

        // With no server rooms, the rooms bit is dirty exactly when the user has added any.
        if (ListUtils.isEmpty(originalRooms)) {
            updateDirtyFlags(131072, ListUtils.isNotEmpty(meetingRooms));
            return;
        }

        // The first room's times become the conference start and duration, with limitDuration
        // passed to calcDuration, and every room is then synced to that time.
        if (MeetingRoomUtils.hasRooms(meetingRooms)) {
            MeetingRoom slot = meetingRooms.get(0);
            startTime = new Date(slot.getStartTime());
            duration = TimeUtils.calcDuration(slot.getStartTime(), slot.getEndTime(), limitDuration);

            updateDirtyFlags(2, !startTime.equals(originalStartTime));
            updateStartTimeDisplay(startTime);
            updateDirtyFlags(4, duration != confDetail.getDurationMinutes());
            setDurationDisplay(duration);
            MeetingRoomUtils.syncRoomTimes(meetingRooms, startTime, duration);
        }

        // Counts original/current pairs with the same id, start and end; e.g. server rooms A and B
        // both unchanged gives 2, equal to the size, so clean, while a moved end on B gives 1 and
        // marks it dirty.
        if (!ListUtils.isEmpty(meetingRooms) && originalRooms.size() == meetingRooms.size()) {
            int index = 0;
            for (Room original : originalRooms) {
                for (MeetingRoom current : meetingRooms) {
                    if (original.getRoomID().equals(current.getId())
                            && original.getRoomStartTime() == current.getStartTime()
                            && original.getRoomEndTime() == current.getEndTime()) {
                        index++;
                    }
                }
            }
            updateDirtyFlags(131072, index != originalRooms.size());
        } else {
            updateDirtyFlags(131072, true);
        }

    }

    /**
     * 构建预定会议入参实体类
     *
     * @param confSubject 会议主题
     * @return 构建预定入参会议实体类
     */
    private MeetingBookRequest buildBookParams(String confSubject) {
        MeetingBookRequest bookConfParams = new MeetingBookRequest();
        CorporateContactInfoModel userDetail = ConfManager.getInstance().getCurrentUser();
        // Returns null when there is no current user, before any request fields are filled.
        if (null == userDetail) {
            LogUI.w(LOGCAT_TAG, "buildMeetingBookParams myInfoModel is null");
            return null;
        }

        // Offline conferences use the local request shape; all others use the online create
        // request.
        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
            fillLocalRequest(confSubject, bookConfParams);
        } else {
            fillWeLinkRequest(confSubject, bookConfParams);
        }

        // 会议室
        List<Room> rooms = new ArrayList<>();
        if (ListUtils.isNotEmpty(meetingRooms)) {
            for (MeetingRoom meetingRoom : meetingRooms) {
                // Rooms rejected in approval are left out, and the rooms list is attached only
                // when the editable list is non-empty.
                if (meetingRoom.getStatus() == MeetingRoomStatusEnum.APPROVAL_REJECTION.value) {
                    continue;
                }
                Room room = new Room();
                room.setRoomStartTime(meetingRoom.getStartTime());
                room.setRoomEndTime(meetingRoom.getEndTime());
                room.setRoomID(meetingRoom.getId());
                rooms.add(room);
            }
            bookConfParams.setRooms(rooms);
        }

        return bookConfParams;
    }

    /**
     * Chooses one of three date format resources: one pattern outside isHwmMode, and in that mode
     * a same-day pattern when the start is today, otherwise the full pattern.
     */
    private void updateStartTimeDisplay(Date startTime) {
        String dateFormat;
        if (!ConfManager.getInstance().isHwmMode()) {
            dateFormat = AppContext.getContext().getResources().getString(R.string.preconfui_date_format_twen);
        } else if (TimeFormatUtils.isSameDay(new Date(), startTime)) {
            dateFormat = AppContext.getContext().getResources().getString(R.string.preconfui_date_format_two);
        } else {
            dateFormat = AppContext.getContext().getResources().getString(R.string.preconfui_date_format_one);
        }

        if (view != null) {
            view.setConfSelectedTime(TimeFormatUtils.formatDateWithPattern(startTime, dateFormat));
            view.setStartDate(startTime);
        }

    }

    /**
     * Requests permission through PermissionUtils for the view's activity, observes the result on
     * the main thread and continues in onLoginChecked; an error is only logged.
     */
    private void checkLoginThenSave() {
        PermissionUtils.getInstance()
                .requestPermission(view.getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginChecked, error -> LogUI.warn(LOGCAT_TAG, error.toString()));
    }

    /**
     * Pushes the fixed notification area options, including waiting-room support and whether the
     * mode is not isHwmMode.
     */
    private void applyConfSetting() {
        if (view != null) {
            view.setConfSetting(false, smsShow, true, ConfSettings.isWaitingRoomSupported(),
                    !ConfManager.getInstance().isHwmMode());
        }
    }

    /**
     * Asks before saving when any room's times differ from the conference time; cancel hides the
     * loading dialog and confirm continues to checkLoginThenSave.
     */
    private void confirmRoomTimeMismatch() {
        // 如果会议室时间与会议时间不一致，需要提示用户
        if (!MeetingRoomUtils.hasTimeMismatch(meetingRooms)) {
            checkLoginThenSave();
            return;
        }
        view.showConfirmDialog(AppContext.getContext().getString(R.string.preconfui_book_conf_time_and_room_time_not_equal),
                AppContext.getContext().getString(R.string.preconfui_mine_cancel),
                this::onRoomMismatchCancel,
                AppContext.getContext().getString(R.string.preconfui_custom_dialog_confirm_fixed),
                this::onRoomMismatchConfirm);
    }

    /**
     * Discards draft cycle edits on back navigation by restoring frequency and interval from the
     * committed fields and resetting the cycle view.
     */
    private void leaveCyclePage() {
        if (view != null) {
            view.setCyclePageVisibility(View.GONE);
            view.setEditConfPageVisibility(View.VISIBLE);

            // 还原数据
            view.resetCycleView();
            view.setCycleFrequency(originalCycleFrequency);
        }
        cycleInterval = originalInterval;
        cycleFrequency = originalCycleFrequency;
        cyclePageShown = false;
    }

    /**
     * Resends the last request with its confirm-schedule flag set, through the same channel the
     * current mode uses for saving.
     */
    private void confirmScheduleAndSubmit(Dialog dialog, Button button, int which) {
        pendingBookRequest.getWeLinkVO().setConfirmSchedule(true);
        if (ConfManager.getInstance().isHwmMode()) {
            sendModifyRequest(pendingBookRequest);
        } else {
            sendBookRequest(pendingBookRequest);
        }
        dialog.dismiss();
    }

    private void setEditPageVisibility(int visibility) {
        if (view != null) {
            view.setEditConfPageVisibility(visibility);
        }
    }

    /**
     * Outside isHwmMode the booking path with its one-room handling is used; in that mode the
     * conference is modified through ConfApi.
     */
    private void submitByMode() {
        if (!ConfManager.getInstance().isHwmMode()) {
            submitBook();
        } else {
            submitModify(confSubject);
        }
    }

    /**
     * Empty text is normalized to null so a null server location and a cleared field count as
     * equal; e.g. server location set and field cleared marks bit 32768 dirty.
     */
    private void watchLocationInput() {
        view.setLocationTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String localNew = null;
                if (!TextUtils.isEmpty(s)) {
                    localNew = s.toString();
                }
                // Edits made before the detail arrives are ignored because there is nothing to
                // compare with.
                if (confDetail != null) {
                    String localOriginal = confDetail.getLocation();
                    boolean isDirty = (localOriginal != null && !localOriginal.equals(localNew)) ||
                            (localOriginal == null && localNew != null);
                    updateDirtyFlags(32768, isDirty);
                }
            }
        });
    }

    /**
     * Rejects a start time in the past unless all occurrences are edited, showing a tip dialog.
     */
    private boolean isStartTimeValid() {
        if (startTime != null && startTime.getTime() < new Date().getTime() && !editAllCycle) {
            LogUI.warn(LOGCAT_TAG, " start time is early than now ");
            if (view != null) {
                view.showTipsDialog(AppContext.getContext().getString(R.string.preconfui_book_start_time_err_tip));
            }
            return false;
        }
        return true;
    }

    /**
     * Sets or clears one bit in dirtyFlagsB; clearing ANDs with the inverted flag limited to 20
     * bits, e.g. clearing 65536 from 0x12000 leaves 0x2000. The save button turns off only when
     * dirtyPending is also false.
     */
    private void updateSaveFlags(int flag, boolean dirty) {
        // 设置标识位
        if (dirty) {
            dirtyFlagsB |= flag;
        } else {
            dirtyFlagsB &= ~flag & 0xfffff;
        }
        if (dirtyFlagsB != 0) {
            dirtyModified = true;
            view.setSaveConfBtnEnable(true);
            return;
        }

        dirtyModified = false;
        if (!dirtyPending) {
            view.setSaveConfBtnEnable(false);
        }
    }

    /**
     * Fetches the VMR list as JSON through ServiceRouter, parses it with Gson and passes it to
     * handleVmrList; parse errors and failures are only logged, leaving limitCloudDuration as it
     * was.
     */
    private void loadVmrList() {
        ServiceRouter.getVmrList(WelinkCoreApi.getInstance().getApplicationContext(),
                new ResultCallback<String>() {
                    @Override
                    public void success(String response) {
                        try {
                            Gson gson = new Gson();
                            VmrInfoRes vmrInfoRes = gson.fromJson(response, VmrInfoRes.class);
                            handleVmrList(vmrInfoRes);
                        } catch (JsonSyntaxException error) {
                            LogUI.w(LOGCAT_TAG, error.getMessage());
                        }
                    }

                    @Override
                    public void failure(Exception error) {
                        LogUI.w(LOGCAT_TAG, "getVmrList failed: " + error.toString());
                    }
                });
    }

    /**
     * The popup position is the permission value; dirty bit 8192 goes into dirtyFlagsB, not
     * dirtyFlagsA.
     */
    private void onMaterialPermissionSelected(PopWindowItem item, int index) {
        materialPermission = index;
        view.setMaterialPermissionText(MaterialPermissionEnum.valueOf(materialPermission).getText());
        updateSaveFlags(8192, materialPermission != confDetail.getMaterialPermission());
    }

    /**
     * Fills the local request's description, location (only when non-empty), one-room config,
     * topic approval 0, material permission and public scope.
     */
    private void fillLocalExtra(Local local) {
        local.setDescription(view.getDescriptionText().toString());
        String curLocation = view.getLocation();
        if (!TextUtils.isEmpty(curLocation)) {
            local.setLocation(curLocation);
        }

        OneRoomConfig oneRoomConfig = new OneRoomConfig();
        oneRoomConfig.setOneRoomFlag(oneRoomEnabled ? "1" : "0");
        oneRoomConfig.setBookingId(bookingId);
        local.setOneRoomConfig(oneRoomConfig);
        local.setTopicApproval(0);
        local.setMaterialPermission(materialPermission);

        // 公开范围展示名称
        if (AppContext.getContext().getString(R.string.preconfui_conf_popuitem_open_scope_all).equals(
                publicScope)) {
            local.setPublicScopes(new String[]{"0"});
        } else {
            local.setPublicScopes(new String[0]);
        }

    }

    /**
     * Looks up the cloud VMR list, takes the duration of the first entry whose id equals vmrId and
     * applies it as the duration limit.
     */
    private void handleVmrList(VmrInfoRes vmrInfoRes) {
        if (vmrInfoRes == null) {
            LogUI.w(LOGCAT_TAG, "getVmrList success res is null.");
            return;
        }
        VmrInfoList vmrInfoList = vmrInfoRes.getCloudVmrList();
        if (vmrInfoList == null || vmrInfoList.getVmrs() == null || vmrInfoList.getVmrs().isEmpty()) {
            LogUI.w(LOGCAT_TAG, "getVmrs success vmrs is empty");
            return;
        }

        List<VmrInfo> rooms = vmrInfoList.getVmrs();
        LogUI.v("Cloud Vmr Room size: " + rooms.size());
        if (ListUtils.isNotEmpty(rooms)) {
            for (VmrInfo cli : rooms) {
                if (cli.getVmrId().equals(vmrId)) {
                    limitCloudDuration = cli.getDuration();
                    break;
                }
            }

            LogUI.v("mLimitationCloudRoomDuration: " + limitCloudDuration);

            // applyDurationLimit updates views, so it is posted to the activity's UI thread.
            view.getActivity().runOnUiThread(this::applyVmrDurationLimit);
        }
    }

    /**
     * Shows the given minutes formatted by BookConfHelper.toDuration.
     */
    private void setDurationDisplay(int duration) {
        if (view != null) {
            view.setSelectedDuration(BookConfHelper.toDuration(duration));
        }
    }

    /**
     * Runs on WeExecutor because execute() blocks; a missing token triggers one refresh, and the
     * first CONF_LENGTH resource value is parsed as an integer and applied on the UI thread.
     */
    private void loadConcurrencyLimit() {
        // 同步查询会议时长资源限制
        String token = LoginManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            LoginManager.getInstance().refreshToken();
            token = LoginManager.getInstance().getToken();
        }

        if (TextUtils.isEmpty(token)) {
            LogUI.warn(LOGCAT_TAG, "get login token is empty");
            return;
        }

        BaseResponse response = (BaseResponse) ApiProvider.getInstance()
                .getApi()
                .queryFreeResource(token, LoginManager.getInstance().getTenantId())
                .execute()
                .getBody();

        if (response != null && response.getCode() == 0) {
            // The response data is cast to a list of ResourceDetail, so its shape must match that
            // type.
            List<ResourceDetail> resourceDetails = (List<ResourceDetail>) response.getData();
            for (ResourceDetail resourceDetail : resourceDetails) {
                if (resourceDetail.getCode().equals("CONF_LENGTH")) {
                    limitConcurrency = Integer.parseInt(resourceDetail.getValue());
                    LogUI.v("mLimitationConcurrencyDuration: " + limitConcurrency);
                    view.getActivity().runOnUiThread(this::applyConcurrencyLimit);
                    return;
                }
            }
        } else {
            LogUI.warn(LOGCAT_TAG, "getFreeResource failed:" + response);
        }
    }

    /**
     * The popup position is used directly as the number of reminder days, and the whole cycle rule
     * is rechecked for bit 1024.
     */
    private void onRemindDaysSelected(PopWindowItem item, int index) {
        preRemindDays = index;
        view.setRemindDaysText(item.getItemName());
        boolean cycleChanged = isCycleChanged();
        updateDirtyFlags(1024, cycleChanged);
    }

    /**
     * Same null normalization as the location watcher; a subject differing from the server one
     * sets bit 1.
     */
    private void watchSubjectInput() {
        view.setSubjectEditTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newSubject = null;
                if (!TextUtils.isEmpty(s)) {
                    newSubject = s.toString();
                }
                if (confDetail != null) {
                    String originalSubject = confDetail.getConfSubject();
                    boolean isDirty = (originalSubject != null && !originalSubject.equals(newSubject))
                            || (originalSubject == null && newSubject != null);
                    updateDirtyFlags(1, isDirty);
                }
            }
        });
    }

    /**
     * Date as yyyy/MM/dd followed by the plural repeat text; count is both the quantity and the
     * format argument, e.g. 5 gives the five-times wording.
     */
    private String formatCycleEndText(Date endTime, int count) {
        return TimeFormatUtils.formatDate(endTime, "yyyy/MM/dd") + " "
                + AppContext.getAppContext().getResources().getQuantityString(R.plurals.preconfui_book_end_for_time, count, count);
    }

    private void setTimeZonePageVisibility(int visibility) {
        if (view != null) {
            view.setTimeZonePageVisibility(visibility);
        }
    }

    /**
     * 获取会议创建请求
     *
     * @param confSubject 接收到的会议主题
     * @return 创建请求对象
     */
    private MeetingCreateRequest buildMeetingCreateRequest(String confSubject) {
        MeetingCreateRequest weLinkVO = new MeetingCreateRequest();
        // 会议类型，开始时间，长度，时区ID
        weLinkVO.setMediaTypes(
                confMediaType == ConfMediaType.CONF_MEDIA_AUDIO ? "Voice" : "HDVideo");
        // The start time is formatted in GMT+00:00, so the zone choice reaches the server only
        // through startTime's value and the time zone id.
        weLinkVO.setStartTime(
                TimeFormatUtils.toGmtTime(startTime, TimeZone.getTimeZone("GMT+00:00")));

        weLinkVO.setLength(duration);
        // Server time zone ids are one-based, hence index + 1.
        weLinkVO.setTimeZoneID(timeZoneIndex + 1);
        // 与会人
        fillAttendees(weLinkVO);

        // Conference type 2 when all occurrences are edited, otherwise 0.
        weLinkVO.setConferenceType(editAllCycle ? 2 : 0);
        weLinkVO.setSubject(confSubject);
        // 扩展信息
        ExtendInfo extendInfo = buildExtendInfo();
        weLinkVO.setExtendInfo(JsonUtils.toJson(extendInfo));

        // Meeting type 8 in isHwmMode, otherwise 1.
        weLinkVO.setMeetingType(ConfManager.getInstance().isHwmMode() ? 8 : 1);
        return weLinkVO;
    }

    /**
     * Picker value 0 means default: 60 minutes, or min(limit, 60) when limited, e.g. limit 45
     * gives 45; then room warnings and the start-time range are rechecked with the new length.
     */
    private void onDurationChanged(int selected) {
        if (selected == 0) {
            duration = durationLimited ? Math.min(limitDuration, 60) : 60;
        } else {
            duration = selected;
        }
        if (confDetail != null) {
            updateDirtyFlags(4, duration != confDetail.getDurationMinutes());
        }

        setDurationDisplay(duration);
        refreshMeetingRoomWarnings();
        checkStartTimeRange();
    }

    /**
     * Bounded picker for recurring conferences; the result goes to onStartTimeChanged.
     */
    private void pickCycleStartTime(String earliest, String latest) {
        view.showCycleStartTimePicker(
                this::onStartTimeChanged, startTimeText, earliest, latest);
    }

    /**
     * Any non-null scope list, even an empty one, is shown as the all-scope text; null means
     * partial scope.
     */
    private String scopeText(final List<String> scopeList) {
        if (scopeList != null) {
            return AppContext.getContext().getString(R.string.preconfui_conf_popuitem_open_scope_all);
        } else {
            return AppContext.getContext().getString(R.string.preconfui_conf_popuitem_open_scope_part);
        }
    }

    /**
     * Picks the icon by Chinese locale; tapping it turns the one-room switch on.
     */
    private void showMeetingRoomPicker() {
        if (view != null) {
            int iconRes = LocaleUtils.isChinese()
                    ? R.drawable.preconfui_meeting_space
                    : R.drawable.preconfui_meeting_space_en;
            view.setMeetingSpaceIcon(iconRes, this::onMeetingSpaceClick);
        }
    }

    /**
     * Returns the booking id of the first sub-conference, or an empty string when the response,
     * its data or the sub-conference list is missing.
     */
    private String extractBookingId(CreateConfResponse createResponse) {
        if (createResponse.getResponse() == null || createResponse.getResponse().getData() == null) {
            return "";
        }
        if (ListUtils.isEmpty(createResponse.getResponse().getData().getSubConfs())) {
            return "";
        }
        return createResponse.getResponse().getData().getSubConfs().get(0).getBookingId();
    }

    /**
     * Recomputes end date and count through CycleUtils; with zero occurrences it shows a toast and
     * returns before updating the cycle dirty bit.
     */
    private void onCycleEndDateSelected(Date date) {
        String content = "selected date:" + TimeFormatUtils.formatDate(date, "yyyy/MM/dd");
        CycleEndTimeAndNumBean endBean = CycleUtils.cycleEnd(buildCycleConfInfo(date));
        cycleEndDate = endBean.getEndTime();
        cycleCount = endBean.getNumber();
        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));
        if (cycleCount == 0) {
            view.showToast(
                    AppContext.getAppContext().getString(R.string.preconfui_recurring_no_conf),
                    2000, Gravity.CENTER);
            return;
        }

        boolean cycleChanged = isCycleChanged();
        updateDirtyFlags(1024, cycleChanged);
    }

    /**
     * Applies the one-room switch and dirty bit 65536 in dirtyFlagsB, and for an editable future
     * conference links the convener to the switch.
     */
    private void setOneRoomEnabled(final boolean checked) {
        oneRoomEnabled = checked;
        boolean oneRoomChanged = checked != "1".equals(confDetail.getOneRoomFlag());
        updateSaveFlags(65536, oneRoomChanged);
        view.setOneRoomSwitch(checked);

        // 未开始且非进行中的会议才联动召集人
        if ((!isCycleSubConf || editAllCycle)
                && confDetail.getStartTime() > System.currentTimeMillis()
                && !ConfState.CONF_STATE_GOING.equals(confDetail.getConfStateType())) {
            if (checked) {
                // Turning one-room on restores the server convener, or the current user when there
                // was none.
                AttendeeBaseInfo newConvener = originalConvener;
                if (newConvener == null) {
                    newConvener = toAttendeeInfo(ConfManager.getInstance().getCurrentUser());
                }

                convener = newConvener;
                hasConvener = true;
                view.setConvenerView(newConvener);
            } else {
                convener = null;
                hasConvener = false;
                view.setConvenerView(null);
            }
        }
    }

    /**
     * Maps the numeric call-in restriction to the enum; any unknown value becomes anyone-may-join.
     */
    private void resolveCallInRestriction() {
        int restriction = confConfigInfo.getCallInRestriction();
        if (restriction == ConfAllowJoinUserType.CONF_ALLOW_JOIN_LOGINED_USER.getValue()) {
            allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_LOGINED_USER;
        } else if (restriction == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER.getValue()) {
            allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
        } else if (restriction == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER.getValue()) {
            allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER;
        } else {
            allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
        }
    }

    /**
     * Offline conferences ignore limits; otherwise a non-zero limit shows the tag and caps
     * duration, e.g. limit 40 with duration 60 sets duration to 40.
     */
    private void applyDurationLimit(int limit) {
        LogUI.w(LOGCAT_TAG, " Time limit: " + limit + " minutes.");
        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
            limit = 0;
        }
        durationLimited = limit != 0;
        view.setConfDurationTagVisibility(durationLimited ? View.VISIBLE : View.GONE);
        limitDuration = limit;
        if (durationLimited) {
            // 会议时长不能超过最大会议时长限制
            duration = Math.min(duration, limit);
            view.setConfDuration(limitDuration);
            setDurationDisplay(duration);
        }
    }

    /**
     * Copies the detail into fields and snapshots and fills the view; the order matters because
     * later steps read values set by earlier ones.
     */
    private void onConfDetailLoaded(ConfDetail confDetail) {
        this.confDetail = confDetail;
        // The field is assigned before this check, so a null detail clears any earlier one.
        if (confDetail == null || view == null) {
            return;
        }

        confConfigInfo = this.confDetail.getConfConfigInfo();
        LogUI.w(LOGCAT_TAG, " onGetConfDetailResult onSuccess confId: " + UrlUtils.maskId(this.confDetail.getConfId()));
        startTimeText = TimeFormatUtils.formatMillis(this.confDetail.getStartTime(),
                "yyyy-MM-dd HH:mm");
        vmrId = this.confDetail.getVmrId();
        vmrFlag = this.confDetail.getIsVmr() ? 1 : 0;
        // The millisecond difference is cast to int and then divided, e.g. 3600000 gives 60
        // minutes.
        duration = (int) (this.confDetail.getEndTime() - this.confDetail.getStartTime()) / 60000;
        confMediaType = this.confDetail.getMediaType();
        originalMediaType = confMediaType;

        // Without config info the notify flags keep their defaults and the call-in restriction and
        // join-before-host settings are not loaded.
        if (confConfigInfo != null) {
            resolveCallInRestriction();
            loadNotifySettings();
            applyVmrDurationLimit2();
        }

        waitingRoomOn = this.confDetail.getIsOpenWaitingRoom();
        originalWaitingRoom = waitingRoomOn;

        // startTime and duration must be set before loadMeetingRooms, which uses them for the room
        // time warnings.
        startTime = TimeFormatUtils.parseDate(startTimeText, "yyyy-MM-dd HH:mm");
        originalStartTime = startTime;
        if (this.confDetail.getAttendeeList() != null && this.confDetail.getAttendeeList().getAttendees() != null) {
            originalAttendees = this.confDetail.getAttendeeList().getAttendees();
        } else {
            originalAttendees = Collections.emptyList();
        }
        // Appends the server attendees to the editable list.
        attendees.addAll(originalAttendees);

        // loadSmsSettings must run before loadNotificationPrefs, which ANDs its preference into
        // the smsShow value set here.
        loadSmsSettings();
        applyConfSetting();

        materialPermission = this.confDetail.getMaterialPermission();
        view.setMaterialPermissionText(MaterialPermissionEnum.valueOf(materialPermission).getText());

        autoRecord = this.confDetail.getIsAutoRecord();
        originalAutoRecord = autoRecord;

        loadMeetingRooms(this.confDetail.getRooms());
        loadNotificationPrefs();
        initConfSubjectView(startTimeText);
        initBaseView();
        initSettingsView();
        applyCycleParams();
        applyConvener(confDetail);

        recordAuthType = this.confDetail.getRecordAuthType();
        view.setRecordAuthText(BookConfHelper.getRecordAuthItem(recordAuthType).getItemName());
        LogUI.w(LOGCAT_TAG, "set setConfSetting succeed");
    }

    /**
     * Position 0 means interval 1; the interval text and rule summary are refreshed from the draft
     * values.
     */
    private void onCycleIntervalSelected(PopWindowItem item, int index) {
        cycleInterval = index + 1;
        view.setCycleIntervalText(CycleUtils.repeatText(cycleFrequency, cycleInterval));
        view.setCycleRuleText(CycleUtils.cycleSummary(buildCycleConfInfo(null)));
    }

    /**
     * Flags each room whose times fall outside startTime plus duration, then pushes the list to
     * the view.
     */
    private void refreshMeetingRoomWarnings() {
        if (ListUtils.isEmpty(meetingRooms)) {
            LogUI.w(LOGCAT_TAG, "updateMeetingRoomTimeWarning mMeetingRooms is empty");
            return;
        }

        for (MeetingRoom meetingRoom : meetingRooms) {
            meetingRoom.setTimeWarning(
                    !MeetingRoomUtils.isWithinConf(meetingRoom.getStartTime(), meetingRoom.getEndTime(),
                            startTime, duration));
        }

        if (view != null) {
            view.setMeetingRooms(meetingRooms);
        }
    }

    /**
     * Stores the subject and returns true when it is empty, meaning the caller must stop; the
     * loading dialog is hidden first.
     */
    private boolean validateSubject() {
        confSubject = view.getConfSubject();
        if (TextUtils.isEmpty(confSubject)) {
            view.hideLoadingDialog();
            view.showTipsDialog(AppContext.getContext().getString(R.string.preconfui_subject_is_empty));
            return true;
        }
        return false;
    }

    /**
     * Sets convener, hasConvener and originalConvener together so later comparisons start from the
     * server state.
     */
    private void applyConvener(final ConfDetail confDetail) {
        if (confDetail.getConvener() != null) {
            hasConvener = true;
            convener = confDetail.getConvener();
            originalConvener = convener;
            view.setConvenerView(convener);
        } else {
            hasConvener = false;
            originalConvener = null;
            convener = null;
            view.setConvenerView(null);
        }
    }

    /**
     * Picking the current frequency does nothing; a new one resets the draft interval to 1.
     * values()[index] relies on onClickCycleFrequency listing the enum in declaration order.
     */
    private void onCycleFrequencySelected(PopWindowItem item, int index) {
        if (cycleFrequency.getPosition() == index) {
            return;
        }

        cycleFrequency = CycleFrequencyEnum.values()[index];
        view.setCycleFrequency(cycleFrequency);
        view.setCycleFrequencyText(AppContext.getContext().getString(cycleFrequency.getFrequencyStr()));

        cycleInterval = 1;
        view.setCycleIntervalText(CycleUtils.repeatText(cycleFrequency, 1));
        view.setCycleRuleText(CycleUtils.cycleSummary(buildCycleConfInfo(null)));
    }

    /**
     * Loads the server cycle rule into committed and draft fields and fills the cycle page texts.
     */
    private void applyCycleParams() {
        if (view == null || confDetail.getCycleParams() == null) {
            return;
        }

        this.cycleParams = confDetail.getCycleParams();

        // 重复直至
        cycleEndDate = TimeFormatUtils.parseDate(cycleParams.getEndDate(), "yyyy-MM-dd");

        // 重复点
        cyclePoints = new ArrayList<>(Arrays.asList(cycleParams.getPoint()));

        // 重复类别
        originalCycleFrequency = CycleFrequencyEnum.getType(cycleParams.getCycle());
        cycleFrequency = CycleFrequencyEnum.getType(cycleParams.getCycle());
        view.setCycleFrequency(originalCycleFrequency);

        originalInterval = cycleParams.getInterval();
        cycleInterval = cycleParams.getInterval();

        // Monthly server points are shifted to zero-based, e.g. 1 and 15 become 0 and 14; a daily
        // rule instead gets interval minus one as its only point, e.g. interval 3 adds 2.
        if (originalCycleFrequency == CycleFrequencyEnum.MONTH) {
            for (int i = 0; i < cyclePoints.size(); i++) {
                cyclePoints.set(i, cyclePoints.get(i) - 1);
            }
        } else if (originalCycleFrequency == CycleFrequencyEnum.DAY) {
            cyclePoints.add(originalInterval - 1);
        }

        view.setCyclePoints(cyclePoints);
        view.setCycleSummary(CycleUtils.cycleSummary(buildCycleConfInfo(null)));
        view.setCycleFrequencyText(AppContext.getContext().getString(cycleFrequency.getFrequencyStr()));
        view.setCycleIntervalText(CycleUtils.repeatText(cycleFrequency, cycleInterval));
        // 其他提醒
        preRemindDays = cycleParams.getPreRemindDays();
        // Zero reminder days shows the no-reminder text instead of a day count.
        view.setRemindDaysText(preRemindDays > 0
                ? AppContext.getContext().getResources().getQuantityString(R.plurals.preconfui_day_with_first, preRemindDays,
                preRemindDays)
                : AppContext.getContext().getResources().getString(R.string.preconfui_book_cycle_meeting_not_notify));

        // 重复截止文字
        CycleEndTimeAndNumBean cycleEnd = CycleUtils.cycleEnd(buildCycleConfInfo(cycleEndDate));
        cycleCount = cycleEnd.getNumber();
        int repeatCount = cycleCount;
        view.setCycleEndText(formatCycleEndText(cycleEndDate, repeatCount));
        view.setCycleRuleText(CycleUtils.cycleSummary(buildCycleConfInfo(null)));

        view.refreshCycleView();
    }

    /**
     * Compares the end (start plus duration) with the neighbour bounds, e.g. previous occurrence
     * ending 10:00 and start 9:30 for 30 minutes gives 10:00, which is not after the bound, so it
     * is invalid.
     */
    private void checkStartTimeRange() {
        if (view == null) {
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime.getTime());
        cal.add(Calendar.MINUTE, duration);
        if (cal.getTimeInMillis() <= earliestStart) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_conf_edit_start_time_earliest),
                    0, Gravity.CENTER);
            startTimeValid = false;
        } else if (latestStart != 0 && cal.getTimeInMillis() >= latestStart) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_conf_edit_start_time_latest),
                    0, Gravity.CENTER);
            startTimeValid = false;
        } else {
            startTimeValid = true;
        }
    }

    /**
     * Used for non-recurring conferences: parses the text in the selected zone and updates bit 2,
     * display and room warnings without the range check.
     */
    private void onStartTimeSelected(String displayTime) {
        startTimeText = displayTime;
        startTime = TimeFormatUtils.parseDateInZone(displayTime, "yyyy-MM-dd HH:mm",
                TimeZone.getTimeZone(UrlUtils.toTimeZoneId(
                        TimeZoneManager.getInstance().getTimeZoneName(timeZoneIndex))));
        boolean changed = !startTime.equals(originalStartTime);
        updateDirtyFlags(2, changed);
        updateStartTimeDisplay(startTime);
        refreshMeetingRoomWarnings();
    }

    /**
     * Fills the subject, default subject, time, type, join permission and record switch, then the
     * room area.
     */
    private void initConfSubjectView(String startTimeString) {
        // 会议主题
        view.setConfSubject(confDetail.getConfSubject());

        // 默认主题
        CorporateContactInfoModel contactInfo = ConfManager.getInstance().getCurrentUser();
        if (null != contactInfo) {
            String userName = contactInfo.getName();
            // Falls back to the account when the user has no display name.
            if (TextUtils.isEmpty(userName)) {
                userName = contactInfo.getAccount();
            }
            String defaultSubject = String.format(Locale.ROOT,
                    AppContext.getContext().getString(R.string.preconfui_default_subject), userName);
            view.setDefaultConfSubject(defaultSubject);
        } else {
            LogUI.warn(LOGCAT_TAG, " initConfSubject error ");
        }

        // 会议时间
        view.setConfStartTime(startTimeString);
        setDurationDisplay(duration);

        // 会议类型
        view.setConfType(confMediaType);

        // 入会用户权限
        view.setAllowJoinType(allowJoinUserType);

        // 录制开关
        view.setRecordSwitchChecked(confDetail.getIsAutoRecord());

        // 候会厅区域不显示
        LogUI.w(LOGCAT_TAG, " handleEditConfView,  isSupportWaitingRoom = false, mIsWaitingRoomOn = "
                + waitingRoomOn);
        // The waiting-room area is hidden here whatever waitingRoomOn holds.
        view.setEnableWaitingRoomAreaVisibility(View.GONE);

        refreshRoomView();
    }

    /**
     * Marks every room whose id is in the server's error list so the view can highlight them.
     */
    private void markRoomErrors(final List<String> errIds) {
        for (String id : errIds) {
            LogUI.w(LOGCAT_TAG, "errId: " + id);
            for (MeetingRoom meetingRoom : meetingRooms) {
                if (meetingRoom.getId().equals(id)) {
                    meetingRoom.setBookError(true);
                }
            }
        }
        view.setMeetingRooms(meetingRooms);
    }

    /**
     * Bit 8 is compared with the media type loaded from the detail.
     */
    private void onConfTypeSelected(PopWindowItem item, int index) {
        confMediaType = toConfMediaType(item.getId());

        LogUI.w(LOGCAT_TAG, "select conf type. mConfType: " + confMediaType);
        boolean typeChanged = confMediaType != originalMediaType;
        updateDirtyFlags(8, typeChanged);
        setEditPageVisibility(View.VISIBLE);
        view.setConfType(confMediaType);
    }

    /**
     * Shows the mapped RequestError text, or a generic failure; when data exists but has no error
     * code, it only logs.
     */
    private void showUpdateError(CreateConfResponse createConfResponse) {
        if (view == null) {
            LogUI.warn(LOGCAT_TAG, "mEditConfView is null");
            return;
        }

        // Reached only from handleUpdateResponse after getResponse() was checked for null.
        CreateConfResponse.Data data = createConfResponse.getResponse().getData();
        if (data != null) {
            String errorCode = data.getErrorCode();
            String errorMsg = data.getErrorMsg();
            if (!TextUtils.isEmpty(errorCode)) {
                RequestError requestError = RequestError.enumOf(errorCode);
                if (requestError != null) {
                    int stringRes = requestError.getResourceId();
                    view.showToast(AppContext.getContext().getString(stringRes), 2000, Gravity.CENTER);
                } else {
                    view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed), 2000,
                            Gravity.CENTER);
                }
            }
            LogUI.w(LOGCAT_TAG, " update failed ErrorCode: " + data.getErrorCode() + " errorMsg:" + errorMsg);
        } else {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed), 2000,
                    Gravity.CENTER);
        }
    }

    /**
     * Returns false when the code maps to no HttpRequestError so the caller keeps checking;
     * otherwise it shows the matching message and returns true.
     */
    private boolean handleHttpError(final CreateConfResponse createConfResponse, final String errorDescription) {
        HttpRequestError httpError = HttpRequestError.enumOf(createConfResponse.getCode());
        if (null == httpError) {
            return false;
        }

        LogUI.w(LOGCAT_TAG, "updateConf httpRequestError:" + httpError.getValue());
        // Room errors mark the failing rooms before the dialog; the server description wins over
        // the local resource text.
        if (HttpRequestError.isMeetingRoomError(httpError)) {
            if (ListUtils.isNotEmpty(createConfResponse.getErrIds())) {
                markRoomErrors(createConfResponse.getErrIds());
            }

            view.showErrorDialog(
                    TextUtils.isEmpty(errorDescription)
                            ? AppContext.getContext().getString(httpError.getResourceId())
                            : errorDescription,
                    (dialog, button, which) -> dialog.dismiss());
            return true;
        }

        // A single occurrence gets only a toast; otherwise the dialog's confirm resends the last
        // request with schedule confirmation.
        if (httpError == HttpRequestError.CONF_VMR_UNAVAILABLE) {
            if (isCycleSubConf) {
                view.showToast(
                        TextUtils.isEmpty(errorDescription)
                                ? AppContext.getContext().getString(R.string.preconfui_conf_no_resource)
                                : errorDescription,
                        2000, Gravity.CENTER);
            } else {
                view.showConfirmDialog(
                        TextUtils.isEmpty(errorDescription)
                                ? AppContext.getContext().getString(httpError.getResourceId())
                                : errorDescription,
                        view.getActivity().getString(R.string.preconfui_mine_cancel),
                        (dialog, button, which) -> dialog.dismiss(),
                        view.getActivity().getString(R.string.preconfui_custom_dialog_confirm_fixed),
                        this::confirmScheduleAndSubmit);
            }
            return true;
        }

        view.showToast(
                TextUtils.isEmpty(errorDescription)
                        ? AppContext.getContext().getString(httpError.getResourceId())
                        : errorDescription,
                2000, Gravity.CENTER);
        return true;
    }

    /**
     * Position 0 means 0; later positions index joinEarlyTimes shifted by one.
     */
    private void onJoinBeforeHostSelected(PopWindowItem item, int index) {
        if (index == 0) {
            joinBeforeHostTime = 0;
        } else {
            joinBeforeHostTime = BookConfHelper.joinEarlyTimes.get(index - 1);
        }

        view.setJoinBeforeHost(allowGuestStart, joinBeforeHostTime);
        // The dirty bit is only tracked when the server had a join-before-host value.
        if (confConfigInfo.getJoinBeforeHostTime() != null) {
            updateDirtyFlags(262144, isGuestStartChanged());
        }
    }

    /**
     * Decides vmrSelectable and enables the join-before-host control; when selectable and outside
     * isHwmMode it loads guest-start and join time from the config.
     */
    private void applyVmrDurationLimit2() {
        if (view == null) {
            return;
        }

        String fileName = "preConfConfig_preferences" + userAccount;
        boolean vmrInUse = SharedPrefsUtil.getBoolean(fileName, "resource_pool_switch", false,
                WelinkCoreApi.getInstance().getApplicationContext());

        vmrSelectable = !vmrInUse
                && TextUtils.isEmpty(confDetail.getVmrConferenceId())
                && confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE;

        view.setJoinBeforeHostEnabled(vmrSelectable && !ConfManager.getInstance().isHwmMode());
        if (!vmrSelectable || ConfManager.getInstance().isHwmMode()) {
            return;
        }

        // A missing server value counts as guests being allowed to start.
        allowGuestStart = (confConfigInfo.isAllowGuestStartConf() == null
                || confConfigInfo.isAllowGuestStartConf());

        joinBeforeHostTime = confConfigInfo.getJoinBeforeHostTime() != null ? confConfigInfo.getJoinBeforeHostTime() : 0;

        view.setJoinBeforeHost(allowGuestStart, joinBeforeHostTime);
    }

    /**
     * Builds MeetingRoom entries from the server rooms; skipped for an empty list, and the list is
     * created lazily.
     */
    private void loadMeetingRooms(final List<Room> originalRooms) {
        if (!ListUtils.isNotEmpty(originalRooms) || view == null) {
            return;
        }

        if (meetingRooms == null) {
            meetingRooms = new ArrayList<>();
        }
        for (Room room : originalRooms) {
            MeetingRoom meetingRoom = new MeetingRoom();
            meetingRoom.setId(room.getRoomID());
            meetingRoom.setName(room.getRoomName());
            meetingRoom.setStartTime(room.getRoomStartTime());
            meetingRoom.setEndTime(room.getRoomEndTime());
            meetingRoom.setTimeWarning(
                    !MeetingRoomUtils.isWithinConf(room.getRoomStartTime(), room.getRoomEndTime(), startTime,
                            duration));
            if (room.getRoom() != null) {
                meetingRoom.setApproval(room.getRoom().getApproval());
            }

            meetingRoom.setStatus(room.getStatus());
            meetingRooms.add(meetingRoom);
        }
        view.setMeetingRooms(meetingRooms);
    }

    /**
     * Shows the room list and the add control according to count and ConfManager.canAddRoom.
     */
    private void refreshRoomView() {
        if (view == null) {
            LogUI.warn(LOGCAT_TAG, "mEditConfView is null");
            return;
        }

        boolean isNotFull = ConfManager.getInstance().canAddRoom;
        view.setMeetingRooms(meetingRooms);
        if (ListUtils.isNotEmpty(meetingRooms)) {
            view.setMeetingRoomAreaVisibility(View.VISIBLE);
            view.setAddRoomVisibility(View.VISIBLE);

            // 会议室最多5个
            if (meetingRooms.size() == 5 || !isNotFull) {
                view.setAddRoomText("");
                if (!ConfManager.getInstance().isHwmMode()) {
                    view.setAddRoomVisibility(View.GONE);
                }
            } else {
                view.setAddRoomText(AppContext.getContext().getString(R.string.preconfui_add));
            }
            return;
        }

        if (isNotFull) {
            view.setAddRoomText(AppContext.getContext().getString(R.string.preconfui_add));
            view.setMeetingRoomAreaVisibility(View.VISIBLE);
            view.setAddRoomVisibility(View.VISIBLE);
            return;
        }

        view.setMeetingRoomAreaVisibility(View.GONE);
        view.setAddRoomText("");
        view.setAddRoomVisibility(View.GONE);
    }

    /**
     * Removes the room at the given position, then recomputes room changes and the area before
     * closing the dialog.
     */
    private void removeMeetingRoom(int index, Dialog dialog, Button button, int which) {
        if (ListUtils.isNotEmpty(meetingRooms)) {
            meetingRooms.remove(index);
        }

        refreshRoomChanges();
        refreshRoomView();
        dialog.dismiss();
    }

    /**
     * Loads each notify switch with a matching snapshot for later dirty comparisons.
     */
    private void loadNotifySettings() {
        sendNotify = confConfigInfo.isSendNotify();
        originalSendNotify = sendNotify;
        sendSms = confConfigInfo.isSendSms();
        originalSendSms = sendSms;
        sendCalendar = confConfigInfo.isSendCalendar();
        originalSendCalendar = sendCalendar;
        sendPublic = confConfigInfo.isSendPublic();
        originalSendPublic = sendPublic;
    }

    /**
     * Reads the per-account visibility switches; smsShow is ANDed with its earlier value, e.g. SMS
     * enabled by the company but switched off in preferences ends up false.
     */
    private void loadNotificationPrefs() {
        mailShow = SharedPrefsUtil.getBoolean("preConfConfig_preferences", "mail_show_switch" + userAccount,
                true, WelinkCoreApi.getInstance().getApplicationContext());
        emailCalendarShow = SharedPrefsUtil.getBoolean("preConfConfig_preferences",
                "email_calendar_show_switch" + userAccount, true,
                WelinkCoreApi.getInstance().getApplicationContext());
        smsShow = SharedPrefsUtil.getBoolean("preConfConfig_preferences", "sms_show_switch" + userAccount,
                true, WelinkCoreApi.getInstance().getApplicationContext()) && smsShow;

        LogUI.w(LOGCAT_TAG,
                "setNotificationType mIsShowMail:" + mailShow + " mIsMailOn:" + sendNotify
                        + " mIsShowEmailCalendar:" + emailCalendarShow + " mIsEmailCalendarOn:" + sendCalendar
                        + " mIsShowSms:" + smsShow + " mIsSmsOn:" + sendSms);

        RoomNotifyConfig config = new RoomNotifyConfig(mailShow, sendNotify, smsShow
                , sendSms,
                emailCalendarShow, sendCalendar, publicShow, sendPublic, confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE);
        view.setNotifyConfig(config);
    }

    /**
     * The chosen display name is compared with the server scope text for bit 131072 in
     * dirtyFlagsB.
     */
    private void onScopeSelected(List list, PopWindowItem item, int index) {
        PopWindowItem scopeItem = (PopWindowItem) list.get(index);
        publicScope = scopeItem.getItemName();
        view.setPublicScope(publicScope);
        updateSaveFlags(131072,
                !publicScope.equals(scopeText(confDetail.getPublicScopes())));
    }

    /**
     * Outside isHwmMode a duration limit is looked up (VMR list or free resources), then the
     * one-room, location, description and scope views are filled.
     */
    private void initSettingsView() {
        if (!ConfManager.getInstance().isHwmMode()) {
            if (confDetail.getIsVmr()) {
                loadVmrList();
            } else {
                WeExecutor.api().execute(this::loadConcurrencyLimit);
            }
        }

        if (ConfManager.getInstance().isHwmMode()) {
            return;
        }

        oneRoomEnabled = "1".equals(confDetail.getOneRoomFlag());
        view.setOneRoomSwitch(oneRoomEnabled);
        view.setLocation(confDetail.getLocation());
        description = confDetail.getDescription();
        view.setDescription(description);
        publicScope = scopeText(confDetail.getPublicScopes());
        view.setPublicScope(publicScope);

        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
            view.setAllowIncomingUserAreaVisibility(View.GONE);
            view.setRecordAuthVisibility(View.GONE);
        }

        // The one-room row is shown when the conference already uses it or the feature is
        // supported.
        view.setOneRoomVisibility(oneRoomEnabled || ConfManager.getInstance().isOneRoomSupported() ? View.VISIBLE : View.GONE);

        if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE && !ConfManager.getInstance().isOneRoomSupported()) {
            view.setOfflineVisibility(View.GONE);
        }
    }

    /**
     * Handles the booking reply: the save button and loading dialog are restored first, then the
     * body is parsed with Gson.
     */
    private void onModifySuccess(HttpResponse<String> httpResponse) {
        LogUI.w(LOGCAT_TAG, " modifyOneRoom success");
        if (view == null) {
            LogUI.warn(LOGCAT_TAG, "mEditConfView is null");
            return;
        }

        view.setSaveConfBtnEnable(true);
        view.hideLoadingDialog();

        try {
            Gson gson = new Gson();
            CreateConfResponse createConfResponse = gson.fromJson(httpResponse.getBody(), CreateConfResponse.class);
            boolean cycleOnce = isCycleSubConf && !editAllCycle;
            // 只修改了仅一室相关属性时走一室修改结果
            boolean fullUpdate = (dirtyPending || !dirtyModified) && !convenerChanged && !cycleOnce;
            if (!fullUpdate && createConfResponse != null && createConfResponse.getCode() == 200) {
                view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_success), 2000, Gravity.CENTER);
                view.showSaveSuccess(extractBookingId(createConfResponse));
                // 延迟刷新预约会议列表
                new Handler().postDelayed(() -> EventBus.getDefault().post(new ConfChangedEvent()), 500L);
            } else {
                if (createConfResponse == null) {
                    LogUI.w(LOGCAT_TAG, "update res is null.");
                    view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed), 2000,
                            Gravity.CENTER);
                    return;
                }
                handleUpdateResponse(createConfResponse);
            }
        } catch (JsonSyntaxException e) {
            LogUI.w(LOGCAT_TAG, "modifyConf failed. msg:" + e.getMessage());
            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed), 2000,
                    Gravity.CENTER);
        }
    }

    /**
     * The item id becomes the record permission type, compared with the server value for bit
     * 524288.
     */
    private void onRecordAuthSelected(PopWindowItem item, int index) {
        recordAuthType = item.getId();
        updateDirtyFlags(524288,
                recordAuthType != confDetail.getRecordAuthType());
        if (view != null) {
            view.setRecordAuthText(item.getItemName());
        }
    }

    /**
     * Bit 32 compares the chosen type with the detail's join type.
     */
    private void setCallInRestriction(ConfAllowJoinUserType type) {
        allowJoinUserType = type;
        boolean restrictionChanged = type != confDetail.getConfAllowJoinUserType();
        updateDirtyFlags(32, restrictionChanged);
        if (view != null) {
            view.setAllowJoinType(allowJoinUserType);
        }
    }

    /**
     * 根据企业配置接口判断是否开启短信操作
     */
    private void loadSmsSettings() {
        // The preference defaults to false; outside isHwmMode a company setting with SMS enabled
        // turns it on, and the company setting also shows or hides the record permission row.
        smsShow = SharedPrefsUtil.getBoolean("preConfConfig_preferences", "enable_sms" + userAccount,
                false, WelinkCoreApi.getInstance().getApplicationContext());

        CorpConfigParam corpConfig = ServiceRouter.getCorpConfig();
        if (corpConfig == null || ConfManager.getInstance().isHwmMode()) {
            return;
        }

        smsShow = corpConfig.getIsSMSEnable() || smsShow;
        view.setRecordAuthVisibility(corpConfig.getHasRecordPerm() ? View.VISIBLE : View.GONE);
    }

    private void onAllowIncomingSelected(PopWindowItem item, int index) {
        setCallInRestriction(toJoinUserType(item.getId()));
    }

    /**
     * Checks in order: HTTP error mapping, server error text, missing response, local success with
     * code 200, code 59701 as success, else showUpdateError.
     */
    private void handleUpdateResponse(final CreateConfResponse createConfResponse) {
        String errorDescription = "";
        if (createConfResponse.getErrorDesc() != null) {
            // The error text is chosen by whether the language contains zh.
            errorDescription = LocaleUtils.getLanguage().contains("zh")
                    ? createConfResponse.getErrorDesc().getZh()
                    : createConfResponse.getErrorDesc().getEn();
        }

        if (handleHttpError(createConfResponse, errorDescription)) {
            return;
        }

        if (!TextUtils.isEmpty(errorDescription)) {
            view.showToast(errorDescription, 2000, Gravity.CENTER);
            return;
        }

        if (createConfResponse.getErrorDesc() != null) {
            errorDescription = LocaleUtils.getLanguage().contains("zh")
                    ? createConfResponse.getErrorDesc().getZh()
                    : createConfResponse.getErrorDesc().getEn();
            view.showToast(errorDescription, 2000, Gravity.CENTER);
            return;
        }

        if (createConfResponse.getResponse() == null) {
            LogUI.w(LOGCAT_TAG, "update getResponse is null.");
            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed), 2000,
                    Gravity.CENTER);
            return;
        }

        Local local = createConfResponse.getResponse().getLocal();
        // An offline reply counts as success only with a code of 200.
        if (local != null && (createConfResponse.getCode() == 200)) {
            LogUI.w(LOGCAT_TAG, " updateOfflineConf success");
            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_success), 2000, Gravity.CENTER);
            view.showSaveSuccess(extractBookingId(createConfResponse));
            EventBus.getDefault().post(new ConfChangedEvent());
            return;
        }

        // A code of 59701 in the inner response is treated as success.
        if (createConfResponse.getResponse().getCode() == 59701) {
            LogUI.w(LOGCAT_TAG, " update success");
            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_success), 2000, Gravity.CENTER);
            view.showSaveSuccess(extractBookingId(createConfResponse));
            EventBus.getDefault().post(new ConfChangedEvent());
        } else {
            showUpdateError(createConfResponse);
        }
    }

    /**
     * Decides isCycleSubConf and, for one occurrence among several, the start-time bounds from its
     * neighbours.
     */
    private void initCycleState() {
        if (view == null || confDetail == null) {
            return;
        }

        // && binds tighter than ||, so editing all occurrences alone makes this true.
        isCycleSubConf = confDetail.isCycle()
                && !TextUtils.isEmpty(confDetail.getCycleSubConfID()) && ListUtils.isNotEmpty(confDetail.getSubConfs())
                || editAllCycle;

        if (!isCycleSubConf) {
            return;
        }
        view.setEditAllCycle(editAllCycle);

        // 本场编辑，会议时间限制在前后两场之间
        List<WeLinkVo.SubConfs> subConfs = confDetail.getSubConfs();
        // Bounds apply only when one occurrence is edited and the series has more than one.
        if (ListUtils.isNotEmpty(subConfs) && !editAllCycle && subConfs.size() > 1) {
            int special = 0;
            for (int index = 0; index < subConfs.size(); index++) {
                if (confDetail.getCycleSubConfID().equals(
                        subConfs.get(index).getCycleSubConfID())) {
                    special = index;
                    break;
                }
            }
            // Position 0, also the result when the id is not found, uses now as lower bound and
            // the next occurrence's start as upper; the last uses the previous end and no upper
            // bound.
            if (special == 0) {
                earliestStart = System.currentTimeMillis();
                latestStart = TimeFormatUtils.toMillis(
                        TimeFormatUtils.parseDateTime(subConfs.get(special + 1).getStartTime(),
                                "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            } else if (special == subConfs.size() - 1) {
                earliestStart = TimeFormatUtils.toMillis(
                        TimeFormatUtils.parseDateTime(subConfs.get(special - 1).getEndTime(),
                                "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                latestStart = 0L;
            } else {
                earliestStart = TimeFormatUtils.toMillis(
                        TimeFormatUtils.parseDateTime(subConfs.get(special - 1).getEndTime(),
                                "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                latestStart = TimeFormatUtils.toMillis(
                        TimeFormatUtils.parseDateTime(subConfs.get(special + 1).getStartTime(),
                                "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            }
        }
        view.setSubConfVisibility(editAllCycle ? View.VISIBLE : View.GONE);
        // The reminder area is shown only when isNotifyEnabled holds.
        boolean notifyEnabled = isNotifyEnabled();
        view.setNotifyAreaVisibility(notifyEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirming keeps the one-room switch on.
     */
    private void onCycleDialogConfirm(Dialog dialog, Button button, int which) {
        if (view != null) {
            view.setOneRoomSwitch(true);
            dialog.dismiss();
        }
    }

    /**
     * Outside isHwmMode it watches the location field and disables scheduling when the conference
     * fails the filter, unless all occurrences are edited.
     */
    private void initEditFields() {
        if (view == null || confDetail == null) {
            return;
        }

        if (ConfManager.getInstance().isHwmMode()) {
            return;
        }

        watchLocationInput();
        if (!ConfFilterFactory.getFilter().passes(confDetail) && !editAllCycle) {
            view.setScheduleEnabled(false);
        }
    }

    /**
     * Merges current and server points into one set; an unchanged size means the same points, e.g.
     * {1,3} and {1,3} gives 2, while {1,4} against {1,3} gives {1,3,4}.
     */
    private boolean isCycleChanged() {
        boolean pointsSame = false;
        if (cyclePoints.size() == cycleParams.getPoint().length) {
            Set<Integer> testSet = new HashSet<>();
            for (int i = 0; i < cyclePoints.size(); i++) {
                // Monthly points are shifted back to one-based before comparing with the server
                // values.
                if (originalCycleFrequency == CycleFrequencyEnum.MONTH) {
                    testSet.add(cyclePoints.get(i) + 1);
                } else {
                    testSet.add(cyclePoints.get(i));
                }
                testSet.add(cycleParams.getPoint()[i]);
            }
            // 合并后数量不变说明重复点没有修改
            if (testSet.size() == cyclePoints.size()) {
                pointsSame = true;
            }
        }

        // The end date is compared as yyyy-MM-dd text.
        boolean endDateSame = TimeFormatUtils.formatDate(cycleEndDate, "yyyy-MM-dd").equals(cycleParams.getEndDate());
        // Frequency and interval are compared through the committed fields, so draft changes count
        // only after onCycleSettingsConfirm.
        boolean enumChanged = CycleFrequencyEnum.getType(cycleParams.getCycle()) != originalCycleFrequency;
        boolean intervalChanged = originalInterval != cycleParams.getInterval();
        boolean remindDaysChanged = preRemindDays != cycleParams.getPreRemindDays();
        boolean cycleModeImpact = enumChanged || intervalChanged || remindDaysChanged;

        return cycleModeImpact || !pointsSame || !endDateSame;
    }

    /**
     * Cancelling turns one-room off.
     */
    private void onOneRoomCancel(Dialog dialog, Button button, int which) {
        setOneRoomEnabled(false);
        dialog.dismiss();
    }

    /**
     * Null to non-null or the reverse counts as a change; otherwise conveners are compared by
     * account id, and both null is unchanged.
     */
    private boolean isConvenerChanged(final AttendeeBaseInfo otherConvener) {
        if ((originalConvener != null) && (otherConvener == null) ||
                (originalConvener == null) && (otherConvener != null)) {
            return true;
        }

        if (otherConvener == null) {
            return false;
        }
        return !originalConvener.getAcountId().equals(otherConvener.getAcountId());
    }

    /**
     * Null and empty locations count as equal.
     */
    private boolean isLocationSame(final String localNew) {
        if (TextUtils.isEmpty(confDetail.getLocation()) && TextUtils.isEmpty(localNew)) {
            return true;
        }
        return TextUtils.equals(confDetail.getLocation(), localNew);
    }

    /**
     * Used for recurring conferences: besides the range check it recomputes the repeat end and
     * count.
     */
    private void onStartTimeChanged(final String displayTime) {
        startTimeText = displayTime;
        startTime = TimeFormatUtils.parseDateInZone(displayTime, "yyyy-MM-dd HH:mm",
                TimeZone.getTimeZone(UrlUtils.toTimeZoneId(
                        TimeZoneManager.getInstance().getTimeZoneName(timeZoneIndex))));
        checkStartTimeRange();
        updateDirtyFlags(2, !startTime.equals(originalStartTime));
        updateStartTimeDisplay(startTime);
        refreshMeetingRoomWarnings();

        // A missing end date gets the default end for the rule first.
        if (cycleEndDate == null) {
            cycleEndDate = CycleUtils.defaultCycleEnd(buildCycleConfInfo(null)).getEndTime();
        }

        // A start after the end date resets end and count to the default; otherwise the count is
        // recomputed for the kept end date.
        if (startTime.getTime() > cycleEndDate.getTime()) {
            CycleEndTimeAndNumBean endBean = CycleUtils.defaultCycleEnd(buildCycleConfInfo(null));
            cycleEndDate = endBean.getEndTime();
            cycleCount = endBean.getNumber();
        } else {
            CycleEndTimeAndNumBean endBean = CycleUtils.cycleEnd(buildCycleConfInfo(cycleEndDate));
            cycleEndDate = endBean.getEndTime();
            cycleCount = endBean.getNumber();
        }

        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));

        if (cycleCount == 0 && editAllCycle) {
            view.showToast(
                    AppContext.getAppContext().getString(R.string.preconfui_recurring_no_conf),
                    2000,
                    Gravity.CENTER);
        }
    }

    /**
     * Email counts only when mail is shown and SMS only when shown; any channel enables reminders,
     * but only when all occurrences are edited and the conference is not offline.
     */
    private boolean isNotifyEnabled() {
        boolean mEmailNotify = false;
        if (mailShow) {
            mEmailNotify = sendNotify;
        }
        boolean mPhoneNotify = false;
        if (smsShow) {
            mPhoneNotify = sendSms;
        }
        return (mEmailNotify || mPhoneNotify || sendPublic)
                && editAllCycle && confMediaType != ConfMediaType.CONF_MEDIA_OFFLINE;
    }

    private void onMeetingSpaceClick(View clickedView) {
        view.setOneRoomSwitch(true);
    }

    /**
     * True continues to save by mode; false only hides the loading dialog.
     */
    private void onLoginChecked(Boolean checked) throws Exception {
        if (checked) {
            submitByMode();
        } else {
            view.hideLoadingDialog();
        }
    }

    /**
     * Sends the request silently to the booking URL with bookingId; failure re-enables save and
     * shows a toast, and a reply goes to onModifySuccess.
     */
    private void sendBookRequest(MeetingBookRequest bookRequest) {
        pendingBookRequest = bookRequest;
        ApiProvider.getInstance()
                .getApi()
                .bookConf(ServiceRouter.getBookUrl(AppContext.getContext()), bookingId, bookRequest)
                .setSilent(true)
                .setCallback(new HttpCallback<String>() {
                    @Override
                    public void onFailure(BaseException e) {
                        if (view != null) {
                            view.setSaveConfBtnEnable(true);
                            view.hideLoadingDialog();
                            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed), 2000,
                                    Gravity.CENTER);
                        }

                        LogUI.w(LOGCAT_TAG, " update e:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(HttpResponse<String> httpResponse) {
                        onModifySuccess(httpResponse);
                    }
                }).start();

    }

    /**
     * Rooms that need approval (approval 1) get status 1 before merging into the list at the
     * current time.
     */
    private void acceptMeetingRoom(final MeetingRoom meetingRoom) {
        if (meetingRoom == null || view == null) {
            return;
        }

        if (meetingRoom.getApproval() == 1) {
            meetingRoom.setStatus(1);
        }

        meetingRooms = MeetingRoomUtils.updateRoomList(meetingRoom, meetingRooms, startTime, duration);
        view.setMeetingRooms(meetingRooms);
    }

    private void submitModify(String confSubject) {
        sendModifyRequest(buildBookParams(confSubject));
    }

    /**
     * Modifies the conference by id with the request as JSON; the reply goes straight to
     * handleUpdateResponse after restoring the button and dialog.
     */
    private void sendModifyRequest(MeetingBookRequest bookRequest) {
        pendingBookRequest = bookRequest;
        String confId = confDetail.getConfId();
        ConfApi.getInstance().modifyConf(confId, JsonUtils.toJson(bookRequest),
                new HttpCallback<String>() {
                    @Override
                    public void onFailure(BaseException e) {
                        LogUI.w(LOGCAT_TAG, " update e:" + e.getMessage());
                        if (view != null) {
                            view.hideLoadingDialog();
                            view.setSaveConfBtnEnable(true);
                            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed),
                                    2000, Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onResponse(HttpResponse<String> httpResponse) {
                        if (view == null) {
                            LogUI.warn(LOGCAT_TAG, "mEditConfView is null");
                            return;
                        }

                        view.setSaveConfBtnEnable(true);
                        view.hideLoadingDialog();
                        try {
                            CreateConfResponse createResponse = new Gson().fromJson(httpResponse.getBody(),
                                    CreateConfResponse.class);
                            if (null == createResponse) {
                                LogUI.w(LOGCAT_TAG, "update res is null.");
                                view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed),
                                        2000, Gravity.CENTER);
                                return;
                            }
                            handleUpdateResponse(createResponse);
                        } catch (JsonSyntaxException e) {
                            LogUI.w(LOGCAT_TAG, "modifyConf failed. msg:" + e.getMessage());
                            view.showToast(AppContext.getContext().getString(R.string.preconfui_edit_failed),
                                    2000, Gravity.CENTER);
                        }
                    }
                });
    }

    /**
     * Looks for each server attendee in the current list by equals; e.g. server A,B and current
     * A,C misses B and marks bit 16, which with equal sizes catches a replacement.
     */
    private void checkAttendeeChanged() {
        for (AttendeeBaseInfo original : originalAttendees) {
            boolean exists = false;
            for (AttendeeBaseInfo current : attendees) {
                if (original.equals(current)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                updateDirtyFlags(16, true);
                attendeesChanged = true;
                return;
            }
        }

        updateDirtyFlags(16, false);
        attendeesChanged = false;
    }

    /**
     * Stops on an invalid start time (rechecking the range to show the toast again) or on zero
     * occurrences when all are edited.
     */
    private void submitBook() {
        if (!startTimeValid) {
            view.hideLoadingDialog();
            checkStartTimeRange();
            return;
        }

        if (editAllCycle && cycleCount == 0) {
            view.hideLoadingDialog();
            view.showToast(
                    AppContext.getAppContext().getString(R.string.preconfui_recurring_no_conf),
                    2000,
                    Gravity.CENTER);
            return;
        }

        MeetingBookRequest bookConfParams;
        // Only the one-room group changed: the full request also gets material permission, topic
        // approval, scope and a one-room config, and is marked with isOnlyOneRoom 1.
        if (!dirtyPending && dirtyModified) { // 只修改了仅一室相关属性
            bookConfParams = buildBookParams(confSubject);
            bookConfParams.setMaterialPermission(materialPermission);
            bookConfParams.setTopicApproval(0);
            // 公开范围展示名称
            if (AppContext.getContext().getString(R.string.preconfui_conf_popuitem_open_scope_all)
                    .equals(
                            publicScope)) {
                bookConfParams.setPublicScopes(new String[]{"0"});
            } else {
                bookConfParams.setPublicScopes(new String[0]);
            }

            OneRoomConfig oneRoomConfig = new OneRoomConfig();
            oneRoomConfig.setOneRoomFlag(oneRoomEnabled ? "1" : "0");
            oneRoomConfig.setBookingId(bookingId);
            bookConfParams.setOneRoomConfig(oneRoomConfig);
            bookConfParams.setIsOnlyOneRoom(1);
        } else {
            bookConfParams = buildBookParams(confSubject);
            bookConfParams.setIsOnlyOneRoom(0);
        }

        sendBookRequest(bookConfParams);
    }

    /**
     * Each notify setting is sent on only when its switch and visibility are both true, e.g. SMS
     * on but hidden sends false.
     */
    private void fillConfConfig(final MeetingBookRequest bookConfParams) {
        ConfConfigInfo confConfigInfo = new ConfConfigInfo();
        confConfigInfo.setSendNotify(sendNotify && mailShow);
        confConfigInfo.setSendSms(sendSms && smsShow);
        confConfigInfo.setSendCalendar(sendCalendar && emailCalendarShow);
        confConfigInfo.setSendPublic(sendPublic && publicShow);
        bookConfParams.setConfConfigInfo(confConfigInfo);
    }

    /**
     * Cancelling the room time warning hides the loading dialog.
     */
    private void onRoomMismatchCancel(Dialog dialog, Button button, int which) {
        view.hideLoadingDialog();
        dialog.dismiss();
    }

    /**
     * Bundles start time, frequency, interval, points and end for CycleUtils; with the cycle page
     * open it reads draft values and the view's points, otherwise committed ones.
     */
    private CycleConfInfoBean buildCycleConfInfo(Date cycleEndDate) {
        CycleConfInfoBean cycleBean = new CycleConfInfoBean();
        cycleBean.setStartTime(startTime);
        cycleBean.setFrequencyEnum(cyclePageShown ? cycleFrequency : originalCycleFrequency);
        cycleBean.setRepeatFrequency(cyclePageShown ? cycleInterval : originalInterval);
        cycleBean.setSubDateIndex(cyclePageShown ? view.getSubDateIndex() : cyclePoints);
        cycleBean.setEndTime(cycleEndDate);
        return cycleBean;
    }

    /**
     * Adds the cycle rule only when all occurrences are edited, using the committed frequency and
     * interval.
     */
    private void fillCycleParams(final ExtendInfo extendInfo) {
        if (!editAllCycle) {
            return;
        }
        CycleParamsBean cycleParamsBean = new CycleParamsBean();
        cycleParamsBean.setStartDate(TimeFormatUtils.formatDate(startTime, "yyyy-MM-dd"));
        cycleParamsBean.setEndDate(TimeFormatUtils.formatDate(cycleEndDate, "yyyy-MM-dd"));
        cycleParamsBean.setCycle(originalCycleFrequency.getType());
        cycleParamsBean.setInterval(originalInterval);
        // Reminder days are sent as 0 when no reminder channel is active.
        cycleParamsBean.setPreRemindDays(isNotifyEnabled() ? preRemindDays : 0);
        if (CycleFrequencyEnum.DAY.equals(originalCycleFrequency)) {
            // A daily rule sends a single null point.
            cycleParamsBean.setPoint(new Integer[]{null});
        } else if (cyclePoints != null) {
            Integer[] points = cyclePoints.toArray(new Integer[0]);
            // 添加点 月周期下拿过来都是0 到 30，但是设置的时候需要 1~31
            if (originalCycleFrequency == CycleFrequencyEnum.MONTH) {
                // The shift writes into a copy, so cyclePoints keeps zero-based month points.
                for (int i = 0; i < points.length; i++) {
                    points[i] = points[i] + 1;
                }
            }

            cycleParamsBean.setPoint(points);
        }
        extendInfo.setCycleParams(cycleParamsBean);
    }

    /**
     * Confirming the room time warning continues with the permission check.
     */
    private void onRoomMismatchConfirm(Dialog dialog, Button button, int which) {
        checkLoginThenSave();
        dialog.dismiss();
    }

    /**
     * Builds the extend info JSON part: config flags, VMR id and id type, language, record
     * settings and the cycle rule.
     */
    private ExtendInfo buildExtendInfo() {
        ExtendInfo extendInfo = new ExtendInfo();
        ConfConfigInfo newConfigInfo = new ConfConfigInfo();
        newConfigInfo.setGuestFreePwd(confConfigInfo != null && confConfigInfo.isGuestFreePwd());
        if (!ConfManager.getInstance().isHwmMode()) {
            // Outside isHwmMode the guest password is sent only when guests are not password-free.
            newConfigInfo.setGuestPwd(
                    confConfigInfo != null && confConfigInfo.isGuestFreePwd() ? null : confDetail.getGuestPwd());
        }
        // 厅ID
        extendInfo.setVmrID(vmrId);
        // No VMR conference id means the random id type, otherwise the fixed one.
        newConfigInfo.setVmrIDType(TextUtils.isEmpty(confDetail.getVmrConferenceId())
                ? VmrIdType.RANDOM_ID.getValue() : VmrIdType.FIXED_ID.getValue());
        //邮件、短信、日历
        newConfigInfo.setSendNotify(sendNotify && mailShow);
        newConfigInfo.setSendSms(sendSms && smsShow);
        newConfigInfo.setSendCalendar(sendCalendar && emailCalendarShow);
        //入会用户权限
        newConfigInfo.setCallInRestriction(allowJoinUserType.getValue());
        newConfigInfo.setSendPublic(sendPublic && publicShow);
        // Guest start and join-before-host are sent only when vmrSelectable.
        if (vmrSelectable) {
            newConfigInfo.setAllowGuestStartConf(allowGuestStart);
            newConfigInfo.setJoinBeforeHostTime(joinBeforeHostTime);
        }

        // 增加额外字段 语言/是否开启自动录制
        if (LanguageUtil.getCurrentLanguage(AppContext.getContext()).toLowerCase(Locale.ROOT)
                .startsWith("zh")) {
            extendInfo.setLanguage("zh-CN");
        } else {
            extendInfo.setLanguage("en-US");
        }
        extendInfo.setIsAutoRecord(autoRecord ? 1 : 0);

        // 录制权限设置
        extendInfo.setRecordAuthType(recordAuthType);
        // 录制方式
        extendInfo.setRecordType(confDetail.getRecordType());
        extendInfo.setRecordAuxStream(1);
        extendInfo.setConfConfigInfo(newConfigInfo);

        // 周期会议
        fillCycleParams(extendInfo);
        return extendInfo;
    }

    /**
     * Builds the local request: subject, start, end as start + duration * 60000 (90 minutes adds
     * 5400000 ms), zone, attendees, settings and update types.
     */
    private void fillLocalRequest(String confSubject, final MeetingBookRequest bookConfParams) {
        bookConfParams.setMeetingType("local");
        Local local = new Local();
        local.setSubject(confSubject);
        local.setStartTime(startTime.getTime());
        local.setEndTime(startTime.getTime() + duration * 60L * 1000L);
        local.setTimeZoneId(timeZoneIndex + 1);
        // 1、得到普通与会人数据
        List<Local.Attendee> localAttendees = new ArrayList<>();
        BookConfHelper.fillLocalAttendees(localAttendees, attendees);
        // 2、添加召集人
        if (hasConvener) {
            Local.Attendee attendee = new Local.Attendee();
            attendee.setType(AttendeeTypeEnum.CONF_CONVENER.getType());
            attendee.setUserAccount(convener.getAcountId());
            // With more than one attendee the convener is inserted two places before the end, e.g.
            // 4 attendees puts it at position 2; otherwise it is appended.
            if (ListUtils.isNotEmpty(localAttendees) && localAttendees.size() > 1) {
                localAttendees.add(localAttendees.size() - 2, attendee);
            } else {
                localAttendees.add(attendee);
            }
        }
        // 3、最终设置结果
        local.setAttendees(localAttendees);

        // 会议其他配置
        ConfConfigInfo confConfigInfo = new ConfConfigInfo();
        confConfigInfo.setSendNotify(sendNotify && mailShow);
        confConfigInfo.setSendSms(sendSms && smsShow);
        // Calendar notice and the extra local fields are filled only outside isHwmMode.
        if (!ConfManager.getInstance().isHwmMode()) {
            confConfigInfo.setSendCalendar(sendCalendar && emailCalendarShow);

            fillLocalExtra(local);
        }

        confConfigInfo.setSendPublic(sendPublic && publicShow);
        local.setConfConfigInfo(confConfigInfo);

        // member is added when attendees or convener changed; content when subject, start, end or
        // location differ from the server.
        List<String> updateTypes = new ArrayList<>();
        if (attendeesChanged || convenerChanged) {
            updateTypes.add("member");
        }

        if (!confDetail.getConfSubject().equals(confSubject)
                || confDetail.getStartTime() != local.getStartTime()
                || confDetail.getEndTime() != local.getEndTime()
                || !isLocationSame(local.getLocation())) {
            updateTypes.add("content");
        }
        local.setUpdateTypes(updateTypes.toArray(new String[0]));

        bookConfParams.setLocal(local);
    }

    /**
     * Wrapper so the cloud VMR limit can be posted to the UI thread as a method reference.
     */
    private void applyVmrDurationLimit() {
        applyDurationLimit(limitCloudDuration);
    }

    /**
     * Builds the online request: meeting type, create request, description, occurrence id,
     * one-room fields outside isHwmMode, notify config and update types.
     */
    private void fillWeLinkRequest(final String confSubject, final MeetingBookRequest bookConfParams) {
        if (ConfManager.getInstance().isHwmMode()) {
            // In isHwmMode the server conference type is reused; otherwise the type follows the
            // detail's original media type.
            bookConfParams.setMeetingType(confDetail.getConfType());
        } else {
            bookConfParams.setMeetingType(ConfMediaType.CONF_MEDIA_OFFLINE.equals(confDetail.getMediaType())
                    ? "local" : "hwCloud");
        }

        MeetingCreateRequest weLinkVO = buildMeetingCreateRequest(confSubject);
        weLinkVO.setVmrFlag(vmrFlag);
        weLinkVO.setDescription(view.getDescriptionText().toString());
        if (!editAllCycle) {
            weLinkVO.setCycleSubConfID(cycleSubConfId);
        }
        bookConfParams.setWeLinkVO(weLinkVO);

        if (!ConfManager.getInstance().isHwmMode()) {
            OneRoomConfig oneRoomConfig = new OneRoomConfig();
            oneRoomConfig.setOneRoomFlag(oneRoomEnabled ? "1" : "0");
            oneRoomConfig.setBookingId(bookingId);
            bookConfParams.setOneRoomConfig(oneRoomConfig);
            bookConfParams.setTopicApproval(0);
            bookConfParams.setMaterialPermission(materialPermission);
            if (AppContext.getContext().getString(R.string.preconfui_conf_popuitem_open_scope_all)
                    .equals(
                            publicScope)) {
                bookConfParams.setPublicScopes(new String[]{"0"});
            } else {
                bookConfParams.setPublicScopes(new String[0]);
            }

            bookConfParams.setLocation(view.getLocation());
        }

        fillConfConfig(bookConfParams);

        List<String> updateTypes = new ArrayList<>();
        if (attendeesChanged || convenerChanged) {
            updateTypes.add("member");
        }

        // Same content rule as the local request, with the end computed from startTime plus
        // duration in milliseconds.
        if (!confDetail.getConfSubject().equals(confSubject)
                || confDetail.getStartTime() != startTime.getTime()
                || confDetail.getEndTime() != startTime.getTime() + duration * 60 * 1000
                || !isLocationSame(bookConfParams.getLocation())) {
            updateTypes.add("content");
        }

        weLinkVO.setUpdateTypes(updateTypes.toArray(new String[0]));
    }

    /**
     * Mirror of updateSaveFlags for dirtyFlagsA, e.g. clearing bit 2 from 0b110 leaves 0b100; the
     * button turns off only when dirtyModified is also false.
     */
    private void updateDirtyFlags(int flag, boolean dirty) {
        // 按位记录改动项，有改动则点亮保存按钮
        if (dirty) {
            dirtyFlagsA |= flag;
        } else {
            dirtyFlagsA &= ~flag & 0xfffff;
        }
        if (dirtyFlagsA != 0) {
            dirtyPending = true;
            view.setSaveConfBtnEnable(true);
            return;
        }

        dirtyPending = false;
        if (!dirtyModified) {
            view.setSaveConfBtnEnable(false);
        }
    }

    @Override
    public void onDescriptionChanged(CharSequence description) {
        this.description = description.toString();
        if (view != null) {
            view.setDescription(this.description);
            view.setRemarkVisibility(View.GONE);
        }
        setEditPageVisibility(View.VISIBLE);

        // 是否改变
        boolean descriptionChanged = !description.toString().equals(confDetail.getDescription());
        updateDirtyFlags(16384, descriptionChanged);
    }

    @Override
    public void onAttendeePageShown() {
        attendeePageShown = true;
        loadAttendees(false);
    }

    @Override
    public void onClickMaterialPermission() {
        if (view != null) {
            List<PopWindowItem> items = BookConfHelper.getMaterialPermissionItems();
            view.showPopupList(items, "", this::onMaterialPermissionSelected);
        }
    }

    /**
     * Uses bit 65536 in dirtyFlagsA, unlike the one-room switch, which uses the same number in
     * dirtyFlagsB.
     */
    public void onAttendeeEditConfirmed(AttendeeBaseInfo convener) {
        // Compared against the server's convener before the field is replaced. A null convener
        // clears hasConvener.
        convenerChanged = isConvenerChanged(convener);
        updateDirtyFlags(65536, convenerChanged);
        this.convener = convener;
        hasConvener = convener != null;
    }

    @Override
    public void onCycleDaysChanged() {
        if (cycleFrequency == CycleFrequencyEnum.DAY
                && view.getSubDateIndex().size() > 0) {
            if (view.getSubDateIndex().get(0) == null) {
                cycleInterval = 1;
            } else {
                cycleInterval = (Integer) view.getSubDateIndex().get(0) + 1;
            }
            view.setCycleIntervalText(
                    CycleUtils.repeatText(CycleFrequencyEnum.DAY, cycleInterval));
        }

        view.setCycleRuleText(CycleUtils.cycleSummary(buildCycleConfInfo(null)));
        view.setCycleDoneEnabled(ListUtils.isNotEmpty(view.getSubDateIndex()));
    }

    @Override
    public void onClickJoinBeforeHost() {
        if (view != null) {
            view.showPopupList(BookConfHelper.getJoinEarlyItems(), "",
                    this::onJoinBeforeHostSelected);
        }
    }

    @Override
    public void onClickNotifyConfig() {
        RoomNotifyConfig config = new RoomNotifyConfig(mailShow, sendNotify, smsShow, sendSms,
                emailCalendarShow, sendCalendar, publicShow, sendPublic, false);
        view.showNotifyConfig(config);
    }

    @Override
    public void onClickCycleRepeat() {
        if (cycleFrequency == CycleFrequencyEnum.DAY) {
            return;
        }

        List<PopWindowItem> items = new ArrayList<>();
        for (int i = 0; i < cycleFrequency.getMaxRepeatFrequency(); ++i) {
            items.add(new PopWindowItem(AppContext.getContext(),
                    CycleUtils.repeatItemText(cycleFrequency, i + 1)));
        }

        view.showPopupList(items, "", this::onCycleIntervalSelected);
    }

    @Override
    public void onNotifyConfigChanged(RoomNotifyConfig config) {
        onMailSwitchChanged(config.isMailSwitchChecked());
        onSmsSwitchChanged(config.isSmsSwitchChecked());
        onEmailCalendarSwitchChanged(config.isEmailCalendarSwitchChecked());
        onPublicSwitchCheckedChanged(config.isPublicSwitchChecked());
        if (view != null) {
            RoomNotifyConfig newConfig = new RoomNotifyConfig(mailShow, config.isMailSwitchChecked(), smsShow,
                    config.isSmsSwitchChecked(), emailCalendarShow, config.isEmailCalendarSwitchChecked(),
                    publicShow, config.isPublicSwitchChecked(), confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE);
            view.setNotifyConfig(newConfig);
        }
    }

    @Override
    public void onRoomIndexSelected(int index) {
        selectMeetingRoom(index);
    }

    @Override
    public void onCycleSettingsConfirm() {
        if (view == null) {
            LogUI.warn(LOGCAT_TAG, "mEditConfView is null");
            return;
        }

        // Cleared before the calculations below so buildCycleConfInfo reads committed fields,
        // which by then hold the new frequency and interval.
        cyclePageShown = false;
        //提醒天数
        if (originalCycleFrequency != cycleFrequency) { //当修改了周期后才需要修改提醒天数 否则为 cycleParams里上一次保存的的数据
            preRemindDays = cycleFrequency.getDefaultRepeatFrequency();

            view.setRemindDaysText(preRemindDays > 0
                    ? AppContext.getContext().getResources().getQuantityString(
                    R.plurals.preconfui_day_with_first, preRemindDays, preRemindDays)
                    : AppContext.getContext().getResources().getString(
                    R.string.preconfui_book_cycle_meeting_not_notify));
        }
        //重复点
        cyclePoints = view.getSubDateIndex();
        // 更新"重复直至"的时间和次数
        if (originalCycleFrequency != cycleFrequency
                || originalInterval != cycleInterval) {
            originalCycleFrequency = cycleFrequency;
            originalInterval = cycleInterval;
            CycleEndTimeAndNumBean endTimeBean = CycleUtils.defaultCycleEnd(buildCycleConfInfo(null));
            cycleEndDate = endTimeBean.getEndTime();
            cycleCount = endTimeBean.getNumber();
        } else {
            CycleEndTimeAndNumBean endTimeAndNumBean = CycleUtils.cycleEnd(buildCycleConfInfo(cycleEndDate));
            cycleEndDate = endTimeAndNumBean.getEndTime();
            cycleCount = endTimeAndNumBean.getNumber();
        }
        view.setCycleEndText(formatCycleEndText(cycleEndDate, cycleCount));
        view.setCycleSummary(CycleUtils.cycleSummary(buildCycleConfInfo(null)));

        view.setCyclePageVisibility(View.GONE);
        view.setEditConfPageVisibility(View.VISIBLE);

        if (cycleCount == 0) {
            view.showToast(
                    AppContext.getAppContext().getString(R.string.preconfui_recurring_no_conf),
                    2000,
                    Gravity.CENTER);
        }
        boolean cycleChanged = isCycleChanged();
        updateDirtyFlags(1024, cycleChanged);
    }

    @Override
    public void onEditPageHidden() {
        if (view != null) {
            view.setEditConfPageVisibility(View.GONE);
            view.setAttendeeListVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttendeePageSwitch(boolean showing) {
        if (view == null) {
            return;
        }
        attendeePageShown = showing;
        if (showing) {
            loadAttendees(false);
        } else if (waitingRoomSupported) {
            view.resetAttendees();
        } else {
            restoreAttendeeView();
        }
    }

    @Override
    protected void checkAttendeeModified() {
        if (null == attendees) {
            LogUI.warn(LOGCAT_TAG, "attendeeModels is null");
            return;
        }

        if (attendeePageShown) {
            return;
        }

        if (originalAttendees != null && attendees.size() == originalAttendees.size()) {
            checkAttendeeChanged();
        } else {
            updateDirtyFlags(16, true);
            attendeesChanged = true;
        }
    }

    @Override
    public void onClickConvenerInfo() {
        ServiceRouter.showUserCard(AppContext.getContext(), convener.getAcountId());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClickSelectRoom() {
        if (view == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        if (ListUtils.isNotEmpty(meetingRooms)) {
            builder.append("{\"roomList\": \"");
            for (MeetingRoom meetingRoom : meetingRooms) {
                builder.append(meetingRoom.getId() + "|" + meetingRoom.getStartTime() + "|" + meetingRoom.getEndTime() + ";");
            }
            builder.append("\"}");
        }

        // NO_WRAP keeps the encoded text free of line breaks so it stays one URL parameter.
        String param = Base64.encodeToString(
                builder.toString().getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP);

        String url = String.format(Locale.ROOT,
                "h5://weh5.meeting.meetingroom/html/index.html#/selectMultiRoom/%s?roomParams=%s&selectDate=%s",
                bookingId, param, startTime.getTime());
        ServiceRouter.openUrl(view.getActivity(), url);
    }

    @Override
    public void onConvenerRemoved() {
        convenerChanged = isConvenerChanged(null);
        updateDirtyFlags(65536, convenerChanged);
        hasConvener = false;
        convener = null;
        if (view != null) {
            view.setConvenerView(null);
        }
    }

    /**
     * Reads ids and flags from the intent, sets the default time zone, hides areas not editable
     * here and starts the watchers and cycle state.
     */
    public void initFromIntent(final Intent intent) {
        if (intent != null) {
            confId = intent.getStringExtra("confId");
            bookingId = intent.getStringExtra("bookingId");
            // Boolean.parseBoolean gives false for null or any text other than true in any case.
            changeOneRoom = Boolean.parseBoolean(intent.getStringExtra("isChangeOneRoom"));
            cycleSubConfId = intent.getStringExtra("cycleSubConfId");
            editAllCycle = Boolean.parseBoolean(intent.getStringExtra("isEditAllCycle"));
            LogUI.w(LOGCAT_TAG, "bookingId:" + bookingId + ",cycleSubConfId:" + cycleSubConfId);
        }

        if (TextUtils.isEmpty(confId)) {
            return;
        }

        timeZoneIndex = TimeZoneManager.getInstance().getDefaultIndex();

        // 初始化视图
        if (view != null) {
            if (DeviceUtils.isPad(AppContext.getContext())) {
                view.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            view.setSaveConfBtnEnable(false);
            view.setLocalSettingVisibility(View.GONE);
            view.setTimeZoneAreaVisibility(View.GONE);
            view.setRemarksAreaVisibility(View.GONE);
            view.setInputPwdAreaVisibility(View.GONE);
            view.setConfPwdSwitchAreaVisibility(View.GONE);
            view.setAttendeeAreaVisibility(View.GONE);
            view.setMeetingIdAreaVisibility(View.GONE);
            view.setGuestPwdSettingAreaVisibility(View.GONE);

            // The zone label is the zone name followed by its display name.
            String selectedTime = TimeZoneManager.getInstance().getTimeZoneName(timeZoneIndex) + " "
                    + TimeZoneManager.getInstance().getTimeZoneNames().get(timeZoneIndex);

            view.setSelectedTimeZone(selectedTime);
        }

        initBaseView();
        // 监听
        if (view != null) {
            watchSubjectInput();
        }

        // Both return early while confDetail is still null.
        initEditFields();
        initCycleState();
    }

    @Override
    public void onClickOfflineNotifyConfig() {
        if (view != null) {
            RoomNotifyConfig config = new RoomNotifyConfig(mailShow, sendNotify, smsShow, sendSms,
                    emailCalendarShow, sendCalendar, publicShow, sendPublic, true);
            view.showNotifyConfig(config);
        }
    }

    @Override
    public void onClickRemarks(CharSequence remarks) {
        if (view != null) {
            setEditPageVisibility(View.GONE);
            view.setRemarkVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickAdvancedSetting() {
        if (view != null) {
            setEditPageVisibility(View.GONE);
            view.setAdvancedSettingPageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickConfDuration() {
        if (view == null) {
            LogUI.warn(LOGCAT_TAG, "mEditConfView is null");
            return;
        }
        view.showDurationPicker(this::onDurationChanged, duration, limitDuration);
    }

    @Override
    public void onClickConfStartTime() {
        // 默认最小时间为原始开始时间，单场编辑取前一场结束时间，编辑全部周期取当前时间
        String earliestStartStr = startTimeText;

        if (earliestStart != 0L) {
            earliestStartStr = TimeFormatUtils.formatMillis(earliestStart, "yyyy-MM-dd HH:mm");
        }
        if (editAllCycle) {
            earliestStartStr = startTime.getTime() > System.currentTimeMillis()
                    ? TimeFormatUtils.formatDateWithPattern(TimeFormatUtils.now(), "yyyy-MM-dd HH:mm")
                    : TimeFormatUtils.formatDateWithPattern(startTime, "yyyy-MM-dd HH:mm");
        }

        // Without an upper neighbour the picker allows up to one year from now.
        String latestStr;
        if (latestStart != 0L) {
            latestStr = TimeFormatUtils.formatMillis(latestStart, "yyyy-MM-dd HH:mm");
        } else {
            Calendar max = Calendar.getInstance();
            max.add(Calendar.YEAR, 1);
            latestStr = TimeFormatUtils.formatMillis(max.getTimeInMillis(), "yyyy-MM-dd HH:mm");
        }

        if (view == null) {
            return;
        }

        // Recurring conferences get the bounded picker; others the plain one.
        if (isCycleSubConf) {
            pickCycleStartTime(earliestStartStr, latestStr);
            return;
        }

        view.showStartTimePicker(this::onStartTimeSelected, startTimeText);
    }

    @Override
    public void onClickConfType() {
        if (view != null) {
            if (confMediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
                LogUI.w(LOGCAT_TAG, "conf is offline");
                return;
            }
            view.showPopupList(confTypeItems(),
                    "", this::onConfTypeSelected);
        }
    }

    @Override
    public void onClickEnterAttendeePage() {
        if (view != null) {
            setEditPageVisibility(View.GONE);
            view.setAttendeePageVisibility(View.VISIBLE, !waitingRoomSupported);
            attendeePageShown = false;
        }
    }

    @Override
    public void onClickModifyConfBtn() {
        LogUI.w(LOGCAT_TAG, " onClickModifyConf ");
        if (view == null) {
            LogUI.warn(LOGCAT_TAG, " editConf mEditConfView or mEditConfInteractor is null ");
            return;
        }

        if (!dirtyPending && dirtyModified) {
            checkLoginThenSave();
            return;
        }

        if (!isStartTimeValid()) {
            return;
        }

        // Durations below 1 minute are rejected.
        if (duration < 1) {
            LogUI.warn(LOGCAT_TAG, " 会议时长不得少于1分钟 ");
            view.showToast(AppContext.getContext().getString(R.string.preconfui_book_meeting_duration_error),
                    0, -1);
            return;
        }

        view.showLoadingDialog();

        if (validateSubject()) {
            return;
        }

        // Without rooms it saves directly; with rooms it checks time mismatches first.
        if (ListUtils.isEmpty(meetingRooms)) {
            checkLoginThenSave();
        } else {
            confirmRoomTimeMismatch();
        }
    }

    @Override
    public void onClickSettingAllowIncomingUser() {
        List<PopWindowItem> incomingUserItems = getIncomingUserItems();
        if (incomingUserItems == null || incomingUserItems.size() == 0) {
            return;
        }
        if (view != null) {
            view.showPopupList(incomingUserItems,
                    AppContext.getContext().getString(R.string.preconfui_allow_incoming_call),
                    this::onAllowIncomingSelected);
        }
    }

    @Override
    public void onClickTimeZone() {
        if (view != null) {
            setTimeZonePageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickWaitingRoomHelp() {
        if (view != null) {
            view.showWaitingRoomHelp(AppContext.getContext().getString(R.string.preconfui_enable_waiting_room_help),
                    AppContext.getContext().getString(R.string.preconfui_conflict_i_know), Gravity.LEFT | Gravity.START,
                    (dialog, button, which) -> dialog.dismiss());
        }
    }

    @Override
    public void onEnableWaitingRoomSwitchCheckedChanged(boolean isChecked) {
        waitingRoomOn = isChecked;

        // 更新脏标识
        if (originalWaitingRoom == isChecked) {
            updateDirtyFlags(2048, false);
        } else {
            updateDirtyFlags(2048, true);
        }

        if (isChecked && view != null) {
            view.showToast(
                    (String) AppContext.getContext()
                            .getText(R.string.preconfui_enable_waiting_room_toast),
                    2000, Gravity.CENTER);
        }
    }

    @Override
    public void onItemDeleteClicked(int position) {
        super.onItemDeleteClicked(position);
        checkAttendeeModified();
    }

    @Override
    public void onRecordSwitchCheckedChanged(boolean isChecked) {
        autoRecord = isChecked;
        updateDirtyFlags(64, isChecked != originalAutoRecord);
    }

    @Override
    public void onSelectedTimeZone(final String name, final String country, int index) {
        timeZoneIndex = index;
        String tzName = TimeZoneManager.getInstance().getTimeZoneName(timeZoneIndex);
        String timeZoneId = UrlUtils.toTimeZoneId(tzName);
        String selectedTime = tzName + " " + name;
        startTime = TimeFormatUtils.parseDateInZone(startTimeText, "yyyy-MM-dd HH:mm",
                TimeZone.getTimeZone(timeZoneId));

        if (view != null) {
            view.setSelectedTimeZone(selectedTime);
            setTimeZonePageVisibility(View.GONE);
        }
        // 时区若有改动则更新脏标志
        updateDirtyFlags(8192,
                timeZoneIndex != TimeZoneManager.getInstance().getDefaultIndex());
    }

    @Override
    public void onOneRoomChanged(boolean selected) {
        if (changeOneRoom && !selected) {
            view.showOneRoomDialog(this::onCycleDialogConfirm, this::onOneRoomCancel);
        } else {
            setOneRoomEnabled(selected);
        }
    }

    public boolean isAttendeePageShown() {
        return attendeePageShown;
    }

    @Override
    public void onClickCycleFrequency() {
        List<PopWindowItem> items = new ArrayList<>();
        for (CycleFrequencyEnum cfe : CycleFrequencyEnum.values()) {
            items.add(new PopWindowItem(AppContext.getContext(), cfe.getFrequencyStr()));
        }
        view.showPopupList(items, "", this::onCycleFrequencySelected);
    }

    @Override
    public void onClickCycleSetting() {
        if (view != null) {
            view.setEditConfPageVisibility(View.GONE);
            view.setCyclePageVisibility(View.VISIBLE);
            cyclePageShown = true;
        }
    }

    @Override
    public void onClickMeetingRoom() {
        showMeetingRoomPicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberAcceptMeetingRoom(MeetingRoom meetingRoom) {
        LogUI.w(LOGCAT_TAG, " subscriberAcceptMeetingRoom meetingRoom : " + meetingRoom);
        if (meetingRoom == null) {
            return;
        }
        acceptMeetingRoom(meetingRoom);
        refreshRoomChanges();
        refreshRoomView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberConfDetail(EditConfDetailBean bean) {
        LogUI.w(LOGCAT_TAG, "subscriberConfDetail. confDetail:" + bean);
        if (bean != null) {
            onConfDetailLoaded(bean.getConfDetail());
        }
    }

    @Override
    public void onAllowGuestStartChanged(boolean allowGuestStart) {
        this.allowGuestStart = allowGuestStart;
        if (confConfigInfo.isAllowGuestStartConf() != null) {
            updateDirtyFlags(262144, isGuestStartChanged());
        }
    }

    /**
     * Each part counts only when the server value exists, e.g. server join time null and local 10
     * is not a change.
     */
    private boolean isGuestStartChanged() {
        boolean guestStartChanged = confConfigInfo.isAllowGuestStartConf() != null
                && confConfigInfo.isAllowGuestStartConf() != allowGuestStart;
        boolean timeChanged = confConfigInfo.getJoinBeforeHostTime() != null
                && joinBeforeHostTime != confConfigInfo.getJoinBeforeHostTime();
        return guestStartChanged || timeChanged;
    }

    /**
     * Routes back navigation by page: cycle page discards drafts, edit page leaves the activity,
     * time zone page returns to advanced settings, anything else returns to the edit page.
     */
    public void onBackPressed(View currentPage) {
        LogUI.w(LOGCAT_TAG, " onBackPressed ");
        if (view == null) {
            return;
        }

        if (currentPage instanceof ConfCycle) {
            leaveCyclePage();
            return;
        }

        if (currentPage instanceof ConfEdit) {
            view.leaveEditConfActivity();
            return;
        }

        if (currentPage instanceof ConfTimeZone) {
            setTimeZonePageVisibility(View.GONE);
            view.setAdvancedSettingPageVisibility(View.VISIBLE);
            return;
        }

        view.setAdvancedSettingPageVisibility(View.GONE);
        view.setAttendeePageVisibility(View.GONE, !waitingRoomSupported);
        view.setRemarkVisibility(View.GONE);
        view.setAttendeePageVisibility(View.GONE);
        view.setAttendeeListVisibility(View.GONE);
        setTimeZonePageVisibility(View.GONE);
        setEditPageVisibility(View.VISIBLE);
    }

    public void onEmailCalendarSwitchChanged(boolean switchChecked) {
        // Bit 512 compares the calendar switch with its snapshot.
        LogUI.w(LOGCAT_TAG, "mIsEmailCalendarOn:" + switchChecked);
        sendCalendar = switchChecked;
        updateDirtyFlags(512, originalSendCalendar != switchChecked);
    }

    @Override
    public void onRoomDeleteClicked(int index) {
        if (view != null) {
            view.showConfirmDialog(view.getActivity().getString(R.string.preconfui_meetingroom_cancel_content),
                    view.getActivity().getString(R.string.preconfui_mine_cancel),
                    (dialog, button, which) -> dialog.dismiss(),
                    view.getActivity().getString(R.string.preconfui_custom_dialog_confirm_fixed),
                    (dialog, button, which) -> removeMeetingRoom(index, dialog, button, which));
        }
    }

    public void onMailSwitchChanged(boolean switchChecked) {
        // Updates reminder visibility and bit 128 for the mail switch.
        LogUI.w(LOGCAT_TAG, "mIsMailOn:" + switchChecked);
        sendNotify = switchChecked;

        boolean notifyFlag = isNotifyEnabled();
        view.setNotifyAreaVisibility(notifyFlag ? View.VISIBLE : View.GONE);
        updateDirtyFlags(128, originalSendNotify != sendNotify);
    }

    @Override
    public void onClickRemindDays() {
        view.showPopupList(BookConfHelper.getPreRemindItems(), "", this::onRemindDaysSelected);
    }

    @Override
    public void onClickRecordAuth() {
        List<PopWindowItem> items = BookConfHelper.getRecordAuthItems();
        view.showRecordAuthPopup(items, this::onRecordAuthSelected);
    }

    public void onPublicSwitchCheckedChanged(boolean switchChecked) {
        // Updates reminder visibility and bit 4096 for the public notice switch.
        LogUI.w(LOGCAT_TAG, "onPublicSwitchCheckedChanged:" + switchChecked);
        sendPublic = switchChecked;
        view.setNotifyAreaVisibility(isNotifyEnabled() ? View.VISIBLE : View.GONE);
        updateDirtyFlags(4096, originalSendPublic != sendPublic);
    }

    @Override
    public void onClickCycleEndTime() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(startTime);
        Date min = instance.getTime();

        instance.add(Calendar.YEAR, 1);
        Date max = instance.getTime();

        if (cycleEndDate == null) {
            cycleEndDate = CycleUtils.defaultCycleEnd(buildCycleConfInfo(null)).getEndTime();
        }

        DatePickerPopup timePickerPopup = new DatePickerPopup(view.getActivity(), min, max, cycleEndDate);
        timePickerPopup.setOnDateSelectedListener(this::onCycleEndDateSelected);
        timePickerPopup.show();
    }

    @Override
    public void onClickScope() {
        if (view != null) {
            List<PopWindowItem> scopeList = BookConfHelper.getPublicScopeItems();
            view.showPopupList(scopeList, "", (item, index) -> onScopeSelected(scopeList, item, index));
        }
    }

    public void onSmsSwitchChanged(boolean switchChecked) {
        // Updates reminder visibility and bit 256 for the SMS switch.
        LogUI.w(LOGCAT_TAG, "mIsSmsOn:" + switchChecked);
        sendSms = switchChecked;
        boolean enabled = isNotifyEnabled();
        view.setNotifyAreaVisibility(enabled ? View.VISIBLE : View.GONE);
        updateDirtyFlags(256, originalSendSms != sendSms);
    }

    /**
     * The callbacks below have no behavior on this edit screen.
     */
    @Override
    public void onClickGuestPwdArea() {
    }

    @Override
    public void onClickLocalSetting() {
    }

    @Override
    public void onClickScopeNoop() {
    }

    @Override
    public void onGuestPwdSwitchNoop(boolean checked) {
    }

    @Override
    public void onLocalSettingSwitchChanged(boolean checked) {
    }

    @Override
    public void onClickConfPwdSetting() {
    }

    @Override
    public void onClickSelectMeetingId() {
    }

    @Override
    public void onConfPwdSwitchCheckedChanged(final boolean checked) {
    }

    @Override
    public void showGuestPwdSetting() {
    }

    @Override
    public void onGuestPwdNoop(String inputPwd) {
    }

    @Override
    public void onMuteSwitchChanged(boolean checked) {
    }
}
