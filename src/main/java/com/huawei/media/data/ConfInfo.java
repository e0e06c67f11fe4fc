/*
 * Mutable holder for the parameters of one conference session: server addresses and ports,
 * conference identity and keys, user identity, and numeric mode and method settings. Each field
 * has one getter and one setter. setUserInfo copies a prefix of the given bytes whose size comes
 * from userInfoLen, so setUserInfoLen must be called before setUserInfo. Apart from the null check
 * in setUserInfo, no setter checks its value.
 */
package com.huawei.media.data;

import android.util.Log;

public class ConfInfo {
    private int bweType;
    /**
     * callId, confId, confOption, userId and userType hold 0 until they are set.
     */
    private int callId = 0;
    private int confId = 0;
    private String confKey;
    private int confOption = 0;
    private String confTitle;
    private int confType;
    private int cooperateDetect;
    private int displayAnnotName;
    private String hostKey;
    private int ideahubAnnotationMethod;
    private int ideahubEncodeDataMethod;
    private int ideahubRenderMethod;
    private int ideahubSurfaceViewHandle;
    private int mediaMode;
    private long mmrTcpConfigInfo;
    private int pncType;
    private int rtnFlag;
    private int rtnPort;
    private int screenShareMethod;
    /**
     * Server ports are kept as strings, so any code that reads them must parse them into numbers
     * itself.
     */
    private String serverTcpPort;
    private String serverTcpPortConvergent;
    private String serverUdpPort;
    private String serverUdpPortConvergent;
    private String siteId;
    private String siteUrl;
    private String svrIp;
    private String svrinterIp;
    private int transportType;
    private long userId = 0;
    /**
     * Written only by setUserInfo, which stores a fresh array of userInfoLen bytes; the field
     * stays null until then.
     */
    private byte[] userInfomation;
    /**
     * Gives the number of bytes setUserInfo copies. Setting the array does not update it, so it
     * must be set first.
     */
    private int userInfoLen;
    private String userName;
    private int userType = 0;
    private String userUri;

    public int getBweType() {
        return this.bweType;
    }

    public int getCallId() {
        return this.callId;
    }

    public int getConfId() {
        return this.confId;
    }

    public String getConfKey() {
        return this.confKey;
    }

    public int getConfOption() {
        return this.confOption;
    }

    public String getConfTitle() {
        return this.confTitle;
    }

    public int getConfType() {
        return this.confType;
    }

    public int getCooperateDetect() {
        return this.cooperateDetect;
    }

    public int getDisplayAnnotName() {
        return this.displayAnnotName;
    }

    public String getHostKey() {
        return this.hostKey;
    }

    public int getIdeahubAnnotationMethod() {
        return this.ideahubAnnotationMethod;
    }

    public int getIdeahubEncodeDataMethod() {
        return this.ideahubEncodeDataMethod;
    }

    public int getIdeahubRenderMethod() {
        return this.ideahubRenderMethod;
    }

    public int getIdeahubSurfaceViewHandle() {
        return this.ideahubSurfaceViewHandle;
    }

    /**
     * The getter and setter for mediaMode use the short names getM and setM.
     */
    public int getM() {
        return this.mediaMode;
    }

    public long getMmrTcpConfigInfo() {
        return this.mmrTcpConfigInfo;
    }

    public int getPncType() {
        return this.pncType;
    }

    public int getRtnFlag() {
        return this.rtnFlag;
    }

    public int getRtnPort() {
        return this.rtnPort;
    }

    public int getScreenShareMethod() {
        return this.screenShareMethod;
    }

    public String getServerTcpPort() {
        return this.serverTcpPort;
    }

    public String getServerTcpPortConvergent() {
        return this.serverTcpPortConvergent;
    }

    public String getServerUdpPort() {
        return this.serverUdpPort;
    }

