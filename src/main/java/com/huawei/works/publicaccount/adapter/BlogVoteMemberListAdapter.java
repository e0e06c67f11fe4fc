/*
 * Turns a list of VoteMemberBean entries into rows for a list view of voters. The final entry is
 * shown as a summary row carrying the vote total rather than as a member. setDataList copies new
 * entries into the adapter's own list and asks the view to redraw; getView then reuses rows
 * through ViewHolder, switches each row between member and total layout by position, and loads the
 * avatar from the entry's workId. Tapping a member row opens that user's detail page through the
 * activity, if it is still alive. Every method first passes its call to RedirectProxy and returns
 * the redirected result instead when isSupport is set.
 */
package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.DensityUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.FaceIdUtils;
import com.huawei.works.publicaccount.common.utils.StringFormatUtils;
import com.huawei.works.publicaccount.entity.VoteMemberBean;
import com.huawei.works.publicaccount.helper.ImageLoader;
import com.huawei.works.publicaccount.ui.FastClickUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlogVoteMemberListAdapter extends BaseAdapter {
    /**
     * Caches the row's child views, found once when the row is inflated, so recycled rows skip the
     * findViewById lookups.
     */
    public static class ViewHolder {
        RelativeLayout memberLayout;
        TextView nameText;
        ImageView headImage;
        TextView voteNumText;
        LinearLayout contentLayout;
        View divider;

        ViewHolder() {
            RedirectProxy.redirect("BlogVoteMemberListAdapter$ViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$ViewHolder$PatchRedirect);
        }
    }

    /**
     * Owned by the adapter and never null after construction. setDataList copies entries into it,
     * so later changes to the caller's list are not shown until setDataList is called again.
     */
    private List<VoteMemberBean> voteMembers;

    /**
     * Held weakly so the adapter does not keep the activity reachable. The click handler checks
     * that it is still set before using it.
     */
    private WeakReference<Activity> activityRef;

    private LayoutInflater inflater;

    public BlogVoteMemberListAdapter(Activity activity) {
        if (RedirectProxy.redirect("BlogVoteMemberListAdapter(android.app.Activity)", new Object[]{activity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.voteMembers = new ArrayList<>();
        activityRef = new WeakReference<>(activity);
        inflater = LayoutInflater.from(activity);
    }

    public void setDataList(List<VoteMemberBean> list) {
        if (RedirectProxy.redirect("setDataList(java.util.List)", new Object[]{list}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty list is ignored, so the previous rows stay on screen and no redraw is
        // requested.
        if (list != null && list.size() > 0) {
            voteMembers.clear();
            voteMembers.addAll(list);
            // Makes the list view query getCount and getView again for the new contents.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return voteMembers != null ? voteMembers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // There is no bounds check, so a position outside the list throws from List.get.
        return voteMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The id is just the position, so the same member can get a different id after
        // setDataList.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
                new Object[]{new Integer(position), convertView, parent}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with a null parent, so the layout_ parameters on the layout's
            // root are not applied.
            convertView = inflater.inflate(R.layout.pubsub_adapter_vote_member, null);
            holder = new ViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.memberLayout = (RelativeLayout) convertView.findViewById(R.id.ll_member);
            holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
            holder.voteNumText = (TextView) convertView.findViewById(R.id.vote_num_tv);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.divider = convertView.findViewById(R.id.line);

            // Stores the holder on the row so that a recycled convertView can return it through
            // getTag.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // the last entry holds the vote total instead of a member
        if (position == voteMembers.size() - 1) {
            holder.voteNumText.setText(StringFormatUtils
                    .getString(R.string.pubsub_vote_total, Integer.valueOf(voteMembers.get(position).count)));
            holder.voteNumText.setVisibility(View.VISIBLE);
            holder.headImage.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);

            holder.divider.setVisibility(View.GONE);
        } else {
            // Both branches set every visibility, because a recycled row may have last been used
            // for the other row kind.
            holder.voteNumText.setVisibility(View.GONE);
            holder.headImage.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            // The second-to-last entry is the last member. Hiding its divider leaves no line above
            // the total row. For example, with 4 entries, positions 0 and 1 show dividers, 2 hides
            // it, and 3 is the total row.
            if (position == voteMembers.size() - 2) {
                holder.divider.setVisibility(View.GONE);
            }
        }

        // The name is set on the total row too, taken from that entry's userName.
        holder.nameText.setText(voteMembers.get(position).getUserName());
        // Text sizes are read from the size config on every bind, so recycled rows follow the
        // current setting.
        holder.nameText.setTextSize(DensityUtils.getTextSize(WelinkCoreApi.getInstance().getApplicationContext(), WelinkCoreApi.getInstance().getSizeConfig().nameTextSize));
        holder.voteNumText.setTextSize(DensityUtils.getTextSize(WelinkCoreApi.getInstance().getApplicationContext(), WelinkCoreApi.getInstance().getSizeConfig().countTextSize));
        // The face id derived from workId is concatenated with an empty string to make the
        // loader's string key.
        ImageLoader.getInstance().loadFaceWithWH(holder.headImage, "" + FaceIdUtils.getFaceId(voteMembers.get(position).workId));
        // A new listener replaces the old one on every bind and captures this row's final
        // position.
        holder.memberLayout.setOnClickListener(v -> {
            if (RedirectProxy.redirect("lambda$getView$0(int,android.view.View)", new Object[]{new Integer(position), v}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_BlogVoteMemberListAdapter$PatchRedirect).isSupport) {
                return;
            }
            // Taps are ignored on the total row and once the activity is no longer referenced.
            if (activityRef != null && activityRef.get() != null && position != voteMembers.size() - 1)
                FastClickUtil.openUserDetail(activityRef.get(), voteMembers.get(position).workId);
        });
        return convertView;
    }


}
