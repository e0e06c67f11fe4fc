package com.huawei.works.me.controller;

/**
 * The signed-in account's actions on the settings screen.
 */
public interface AccountController {
    /**
     * Signs the user out.
     */
    void logout();
}
