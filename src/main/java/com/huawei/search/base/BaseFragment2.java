/*
 * Base for search result fragments. It inflates the layout that subclasses name, then runs init
 * and notifies the Loadable callback, but only once the view exists and a host activity is
 * present. Data loading branches on network availability into two hooks, and a finished load runs
 * hideLoading, resetViews and onLoadFinished in that order. Most display hooks return early on a
 * null rootView or empty input and otherwise have no effect here, so subclasses supply the
 * behaviour. The rootView field, set in onCreateView, is shared by findView and these hooks.
 */
package com.huawei.search.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.search.base.fragment.BaseEventFragment;
import com.huawei.search.base.fragment.FragmentEvent;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.view.TabActivity;

public abstract class BaseFragment2 extends BaseEventFragment {
    /**
     * Set by onCreateView and null before that, so findView must not be called earlier or it
     * throws a null pointer exception.
     */
    protected ViewGroup rootView;
    protected String tabName;
    /**
     * Optional; when set, it is told in onViewCreated after init has run.
     */
    protected Loadable loadCallback;

    /**
     * @return 是否在TabActivity中且关键词不为空
     */
    public boolean isTabWithTitle() {
        FragmentActivity activity = getHostActivity();
        // True only when the host is a TabActivity whose keyword is non-empty; a null host or a
        // blank keyword gives false.
        if (activity != null && activity instanceof TabActivity && !TextUtils.isEmpty(((TabActivity) activity).getKeyword())) {
            return true;
        }
        return false;
    }

    public boolean isInTabActivity() {
        return getHostContext() instanceof TabActivity;
    }

    @Override
    public void onKeywordChange(String oldWord) {
        if (TextUtils.isEmpty(oldWord)) {
            return;
        }
    }

    @Override
    public void onEvent(FragmentEvent event) {
    }

    @Override
    public void onTabChange(String tag, boolean force) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
    }

    protected abstract int getLayoutId();

    protected void resetViews() {
        if (rootView == null) {
            return;
        }
    }

    protected <T extends View> T findView(@IdRes int id) {
        return rootView.findViewById(id);
    }

    protected ViewGroup getRootView() {
        return rootView;
    }

    /**
     * Hide loading.
     */
    protected void hideLoading() {
        if (rootView == null) {
            return;
        }
    }

    protected void loadData() {
        // Exactly one of the two network hooks runs per call, chosen by connectivity at the moment
        // of the call.
        if (NetworkUtils.isNetworkAvailable()) {
            onNetworkAvailable();
        } else {
            onNetworkUnavailable();
        }
    }

    protected void onNetworkAvailable() {
        if (rootView == null) {
            return;
        }
    }

    protected void onNetworkUnavailable() {
        if (rootView == null) {
            return;
        }
    }

    protected void init() {
        LogUtils.debug("BaseFragment_init");
    }

    protected void onDataLoaded() {
        // Loading state is cleared before the views are reset, and only then does the finish hook
        // run.
        hideLoading();
        resetViews();
        onLoadFinished();
    }

    protected void onLoadFinished() {
        if (rootView == null) {
            return;
        }
    }

    public void showUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
    }

    public void showTipText(String tipText) {
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
    }

    public void showRecommend(boolean recommend) {

    }

    public void showLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景不变暗
        getHostActivity().getWindow().setDimAmount(0f);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false so the fragment manager attaches the view itself; the cast
        // requires the layout's root element to be a ViewGroup.
        rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resources are released after the superclass has torn down the view.
        releaseResources();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init and the load callback run only when both the inflated root and the host activity
        // exist; otherwise neither is called.
        if (rootView != null && getHostActivity() != null) {
            init();
            if (loadCallback != null) {
                loadCallback.onCreated();
            }
        }
    }

    /**
     * On pause fragment.
     */
    public void onPauseFragment() {
        if (rootView == null) {
            return;
        }
    }

    /**
     * Setter for tab name.
     *
     * @param tabName the tab name
     */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setLoadCallback(Loadable loadCallback) {
        this.loadCallback = loadCallback;
    }

    protected void releaseResources() {
        LogUtils.debug("BaseFragment_release");
    }
}
