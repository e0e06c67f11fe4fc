package com.huawei.works.publicaccount.observe;

/**
 * Hears that the state of the open public-account conversation changed (e.g. the account was unfollowed).
 */
public interface ConversationObserver {
    void doGoneView(String serviceId);
}
