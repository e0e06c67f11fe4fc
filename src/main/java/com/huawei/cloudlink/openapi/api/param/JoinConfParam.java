/*
 * Shared base for conference join parameters: conference id, nickname and the camera, mic and
 * speaker choices. The type parameter T is the concrete subclass, so each setter can return that
 * subclass and chained calls keep its own setters available. The class is abstract and only stores
 * values. toString builds a one-line summary that subclasses extend.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;

/**
 * 入会参数类
 */
@OpenSdkClass(name = "JoinConfParam")
public abstract class JoinConfParam<T> {

    private String confId;

    private String nickname;

    private boolean isCameraOn;

    private boolean isMicOn;

    private boolean isSpeakerOff;


    public String getConfId() {
        return confId;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isCameraOn() {
        return isCameraOn;
    }

    public boolean isMicOn() {
        return isMicOn;
    }

    public boolean isSpeakerOff() {
        return isSpeakerOff;
    }

    /**
     * The unchecked cast only holds when a subclass passes itself as T, as RandomJoinConfParam
     * does. Otherwise a ClassCastException appears wherever the caller uses the result.
     */
    public T setCameraOn(boolean cameraOn) {
        isCameraOn = cameraOn;
        return (T) this;
    }

    public T setConfId(String confId) {
        this.confId = confId;
        return (T) this;
    }

    /**
     * 设置入会时是否打开麦克风
     */
    public T setMicOn(boolean micOn) {
        isMicOn = micOn;
        return (T) this;
    }

    public T setNickname(String nickname) {
        this.nickname = nickname;
        return (T) this;
    }

    /**
     * 设置入会时是否关闭扬声器
     */
    public T setSpeakerOff(boolean speakerOff) {
        isSpeakerOff = speakerOff;
        return (T) this;
    }

    @Override
    public String toString() {
        // The nickname is passed through StringUtil.formatName instead of being printed directly;
        // the other fields are printed as they are.
        return " confId: " + confId
                + " nickname: " + StringUtil.formatName(nickname)
                + " isCameraOn: " + isCameraOn
                + " isMicOn: " + isMicOn
                + " isSpeakerOff: " + isSpeakerOff;
    }
}
