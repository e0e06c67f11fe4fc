// Stand-in for the IM SDK's record of a sticker the user keeps (a favourite or a single sticker): its emoji id, the
// file's object id on the sticker server and, once downloaded, its local file.
package com.huawei.im.esdk.data.entity;

public class FavStickerEntity {
    private String emojiId;

    private String objectId;

    private String localPath;

    public FavStickerEntity() {
    }

    public FavStickerEntity(String emojiId, String objectId) {
        this.emojiId = emojiId;
        this.objectId = objectId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return "FavStickerEntity{emojiId=" + emojiId + ", objectId=" + objectId + ", localPath=" + localPath + "}";
    }
}
