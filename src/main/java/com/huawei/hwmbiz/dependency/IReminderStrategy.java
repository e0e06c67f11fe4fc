package com.huawei.hwmbiz.dependency;

import androidx.annotation.NonNull;

/**
 * How the business SDK shows its reminders: a one-button alert (two wordings) or a toast.
 */
public interface IReminderStrategy {
    void showAlertDialogTypeOne(String alertMsg);

    void showAlertDialogTypeTwo(@NonNull String alertMsg);

    void showToast(@NonNull String text);
}
