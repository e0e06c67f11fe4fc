package com.huawei.hwmconf.presentation.view;

/**
 * The virtual background page as its presenter sees it: the own camera's live picture while the
 * camera is on, else the chosen background's image.
 */
public interface VirtualBackgroundView extends InMeetingBaseView {
    void showLocalSurfaceView();

    void showVirtualBgImageView();
}
