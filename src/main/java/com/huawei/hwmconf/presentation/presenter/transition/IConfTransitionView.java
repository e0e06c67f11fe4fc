package com.huawei.hwmconf.presentation.presenter.transition;

public class IConfTransitionView {
}
