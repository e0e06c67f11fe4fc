/*
 * Holds one record of a point-to-point call: its CallType, caller and callee details as
 * CallBasicMemberInfo objects, start, join and end times, and whether the call was outgoing and
 * whether it was established. Fields are filled through chained setters that return this instance
 * and are read back unchanged through getters.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class P2PConfRecordInfo
{
    private CallType callType;
    
    /**
     * The caller and callee objects are stored by reference, so later changes made through the
     * same CallBasicMemberInfo objects show up in this record.
     */
    private CallBasicMemberInfo calleeInfo;
    
    private CallBasicMemberInfo callerInfo;
    
    /**
     * The three long times are separate fields with no ordering check between them; each is 0
     * until its setter runs, so a 0 here can mean the value was never set.
     */
    private long endTime;
    
    private boolean isCallEstablished;
    
    private boolean isCallOut;
    
    private long joinTime;
    
    private long startTime;
    
    public CallType getCallType()
    {
        return this.callType;
    }
    
    public CallBasicMemberInfo getCalleeInfo()
    {
        return this.calleeInfo;
    }
    
    public CallBasicMemberInfo getCallerInfo()
    {
        return this.callerInfo;
    }
    
    public long getEndTime()
    {
        return this.endTime;
    }
    
    public boolean getIsCallEstablished()
    {
        return this.isCallEstablished;
    }
    
    public boolean getIsCallOut()
    {
        return this.isCallOut;
    }
    
    public long getJoinTime()
    {
        return this.joinTime;
    }
    
    public long getStartTime()
    {
        return this.startTime;
    }
    
    public P2PConfRecordInfo setCallType(CallType callType)
    {
        this.callType = callType;
        return this;
    }
    
    public P2PConfRecordInfo setCalleeInfo(CallBasicMemberInfo calleeInfo)
    {
        this.calleeInfo = calleeInfo;
        return this;
    }
    
    public P2PConfRecordInfo setCallerInfo(CallBasicMemberInfo callerInfo)
    {
        this.callerInfo = callerInfo;
        return this;
    }
    
    public P2PConfRecordInfo setEndTime(long endTime)
    {
        this.endTime = endTime;
        return this;
    }
    
    public P2PConfRecordInfo setIsCallEstablished(boolean isCallEstablished)
    {
        this.isCallEstablished = isCallEstablished;
        return this;
    }
    
    public P2PConfRecordInfo setIsCallOut(boolean isCallOut)
    {
        this.isCallOut = isCallOut;
        return this;
    }
    
    public P2PConfRecordInfo setJoinTime(long joinTime)
    {
        this.joinTime = joinTime;
        return this;
    }
    
    public P2PConfRecordInfo setStartTime(long startTime)
    {
        this.startTime = startTime;
        return this;
    }
    
}
