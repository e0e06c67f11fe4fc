/*
 * Carries a chat item click through UiHook's around advice. run unpacks the six state slots, in
 * the order onItemClick packs them, and calls ChatItemClickListener.onItemClickBody, returning
 * null because that body returns nothing.
 */
package com.huawei.chat.presenter;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChatItemClickClosure extends AroundClosure {
    public ChatItemClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        ChatItemClickListener.onItemClickBody((ChatItemClickListener) objArr2[0], (AdapterView) objArr2[1], (View) objArr2[2], Conversions.intValue(objArr2[3]), Conversions.longValue(objArr2[4]), (JoinPoint) objArr2[5]);
        return null;
    }
}
