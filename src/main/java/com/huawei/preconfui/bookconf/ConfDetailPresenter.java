/*
 * Runs the meeting detail screen: it reads the launch extras, loads the meeting detail from one of
 * several server endpoints chosen by cloud mode, source and history flags, converts the answer
 * onto a snapshot taken from a sticky EventBus ConfDetail, and pushes the result into
 * ConfDetailView. After a load outside cloud mode it starts follow-up queries for topic, summary,
 * sign-in and task counts, which fill the extras panel and are later passed to the edit page. It
 * also handles joining, sharing, editing, cancelling (single meetings and recurring series), topic
 * collection through a group chat, and sending room notifications. initDataWithIntent must run
 * first, because it fills the ids, registers with EventBus and starts the load. onDestroyPresenter
 * nulls the view, unregisters and removes sticky events, so the asynchronous callbacks check the
 * view for null before touching it.
 */
package com.huawei.preconfui.bookconf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.http.HttpCall;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.manager.ConfStatusObservable;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.converter.ConfDetailConverter;
import com.huawei.preconfui.eventbus.ConfCancelEvent;
import com.huawei.preconfui.eventbus.ConfChangedEvent;
import com.huawei.preconfui.eventbus.ConfStatus;
import com.huawei.preconfui.eventbus.JoinConfResultEvent;
import com.huawei.preconfui.eventbus.PairCodeEvent;
import com.huawei.preconfui.eventbus.TopicStatusEvent;
import com.huawei.preconfui.filter.factory.ConfFilterFactory;
import com.huawei.preconfui.helper.CloudConfJoiner;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.helper.DialogHelper;
import com.huawei.preconfui.helper.ShareUtils;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.CancelCycleConfBean;
import com.huawei.preconfui.model.CommonResult;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfConfigInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfDetailResponse;
import com.huawei.preconfui.model.ConfEndInfo;
import com.huawei.preconfui.model.ConfExtra;
import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.model.ConfSignInResponse;
import com.huawei.preconfui.model.ConfState;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.CorpConfigParam;
import com.huawei.preconfui.model.CreateGroupResponse;
import com.huawei.preconfui.model.EditConfDetailBean;
import com.huawei.preconfui.model.HttpRequestError;
import com.huawei.preconfui.model.QuerySummaryFileRes;
import com.huawei.preconfui.model.RecordListResponse;
import com.huawei.preconfui.model.RequestError;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.ShareToImResponse;
import com.huawei.preconfui.model.SubConfListResponse;
import com.huawei.preconfui.model.SummaryConclusionRes;
import com.huawei.preconfui.model.SummaryFile;
import com.huawei.preconfui.model.TaskListResponse;
import com.huawei.preconfui.model.WeLinkVo;
import com.huawei.preconfui.model.enumbean.ShareTypeEnum;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.strategy.ConfStrategyFactory;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.AttendeeUtils;
import com.huawei.preconfui.utils.ConfJoinManager;
import com.huawei.preconfui.utils.ConfTextBuilder;
import com.huawei.preconfui.utils.DeviceUtils;
import com.huawei.preconfui.utils.JsonUtil;
import com.huawei.preconfui.utils.ListUtils;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.utils.SubConfConverter;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.ConfDetailView;
import com.huawei.preconfui.view.component.ConfAttendee;
import com.huawei.preconfui.view.component.ConfDetailPage;
import com.huawei.preconfui.view.component.RoomNotifyView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;
import com.huawei.preconfui.view.widget.dialog.ActionDialog;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;
import com.huawei.welink.core.api.WelinkCoreApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the detail screen. It is also the callback target for the detail page, the
 * attendee page, the room-notify view and the topic popup, whose item clicks arrive in
 * onItemClick.
 */
