/*
 * AspectJ around-closure for a click: run ignores its own arguments, unpacks the stored listener,
 * view and join point, passes them to CloseClickListener.onClickBody and returns null.
 */
package com.huawei.hwmchat.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivateSelectClosureB extends AroundClosure {    public PrivateSelectClosureB(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        CloseClickListener.onClickBody(
                (CloseClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
