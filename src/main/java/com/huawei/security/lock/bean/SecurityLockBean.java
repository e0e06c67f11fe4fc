package com.huawei.security.lock.bean;

/**
 * The app lock's cloud settings (module "40"): lock, protection (lock on start) and chat lock switches, and
 * the stored PIN (its hash, or a plain four-digit PIN of an older client).
 */
public class SecurityLockBean {
    private boolean securityLock;
    private boolean securityProtection;
    private boolean securityChat;
    private String lockNumber = "";

    public SecurityLockBean(boolean securityLock, boolean securityProtection, boolean securityChat, String lockNumber) {
        this.securityLock = securityLock;
        this.securityProtection = securityProtection;
        this.securityChat = securityChat;
        this.lockNumber = lockNumber == null ? "" : lockNumber;
    }

    public boolean isSecurityLock() {
        return securityLock;
    }

    public boolean isSecurityProtection() {
        return securityProtection;
    }

    public boolean isSecurityChat() {
        return securityChat;
    }

    public String getLockNumber() {
        return lockNumber;
    }
}
