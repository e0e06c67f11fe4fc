/*
 * Holds the caller, the callee and the meeting type for starting a point-to-point conference. Each
 * value stays null until its void setter is called.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.CallerInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "StartP2PConfParam")
public class StartP2PConfParam {
    /**
     * These fields have no access modifier, so other classes in this package can read or write
     * them directly without the accessors.
     */
    CallerInfo callerInfo;
    CalleeInfo calleeInfo;
    MeetingType meetingType;

    public CalleeInfo getCalleeInfo(){
        return calleeInfo;
    }

    public CallerInfo getCallerInfo(){
        return callerInfo;
    }

    public MeetingType getMeetingType(){
        return meetingType;
    }

    //set
    public void setCalleeInfo(CalleeInfo calleeInfo){
        this.calleeInfo = calleeInfo;
    }

    public void setCallerInfo(CallerInfo callerInfo){
        this.callerInfo = callerInfo;
    }

    public void setMeetingType(MeetingType meetingType){
        this.meetingType = meetingType;

    }
}
