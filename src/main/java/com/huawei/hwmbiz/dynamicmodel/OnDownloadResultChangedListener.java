package com.huawei.hwmbiz.dynamicmodel;

/**
 * Told when a downloaded resource is in place and in use.
 */
public interface OnDownloadResultChangedListener {
    void onResourceDownloadSuccessNotify(String modelName);
}
