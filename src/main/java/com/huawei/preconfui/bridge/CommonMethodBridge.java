package com.huawei.preconfui.bridge;

import com.google.gson.Gson;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.eventbus.ConfStatus;
import com.huawei.preconfui.eventbus.JoinConfResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Results that the meeting SDK sends back through the module's common methods, handed on to the
 * pages as events: "confEnd" (a JSON ConfStatus) and "joinConf" (whether joining succeeded).
 */
public final class CommonMethodBridge {
    private static final String TAG = "CommonMethodBridge";

    private CommonMethodBridge() {
    }

    public static void commonObjectMethod(String methodName, String result) {
        if ("confEnd".equals(methodName)) {
            EventBus.getDefault().post(new Gson().fromJson(result, ConfStatus.class));
        } else {
            LogUI.info(TAG, "no handler for " + methodName);
        }
    }

    public static void commonIntMethod(String methodName, Integer result) {
        LogUI.info(TAG, "no handler for " + methodName);
    }

    public static void commonBoolMethod(String methodName, Boolean result) {
        if ("joinConf".equals(methodName)) {
            EventBus.getDefault().post(new JoinConfResultEvent(Boolean.TRUE.equals(result)));
        } else {
            LogUI.info(TAG, "no handler for " + methodName);
        }
    }

    /**
     * Parameters another app passed when it opened this one; the booking pages take none yet.
     */
    public static void acceptParam(String param) {
        LogUI.info(TAG, "acceptParam");
    }
}
