package com.huawei.hwmconf.presentation.presenter;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments so the timing aspect can run the meeting presenter's initViews body.
 */
public class InMeetingPresenter$AjcClosure1 extends AroundClosure {
    public InMeetingPresenter$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InMeetingPresenter.initViewsAroundBody((InMeetingPresenter) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
