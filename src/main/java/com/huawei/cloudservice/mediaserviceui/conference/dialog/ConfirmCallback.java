package com.huawei.cloudservice.mediaserviceui.conference.dialog;

/**
 * Told that the user confirmed a dialog.
 */
public interface ConfirmCallback {
    void onConfirm();
}
