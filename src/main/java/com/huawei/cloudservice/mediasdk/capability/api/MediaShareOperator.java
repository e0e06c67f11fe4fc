package com.huawei.cloudservice.mediasdk.capability.api;

import android.content.Intent;
import android.view.SurfaceView;

import androidx.annotation.RequiresPermission;

import com.huawei.cloudservice.mediasdk.capability.bean.ShareInfo;
import com.huawei.cloudservice.mediasdk.capability.entry.HwShareConfig;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;

/**
 * 共享操作接口，在会议中使用
 *
 */
public interface MediaShareOperator {
    /**
     * Start screen sharing, the callback interface OnShareRequest/ OnShareSuccess
     *
     * @return 0 means the function works, or return failed
     */
    @RequiresPermission("android.permission.FOREGROUND_SERVICE")
    int startShare();

    /**
     * Start screen sharing, the callback interface OnShareRequest/ OnShareSuccess
     *
     * @param projectPermissionIntent Share permission Intent
     * @return 0 means the function works, or return failed
     */
    @Deprecated
    int startShare(Intent projectPermissionIntent);

    /**
     * Start screen sharing, the callback interface OnShareRequest/ OnShareSuccess
     *
     * @param projectPermissionIntent Share permission Intent
     * @param floatingViewClass       Floating window Class Object
     * @return 0 means the function works, or return failed
     */
    @Deprecated
    int startShare(Intent projectPermissionIntent, Class<? extends AbstractFloatingView> floatingViewClass);

    /**
     * Stop screen sharing
     *
     * @param stopInSendingState True indicates that the sharing function is stopped when
     * the sharing gradually starts.
     * False indicates that the sharing gradually starts and
     * the sharing function is stopped after the sharing starts.
     * @return 0 means the function works, or return failed
     */
    int stopShare(boolean stopInSendingState);

    /**
     * Start sharing with the given share info
     *
     * @param info share info
     * @return 0 means the function works, or return failed
     * @see #startShare()
     */
    int startShare(ShareInfo info);

    /**
     * Stop sharing
     *
     * @return 0 means the function works, or return failed
     * @see #startShare()
     */
    int stopShare();

    /**
     * It works only if the enableAutoToHome is used while starting screen sharing.
     *
     * @param enable When a share request is accepted, set it to enable.
     * The phone automatically enters the floating window and goes back to the home page.
     * When the share request is cancelled, set it to disable.
     * The phone automatically enters the floating window and goes back to the home page.
     */
    void enableAutoToHome(boolean enable);

    /**
     * It works only if the enableAutoToApp is used while starting screen sharing.
     *
     * @param enable When a share request is accepted, set it to enable. The phone automatically goes back to the app.
     * When the share request is cancelled, set it to disable. The phone automatically goes back to the app.
     */
    void enableAutoToApp(boolean enable);

    /**
     * Active control switch for receiving remote sharing and stopping receiving remote sharing
     *
     * @param action true:start; false:stop.
     * @return 0 means the function works, or return failed
     */
    int muteRemoteShareStream(boolean action);

    /**
     * Create a shared view
     *
     * @return create shared view success return nonnull SurfaceView else return null
     */
    SurfaceView createShareView();

    /**
     * Set shared view
     *
     * @param canvas HwVideoCanvas，Parameter of transmission source
     * @return 0 means the function works, or return failed
     */
    int setupShareView(HwVideoCanvas canvas);

    /**
     * Release shared view
     *
     * @return 0 means the function works, or return failed
     */
    int releaseShareView();

    /**
     * Set up share parameters
     *
     * @param shareConfig Shared Parameters
     * @return 0 means the function works, or return failed
     */
    int setShareParam(HwShareConfig shareConfig);

    /**
     * Run Shared Process
     *
     * @param w      shared picture width
     * @param h      shared picture height
     * @param params share process parameters
     * @return 0 means the function works, or return failed
     */
    int runOnShareProcess(int w, int h, String params);
}