    public String getServerUdpPortConvergent() {
        return this.serverUdpPortConvergent;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public String getSiteUrl() {
        return this.siteUrl;
    }

    public String getSvrIp() {
        return this.svrIp;
    }

    public String getSvrinterIp() {
        return this.svrinterIp;
    }

    /**
     * transportType is read and written through getT and setT.
     */
    public int getT() {
        return this.transportType;
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this object's user
     * info.
     */
    public byte[] getUserInfo() {
        return this.userInfomation;
    }

    public int getUserInfoLen() {
        return this.userInfoLen;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getUserType() {
        return this.userType;
    }

    public String getUserUri() {
        return this.userUri;
    }

    public void setBweType(int bweType) {
        this.bweType = bweType;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    public void setConfOption(int confOption) {
        this.confOption = confOption;
    }

    public void setConfTitle(String confTitle) {
        this.confTitle = confTitle;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public void setCooperateDetect(int cooperateDetect) {
        this.cooperateDetect = cooperateDetect;
    }

    public void setDisplayAnnotName(int displayAnnotName) {
        this.displayAnnotName = displayAnnotName;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public void setIdeahubAnnotationMethod(int ideahubAnnotationMethod) {
        this.ideahubAnnotationMethod = ideahubAnnotationMethod;
    }

    public void setIdeahubEncodeDataMethod(int ideahubEncodeDataMethod) {
        this.ideahubEncodeDataMethod = ideahubEncodeDataMethod;
    }

    public void setIdeahubRenderMethod(int ideahubRenderMethod) {
        this.ideahubRenderMethod = ideahubRenderMethod;
    }

    public void setIdeahubSurfaceViewHandle(int ideahubSurfaceViewHandle) {
        this.ideahubSurfaceViewHandle = ideahubSurfaceViewHandle;
    }

    public void setM(int mediaMode) {
        this.mediaMode = mediaMode;
    }

    public void setMmrTcpConfigInfo(long mmrTcpConfigInfo) {
        this.mmrTcpConfigInfo = mmrTcpConfigInfo;
    }

    public void setPncType(int pncType) {
        this.pncType = pncType;
    }

    public void setRtnFlag(int rtnFlag) {
        this.rtnFlag = rtnFlag;
    }

    public void setRtnPort(int rtnPort) {
        this.rtnPort = rtnPort;
    }

    /**
     * The setter for screenShareMethod is named setScreenShareMethodMethod.
     */
    public void setScreenShareMethodMethod(int screenShareMethod) {
        this.screenShareMethod = screenShareMethod;
    }

    public void setServerTcpPort(String serverTcpPort) {
        this.serverTcpPort = serverTcpPort;
    }

    public void setServerTcpPortConvergent(String serverTcpPortConvergent) {
        this.serverTcpPortConvergent = serverTcpPortConvergent;
    }

    public void setServerUdpPort(String serverUdpPort) {
        this.serverUdpPort = serverUdpPort;
    }

    public void setServerUdpPortConvergent(String serverUdpPortConvergent) {
        this.serverUdpPortConvergent = serverUdpPortConvergent;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSvrIp(String svrIp) {
        this.svrIp = svrIp;
    }

    public void setSvrinterIp(String svrinterIp) {
        this.svrinterIp = svrinterIp;
    }

    public void setT(int transportType) {
        this.transportType = transportType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Copies the first userInfoLen bytes of userInfo into a new array, so later changes to the
     * caller's array do not reach this object. A null argument is ignored and any earlier array is
     * kept.
     */
    public void setUserInfo(byte[] userInfo) {
        if (userInfo != null) {
            // Logs only when Conference.IsOpenLogPrint is true. The length it logs is the
            // userInfoLen already set, not userInfo.length.
            if (Conference.IsOpenLogPrint) {
                Log.i("Conf Logic", " UserInfo Len:" + this.userInfoLen);
            }
            // Example: with userInfoLen 4 and a 10-byte argument, the new array holds bytes 0 to
            // 3, and with userInfoLen 0 it is empty. If userInfoLen is above userInfo.length,
            // System.arraycopy throws IndexOutOfBoundsException after the field has been replaced.
            // If userInfoLen is negative, the allocation throws NegativeArraySizeException and the
            // old array stays.
            this.userInfomation = new byte[this.userInfoLen];
            System.arraycopy(userInfo, 0, this.userInfomation, 0, this.userInfoLen);
        }
    }

    /**
     * Changing the length after setUserInfo does not resize the stored array, so getUserInfoLen
     * and getUserInfo().length can differ until setUserInfo runs again.
     */
    public void setUserInfoLen(int userInfoLen) {
        this.userInfoLen = userInfoLen;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }
}
