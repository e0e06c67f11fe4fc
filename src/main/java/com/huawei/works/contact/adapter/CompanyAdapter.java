package com.huawei.works.contact.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.CompanyEntity;

import java.util.ArrayList;
import java.util.List;

/** The trusted companies' rows: name and number of people, with a box to pick the company on a pick page (page tag 1). */
public class CompanyAdapter extends BaseAdapter {
    /** Told when a company's box is tapped. */
    public interface SelectionListener {
        void refreshBottomView(int position);
    }

    private final Activity activity;
    private final int pageTag;
    private List<CompanyEntity> companies = new ArrayList<>();
    private SelectionListener selectionListener;

    public CompanyAdapter(Activity activity, int pageTag) {
        this.activity = activity;
        this.pageTag = pageTag;
    }

    public void setData(List<CompanyEntity> companies) {
        this.companies = new ArrayList<>(companies);
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public CompanyEntity getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.contacts_company_item, parent, false);
        CompanyEntity company = companies.get(position);
        ((TextView) row.findViewById(R.id.company_name)).setText(company.companyName + " (" + company.userCount + ")");
        CheckBox box = row.findViewById(R.id.company_check);
        box.setVisibility(pageTag == 1 ? View.VISIBLE : View.GONE);
        box.setChecked(company.isSelected);
        box.setOnClickListener(view -> {
            if (selectionListener != null) {
                selectionListener.refreshBottomView(position);
            }
        });
        return row;
    }
}
