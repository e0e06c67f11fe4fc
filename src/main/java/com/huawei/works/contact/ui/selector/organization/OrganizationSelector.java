package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.util.CurrentUser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The open picker's rules on rows: by the option it was opened with (mode 2: people need an e-mail address), and
 * whether the signed-in user is one of the accounts the caller selected in advance.
 */
public class OrganizationSelector {
    private static final OrganizationSelector INSTANCE = new OrganizationSelector();

    /** The people picked on the older screens, by primary key. */
    private final Map<String, UserInfo> selectedUsers = new LinkedHashMap<>();

    /** The conference terminals picked, and those the caller asked for in advance with their status, by id. */
    private final Map<String, ConferenceEntity> selectedConferences = new LinkedHashMap<>();
    private final Map<String, ConferenceEntity> requestedConferences = new LinkedHashMap<>();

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

    /** Everything selected, counted as the picker counts it. */
    public int getSelectedCount() {
        return SelectorControllerDataManager.getInstance().getAllSelectedCount();
    }

    public int getMaxSelectCount() {
        return option().getMaxCount();
    }

    public boolean isSingleSelectMode() {
        return option().isSingleSelection;
    }

    /** Picking people to follow (the follow bundle's picker). */
    public boolean isFollowMode() {
        return "welink.contacts.follow".equalsIgnoreCase(option().bundleName);
    }

    public String getPackageName() {
        return option().bundleName;
    }

    public boolean isNotifyOnSelect() {
        return option().notifyOnSelect;
    }

    public int getSelectType() {
        return option().selectType;
    }

    public int getSelectScope() {
        return option().selectScope;
    }

    /** The kinds of outside contacts offered (bits: 2 the user's own, 4 other companies'); 0 offers all. */
    public int getSelectFilterType() {
        return option().supportOuterType;
    }

    /** Accounts selected in advance that may not be deselected (status 3). */
    public Map<String, SelectorPreData> getLockedMap() {
        Map<String, SelectorPreData> locked = new LinkedHashMap<>();
        for (SelectorPreData preData : option().getPreDataMap().values()) {
            if (preData.status == 3) {
                locked.put(preData.preId, preData);
            }
        }
        return locked;
    }

    /** The selected people by account (type 0 of the picker's selection). */
    public synchronized Map<String, UserInfo> getSelectedMap() {
        Map<String, UserInfo> map = new LinkedHashMap<>();
        for (String key : SelectorControllerDataManager.getInstance().getSelectedUserAccountList()) {
            UserInfo user = selectedUsers.get(key);
            map.put(key, user != null ? user : ContactDbManager.getInstance().queryByPrimaryKey(key));
        }
        return map;
    }

    public void addSelectedKey(String key) {
        SelectorControllerDataManager.getInstance().addSelectedData(0, key);
    }

    public void removeSelectedKey(String key) {
        SelectorControllerDataManager.getInstance().removeSelectedData(0, key);
    }

    public synchronized void addSelectedUser(UserInfo user) {
        selectedUsers.put(user.getPrimaryKey(), user);
    }

    public synchronized void removeSelectedUser(UserInfo user) {
        selectedUsers.remove(user.getPrimaryKey());
    }

    /** Drops the person picked in that department. */
    public synchronized void removeDepartmentUser(String key, String department) {
        UserInfo user = selectedUsers.get(key);
        if (user != null && java.util.Objects.equals(department, user.department)) {
            selectedUsers.remove(key);
        }
    }

    /** Tells the picker's bottom bar that a person's selection changed. */
    public void updateSelectedState(UserInfo user, boolean selected) {
        SelectorControllerDataManager.getInstance().updateBottomData();
    }

    public synchronized void addConference(ConferenceEntity conference) {
        selectedConferences.put(conference.id, conference);
    }

    public void updateConference(ConferenceEntity conference) {
        refreshConference(conference);
    }

    /** A terminal asked for in advance, as the server now describes it. */
    public synchronized void refreshConference(ConferenceEntity conference) {
        requestedConferences.put(conference.id, conference);
    }
}
