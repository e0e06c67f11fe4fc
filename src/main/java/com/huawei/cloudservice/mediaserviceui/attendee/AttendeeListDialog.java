/*
 * Shows the conference participant list as a dialog fragment: a pager holding an in-meeting page
 * and, for webinar conferences only, an audience page, plus a search box, invite and share buttons
 * and a short-lived speaker banner. ConferenceDataManager, fetched in initView, is the shared
 * source for user lists, roles and conference state, so initView must run before any callback that
 * reads it. Outside callbacks through ParticipantListView mostly check the view binding first,
 * then refresh both pages and the tab counts through refreshAll or dispatchUserList. Inviting runs
 * from the invite button through the conference handle's picker back into onSuccess, which drops
 * users already present and forwards the rest. EventBus registration lasts from onViewCreated to
 * onDismiss, and pending hint timers are cancelled in onDestroyView.
 */
package com.huawei.cloudservice.mediaserviceui.attendee;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.util.DeviceUtil;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.ConferenceLauncher;
import com.huawei.cloudservice.mediaserviceui.conference.constant.DismissDialogEvent;
import com.huawei.cloudservice.mediaserviceui.conference.adapter.ConfFragmentPagerAdapter;
import com.huawei.cloudservice.mediaserviceui.meeting.adapter.ConfUserListAdapter;
import com.huawei.cloudservice.mediaserviceui.fragment.BaseFragment;
import com.huawei.cloudservice.mediaserviceui.fragment.ParticipantListView;
import com.huawei.cloudservice.mediaserviceui.fragment.SearchSetHostCallback;
import com.huawei.cloudservice.mediaserviceui.chat.listener.SimpleTextWatcher;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.e.AttendeeListBinding;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.handle.InviteUser;
import com.huawei.cloudservice.mediaserviceui.handle.InviteCallback;
import com.huawei.cloudservice.mediaserviceui.utils.PreferenceUtil;
import com.huawei.cloudservice.mediaserviceui.utils.CallerUtil;
import com.huawei.cloudservice.mediaserviceui.utils.DisplayUtil;
import com.huawei.cloudservice.mediaserviceui.utils.KeyboardUtil;
import com.huawei.it.w3m.login.auth.BusinessAuthority;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AttendeeListDialog extends BaseFragment implements ParticipantListView, SearchSetHostCallback, InviteCallback<List<InviteUser>> {
    private static final String TAG = AttendeeListDialog.class.getSimpleName();

    /**
     * Pager pages. Index 0 is always the in-meeting page. Index 1 is the audience page, added only
     * when the conference is a webinar. The page getters rely on this order.
     */
    private List<Fragment> fragments;

    private ConfFragmentPagerAdapter pagerAdapter;

    private AttendeeListBinding attendeeBinding;

    private TabLayout tabLayout;

    private TextView guestCountView;

    private ImageView guestIconView;

    private TextView audienceCountView;

    private ImageView audienceIconView;

    private BottomSheetDialog bottomSheet;

    /**
     * Pending task that hides the secondary speaker hint, kept so that a newer hint can cancel the
     * older timer.
     */
    private Runnable secondaryRunnable;

    /**
     * Pending task that resets the speaker banner, cancelled and replaced the same way as
     * secondaryRunnable.
     */
    private Runnable speakerRunnable;

    private ConfUserListAdapter searchAdapter;

    private ConferenceDataManager userManager;

    /**
     * Set true by showDialog after show runs, because show itself resets it to false.
     */
    public boolean invitePending = false;

    /**
     * Invitees left after dropping users already in the conference; cleared on each picker result
     * before it is refilled.
     */
    private List<InviteUser> selectedUsers = new ArrayList<>();
    /**
     * Whether the dialog window carried FLAG_SECURE after window setup in onCreateDialog.
     */
    private boolean secureWindow = false;
    /**
     * Read in onViewCreated and deep-cloned by onUserSelected for each resend.
     */
    private ConferenceInfo conferenceInfo;

    public AttendeeListDialog() {}

    private void onCancelSearchClick(View view) {
        cancelSearch();
    }

    private void onClearSearchClick(View view) {
        cancelSearch();
    }

    private void showSearchBar(View view) {
        openSearchInput();
    }

    /**
     * Timer target for the secondary hint. The isAdded check stops it from touching the binding
     * once the fragment is gone. The field is nulled either way, so showSecondaryHint sees no
     * pending task.
     */
    private void clearSecondaryHint() {
        Logger.i(TAG, "mSecRunnable run");
        if (isAdded()) {
            attendeeBinding.secondaryHintLayout.removeCallbacks(secondaryRunnable);
            attendeeBinding.secondaryHintLayout.setVisibility(View.GONE);
        }
        secondaryRunnable = null;
    }

    /**
     * Timer target that resets the speaker banner to the no-speaker text in grey. It also hides
     * the secondary hint, matching what showMessage does for an empty speaker name.
     */
    private void clearSpeakerHint() {
        Logger.i(TAG, "mSpeakerRunnable run");
        if (isAdded()) {
            attendeeBinding.speakerText.removeCallbacks(speakerRunnable);
            attendeeBinding.speakerLayout.setVisibility(View.GONE);
            attendeeBinding.secondaryHintLayout.setVisibility(View.GONE);
            attendeeBinding.speakerText.setText(accountManager.getApplicationContext().getResources().getString(R.string.conf_no_spokeman));
            attendeeBinding.speakerText.setTextColor(ContextCompat.getColor(accountManager, R.color.text_color_grey_99));
        }
        speakerRunnable = null;
    }

    /**
     * Called with the picker result. Users whose attendee id already appears among the
     * conference's user ids are dropped. For example, picking A, B and C while B is present leaves
     * A and C, which submitInvitees then sends.
     */
    private void addInvitees(List<InviteUser> users) {
        List<String> userIds = userManager.getUserIds();
        selectedUsers.clear();
        for (InviteUser user : users) {
            if (!userIds.contains(user.getAttendeeId())) {
                selectedUsers.add(user);
            }
        }

        submitInvitees();
    }

    /**
     * Recomputes the two tab labels, only for webinar conferences with an attached activity. Hand
     * icons are hidden first, then shown again for whichever group has a raised hand.
     */
    private void updateCounts() {
        if (getAttachedActivity() != null && isGuestTabEnabled()) {
            List<ConfUserInfo> confUserList = userManager.getUserList();
            Logger.i(TAG, "confUserList.size():" + confUserList.size());
            if (null != guestIconView && audienceIconView != null) {
                guestIconView.setVisibility(View.GONE);
                audienceIconView.setVisibility(View.GONE);
            }

            int audienceNum;
            int guestNum;
            // Once the webinar has started, counts come from roles in one user list: 10 users of
            // which 3 have role 2 give 3 audience and 7 guests.
            if (userManager.isWebinarStarted()) {
                audienceNum = 0;
                for (ConfUserInfo confUserInfo : confUserList) {
                    // role 2 marks an audience member
                    if (confUserInfo.getRole() == 2) {
                        audienceNum++;
                        if (confUserInfo.isRaiseHanded() && audienceIconView != null) {
                            audienceIconView.setVisibility(View.VISIBLE);
                        }
                    } else if (confUserInfo.isRaiseHanded() && guestIconView != null) {
                        guestIconView.setVisibility(View.VISIBLE);
                    }
                }
                guestNum = confUserList.size() - audienceNum;
            } else {
                // Before the start, every listed user counts as a guest. The audience tab shows
                // the waiting-room size, but only to a host or presenter; others see 0.
                if (!userManager.getHandsUpUsers().isEmpty() && null != guestIconView) {
                    guestIconView.setVisibility(View.VISIBLE);
                }
                guestNum = confUserList.size();
                List<ConfUserInfo> waitingRoomUsers = userManager.getWaitingRoomUsers();
                audienceNum = userManager.isSelfHostOrPresenter() ? waitingRoomUsers.size() : 0;
            }

            if (guestCountView != null && audienceCountView != null) {
                guestCountView.setText(getString(R.string.wise_guest_num, guestNum));
                audienceCountView.setText(getString(R.string.wise_audience_num, audienceNum));
            }
        }
    }

    /**
     * Swaps the tap-to-search hint for the live input field, marks the search bar selected and
     * focuses the field so the keyboard opens on it.
     */
    private void openSearchInput() {
        attendeeBinding.searchInput.setVisibility(View.VISIBLE);
        attendeeBinding.clearSearchButton.setVisibility(View.VISIBLE);

        attendeeBinding.searchHint.setVisibility(View.GONE);
        attendeeBinding.searchHint.setHint("");

        attendeeBinding.searchLayout.setSelected(true);
        // 获取焦点并弹出键盘
        attendeeBinding.searchInput.setCursorVisible(true);
        attendeeBinding.searchInput.requestFocus();
        KeyboardUtil.showKeyboard(attendeeBinding.searchInput);
    }

    /**
     * The guest/audience tab split exists only for webinar conferences.
     */
    private boolean isGuestTabEnabled() {
        return userManager.isWebinarConference();
    }

    /**
     * Runs on every text change. Empty text hides the result list; otherwise the matching users of
     * the current page are shown. The adapter is created once and reused through submitList.
     * Tapping a result posts media event 55 with that user.
     */
    private void filterUsers(String filterText) {
        if (TextUtils.isEmpty(filterText)) {
            attendeeBinding.searchResultList.setVisibility(View.GONE);
        } else {
            attendeeBinding.searchResultList.setVisibility(View.VISIBLE);
            List<ConfUserInfo> userList = getFilteredUsers(filterText);
            if (searchAdapter == null) {
                searchAdapter = new ConfUserListAdapter(userList);
                attendeeBinding.searchResultList.setAdapter(searchAdapter);
                searchAdapter.setOnUserClickListener((v, pos, user) -> MediaEvent.postWithArgs(55, user));
            } else {
                attendeeBinding.searchResultList.setAdapter(searchAdapter);
                searchAdapter.submitList(userList);
            }
        }
    }

    /**
     * Turns selectedUsers into ConfUserInfo records and hands them to
     * noticeLayout.inviteParticipant, only when at least one remains and noticeLayout is set.
     */
    private void submitInvitees() {
        List<ConfUserInfo> confUserList = new ArrayList<>();
        for (InviteUser user : selectedUsers) {
            ConfUserInfo userInfo = new ConfUserInfo();
            userInfo.setUserId(user.getAttendeeId());
            userInfo.setSiteId(user.getSiteId());
            Map<String, String> extensions = new HashMap<>();
            // Name and avatar go along only when the invitee's site id equals the conference's or
            // the conference has no site id. For any other site the record carries just the user
            // id, site id and an empty extension map.
            if (TextUtils.equals(user.getSiteId(), userManager.getSiteId()) || !userManager.hasSiteId()) {
                userInfo.setNickName(user.getNickName());
                extensions.put("username", user.getNickName());
                extensions.put("head_imd", user.getHeadImg());
                Logger.i(TAG, "inMeeting add cross site user");
            }
            userInfo.setExtensions(extensions);
            confUserList.add(userInfo);
        }
        if (!confUserList.isEmpty() && null != noticeLayout) {
            noticeLayout.inviteParticipant(confUserList);
        }
    }

    /**
     * Webinars route the list to the audience page after refreshing counts; other conferences
     * route it to the in-meeting page. Nothing happens if the target page is absent.
     */
    private void dispatchUserList(List<ConfUserInfo> usersInWaitRoom) {
        if (userManager.isWebinarConference()) {
            // update guestList
            AudienceView audienceView = getAudienceView();
            if (audienceView != null) {
                updateCounts();
                audienceView.onUserListChanged(usersInWaitRoom);
            }
        } else {
            InMeetingListPage inMeetingPage = getInMeetingPage();
            if (inMeetingPage != null) {
                inMeetingPage.updateUsers(usersInWaitRoom);
            }
        }
    }

    private void refreshGuests() {
        // 刷新嘉宾列表
        if (userManager.isWebinarConference() && getAudienceView() != null) {
            getAudienceView().refreshAudienceList();
        }
    }

    /**
     * The invite button shows only when not restricted, not online, the local user is host or
     * presenter and simplified mode is off. The simplified flag is then pushed to the in-meeting
     * page, and the audience page is told to redraw.
     */
    private void updateShareAndSimplifiedView() {
        boolean modeSimplified = PreferenceUtil.getBoolean("simplified_mode", false);
        if (BusinessAuthority.instance().isRestricted() || ConferenceModuleAdapter.isOnline()) {
            attendeeBinding.inviteButton.setVisibility(View.GONE);
        } else if (userManager.isSelfHostOrPresenter() && !modeSimplified) {
            attendeeBinding.inviteButton.setVisibility(View.VISIBLE);
        } else {
            attendeeBinding.inviteButton.setVisibility(View.GONE);
        }

        // update simplified mode
        if (getInMeetingPage() != null) {
            getInMeetingPage().setSimplifiedMode(modeSimplified);
        }
        if (getAudienceView() != null) {
            getAudienceView().notifyDataChanged();
        }
    }

    /**
     * An empty hint hides the hint row at once. Otherwise the text shows and a 1500 ms timer hides
     * it. Any earlier timer is cancelled first, so the hint stays until 1.5 s after the last
     * update.
     */
    private void showSecondaryHint(String secondaryHint) {
        if (TextUtils.isEmpty(secondaryHint)) {
            attendeeBinding.secondaryHintLayout.setVisibility(View.GONE);
        } else {
            attendeeBinding.secondaryHintLayout.setVisibility(View.VISIBLE);
            attendeeBinding.secondaryHintText.setText(secondaryHint);
            if (secondaryRunnable != null) {
                Logger.d(TAG, "remove mSecRunnable");
                attendeeBinding.secondaryHintLayout.removeCallbacks(secondaryRunnable);
            }
            secondaryRunnable = this::clearSecondaryHint;
            attendeeBinding.secondaryHintLayout.postDelayed(secondaryRunnable, 1500L);
        }
    }

    /**
     * The share button is shown only when the join type is 1 and hidden when restricted or online.
     * In other cases its visibility is left as it was. A null conference info only logs.
     */
    private void updateShareIcon() {
        if (attendeeBinding == null) {
            return;
        }
        if (userManager.getConferenceInfo() == null) {
            Logger.e(TAG, "ConferenceInfo in ConferenceDataManager is null");
        } else if (BusinessAuthority.instance().isRestricted() || ConferenceModuleAdapter.isOnline()) {
            attendeeBinding.shareButton.setVisibility(View.GONE);
        } else if (userManager.getConferenceInfo().getJoinType().intValue() == 1) {
            attendeeBinding.shareButton.setVisibility(View.VISIBLE);
        }
        Logger.i(TAG, "update share icon status");
    }

    /**
     * Installs a custom view on each tab and caches its title and hand icon: tab 0 holds guests,
     * tab 1 audience, both labelled with count 0 until updateCounts runs. A missing tab is
     * skipped, so a non-webinar pager with one tab leaves the audience fields null.
     */
    private void setupTabViews(TabLayout tabLayout) {
        final int count = 2;
        int size = 0;
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(LayoutInflater.from(getSafeContext()).inflate(R.layout.list_tab, null));
                // Stops the whole setup if inflation yielded no custom view, leaving later tabs
                // uncached.
                if (tab.getCustomView() == null) {
                    return;
                }
                if (i == 0) {
                    guestCountView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    guestCountView.setText(getString(R.string.wise_guest_num, size));
                    guestIconView = tab.getCustomView().findViewById(R.id.iv_tab_icon);
                } else {
                    audienceCountView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    audienceCountView.setText(getString(R.string.wise_audience_num, size));
                    audienceIconView = tab.getCustomView().findViewById(R.id.iv_tab_icon);
                }
            }
        }
    }

    /**
     * Passes everyone currently in the conference to the conference handle's user picker, with
     * this dialog as callback; the picked users come back through onSuccess. Nothing happens
     * without a conference handle.
     */
    private void inviteUsers() {
        List<InviteUser> inviteUsers = new ArrayList<>();
        for (ConfUserInfo userInfo : userManager.getUserList()) {
            inviteUsers.add(new InviteUser(userInfo.getUserId(), userInfo.getDisplayName(), ""));
        }
        if (ConferenceLauncher.getInstance().getConferenceHandle() != null) {
            ConferenceLauncher.getInstance().getConferenceHandle().pickUsers(getAttachedActivity(), inviteUsers, this);
        }
    }

    /**
     * Restores the idle search bar: hint back, input emptied and unfocused, keyboard hidden.
     * Clearing the text also fires the text watcher, which hides the result list.
     */
    private void cancelSearch() {
        if (attendeeBinding == null) {
            Logger.e(TAG, "cancelSearch attendeeBinding == null");
            return;
        }
        attendeeBinding.searchHint.setVisibility(View.VISIBLE);
        attendeeBinding.searchHint.setHint(R.string.welink_widget_search);
        attendeeBinding.clearSearchButton.setVisibility(View.GONE);
        attendeeBinding.searchInput.setText("");
        attendeeBinding.searchInput.setCursorVisible(false);
        attendeeBinding.searchLayout.setSelected(false);
        hideKeyboard();
    }

    /**
     * Full refresh used by most list callbacks: resets the in-meeting page, reloads the audience
     * list for webinars and recomputes the tab counts.
     */
    private void refreshAll() {
        if (getInMeetingPage() != null) {
            getInMeetingPage().resetList();
        }
        // 刷新嘉宾列表
        if (userManager.isWebinarConference() && getAudienceView() != null) {
            getAudienceView().refreshAudienceList();
        }
        updateCounts();
    }

    /**
     * Picks the list to search. In a webinar the in-meeting page is used while pager item 0 is
     * showing, and the audience page otherwise. Elsewhere the in-meeting page is always used. If
     * no page is found, searchUsers receives null.
     */
    private List<ConfUserInfo> getFilteredUsers(String filterText) {
        final int count = 0;
        InMeetingListPage inMeetingPage = getInMeetingPage();
        List<ConfUserInfo> confUserInfos = null;
        if (isGuestTabEnabled()) {
            if (attendeeBinding.viewPager.getCurrentItem() == count && inMeetingPage != null) {
                confUserInfos = inMeetingPage.getUserList();
            } else if (getAudienceView() != null) {
                confUserInfos = getAudienceView().getUserList();
            }
        } else if (inMeetingPage != null) {
            confUserInfos = inMeetingPage.getUserList();
        }
        return searchUsers(filterText, confUserInfos);
    }

    /**
     * The cast requires the first fragment to implement InMeetingListPage; any other type throws
     * ClassCastException.
     */
    private InMeetingListPage getInMeetingPage() {
        if (fragments != null && fragments.size() > 0) {
            return (InMeetingListPage) fragments.get(0);
        } else {
            Logger.i(TAG, "adapter is null, pls check");
            return null;
        }
    }

    @Override
    public AudienceView getAudienceView() {
        // Index 1 exists only in webinar conferences, so elsewhere this returns null.
        if (fragments != null && fragments.size() > 1) {
            return (AudienceView) fragments.get(1);
        } else {
            Logger.i(TAG, "adapter is null, pls check");
            return null;
        }
    }

    /**
     * Hides the keyboard only when it is open, as seen from the attached activity.
     */
    private void hideKeyboard() {
        if (DeviceUtil.isKeyboardOpen(getAttachedActivity())) {
            DeviceUtil.hideInputKeyboard(attendeeBinding.searchInput);
        }
    }

    /**
     * Wires the search field and its three controls; cancel and clear both run cancelSearch.
     */
    private void bindListeners() {
        attendeeBinding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String charSequence = editable.toString();
                Logger.d(TAG, "afterTextChanged:" + charSequence);
                // 实时过滤数据
                filterUsers(charSequence);
            }
        });
        attendeeBinding.cancelSearchButton.setOnClickListener(this::onCancelSearchClick);
        attendeeBinding.clearSearchButton.setOnClickListener(this::onClearSearchClick);
        attendeeBinding.searchHint.setOnClickListener(this::showSearchBar);
    }

    /**
     * Builds the pager. setupWithViewPager rebuilds the tabs from the adapter, so the two tabs
     * added first are replaced by one tab per fragment. setupTabViews must run after it to keep
     * its custom views.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>(2);
        tabLayout = attendeeBinding.tabLayout;
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        fragments.add(new InMeetingListFragment());
        if (isGuestTabEnabled()) {
            fragments.add(new AudienceFragment());
        }
        pagerAdapter = new ConfFragmentPagerAdapter(getChildFragmentManager(), fragments);
        ViewPager viewPager = attendeeBinding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        setupTabViews(tabLayout);
        // Colours the selected tab's title blue and the unselected one dark; reselecting needs no
        // change.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    guestCountView.setTextColor(ContextCompat.getColor(noticeLayout.getHostContext(), R.color.uconferenceui_color_blue));
                } else {
                    audienceCountView.setTextColor(ContextCompat.getColor(noticeLayout.getHostContext(), R.color.uconferenceui_color_blue));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    guestCountView.setTextColor(ContextCompat.getColor(noticeLayout.getHostContext(), R.color.conf_black_33));
                } else {
                    audienceCountView.setTextColor(ContextCompat.getColor(noticeLayout.getHostContext(), R.color.conf_black_33));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        updateCounts();
    }

    @Override
    public void setSearchVisible(boolean visible) {
        if (attendeeBinding == null) {
            return;
        }
        onUserRoleChanged(userManager.getSelfUserInfo());
        if (getInMeetingPage() != null) {
            getInMeetingPage().onAudienceStateChanged(visible);
        }
    }

    @Override
    public void onUserRoleChanged(ConfUserInfo user) {
        if (user != null && attendeeBinding != null) {
            refreshAll();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (attendeeBinding == null) {
            return;
        }
        boolean modeSimplified = PreferenceUtil.getBoolean("simplified_mode", false);
        boolean shouldShowInvite = userManager.isSelfHostOrPresenter() && !modeSimplified && !ConferenceModuleAdapter.isOnline();

        attendeeBinding.inviteButton.setVisibility(shouldShowInvite ? View.VISIBLE : View.GONE);

        updateShareIcon();
    }

    @Override
    public void onSuccess(List<InviteUser> result) {
        if (result == null || result.isEmpty()) {
            Logger.e(TAG, "invite user onSuccess result null or empty");
        } else {
            addInvitees(result);
        }
    }

    @Override
    public void showUserList(List<ConfUserInfo> users) {
        if (attendeeBinding == null || getAttachedActivity() == null) {
            return;
        }
        dispatchUserList(userManager.getWaitingRoomUsers());
    }

    @Override
    public void updateAttendees(List<ConfUserInfo> remindUserLists) {
        if (attendeeBinding == null) {
            Logger.e(TAG, "updateUser attendeeBinding null ");
            return;
        }
        refreshAll();
    }

    @Override
    public void onInviteClick(View view) {
        if (isFastClick(1000L)) {
            return;
        }
        inviteUsers();
    }

    @Override
    public void onHandRaiseChanged() {
        if (attendeeBinding == null) {
            return;
        }
        InMeetingListPage inMeetingPage = this.getInMeetingPage();
        if (inMeetingPage != null) {
            inMeetingPage.refreshList();
        }
    }

    @Override
    public void showMessage(String spokesman, String secondaryHint) {
        if (attendeeBinding == null) {
            return;
        }
        showSecondaryHint(secondaryHint);

        if (TextUtils.isEmpty(spokesman)) {
            attendeeBinding.speakerLayout.setVisibility(View.GONE);
            attendeeBinding.speakerText.setText(accountManager.getApplicationContext().getResources().getString(R.string.conf_no_spokeman));
            attendeeBinding.secondaryHintLayout.setVisibility(View.GONE);
            attendeeBinding.speakerText.setTextColor(ContextCompat.getColor(accountManager, R.color.text_color_grey_99));
            return;
        }
        attendeeBinding.speakerLayout.setVisibility(View.VISIBLE);
        attendeeBinding.speakerText.setText(spokesman);
        attendeeBinding.speakerText.setTextColor(ContextCompat.getColor(accountManager, R.color.conf_black_33));

        if (speakerRunnable != null) {
            Logger.d(TAG, "remove mSpeakerRunnable");
            attendeeBinding.speakerText.removeCallbacks(speakerRunnable);
        }
        speakerRunnable = this::clearSpeakerHint;
        attendeeBinding.speakerText.postDelayed(speakerRunnable, 1500L);
    }

    /**
     * Main-thread EventBus subscriber, live between onViewCreated and onDismiss; closes this
     * dialog and any open bottom sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissFragment(DismissDialogEvent event) {
        dismiss();
        if (null != bottomSheet) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
    }

    @Override
    public void clearUsers() {
        if (attendeeBinding == null || getAttachedActivity() == null) {
            return;
        }
        ChatConfigManager.getInstance().setNeedRefresh(false);
        refreshAll();
        updateShareAndSimplifiedView();
    }

    @Override
    public void onClearClick(View view) {
        if (isFastClick(1000L)) {
            Logger.i(TAG, "shareConference isFastClick");
        } else if (noticeLayout == null) {
            Logger.e(TAG, "meeting mediator not initialized");
        } else {
            ConfJoinManager.getInstance().shareConf(userManager.getConferenceStateInfo().getConferenceId(), getView(), false, false);
        }
    }

    @Override
    protected void initView(View view) {
        userManager = ConferenceDataManager.getInstance();
        updateShareIcon();
        setupViewPager();
        MediaEvent.postWithArgs(56, Boolean.FALSE);
        bindListeners();
    }

    @Override
    public void setAddVisible(boolean editable) {
        if (getInMeetingPage() != null) {
            getInMeetingPage().setAllowInvite(editable);
        }
    }

    @Override
    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
        invitePending = true;
    }

    @Override
    public void refreshList() {
        Logger.d(TAG, "updateInviteNumber");
    }

    @Override
    public void updateUserList(List<ConfUserInfo> users) {
        if (attendeeBinding == null || getAttachedActivity() == null) {
            return;
        }
        dispatchUserList(users);
    }

    @Override
    public void onMeetingStateChanged() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 4 are forwarded to the conference handle.
        if (requestCode == 4 && ConferenceLauncher.getInstance().getConferenceHandle() != null) {
            ConferenceLauncher.getInstance().getConferenceHandle().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackClick(View view) {
        dismiss();
        if (null != bottomSheet) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final int currentApiVersion = Build.VERSION.SDK_INT;
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (currentApiVersion >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
            CallerUtil.setupDialogWindow(dialog.getContext(), dialog.getWindow(), getWindowConfig());
            // remembered so the activity's flag can be restored in onDestroyView
            secureWindow = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE;
            if (!ConferenceModuleAdapter.isOnline()) {
                DisplayUtil.setSecureFlag(getAttachedActivity(), false);
            }
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Clicks in the layout call back into this object through the binding's click handler.
        attendeeBinding = DataBindingUtil.inflate(inflater, R.layout.uconf_fragment_user_and_wait_list, container, false);
        attendeeBinding.setClickHandler(this);
        return attendeeBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        attendeeBinding.speakerText.removeCallbacks(speakerRunnable);
        attendeeBinding.secondaryHintLayout.removeCallbacks(secondaryRunnable);
        attendeeBinding.unbind();
        attendeeBinding = null;
        speakerRunnable = null;
        secondaryRunnable = null;
        if (secureWindow && userManager.hasShareCanvases()
                && !ConferenceModuleAdapter.isOnline()) {
            DisplayUtil.setSecureFlag(getAttachedActivity(), true);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
        // 关闭搜索输入框
        cancelSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userManager.isSelfAudience()) {
            dismiss();
        }
    }

    @Override
    public void onUserKickOut(List<ConfUserInfo> params) {
        onUserLeave(params);
    }

    @Override
    public void onUserLeave(@NonNull List<ConfUserInfo> user) {
        if (attendeeBinding == null) {
            return;
        }
        refreshAll();
        //刷新嘉宾列表
        refreshGuests();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 更新发言人
        showMessage(userManager.getStreamId(), userManager.getChannelName());

        // The isRegistered check keeps a recreated view from registering the same subscriber with
        // EventBus twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        conferenceInfo = userManager.getConferenceInfo();
        updateShareAndSimplifiedView();
    }

    @Override
    public void refresh() {
        if (attendeeBinding != null) {
            refreshAll();
        }
    }

    /**
     * The loudest speaker shows as the one speaking, the second as the hint below.
     */
    @Override
    public void updateSpeakerNames(String maxSpeaker, String secondSpeaker) {
        showMessage(maxSpeaker, secondSpeaker);
    }

    @Override
    public void updateUser(ConfUserInfo user) {
        onUserRoleChanged(user);
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        if (getInMeetingPage() != null) {
            getInMeetingPage().setLocked(loadingState);
        }
    }

    @Override
    public void onUserSelected(ConfUserInfo selectedUser) {
        Map<String, ConfUserInfo> userInfoMap = new HashMap<>();
        if (TextUtils.isEmpty(selectedUser.getUserId())) {
            return;
        }
        userInfoMap.put(selectedUser.getUserId(), selectedUser);
        try {
            ConferenceInfo conf = (ConferenceInfo) conferenceInfo.deepClone();
            conf.setAttendeeUserInfoMap(userInfoMap);
            if (ConferenceLauncher.getInstance().getConferenceHandle() != null) {
                ConferenceLauncher.getInstance().getConferenceHandle().resendInvitation(conf, accountManager);
            }
            Toast.makeText(accountManager,
                    getResources().getString(R.string.conf_meeting_invitation_resent), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.e(TAG, "mConferenceInfo deep clone error");
        }
    }

    @Override
    public void setUserList(List<ConfUserInfo> users) {
        if (attendeeBinding == null) {
            return;
        }
        refreshAll();
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        super.show(fragmentManager, tag);
        invitePending = false;
        if (tabLayout == null) {
            Logger.e(TAG, "tabLayout is null");
            return;
        }
        tabLayout.selectTab(tabLayout.getTabAt(0));
        boolean isAudienceInHand = !userManager.getRaisedHandAudiences().isEmpty()
                || !userManager.getRaisedHandGuests().isEmpty();
        attendeeBinding.tabLayout.setVisibility(!isGuestTabEnabled() ? View.GONE : View.VISIBLE);
        if (!isGuestTabEnabled()) {
            return;
        }

        if (isAudienceInHand) {
            tabLayout.selectTab(tabLayout.getTabAt(1));
        } else if (guestCountView != null) {
            guestCountView.setTextColor(
                    ContextCompat.getColor(noticeLayout.getHostContext(), R.color.uconferenceui_color_blue));
        }
    }

    /**
     * The flags argument is ignored; this behaves the same as the no-argument constructor.
     */
    public AttendeeListDialog(int flags) {
        this();
    }
}
