package com.huawei.preconfui.model;

/**
 * Answer of a cloud-drive upload.
 */
public class OneBoxResponse {
}
