/*
 * Connects the team selector screen to SelectorTeamListModel through three live events: breadcrumb
 * entries, the team list and search results. Loading and breadcrumb registration run on
 * TaskExecutor under the class's simple-name tag, and the model posts the team list
 * back. Search reads that loaded list, so loadData must have delivered it before search can match
 * any team. notifyTopNavigatingData and the empty-keyword path of search call setValue, so they
 * must run on the main thread. refreshData chooses between setValue and postValue by checking the
 * current Looper.
 */
package com.huawei.works.contact.ui.controller.team;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.ThreadUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

public class SelectorTeamListViewModel extends BaseViewModel<SelectorTeamListModel> {

    /**
     * Tag used when submitting executor tasks; it is assigned by the static initializer below.
     */
    private static String tag = null;

    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveEvent;
    private SingleLiveEvent<SelectorSearchData> searchResultLiveEvent;
    private SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> teamListLiveEvent;

    static {
        // the tag is only set here when no hotfix patch takes over the static initialization
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorTeamListViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorTeamListViewModel(android.app.Application)", new Object[]{application},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Each instance owns its live events, and the getters below hand out these same objects to
        // observers.
        topNavigatingLiveEvent = new SingleLiveEvent<>();
        searchResultLiveEvent = new SingleLiveEvent();
        teamListLiveEvent = new SingleLiveEvent<>();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        tag = SelectorTeamListViewModel.class.getSimpleName();
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent<List<NavigatingData>>) result.result;
        }
        return topNavigatingLiveEvent;
    }

    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Registration happens asynchronously, so it may not be finished when
        // notifyTopNavigatingData runs; this method itself publishes nothing to
        // topNavigatingLiveEvent.
        TaskExecutor.getInstance().submit(tag, ()->{
            if (RedirectProxy.redirect("lambda$addTopNavigatingData$0()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
                return;
            }
            getModel().addTopNavigatingData(topNavigatingLiveEvent);
        });
    }

    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Checks the stored entry first, then publishes the manager's current list for page type 2
        // with setValue, which requires the main thread.
        getModel().checkTopNavigatingData();
        topNavigatingLiveEvent.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(2));
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList(){
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent<SelectorSearchData>) result.result;
        }
        return searchResultLiveEvent;
    }

    public SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> getTeamListLiveEvent(){
        RedirectProxy.Result result = RedirectProxy.redirect("getTeamListLiveEvent()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>>) result.result;
        }
        return teamListLiveEvent;
    }

    public void refreshData(){
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Re-emits the current list unchanged so observers redraw it; setValue is allowed only on
        // the main thread, so other threads fall back to postValue, which delivers later.
        if(Looper.myLooper() == Looper.getMainLooper()){
            getTeamListLiveEvent().setValue(getTeamListLiveEvent().getValue());
        }else{
            getTeamListLiveEvent().postValue(getTeamListLiveEvent().getValue());
        }
    }

    public void search(final String keyword){
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{keyword}, this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // An empty keyword ends search mode: the running search is stopped, an empty result
        // replaces the old one, and every team row has its selection status read again from
        // SelectorControllerDataManager.
        if(TextUtils.isEmpty(keyword)){
            SelectorSearchManager.getInstance().stop();
            searchResultLiveEvent.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }
        loadTeamList();

        // The search runs on the executor, and its result reaches observers through
        // searchResultLiveEvent by way of SelectorSearchManager.
        TaskExecutor.getInstance().execute(()->{
            if (RedirectProxy.redirect("lambda$search$2(java.lang.String)", new Object[]{keyword}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
                return;
            }
            SelectorSearchData selectorSearchData = searchResultLiveEvent.getValue();
            // The search data is reused only while the keyword stays the same, ignoring case;
            // otherwise a fresh object starts with scope 0. For example, searching "dev" after
            // "Dev" keeps the object and raises its curPage by one again, while "devs" starts a
            // new object whose curPage is raised once.
            if(selectorSearchData==null || !keyword.equalsIgnoreCase(selectorSearchData.keyword)){
                selectorSearchData = new SelectorSearchData();
                selectorSearchData.searchScopeList.add(Integer.valueOf(0));
            }
            selectorSearchData.keyword = keyword;
            selectorSearchData.curPage++;
            // Local team matches are added to the search data before SelectorSearchManager runs,
            // taken from whatever list loadData last delivered; a null list makes searchTeam add
            // nothing.
            getModel().searchTeam(keyword, selectorSearchData, getTeamListLiveEvent().getValue());
            SelectorSearchManager.getInstance().search(selectorSearchData, searchResultLiveEvent);
        });
    }

    public void loadData(){
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        loadTeamList();
        TaskExecutor.getInstance().submit(tag, ()->{
            if (RedirectProxy.redirect("lambda$loadData$1()", new Object[0], this,
                    RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
                return;
            }
            // Recreates the event if it is null so the model always has a target; the getter then
            // returns the new object.
            if(teamListLiveEvent==null){
                teamListLiveEvent = new SingleLiveEvent<>();
            }
            // The model delivers the list with postValue, which is valid from this background
            // thread.
            getModel().loadData(teamListLiveEvent);
        });
    }

    private void syncListDataStatus(){
        if (RedirectProxy.redirect("syncListDataStatus()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_team_SelectorTeamListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Does nothing until a team list has been loaded.
        List<SelectorData<SelectorDefaultItemData>> selectorDefaultItemDataModels = teamListLiveEvent.getValue();
        if(selectorDefaultItemDataModels==null){
            return;
        }
        for(SelectorData<SelectorDefaultItemData> selectorDefaultItemDataModel: selectorDefaultItemDataModels){
            // Each status is looked up by row id under type 5, the same type the model used when
            // building the rows.
            selectorDefaultItemDataModel.status = SelectorControllerDataManager.getInstance().getSelectStatusById(5, selectorDefaultItemDataModel.id);
        }
        // Setting the same list back notifies observers; like its caller in search, this needs the
        // main thread.
        teamListLiveEvent.setValue(selectorDefaultItemDataModels);
    }

    /** The loading view shows while the teams or a search load. */
    private void loadTeamList() {
        showLoading();
    }

    /** Forgets the teams loaded, so the next load starts again. */
    public void reset() {
        teamListLiveEvent.setValue(null);
    }
}
