/*
 * Carries the values for joining a conference by its id: id, password, a random value, a nickname,
 * a projection role and on/off flags for camera, mic and speaker. A further flag controls stopping
 * a conflicting conference. Setters assign one field each and return this for chaining. No
 * validation is done: strings may be null or empty, and the enum is null until set.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ProjectionRole;

public class JoinConfByIdParam {

    private String confId;
    /**
     * Stored as a plain String and returned unchanged; this object does not mask or clear it.
     */
    private String confPassword;
    private String confRandom;
    /**
     * The camera, mic and speaker flags all default to false, so a caller that sets none of them
     * reports all three as off.
     */
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;
    /**
     * Defaults to false when its setter is not called.
     */
    private boolean isStopConflictConf;
    private String nickname;
    /**
     * Null until setProjectionRole runs, so readers must allow for a missing role.
     */
    private ProjectionRole projectionRole;

    public String getConfId() {
        return confId;
    }

    public String getConfPassword() {
        return confPassword;
    }

    /**
     * 获取入会时用来拼接验证参数随机数
     * @return 拼接验证参数随机数
     */
    public String getConfRandom() {
        return confRandom;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    /**
     * 获取是否结束通话和会议
     * @return 是否结束通话和会议
     */
    public boolean getIsStopConflictConf() {
        return isStopConflictConf;
    }

    public String getNickname() {
        return nickname;
    }

    public ProjectionRole getProjectionRole() {
        return projectionRole;
    }

    /**
     * Null or empty ids are accepted here, because this object only stores them.
     */
    public JoinConfByIdParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public JoinConfByIdParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    /**
     * 设置入会时用来拼接验证参数随机数
     * @param confRandom 拼接验证参数随机数
     * @return 入会参数
     */
    public JoinConfByIdParam setConfRandom(String confRandom) {
        this.confRandom = confRandom;
        return this;
    }

    public JoinConfByIdParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public JoinConfByIdParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public JoinConfByIdParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    /**
     * 设置是否结束通话和会议
     * @param isStopConflictConf 是否结束通话和会议
     * @return 入会参数
     */
    public JoinConfByIdParam setIsStopConflictConf(boolean isStopConflictConf) {
        this.isStopConflictConf = isStopConflictConf;
        return this;
    }

    public JoinConfByIdParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public JoinConfByIdParam setProjectionRole(ProjectionRole projectionRole) {
        this.projectionRole = projectionRole;
        return this;
    }

}
