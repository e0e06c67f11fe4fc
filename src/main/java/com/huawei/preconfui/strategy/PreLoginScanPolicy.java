/*
 * Decides, per terminal type, whether the scan button shows before login.
 */
package com.huawei.preconfui.strategy;

public interface PreLoginScanPolicy {
    boolean isShowPreLoginScanBtn();
}
