/*
 * Works as a two-argument RxJava BiFunction: it casts the first value to EditConfDetailBean and
 * the second to Boolean, passes them to the presenter's confirmEditAll and returns null.
 */
package com.huawei.preconfui.bookconf;

import com.huawei.preconfui.model.EditConfDetailBean;

import io.reactivex.functions.BiFunction;

/**
 * 将编辑后的会议信息转交给Presenter确认
 */
public final class ConfDetailEditCombiner implements BiFunction {

    public final ConfDetailPresenter presenter;

    public ConfDetailEditCombiner(ConfDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        this.presenter.confirmEditAll((EditConfDetailBean) obj, (Boolean) obj2);
        return null;
    }
}
