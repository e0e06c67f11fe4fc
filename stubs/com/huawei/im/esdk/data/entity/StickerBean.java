// Stand-in for the IM SDK's record of a sticker of an album on the sticker server: its emoji id, its file's object id,
// the object id of its still placeholder and its path on the CDN.
package com.huawei.im.esdk.data.entity;

import java.io.Serializable;

public class StickerBean implements Serializable {
    private String emojiId;

    private String objectId;

    private String placeholderObjectId;

    private String cdnDownloadUrl;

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
}
