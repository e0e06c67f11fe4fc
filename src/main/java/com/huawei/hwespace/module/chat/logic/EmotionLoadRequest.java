package com.huawei.hwespace.module.chat.logic;

import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.MediaResourceManager;

import java.io.File;

/**
 * A sticker image to show: its file in the media store, the density it is drawn at (percent), whether an
 * animated sticker plays, the longest side it may take (dp; 0: any) and whether it may come from the memory cache.
 */
public class EmotionLoadRequest {
    public int density = 100;

    public boolean animated = true;

    public int sizeLimit;

    public boolean useCache = true;

    private final File file;

    public EmotionLoadRequest(MediaResourceManager manager, String path) {
        this.file = manager.fileOf(path);
    }

    /** The file of the message's media resource in the media store. */
    public EmotionLoadRequest(MediaResourceManager manager, InstantMessage message, MediaResource resource) {
        this(manager, resource.getName());
    }

    /** The picture file of this name in the folder (an absolute path: that file). */
    public EmotionLoadRequest(File folder, String name) {
        this.file = new File(name).isAbsolute() ? new File(name) : new File(folder, name);
    }

    public File getFile() {
        return file;
    }
}
