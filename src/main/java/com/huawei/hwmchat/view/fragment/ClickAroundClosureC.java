/*
 * AspectJ around-closure for a click: run ignores its own arguments, unpacks the stored listener,
 * view and join point, passes them to TitleRightClickListener.throttleClick and returns null.
 */
package com.huawei.hwmchat.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAroundClosureC extends AroundClosure {    public ClickAroundClosureC(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        TitleRightClickListener.throttleClick(
                (TitleRightClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
