package com.huawei.hwmail.eas.mailapi;

import com.huawei.it.w3m.core.utility.NetworkUtil;

/**
 * 邮件引擎的全局状态
 */
public final class MailApiStatic {
    private MailApiStatic() {
    }

    /**
     * @return 设备无网络
     */
    public static boolean isOffline() {
        return !NetworkUtil.isNetworkConnected();
    }
}
