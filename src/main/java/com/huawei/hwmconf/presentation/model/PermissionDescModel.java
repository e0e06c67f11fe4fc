package com.huawei.hwmconf.presentation.model;

/**
 * The name of a system permission and why the meeting needs it, as shown in the permission dialog.
 */
public class PermissionDescModel {
    private String permission;
    private String description;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
