/*
 * Fills a list widget with rows for MyVoteListEntity items, each showing a title, a localized
 * status in its own color, a formatted end time, a vote count and a cover image. getView inflates
 * a row only when no recycled view is given, caches its child views in a ViewHolder stored as the
 * view's tag, and rebinds that holder when the row is reused. Tapping a row's container passes the
 * vote id to AppRouter, which opens it. The list starts empty and setItems replaces it as a whole,
 * then asks the widget to redraw.
 */
package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DrawableUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.entity.MyVoteListEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyVoteListAdapter extends BaseAdapter {
    private Activity activity;
    private List<MyVoteListEntity> items;
    /**
     * Tinted placeholder built once in the constructor and passed twice to loadImage for every
     * row.
     */
    private Drawable placeholderDrawable;

    /**
     * Caches a row's child views so that findViewById runs only when the row is first inflated.
     */
    public class ViewHolder {
        ImageView coverView;
        RelativeLayout container;
        TextView numberView;
        TextView statusView;
        TextView timeView;
        TextView titleView;

        ViewHolder() {
            boolean isSupport = RedirectProxy.redirect("MyVoteListAdapter$ViewHolder(com.huawei.works.publicaccount.adapter.MyVoteListAdapter)", new Object[]{MyVoteListAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$ViewHolder$PatchRedirect).isSupport;
        }
    }

    public MyVoteListAdapter(Activity activity) {
        if (RedirectProxy.redirect("MyVoteListAdapter(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Starting with an empty list keeps getCount at 0 until setItems is called.
        this.items = new ArrayList();
        this.activity = activity;
        this.placeholderDrawable = DrawableUtils.getTintDrawable(activity, R.drawable.common_picture_fill, R.color.pubsub_gray_c);
    }

    public void setItems(List<MyVoteListEntity> items) {
        if (RedirectProxy.redirect("setItems(java.util.List)", new Object[]{items}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Keeps the caller's list itself; it must be non-null because getCount and getView call it
        // directly.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        LogUtils.error("MyCreatedVoteListViewAd", "get itemEntity!");
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        if (convertView == null) {
            // Passing null as the root means the layout's root layout_ attributes are not applied
            // at inflate time.
            convertView = LayoutInflater.from(this.activity).inflate( R.layout.pubsub_my_vote_list_item, null);
            vh = new ViewHolder();

             vh.container = (RelativeLayout) convertView.findViewById( R.id.rl_list_item_container);
            vh.titleView = (TextView) convertView.findViewById( R.id.tv_title);
            vh.statusView = (TextView) convertView.findViewById( R.id.tv_status);
            vh.timeView = (TextView) convertView.findViewById( R.id.tv_time);
            vh.numberView = (TextView) convertView.findViewById( R.id.tv_number);
            vh.coverView = (ImageView) convertView.findViewById( R.id.iv_cover_pic);
            // Tagging the row with its holder lets the else branch reuse it without new lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MyVoteListEntity itemEntity = this.items.get(position);
        vh.titleView.setText(itemEntity.getTitle());
        String status = itemEntity.getStatus();
        // Status codes "0", "1" and "2" map to the upcoming, ongoing and ended strings, each with
        // its own text color; any other value is shown as raw text, and this method leaves its
        // color unchanged.
        if ("0".equals(status)) {
            status = this.activity.getString( R.string.pubsub_upcoming);
            vh.statusView.setTextColor(Color.parseColor("#FAA701"));
        } else if ("1".equals(status)) {
            status = this.activity.getString( R.string.pubsub_ongoing);
            vh.statusView.setTextColor(Color.parseColor("#039BE5"));
        } else if ("2".equals(status)) {
            status = this.activity.getString( R.string.pubsub_ended);
            vh.statusView.setTextColor(Color.parseColor("#999999"));
        }
        vh.statusView.setText(status);
        String dataString = itemEntity.getEndTime();
        // The end time must be a decimal string of epoch milliseconds; Long.parseLong throws
        // NumberFormatException for anything else, null included.
        Date date = new Date(Long.parseLong(dataString));
        // The yyyy/MM/dd HH:mm pattern uses the default locale and time zone, and the end-time
        // label is appended with no separator.
        vh.timeView.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date) + this.activity.getString( R.string.pubsub_endtime));
        // The vote count is concatenated straight onto the localized votes label.
        vh.numberView.setText(itemEntity.getVoteCount() + this.activity.getString( R.string.pubsub_votes));
        String coverUrl = itemEntity.getCoverUrl();
        CommonUtils.loadImage(coverUrl, vh.coverView, this.placeholderDrawable, this.placeholderDrawable, false);
        // The listener is set again on every bind, so a recycled row opens the entity bound to it
        // last, not the one it was inflated for.
        vh.container.setOnClickListener(view -> openVote(itemEntity, view));
        return convertView;
    }

    /**
     * Opens the vote by passing its voteId to AppRouter as the target; any exception from routing
     * is logged and swallowed, so a failed open does not propagate out of the click handler.
     */
    private void openVote(MyVoteListEntity itemEntity, View view) {
        if (RedirectProxy.redirect("lambda$getView$0(com.huawei.works.publicaccount.entity.MyVoteListEntity,android.view.View)", new Object[]{itemEntity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteListAdapter$PatchRedirect).isSupport) {
            return;
        }
        String voteId = itemEntity.getVoteId();
        try {
            AppRouter.getInstance().open(this.activity, voteId);
        } catch (Exception e) {
            LogUtils.error("MyCreatedVoteListViewAd", "getView error");
        }
    }
}
