package com.huawei.hwmconf.presentation.dependency;

/**
 * Whether the quick feedback dialog is offered after a meeting.
 */
public interface IQuickFeedbackDialogStrategy {
    boolean isShowQuickFeedbackDialog();
}
