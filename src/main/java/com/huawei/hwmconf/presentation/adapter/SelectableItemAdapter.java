package com.huawei.hwmconf.presentation.adapter;

public interface SelectableItemAdapter {
}
