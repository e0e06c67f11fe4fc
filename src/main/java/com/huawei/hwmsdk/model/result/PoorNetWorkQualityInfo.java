/*
 * Reports poor network quality for one participant: identity fields (accountId, nickName, number,
 * thirdUserId and a numeric userId), whether the participant is the local one, and separate
 * LowNetWorkStatusInfo objects for audio, video and share. Each setter returns this instance for
 * chaining, and the getters return the stored values unchanged.
 */
package com.huawei.hwmsdk.model.result;

public class PoorNetWorkQualityInfo
{
    private String accountId;
    
    /**
     * audioStatus, shareStatus and videoStatus are independent references, and each is null until
     * set, so callers must check each one before reading from it.
     */
    private LowNetWorkStatusInfo audioStatus;
    
    /**
     * isLocal defaults to false, so a record built without setIsLocal reads as not local.
     */
    private boolean isLocal;
    
    private String nickName;
    
    private String number;
    
    private LowNetWorkStatusInfo shareStatus;
    
    private String thirdUserId;
    
    /**
     * userId is an int that starts at 0, while the other identifiers are Strings that start at
     * null.
     */
    private int userId;
    
    private LowNetWorkStatusInfo videoStatus;
    
    public String getAccountId()
    {
        return this.accountId;
    }
    
    public LowNetWorkStatusInfo getAudioStatus()
    {
        return this.audioStatus;
    }
    
    public boolean getIsLocal()
    {
        return this.isLocal;
    }
    
    public String getNickName()
    {
        return this.nickName;
    }
    
    public String getNumber()
    {
        return this.number;
    }
    
    public LowNetWorkStatusInfo getShareStatus()
    {
        return this.shareStatus;
    }
    
    public String getThirdUserId()
    {
        return this.thirdUserId;
    }
    
    public int getUserId()
    {
        return this.userId;
    }
    
    public LowNetWorkStatusInfo getVideoStatus()
    {
        return this.videoStatus;
    }
    
    public PoorNetWorkQualityInfo setAccountId(String accountId)
    {
        this.accountId = accountId;
        return this;
    }
    
    public PoorNetWorkQualityInfo setAudioStatus(LowNetWorkStatusInfo audioStatus)
    {
        this.audioStatus = audioStatus;
        return this;
    }
    
    public PoorNetWorkQualityInfo setIsLocal(boolean isLocal)
    {
        this.isLocal = isLocal;
        return this;
    }
    
    public PoorNetWorkQualityInfo setNickName(String nickName)
    {
        this.nickName = nickName;
        return this;
    }
    
    public PoorNetWorkQualityInfo setNumber(String number)
    {
        this.number = number;
        return this;
    }
    
    public PoorNetWorkQualityInfo setShareStatus(LowNetWorkStatusInfo shareStatus)
    {
        this.shareStatus = shareStatus;
        return this;
    }
    
    public PoorNetWorkQualityInfo setThirdUserId(String thirdUserId)
    {
        this.thirdUserId = thirdUserId;
        return this;
    }
    
    public PoorNetWorkQualityInfo setUserId(int userId)
    {
        this.userId = userId;
        return this;
    }
    
    public PoorNetWorkQualityInfo setVideoStatus(LowNetWorkStatusInfo videoStatus)
    {
        this.videoStatus = videoStatus;
        return this;
    }
    
}
