/*
 * Shows the private-chat target picker: a navigation bar with a back view and a title, and a
 * ViewPager2 whose pages come from a fixed map holding the meeting and waiting-room selector
 * fragments. A TabLayoutMediator links the pages to a TabLayout. The view is inflated once and
 * cached. Building it attaches the presenter and asks it to update the tabs, and the presenter
 * then calls showLoading, showRetry or hideLoading. These swap the adapter between one and two
 * pages and detach or attach the mediator, tracked by a flag. Back, close and refresh requests go
 * to the Callback given by setChatListener.
 */
package com.huawei.hwmchat.view.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huawei.chat.presenter.PrivateChatSelectPresenter;
import com.huawei.chat.view.ChatStatusView;
import com.huawei.chat.view.adapter.PrivateChatPagerAdapter;
import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmchat.model.PrivateChatViewType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateChatSelectFragment extends Fragment implements ChatStatusView {

    /**
     * Package-private so BackClickListener and CloseClickListener can read it. It may be null, and
     * every use checks it.
     */
    Callback listener;
    private RelativeLayout navigationBar;

    private View emptyView;

    private View rootView;  // 将rootView保存，避免重新被创建

    private final PrivateChatSelectPresenter presenter = new PrivateChatSelectPresenter();

    private TabLayout tabLayout;

    private PrivateChatPagerAdapter pagerAdapter;

    private TabLayoutMediator tabLayoutMediator;

    /** Whether tabLayoutMediator is attached (material 1.1 does not tell). */
    private boolean tabLayoutMediatorAttached;

    /**
     * Index 0 titles the meeting page and index 1 the waiting-room page, matching the order in
     * which hideLoading adds the fragments.
     */
    private final List<String> tabTitles = new ArrayList<String>() {
        {
            add(Utils.getResContext().getString(R.string.hwmconf_chat_conf));
            add(Utils.getResContext().getString(R.string.hwmconf_chat_waitingroom));
        }
    };

    /**
     * Holds one instance per type, created with this fragment and reused by every page-list
     * rebuild.
     */
    private final Map<PrivateChatViewType, Fragment> fragmentMap = new HashMap<PrivateChatViewType, Fragment>() {
        {
            put(PrivateChatViewType.MEETING_PRIVATE_CHAT, new MeetingChatSelectFragment());
            put(PrivateChatViewType.WAITING_PRIVATE_CHAT, new WaitingRoomChatSelectFragment());
        }
    };

    public PrivateChatSelectFragment() {
        HCLog.info("PrivateChatSelectFragment", " new PrivateChatSelectFragment ");
    }

    /**
     * An out-of-range position gets an empty title instead of an exception. For example, position
     * 2 with two titles returns "".
     */
    private String getTabTitle(int position) {
        if (tabTitles.size() <= position) {
            return "";
        }
        return tabTitles.get(position);
    }

    /**
     * Turns off long click and, from API 26, clears the tooltip, so a long press on a tab shows
     * nothing.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        if (tab != null) {
            tab.setText(getTabTitle(position));
            tab.view.setLongClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.setTooltipText(null);
            }
        }
    }

    /**
     * Needs at least two tabs, because index 1 does not exist when only one page shows. The
     * waiting-room tab is selected only when the presenter reports a waiting-role target;
     * otherwise the current tab stays.
     */
    private void selectWaitingTab() {
        if (tabLayout.getTabCount() <= 1) {
            return;
        }
        if (presenter.isWaitingRoleTarget()) {
            tabLayout.getTabAt(1).select();
        }
    }

    public static PrivateChatSelectFragment newInstance() {
        PrivateChatSelectFragment privateChatSelectFragment = new PrivateChatSelectFragment();
        HCLog.info("PrivateChatSelectFragment", " newInstance privateChatSelectFragment " + privateChatSelectFragment);
        return privateChatSelectFragment;
    }

    /**
     * In portrait the bar is pushed down by the status bar height, because the host clears
     * fullscreen there. In landscape the margin is 0.
     */
    private void updateNavigationTopMargin() {
        if (null != navigationBar) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) navigationBar.getLayoutParams();
            layoutParams.topMargin = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.topMargin = LayoutUtil.getStatusBarHeight(getContext());
            }
            navigationBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns early when the fragment is not attached, because getResources needs a context. The
     * color is also passed to the host, which tints the status bar outside landscape.
     */
    public void setNavigationBackgroundColor(int defaultColorId) {
        HCLog.info("PrivateChatSelectFragment", " setNavigationBackgroundColor: " + defaultColorId);
        if (!isAdded()) {
            return;
        }
        if (navigationBar != null) {
            navigationBar.setBackgroundColor(getResources().getColor(defaultColorId));
        }

        if (listener != null) {
            listener.setNavigationColor(defaultColorId);
        }
    }

    /**
     * Leaves only the waiting-room page and hides the tabs. The mediator is detached so it stops
     * rebuilding tabs from the adapter.
     */
    @Override
    public void showRetry() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentMap.get(PrivateChatViewType.WAITING_PRIVATE_CHAT));
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setVisibility(View.GONE);
        tabLayoutMediator.detach();
        tabLayoutMediatorAttached = false;
    }

    /**
     * Same single-page setup as showRetry, but with the meeting page.
     */
    @Override
    public void showLoading() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentMap.get(PrivateChatViewType.MEETING_PRIVATE_CHAT));
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setVisibility(View.GONE);
        tabLayoutMediator.detach();
        tabLayoutMediatorAttached = false;
    }

    /**
     * Restores both pages, meeting first. The flag guards attach, because TabLayoutMediator throws
     * if attached twice. The waiting-room tab is chosen only after the mediator has created the
     * tabs.
     */
    @Override
    public void hideLoading() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentMap.get(PrivateChatViewType.MEETING_PRIVATE_CHAT));
        fragments.add(fragmentMap.get(PrivateChatViewType.WAITING_PRIVATE_CHAT));

        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setVisibility(View.VISIBLE);

        if (!tabLayoutMediatorAttached) {
            tabLayoutMediator.attach();
            tabLayoutMediatorAttached = true;
        }

        selectWaitingTab();
    }

    public void setChatListener(Callback callback) {
        listener = callback;
    }

    /**
     * A status refresh sends the host back to the chat page.
     */
    @Override
    public void refreshStatus() {
        if (listener != null) {
            listener.onBackRequested();
        }
    }

    /**
     * Implemented by ConfMsgActivity: it swaps pages, tints the status bar and closes the screen.
     */
    public interface Callback {
        void onBackRequested();
        void setNavigationColor(int colorId);
        void onCloseRequested();
        void showChatFragment();
    }

    /**
     * Landscape shows the empty area, whose click closes the picker; portrait hides it. The margin
     * and bar color are reapplied for the new orientation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (emptyView != null) {
            emptyView.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        }
        updateNavigationTopMargin();
        setNavigationBackgroundColor(R.color.hwmconf_white);
    }

    /**
     * Later calls return the cached view without rebinding, so the adapter, mediator and presenter
     * are set up only once per fragment instance.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        HCLog.info("PrivateChatSelectFragment", " onCreateView " + this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_chat_select_layout, container, false);
            navigationBar = rootView.findViewById(R.id.hwmeeting_select_fragment);
            navigationBar.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            tabLayout = rootView.findViewById(R.id.chat_select_tab);
            ViewPager2 viewPager2 = rootView.findViewById(R.id.chat_select_page);
            View titleBack = rootView.findViewById(R.id.conf_title_back_view);
            TextView titleText = rootView.findViewById(R.id.conf_title_text);
            titleText.setText(Utils.getResContext().getString(R.string.hwmconf_private_chat_sent_title));
            titleBack.setOnClickListener(new BackClickListener(this));
            emptyView = rootView.findViewById(R.id.hwmconf_chat_fragment_empty);
            emptyView.setOnClickListener(new CloseClickListener(this));

            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Only the landscape case is set here; in portrait the empty area keeps its
                // visibility from the layout.
                emptyView.setVisibility(View.VISIBLE);
            }
            setNavigationBackgroundColor(R.color.hwmconf_white);
            updateNavigationTopMargin();
            presenter.attachView(this);

            pagerAdapter = new PrivateChatPagerAdapter(this, new ArrayList<>());
            viewPager2.setAdapter(pagerAdapter);
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, this::configureTab);
            // Must come after pagerAdapter and tabLayoutMediator are created, because the
            // presenter's show and hide callbacks dereference both.
            presenter.updateTabLayout();

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        HCLog.info("PrivateChatSelectFragment", " start onDestroy " + this);
        super.onDestroy();
        // The presenter is detached only when the fragment is destroyed, not when its view is.
        presenter.detachView();
    }

    @Override
    public void showToast(String msg, int duration, int gravity) {
        // Unlike the activity's toast, this one allows several lines and no truncation.
        ToastBuilder.getInstance().setContextReference(Utils.getApp())
                .setText(msg)
                .setSingleLine(false)
                .setTruncateAt(null)
                .setMaxTextWidth(0)
                .setDuration(duration)
                .setGravity(gravity).show();
    }
}
