package com.huawei.hwmconf.presentation.interactor;

import android.view.View;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting screen's common parts: the "more" menu, the call-quality panel and the pager's page index.
 */
public class CommonHelperImpl implements CommonHelper {
    private static final String TAG = "CommonHelperImpl";

    private InMeetingView mInMeetingView;

    public CommonHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public void destroy() {
        removeListener();
        mInMeetingView = null;
    }

    /**
     * The items of the toolbar's "more" menu, as the toolbar handle of the current meeting builds them; an item
     * that stands checked (a raised hand, the subtitles shown) says what a tap does then.
     */
    @Override
    public List<PopWindowItem> getMoreItemList() {
        List<PopWindowItem> items = new ArrayList<>();
        if (mInMeetingView == null || mInMeetingView.getActivity() == null) {
            return items;
        }
        List<IConfMenu> menus = ConfUI.getToolBarMenuProxy().buildMoreMenuItems();
        if (menus == null) {
            return items;
        }
        for (IConfMenu menu : menus) {
            boolean checked = isChecked(menu.getId());
            int text = checked ? menu.getCheckedText() : menu.getTextRes();
            String name = text == 0 ? "" : mInMeetingView.getActivity().getString(text);
            PopWindowItem item = new PopWindowItem(mInMeetingView.getActivity(), name, menu.getId());
            item.setImage(menu.getImage());
            item.setChecked(checked);
            items.add(item);
        }
        return items;
    }

    private static boolean isChecked(int menuId) {
        if (menuId == R.id.hwmconf_inmeeting_hands_up_toast) {
            return NativeSDK.getConfStateApi().getSelfHandup();
        }
        if (menuId == R.id.hwmconf_subtitle_btn) {
            return SubtitlesManager.getInstance().isShowSubtitles();
        }
        return false;
    }

    @Override
    public void showQos() {
        if (mInMeetingView != null) {
            mInMeetingView.setQosVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeQos() {
        if (mInMeetingView != null) {
            mInMeetingView.setQosVisibility(View.GONE);
        }
    }

    @Override
    public void showMeetingSecurityInfoView() {
        HCLog.info(TAG, "showMeetingSecurityInfoView");
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void onPageSelected(int position) {
        if (mInMeetingView != null) {
            mInMeetingView.refreshPageIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
