package com.huawei.it.w3m.core.mdm.screenshot;

import android.graphics.Bitmap;

/**
 * The picture of one surface or texture view and where it lies on the screen, merged into a screenshot.
 */
public class MyBitmapInfo {
    private Bitmap bitmap;
    private int left;
    private int top;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
