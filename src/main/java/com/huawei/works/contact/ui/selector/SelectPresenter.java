package com.huawei.works.contact.ui.selector;

public interface SelectPresenter {
}
