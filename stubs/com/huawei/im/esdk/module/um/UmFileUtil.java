// Stand-in for the IM SDK's media file helpers: where a file's preview lies, whether a file is there, what kind of
// file it is.
package com.huawei.im.esdk.module.um;

import android.text.TextUtils;

import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

import java.io.File;
import java.util.Locale;

public class UmFileUtil {
    /** The preview (screen-sized copy) of a file lies beside it. */
    public static String getPreviewPath(String path) {
        return path + ".preview";
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** A GIF is played, not decoded once. */
    public static boolean isAnimatedImage(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static boolean isImageResource(MediaResource media) {
        return media != null && media.getMediaType() == MediaResource.TYPE_PICTURE;
    }
}
