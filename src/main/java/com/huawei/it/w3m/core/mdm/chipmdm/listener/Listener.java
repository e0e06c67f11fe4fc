package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * Gives the secure chip SDK the sign-in token it asks for.
 */
public interface Listener {
    String getToken();
}
