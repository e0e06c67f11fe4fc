package com.huawei.it.w3m.core.weaccess;

/**
 * The WeAccess service MDM hands out.
 */
public class WeAccessImpl implements WeAccess {
}
