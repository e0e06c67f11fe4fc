/*
 * Holds the options used when accepting a conference: a handle, microphone, camera and video
 * flags, and a projection role. Every setter stores its argument and returns the same instance, so
 * calls can be chained, as in new AcceptConfParam().setConfHandle(h).setIsMicOn(true). No value is
 * checked, and instances share no state.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ProjectionRole;

/**
 * Fields keep Java defaults until they are set: confHandle is 0, every flag is false and
 * projectionRole is null. A caller who skips a setter therefore hands on those values.
 */
public class AcceptConfParam {
    /**
     * 会议句柄
     */
    private int confHandle;

    /**
     * 麦克风开关
     */
    private boolean isMicOn;

    /**
     * 摄像头开关
     */
    private boolean isCamOn;

    /**
     * 是否是视频会议
     */
    private boolean isVideo;

    /**
     * 会中投屏角色
     */
    private ProjectionRole projectionRole;

    /**
     * 获取会议句柄
     *
     * @return 会议句柄
     */
    public int getConfHandle() {
        return confHandle;
    }

    /**
     * 设置会议句柄
     *
     * @param confHandleVar 会议句柄
     * @return AcceptConfParam 对象
     */
    public AcceptConfParam setConfHandle(int confHandleVar) {
        this.confHandle = confHandleVar;
        return this;
    }

    /**
     * 获取入会后麦克风开关
     *
     * @return 入会后麦克风开关
     */
    public boolean getIsMicOn() {
        return isMicOn;
    }

    /**
     * 设置入会后麦克风开关
     *
     * @param isMicOnVar 入会后麦克风开关
     * @return AcceptConfParam 对象
     */
    public AcceptConfParam setIsMicOn(boolean isMicOnVar) {
        this.isMicOn = isMicOnVar;
        return this;
    }

    /**
     * 获取入会后摄像头开关
     *
     * @return 入会后摄像头开关
     */
    public boolean getIsCamOn() {
        return isCamOn;
    }

    /**
     * 设置入会后摄像头开关
     *
     * @param isCamOnVar 入会后摄像头开关
     * @return AcceptConfParam 对象
     */
    public AcceptConfParam setIsCamOn(boolean isCamOnVar) {
        this.isCamOn = isCamOnVar;
        return this;
    }

    /**
     * 获取是否视频会议
     *
     * @return 是否视频会议
     */
    public boolean getIsVideo() {
        return isVideo;
    }

    /**
     * 设置是否视频会议
     *
     * @param isVideoVar 是否视频会议
     * @return AcceptConfParam 对象
     */
    public AcceptConfParam setIsVideo(boolean isVideoVar) {
        this.isVideo = isVideoVar;
        return this;
    }

    /**
     * 获取投屏角色
     *
     * @return 投屏角色
     */
    public ProjectionRole getProjectionRole() {
        return projectionRole;
    }

    /**
     * 设置投屏角色
     *
     * @param projectionRoleVar 投屏角色
     * @return AcceptConfParam 对象
     */
    public AcceptConfParam setProjectionRole(ProjectionRole projectionRoleVar) {
        // A null role is stored as is, and getProjectionRole then returns null.
        this.projectionRole = projectionRoleVar;
        return this;
    }
}
