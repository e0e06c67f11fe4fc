package com.huawei.chat.view;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.view.InMeetingBaseView;

import java.util.List;

/**
 * chat menu show view layer
 */

public interface ChatMenuView extends InMeetingBaseView {

    /**
     * show all action item view
     *
     * @param items             action items
     * @param defaultClickItem  default click item
     * @param actionItemClickCb item click listener
     */
    void showPopupItems(List<PopWindowItem> items, String defaultClickItem, PopupWindowItemCallBack actionItemClickCb);

    /**
     * dismiss popup menu window
     */
    void dismissPopup();

    /**
     * close menu
     */
    void closeMenu();

    /**
     * set sure text background image
     *
     * @param enableRes background resource
     */
    void setSureTextBgImg(int enableRes);

    /**
     * close the chat page
     */
    void finishUi();

    void showToast(String msg, int duration, int gravity);
}
