package com.huawei.it.w3m.core.eventbus;

/**
 * Posted when a mailbox sign-in ends: authCode 0 is success, any other value the failure code.
 */
public class MailEvent {
    public final int authCode;

    public MailEvent(int authCode) {
        this.authCode = authCode;
    }
}
