/*
 * Holds in-memory lookup tables for a contact selector screen: default items keyed by id, roles
 * indexed both by roleId and by roleFather, conference terminals, per-id counts and per-user
 * selected phone numbers. System users live in a static map shared by every instance. Callers fill
 * the tables with the add methods and read them back by code or account. The role and team lookups
 * fall back to SelectorControllerDataManager's pre-selected info when a code is not cached. Every
 * method first calls RedirectProxy.redirect and, when the returned Result has isSupport set,
 * returns its result instead of running its own body. clearAllCache empties the per-instance
 * tables but leaves the system users in place.
 */
package com.huawei.works.contact.ui.selector2;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SelectorTempCacheManager {
    private static String className;
    /**
     * Static, so one map of system users is shared by all instances and survives clearAllCache; it
     * is keyed by UserInfo.getPrimaryKey() and keeps insertion order.
     */
    private static Map<String, UserInfo> systemUsers;
    /**
     * Index of roles by roleId, filled from each sibling list in addRoles and read by
     * getRolesByCode.
     */
    private Map<String, OrgEntity> rolesById;
    /**
     * Roles grouped under their roleFather value, in the order they were added; a LinkedHashMap
     * also accepts a null roleFather as a key.
     */
    private Map<String, List<OrgEntity>> rolesByFather;
    private Map<String, ConferenceEntity> conferenceTerminals;
    private Map<String, SelectorDefaultItemData> selectorDefaultItems;
    private Map<String, Object> cacheExtras;
    /**
     * Per-id counts, used as the personCount of roles that getRolesByCode builds from pre-selected
     * info; ids with no entry read as 0.
     */
    private Map<String, Integer> userCounts;
    /**
     * Selected phone numbers per user id; getSelectedMobile hands out the stored lists themselves,
     * so changes made to them change the cache.
     */
    private Map<String, List<String>> selectedMobiles;

    static {
        // The static fields are set only when the redirect does not take over; when isSupport is
        // true, initStatic is not run here.
        if (RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object)null, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else {
            initStatic();
        }
    }

    public SelectorTempCacheManager() {
        if (RedirectProxy.redirect("SelectorControllerTempCacheManager()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else {
            // Linked maps keep insertion order, so iterating them follows the order items were
            // added; counts and extras use plain hash maps because nothing in this class iterates
            // them.
            this.rolesById = new LinkedHashMap();
            this.rolesByFather = new LinkedHashMap();
            this.conferenceTerminals = new LinkedHashMap();
            this.selectorDefaultItems = new LinkedHashMap();
            this.cacheExtras = new HashMap();
            this.userCounts = new HashMap();
            this.selectedMobiles = new LinkedHashMap();
        }
    }

    private static void initStatic() {
        className = SelectorTempCacheManager.class.getSimpleName();
        systemUsers = new LinkedHashMap();
    }

    public void addSelectorDefaultItem(SelectorDefaultItemData data) {
        if (RedirectProxy.redirect("addSelectorDefaultItemData(com.huawei.works.contact.entity.selector.SelectorDefaultItemData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (data == null) {
        } else {
            // Keyed by data.id, so adding an item whose id is already present replaces the earlier
            // one.
            this.selectorDefaultItems.put(data.id, data);
        }
    }

    public void removeSelectorDefaultItem(String defaultItemId) {
        if (RedirectProxy.redirect("removeSelectorDefaultItemData(java.lang.String)", new Object[]{defaultItemId}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (TextUtils.isEmpty(defaultItemId)) {
        } else {
            // Null or empty ids are ignored, and removing an id that is not present changes
            // nothing.
            this.selectorDefaultItems.remove(defaultItemId);
        }
    }

    public SelectorDefaultItemData getSelectorDefaultItem(String defaultItemId) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectorDefaultItemData(java.lang.String)", new Object[]{defaultItemId}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            return (SelectorDefaultItemData)result.result;
        } else if (TextUtils.isEmpty(defaultItemId)) {
            // Null or empty ids return null without touching the map.
            return null;
        } else {
            SelectorDefaultItemData defaultItemData = (SelectorDefaultItemData)this.selectorDefaultItems.get(defaultItemId);
            return defaultItemData;
        }
    }

    public void addRoles(List<OrgEntity> roleList) {
        if (RedirectProxy.redirect("addRolesData(java.util.List)", new Object[]{roleList}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (roleList != null && !roleList.isEmpty()) {
            Iterator roleIterator = roleList.iterator();

            while(roleIterator.hasNext()) {
                OrgEntity role = (OrgEntity)roleIterator.next();
                // Finds the sibling list for this role's father and creates a LinkedList the first
                // time that father is seen; the role is appended even if the same object is
                // already in the list.
                List<OrgEntity> roles = (List)this.rolesByFather.get(role.roleFather);
                if (roles == null) {
                    roles = new LinkedList();
                }

                ((List)roles).add(role);
                this.rolesByFather.put(role.roleFather, roles);
                // Every sibling under the father is re-put into rolesById, not just the new role.
                // Example: adding A and then B under father F leaves rolesByFather as {F: [A, B]},
                // and on the second pass A is put again and B is added, so rolesById holds {A, B}.
                // A later role with the same roleId overwrites the earlier index entry.
                Iterator siblingIterator = ((List)roles).iterator();

                while(siblingIterator.hasNext()) {
                    OrgEntity roleData = (OrgEntity)siblingIterator.next();
                    this.rolesById.put(roleData.roleId, roleData);
                }
            }
        }
    }

    public List<OrgEntity> getRolesByCode(List<String> codeList) {
        List<OrgEntity> rolenList;
        RedirectProxy.Result result = RedirectProxy.redirect("getRoleDataByRoleCode(java.util.List)", new Object[]{codeList}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            rolenList = (List)result.result;
            return rolenList;
        } else if (codeList != null && !codeList.isEmpty()) {
            // The result follows the order of codeList. Codes found neither in rolesById nor in
            // the pre-selected info are skipped, so the result can be shorter than the input.
            rolenList = new LinkedList();
            Iterator codeIterator = codeList.iterator();

            while(codeIterator.hasNext()) {
                String code = (String)codeIterator.next();
                OrgEntity oleData = (OrgEntity)this.rolesById.get(code);
                if (oleData != null) {
                    rolenList.add(oleData);
                } else {
                    // Not cached: build the role from the pre-selected info
                    SelectorPreData preData = SelectorControllerDataManager.getInstance().getPreSelectedInfo(code);
                    if (preData != null) {
                        // Builds a minimal role from preId and name. personCount comes from
                        // getUserCount, which gives 0 if addUserCount was never called for that
                        // id. Built roles are not stored in rolesById, so the next lookup builds
                        // them again.
                        oleData = new OrgEntity();
                        oleData.roleId = preData.preId;
                        oleData.roleName = preData.name;
                        oleData.personCount = this.getUserCount(oleData.roleId);
                        rolenList.add(oleData);
                    }
                }
            }

            return rolenList;
        } else {
            // Null or empty input returns a new empty list, never null.
            return new LinkedList();
        }
    }

    public List<SelectorDefaultItemData> getTeamsByCode(List<String> codeList) {
        List<SelectorDefaultItemData> teamList;
        RedirectProxy.Result result = RedirectProxy.redirect("getTeamDataByTeamCodeList(java.util.List)", new Object[]{codeList}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            teamList = (List)result.result;
            return teamList;
        } else if (codeList != null && !codeList.isEmpty()) {
            teamList = new LinkedList();
            Iterator codeIterator = codeList.iterator();

            while(codeIterator.hasNext()) {
                String code = (String)codeIterator.next();
                // Teams are looked up among the default items, so a team code must match the id of
                // a SelectorDefaultItemData added through addSelectorDefaultItem.
                SelectorDefaultItemData oleData = this.getSelectorDefaultItem(code);
                if (oleData != null) {
                    teamList.add(oleData);
                } else {
                    // Not cached: build the team from the pre-selected info
                    SelectorPreData preData = SelectorControllerDataManager.getInstance().getPreSelectedInfo(code);
                    if (preData != null) {
                        // The fallback team carries only id and name and is not stored, so each
                        // call builds a new object.
                        oleData = new SelectorDefaultItemData();
                        oleData.id = preData.preId;
                        oleData.name = preData.name;
                        teamList.add(oleData);
                    }
                }
            }

            return teamList;
        } else {
            return new LinkedList();
        }
    }

    public void addConferenceTerminal(ConferenceEntity terminalData) {
        if (RedirectProxy.redirect("addConferenceTerminalData(com.huawei.works.contact.entity.ConferenceTerminalEntity)", new Object[]{terminalData}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (terminalData == null) {
        } else {
            // Keyed by terminalData.id. getConferenceTerminalByAccount looks up by account, so
            // these ids serve as the account keys. A repeated id replaces the earlier terminal.
            this.conferenceTerminals.put(terminalData.id, terminalData);
        }
    }

    public void addConferenceTerminals(List<ConferenceEntity> terminalDatas) {
        if (RedirectProxy.redirect("addConferenceTerminalList(java.util.List)", new Object[]{terminalDatas}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (terminalDatas != null && !terminalDatas.isEmpty()) {
            Iterator terminalIterator = terminalDatas.iterator();

            while(terminalIterator.hasNext()) {
                ConferenceEntity terminalData = (ConferenceEntity)terminalIterator.next();
                // Null entries in the list are dropped by the null check in addConferenceTerminal.
                this.addConferenceTerminal(terminalData);
            }

        }
    }

    public ConferenceEntity getConferenceTerminalByAccount(String account) {
        ConferenceEntity entity;
        RedirectProxy.Result result = RedirectProxy.redirect("getConferenceTerminalEntityByAccount(java.lang.String)", new Object[]{account}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            entity = (ConferenceEntity)result.result;
            return entity;
        } else {
            // Returns null for an account that is not cached.
            entity = (ConferenceEntity)this.conferenceTerminals.get(account);
            return entity;
        }
    }

    public List<ConferenceEntity> getConferenceTerminals(List<String> accountList) {
        List<ConferenceEntity> terminalList;
        RedirectProxy.Result result = RedirectProxy.redirect("getConferenceTerminalList(java.util.List)", new Object[]{accountList}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            terminalList = (List)result.result;
            return terminalList;
        } else {
            // Unlike the role and user lookups, this one does not skip unknown accounts. Each
            // account adds one entry, null when it is not cached, so the result has the same
            // length and order as accountList.
            terminalList = new LinkedList();
            if (accountList != null && !accountList.isEmpty()) {
                Iterator accountIterator = accountList.iterator();

                while(accountIterator.hasNext()) {
                    String account = (String)accountIterator.next();
                    ConferenceEntity terminalData = this.getConferenceTerminalByAccount(account);
                    terminalList.add(terminalData);
                }

                return (List)terminalList;
            } else {
                return (List)terminalList;
            }
        }
    }

    public void clearAllCache() {
        if (RedirectProxy.redirect("clearAllCache()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else {
            // systemUsers is static and is not cleared here.
            this.rolesByFather.clear();
            this.cacheExtras.clear();
            this.rolesById.clear();
            this.conferenceTerminals.clear();
            this.selectorDefaultItems.clear();
            this.userCounts.clear();
            this.selectedMobiles.clear();
        }
    }

    public void addSelectorSystemUser(UserInfo user) {
        if (RedirectProxy.redirect("addSelectorSystemUser(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (user == null) {
        } else {
            // Stored under getPrimaryKey(). The get and remove methods take an account string,
            // which must equal that key to find the user.
            systemUsers.put(user.getPrimaryKey(), user);
        }
    }

    public void removeSelectorSystemUser(String account) {
        if (RedirectProxy.redirect("removeSelectorSystemUser(java.lang.String)", new Object[]{account}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (TextUtils.isEmpty(account)) {
        } else {
            systemUsers.remove(account);
        }
    }

    public UserInfo getSelectorSystemUser(String account) {
        UserInfo user;
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectorSystemUser(java.lang.String)", new Object[]{account}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            user = (UserInfo)result.result;
            return user;
        } else {
            user = (UserInfo)systemUsers.get(account);
            return user;
        }
    }

    public List<UserInfo> getSelectorSystemUsers(List<String> accountList) {
        List<UserInfo> userList;
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectorSystemUserList(java.util.List)", new Object[]{accountList}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            userList = (List)result.result;
            return userList;
        } else if (accountList != null && !accountList.isEmpty()) {
            // Accounts with no cached user are skipped, so the list holds only found users, in
            // accountList order.
            userList = new ArrayList();
            Iterator accountIterator = accountList.iterator();

            while(accountIterator.hasNext()) {
                String account = (String)accountIterator.next();
                UserInfo userInfo = this.getSelectorSystemUser(account);
                if (userInfo != null) {
                    userList.add(userInfo);
                }
            }

            return userList;
        } else {
            return new ArrayList();
        }
    }

    public void addUserCount(String userId, int count) {
        if (RedirectProxy.redirect("addUserCount(java.lang.String,int)", new Object[]{userId, count}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (TextUtils.isEmpty(userId)) {
        } else {
            // Replaces any earlier count for this id; empty ids are ignored.
            this.userCounts.put(userId, count);
        }
    }

    public int getUserCount(String userId) {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserCountById(java.lang.String)", new Object[]{userId}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            return (Integer)result.result;
        } else {
            // Defaults to 0 when no count was stored, including for a null id.
            int rets = 0;
            Integer integer = (Integer)this.userCounts.get(userId);
            if (integer != null) {
                rets = integer;
            }

            return rets;
        }
    }

    public List<String> getSelectedMobile(String userId) {
        List<String> list;
        RedirectProxy.Result result = RedirectProxy.redirect("getUserSelectedMobilesByUserId(java.lang.String)", new Object[]{userId}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect);
        if (result.isSupport) {
            list = (List)result.result;
            return list;
        } else {
            // Returns the stored list itself when one exists, so callers that change it change the
            // cache. For an unknown user, a new empty list is returned but not stored; the toggle
            // methods put it into the map after they add to it.
            list = (List)this.selectedMobiles.get(userId);
            if (list == null) {
                list = new ArrayList();
            }

            return (List)list;
        }
    }

    public void removeSelectedMobilesStatus(String userId, String mobile) {
        if (RedirectProxy.redirect("modifiesUserSelectedMobilesStatus(java.lang.String,java.lang.String)", new Object[]{userId, mobile}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mobile)) {
            // Values containing '-' are toggled as a single selection; others go through the SIP toggle
            if (mobile.contains("-")) {
                // The toggle edits the list from getSelectedMobile in place. A removal needs no
                // put, because a list that contains the value is already stored.
                List<String> mobileList = this.getSelectedMobile(userId);
                if (mobileList.contains(mobile)) {
                    mobileList.remove(mobile);
                } else {
                    // Selecting a value containing '-' drops every other selection for that user,
                    // including values without '-'. Example: with [1234, 12-34] stored, passing
                    // 56-78 leaves [56-78], and passing 56-78 again leaves [].
                    mobileList.clear();
                    mobileList.add(mobile);
                    // Needed when the list came fresh from getSelectedMobile; for a list that is
                    // already stored, this put just replaces the entry with the same object.
                    this.selectedMobiles.put(userId, mobileList);
                }
            } else {
                this.addSelectedMobilesStatus(userId, mobile);
            }

        }
    }

    public void addSelectedMobilesStatus(String userId, String mobile) {
        if (RedirectProxy.redirect("modifiesUserSelectedSipStatus(java.lang.String,java.lang.String)", new Object[]{userId, mobile}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorControllerTempCacheManager$PatchRedirect).isSupport) {
        } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mobile)) {
            // A value already present is removed and any other value is appended, so several
            // values can be selected together. Example: starting empty, 1234 gives [1234], then
            // 5678 gives [1234, 5678], then 1234 again gives [5678].
            List<String> mobileList = this.getSelectedMobile(userId);
            if (mobileList.contains(mobile)) {
                mobileList.remove(mobile);
            } else {
                mobileList.add(mobile);
                // Stores the list so that a fresh empty list from getSelectedMobile is kept. A
                // list emptied by removals stays in the map as an empty list.
                this.selectedMobiles.put(userId, mobileList);
            }
        }
    }
}
