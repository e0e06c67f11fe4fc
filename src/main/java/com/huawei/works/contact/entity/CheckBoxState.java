package com.huawei.works.contact.entity;

/** States of a picker check box: 0 unchecked, 1 checked, 2 disabled, 3 checked and fixed. */
public class CheckBoxState {
    public static final int UNCHECKED = 0;
    public static final int CHECKED = 1;
    public static final int DISABLED = 2;
    public static final int FIXED = 3;
    public static final int CHECKBOX_RESOURCE_NOT_SUPPORT = -1;

    /** How the check box resource is drawn. */
    public static class CheckBoxMode {
        public static final int CHECKBOX_RESOURCE_NOT_SUPPORT = -1;
    }
}
