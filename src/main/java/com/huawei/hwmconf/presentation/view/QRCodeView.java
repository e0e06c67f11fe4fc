package com.huawei.hwmconf.presentation.view;

public interface QRCodeView {
}
