package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;

import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;
import com.huawei.hwmsdk.common.SdkCallback;

/**
 * The participants' side of a call: adding people turns the call into a meeting.
 */
public class ParticipantPresenter {
    private ParticipantPresenter() {
    }

    /**
     * Opens the add-attendees page from a call; the picked people are added through the meeting screen.
     */
    public static void addAttendeesPageInCall(Activity activity, SdkCallback<Object> callback) {
        ParticipantAddHelper.goRouteAddAttendeesPage(activity);
        callback.onSuccess(null);
    }
}
