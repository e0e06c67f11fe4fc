/*
 * Fetches a single team calendar by team id through a TeamTaskManager and reports it to a weakly
 * held view. queryTeamCalendar first calls queryLocalTeamCalendar, then starts the remote request
 * with this presenter as listener. onCalendarResult maps the response to a loaded or failed
 * callback. Unlike the presenters that post to CalendarConfig's handler, onCalendarResult calls
 * the view directly, on whatever thread delivers the result. Each method returns early when
 * RedirectProxy takes over the call.
 */
package com.huawei.welink.calendar.presenter.team;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.TeamCalendarBeanListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;

public class QueryTeamCalendarPresenterImpl implements TeamCalendarPresenter, TeamTaskManager.CreateTeamCalendarAsyncTaskListener {

    private TeamTaskManager repository;
    /**
     * Held weakly so an outstanding request does not keep the view alive.
     */
    private WeakReference<TeamCalendarBeanListener> view;

    public QueryTeamCalendarPresenterImpl(TeamCalendarBeanListener view) {
        if (RedirectProxy.redirect("QueryTeamCalendarPresenterImpl(com.huawei.welink.calendar.ui.team.QueryTeamCalendarView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        repository = new TeamTaskManager();
        this.view = new WeakReference<>(view);
    }

    private void queryLocalTeamCalendar() {
        if (RedirectProxy.redirect("queryLocalTeamCalendar()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        TeamCalendarBeanListener listener = view.get();
    }

    @Override
    public void queryTeamCalendar(String teamId) {
        if (RedirectProxy.redirect("queryTeamCalendar(java.lang.String)", new Object[]{teamId}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        queryLocalTeamCalendar();
        // The response returns through onCalendarResult.
        repository.queryTeamCalendar(teamId, this);
    }

    @Override
    public void onCalendarResult(final ResponseTeamCalendarBean bean) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean)",
                new Object[]{bean}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.i("QueryTeamCalendarPresenterImpl", "query team calendar result : "+new Gson().toJson(bean).toString());
        // If the view has been collected, the result is logged and then dropped.
        TeamCalendarBeanListener listener = view.get();
        if (listener != null){
            // A null response and a code other than 200 both go to onTeamCalendarLoadFailed; only
            // success passes the whole response on.
            if (bean != null && bean.code == 200){
                listener.onTeamCalendarBeanLoaded(bean);
            }else{
                listener.onTeamCalendarLoadFailed();
            }
        }
    }

}
