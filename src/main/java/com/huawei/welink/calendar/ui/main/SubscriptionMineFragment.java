/*
 * Shows the user's own subscriptions in a paged pull-to-refresh list and lets them open one or
 * cancel it. onViewCreated runs initViews to wire the adapter and listeners, then
 * loadSubscriptions asks SubscriptionManager for a page, and its callback hands the reply to
 * updateData, which either shows the empty view or replaces or appends rows and decides whether
 * load-more stays enabled. The fields page, hasMore and subscriptionBeans are shared by the
 * refresh, load-more, reply and event paths. Cancelling runs cancelSubscription, then a
 * confirmation dialog, then doUnsubscribe, whose reply removes the row and builds a CalendarEvent;
 * onEventMainThread merges such events into subscriptionBeans and rebuilds the visible list. Every
 * method first calls RedirectProxy.redirect and returns at once when the result reports isSupport.
 */
package com.huawei.welink.calendar.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.business.cloud.subscription.SubscriptionManager;
import com.huawei.welink.calendar.data.cloud.SubscriptionBean;
import com.huawei.welink.calendar.data.cloud.SubscriptionInfo;
import com.huawei.welink.calendar.data.cloud.SubscriptionStatusEnum;
import com.huawei.welink.calendar.data.event.CalendarEvent;
import com.huawei.welink.calendar.data.event.MapEvent;
import com.huawei.welink.calendar.ui.activity.SubscriptionDetailActivity;
import com.huawei.welink.calendar.ui.adapter.SubscriptionAdapter;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.ui.view.PullRefreshListView;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.ToastUtils;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.calendar.utils.storage.BitmapHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are only looked up in onCreateView, so every method that touches refreshListView or
 * emptyView needs onCreateView to have run first.
 */
public class SubscriptionMineFragment extends BaseCalendarFragment {

    private PullRefreshListView refreshListView;
    private SubscriptionManager dataManager;
    private WeEmptyView emptyView;
    private SubscriptionAdapter adapter;
    /**
     * Holds every bean loaded or received through events, including ones whose status later stops
     * them being shown; onEventMainThread filters this list to build what the adapter displays.
     */
    private List<SubscriptionBean> subscriptionBeans;
    /**
     * Gate for load-more: false until a page reply arrives, set false again when a load-more
     * starts, so a second pull during a request is ignored.
     */
    private boolean hasMore;
    /**
     * Zero-based page index sent to the server; page 0 means the list is replaced rather than
     * appended.
     */
    private int page;
    private int pageSize;

