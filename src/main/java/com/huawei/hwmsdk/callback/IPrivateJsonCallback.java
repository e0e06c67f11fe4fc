/*
 * Forwards generic messages, each a JSON object with a numeric cmd and a text msg, to every
 * listener in the callbacks list on the main thread, after parsing them under the instance lock.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateJsonCallback extends BaseCallback {
    List<IHwmPrivateJsonCallback> callbacks;

    public IPrivateJsonCallback(List<IHwmPrivateJsonCallback> callbacks) {
        super("IHwmPrivateJsonCallback");
        this.callbacks = callbacks;
    }

    /**
     * Absent fields become cmd 0 and an empty msg, since optString never returns null for a
     * missing key. A malformed payload is logged twice, once here and once on the main thread, and
     * reaches no listener.
     */
    public synchronized void notifyMsgFunPtr(String info) {
        boolean hasJsonException = false;
        int cmd = 0;
        String msg = null;
        try {
            JSONObject root = new JSONObject(info);
            cmd = root.optInt("cmd");
            msg = root.optString("msg");
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final boolean hasError = hasJsonException;
        final int mCmd = cmd;
        final String mMmsg = msg;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            for (IHwmPrivateJsonCallback callback : callbacks) {
                callback.notifyMsgFunPtr(mCmd, mMmsg);
            }
        });
    }
}
