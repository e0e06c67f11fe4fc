package com.huawei.security.lock.bean;

/**
 * One entry of the cloud setting security_pwd: the PIN hash of one lock screen type ("1" is the app lock).
 */
public class SecurityLockPwdsBean {
    private String appScreenType;
    private String appScreenPassword;

    public String getAppScreenType() {
        return appScreenType;
    }

    public void setAppScreenType(String appScreenType) {
        this.appScreenType = appScreenType;
    }

    public String getAppScreenPassword() {
        return appScreenPassword;
    }

    public void setAppScreenPassword(String appScreenPassword) {
        this.appScreenPassword = appScreenPassword;
    }
}
