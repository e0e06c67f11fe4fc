/*
 * Gathers the items currently chosen in the shared SelectorControllerDataManager into one flat
 * list for the selected-items dialog. A header row goes before each non-empty category other than
 * users, and the list is published through a SingleLiveEvent supplied by the caller. loadData
 * moves the gathering onto a TaskExecutor task, so results arrive through postValue. onSelect
 * calls click() on one item and re-posts the event's current list so observers redraw with the
 * changed item.
 */
package com.huawei.works.contact.ui.controller.selecteddialog;

import androidx.annotation.NonNull;

import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ListUtils;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SelectorSelectedDialogFragmentModel extends BaseModel{
    Set<String> selectedIds;
    private static  final  String className = SelectorSelectedDialogFragmentModel.class.getSimpleName();
    public SelectorSelectedDialogFragmentModel() {
        super();
        selectedIds = new HashSet<>();
    }

    /**
     * Each of these four builders returns a new header row whose id and name are both the same
     * localized label. Only the label and the type value (1, 3, 5 or 7) differ between them.
     */
    private SelectorData getDeptTitleSelectorData(){
        SelectorData deptTitle = new SelectorData<>();
        deptTitle.name = ResourceUtils.getString(R.string.contacts_ID_MB_Department);
        deptTitle.id = ResourceUtils.getString(R.string.contacts_ID_MB_Department);
        deptTitle.type = 1;
        return deptTitle;
    }
    private SelectorData getTeamTitleSelectorData(){
        SelectorData teamTitle = new SelectorData<>();
        teamTitle.name = ResourceUtils.getString(R.string.contacts_common_contact_groups);
        teamTitle.id = ResourceUtils.getString(R.string.contacts_common_contact_groups);
        teamTitle.type = 3;
        return teamTitle;
    }

    private SelectorData getRoleTitleSelectorData(){
        SelectorData roleTitle = new SelectorData<>();
        roleTitle.name = ResourceUtils.getString(R.string.contacts_select_role);
        roleTitle.id = ResourceUtils.getString(R.string.contacts_select_role);
        roleTitle.type = 5;
        return roleTitle;
    }

    private SelectorData getMettingTitleSelectorData(){
        SelectorData mettingTitle = new SelectorData<>();
        mettingTitle.name = ResourceUtils.getString(R.string.contacts_conference_terminal);
        mettingTitle.id = ResourceUtils.getString(R.string.contacts_conference_terminal);
        mettingTitle.type = 7;
        return mettingTitle;
    }

    /**
     * Runs on the task started by loadData. The resulting order is users with no header, then
     * departments, roles, teams and conferences, each preceded by its header only when that
     * category has entries. Example: two users and one role give [user, user, role header, role].
     */
    private void doLoadData(@NonNull SingleLiveEvent<List<SelectorData>> singleLiveEvent) {
        LogUtil.w( className + " loadData");
        List<SelectorData> userDataAll = new LinkedList<>();
        List<SelectorData<UserInfo>> userData = SelectorControllerDataManager.getInstance().getSelectedUserData();
        // Users come first and never get a header row.
        if(!ListUtils.isEmpty(userData)){
            userDataAll.addAll(userData);
        }
        List<SelectorData<DeptInfo>> deptData = SelectorControllerDataManager.getInstance().getSelectedDeptData();
        // Null and empty lists are both skipped, so no header is added above an empty section.
        if(deptData != null && !deptData.isEmpty()){
            userDataAll.add(getDeptTitleSelectorData());
            userDataAll.addAll(deptData);
        }
        List<SelectorData<OrgEntity>> roleData  = SelectorControllerDataManager.getInstance().getSelectedRoleData();
        if(roleData != null && !roleData.isEmpty()){
            userDataAll.add(getRoleTitleSelectorData());
            userDataAll.addAll(roleData);
        }
        // Teams are placed after roles even though their header type value is lower, because the
        // order of these blocks is the order the dialog receives.
        List<SelectorData<SelectorDefaultItemData>> teamData  = SelectorControllerDataManager.getInstance().getSelectedTeamData();
        if(teamData != null && !teamData.isEmpty()){
            userDataAll.add(getTeamTitleSelectorData());
            userDataAll.addAll(teamData);
        }
        List<SelectorData<ConferenceEntity>> meetingData = SelectorControllerDataManager.getInstance().getSelectedConferenceData();
        if(meetingData != null && !meetingData.isEmpty()){
            userDataAll.add(getMettingTitleSelectorData());
            userDataAll.addAll(meetingData);
        }
        // postValue is needed because this runs off the main thread. A new list is built on every
        // load, so lists posted earlier are not modified.
        singleLiveEvent.postValue(userDataAll);
        LogUtil.i( className + " loadData");
    }


    /**
     * Returns at once; the list is posted later from the task tagged with className.
     */
    public void loadData(@NonNull final SingleLiveEvent<List<SelectorData>> singleLiveEvent){
        TaskExecutor.getInstance().executeWithTag(className,() -> doLoadData(singleLiveEvent));
    }

    /**
     * Changes the item in place and then re-posts the same list object, so observers see its new
     * state. Nothing is re-read from SelectorControllerDataManager.
     */
    public void onSelect(final SelectorData selectorData, @NonNull final SingleLiveEvent<List<SelectorData>> singleLiveEvent) {
        selectorData.click();
        singleLiveEvent.postValue(singleLiveEvent.getValue());
    }
}
