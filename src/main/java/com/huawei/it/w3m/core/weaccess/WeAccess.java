package com.huawei.it.w3m.core.weaccess;

/**
 * The WeAccess VPN gateway service as MDM hands it out (MDM.weAccess()).
 */
public interface WeAccess {
}
