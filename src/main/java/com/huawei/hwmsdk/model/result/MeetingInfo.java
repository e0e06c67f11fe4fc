/*
 * Holds meeting-level attributes on top of those inherited from ConfBaseInfo: IM group identifiers
 * and type, an organization id, a record mode, and a set of boolean capability flags. Most fields
 * are written through a fluent setter that returns this instance as MeetingInfo, so several
 * setters can be chained on one object and read back through matching getters. No setter validates
 * or copies its argument.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfIMType;
import com.huawei.hwmsdk.enums.ConfRecordMode;

/**
 * The setters declared here return MeetingInfo rather than the base type, so a chain that starts
 * with them keeps access to the members of this subclass.
 */
public class MeetingInfo extends ConfBaseInfo
{
    /**
     * String and enum fields stay null until their setter runs, and the getters then return null;
     * boolean fields start as false.
     */
    private String cimGroupId;
    
    private String imGroupId;
    
    private ConfIMType imType;
    
    private boolean isBreakoutSubConf;
    
    private boolean isCtd;
    
    private boolean isSupport90P;
    
    private boolean isSvc;
    
    private String orgId;
    
    private ConfRecordMode recordMode;
    
    private boolean supportBreakoutConf;
    
    public String getCimGroupId()
    {
        return this.cimGroupId;
    }
    
    public String getImGroupId()
    {
        return this.imGroupId;
    }
    
    public ConfIMType getImType()
    {
        return this.imType;
    }
    
    public boolean getIsBreakoutSubConf()
    {
        return this.isBreakoutSubConf;
    }
    
    public boolean getIsCtd()
    {
        return this.isCtd;
    }
    
    public boolean getIsSupport90P()
    {
        return this.isSupport90P;
    }
    
    public boolean getIsSvc()
    {
        return this.isSvc;
    }
    
    public String getOrgId()
    {
        return this.orgId;
    }
    
    public ConfRecordMode getRecordMode()
    {
        return this.recordMode;
    }
    
    public boolean getSupportBreakoutConf()
    {
        return this.supportBreakoutConf;
    }
    
    /**
     * Stores the argument as given, null included, and returns this object so calls can be
     * chained.
     */
    public MeetingInfo setCimGroupId(String cimGroupId)
    {
        this.cimGroupId = cimGroupId;
        return this;
    }
    
    public MeetingInfo setImGroupId(String imGroupId)
    {
        this.imGroupId = imGroupId;
        return this;
    }
    
    public MeetingInfo setImType(ConfIMType imType)
    {
        this.imType = imType;
        return this;
    }
    
    public MeetingInfo setIsBreakoutSubConf(boolean isBreakoutSubConf)
    {
        this.isBreakoutSubConf = isBreakoutSubConf;
        return this;
    }
    
    public MeetingInfo setIsCtd(boolean isCtd)
    {
        this.isCtd = isCtd;
        return this;
    }
    
    public MeetingInfo setIsSupport90P(boolean isSupport90P)
    {
        this.isSupport90P = isSupport90P;
        return this;
    }
    
    public MeetingInfo setIsSvc(boolean isSvc)
    {
        this.isSvc = isSvc;
        return this;
    }
    
    public MeetingInfo setOrgId(String orgId)
    {
        this.orgId = orgId;
        return this;
    }
    
    public MeetingInfo setRecordMode(ConfRecordMode recordMode)
    {
        this.recordMode = recordMode;
        return this;
    }
    
    public MeetingInfo setSupportBreakoutConf(boolean supportBreakoutConf)
    {
        this.supportBreakoutConf = supportBreakoutConf;
        return this;
    }

    /**
     * Unlike the fields above, these three are read-only through this class: each has a getter but
     * no setter, so a new instance reports false for all of them.
     */
    private boolean isP2PConf;

    private boolean isChipEncryptCall;

    private boolean enableCollaborate;

    public boolean getIsP2PConf()
    {
        return this.isP2PConf;
    }

    public boolean getIsChipEncryptCall()
    {
        return this.isChipEncryptCall;
    }

    public boolean getEnableCollaborate()
    {
        return this.enableCollaborate;
    }
}
