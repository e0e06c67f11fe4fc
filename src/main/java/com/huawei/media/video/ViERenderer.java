package com.huawei.media.video;

/**
 * The video engine's renderer settings as its capture reads them: whether the camera takes the add and remove tags
 * of several encoded streams at once, and an encode type for several streams in one tag. The engine's native side
 * sets them for a camera that does; off one, both stay false.
 */
public final class ViERenderer {
    private static volatile boolean isSupportAddOrRemoveMultiStreamTag;
    private static volatile boolean isSupportSetEncTypeMutipleStreams;

    private ViERenderer() {
    }

    public static boolean getIsSupportAddOrRemoveMultiStreamTag() {
        return isSupportAddOrRemoveMultiStreamTag;
    }

    public static boolean getIsSupportSetEncTypeMutipleStreams() {
        return isSupportSetEncTypeMutipleStreams;
    }
}
