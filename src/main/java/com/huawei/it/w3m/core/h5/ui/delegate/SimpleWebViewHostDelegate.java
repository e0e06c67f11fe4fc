package com.huawei.it.w3m.core.h5.ui.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The page logic of a web-view screen, kept apart from the activity that hosts it: the host hands it its
 * lifecycle, keys, results and permission answers, and it works on the host's window and views.
 */
public abstract class SimpleWebViewHostDelegate {
    public static final String[] STORAGE_PERMISSION = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected Activity activity;

    /**
     * Files outside the app's own folders that a page was allowed to read.
     */
    private final Set<String> whiteList = new CopyOnWriteArraySet<>();

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public abstract int getContentViewLayoutId();

    public void onCreate(Bundle savedInstanceState) {
        activity.setContentView(getContentViewLayoutId());
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /**
     * @return true when the key was handled here
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public <T extends View> T findViewById(int id) {
        return activity.findViewById(id);
    }

    public Window getWindow() {
        return activity.getWindow();
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public int getRequestedOrientation() {
        return activity.getRequestedOrientation();
    }

    public Intent getIntent() {
        return activity.getIntent();
    }

    public void finish() {
        activity.finish();
    }

    public void runOnUiThread(Runnable action) {
        activity.runOnUiThread(action);
    }

    public void setRequestedOrientation(int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void addPathToWhiteList(String path) {
        whiteList.add(canonical(path));
    }

    /**
     * A page may read files in the app's own folders and those allowed to it.
     */
    public boolean isValidFilePath(String filePath) {
        String path = canonical(filePath);
        return path.startsWith(canonical(activity.getFilesDir().getPath()) + File.separator)
                || path.startsWith(canonical(activity.getCacheDir().getPath()) + File.separator)
                || whiteList.contains(path);
    }

    private static String canonical(String path) {
        try {
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return new File(path).getAbsolutePath();
        }
    }
}
