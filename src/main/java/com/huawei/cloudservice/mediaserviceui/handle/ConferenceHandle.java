package com.huawei.cloudservice.mediaserviceui.handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;

import java.util.List;

/**
 * What the meeting asks of the app around it once the SDK is up (see ConferenceHandleImpl): people to invite,
 * picked from the app's contacts, and an invitation sent again.
 */
public interface ConferenceHandle {
    /**
     * Lets the user pick people to invite (those in the meeting are given); the picked come to the callback.
     */
    void pickUsers(Activity activity, List<InviteUser> inMeeting, InviteCallback<List<InviteUser>> callback);

    /**
     * Sends the meeting's invitation again to the attendees of conf.
     */
    void resendInvitation(ConferenceInfo conf, Context context);

    /**
     * The answer of a page the app opened for the meeting.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
