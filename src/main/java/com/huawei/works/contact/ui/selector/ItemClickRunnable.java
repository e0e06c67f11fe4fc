package com.huawei.works.contact.ui.selector;

import com.huawei.works.contact.util.thread.TaskExecutor;

/**
 * A tapped row that asks to be confirmed: it is picked after the list's pending work, back on the main thread.
 */
public class ItemClickRunnable implements Runnable {
    private final SelectFragment fragment;
    private final SelectPresenter.SelectContact contact;
    private final int position;

    public ItemClickRunnable(SelectFragment fragment, SelectPresenter.SelectContact contact, int position) {
        this.fragment = fragment;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public void run() {
        TaskExecutor.getInstance().post(() -> {
            if (fragment.isAdded()) {
                fragment.select(contact, position);
            }
        });
    }
}
