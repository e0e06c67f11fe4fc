/*
 * Holds the shared state of a contact selector that handles several item kinds, keyed by integer
 * type. The state has two parts: ids the user picked, and preselected entries that each carry a
 * status. The getSelected… readers merge both stores into id lists, where status 1 or 3 counts as
 * selected. The getSelected…Data methods turn those ids into display items through the temp cache,
 * account lookups or dept lookups. Each change to a picked id schedules a debounced main-thread
 * rebuild of the bottom bar map, which is posted through LiveData. The active SelectorConfig sits
 * in a single-shot LiveData event, and clearCache resets all of this state.
 */
package com.huawei.works.contact.ui.selector2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.huawei.works.contact.ContactAcquirer;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.response.ResponseTypeHelper;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.controller.response.DataResponse;
import com.huawei.works.contact.ui.controller.response.DefaultDataResponse;
import com.huawei.works.contact.util.ChangeMailText;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.selector.ListItemUIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton reached through getInstance, and the private constructor builds every store once.
 * Writers change the picked-id sets under the static lock. Readers copy each set under that lock
 * before iterating it.
 */
public class SelectorControllerDataManager {

    /**
     * 预选数据，按类型存放
     */
    private Map<Integer, Map<String, SelectorPreData>> preSelectedData;

    /**
     * Ids picked in the UI, keyed by the same integer type as the preselected data. Each set keeps
     * insertion order. The sets are plain LinkedHashSets, so their contents are guarded by the
     * static lock rather than by the outer concurrent map.
     */
    private Map<Integer, LinkedHashSet<String>> selectedIdsByType;

    /**
     * Cache that the data getters and the count-by-members logic read: roles, teams, conference
     * terminals, system users and per-id user counts.
     */
    private SelectorTempCacheManager tempCacheManager;

    /**
     * 顶部导航数据，用于做面包屑路径显示
     */
    private Map<Integer, Map<String, NavigatingData>> topNavigatingData;

    /**
     * Bottom bar text keyed by "select_left_title" and "select_right_title".
     * updateBottomSelectedMap fills it, and clearCache posts an empty map.
     */
    private MutableLiveData<Map<String, String>> bottomSelectedLiveData;

    /**
     * Null means getDataResponse builds the default response on its next call. setDataResponseType
     * replaces it.
     */
    private DataResponse dataResponse;

    /**
     * Set by callers through setClickComplete; clearCache resets it to false.
     */
    private boolean clickComplete;

    /**
     * Set by callers through setResult. clearCache and clearSelectedData reset it to an empty
     * string.
     */
    private String result;

    /**
     * selector选择器数据
     */
    private SingleLiveEvent<SelectorConfig> selectorOptionLiveEvent;

    /**
     * Bound to the main looper, so the debounced bottom update runs on the UI thread no matter
     * which thread calls updateBottomData.
     */
    private Handler handler;

    /**
     * Kept as a single instance so removeCallbacks in updateBottomData can match and cancel a
     * pending run. A new lambda on each call would never match.
     */
    private Runnable bottomUpdateRunnable;

    /**
     * 点击完成事件
     */
    private SingleLiveEvent<String> completeSingleLiveEvent;

    /**
     * Creates every store once. The concurrent outer maps let readers look up a type without the
     * lock. dataResponse starts null so getDataResponse builds the default on demand.
     */
    private SelectorControllerDataManager() {
        handler = new Handler(Looper.getMainLooper());
        preSelectedData = new ConcurrentHashMap<>();
        selectedIdsByType = new ConcurrentHashMap<>();
        topNavigatingData = new ConcurrentHashMap<>();
        bottomSelectedLiveData = new MutableLiveData<>();
        tempCacheManager = new SelectorTempCacheManager();
        selectorOptionLiveEvent = new SingleLiveEvent<>();
        bottomUpdateRunnable = this::updateBottomSelectedMap;
        completeSingleLiveEvent = new SingleLiveEvent<>();
        dataResponse = null;
    }

    /**
     * Returns the holder's static field, which the JVM creates when the holder class is first
     * initialised, giving lazy, thread-safe creation without explicit locking.
     */
    public static SelectorControllerDataManager getInstance() {
        return SelectorControllerDataManagerHolder.instance;
    }

    public static class SelectorControllerDataManagerHolder {
        static SelectorControllerDataManager instance = new SelectorControllerDataManager();
    }

    /**
     * Prefix for the log line written by clearCache.
     */
    private static final String logTag = SelectorControllerDataManager.class.getSimpleName();

    /**
     * Static monitor for the picked-id sets and for the get-or-create of per-type preselected
     * maps. Readers hold it only while copying a set.
     */
    private static final Object lock = new Object();

    /**
     * Statuses 1 and 3 count as selected for the email, team, type 7, role, conference and dept
     * readers. The user readers accept status 3 only when logicType is 0.
     */
    private boolean isSelectedForStatus(int status) {
        return status == 1
                || status == 3;
    }

