package com.huawei.works.contact.ui;

import android.graphics.Bitmap;

/**
 * Shows the large picture that PhotoLoadListener received, on the main thread.
 */
public class BitmapRunnable implements Runnable {
    final PhotoLoadListener listener;
    final Bitmap bitmap;

    BitmapRunnable(PhotoLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (!listener.activity.isFinishing()) {
            listener.activity.displayPreviewImage(bitmap);
        }
    }
}
