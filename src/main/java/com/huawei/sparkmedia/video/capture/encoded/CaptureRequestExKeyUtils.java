package com.huawei.sparkmedia.video.capture.encoded;

/**
 * The camera's vendor request keys for encoded streams and their tag arrays: the video engine's.
 */
final class CaptureRequestExKeyUtils extends com.huawei.media.video.capture.encoded.CaptureRequestExKeyUtils {
    private CaptureRequestExKeyUtils() {
    }
}
