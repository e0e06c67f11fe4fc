package com.huawei.cloudservice.mediaserviceui.core.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.cloudservice.mediaserviceui.conference.ui.vc.entity.ConfPageEntity;

/**
 * A page of the meeting's videos (one page of attendees, its ConfPageEntity): the page makes its views from its
 * layout and shows its attendees while it is the page the user sees (resumed in its pager).
 */
public abstract class BaseConfFragment extends Fragment {
    /**
     * The screen the page is on, from its attach to its detach.
     */
    protected Context mContext;

    /**
     * The page is the one the user sees.
     */
    protected boolean visibleToUser;

    protected ConfPageEntity confPageEntity;

    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * The page is seen for the first time since its views were made.
     */
    protected abstract void onLazyLoad();

    /**
     * The page's views are gone.
     */
    protected abstract void onDetachPage();

    /**
     * Shows the page's attendees in its views.
     */
    public abstract void showAttendeeView();

    /**
     * The kind of page: 1 a webinar audience's, 2 a one-to-one (a large video and a small window).
     */
    public abstract int getPageType();

    /**
     * The meeting's media controls hide (0) or show (1) at the bottom: the page keeps its names above them.
     */
    public void updateLayoutMargins(int mode) {
    }

    public void setConfPageEntity(ConfPageEntity confPageEntity) {
        this.confPageEntity = confPageEntity;
    }

    protected Context getHostContext() {
        return mContext;
    }

    protected Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        onDetachPage();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
