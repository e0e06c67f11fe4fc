package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The audio quality of the user or an attendee, as the meeting's quality view shows it.
 */
public class AudioQuality {
}
