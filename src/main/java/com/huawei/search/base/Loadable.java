/*
 * Callback a fragment invokes once its view is created and initialized.
 */
package com.huawei.search.base;

public interface Loadable {
    void onCreated();
}
