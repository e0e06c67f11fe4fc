package com.huawei.works.contact.entity.selector;

import com.huawei.works.contact.entity.CompanyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The external companies the picker has loaded: the pages read so far (curPage) of the server's pages and total.
 */
public class ExternalTenantData {
    public int curPage;
    public int pages;
    public int total;
    private final List<CompanyEntity> companies = new ArrayList<>();

    public void addCompanyList(List<CompanyEntity> list) {
        if (list != null) {
            companies.addAll(list);
        }
    }

    public boolean hasMore() {
        return curPage < pages;
    }

    /** The companies as picker rows, each opened to pick from its staff. */
    public List<SelectorData<CompanyEntity>> getSelectorTenantList() {
        List<SelectorData<CompanyEntity>> rows = new ArrayList<>();
        for (CompanyEntity company : companies) {
            rows.add(new SelectorData<>(company, company.tenantId, company.companyName, 8));
        }
        return rows;
    }
}
