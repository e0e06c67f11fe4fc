package com.huawei.hwmcommonui.ui.view.webview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments so the click aspect can run ReloadClickListener's body.
 */
public class ReloadClickListenerClosure extends AroundClosure {
    public ReloadClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReloadClickListener.onClick_aroundBody0((ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
