package com.huawei.hwmconf.presentation.dependency.menu.buildin.call;

public class CallVideoToAudioMenu {
}
