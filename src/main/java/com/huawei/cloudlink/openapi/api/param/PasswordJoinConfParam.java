package com.huawei.cloudlink.openapi.api.param;

/**
 * Joining a meeting by its id, with the password when the meeting has one.
 */
public class PasswordJoinConfParam extends JoinConfParam<PasswordJoinConfParam> {
    private String password;

    private boolean isStopConflictConf;

    public String getPassword() {
        return password;
    }

    public PasswordJoinConfParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public boolean isStopConflictConf() {
        return isStopConflictConf;
    }

    public PasswordJoinConfParam setStopConflictConf(boolean stopConflictConf) {
        this.isStopConflictConf = stopConflictConf;
        return this;
    }

    @Override
    public String toString() {
        return super.toString() + " isStopConflictConf: " + isStopConflictConf;
    }
}
