package com.huawei.hwespace.module.chat.logic;

import com.huawei.im.esdk.module.um.MediaResourceManager;

import java.io.File;

/**
 * A sticker image to show: its file in the media store, the density it is drawn at (percent) and whether an
 * animated sticker plays.
 */
public class EmotionLoadRequest {
    public int density = 100;

    public boolean animated = true;

    private final File file;

    public EmotionLoadRequest(MediaResourceManager manager, String path) {
        this.file = manager.fileOf(path);
    }

    public File getFile() {
        return file;
    }
}
