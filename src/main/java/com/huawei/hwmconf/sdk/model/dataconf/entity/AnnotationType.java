package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class AnnotationType {
}
