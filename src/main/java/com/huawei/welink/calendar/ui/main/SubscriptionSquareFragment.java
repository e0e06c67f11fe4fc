/*
 * Shows a paged, pull-to-refresh list of subscriptions and lets the user subscribe, unsubscribe or
 * open an item's detail screen. After the view exists, initView wires the list, adapter, manager
 * and listeners, then getListData asks SubscriptionManager for the page held in page; the reply
 * goes to updateData, which fills the adapter and chooses between the list and the empty view. The
 * fields page, pageSize and hasRequestData are shared by refresh, load-more and the reply handler
 * to keep requests in order. Subscribe actions go through subscribeOrUnSubscribe to the manager,
 * whose reply lands in callback, which updates the row and posts a MapEvent that onEventMainThread
 * also consumes.
 */
package com.huawei.welink.calendar.ui.main;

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
import com.huawei.welink.calendar.data.event.MapEvent;
import com.huawei.welink.calendar.ui.activity.SubscriptionDetailActivity;
import com.huawei.welink.calendar.ui.adapter.SubscriptionSquareAdapter;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.ui.view.PullRefreshListView;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.calendar.account.ToastUtils;
import com.huawei.welink.calendar.utils.storage.BitmapHelper;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionSquareFragment extends BaseCalendarFragment {
    private View rootView;
    private PullRefreshListView listView;
    private SubscriptionSquareAdapter adapter;
    private WeEmptyView emptyView;
    private SubscriptionManager manager;

    //是否请求过数据
    private boolean hasRequestData = false;

    //页数
    private int page = 0;

    //一页的大小，默认20
    private int pageSize = 20;

    /**
     * Every method here starts by calling RedirectProxy.redirect with its own signature; when the
     * result reports isSupport, the method returns at once, giving back result.result where it has
     * a return value, and the body below does not run.
     */
    public SubscriptionSquareFragment() {
        if (RedirectProxy.redirect("SubscriptionSquareFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The base implementation is called but its returned view is ignored. The layout is
        // inflated only the first time, so if the view is created again the same rootView, with
        // the widgets initView found in it, is returned.
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)",
                new Object[]{inflater, container, savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.calendar_fragment_subscription_square, container, false);
        }
        return rootView;
    }

    @Override
    public String getTagName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTagName()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returns a fixed tag string rather than a class-derived name.
        return "SubscriptionSquareFragment";
    }

    @Override
    protected boolean isUseEventBus() {
        RedirectProxy.Result result = RedirectProxy.redirect("isUseEventBus()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returns true to the base class's isUseEventBus hook. onEventMainThread below is
        // annotated with @Subscribe and takes the MapEvent objects that callback posts.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState},
                this, RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // initView must run before getListData, because getListData calls manager, which initView
        // creates; reversing these calls would throw a NullPointerException.
        super.onViewCreated(view, savedInstanceState);
        initView();
        getListData();
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        if (RedirectProxy.redirect("getListData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // Sends the current page and pageSize. The reply is always handed to updateData, which
        // relies on page still holding the value sent here to decide whether to replace or append
        // rows.
        manager.requestSubscriptionList(page, pageSize, new SubscriptionManager.SubscriptionInfoCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("SubscriptionSquareFragment$6(com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment)", new Object[]{SubscriptionSquareFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$6$PatchRedirect).isSupport;
            }

            @Override
            public void onSubscribeList(SubscriptionInfo subscriptionInfo) {
                if (RedirectProxy.redirect("onSubscribeList(com.huawei.welink.calendar.data.cloud.SubscriptionInfo)", new Object[]{subscriptionInfo}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                updateData(subscriptionInfo);
            }
        });
    }

    private void showEmpty() {
        if (RedirectProxy.redirect("noData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // Hides the list and shows the empty view. Each visibility is changed only if it is not
        // already in the target state. The adapter's rows are left as they are.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        }
        if (emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showList() {
        if (RedirectProxy.redirect("hasData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // Mirror of showEmpty: shows the list and hides the empty view, again changing only the
        // views not yet in that state.
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        }
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        listView = (PullRefreshListView) rootView.findViewById(R.id.calendar_square_lv);
        emptyView = (WeEmptyView) rootView.findViewById(R.id.calendar_empty_data_view);
        // The manager and adapter are created fresh on every call. The adapter gets both the
        // context and the activity before it is attached to the list.
        manager = new SubscriptionManager();
        adapter = new SubscriptionSquareAdapter(getContext());
        adapter.setActivity(getActivity());
        listView.setAdapter(adapter);
        // The adapter reports taps on a row's subscribe control through this listener. Each tap
        // goes to subscribeOrUnSubscribe with that row's bean.
        adapter.setOnSubscribeOrUnSubscribeListener(new SubscriptionSquareAdapter.OnSubscribeOrUnSubscribeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SubscriptionSquareFragment$2(com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment)", new Object[]{SubscriptionSquareFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onSubscribeClick(View v, SubscriptionBean subscriptionBean) {
                if (RedirectProxy.redirect("onSubscribeClick(android.view.View,com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{v, subscriptionBean}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                subscribeOrUnSubscribe(subscriptionBean);
            }
        });
        // Converts a 15dp gap between rows into pixels for the current screen density.
        listView.setDividerHeight(DensityUtil.dp2px(getContext(), 15f));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SubscriptionSquareFragment$3(com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment)", new Object[]{SubscriptionSquareFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                // List positions include a header at 0 and a footer after the last row. With 3
                // rows, positions 1 to 3 map to adapter items 0 to 2, and position 4, which is the
                // footer, is ignored.
                int index = position;
                // 跳过头部和尾部，并防止快速重复点击
                if (index == 0 || index == adapter.getList().size() + 1 || BitmapHelper.isFastClick()) {
                    return;
                }
                // The header-adjusted index is used both to fetch the bean and to look up a
                // drawable id from CountryCodeManager. Both values are passed to
                // SubscriptionDetailActivity under the extras keys "resId" and
                // "subscription_bean_key".
                int index_entrace_subscription = index - 1;
                SubscriptionBean subscriptionBean = (SubscriptionBean) adapter.getItem(index_entrace_subscription);
                int bitmapRes = CountryCodeManager.getInstance().getResId(index_entrace_subscription);
                Intent intent = new Intent(getActivity(), SubscriptionDetailActivity.class);
                intent.putExtra("resId", bitmapRes);
                intent.putExtra("subscription_bean_key", subscriptionBean);
                startActivity(intent);

                //埋点——点击订阅广场的条目
                AnalyticsUtils.onSubscriptionItemClick(getContext(), "订阅广场", subscriptionBean.name, subscriptionBean.cid);
            }
        });
        listView.setXListViewListener(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SubscriptionSquareFragment$4(com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment)", new Object[]{SubscriptionSquareFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$4$PatchRedirect).isSupport;
            }

            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                // Setting page back to 0 before the request makes updateData clear the adapter and
                // rebuild the list from the first page.
                page = 0;
                getListData();
            }

            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                // hasRequestData is false from the moment a load-more request is sent until
                // updateData handles its reply. Any further load-more calls in that window are
                // dropped, so the same page is not requested twice.
                if (!hasRequestData) {
                    return;
                }
                //防止短时间内多次请求
                hasRequestData = false;
                //页数++
                page++;
                getListData();
            }
        });

        // The empty view shows a fixed message. Tapping it retries from page 0 with a loading
        // dialog, and updateData hides that dialog when the reply arrives.
        emptyView.setMainText(getResources().getString(R.string.calendar_no_did_subscribe_text));
        emptyView.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SubscriptionSquareFragment$5(com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment)", new Object[]{SubscriptionSquareFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$5$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                showLoadingDialog();
                page = 0;
                getListData();
            }
        });
    }

    /**
     * 订阅和取消订阅响应回调
     */
    private SubscriptionManager.SubscribeCallback callback = new SubscriptionManager.SubscribeCallback() {
        {
            boolean isSupport = RedirectProxy.redirect("SubscriptionSquareFragment$1(com.huawei.welink.calendar.ui.main.SubscriptionSquareFragment)", new Object[]{SubscriptionSquareFragment.this}, this,
                    RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$1$PatchRedirect).isSupport;
        }

        @Override
        public void onOperate(SubscriptionBean subscriptionBean, int type) {
            if (RedirectProxy.redirect("onOperate(com.huawei.welink.calendar.data.cloud.SubscriptionBean,int)", new Object[]{subscriptionBean, new Integer(type)}, this,
                    RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$1$PatchRedirect).isSupport) {
                return;
            }
            // The loading dialog is hidden on every result, success or failure. The confirmation
            // dialog is dismissed only on success.
            hideLoadingDialog();
            if (type == 1) {
                if (subscriptionBean != null) {
                    dismissDialog();
                    // 刷新特定item数据
                    adapter.updateUI(subscriptionBean);
                    ToastUtils.showSuccessToast(R.string.calendar_subscribe_success_text);

                    //埋点——当在订阅广场页面订阅了官方号
                    AnalyticsUtils.onSquareSubscribe(getContext(), subscriptionBean.cid, subscriptionBean.name);

                    //发送订阅成功通知
                    MapEvent mapEvent = new MapEvent();
                    // The updated bean travels under "subscription_refresh_key", the same key
                    // onEventMainThread reads. The event is handed to the default EventBus through
                    // its n method.
                    mapEvent.map.put("subscription_refresh_key", subscriptionBean);
                    EventBus.getDefault().post(mapEvent);

                } else {
                    ToastUtils.showFailToast(R.string.calendar_subscribe_failed_text);
                }
            } else {
                // The unsubscribe branch mirrors the subscribe one: it updates the row, shows a
                // success toast and posts the same kind of MapEvent, but records no analytics
                // event.
                if (subscriptionBean != null) {
                    dismissDialog();
                    adapter.updateUI(subscriptionBean);
                    ToastUtils.showSuccessToast(R.string.calendar_unsubscribe_success_text);
                    //发送取消订阅通知
                    MapEvent mapEvent = new MapEvent();
                    mapEvent.map.put("subscription_refresh_key", subscriptionBean);
                    EventBus.getDefault().post(mapEvent);

                } else {
                    ToastUtils.showFailToast(R.string.calendar_unsubscribe_failed_text);
                }
            }
        }
    };


    /**
     * 订阅或取消订阅
     */
    private void subscribeOrUnSubscribe(SubscriptionBean subscriptionBean) {
        if (RedirectProxy.redirect("subscribeOrUnSubscribe(com.huawei.welink.calendar.data.cloud.SubscriptionBean)",
                new Object[]{subscriptionBean}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // When there is no network, nothing is sent and no dialog is shown.
        if (!CalendarConfig.isNetworkAvailable()) {
            ToastUtils.showFailToast(R.string.calendar_un_network);
            return;
        }
        // A status of ALLOW or PUBLIC leads to the unsubscribe path, operation 2. Any other
        // status, including null, subscribes directly with operation 1 and no confirmation step.
        // subscriptionBean must not be null, because its status and cid are read.
        if (SubscriptionStatusEnum.ALLOW.getValue().equals(subscriptionBean.status)
                || SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status)) {
            // When the bean's subscriptions count is 0 or less, unsubscribing is refused with a
            // toast and nothing is sent. Otherwise the request goes out only after the user
            // confirms the cancel dialog.
            if (subscriptionBean.subscriptions <= 0) {
                ToastUtils.showToast(getString(R.string.calendar_all_can_not_cancel));
            } else {
                //点击取消关注->弹出确认取消对话框
                showSubscribeCancelDialog((dialog, which) -> {
                    dismissDialog();
                    showLoadingDialog();
                    manager.operateSubscription(callback, subscriptionBean.cid, 2);
                });
            }
        } else {
            showLoadingDialog();
            manager.operateSubscription(callback, subscriptionBean.cid, 1);
        }
    }


    /**
     * 更新广场首页的用户关注的官方号数据
     */
    private void updateData(SubscriptionInfo subscriptionInfo) {
        if (RedirectProxy.redirect("updateData(com.huawei.welink.calendar.data.cloud.SubscriptionInfo)",
                new Object[]{subscriptionInfo}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // The flag is set first, so load-more is unblocked even when the method returns early
        // through showEmpty below. It is set again at the end of the method.
        hasRequestData = true;
        hideLoadingDialog();
        // Ends whichever pull animation, refresh or load-more, started this request.
        if (listView.isPullRefreshing()) {
            listView.stopRefresh();
        }

        if (listView.isPullLoading()) {
            listView.stopLoadMore();
        }

        CalendarLogger.log("SubscriptionSquareFragment", "updateData() 刷新数据， page=" + page);
        // Only the first page can switch to the empty view. There, a null reply or an empty list
        // shows the empty view and returns before the adapter is cleared. For later pages a null
        // reply falls through, and the existing rows stay visible.
        if (page == 0) {
            if (subscriptionInfo == null) {
                showEmpty();
                return;
            }
            List<SubscriptionBean> subscriptionBeans = subscriptionInfo.subscriptions;
            if (subscriptionBeans == null || subscriptionBeans.isEmpty()) {
                showEmpty();
                return;
            }
        }
        showList();


        //判断一些不正常的情况
        if (subscriptionInfo != null && subscriptionInfo.subscriptions != null) {
            for (SubscriptionBean bean : subscriptionInfo.subscriptions) {
                // A row with status ALLOW and a subscriptions count of exactly 0 is rewritten to
                // PUBLIC before it reaches the adapter. For example, ALLOW with 0 becomes PUBLIC,
                // while ALLOW with 3 stays ALLOW.
                if (SubscriptionStatusEnum.ALLOW.getValue().equals(bean.status) && bean.subscriptions == 0) {
                    bean.status = SubscriptionStatusEnum.PUBLIC.getValue();
                }
            }
        }

        // Page 0 replaces the rows; any later page appends to them.
        if (page == 0) {
            adapter.clearList();
        }

        //增加adapter数据
        if (subscriptionInfo != null) {
            adapter.addList(subscriptionInfo.subscriptions);
        } else {
            //请求失败，回退页数以便重新请求该页
            page--;
        }

        //===========判断是否需要分页加载的逻辑===========
        //如果已加载全部条数
        if (subscriptionInfo != null && subscriptionInfo.subscriptions != null &&
                subscriptionInfo.total <= page * pageSize + subscriptionInfo.subscriptions.size()) {
            listView.setPullLoadEnable(false);
        } else {
            //允许继续分页加载
            listView.setPullLoadEnable(true);
        }

        //此次结束标志
        hasRequestData = true;
    }

    @Subscribe
    public void onEventMainThread(MapEvent event) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.welink.calendar.data.event.MapEvent)",
                new Object[]{event}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only events carrying a non-null bean under "subscription_refresh_key" are handled. Any
        // other MapEvent is ignored.
        if (event == null || event.map == null || event.map.get("subscription_refresh_key") == null) {
            return;
        }
        SubscriptionBean newSubscriptionBean = (SubscriptionBean) event.map.get("subscription_refresh_key");
        List<SubscriptionBean> subscriptionBeans = adapter.getList();

        //如果包括该官方号，进行更新
        if (subscriptionBeans.contains(newSubscriptionBean)) {
            SubscriptionBean oldBean = subscriptionBeans.get(subscriptionBeans.indexOf(newSubscriptionBean));
            oldBean.status = newSubscriptionBean.status;
            oldBean.subscriptions = newSubscriptionBean.subscriptions;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionSquareFragment$PatchRedirect).isSupport) {
            return;
        }
        // Does nothing beyond the base class's onDestroy.
        super.onDestroy();
    }

    /**
     * This method and the other hotfixCallSuper__ methods call the superclass implementation
     * directly, bypassing this class's override of the same method.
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
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
