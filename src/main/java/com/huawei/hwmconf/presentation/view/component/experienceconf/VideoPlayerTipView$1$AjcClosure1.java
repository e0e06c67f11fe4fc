package com.huawei.hwmconf.presentation.view.component.experienceconf;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the tip click's arguments so the click aspect can run VideoPlayerTipView$1's onClick_aroundBody0.
 */
public class VideoPlayerTipView$1$AjcClosure1 extends AroundClosure {
    public VideoPlayerTipView$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoPlayerTipView$1.onClick_aroundBody0((VideoPlayerTipView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
