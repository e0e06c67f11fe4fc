/*
 * Backs the team calendar home screen by forwarding privilege and schedule queries to a
 * TeamTaskManager and relaying the asynchronous answers to a weakly held TeamMemberListener. Both
 * query methods pass this presenter as the listener, and onSchedulesLoaded and onPurviewLoaded
 * turn the responses into view calls. A cleared view reference makes a result be dropped, and
 * every method first offers the call to RedirectProxy and returns when a patch handles it.
 */
package com.huawei.welink.calendar.presenter.team;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.TeamMemberListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;

/**
 * Description: 团队日历主页面Presenter
 * <p>
 */

public class TeamCalendarHomePresenterImpl implements TeamCalendarHomePresenter, TeamTaskManager.QueryTeamCalendarScheduleAsyncTaskListener, TeamTaskManager.QueryTeamCalendarPurviewAsyncTaskListener {

    /**
     * 团队成员界面
     */
    private WeakReference<TeamMemberListener> viewRef;
    /**
     * 模型
     */
    private TeamTaskManager model;

    /**
     * constructor of TeamCalendarHomePresenterImpl
     *
     * @param view view that shows the results
     */
    public TeamCalendarHomePresenterImpl(TeamMemberListener view) {
        // a hotfix patch may take over this call
        if (RedirectProxy.redirect("TeamCalendarHomePresenterImpl(com.huawei.welink.calendar.ui.team.TeamCalendarHomeView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamCalendarHomePresenterImpl$PatchRedirect).isSupport) {
            // When the patch takes over, viewRef and model are left unassigned here.
            return;
        }
        // Held weakly so that a pending query does not keep the screen alive; the callbacks check
        // for a cleared reference.
        this.viewRef = new WeakReference<>(view);
        this.model = new TeamTaskManager();
    }

    @Override
    public void queryPrivileges(String userId, String teamId) {
        if (RedirectProxy.redirect("queryPrivileges(java.lang.String,java.lang.String)", new Object[]{userId, teamId}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamCalendarHomePresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // The privilege query always adds the fixed arguments 0 and 1 after the ids; only userId
        // and teamId vary from call to call.
        model.queryTeamCalendarPurview(userId, teamId, 0,1, this);
    }

    @Override
    public void queryTeamCalendarSchedule(String id, Integer pageSize, Integer pageIndex, String keyword, Long startTime, Long endTime) {
        if (RedirectProxy.redirect("queryTeamCalendarSchedule(java.lang.String,java.lang.Integer,java.lang.Integer,java.lang.String,java.lang.Long,java.lang.Long)",
                new Object[]{id, pageSize, pageIndex, keyword, startTime, endTime}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamCalendarHomePresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // All six arguments pass through unchanged; the boxed Integer and Long types let a null
        // reach the manager as it is.
        model.queryTeamCalendarSchedule(id, pageSize, pageIndex, keyword, startTime, endTime, this);
    }

    @Override
    public void onSchedulesLoaded(ResponseTeamCalendarScheduleList response) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList)",
                new Object[]{response}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamCalendarHomePresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // The response is logged before the view is checked, so results for a closed screen still
        // appear in the log.
        CalendarLogger.i("TeamCalendarHomePresenterImpl", "query team calendar schedule result : " + new Gson().toJson(response).toString());
        TeamMemberListener view = viewRef.get();
        if (view != null) {
            // Only a null response counts as empty; a non-null one goes to the view whatever its
            // code, since this method does not inspect it.
            if (response == null) {
                view.onEmpty();
            } else {
                view.onScheduleListLoaded(response);
            }
        }
    }

    @Override
    public void onPurviewLoaded(ResponseTeamCalendarMemberPurview response) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)",
                new Object[]{response}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_TeamCalendarHomePresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.i("TeamCalendarHomePresenterImpl", "query team calendar privilege result : " + new Gson().toJson(response).toString());
        // A null privilege response is logged and then ignored, so the view gets no callback at
        // all, unlike a null schedule list.
        if (response == null) {
            return;
        }

        TeamMemberListener view = viewRef.get();
        if (view == null) { return; }

        // Success needs both code 200 and non-null data, and then only the data is handed over.
        // Any other response, code 200 with null data included, goes whole to
        // onMemberPurviewReceived.
        if (response.code == 200 && response.data != null) {
            view.onMemberPurviewDataLoaded(response.data);
        } else {
            view.onMemberPurviewReceived(response);
        }
    }
}
