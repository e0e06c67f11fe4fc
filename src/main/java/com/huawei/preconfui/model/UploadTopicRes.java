package com.huawei.preconfui.model;

/**
 * Answer of uploading topic files.
 */
public class UploadTopicRes {
}
