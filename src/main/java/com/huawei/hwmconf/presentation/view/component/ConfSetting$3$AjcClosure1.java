package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the switch change's arguments so the switch aspect can run ConfSetting$3's onCheckedChanged_aroundBody0.
 */
public class ConfSetting$3$AjcClosure1 extends AroundClosure {
    public ConfSetting$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfSetting$3.onCheckedChanged_aroundBody0((ConfSetting$3) state[0], (CompoundButton) state[1],
                Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
