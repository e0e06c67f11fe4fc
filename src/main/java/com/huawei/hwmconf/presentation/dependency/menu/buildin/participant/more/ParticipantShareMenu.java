package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more;

public class ParticipantShareMenu {
}
