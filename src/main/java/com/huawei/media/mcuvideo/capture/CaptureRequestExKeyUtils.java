/*
 * Builds extra CaptureRequest keys by reflection and packs per-stream settings from StreamConfig
 * lists into flat arrays. Each key is created once, when the class loads, through instance(); if
 * the Key constructor cannot be reached, the field is null. The list helpers share one layout:
 * element 0 is a count, followed by one group per stream that starts with its streamId. They
 * return null for an empty list or a failed reflective call. constructTargetTags instead builds a
 * fixed three-element array.
 */
package com.huawei.media.mcuvideo.capture;

import android.hardware.camera2.CaptureRequest;

import com.huawei.media.mcuvideo.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  CaptureRequestExkey api
 *
 */
public class CaptureRequestExKeyUtils {

    private static final String TAG = "CaptureRequestExKeyUtils";

    /**
     * The Class argument sets the value type for each key, for example Integer[] here and byte[]
     * for ODM_META.
     */
    public static final CaptureRequest.Key H264_SVC = instance(
            "com.camera.capture.metadata.h264svc", Integer[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_IFRAMEINTERVAL =
            instance("com.camera.capture.metadata.iframeInterval", Integer[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_ENCODEBITRATE =
            instance("com.camera.capture.metadata.encodeBitrate", Integer[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_REQUESTIFRAME =
            instance("com.camera.capture.metadata.requestIFrame", Byte[].class);

    public static final CaptureRequest.Key VIDEO_AUTO_STREAMRESOLUTION =
            instance("com.camera.capture.metadata.elementaryStreamResolution", Integer[].class);

    //Maximum length of a stream 1 frame
    public static final CaptureRequest.Key VIDEO_MAXSTREAMLEN =
            instance("com.camera.capture.metadata.maxStreamLen", Integer[].class);

    public static final CaptureRequest.Key ODM_META =
            instance("com.camera.capture.metadata.odmMeta", byte[].class);

    public static final CaptureRequest.Key VIDEO_BITRATEMODE =
            instance("com.camera.capture.metadata.bitrateMode", Integer[].class);

    /**
     * On each stream, calls the getter named methodName, looked up with getDeclaredMethod on the
     * stream's runtime class, and appends the streamId and the result as bytes. The result has to
     * box to Byte, as getRequestIFrame does; otherwise the cast throws ClassCastException, which
     * is not caught here. A reflective failure returns null for the whole list. For example,
     * streams 1 and 2 returning 0 and 1 give [2, 1, 0, 2, 1].
     */
    public static Byte[] constructByteTags(String methodName, List<StreamConfig> list) {
        // Counts only the streams that are written; it overwrites the placeholder list size in
        // element 0.
        Byte size = 0;
        if (list.size() < 1) {
            return null;
        }
        List<Byte> byteTags = new ArrayList<>();
        byteTags.add((byte) list.size());
        for (StreamConfig stream : list) {
            Class<? extends StreamConfig> clazz = stream.getClass();
            Object invoke;
            try {
                invoke = clazz.getDeclaredMethod(methodName).invoke(stream);
            } catch (Exception e) {
                LogUtils.e(TAG, "constructByteTags failed: " + e.toString());
                return null;
            }
            if (invoke == null) {
                continue;
            }
            size++;
            // Narrowing to byte makes stream ids above 127 wrap to negative values.
            byteTags.add((byte) stream.getStreamId());
            byteTags.add((Byte) invoke);
        }
        Byte[] byteArray = new Byte[byteTags.size()];
        for (int i = 0; i < byteTags.size(); i++) {
            byteArray[i] = byteTags.get(i);
        }
        byteArray[0] = size;
        LogUtils.i(TAG, methodName + " result: " + Arrays.toString(byteArray));
        return byteArray;
    }


    /*
       Layout: stream count, then per stream: streamId, captureWidth, captureHeight
    */
    public static int[] constructResolutionTags(List<StreamConfig> list) {
        // Every stream is written, so the count in element 0 always equals the list size. For
        // example, one stream with id 0 captured at 1280x720 gives [1, 0, 1280, 720].
        if (list.size() < 1) {
            return null;
        }
        List<Integer> byteTags = new ArrayList<>();
        byteTags.add(list.size());
        int size = 0;
        for (StreamConfig stream : list) {
            size++;
            byteTags.add(stream.getStreamId());
            byteTags.add(stream.getCaptureWidth());
            byteTags.add(stream.getCaptureHeight());
        }
        int[] byteArray = new int[byteTags.size()];
        for (int i = 0; i < byteTags.size(); i++) {
            byteArray[i] = byteTags.get(i);
        }
        byteArray[0] = size;
        LogUtils.i(TAG, "constructResolutionTags result: " + Arrays.toString(byteArray));
        return byteArray;
    }

    /*
       Layout: 0, streamId, 1 for "add" else 0
    */
    public static Byte[] constructTargetTags(String operation, int streamId) {
        // The streamId is narrowed to a byte, and the operation is compared ignoring case, so
        // "ADD" gives 1 and a null operation gives 0.
        Byte[] res = new Byte[3];
        res[0] = 0;
        res[1] = (byte) streamId;
        if ("add".equalsIgnoreCase(operation)) {
            res[2] = (byte) 1;
        } else {
            res[2] = 0;
        }
        return res;
    }

    /**
     *
     * @param methodName target methodName
     * @param list list of streamConfig
     * @return list to array
     */
    public static int[] createIntTagsByMethod(String methodName, List<StreamConfig> list) {
        // Uses the same reflective lookup and layout as constructByteTags but with int values. It
        // suits getters that return int, such as getBitrate, and any other return type makes the
        // Integer cast throw. For example, "getBitrate" on streams 0 and 1 with bitrates 2000 and
        // 500 gives [2, 0, 2000, 1, 500].
        if (list.size() < 1) {
            return null;
        }
        List<Integer> byteTags = new ArrayList<>();
        byteTags.add(list.size());
        int size = 0;
        for (StreamConfig stream : list) {
            Class<? extends StreamConfig> clazz = stream.getClass();
            Object invoke;
            try {
                invoke = clazz.getDeclaredMethod(methodName).invoke(stream);
            } catch (Exception e) {
                LogUtils.e(TAG, "createIntTagsByMethod failed: " + e.toString());
                return null;
            }
            if (invoke == null) {
                continue;
            }
            size++;
            byteTags.add(stream.getStreamId());
            byteTags.add((Integer) invoke);
        }
        int[] byteArray = new int[byteTags.size()];
        for (int i = 0; i < byteTags.size(); i++) {
            byteArray[i] = byteTags.get(i);
        }
        byteArray[0] = size;
        LogUtils.i(TAG, methodName + " result: " + Arrays.toString(byteArray));
        return byteArray;
    }

    /**
     *
     * @param tag name of the key
     * @param clazz type of the key's value
     * @return return  CaptureRequest.Key
     */
    public static CaptureRequest.Key instance(String tag, Class<?> clazz) {
        // Finds CaptureRequest.Key by name and calls its public (String, Class) constructor
        // reflectively. Any failure is logged and returns null, so the static key fields above may
        // be null and callers need to check them before use.
        try {
            Class<?> extensions = Class.forName("android.hardware.camera2.CaptureRequest$Key");
            Constructor<?> constructor = extensions.getConstructor(String.class, Class.class);
            Object invoke = constructor.newInstance(tag, clazz);
            return (CaptureRequest.Key) invoke;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InstantiationException | InvocationTargetException e) {
            LogUtils.e(TAG, "create key failed: " + e.toString());
            return null;
        }
    }
}
