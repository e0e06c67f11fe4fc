// Stand-in for the IM SDK's media resource of a message: the file a picture, video or voice message carries (its name on the
// IM server, size and pixel size), the size of its thumbnail in the chat, and whether the server has it no longer
// (expired or deleted, learnt when a download is refused); a sticker's ids.
package com.huawei.im.esdk.data.unifiedmessage;

import java.io.Serializable;

public class MediaResource implements Serializable {
    /** The kinds of media. */
    public static final int TYPE_PICTURE = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_AUDIO = 3;

    /** The server's answer for the file: kept, expired, deleted. */
    public static final int STATE_KEPT = 0;

    public static final int STATE_EXPIRED = 1;

    public static final int STATE_DELETED = 2;

    /** The longest side of a thumbnail in the chat, in pixels. */
    private static final int THUMB_MAX = 120;

    private final int mediaType;

    private final String name;

    private final long size;

    private final int width;

    private final int height;

    private int thumbWidth;

    private int thumbHeight;

    private boolean solid;

    private int state = STATE_KEPT;

    private boolean needFreshTime;

    private String originalContent;

    public MediaResource(int mediaType, String name, long size, int width, int height) {
        this.mediaType = mediaType;
        this.name = name;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    /** The text the resource was read from (its address), or null. */
    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public int getMediaType() {
        return mediaType;
    }

    /** The file's name on the IM server (and in the device's IM folder). */
    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    /** The thumbnail's size: the picture scaled so that its longest side is at most THUMB_MAX. */
    public void calculateThumbParam() {
        int longest = Math.max(width, height);
        if (longest <= THUMB_MAX || longest == 0) {
            thumbWidth = width;
            thumbHeight = height;
        } else {
            thumbWidth = width * THUMB_MAX / longest;
            thumbHeight = height * THUMB_MAX / longest;
        }
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    /** Whether it was sent in a chat whose media stay in the app (solid chat). */
    public boolean isSolid() {
        return solid;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Whether the message's time is refreshed with the media's new link. */
    public void setNeedFreshTime(boolean needFreshTime) {
        this.needFreshTime = needFreshTime;
    }

    private String emotionId;

    private String objectId;

    private String cdnDownloadUrl;

    /** A sticker's: its emoji id, its file's object id and its link on the CDN. */
    public String getEmotionId() {
        return emotionId;
    }

    public void setEmotionId(String emotionId) {
        this.emotionId = emotionId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCdnDownloadUrl() {
        return cdnDownloadUrl;
    }

    public void setCdnDownloadUrl(String cdnDownloadUrl) {
        this.cdnDownloadUrl = cdnDownloadUrl;
    }
}
