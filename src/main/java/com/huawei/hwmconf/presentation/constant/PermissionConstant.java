package com.huawei.hwmconf.presentation.constant;

import java.util.Map;

/**
 * The string resources of the permission dialogs, by permission name.
 */
public class PermissionConstant {
    /**
     * {dialog title, permission label}.
     */
    public static final Map<String, int[]> PERMISSION_TITLE_MAP = new PermissionConstant$1();

    /**
     * {permission title, description}.
     */
    public static final Map<String, int[]> PERMISSION_RATIONALE_MAP = new PermissionConstant$2();

    private PermissionConstant() {
    }
}
