package com.huawei.hwmconf.presentation.interactor;

/**
 * The helpers of one meeting screen, one of each kind.
 */
public interface InMeetingHelper {
    ShareHelper getShareHelper();

    DataConfHelper getDataConfHelper();

    ConfHelper getConfHelper();

    WaitingRoomHelper getWaitingRoomHelper();

    CallHelper getCallHelper();

    ChatHelper getChatHelper();

    CommonHelper getCommonHelper();

    ConfRecordHelper getConfRecordHelper();

    DeviceHelper getDeviceHelper();

    InformationSecurityHelper getInformationSecurityHelper();
}
