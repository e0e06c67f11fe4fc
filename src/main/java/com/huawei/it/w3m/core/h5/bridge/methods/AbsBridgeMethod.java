package com.huawei.it.w3m.core.h5.bridge.methods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.w3m.core.h5.bridge.AbsH5JsBridge;

import org.json.JSONObject;

/**
 * A group of bridge methods (marked @WeCodeMethod) of one bridge: they answer the page through it.
 */
public abstract class AbsBridgeMethod {
    private final AbsH5JsBridge jsBridge;

    protected AbsBridgeMethod(AbsH5JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public AbsH5JsBridge getJsBridge() {
        return jsBridge;
    }

    public Activity getActivity() {
        return jsBridge.getActivity();
    }

    public Context getContext() {
        return jsBridge.getActivity();
    }

    public String getAlias() {
        return jsBridge.getAlias();
    }

    public void successCallback(String callbackId, Object result) {
        jsBridge.successCallback(callbackId, result);
    }

    public void errorCallback(String callbackId, Object error) {
        jsBridge.errorCallback(callbackId, error);
    }

    /**
     * Answers {"status": status}.
     */
    public void callbackStatus(String callbackId, Object status) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
        } catch (org.json.JSONException e) {
            errorCallback(callbackId, e.getMessage());
            return;
        }
        successCallback(callbackId, result);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
