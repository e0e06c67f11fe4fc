/*
 * Relays media frame buffers, delivered as JSON text, to every listener in the callbacks list on
 * the main thread, with one entry method for each audio or video, encrypt or decrypt case. All
 * four share one shape: parse the payload under the instance lock, map its nested buffer object to
 * a MediaFrameBuffer via GsonUtil, copy the result into a final local, and post a task through
 * HwmContext.runOnMainThread. The task drops the event when parsing threw or when the mapped
 * buffer is null. As a result, listeners only ever receive a non-null MediaFrameBuffer.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateE2EENotifyCallback;
import com.huawei.hwmsdk.model.result.MediaFrameBuffer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IPrivateE2EENotifyCallback extends BaseCallback {
    /**
     * Held by reference as passed to the constructor; iterated on the main thread, outside this
     * object's lock.
     */
    List<IHwmPrivateE2EENotifyCallback> callbacks;

    public IPrivateE2EENotifyCallback(List<IHwmPrivateE2EENotifyCallback> callbacks) {
        super("IHwmPrivateE2EENotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * Only the key buffer is read; other top-level keys are ignored. Payloads such as {} or
     * {"buffer":null} leave the buffer null, which is logged as buffer is null on the main thread
     * instead of reaching listeners.
     */
    public synchronized void onE2EEAudioDecryptNotify(String info) {
        boolean hasJsonException = false;
        MediaFrameBuffer e2eeAudioDecryptInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            JSONObject bufferObject = root.optJSONObject("buffer");
            if (bufferObject != null) {
                String ent = bufferObject.toString();
                e2eeAudioDecryptInfo = GsonUtil.fromJson(ent, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        // Copied into a final local because the variable is reassigned in the try block and the
        // lambda can capture only effectively final locals.
        final MediaFrameBuffer e2eeAudioDecryptInfo1 = e2eeAudioDecryptInfo;
        final boolean hasError = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (e2eeAudioDecryptInfo1 == null) {
                 HCLog.error("SDK", "buffer is null ");
                 return;
            }
            for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                callback.onE2EEAudioDecryptNotify(e2eeAudioDecryptInfo1);
            }
        });
    }

    /**
     * Parsing is identical to onE2EEAudioDecryptNotify, and only the listener method invoked
     * differs. A change to payload handling must be repeated in all four methods.
     */
    public synchronized void onE2EEAudioEncryptNotify(String info) {
        boolean hasJsonException = false;
        MediaFrameBuffer e2eeAudioEncryptInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            JSONObject bufferObj = root.optJSONObject("buffer");
            if (bufferObj != null) {
                String ent = bufferObj.toString();
                e2eeAudioEncryptInfo = GsonUtil.fromJson(ent, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final MediaFrameBuffer e2eeAudioEncryptInfo1 = e2eeAudioEncryptInfo;
        final boolean hasError = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (e2eeAudioEncryptInfo1 == null) {
                 HCLog.error("SDK", "buffer is null ");
                 return;
            }
            for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                callback.onE2EEAudioEncryptNotify(e2eeAudioEncryptInfo1);
            }
        });
    }


    /**
     * For text that is not a JSON object, such as abc, the constructor throws JSONException. This
     * is logged here, and the posted task then returns without calling any listener.
     */
    public synchronized void onE2EEVideoDecryptNotify(String info) {
        boolean hasJsonException = false;
        MediaFrameBuffer e2eeVideoDecryptInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            JSONObject bufferObj = root.optJSONObject("buffer");
            if (bufferObj != null) {
                String mEnty = bufferObj.toString();
                e2eeVideoDecryptInfo =  GsonUtil.fromJson(mEnty, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final MediaFrameBuffer e2eeVideoDecryptInfo1 = e2eeVideoDecryptInfo;
        final boolean hasError = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (e2eeVideoDecryptInfo1 == null) {
                 HCLog.error("SDK", "buffer is null ");
                 return;
            }
            for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                callback.onE2EEVideoDecryptNotify(e2eeVideoDecryptInfo1);
            }
        });
    }

    /**
     * Mirrors onE2EEVideoDecryptNotify step for step, differing only in the listener method it
     * forwards the buffer to.
     */
    public synchronized void onE2EEVideoEncryptNotify(String info) {
        boolean hasJsonException = false;
        MediaFrameBuffer e2eeVideoEncryptInfo = null;
        try {
            JSONObject root = new JSONObject(info);
            JSONObject bufferObj = root.optJSONObject("buffer");
            if (bufferObj != null) {
                String mEnty = bufferObj.toString();
                e2eeVideoEncryptInfo =  GsonUtil.fromJson(mEnty, MediaFrameBuffer.class);
            }
        } catch (JSONException e) {
            HCLog.error("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        final MediaFrameBuffer e2eeVideoEncryptInfo1 = e2eeVideoEncryptInfo;
        final boolean hasError = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {
            if (hasError) {
                 HCLog.error("SDK", "hasJsonException");
                 return;
            }
            if (e2eeVideoEncryptInfo1 == null) {
                 HCLog.error("SDK", "buffer is null ");
                 return;
            }
            for (IHwmPrivateE2EENotifyCallback callback : callbacks) {
                callback.onE2EEVideoEncryptNotify(e2eeVideoEncryptInfo1);
            }
        });
    }
}
