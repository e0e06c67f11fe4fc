package com.huawei.preconfui.outside.request;

import java.util.List;

/**
 * A booking that another part asks for: subject, start (ms), length (minutes), media type ("0"
 * audio, "1" video) and the attendees' accounts.
 */
public class ConfBookingRequest {
    private String subject;
    private long startTime;
    private int duration;
    private String confType;
    private List<String> attendees;
}
