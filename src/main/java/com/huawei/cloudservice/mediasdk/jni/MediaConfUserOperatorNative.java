/*
 * Declares JNI queries and updates on the participants of a conference, reached through a native
 * user API handle. Most queries return strings built on the native side.
 */
package com.huawei.cloudservice.mediasdk.jni;

public class MediaConfUserOperatorNative {
    /**
     * 获取成员信息
     *
     * @param memberId 成员id
     * @return 成员信息
     */
    public native String jniGetUserInfo(long userApiHandle, String memberId);

    /**
     * This overload looks a user up by list position, not by member id. Java chooses between the
     * two by the argument type.
     */
    public native String jniGetUserInfo(long userApiHandle, int index);

    public native String jniGetUserList(long userApiHandle);

    public native String jniGetWaitingRoomUsers(long userApiHandle);

    /**
     * 获取举手成员
     *
     * @return 举手成员
     */
    public native String jniGetHandsUpUser(long userApiHandle);

    public native int jniGetMeetingTerminalCount(long userApiHandle);

    public native int jniGetMeetingUserCount(long userApiHandle);

    /**
     * The boolean chooses which count is asked for: true for audio, false for the other permission
     * kind.
     */
    public native int jniGetMediaPermissionCount(long userApiHandle, boolean audio);

    public native String jniCheckUserId(long userApiHandle, String memberId);

    public native void jniUpdateUserImage(long userApiHandle, String memberId, String imageId);

    public native void jniUpdateRemarkName(long userApiHandle, String memberId, String newRemarkName);

    public native String jniGetUserDevices(long userApiHandle, String mcuId);
}
