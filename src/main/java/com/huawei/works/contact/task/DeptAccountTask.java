package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.task.organization.DeptAllUserAccountRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Every account of a department and its sub-departments, read page by page from the server.
 */
public final class DeptAccountTask {
    private static final int PAGE_SIZE = 50;

    private DeptAccountTask() {
    }

    public static List<String> getAccountList(String deptId) {
        List<String> accounts = new ArrayList<>();
        String iterator = "";
        do {
            SelectorDefaultData page = (SelectorDefaultData) new DeptAllUserAccountRequest(deptId, iterator, PAGE_SIZE).execute();
            if (page == null) {
                break;
            }
            accounts.addAll(page.getAccountList());
            iterator = page.getDataCount() == 0 ? "" : page.iterator;
        } while (!TextUtils.isEmpty(iterator));
        return accounts;
    }
}
