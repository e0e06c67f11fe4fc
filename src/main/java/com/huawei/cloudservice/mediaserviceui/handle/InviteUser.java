package com.huawei.cloudservice.mediaserviceui.handle;

/**
 * A person to invite into the meeting: the account (the attendee id), the name, the picture.
 */
public class InviteUser {
    private final String attendeeId;

    private final String nickName;

    private final String headImg;

    public InviteUser(String attendeeId, String nickName, String headImg) {
        this.attendeeId = attendeeId;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * The people picked here are all of this site.
     */
    public String getSiteId() {
        return null;
    }
}
