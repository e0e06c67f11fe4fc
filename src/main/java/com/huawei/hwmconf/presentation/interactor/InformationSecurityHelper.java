/*
 * Lifecycle hooks that keep in-meeting screenshot blocking matched to conference state.
 */
package com.huawei.hwmconf.presentation.interactor;

public interface InformationSecurityHelper {
    void addListener();

    void onPageSelected(int arg0);

    void onResume();

    void removeListener();
}
