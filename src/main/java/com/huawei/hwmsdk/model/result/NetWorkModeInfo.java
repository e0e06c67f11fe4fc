/*
 * Records how the client reaches the network: an access address string, a NetworkAccessType, and
 * whether VPN use is forced. Setters return this instance for chaining; accessAddr and accessType
 * stay null and isForcedVpn stays false until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.NetworkAccessType;

public class NetWorkModeInfo
{
    private String accessAddr;
    
    private NetworkAccessType accessType;
    
    private boolean isForcedVpn;
    
    public String getAccessAddr()
    {
        return this.accessAddr;
    }
    
    public NetworkAccessType getAccessType()
    {
        return this.accessType;
    }
    
    public boolean getIsForcedVpn()
    {
        return this.isForcedVpn;
    }
    
    public NetWorkModeInfo setAccessAddr(String accessAddr)
    {
        this.accessAddr = accessAddr;
        return this;
    }
    
    public NetWorkModeInfo setAccessType(NetworkAccessType accessType)
    {
        this.accessType = accessType;
        return this;
    }
    
    public NetWorkModeInfo setIsForcedVpn(boolean isForcedVpn)
    {
        this.isForcedVpn = isForcedVpn;
        return this;
    }
    
}
