package com.huawei.preconfui.model;

/**
 * A file uploaded to a meeting's summary.
 */
public class UploadedFile {
}
