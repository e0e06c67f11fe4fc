package com.huawei.coreadapter.callback;

/**
 * @Description: Setting change listener
 */

public interface SettingChangeListener {
    /**
     * Method invoked on setting change
     */
    void onSettingChange();
}
