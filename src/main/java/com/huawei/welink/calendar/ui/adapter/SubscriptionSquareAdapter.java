/*
 * Backs a list of subscription cards, each showing a cover image, title, type, subscriber count,
 * description and a subscribe button. Callers fill the adapter with addList, refresh one entry
 * with updateUI, and receive button taps through the registered listener. getView recycles rows
 * through a ViewHolder kept in the row's tag, then binds text and images with setDataToView and
 * the button with setSubscribeMsg. Every method first asks RedirectProxy and, when the result
 * reports support, returns early (using its result where the method returns a value) instead of
 * running its own body.
 */
package com.huawei.welink.calendar.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.SubscriptionBean;
import com.huawei.welink.calendar.data.cloud.SubscriptionStatusEnum;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.helper.AttendeeHelper;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter holds a single mutable list shared by all public methods, and the list's order is
 * the display order.
 */
public class SubscriptionSquareAdapter extends BaseAdapter {

    /**
     * Starts empty and is only appended to by addList, changed in place by updateUI and emptied by
     * clearList; getList hands out this same instance.
     */
    private List<SubscriptionBean> subscriptionList;

    private Context context;

    /**
     * Used only as the host for cover image loading and stays null until setActivity is called.
     */
    private Activity activity;

    private LayoutInflater inflater;

    /**
     * Package-private so the anonymous click handler can read it at tap time; while it is null,
     * taps on the button do nothing.
     */
    OnSubscribeOrUnSubscribeListener listener;

