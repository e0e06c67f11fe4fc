package com.huawei.works.mail.common;

import android.os.Bundle;

/**
 * 邮件引擎异步操作的结果
 */
public interface MailOperationCallback {
    /**
     * @param code 0 成功
     * @param data 结果数据，可为 null
     */
    void onResult(int code, Bundle data);
}
