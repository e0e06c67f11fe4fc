/*
 * Backs the screen that creates or edits a team schedule. submitSchedule sends the request to a
 * TeamTaskManager, creating the schedule when its id is empty and updating it otherwise, and the
 * manager reports back through the callbacks here. onScheduleResult turns a save response into one
 * of three view calls, and onFinish parses a JSON result string into delete success or an error.
 * The view is held weakly, so each callback first checks that it is still alive and drops the
 * result if not. Every method, the private helper included, first offers the call to RedirectProxy
 * and returns at once when a patch handles it.
 */
package com.huawei.welink.calendar.presenter.team;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.model.manager.team.TeamTaskManager;
import com.huawei.welink.calendar.ui.team.TeamScheduleListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建/编辑团队日程Presenter
 *
 */

public class SaveTeamCalendarSchedulePresenterImpl implements TeamCalendarScheduleApi , TeamTaskManager.CreateTeamCalendarScheduleAsyncTaskListener, TeamTaskManager.DeleteTeamCalendarAsyncTaskListener {
    /**
     * 创建/编辑日程界面
     */
    private WeakReference<TeamScheduleListener> viewRef;
    /**
     * 模型
     */
    private TeamTaskManager model;

    /**
     * constructor of SaveTeamCalendarSchedulePresenterImpl
     *
     * @param view view that shows the results
     */
    public SaveTeamCalendarSchedulePresenterImpl(TeamScheduleListener view) {
        // a hotfix patch may take over this call
        if (RedirectProxy.redirect("SaveTeamCalendarSchedulePresenterImpl(com.huawei.welink.calendar.ui.team.SaveTeamCalendarScheduleView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarSchedulePresenterImpl$PatchRedirect).isSupport) {
            // When the patch takes over, neither field is assigned here, so viewRef and model stay
            // null unless the patch sets them.
            return;
        }
        // A weak reference lets the view be collected while a request is pending; the callbacks
        // below treat a cleared reference as a closed screen and do nothing.
        this.viewRef = new WeakReference<>(view);
        this.model = new TeamTaskManager();
    }
    /**
     * Tells whether the response code is one of four fixed values; a patched handler may supply
     * the answer instead, unboxed from its result. The response must be non-null, which
     * onScheduleResult checks before calling.
     */
    private boolean isIllegalBoolean(ResponseTeamCalendarSchedule responseTeamCalendarSchedule) {
        RedirectProxy.Result result = RedirectProxy.redirect("isIllegalBoolean(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule)",
                new Object[]{responseTeamCalendarSchedule}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarSchedulePresenterImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // For example, code 41282 gives true, while 200 or 41280 give false.
        return responseTeamCalendarSchedule.code == 41281
                || responseTeamCalendarSchedule.code == 41282
                || responseTeamCalendarSchedule.code == 41283
                || responseTeamCalendarSchedule.code == 41284;
    }

    @Override
    public void onScheduleResult(ResponseTeamCalendarSchedule response) {
        if (RedirectProxy.redirect("onFinish(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule)",
                new Object[]{response}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarSchedulePresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // Gson writes the whole response, data included, into the log before the view is checked;
        // a null response logs as the text null.
        CalendarLogger.i("SaveTeamCalendarSchedulePresenterImpl", "save team calendar schedule result : " + new Gson().toJson(response).toString());
            TeamScheduleListener view = viewRef.get();
            if(view == null) {
                return;
            }

            // There are three outcomes. Code 200 passes the data on, and the four codes from
            // isIllegalBoolean call showLoading. Anything else, including a null response, calls
            // hideLoading.
            if (response != null && response.code == 200 ) {
                view.onScheduleLoaded(response.data);
            } else if (response != null && isIllegalBoolean(response)){
                view.showLoading();
        } else {
                view.hideLoading();
            }
    }

    @Override
    public void submitSchedule(RequestTeamCalendarSchedule schedule) {
        if (RedirectProxy.redirect("saveSchedule(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule)",
                new Object[]{schedule}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarSchedulePresenterImpl$PatchRedirect).isSupport) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a request with no id is created, and one
        // with any id, even only spaces, is updated.
        if(TextUtils.isEmpty(schedule.id)) {
            model.createTeamCalendarSchedule(schedule, this);
        } else {
            model.updateTeamCalendarSchedule(schedule, this);
        }
    }

    @Override
    public void onFinish(String result) {
        if (RedirectProxy.redirect("onFinish(java.lang.String)", new Object[]{result}, this,
                RedirectController.com_huawei_welink_calendar_presenter_team_SaveTeamCalendarSchedulePresenterImpl$PatchRedirect).isSupport) {
            return;
        }

        CalendarLogger.i("SaveTeamCalendarSchedulePresenterImpl", "delete team calendar schedule result : " + result);

        TeamScheduleListener view = viewRef.get();
        if(view == null) {
            return;
        }

        // A null or empty result is reported as an error before any parsing is tried.
        if (TextUtils.isEmpty(result)) {
            view.onError();
            return;
        }

        try {
            JSONObject jsObj = new JSONObject(result);
            // optInt gives 0 when code is absent or not numeric, which lands in the error branch;
            // for {"code":200} the view gets onDeleteSuccess, for {"code":500} onError.
            int code = jsObj.optInt("code");
            if (code == 200) {
                view.onDeleteSuccess();
            } else {
                view.onError();
            }
        } catch (JSONException e) {
            // Text that is not a JSON object ends up here, so every path past the view check gives
            // the view exactly one callback.
            e.printStackTrace();
            view.onError();
        }
    }
}
