package com.huawei.hwmfoundation.foregroundservice.service;

import android.telephony.PhoneStateListener;

import com.huawei.hwmfoundation.eventbus.PhoneState;
import com.huawei.hwmlogger.HCLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to the phone's calls while a meeting service runs and tells the app of each call state
 * (a TelephonyManager CALL_STATE_* value) by posting PhoneState.
 */
public class PhoneStatListener extends PhoneStateListener {
    private static final String TAG = "PhoneStatListener";

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        HCLog.info(TAG, "onCallStateChanged state: " + state);
        EventBus.getDefault().post(new PhoneState(state));
    }
}
