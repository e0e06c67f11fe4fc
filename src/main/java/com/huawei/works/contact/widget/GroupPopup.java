package com.huawei.works.contact.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.works.contact.util.HandlerHolder;
import com.huawei.works.contact.util.thread.TaskExecutor;

/**
 * The spinner shown over the contacts tab while the user's IM groups load for the group panel; the
 * listener hears when they are in.
 */
public class GroupPopup extends PopupWindow {
    public interface OnImGroupReceiveListener {
        void onImGroupReceiveFinished();
    }

    private final Activity activity;
    private final View anchor;
    private OnImGroupReceiveListener listener;

    public GroupPopup(Activity activity, View anchor) {
        super(new WeLoadingView(activity, null), -2, -2);
        this.activity = activity;
        this.anchor = anchor;
    }

    public void setOnImGroupReceiveListener(OnImGroupReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * The groups are those ContactsConfig holds (no module of the app hands the contacts module an IM
     * group list yet): closes after the queued work and tells the listener.
     */
    public void loadImGroups() {
        TaskExecutor.getInstance().execute("loadImGroups", () -> {
            HandlerHolder.getInstance().getMainHandler().post(() -> {
                if (isShowing()) {
                    dismiss();
                }
                if (listener != null && !activity.isFinishing()) {
                    listener.onImGroupReceiveFinished();
                }
            });
        });
    }
}
