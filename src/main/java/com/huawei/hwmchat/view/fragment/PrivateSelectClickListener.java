package com.huawei.hwmchat.view.fragment;

import android.view.View;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards taps on the private-target selector. The listener is read at click time, so a later
 * setListener call takes effect. onClick passes through UiHook's click advice, and
 * onSelectClickBody performs the action.
 */
class PrivateSelectClickListener implements View.OnClickListener {
    private static final Factory FACTORY = new Factory("ChatFragment.java", PrivateSelectClickListener.class);

    private static final JoinPoint.StaticPart JOIN_POINT_PART = FACTORY.makeSJP("method-execution",
            FACTORY.makeMethodSig("1", "onClick", "com.huawei.hwmchat.view.fragment.PrivateSelectClickListener",
            "android.view.View", "v", "", "void"), 0);

    final ChatFragment chatFragment;

    PrivateSelectClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    static void onSelectClickBody(PrivateSelectClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.chatFragment.listener != null) {
            listener.chatFragment.listener.onPrivateSelectClicked();
        }
    }

    @Override
    public void onClick(View v) {
        UiHook.aspectOf().aroundJoinClickPoint(new ClickAroundClosureA(new Object[] {this, v,
            Factory.makeJP(JOIN_POINT_PART, this, this, v)}).linkClosureAndJoinPoint(69648));
    }
}
