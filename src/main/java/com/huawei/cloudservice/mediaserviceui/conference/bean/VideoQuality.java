package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The video quality of the user or an attendee, as the meeting's quality view shows it.
 */
public class VideoQuality {
}
