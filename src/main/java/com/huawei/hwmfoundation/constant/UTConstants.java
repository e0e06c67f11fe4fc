package com.huawei.hwmfoundation.constant;

/**
 * Names under which usage events are reported.
 */
public final class UTConstants {
    private UTConstants() {
    }

    /**
     * Kinds of usage event: user interface, business API, open API.
     */
    public enum EventIdEnum {
        UI("ui"),
        BIZ_API("biz_api"),
        OPEN_API("open_api");

        private final String eventId;

        EventIdEnum(String eventId) {
            this.eventId = eventId;
        }

        public String getEventId() {
            return eventId;
        }
    }
}
