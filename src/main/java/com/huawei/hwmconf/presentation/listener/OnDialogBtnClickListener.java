package com.huawei.hwmconf.presentation.listener;

public class OnDialogBtnClickListener {
}
