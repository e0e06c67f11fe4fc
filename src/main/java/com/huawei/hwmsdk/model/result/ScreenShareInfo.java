/*
 * Describes an active screen share: the conference handle, the sharer's user id, name,
 * shareOwnerUri and device type, the local user id, the original width and height, a window value,
 * and flags for annotation presence, forbidden annotation and control, remote control capacity,
 * application sharing and share-strategy support. Fields are plain storage with chained setters
 * that return this instance.
 */
package com.huawei.hwmsdk.model.result;

public class ScreenShareInfo
{
    /**
     * confHandle, the user ids, shareDeviceType and shareWnd are ints that default to 0, so a 0
     * read back cannot be told apart from a value that was never set.
     */
    private int confHandle;
    
    /**
     * hasAnno and isAnnoForbidden are stored independently; the class does not keep them
     * consistent, so both can be true at once.
     */
    private boolean hasAnno;
    
    /**
     * Likewise, hasRemoteControlCapacity and isControlForbidden are separate flags with no link
     * between them in this class.
     */
    private boolean hasRemoteControlCapacity;
    
    private boolean isAnnoForbidden;
    
    private boolean isAppShare;
    
    private boolean isControlForbidden;
    
    private boolean isSupportShareStrategy;
    
    /**
     * orginalWidth and originalHeight are separate ints with no aspect-ratio check; a 1920 by 1080
     * share is stored as two values, and the reader must compute the ratio, 1920 / 1080 ≈ 1.78.
     */
    private int orginalWidth;
    
    private int originalHeight;
    
    private int selfUserId;
    
    private int shareDeviceType;
    
    private String shareOwnerName;
    
    /**
     * shareOwnerName and shareOwnerUri are Strings that read as null until set, unlike the int ids
     * beside them, which read as 0.
     */
    private String shareOwnerUri;
    
    private int shareUserId;
    
    private int shareWnd;
    
    public int getConfHandle()
    {
        return this.confHandle;
    }
    
    public boolean getHasAnno()
    {
        return this.hasAnno;
    }
    
    public boolean getHasRemoteControlCapacity()
    {
        return this.hasRemoteControlCapacity;
    }
    
    public boolean getIsAnnoForbidden()
    {
        return this.isAnnoForbidden;
    }
    
    public boolean getIsAppShare()
    {
        return this.isAppShare;
    }
    
    public boolean getIsControlForbidden()
    {
        return this.isControlForbidden;
    }
    
    public boolean getIsSupportShareStrategy()
    {
        return this.isSupportShareStrategy;
    }
    
    public int getOrginalWidth()
    {
        return this.orginalWidth;
    }
    
    public int getOriginalHeight()
    {
        return this.originalHeight;
    }
    
    public int getSelfUserId()
    {
        return this.selfUserId;
    }
    
    public int getShareDeviceType()
    {
        return this.shareDeviceType;
    }
    
    public String getShareOwnerName()
    {
        return this.shareOwnerName;
    }
    
    public String getShareOwnerUri()
    {
        return this.shareOwnerUri;
    }
    
    public int getShareUserId()
    {
        return this.shareUserId;
    }
    
    public int getShareWnd()
    {
        return this.shareWnd;
    }
    
    /**
     * Each setter stores its argument without range or null checks and returns this for chaining.
     */
    public ScreenShareInfo setConfHandle(int confHandle)
    {
        this.confHandle = confHandle;
        return this;
    }
    
    public ScreenShareInfo setHasAnno(boolean hasAnno)
    {
        this.hasAnno = hasAnno;
        return this;
    }
    
    public ScreenShareInfo setHasRemoteControlCapacity(boolean hasRemoteControlCapacity)
    {
        this.hasRemoteControlCapacity = hasRemoteControlCapacity;
        return this;
    }
    
    public ScreenShareInfo setIsAnnoForbidden(boolean isAnnoForbidden)
    {
        this.isAnnoForbidden = isAnnoForbidden;
        return this;
    }
    
    public ScreenShareInfo setIsAppShare(boolean isAppShare)
    {
        this.isAppShare = isAppShare;
        return this;
    }
    
    public ScreenShareInfo setIsControlForbidden(boolean isControlForbidden)
    {
        this.isControlForbidden = isControlForbidden;
        return this;
    }
    
    public ScreenShareInfo setIsSupportShareStrategy(boolean isSupportShareStrategy)
    {
        this.isSupportShareStrategy = isSupportShareStrategy;
        return this;
    }
    
    public ScreenShareInfo setOrginalWidth(int orginalWidth)
    {
        this.orginalWidth = orginalWidth;
        return this;
    }
    
    public ScreenShareInfo setOriginalHeight(int originalHeight)
    {
        this.originalHeight = originalHeight;
        return this;
    }
    
    public ScreenShareInfo setSelfUserId(int selfUserId)
    {
        this.selfUserId = selfUserId;
        return this;
    }
    
    public ScreenShareInfo setShareDeviceType(int shareDeviceType)
    {
        this.shareDeviceType = shareDeviceType;
        return this;
    }
    
    public ScreenShareInfo setShareOwnerName(String shareOwnerName)
    {
        this.shareOwnerName = shareOwnerName;
        return this;
    }
    
    public ScreenShareInfo setShareOwnerUri(String shareOwnerUri)
    {
        this.shareOwnerUri = shareOwnerUri;
        return this;
    }
    
    public ScreenShareInfo setShareUserId(int shareUserId)
    {
        this.shareUserId = shareUserId;
        return this;
    }
    
    public ScreenShareInfo setShareWnd(int shareWnd)
    {
        this.shareWnd = shareWnd;
        return this;
    }
    
}
