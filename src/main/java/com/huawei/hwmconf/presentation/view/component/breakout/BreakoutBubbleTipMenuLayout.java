package com.huawei.hwmconf.presentation.view.component.breakout;

public class BreakoutBubbleTipMenuLayout {
}
