/*
 * Runs the task list screen for one booking. initDataWithIntent reads the booking id and host flag
 * from the Intent, sets whether the add button shows and loads the list. onResume loads it again,
 * so the list is re-fetched whenever the screen comes back to the front. Item clicks either open
 * other screens through TaskView or, after a confirmation dialog, delete a task and reload the
 * list. The booking id read from the Intent is shared by every request, so nothing loads until
 * initDataWithIntent has stored a non-empty one.
 */
package com.huawei.preconfui.bookconf;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.helper.DialogHelper;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.TaskListResponse;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.view.TaskView;
import com.huawei.preconfui.view.component.ConfTaskList;

import java.util.HashMap;

public class ConfTaskListPresenter extends BasePresenter implements ConfTaskList.TaskItemListener {

    private static final String TAG = "ConfTaskListPresenter";

    /**
     * The view is checked for null before navigation and before a list request is sent.
     */
    private TaskView confTaskListView;

    /**
     * Set only by initDataWithIntent; while it is null or empty, loadTaskList logs and returns
     * without a request.
     */
    private String bookingId;

    /**
     * Used only to choose whether the add-task button is visible.
     */
    private boolean isHost;

    public ConfTaskListPresenter(TaskView confTaskListView) {
        super(confTaskListView);
        this.confTaskListView = confTaskListView;
    }

    /**
     * Sends an asynchronous delete request for one task of the current booking. Both outcomes show
     * a toast and report MEETING_DELETE_TASK with the booking id, the task id and a "result" of
     * "true" or "false".
     */
    private void deleteTask(String taskId) {
        ApiProvider.getInstance().getApi().deleteTask(bookingId, taskId).setAsync(true).setCallback(
            new ApiCallback<BaseResponse<String>>() {
                @Override
                protected void onFailure(int errorCode, String msg) {
                    LogUI.w(TAG, "delete topic failed code: " + errorCode + " msg:" + msg);
                    ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_task_delete_failed)).show();
                    HashMap<String, String> map = new HashMap();
                    map.put("bookingId", bookingId);
                    map.put("taskId", taskId);
                    map.put("result", "false");
                    StatEventTracker.getInstance().report(StatEvent.MEETING_DELETE_TASK, map);
                }

                @Override
                protected void onSuccess(BaseResponse<String> responseBeans) {
                    LogUI.w(TAG, " delete topic success ");
                    ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_delete_topic_success))
                        .show();
                    // Reloading after a successful delete drops the removed item from the view. On
                    // failure the list is not reloaded, so it stays as it was.
                    loadTaskList();

                    HashMap<String, String> map = new HashMap();
                    map.put("bookingId", bookingId);
                    map.put("taskId", taskId);
                    map.put("result", "true");
                    StatEventTracker.getInstance().report(StatEvent.MEETING_DELETE_TASK, map);
                }
            }).execute();
    }

    /**
     * The request is sent only when both a booking id and a view are present. Because the view is
     * checked before sending, the success callback uses it without checking again.
     */
    private void loadTaskList() {
        if (TextUtils.isEmpty(bookingId)) {
            LogUI.error(TAG, "bookingId is empty");
            return;
        }
        if (confTaskListView == null) {
            LogUI.error(TAG, "mConfTaskListView is null");
            return;
        }
        ApiProvider.getInstance().getApi().getTaskList(bookingId).setAsync(true).setCallback(
            new ApiCallback<BaseResponse<TaskListResponse>>() {
                @Override
                protected void onFailure(int errorCode, String msg) {
                    // A failed load is only logged, so the view keeps whatever it last showed.
                    LogUI.w(TAG, "getTaskList failed code:" + errorCode + " msg:" + msg);
                }

                @Override
                protected void onSuccess(BaseResponse<TaskListResponse> response) {
                    if (response == null || response.getResponse() == null) {
                        return;
                    }
                    TaskListResponse taskListResponse = response.getResponse();

                    // Any permission value other than 1, for example 0, marks the user as having
                    // no task permission and shows no list. The task URL is stored only when it is
                    // non-empty, so an earlier stored value is kept otherwise.
                    if (taskListResponse.getPermission() != 1) {
                        confTaskListView.setTaskPermission(false);
                        return;
                    }
                    confTaskListView.setTaskPermission(true);
                    if (!TextUtils.isEmpty(taskListResponse.getWeTaskUrl())) {
                        ConfManager.getInstance().setWeTaskUrl(taskListResponse.getWeTaskUrl());
                    }
                    confTaskListView.showTaskList(taskListResponse.getData());

                }
            }).execute();
    }

    @Override
    protected void onCreate() {

    }

    /**
     * Reloading on every resume shows tasks added or changed on the screens opened by openAddTask
     * and openTaskDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTaskList();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onAddTaskClicked() {
        if (confTaskListView != null) {
            confTaskListView.openAddTask(bookingId);
        }
    }

    @Override
    public void onTaskClicked(String taskId) {
        if (confTaskListView != null) {
            confTaskListView.openTaskDetail(taskId);
        }
    }

    @Override
    public void onItemDeleteClicked(String taskId) {
        LogUI.w(TAG, " onItemDeleteClicked ");
        // The cancel button only dismisses the dialog. The red delete button goes through
        // onDeleteConfirmed, and the dialog is attached to the activity on top of the
        // ActivityStack.
        DialogHelper.showDialog(AppContext.getContext().getString(R.string.preconfui_prompt),
            AppContext.getContext().getString(R.string.preconfui_task_delete), AppContext.getContext().getString(R.string.preconfui_app_cancel),
            W3Dialog.LeftButtonColor.GUIDE, (dialog, which, value) -> dialog.dismiss(), AppContext.getContext().getString(R.string.preconfui_delete),
            W3Dialog.RightButtonColor.RED, (dialog, which, value) -> onDeleteConfirmed(taskId, dialog, which, value),
            ActivityStack.getInstance().getTopActivity());

    }

    /**
     * deleteTask only starts the asynchronous request, so the dialog closes before the server
     * answers.
     */
    private void onDeleteConfirmed(String taskId, Dialog dialog, Button button, int value) {
        deleteTask(taskId);
        dialog.dismiss();
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case. For example, "TRUE"
     * gives true, while a missing extra (null) or "1" gives false.
     */
    public void initDataWithIntent(Intent intent) {
        if (intent == null) {
            LogUI.error(TAG, "initDataWithIntent error, for intent is null");
            return;
        }

        bookingId = intent.getStringExtra("bookingId");
        isHost = Boolean.parseBoolean(intent.getStringExtra("isHost"));

        if (confTaskListView != null) {
            confTaskListView.setAddTaskVisibility(isHost ? View.VISIBLE : View.GONE);
        }
        loadTaskList();

    }

}
