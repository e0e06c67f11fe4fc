package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the subtitle language sheet click's arguments so the click aspect can run ConfSettingPresenter$9's
 * onItemClicked_aroundBody0.
 */
public class ConfSettingPresenter$9$AjcClosure1 extends AroundClosure {
    public ConfSettingPresenter$9$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfSettingPresenter$9.onItemClicked_aroundBody0((ConfSettingPresenter$9) state[0], (PopWindowItem) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
