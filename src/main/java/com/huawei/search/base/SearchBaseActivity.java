/*
 * Base activity for search screens that hosts FragmentFactory fragments in one container and
 * switches between them by tag. addFragment adds the first fragment through the null-current
 * branch of showFragment. switchTo later shows or adds a target while hiding every other fragment
 * whose tag is recorded. onCreate must run first, because it sets the activity and factory
 * references that showFragment reads. The activity also routes arrow keys to the search input,
 * retries focus on a timer, and stays registered with SearchManager from onCreate to onDestroy.
 */
package com.huawei.search.base;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.it.w3m.core.mdm.MdmManager;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.search.manager.FragmentFactory;
import com.huawei.search.manager.SearchManager;
import com.huawei.search.utils.KeyboardUtils;
import com.huawei.search.utils.StringUtils;
import com.huawei.search.utils.LogUtils;
import com.huawei.search.utils.ToastUtils;
import com.huawei.search.widget.SearchView;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.works.search.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchBaseActivity extends BaseActivity {
    /**
     * Starts empty, and with an empty current tag showFragment does nothing, so the first fragment
     * has to come through addFragment.
     */
    protected String currentTag = "";
    protected String keyword;
    private FragmentActivity activity;
    private FragmentFactory fragmentFactory;
    /**
     * Tags of fragments this activity has added, each held once; used to hide and pause them.
     */
    private List<String> fragmentTags = new ArrayList<>();
    /**
     * The retry count.
     */
    private int retryCount = 0;

    public String getCurrentTag() {
        return currentTag;
    }

    public String getKeyword() {
        return this.keyword;
    }

    protected BaseFragment2 createCurrentFragment() {
        return FragmentFactory.getInstance().getFragment(this, currentTag);
    }

    protected void switchTo(String fragmentTag) {
        // showFragment also sets currentTag on success; assigning it here keeps the new tag even
        // when nothing was shown.
        showFragment(currentTag, fragmentTag);
        currentTag = fragmentTag;
    }

    protected synchronized void showFragment(String currentFragTag, String targetFragTag) {
        if (StringUtils.isEmpty(targetFragTag)) {
            return;
        }

        try {
            Fragment targetFrag = fragmentFactory.getFragment(this, targetFragTag);
            if (targetFrag == null) {
                return;
            }

            // Before onCreate has set activity, or once the activity is finishing or destroyed, no
            // transaction is committed.
            if (isActivityGone()) {
                return;
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Pending transactions are flushed first so that findFragmentByTag and isAdded below
            // reflect earlier commits.
            fm.executePendingTransactions();

            // A null current tag adds the target as a new fragment, puts it on the back stack and
            // records it. An empty current tag, or one equal to the target ignoring case, matches
            // neither branch, and nothing is committed.
            if (currentFragTag == null) {
                hideOtherFragments(ft, targetFragTag);
                ft.add(getContainerId(), targetFrag, targetFragTag);
                ft.addToBackStack(targetFragTag);
                // Allowing state loss lets the commit proceed after the activity state is saved,
                // at the cost that the change may be missing after restoration.
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
                currentTag = targetFragTag;
                addFragmentTag(targetFragTag);
                return;
            } else if (!TextUtils.isEmpty(currentFragTag) && !currentFragTag.equalsIgnoreCase(targetFragTag)) {
                // If the target is already attached or found under its tag, it is only shown.
                // Otherwise it is added and recorded.
                if (targetFrag.isAdded() || fm.findFragmentByTag(targetFragTag) != null) {
                    hideOtherFragments(ft, targetFragTag);
                    ft.show(targetFrag);
                    ft.commitAllowingStateLoss();
                } else {
                    hideOtherFragments(ft, targetFragTag);
                    ft.add(getContainerId(), targetFrag, targetFragTag);
                    ft.addToBackStack(targetFragTag);
                    ft.commitAllowingStateLoss();
                    addFragmentTag(targetFragTag);
                }

                fm.executePendingTransactions();
                currentTag = targetFragTag;
            }
        } catch (Exception e) {
            // Failures are reported with code 1006 and logged instead of propagating to the
            // caller.
            com.huawei.search.utils.stat.ExceptionReporter.report(1006, "", e);
            LogUtils.error(e);
        }
    }

    protected void addFragment(String targetFragmentTag) {
        if (StringUtils.isEmpty(targetFragmentTag)) {
            return;
        }
        showFragment(null, targetFragmentTag);
    }

    private void addFragmentTag(String targetFragTag) {
        // Blank tags and tags already present are skipped.
        if (!TextUtils.isEmpty(targetFragTag) && !fragmentTags.contains(targetFragTag)) {
            fragmentTags.add(targetFragTag);
        }
    }

    private void hideOtherFragments(FragmentTransaction ft, String targetFragTag) {
        BaseFragment2 currentFragment;

        for (String cFT : fragmentTags) {
            // Tag comparison ignores case, as in showFragment.
            if (!cFT.equalsIgnoreCase(targetFragTag)) {
                currentFragment = (BaseFragment2) getSupportFragmentManager().findFragmentByTag(cFT);
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
            }
        }
    }

    private boolean isActivityGone() {
        // Also counts as gone when onCreate has not yet assigned activity.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public void showToast(String resId, String content) {
        ToastUtils.show(this, resId, content, content);
    }

    protected void release() {
        LogUtils.info("BaseActivity", "release");
    }

    protected void pauseFragments() {
        // Only fragments that are recorded in fragmentTags and still found by the fragment manager
        // receive onPauseFragment.
        for (String cFT : fragmentTags) {
            BaseFragment2 currentFragment = (BaseFragment2) getSupportFragmentManager().findFragmentByTag(cFT);
            if (currentFragment != null) {
                currentFragment.onPauseFragment();
            }
        }
    }

    protected void releaseSearchCache() {
        SearchManager.getInstance().clear();
    }

    /**
     * Start retry focus.
     *
     * @param editText the edit text
     */
    protected void startRetryFocus(EditText editText) {
        retryCount = 0;
        requestFocusRetry(editText);
    }

    /**
     * Request focus retry.
     *
     * @param editText the edit text
     */
    private void requestFocusRetry(final EditText editText) {
        // Each attempt is posted 20 ms later on the main thread. Ten attempts run, about 200 ms in
        // total, and the eleventh posting sees retryCount 10 and stops the chain.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (retryCount < 10) {
                    // 来源为 welink.athena 时清除焦点并隐藏键盘，其他场景请求焦点并弹出键盘
                    if (!com.huawei.search.config.SearchConfig.getFromType().equalsIgnoreCase("welink.athena")) {
                        editText.requestFocus();
                        KeyboardUtils.showKeyboard(editText);
                    } else {
                        editText.clearFocus();
                        editText.setCursorVisible(false);
                        KeyboardUtils.hideKeyboard(editText);
                    }
                    retryCount++;

                    requestFocusRetry(editText);
                }
            }
        }, 20);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final SearchView searchView = getSearchView();

        // Only key-down arrow events go to the input view and are consumed; key-up events and
        // other keys take the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果是方向键左、右、上、下，交给输入框的dispatchKeyEvent方法处理
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Without a search view or input view, the arrow key falls through to the
                    // default handling.
                    if (searchView != null && searchView.getInputTextView() != null) {
                        searchView.getInputTextView().dispatchKeyEvent(event);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setKeyword(String word) {
        // Null or empty becomes "", so keyword is never null after this call, and surrounding
        // spaces are trimmed.
        if (TextUtils.isEmpty(word)) {
            word = "";
        }
        this.keyword = word.trim();
    }


    protected abstract int getLayoutId();

    protected abstract int getContainerId();

    protected abstract SearchView getSearchView();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableAutoFill();

        ActivityUtils.setStatusBarColor(this, com.huawei.search.utils.ColorUtils.getColor(R.color.search_layout_background_gray));
        //设置亮色的状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(getLayoutId());


        SearchManager.getInstance().register(this);

        // showFragment checks this reference through isActivityGone, so switches before this point
        // do nothing.
        activity = this;
        fragmentFactory = FragmentFactory.getInstance();

        MdmManager.getInstance().applyPolicy(this, "welink.search", false);
    }

    /**
     * Android 8.0 上满足条件时不设置屏幕方向。
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Skipped only on API 26 when the activity is translucent; every other case passes the
        // orientation through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityUtils.isTranslucent(this)) {
            LogUtils.warn("Avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * On destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // release runs after the superclass onDestroy and is followed by unregistering, which
        // pairs with the register call in onCreate.
        release();
        SearchManager.getInstance().unregister(this);
    }

    /**
     * Disable auto fill.
     */
    private void disableAutoFill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the whole view tree, descendants included, from autofill; this API exists
            // only on API 26 and later.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }
}