    /**
     * 获取已选人员邮箱列表
     */
    public List<String> getSelectedUserEmailList() {
        // Copies the type 2 picked set under the lock so a concurrent addSelectedData cannot
        // disturb iteration. It then appends type 2 preselected ids with status 1 or 3. The result
        // is a plain list, so an id that is both picked and preselected appears twice.
        LinkedHashSet<String> selectedUserEmailList = selectedIdsByType.get(2);
        List<String> resultEmailList = new LinkedList<>();
        if (selectedUserEmailList != null) {
            synchronized (lock) {
                resultEmailList.addAll(new LinkedList<>(selectedUserEmailList));
            }
        }
        Map<String, SelectorPreData> preEmailList = preSelectedData.get(2);
        if (preEmailList != null) {
            for (SelectorPreData preData : preEmailList.values()) {
                if (preData.type == 2) {
                    if (isSelectedForStatus(preData.status)) {
                        resultEmailList.add(preData.preId);
                    }
                }
            }
        }
        return resultEmailList;
    }

    /**
     * 获取已选人员，获取alias
     */
    public List<String> getSelectedUserList() {
        // Collects ids from the type 0, 1, 2 and 7 sets in that order within one lock hold, so all
        // four copies come from the same moment.
        LinkedHashSet<String> selectedUserAccountList =
                selectedIdsByType.get(0);
        LinkedHashSet<String> selectedUserIdList = selectedIdsByType.get(1);
        LinkedHashSet<String> selectedUserEmailList =
                selectedIdsByType.get(2);
        LinkedHashSet<String> selectedUserSyList =
                selectedIdsByType.get(7);

        List<String> resultAccountList = new ArrayList<>();
        synchronized (lock) {
            if (selectedUserAccountList != null) {
                resultAccountList.addAll(new ArrayList<>(selectedUserAccountList));
            }
            if (selectedUserIdList != null) {
                resultAccountList.addAll(new ArrayList<>(selectedUserIdList));
            }
            if (selectedUserEmailList != null) {
                resultAccountList.addAll(new ArrayList<>(selectedUserEmailList));
            }
            if (selectedUserSyList != null) {
                resultAccountList.addAll(new ArrayList<>(selectedUserSyList));
            }
        }
        // Scans preselected entries of every type but keeps only user types, via isPreUserData.
        // Status 1 is always added, while status 3 is added only when the current config's
        // logicType is 0. Example: a type 1 entry with status 3 is added under logicType 0 and
        // skipped under logicType 1.
        Collection<Map<String, SelectorPreData>> alls = preSelectedData.values();
        for (Map<String, SelectorPreData> all : alls) {
            for (SelectorPreData preData : all.values()) {
                if (!isPreUserData(preData)) {
                    continue;
                }
                if (preData.status == 1) {
                    resultAccountList.add(preData.preId);
                } else if (getSelectorOption().logicType == 0
                        && preData.status == 3) {
                    resultAccountList.add(preData.preId);
                }
            }
        }
        return resultAccountList;
    }

    /**
     * Picked type 5 ids in insertion order, then type 5 preselected ids with status 1 or 3. The
     * inner check re-reads each entry's own type field.
     */
    public List<String> getSelectedTeamIdList() {
        List<String> resultTeamList = new LinkedList<>();
        LinkedHashSet<String> selectedTeamList =
                selectedIdsByType.get(5);
        if (selectedTeamList != null) {
            synchronized (lock) {
                resultTeamList.addAll(new LinkedList<>(selectedTeamList));
            }
        }
        Map<String, SelectorPreData> preTeamList =
                preSelectedData.get(5);
        if (preTeamList != null) {
            for (SelectorPreData preData : preTeamList.values()) {
                if (preData.type == 5) {
                    if (isSelectedForStatus(preData.status)) {
                        resultTeamList.add(preData.preId);
                    }
                }
            }
        }
        return resultTeamList;
    }

    /**
     * Same merge as the team reader, for type 7: picked ids first, then type 7 preselected ids
     * with status 1 or 3.
     */
    public List<String> getSelectedSyUserIdList() {
        List<String> resultSyUserList = new LinkedList<>();
        LinkedHashSet<String> selectedSyUserList =
                selectedIdsByType.get(7);
        if (selectedSyUserList != null) {
            synchronized (lock) {
                resultSyUserList.addAll(new LinkedList<>(selectedSyUserList));
            }
        }
        Map<String, SelectorPreData> preSyUserList =
                preSelectedData.get(7);
        if (preSyUserList != null) {
            for (SelectorPreData preData : preSyUserList.values()) {
                if (preData.type == 7) {
                    if (isSelectedForStatus(preData.status)) {
                        resultSyUserList.add(preData.preId);
                    }
                }
            }
        }
        return resultSyUserList;
    }

