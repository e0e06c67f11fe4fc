package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the click arguments so the click aspect can run LanguageChannelPresenter$2's body.
 */
public class LanguageChannelPresenter$2$AjcClosure1 extends AroundClosure {
    public LanguageChannelPresenter$2$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LanguageChannelPresenter$2.onItemClicked_aroundBody0((LanguageChannelPresenter$2) state[0],
            (PopWindowItem) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
