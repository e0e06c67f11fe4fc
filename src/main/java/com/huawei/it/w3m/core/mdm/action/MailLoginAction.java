package com.huawei.it.w3m.core.mdm.action;

/**
 * Signs the user in to mail once the secure tunnel is up.
 */
public interface MailLoginAction {
    void action();
}
