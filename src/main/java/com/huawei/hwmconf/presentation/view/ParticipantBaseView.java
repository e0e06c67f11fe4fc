package com.huawei.hwmconf.presentation.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * View contract shared by the participant pages: the open attendee sheet takes a new picture of its attendee.
 */
public interface ParticipantBaseView {
    void updateHeadPortrait(@NonNull Bitmap bitmap);
}
