package com.huawei.hwmconf.presentation.view.component.breakout;

import android.app.Dialog;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the dialog button click's arguments so the click aspect can run BreakoutBubbleTipMenuLayout$5's onClick_aroundBody0.
 */
public class BreakoutBubbleTipMenuLayout$5$AjcClosure1 extends AroundClosure {
    public BreakoutBubbleTipMenuLayout$5$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakoutBubbleTipMenuLayout$5.onClick_aroundBody0((BreakoutBubbleTipMenuLayout$5) state[0], (Dialog) state[1], (Button) state[2],
                Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
