package com.huawei.hwmail.eas.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.os.Build;

import com.huawei.works.mail.log.LogUtils;

/**
 * 接收 WPS Office 保存文件的广播：在 WPS 中打开并编辑的附件保存后记下其路径(分享时另作处理)
 */
public final class WPSOfficeReceiverManager {
    /**
     * WPS Office 保存文件时的广播
     */
    public static final String ACTION_SAVE = "cn.wps.moffice.file.save";

    private static final WPSOfficeReceiverManager INSTANCE = new WPSOfficeReceiverManager();

    private static volatile boolean isShare;

    private volatile String savedFilePath;

    private final BroadcastReceiver saveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            savedFilePath = intent.getStringExtra("SavePath");
            LogUtils.info("WPSOfficeReceiverManager", "saved, share: %s", isShare);
        }
    };

    private WPSOfficeReceiverManager() {
    }

    public static WPSOfficeReceiverManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param share 附件是为分享而在 WPS 中打开
     */
    public static void setIsShare(boolean share) {
        isShare = share;
    }

    public void registerSaveReceiver(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(saveReceiver, new IntentFilter(ACTION_SAVE), Context.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver(saveReceiver, new IntentFilter(ACTION_SAVE));
            }
        }
    }

    public void unregisterSaveReceiver(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.unregisterReceiver(saveReceiver);
        } catch (IllegalArgumentException e) {
            LogUtils.d(e);
        }
    }

    /**
     * @return WPS 最近保存的文件
     */
    public String getSavedFilePath() {
        return savedFilePath;
    }
}
