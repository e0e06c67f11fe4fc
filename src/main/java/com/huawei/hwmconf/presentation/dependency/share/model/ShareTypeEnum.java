package com.huawei.hwmconf.presentation.dependency.share.model;

/**
 * Where the meeting's information is shared from, which decides what the share carries.
 */
public enum ShareTypeEnum {
    SHARE_IN_CONF,
    SHARE_IN_WEBINAR_GUEST,
    SHARE_IN_WEBINAR_AUDIENCE,
    SHARE_IN_ADDRESS_INVITE
}