public class ConfDetailPresenter extends BasePresenter
        implements ConfDetailPage.DetailListener, ConfAttendee.AttendeeListener, RoomNotifyView.Listener,
        PopWindowListener {
    private static final String TAG = "ConfDetailPresenter";

    /**
     * Tags stored on the "more" popup items and compared in onMorePopItemClicked. The three share
     * tags pick the share type and which join links are blanked in onShareClicked.
     */
    private static final String MORE_POPUP_SHARE = "SHARE_CONF";

    private static final String MORE_POPUP_SHARE_GUEST = "SHARE_GUEST_CONF";

    private static final String MORE_POPUP_SHARE_AUDINENCE = "SHARE_AUDIENCE_CONF";

    private static final String MORE_POPUP_EDIT = "EDIT_CONF";

    private static final String MORE_POPUP_EDIT_RECURRING = "EDIT_ALL_RECURRING_CONF";

    private static final String MORE_POPUP_CANCEL = "CANCEL_CONF";

    /**
     * The four counts are filled by the follow-up queries or by updateExtraCount. If any one is
     * non-zero, the edit page is opened with its flag set to true.
     */
    private int summaryCount;

    private int topicCount;

    private int signInCount;

    private int taskCount;

    /**
     * Current detail. It is set by the sticky ConfDetail event and replaced on each successful
     * load in onConfDetailResult. Most handlers return early or skip work while it is null.
     */
    private ConfDetail confDetail;

    /**
     * Base object the converter writes the server answer onto. It holds a copy of the latest
     * sticky ConfDetail. It is set to null on ConfChangedEvent, so the next load starts from a new
     * empty ConfDetail.
     */
    private ConfBaseInfo confDetailSnapshot;

    /**
     * Comes from the "confId" extra. It is sent as the bookingId key for local meetings and as the
     * id for cloud queries, and it is overwritten with the detail's id before joining or editing.
     */
    private String confId = "";

    /**
     * Identifies one occurrence of a recurring meeting. It is passed to the cloud queries and to
     * the edit page, and resolveCycleFlags matches it against the sub-conference list.
     */
    private String cycleSubConfId;

    /**
     * Sent instead of confId on the history query path when WeLink detail is requested.
     */
    private String confUuid = "";

    /**
     * Taken from the detail response. When it is non-empty, a note extra is added to the extras
     * list and opened on click.
     */
    private String noteId;

    /**
     * Key for the topic, summary, sign-in, task, record and group queries. Each successful detail
     * load replaces it with the bookingId the server returns.
     */
    private String bookingId;

    /**
     * Launch source extra. A non-empty value selects the bookingId-based detail endpoint, makes
     * history and not-found errors return to the main screen, and skips the hard-terminal extras.
     */
    private String source;

    /**
     * orgId, number and numberType are read only when source is empty, and are sent unchanged in
     * the inviteHardTerminal URI.
     */
    private String orgId = "";

    private String number = "";

    private int numberType = 0;

    /**
     * Starts from the "isHistory" extra, which picks the history endpoint in
     * buildConfDetailRequest. Each successful load recomputes it with
     * ConfFilterFactory.isSchedule.
     */
    private boolean isHistory = false;

    private String vodUrl = "";

    /**
     * True only when the detail is recurring, has a cycle sub-conference id and has a
     * sub-conference list. It selects the series cancel API and dialog, the "edit this" label and
     * the edit-all item.
     */
    private boolean isCycle;

    /**
     * Recurring meetings of type "local". These never get the edit item or edit-all.
     */
    private boolean isLocalCycle;

    private boolean isPersonal;

    /**
     * The three notify switches are loaded from shared preferences in loadNotifySwitches. They
     * only decide which switches the room-notify dialog shows.
     */
    private boolean mailSwitch;

    private boolean emailCalendarSwitch;

    private boolean smsSwitch;

    /**
     * Set by queryTaskList. A host with no tasks opens the task page in create mode.
     */
    private boolean hasTaskData;

    /**
     * Result of getConfRoomType: 1 offline, 3 schedule, 2 otherwise. handleTopicExtra checks for
     * 1.
     */
    private int roomType;

    /**
     * Taken from the "confType" extra. The value "local" changes the detail query, the notify
     * source id and the WeLink-detail flag. "wiseCloud" sets the last flag of the group share
     * request.
     */
    private String meetingType;

    /**
     * Set when the task page is opened in create mode, so that onResume reloads the task list once
     * on return.
     */
    private boolean needRefreshTasks;

    /**
     * True when the signed-in account equals the detail's creator account. It is separate from
     * confDetail.isHost(), which the "more" popup uses.
     */
    private boolean isHost;

    /**
     * Read from the launch intent. When it is true, the join button invites a hardware terminal
     * instead of joining.
     */
    private boolean isInviteHardTerminal = false;

    /**
     * Built in initRoomNotifyConfig after each load, and null until then. It is handed to the
     * room-notify dialog.
     */
    private RoomNotifyConfig notifyConfig;

    /**
     * Set to null in onDestroyPresenter, which is why callbacks and handlers guard every use.
     */
    private ConfDetailView confDetailView;

    public ConfDetailPresenter(ConfDetailView confDetailView) {
        super(confDetailView);
        this.confDetailView = confDetailView;
    }

    /**
     * No setup here; initDataWithIntent does the initialization.
     */
    @Override
    protected void onInit() {

    }

    /**
     * 直播未占用时加入会议
     */
    private void joinConfNow() {
        // Joins straight away, without further checks. It is reached from onConfirmJoin once
        // ConfJoinManager approves.
        if (confDetailView != null && confDetail != null) {
            AtomicBoolean isLiveWorking = new AtomicBoolean(false);
            ConfStatusObservable.getLiveStatus().subscribe(isWorking -> {
                if (!isWorking) {
                    LogUI.w(TAG, "live is working.");
                    isLiveWorking.set(true);
                }
            }, throwable -> LogUI.warn(TAG, throwable.toString()));
            if (isLiveWorking.get()) {
                return;
            }
            confId = confDetail.getConfId();
            if (ConfManager.getInstance().isCloudMode()) {
                // Uses the host password when the detail marks the user as host and a host
                // password exists, otherwise the guest password. For example, a host with an empty
                // host password joins with the guest password.
                String confPwd = confDetail.isHost() && !TextUtils.isEmpty(confDetail.getHostPwd())
                        ? confDetail.getHostPwd() : confDetail.getGuestPwd();
                CloudConfJoiner.joinConf(confId, confPwd, confDetail.getConfSubject());
            } else {
                String confPwd = confDetail.isHost() && !TextUtils.isEmpty(confDetail.getHostPwd())
                        ? confDetail.getHostPwd() : confDetail.getGuestPwd();
                // Outside cloud mode the join goes through a URI with the password URL-encoded,
                // cam=0 and mic=1.
                ActivityNavigator.openUri("ui://welink.cloudconference/startIdJoinConf?itEventType=11&confId="
                        + confId + "&confPwd=" + Uri.encode(confPwd) + "&cam=0&mic=1");
            }
        }
    }

    /**
     * 更新参会人列表
     *
     */
    private void updateAttendeeList() {
        // Replaces the presenter's attendee list with the attendees of the new detail.
        if (confDetail.getAttendeeList() != null && confDetail.getAttendeeList().getAttendees() != null) {
            attendeeList.clear();
            attendeeList.addAll(confDetail.getAttendeeList().getAttendees());
        } else {
            attendeeList.addAll(Collections.emptyList());
        }
    }

    /**
     * 是否是配对会议
     *
     */
    private boolean isPairConf() {
        return ServiceRouter.isPairing(ConfManager.getInstance().context);
    }

    /**
     * 获取会议详情
     *
     */
    public void getConfDetail(int retryNum) {
        // retryNum is the number of retries still allowed when the server answers 501. The loading
        // indicator is shown only when retries remain, so the retry call made with 0 adds no
        // second indicator. With no network, a toast is shown and no request is sent.
        if (confDetailView == null) {
            LogUI.w(TAG, "getConfDetail mConfDetailView is null");
            return;
        }
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_network_error),
                    3000, Gravity.CENTER);
            return;
        }
        // WeLink detail is requested for every meeting type except "local". The same flag later
        // decides whether contact data is merged from the response.
        final boolean queryWeLinkDeatil = !"local".equals(meetingType);
        if (retryNum > 0) {
            showLoading();
        }
        HttpCall<BaseResponse<ConfDetailResponse>> request = buildConfDetailRequest(queryWeLinkDeatil);
        request.setCallbackOnMain(true).setCallback(new ApiCallback<BaseResponse<ConfDetailResponse>>() {
            @Override
            protected void onSuccess(BaseResponse<ConfDetailResponse> body) {
                onGetConfDetailSuccess(body, queryWeLinkDeatil);
            }

            @Override
            protected void onFailure(int code, String msg) {
                onGetConfDetailFailed(code, msg, retryNum);
            }
        }).execute();
    }

    /**
     * Chooses the endpoint. Outside cloud mode, one map-based query is used, where the bookingId
     * key holds confId for local meetings and bookingId otherwise. In cloud mode, a non-empty
     * source with a bookingId uses the meeting-detail call, a history flag uses the by-confId
     * call, and anything else uses getConfInfo.
     */
    private HttpCall<BaseResponse<ConfDetailResponse>> buildConfDetailRequest(boolean queryWeLinkDetail) {
        HttpCall<BaseResponse<ConfDetailResponse>> request;
        if (!ConfManager.getInstance().isCloudMode()) {
            // The map holds at most four entries: bookingId, the optional queryWeLinkDetail,
            // meetingType and confDetail=1.
            Map<String, Object> map = new HashMap<>(4);
            if ("local".equals(this.meetingType)) {
                map.put("bookingId", this.confId);
            } else {
                map.put("bookingId", this.bookingId);
            }
            if (queryWeLinkDetail) {
                map.put("queryWeLinkDetail", true);
            }
            map.put("meetingType", this.meetingType);
            map.put("confDetail", 1);
            request = ApiProvider.getInstance()
                    .getApi()
                    .queryConfDetail(ServiceRouter.getApiHost(AppContext.getContext()), map);
        } else {
            if (!TextUtils.isEmpty(source) && !UrlUtils.isBlank(bookingId)) {
                request = ApiProvider.getInstance()
                        .getApi()
                        .getMeetingDetail(ServiceRouter.getApiHost(AppContext.getContext()), bookingId);
            } else if (isHistory) {
                // Picks confUuid when WeLink detail is requested and confId otherwise. Inside this
                // cloud branch the argument below is chosen by isCloudMode().
                String confIdTemp = queryWeLinkDetail ? this.confUuid : this.confId;
                request = ApiProvider.getInstance()
                        .getApi()
                        .queryConfDetailByConfId(ServiceRouter.getApiHost(AppContext.getContext()),
                                ConfManager.getInstance().isCloudMode() ? this.confId : confIdTemp, meetingType,
                                queryWeLinkDetail ? 1 : 0, cycleSubConfId);
            } else {
                request = ApiProvider.getInstance()
                        .getApi()
                        .getConfInfo(ServiceRouter.getApiHost(AppContext.getContext()), confId,
                                new Object(), meetingType, queryWeLinkDetail ? 1 : 0, cycleSubConfId);
            }
        }
        return request;
    }

    /**
     * Error flow. Code 501 retries while retryNum is above zero, so getConfDetail(1) allows two
     * attempts, and a second 501 is replaced by a retry message. Code 10308 gets the same message.
     * Mapped errors may return early, code 400 closes the screen, and everything else shows msg as
     * a toast.
     */
    private void onGetConfDetailFailed(int code, String msg, int retryNum) {
        LogUI.warn(TAG, "getConfDetail onFail:" + code + " msg:" + msg);
        if (code == 501) {
            if (retryNum > 0) {
                getConfDetail(retryNum - 1);
                return;
            }
            msg = AppContext.getContext().getString(R.string.preconfui_query_fail_retry);
        }
        if (code == 10308) {
            msg = AppContext.getContext().getString(R.string.preconfui_query_fail_retry);
        }
        hideLoading();
        HttpRequestError error = HttpRequestError.enumOf(code);
        if (confDetailView != null && error != null) {
            // When the screen was opened from a source link and the meeting is history or missing,
            // the mapped error text is shown, the main activity opens, and this screen closes.
            if (!TextUtils.isEmpty(source)
                    && (error == HttpRequestError.CONF_IS_HISTORY || error == HttpRequestError.CONF_NOT_FOUND)) {
                ToastBuilder.getInstance().setText(confDetailView.getActivity().getString(error.getResourceId())).show();
                ActivityNavigator.startActivityByName(confDetailView.getActivity(), "ConfMainActivity");
                confDetailView.finishUi();
                return;
            }
            // In cloud mode, any mapped error only hides the one-room area and returns without a
            // toast. Outside cloud mode, the history error does the same.
            if (ConfManager.getInstance().isCloudMode() || error == HttpRequestError.CONF_IS_HISTORY) {
                confDetailView.setOneRoomVisibility(View.GONE);
                return;
            }
        }

        // Reached only when the error was not mapped, or when a mapped error fell through the
        // checks above.
        if (confDetailView != null && code == 400) {
            ToastBuilder.getInstance().setText(AppContext.getContext().getString(R.string.preconfui_closed_recently)).show();
            confDetailView.finishUi();
            return;
        }
        ToastBuilder.getInstance().setText(msg).show();
    }

    /**
     * Applies a loaded detail. The answer is converted onto the snapshot, the creator check sets
     * isHost, and isHistory is recomputed. onConfDetailResult then stores the detail in the field,
     * so that the follow-up queries read the new detail and bookingId. Notify config, one-room
     * visibility, attendees and cycle flags follow. Edit-all is enabled last, because it depends
     * on isLocalCycle.
     */
    private void onGetConfDetailSuccess(BaseResponse<ConfDetailResponse> body, boolean queryWeLinkDetail) {
        LogUI.w(TAG, "getConfDetail onSuccess:" + confDetailSnapshot);
        // Without a sticky snapshot, the converter gets an empty ConfDetail to fill.
        if (confDetailSnapshot == null) {
            confDetailSnapshot = new ConfDetail();
        }
        if (confDetailView == null) {
            LogUI.w(TAG, "mConfDetailView is null");
            return;
        }
        hideLoadingView();
        // Taken from the response before conversion, so that the follow-up queries below use the
        // server's bookingId.
        bookingId = body.getResponse().getBookingId();
        ConfDetailConverter converter = new ConfDetailConverter();
        // This local variable shadows the field until onConfDetailResult assigns it.
        ConfDetail confDetail = converter.convert(confDetailSnapshot, body.getResponse());
        isHost = TextUtils.equals(ConfManager.getInstance().getUserAccount(), confDetail.getCreatedAccount());
        if (!TextUtils.isEmpty(bookingId)) {
            confDetail.setBookingId(bookingId);
        }
        vodUrl = confDetail.getVodUrl();
        isHistory = ConfFilterFactory.getInstance().isSchedule(confDetail);
        confDetailView.setWebinarMode(confDetail.getIsWebinar());
        confDetailView.setHostMode(isHost);
        confDetailView.setDetailPageVisibility(View.VISIBLE);
        // When WeLink detail was not requested, contact data from the response is merged into the
        // converted detail.
        confDetail = queryWeLinkDetail ? confDetail : ContactRepository.mergeDetail(confDetail, body.getResponse());
        noteId = body.getResponse().getNoteId();
        onConfDetailResult(confDetail);
        hideLoading();
        // The topic, summary, sign-in and task queries are sent only outside cloud mode. Each one
        // returns early with a zero count unless the meeting is a one-room meeting.
        if (!ConfManager.getInstance().isCloudMode()) {
            loadTopicCount();
            querySummaryFilesNow();
            querySignInList();
            queryTaskList();
        }
        // A false enableEMeeting hides the one-room area, and a null value leaves it unchanged.
        // Outside cloud mode, updateOneRoomVisibility below overwrites the result from the
        // oneRoomFlag.
        Boolean isSupportOneRoom = body.getResponse().getEnableEMeeting();
        if (ConfManager.getInstance().isCloudMode() || (isSupportOneRoom != null && !isSupportOneRoom)) {
            confDetailView.setOneRoomVisibility(View.GONE);
        }
        initRoomNotifyConfig(this.confDetail);
        updateOneRoomVisibility(confDetail);
        updateAttendeeList();
        resolveCycleFlags(confDetail, body.getResponse());
        // Edit-all is enabled only in private mode, for a host, on a meeting that is not history
        // and not a local recurring meeting.
        confDetailView.setEditAllEnabled(ConfManager.getInstance().isPrivateMode() &&
                !isHistory && isHost && !isLocalCycle);
    }

    /**
     * Sets the cycle flags from the detail. For a recurring meeting, it copies record permission,
     * auto-record and config info from the WeLink sub-conference whose id equals cycleSubConfId
     * onto the current detail. Auto-record is true only when the value equals 1.0. If no
     * sub-conference matches or the WeLink data is missing, nothing is copied.
     */
    private void resolveCycleFlags(ConfDetail detail, ConfDetailResponse rsp) {
        isCycle = detail.isCycle() && !TextUtils.isEmpty(detail.getCycleSubConfID()) &&
                detail.getSubConfs() != null;
        isLocalCycle = "local".equals(detail.getConfType()) && detail.isCycle();
        if (!isCycle) {
            return;
        }
        if (rsp == null || rsp.getWeLinkDetail() == null
                || rsp.getWeLinkDetail().getConferenceData() == null
                || rsp.getWeLinkDetail().getConferenceData().getSubConfs() == null) {
            return;
        }
        for (WeLinkVo.SubConfs subConf : rsp.getWeLinkDetail().getConferenceData().getSubConfs()) {
            if (Objects.equals(subConf.getCycleSubConfID(), cycleSubConfId)) {
                confDetail.setRecordAuthType(subConf.getRecordAuthType());
                confDetail.setIsAutoRecord(Double.valueOf(1).equals(subConf.getIsAutoRecord()));
                confDetail.setConfConfigInfo(subConf.getConfConfigInfo());
                break;
            }
        }
    }

    /**
     * Offline is checked before schedule, so a detail that matches both gets 1.
     */
    private int getConfRoomType() {
        int type = 2;
        if (ConfFilterFactory.getInstance().isOffline(confDetail)) {
            type = 1;
        } else if (ConfFilterFactory.getInstance().isSchedule(confDetail)) {
            type = 3;
        }
        return type;
    }

    /**
     * Only outside cloud mode: the one-room area is shown when oneRoomFlag is exactly "1" and
     * hidden for any other value, including null.
     */
    private void updateOneRoomVisibility(ConfDetail detail) {
        if (!ConfManager.getInstance().isCloudMode()) {
            if (!"1".equals(detail.getOneRoomFlag())) {
                confDetailView.setOneRoomVisibility(View.GONE);
            } else {
                confDetailView.setOneRoomVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts entries with status 1 or 2, the two states updateSignInStatus shows as signed and
     * leave. For example, statuses [1, 0, 2] give 2 of 3. The count is stored even when the view
     * is gone.
     */
    private void updateSignInCount(List<ConfSignInResponse> list) {
        int signCount = 0;
        for (ConfSignInResponse signIn : list) {
            if (signIn.getStatus() == 1 || signIn.getStatus() == 2) {
                signCount++;
            }
        }
        signInCount = signCount;
        if (confDetailView != null) {
            confDetailView.setSignInCount(signCount, list.size());
        }
    }

    /**
     * 更新会议详情页面
     *
     */
    private void updateDetailPage() {
        // Builds the extras list. Outside cloud mode the order is topic, sign (inserted at index
        // 1), summary, task, then note if a noteId exists. The tips depend on isHost. The view
        // receives the list and the room type only outside cloud mode.
        List<ConfExtra> extras = new ArrayList<>();
        ConfExtra topic = ConfExtra.enumOf(ConfExtra.TYPE_TOPIC, 0);
        topic.setTips(0);
        // A tip value of 0 means no tip text. Topic tips are set only outside cloud mode.
        if (!ConfManager.getInstance().isCloudMode()) {
            if (isHost) {
                topic.setTips(R.string.preconfui_conf_detail_extrax_topic_tips);
            } else {
                topic.setTips(R.string.preconfui_conf_detail_extrax_topic_tips2);
            }
        }
        extras.add(topic);
        ConfExtra summary = ConfExtra.enumOf(ConfExtra.TYPE_SUMMARY, 0);
        if (!ConfManager.getInstance().isCloudMode() && isHost) {
            summary.setTips(R.string.preconfui_conf_detail_extra_summary_tips);
        } else {
            summary.setTips(0);
        }
        extras.add(summary);
        ConfExtra sign = ConfExtra.enumOf(ConfExtra.TYPE_SIGN, 0);
        if (!ConfManager.getInstance().isCloudMode()) {
            // The task total starts at 0. queryTaskList later reports the real progress to the
            // view.
            ConfExtra task = ConfExtra.enumOf(ConfExtra.TYPE_TASK, 0);
            task.setTotal(0);
            if (isHost) {
                sign.setTips(0);
                task.setTips(R.string.preconfui_add);
            } else {
                sign.setTips(R.string.preconfui_conf_sign_in_status_not_sign);
                task.setTips(R.string.preconfui_mine_none);
            }
            extras.add(1, sign);
            extras.add(task);
        } else if (isHost) {
            extras.add(sign);
        }
        if (!TextUtils.isEmpty(noteId)) {
            ConfExtra confExtra = ConfExtra.enumOf(ConfExtra.TYPE_NOTE, 0);
            confExtra.setTips(R.string.preconfui_app_check);
            extras.add(confExtra);
        }
        if (!ConfManager.getInstance().isCloudMode()) {
            confDetailView.setExtras(extras);
            roomType = getConfRoomType();
            confDetailView.setExtraMode(roomType);
        }
    }

    private void updateDescription(ConfDetail confDetail) {
        if (TextUtils.isEmpty(confDetail.getDescription())) {
            confDetailView.setDescriptionVisibility(View.GONE);
        } else {
            confDetailView.setDescriptionVisibility(View.VISIBLE);
            confDetailView.setDescription(confDetail.getDescription());
        }
    }

    /**
     * Server config info, when present, takes priority over the detail fields as the source of the
     * initial switch states. Which switches appear comes from the stored preferences. The public
     * switch is always shown, and SMS always starts unchecked.
     */
    private void initRoomNotifyConfig(ConfDetail confDetail) {
        if (confDetail == null) {
            return;
        }
        ConfConfigInfo confConfigInfo = confDetail.getConfConfigInfo();
        if (confConfigInfo != null) {
            notifyConfig = new RoomNotifyConfig(confConfigInfo);
        } else {
            notifyConfig = new RoomNotifyConfig(confDetail);
        }
        notifyConfig.setShowEmailCalendarSwitch(emailCalendarSwitch);
        notifyConfig.setShowMailSwitch(mailSwitch);
        notifyConfig.setShowSmsSwitch(smsSwitch);
        notifyConfig.setShowPublicSwitch(true);
        notifyConfig.setSmsSwitchChecked(false);
    }

    /**
     * 更新会议详情展示
     *
     */
    private void onConfDetailResult(ConfDetail confDetail) {
        // The field is assigned before the null check, so a null argument clears the stored
        // detail.
        this.confDetail = confDetail;
        if (confDetailView == null || confDetail == null) {
            return;
        }
        LogUI.w(TAG, " onGetConfDetailResult onSuccess confId: " + UrlUtils.maskSensitive(this.confDetail.getConfId()));
        confDetailView.showConfDetail(this.confDetail, isPersonal);
        // The join button is disabled while a pairing or another state reported by ServiceRouter
        // blocks joining.
        boolean isPairInProgress = ServiceRouter.isJoinDisabled(AppContext.getContext());
        confDetailView.setJoinConfBtnEnable(!isPairInProgress);
        confDetailView.updateConfInfo(this.confDetail, isPairConf() || isInviteHardTerminal);
        List<AttendeeBaseInfo> attendeeList = this.confDetail.getAttendeeList() != null ?
                this.confDetail.getAttendeeList().getAttendees() : Collections.emptyList();
        // 如果是主持人, 展示参会人分组页面
        if (isHost && !ConfManager.getInstance().isCloudMode()) {
            List<List<AttendeeBaseInfo>> attendeeBaseGroups = AttendeeUtils.groupAttendees(confDetail);
            List<String> exceptAiTagNames = AttendeeUtils.extractNames(attendeeBaseGroups);
            confDetailView.showAttendeeGroups(attendeeBaseGroups, exceptAiTagNames);
        } else {
            confDetailView.updateAttendeeOnAttendeePage(attendeeList);
        }
        updateDescription(this.confDetail);
        updateDetailPage();
    }

    /**
     * The record area is shown only when the corporate config grants record permission and the
     * webinar strategy for this meeting supports recording. Without a corporate config, permission
     * counts as false.
     */
    private void setRecordAreaVisibility(ConfBaseInfo confDetail) {
        if (confDetail == null) {
            LogUI.warn(TAG, " setRecordAreaVisibility confDetailModel is null ");
            return;
        }
        CorpConfigParam param = ServiceRouter.getCorpConfigParam();
        boolean isRecordPermissionEnable = false;
        if (param != null) {
            isRecordPermissionEnable = param.getHasRecordPerm();
        }
        LogUI.w(TAG, " hasRecordPermission: " + isRecordPermissionEnable);
        boolean isRecordUiEnable = ConfStrategyFactory.getWebinarStrategy(confDetail.getIsWebinar()).isRecordSupported();
        boolean isShowRecord = isRecordPermissionEnable && isRecordUiEnable;
        LogUI.w(TAG, " setRecordAreaVisibility isShowRecord: " + isShowRecord);
        if (confDetailView != null) {
            confDetailView.setRecordAreaVisibility(isShowRecord ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据事件更新会议信息
     *
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeConfDetailModel(ConfDetail flowableEvent) {
        // Sticky delivery means that registering in initDataWithIntent hands over the latest
        // posted ConfDetail. The copy becomes the conversion base. handleTopicExtra also posts the
        // current detail as sticky, and this presenter receives that too while registered.
        LogUI.w(TAG, "init confDetailInfo");
        confDetailSnapshot = flowableEvent.copy();
        if (confDetailView != null) {
            confDetailView.showConfDetail(flowableEvent, isPersonal);
            setRecordAreaVisibility(flowableEvent);
            boolean isPairInProgress = ServiceRouter.isJoinDisabled(AppContext.getContext());
            confDetailView.setJoinConfBtnEnable(!isPairInProgress);
            // The detail is replaced only while a view exists.
            confDetail = flowableEvent;
        }

    }

    /**
     * 会议结束事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberConfEnd(ConfStatus confStatus) {
        // Only end events are acted on. Other status changes are only logged.
        LogUI.w(TAG, " subscriberConfEnd confStatus:" + confStatus.getConfId());
        if (confStatus.isEnd()) {
            handleConfEnded(confStatus.getCode(), new ConfEndInfo().setConfId(confStatus.getConfId()));
        }
    }

    /**
     * 处理会议结束事件
     *
     */
    private void handleConfEnded(int code, ConfEndInfo confEndInfo) {
        LogUI.w(TAG, " handleConfEnded result: " + code);
        if (confDetailView == null || confDetail == null || confEndInfo == null) {
            LogUI.warn(TAG, " handleConfEnded mConfDetailView or mConfDetailModel confEndInfo is null ");
            return;
        }
        // Closes the screen only when the ended meeting's id equals the shown meeting's id.
        if (confEndInfo.getConfId().equals(confDetail.getConfId())) {
            confDetailView.finishUi();
        }
    }

    /**
     * Builds share data from the current detail. A webinar guest share blanks the audience link
     * and password, an audience share blanks the guest link and password, and any other tag shares
     * everything. Outside cloud mode, an encoded invitation text is attached as the one-room share
     * URL.
     */
    private void onShareClicked(String tag) {
        StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_SHARE);
        LogUI.w(TAG, " userClick share btn ");
        if (confDetail == null) {
            LogUI.warn(TAG, " onClickShareBtn mConfDetailModel is null ");
            return;
        }
        ConfInfo confInfo = ConfInfo.newInstance(confDetail);
        ShareTypeEnum shareTypeEnum;
        if (MORE_POPUP_SHARE_GUEST.equals(tag)) {
            shareTypeEnum = ShareTypeEnum.SHARE_IN_PREPARE_WEBINAR_GUEST;
            confInfo.setAudienceJoinUri("");
            confInfo.setAudienceJoinPwd("");
        } else if (MORE_POPUP_SHARE_AUDINENCE.equals(tag)) {
            shareTypeEnum = ShareTypeEnum.SHARE_IN_PREPARE_WEBINAR_AUDIENCE;
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
        } else {
            shareTypeEnum = ShareTypeEnum.SHARE_PREPARE_CONF;
            LogUI.w(TAG, " userClick normal conf share btn ");
        }
        if (!ConfManager.getInstance().isCloudMode()) {
            confInfo.setOneRoomShareUrl(JsonUtil
                    .encodeString(ConfTextBuilder.build(confDetail, R.string.preconfui_conf_invite, false)));
        }
        confInfo.setConvener(confDetail.getConvener());
        if (confDetailView != null) {
            confDetailView.openShareDialog(confInfo, shareTypeEnum);
        }
    }

    /**
     * 点击加入会议
     *
     */
    @Override
    public void onClickJoinConf() {
        // Checks run in a fixed order: pairing first, then hard-terminal invitation, then
        // returning to a running meeting, and only then a normal join.
        LogUI.w(TAG, " join conf in conf detail ");
        StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_JOIN);
        if (isPairConf()) {
            joinPairConf();
        } else if (isInviteHardTerminal()) {
            inviteHardTerminal();
        } else {
            if (ServiceRouter.isInConf()) {
                ServiceRouter.backToConf();
            } else {
                joinNormalConf();
            }
        }
    }

    private boolean isInviteHardTerminal() {
        return isInviteHardTerminal;
    }

    /**
     * Sends the guest password, or "" when none exists, Base64-encoded from UTF-8 without line
     * wrapping. The activity is finished right after handing off the URI.
     */
    private void inviteHardTerminal() {
        LogUI.w(TAG, " invite hard terminal join conf, number: " + UrlUtils.maskSensitive(number) +
                " numberType: " + numberType);
        String confPwd = TextUtils.isEmpty(confDetail.getGuestPwd()) ? "" : confDetail.getGuestPwd();
        ServiceRouter.openUri(AppContext
                .getContext(), "method://welink.cloudconference/inviteHardTerminal" +
                "?orgId=" + orgId +
                "&number=" + number +
                "&numberType=" + numberType +
                "&confId=" + confDetail.getConfId() + "&confPwd=" +
                Base64.encodeToString(confPwd.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        if (confDetailView != null && confDetailView.getActivity() != null) {
            confDetailView.getActivity().finish();
        } else {
            LogUI.warn(TAG, "mConfDetailView is null");
        }
    }

    /**
     * 配对入会
     *
     */
    private void joinPairConf() {
        LogUI.w(TAG, " joinPairConf ");
        if (confDetailView != null) {
            confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_pair_join_conf_ing),
                    2000, Gravity.CENTER);

            // 加入会议
            if (confDetail != null) {
                // Subject is URL-encoded. Start time and chairman name are put into the URI as
                // they are.
                ServiceRouter.openUri(AppContext
                        .getContext(), "method://welink.cloudconference/joinPairConf" +
                        "?confId=" + confDetail.getConfId() +
                        "&subject=" + Uri.encode(confDetail.getConfSubject()) +
                        "&startTime=" + confDetail.getStartTime() +
                        "&chairman=" + confDetail.getScheduserName());
            }
        }
    }

    /**
     * 加入普通会议
     *
     */
    private void joinNormalConf() {
        LogUI.w(TAG, " joinNormalConf ");
        // ConfJoinManager decides whether joining may proceed. The answer is observed on the main
        // thread, and only TRUE leads to joinConfNow. Errors are only logged.
        ConfJoinManager.getInstance()
                .checkJoin(confDetailView.getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfirmJoin, error -> LogUI.warn(TAG, "join conf in detail failed: " + error.toString()));
    }

    /**
     * 最后加入会议
     *
     */
    private void onConfirmJoin(Boolean result) throws Exception {
        if (Boolean.TRUE.equals(result)) {
            joinConfNow();
        }
    }

    @Override
    public void onClickRecord() {
        // Any exception from opening the URL is caught and logged, so a bad vodUrl cannot crash
        // the screen.
        try {
            if (TextUtils.isEmpty(vodUrl)) {
                LogUI.warn(TAG, "record url is empty");
                return;
            }
            AppRouter.getInstance().openUrl(confDetailView.getActivity(), vodUrl);
            LogUI.w(TAG, "open record success");
        } catch (Exception e) {
            LogUI.warn(TAG, "open record error e:" + e.getMessage());
        }
    }

    @Override
    public void onAddAttendeeBtnClicked() {

    }

    public void onMoreClicked(View view) {
        LogUI.w(TAG, " userClick more btn ");
        showMorePopup(view);
    }

    private void showMorePopup(View view) {
        // A start time of 0 is treated the same as a missing detail, and no popup is shown. Users
        // whom the detail does not mark as host skip the popup and share directly: guest share for
        // webinars, normal share otherwise.
        if (confDetail == null || confDetail.getStartTime() == 0) {
            LogUI.w(TAG, " user can't get conf detail");
            return;
        }
        if (!confDetail.isHost()) {
            onShareClicked(confDetail.getIsWebinar()
                    ? MORE_POPUP_SHARE_GUEST : MORE_POPUP_SHARE);
            return;
        }
        List<PopWindowItem> popWindowItems = buildMorePopItems(confDetail);
        confDetailView.showPopupWindow(view, popWindowItems, (item, position) -> onMorePopItemClicked(item, position));
    }

    /**
     * 处理更多弹窗选项点击
     */
    private void onMorePopItemClicked(PopWindowItem item, int position) {
        // The three share tags go to onShareClicked. The others are matched one by one, and
        // unknown tags do nothing.
        String tag = (String) item.getTag();
        if (!MORE_POPUP_SHARE.equals(tag) && !MORE_POPUP_SHARE_GUEST.equals(tag)
                && !MORE_POPUP_SHARE_AUDINENCE.equals(tag)) {
            if (MORE_POPUP_EDIT.equals(tag)) {
                onEditConfClicked();
            } else if (MORE_POPUP_EDIT_RECURRING.equals(tag)) {
                onEditAllRecurringClicked();
            } else if (MORE_POPUP_CANCEL.equals(tag)) {
                onCancelConfClicked();
            }
        } else {
            onShareClicked(tag);
        }
    }

    /**
     * Builds the popup items. Share always comes first. For hosts, edit is added for a non-local
     * meeting when it is offline in cloud mode, or when it is not history and not in private mode.
     * For a local meeting, edit is added when it starts in the future and is not a local recurring
     * meeting. Private mode then adds edit if it is still missing. Edit-all needs edit and
     * isCycle. Cancel is added unless the meeting is history.
     */
    private List<PopWindowItem> buildMorePopItems(ConfDetail confDetail) {
        List<PopWindowItem> popWindowItems = new ArrayList<>();
        if (confDetail == null) {
            return popWindowItems;
        }
        // 分享会议
        PopWindowItem share = new PopWindowItem(AppContext
                .getContext(), AppContext.getContext().getString(R.string.preconfui_share_conf));
        share.setTag(MORE_POPUP_SHARE);
        popWindowItems.add(share);
        if (!confDetail.isHost()) {
            return popWindowItems;
        }
        // True for every meeting type except "local".
        boolean hostConf = !"local".equals(confDetail.getConfType());
        // 编辑会议
        PopWindowItem edit = new PopWindowItem(AppContext.getContext(), AppContext
                .getContext()
                .getString(isCycle
                        ? R.string.preconfui_book_cycle_meeting_edit_this : R.string.preconfui_edit_conf));
        edit.setTag(MORE_POPUP_EDIT);
        boolean hasEditable = false;
        if (hostConf) {
            if (ConfManager.getInstance().isCloudMode()) {
                if (ConfFilterFactory.getInstance().isOffline(confDetail)) {
                    hasEditable = true;
                    popWindowItems.add(edit);
                }
            } else if (!ConfManager.getInstance().isPrivateMode() &&
                    !ConfFilterFactory.getInstance().isSchedule(confDetail)) {
                hasEditable = true;
                popWindowItems.add(edit);
            }
        } else {
            if (confDetail.getStartTime() > System.currentTimeMillis() && !isLocalCycle) {
                hasEditable = true;
                popWindowItems.add(edit);
            }
        }
        // This second check keeps edit available in private mode in cases the type rules above
        // rejected, except for local recurring meetings.
        if (ConfManager.getInstance().isPrivateMode() && !isLocalCycle && !hasEditable) {
            hasEditable = true;
            popWindowItems.add(edit);
        }
        // 编辑所有重复周期
        PopWindowItem editRecurring = new PopWindowItem(AppContext
                .getContext(), AppContext.getContext().getString(R.string.preconfui_book_cycle_meeting_edit_all));
        editRecurring.setTag(MORE_POPUP_EDIT_RECURRING);
        if (hasEditable && isCycle) {
            popWindowItems.add(editRecurring);
        }
        // 取消会议
        PopWindowItem cancel = new PopWindowItem(AppContext
                .getContext(), AppContext.getContext().getString(R.string.preconfui_cancel_meeting));
        cancel.setTextColor(R.color.preconfui_red_F3).setTag(MORE_POPUP_CANCEL);
        if (!ConfFilterFactory.getInstance().isSchedule(this.confDetail)) {
            popWindowItems.add(cancel);
        }
        return popWindowItems;
    }

    /**
     * 话题状态变化后刷新会议详情
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTopicStatus(TopicStatusEvent event) {
        // Reloads the detail with one retry allowed, so that topic changes appear on this page.
        LogUI.w(TAG, " subscriber subscriberTopicStatus ");
        getConfDetail(1);
    }

    /**
     * A meeting changed on the edit page: its detail is loaded anew, as the server has it now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberConfChanged(ConfChangedEvent event) {
        // Without a snapshot, the next conversion starts from an empty ConfDetail, so fields from
        // the old sticky detail do not carry over.
        confDetailSnapshot = null;
        getConfDetail(1);
    }

    /**
     * 配对状态事件
     *
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPairCode(PairCodeEvent confStatus) {
        // Sticky, so a pairing state posted before registration is handled as soon as the
        // presenter registers. While pairing is active, QR pairing is ended and the detail screen
        // is left.
        LogUI.w(TAG, "subscriberPairCode state:" + confStatus.isPairing());
        if (confDetailView == null) {
            return;
        }
        if (confStatus.isPairing()) {
            // 停止配对
            ServiceRouter.openUri(AppContext.getContext(), "method://welink.cloudconference/endQrCodePair");
            // 客户端退出会议详情
            confDetailView.leaveConfDetailActivity();
        }
    }

    /**
     * 点击详情列表中的挂件选项
     */
    @Override
    public void onExtraClicked(ConfExtra item) {
        // Opens the page for the tapped extra. Sign-in opens only in cloud mode or for the host;
        // other users get an explanatory dialog. For tasks, a host with no tasks opens the page in
        // create mode, and needRefreshTasks makes onResume reload the list.
        LogUI.debug(TAG, "extra:" + item);
        if (confDetailView == null) {
            return;
        }
        if (item == ConfExtra.TYPE_TOPIC) {
            StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_TOPIC);
            handleTopicExtra(item);
        } else if (item == ConfExtra.TYPE_SUMMARY) {
            StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_MINUTES);
            confDetailView.openSummaryPage(bookingId, confDetail, item.getCount());
        } else if (item == ConfExtra.TYPE_SIGN) {
            if (ConfManager.getInstance().isCloudMode() || isHost) {
                StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_SIGN);
                confDetailView.openSignInPage(bookingId, confDetail);
            } else {
                confDetailView.showConfirmDialog(
                        AppContext.getContext().getString(R.string.preconfui_conf_detail_not_host_sign_desc),
                        AppContext.getContext().getString(R.string.preconfui_confirm),
                        Gravity.CENTER,
                        (d, v, w) -> d.dismiss()
                );
            }
        } else if (item == ConfExtra.TYPE_TASK) {
            boolean needCreateTask = isHost && !hasTaskData;
            if (needCreateTask) {
                needRefreshTasks = true;
            }
            confDetailView.openTaskPage(bookingId, needCreateTask);
        } else if (item == ConfExtra.TYPE_NOTE) {
            confDetailView.openNotePage(noteId);
        }
    }

    /**
     * Existing topics, or a history meeting, always open the topic list, after posting the detail
     * as sticky for that page. With no topics: cloud mode opens the topic page directly. Outside
     * cloud mode, an offline meeting (roomType 1) gives the host a popup and opens the topic page
     * for others. Any other room type falls back to the topic list.
     */
    private void handleTopicExtra(ConfExtra item) {
        if (item.getCount() != 0 || isHistory) {
            EventBus.getDefault().postSticky(confDetail);
            confDetailView.openTopicListPage(bookingId, confDetail);
        } else {
            if (ConfManager.getInstance().isCloudMode()) {
                confDetailView.openTopicPage(bookingId, confDetail.getMediaType());
            } else {
                if (roomType == 1 && isHost && item.getCount() == 0) {
                    List<PopWindowItem> popupItems = buildEditPopItems();
                    confDetailView.showPopupItems(popupItems, this);
                } else if (roomType == 1 && item.getCount() == 0) {
                    confDetailView.openTopicPage(bookingId, confDetail.getMediaType());
                } else {
                    EventBus.getDefault().postSticky(confDetail);
                    confDetailView.openTopicListPage(bookingId, confDetail);
                }
            }
        }
    }

    /**
     * Position matters: onItemClick treats index 0 as topic collection and index 1 as add topic.
     */
    private List<PopWindowItem> buildEditPopItems() {
        List<PopWindowItem> items = new ArrayList<>(2);
        PopWindowItem editTopic = new PopWindowItem(AppContext
                .getContext(), AppContext.getContext().getString(R.string.preconfui_conf_edit_topic_zhengji));
        items.add(editTopic);
        PopWindowItem addTopic = new PopWindowItem(AppContext
                .getContext(), AppContext.getContext().getString(R.string.preconfui_add_topic));
        items.add(addTopic);
        return items;
    }

    @Override
    public void onItemClick(PopWindowItem item, int index) {
        // Index 0 offers topic collection through an ActionDialog: confirm leads to creating a new
        // group, cancel shares into an existing group. Any other index opens the add-topic page.
        if (index == 0) {
            ActionDialog createGroupDialog = new ActionDialog(ActivityStack.getInstance().getCurrentActivity());
            createGroupDialog.setOnConfirm(view -> showCreateGroupDialog(createGroupDialog, view))
                    .setOnCancel(view -> shareToOldGroup(createGroupDialog, view)).show();
        } else {
            confDetailView.openTopicPage(bookingId, confDetail.getMediaType());
        }
    }

    /**
     * 分享到已有群组
     *
     */
    private void shareToOldGroup(ActionDialog dialog, View view) {
        dialog.dismiss();
        // Shares the topic-collection text built from the detail. The last argument is true only
        // when meetingType is "wiseCloud".
        ShareUtils
                .createShareRequest(confDetail.getConfSubject(), JsonUtil
                                .encodeString(ConfTextBuilder
                                        .build(confDetail, R.string.preconfui_conf_topic_collection, true)), "", "",
                        "wiseCloud".equals(meetingType))
                .handleShareAction(AppContext.getContext());
        HashMap<String, String> map = new HashMap<>();
        map.put("bookingId", bookingId);
        map.put("from", "ConfDetail");
        StatEventTracker.getInstance().reportWithParams(StatEvent.MEETING_COLLECT_TOPIC_BY_OLD_GROUP, map);
    }

    /**
     * 显示创建群组弹窗
     *
     */
    private void showCreateGroupDialog(ActionDialog dialog, View view) {
        // The confirm button goes to collectTopicNewGroup. The cancel button only closes the
        // dialog.
        dialog.dismiss();
        DialogHelper.showDialog("", AppContext
                .getContext()
                .getString(R.string.preconfui_topic_create_group_tip), AppContext
                .getContext()
                .getString(R.string.preconfui_app_cancel), W3Dialog.LeftButtonColor.NON_GUIDED, (d, v, w) ->
                d.dismiss(), AppContext
                .getContext()
                .getString(R.string.preconfui_custom_dialog_confirm_fixed), W3Dialog.RightButtonColor.BULE,
                this::collectTopicNewGroup, ActivityStack
                        .getInstance()
                        .getTopActivity());
    }

    /**
     * 创建群组
     *
     */
    private void collectTopicNewGroup(Dialog dialog, Button button, int which) {
        // createGroup runs asynchronously. The statistics event is reported and the dialog closed
        // before its result is known.
        createGroup();
        HashMap<String, String> map = new HashMap<>();
        map.put("bookingId", bookingId);
        map.put("from", "ConfDetail");
        StatEventTracker.getInstance().reportWithParams(StatEvent.MEETING_COLLECT_TOPIC_BY_NEW_GROUP, map);
        dialog.dismiss();
    }

    /**
     * 显示一室通通知设置
     */
    @Override
    public void onSendNotifyClicked() {
        // Passes whatever notifyConfig holds, which is null before the first successful load.
        if (confDetailView != null) {
            confDetailView.showRoomNotifyDialog(notifyConfig);
        }
    }

    @Override
    public void onDetailPageHidden() {
        if (confDetailView != null) {
            confDetailView.setDetailPageVisibility(View.GONE);
            confDetailView.setTopVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageAction(int flag) {
        onGetConfDetailFailedOrAction(flag);
    }

    @Override
    public void onRoomNotifyChanged(RoomNotifyConfig config) {
        // Sends the notification at once with the switch states the user chose.
        sendOneRoomNotify(config);
    }

    /**
     * 查看参会人
     */
    @Override
    public void onClickEnterAttendeePage() {
        if (confDetailView != null) {
            confDetailView.setDetailPageVisibility(View.GONE);
            confDetailView.setAttendeePageVisibility(View.VISIBLE);
        }
    }

    /**
     * 从参会人页返回详情页
     */
    public void showAttendeePage() {
        // Sign-in is queried again on return, so the count reflects changes made on the attendee
        // page.
        if (confDetailView != null) {
            confDetailView.setAttendeePageVisibility(View.GONE);
            confDetailView.setBottomVisibility(View.GONE);
            confDetailView.setTopVisibility(View.GONE);
            confDetailView.setDetailPageVisibility(View.VISIBLE);
        }
        querySignInList();
    }

    /**
     * 创建会议者
     */
    @Override
    public void onCreatorClicked() {
        // Opens the contact card of the detail's creator account. The convener variant below uses
        // the convener's account id.
        ServiceRouter.openContactCard(AppContext.getContext(), confDetail.getCreatedAccount());
    }

    /**
     * 召集人
     */
    @Override
    public void onConvenerClicked() {
        ServiceRouter.openContactCard(AppContext.getContext(), confDetail.getConvener().getAcountId());
    }

    /**
     * 点击取消会议
     */
    private void onCancelConfClicked() {
        // Recurring meetings get a choice between this occurrence and the whole series. A single
        // meeting gets a confirm dialog whose text depends on whether the meeting is ongoing.
        LogUI.w(TAG, " cancel conf in conf detail page ");
        if (confDetailView == null) {
            return;
        }
        StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_CANCEL);
        if (isCycle) {
            showCancelCycleDialog();
        } else {
            boolean isOngoing = confDetail != null && confDetail.getConfStateType() == ConfState.CONF_STATE_GOING;
            confDetailView.showCancelDialog(
                    AppContext.getContext()
                            .getString(isOngoing ? R.string.preconfui_cancel_ongoing_conf : R.string.preconfui_cancel_tips),
                    (dialog, button, which) -> confirmCancelConf(dialog, button, which));
        }
    }

    /**
     * The right button cancels the whole series, but only after checkCycleEditable reports that
     * occurrences are still open. Any other choice cancels only this occurrence.
     */
    private void handleCancelDialogResult(DialogInterface dialog, boolean isOnRightButton) {
        if (isOnRightButton) {
            checkCycleEditable(R.string.preconfui_cannot_cancel_tip)
                    .subscribe(this::confirmCancelAll);
        } else {
            cancelConf(false, false);
        }
    }

    /**
     * A true value means the check found a webinar, or that every occurrence has ended. The check
     * has already shown a toast in that case, so nothing is cancelled.
     */
    private void confirmCancelAll(Boolean isEnd) throws Exception {
        if (!isEnd) {
            cancelConf(true, false);
        }
    }

    private void confirmCancelConf(Dialog dialog, Button button, int which) {
        cancelConf(false, false);
        dialog.dismiss();
    }

    /**
     * The parameter isCycle shadows the field. The field picks the series API or the single delete
     * API, and the parameter picks the scope inside the series API. For example, cancel-all passes
     * true and sends an empty sub-id array, while cancelling one occurrence sends its cycle
     * sub-conference id. isForce is sent as 1 or 0 to the delete API.
     */
    private void cancelConf(boolean isCycle, boolean isForce) {
        if (confDetail == null) {
            LogUI.warn(TAG, "cancelConf mConfDetailModel == null");
            return;
        }
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_network_error),
                    3000, Gravity.CENTER);
            return;
        }
        showLoading();
        HttpCall<BaseResponse<CommonResult>> apiCall;
        if (this.isCycle) {
            CancelCycleConfBean cancelCycleConfBean = new CancelCycleConfBean();
            cancelCycleConfBean.setMeetingId(confDetail.getCycleBookingId());
            cancelCycleConfBean.setSubIds(isCycle ? new String[0] : new String[]{confDetail.getCycleSubConfID()});
            cancelCycleConfBean.setType(0);
            apiCall = ApiProvider.getInstance()
                    .getApi()
                    .cancelCycleConf(ServiceRouter.getApiHost(AppContext.getContext()), cancelCycleConfBean);
        } else {
            apiCall = ApiProvider.getInstance()
                    .getApi()
                    .deleteConf(ServiceRouter.getApiHost(AppContext.getContext()), confDetail.getConfId(),
                            confDetail.getConfType(), isForce ? 1 : 0);
        }
        apiCall.setCallbackOnMain(true).setCallback(new ApiCallback<BaseResponse<CommonResult>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                if (confDetailView != null) {
                    confDetailView.showToast(errorMsg, 2000, -1);
                }
            }

            @Override
            protected void onSuccess(BaseResponse<CommonResult> body) {
                hideLoading();
                handleCancelConfResponse(body);
            }
        }).execute();
    }

    /**
     * Response codes 200, 59701 and 0 count as success. Success posts ConfCancelEvent and leaves
     * the screen. Otherwise the error code is read from the data only when Gson produced a
     * LinkedTreeMap, and other data shapes produce no toast. Known codes can turn into a
     * force-cancel prompt or a mapped message. An unknown code with the description "meeting has
     * started" gets the cannot-cancel tip, and anything else gets a generic failure.
     */
    private void handleCancelConfResponse(BaseResponse<CommonResult> rsp) {
        LogUI.w(TAG, "CancelConf response code: " + rsp.getResponse().getCode());
        if (rsp.getResponse().getCode() == 200 ||
                rsp.getResponse().getCode() == 59701 ||
                rsp.getResponse().getCode() == 0) {
            EventBus.getDefault().post(new ConfCancelEvent());
            handleCancelConfSuccess();
        } else {
            if (rsp.getResponse().getData() instanceof LinkedTreeMap) {
                LinkedTreeMap treeMap = (LinkedTreeMap) rsp.getResponse().getData();
                String errorCode = (String) treeMap.get("errorCode");
                RequestError requestError = RequestError.enumOf(errorCode);
                if (confDetailView != null) {
                    if (requestError != null) {
                        LogUI.w(TAG, "handleCancelConf: " + requestError.getValue());
                        boolean isHandled = handleForceCancelError(requestError);
                        if (isHandled) {
                            return;
                        }
                        confDetailView.showToast(AppContext.getContext().getString(requestError.getResourceId()),
                                2000, Gravity.CENTER);
                    } else if ("meeting has started".equals(rsp.getResponse().getDescription())) {
                        LogUI.w(TAG, "handleCancelConf: meeting has started");
                        confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_cannot_cancel_tip),
                                2000, Gravity.CENTER);
                    } else {
                        LogUI.w(TAG, "handleCancelConf failed");
                        confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_cancel_fail_tip),
                                2000, Gravity.CENTER);
                    }
                }
            }
        }
    }

    /**
     * Only for single meetings, the MMC_111071067 error shows a force-cancel prompt. Confirming it
     * repeats the delete with isForce set. It returns true so that no extra toast follows.
     */
    private boolean handleForceCancelError(RequestError error) {
        if (RequestError.MMC_111071067.equals(error) && !isCycle) {
            confDetailView
                    .showCancelDialog(AppContext.getContext().getString(R.string.preconfui_conf_forcibly_cancel),
                            (dialog, button, which) -> onForceCancelConfirmed(dialog, button, which));
            return true;
        }
        return false;
    }

    private void onForceCancelConfirmed(Dialog dialog, Button button, int which) {
        cancelConf(false, true);
        dialog.dismiss();
    }

    private void handleCancelConfSuccess() {
        LogUI.w(TAG, " handleCancelConfSuccess ");
        if (confDetailView != null) {
            confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_cancel_success_tip),
                    2000, Gravity.CENTER);
            confDetailView.leaveConfDetailActivity();
        }
    }

    /**
     * 点击编辑会议
     */
    private void onEditConfClicked() {
        LogUI.w(TAG, " userClick edit btn ");
        StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_EDIT);
        // Outside private mode, editing is refused unless the meeting is offline and its start
        // time is still in the future. In private mode this check is skipped.
        if (!ConfManager.getInstance().isPrivateMode() && (!ConfFilterFactory.getInstance().isOffline(confDetail)
                || confDetail.getStartTime() < System.currentTimeMillis())) {
            confDetailView.showToast(AppContext.getContext().getString(R.string.preconfui_is_held), 3000,
                    Gravity.CENTER);
            return;
        }
        if (confDetail != null && confDetailView != null) {
            confId = confDetail.getConfId();
            EditConfDetailBean editConfDetailBean = new EditConfDetailBean(confDetail);
            // The edit page reads the detail from this sticky bean. The boolean tells it whether
            // topics, sign-ins, summaries or tasks already exist.
            EventBus.getDefault().postSticky(editConfDetailBean);
            confDetailView.openEditPage(confId, bookingId, topicCount != 0 || signInCount != 0 ||
                    summaryCount != 0 || taskCount != 0, cycleSubConfId, false);
        }
    }

    /**
     * 点击编辑所有重复会议
     */
    private void onEditAllRecurringClicked() {
        LogUI.w(TAG, " userClick edit all recurring btn ");
        StatEventTracker.getInstance().report(StatEvent.MEETING_LIST_PHONE_DETAILS_EDIT);
        if (confDetail != null && confDetailView != null) {
            // zipWith emits only after both sources have emitted: the parent detail and the
            // editable check. If the parent load completes without a value, no dialog appears.
            // confirmEditAll shows the dialog itself, so the subscriber ignores the zipped value.
            createEditAllObservable()
                    .zipWith(checkCycleEditable(R.string.preconfui_cant_edit), this::confirmEditAll)
                    .subscribe(isEndSignal -> {
                    });
        }
    }

    private void showCancelCycleDialog() {
        // The choice dialog's result goes to handleCancelDialogResult. The other callback only
        // closes it.
        DialogHelper.showChoiceDialog(AppContext.getContext().getString(R.string.preconfui_recurring_cancel_this), "",
                AppContext.getContext().getString(R.string.preconfui_book_cycle_meeting_cancel_all_tip), false,
                (v, w) -> {
                    v.dismiss();
                }, this::handleCancelDialogResult, confDetailView.getActivity());
    }

    private Observable<EditConfDetailBean> createEditAllObservable() {
        return Observable.create(this::fetchCycleParentConf);
    }

    /**
     * Loads the series parent by cycleBookingId so the edit page starts from the whole series
     * rather than this occurrence. The parent detail is converted from an empty ConfDetail, not
     * from the snapshot.
     * A failed or empty answer completes without a value, so no edit page opens.
     */
    private void fetchCycleParentConf(ObservableEmitter<EditConfDetailBean> emitter) throws Exception {
        Map<String, Object> map = new HashMap<>(3);
        map.put("bookingId", confDetail.getCycleBookingId());
        map.put("queryWeLinkDetail", true);
        map.put("confDetail", 1);
        ApiProvider.getInstance()
                .getApi()
                .queryConfDetail(ServiceRouter.getApiHost(AppContext.getContext()), map)
                .setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<ConfDetailResponse>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        LogUI.warn(TAG, "get parent conf error :" + errorCode + " msg:" + errorMsg);
                        emitter.onComplete();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ConfDetailResponse> body) {
                        if (body != null && body.getResponse() != null) {
                            ConfDetailConverter converter = new ConfDetailConverter();
                            ConfDetail converted = converter.convert(new ConfDetail(), body.getResponse());
                            EditConfDetailBean editConfDetailBean = new EditConfDetailBean(converted);
                            emitter.onNext(editConfDetailBean);
                        } else {
                            emitter.onComplete();
                        }
                    }
                })
                .execute();
    }

    /**
     * Emits true to stop when any occurrence is a webinar, with the given title as toast, or when
     * every occurrence is history or the list is empty. It emits false to proceed when at least
     * one is still open, and also when the request fails. For example, one past and one upcoming
     * occurrence give false. A null body emits nothing.
     */
    private void checkRecurringEnd(int titleResId, ObservableEmitter<Boolean> emitter) throws Exception {
        ApiProvider.getInstance()
                .getApi()
                .querySubConfList(confDetail.getCycleBookingId())
                .setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<List<SubConfListResponse>>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        LogUI.w(TAG, "querySubConfList failed code: " + errorCode + " msg:" + errorMsg);
                        emitter.onNext(false);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<SubConfListResponse>> body) {
                        if (body != null && body.getResponse() != null) {
                            boolean isAllEnd = true;
                            for (SubConfListResponse sub : body.getResponse()) {
                                ConfBaseInfo confDetailModel = SubConfConverter.convert(sub);
                                if (ConfFilterFactory.getInstance().isWebinar(confDetailModel)) {
                                    confDetailView
                                            .showToast(AppContext.getContext().getString(titleResId),
                                                    3000, Gravity.CENTER);
                                    emitter.onNext(true);
                                    return;
                                }
                                if (!ConfFilterFactory.getInstance().isSchedule(confDetailModel)) {
                                    isAllEnd = false;
                                }
                            }
                            if (isAllEnd || ListUtils.isEmpty(body.getResponse())) {
                                confDetailView.showToast(AppContext
                                        .getContext()
                                        .getString(R.string.preconfui_all_recurring_end), 3000, Gravity.CENTER);
                                emitter.onNext(true);
                            } else {
                                emitter.onNext(false);
                            }
                        }
                    }
                })
                .execute();
    }

    /**
     * Deferred: the sub-conference query runs only when the returned Observable is subscribed.
     */
    private Observable<Boolean> checkCycleEditable(int titleResId) {
        return Observable.create(emitter -> checkRecurringEnd(titleResId, emitter));
    }

    /**
     * Shows the edit-all confirmation only when the series is still editable. The returned flag is
     * only the zip result, which the subscriber ignores.
     */
    private Object confirmEditAll(EditConfDetailBean editConfDetailBean, Boolean isEnd) throws Exception {
        if (!isEnd) {
            confDetailView
                    .showMessageDialog(AppContext.getContext().getString(R.string.preconfui_book_cycle_meeting_edit_all_tip),
                            Gravity.CENTER,
                            (dialog, button, which) -> onEditAllConfirmed(editConfDetailBean, dialog, button, which));
        }
        return isEnd;
    }

    private void onEditAllConfirmed(EditConfDetailBean editConfDetailBean, Dialog dialog, Button button, int which) {
        confId = confDetail.getConfId();
        EventBus.getDefault().postSticky(editConfDetailBean);
        // Opens the edit page with the series' cycleBookingId instead of bookingId, and the last
        // flag true marks it as editing the whole series.
        confDetailView.openEditPage(confId, confDetail.getCycleBookingId(), topicCount != 0 || signInCount != 0 ||
                summaryCount != 0 || taskCount != 0, cycleSubConfId, true);
        StatEventTracker.getInstance().report(StatEvent.MEETING_EDIT_ALL_CYCLE_CONF);
        dialog.dismiss();
    }

    @Override
    public void onBackToDetail() {
        if (confDetailView != null) {
            confDetailView.setDetailPageVisibility(View.GONE);
            confDetailView.setBottomVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据Intent初始化数据并查询会议详情
     */
    public void initDataWithIntent(Intent intent) {
        // Reads the launch extras and starts the first load. A null intent or an empty confId
        // returns before EventBus registration and before any query. Without a source, the
        // hard-terminal extras, cycleSubConfId and, outside cloud mode, bookingId are read. With a
        // source, bookingId is always read, and an expired one closes the screen.
        if (intent == null) {
            LogUI.warn(TAG, "initDataWithIntent error, for intent is null");
            return;
        }
        confId = intent.getStringExtra("confId");
        if (TextUtils.isEmpty(confId)) {
            LogUI.warn(TAG, "initDataWithIntent error, for confId is empty");
            return;
        }
        source = intent.getStringExtra("source");
        meetingType = intent.getStringExtra("confType");
        isHistory = Boolean.parseBoolean(intent.getStringExtra("isHistory"));
        confUuid = intent.getStringExtra("confUUId");
        if (TextUtils.isEmpty(source)) {
            LogUI.w(TAG, "initDataWithIntent");
            orgId = intent.getStringExtra("orgId");
            number = intent.getStringExtra("number");
            numberType = intent.getIntExtra("numberType", 0);
            isInviteHardTerminal = intent.getBooleanExtra("isInviteHardTerminal", false);
            if (!ConfManager.getInstance().isCloudMode()) {
                bookingId = intent.getStringExtra("bookingId");
            }
            cycleSubConfId = intent.getStringExtra("cycleSubConfId");
        } else {
            LogUI.w(TAG, "initDataWithIntent, source:" + source);
            bookingId = intent.getStringExtra("bookingId");
            if (UrlUtils.isExpired(bookingId)) {
                ToastBuilder.getInstance().setText(AppContext.getContext().getString(R.string.preconfui_closed_recently)).show();
                if (confDetailView != null) {
                    confDetailView.finishUi();
                }
                return;
            }
        }
        LogUI.w(TAG, "bookingId:" + bookingId);
        if (confDetailView != null) {
            if (confDetail != null) {
                confDetailView.updateConfInfo(confDetail, isPairConf() || isInviteHardTerminal);
            }
            // More and join stay disabled at this point. onConfDetailResult and onResume enable
            // join again based on the loaded detail.
            confDetailView.setMoreBtnEnable(false);
            confDetailView.setJoinConfBtnEnable(false);
            if (DeviceUtils.isPad(AppContext.getContext())) {
                confDetailView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        // The switches are loaded before the first load, because initRoomNotifyConfig reads them
        // when the detail arrives.
        loadNotifySwitches();
        // Registration also delivers sticky ConfDetail and PairCodeEvent events, so the snapshot
        // can be in place before getConfDetail(1) sends its request.
        EventBus.getDefault().register(this);
        getConfDetail(1);
    }

    /**
     * The mail and calendar switches default to shown. SMS is shown only when "enable_sms"
     * (default false) and "sms_show_switch" (default true) are both true. For example, with
     * neither key stored, SMS ends up hidden.
     */
    private void loadNotifySwitches() {
        mailSwitch = SharedPrefsUtil.getBoolean("preConfConfig_preferences",
                "mail_show_switch" + prefKeySuffix, true,
                WelinkCoreApi.getInstance().getApplicationContext());
        emailCalendarSwitch = SharedPrefsUtil.getBoolean("preConfConfig_preferences",
                "email_calendar_show_switch" + prefKeySuffix, true,
                WelinkCoreApi.getInstance().getApplicationContext());
        smsSwitch = SharedPrefsUtil.getBoolean("preConfConfig_preferences",
                "enable_sms" + prefKeySuffix, false,
                WelinkCoreApi.getInstance().getApplicationContext());
        smsSwitch = SharedPrefsUtil.getBoolean("preConfConfig_preferences",
                "sms_show_switch" + prefKeySuffix, true,
                WelinkCoreApi.getInstance().getApplicationContext()) && smsSwitch;
    }

    @Override
    public void onItemDeleteClicked(int position) {

    }

    @Override
    public void onResume() {
        // Join is enabled only when a detail exists and joining is not blocked. A task list marked
        // for refresh by onExtraClicked is reloaded once, and the flag is cleared.
        if (confDetailView != null) {
            confDetailView.setJoinConfBtnEnable(!ServiceRouter.isJoinDisabled(ConfManager.getInstance().context)
                    && confDetail != null);
            confDetailView.updateConfInfo(confDetail, isPairConf() || isInviteHardTerminal);
            if (needRefreshTasks) {
                queryTaskList();
                needRefreshTasks = false;
            }
        }
    }

    private void loadTopicCount() {
        // Outside cloud mode, topics exist only for one-room meetings. For other meetings the
        // count is zero and no request is sent.
        if (confDetail == null || (!ConfManager.getInstance().isCloudMode() && !confDetail.isOneRoom())) {
            topicCount = 0;
            return;
        }
        ApiProvider.getInstance().getApi().queryTopicCount(ServiceRouter
                .getApiHost(AppContext.getContext()), bookingId).setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<List<ConfTopicResponse>>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                topicCount = 0;
                LogUI.w(TAG, "getTopicCount failed code:" + errorCode + " msg:" + errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<ConfTopicResponse>> body) {
                LogUI.w(TAG, "getTopicCount success");
                if (body != null && body.getResponse() != null) {
                    topicCount = body.getResponse().size();
                    if (confDetailView != null) {
                        confDetailView.updateTopicCount(body.getResponse().size());
                    }
                }
            }
        }).execute();
    }

    /**
     * 查询会议子任务列表
     */
    private void queryTaskList() {
        if (confDetailView == null) {
            LogUI.warn(TAG, "mConfTaskListView is null");
            return;
        }
        // A permission other than 1 zeroes the count without updating the view. An empty list also
        // clears hasTaskData. Otherwise done tasks are counted: for example, three tasks with one
        // done give progress 1 of 3. A non-empty WeTask URL is stored in ConfManager in every
        // case.
        ApiProvider.getInstance().getApi().getTaskList(bookingId).setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<TaskListResponse>>() {
            @Override
            protected void onFailure(int code, String msg) {
                LogUI.w(TAG, "getTaskList failed code:" + code + " msg:" + msg);
            }

            @Override
            protected void onSuccess(BaseResponse<TaskListResponse> body) {
                LogUI.w(TAG, "get task list success");
                if (body == null || body.getResponse() == null) {
                    return;
                }
                TaskListResponse rsp = body.getResponse();
                if (!TextUtils.isEmpty(rsp.getWeTaskUrl())) {
                    ConfManager.getInstance().setWeTaskUrl(rsp.getWeTaskUrl());
                }
                if (rsp.getPermission() != 1) {
                    taskCount = 0;
                    return;
                }
                if (ListUtils.isEmpty(rsp.getData())) {
                    taskCount = 0;
                    hasTaskData = false;
                    return;
                }
                hasTaskData = true;
                int doneCount = 0;
                for (TaskListResponse.Data taskRspData : rsp.getData()) {
                    if (taskRspData.isDone()) {
                        doneCount += 1;
                    }
                }
                taskCount = rsp.getData().size();
                if (confDetailView != null) {
                    confDetailView.updateTaskProgress(doneCount, taskCount);
                }
            }
        }).execute();
    }

    /**
     * 调用创建群组
     */
    private void createGroup() {
        // A 400 error with the message "booking attendee is null" gets the no-attendees toast, and
        // other errors get a generic failure. On success with a group id, the topic card is sent
        // with up to 4 retries.
        ApiProvider.getInstance()
                .getApi()
                .createGroup(ServiceRouter.getApiHost(AppContext.getContext()), bookingId)
                .setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<CreateGroupResponse>>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        LogUI.w(TAG, "createGroup failed code:" + errorCode + " msg:" + errorMsg);
                        if (errorCode == 400 && "booking attendee is null".equals(errorMsg)) {
                            ToastUtil
                                    .makeText(AppContext
                                            .getContext(), AppContext
                                            .getContext()
                                            .getString(R.string.preconfui_topic_collect_no_attendees))
                                    .show();
                        } else {
                            ToastUtil
                                    .makeText(AppContext
                                            .getContext(), AppContext.getContext().getString(R.string.preconfui_topic_collect_failed))
                                    .show();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CreateGroupResponse> body) {
                        LogUI.w(TAG, "createGroup success");
                        if (body == null || body.getResponse() == null) {
                            return;
                        }
                        CreateGroupResponse rsp = body.getResponse();
                        if (TextUtils.isEmpty(rsp.getGroupId())) {
                            LogUI.warn(TAG, "createGroup group id is empty");
                            return;
                        }
                        sendGroupCard(rsp, R.string.preconfui_conf_topic_collection, 4);
                    }
                })
                .execute();
    }

    /**
     * Sends the topic card to the new group through an IM URI, and reads the returned JSON string.
     * Status 0 schedules another attempt after 500 ms while retryNum is above zero, so starting at
     * 4 allows at most five sends. A null parsed result stops silently.
     */
    private void sendGroupCard(CreateGroupResponse rsp, int titleResId, int retryNum) {
        String url = String.format("method://welink.im/sendCustomizableCard?" + "toId=%s&content=%s&isGroup=%s",
                rsp.getGroupId(), Uri.encode(JsonUtil.encodeString(ConfTextBuilder
                        .build(confDetail, titleResId, true))), "YES");
        Object result = ServiceRouter.openUri(AppContext.getContext(), url);
        ShareToImResponse response = JsonUtil.fromJson((String) result, ShareToImResponse.class);
        if (response == null) {
            return;
        }
        if (response.getStatus() == 0) {
            int nextRetryNum = retryNum - 1;
            if (retryNum > 0) {
                LogUI.warn(TAG, "share to im error code 0 and retryNum = " + nextRetryNum);
                Handler handler = new Handler();
                Runnable runnable = () -> retrySendGroupCard(rsp, titleResId, nextRetryNum);
                handler.postDelayed(runnable, 500);
            }
        }
    }

    private void retrySendGroupCard(CreateGroupResponse rsp, int titleResId, int retryNum) {
        sendGroupCard(rsp, titleResId, retryNum);
    }

    /**
     * 更新会议摘要数量
     */
    private void querySummaryFilesNow() {
        // Begins a chain that adds up the summary count. The number of files, zero on failure, is
        // followed outside cloud mode by the conclusion, which adds 1 when it has content. For a
        // host outside cloud mode, recordings with URLs are added next. For example, 2 files, a
        // conclusion and one recording give 4.
        if (confDetail == null || (!ConfManager.getInstance().isCloudMode() && !confDetail.isOneRoom())) {
            summaryCount = 0;
            return;
        }
        HttpCall<BaseResponse<QuerySummaryFileRes>> request = ApiProvider.getInstance()
                .getApi()
                .querySummaryFiles(ServiceRouter.getApiHost(AppContext.getContext()), bookingId);
        request.setCallbackOnMain(true).setCallback(new ApiCallback<BaseResponse<QuerySummaryFileRes>>() {
            @Override
            protected void onSuccess(BaseResponse<QuerySummaryFileRes> body) {
                LogUI.w(TAG, "getSummaryCount onSuccess");
                if (body.getResponse() == null || confDetailView == null) {
                    return;
                }
                List<SummaryFile> files = body.getResponse().getFiles();
                if (ListUtils.isNotEmpty(files)) {
                    summaryCount = files.size();
                } else {
                    summaryCount = 0;
                }
                if (!ConfManager.getInstance().isCloudMode()) {
                    querySummaryConclusion();
                } else {
                    if (confDetailView != null) {
                        confDetailView.updateRecordCount(summaryCount);
                    }
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                summaryCount = 0;
                if (!ConfManager.getInstance().isCloudMode()) {
                    querySummaryConclusion();
                }
                LogUI.w(TAG, "getSummaryCount onFail:" + code + " bookingId:" + bookingId + " msg:" + msg);
            }
        }).execute();
    }

    /**
     * Whether the query succeeds or fails, hosts outside cloud mode continue with the record list,
     * and everyone else reports the current count.
     */
    private void querySummaryConclusion() {
        ApiProvider.getInstance()
                .getApi()
                .querySummaryConclusion(ServiceRouter.getApiHost(AppContext.getContext()), bookingId)
                .setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<SummaryConclusionRes>>() {
                    @Override
                    protected void onSuccess(BaseResponse<SummaryConclusionRes> body) {
                        if (body.getResponse() != null && !TextUtils.isEmpty(body.getResponse().getContent())) {
                            ++summaryCount;
                        }
                        if (isHost && !ConfManager.getInstance().isCloudMode()) {
                            queryRecordList();
                        } else {
                            if (confDetailView != null) {
                                confDetailView.updateRecordCount(summaryCount);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (isHost && !ConfManager.getInstance().isCloudMode()) {
                            queryRecordList();
                        } else {
                            if (confDetailView != null) {
                                confDetailView.updateRecordCount(summaryCount);
                            }
                        }
                        LogUI.warn(TAG, "getSummaryConclusion onFail:" + code + "msg:" + msg);
                    }
                })
                .execute();
    }

    /**
     * Entries in "MMR" mode are skipped. Each other entry with URLs adds 1. When at least one was
     * counted, the response is posted as sticky for the summary page, and onDestroyPresenter
     * removes it again.
     */
    private void queryRecordList() {
        ApiProvider.getInstance()
                .getApi()
                .queryRecordList(bookingId)
                .setCallbackOnMain(true)
                .setCallback(new ApiCallback<RecordListResponse>() {
                    @Override
                    protected void onSuccess(RecordListResponse response) {
                        if (response == null || response.getResponse() == null) {
                            LogUI.warn(TAG, "res is null");
                            return;
                        } else {
                            boolean isFilterRecordNullable = false;
                            for (RecordListResponse.ResponseBean bean : response.getResponse()) {
                                if ("MMR".equals(bean.getConfMode())) {
                                    continue;
                                }
                                if (ListUtils.isNotEmpty(bean.getUrl())) {
                                    ++summaryCount;
                                    isFilterRecordNullable = true;
                                }
                            }
                            if (isFilterRecordNullable) {
                                EventBus.getDefault().postSticky(response);
                            }
                            if (confDetailView != null) {
                                confDetailView.updateRecordCount(summaryCount);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUI.w(TAG, "getRecordList failed code: " + code + " msg:" + msg);
                    }
                })
                .execute();
    }

    /**
     * 获取签到列表
     */
    private void querySignInList() {
        // Outside cloud mode, the sign-in list is fetched with the meeting UUID. In cloud mode,
        // the booking-based query is used. Meetings that are not one-room meetings outside cloud
        // mode get a zero count without a request. Non-hosts outside cloud mode also see their own
        // status.
        if (confDetail == null || (!ConfManager.getInstance().isCloudMode() && !confDetail.isOneRoom())) {
            signInCount = 0;
            return;
        }
        HttpCall<BaseResponse<List<ConfSignInResponse>>> apiCall = !ConfManager.getInstance().isCloudMode() ? ApiProvider
                .getInstance()
                .getApi()
                .getSignInList(ServiceRouter
                        .getApiHost(AppContext.getContext()), bookingId, confDetail.getConfUUId(), true) : ApiProvider
                .getInstance()
                .getApi()
                .querySignInListByBooking(ServiceRouter.getApiHost(AppContext.getContext()), bookingId);
        apiCall.setCallbackOnMain(true).setCallback(new ApiCallback<BaseResponse<List<ConfSignInResponse>>>() {
            @Override
            protected void onFailure(int code, String msg) {
                signInCount = 0;
                LogUI.w(TAG, "getSignInList onFail code:" + code + " msg:" + msg);
            }

            @Override
            protected void onSuccess(BaseResponse<List<ConfSignInResponse>> body) {
                LogUI.w(TAG, "getSignInList success");
                if (body.getResponse() != null) {
                    if (!isHost && !ConfManager.getInstance().isCloudMode()) {
                        updateSignInStatus(body.getResponse());
                    }
                    updateSignInCount(body.getResponse());
                }
            }
        }).execute();
    }

    /**
     * The first entry whose account matches the signed-in user decides the status: 1 shows signed,
     * 2 shows leave, and anything else, including no match, shows not signed.
     */
    private void updateSignInStatus(List<ConfSignInResponse> response) {
        int status = 0;
        for (ConfSignInResponse signInResponse : response) {
            if (TextUtils.equals(signInResponse.getUserAccount(), ConfManager.getInstance().getUserAccount())) {
                status = signInResponse.getStatus();
                break;
            }
        }
        if (confDetailView != null) {
            confDetailView
                    .setSignInStatus(status == 1 ? R.string.preconfui_conf_sign_in_status_signed : status == 2 ? R.string.preconfui_conf_sign_in_status_leave : R.string.preconfui_conf_sign_in_status_not_sign);
        }
    }

    /**
     * An empty bookingId keeps the current one before the load.
     */
    public void getConfDetailByBookingId(String bookingId, int retryNum) {
        if (!TextUtils.isEmpty(bookingId)) {
            this.bookingId = bookingId;
        }
        getConfDetail(retryNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberJoinConfResult(JoinConfResultEvent result) {
        // A successful join marks the shown detail as ongoing and closes the screen. Failures are
        // only logged.
        LogUI.w(TAG, " subscriberJoinConfResult joinConfResult : " + result.isSuccess());
        if (result.isSuccess()) {
            if (confDetail != null) {
                confDetail.setConfStateType(ConfState.CONF_STATE_GOING);
            }
            if (confDetailView != null) {
                confDetailView.finishUi();
            }
        }
    }

    /**
     * Each switch is sent as 1 or 0. Local meetings are addressed by confId, others by bookingId.
     * Only a response of TRUE shows the success toast and reports result true. Any other value, or
     * a failure, reports false, and a null body shows and reports nothing.
     */
    public void sendOneRoomNotify(RoomNotifyConfig config) {
        Map<String, Object> map = new HashMap<>(4);
        map.put("isSendNotify", config.isMailSwitchChecked() ? 1 : 0);
        map.put("isSendSms", config.isSmsSwitchChecked() ? 1 : 0);
        map.put("isSendCalendar", config.isEmailCalendarSwitchChecked() ? 1 : 0);
        map.put("isSendPublic", config.isPublicSwitchChecked() ? 1 : 0);
        String sourceId = "local".equals(meetingType) ? confId : bookingId;
        ApiProvider.getInstance()
                .getApi()
                .sendOneRoomNotify(ServiceRouter.getApiHost(AppContext.getContext()), sourceId, map)
                .setCallbackOnMain(true)
                .setCallback(new ApiCallback<BaseResponse<Boolean>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LogUI.warn(TAG, "sendOneRoomNotify onFail: code=" + code + "，msg=" + msg);
                        ToastBuilder.getInstance().setText(msg).show();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("result", "false");
                        StatEventTracker.getInstance().reportWithParams(StatEvent.MEETING_DETAIL_SEND_NOTIFY, params);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> body) {
                        if (body == null) {
                            LogUI.warn(TAG, "sendOneRoomNotify body is null");
                            return;
                        }
                        LogUI.w(TAG, "sendOneRoomNotify success: " + body);
                        Boolean value = body.getResponse();
                        HashMap<String, String> params = new HashMap<>();
                        if (Boolean.TRUE.equals(value)) {
                            ToastBuilder.getInstance()
                                    .setText(AppContext.getContext().getString(R.string.preconfui_conf_detail_send_notify_success))
                                    .show();
                            params.put("result", "true");
                            StatEventTracker.getInstance().reportWithParams(StatEvent.MEETING_DETAIL_SEND_NOTIFY, params);
                        } else {
                            ToastBuilder.getInstance()
                                    .setText(AppContext.getContext().getString(R.string.preconfui_conf_detail_send_notify_failed))
                                    .show();
                            params.put("result", "false");
                            StatEventTracker.getInstance().reportWithParams(StatEvent.MEETING_DETAIL_SEND_NOTIFY, params);
                        }
                    }
                })
                .execute();
    }

    /**
     * Stores counts sent back from the extra pages, so that the edit page flag reflects them.
     * Extra types without their own case land in the default branch and set summaryCount.
     */
    public void updateExtraCount(int topicCount, int taskCount, ConfExtra item) {
        switch (item) {
            case TYPE_TOPIC:
                this.topicCount = topicCount;
                break;
            case TYPE_SIGN:
                this.signInCount = topicCount;
                break;
            case TYPE_TASK:
                this.taskCount = taskCount;
                break;
            default:
                this.summaryCount = topicCount;
                break;
        }
    }

    @Override
    public void onDestroyPresenter() {
        // The view is nulled first, so callbacks still in flight skip their UI work. The sticky
        // detail and record list are removed so that later screens do not receive this meeting's
        // data.
        confDetailView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyPresenter();
        if (confDetail != null) {
            EventBus.getDefault().removeStickyEvent(confDetail);
        }
        EventBus.getDefault().removeStickyEvent(RecordListResponse.class);
    }

}