    /**
     * Merges types 0 and 1 through a LinkedHashSet, so an id that is both picked and preselected,
     * or stored under both types, appears once, in first-seen order. Example: picked type 0 {a},
     * plus preselected type 1 entries a (status 1) and b (status 3) under logicType 0, gives [a,
     * b].
     */
    public List<String> getSelectedUserAccountList() {
        LinkedHashSet<String> selectedUserAccountList =
                selectedIdsByType.get(0);
        LinkedHashSet<String> selectedUserIdList = selectedIdsByType.get(1);
        LinkedHashSet<String> resultAccountList = new LinkedHashSet<>();
        synchronized (lock) {
            if (selectedUserAccountList != null) {
                resultAccountList.addAll(new ArrayList<>(selectedUserAccountList));
            }
            if (selectedUserIdList != null) {
                resultAccountList.addAll(new ArrayList<>(selectedUserIdList));
            }
        }
        // Read once so every status 3 check in both loops below sees the same config.
        SelectorConfig selectorConfig = getSelectorOption();
        Map<String, SelectorPreData> preAccountList =
                preSelectedData.get(0);
        Map<String, SelectorPreData> preUserIdList = preSelectedData.get(1);
        if (preAccountList != null) {
            for (SelectorPreData preData : preAccountList.values()) {
                if (preData.type == 0) {
                    if (preData.status == 1) {
                        resultAccountList.add(preData.preId);
                    } else if (selectorConfig.logicType == 0
                            && preData.status == 3) {
                        resultAccountList.add(preData.preId);
                    }
                }
            }
        }
        if (preUserIdList != null) {
            for (SelectorPreData preData : preUserIdList.values()) {
                if (preData.type == 1) {
                    if (preData.status == 1) {
                        resultAccountList.add(preData.preId);
                    } else if (selectorConfig.logicType == 0
                            && preData.status == 3) {
                        resultAccountList.add(preData.preId);
                    }
                }
            }
        }
        return new ArrayList<>(resultAccountList);
    }

    /**
     * Type 6 merge: picked ids first, then type 6 preselected ids with status 1 or 3.
     */
    public List<String> getSelectedRoleIdList() {
        List<String> resultRoleList = new LinkedList<>();
        LinkedHashSet<String> selectedRoleList = selectedIdsByType.get(6);
        if (selectedRoleList != null) {
            synchronized (lock) {
                resultRoleList.addAll(new LinkedList<>(selectedRoleList));
            }
        }
        Map<String, SelectorPreData> preRoleList = preSelectedData.get(6);
        if (preRoleList != null) {
            for (SelectorPreData preData : preRoleList.values()) {
                if (preData.type == 6) {
                    if (isSelectedForStatus(preData.status)) {
                        resultRoleList.add(preData.preId);
                    }
                }
            }
        }
        return resultRoleList;
    }

    /**
     * Unlike the other type readers, this one scans preselected maps under every type key and
     * keeps entries whose own type is 3, then adds those with status 1 or 3.
     */
    public List<String> getSelectedConferenceIdList() {
        List<String> resultConferenceList = new LinkedList<>();
        LinkedHashSet<String> selectedConferenceList =
                selectedIdsByType.get(3);
        if (selectedConferenceList != null) {
            synchronized (lock) {
                resultConferenceList.addAll(new LinkedList<>(selectedConferenceList));
            }
        }
        Collection<Map<String, SelectorPreData>> alls = preSelectedData.values();
        for (Map<String, SelectorPreData> all : alls) {
            for (SelectorPreData preData : all.values()) {
                if (preData.type != 3) {
                    continue;
                }
                if (isSelectedForStatus(preData.status)) {
                    resultConferenceList.add(preData.preId);
                }
            }
        }

        return resultConferenceList;
    }

    /**
     * Type 4 merge: picked ids first, then type 4 preselected ids with status 1 or 3.
     */
    public List<String> getSelectedDeptCodeList() {
        List<String> resultDeptList = new LinkedList<>();
        LinkedHashSet<String> selectedDeptList = selectedIdsByType.get(4);
        if (selectedDeptList != null) {
            synchronized (lock) {
                resultDeptList.addAll(new LinkedList<>(selectedDeptList));
            }
        }
        Map<String, SelectorPreData> preDeptList =
                preSelectedData.get(4);
        if (preDeptList != null) {
            for (SelectorPreData preData : preDeptList.values()) {
                if (preData.type == 4) {
                    if (isSelectedForStatus(preData.status)) {
                        resultDeptList.add(preData.preId);
                    }
                }
            }
        }
        return resultDeptList;
    }

    /**
     * Total used by isExceedMax and by the bottom bar's right title. Users and conferences count
     * one per id. Depts, teams and roles count one per id, or, when isCountByMembers is set, the
     * cached user count of each id. Example: 2 users and 1 dept with 30 cached members gives 32
     * when counting by members, and 3 otherwise.
     */
    public int getAllSelectedCount() {
        int count;
        count = getInstance().getSelectedUserList().size() + getInstance().getSelectedConferenceIdList().size();
        SelectorConfig selectorConfig = getSelectorOption();
        List<String> deptList = getInstance().getSelectedDeptCodeList();

        // 重名下的部门，要需要分别计算人数进去。
        if (selectorConfig.isCountByMembers()) {
            for (String id : deptList) {
                count += getTempCacheManager().getUserCount(id);
            }
        } else {
            count += deptList.size();
        }

        List<String> teamList = getInstance().getSelectedTeamIdList();
        if (selectorConfig.isCountByMembers()) {
            for (String id : teamList) {
                count += getTempCacheManager().getUserCount(id);
            }
        } else {
            count += teamList.size();
        }

        List<String> roleList = getInstance().getSelectedRoleIdList();
        if (selectorConfig.isCountByMembers()) {
            for (String id : roleList) {
                count += getTempCacheManager().getUserCount(id);
            }
        } else {
            count += roleList.size();
        }
        return count;
    }

