// Stand-in for the IM SDK's media store: the folder on this device under which its media files lie (a relative
// path is taken under it).
package com.huawei.im.esdk.module.um;

import com.huawei.im.esdk.common.app.AppContext;

import java.io.File;

public class MediaResourceManager {
    private static final MediaResourceManager INSTANCE = new MediaResourceManager();

    public static MediaResourceManager getInstance() {
        return INSTANCE;
    }

    /** The file of the path: itself when absolute, else under the media folder. */
    public File fileOf(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(getMediaDir(), path);
    }

    /** The media folder. */
    public static File getMediaDir() {
        return new File(AppContext.getContext().getFilesDir(), "media");
    }
}
