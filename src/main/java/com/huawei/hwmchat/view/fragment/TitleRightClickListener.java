package com.huawei.hwmchat.view.fragment;

import android.view.View;

import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The title right button uses this listener rather than the fragment's onClick. It does nothing
 * when no listener is set. onClick passes through UiHook's click advice, then its throttle advice
 * (throttleClick), and onRightClickBody performs the action.
 */
class TitleRightClickListener implements View.OnClickListener {
    private static final Factory FACTORY = new Factory("ChatFragment.java", TitleRightClickListener.class);

    private static final JoinPoint.StaticPart JOIN_POINT_PART = FACTORY.makeSJP("method-execution",
            FACTORY.makeMethodSig("1", "onClick", "com.huawei.hwmchat.view.fragment.TitleRightClickListener",
            "android.view.View", "v", "", "void"), 0);

    final ChatFragment chatFragment;

    TitleRightClickListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    static void onRightClickBody(TitleRightClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.chatFragment.listener != null) {
            listener.chatFragment.listener.onRightButtonClicked();
        }
    }

    static void throttleClick(TitleRightClickListener listener, View v, JoinPoint joinPoint) {
        UiHook.aspectOf().throttleClickAround(new ClickAroundClosureB(new Object[] {listener, v, joinPoint})
            .linkClosureAndJoinPoint(69648));
    }

    @Override
    @Throttle
    public void onClick(View v) {
        UiHook.aspectOf().aroundJoinClickPoint(new ClickAroundClosureC(new Object[] {this, v,
            Factory.makeJP(JOIN_POINT_PART, this, this, v)}).linkClosureAndJoinPoint(69648));
    }
}
