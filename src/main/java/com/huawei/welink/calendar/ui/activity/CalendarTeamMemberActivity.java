/*
 * Shows the members of one team calendar in a pull-to-refresh list grouped by initial letter, with
 * a letter side bar for jumping between groups. initData reads the calendar id and asks the
 * presenter for a page of members. onMemberPurviewSuccess counts the page and starts a contact
 * lookup, and MemberContactSearchCallback hands the found contacts to refreshMemberList, which
 * adds sorted items and rebuilds the side bar. Tapping a member whose access may change opens a
 * menu, the choice is sent to the presenter, and onMemberPurviewUpdated writes the new access into
 * the matching item. loadedCount is shared by paging, refresh and the offset of the next request.
 */
package com.huawei.welink.calendar.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.common.PinyinHelper;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers;
import com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurviewData;
import com.huawei.welink.calendar.model.manager.team.adapter.ListItem;
import com.huawei.welink.calendar.model.manager.team.adapter.PrivilegesAdapter;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamMemberAdapter;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamMemberItem;
import com.huawei.welink.calendar.presenter.team.CalendarMemberPrivilegesPresenterImpl;
import com.huawei.welink.calendar.presenter.team.MemberPrivilegesPresenter;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.ui.team.MenuDialog;
import com.huawei.welink.calendar.ui.team.TeamMemberPurviewListener;
import com.huawei.welink.calendar.ui.view.IndexSideBar;
import com.huawei.welink.calendar.ui.view.PullRefreshListView;
import com.huawei.welink.calendar.util.bundle.ContactUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Listens to the presenter for member pages and update results, and to the side bar for letter
 * touches. Every method first calls RedirectProxy and returns at once when the result reports
 * support.
 */
