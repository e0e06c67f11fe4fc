package com.huawei.preconfui.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.ConfTaskListPresenter;
import com.huawei.preconfui.model.TaskListResponse;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.view.TaskView;

import java.util.List;

/**
 * The tasks of a meeting (extras bookingId and isHost): each row opens the task in the task app,
 * a long press deletes it; the host may add tasks.
 */
public class ConfTaskListActivity extends BaseMvpActivity implements TaskView {
    private ConfTaskListPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_task_list;
    }

    @Override
    public void setPresenter() {
        presenter = new ConfTaskListPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_task_list);
        findViewById(R.id.preconfui_task_add).setOnClickListener(v -> presenter.onAddTaskClicked());
    }

    @Override
    public void initData() {
        presenter.initDataWithIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void setTaskTitle(String title) {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(title);
    }

    @Override
    public void setTaskEmptyText(String unavailable) {
        setTaskCount(0);
        runOnUiThread(() -> addRow(unavailable, null));
    }

    @Override
    public void setTaskEnabled(boolean isEnable) {
        findViewById(R.id.preconfui_task_rows).setEnabled(isEnable);
    }

    @Override
    public void setTaskCount(int size) {
        runOnUiThread(() -> ((LinearLayout) findViewById(R.id.preconfui_task_rows)).removeAllViews());
    }

    @Override
    public void showTaskList(List<TaskListResponse.Data> data) {
        runOnUiThread(() -> {
            ((LinearLayout) findViewById(R.id.preconfui_task_rows)).removeAllViews();
            for (TaskListResponse.Data task : data) {
                addRow((task.isDone() ? "[x] " : "[ ] ") + task.getTitle(), task.getTaskId());
            }
        });
    }

    private void addRow(String text, String taskId) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(0, 12, 0, 12);
        if (taskId != null) {
            row.setOnClickListener(v -> presenter.onTaskClicked(taskId));
            row.setOnLongClickListener(v -> {
                presenter.onItemDeleteClicked(taskId);
                return true;
            });
        }
        ((LinearLayout) findViewById(R.id.preconfui_task_rows)).addView(row);
    }

    @Override
    public void setTaskPermission(boolean hasPermission) {
        if (!hasPermission) {
            setTaskEmptyText(getString(R.string.preconfui_task_no_permission));
        }
    }

    @Override
    public void setAddTaskVisibility(int visibility) {
        findViewById(R.id.preconfui_task_add).setVisibility(visibility);
    }

    @Override
    public void openAddTask(String bookingId) {
        ServiceRouter.openUri(this, ConfManager.getInstance().getWeTaskUrl() + "?bookingId=" + bookingId);
    }

    @Override
    public void openTaskDetail(String taskId) {
        ServiceRouter.openUri(this, ConfManager.getInstance().getWeTaskUrl() + "?taskId=" + taskId);
    }
}
