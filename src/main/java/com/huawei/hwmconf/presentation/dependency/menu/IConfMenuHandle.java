package com.huawei.hwmconf.presentation.dependency.menu;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import java.util.List;

/**
 * Builds the menus of calls, meetings and participants, and handles clicks on custom items.
 */
public interface IConfMenuHandle {
    List<IConfMenu> buildAudioCallMenuItems();

    List<IConfMenu> buildAudioConfAndVideoMenuItems(boolean isFoldSameTopicLayout);

    List<IConfMenu> buildVideoCallMoreMenuItems();

    List<IConfMenu> buildParticipantItemMenuItems();

    List<IConfMenu> buildParticipantMoreMenuItems();

    List<IConfMenu> buildConfMoreMenuItems();

    void onClickCustomMenu(int menuIndex, ConfInfo confInfo);
}
