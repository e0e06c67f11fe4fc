package com.huawei.hwmconf.presentation.dependency;

/**
 * Tells how incoming calls and meetings are answered.
 */
public interface IInComingHandle {
    com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType answerTypeOnConfIncoming();

    com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType answerTypeOnCallIncoming();
}
