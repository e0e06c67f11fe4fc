// Stand-in for subsampling-scale-image-view's view (the library is not served): only the app-wide preferred bitmap
// configuration that its decoders read; nothing sets one here, so they take their own.
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;

public final class SubsamplingScaleImageView {
    private SubsamplingScaleImageView() {
    }

    public static Bitmap.Config getPreferredBitmapConfig() {
        return null;
    }
}
