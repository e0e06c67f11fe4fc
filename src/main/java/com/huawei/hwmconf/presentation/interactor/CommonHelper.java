package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import java.util.List;

/**
 * What the meeting presenter asks of its common helper.
 */
public interface CommonHelper {
    void addListener();

    void closeQos();

    void destroy();

    List<PopWindowItem> getMoreItemList();

    void onConfigurationChanged();

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void removeListener();

    void showMeetingSecurityInfoView();

    void showQos();
}
