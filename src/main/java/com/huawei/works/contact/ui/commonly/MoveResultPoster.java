package com.huawei.works.contact.ui.commonly;

/**
 * MoveUserTask's last step on the main thread once the person is in the chosen group: loading ends
 * and the groups dialog closes (1012).
 */
class MoveResultPoster implements Runnable {
    private final MoveUserTask task;

    MoveResultPoster(MoveUserTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.viewModel.hideLoading();
        task.viewModel.sendStatus(1012);
    }
}
