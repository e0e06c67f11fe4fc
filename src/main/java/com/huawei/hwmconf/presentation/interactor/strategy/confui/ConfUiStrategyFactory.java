package com.huawei.hwmconf.presentation.interactor.strategy.confui;

public class ConfUiStrategyFactory {
}
