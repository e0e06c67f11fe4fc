package com.davemorrissey.labs.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for classes that decode regions of an image.
 */
public interface d {

    /**
     * Initialises the decoder.
     * @param context a context.
     * @param uri URI of the image.
     * @return Dimensions of the image.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     * @param sRect Rectangle defining region to decode.
     * @param sampleSize Sample size for scaling.
     * @return decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder is ready to accept decode calls.
     * @return true if ready.
     */
    boolean isReady();

    /**
     * Clean up and disallow any further use.
     */
    void recycle();

}
