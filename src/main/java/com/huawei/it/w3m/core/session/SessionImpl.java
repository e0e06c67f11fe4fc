package com.huawei.it.w3m.core.session;

/**
 * The MDM session of the signed-in user.
 */
public class SessionImpl {
}
