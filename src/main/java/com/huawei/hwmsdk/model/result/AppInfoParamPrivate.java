/*
 * Extends AppInfoParam with about twenty extra application and device settings, so one instance
 * can be passed wherever an AppInfoParam is expected while carrying these values too. The settings
 * are version and type strings, enums for client type, device level and multi-picture type,
 * boolean switches, a day count, a timestamp and many file-system path strings. Each setter
 * declared here stores its argument as given and returns this as an AppInfoParamPrivate, which
 * keeps chains on this class's own setters. Getters hand back the stored value directly. No field
 * is checked, converted or kept in step with another.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.DevicePerformanceLevel;
import com.huawei.hwmsdk.enums.ServerMultiPicType;
import com.huawei.hwmsdk.model.param.AppInfoParam;

public class AppInfoParamPrivate extends AppInfoParam {
    private String appVersion;
    /**
     * Stored separately from the ClientType enum below; setting either one never updates the
     * other, so callers that need both must set both.
     */
    private String cfgClientType;
    private ClientType clientType;
    private DevicePerformanceLevel deviceLevel;
    private String deviceModel;
    /**
     * The boolean switches default to false, so a freshly built object reports them all off until
     * their setters are called.
     */
    private boolean enableRtc;
    private String frameworksPath;
    private boolean isSupportMultiAppLogin;
    private boolean isWelink;
    /**
     * Defaults to 0 and is stored as given, with no lower or upper bound applied here.
     */
    private int logKeepDays;
    private String osName;
    /**
     * These path strings are kept exactly as passed; nothing here checks that the paths exist, are
     * absolute or are non-empty, and each is null until set.
     */
    private String pcBsMoudleCpuPath;
    private String pcBsMoudlePath;
    private String pcSegCoordPath;
    private String pcSegProcPath;
    /**
     * Held as a long, so values above Integer.MAX_VALUE fit without truncation; no unit conversion
     * happens in this class.
     */
    private long publishTimestamp;
    private String rtcLibPath;
    /**
     * Null until setServerMultipicType is called, like the other enum fields clientType and
     * deviceLevel.
     */
    private ServerMultiPicType serverMultipicType;
    private String terminalType;
    private String virtualBackgroundPluginModelPath;
    private String workspacePluginZipPath;

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCfgClientType() {
        return this.cfgClientType;
    }

    public ClientType getClientType() {
        return this.clientType;
    }

    public DevicePerformanceLevel getDeviceLevel() {
        return this.deviceLevel;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public boolean getEnableRtc() {
        return this.enableRtc;
    }

    public String getFrameworksPath() {
        return this.frameworksPath;
    }

    public boolean getIsSupportMultiAppLogin() {
        return this.isSupportMultiAppLogin;
    }

    public boolean getIsWelink() {
        return this.isWelink;
    }

    public int getLogKeepDays() {
        return this.logKeepDays;
    }

    public String getOsName() {
        return this.osName;
    }

    public String getPcBsMoudleCpuPath() {
        return this.pcBsMoudleCpuPath;
    }

    public String getPcBsMoudlePath() {
        return this.pcBsMoudlePath;
    }

    public String getPcSegCoordPath() {
        return this.pcSegCoordPath;
    }

    public String getPcSegProcPath() {
        return this.pcSegProcPath;
    }

    public long getPublishTimestamp() {
        return this.publishTimestamp;
    }

    public String getRtcLibPath() {
        return this.rtcLibPath;
    }

    public ServerMultiPicType getServerMultipicType() {
        return this.serverMultipicType;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public String getVirtualBackgroundPluginModelPath() {
        return this.virtualBackgroundPluginModelPath;
    }

    public String getWorkspacePluginZipPath() {
        return this.workspacePluginZipPath;
    }

    /**
     * Setters return the same object rather than a copy, so new
     * AppInfoParamPrivate().setAppVersion(v).setOsName(o) ends with both fields set on one
     * instance.
     */
    public AppInfoParamPrivate setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppInfoParamPrivate setCfgClientType(String cfgClientType) {
        this.cfgClientType = cfgClientType;
        return this;
    }

    public AppInfoParamPrivate setClientType(ClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public AppInfoParamPrivate setDeviceLevel(DevicePerformanceLevel deviceLevel) {
        this.deviceLevel = deviceLevel;
        return this;
    }

    public AppInfoParamPrivate setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public AppInfoParamPrivate setEnableRtc(boolean enableRtc) {
        this.enableRtc = enableRtc;
        return this;
    }

    public AppInfoParamPrivate setFrameworksPath(String frameworksPath) {
        this.frameworksPath = frameworksPath;
        return this;
    }

    public AppInfoParamPrivate setIsSupportMultiAppLogin(boolean isSupportMultiAppLogin) {
        this.isSupportMultiAppLogin = isSupportMultiAppLogin;
        return this;
    }

    public AppInfoParamPrivate setIsWelink(boolean isWelink) {
        this.isWelink = isWelink;
        return this;
    }

    /**
     * No range check: setLogKeepDays(-1) followed by getLogKeepDays() returns -1.
     */
    public AppInfoParamPrivate setLogKeepDays(int logKeepDays) {
        this.logKeepDays = logKeepDays;
        return this;
    }

    public AppInfoParamPrivate setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public AppInfoParamPrivate setPcBsMoudleCpuPath(String pcBsMoudleCpuPath) {
        this.pcBsMoudleCpuPath = pcBsMoudleCpuPath;
        return this;
    }

    public AppInfoParamPrivate setPcBsMoudlePath(String pcBsMoudlePath) {
        this.pcBsMoudlePath = pcBsMoudlePath;
        return this;
    }

    public AppInfoParamPrivate setPcSegCoordPath(String pcSegCoordPath) {
        this.pcSegCoordPath = pcSegCoordPath;
        return this;
    }

    public AppInfoParamPrivate setPcSegProcPath(String pcSegProcPath) {
        this.pcSegProcPath = pcSegProcPath;
        return this;
    }

    /**
     * The argument is stored as is; a value of 0 cannot be told apart from an object whose
     * timestamp was never set.
     */
    public AppInfoParamPrivate setPublishTimestamp(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
        return this;
    }

    /**
     * Like the other path setters, accepts null and simply replaces the previous value.
     */
    public AppInfoParamPrivate setRtcLibPath(String rtcLibPath) {
        this.rtcLibPath = rtcLibPath;
        return this;
    }

    public AppInfoParamPrivate setServerMultipicType(ServerMultiPicType serverMultipicType) {
        this.serverMultipicType = serverMultipicType;
        return this;
    }

    public AppInfoParamPrivate setTerminalType(String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public AppInfoParamPrivate setVirtualBackgroundPluginModelPath(String virtualBackgroundPluginModelPath) {
        this.virtualBackgroundPluginModelPath = virtualBackgroundPluginModelPath;
        return this;
    }

    public AppInfoParamPrivate setWorkspacePluginZipPath(String workspacePluginZipPath) {
        this.workspacePluginZipPath = workspacePluginZipPath;
        return this;
    }
}
