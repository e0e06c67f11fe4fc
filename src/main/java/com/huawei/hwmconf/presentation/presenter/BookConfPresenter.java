package com.huawei.hwmconf.presentation.presenter;

public interface BookConfPresenter {
}
