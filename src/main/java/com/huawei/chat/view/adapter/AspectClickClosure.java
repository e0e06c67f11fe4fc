/*
 * Closure that UiHook's around advice runs for a row click. run unpacks the listener, view and
 * join point from state in that order and calls the click handler.
 */
package com.huawei.chat.view.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AspectClickClosure extends AroundClosure {

    public AspectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItemClickListener.handleItemClick((ItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
