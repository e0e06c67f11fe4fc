package com.huawei.hwespace.module.chat.ui;

/**
 * A page of the recipients of a group message with their read states (StateListFragment).
 */
public interface RecipientStateView {
}
