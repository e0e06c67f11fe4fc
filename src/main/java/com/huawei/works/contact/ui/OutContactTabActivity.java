package com.huawei.works.contact.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.presenter.OutContactTabPresenter;
import com.huawei.works.contact.presenter.ipresenter.IOutContactTabFragmentPresenter;
import com.huawei.works.contact.ui.external.LocalExternalListActivity;

import java.util.List;

/**
 * The user's outside contacts (external ones and staff of other companies), from the contacts tab's entry or
 * the picker's: the outside contacts page, over it the companies the user has outside contacts in
 * (OutContactTabPresenter, from the server), each with how many of them the user keeps.
 */
public class OutContactTabActivity extends LocalExternalListActivity implements IOutContactTabFragmentPresenter {
    private LinearLayout companiesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) findViewById(R.id.contacts_outside_container).getParent();
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.addView(new WeLoadingView(this));
        companiesView = new LinearLayout(this);
        companiesView.setId(R.id.contacts_outside_companies);
        companiesView.setOrientation(LinearLayout.VERTICAL);
        header.addView(companiesView);
        root.addView(header, 1);
        new OutContactTabPresenter(this, this).loadData(header);
    }

    @Override
    public void clearCompanies() {
        companiesView.removeAllViews();
    }

    @Override
    public void showCompaniesAndUsers(List<CompanyEntity> companies, List<UserInfo> users) {
        clearCompanies();
        if (companies == null) {
            return;
        }
        for (CompanyEntity company : companies) {
            int kept = 0;
            for (UserInfo user : users) {
                if (company.tenantId != null && company.tenantId.equals(user.tenantId)) {
                    kept++;
                }
            }
            TextView row = new TextView(this);
            row.setText(getString(R.string.contacts_outside_company_row, company.companyName, kept));
            companiesView.addView(row);
        }
        companiesView.setVisibility(companies.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
