package com.huawei.it.w3m.core.h5.manager;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.system.AppContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the gallery for screenshots while pages are in view: a new image whose name says "screenshot" goes
 * to the listeners as Base64. Without the storage permission the listeners are asked to request it.
 */
public class ScreenShotListenerManager {
    private static final String TAG = "ScreenShotListener";
    private static final ScreenShotListenerManager INSTANCE = new ScreenShotListenerManager();

    /**
     * A page in view that hears of screenshots.
     */
    public interface OnScreenShotListener {
        void onShot(String bitmap);

        void onPermissonDined();
    }

    private final List<OnScreenShotListener> listeners = new CopyOnWriteArrayList<>();
    private ContentObserver observer;

    public static ScreenShotListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnScreenShotListener listener) {
        listeners.add(listener);
        if (ContextCompat.checkSelfPermission(context(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            listener.onPermissonDined();
            return;
        }
        startWatching();
    }

    public void unregisterListener(OnScreenShotListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && observer != null) {
            context().getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    public void onStoragePermissonResult(String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (!listeners.isEmpty()) {
            startWatching();
        }
    }

    private static Context context() {
        return AppContextHolder.getApplicationContext();
    }

    private void startWatching() {
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onImageAdded(uri);
            }
        };
        context().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    private void onImageAdded(Uri uri) {
        if (uri == null) {
            return;
        }
        ContentResolver resolver = context().getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()
                    || !String.valueOf(cursor.getString(0)).toLowerCase().contains("screenshot")) {
                return;
            }
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return;
            }
            String image = Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP);
            for (OnScreenShotListener listener : listeners) {
                listener.onShot(image);
            }
        } catch (IOException e) {
            Log.e(TAG, "screenshot not readable: " + e.getMessage());
        }
    }
}
