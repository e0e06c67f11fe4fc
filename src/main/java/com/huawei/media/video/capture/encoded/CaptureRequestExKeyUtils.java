package com.huawei.media.video.capture.encoded;

import android.hardware.camera2.CaptureRequest;

import com.huawei.media.video.LogUtils;

import java.util.List;

/**
 * The camera's vendor request keys for encoded streams, and the tag arrays this engine's capture sets on them. The
 * keys the other video engine (mcuvideo) names already are its keys; each tag array starts with a stream count. The
 * spark engine's capture reads them through its subclass.
 */
public class CaptureRequestExKeyUtils {
    private static final String TAG = "CaptureRequestExKeyUtils";

    public static final CaptureRequest.Key H264_SVC = com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.H264_SVC;

    public static final CaptureRequest.Key VIDEO_AUTO_IFRAMEINTERVAL =
            com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.VIDEO_AUTO_IFRAMEINTERVAL;

    public static final CaptureRequest.Key VIDEO_AUTO_ENCODEBITRATE =
            com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.VIDEO_AUTO_ENCODEBITRATE;

    public static final CaptureRequest.Key VIDEO_AUTO_REQUESTIFRAME =
            com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.VIDEO_AUTO_REQUESTIFRAME;

    public static final CaptureRequest.Key VIDEO_AUTO_STREAMRESOLUTION =
            com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.VIDEO_AUTO_STREAMRESOLUTION;

    public static final CaptureRequest.Key VIDEO_BITRATEMODE =
            com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.VIDEO_BITRATEMODE;

    public static final CaptureRequest.Key ODM_META = com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.ODM_META;

    /**
     * {count, streamId, fps, ...}
     */
    public static final CaptureRequest.Key DYNAMIC_FPS = com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils
            .instance("com.camera.capture.metadata.dynamicFps", Byte[].class);

    /**
     * {count, streamId, coding type (0xA001 AVC, 0xA002 HEVC), ...}
     */
    public static final CaptureRequest.Key DYNAMIC_FORMAT = com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils
            .instance("com.camera.capture.metadata.dynamicFormat", Integer[].class);

    protected CaptureRequestExKeyUtils() {
    }

    /**
     * One stream added or removed: {0, streamId, 1 for "add" else 0}.
     */
    public static Byte[] constructTargetTags(String operation, int streamId) {
        return com.huawei.media.mcuvideo.capture.CaptureRequestExKeyUtils.constructTargetTags(operation, streamId);
    }

    /**
     * Several streams at once: {1 on a B2 device else 0, count, streamId..., 1 for "add" else 0}.
     */
    public static Byte[] constructBaseTwoAddTargetTags(String operation, Integer[] streamIds, boolean isBaseTwo) {
        Byte[] tags = new Byte[streamIds.length + 3];
        tags[0] = (byte) (isBaseTwo ? 1 : 0);
        tags[1] = (byte) streamIds.length;
        for (int i = 0; i < streamIds.length; i++) {
            tags[i + 2] = streamIds[i].byteValue();
        }
        tags[tags.length - 1] = (byte) ("add".equalsIgnoreCase(operation) ? 1 : 0);
        return tags;
    }

    /**
     * {count, streamId, value, ...} with the value each stream's int getter of that name gives; null for no streams
     * or a getter that is not there.
     */
    public static int[] createIntTagsByMethod(String methodName, List<? extends StreamConfig> list) {
        if (list.isEmpty()) {
            return null;
        }
        int[] tags = new int[list.size() * 2 + 1];
        tags[0] = list.size();
        try {
            for (int i = 0; i < list.size(); i++) {
                tags[i * 2 + 1] = list.get(i).getStreamId();
                tags[i * 2 + 2] = (Integer) StreamConfig.class.getMethod(methodName).invoke(list.get(i));
            }
        } catch (ReflectiveOperationException e) {
            LogUtils.e(TAG, "createIntTagsByMethod failed: " + e);
            return null;
        }
        return tags;
    }
}
