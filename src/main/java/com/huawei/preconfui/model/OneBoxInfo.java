package com.huawei.preconfui.model;

/**
 * Cloud-drive access of a topic.
 */
public class OneBoxInfo {
}
