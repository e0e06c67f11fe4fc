package com.huawei.media.data;

import android.opengl.EGLContext;

/**
 * The data-conference engine's settings (where it writes its files and its log) and its texture frames.
 */
public class Conference {
    private static final Conference INSTANCE = new Conference();

    /** Whether the engine prints its details (such as the lengths of the user data it is given) to logcat. */
    public static boolean IsOpenLogPrint;

    private String dataPath;

    private String tempPath;

    private String logPath;

    private int textureConfHandle;

    private long textureFrames;

    public static Conference getInstance() {
        return INSTANCE;
    }

    public void setPath(String dataPath, String tempPath) {
        this.dataPath = dataPath;
        this.tempPath = tempPath;
    }

    public void confSetLogPath(String logPath) {
        this.logPath = logPath;
    }

    /**
     * A frame of this device's share as an OpenGL texture, for the data conference of the given handle.
     */
    public synchronized int confHandleViewTextureId(int confHandle, EGLContext eglContext, int textureId, int width,
            int height) {
        if (confHandle == 0 || width <= 0 || height <= 0) {
            return -1;
        }
        textureConfHandle = confHandle;
        textureFrames++;
        return 0;
    }

    public String getDataPath() {
        return dataPath;
    }

    public String getLogPath() {
        return logPath;
    }
}
