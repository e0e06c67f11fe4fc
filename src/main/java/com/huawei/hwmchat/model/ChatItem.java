package com.huawei.hwmchat.model;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * A chat target: an attendee as the private-chat pickers and messages carry it, or one of the
 * placeholders (everyone -2, nobody -1, everyone in the waiting room -3, by user id).
 */
public class ChatItem extends AttendeeInfo {
}
