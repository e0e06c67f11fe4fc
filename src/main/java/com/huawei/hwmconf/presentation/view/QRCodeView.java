package com.huawei.hwmconf.presentation.view;

import android.view.ViewGroup;

import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

/**
 * The meeting's QR code page as its presenter sees it: the title bar, the meeting shown, the code, and the
 * permission requests of saving it.
 */
public interface QRCodeView extends InMeetingBaseView {
    /**
     * The title of this string with the save button, or the info title without it.
     */
    void setNavigation(int resourceId, boolean isInfo);

    void setJoinConfBtnEnable(boolean isEnable);

    void updateConf(ConfInfo confInfo);

    /**
     * The scrolling card of the code and the meeting, as it is saved.
     */
    ViewGroup getScrollView();

    void setQRCodeContent(String content);

    void switchToScanLayout();

    void requestPermission(String permission, int requestCode, CLPPermissionGrentListener grantListener);
}
