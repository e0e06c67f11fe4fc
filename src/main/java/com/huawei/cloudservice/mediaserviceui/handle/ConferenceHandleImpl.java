package com.huawei.cloudservice.mediaserviceui.handle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.preconfui.service.AttendeeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the meeting's requests: people to invite are picked in the contacts picker, which answers by
 * its local broadcast (com.huawei.contacts.selecteddata) and is closed by its caller; an invitation is sent again
 * through the meeting's controller.
 */
public class ConferenceHandleImpl implements ConferenceHandle {
    private static final String PICKED = "com.huawei.contacts.selecteddata";

    @Override
    public void pickUsers(Activity activity, List<InviteUser> inMeeting, InviteCallback<List<InviteUser>> callback) {
        Context app = activity.getApplicationContext();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                ConfJoinManager.getInstance().openResource(context, "method://welink.contacts/closeSelectContactsActivity");
                List<InviteUser> picked = new ArrayList<>();
                for (AttendeeModel person : AttendeeParser.parse(context, intent)) {
                    picked.add(new InviteUser(person.getAccount(), person.getName(), ""));
                }
                callback.onSuccess(picked);
            }
        }, new IntentFilter(PICKED));
        ConfJoinManager.getInstance().openResource(activity,
            "ui://welink.contacts/selectContacts?bundleName=welink.wiseconference&isCloseByCaller=true");
    }

    @Override
    public void resendInvitation(ConferenceInfo conf, Context context) {
        if (conf.getAttendeeUserInfoMap() != null) {
            InMeetingController.getInstance().inviteParticipant(new ArrayList<>(conf.getAttendeeUserInfoMap().values()));
        }
    }

    /**
     * The contacts picker answers by its broadcast, so no page's answer is waited for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
