package com.huawei.hwmconf.presentation.view.fragment;

public class LargeVideoFragment {
}
