package com.huawei.hwmconf.presentation.router;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

/**
 * Opens the meeting screen for a call or meeting: the intent action says how it was entered, the extras
 * carry what the screen needs to set itself up.
 */
public class ConfRouter {
    public static final String ACTION_START_CONF = "com.huawei.hwmconf.action.START_CONF";
    public static final String ACTION_START_P2P_CONF = "com.huawei.hwmconf.action.START_P2P_CONF";
    public static final String ACTION_JOIN_BY_VMR = "com.huawei.hwmconf.action.JOIN_BY_VMR";
    public static final String ACTION_JOIN_BY_ID = "com.huawei.hwmconf.action.JOIN_BY_ID";
    public static final String ACTION_JOIN_CONF_ONE_KEY = "com.huawei.hwmconf.action.JOIN_CONF_ONE_KEY";
    public static final String ACTION_ANONYMOUS_JOIN_CONF = "com.huawei.hwmconf.action.ANONYMOUS_JOIN_CONF";
    public static final String ACTION_RETURN_TO_CONF = "com.huawei.hwmconf.action.RETURN_TO_CONF";
    public static final String ACTION_NEW_INCOMING_CONF = "com.huawei.hwmconf.action.NEW_INCOMING_CONF";
    public static final String ACTION_NEW_INCOMING_CALL = "com.huawei.hwmconf.action.NEW_INCOMING_CALL";
    public static final String ACTION_START_CALL = "com.huawei.hwmconf.action.START_CALL";
    public static final String ACTION_START_CTD = "com.huawei.hwmconf.action.START_CTD";

    private static final String TAG = "ConfRouter";
    private static final String IN_MEETING_URL = "cloudlink://hwmeeting/conf?action=inmeeting";

    private static String joinConfType = "";

    private ConfRouter() {
    }

    /**
     * How the meeting now shown was entered: the action of the last join, start or answer.
     */
    public static String getJoinConfType() {
        return joinConfType;
    }

    public static void actionJoinConfById(JoinConfResultInfo info) {
        joinConfType = ACTION_JOIN_BY_ID;
        open(joinIntent(ACTION_JOIN_BY_ID, info));
    }

    public static void actionNonceJoinConf(JoinConfResultInfo info) {
        joinConfType = ACTION_JOIN_BY_ID;
        open(joinIntent(ACTION_JOIN_BY_ID, info));
    }

    public static void actionJoinConfOneKey(JoinConfResultInfo info) {
        joinConfType = ACTION_JOIN_CONF_ONE_KEY;
        open(joinIntent(ACTION_JOIN_CONF_ONE_KEY, info));
    }

    public static void actionAnonymousJoinConf(JoinConfResultInfo info) {
        joinConfType = ACTION_ANONYMOUS_JOIN_CONF;
        open(joinIntent(ACTION_ANONYMOUS_JOIN_CONF, info));
    }

    public static void actionStartConf(boolean isVideo, String subject) {
        joinConfType = ACTION_START_CONF;
        Intent intent = new Intent(ACTION_START_CONF);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("subject", subject);
        open(intent);
    }

    public static void actionStartP2PConf(boolean isVideo, String subject, String calleeName, String calleeNumber,
        String calleeAccountId) {
        joinConfType = ACTION_START_P2P_CONF;
        Intent intent = new Intent(ACTION_START_P2P_CONF);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("is_p2p", true);
        intent.putExtra("subject", subject);
        intent.putExtra("callee_name", calleeName);
        intent.putExtra("callee_number", calleeNumber);
        intent.putExtra("callee_account_id", calleeAccountId);
        open(intent);
    }

    public static void actionNewIncomingConfEx(ConfIncomingInfo info, boolean isAutoAnswer) {
        joinConfType = ACTION_NEW_INCOMING_CONF;
        Intent intent = new Intent(ACTION_NEW_INCOMING_CONF);
        intent.putExtra("isVideo", info.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
        intent.putExtra("subject", info.getSubject());
        intent.putExtra("is_auto_answer", isAutoAnswer);
        open(intent);
    }

    public static void actionNewIncomingCall(String displayName, boolean isVideo, boolean isAutoAnswer) {
        joinConfType = ACTION_NEW_INCOMING_CALL;
        Intent intent = new Intent(ACTION_NEW_INCOMING_CALL);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("callee_name", displayName);
        intent.putExtra("is_auto_answer", isAutoAnswer);
        open(intent);
    }

    public static void actionStartCall(boolean isVideo, String calleeName) {
        joinConfType = ACTION_START_CALL;
        Intent intent = new Intent(ACTION_START_CALL);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("callee_name", calleeName);
        open(intent);
    }

    /**
     * Brings the screen of the meeting in progress back to the front.
     */
    public static void returnToConf() {
        open(new Intent(ACTION_RETURN_TO_CONF));
    }

    private static Intent joinIntent(String action, JoinConfResultInfo info) {
        Intent intent = new Intent(action);
        if (info != null) {
            intent.putExtra("isVideo", info.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
        }
        return intent;
    }

    private static void open(Intent intent) {
        String className = RouterMap.getInstance().getActivityPackageName(IN_MEETING_URL);
        if (TextUtils.isEmpty(className)) {
            HCLog.error(TAG, "no activity for " + IN_MEETING_URL);
            return;
        }
        intent.setClassName(Utils.getApp(), className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
