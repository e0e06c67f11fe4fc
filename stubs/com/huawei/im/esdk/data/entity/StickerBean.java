// Stand-in for the IM SDK's record of a sticker of an album on the sticker server: its emoji id, its file's object id,
// the object id of its still placeholder, its path on the CDN, its file's suffix and, once kept, its kind
// (sticker_type_item, sticker_type_fav) and its file on the device.
package com.huawei.im.esdk.data.entity;

import java.io.Serializable;

public class StickerBean implements Serializable {
    private String emojiId;

    private String objectId;

    private String placeholderObjectId;

    private String cdnDownloadUrl;

    private String fileSuffix;

    private String stickerType;

    private String localPath;

    public String getEmojiId() {
        return emojiId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPlaceholderObjectId() {
        return placeholderObjectId;
    }

    public String getCdnDownloadUrl() {
        return cdnDownloadUrl;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getStickerType() {
        return stickerType;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return "StickerBean{emojiId=" + emojiId + ", objectId=" + objectId + ", localPath=" + localPath + "}";
    }
}
