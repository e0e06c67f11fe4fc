/*
 * Carries the result of a version query: flags for consistency, forced upgrade and trial version;
 * version strings for minimum platform, minimum upgrade and upgrading targets; versionDescription
 * and versionDescriptionEn; a version path, service domain and IP list, a redirect URL, a software
 * type and a user account. All values are stored exactly as given through chained setters. The
 * class does not parse or compare the version strings.
 */
package com.huawei.hwmsdk.model.result;

public class QueryVersionInfoResult
{
    /**
     * The three boolean flags start as false, so a result with nothing set reports no forced
     * upgrade and no trial version.
     */
    private boolean isConsistent;
    
    private boolean isForceUpgrade;
    
    private boolean isTrialVersion;
    
    /**
     * Version strings are kept as plain text; comparing minUpgradeVersion against upgradingVersion
     * needs parsing by the caller, because String ordering puts "10.0" before "9.0".
     */
    private String minPlatformVersion;
    
    private String minUpgradeVersion;
    
    private String redirectUrl;
    
    private String serviceDomain;
    
    /**
     * serviceIpList is a single String rather than a collection, so splitting it into several
     * addresses is left to the code that reads it.
     */
    private String serviceIpList;
    
    private String softwareType;
    
    private String upgradingVersion;
    
    /**
     * Every String getter returns null for a field whose setter was never called, and the setters
     * accept null without complaint.
     */
    private String userAccount;
    
    private String versionDescription;
    
    private String versionDescriptionEn;
    
    private String versionPath;
    
    public boolean getIsConsistent()
    {
        return this.isConsistent;
    }
    
    public boolean getIsForceUpgrade()
    {
        return this.isForceUpgrade;
    }
    
    public boolean getIsTrialVersion()
    {
        return this.isTrialVersion;
    }
    
    public String getMinPlatformVersion()
    {
        return this.minPlatformVersion;
    }
    
    public String getMinUpgradeVersion()
    {
        return this.minUpgradeVersion;
    }
    
    public String getRedirectUrl()
    {
        return this.redirectUrl;
    }
    
    public String getServiceDomain()
    {
        return this.serviceDomain;
    }
    
    public String getServiceIpList()
    {
        return this.serviceIpList;
    }
    
    public String getSoftwareType()
    {
        return this.softwareType;
    }
    
    public String getUpgradingVersion()
    {
        return this.upgradingVersion;
    }
    
    public String getUserAccount()
    {
        return this.userAccount;
    }
    
    public String getVersionDescription()
    {
        return this.versionDescription;
    }
    
    public String getVersionDescriptionEn()
    {
        return this.versionDescriptionEn;
    }
    
    public String getVersionPath()
    {
        return this.versionPath;
    }
    
    /**
     * Each setter overwrites the previous value and returns this, so a result can be assembled in
     * one chained expression.
     */
    public QueryVersionInfoResult setIsConsistent(boolean isConsistent)
    {
        this.isConsistent = isConsistent;
        return this;
    }
    
    public QueryVersionInfoResult setIsForceUpgrade(boolean isForceUpgrade)
    {
        this.isForceUpgrade = isForceUpgrade;
        return this;
    }
    
    public QueryVersionInfoResult setIsTrialVersion(boolean isTrialVersion)
    {
        this.isTrialVersion = isTrialVersion;
        return this;
    }
    
    public QueryVersionInfoResult setMinPlatformVersion(String minPlatformVersion)
    {
        this.minPlatformVersion = minPlatformVersion;
        return this;
    }
    
    public QueryVersionInfoResult setMinUpgradeVersion(String minUpgradeVersion)
    {
        this.minUpgradeVersion = minUpgradeVersion;
        return this;
    }
    
    public QueryVersionInfoResult setRedirectUrl(String redirectUrl)
    {
        this.redirectUrl = redirectUrl;
        return this;
    }
    
    public QueryVersionInfoResult setServiceDomain(String serviceDomain)
    {
        this.serviceDomain = serviceDomain;
        return this;
    }
    
    public QueryVersionInfoResult setServiceIpList(String serviceIpList)
    {
        this.serviceIpList = serviceIpList;
        return this;
    }
    
    public QueryVersionInfoResult setSoftwareType(String softwareType)
    {
        this.softwareType = softwareType;
        return this;
    }
    
    public QueryVersionInfoResult setUpgradingVersion(String upgradingVersion)
    {
        this.upgradingVersion = upgradingVersion;
        return this;
    }
    
    public QueryVersionInfoResult setUserAccount(String userAccount)
    {
        this.userAccount = userAccount;
        return this;
    }
    
    public QueryVersionInfoResult setVersionDescription(String versionDescription)
    {
        this.versionDescription = versionDescription;
        return this;
    }
    
    public QueryVersionInfoResult setVersionDescriptionEn(String versionDescriptionEn)
    {
        this.versionDescriptionEn = versionDescriptionEn;
        return this;
    }
    
    public QueryVersionInfoResult setVersionPath(String versionPath)
    {
        this.versionPath = versionPath;
        return this;
    }
    
}
