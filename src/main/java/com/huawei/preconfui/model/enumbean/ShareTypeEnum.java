package com.huawei.preconfui.model.enumbean;

/**
 * What a share of a meeting's information is for.
 */
public enum ShareTypeEnum {
    SHARE_PREPARE_CONF,
    SHARE_IN_PREPARE_WEBINAR_GUEST,
    SHARE_IN_PREPARE_WEBINAR_AUDIENCE
}
