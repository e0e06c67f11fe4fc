package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click's arguments so the click aspect can run ConfSetting$14's onClick_aroundBody0.
 */
public class ConfSetting$14$AjcClosure1 extends AroundClosure {
    public ConfSetting$14$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfSetting$14.onClick_aroundBody0((ConfSetting$14) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
