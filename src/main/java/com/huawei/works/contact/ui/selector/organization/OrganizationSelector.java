package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.util.CurrentUser;

import com.huawei.works.contact.entity.RolesEntity;
import com.huawei.works.contact.ui.selector.SelectOption;
import com.huawei.works.contact.util.ContactSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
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
        pickedDepartments.remove(key);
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

    /** The departments the older screens picked each person under, by primary key. */
    private final Map<String, LinkedList> pickedDepartments = new LinkedHashMap<>();
    /** The number each picked person is to be called on, by primary key. */
    private final Map<String, String> callNumbers = new LinkedHashMap<>();
    /** The roles of each role group, and the people picked under each role, as the role pages put them. */
    private final Map<String, List<RolesEntity>> groupRoles = new LinkedHashMap<>();
    private final Map<String, List<UserInfo>> rolePicks = new LinkedHashMap<>();
    private boolean allSelected;
    private List<UserInfo> unavailableUsers = new ArrayList<>();

    public boolean isSelected(String key) {
        for (String selected : SelectorControllerDataManager.getInstance().getSelectedUserAccountList()) {
            if (selected.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public void addSelectedKeys(Collection<String> keys) {
        for (String key : keys) {
            addSelectedKey(key);
        }
    }

    public void removeSelectedKeys(Collection<String> keys) {
        for (String key : keys) {
            removeSelectedKey(key);
        }
    }

    public synchronized void addSelectedUsers(Collection<UserInfo> users) {
        for (UserInfo user : users) {
            addSelectedUser(user);
        }
    }

    public synchronized void removeSelectedUsers(Collection<UserInfo> users) {
        for (UserInfo user : users) {
            removeSelectedUser(user);
        }
    }

    public synchronized void removeUsers(Collection<String> keys) {
        for (String key : keys) {
            selectedUsers.remove(key);
        }
    }

    /** A person picked, else as the module has them stored. */
    public synchronized UserInfo findUser(String key) {
        UserInfo user = selectedUsers.get(key);
        return user != null ? user : ContactDbManager.getInstance().queryByPrimaryKey(key);
    }

    public synchronized Map<String, UserInfo> getUserCache() {
        return new LinkedHashMap<>(selectedUsers);
    }

    /** Puts the selected people's keys into the map (key to key). */
    public void putSelectedAccounts(Map<String, String> accounts) {
        for (String key : SelectorControllerDataManager.getInstance().getSelectedUserAccountList()) {
            accounts.put(key, key);
        }
    }

    public void putPreselectedAccounts(Map<String, String> accounts) {
        accounts.putAll(getPreselectedMap());
    }

    /** Puts the keys selected in advance that may not be dropped. */
    public void putExtraAccounts(Map<String, String> accounts) {
        for (String key : getLockedMap().keySet()) {
            accounts.put(key, key);
        }
    }

    /** The accounts the caller selected in advance (key to key). */
    public Map<String, String> getPreselectedMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String account : option().getPreSelectedAccounts()) {
            map.put(account, account);
        }
        return map;
    }

    /** The entries the caller named in advance, with their type and status. */
    public List<SelectOption.SelectData> getSelectDataList() {
        List<SelectOption.SelectData> list = new ArrayList<>();
        for (SelectorPreData preData : option().getPreDataMap().values()) {
            SelectOption.SelectData data = new SelectOption.SelectData();
            data.account = preData.preId;
            data.type = preData.type;
            data.status = preData.status;
            list.add(data);
        }
        return list;
    }

    public synchronized Map<String, ConferenceEntity> getSelectedConferences() {
        return selectedConferences;
    }

    public synchronized Map<String, ConferenceEntity> getRequestedConferences() {
        return requestedConferences;
    }

    public synchronized boolean isConferenceSelected(String id) {
        return selectedConferences.containsKey(id);
    }

    public synchronized void removeConference(String id) {
        selectedConferences.remove(id);
    }

    public synchronized void removeConferences(Collection<String> ids) {
        for (String id : ids) {
            selectedConferences.remove(id);
        }
    }

    public synchronized void removeConferenceRequest(String id) {
        requestedConferences.remove(id);
    }

    /** Whether the picker offers conference terminals (its terminals portal, 64). */
    public boolean isConferenceEnabled() {
        return (option().supportPortals & 64) != 0;
    }

    /** Picking whom to call (mode 1): each selected person's number may be chosen. */
    public boolean isCallMode() {
        return option().mode == 1;
    }

    /** Adding to a list from the selection's page; removing (the opposite) otherwise, both only when picking many. */
    public boolean isAddMode() {
        return !isSingleSelectMode() && !isCallMode();
    }

    public boolean isRemoveMode() {
        return !isSingleSelectMode() && isCallMode();
    }

    /** Browsing the organization with no picker open: no boxes to tick. */
    public boolean isContactMode() {
        return SelectorControllerDataManager.getInstance().getSelectorOption() == null;
    }

    /** The signed-in user may not pick themselves (following people). */
    public boolean isExcludeSelf() {
        return isFollowMode();
    }

    /** A person the organization hides. */
    public boolean isHiddenAccount(String key) {
        UserInfo user = findUser(key);
        return user != null && user.isHidden == 1;
    }

    public boolean isOrganizationHidden() {
        return ContactSettings.getInstance().isOrganizationHidden();
    }

    public String getCallNumber(String key) {
        synchronized (callNumbers) {
            return callNumbers.get(key);
        }
    }

    public void setCallNumber(String key, String number) {
        synchronized (callNumbers) {
            callNumbers.put(key, number);
        }
    }

    /** Keeps the department a person was picked under, as the selection's page shows it. */
    public synchronized void addSelectedDepartment(String key, String department) {
        LinkedList<String> departments = new LinkedList<>();
        departments.add(department);
        pickedDepartments.put(key, departments);
    }

    public synchronized Map<String, LinkedList> getDeptNameMap() {
        return new LinkedHashMap<>(pickedDepartments);
    }

    /** The department of each terminal picked, by account. */
    public synchronized Map<String, LinkedList> getTerminalDeptMap() {
        Map<String, LinkedList> map = new LinkedHashMap<>();
        for (ConferenceEntity conference : selectedConferences.values()) {
            LinkedList<String> departments = new LinkedList<>();
            departments.add(conference.deptName);
            map.put(conference.account, departments);
        }
        return map;
    }

    /** The stored people of a department that match. */
    private int countDept(String deptCode, java.util.function.Predicate<UserInfo> rule) {
        int count = 0;
        for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
            if (deptCode != null && deptCode.equals(user.departmentCode) && rule.test(user)) {
                count++;
            }
        }
        return count;
    }

    public int getDeptSelectedCount(String deptCode) {
        return countDept(deptCode, user -> isSelected(user.getPrimaryKey()));
    }

    public int getDeptFixedCount(String deptCode) {
        Map<String, SelectorPreData> locked = getLockedMap();
        return countDept(deptCode, user -> locked.containsKey(user.getPrimaryKey()));
    }

    public int getDeptExcludedCount(String deptCode) {
        return countDept(deptCode, user -> isExcludeSelf() && user.getPrimaryKey().equalsIgnoreCase(CurrentUser.getUserId()));
    }

    public int getDeptNoEmailCount(String deptCode) {
        return countDept(deptCode, user -> isEmailRequired() && (user.email == null || user.email.isEmpty()));
    }

    public synchronized List<RolesEntity> getRolesOfGroup(String groupId) {
        return groupRoles.getOrDefault(groupId, new ArrayList<>());
    }

    /** The roles of the group with someone picked under them. */
    public synchronized List<RolesEntity> getSelectedRolesOfGroup(String groupId) {
        List<RolesEntity> roles = new ArrayList<>();
        for (RolesEntity role : getRolesOfGroup(groupId)) {
            if (!getSelectedContactsOfRole(role.roleId).isEmpty()) {
                roles.add(role);
            }
        }
        return roles;
    }

    public synchronized List<UserInfo> getSelectedContactsOfRole(String roleId) {
        return rolePicks.getOrDefault(roleId, new ArrayList<>());
    }

    /** The role's holders selected in advance that may not be dropped. */
    public int getImmutableCount(String roleId) {
        int count = 0;
        for (UserInfo user : getSelectedContactsOfRole(roleId)) {
            count += getLockedMap().containsKey(user.getPrimaryKey()) ? 1 : 0;
        }
        return count;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    /** The people of the list who may not be picked. */
    public synchronized void setAvailableUsers(List<UserInfo> users) {
        unavailableUsers = new ArrayList<>(users);
    }

    public boolean wouldExceedMax(List<String> keys) {
        return SelectorControllerDataManager.getInstance().isExceedMaxForList(keys);
    }

    /** The picked people stay picked when the selection's page closes: the picker holds them already. */
    public void saveSelection() {
        SelectorControllerDataManager.getInstance().updateBottomData();
    }
}
