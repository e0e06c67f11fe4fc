package com.huawei.cloudservice.mediaserviceui.conference.data;

import com.huawei.cloudservice.mediaserviceui.business.callback.ConfCreateCallback;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CalleeInfo;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CreateConfReq;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CreateConfResponse;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.network.ApiClient;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;

/**
 * The one-to-one call the user placed or got: whom it is to, its stage (2 ringing, 5 talking), whether the
 * invitation went out, and when it started and ended.
 */
public class CallInviteManager {
    private static final CallInviteManager INSTANCE = new CallInviteManager();

    private CalleeInfo calleeInfo;

    private String conferenceId;

    private int state;

    private boolean inviteSent;

    private long callTime;

    private long callEndTime;

    private int finishCause;

    public static CallInviteManager getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the meeting of a call to the callee at the gateway; the answer comes to the callback on the main
     * thread (a failed request as not created).
     */
    public void createConference(boolean isVideo, CalleeInfo callee, ConfCreateCallback callback) {
        reset();
        calleeInfo = callee;
        state = 2;
        ApiClient.getInstance().getApi()
            .createConference(ConfJoinManager.getInstance().getMyUserId(), new CreateConfReq(isVideo, callee))
            .setCallback(new HttpCallback<CreateConfResponse>() {
                @Override
                public void onResponse(HttpResponse<CreateConfResponse> response) {
                    CreateConfResponse body = response == null ? null : response.getBody();
                    boolean created = body != null && body.getConferenceID() != null;
                    if (created) {
                        conferenceId = body.getConferenceID();
                    }
                    callback.onConfCreated(created, body);
                }

                @Override
                public void onFailure(BaseException e) {
                    callback.onConfCreated(false, null);
                }
            }).start();
    }

    public CalleeInfo getCalleeInfo() {
        return calleeInfo;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setInviteSent(boolean inviteSent) {
        this.inviteSent = inviteSent;
    }

    public boolean isInviteSent() {
        return inviteSent;
    }

    /**
     * The meeting is a one-to-one call.
     */
    public boolean isPersonalCall() {
        return calleeInfo != null && conferenceId != null;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }

    public void setCallEndTime(long callEndTime) {
        this.callEndTime = callEndTime;
    }

    public void setFinishCause(int finishCause) {
        this.finishCause = finishCause;
    }

    /**
     * Forgets the call.
     */
    public void reset() {
        calleeInfo = null;
        conferenceId = null;
        state = 0;
        inviteSent = false;
        callTime = 0;
        callEndTime = 0;
        finishCause = 0;
    }
}
