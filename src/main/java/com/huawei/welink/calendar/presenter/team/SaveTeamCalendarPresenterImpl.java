/*
 * Creates, updates and deletes team calendars and lists their members, keeping the locally cached
 * team calendar list in step with the server. Requests go to a TeamTaskManager with this presenter
 * as listener. onCalendarResult handles the save response, onFinish parses a raw JSON string
 * logged as the delete response, and onPurviewLoaded passes member results through. On success the
 * cached list from TeamCalendarCacheUtil is edited in place and written back before the view is
 * told. Callbacks call the view directly on the delivering thread, read it through a weak
 * reference and stop if it has been collected. Each method returns early when RedirectProxy takes
 * over the call.
 */
package com.huawei.welink.calendar.presenter.team;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarCacheUtil;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.TeamDataListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建、删除或修改团队日历
 */

public class SaveTeamCalendarPresenterImpl implements TeamCalendarSavePresenter,
        TeamTaskManager.CreateTeamCalendarAsyncTaskListener,
        TeamTaskManager.DeleteTeamCalendarAsyncTaskListener,
        TeamTaskManager.QueryTeamCalendarPurviewAsyncTaskListener {

    private TeamTaskManager repository;
    /**
     * Held weakly so that pending create, delete or member requests do not keep the view alive.
     */
    private WeakReference<TeamDataListener> view;

    public SaveTeamCalendarPresenterImpl(TeamDataListener view) {
        if (RedirectProxy.redirect("SaveTeamCalendarPresenterImpl(com.huawei.welink.calendar.ui.team.SaveTeamCalendarView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        this.view = new WeakReference<>(view);
        repository = new TeamTaskManager();
    }

    @Override
    public void saveTeamCalendar(final int operType, final RequestTeamCalendarCreate team) {
        if (RedirectProxy.redirect("saveTeamCalendar(int,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate)",
                new Object[]{new Integer(operType), team}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // operType is passed through unchanged and not checked here, and the reply arrives in
        // onCalendarResult.
        repository.createUpdateTeamCalendar(operType, team, this);
    }

    @Override
    public void deleteTeamCalendar(String calendarId) {
        if (RedirectProxy.redirect("deleteTeamCalendar(java.lang.String)", new Object[]{calendarId}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // This presenter is passed as the delete listener.
        repository.deleteTeamCalendar(calendarId, this);
    }

    @Override
    public void onCalendarResult(final ResponseTeamCalendarBean bean) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean)", new Object[]{bean}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.i("SaveTeamCalendarPresenterImpl", "save team calendar result : "+new Gson().toJson(bean).toString());
        TeamDataListener listener = view.get();
        if (listener == null) return;
        // Success needs a non-null bean with code 200, and bean.data must then be non-null because
        // its id is compared with cached entries and it is handed to the view.
        if (bean != null && bean.code == 200){
            CalendarLogger.debug("SaveTeamCalendarPresenterImpl", "save team calendar success!");
            final List<ResponseAddTeamCalendarData> localTeamList = TeamCalendarCacheUtil.getLocalTeamCalendarList();
            // Only the first cached entry whose id matches is updated: color, both descriptions
            // and both titles are copied, the whole list is saved once, and the loop stops. For
            // example, a cache of [A, B] and a response for B overwrites B's five fields and saves
            // [A, B]. A response whose id is not cached leaves the cache unchanged.
            for(ResponseAddTeamCalendarData data : localTeamList){
                if (bean.data.id.equals(data.id)){
                    data.color = bean.data.color;
                    data.description_cn = bean.data.description_cn;
                    data.description_en = bean.data.description_en;
                    data.title_cn = bean.data.title_cn;
                    data.title_en = bean.data.title_en;
                    TeamCalendarCacheUtil.saveLocalTeamList(localTeamList);
                    break;
                }
            }
            // The view is notified whether or not a cached entry matched.
            listener.onTeamDataLoaded(bean.data);
        }else{
            CalendarLogger.error("SaveTeamCalendarPresenterImpl", "save team calendar failed!");
            // On failure the view only hides its loading indicator.
            listener.hideLoading();
        }
    }

    @Override
    public void onFinish(final String result) {
        if (RedirectProxy.redirect("onFinish(java.lang.String)", new Object[]{result}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.i("SaveTeamCalendarPresenterImpl", "delete team calendar result : "+result);
        TeamDataListener listener = view.get();
        if (listener == null) return;
        // TextUtils.isEmpty covers both null and empty text, so either goes straight to onError.
        if (!TextUtils.isEmpty(result)){
            try {
                JSONObject json = new JSONObject(result);
                // optInt gives 0 when "code" is missing, so such a response counts as a failure.
                if (json.optInt("code") == 200){
                    List<ResponseAddTeamCalendarData> localTeamList = TeamCalendarCacheUtil.getLocalTeamCalendarList();
                    // The response's data field is read as the id of the removed calendar.
                    String teamId = json.optString("data");
                    // Breaking right after the removal keeps the index loop valid, and the list is
                    // saved only when an entry was actually removed.
                    for (int i = 0; i < localTeamList.size(); i++) {
                        if (localTeamList.get(i).id.equals(teamId)){
                            localTeamList.remove(localTeamList.get(i));
                            TeamCalendarCacheUtil.saveLocalTeamList(localTeamList);
                            break;
                        }
                    }
                    // Deletion is reported as successful even when no cached entry matched the id.
                    listener.onDeleteSuccess();
                }else{
                    listener.onError();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError();
            }
        }else{
            listener.onError();
        }
    }

    @Override
    public void queryMembers(String calendarId, String keyword, int pageIndex, int pageSize) {
        if (RedirectProxy.redirect("queryMembers(java.lang.String,java.lang.String,int,int)",
                new Object[]{calendarId, keyword, new Integer(pageIndex), new Integer(pageSize)}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // Member results come back through onPurviewLoaded.
        repository.queryTeamCalendarPurview(calendarId, keyword, pageIndex, pageSize, this);
    }

    @Override
    public void onPurviewLoaded(final ResponseTeamCalendarMemberPurview purview) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)",
                new Object[]{purview}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // String concatenation uses the response's toString here, unlike the Gson logging in the
        // other callbacks.
        CalendarLogger.i("SaveTeamCalendarPresenterImpl", "query team member result : "+purview);
        TeamDataListener listener = view.get();
        if (listener == null) return;
        // The response is passed on as it is, including null or non-200 responses, so the view
        // must check the code itself.
        listener.onMemberPurviewLoaded(purview);
    }
}
