package com.huawei.preconfui.model;

/**
 * Body of saving a summary conclusion.
 */
public class SummeryRequest {
}
