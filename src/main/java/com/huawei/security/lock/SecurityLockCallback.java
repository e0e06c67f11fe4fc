package com.huawei.security.lock;

import com.huawei.security.lock.bean.SecurityLockBean;

/**
 * Receives the app lock's settings.
 */
public interface SecurityLockCallback {
    void onResult(SecurityLockBean securityLockBean);
}
