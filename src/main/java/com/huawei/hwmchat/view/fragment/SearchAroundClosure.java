/*
 * AspectJ around-closure for a click: run ignores its own arguments, unpacks the stored chat
 * fragment, view and join point, passes them to ChatFragment.handleClickBody and returns null.
 */
package com.huawei.hwmchat.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchAroundClosure extends AroundClosure {    public SearchAroundClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ChatFragment.handleClickBody(
                (ChatFragment) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
