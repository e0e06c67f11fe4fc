// Stand-in for the IM SDK's description of a sticker a message carries: its emoji id, its file's object id and its
// download link on the CDN.
package com.huawei.im.esdk.data.entity;

public class EmotionInfo {
    private final String emotionId;

    private final String objectId;

    private final String cdnDownloadUrl;

    public EmotionInfo(String emotionId, String objectId, String cdnDownloadUrl) {
        this.emotionId = emotionId;
        this.objectId = objectId;
        this.cdnDownloadUrl = cdnDownloadUrl;
    }

    public String getEmotionId() {
        return emotionId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getCdnDownloadUrl() {
        return cdnDownloadUrl;
    }
}
