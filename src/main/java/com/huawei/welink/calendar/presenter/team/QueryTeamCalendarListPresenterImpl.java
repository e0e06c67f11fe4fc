/*
 * Loads a paged list of team calendars. queryTeamCalendarList hands type, page number and data id
 * to a TeamTaskManager, and the response arrives in onCalendarsLoaded. The response is logged as
 * JSON, and the view is reached through a Runnable posted to CalendarConfig's handler, which looks
 * it up through a weak reference at run time. Only a non-null response with code 200 reaches the
 * view; any other result is logged and gets no callback. Every method returns early when
 * RedirectProxy takes over the call.
 */
package com.huawei.welink.calendar.presenter.team;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.AddTeamCalendarListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;

public class QueryTeamCalendarListPresenterImpl implements TeamCalendarListPresenter, TeamTaskManager.QueryTeamCalendarsAsyncTaskListener {

    /**
     * Held weakly so an in-flight list request does not hold on to the view; if the view has been
     * collected, the result is discarded.
     */
    private WeakReference<AddTeamCalendarListener> view;
    private TeamTaskManager repository;

    public QueryTeamCalendarListPresenterImpl(AddTeamCalendarListener view) {
        // When RedirectProxy reports isSupport, the constructor returns before view and repository
        // are assigned.
        if (RedirectProxy.redirect("QueryTeamCalendarListPresenterImpl(com.huawei.welink.calendar.ui.team.QueryTeamCalendarListView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarListPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        this.view = new WeakReference<>(view);
        repository = new TeamTaskManager();
    }

    @Override
    public void queryTeamCalendarList(int type, int pageNum, String dataId) {
        if (RedirectProxy.redirect("queryTeamCalendarList(int,int,java.lang.String)",
                new Object[]{new Integer(type), new Integer(pageNum), dataId}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarListPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // Arguments go through unchanged, and this presenter is the listener, so the reply arrives
        // in onCalendarsLoaded.
        repository.queryTeamCalendars(type, pageNum, dataId, this);
    }

    @Override
    public void onCalendarsLoaded(final ResponseAddTeamCalendar calendarsResult) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar)",
                new Object[]{calendarsResult}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarListPresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.i("QueryTeamCalendarListPresenterImpl", "query team calendar list result : "+new Gson().toJson(calendarsResult).toString());
        // Posting moves the view callback onto the handler's thread, and the response is captured
        // as a final parameter.
        CalendarConfig.getHandler().post(new Runnable() {
            {
                RedirectProxy.redirect("QueryTeamCalendarListPresenterImpl$1(com.huawei.welink.calendar.presenter.team.QueryTeamCalendarListPresenterImpl,com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar)",
                        new Object[]{QueryTeamCalendarListPresenterImpl.this, calendarsResult}, this,
                        RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarListPresenterImpl$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_presenter_team_QueryTeamCalendarListPresenterImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                AddTeamCalendarListener listener = view.get();
                // The view is read when the Runnable runs, so a view collected after the result
                // arrived gets nothing.
                if (listener == null) return;
                // The whole response, not just its data, goes to onAddTeamCalendarSuccess.
                if (calendarsResult != null && calendarsResult.code == 200){
                    listener.onAddTeamCalendarSuccess(calendarsResult);
                }
            }
        });
    }
}
