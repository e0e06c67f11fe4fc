/*
 * Handles conference lifecycle and network-quality notifications for the conference SDK and keeps
 * per-conference state in ConfSessionCache. A conference-detail notification either saves meeting
 * history (meeting mode) or triggers an asynchronous detail query whose result fills the booking
 * ID, convener and one-room flag, then sets screen-share permission from host method calls. A
 * poor-network notification in meeting mode builds a connection-quality report, then either offers
 * a PSTN call-me dialog or shows a toast, each throttled by an instance timestamp.
 * onConfEnded(ConfEndedReason) clears the cached conference and those timestamps. Each method
 * first calls RedirectProxy.redirect and returns early when the result reports isSupport.
 */
package com.huawei.conference.v1;

import android.app.Activity;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.LogUI;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.model.Attendee;
import com.huawei.conference.model.AttendeeInfo;
import com.huawei.conference.model.BaseResponse;
import com.huawei.conference.model.ConfDetailResponse;
import com.huawei.conference.model.QueryConfDetailBean;
import com.huawei.conference.model.UploadExternalMeetingBean;
import com.huawei.conference.model.WeLinkVo;
import com.huawei.conference.model.dotting.ConnectionQualityAlarmData;
import com.huawei.conference.model.dotting.ConnectionQualityData;
import com.huawei.conference.remote.ConfApiManager;
import com.huawei.conference.remote.DottingReporter;
import com.huawei.conference.remote.ExternalMeetingService;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.conference.utils.ConfDetailUtils;
import com.huawei.conference.utils.ConfStringUtils;
import com.huawei.conference.utils.LocationUtils;
import com.huawei.conference.utils.StringMaskUtil;
import com.huawei.conference.utils.TextFormatUtil;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler;
import com.huawei.hwmconf.sdk.dependency.ConfEndedReason;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.call.entity.HWMP2PConfRecordInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.Base64Utils;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.LowNetWorkStatus;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.LowNetWorkStatusInfo;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Of the callbacks, onCallEnded, onLeaveConf, onP2PConfRecord and onConfEnded(int, String) do
 * nothing beyond the redirect check.
 */
public class NotifyHandler implements CLMNotifyHandler {
    /**
     * Wall-clock millis of the last poor-network toast; 0 means none yet, which isIntervalExceeded
     * treats as due.
     */
    private long lastAlertTime;
    /**
     * Wall-clock millis when the PSTN dialog was last offered, throttled to once per 10 minutes
     * through isIntervalExceeded.
     */
    private long lastPstnNotifyTime;
    /**
     * Wall-clock millis when telephony info and location were last gathered for a quality report;
     * checked against a 60-second window directly, not through isIntervalExceeded.
     */
    private long lastQualityNotifyTime;

