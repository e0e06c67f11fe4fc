/*
 * Takes data-sharing events as JSON text, turns each into typed values and relays it to every
 * listener in the callbacks list on the main thread. Each entry method parses its payload inside
 * its synchronized body, copies the results into final locals, and posts a task through
 * HwmContext.runOnMainThread. That task drops the event if parsing threw. For the two events that
 * carry a ScreenShareInfo, it also drops the event when that nested object is absent. Listeners
 * are therefore called later, in list order, outside the instance lock.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私有层音视频会议资料共享相关接口
 *
 */
public class IPrivateConfShareNotifyCallback extends BaseCallback {
    /**
     * Listeners to notify. The constructor keeps the caller's list itself rather than a copy, so
     * later changes to that list decide who receives events. The list is read only when each
     * posted task runs.
     */
    List<IHwmPrivateConfShareNotifyCallback> callbacks;

    public IPrivateConfShareNotifyCallback(List<IHwmPrivateConfShareNotifyCallback> callbacks) {
        super("IHwmPrivateConfShareNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Missing keys do not fail: optBoolean yields false and optInt yields 0, so the text
     * {"isSender":true} reaches listeners as (true, SDKERR.enumOf(0)). Only text that is not a
     * JSON object, such as abc, throws JSONException, which is logged here and makes the task skip
     * every listener.
     */
    public synchronized void onDataShareErrorNotify(String info) {
        boolean hasJsonException = false;
        boolean isSender = false;
        SDKERR errorCode = null;
        try {
            JSONObject root = new JSONObject(info);
            isSender = root.optBoolean("isSender");
            errorCode =
                SDKERR.enumOf(root.optInt("errorCode"));
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // Lambdas can capture only effectively final locals, and the three variables above are
        // reassigned in the try block, so their values are frozen here before posting.
        final boolean hasError = hasJsonException;
        final boolean sender = isSender;
        final SDKERR error = errorCode;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onDataShareErrorNotify(sender, error);
            }
        });
    }


    /**
     * Only the nested sharingInfo object is used: it is re-serialized with toString and mapped to
     * ScreenShareInfo by GsonUtil. If the key is absent, JSON null or not an object, optJSONObject
     * returns null, sharingInfo stays null and the task logs and notifies no one.
     */
    public synchronized void onDataSharingNotify(String info) {
        boolean hasJsonException = false;
        ScreenShareInfo sharingInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            JSONObject appShareResultInfoObject = root.optJSONObject("sharingInfo");
            if (appShareResultInfoObject != null) {
                String jsonStrInfo = appShareResultInfoObject.toString();
                sharingInfo = GsonUtil.fromJson(jsonStrInfo, ScreenShareInfo.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final ScreenShareInfo Info = sharingInfo;
        final boolean hasError = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (Info == null) {
                 HCLog.error("SDK", "sharingInfo is null ");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onDataSharingNotify(Info);
            }
        });
    }

    /**
     * Every field is optional. {"result":0} reaches listeners as SDKERR.enumOf(0), an empty
     * reasonDesc (optString defaults to an empty string rather than null), confHandle 0 and
     * isSupportShareStrategy false. reasonDesc stays null only when parsing threw, and then no
     * listener is called.
     */
    public synchronized void onJoinConfShareNotify(String info) {
        boolean hasJsonException = false;
        String reasonDesc = null;
        int confHandle = 0;
        boolean isSupportShareStrategy = false;
        SDKERR result = null;
        try {
            JSONObject root = new JSONObject(info);
            result = SDKERR.enumOf(root.optInt("result"));
            reasonDesc = root.optString("reasonDesc");
            confHandle = root.optInt("confHandle");
            isSupportShareStrategy = root.optBoolean("isSupportShareStrategy");
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final SDKERR shareResult = result;
        final String desc = reasonDesc;
        final int handle = confHandle;
        final boolean support = isSupportShareStrategy;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onJoinConfShareNotify(shareResult, desc, handle, support);
            }
        });
    }


    /**
     * This event has no payload, so nothing is parsed; hasError is fixed at false and the posted
     * task always reaches the listener loop.
     */
    public synchronized void onRecvDataShareFailedNotify() {
        final boolean hasError = false;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onRecvDataShareFailedNotify();
            }
        });
    }



    /**
     * Both counts default to 0. optInt also converts numeric strings and truncates decimals, so
     * {"updateInfoSize":"3","dataSize":2.9} yields (3, 2). No range check is made, so negative
     * values pass through as they are.
     */
    public synchronized void onScreenDataChangedNotify(String info) {
        boolean hasJsonException = false;
        int updateInfoSize = 0;
        int dataSize = 0;
        try {
            JSONObject root = new JSONObject(info);
            updateInfoSize = root.optInt("updateInfoSize");
            dataSize = root.optInt("dataSize");
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final int infoSize = updateInfoSize;
        final int size = dataSize;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onScreenDataChangedNotify(infoSize, size);
            }
        });
    }


    /**
     * An absent isSender forwards false; optBoolean also accepts the strings true and false, not
     * only JSON booleans.
     */
    public synchronized void onShareStoppedNotify(String info) {
        boolean hasJsonException = false;
        boolean isSender = false;
        try {
            JSONObject root = new JSONObject(info);
            isSender = root.optBoolean("isSender");
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final boolean sender = isSender;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onShareStoppedNotify(sender);
            }
        });
    }


    /**
     * Pairs the top-level result and reasonDesc with a ScreenShareInfo mapped from the nested
     * appShareResultInfo object. result is not inspected: if appShareResultInfo is missing, the
     * notification is logged and dropped whatever result says, so listeners never get a start
     * event with null share info.
     */
    public synchronized void onStartDataShareNotify(String info) {
        boolean hasJsonException = false;
        ScreenShareInfo appShareInfo = null;
        String reasonDesc = null;
        SDKERR result = null;
        try {
            JSONObject root = new JSONObject(info);
            result = SDKERR.enumOf(root.optInt("result"));
            reasonDesc = root.optString("reasonDesc");
            JSONObject appShareResultInfoObject = root.optJSONObject("appShareResultInfo");
            if (appShareResultInfoObject != null) {
                String jsonStrInfo = appShareResultInfoObject.toString();
                appShareInfo = GsonUtil.fromJson(jsonStrInfo, ScreenShareInfo.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final ScreenShareInfo shareInfo = appShareInfo;
        final SDKERR shareResult = result;
        final String desc = reasonDesc;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (shareInfo == null) {
                 HCLog.error("SDK", "appShareResultInfo is null ");
                 return;
            }
            for (IHwmPrivateConfShareNotifyCallback callback : callbacks) {
                callback.onStartDataShareNotify(shareResult, desc, shareInfo);
            }
        });
    }
}
