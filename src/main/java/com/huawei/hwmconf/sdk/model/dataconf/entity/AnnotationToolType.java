package com.huawei.hwmconf.sdk.model.dataconf.entity;

/**
 * Annotation tool in use.
 */
public enum AnnotationToolType {
    ANNO_TOOL_TYPE_NONE,
    ANNO_TOOL_TYPE_PEN,
    ANNO_TOOL_TYPE_ERASER
}
