package com.huawei.cloudservice.mediaserviceui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.huawei.cloudservice.mediaserviceui.meetingcontrol.MeetingEventListener;

/**
 * Hears the phone's call state during the meeting and tells the meeting.
 */
public class MeetingReceiver extends BroadcastReceiver {
    private MeetingEventListener listener;

    private boolean registered;

    public void register(Context context, MeetingEventListener listener) {
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        registered = true;
    }

    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            listener.onCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            listener.onCallState(TelephonyManager.CALL_STATE_RINGING);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            listener.onCallState(TelephonyManager.CALL_STATE_IDLE);
        }
    }
}
