/*
 * Minimal presenter contract with entry points to attach, detach and load data.
 */
package com.huawei.works.contact.ui.callback;

public interface DataPresenter {

    /**
     * load data
     */
    void loadData();

    /**
     * attach
     */
    void attach();

    /**
     * detach
     */
    void detach();
}
