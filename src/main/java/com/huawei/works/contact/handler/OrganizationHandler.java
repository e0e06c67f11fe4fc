package com.huawei.works.contact.handler;

import android.content.Context;

import com.huawei.works.contact.R;
import com.huawei.works.contact.fragment.organization.DepartmentDetailFragment;
import com.huawei.works.contact.fragment.organization.DepartmentListPresenter;
import com.huawei.works.contact.util.ResourceUtils;

/**
 * Opens the organization: the top department (code "0") with its departments and members, as the
 * first page of the organization's screen.
 */
public final class OrganizationHandler {
    private OrganizationHandler() {
    }

    public static void openOrganization(Context context) {
        context.startActivity(DepartmentDetailFragment.buildIntent(context,
            new DepartmentListPresenter.DepartmentArgs("0", ResourceUtils.getString(R.string.contacts_header_organization))));
    }
}
