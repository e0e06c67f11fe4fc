// Stand-in for subsampling-scale-image-view's whole-image decoder interface (the library is not served), under the
// shrunk name that its implementation e_2 names.
package com.davemorrissey.labs.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface c_2 {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
