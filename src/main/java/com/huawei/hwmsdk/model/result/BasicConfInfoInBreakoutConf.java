/*
 * Groups eight values into one mutable object: an AllowReturnType, two group id strings, a
 * countdown in seconds, a ConfIMType, a nested BreakoutMainConfInfo and two long times. Each
 * setter stores its argument unchanged and returns this for chaining. Each getter returns the
 * stored value or reference.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AllowReturnType;
import com.huawei.hwmsdk.enums.ConfIMType;

public class BasicConfInfoInBreakoutConf {
    private AllowReturnType allowReturn;
    private String broadcastIMGroupID;
    private String cimGroupId;
    /**
     * Defaults to 0 and is never decremented here; it changes only when setCountdownSeconds is
     * called again.
     */
    private long countdownSeconds;
    private ConfIMType imType;
    /**
     * Null until set; getMainConfInfo returns this same reference, so changes made through it are
     * visible to every holder.
     */
    private BreakoutMainConfInfo mainConfInfo;
    /**
     * Start and stop times are stored independently, with no check here that stopBCTime is not
     * before startBCTime; both default to 0.
     */
    private long startBCTime;
    private long stopBCTime;

    public AllowReturnType getAllowReturn() {
        return this.allowReturn;
    }

    public String getBroadcastIMGroupID() {
        return this.broadcastIMGroupID;
    }

    public String getCimGroupId() {
        return this.cimGroupId;
    }

    public long getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public ConfIMType getImType() {
        return this.imType;
    }

    public BreakoutMainConfInfo getMainConfInfo() {
        return this.mainConfInfo;
    }

    public long getStartBCTime() {
        return this.startBCTime;
    }

    public long getStopBCTime() {
        return this.stopBCTime;
    }

    public BasicConfInfoInBreakoutConf setAllowReturn(AllowReturnType allowReturn) {
        this.allowReturn = allowReturn;
        return this;
    }

    public BasicConfInfoInBreakoutConf setBroadcastIMGroupID(String broadcastIMGroupID) {
        this.broadcastIMGroupID = broadcastIMGroupID;
        return this;
    }

    public BasicConfInfoInBreakoutConf setCimGroupId(String cimGroupId) {
        this.cimGroupId = cimGroupId;
        return this;
    }

    public BasicConfInfoInBreakoutConf setCountdownSeconds(long countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }

    public BasicConfInfoInBreakoutConf setImType(ConfIMType imType) {
        this.imType = imType;
        return this;
    }

    public BasicConfInfoInBreakoutConf setMainConfInfo(BreakoutMainConfInfo mainConfInfo) {
        this.mainConfInfo = mainConfInfo;
        return this;
    }

    public BasicConfInfoInBreakoutConf setStartBCTime(long startBCTime) {
        this.startBCTime = startBCTime;
        return this;
    }

    /**
     * Stores the value as given, e.g. setStopBCTime(0) makes getStopBCTime() return 0.
     */
    public BasicConfInfoInBreakoutConf setStopBCTime(long stopBCTime) {
        this.stopBCTime = stopBCTime;
        return this;
    }
}
