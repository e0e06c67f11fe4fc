/*
 * Binds comment entities to rows that show the author's avatar, display name, formatted date and
 * comment text. getView reuses or inflates a row, and bindView wraps it in a fresh Holder that
 * fills every field from the entity at that position. setItems swaps the list and redraws at once.
 * Each method first offers its call to RedirectProxy.redirect and returns the redirected result
 * when isSupport is set.
 */
package com.huawei.works.publicaccount.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.PubsubCommentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 评论列表适配类
 */
public class PubsubCommentsAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before setItems; setItems stores whatever it is given, so
     * null must not be passed.
     */
    private List<PubsubCommentEntity> items = new ArrayList<>();

    private Context context;

    /**
     * Loaded once in the constructor and shared by every row as the avatar default.
     */
    private Drawable defaultHead;

    public PubsubCommentsAdapter(Context context) {
        if (RedirectProxy.redirect("PubsubCommentsAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
        defaultHead = context.getResources().getDrawable(R.mipmap.pubsub_chat_default_head);
    }

    /**
     * A new Holder, with four view lookups, is built on every bind because rows carry no tag;
     * every field is overwritten, so recycled rows keep no stale content.
     */
    private void bindView(View view, int position) {
        if (RedirectProxy.redirect("bindView(android.view.View,int)", new Object[]{view, position}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect).isSupport) {
            return;
        }

        PubsubCommentEntity item = items.get(position);
        Holder holder = new Holder(view);
        holder.setData(context, defaultHead, item);
    }

    /**
     * Stores the list by reference and redraws immediately.
     */
    public void setItems(List<PubsubCommentEntity> items) {
        if (RedirectProxy.redirect("setItems(java.util.List)", new Object[]{items}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{position, convertView, parent}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View view;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving the adding to the list.
            view = LayoutInflater.from(context).inflate(R.layout.pubsub_comment_item, parent, false);
        } else {
            view = convertView;
        }
        bindView(view, position);
        return view;
    }

    /**
     * Calling any of these four methods throws AbstractMethodError.
     */
    @CallSuper
    public int hotfixCallSuper__getCount() {
        throw new AbstractMethodError();
    }

    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public long hotfixCallSuper__getItemId(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public View hotfixCallSuper__getView(int position, View convertView, ViewGroup parent) {
        throw new AbstractMethodError();
    }

    /**
     * The constructor is private, so only this adapter creates holders.
     */
    public static class Holder {
        private ImageView headView;
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;

        private Holder(View view) {
            if (RedirectProxy.redirect("PubsubCommentsAdapter$Holder(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$Holder$PatchRedirect).isSupport) {
                return;
            }
            headView = (ImageView) view.findViewById(R.id.head);
            nameView = (TextView) view.findViewById(R.id.name);
            timeView = (TextView) view.findViewById(R.id.time);
            contentView = (TextView) view.findViewById(R.id.content);
        }

        private void setData(Context context, Drawable defaultDrawable, PubsubCommentEntity item) {
            if (RedirectProxy.redirect("setData(android.content.Context,android.graphics.drawable.Drawable,com.huawei.works.publicaccount.entity.PubsubCommentEntity)", new Object[]{context, defaultDrawable, item}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubCommentsAdapter$Holder$PatchRedirect).isSupport) {
                return;
            }


            // A null employee number gives an empty name. The lowercase conversion uses the
            // root locale.
            String userName = item.employeeNumber != null ? item.employeeNumber.toLowerCase(Locale.ROOT) : "";
            String imageUrl = CommonUtils.getHeadImageUrl(userName);
            CommonUtils.loadHeadImage(imageUrl, headView, defaultDrawable);
            nameView.setText(item.getDisplayName());
            // The raw date goes through CommonUtils.formatDate; the text shown depends wholly on
            // that helper.
            timeView.setText(CommonUtils.formatDate(item.date));
            contentView.setText(item.content);
        }
    }
}
