package com.huawei.hwmsdk.enums;

public enum AnnotationPermission {
    ANNOTATION_PERMISSION_ALL(0, "annotation permission all"),
    ANNOTATION_PERMISSION_SHARER_ONLY(1, "annotation permission sharer only");

    private int value;
    private String description;

    private AnnotationPermission(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AnnotationPermission enumOf(int value) {
        for (AnnotationPermission e : AnnotationPermission.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