public class CalendarTeamMemberActivity extends CalendarBaseActivity implements TeamMemberPurviewListener,
        IndexSideBar.OnIndexChangeListener {

    private ImageView headLeftIcon;
    private TextView titleView;
    private IndexSideBar indexSideBar;
    private TextView floatingSectionView;
    private PullRefreshListView memberListView;

    /**
     * The same list object is handed to TeamMemberAdapter, so it is cleared and refilled in place,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<TeamMemberItem> memberItems;
    private TeamMemberAdapter adapter;
    /**
     * Distinct section letters seen since the last refresh, sorted with "#" last by
     * refreshIndexBar before being given to the side bar.
     */
    private List<String> indexLetters;

    private String teamCalendarId;
    private MemberPrivilegesPresenter presenter;
    /**
     * Created on the first tap and reused for later taps; onMemberPurviewUpdated dismisses it when
     * it exists.
     */
    private MenuDialog privilegeDialog;

    private int pageSize;
    /**
     * Members received since the last refresh. It is sent as the offset of the next request and
     * compared with total_count to decide whether load-more stays on, and pull-to-refresh resets
     * it to 0.
     */
    private int loadedCount;
    /**
     * True between onIndexChanged and onAfterChanged, so scroll events don't overwrite the letter
     * the user is touching.
     */
    private boolean indexSelecting;

    public CalendarTeamMemberActivity() {
        super();
        // When the redirect reports support, the constructor returns before the fields below are
        // set, and both lists stay null.
        if (RedirectProxy.redirect("CalendarTeamMemberActivity()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        memberItems = new ArrayList<>();
        indexLetters = new ArrayList<>();
        loadedCount = 0;
        pageSize = 500;
        indexSelecting = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_team_member);
        // initViews must run first, because initData sets the adapter on memberListView and starts
        // the first query.
        initViews();
        initData();
        ActivityUtils.onActivityCreated(this);
    }

    @Override
    public void onMemberPurviewSuccess(ResponseTeamCalendarMemberPurview value) {
        if (RedirectProxy.redirect("onMemberList(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)",
                new Object[]{value}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // Both stop calls end whichever gesture started this request, so neither spinner stays on
        // screen after a response.
        if (memberListView.isPullRefreshing()) {
            memberListView.stopRefresh();
        }
        if (memberListView.isPullLoading()) {
            memberListView.stopLoadMore();
        }

        // first page: drop what was loaded before
        if (loadedCount == 0) {
            memberItems.clear();
            indexLetters.clear();
            adapter.notifyDataSetChanged();
        }

        List<ResponseTeamCalendarMemberPurviewSubscribers> subscribers = value.data.subscribers;
        // Maps each identifier to its subscriber so that contacts found later can be joined to
        // their access. A duplicate identifier keeps only the last subscriber in the map but still
        // adds one to loadedCount.
        Map<String, ResponseTeamCalendarMemberPurviewSubscribers> subscribersMap = new HashMap<>();
        for (ResponseTeamCalendarMemberPurviewSubscribers subscriber : subscribers) {
            loadedCount++;
            subscribersMap.put(subscriber.identifier, subscriber);
        }

        // The list isn't changed here. Items are added only when the contact lookup calls back, so
        // a page can appear after loadedCount has already moved past it.
        queryContacts(value.data.subscribers, subscribersMap);

        // Load-more stays on until the received count reaches total_count. Example:
        // total_count 1200 gives pages of 500, 500 and 200, so loadedCount goes 500, 1000, 1200,
        // and only the third page turns it off.
        if (loadedCount >= value.pagination.total_count) {
            memberListView.setPullLoadEnable(false);
        } else {
            memberListView.setPullLoadEnable(true);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Has no body beyond the redirect check.
        if (RedirectProxy.redirect("onNoMemberList()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
    }

    @Override
    public void onMemberPurviewUpdated(ResponseUpdateTeamCalendarMemberPurviewData value) {
        if (RedirectProxy.redirect("saveMemberPrivilegeSuccess(com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurviewData)",
                new Object[]{value}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // The menu is dismissed before any check, so it closes even when the response is null or
        // empty.
        if (privilegeDialog != null) {
            privilegeDialog.dismiss();
        }

        if (value == null) {
            return;
        }

        if (value.subscribers.size() < 1) {
            return;
        }

        // Only the first returned subscriber is applied, which matches showPrivelegesDialog
        // sending one identifier per update.
        RequestTeamCalendarUpdatePurview purview = value.subscribers.get(0);
        // Identifiers are compared ignoring case. The loop stops at the first match, so there is
        // one adapter refresh per update, and none when no item matches.
        for (TeamMemberItem item : memberItems) {
            if (item.getSubscriber() != null
                    && item.getSubscriber().identifier.equalsIgnoreCase(purview.identifier)) {
                item.getSubscriber().access = purview.access;
                adapter.notifyDataSetChanged();
                break;
            }
        }

        // Reports the outcome of the update to analytics with a fixed label; onLoadFailed reports
        // the other label.
        AnalyticsUtils.reportPrivilegeUpdate(this, "\u6210\u529f");
    }

    @Override
    public void onLoadFailed() {
        if (RedirectProxy.redirect("saveMemberPrivilegeFailed()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // Shown with the warning style when the presenter reports a failed update; the list is
        // left unchanged.
        ToastUtil.makeText(this, getResources().getString(R.string.calendar_privilege_update_failed), Prompt.WARNING).show();
        AnalyticsUtils.reportPrivilegeUpdate(this, "\u5931\u8d25");
    }

    @Override
    public void onIndexChanged(String indexStr) {
        if (RedirectProxy.redirect("onIndexChanged(java.lang.String)", new Object[]{indexStr}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        this.indexSelecting = true;
        // getPositionForSection returns -1 when no item has that letter, and the floating label
        // then hides. Otherwise the list selects position + 1, for example 4 for a letter whose
        // first item is at 3. This offset by one row mirrors the minus one in onScroll.
        int position = adapter.getPositionForSection(indexStr);
        if (position != -1) {
            memberListView.setSelection(position + 1);
            floatingSectionView.setText(indexStr);
            floatingSectionView.setVisibility(View.VISIBLE);
        } else {
            floatingSectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAfterChanged() {
        if (RedirectProxy.redirect("onAfterChanged()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // Called when the touch on the side bar ends. Clearing indexSelecting lets onScroll drive
        // the selected letter again.
        floatingSectionView.setVisibility(View.GONE);
        this.indexSelecting = false;
    }

    private void queryContacts(List<ResponseTeamCalendarMemberPurviewSubscribers> value,
            Map<String, ResponseTeamCalendarMemberPurviewSubscribers> subscribersMap) {
        if (RedirectProxy.redirect("queryContacts(java.util.List,java.util.Map)", new Object[]{value, subscribersMap},
                this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // Looks up the contacts for the whole page in one call by user id. The callback carries
        // the map so that it can join each found contact to its subscriber.
        List<String> userIdList = new ArrayList<>();
        for (ResponseTeamCalendarMemberPurviewSubscribers subscriber : value) {
            userIdList.add(subscriber.identifier);
        }

        ContactUtils.getInstance().getContactByEmailOrUserId(this, userIdList,
                ContactUtils.SearchParameterType.USERID, new MemberContactSearchCallback(this, subscribersMap));
    }

    private void queryMemberPrivileges() {
        if (RedirectProxy.redirect("queryMemberPrivileges()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // loadedCount is the offset, so 0 after a refresh asks for the first page and 500 after
        // one full page asks for the second.
        presenter.queryMemberPrivileges(teamCalendarId, "", loadedCount, pageSize);
    }

    private void refreshIndexBar() {
        if (RedirectProxy.redirect("refreshIndexBar()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // Plain string order puts "#" before the letters, so it is moved afterwards. For example,
        // [B, #, A] sorts to [#, A, B] and then becomes [A, B, #].
        Collections.sort(indexLetters);
        // "#" always goes last
        boolean contain = indexLetters.contains("#");
        if (contain) {
            indexLetters.remove("#");
            indexLetters.add("#");
        }
        String[] indexLetterStrs = new String[indexLetters.size()];
        indexLetters.toArray(indexLetterStrs);
        indexSideBar.setVisibility(View.VISIBLE);
        indexSideBar.setIndexLetters(indexLetterStrs);

        ViewGroup.LayoutParams layoutParams = indexSideBar.getLayoutParams();
        // The height is the pixel size of 16 dp times the number of letters, so the bar grows with
        // the sections; five letters give five times one letter's height.
        layoutParams.height = DensityUtil.dip2px(this, 16f) * indexLetters.size();
        indexSideBar.setLayoutParams(layoutParams);
    }

    /**
     * Runs once per contact-lookup response. It adds items rather than replacing them, so the
     * pages accumulate until a refresh clears the lists. It is package-visible so that
     * MemberContactSearchCallback can call it.
     */
    final void refreshMemberList(List<ContactBD> contactBDs,
            Map<String, ResponseTeamCalendarMemberPurviewSubscribers> subscribersMap) {
        if (RedirectProxy.redirect("refreshMemberList(java.util.List,java.util.Map)", new Object[]{contactBDs, subscribersMap},
                this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        for (ContactBD contact : contactBDs) {
            TeamMemberItem item = new TeamMemberItem(this);
            item.setContactBD(contact);
            // A contact whose id isn't in the map gets a null subscriber, and tapping that item
            // does nothing because the click handler returns on null.
            item.setSubscriber(subscribersMap.get(contact.getId()));
            // Upper-casing with Locale.ROOT keeps the section independent of the device's
            // language.
            String section = PinyinHelper.getInstance().getFirstLetter(contact.getName()).toUpperCase(Locale.ROOT);
            // names without a letter section are grouped under "#"
            if ("[".equals(section)) {
                section = "#";
            }
            item.setSection(section);
            memberItems.add(item);
            // The contains check keeps each section only once in indexLetters.
            if (!indexLetters.contains(section)) {
                indexLetters.add(section);
            }
        }

        // The whole list is re-sorted after each batch, so items from different pages interleave
        // by TeamMemberItem's own ordering.
        Collections.sort(memberItems);
        adapter.notifyDataSetChanged();
        refreshIndexBar();
    }

    private void showPrivelegesDialog(ResponseTeamCalendarMemberPurviewSubscribers subscriber) {
        if (RedirectProxy.redirect("showPrivelegesDialog(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers)",
                new Object[]{subscriber}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // The dialog is kept across taps, but each tap builds a new adapter preselected with this
        // member's current access.
        if (privilegeDialog == null) {
            privilegeDialog = new MenuDialog(this);
        }
        PrivilegesAdapter privilegesAdapter = new PrivilegesAdapter(this);
        privilegesAdapter.setSelectedAccess(subscriber.access);

        privilegesAdapter.setOnItemClickListener(new PrivilegesAdapter.OnItemClickListener() {
            {
                RedirectProxy.redirect("CalendarTeamMemberActivity$5(com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity,com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers)",
                        new Object[]{CalendarTeamMemberActivity.this, subscriber}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$5$PatchRedirect);
            }

            @Override
            public void onItemClick(int access) {
                if (RedirectProxy
                        .redirect("onItemClick(int)", new Object[]{new Integer(access)}, this,
                                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$5$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // Closes the menu before the request is sent; the response also calls dismiss,
                // which covers the case where the dialog was reopened.
                privilegeDialog.dismiss();
                // Only access and identifier are set. The list item keeps its old access until
                // onMemberPurviewUpdated applies the response.
                RequestTeamCalendarUpdatePurview purview = new RequestTeamCalendarUpdatePurview();
                purview.access = access;
                purview.identifier = subscriber.identifier;
                presenter.updateMemberPrivileges(teamCalendarId, purview);
            }
        });
        privilegeDialog.setMenuAdapter(privilegesAdapter);
        // Touching outside the menu closes it without sending an update.
        privilegeDialog.setCancelableOnTouchMenuOutside(true);
        privilegeDialog.show();
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // The calendar id is passed unchanged to every query and update made by the presenter.
        teamCalendarId = getIntent().getStringExtra("teamCalendarId");
        presenter = new CalendarMemberPrivilegesPresenterImpl(this);
        adapter = new TeamMemberAdapter(this, memberItems, new ListItem.OnItemClickListener() {
            {
                RedirectProxy.redirect("CalendarTeamMemberActivity$4(com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity)",
                        new Object[]{CalendarTeamMemberActivity.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$4$PatchRedirect);
            }

            @Override
            public void onItemClick(ListItem listItem) {
                if (RedirectProxy.redirect("onItemClick(com.huawei.welink.calendar.model.manager.team.adapter.ListItem)",
                        new Object[]{listItem}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$4$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // The cast holds because the adapter is built on memberItems, which holds only
                // TeamMemberItem objects.
                ResponseTeamCalendarMemberPurviewSubscribers subscriber = ((TeamMemberItem) listItem)
                        .getSubscriber();
                if (subscriber == null) {
                    return;
                }
                // access 5 and 4 can't be changed, nor can the current user's own access 3
                if (subscriber.access != 5 && subscriber.access != 4) {
                    if (subscriber.access == 3
                            && subscriber.identifier.equals(CoreAdapter.wePlatformAPI().getUserId())) {
                        return;
                    }
                    // Members with any other access, and with access 3 when they aren't the
                    // signed-in user, open the menu.
                    showPrivelegesDialog(subscriber);
                }
            }
        });
        // The adapter is set before the first query so that results can be shown as soon as they
        // arrive.
        memberListView.setAdapter(adapter);
        // loadedCount is still 0 here, so this asks for the first page.
        queryMemberPrivileges();
    }

    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        // The back arrow in the header closes the screen.
        headLeftIcon = (ImageView) findViewById(R.id.iv_head_left);
        headLeftIcon.setVisibility(View.VISIBLE);
        headLeftIcon.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("CalendarTeamMemberActivity$1(com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity)",
                        new Object[]{CalendarTeamMemberActivity.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy
                        .redirect("onClick(android.view.View)", new Object[]{v}, this,
                                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$1$PatchRedirect)
                        .isSupport) {
                    return;
                }
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_head_middle);
        titleView.setText(getResources().getString(R.string.calendar_team_shared_members));
        indexSideBar = (IndexSideBar) findViewById(R.id.index_sidebar);
        indexSideBar.setOnIndexChangeListener(this);
        indexSideBar.setNormalColor(Color.parseColor("#FF333333"));
        floatingSectionView = (TextView) findViewById(R.id.tv_floating_section_name);
        memberListView = (PullRefreshListView) findViewById(R.id.member_list);
        // Load-more starts off; onMemberPurviewSuccess turns it on only while fewer than
        // total_count members have arrived.
        memberListView.setPullLoadEnable(false);
        memberListView.setPullRefreshEnable(true);
        memberListView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("CalendarTeamMemberActivity$2(com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity)",
                        new Object[]{CalendarTeamMemberActivity.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$2$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy
                        .redirect("onRefresh()", new Object[0], this,
                                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$2$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // Resetting to 0 before the query makes the next success clear the old items,
                // because it then counts as the first page.
                loadedCount = 0;
                queryMemberPrivileges();
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy
                        .redirect("onLoadMore()", new Object[0], this,
                                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$2$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // loadedCount is kept, so the request continues after the members already
                // received.
                queryMemberPrivileges();
            }
        });
        memberListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                RedirectProxy.redirect("CalendarTeamMemberActivity$3(com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity)",
                        new Object[]{CalendarTeamMemberActivity.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$3$PatchRedirect);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy
                        .redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                                new Object[]{view, new Integer(scrollState)}, this,
                                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$3$PatchRedirect)
                        .isSupport) {
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy
                        .redirect("onScroll(android.widget.AbsListView,int,int,int)",
                                new Object[]{view, new Integer(firstVisibleItem),
                                        new Integer(visibleItemCount), new Integer(totalItemCount)},
                                this,
                                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$3$PatchRedirect)
                        .isSupport) {
                    return;
                }
                // while the side bar drives the list, don't move its selection
                if (indexSelecting) {
                    return;
                }
                // Subtracting one offsets the row before the first member, clamped at 0. For
                // example, firstVisibleItem 0 and 1 both map to item 0, and 5 maps to item 4.
                int itemIndex = Math.max(firstVisibleItem - 1, 0);
                // Skips the update while the list is empty or shorter than the computed index.
                if (memberItems.size() > itemIndex) {
                    String section = memberItems.get(itemIndex).getSection();
                    indexSideBar.setSelectLetter(section);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
