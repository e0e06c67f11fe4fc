/*
 * Shows the detail page of one calendar subscription: a header card with the subscription's name,
 * type, cover, description, subscriber count and a subscribe button, above a list of that
 * subscription's events. onViewCreated first builds the list and its header views in initView,
 * then initData fills them from the SubscriptionBean in the host activity's intent and starts the
 * event query. Tapping the button sends a subscribe (1) or unsubscribe (2) request through
 * SubscriptionManager. The shared operateCallback copies the returned status and count into the
 * held bean, redraws the button and count, and publishes a refresh event. Tapping an event row
 * opens its detail screen.
 */
package com.huawei.welink.calendar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.EventBean;
import com.huawei.welink.calendar.data.cloud.EventInfo;
import com.huawei.welink.calendar.data.cloud.SubscriptionBean;
import com.huawei.welink.calendar.data.cloud.SubscriptionStatusEnum;
import com.huawei.welink.calendar.data.cloud.SubscriptionTypeBasicEnum;
import com.huawei.welink.calendar.data.cloud.SubscriptionTypeEnum;
import com.huawei.welink.calendar.data.event.CalendarEvent;
import com.huawei.welink.calendar.business.cloud.subscription.SubscriptionManager;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.ui.adapter.SubscriptionEventAdapter;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.ToastUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.helper.AttendeeHelper;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.greenrobot.eventbus.EventBus;

/**
 * 订阅日历详情
 */
public class SubscriptionDetailFragment extends BaseCalendarFragment implements View.OnClickListener {
    /**
     * Header views are added to this list in initView, so list positions are one ahead of adapter
     * indexes.
     */
    private ListView listView;
    /**
     * Filled only when the event query in loadEventList returns a non-null event list.
     */
    private SubscriptionEventAdapter adapter;
    /**
     * Created in initData only when the intent carries a subscription bean; loadEventList and
     * onClick both rely on it.
     */
    private SubscriptionManager repository;

    private TextView titleView;
    private ImageView coverView;
    private TextView typeView;
    private TextView countView;
    private TextView subscribeView;
    private TextView descriptionView;
    private View rootView;
    private ConstraintLayout cardLayout;
    private LinearLayout subscribeLayout;
    private ImageView addIcon;

    /**
     * The bean read from the intent. applySubscriptionResult changes its status and subscriptions
     * in place, and both the button state and the detail type of opened events depend on it.
     */
    private SubscriptionBean subscriptionBean;

    /**
     * One callback serves both subscribe and unsubscribe requests, and its action argument tells
     * them apart.
     */
    private SubscriptionManager.SubscribeCallback operateCallback;

    /**
     * Each method here starts with the same RedirectProxy guard: when the returned result reports
     * isSupport, the rest of the body is skipped, and methods with a return value return
     * result.result instead.
     */
    public SubscriptionDetailFragment() {
        if (RedirectProxy.redirect("SubscriptionDetailFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Built in the constructor, so it already exists before any click can send a request.
        operateCallback = new SubscriptionManager.SubscribeCallback() {
            {
                RedirectProxy.redirect("SubscriptionDetailFragment$1(com.huawei.welink.calendar.ui.main.SubscriptionDetailFragment)",
                        new Object[]{SubscriptionDetailFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$1$PatchRedirect);
            }

            @Override
            public void onOperate(SubscriptionBean subscriptionBean, int action) {

                if (RedirectProxy.redirect("onOperate(com.huawei.welink.calendar.data.cloud.SubscriptionBean,int)",
                        new Object[]{subscriptionBean, new Integer(action)}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // Clears the dialog that onClick showed before the request, on both success and
                // failure paths.
                dismissLoadingDialog();
                // Any action other than 1 is handled as unsubscribe. A null bean means the request
                // failed, and a failure toast matching the action is shown.
                if (action == 1) {
                    if (subscriptionBean != null) {
                        showSubscribeSuccess(subscriptionBean);
                    } else {
                        ToastUtils.showFailToast(R.string.calendar_subscribe_failed_text);
                    }
                } else {
                    if (subscriptionBean != null) {
                        showUnsubscribeSuccess(subscriptionBean);
                    } else {
                        ToastUtils.showFailToast(R.string.calendar_unsubscribe_failed_text);
                    }
                }
            }
        };
    }

    /**
     * Views are assigned in createHeaderView, so this must run after it, as initView does.
     */
    private void applyFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Sizes are passed in pixels (COMPLEX_UNIT_PX), so FontSizeManager values are used as-is
        // without sp scaling. The title gets the title size and every other header text gets the
        // normal size.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleTextSize());
        subscribeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getNormalTextSize());
        typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getNormalTextSize());
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getNormalTextSize());
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getNormalTextSize());
    }

