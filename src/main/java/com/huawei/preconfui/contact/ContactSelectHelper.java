package com.huawei.preconfui.contact;

import android.app.Activity;

import com.huawei.preconfui.service.ServiceRouter;

/**
 * Opens the contacts picker for one person, answered by the local broadcast
 * com.huawei.contacts.selecteddata.
 */
public final class ContactSelectHelper {
    private ContactSelectHelper() {
    }

    public static void prepare(Activity activity) {
        ServiceRouter.openUri(activity, "ui://welink.contacts/selectContacts?bundleName=welink.conference&isSingleSelection=true"
                + "&isCloseByCaller=true");
    }
}
