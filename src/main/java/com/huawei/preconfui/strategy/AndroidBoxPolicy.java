/*
 * Box terminals never show the pre-login scan button.
 */
package com.huawei.preconfui.strategy;

public class AndroidBoxPolicy implements PreLoginScanPolicy {
    @Override
    public boolean isShowPreLoginScanBtn() {
        return false;
    }
}
