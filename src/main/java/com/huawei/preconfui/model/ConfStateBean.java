package com.huawei.preconfui.model;

/**
 * Body of the attending-event report.
 */
public class ConfStateBean {
}
