/*
 * Supplies data for the page that lists one team's members in the selector. addTopNavigatingData
 * turns the opened team row into a breadcrumb entry, registers it under page type 2 and keeps it
 * for checkTopNavigatingData. loadData fetches the group's members from TeamDataTask on the
 * calling thread, fills the SelectorUserData already held by the live event, and posts it back.
 */
package com.huawei.works.contact.ui.controller.team;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.TeamDataTask;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.List;

public class SelectorTeamUserListModel extends BaseModel {

    private NavigatingData topNavigatingData;

    public SelectorTeamUserListModel() {
        RedirectProxy.redirect("SelectorTeamUserListModel()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListModel$PatchRedirect);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> topItemData){
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)",
                new Object[]{topItemData}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // A null row still registers an entry, built from an empty SelectorData whose name and id
        // are its defaults.
        if(topItemData==null){
            topItemData = new SelectorData();
        }
        topNavigatingData = new NavigatingData();
        topNavigatingData.name = topItemData.name;
        topNavigatingData.id = topItemData.id;

        SelectorControllerDataManager.getInstance().addTopNavigatingData(2, topNavigatingData);
    }

    public void checkTopNavigatingData(){
        if (RedirectProxy.redirect("checkTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // Uses the entry stored by the most recent addTopNavigatingData call, so it should come
        // after that call.
        SelectorControllerDataManager.getInstance().checkTopNavigatingData(2, topNavigatingData);
    }

    public void loadData(SingleLiveEvent<SelectorUserData> liveData, String groupId){
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.base.livedata.SingleLiveEvent,java.lang.String)",
                new Object[]{liveData, groupId}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamUserListModel$PatchRedirect).isSupport) {
            return;
        }
        // Reuses the object already held by the live event when there is one, so its existing
        // state carries into this load.
        SelectorUserData selectorUserData = liveData.getValue();
        if(selectorUserData==null){
            selectorUserData = new SelectorUserData();
        }
        List<UserInfo> userInfoList = TeamDataTask.getGroupMembers(groupId);

        // All members arrive in one call, so paging is fixed at page 1 of 1 and total is the
        // member count; a null member list counts as 0, and 12 members give a total of 12.
        selectorUserData.curPage = 1;
        selectorUserData.pages = 1;
        selectorUserData.total = (userInfoList==null)?0:userInfoList.size();
        selectorUserData.addUserList(userInfoList);
        selectorUserData.sortData();

        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        liveData.postValue(selectorUserData);
    }


}
