/*
 * Ordinary Android terminals always show the pre-login scan button.
 */
package com.huawei.preconfui.strategy;

public class AndroidNormalPolicy implements PreLoginScanPolicy {
    @Override
    public boolean isShowPreLoginScanBtn() {
        return true;
    }
}
