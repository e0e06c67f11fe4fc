package com.huawei.works.contact.ui.detail;

import java.util.Map;

/**
 * Shows the contact's accounts in other tenants (tenant to account, as LoadGroupsRunnable resolved
 * them) on the card; a tap opens that account's card.
 */
public class LoadGroupsUiRunnable implements Runnable {
    final LoadGroupsRunnable loadGroupsRunnable;
    private final Map<String, String> tenantToAccountMap;

    LoadGroupsUiRunnable(LoadGroupsRunnable loadGroupsRunnable, Map<String, String> tenantToAccountMap) {
        this.loadGroupsRunnable = loadGroupsRunnable;
        this.tenantToAccountMap = tenantToAccountMap;
    }

    @Override
    public void run() {
        for (Map.Entry<String, String> entry : tenantToAccountMap.entrySet()) {
            loadGroupsRunnable.activity.addAccountRow(entry.getValue() + " (" + entry.getKey() + ")",
                new AccountClickListener(this, entry.getValue() + "_" + entry.getKey()));
        }
    }
}
