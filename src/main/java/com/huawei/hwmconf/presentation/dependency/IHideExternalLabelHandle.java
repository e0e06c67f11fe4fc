package com.huawei.hwmconf.presentation.dependency;

/**
 * Tells whether the label marking external attendees is hidden.
 */
public interface IHideExternalLabelHandle {
    boolean onHideExternalLabelEvent();
}
