// Stand-in for subsampling-scale-image-view's ImageSource (the library is not served): a picture to show, from a
// drawable resource or a bitmap, to be shown whole (tiling disabled) or in tiles.
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;

public final class ImageSource {
    private final int resource;

    private final Bitmap bitmap;

    private boolean tile = true;

    private ImageSource(int resource, Bitmap bitmap) {
        this.resource = resource;
        this.bitmap = bitmap;
    }

    public static ImageSource resource(int resId) {
        return new ImageSource(resId, null);
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(0, bitmap);
    }

    public ImageSource tilingDisabled() {
        tile = false;
        return this;
    }

    public int getResource() {
        return resource;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
