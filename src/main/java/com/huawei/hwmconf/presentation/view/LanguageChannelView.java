package com.huawei.hwmconf.presentation.view;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.presenter.LanguageAdapterModel;

import java.util.List;

/**
 * The interpretation channel page as its presenter sees it: the channels with the one listened to,
 * and the row of how the original sound is heard.
 */
public interface LanguageChannelView extends InMeetingBaseView {
    void updateLanguageList(List<LanguageAdapterModel> languageList);

    void setSelectedLanguage(int position);

    void setListenModeText(String text);

    void enableListenModelArea(boolean enable);

    void showBottomSheet(List<PopWindowItem> items, String title, PopupWindowItemCallBack callBack);

    void finishUi();
}