    /**
     * Only the subscribe path reports to AnalyticsUtils here. The unsubscribe report is sent from
     * the confirm dialog in onClick instead.
     */
    private void showSubscribeSuccess(SubscriptionBean subscriptionBean) {

        if (RedirectProxy.redirect("subscribeSuccess(com.huawei.welink.calendar.data.cloud.SubscriptionBean)",
                new Object[]{subscriptionBean}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The toast comes first, and then the returned state is merged into the page.
        ToastUtils.showSuccessToast(R.string.calendar_subscribe_success_text);
        // 本地同步订阅的状态和数量；
        applySubscriptionResult(subscriptionBean);
        // 订阅上报
        AnalyticsUtils.reportSubscribe(getContext(), subscriptionBean.cid, subscriptionBean.name);
    }

    /**
     * Shows the success toast and merges the returned status and count. There is no analytics call
     * on this path.
     */
    private void showUnsubscribeSuccess(SubscriptionBean subscriptionBean) {

        if (RedirectProxy.redirect("unSubscribeSuccess(com.huawei.welink.calendar.data.cloud.SubscriptionBean)",
                new Object[]{subscriptionBean}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        ToastUtils.showSuccessToast(R.string.calendar_unsubscribe_success_text);
        // 本地同步订阅的状态和数量
        applySubscriptionResult(subscriptionBean);
    }

    /**
     * Does nothing when the intent lacks "subscription_bean_key", which leaves the header empty,
     * no repository created and no events loaded.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Reads the intent of the host activity, not the fragment arguments, so the activity must
        // be started with these extras.
        Intent intent = getActivity().getIntent();
        boolean isBean = intent.getExtras().containsKey("subscription_bean_key");
        if (isBean) {
            // resId defaults to -1 when the "resId" extra is absent. It becomes the card
            // background.
            int resId = intent.getIntExtra("resId", -1);
            subscriptionBean = intent.getParcelableExtra("subscription_bean_key");

            // 卡片背景图
            cardLayout.setBackgroundResource(resId);

            // Fills the header views created by createHeaderView. initView must therefore have run
            // first.
            titleView.setText(subscriptionBean.name);
            typeView.setText(AttendeeHelper.getSubscriptionTypeName(subscriptionBean.type));

            // An empty or null description hides the view with GONE, so it takes no space in the
            // header.
            if (!TextUtils.isEmpty(subscriptionBean.description)) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(subscriptionBean.description);
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            // 更新订阅UI
            refreshSubscribeStatus();

            // The cover is loaded only when set. Otherwise coverView keeps whatever the layout
            // defines.
            if (!TextUtils.isEmpty(subscriptionBean.cover)) {
                String url = AttendeeHelper.getCoverUrl(subscriptionBean.cover);
                CountryCodeManager.getInstance().loadImage(getActivity(), url, coverView, R.drawable
                        .calendar_subscription_default_img, null);
            }

            // action 为 1 时，点击不触发订阅操作
            if (subscriptionBean.action != 1) {
                // With action 1 the button gets no click listener, so the page can never send a
                // subscribe request for such a bean.
                subscribeView.setOnClickListener(this);
            }
            // Created here, before loadEventList and before any click can reach onClick.
            repository = new SubscriptionManager();
            // loadEvent
            showLoadingDialog();
            // The loading dialog shown just above is dismissed in the query callback.
            loadEventList();
        }
    }

    /**
     * Sets the count text and one of three button states: action 1 (service push), not subscribed,
     * or subscribed. The held subscriptionBean must be non-null.
     */
    private void refreshSubscribeStatus() {
        if (RedirectProxy.redirect("updateSubscribeStatusUI()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // For action 1 the count uses INVISIBLE, not GONE, so it keeps its layout space, and the
        // button always reads as the service-push label in the subscribed style.
        if (subscriptionBean.action == 1) {
            countView.setVisibility(View.INVISIBLE);
            addIcon.setVisibility(View.GONE);
            subscribeView.setText(R.string.calendar_subscribe_service_push);
            subscribeView.setTextColor(getResources().getColor(R.color.calendar_white));
            subscribeLayout.setBackground(getResources().getDrawable(R.drawable.calendar_subscribe_done_selector));
        } else {
            countView.setVisibility(View.VISIBLE);
            // 未订阅
            if (!SubscriptionStatusEnum.ALLOW.getValue().equals(subscriptionBean.status) && !SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status)) {
                addIcon.setVisibility(View.VISIBLE);
                VectorDrawableCompat addDrawable = DrawableUtils.getTintedVectorDrawable(getContext(),
                        R.drawable.common_add_line, R.color.calendar_main_color);
                addIcon.setImageDrawable(addDrawable);

                subscribeView.setText(R.string.calendar_subscribe_text);
                subscribeView.setTextColor(getResources().getColor(R.color.calendar_main_color));
                subscribeLayout.setBackground(getResources().getDrawable(R.drawable.calendar_subscribe_selector));
            } else {
                // 已订阅
                addIcon.setVisibility(View.GONE);
                subscribeView.setText(R.string.calendar_subscribe_done_text);
                subscribeView.setTextColor(getResources().getColor(R.color.calendar_white));
                subscribeLayout.setBackground(getResources().getDrawable(R.drawable.calendar_subscribe_done_selector));
            }
        }
        // The count text runs for every state, even when countView is invisible.
        if (SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status)
                && subscriptionBean.subscriptions <= 0) {
            // PUBLIC with subscriptions 0 or below shows the "all" wording in place of a number,
            // because everyone is subscribed.
            countView.setText(String.format(getResources().getString(R.string.calendar_subscribe_count1), getResources().getString(R.string.calendar_subscribe_count_all)));
        } else {
            // Any other case shows the raw number. For example, status ALLOW with subscriptions 12
            // fills the format with "12".
            countView.setText(String.format(getResources().getString(R.string.calendar_subscribe_count), subscriptionBean.subscriptions + ""));
        }
    }

    /**
     * Merges a server result into the held bean, then redraws it (while the page is still
     * attached) and broadcasts it.
     */
    private void applySubscriptionResult(SubscriptionBean subscriptionBean) {
        if (RedirectProxy.redirect("updateUI(com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{subscriptionBean}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only status and subscriptions are copied from the returned bean. All other fields of the
        // held bean stay as the intent delivered them.
        if (this.subscriptionBean != null) {
            this.subscriptionBean.status = subscriptionBean.status;
            this.subscriptionBean.subscriptions = subscriptionBean.subscriptions;
            if (isAdded()) {
                refreshSubscribeStatus();
            }
            // send refresh event
            CalendarEvent calendarEvent = new CalendarEvent();
            // The event carries the updated held bean under "subscription_refresh_key", so a
            // receiver sees the merged status and count.
            calendarEvent.params.put("subscription_refresh_key", this.subscriptionBean);
            // The event is passed to n on the default EventBus instance.
            EventBus.getDefault().post(calendarEvent);
        }

    }

    /**
     * Inflates the header without a parent, so the header takes its layout params from the
     * ListView it is added to. It also assigns every header view field, and all later UI methods
     * need this to have run.
     */
    private View createHeaderView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHeaderView()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The header layout is separate from rootView, so its views must be looked up on this
        // view, not on rootView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar_layout_subscription_detail, null);
        titleView = view.findViewById(R.id.calendar_subscription_title_tv);
        coverView = view.findViewById(R.id.calendar_subscription_cover_iv);
        subscribeView = view.findViewById(R.id.calendar_subscribe_tv);
        typeView = view.findViewById(R.id.calendar_subscription_type_tv);
        countView = view.findViewById(R.id.calendar_subscription_count_tv);
        descriptionView = view.findViewById(R.id.calendar_subscription_description_tv);
        cardLayout = view.findViewById(R.id.calendar_card_bg);
        subscribeLayout = view.findViewById(R.id.linear_subscribe_bg);
        addIcon = view.findViewById(R.id.iv_calendar_add);
        return view;
    }

    /**
     * Queries events by the held bean's cid. The repository and subscriptionBean must already be
     * set, which initData does just before calling this.
     */
    private void loadEventList() {
        if (RedirectProxy.redirect("getListData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The callback dismisses the loading dialog even when the result is null. A null EventInfo
        // or null events list leaves the adapter unchanged.
        repository.queryEventList(new SubscriptionManager.EventListCallback() {
            {
                RedirectProxy.redirect("SubscriptionDetailFragment$3(com.huawei.welink.calendar.ui.main.SubscriptionDetailFragment)",
                        new Object[]{SubscriptionDetailFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$3$PatchRedirect);
            }

            @Override
            public void onEventList(EventInfo eventInfo) {
                if (RedirectProxy.redirect("onEventList(com.huawei.welink.calendar.data.cloud.EventInfo)", new Object[]{eventInfo}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                dismissLoadingDialog();
                // An empty but non-null list is still passed to the adapter.
                if (eventInfo != null && eventInfo.events != null) {
                    adapter.setEvents(eventInfo.events);
                }
            }
        }, subscriptionBean.cid);

    }

    /**
     * Needs rootView, which onCreateView inflates, so it runs from onViewCreated.
     */
    private void initView() {

        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The header is added before setAdapter, and every click position is offset by one because
        // of it.
        View view = createHeaderView();
        adapter = new SubscriptionEventAdapter(getContext());
        listView = rootView.findViewById(R.id.calendar_detail_lv);
        // The header takes list position 0, which is why onItemClick subtracts one to reach the
        // adapter.
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                RedirectProxy.redirect("SubscriptionDetailFragment$2(com.huawei.welink.calendar.ui.main.SubscriptionDetailFragment)",
                        new Object[]{SubscriptionDetailFragment.this}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$2$PatchRedirect);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                        RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // 第 0 项为头部视图
                if (position == 0) {
                    // Position 0 is the header card, which has no event behind it.
                    return;
                }
                // Removes the header offset. For example, tapping list position 3 opens adapter
                // item 2.
                EventBean eventBean = (EventBean) adapter.getItem(position - 1);
                Intent intent = new Intent(getContext(), CalendarScheduleDetailNewActivity.class);
                // Detail type is 2 only when the subscription type is BASIC and its clz is
                // SOLAR_TERMS, and 1 in every other case.
                intent.putExtra("calendar_detail_type", (SubscriptionTypeEnum.BASIC.getValue() == subscriptionBean.type && SubscriptionTypeBasicEnum.SOLAR_TERMS.getValue() == subscriptionBean.clz) ? 2 : 1);
                intent.putExtra("event_bean_key", eventBean);
                intent.putExtra("hwa_from", "日历");
                intent.putExtra("hwa_tab", "订阅日历");
                startActivity(intent);
            }
        });

        applyFontSize();
    }

    /**
     * Handles the subscribe button only, and only when the network is up and a bean is held.
     */
    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only the subscribe text view is registered with this listener in initData.
        if (v.getId() == R.id.calendar_subscribe_tv) {
            // Without a network the request is never sent and no loading dialog is shown.
            if (!CalendarConfig.isNetworkAvailable()) {
                ToastUtils.showFailToast(R.string.calendar_un_network);
                return;
            }
            // The status checks here match refreshSubscribeStatus, so the action taken always
            // agrees with the label on screen.
            if (subscriptionBean != null) {
                // 未订阅
                if (!SubscriptionStatusEnum.ALLOW.getValue().equals(subscriptionBean.status) && !SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status)) {
                    showLoadingDialog();
                    repository.operateSubscription(operateCallback, subscriptionBean.cid, 1);
                } else {

                    // 取消订阅时，全员类订阅不可取消
                    if (subscriptionBean.subscriptions <= 0) {
                        // Subscribed with subscriptions 0 or below means an all-staff
                        // subscription, which cannot be cancelled, so no dialog appears.
                        ToastUtils.showToast(getString(R.string.calendar_all_can_not_cancel));
                        return;
                    }
                    // The unsubscribe request (action 2) and its analytics report are sent only
                    // after the user confirms in the dialog. operateCallback then handles the
                    // result.
                    showSubscribeCancelDialog((dialog, which) -> {
                        dismissSubscribeCancelDialog();
                        showLoadingDialog();
                        // Action 2 lands in the non-1 branch of operateCallback.
                        repository.operateSubscription(operateCallback, subscriptionBean.cid, 2);
                        AnalyticsUtils.reportUnsubscribe(v.getContext(), subscriptionBean.cid, subscriptionBean.name);
                    });
                }
            }
        }
    }

    /**
     * The base implementation is called, but its return value is ignored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is inflated once per view: onDestroyView drops it, so a view created again (the
        // fragment attached again) gets a new tree, and initView adds its header to a new list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.calendar_fragment_subscription_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The order below matters: initView creates the header views and the adapter, and initData
        // then fills them and starts the event query.
        super.onViewCreated(view, savedInstanceState);
        // 初始化View
        initView();
        // 初始化数据
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * A fixed tag string identifies this fragment to the base class.
     */
    @Override
    public String getTagName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTagName()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_SubscriptionDetailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return "SubscriptionDetailFragment";
    }

    /**
     * Exposes the base getTagName as a public method so it can be called from outside this class.
     */
    @CallSuper
    public String hotfixCallSuper__getTagName() {
        return super.getTagName();
    }

    /**
     * Public access to the base onCreateView, without this class's rootView caching.
     */
    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Public access to the base onViewCreated, without running initView and initData.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