    /**
     * Resolves user display items from three sources and merges them through addListToSelectorMap
     * into one map. Ids of types 0 and 1 go through UserAccountUtil, type 7 ids through the temp
     * cache, and type 2 ids through ContactAcquirer.
     */
    public List<SelectorData<UserInfo>> getSelectedUserData() {
        List<SelectorData<UserInfo>> resultUserList = new LinkedList<>();
        Map<String, SelectorData<UserInfo>> resultMap = new ConcurrentHashMap<>();
        List<String> selectedUserList = getSelectedUserAccountList();
        List<UserInfo> userDatas = UserAccountUtil.queryUsers(ContactsModule.getInstance().getAlias(), selectedUserList, 6, 0, true);
        ListItemUIUtil.addListToSelectorMap(SelectorControllerUtil.syncDataSelectionStatusForSelectedUserWithType(userDatas, 0), resultMap);

        List<String> selectedSyUserList = getSelectedSyUserIdList();
        List<UserInfo> syUserDatas = getInstance().getTempCacheManager().getSelectorSystemUsers(selectedSyUserList);
        ListItemUIUtil.addListToSelectorMap(SelectorControllerUtil.syncDataSelectionStatusForSelectedUserWithType(syUserDatas, 0), resultMap);

        List<String> selectEmailList = getSelectedUserEmailList();
        List<UserInfo> partEmailUserDatas =
                new ContactAcquirer().acquireAll(ContactsModule.getInstance().getAlias(), selectEmailList, 2);
        ListItemUIUtil.addListToSelectorMap(SelectorControllerUtil.syncDataSelectionStatusForSelectedUserWithType(partEmailUserDatas, 0), resultMap);

        // ConcurrentHashMap values have no defined order, so the list is sorted afterwards. When
        // isOrderBySelected is set, the order follows selectedUserList; otherwise
        // ContactNameComparator.comparator decides.
        resultUserList.addAll(resultMap.values());

        if (getInstance().getSelectorOption().isOrderBySelected) {
            resultUserList = ContactNameComparator.sortBySelected(selectedUserList, resultUserList);
        } else {
            Collections.sort(resultUserList, ContactNameComparator.comparator);
        }
        // Clears the isRecommendEntity flag on every resolved user before the list is returned.
        for (SelectorData<UserInfo> item:resultUserList){
            UserInfo userInfo = item.data;
            if (userInfo!=null && userInfo.isRecommendEntity){
                userInfo.isRecommendEntity = false;
            }
        }
        return resultUserList;
    }

    /**
     * Looks up conference terminals for the merged conference ids in the temp cache and wraps
     * them, passing 8 to the wrap helper.
     */
    public List<SelectorData<ConferenceEntity>> getSelectedConferenceData() {
        List<SelectorData<ConferenceEntity>> resultConferenceList = new LinkedList<>();
        List<String> selectedConferenceList = getSelectedConferenceIdList();
        List<ConferenceEntity> conferenceDatas =
                getTempCacheManager().getConferenceTerminals(selectedConferenceList);
        List<SelectorData<ConferenceEntity>> tempList = SelectorControllerUtil.syncDataSelectionConferenceData(conferenceDatas, 8);

        resultConferenceList.addAll(tempList);
        return resultConferenceList;
    }

    /**
     * Reads role entities for the merged role ids from the temp cache, where addRoleData stored
     * them, and wraps them, passing 6.
     */
    public List<SelectorData<OrgEntity>> getSelectedRoleData() {
        List<SelectorData<OrgEntity>> resultRoleList = new LinkedList<>();
        List<String> selectedRoleList = getSelectedRoleIdList();
        List<OrgEntity> roleDatas = getTempCacheManager().getRolesByCode(selectedRoleList);
        List<SelectorData<OrgEntity>> tempList = SelectorControllerUtil.syncDataSelectionRoleData(roleDatas, 6);

        resultRoleList.addAll(tempList);
        return resultRoleList;
    }

    /**
     * Turns merged dept codes into DeptInfo through ChangeMailText, then wraps them, passing 2.
     */
    public List<SelectorData<DeptInfo>> getSelectedDeptData() {
        List<SelectorData<DeptInfo>> resultDeptList = new LinkedList<>();

        List<String> selectedDeptList = getSelectedDeptCodeList();
        List<DeptInfo> dataDepts = ChangeMailText.getDeptInfos(selectedDeptList);
        List<SelectorData<DeptInfo>> tempList = SelectorControllerUtil.syncDataSelectionDeptData(dataDepts, 2);

        resultDeptList.addAll(tempList);
        return resultDeptList;
    }

    /**
     * Reads team items for the merged team ids from the temp cache and wraps them with status,
     * passing 5 and 4.
     */
    public List<SelectorData<SelectorDefaultItemData>> getSelectedTeamData() {
        List<SelectorData<SelectorDefaultItemData>> resultDeptList = new LinkedList<>();

        List<String> selectedTeamList = getSelectedTeamIdList();
        List<SelectorData<SelectorDefaultItemData>> tempList =
                SelectorControllerUtil.syncDataSelectionDefaultItemDataWithStatus(getTempCacheManager().getTeamsByCode(selectedTeamList), 5, 4);

        resultDeptList.addAll(tempList);
        return resultDeptList;
    }