    /**
     * 显示listview，不显示noDataView
     */
    private void showListView() {
        // When the redirect result reports isSupport, none of the visibility changes below run.
        if (RedirectProxy.redirect("hasData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // Each view is only changed when it is in the opposite state, so calling this repeatedly
        // is harmless.
        if (refreshListView.getVisibility() == View.GONE) {
            refreshListView.setVisibility(View.VISIBLE);
        }

        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // Created here rather than in the constructor, so loadSubscriptions and doUnsubscribe rely
        // on initViews having run first.
        dataManager = new SubscriptionManager();

        adapter = new SubscriptionAdapter(getHostContext());
        adapter.setActivity(getHostActivity());
        adapter.setOnSubscriptionListener(new SubscriptionAdapter.OnSubscriptionListener() {
            {
                // Each anonymous listener passes its enclosing fragment to RedirectProxy when
                // constructed; the result is ignored.
                RedirectProxy.redirect("SubscriptionMineFragment$1(com.huawei.welink.calendar.ui.main.SubscriptionMineFragment)", new Object[]{SubscriptionMineFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$1$PatchRedirect);
            }

            @Override
            public void onSubscriptionClick(View v, SubscriptionBean bean) {
                if (RedirectProxy.redirect("onSubscriptionClick(android.view.View,com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{v, bean}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // A tap on the row's subscription control goes straight to the cancel flow, which
                // checks the network and the status before asking for confirmation.
                cancelSubscription(bean);
            }
        });

        refreshListView.setAdapter(adapter);
        refreshListView.setDivider(getResources().getDrawable(R.drawable.calendar_card_divider));

        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("SubscriptionMineFragment$2(com.huawei.welink.calendar.ui.main.SubscriptionMineFragment)", new Object[]{SubscriptionMineFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$2$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // List positions are one higher than adapter indices, so position 0 and position
                // size+1 fall outside the data. With 3 items, taps on 1 to 3 map to indices 0 to
                // 2, and taps on 0 or 4 are ignored.
                if (position == 0 || position == adapter.getDataList().size() + 1) {
                    return;
                }
                // Rapid repeated taps are dropped so the detail screen is not opened twice.
                if (BitmapHelper.isFastClick()) {
                    return;
                }
                position = position - 1;
                SubscriptionBean bean = (SubscriptionBean) adapter.getItem(position);
                // The resource id is chosen by the row's adapter index and is passed with the bean
                // to the detail screen under the key "resId".
                int resId = CountryCodeManager.getInstance().getResId(position);
                Intent intent = new Intent(getHostActivity(), SubscriptionDetailActivity.class);
                intent.putExtra("resId", resId);
                intent.putExtra("subscription_bean_key", bean);
                startActivity(intent);
                AnalyticsUtils.reportSubscriptionClick(getHostContext(), "我订阅的", bean.name, bean.cid);
            }
        });

        refreshListView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("SubscriptionMineFragment$3(com.huawei.welink.calendar.ui.main.SubscriptionMineFragment)", new Object[]{SubscriptionMineFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$3$PatchRedirect);
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                //刷新数据时，将page重新归0
                page = 0;
                loadSubscriptions();
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                if (!hasMore) {
                    return;
                }
                // Cleared before the request so further pulls are ignored until updateData sets it
                // back to true.
                hasMore = false;
                page++;
                loadSubscriptions();
            }
        });

        emptyView.setMainText(getResources().getString(R.string.calendar_no_subscribe_text));
        // Tapping the empty view retries from the first page, with the loading dialog that
        // updateData later hides.
        emptyView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SubscriptionMineFragment$4(com.huawei.welink.calendar.ui.main.SubscriptionMineFragment)", new Object[]{SubscriptionMineFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$4$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                showLoadingDialog();
                page = 0;
                loadSubscriptions();
            }
        });
    }

    /**
     * Runs when the user confirms the dialog opened by cancelSubscription; which is only forwarded
     * to the redirect call.
     */
    private void doUnsubscribe(final SubscriptionBean subscription, DialogInterface dialogInterface, int which) {
        if (RedirectProxy.redirect("lambda$cancelSubscription$0(com.huawei.welink.calendar.data.cloud.SubscriptionBean,android.content.DialogInterface,int)", new Object[]{subscription, dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // The confirmation dialog is closed before the loading dialog is shown, so only one dialog
        // is on screen during the request.
        dismissSubscribeCancelDialog();
        showLoadingDialog();
        dataManager.operateSubscription(new SubscriptionManager.SubscribeCallback() {
            {
                RedirectProxy.redirect("SubscriptionMineFragment$5(com.huawei.welink.calendar.ui.main.SubscriptionMineFragment,com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{SubscriptionMineFragment.this, subscription}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$5$PatchRedirect);
            }

            @Override
            public void onOperate(SubscriptionBean bean, int type) {
                if (RedirectProxy.redirect("onOperate(com.huawei.welink.calendar.data.cloud.SubscriptionBean,int)", new Object[]{bean, new Integer(type)}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                hideLoadingDialog();
                // A null bean in the reply is treated as failure: nothing is removed and an error
                // toast is shown.
                if (bean != null) {
                    adapter.removeItem(bean);
                    // Removing the last row switches to the empty view at once instead of waiting
                    // for a reload.
                    if (adapter.isEmpty()) {
                        showEmptyView();
                    }
                    // The server's status and subscription count are copied onto the bean that was
                    // clicked, so the object put in the event carries the new values.
                    subscription.status = bean.status;
                    subscription.subscriptions = bean.subscriptions;
                    CalendarEvent event = new CalendarEvent();
                    // onEventMainThread reads this same key.
                    event.extras.put("subscription_refresh_key", subscription);
                    EventBus.getDefault().post(event);
                    ToastUtils.showSuccess(R.string.calendar_unsubscribe_success_text);
                } else {
                    ToastUtils.showError(R.string.calendar_unsubscribe_failed_text);
                }
            }
        }, subscription.cid, 2);
    }

    private void cancelSubscription(final SubscriptionBean subscription) {
        if (RedirectProxy.redirect("cancelSubscription(com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{subscription}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // Offline taps end here with a toast and never open the confirmation dialog.
        if (!CalendarConfig.isNetworkConnected()) {
            ToastUtils.showError(R.string.calendar_un_network);
            return;
        }
        // 不可以取消订阅
        if (SubscriptionStatusEnum.PUBLIC.getValue().equals(subscription.status) && subscription.subscriptions <= 0) {
            ToastUtils.showText(getString(R.string.calendar_all_can_not_cancel));
            return;
        }
        // The lambda defers the actual request until the user confirms in the dialog.
        showSubscribeCancelDialog((dialogInterface, i) -> doUnsubscribe(subscription, dialogInterface, i));
    }

    /**
     * 没有数据时显示noDataView ， 隐藏listview
     */
    public void showEmptyView() {
        if (RedirectProxy.redirect("noData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // Mirror of showListView: the list is hidden and the empty view shown, each only when it
        // is in the opposite state.
        if (refreshListView.getVisibility() == View.VISIBLE) {
            refreshListView.setVisibility(View.GONE);
        }

        if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新数据
     */
    public void updateData(SubscriptionInfo data) {
        if (RedirectProxy.redirect("updateData(com.huawei.welink.calendar.data.cloud.SubscriptionInfo)", new Object[]{data}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // Both pull indicators are stopped first, so the spinner ends even when the reply is
        // empty.
        if (refreshListView.isPullRefreshing()) {
            refreshListView.stopRefresh();
        }
        if (refreshListView.isPullLoading()) {
            refreshListView.stopLoadMore();
        }

        CalendarLogger.info("SubscriptionMineFragment", "updateData() 刷新数据， page=" + page);
        hideLoadingDialog();
        // An empty or null reply only switches to the empty view on the first page; on later pages
        // the current rows stay.
        if (page == 0) {
            if (data == null || data.subscriptions == null || data.subscriptions.isEmpty()) {
                showEmptyView();
                return;
            }
        } else if (data == null || data.subscriptions == null) {
            page--;
            hasMore = true;
            return;
        }
        showListView();

        CalendarLogger.info("SubscriptionMineFragment", "size=" + data.subscriptions.size());
        // The first page replaces everything; later pages are appended to both the adapter and
        // subscriptionBeans.
        if (page == 0) {
            adapter.clearData();
            subscriptionBeans.clear();
        }
        adapter.addData(data.subscriptions);
        subscriptionBeans.addAll(data.subscriptions);
        CalendarLogger.info("SubscriptionMineFragment", "mAdapter size=" + adapter.getDataList().size());
        // Load-more is turned off once the rows fetched so far reach the total. With page 1,
        // pageSize 20 and 15 new rows, 35 are loaded: a total of 35 disables it, and a total of 50
        // keeps it on.
        if (data.total <= page * pageSize + data.subscriptions.size()) {
            refreshListView.setPullLoadEnable(false);
        } else {
            refreshListView.setPullLoadEnable(true);
        }
        // Reset on every reply, so a later pull can start the next page.
        hasMore = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The superclass result is discarded; this fragment always returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.calendar_fragment_subscription_square, container, false);
        // These lookups must happen before onViewCreated calls initViews, which uses both views.
        refreshListView = (PullRefreshListView) view.findViewById(R.id.calendar_square_lv);
        emptyView = (WeEmptyView) view.findViewById(R.id.calendar_empty_data_view);

        return view;

    }

    @Override
    protected boolean isUseEventBus() {
        RedirectProxy.Result result = RedirectProxy.redirect("isUseEventBus()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returns true unless the redirect result reports isSupport.
        return true;
    }

    @Subscribe
    public void onEventMainThread(MapEvent calEvent) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.welink.calendar.data.event.MapEvent)", new Object[]{calEvent}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // Events without a bean under subscription_refresh_key are ignored, so other CalendarEvent
        // uses don't reach this list.
        if (calEvent == null || calEvent.extras == null || calEvent.extras.get("subscription_refresh_key") == null) {
            return;
        }
        SubscriptionBean bean = (SubscriptionBean) calEvent.extras.get("subscription_refresh_key");
        // contains and indexOf depend on SubscriptionBean's equals. A matching bean is updated in
        // place, keeping its position, and an unknown bean is added at the end.
        if (subscriptionBeans.contains(bean)) {
            SubscriptionBean tmp = subscriptionBeans.get(subscriptionBeans.indexOf(bean));
            tmp.subscriptions = bean.subscriptions;
            tmp.status = bean.status;
        } else {
            subscriptionBeans.add(bean);
        }
        // Only PUBLIC or ALLOW beans are shown. Beans with another status stay in
        // subscriptionBeans but are left out of the adapter, so a later event restoring their
        // status brings them back.
        List<SubscriptionBean> filterList = new ArrayList<>();
        for (SubscriptionBean subscriptionBean : subscriptionBeans) {
            if (SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status)
                    || SubscriptionStatusEnum.ALLOW.getValue().equals(subscriptionBean.status)) {
                filterList.add(subscriptionBean);
            }
        }
        adapter.setData(filterList);

        // The view is chosen from the filtered list, not from subscriptionBeans, so hidden beans
        // alone still give the empty view.
        if (filterList.isEmpty()) {
            showEmptyView();
        } else {
            showListView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initViews creates dataManager and the adapter, which loadSubscriptions
        // and the reply handling need. The loading dialog shown next is hidden in updateData.
        initViews();
        showLoadingDialog();
        loadSubscriptions();
    }

    public void loadSubscriptions() {
        if (RedirectProxy.redirect("getListData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // A reply whose page no longer matches the page field is dropped; otherwise it goes to
        // updateData, which uses the page field as it is when the reply arrives.
        final int requestPage = page;
        dataManager.getSubscriptionList(page, pageSize, new SubscriptionManager.SubscriptionInfoCallback() {
            {
                RedirectProxy.redirect("SubscriptionMineFragment$6(com.huawei.welink.calendar.ui.main.SubscriptionMineFragment)", new Object[]{SubscriptionMineFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$6$PatchRedirect);
            }

            @Override
            public void onSubscribeList(SubscriptionInfo data) {
                if (RedirectProxy.redirect("onSubscribeList(com.huawei.welink.calendar.data.cloud.SubscriptionInfo)", new Object[]{data}, this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                if (requestPage != page) {
                    return;
                }
                updateData(data);
            }
        });
    }

    @Override
    public String getTagName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTagName()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return "SubscriptionMineFragment";
    }

    /**
     * These hotfixCallSuper__ methods call the superclass implementation directly, skipping this
     * class's overrides and their redirect checks.
     */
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
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public SubscriptionMineFragment() {
        if (RedirectProxy.redirect("SubscriptionMineFragment()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionMineFragment$PatchRedirect).isSupport) {
            return;
        }
        // The list is created here so updateData and onEventMainThread never see null. hasMore
        // starts false, so load-more does nothing before the first reply, and each request asks
        // for 20 rows.
        subscriptionBeans = new ArrayList<>();
        hasMore = false;
        page = 0;
        pageSize = 20;
    }
}
