package com.huawei.hwmconf.presentation.view;

/**
 * A page where the user enters a meeting to join.
 */
public interface JoinConfInputView {
}
