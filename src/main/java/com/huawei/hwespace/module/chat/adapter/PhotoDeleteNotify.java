package com.huawei.hwespace.module.chat.adapter;

/**
 * A screen that lists picked pictures (ReportPhotoAdapter), told how many are left when one is removed.
 */
public interface PhotoDeleteNotify {
    void onPhotoDelete(int count);
}
