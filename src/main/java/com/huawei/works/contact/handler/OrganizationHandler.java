package com.huawei.works.contact.handler;

import android.content.Context;

/**
 * Opens the organization (its top departments and their members).
 */
public final class OrganizationHandler {
    private OrganizationHandler() {
    }

    public static void openOrganization(Context context) {
        ExternalHanlder.openUrl(context, "ui://welink.contacts/organization");
    }
}
