package com.huawei.hwmconf.presentation.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments so the timing aspect can run the meeting screen's initData body.
 */
public class InMeetingActivityInitDataClosure extends AroundClosure {
    public InMeetingActivityInitDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InMeetingActivity.initData((InMeetingActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