    public NotifyHandler() {
        // Even when the redirect returns early, the three long fields still start at 0 by Java
        // default.
        if (RedirectProxy.redirect("NotifyHandler()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        this.lastAlertTime = 0;
        this.lastQualityNotifyTime = 0;
        this.lastPstnNotifyTime = 0;
    }

    /**
     * Builds a detail query from the conference ID, subject and optional password and submits it;
     * the callback copies start and end times into confInfo, hands the response to
     * handleConfDetail, and caches confInfo in ConfSessionCache.
     */
    private void getConfInfoFromService(ConfInfo confInfo) {
        if (RedirectProxy.redirect("getConfInfoFromService(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)", new Object[]{confInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        QueryConfDetailBean queryConfDetailBean = new QueryConfDetailBean();
        QueryConfDetailBean.WeLinkConfParamBean weLinkConfParamBean = new QueryConfDetailBean.WeLinkConfParamBean();
        weLinkConfParamBean.setConferenceID(confInfo.getConfId());
        weLinkConfParamBean.setSubject(confInfo.getConfSubject());
        String confPwd = confInfo.getConfPwd();
        // A password entry of type "general" is sent only for a non-empty password, so
        // password-less conferences send no entry at all.
        if (!TextUtils.isEmpty(confPwd)) {
            weLinkConfParamBean.setPasswordEntry(Collections.singletonList(
                    new QueryConfDetailBean.WeLinkConfParamBean.PasswordEntryBean("general", confPwd)));
        }
        queryConfDetailBean.setWeLinkConfParam(weLinkConfParamBean);
        ConfApiManager.getInstance().getConfApi().queryConfDetail(ConfSessionCache.getInstance().getUserToken(), queryConfDetailBean)
                .callback(new RetrofitResponseListener<BaseResponse<ConfDetailResponse>>() {
                    {
                        // The listener's initializer passes the enclosing handler and confInfo to
                        // redirect and ignores the result, so construction always proceeds.
                        RedirectProxy.redirect("NotifyHandler$1(com.huawei.conference.applicationdi.NotifyHandler,com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)",
                                new Object[]{NotifyHandler.this, confInfo}, this,
                                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$1$PatchRedirect);
                    }

                    @Override
                    public void onFailure(BaseException baseException) {
                        if (RedirectProxy
                                .redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)",
                                        new Object[]{baseException}, this,
                                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$1$PatchRedirect).isSupport) {
                            return;
                        }
                        LogUI.info("NotifyHandler", "onFailure: " + baseException.toString());
                        // On failure confInfo is still cached without start or end times; the
                        // booking ID stays empty, so the next onConfDetailNotify queries the
                        // service again.
                        ConfSessionCache.getInstance().setConfInfo(confInfo);
                    }

                    @Override
                    public void onResponse(
                            RetrofitResponse<BaseResponse<ConfDetailResponse>> nVar) {
                        if (RedirectProxy
                                .redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)",
                                        new Object[]{nVar}, this,
                                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$1$PatchRedirect).isSupport) {
                            return;
                        }
                        LogUI.info("NotifyHandler", "onResponse");
                        // Any missing layer of the response returns before caching, leaving
                        // ConfSessionCache's previous conference info in place.
                        if (nVar == null || nVar.getBody() == null
                                || nVar.getBody().getResponse() == null) {
                            return;
                        }
                        ConfDetailResponse response = nVar.getBody().getResponse();
                        if (response.getConfDetail() == null
                                || response.getConfDetail().getConferenceData() == null) {
                            return;
                        }
                        WeLinkVo conferenceData = response.getConfDetail().getConferenceData();
                        // Times are written into the same confInfo object that is cached below, so
                        // the cached copy carries them.
                        confInfo.setConfStartTime(conferenceData.getStartTime());
                        confInfo.setConfEndTime(conferenceData.getEndTime());
                        // handleConfDetail runs before setConfInfo, so the booking ID and convener
                        // are stored before the conference itself is cached.
                        handleConfDetail(response, confInfo.getConfId());
                        ConfSessionCache.getInstance().setConfInfo(confInfo);
                    }
                }).submit();
    }

    /**
     * Resolves the convener in two passes: the account of the first local attendee whose type is
     * "convener", then the first detail attendee whose account ID equals that account; only that
     * attendee's name is cached.
     */
    private void getConvener(ConfDetailResponse confDetailResponse) {
        if (RedirectProxy
                .redirect("getConvener(com.huawei.conference.model.ConfDetailResponse)",
                        new Object[]{confDetailResponse}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        // getConfDetail() itself is dereferenced unchecked; the only shown caller reaches here
        // after onResponse has already checked it for null.
        if (confDetailResponse.getConfDetail().getData() == null
                || confDetailResponse.getConfDetail().getData().getData() == null
                || confDetailResponse.getLocal() == null || confDetailResponse.getLocal().getAttendees() == null) {
            return;
        }
        String str = "";
        Iterator<AttendeeInfo> it = confDetailResponse.getLocal().getAttendees().iterator();
        // Stops at the first convener found, so with several conveners only the first one's
        // account is used.
        while (true) {
            if (it.hasNext()) {
                AttendeeInfo next = it.next();
                if (Objects.equals(next.getType(), "convener")) {
                    str = next.getUserAccount();
                    break;
                }
            } else {
                break;
            }
        }
        Iterator<Attendee> it2 = confDetailResponse.getConfDetail().getData().getData().iterator();
        while (it2.hasNext()) {
            Attendee next2 = it2.next();
            // Objects.equals tolerates a null account ID on either side; if no attendee matches,
            // the cached convener is not touched.
            if (Objects.equals(next2.getAccountId(), str)) {
                AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
                attendeeBaseInfo.setName(next2.getName());
                ConfSessionCache.getInstance().setConvener(attendeeBaseInfo);
                return;
            }
        }
    }

    /**
     * Maps a status to its report label through NetWorkStatusMap; for example
     * LOW_NET_WORK_STATUS_BAD finds 2 at its ordinal and yields "Bad". The status must be
     * non-null, because ordinal() is called on it.
     */
    private String getNetWorkType(LowNetWorkStatus lowNetWorkStatus) {
        RedirectProxy.Result result = RedirectProxy
                .redirect("getNetWorkType(com.huawei.hwmsdk.enums.LowNetWorkStatus)",
                        new Object[]{lowNetWorkStatus}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        int i = NetWorkStatusMap.statusOrdinalMap[lowNetWorkStatus.ordinal()];
        // Code 1 gives "Normal", 2 "Bad" and 3 "Very_Bad"; 0 or any other code gives "Unknow".
        return i != 1 ? i != 2 ? i != 3 ? "Unknow" : "Very_Bad" : "Bad" : "Normal";
    }

    /**
     * Stores the booking ID, lets ConfDetailUtils process the response for this conference ID,
     * resolves the convener, and sets the one-room flag.
     */
    private void handleConfDetail(ConfDetailResponse confDetailResponse, String str) {
        if (RedirectProxy.redirect(
                "handleConfDetail(com.huawei.conference.model.ConfDetailResponse,java.lang.String)",
                new Object[]{confDetailResponse, str}, this,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        // Only the booking ID's length is logged, not its value; getBookingId() must be non-null
        // here.
        LogUI.info("NotifyHandler",
                "current booking length:" + confDetailResponse.getBookingId().length());
        ConfSessionCache.getInstance().setBookingId(confDetailResponse.getBookingId());
        ConfDetailUtils.process(confDetailResponse, str);
        getConvener(confDetailResponse);
        // With no local section the one-room flag is left as it was; a missing one-room config
        // counts as "0", so one-room is true only for an exact "1".
        if (confDetailResponse.getLocal() != null) {
            String oneRoomFlag = confDetailResponse.getLocal().getOneRoomConfig() != null
                    ? confDetailResponse.getLocal().getOneRoomConfig().getOneRoomFlag() : "0";
            ConfSessionCache.getInstance().setOneRoom("1".equals(oneRoomFlag));
        }
    }

    /**
     * Invites the user into the conference at the chosen number and reports a "confirm" alarm; the
     * add-attendee callback decides whether audio gets muted.
     */
    private void handleItemClick(WeActionDialog actionDialog, ConnectionQualityAlarmData connectionQualityAlarmData,
            String str) {
        if (RedirectProxy
                .redirect("handleItemClick(com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog,com.huawei.conference.model.dotting.ConnectionQualityAlarmData,java.lang.String)",
                        new Object[]{actionDialog, connectionQualityAlarmData, str},
                        this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        AttendeeModel attendeeModel = new AttendeeModel();
        // Everything up to and including the first "-" is dropped, for example "a-b-c" becomes
        // "b-c"; a number without "-" is used unchanged.
        if (str.contains("-")) {
            str = str.substring(str.indexOf("-") + 1);
        }
        attendeeModel.setNumber(str);
        attendeeModel.setName(ConfSessionCache.getInstance().getUserName());
        arrayList.add(attendeeModel);
        // The callback's onSuccess forwards to onAddAttendeeSuccess, which holds the real success
        // handling.
        HWMBizSdk.getBizOpenApi().addAttendee(arrayList, new HwmCallback<Integer>() {
            {
                RedirectProxy.redirect("NotifyHandler$2(com.huawei.conference.applicationdi.NotifyHandler,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog)",
                        new Object[]{NotifyHandler.this, actionDialog}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$2$PatchRedirect);
            }

            public void onAddAttendeeSuccess(Integer num) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Integer)", new Object[]{num},
                        this, RedirectController.com_huawei_conference_applicationdi_NotifyHandler$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUI.info("NotifyHandler", "add attendee success");
                // After a successful add, the speaker and microphone are muted and the
                // howling-mute state is switched on with its start time.
                NativeSDK.getDeviceMgrApi().muteSpeaker(true);
                NativeSDK.getDeviceMgrApi().muteMicrophone(true);
                ConfUIState.getInstance().setShowHowlingMuteStartTime(System.currentTimeMillis());
                ConfUIState.getInstance().setOnHowlingMuteState(true);
                Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();
                // UI updates apply only when the foreground activity is an InMeetingActivity; 8 is
                // View.GONE, so the toolbar is hidden.
                if (currentActivity instanceof InMeetingActivity) {
                    InMeetingActivity inMeetingActivity = (InMeetingActivity) currentActivity;
                    inMeetingActivity.updateMicBtn(true);
                    inMeetingActivity.setToolbarVisibility(8);
                }
                actionDialog.dismiss();
            }

            @Override
            public void onFailed(int i, String str) {
                if (RedirectProxy
                        .redirect("onFailed(int,java.lang.String)",
                                new Object[]{Integer.valueOf(i), str}, this,
                                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUI.info("NotifyHandler", "add attendee failed code: " + i + ",desc：" + str);
                // On failure nothing is muted; the dialog is only dismissed.
                actionDialog.dismiss();
            }

            @Override
            public void onSuccess(Integer num) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Object)",
                        new Object[]{num}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$2$PatchRedirect).isSupport) {
                    return;
                }
                onAddAttendeeSuccess(num);
            }
        });
        // Runs right after addAttendee is called, so the "confirm" alarm is reported whatever the
        // callback outcome.
        connectionQualityAlarmData.setAction("confirm");
        DottingReporter.reportAlarm(connectionQualityAlarmData);
    }

    /**
     * True when j is 0 (never notified) or at least 600000 ms (10 minutes) have passed; for a last
     * notice at T, T+599999 gives false and T+600000 gives true.
     */
    private boolean isIntervalExceeded(long j) {
        RedirectProxy.Result result = RedirectProxy.redirect("isIntervalExceeded(long)", new Object[]{Long.valueOf(j)},
                this, RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return j == 0 || System.currentTimeMillis() - j >= 600000;
    }

    /**
     * True only when audio, video and share all report LOW_NET_WORK_STATUS_NORMAL; a null status
     * counts as not normal, but the three status info objects must be non-null.
     */
    private boolean isNormalNetWork(PoorNetWorkQualityInfo poorNetWorkQualityInfo) {
        RedirectProxy.Result result = RedirectProxy
                .redirect("isNormalNetWork(com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo)",
                        new Object[]{poorNetWorkQualityInfo}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LowNetWorkStatusInfo audioStatus = poorNetWorkQualityInfo.getAudioStatus();
        LowNetWorkStatusInfo videoStatus = poorNetWorkQualityInfo.getVideoStatus();
        LowNetWorkStatusInfo shareStatus = poorNetWorkQualityInfo.getShareStatus();
        LowNetWorkStatus lowNetWorkStatus = LowNetWorkStatus.LOW_NET_WORK_STATUS_NORMAL;
        return lowNetWorkStatus.equals(audioStatus.getStatus())
                && lowNetWorkStatus.equals(videoStatus.getStatus())
                && lowNetWorkStatus.equals(shareStatus.getStatus());
    }

    /**
     * Asks the host app, through AppRouter, to save a meeting-history entry; the topic, password
     * and URL are encoded with TextFormatUtil.encode, while the meeting ID is appended as is.
     */
    public static void saveMeetingHistory(String str, String str2, String str3, String str4) {
        if (RedirectProxy.redirect(
                "saveMeetingHistory(java.lang.String,java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{str, str2, str3, str4}, null,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        String str5 = "method://welink.videomeeting/saveMeetingHistory?meetingId=" + str
                + "&topic=" + TextFormatUtil.encode(str2) + "&pwd=" + TextFormatUtil.encode(str3)
                + "&url=" + TextFormatUtil.encode(str4);
        // The url carries the meeting password, so it is not logged
        LogUI.info("NotifyHandler", "saveMeetingHistory");
        // Routing exceptions are only logged, so callers never learn whether the save happened.
        try {
            AppRouter.getInstance().openUri(Utils.getApp(), str5);
        } catch (Exception e) {
            LogUI.error("NotifyHandler", "err:" + e.getMessage());
        }
    }

    /**
     * Offers the user's cached mobile numbers in an action dialog; picking one goes to
     * handlePstnMenuClick, and cancelling reports a "cancel" alarm and closes the dialog.
     */
    private void showPSTNDialog() {
        String[] strArr;
        if (RedirectProxy.redirect("showPSTNDialog()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info("NotifyHandler", "showPSTNDialog");
        String mobile = ConfSessionCache.getInstance().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            LogUI.info("NotifyHandler", "mobile is empty, so return");
            return;
        }
        // "a/b" gives two menu items in the same order as strArr, which lets a clicked position
        // index strArr directly.
        strArr = mobile.split("/");
        List<PopupMenuItem> arrayList = new ArrayList();
        for (String str : strArr) {
            arrayList.add(new PopupMenuItem(str, WeActionDialog.ITEM_TYPE_NORMAL));
        }
        Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();
        // Without a current activity the method returns after building the items, so no dialog is
        // shown and no alarm is reported.
        if (currentActivity == null) {
            LogUI.error("NotifyHandler", "current activity is null");
            return;
        }
        WeActionDialog actionDialog = new WeActionDialog(currentActivity);
        actionDialog.setMenuAdapter(new PopupMenuAdapter(Utils.getApp(), arrayList));
        actionDialog.setTitle(Utils.getApp().getString(R.string.conference_net_toast_pstn_popup));
        // The same alarm object is shared by the click and cancel handlers; only its action
        // differs by path.
        ConnectionQualityAlarmData connectionQualityAlarmData = new ConnectionQualityAlarmData();
        connectionQualityAlarmData.setEvent("callmePSTN");
        actionDialog.setOnMenuItemClick(
                (adapterView, view, i, j) -> handlePstnMenuClick(actionDialog, connectionQualityAlarmData, strArr, adapterView, view, i, j));
        actionDialog.setOnCancelListener((View.OnClickListener) view -> {
            if (RedirectProxy
                    .redirect("lambda$showPSTNDialog$2(com.huawei.conference.model.dotting.ConnectionQualityAlarmData,com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog,android.view.View)",
                            new Object[]{connectionQualityAlarmData, actionDialog, view},
                            null,
                            RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
                return;
            }
            connectionQualityAlarmData.setAction("cancel");
            DottingReporter.reportAlarm(connectionQualityAlarmData);
            actionDialog.dismiss();
        });
        actionDialog.show();
    }

    /**
     * Tells the external-meeting service that this conference was shared externally; the response
     * listener only logs the outcome.
     */
    private void uploadExternalMeetingShareInfo(ConfInfo confInfo) {
        if (RedirectProxy
                .redirect("uploadExternalMeetingShareInfo(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)",
                        new Object[]{confInfo}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        // The conference ID is logged only after ConfStringUtils.formatConfId has formatted it.
        LogUI.info("NotifyHandler",
                "uploadExternalMeeting confId:" + ConfStringUtils.formatConfId(confInfo.getConfId()));
        // The upload time is recorded before the request is sent, so it is set even when the
        // upload fails.
        ConfSessionCache.getInstance().setExternalUploadTime(System.currentTimeMillis());
        UploadExternalMeetingBean uploadExternalMeetingBean = new UploadExternalMeetingBean();
        uploadExternalMeetingBean.setMeetingType("hwCloud");
        uploadExternalMeetingBean.setNotifyType("ExtShared");
        uploadExternalMeetingBean.setConfID(confInfo.getConfId());
        UploadExternalMeetingBean.ConfData confData = new UploadExternalMeetingBean.ConfData();
        confData.setSubject(confInfo.getConfSubject());
        confData.setType(1);
        confData.setAccount(ConfSessionCache.getInstance().getAccount());
        uploadExternalMeetingBean.setConfData(confData);
        ExternalMeetingService.getInstance().uploadExternalMeeting(uploadExternalMeetingBean, new RetrofitResponseListener<String>() {
            {
                RedirectProxy.redirect("NotifyHandler$3(com.huawei.conference.applicationdi.NotifyHandler)",
                        new Object[]{NotifyHandler.this}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$3$PatchRedirect);
            }

            @Override
            public void onFailure(BaseException baseException) {
                if (RedirectProxy
                        .redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)",
                                new Object[]{baseException}, this,
                                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$3$PatchRedirect).isSupport) {
                    return;
                }
                LogUI.error("NotifyHandler",
                        "uploadExternalMeetingShareInfo error:" + baseException.getMessage());
            }

            @Override
            public void onResponse(RetrofitResponse<String> nVar) {
                if (RedirectProxy
                        .redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)",
                                new Object[]{nVar}, this,
                                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$3$PatchRedirect).isSupport) {
                    return;
                }
                LogUI.error("NotifyHandler", "uploadExternalMeetingShareInfo success");
            }
        });
    }

    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onCallEnded(CallInfo callInfo) {
        if (RedirectProxy
                .redirect("onCallEnded(com.huawei.hwmconf.sdk.model.call.entity.CallInfo)",
                        new Object[]{callInfo}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Meeting mode only saves history. Otherwise the method refreshes details when nothing is
     * cached or the booking ID is empty, then sets screen-share permission from host method
     * results, with extra rules for other-corp conferences and anonymous login.
     */
    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onConfDetailNotify(ConfInfo confInfo) {
        if (RedirectProxy
                .redirect("onConfDetailNotify(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)",
                        new Object[]{confInfo}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        if (ConferenceEnvConfig.isMeetingMode()) {
            if (!confInfo.isInBreakoutSubConf()) {
                // The chair password is used when non-empty, otherwise the general password; it is
                // Base64-encoded here and encoded again inside saveMeetingHistory.
                saveMeetingHistory(confInfo.getConfId(), confInfo.getConfSubject(),
                        Base64Utils.encodeString(TextUtils.isEmpty(confInfo.getConfChairPwd())
                                ? confInfo.getConfPwd() : confInfo.getConfChairPwd()),
                        confInfo.getConfGuestUri());
            }
            // In meeting mode nothing is cached and no permission is set; breakout sub-conferences
            // save no history.
            return;
        }
        // Either condition alone triggers a query, so a conference cached by the failure path is
        // queried again while its booking ID is empty.
        if (ConfSessionCache.getInstance().getConfInfo() == null
                || TextUtils.isEmpty(ConfSessionCache.getInstance().getBookingId())) {
            getConfInfoFromService(confInfo);
        }
        Boolean bool = Boolean.FALSE;
        String method = "method://welink.conference/screenshotAndSharingPermission";
        // Permission starts granted unless the host returns exactly Boolean.FALSE; a null result
        // gives !FALSE.equals(null), which is true.
        boolean z = !bool.equals(CommonMethodSender.send(Utils.getApp(), method));
        if (confInfo.isOtherCorpConf()) {
            Boolean bool2 = Boolean.TRUE;
            method = "method://welink.conference/getShareScreenPermission";
            // For other-corp conferences the second permission must be exactly Boolean.TRUE; with
            // z true and a null reply, z2 is false and sharing is denied.
            boolean z2 = bool2.equals(CommonMethodSender.send(Utils.getApp(), method));
            BizOpenApiImpl instance = BizOpenApiImpl.getInstance(Utils.getApp());
            if (!z2 || !z) {
                z = false;
            }
            instance.setShareScreenPermission(z);
            // Once a conference is cached this branch returns here, so the external-notice upload
            // and the anonymous-login override below run only on a call that finds nothing cached.
            if (ConfSessionCache.getInstance().getConfInfo() != null) {
                return;
            }
            // Caching here makes the return above fire on later notifications, so the
            // external-notice check runs at most once per cached conference.
            ConfSessionCache.getInstance().setConfInfo(confInfo);
            boolean equals = bool2.equals(CommonMethodSender.send(Utils.getApp(),
                    "method://welink.conference/isShowExtNotice"));
            if (equals) {
                uploadExternalMeetingShareInfo(confInfo);
            }
        } else {
            // Internal conferences use only the screenshot-and-sharing result.
            BizOpenApiImpl.getInstance(Utils.getApp()).setShareScreenPermission(z);
        }
        // For anonymous login this overrides the earlier setting; sharing is denied only when the
        // host returns exactly Boolean.FALSE.
        if (LoginManager.getInstance().isAnonymousLogin()) {
            boolean equals2 = bool.equals(CommonMethodSender.send(Utils.getApp(),
                    "method://welink.conference/getAnonSharePermission"));
            BizOpenApiImpl.getInstance(Utils.getApp()).setShareScreenPermission(!equals2);
        }
    }

    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onConfEnded(ConfEndedReason confEndedReason) {
        if (RedirectProxy
                .redirect("onConfEnded(com.huawei.hwmconf.sdk.dependency.ConfEndedReason)",
                        new Object[]{confEndedReason}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info("NotifyHandler", "onConfEnded");
        ConfSessionCache.getInstance().setConfInfo(null);
        this.lastAlertTime = 0;
        this.lastPstnNotifyTime = 0;
        this.lastQualityNotifyTime = 0;
    }

    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onLeaveConf(int i) {
        if (RedirectProxy.redirect("onLeaveConf(int)", new Object[]{Integer.valueOf(i)}, this,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onP2PConfRecord(HWMP2PConfRecordInfo hWMP2PConfRecordInfo) {
        if (RedirectProxy
                .redirect("onP2PConfRecord(com.huawei.hwmconf.sdk.model.call.entity.HWMP2PConfRecordInfo)",
                        new Object[]{hWMP2PConfRecordInfo}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Reports quality only in meeting mode, for a local, not-all-normal network. Telephony info
     * and location are gathered at most once per 60 seconds; after the report, a very bad audio
     * status with a known mobile number leads to the PSTN path, and everything else leads to the
     * toast path.
     */
    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo poorNetWorkQualityInfo) {
        if (RedirectProxy
                .redirect("onPoorNetworkQualityInfoNotify(com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo)",
                        new Object[]{poorNetWorkQualityInfo}, this,
                        RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info("NotifyHandler", "onPoorNetworkQualityInfoNotify");
        if (!ConferenceEnvConfig.isMeetingMode()) {
            return;
        }
        if (isNormalNetWork(poorNetWorkQualityInfo)) {
            LogUI.info("NotifyHandler", "network is normal");
            return;
        }
        if (!poorNetWorkQualityInfo.getIsLocal()) {
            LogUI.info("NotifyHandler", "poor network is not local");
            return;
        }
        boolean z = false;
        ConnectionQualityData connectionQualityData = new ConnectionQualityData();
        // The window is strict: for a last gather at T, T+60000 does not refresh but T+60001 does.
        if (this.lastQualityNotifyTime == 0
                || System.currentTimeMillis() - this.lastQualityNotifyTime > 60000) {
            z = true;
        }
        if (z) {
            this.lastQualityNotifyTime = System.currentTimeMillis();
            // Telephony info comes back as JSON members without braces, so it is wrapped in "{"
            // and "}" before parsing; a parse error keeps the empty report object.
            String str = (String) CommonMethodSender.send(Utils.getApp(), "method://welink.welinkmeeting/getTelephonyInfos");
            if (!TextUtils.isEmpty(str)) {
                try {
                    connectionQualityData = new Gson().fromJson("{" + str + "}",
                            ConnectionQualityData.class);
                } catch (Exception e) {
                    LogUI.error("NotifyHandler", "Gson fromJson error:" + e.getMessage());
                }
            }
        }
        connectionQualityData.setAudioSend(getNetWorkType(poorNetWorkQualityInfo.getAudioStatus().getStatus()));
        connectionQualityData.setVideoSend(getNetWorkType(poorNetWorkQualityInfo.getVideoStatus().getStatus()));
        connectionQualityData.setShareSend(getNetWorkType(poorNetWorkQualityInfo.getShareStatus().getStatus()));
        // The client IP is formatted, then masked before it goes into the report.
        connectionQualityData.setClientip(StringMaskUtil.maskIp(ConfStringUtils.formatIp(NetworkUtils.getIpAddress(ConferenceEnvConfig.getContext()))));
        // WifiInfo is fetched once and cached in ConfSessionCache, so later reports reuse the
        // first reading.
        WifiInfo wifiInfo = ConfSessionCache.getInstance().getWifiInfo();
        if (wifiInfo == null) {
            wifiInfo = ((WifiManager) Utils.getApp().getSystemService("wifi")).getConnectionInfo();
            ConfSessionCache.getInstance().setWifiInfo(wifiInfo);
        }
        if (wifiInfo != null) {
            // The SSID and BSSID are masked with StringMaskUtil.maskId before reporting.
            connectionQualityData.setWifissid(StringMaskUtil.maskId(wifiInfo.getSSID()));
            connectionQualityData.setWifibssid(StringMaskUtil.maskId(wifiInfo.getBSSID()));
        }
        if (z) {
            // The variable above is reassigned, so the lambda needs this effectively final copy to
            // capture it.
            ConnectionQualityData connectionQualityData2 = connectionQualityData;
            LocationUtils.requestLocation(location -> {
                if (RedirectProxy
                        .redirect("lambda$onPoorNetworkQualityInfoNotify$0(com.huawei.conference.model.dotting.ConnectionQualityData,android.location.Location)",
                                new Object[]{connectionQualityData2, location}, null,
                                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // The report is sent from the location callback whether or not a location was
                // obtained; coordinates are added only when one was.
                if (location != null) {
                    connectionQualityData2.setLongitude(location.getLongitude());
                    connectionQualityData2.setLatitude(location.getLatitude());
                    connectionQualityData2.setAltitude(location.getAltitude());
                }
                DottingReporter.reportConnectionQuality(connectionQualityData2);
            });
        } else {
            // Between 60-second windows, reports go out at once with no telephony info or
            // location.
            DottingReporter.reportConnectionQuality(connectionQualityData);
        }
        // When this branch applies it always returns, so the toast and lastAlertTime are skipped
        // even when the PSTN dialog is throttled.
        if (LowNetWorkStatus.LOW_NET_WORK_STATUS_VERY_BAD
                .equals(poorNetWorkQualityInfo.getAudioStatus().getStatus()) && !TextUtils
                .isEmpty(ConfSessionCache.getInstance().getMobile())) {
            if (!isIntervalExceeded(this.lastPstnNotifyTime)) {
                LogUI.info("NotifyHandler", "pstn last notify is less then 10 mins");
                return;
            } else {
                this.lastPstnNotifyTime = System.currentTimeMillis();
                showPSTNDialog();
                return;
            }
        }
        // The toast path has its own 10-minute throttle, separate from the PSTN one.
        if (!isIntervalExceeded(this.lastAlertTime)) {
            LogUI.info("NotifyHandler", "last notify is less then 10 mins");
            return;
        }
        this.lastAlertTime = System.currentTimeMillis();
        ToastUtil.makeText(Utils.getApp(),
                Utils.getApp().getString(R.string.conference_net_toast_video_audio_bad),
                1).show();
        // Each toast shown is paired with a "connection_quality" alarm whose action is "ignore".
        ConnectionQualityAlarmData connectionQualityAlarmData = new ConnectionQualityAlarmData();
        connectionQualityAlarmData.setEvent("connection_quality");
        connectionQualityAlarmData.setAction("ignore");
        DottingReporter.reportAlarm(connectionQualityAlarmData);
    }

    /**
     * Unlike the ConfEndedReason overload, this one leaves the cached conference and the
     * timestamps untouched.
     */
    @Override // com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler
    public void onConfEnded(int i, String str) {
        if (RedirectProxy.redirect("onConfEnded(int,java.lang.String)", new Object[]{Integer.valueOf(i), str}, this,
                RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Maps the clicked position i to strArr[i]; i stays within range because the menu items were
     * built from strArr in the same order.
     */
    private void handlePstnMenuClick(WeActionDialog actionDialog,
            ConnectionQualityAlarmData connectionQualityAlarmData, String[] strArr,
            AdapterView adapterView, View view, int i, long j) {
        if (RedirectProxy
                .redirect("lambda$showPSTNDialog$1(com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog,com.huawei.conference.model.dotting.ConnectionQualityAlarmData,java.lang.String[],android.widget.AdapterView,android.view.View,int,long)",
                        new Object[]{actionDialog, connectionQualityAlarmData, strArr, adapterView, view, new Integer(i), new Long(j)},
                        this, RedirectController.com_huawei_conference_applicationdi_NotifyHandler$PatchRedirect).isSupport) {
            return;
        }
        handleItemClick(actionDialog, connectionQualityAlarmData, strArr[i]);
    }
}
