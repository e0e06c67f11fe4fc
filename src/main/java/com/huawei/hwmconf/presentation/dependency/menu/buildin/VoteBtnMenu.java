package com.huawei.hwmconf.presentation.dependency.menu.buildin;

public class VoteBtnMenu {
}
