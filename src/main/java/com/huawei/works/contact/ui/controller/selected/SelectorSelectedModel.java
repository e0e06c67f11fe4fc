/*
 * Builds the flat list for the selected-items screen and applies deletions to the selection.
 * loadData reads the selected users, departments, roles, contact groups and conference terminals
 * from the shared SelectorControllerDataManager singleton. It puts a localized title row in front
 * of each non-empty group except users, leaves out entries the caller has marked for deletion, and
 * posts the result to the given SingleLiveEvent. deleteData is the commit step: it calls
 * removeSelectorData on every marked entry.
 */
package com.huawei.works.contact.ui.controller.selected;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SelectorSelectedModel extends BaseModel {
    /**
     * Log prefix for loadData; it is assigned only by initTag from the static block below.
     */
    private static String TAG;

    static {
        // initTag runs only when the redirect result reports isSupport as false.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public SelectorSelectedModel() {
        RedirectProxy.redirect("SelectorSelectedModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect);
    }

    private static void initTag() {
        TAG = SelectorSelectedModel.class.getSimpleName();
    }

    /**
     * Builds a fresh department title row on each call, with name and id both set to the same
     * localized label and type 1, so the id changes with the device language.
     */
    private SelectorData getDeptTitleSelectorData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeptTitleSelectorData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect);
        if (result.isSupport) return (SelectorData) result.result;

        SelectorData data = new SelectorData();
        data.name = ResourceUtils.getString(R.string.contacts_ID_MB_Department);
        data.id = ResourceUtils.getString(R.string.contacts_ID_MB_Department);
        data.type = 1;
        return data;
    }

    /**
     * Builds the conference terminal title row, with type 7 and the localized label as both name
     * and id.
     */
    private SelectorData getMettingTitleSelectorData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMettingTitleSelectorData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect);
        if (result.isSupport) return (SelectorData) result.result;

        SelectorData data = new SelectorData();
        data.name = ResourceUtils.getString(R.string.contacts_conference_terminal);
        data.id = ResourceUtils.getString(R.string.contacts_conference_terminal);
        data.type = 7;
        return data;
    }

    /**
     * Builds the role title row. It shares type 5 with the contact group title, so only its name
     * and id tell the two title rows apart.
     */
    private SelectorData getRoleTitleSelectorData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRoleTitleSelectorData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect);
        if (result.isSupport) return (SelectorData) result.result;

        SelectorData data = new SelectorData();
        data.name = ResourceUtils.getString(R.string.contacts_select_role);
        data.id = ResourceUtils.getString(R.string.contacts_select_role);
        data.type = 5;
        return data;
    }

    /**
     * Builds the contact group title row, with type 5 like the role title and its own localized
     * label as name and id.
     */
    private SelectorData getTeamTitleSelectorData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTeamTitleSelectorData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect);
        if (result.isSupport) return (SelectorData) result.result;

        SelectorData data = new SelectorData();
        data.name = ResourceUtils.getString(R.string.contacts_common_contact_groups);
        data.id = ResourceUtils.getString(R.string.contacts_common_contact_groups);
        data.type = 5;
        return data;
    }

    /**
     * Applies pending deletions. Only the map's values are used; each one removes itself through
     * removeSelectorData. An empty map does nothing, and a null map throws at values().
     */
    public void deleteData(Map<String, SelectorData> deletedMaps) {
        if (RedirectProxy.redirect("deleteData(java.util.Map)", new Object[]{deletedMaps}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect).isSupport) return;

        Collection<SelectorData> deletedDatas = deletedMaps.values();
        for (SelectorData data : deletedDatas) {
            data.removeSelectorData();
        }
    }

    /**
     * Assembles the list in a fixed order: users, then departments, roles, contact groups and
     * conference terminals. For example, 2 users, 1 department and nothing else gives [user1,
     * user2, department title, dept1]. Users never get a title row. The result goes out through
     * postValue, which can be called from any thread.
     */
    public void loadData(SingleLiveEvent<List<SelectorData>> listLiveEvent, Map<String, SelectorData> deletedMaps) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent,java.util.Map)", new Object[]{listLiveEvent, deletedMaps}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedModel$PatchRedirect).isSupport) return;

        LogUtil.logMethodStart(TAG + " loadData");
        List<SelectorData> datas = new LinkedList<>();

        //人员
        List<SelectorData<UserInfo>> userDatas = SelectorControllerDataManager.getInstance().getSelectedUserData();
        // A null or empty group is skipped entirely, so no title row appears without items under
        // it.
        if (userDatas != null && !userDatas.isEmpty()) {
            datas.addAll(userDatas);
        }
        //部门
        List<SelectorData<DeptInfo>> deptDatas = SelectorControllerDataManager.getInstance().getSelectedDeptData();
        if (deptDatas != null && !deptDatas.isEmpty()) {
            datas.add(getDeptTitleSelectorData());
            datas.addAll(deptDatas);
        }
        //角色
        List<SelectorData<OrgEntity>> roleDatas = SelectorControllerDataManager.getInstance().getSelectedRoleData();
        if (roleDatas != null && !roleDatas.isEmpty()) {
            datas.add(getRoleTitleSelectorData());
            datas.addAll(roleDatas);
        }
        //常用联系人组
        List<SelectorData<SelectorDefaultItemData>> teams = SelectorControllerDataManager.getInstance().getSelectedTeamData();
        if (teams != null && !teams.isEmpty()) {
            datas.add(getTeamTitleSelectorData());
            datas.addAll(teams);
        }
        //会议室终端
        List<SelectorData<ConferenceEntity>> conferenceDatas = SelectorControllerDataManager.getInstance().getSelectedConferenceData();
        if (conferenceDatas != null && !conferenceDatas.isEmpty()) {
            datas.add(getMettingTitleSelectorData());
            datas.addAll(conferenceDatas);
        }
        // Marked entries are filtered out with List.removeAll, which compares by equals. A null
        // map skips the filter.
        if (deletedMaps != null) {
            datas.removeAll(deletedMaps.values());
        }
        // Delivers the new list object to observers of the event.
        listLiveEvent.postValue(datas);
        LogUtil.logMethodEnd(TAG + " loadData");
    }
}
