package com.huawei.preconfui.model;

/**
 * A material file attached to a topic.
 */
public class Material {
}
