// Stand-in for the IM SDK's media locations: a message's file is kept in the app's IM folder under its server name;
// and whether the server said it expired.
package com.huawei.im.esdk.module.um;

import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

import java.io.File;

public class UmResourceUtil {
    /** The folder the IM's media files are kept in. */
    public static File getMediaDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), "im_media");
        dir.mkdirs();
        return dir;
    }

    /** Where the media's file lies (or will lie once downloaded); the stand-in keeps one copy of either kind. */
    public static String getLocalPath(MediaResource media, boolean original) {
        return new File(getMediaDir(), media.getName()).getPath();
    }

    public static boolean isExpired(MediaResource media) {
        return media.getState() == MediaResource.STATE_EXPIRED;
    }
}
