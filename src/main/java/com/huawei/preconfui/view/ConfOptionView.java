/*
 * Adds to AttendeeView one call that enables or disables the options.
 */
package com.huawei.preconfui.view;

public interface ConfOptionView extends AttendeeView {

    void setOptionEnabled(boolean isEnable);
}
