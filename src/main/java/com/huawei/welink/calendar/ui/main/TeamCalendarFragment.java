/*
 * Shows the paged list of team calendars in a pull-to-refresh list and opens, edits or shares a
 * calendar from its row. Queries go through the presenter with offset and limit, and the
 * presenter's results arrive in onAddTeamCalendarSuccess. That method rebuilds or extends the item
 * list shared with the adapter and advances offset by one for each calendar received. The first
 * load, refresh and the EventBus notification query from offset 0, while load-more continues from
 * the current offset. Sharing first looks up a contact by user id and then calls shareCalendar
 * through ContactSearchListener and ShareContactRunnable. Most methods first ask RedirectProxy and
 * return early when it reports isSupport.
 */
package com.huawei.welink.calendar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.model.manager.team.ShareTeamCalendarUtils;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarEvent;
import com.huawei.welink.calendar.model.manager.team.adapter.ListItem;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarAdapter;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarItem;
import com.huawei.welink.calendar.presenter.team.QueryTeamCalendarListPresenterImpl;
import com.huawei.welink.calendar.presenter.team.TeamCalendarListPresenter;
import com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamHomeActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.ui.team.AddTeamCalendarListener;
import com.huawei.welink.calendar.ui.view.PullRefreshListView;
import com.huawei.welink.calendar.util.bundle.ContactUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: TeamCalendarFragment
 * <p>
 * @Description: 团队日历全部列表
 **/
public class TeamCalendarFragment extends BaseCalendarFragment implements AddTeamCalendarListener {

    /**
     * Package-private so ContactSearchListener can log under the same tag; getTagName also returns
     * it.
     */
    static final String TAG = "TeamCalendarFragment";
    private View rootView;
    private PullRefreshListView listView;

    private TeamCalendarAdapter adapter;

    /**
     * Backing list handed to the adapter in initData; it is changed in place and the adapter is
     * then notified, so it must stay the same list object.
     */
    private List<TeamCalendarItem> items;

    /**
     * Count of calendars already loaded and the start position of the next query. It grows by one
     * per calendar received, not per page, and a value of 0 marks the next response as a fresh
     * first page.
     */
    private int offset;
    /**
     * Page size sent with every query, set to 20 by the constructor.
     */
    private int limit;
    private WeEmptyView emptyView;
    /**
     * Built with this fragment as its listener, so query results come back through
     * onAddTeamCalendarSuccess.
     */
    TeamCalendarListPresenter presenter;

