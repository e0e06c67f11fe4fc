/*
 * AspectJ around-closure that replays a captured click on a ChatAdapterHelper.ChatClickHandler
 * from its saved state.
 */
package com.huawei.chat.view.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatClickClosure extends AroundClosure {
    public ChatClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the handler, the clicked view and the join point at indices 0 to 2; args is
        // ignored.
        ChatAdapterHelper.ChatClickHandler.onClickAroundBody((ChatAdapterHelper.ChatClickHandler) state[0],
            (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
