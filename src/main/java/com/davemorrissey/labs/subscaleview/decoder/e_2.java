/*
 * Decodes a whole image into a Bitmap from a URI, choosing the source by the URI's prefix:
 * resources of this or another package, bundled assets, plain files, or anything the content
 * resolver can open. The bitmap config is settled once in the constructor and passed to every
 * decode through BitmapFactory options. A null bitmap from any branch is turned into a
 * NullPointerException carrying the unsupported-format message.
 */
package com.davemorrissey.labs.subscaleview.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.huawei.it.w3m.core.log.Logger;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Implementation of {@link ImageDecoder} using Android's {@link BitmapFactory}.
 */
public class e_2 implements ImageDecoder {

    private final Bitmap.Config bitmapConfig;

    /**
     * Instantiate the decoder with the preferred bitmap configuration, or RGB_565 when none is set.
     */
    public e_2() {
        this(null);
    }

    /**
     * Instantiate the decoder specifying a bitmap configuration.
     */
    public e_2(Bitmap.Config bitmapConfig) {
        // Precedence is an explicit argument first, then the view's global preferred config, then
        // RGB_565.
        Bitmap.Config globalBitmapConfig = SubsamplingScaleImageView.getPreferredBitmapConfig();
        if(bitmapConfig != null) {
            this.bitmapConfig = bitmapConfig;
        } else if(globalBitmapConfig != null) {
            this.bitmapConfig = globalBitmapConfig;
        } else {
            this.bitmapConfig = Bitmap.Config.RGB_565;
        }
    }

    @Override
    public Bitmap decode(Context context, Uri uri) throws Exception {
        String uriString = uri.toString();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = bitmapConfig;
        Bitmap bitmap;
        if (uriString.startsWith("android.resource://")) {
            bitmap = decodeResource(context, uri, options);
        } else if (uriString.startsWith("file:///android_asset/")) {
            String strippedUri = uriString.substring(22);
            bitmap = BitmapFactory.decodeStream(context.getAssets().open(strippedUri), null, options);
        } else if (uriString.startsWith("file://")) {
            bitmap = BitmapFactory.decodeFile(uriString.substring(7), options);
        } else {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                // A failure to close is only logged, so it cannot replace the decoded result or an
                // exception from decoding.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        Logger.i(e);
                    }
                }
            }
        }
        return Objects.requireNonNull(bitmap,
                "Skia image region decoder returned null bitmap - image format may not be supported");
    }

    private Bitmap decodeResource(Context context, Uri uri, BitmapFactory.Options options) throws PackageManager.NameNotFoundException {
        // The URI authority names the package that owns the image; another package's resources
        // come from the PackageManager, which throws NameNotFoundException if that package is not
        // installed.
        String packageName = uri.getAuthority();
        Resources local_res;
        if (context.getPackageName().equals(packageName)) {
            local_res = context.getResources();
        } else {
            PackageManager pm = context.getPackageManager();
            local_res = pm.getResourcesForApplication(packageName);
        }

        int id = 0;
        List<String> paths = uri.getPathSegments();
        int size = paths.size();
        if (size == 2 && paths.get(0).equals("drawable")) {
            String name = paths.get(1);
            id = local_res.getIdentifier(name, "drawable", packageName);
        } else if (size == 1 && TextUtils.isDigitsOnly(paths.get(0))) {
            try {
                id = Integer.parseInt(paths.get(0));
            } catch (NumberFormatException ignored) {
                Logger.i(ignored);
            }
        }
        return BitmapFactory.decodeResource(local_res, id, options);
    }

}
