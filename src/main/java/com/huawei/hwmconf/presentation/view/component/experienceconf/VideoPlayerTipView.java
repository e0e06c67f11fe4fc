package com.huawei.hwmconf.presentation.view.component.experienceconf;

public class VideoPlayerTipView {
}
