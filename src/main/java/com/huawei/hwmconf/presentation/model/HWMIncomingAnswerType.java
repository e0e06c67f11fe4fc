package com.huawei.hwmconf.presentation.model;

/**
 * How an incoming call or meeting is answered: by the user, or at once without asking.
 */
public enum HWMIncomingAnswerType {
    HWM_INCOMING_ANSWER_NORMAL,
    HWM_INCOMING_AUTO_ANSWER
}
