package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

public class RecallMenu {
}
