/*
 * Receives conference-manager notifications from the native SDK and turns them into cross-module
 * messages, statistics and session cleanup. A connect notification sends a conference-info message
 * and a join statistic, starts MeetingService and may reapply a cached audio route. An end
 * notification reports the end code, picks a follow-up for the caller from that code, clears
 * ConfSessionCache and stops MeetingService. The two rejoin handlers share joinStartTime to time
 * reconnection episodes, and both rejoin success and conference end reset it to zero. Each of the
 * four notification handlers first asks RedirectProxy whether a redirect takes over, and returns
 * at once when it does.
 */
package com.huawei.conference.v1;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.ConferenceModuleLogic;
import com.huawei.conference.LogUI;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.model.dotting.LeaveMeetingData;
import com.huawei.conference.model.dotting.ReconnectionData;
import com.huawei.conference.navigation.WebViewNavigator;
import com.huawei.conference.remote.DottingReporter;
import com.huawei.conference.report.MeetingHttpService;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.conference.service.MeetingService;
import com.huawei.conference.statevent.StatEvent;
import com.huawei.conference.statevent.StatEventReporter;
import com.huawei.conference.utils.CallNotifier;
import com.huawei.conference.utils.ConfJoinChecker;
import com.huawei.conference.utils.JsonUtil;
import com.huawei.conference.utils.ServiceUtil;
import com.huawei.conference.utils.StringMaskUtil;
import com.huawei.conference.utils.TextFormatUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.conference.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议通知回调
 *
 */
public class MeetingNotifyCallback extends ConfMgrNotifyCallback {

    /**
     * Assigned only in staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, which the static block skips
     * when the redirect reports support.
     */
    private static String logTag;

    /**
     * Epoch milliseconds of the first start of the current reconnection episode. A value of 0
     * means no episode is being timed.
     */
    private long joinStartTime;

