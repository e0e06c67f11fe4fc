package com.huawei.hwmconf.presentation.interactor;

import android.view.View;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmlogger.HCLog;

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
     * The items of the toolbar's "more" menu, as the toolbar handle of the current meeting builds them.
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
            String name = menu.getTextRes() == 0 ? "" : mInMeetingView.getActivity().getString(menu.getTextRes());
            PopWindowItem item = new PopWindowItem(mInMeetingView.getActivity(), name, menu.getId());
            item.setImage(menu.getImage());
            items.add(item);
        }
        return items;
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
