package com.huawei.works.videolive;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the microphone can be used for a live: the page is there and the app may record audio.
 */
public class MicStatusChecker {
    public static boolean isMicAvailable(Activity activity) {
        return activity != null && !activity.isFinishing()
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
