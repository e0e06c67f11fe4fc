/*
 * Backs the team schedule detail screen: it asks a TeamTaskManager for a user's team privileges
 * and for schedule deletion, and turns the asynchronous answers into calls on a weakly held
 * TeamMemberDataListener. onPurviewLoaded passes on only successful privilege data, while onFinish
 * parses the JSON delete result into success or error. Each method first offers the call to
 * RedirectProxy and returns when a patch handles it, and callbacks do nothing once the view has
 * been collected.
 */
package com.huawei.welink.calendar.presenter.team;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.TeamMemberDataListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 团队日程详情Presenter
 * <p>
 */

public class TeamScheduleDetailPresenterImpl implements TeamScheduleDetailPresenter
        ,TeamTaskManager.QueryTeamCalendarPurviewAsyncTaskListener
        ,TeamTaskManager.DeleteTeamCalendarAsyncTaskListener{

    /**
     * 详情视图
     */
    private WeakReference<TeamMemberDataListener> viewRef;

    /**
     * 模型
     */
    private TeamTaskManager model;

    /**
     * constructor of TeamScheduleDetailPresenterImpl
     *
     * @param view view that shows the results
     */
    public TeamScheduleDetailPresenterImpl(TeamMemberDataListener view) {
        // a hotfix patch may take over this call
        if (RedirectProxy.redirect("TeamScheduleDetailPresenterImpl(com.huawei.welink.calendar.ui.team.TeamScheduleDetailView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamScheduleDetailPresenterImpl$PatchRedirect).isSupport) {
            // When the patch takes over, viewRef and model are left unassigned here.
            return;
        }
        // Weak, so a pending delete or query does not keep the detail screen alive.
        this.viewRef = new WeakReference<>(view);
        this.model = new TeamTaskManager();
    }

    @Override
    public void queryPrivileges(String userId, String teamId)  {
        if (RedirectProxy.redirect("queryPrivileges(java.lang.String,java.lang.String)", new Object[]{userId, teamId}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamScheduleDetailPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // As on the home screen, the fixed arguments 0 and 1 follow the two ids.
        model.queryTeamCalendarPurview(userId, teamId, 0,1, this);
    }

    @Override
    public void deleteSchedule(String scheduleId, String userId) {
        if (RedirectProxy.redirect("deleteSchedule(java.lang.String,java.lang.String)", new Object[]{scheduleId, userId}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamScheduleDetailPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // The first argument goes to the manager as the schedule id and the second as the user id;
        // the answer reaches this presenter through the delete listener's onFinish.
        model.deleteTeamCalendarSchedule(scheduleId, userId, this);
    }

    @Override
    public void onPurviewLoaded(ResponseTeamCalendarMemberPurview response) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)",
                new Object[]{response}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamScheduleDetailPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // Logging comes before the null and view checks, so every answer is recorded.
        CalendarLogger.i("TeamCalendarHomePresenterImpl", "query team calendar privilege result : " + new Gson().toJson(response).toString());
        // A null response is dropped without any view callback.
        if (response == null) {
            return;
        }

        TeamMemberDataListener view = viewRef.get();
        if (view == null) { return; }

        // A failed or data-less privilege response reaches the view in no form, so this screen
        // hears only of success.
        if (response.code == 200 && response.data != null) {
            view.onMemberPurviewDataLoaded(response.data);
        }

    }

    @Override
    public void onFinish(String result) {
        if (RedirectProxy.redirect("onFinish(java.lang.String)", new Object[]{result}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamScheduleDetailPresenterImpl$PatchRedirect).isSupport) {
            return;
        }

        CalendarLogger.i("TeamCalendarHomePresenterImpl", "delete team calendar schedule result : " + result);

        TeamMemberDataListener view = viewRef.get();
        if(view == null) {
            return;
        }

        // A null or empty result is an error before any parsing.
        if (TextUtils.isEmpty(result)) {
            view.onError();
            return;
        }

        try {
            JSONObject jsObj = new JSONObject(result);
            // optInt gives 0 for a missing or non-numeric code, so {"code":200} means success and
            // {} or {"code":403} means error.
            int code = jsObj.optInt("code");
            if (code == 200) {
                view.onDeleteSuccess();
            } else {
                view.onError();
            }
        } catch (JSONException e) {
            // Malformed JSON also ends as onError, so each path past the view check gives exactly
            // one callback.
            e.printStackTrace();
            view.onError();
        }

    }
}
