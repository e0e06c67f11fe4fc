/*
 * Builds the data for a team selector page: a breadcrumb entry for the page, the list of teams,
 * and local search over that list. loadData asks TeamDataTask for group ids, then for the groups.
 * It turns each group into a SelectorDefaultItemData and has SelectorControllerUtil wrap the list
 * with type 5, then posts the result to the caller's live event. The breadcrumb entry made by
 * addTopNavigatingData is kept in a field so checkTopNavigatingData can pass the same object back
 * to SelectorControllerDataManager; before any add, the check does nothing. searchTeam only reads
 * rows that loadData has already delivered and appends matches to the given search data.
 */
package com.huawei.works.contact.ui.controller.team;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.TeamGroupData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.task.TeamDataTask;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.CloneUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectorTeamListModel extends BaseModel {

    /**
     * Entry made by addTopNavigatingData; it stays null until that call, and
     * checkTopNavigatingData uses the null to skip the check.
     */
    private NavigatingData navigatingData;

    public SelectorTeamListModel() {
        RedirectProxy.redirect("SelectorTeamListModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListModel$PatchRedirect);
    }

    public void addTopNavigatingData(SingleLiveEvent<List<NavigatingData>> topNavigatingLiveEvent){
        // Each method opens with this guard: when the redirect reports isSupport, the method
        // returns without running its own body.
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.base.livedata.SingleLiveEvent)",
                new Object[]{topNavigatingLiveEvent}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListModel$PatchRedirect).isSupport) {
            return;
        }
        // Each call replaces the stored entry, so a later checkTopNavigatingData refers to the
        // most recent one.
        navigatingData = new NavigatingData();
        navigatingData.name = ResourceUtils.getString(R.string.contacts_common_contact_groups);
        // The id is the selector activity's simple class name, so the entry identifies this page
        // rather than any one group.
        navigatingData.id = SelectorTeamListAcitivity.class.getSimpleName();
        // Registered under page type 2, the same value that checkTopNavigatingData and the view
        // model's notifyTopNavigatingData use.
        SelectorControllerDataManager.getInstance().addTopNavigatingData(2, navigatingData);
    }

    public void checkTopNavigatingData(){
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListModel$PatchRedirect).isSupport) {
            return;
        }
        if(navigatingData!=null){
            SelectorControllerDataManager.getInstance().checkTopNavigatingData(2, navigatingData);
        }
    }

    public void loadData(SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> liveEvent){
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent)", new Object[]{liveEvent},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListModel$PatchRedirect).isSupport) {
            return;
        }
        // Runs the data task on the calling thread; the view model calls this from an executor
        // task, which is why results go out through postValue.
        List<TeamGroupData> allTeamList = loadTeamData();

        // An empty result still posts a fresh empty list, so observers replace the old content
        // rather than keeping it.
        if (allTeamList.isEmpty()) {
            liveEvent.postValue(new LinkedList<SelectorData<SelectorDefaultItemData>>());
            return;
        }
        List<SelectorDefaultItemData> selectorDefaultItemDataList = new LinkedList<>();
        SelectorDefaultItemData selectorDefaultItemData;
        for(TeamGroupData teamGroupData: allTeamList){
            selectorDefaultItemData = new SelectorDefaultItemData();
            selectorDefaultItemData.name = teamGroupData.groupName;
            selectorDefaultItemData.id = teamGroupData.groupID;
            // The group's external flag becomes the row's isShowFlag.
            selectorDefaultItemData.isShowFlag = teamGroupData.isExternal;
            selectorDefaultItemDataList.add(selectorDefaultItemData);
        }

        // The rows are wrapped into SelectorData by SelectorControllerUtil with type 5, the same
        // type the view model's syncListDataStatus passes when it reads selection status.
        liveEvent.postValue(SelectorControllerUtil.syncDataSelectionDefaultItemDataWithType(selectorDefaultItemDataList, 5));
    }

    private List<TeamGroupData> loadTeamData() {
        RedirectProxy.Result result = RedirectProxy.redirect("loadTeamData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListModel$PatchRedirect);
        if (result.isSupport) {
            return (List<TeamGroupData>) result.result;
        }
        List<TeamGroupData> allTeamList = new LinkedList<>();
        List<String> groupIds = TeamDataTask.getGroupIds();
        // A null id list gives back the empty list made above, so loadData never sees null from
        // this branch.
        if (groupIds == null) {
            return allTeamList;
        }
        allTeamList = TeamDataTask.getTeamGroups(groupIds);
        return allTeamList;
    }

    public void searchTeam(String keyword, SelectorSearchData selectorSearchData,
                           List<SelectorData<SelectorDefaultItemData>> selectorDefaultItemDataModels){
        if (RedirectProxy.redirect("searchTeam(java.lang.String,com.huawei.works.contact.entity.selector.SelectorSearchData,java.util.List)",
                new Object[]{keyword, selectorSearchData, selectorDefaultItemDataModels}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListModel$PatchRedirect).isSupport) {
            return;
        }
        // Search works only on rows already loaded by loadData; with no rows, or an empty keyword,
        // the search data is left unchanged.
        if(selectorDefaultItemDataModels==null || selectorDefaultItemDataModels.isEmpty()){
            return;
        }
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        //1.match item;
        List<SelectorData<SelectorDefaultItemData>> selectorDefaultItemDataModels2 = new ArrayList<>();
        String name;
        for(SelectorData<SelectorDefaultItemData> selectorDefaultItemDataModel: selectorDefaultItemDataModels){
            name = selectorDefaultItemDataModel.name;
            if(TextUtils.isEmpty(name)){
                continue;
            }

            // Matching is a case-sensitive substring test: keyword "Dev" matches "Dev Team" but
            // not "dev team".
            if(name.contains(keyword)){
                selectorDefaultItemDataModels2.add(selectorDefaultItemDataModel);
            }
        }
        //2.add copies of the matched items as search results;
        List<SelectorData<SelectorDefaultItemData>> clonedDataList = CloneUtils.cloneList(selectorDefaultItemDataModels2);
        // If cloneList returns null, no results are added; otherwise each returned row gets type 4
        // before addOtherData, in the order the rows matched.
        if(clonedDataList!=null){
            for(SelectorData<SelectorDefaultItemData> clonedData: clonedDataList){
                clonedData.type = 4;
                selectorSearchData.addOtherData(clonedData);
            }
        }
    }
}
