package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments so the click aspect can run ConfIncoming's onClick_aroundBody2.
 */
public class ConfIncoming$AjcClosure3 extends AroundClosure {
    public ConfIncoming$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfIncoming.onClick_aroundBody2((ConfIncoming) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
