package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.CurrentUser;

/**
 * The open picker's rules on rows: by the option it was opened with (mode 2: people need an e-mail address), and
 * whether the signed-in user is one of the accounts the caller selected in advance.
 */
public class OrganizationSelector {
    private static final OrganizationSelector INSTANCE = new OrganizationSelector();

    public static OrganizationSelector getInstance() {
        return INSTANCE;
    }

    private SelectorConfig option() {
        SelectorConfig option = SelectorControllerDataManager.getInstance().getSelectorOption();
        return option == null ? new SelectorConfig() : option;
    }

    public int getMode() {
        return option().mode;
    }

    public boolean isEmailRequired() {
        return option().mode == 2;
    }

    /** Whether the signed-in user is among the accounts selected in advance. */
    public boolean isSelfChecked() {
        for (String account : option().getPreSelectedAccounts()) {
            if (account.equalsIgnoreCase(CurrentUser.getUserId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelectSelf() {
        return isSelfChecked();
    }

    /** The number of the department's people the module has stored. */
    public int getOpenUserCount(String deptCode) {
        int count = 0;
        for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
            if (deptCode != null && deptCode.equals(user.departmentCode)) {
                count++;
            }
        }
        return count;
    }
}
