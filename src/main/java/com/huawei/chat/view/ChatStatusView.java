/*
 * Callbacks that switch a chat screen between retry, loading and refreshed states and show toasts.
 */
package com.huawei.chat.view;

/**
 * chat status view layer
 */

public interface ChatStatusView {
    void showRetry();

    void showLoading();

    void hideLoading();

    void refreshStatus();

    void showToast(String message, int position, int side);
}
