package com.huawei.media.audio;

import android.content.Context;

/**
 * Java side of the media engine's audio device: which native interface drives it (0 the RTC
 * engine, 1 the call engine) and the context whose audio service it uses.
 */
public final class AudioDeviceAndroid {
    private static int jniType;

    private static Context context;

    private AudioDeviceAndroid() {
    }

    public static void setJniType(int type) {
        jniType = type;
    }

    public static int getJniType() {
        return jniType;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
