package com.huawei.cloudservice.mediaserviceui.conference.optioncmd;

/**
 * What the user can do to himself or, as host, to an attendee or audience member in the meeting's menus.
 */
public enum AttendeeOptions {
    MUTE,
    CANCEL_MUTE,
    OPEN_CAMERA,
    CLOSE_CAMERA,
    RAISE_HAND,
    CANCEL_RAISE_HAND,
    RENAME,
    APPLY_CHAIRMAN,
    MUTE_ATTENDEE,
    CANCEL_MUTE_ATTENDEE,
    CANCEL_MUTE_ALL,
    OPEN_CAMERA_ATTENDEE,
    CLOSE_CAMERA_ATTENDEE,
    CANCEL_RAISE_HAND_ATTENDEE,
    INVITE_ALL_RAISE_HAND,
    BROADCAST,
    CANCEL_BROADCAST,
    CHOOSE_SEE,
    CANCEL_CHOOSE_SEE,
    SCREEN_SHARE,
    SCREEN_SHARE_CLOSE,
    SET_CHAIRMAN,
    SET_CO_CHAIRMAN,
    RELEASE_CO_CHAIRMAN,
    KICK_OUT,
    INVITE_AUDIENCE_MEDIA_RIGHT,
    CLOSE_AUDIENCE_MEDIA_RIGHT,
    CONVERT_AUDIENCE_TO_ATTENDEE,
    CONVERT_ATTENDEE_TO_AUDIENCE
}
