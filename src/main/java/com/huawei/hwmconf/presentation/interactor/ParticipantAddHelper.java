package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;

import com.huawei.hwmlogger.HCLog;
import com.huawei.it.w3m.appmanager.router.AppRouter;

/**
 * Opens the contacts picker to invite people into the meeting; the picked contacts come back to
 * the meeting screen's add-attendees handle.
 */
public class ParticipantAddHelper {
    private static final String TAG = ParticipantAddHelper.class.getSimpleName();

    private ParticipantAddHelper() {
    }

    public static void goRouteAddAttendeesPage(Activity activity) {
        try {
            AppRouter.getInstance().openUri(activity, "ui://welink.contacts/selectContacts?bundleName=welink.conference");
        } catch (Exception e) {
            HCLog.error(TAG, "open contacts picker failed: " + e.getMessage());
        }
    }
}
