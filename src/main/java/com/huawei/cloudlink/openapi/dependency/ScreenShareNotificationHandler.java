/*
 * Builds the notification shown during screen sharing: a Message whose tap intent opens the
 * activity that the router maps to the in-meeting path, with a small icon, fixed content text and
 * a title taken from the call or meeting. configNotification creates the Message and then passes
 * it to setSmallIcon and setContentTitle in turn, and each of these fills one field from global
 * singletons. It returns null when there is no current activity or the routed class cannot be
 * loaded. It throws IllegalArgumentException when the router has no entry for the path.
 */
package com.huawei.cloudlink.openapi.dependency;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.utils.NotificationIconUtils;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

public class ScreenShareNotificationHandler implements IScreenShareNotificationHandle {
    private static final String TAG = ScreenShareNotificationHandler.class.getSimpleName();

    /**
     * Picks the title by precedence. It starts with an incoming call's display name, or else an
     * incoming conference's subject, and then the live meeting subject replaces that value
     * whenever getMeetingInfo is non-null, even if the subject itself is null. For example, with
     * an incoming call named A and a meeting subject B, the title becomes B. A null name leaves
     * the Message title untouched.
     */
    private void setContentTitle(Message message) {
        String callName = null;
        if (ConfUIConfig.getInstance().isCallIncoming()) {
            callName = ConfUIConfig.getInstance().getCallInComingInfo().getDisplayName();
        } else if (ConfUIConfig.getInstance().isConfIncoming()) {
            callName = ConfUIConfig.getInstance().getConfIncomingInfo().getSubject();
        } else {
            HCLog.error(TAG, "getInComingCallModel is null");
        }
        ConfBaseInfo stateModel = NativeSDK.getConfStateApi().getMeetingInfo();
        if (stateModel != null) {
            callName = stateModel.getConfSubject();
        } else {
            HCLog.error(TAG, "getCallOrConfConnectModel is null");
        }
        if (callName != null) {
            message.setContentTitle(callName);
        }
    }

    /**
     * Chooses the white or normal launcher mipmap according to NotificationIconUtils.useWhiteIcon.
     * The notification strategy can then override it with any value other than -1, which counts as
     * no override.
     */
    private void setSmallIcon(Message message) {
        int smallIconRes;
        if (NotificationIconUtils.useWhiteIcon()) {
            smallIconRes = com.huawei.hwmmobileconfui.R.mipmap.hwmconf_ic_launcher_white;
        } else {
            smallIconRes = com.huawei.hwmmobileconfui.R.mipmap.hwmconf_ic_launcher;
        }
        if (ConfUI.getInstance().getNotificationStrategy().resSmallIcon() != -1) {
            smallIconRes = ConfUI.getInstance().getNotificationStrategy().resSmallIcon();
        } else {
            HCLog.error(TAG, "resSmallIcon is -1");
        }
        message.setSmallIcon(smallIconRes);
    }

    @Override
    public Message configNotification() {
        // The current activity is the Context for both the Intent and the PendingIntent, so
        // without one nothing can be built.
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        if (activity != null) {
            String packageName = RouterMap.getInstance()
                    .getActivityPackageName("cloudlink://hwmeeting/conf?action=inmeeting");
            // An empty lookup is treated as uninitialised routing and reported by throwing, unlike
            // the other failure paths, which return null.
            if (TextUtils.isEmpty(packageName)) {
                throw new IllegalArgumentException("can not find router for inmeetingactivity，" +
                        " check has init router");
            }
            HCLog.error(TAG, "activityName is not null");
            try {
                Message message = new Message();
                // Class.forName loads the activity by the name the router stored; a name with no
                // matching class falls into the ClassNotFoundException handler below.
                Intent intent = new Intent(activity, Class.forName(packageName));
                // Request code 1 with FLAG_UPDATE_CURRENT makes repeated calls refresh one
                // PendingIntent instead of stacking new ones; FLAG_IMMUTABLE is added only from
                // API 23, the level that introduced it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    message.setIntent(PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_IMMUTABLE
                            | PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    message.setIntent(PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                setSmallIcon(message);
                // The content text comes from the resource context, not from the activity.
                message.setContentText(Utils.getResContext().getString(R.string.hwmconf_float_share_notify));
                setContentTitle(message);
                return message;
            } catch (ClassNotFoundException e) {
                HCLog.error(TAG, "ScreenShareNotificationHandler configNotification failed : " + e.toString());
                return null;
            }
        } else {
            HCLog.error(TAG, "activity is null");
            return null;
        }
    }
}
