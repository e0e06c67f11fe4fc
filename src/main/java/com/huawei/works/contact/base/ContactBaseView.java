package com.huawei.works.contact.base;

/** A screen of the module's older presenter screens: it is handed the presenter (P) that drives it. */
public interface ContactBaseView<P> {
    void setPresenter(P presenter);
}
