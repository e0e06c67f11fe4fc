package com.huawei.hwmbiz.eventbus;

/**
 * Posted when the satisfaction survey after a meeting is closed.
 */
public class SatisfactionSurveyCloseEvent {
}
