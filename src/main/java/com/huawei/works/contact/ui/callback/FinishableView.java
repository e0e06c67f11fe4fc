/*
 * Lets a presenter ask the hosting screen to finish itself.
 */
package com.huawei.works.contact.ui.callback;

/**
 * activity finish
 */
public interface FinishableView {
    void finishActivity();
}