    // 静态初始化可被热修复接管
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public MeetingNotifyCallback() {
        if (RedirectProxy.redirect("ConfMgrNotifyCallback()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        // A new callback starts with no reconnection timing in progress.
        joinStartTime = 0L;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        logTag = MeetingNotifyCallback.class.getSimpleName();
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
        if (RedirectProxy.redirect("onConfConnectedNotify(com.huawei.hwmsdk.model.result.ConfConnectedInfo)",
                new Object[]{confConnectedInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        // The base handler runs before any of the early returns below, so the base class sees
        // every connect even when the conference-info message is skipped.
        super.onConfConnectedNotify(confConnectedInfo);
        LogUI.info(logTag, "onConfConnectedNotify");
        // 给zoom跨进程发送进会消息
        if(ConferenceEnvConfig.isZoomEnv()){
            // The in-conference flag is set before the join message is sent, and the message
            // carries the conference id as its confId query parameter.
            ConferenceEnvConfig.setZoomInConf(Utils.getApp(),true);
            String url = "method://welink.zoom/sendJoinConf?confId="+confConnectedInfo.getConfId();
            CommonMethodSender.send(Utils.getApp(), url);
        }else{
            // Outside that environment, a conference that is not P2P and for which
            // ConfJoinChecker.shouldSkipNotify(true, true) holds ends the handler here. In that
            // case there is no info message, join statistic, service start or audio-route change.
            // P2P conferences always continue.
            if(!NativeSDK.getConfStateApi().getMeetingInfo().getIsP2PConf() && ConfJoinChecker.shouldSkipNotify(true, true)){
                return;
            }
        }
        JSONObject json = new JSONObject();
        // A JSONException is only logged, and the message still goes out with whatever fields were
        // put before the failure.
        try {
            json.put("confId", confConnectedInfo.getConfId());
            json.put("confName", confConnectedInfo.getConfSubject());
        } catch (JSONException e) {
            LogUI.error(logTag, "exception:" + e.toString());
        }

        String result = TextFormatUtil.encode(json.toString());
        // An empty encoding stops the handler before the message, the join statistic and the
        // MeetingService start.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String url = "method://welink.conference/commonObjectMethod?methodName=confInfoNotify&result=" + result;
        CommonMethodSender.send(Utils.getApp(), url);

        Map<String, String> sdkParam = new HashMap<>();
        // The audio label is chosen only for CONF_MEDIA_AUDIO. Any other media type, including
        // null, gets the video label.
        sdkParam.put("type",
                ConfMediaType.CONF_MEDIA_AUDIO.equals(confConnectedInfo.getConfMediaType()) ? "语音会议" : "视频会议");
        sdkParam.put("meeting_id", confConnectedInfo.getConfId());
        StatEventReporter.getInstance().report(StatEvent.MEETING_JOIN_CONF_SUCCESS, sdkParam);

        ServiceUtil.startService(MeetingService.class);
        // Only a cached route value of 1 causes the cached route and its option to be reapplied
        // after joining. Other values leave the audio route as it is.
        if(ConfSessionCache.getInstance().getAudioRoute() == 1){
            ConferenceModuleLogic.changeAudioRouter2(ConfSessionCache.getInstance().getAudioRoute(),
                    ConfSessionCache.getInstance().getAudioRouteOption());
        }
    }

    @Override
    public void onConfEndedNotify(SDKERR sdkerr, String errMsg, ConfEndInfo confEndInfo) {
        if (RedirectProxy.redirect("onConfEndedNotify(com.huawei.hwmsdk.enums.SDKERR,java.lang.String,com.huawei.hwmsdk.model.result.ConfEndInfo)",
                new Object[]{sdkerr, errMsg, confEndInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        // After the base handler the steps run in a fixed order: environment reset, end message,
        // error-specific follow-up, leave report, cache clearing and service stop.
        super.onConfEndedNotify(sdkerr, errMsg, confEndInfo);
        if(ConferenceEnvConfig.isZoomEnv()){
            ConferenceEnvConfig.setZoomInConf(Utils.getApp(),false);
            String url = "method://welink.zoom/exitConf";
            CommonMethodSender.send(Utils.getApp(), url);
        }
        ConferenceEnvConfig.resetActivity(HCActivityManager.getInstance().getCurActivity(), true);
        // The current activity is fetched again after resetActivity, so the screenshot guard
        // applies to whichever activity is current after the reset.
        Activity curActivity = HCActivityManager.getInstance().getCurActivity();
        if(curActivity instanceof  InMeetingActivity){
            InMeetingActivity act =(InMeetingActivity)curActivity;
            act.preventScreenShot();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", sdkerr.getValue());
            json.put("confId", confEndInfo.getConfId());
            json.put("end", true);
        } catch (JSONException e) {
            LogUI.error(logTag, "exception:" + e.toString());
        }
        // The code field carries the numeric SDKERR value and end is always true. Unlike the
        // connect path, this message is sent even when the encoding is empty.
        String result = TextFormatUtil.encode(json.toString());
        CommonMethodSender.send(Utils.getApp(), "method://welink.conference/commonObjectMethod?methodName=confEnd&result=" + result);
        // The ended conference id is removed from the active set before the error-specific
        // handling.
        ConfSessionCache.getInstance().getActiveConfIds().remove(confEndInfo.getConfId());
        // Each end code picks at most one follow-up. The 487 request-terminated code reports a
        // missed meeting and notifies the call end. A reject notifies with the last flag true.
        // Callee timeout or refusal shows a dialog with the matching string, and any other code
        // does none of these.
        if (sdkerr == SDKERR.SDK_CALL_REASON_CODE_487_REQ_TEMINATED) {
            reportMissedMeeting(confEndInfo.getConfId());
            CallNotifier.getInstance().notifyCallEnded(ConfSessionCache.getInstance().getCallerInfo(), false, false);
        } else if (sdkerr == SDKERR.SDK_CONFCTRL_CONF_END_REJECT_CONF) {
            // 被叫拒绝邀请
            CallNotifier.getInstance().notifyCallEnded(ConfSessionCache.getInstance().getCallerInfo(), false, true);
        } else if (sdkerr == SDKERR.SDK_CONFCTRL_E_ERR_CALLEE_TIMEOUT_END_CONF) {
            WebViewNavigator.navigate("DialogActivity?msg="
                    + TextFormatUtil.encode(Utils.getApp().getString(R.string.hwmconf_p2p_conf_callee_timeout)));
        } else if(sdkerr == SDKERR.SDK_CONFCTRL_E_ERR_CALLEE_REFUSED_END_CONF){
            WebViewNavigator.navigate("DialogActivity?msg="
                    + TextFormatUtil.encode(Utils.getApp().getString(R.string.hwmconf_p2p_conf_callee_refused)));
        }
        // The leave report carries the numeric code and its description. An empty meeting id falls
        // back to the one cached in ConfSessionCache, which must be read before the cache is
        // cleared below.
        LeaveMeetingData leaveMeetingData = new LeaveMeetingData(sdkerr.getValue(), sdkerr.getDescription());
        if (TextUtils.isEmpty(leaveMeetingData.getMeetingid())) {
            leaveMeetingData.setMeetingid(ConfSessionCache.getInstance().getMeetingId());
        }
        DottingReporter.reportLeaveMeeting(leaveMeetingData);


        // Per-conference state is cleared so a later conference starts from an empty cache. The
        // active conference id set was already handled above.
        ConfSessionCache.getInstance().getConfCache().clear();
        ConfSessionCache.getInstance().setConfInfo(null);
        ConfSessionCache.getInstance().setConfStartTime(0L);
        ConfSessionCache.getInstance().setInConf(false);
        ConfSessionCache.getInstance().setConfAttendee(null);
        ConfSessionCache.getInstance().setConfSubject(null);
        ConfSessionCache.getInstance().setConfPassword(null);
        //关闭会控服务
        Intent intent = new Intent(Utils.getApp(), MeetingService.class);
        Utils.getApp().stopService(intent);

        // Ends any reconnection timing so the next rejoin start opens a new episode.
        joinStartTime = 0L;
    }

    @Override
    public void onReJoinConfSuccessNotify(LeaveConfMode reason) {
        if (RedirectProxy.redirect("onReJoinConfSuccessNotify(com.huawei.hwmsdk.enums.LeaveConfMode)",
                new Object[]{reason}, this,
                RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info(logTag, "onReJoinConfSuccessNotify");
        super.onReJoinConfSuccessNotify(reason);
        // Duration counts from the first start of the episode. For example, a start at 10000 ms
        // and a success at 13500 ms give a report of 3500 ms with retcode 0.
        long duration = System.currentTimeMillis() - joinStartTime;
        joinStartTime = 0L;
        ReconnectionData data = new ReconnectionData();
        data.setDuration(duration);
        data.setRetcode(0);
        // The client IP is masked before it goes into the report.
        data.setClientip(StringMaskUtil.maskIp(NetworkUtils.getIpAddress(ConferenceEnvConfig.getContext())));
        DottingReporter.reportReconnection(data);
    }

    @Override
    public void onStartReJoinConfNotify(LeaveConfMode reason) {
        if (RedirectProxy.redirect("onStartReJoinConfNotify(com.huawei.hwmsdk.enums.LeaveConfMode)", new Object[]{reason},
                this, RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        LogUI.info(logTag, "onStartReJoinConfNotify");
        super.onStartReJoinConfNotify(reason);
        // The first start of an episode only records the time. Each repeated start before success
        // reports the time elapsed since that first start, together with the leave-mode code and
        // description, and does not move the start time.
        if (joinStartTime == 0L) {
            joinStartTime = System.currentTimeMillis();
        } else {
            ReconnectionData data = new ReconnectionData();
            long duration = System.currentTimeMillis() - joinStartTime;
            data.setDuration(duration);
            data.setRetcode(reason.getValue());
            data.setRetmsg(reason.getDescription());
            data.setClientip(StringMaskUtil.maskIp(NetworkUtils.getIpAddress(ConferenceEnvConfig.getContext())));
            DottingReporter.reportReconnection(data);
        }

    }

    /**
     * Posts a MissedConf notification body holding the conference id to MeetingHttpService. The
     * outcome is only logged, and neither success nor failure changes any state.
     */
    private void reportMissedMeeting(final String confId) {
        if (RedirectProxy.redirect("missMeeting(java.lang.String)", new Object[]{confId}, this,
                RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$PatchRedirect).isSupport) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("notifyType", "MissedConf");
        body.put("meetingType", "hwCloud");
        body.put("confID", confId);
        // The conference id is masked in the log.
        LogUI.info(logTag, "missMeeting confId:" + StringMaskUtil.maskId(confId));
        String json = JsonUtil.toJson(body);
        MeetingHttpService.getInstance().notifyMissedConf(json, new RetrofitResponseListener<String>() {
            {
                boolean isSupport = RedirectProxy.redirect("ConfMgrNotifyCallback$1(com.huawei.conference.applicationdi.ConfMgrNotifyCallback)",
                        new Object[]{MeetingNotifyCallback.this}, this,
                        RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$1$PatchRedirect).isSupport;
            }

            @Override
            public void onFailure(BaseException baseException) {
                if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)",
                        new Object[]{baseException}, this,
                        RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$1$PatchRedirect).isSupport) {
                    return;
                }
                // A failure logs only the exception message, and the request is not retried.
                LogUI.info(logTag, "missMeeting onFailure:" + baseException.getMessage());
            }

            @Override
            public void onResponse(RetrofitResponse<String> retrofitResponse) {
                if (RedirectProxy.redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)",
                        new Object[]{retrofitResponse}, this,
                        RedirectController.com_huawei_conference_applicationdi_ConfMgrNotifyCallback$1$PatchRedirect).isSupport) {
                    return;
                }
                LogUI.info(logTag, "missMeeting onSuccess");
            }
        });
    }

    /**
     * Runs the base class's onConfConnectedNotify directly, skipping this class's override. The
     * three methods below do the same for their handlers.
     */
    @CallSuper
    public void hotfixCallSuper__onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
        super.onConfConnectedNotify(confConnectedInfo);
    }

    @CallSuper
    public void hotfixCallSuper__onConfEndedNotify(SDKERR sdkerr, String errMsg, ConfEndInfo confEndInfo) {
        super.onConfEndedNotify(sdkerr, errMsg, confEndInfo);
    }

    @CallSuper
    public void hotfixCallSuper__onReJoinConfSuccessNotify(LeaveConfMode reason) {
        super.onReJoinConfSuccessNotify(reason);
    }

    @CallSuper
    public void hotfixCallSuper__onStartReJoinConfNotify(LeaveConfMode reason) {
        super.onStartReJoinConfNotify(reason);
    }
}
