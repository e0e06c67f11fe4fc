package com.huawei.hwmconf.presentation.interactor;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments so the timing aspect can run ConfHelperImpl's returnConfInitData body.
 */
public class ReturnConfInitDataClosure extends AroundClosure {
    public ReturnConfInitDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfHelperImpl.doReturnConfInitData((ConfHelperImpl) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
