/*
 * Describes one microphone device: a numeric id and index, a display name, a guid, a usage flag,
 * and two PeripheralSoundDeviceType values held separately in hmeDeviceType and pnrDeviceType.
 * Fields are set through chained setters that return the same instance and are read back unchanged
 * through getters, with no validation.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PeripheralSoundDeviceType;

public class MicDetailInfo
{
    /**
     * deviceId and index are separate int fields that both start at 0, so an unset value cannot be
     * told apart from a real 0.
     */
    private int deviceId;
    
    private String deviceName;
    
    private String guid;
    
    private PeripheralSoundDeviceType hmeDeviceType;
    
    private int index;
    
    private boolean isUsing;
    
    private PeripheralSoundDeviceType pnrDeviceType;
    
    public int getDeviceId()
    {
        return this.deviceId;
    }
    
    public String getDeviceName()
    {
        return this.deviceName;
    }
    
    public String getGuid()
    {
        return this.guid;
    }
    
    public PeripheralSoundDeviceType getHmeDeviceType()
    {
        return this.hmeDeviceType;
    }
    
    public int getIndex()
    {
        return this.index;
    }
    
    public boolean getIsUsing()
    {
        return this.isUsing;
    }
    
    public PeripheralSoundDeviceType getPnrDeviceType()
    {
        return this.pnrDeviceType;
    }
    
    /**
     * Each setter stores its argument unchanged, null included for object fields, and returns this
     * for chaining.
     */
    public MicDetailInfo setDeviceId(int deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }
    
    public MicDetailInfo setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
        return this;
    }
    
    public MicDetailInfo setGuid(String guid)
    {
        this.guid = guid;
        return this;
    }
    
    public MicDetailInfo setHmeDeviceType(PeripheralSoundDeviceType hmeDeviceType)
    {
        this.hmeDeviceType = hmeDeviceType;
        return this;
    }
    
    public MicDetailInfo setIndex(int index)
    {
        this.index = index;
        return this;
    }
    
    public MicDetailInfo setIsUsing(boolean isUsing)
    {
        this.isUsing = isUsing;
        return this;
    }
    
    public MicDetailInfo setPnrDeviceType(PeripheralSoundDeviceType pnrDeviceType)
    {
        this.pnrDeviceType = pnrDeviceType;
        return this;
    }
    
}
