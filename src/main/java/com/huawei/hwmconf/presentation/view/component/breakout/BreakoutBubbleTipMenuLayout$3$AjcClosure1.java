package com.huawei.hwmconf.presentation.view.component.breakout;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the menu click's arguments so the click aspect can run BreakoutBubbleTipMenuLayout$3's onClick_aroundBody0.
 */
public class BreakoutBubbleTipMenuLayout$3$AjcClosure1 extends AroundClosure {
    public BreakoutBubbleTipMenuLayout$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakoutBubbleTipMenuLayout$3.onClick_aroundBody0((BreakoutBubbleTipMenuLayout$3) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
