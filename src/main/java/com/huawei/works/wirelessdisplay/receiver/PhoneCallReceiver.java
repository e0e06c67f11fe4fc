package com.huawei.works.wirelessdisplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * Turns the phone-state broadcasts into call events: ringing, answered, missed, ended, outgoing.
 */
public class PhoneCallReceiver extends BroadcastReceiver {
    private final Context context;
    private PhoneCallListener listener;
    private String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private boolean incoming;

    public interface PhoneCallListener {
        void onIncomingCallReceived();

        void onIncomingCallAnswered();

        void onIncomingCallEnded();

        void onOutgoingCallStarted();

        void onOutgoingCallEnded();

        void onMissedCall();
    }

    public PhoneCallReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(PhoneCallListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    public void unregister() {
        listener = null;
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (listener == null || state == null || state.equals(lastState)) {
            return;
        }
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            incoming = true;
            listener.onIncomingCallReceived();
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(lastState)) {
                listener.onIncomingCallAnswered();
            } else {
                incoming = false;
                listener.onOutgoingCallStarted();
            }
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(lastState)) {
            listener.onMissedCall();
        } else if (incoming) {
            listener.onIncomingCallEnded();
        } else {
            listener.onOutgoingCallEnded();
        }
        lastState = state;
    }
}
