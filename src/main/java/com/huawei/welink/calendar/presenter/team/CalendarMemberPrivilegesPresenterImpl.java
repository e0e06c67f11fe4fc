/*
 * Presents a team calendar's member privileges by sending paged query and update requests to a
 * TeamTaskManager, with this presenter as the listener for both results. Each result is logged as
 * JSON, then a Runnable is posted to CalendarConfig's handler. The Runnable reads the view from a
 * weak reference and picks a success or failure callback depending on whether the response code is
 * 200. A view that has been collected receives nothing. Every method first asks RedirectProxy
 * whether to take over the call and returns at once if it does.
 */
package com.huawei.welink.calendar.presenter.team;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurview;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.TeamMemberPurviewListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;

/**
 * 团队日历成员
 */

public class CalendarMemberPrivilegesPresenterImpl implements
        MemberPrivilegesPresenter,
        TeamTaskManager.QueryTeamCalendarPurviewAsyncTaskListener,
        TeamTaskManager.UpdateTeamCalendarPurviewAsyncTaskListener {

    /**
     * Held weakly so that a pending request does not keep the view alive, which is why every
     * callback checks get() for null.
     */
    private WeakReference<TeamMemberPurviewListener> view;
    /**
     * Created once per presenter in the constructor and shared by the query and update requests.
     */
    private TeamTaskManager repository;

    public CalendarMemberPrivilegesPresenterImpl(TeamMemberPurviewListener view) {
        // When RedirectProxy reports isSupport, the constructor returns before either field is
        // set, leaving view and repository null.
        if (RedirectProxy.redirect("CalendarMemberPrivilegesPresenterImpl(com.huawei.welink.calendar.ui.team.CalendarMemberView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        this.view = new WeakReference<>(view);
        repository = new TeamTaskManager();
    }

    @Override
    public void queryMemberPrivileges(String calendarId, String keyword, int pageNum, int pageSize) {
        if (RedirectProxy.redirect("queryMemberPrivileges(java.lang.String,java.lang.String,int,int)",
                new Object[]{calendarId, keyword, new Integer(pageNum), new Integer(pageSize)}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // Keyword, pageNum and pageSize go through unchanged, and the result comes back through
        // onPurviewLoaded.
        repository.queryTeamCalendarPurview(calendarId,keyword, pageNum, pageSize, this);
    }

    @Override
    public void updateMemberPrivileges(String calendarId, RequestTeamCalendarUpdatePurview member) {
        if (RedirectProxy.redirect("updateMemberPrivileges(java.lang.String,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview)",
                new Object[]{calendarId, member}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // The result comes back through onPurviewUpdated.
        repository.updateTeamCalendarPurview(calendarId, member, this);
    }

    @Override
    public void onPurviewLoaded(final ResponseTeamCalendarMemberPurview purview) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)",
                new Object[]{purview}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // Gson serializes a null response as the text "null", so this log line works before the
        // null check further down.
        CalendarLogger.i("CalendarMemberPrivilegesPresenterImpl", "query team member privileges result : "+new Gson().toJson(purview).toString());
        // The listener is called inside a Runnable posted to the shared handler, so it runs on
        // that handler's thread, not on the thread that delivered the result.
        CalendarConfig.getHandler().post(new Runnable() {
            {
                // Instance initializer of the anonymous Runnable; the redirect result is ignored
                // here, so it cannot stop construction.
                RedirectProxy.redirect("CalendarMemberPrivilegesPresenterImpl$1(com.huawei.welink.calendar.presenter.team.CalendarMemberPrivilegesPresenterImpl,com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)",
                        new Object[]{CalendarMemberPrivilegesPresenterImpl.this, purview}, this,
                        RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                // The view is read when the Runnable runs, not when the result arrived, so a view
                // collected in between gets no callback.
                TeamMemberPurviewListener listener = view.get();
                if (listener == null) return;
                // A null response or any code other than 200 only ends the view's refresh state,
                // and the failed response is not passed on.
                if (purview != null && purview.code == 200){
                    listener.onMemberPurviewSuccess(purview);
                }else{
                    listener.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onPurviewUpdated(final ResponseUpdateTeamCalendarMemberPurview purview) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurview)",
                new Object[]{purview}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.i("CalendarMemberPrivilegesPresenterImpl", "update team member privilege result : "+new Gson().toJson(purview).toString());
        // Same posting pattern as the query result, with the response captured as a final
        // parameter.
        CalendarConfig.getHandler().post(new Runnable() {
            {
                RedirectProxy.redirect("CalendarMemberPrivilegesPresenterImpl$2(com.huawei.welink.calendar.presenter.team.CalendarMemberPrivilegesPresenterImpl,com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurview)",
                        new Object[]{CalendarMemberPrivilegesPresenterImpl.this, purview}, this,
                        RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_presenter_team_CalendarMemberPrivilegesPresenterImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                TeamMemberPurviewListener listener = view.get();
                if (listener == null) return;
                // Unlike the query path, success passes only purview.data, and failure is reported
                // through onLoadFailed.
                if (purview != null && purview.code == 200){
                    listener.onMemberPurviewUpdated(purview.data);
                }else{
                    listener.onLoadFailed();
                }
            }
        });
    }
}