    /**
     * 添加预选数据
     */
    public void addPreData(List<SelectorPreData> preDataList) {
        // A null list is ignored. Each entry goes into the map for its own type, keyed by preId,
        // so a later entry with the same type and preId replaces the earlier one. The
        // get-create-put runs under the lock so two callers cannot each create a map for the same
        // type and lose entries.
        if (preDataList == null) {
            return;
        }
        synchronized (lock) {
            for (SelectorPreData preData : preDataList) {
                Map<String, SelectorPreData> preDataMap = preSelectedData.get(preData.type);
                if (preDataMap == null) {
                    preDataMap = new ConcurrentHashMap<>();
                }
                preDataMap.put(preData.preId, preData);
                preSelectedData.put(preData.type, preDataMap);
            }
        }
    }

    /**
     * A null list is ignored; otherwise the roles go to the temp cache for later lookup by code.
     */
    public void addRoleData(List<OrgEntity> roleList) {
        if (roleList == null) {
            return;
        }
        tempCacheManager.addRoles(roleList);
    }

    /**
     * Debounces bottom bar refreshes: each call cancels any pending run and schedules a new one
     * 100 ms out. A burst of changes less than 100 ms apart therefore causes a single rebuild.
     */
    public void updateBottomData() {
        handler.removeCallbacks(bottomUpdateRunnable);
        // 取消之前的任务后再插入新任务
        handler.postDelayed(bottomUpdateRunnable, 100);
    }

    /**
     * Runs on the main thread through the handler. Writes both titles into the map the LiveData
     * holds, or into a new map when it holds none, then posts it so observers receive the new
     * text.
     */
    private void updateBottomSelectedMap() {
        Map<String, String> bottomSelectedMap = this.getBottomSelectedValueMap();
        bottomSelectedMap.put("select_left_title", getBottomLeftTitle());
        bottomSelectedMap.put("select_right_title", String.valueOf(getAllSelectedCount()));
        getBottomSelectedLiveData().postValue(bottomSelectedMap);
    }

