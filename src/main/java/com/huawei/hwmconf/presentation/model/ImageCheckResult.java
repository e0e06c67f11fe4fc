package com.huawei.hwmconf.presentation.model;

/**
 * The outcome of checking an image chosen as a virtual background.
 */
public enum ImageCheckResult {
    RESULT_OK,
    RESULT_PATH_IS_NULL,
    RESULT_IMAGE_DELETED,
    RESULT_FORMAT_DELETED,
    RESULT_FORMAT_INVALID,
    RESULT_SIZE_MAX_INVALID,
    RESULT_SIZE_MIN_INVALID
}
