package com.huawei.preconfui.model.record;

/**
 * A call record: who (account, name, number), when (start time in ms), how long (s), the direction,
 * whether it connected and whether it was a video call.
 */
public class CallRecordBean {
    private String account;
    private String name;
    private String callNumber;
    private long startTime;
    private long duration;
    private boolean isCallOut;
    private boolean isCallSuccess;
    private boolean isVideo;

    public CallRecordBean() {
    }

    public CallRecordBean(CallRecordBean other) {
        this.account = other.account;
        this.name = other.name;
        this.callNumber = other.callNumber;
        this.startTime = other.startTime;
        this.duration = other.duration;
        this.isCallOut = other.isCallOut;
        this.isCallSuccess = other.isCallSuccess;
        this.isVideo = other.isVideo;
    }

    CallRecordBean(String account, String name, String callNumber, long startTime, long duration, boolean isCallOut,
            boolean isCallSuccess, boolean isVideo) {
        this.account = account;
        this.name = name;
        this.callNumber = callNumber;
        this.startTime = startTime;
        this.duration = duration;
        this.isCallOut = isCallOut;
        this.isCallSuccess = isCallSuccess;
        this.isVideo = isVideo;
    }

    public static CallRecordBean of(String account, String name, String callNumber, long startTime, long duration,
            boolean isCallOut, boolean isCallSuccess, boolean isVideo) {
        return new CallRecordBean(account, name, callNumber, startTime, duration, isCallOut, isCallSuccess, isVideo);
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public boolean getIsCallOut() {
        return isCallOut;
    }

    public boolean getIsCallSuccess() {
        return isCallSuccess;
    }

    public boolean getIsVideo() {
        return isVideo;
    }
}