    /**
     * Builds the left title from up to five parts: users, conferences, depts, teams and roles.
     * Each part appears only when its count is above zero, starts with a space, and is separated
     * from the previous part by ";". A count of 1 uses the singular string, a higher count the
     * plural. Example: 2 users and 1 dept give " <users plural>; <dept singular>".
     */
    private String getBottomLeftTitle() {
        StringBuffer buffer = new StringBuffer(16);

        // 添加联系人已选数目
        int userSelectCount = getSelectedUserList().size();
        if (userSelectCount > 0) {
            buffer.append(" ");
            String tipsText = userSelectCount > 1 ?
                    ResourceUtils.getString(R.string.contacts_ID_MB_Part_Selceted1,
                            userSelectCount) :
                    ResourceUtils.getString(R.string.contacts_ID_MB_Part_Selceted1for_one, userSelectCount);
            buffer.append(tipsText);
        }

        // 添加会议已选数目
        int conferenceSelectCount = getSelectedConferenceIdList().size();
        if (conferenceSelectCount > 0) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append(";");
            }
            buffer.append(" ");
            String tipsText = conferenceSelectCount > 1 ?
                    ResourceUtils.getString(R.string.contacts_selector_conference_bottom_tips,
                            conferenceSelectCount) :
                    ResourceUtils.getString(R.string.contacts_selector_conference_bottom_tips_for_One,
                            conferenceSelectCount);
            buffer.append(tipsText);
        }

        // 添加部门已选数目
        int deptSelectCount = getSelectedDeptCodeList().size();
        if (deptSelectCount > 0) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append(";");
            }
            buffer.append(" ");
            String tipsText = deptSelectCount > 1 ?
                    ResourceUtils.getString(R.string.contacts_selector_dept_bottom_tips,
                            deptSelectCount) :
                    ResourceUtils.getString(R.string.contacts_selector_dept_bottom_tips_for_one,
                            deptSelectCount);
            buffer.append(tipsText);
        }

        // 添加讨论组已选数目
        int teamSelectCount = getSelectedTeamIdList().size();
        if (teamSelectCount > 0) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append(";");
            }
            buffer.append(" ");
            String tipsText = teamSelectCount > 1 ?
                    ResourceUtils.getString(R.string.contacts_selector_team_bottom_tips,
                            teamSelectCount) :
                    ResourceUtils.getString(R.string.contacts_selector_team_bottom_tips_for_one,
                            teamSelectCount);
            buffer.append(tipsText);
        }

        // 添加角色已选数目
        int roleSelectCount = getSelectedRoleIdList().size();
        if (roleSelectCount > 0) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append(";");
            }
            buffer.append(" ");
            String tipsText = roleSelectCount > 1 ?
                    ResourceUtils.getString(R.string.contacts_selector_roles_bottom_tips,
                            roleSelectCount) :
                    ResourceUtils.getString(R.string.contacts_selector_roles_bottom_tips_for_one,
                            roleSelectCount);
            buffer.append(tipsText);
        }

        // 如果没有任何已选项，显示已选数目为0
        if (TextUtils.isEmpty(buffer)) {
            buffer.append(" ");
            buffer.append(ResourceUtils.getString(R.string.contacts_ID_MB_Part_Selceted1for_one, 0));
        }

        return buffer.toString();
    }

    /**
     * 获取最大已选
     */
    public int getMaxNumber() {
        // Reads the limit from the current config, which is a fresh default SelectorConfig when
        // none was set.
        return getSelectorOption().getMaxCount();
    }

    /**
     * True only when the current total plus delta is above the limit, so reaching the limit
     * exactly is allowed. Example: with a limit of 10 and 9 selected, delta 1 gives false and
     * delta 2 gives true.
     */
    public boolean isExceedMax(int delta) {
        return getAllSelectedCount() + delta > getSelectorOption().getMaxCount();
    }

    /**
     * Like isExceedMax for a batch of candidate user ids. Each id not already in
     * getSelectedUserList adds one, so ids that are already selected cost nothing, while an id
     * repeated inside ids counts each time. Example: selected [a, b], candidates [b, c], nothing
     * else selected, gives a count of 3, which returns true for a limit of 2.
     */
    public boolean isExceedMaxForList(List<String> ids) {
        List<String> userList = getInstance().getSelectedUserList();
        int count = 0;
        count += userList.size();
        for (String id : ids) {
            if (!userList.contains(id)) {
                count++;
            }
        }
        count += getInstance().getSelectedConferenceIdList().size();
        SelectorConfig selectorConfig = getSelectorOption();
        List<String> deptList = getInstance().getSelectedDeptCodeList();
        if (selectorConfig.isCountByMembers()) {
            for (String id : deptList) {
                count += getTempCacheManager().getUserCount(id);
            }
        } else {
            count += deptList.size();
        }

        List<String> teamList = getInstance().getSelectedTeamIdList();
        if (selectorConfig.isCountByMembers()) {
            for (String id : teamList) {
                count += getTempCacheManager().getUserCount(id);
            }
        } else {
            count += teamList.size();
        }

        List<String> roleList = getInstance().getSelectedRoleIdList();
        if (selectorConfig.isCountByMembers()) {
            for (String id : roleList) {
                count += getTempCacheManager().getUserCount(id);
            }
        } else {
            count += roleList.size();
        }
        return count > selectorConfig.getMaxCount();
    }

    /**
     * 获取已选状态
     *
     * @param type   -1则根据id直接取已选，其他则根据类型取
     */
    public int getSelectStatusById(int type, String preId) {
        // Empty ids give 0. A picked id gives 1; otherwise a preselected entry returns its stored
        // status. With type -1, all picked sets are searched before any preselected map, and the
        // first preselected map holding the id wins.
        if (TextUtils.isEmpty(preId)) {
            return 0;
        }
        if (type == -1) {
            Collection<LinkedHashSet<String>> sets = selectedIdsByType.values();
            for (LinkedHashSet<String> set : sets) {
                if (isContainsForSet(set, preId)) {
                    return 1;
                }
            }
            Collection<Map<String, SelectorPreData>> allPreData = preSelectedData.values();
            for (Map<String, SelectorPreData> preData : allPreData) {
                if (preData.containsKey(preId)) {
                    return preData.get(preId).status;
                }
            }
        } else {
            // For a concrete type, only that type's set and map are checked, so the same id stored
            // under another type gives 0.
            LinkedHashSet<String> selectedUserList = selectedIdsByType.get(type);
            if (selectedUserList != null && selectedUserList.contains(preId)) {
                return 1;
            }

            Map<String, SelectorPreData> preUserList = preSelectedData.get(type);
            if (preUserList != null && preUserList.containsKey(preId)) {
                SelectorPreData data = preUserList.get(preId);
                return data.status;
            }
        }
        return 0;
    }

    /**
     * Returns 1 when the id is in the type 0, 1, 2 or 7 picked set. Otherwise it falls back to
     * preselected entries of any type, so a preselected id of a non-user type also returns its
     * status.
     */
    public int getUserSelectStatusById(String preId) {
        if (TextUtils.isEmpty(preId)) {
            return 0;
        }
        LinkedHashSet<String> selectedUserAccountList =
                selectedIdsByType.get(0);
        if (selectedUserAccountList != null && selectedUserAccountList.contains(preId)) {
            return 1;
        }
        LinkedHashSet<String> selectedUserIdList = selectedIdsByType.get(1);
        if (selectedUserIdList != null && selectedUserIdList.contains(preId)) {
            return 1;
        }
        LinkedHashSet<String> selectedUserEmailList =
                selectedIdsByType.get(2);
        if (selectedUserEmailList != null && selectedUserEmailList.contains(preId)) {
            return 1;
        }
        LinkedHashSet<String> selectedUserSyList =
                selectedIdsByType.get(7);
        if (selectedUserSyList != null && selectedUserSyList.contains(preId)) {
            return 1;
        }

        Collection<Map<String, SelectorPreData>> allPreData = preSelectedData.values();
        for (Map<String, SelectorPreData> preData : allPreData) {
            if (preData.containsKey(preId)) {
                return preData.get(preId).status;
            }
        }
        return 0;
    }

    /**
     * 判断是否为用户数据（类型0、1、7、2）
     */
    private boolean isPreUserData(SelectorPreData data) {
        // Same four types whose picked sets getSelectedUserList and getUserSelectStatusById read.
        return data.type == 0
                || data.type == 1
                || data.type == 7
                || data.type == 2;
    }

    /**
     * 添加选中数据
     */
    public void addSelectedData(int type, String id) {
        // Empty ids are ignored. An id already in the set keeps its first position because a
        // LinkedHashSet keeps insertion order, but the bottom bar refresh is still scheduled.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        synchronized (lock) {
            LinkedHashSet<String> selectList = selectedIdsByType.get(type);
            if (selectList == null) {
                selectList = new LinkedHashSet<>();
            }
            selectList.add(id);
            selectedIdsByType.put(type, selectList);
            // 更新底部已选数据
            updateBottomData();
        }
    }

    /**
     * 移除选中数据
     *
     * @param type -1,根据id移除，其他根据类型
     */
    public void removeSelectedData(int type, String id) {
        // With type -1, the first set containing the id is used; with a concrete type, only that
        // type's set. The bottom bar refresh is scheduled only when an id was actually removed.
        synchronized (lock) {
            LinkedHashSet<String> selectList = new LinkedHashSet<>();
            if (type == -1) {
                Collection<LinkedHashSet<String>> sets = selectedIdsByType.values();
                for (LinkedHashSet<String> set : sets) {
                    if (set.contains(id)) {
                        selectList = set;
                        break;
                    }
                }
            } else {
                selectList = selectedIdsByType.get(type);
            }
            if (selectList != null && selectList.contains(id)) {
                selectList.remove(id);
                selectedIdsByType.put(type, selectList);
                // 更新底部已选数据
                updateBottomData();
            }
        }
    }

    /**
     * 移除预选数据
     *
     * @param type -1,根据preId移除，其他根据类型
     * @param id 预选id
     */
    public void removePreData(int type, String id) {
        // Preselected entries are never deleted here. Status 1 becomes 0 and any other status is
        // left alone, so a status 3 entry still counts as selected. With type -1, the first map
        // holding the id is updated and the method returns at once. With a concrete type, the
        // refresh is scheduled whenever the id exists.
        synchronized (lock) {
            Map<String, SelectorPreData> preDataMap = new ConcurrentHashMap<>();
            if (type == -1) {
                Collection<Map<String, SelectorPreData>> alls = preSelectedData.values();
                for (Map<String, SelectorPreData> all : alls) {
                    if (all.containsKey(id)) {
                        SelectorPreData preData = all.get(id);
                        if (preData.status == 1) {
                            preData.status = 0;
                        }
                        return;
                    }
                }
            } else {
                preDataMap = preSelectedData.get(type);
            }
            if (preDataMap != null && preDataMap.containsKey(id)) {
                SelectorPreData preData = preDataMap.get(id);
                if (preData.status == 1) {
                    preData.status = 0;
                }
                updateBottomData();
            }
        }
    }

    /** Pre-selected data changed: the bottom bar is refreshed. */
    public void notifyPreDataChanged() {
        updateBottomData();
    }

    /**
     * 数据改变监听
     */
    public MutableLiveData<Map<String, String>> getBottomSelectedLiveData() {
        // 先赋予初始状态
        if (bottomSelectedLiveData.getValue() == null) {
            // Seeds an empty map so observers see a non-null value. setValue is allowed only on
            // the main thread, so other threads post instead, and getValue can stay null until
            // that post runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                bottomSelectedLiveData.setValue(new HashMap<>());
            } else {
                bottomSelectedLiveData.postValue(new HashMap<>());
            }
        }
        return bottomSelectedLiveData;
    }

    /**
     * Falls back to a new map while the LiveData value is still null, for example right after a
     * post from a background thread.
     */
    public Map<String, String> getBottomSelectedValueMap() {
        Map<String, String> bottomSelectedMap = getBottomSelectedLiveData().getValue();
        if (bottomSelectedMap == null) {
            bottomSelectedMap = new ConcurrentHashMap<>();
        }
        return bottomSelectedMap;
    }

    /**
     * 预选数据
     */
    public Map<Integer, Map<String, SelectorPreData>> getPreSelectedData() {
        // Returns the backing map itself, so clearCache can clear it through this getter.
        return preSelectedData;
    }

    /**
     * Appends a breadcrumb entry for the page type in insertion order, creating that page's map on
     * first use. If the id is already present, the existing entry stays in place and the new data
     * is dropped.
     */
    public void addTopNavigatingData(int pageType, NavigatingData data) {
        Map<String, NavigatingData> navigatingDataList = topNavigatingData.get(pageType);
        if (navigatingDataList == null) {
            navigatingDataList = new LinkedHashMap<>();
        }
        if (!navigatingDataList.containsKey(data.id)) {
            navigatingDataList.put(data.id, data);
            topNavigatingData.put(pageType, navigatingDataList);
        }
    }

    /**
     * Trims the breadcrumb back to the given entry. It walks from the last entry toward the first,
     * removes each entry whose id differs from data.id ignoring case, and stops at the first
     * match. Example: A, B, C with data B leaves A, B. If nothing matches, every entry is removed.
     */
    public void checkTopNavigatingData(int pageType, NavigatingData data) {
        if (data == null || TextUtils.isEmpty(data.id)) {
            return;
        }
        Map<String, NavigatingData> navigatingDataList = topNavigatingData.get(pageType);
        if (navigatingDataList == null) {
            navigatingDataList = new LinkedHashMap<>();
        }
        // Iterates over a copy so removals from the backing map do not disturb the loop.
        List<NavigatingData> navigatingDatas = new LinkedList<>(navigatingDataList.values());
        for (int i = navigatingDatas.size() - 1; i >= 0; i--) {
            boolean contains = data.id.equalsIgnoreCase(navigatingDatas.get(i).id);
            if (!contains) {
                navigatingDataList.remove(navigatingDatas.get(i).id);
            } else {
                break;
            }
        }
        topNavigatingData.put(pageType, navigatingDataList);
    }

    /**
     * Drops the breadcrumbs of every page type, including the 998 header entries.
     */
    public void clearTopNavigatingData() {
        topNavigatingData.clear();
    }

    /**
     * 获取指定页面类型的顶部导航数据，header数据（类型998）排在最前
     */
    public List<NavigatingData> getTopNavigatingListDataByPageType(int pageType) {

        // Entries stored under page type 998 act as the header and are placed before the page's
        // own entries. Example: header H with page entries A, B gives H, A, B. A page type with no
        // entries gives just the header.
        Map<String, NavigatingData> navigatingHeaderList =
                topNavigatingData.get(998);
        Map<String, NavigatingData> navigatingDataList = topNavigatingData.get(pageType);
        if (navigatingDataList == null) {
            navigatingDataList = new LinkedHashMap<>();
        }

        List<NavigatingData> result = new LinkedList<>(navigatingDataList.values());
        if (navigatingHeaderList != null && !navigatingHeaderList.isEmpty()) {
            // 把header头部加在面包屑最前面
            result.addAll(0, new LinkedList<>(navigatingHeaderList.values()));
        }

        return result;
    }

    /**
     * Shared cache instance; clearCache empties it but keeps the same object.
     */
    public SelectorTempCacheManager getTempCacheManager() {
        return tempCacheManager;
    }

    /**
     * Never returns null. When no value is set, a new default SelectorConfig is returned without
     * being stored, so each such call gets a fresh default.
     */
    public SelectorConfig getSelectorOption() {
        SelectorConfig selectorOption = selectorOptionLiveEvent.getValue();
        if (selectorOption == null) {
            selectorOption = new SelectorConfig();
        }
        return selectorOption;
    }

    /**
     * isPost selects postValue for callers off the main thread and setValue for main-thread
     * callers. A posted value is not visible through getSelectorOption until the main thread
     * handles it.
     */
    public void setSelectorOption(SelectorConfig selectorOption, boolean isPost) {
        if (isPost) {
            selectorOptionLiveEvent.postValue(selectorOption);
        } else {
            selectorOptionLiveEvent.setValue(selectorOption);
        }
    }

    /**
     * Builds a DefaultDataResponse on first use, or after clearCache has reset the field to null.
     */
    public DataResponse getDataResponse() {
        if (dataResponse == null) {
            dataResponse = new DefaultDataResponse();
        }
        return dataResponse;
    }

    /**
     * Replaces the response with whatever ResponseTypeHelper maps the string to.
     */
    public void setDataResponseType(String responseType) {
        dataResponse = ResponseTypeHelper.fromString(responseType);
    }

    public boolean isClickComplete() {
        return clickComplete;
    }

    public void setClickComplete(boolean clickComplete) {
        this.clickComplete = clickComplete;
    }

    /**
     * Read back through getResult. clearCache and clearSelectedData overwrite it with an empty
     * string.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * 清理析构
     */
    public void clearCache() {
        // Resets all session state: preselected and picked ids, result, response, temp cache,
        // bottom map, breadcrumbs and the complete flag. Both SingleLiveEvent fields are replaced
        // with new instances. Observers attached to the old instances receive nothing further and
        // must fetch the new ones through the getters.
        LogUtil.log(logTag + " selector clearCache");
        getPreSelectedData().clear();
        selectedIdsByType.clear();
        result = "";
        dataResponse = null;
        tempCacheManager.clearAllCache();
        bottomSelectedLiveData.postValue(new ConcurrentHashMap<>());
        completeSingleLiveEvent = new SingleLiveEvent<>();
        selectorOptionLiveEvent = new SingleLiveEvent<>();
        topNavigatingData.clear();
        clickComplete = false;
    }

    /**
     * Clears only the picked ids and the result. Preselected entries, config, cache and
     * breadcrumbs stay as they are, and no bottom bar refresh is scheduled.
     */
    public void clearSelectedData() {
        selectedIdsByType.clear();
        result = "";
    }

    /**
     * Returns the current instance. clearCache swaps it, so callers fetch it again after a clear.
     */
    public SingleLiveEvent<String> getCompleteSingleLiveEvent() {
        return completeSingleLiveEvent;
    }

    /**
     * Returns the current instance, which clearCache also replaces.
     */
    public SingleLiveEvent<SelectorConfig> getSelectorOptionLiveEvent() {
        return selectorOptionLiveEvent;
    }

    /**
     * Returns the first preselected entry for the id found across the type maps, or null for an
     * empty or unknown id.
     */
    public SelectorPreData getPreSelectedInfo(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Collection<Map<String, SelectorPreData>> allPreData = getPreSelectedData().values();
        for (Map<String, SelectorPreData> preData : allPreData) {
            if (preData.containsKey(id)) {
                return preData.get(id);
            }
        }
        return null;
    }

    /**
     * A null or empty set, or an empty id, gives false before contains is called.
     */
    private boolean isContainsForSet(LinkedHashSet<String> set, String id) {
        if (set == null || TextUtils.isEmpty(id) || set.isEmpty()) {
            return false;
        }
        return set.contains(id);
    }
}
