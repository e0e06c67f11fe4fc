package com.huawei.cloudservice.mediaserviceui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The base of the meeting's pages shown over the meeting screen: a page sets its views up in initView once they
 * are made, and searches the meeting's users by name.
 */
public abstract class BaseFragment extends DialogFragment {
    /**
     * The context of the screen the page is on, from its attach.
     */
    protected Context accountManager;

    /**
     * The meeting's controller, which the page asks to act.
     */
    protected InMeetingController noticeLayout;

    private long lastClickTime;

    /**
     * Sets the page's views up.
     */
    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        accountManager = context;
        noticeLayout = InMeetingController.getInstance();
    }

    /**
     * The page's dialog is on the screen.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    protected Activity getAttachedActivity() {
        return getActivity();
    }

    /**
     * Whether this tap follows the page's last one within the interval (ms); the tap counts as the last one
     * otherwise.
     */
    protected boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Where the page's window sits on the screen (a Gravity): at the bottom.
     */
    protected int getWindowConfig() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * The page's context, or the application's once the page has left its screen.
     */
    protected Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : ConfJoinManager.getInstance().getAppContext();
    }

    /**
     * The users whose shown name holds the query, whatever its case.
     */
    protected List<ConfUserInfo> searchUsers(String query, List<ConfUserInfo> users) {
        List<ConfUserInfo> found = new ArrayList<>();
        String key = query.trim().toLowerCase(Locale.ROOT);
        for (ConfUserInfo user : users) {
            String name = user.getDisplayName();
            if (!TextUtils.isEmpty(name) && name.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(user);
            }
        }
        return found;
    }
}
