package com.huawei.hwespace.module.sticker.download;

import com.huawei.hwespace.module.favstickers.model.StickerCacheDir;
import com.huawei.im.esdk.data.entity.StickerBean;

/**
 * A sticker file to download: the sticker, its file's object id on the sticker server and path on the IM's content
 * delivery network, the file it is kept in on the device, and who is told when it is done.
 */
public class DownloadModel {
    private final StickerBean entity;

    private DownloadListener downloadListener;

    public DownloadModel(StickerBean entity) {
        this.entity = entity;
    }

    public Object getEntity() {
        return entity;
    }

    public String getObjectId() {
        return entity.getObjectId();
    }

    public String getCdnPath() {
        return entity.getCdnDownloadUrl();
    }

    /** The sticker's file among the kept stickers: its object id and suffix. */
    public String getFilePath() {
        return StickerCacheDir.getDir() + entity.getObjectId() + "." + entity.getFileSuffix();
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public String toString() {
        return "DownloadModel{objectId=" + getObjectId() + ", cdnPath=" + getCdnPath() + "}";
    }
}
