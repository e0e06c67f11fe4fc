package com.huawei.hwmconf.presentation.presenter;

public class LanguageAdapterModel {
}
