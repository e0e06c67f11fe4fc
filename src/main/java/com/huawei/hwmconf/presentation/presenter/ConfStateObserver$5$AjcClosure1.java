package com.huawei.hwmconf.presentation.presenter;

import android.app.Dialog;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the dialog button click's arguments so the click aspect can run ConfStateObserver$5's onClick_aroundBody0.
 */
public class ConfStateObserver$5$AjcClosure1 extends AroundClosure {
    public ConfStateObserver$5$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfStateObserver$5.onClick_aroundBody0((ConfStateObserver$5) state[0], (Dialog) state[1], (Button) state[2],
                Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
