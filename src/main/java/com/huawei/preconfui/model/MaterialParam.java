package com.huawei.preconfui.model;

/**
 * Body of saving summary materials.
 */
public class MaterialParam {
}
