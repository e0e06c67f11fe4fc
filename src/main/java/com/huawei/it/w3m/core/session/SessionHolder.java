package com.huawei.it.w3m.core.session;

/**
 * Holds the MDM session; MDMAPIInitializer fills it.
 */
public class SessionHolder {
    public static SessionImpl instance;
}
