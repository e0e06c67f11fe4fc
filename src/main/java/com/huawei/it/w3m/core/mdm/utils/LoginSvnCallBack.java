package com.huawei.it.w3m.core.mdm.utils;

/**
 * Told how the secure tunnel's login ended (0: logged in).
 */
public interface LoginSvnCallBack {
    void onResult(int result);
}
