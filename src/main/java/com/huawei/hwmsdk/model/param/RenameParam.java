package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.RenameType;

/**
 * Renames an attendee: whom (user id), the new name, and where the rename holds.
 */
public class RenameParam {
    private int userId;

    private String newName;

    private RenameType renameType;

    public int getUserId() {
        return userId;
    }

    public RenameParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getNewName() {
        return newName;
    }

    public RenameParam setNewName(String newName) {
        this.newName = newName;
        return this;
    }

    public RenameType getRenameType() {
        return renameType;
    }

    public RenameParam setRenameType(RenameType renameType) {
        this.renameType = renameType;
        return this;
    }
}
