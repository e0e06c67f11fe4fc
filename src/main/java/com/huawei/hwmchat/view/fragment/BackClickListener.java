/*
 * Handles clicks on the private-chat picker's back view. onClick does not act directly: it wraps
 * this listener, the view and a join point in a PrivateSelectClosureA and hands them to UiHook's
 * around advice. onClickBody holds the action, which asks the fragment's Callback to go back when
 * one is set. The static part of the join point is built once when the class loads, so it exists
 * before the first click.
 */
package com.huawei.hwmchat.view.fragment;

import android.view.View;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointPart;
    final PrivateChatSelectFragment fragment;

    BackClickListener(PrivateChatSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's listener may be null before setChatListener runs, so the back request is
     * skipped then.
     */
    static final void onClickBody(BackClickListener backClickListener, View v, JoinPoint joinPoint) {
        if (backClickListener.fragment.listener != null) {
            backClickListener.fragment.listener.onBackRequested();
        }
    }

    /**
     * Any throwable from the advice leaves onClick unchanged, with no wrapping.
     */
    @Override
    public void onClick(View v) {
        try {
            UiHook.aspectOf().aroundJoinClickPoint(new PrivateSelectClosureA(new Object[] {this, v, Factory.makeJP(joinPointPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Describes the onClick method for the join point factory. The static block below runs it, so
     * joinPointPart is set before any instance handles a click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateChatSelectFragment.java", BackClickListener.class);
        joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment$3", "android.view.View", "v", "", "void"), 102);
    }

    static {
        initJoinPoints();
    }
}
