package com.huawei.hwmconf.presentation.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments so the timing aspect can run the meeting screen's clear body.
 */
public class InMeetingActivityClearClosure extends AroundClosure {
    public InMeetingActivityClearClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InMeetingActivity.clear((InMeetingActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
