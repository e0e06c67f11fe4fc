package com.huawei.preconfui.model.enumbean;

/**
 * The roles of a person in a meeting or a topic, by the gateway's type value.
 */
public enum AttendeeTypeEnum {
    CONF_CONVENER("convener"),
    TOPIC_CREATE("creator"),
    TOPIC_ATTENDEE("attendee"),
    TOPIC_REPORTER("reporter");

    private final String type;

    AttendeeTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
