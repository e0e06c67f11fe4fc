package com.huawei.hwmconf.presentation.model;

/**
 * Whether head pictures are fetched again, or only when none is cached.
 */
public enum HeadPortraitDownloadType {
    DOWNLOAD_WHEN_NO_CACHE,
    FORCE_DOWNLOAD
}
