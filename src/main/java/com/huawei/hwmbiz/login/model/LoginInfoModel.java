package com.huawei.hwmbiz.login.model;

/**
 * The sign-in model's states.
 */
public class LoginInfoModel {
    public enum LoginStatus {
        LOGIN_SUCCESS
    }
}
