package com.huawei.works.me.util;

/**
 * The "me" module's log under the name the scan code calls it by.
 */
public class LogUtil extends LogUtil2 {
}
