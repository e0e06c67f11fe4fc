/*
 * Relays conference state events, received as JSON text, to every listener in the callbacks list
 * on the main thread. Each method parses its payload while holding the instance lock, freezes the
 * results in final locals and posts a task through HwmContext.runOnMainThread. The task skips all
 * listeners when parsing threw, and the vote event is also skipped when its nested object is
 * absent. Listener calls run in list order after the synchronized method has returned, so the lock
 * does not cover them.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.VoteInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateConfStateNotifyCallback extends BaseCallback {
    /**
     * The very list the caller passed in, not a copy; it is read on the main thread each time a
     * posted task runs.
     */
    List<IHwmPrivateConfStateNotifyCallback> callbacks;

    public IPrivateConfStateNotifyCallback(List<IHwmPrivateConfStateNotifyCallback> callbacks) {
        super("IHwmPrivateConfStateNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * A missing permission key makes optInt return 0, so listeners then receive
     * AnnotationPermission.enumOf(0) rather than an error.
     */
    public synchronized void onAnnotationPermissionChanged(String info) {
        boolean hasJsonException = false;
        AnnotationPermission permission = null;
        try {
            JSONObject root = new JSONObject(info);
            permission = AnnotationPermission.enumOf(root.optInt("permission"));
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final AnnotationPermission annoPermission = permission;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                callback.onAnnotationPermissionChanged(annoPermission);
            }
        });
    }


    /**
     * No payload is carried; hasError is constant false, so the posted task always notifies every
     * listener.
     */
    public synchronized void onChipEncryptInconsistentNotify() {
        final boolean hasError = false;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                callback.onChipEncryptInconsistentNotify();
            }
        });
    }


    /**
     * eventInfo is forwarded as raw text. optString gives an empty string when the key is missing,
     * and a number or nested object under that key is passed on as its string form.
     */
    public synchronized void onConfEventInfoNotify(String info) {
        boolean hasJsonException = false;
        String eventInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            eventInfo = root.optString("eventInfo");
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final String mEventInfo = eventInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                callback.onConfEventInfoNotify(mEventInfo);
            }
        });
    }


    /**
     * An absent key forwards false; only a JSON true or the string true forwards true.
     */
    public synchronized void onConfSupportAiRecordChanged(String info) {
        boolean hasJsonException = false;
        boolean supportAiRecord = false;
        try {
            JSONObject root = new JSONObject(info);
            supportAiRecord = root.optBoolean("supportAiRecord");
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final boolean mSupportAiRecord = supportAiRecord;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportAiRecordChanged(mSupportAiRecord);
            }
        });
    }


    /**
     * The nested voteInfo object is re-serialized and mapped to VoteInfo. When it is absent or not
     * an object, voteInfo stays null and the task logs and notifies no one.
     */
    public synchronized void onVoteInfoNotify(String info) {
        boolean hasJsonException = false;
        VoteInfo voteInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            JSONObject voteInfoObj = root.optJSONObject("voteInfo");
            if (voteInfoObj != null) {
                String json = voteInfoObj.toString();
                voteInfo = GsonUtil.fromJson(json, VoteInfo.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final VoteInfo mVoteInfo = voteInfo;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (mVoteInfo == null) {
                 HCLog.error("SDK", "voteInfo is null ");
                 return;
            }
            for (IHwmPrivateConfStateNotifyCallback callback : callbacks) {
                callback.onVoteInfoNotify(mVoteInfo);
            }
        });
    }
}