    public TeamCalendarFragment() {
        if (RedirectProxy.redirect("TeamCalendarFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        items = new ArrayList<>();
        offset = 0;
        limit = 20;
        presenter = new QueryTeamCalendarListPresenterImpl(this);
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        listView = (PullRefreshListView) rootView.findViewById(R.id.team_calendar_lv);
        // Load-more starts off and is turned on only by onAddTeamCalendarSuccess, once a response
        // shows more calendars remain.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);

        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$1(com.huawei.welink.calendar.ui.main.TeamCalendarFragment)",
                        new Object[]{TeamCalendarFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // Resetting offset makes the next response clear the list instead of appending to
                // it, so a refresh replaces the rows.
                offset = 0;
                queryCalendar();
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // Keeps the current offset, so the query asks for the calendars after those
                // already shown.
                queryCalendar();
            }
        });

        emptyView = (WeEmptyView) rootView.findViewById(R.id.calendar_empty_data_view);
        emptyView.setMainText(this.getContext().getResources().getString(R.string.calendar_no_schedule));
        emptyView.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$2(com.huawei.welink.calendar.ui.main.TeamCalendarFragment)",
                        new Object[]{TeamCalendarFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Queries again with offset left as it is, not reset to 0.
                queryCalendar();
            }
        });
    }

    private void queryCalendar() {
        if (RedirectProxy.redirect("queryCalendar()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        // Every query goes through here with the shared offset and limit, and the response is
        // handled in onAddTeamCalendarSuccess.
        presenter.queryTeamCalendarList(offset, limit, "");
    }

    /**
     * Called from ShareContactRunnable once a single contact is found. Builds
     * ShareTeamCalendarUtils from the calendar's group_id and id, then passes the contact's name
     * and English name together with data's title_cn and description_cn.
     */
    final void shareCalendar(ResponseAddTeamCalendarData data, ContactBD contact) {
        if (RedirectProxy.redirect("shareCalendar(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData,com.huawei.works.mail.data.bd.ContactBD)",
                new Object[]{data, contact}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        ShareTeamCalendarUtils shareTeamCalendarUtils = new ShareTeamCalendarUtils(getContext(), data.group_id, data.id);
        shareTeamCalendarUtils.shareTeam(contact.getName(), contact.getEnglishName(), data.title_cn,
                data.description_cn);

    }

    /**
     * Starts the share flow: reports the share to analytics, then searches contacts by one user
     * id. ContactSearchListener keeps data so the share can continue when the search calls back.
     */
    private void starQueryContactForShare(ResponseAddTeamCalendarData data) {
        if (RedirectProxy.redirect("starQueryContactForShare(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                new Object[]{data}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        AnalyticsUtils.reportShareTeamCalendar(getContext());
        List<String> userIds = new ArrayList<>();
        // The list holds exactly one id, the one from getUserId(), which matches
        // ContactSearchListener's check for exactly one result.
        userIds.add(CoreAdapter.wePlatformAPI().getUserId());
        ContactUtils.getInstance().getContactByEmailOrUserId(getContext(), userIds,
                ContactUtils.SearchParameterType.USERID, new ContactSearchListener(this, data));
    }

    /**
     * Wires the adapter to the shared items list, sets the empty view and starts the first query,
     * which uses offset 0 as set by the constructor.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        adapter = new TeamCalendarAdapter(getContext(), items, new ListItem.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$3(com.huawei.welink.calendar.ui.main.TeamCalendarFragment)",
                        new Object[]{TeamCalendarFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(ListItem item) {
                if (RedirectProxy.redirect("onItemClick(com.huawei.welink.calendar.model.manager.team.adapter.ListItem)",
                        new Object[]{item}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                // The cast holds because onAddTeamCalendarSuccess adds only TeamCalendarItem rows
                // to items.
                TeamCalendarItem teamItem = (TeamCalendarItem) item;
                // A row without data is ignored instead of opening the home page with nothing.
                if (teamItem.getData() != null) {
                    gotoTeamCalendarHome(teamItem.getData());
                }

            }
        });
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        queryCalendar();
    }

    /**
     * Converts the row's data to a ResponseTeamCalendarDataBean and opens
     * CalendarAddTeamCalendarActivity with it under the "teamcalendar" extra and type 2. The
     * analytics report is sent after startActivity.
     */
    private void gotoEditTeamCalendar(ResponseAddTeamCalendarData data) {
        if (RedirectProxy.redirect("gotoEditTeamCalendar(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                new Object[]{data}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        ResponseTeamCalendarDataBean teamCalendarDataBea =
                ResponseTeamCalendarDataBean.convertFromResponseAddTeamCalendarData(data);

        Intent intent = new Intent();
        intent.setClass(getContext(), CalendarAddTeamCalendarActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("teamcalendar", teamCalendarDataBea);
        startActivity(intent);
        AnalyticsUtils.reportEditTeamCalendar(getContext());

    }

    /**
     * Opens CalendarTeamHomeActivity with the converted bean. It then reports the open with the
     * bean's group_id and id, passing an empty string as the second argument.
     */
    private void gotoTeamCalendarHome(ResponseAddTeamCalendarData data) {
        if (RedirectProxy.redirect("gotoTeamCalendarHome(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                new Object[]{data}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        ResponseTeamCalendarDataBean teamCalendarDataBea =
                ResponseTeamCalendarDataBean.convertFromResponseAddTeamCalendarData(data);

        Intent intent = new Intent();
        intent.setClass(getContext(), CalendarTeamHomeActivity.class);
        intent.putExtra("teamcalendar", teamCalendarDataBea);
        startActivity(intent);
        AnalyticsUtils.reportOpenTeamCalendar(getContext(), "", teamCalendarDataBea.group_id, teamCalendarDataBea.id);
    }

    /**
     * Handles each query response. It stops whichever pull indicator is active, clears the list
     * when offset is 0, and appends one row per calendar while counting offset up. It then
     * notifies the adapter and decides whether load-more stays available.
     */
    @Override
    public void onAddTeamCalendarSuccess(ResponseAddTeamCalendar response) {
        if (RedirectProxy.redirect("onResponseAddTeamCalendar(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar)",
                new Object[]{response}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both checks are needed because this one handler serves refresh, load-more and every
        // other query.
        if (listView.isPullRefreshing()) {
            listView.stopRefresh();
        }
        if (listView.isPullLoading()) {
            listView.stopLoadMore();
        }

        // Offset 0 means this is a first page (initial load, refresh or event), so old rows are
        // dropped; any other value means rows are appended.
        if (offset == 0) {
            items.clear();
        }

        // Example: with limit 20 and total_count 45, three pages bring 20, 20 and 5 calendars and
        // move offset to 20, 40 and 45.
        for (ResponseAddTeamCalendarData data : response.data.teamCategories) {
            offset++;
            TeamCalendarItem item = new TeamCalendarItem(getContext());
            item.setData(data);
            // Each row gets its own listener, which forwards the data the row passes back to
            // gotoEditTeamCalendar.
            item.setOnEditClickListener(new TeamCalendarItem.OnEditClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$4(com.huawei.welink.calendar.ui.main.TeamCalendarFragment)",
                            new Object[]{TeamCalendarFragment.this}, this,
                            RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$4$PatchRedirect).isSupport;
                }

                @Override
                public void onEditClick(ResponseAddTeamCalendarData data) {
                    if (RedirectProxy.redirect("onClick(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                            new Object[]{data}, this,
                            RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$4$PatchRedirect).isSupport) {
                        return;
                    }
                    gotoEditTeamCalendar(data);
                }
            });
            // Likewise forwards the row's data to starQueryContactForShare, which begins the
            // contact search.
            item.setOnShareClickListener(new TeamCalendarItem.OnShareClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$5(com.huawei.welink.calendar.ui.main.TeamCalendarFragment)",
                            new Object[]{TeamCalendarFragment.this}, this,
                            RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$5$PatchRedirect).isSupport;
                }

                @Override
                public void onShareClick(ResponseAddTeamCalendarData data) {
                    if (RedirectProxy.redirect("onClick(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                            new Object[]{data}, this,
                            RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$5$PatchRedirect).isSupport) {
                        return;
                    }
                    starQueryContactForShare(data);
                }
            });
            items.add(item);
        }
        // A single notify after the loop shows all the added rows at once.
        adapter.notifyDataSetChanged();

        // Load-more is turned off once offset reaches or passes total_count. Any lower value
        // leaves it on. With the example above it turns off after the third page.
        if (offset >= response.pagination.total_count) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)",
                new Object[]{inflater, container, savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect);
        // When a patch handles the call, the view it returns is used in place of this body.
        if (result.isSupport) {
            return (View) result.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across calls, so a later onCreateView returns the same view instead of
        // inflating again. attachToRoot is false because the fragment framework attaches the
        // returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.calendar_fragment_team_calendar, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    /**
     * EventBus subscriber delivered on the main thread. Any TeamCalendarEvent resets offset to 0,
     * so the next response rebuilds the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamCalendarNotify(TeamCalendarEvent event) {
        if (RedirectProxy.redirect("onTeamCalendarNotify(com.huawei.welink.calendar.model.manager.team.TeamCalendarEvent)",
                new Object[]{event}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        // Logs the whole event serialized to JSON by Gson.
        CalendarLogger.info(TAG, "onTeamCalendarNotify event:" + new Gson().toJson(event));
        offset = 0;
        queryCalendar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState},
                this, RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        // Order matters: initView finds listView and emptyView, and initData uses them.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public String getTagName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTagName()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return TAG;
    }

    // Entry points that let hotfix patches reach the superclass implementations.
    @CallSuper
    public String hotfixCallSuper__getTagName() {
        return super.getTagName();
    }

    @CallSuper
    public boolean hotfixCallSuper__isUseEventBus() {
        return super.isUseEventBus();
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns true unless a patch supplies the answer, which opts this fragment in to EventBus use
     * for the subscriber onTeamCalendarNotify.
     */
    @Override
    protected boolean isUseEventBus() {
        RedirectProxy.Result result = RedirectProxy.redirect("isUseEventBus()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return true;
    }
}