    public SubscriptionSquareAdapter(Context context) {
        // When the redirect reports support, the constructor returns before any field is set,
        // leaving the list and inflater null.
        if (RedirectProxy.redirect("SubscriptionSquareAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
        // An empty list here lets getCount return 0 before the first addList.
        subscriptionList = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches the row's child views so a recycled row is rebound without another findViewById pass;
     * the outer adapter writes its private fields directly.
     */
    public static class ViewHolder {
        private ImageView coverImage;

        private TextView titleView;

        private TextView typeView;

        private TextView countView;

        private TextView descriptionView;

        private TextView subscribeView;

        private LinearLayout subscribeBackground;

        private ImageView addIcon;

        private ViewHolder() {
            RedirectProxy.redirect("SubscriptionSquareAdapter$ViewHolder()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$ViewHolder$PatchRedirect);
        }
    }

    @Override
    public int getCount() {
        // When the redirect reports support, its result is unboxed and returned in place of the
        // list size.
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return subscriptionList.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // The position must lie within 0 to size minus 1, or ArrayList.get throws
        // IndexOutOfBoundsException.
        return subscriptionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // The id is just the position, so the same subscription gets a different id after earlier
        // entries are removed or inserted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The bean is read before recycling so both the new-row and reused-row paths bind the same
        // data.
        final SubscriptionBean subscriptionBean = subscriptionList.get(position);
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are looked up once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.calendar_subscription_list_item, null);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.calendar_subscription_cover_iv);
            holder.titleView = (TextView) convertView.findViewById(R.id.calendar_subscription_title_tv);
            holder.typeView = (TextView) convertView.findViewById(R.id.calendar_subscription_type_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.calendar_subscription_count_tv);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.calendar_subscription_description_tv);
            holder.subscribeView = (TextView) convertView.findViewById(R.id.calendar_subscribe_tv);
            holder.subscribeBackground = (LinearLayout) convertView.findViewById(R.id.linear_subscribe_bg);
            holder.addIcon = convertView.findViewById(R.id.iv_calendar_add);
            // Fixed text sizes are applied only when a row is created; reused rows keep the sizes
            // they were given then.
            setFontSize(holder);
            // Storing the holder in the tag is what lets the else branch recover it when the row
            // is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title style is applied on every bind, not only on creation, so reused rows get it
        // again.
        FontSizeManager.getInstance().applyTitleStyle(holder.titleView);
        setDataToView(subscriptionBean, holder);
        setSubscribeMsg(subscriptionBean, holder);
        // The background is chosen by position each time, because a recycled row may have been
        // shown at another position.
        convertView.setBackgroundResource(CountryCodeManager.getInstance().getItemBackground(position));
        return convertView;
    }

    private void setFontSize(ViewHolder holder) {
        if (RedirectProxy.redirect("setFontSize(com.huawei.welink.calendar.ui.adapter.SubscriptionSquareAdapter$ViewHolder)", new Object[]{holder}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Sizes are passed in pixels (COMPLEX_UNIT_PX), so the FontSizeManager values are used
        // as-is without density scaling.
        holder.typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSubtitleTextSize());
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleTextSize());
        holder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        holder.subscribeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        holder.countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
    }

    /**
     * 根据订阅变化数据，更新UI
     * @param subscription 订阅号
     */
    public void updateUI(SubscriptionBean subscription) {
        if (RedirectProxy.redirect("updateUI(com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{subscription}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Matching uses SubscriptionBean.equals, and only status and subscriptions are copied into
        // the stored entry, so other fields keep their old values. If no entry matches, nothing
        // changes and no refresh is requested.
        if (subscriptionList.contains(subscription)) {
            SubscriptionBean oldItem = subscriptionList.get(subscriptionList.indexOf(subscription));
            oldItem.status = subscription.status;
            oldItem.subscriptions = subscription.subscriptions;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置订阅按钮的显示状态及点击事件
     */
    private void setSubscribeMsg(final SubscriptionBean subscriptionBean, ViewHolder holder) {
        if (RedirectProxy.redirect("setSubscribeMsg(com.huawei.welink.calendar.data.cloud.SubscriptionBean,com.huawei.welink.calendar.ui.adapter.SubscriptionSquareAdapter$ViewHolder)", new Object[]{subscriptionBean, holder}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        // With action equal to 1 the count is hidden but still takes up its space, and the button
        // shows the push-service label in the done style with no add icon.
        if (subscriptionBean.action == 1) {
            holder.countView.setVisibility(View.INVISIBLE);
            holder.addIcon.setVisibility(View.GONE);
            holder.subscribeView.setText(R.string.calendar_subscribe_service_push);
            holder.subscribeView.setTextColor(context.getResources().getColor(R.color.calendar_white));
            holder.subscribeBackground.setBackground(context.getResources().getDrawable(R.drawable.calendar_subscribe_done_selector));
        } else {
            holder.countView.setVisibility(View.VISIBLE);


            // Both ALLOW and PUBLIC status are shown as already subscribed; any other status
            // value, including null, falls to the subscribe style below.
            if (SubscriptionStatusEnum.ALLOW.getValue().equals(subscriptionBean.status) || (SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status))) {
                holder.addIcon.setVisibility(View.GONE);
                holder.subscribeView.setText(R.string.calendar_subscribe_done_text);
                holder.subscribeView.setTextColor(context.getResources().getColor(R.color.calendar_white));
                holder.subscribeBackground.setBackground(context.getResources().getDrawable(R.drawable.calendar_subscribe_done_selector));
            } else {
                // Only the not-yet-subscribed state shows the add icon, tinted to the main color
                // to match the button text.
                VectorDrawableCompat drawable = DrawableUtils.getTintedVectorDrawable(context, R.drawable.common_add_line, R.color.calendar_main_color);
                holder.addIcon.setVisibility(View.VISIBLE);
                holder.addIcon.setImageDrawable(drawable);
                holder.subscribeView.setText(R.string.calendar_subscribe_text);
                holder.subscribeView.setTextColor(context.getResources().getColor(R.color.calendar_main_color));
                holder.subscribeBackground.setBackground(context.getResources().getDrawable(R.drawable.calendar_subscribe_selector));
            }

        }
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a tap always reaches the bean currently shown.
        holder.subscribeView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SubscriptionSquareAdapter$1(com.huawei.welink.calendar.ui.adapter.SubscriptionSquareAdapter,com.huawei.welink.calendar.data.cloud.SubscriptionBean)", new Object[]{SubscriptionSquareAdapter.this, subscriptionBean}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$1$PatchRedirect).isSupport) {
                    return;
                }
                // Taps are ignored when no listener is registered or when action is 1, which
                // matches the push-service state drawn above.
                if (listener != null && subscriptionBean.action != 1) {
                    listener.onSubscribeClick(v, subscriptionBean);
                }
            }
        });
        // The tag lets the listener's receiver read the bean back from the tapped view as well as
        // from the callback argument.
        holder.subscribeView.setTag(subscriptionBean);
    }

    private void setDataToView(SubscriptionBean subscriptionBean, ViewHolder holder) {
        if (RedirectProxy.redirect("setDataToView(com.huawei.welink.calendar.data.cloud.SubscriptionBean,com.huawei.welink.calendar.ui.adapter.SubscriptionSquareAdapter$ViewHolder)", new Object[]{subscriptionBean, holder}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The cover is loaded only when non-empty, with the default subscription image passed to
        // the loader for that view.
        if (!TextUtils.isEmpty(subscriptionBean.cover)) {
            String url = AttendeeHelper.getImageUrl(subscriptionBean.cover);
            CountryCodeManager.getInstance().loadImage(activity, url, holder.coverImage, R.drawable.calendar_subscription_default_img, null);
        } else {
            holder.coverImage.setImageResource(R.drawable.calendar_subscription_default_img);
        }
        holder.titleView.setText(subscriptionBean.name);
        holder.typeView.setText(AttendeeHelper.getSubscriptionTypeName(subscriptionBean.type));
        // A PUBLIC subscription with zero subscribers shows the calendar_subscribe_count1 format
        // filled with the all-members string. Otherwise the count is converted to text, so 12
        // becomes "12", and placed into calendar_subscribe_count.
        if (SubscriptionStatusEnum.PUBLIC.getValue().equals(subscriptionBean.status) && subscriptionBean.subscriptions == 0) {
            holder.countView.setText(String.format(context.getResources().getString(R.string.calendar_subscribe_count1), context.getResources().getString(R.string.calendar_subscribe_count_all)));
        } else {
            holder.countView.setText(String.format(context.getResources().getString(R.string.calendar_subscribe_count), subscriptionBean.subscriptions + ""));
        }


        // An empty or null description removes the view from layout with GONE, and a non-empty one
        // restores it to VISIBLE because the row may be recycled.
        if (TextUtils.isEmpty(subscriptionBean.description)) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(subscriptionBean.description);
        }
    }

    public void addList(List<SubscriptionBean> list) {
        if (RedirectProxy.redirect("addList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A null list is ignored, and a non-null one is appended after existing entries rather
        // than replacing them, followed by one refresh.
        if (list != null) {
            this.subscriptionList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<SubscriptionBean> getList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getList()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Returns the backing list itself, so changes the caller makes show up in the adapter
        // without any refresh call.
        return subscriptionList;
    }

    public void clearList() {
        if (RedirectProxy.redirect("clearList()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Empties the list and refreshes the view right away.
        this.subscriptionList.clear();
        notifyDataSetChanged();
    }

    /**
     * The activity set here is passed to image loading for every cover bound afterwards.
     */
    public void setActivity(Activity activity) {
        if (RedirectProxy.redirect("setActivity(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.activity = activity;
    }

    /**
     * Replaces any earlier listener, and passing null turns tap handling off.
     */
    public void setOnSubscribeOrUnSubscribeListener(OnSubscribeOrUnSubscribeListener listener) {
        if (RedirectProxy.redirect("setOnSubscribeOrUnSubscribeListener(com.huawei.welink.calendar.ui.adapter.SubscriptionSquareAdapter$OnSubscribeOrUnSubscribeListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_calendar_ui_adapter_SubscriptionSquareAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.listener = listener;
    }

    /**
     * 订阅／取消订阅回调
     */
    public interface OnSubscribeOrUnSubscribeListener {
        /**
         * 点击订阅／取消订阅
         */
        void onSubscribeClick(View view, SubscriptionBean bean);
    }

}
