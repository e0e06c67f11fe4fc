/*
 * Declares JNI entry points for conference management on a native service handle: create, query,
 * update and delete conferences, and create, fetch or drop live conference instances. Each call
 * takes the service handle as its first argument. Most return an int status and deliver results
 * through the callback object passed in.
 */
package com.huawei.cloudservice.mediasdk.jni;

import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfDeleteCallback;
import com.huawei.cloudservice.mediasdk.jni.callback.ConfInfoCallback;
import com.huawei.cloudservice.mediasdk.jni.callback.ConfInfoListCallback;
import com.huawei.cloudservice.mediasdk.jni.callback.JniConfConfigListener;

public class ConferenceServiceNative {

    /**
     * The int return is only the immediate status; any result data arrives later through the
     * callback.
     */
    public native int jniDeleteConference(long confSvcHandle, String conferenceId, ConfDeleteCallback callback);

    public native int jniCreateConference(long confSvcHandle, String conferenceInfo, ConfInfoCallback callback);

    public native int jniQueryProfile(long confSvcHandle, String conferenceId, String profileType, JniConfConfigListener callback);

    public native int jniQueryConferenceById(long confSvcHandle, String conferenceId, boolean isPassword, ConfInfoCallback callback);

    public native int jniQueryConferences(long confSvcHandle, ConfInfoListCallback callback);

    public native int jniQueryConferenceByCode(long confSvcHandle, String conferenceCode, String conferePassword,
                                               boolean isForImp, ConfInfoCallback callback);

    public native int jniUpdateConference(long confSvcHandle, String conferenceId, String updateInfo, ConfInfoCallback callback);

    /**
     * The string handle is the key for this instance. jniGetConference and
     * jniDelConferenceInstance must be given the same string to reach it.
     */
    public native long jniNewConferenceInstance(long confSvcHandle, String conferenceInstanceHandle,
                                                String conferenceId);

    public native void jniDelConferenceInstance(long confSvcHandle, String conferenceInstanceHandle);

    public native long jniGetConference(long confSvcHandle, String conferenceInstanceHandle);

    /**
     * Returns void, so any outcome of this update is reported only through the callback.
     */
    public native void jniUpdateOngoingConference(long confSvcHandle, String conferenceInstanceHandle,
                                                         String updateInfo, ConfInfoCallback callback);
}
