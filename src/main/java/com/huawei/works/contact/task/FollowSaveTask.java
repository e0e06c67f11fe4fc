package com.huawei.works.contact.task;

import android.os.Handler;
import android.os.Looper;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores people the server now has as followed, marked as followed, on a worker thread; the listener hears on
 * the main thread when it is done.
 */
public class FollowSaveTask {
    public interface Listener {
        void onFollowFinish();
    }

    private final List<UserInfo> users;
    private Listener listener;

    public FollowSaveTask(List<UserInfo> users) {
        this.users = users == null ? new ArrayList<>() : new ArrayList<>(users);
    }

    public FollowSaveTask setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new Thread(() -> {
            for (UserInfo user : users) {
                user.addFollow();
            }
            ContactDbManager.getInstance().updateUsers(users, true);
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onFollowFinish);
            }
        }, "FollowSaveTask").start();
    }
}
