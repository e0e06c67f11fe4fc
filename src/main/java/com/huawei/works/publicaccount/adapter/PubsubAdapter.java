/*
 * Feeds a list of subscription accounts, one row each, showing name, avatar, description, an
 * optional account-type badge and a follow or unfollow button, grouped under letter headers taken
 * from each entity's sort letter. Every method first offers its call to RedirectProxy.redirect,
 * and when the returned result has isSupport set it returns that result instead of running its own
 * body. getView reuses or inflates a row through getConvertView. It compares the row's sort letter
 * with its neighbours to decide header and divider visibility, and wires the follow button to
 * onFollowClicked. onFollowClicked either subscribes at once or asks for confirmation before
 * MyDialogClickListener unsubscribes.
 */
package com.huawei.works.publicaccount.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.FontSizeUtils;
import com.huawei.it.w3m.core.utility.StringUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.LanguageUtil;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.helper.DialogHelper;
import com.huawei.works.publicaccount.ui.FastClickUtil;
import com.huawei.works.publicaccount.ui.PubsubListActivity;

import java.util.List;

/**
 * 订阅号列表适配类
 */
public class PubsubAdapter extends BaseAdapter {
    /**
     * Zero hides the follow button on every row; any other value shows it according to each
     * entity's noAttentionSwitch. It stays 0 until setPageType is called.
     */
    private int pageType;
    /**
     * Held by reference, not copied; getCount and getView read it directly, so it must not be null
     * when the list draws.
     */
    private List<PubsubEntity> entities;
    private Context context;
    /**
     * Used as both placeholder and error image when loading row avatars.
     */
    private int defaultAvatarId;
    /**
     * Kept as the row view's tag so recycled rows reuse these child views instead of looking them
     * up again.
     */
    public static class ViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView followView;
        TextView indexView;
        View longLineView;
        View shortLineView;
        TextView descView;
        TextView accountTypeView;

        ViewHolder() {
            RedirectProxy.redirect("PubsubAdapter$ViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$ViewHolder$PatchRedirect);
        }
    }

    /**
     * Stores context and list as given; the context is later used for text sizing and as the owner
     * of the unfollow dialog.
     */
    public PubsubAdapter(Context context, List<PubsubEntity> entities) {
        if (RedirectProxy.redirect("PubsubAdapter(android.content.Context,java.util.List)", new Object[]{context, entities}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect).isSupport) {
            return;
        }
        defaultAvatarId = R.drawable.pubsub_common_officialaccounts_default_avatart;
        this.entities = entities;
        this.context = context;
    }

    /**
     * 设置字体较小时,头像的大小和图标的大小
     */
    private void adapterFontSize(View convertView) {
        // Sets the row container to 65 dp converted to pixels and sizes the avatar from the
        // current font mode's avatarSize; it runs on every bind, so recycled rows pick up the
        // current font mode.
        if (RedirectProxy.redirect("adapterFontSize(android.view.View)", new Object[]{convertView}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect).isSupport) {
            return;
        }
        AvatarLoader.setViewHeight(convertView, CommonUtils.dip2px(WelinkCoreApi.getInstance().getApplicationContext(), 65.0f), R.id.rl_pub_sub_item);
        AvatarLoader.setViewSize(convertView, WelinkCoreApi.getInstance().getFontMode().avatarSize, R.id.w3s_pubsub_imageview);
    }

    /**
     * Inflates a new row only when the list offers no recycled view and attaches a ViewHolder as
     * its tag; getView casts that tag, so any view it binds must have been created here.
     */
    private View getConvertView(View convertView) {
        RedirectProxy.Result result = RedirectProxy.redirect("getConvertView(android.view.View)", new Object[]{convertView}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        if (convertView == null) {
            convertView = View.inflate(WelinkCoreApi.getInstance().getApplicationContext(), R.layout.pubsub_w3s_pubsub_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.w3s_pubsub_name);
            holder.iconView = convertView.findViewById(R.id.w3s_pubsub_imageview);
            holder.indexView = convertView.findViewById(R.id.indextTextView);
            holder.shortLineView = convertView.findViewById(R.id.line_short);
            holder.longLineView = convertView.findViewById(R.id.line_long);
            holder.descView = convertView.findViewById(R.id.w3s_pubsub_desc);
            holder.followView = convertView.findViewById(R.id.w3s_pubsub_flow);
            holder.accountTypeView = convertView.findViewById(R.id.w3s_account_type);
            convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, as List.get does.
     */
    public PubsubEntity getEntity(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PubsubEntity) result.result;
        }
        return entities.get(position);
    }

    public int getPageType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPageType()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return pageType;
    }

    /**
     * Returns the first index whose sort letter contains the section text, or -1 when the section
     * is empty, the list is null or nothing matches. Matching uses contains, not equals: with sort
     * letters "A", "AB" and section "B", index 1 is returned.
     */
    public int getPositionForSection(String itemSection) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{itemSection}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        if (!StringUtils.isEmpty(itemSection) && entities != null) {
            int size = entities.size();
            PubsubEntity entity;
            for (int i = 0; i < size; i++) {
                entity = entities.get(i);
                if (!StringUtils.isEmpty(entity.getSortLetterName())
                        && entity.getSortLetterName().contains(itemSection)) {
                    return i;
                }
            }
        }
        return -1;

    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{position}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // The position doubles as the id, so ids shift whenever refreshData changes the list.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{position, convertView, parent}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        convertView = getConvertView(convertView);
        ViewHolder holder = null;
        adapterFontSize(convertView);

        // Neighbour sort letters are read before binding: the previous one decides whether the
        // header shows, the next one the divider.
        String prevSection = null;
        String nextSection = null;
        int prevPosition = position - 1;
        // At position 0 prevSection stays null, so any non-null sort letter on the first row shows
        // a header.
        if (prevPosition >= 0) {
            prevSection = getEntity(prevPosition).getSortLetterName();
        }
        int nextPosition = position + 1;
        if (nextPosition < getCount()) {
            nextSection = getEntity(nextPosition).getSortLetterName();
        }

        PubsubEntity entity = getEntity(position);
        if (entity == null) {
            return convertView;
        }

        holder = (ViewHolder) convertView.getTag();
        holder.nameView.setText(JsonCardChecker.formatText(entity.getPubsubName()));
        // The unit is sp, so the title follows the scaled font size.
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtils.getTextSize(context, WelinkCoreApi.getInstance().getFontMode().titleSize));

        // Prefers iconUrl; when it is empty, logoUrl is URL-decoded and loaded instead.
        if (TextUtils.isEmpty((entity.iconUrl))) {
            String logoUrl = Uri.decode(entity.logoUrl);
            CommonUtils.loadImage(holder.iconView, logoUrl, 12, defaultAvatarId, defaultAvatarId);
        } else {
            CommonUtils.loadImage(holder.iconView, entity.iconUrl, 12, defaultAvatarId, defaultAvatarId);
        }

        // If capital is changed, shows the initial
        if (entity.getSortLetterName() != null && !entity.getSortLetterName().equals(prevSection)) {
            // With sort letters A, A, B the header shows on rows 0 and 2 only, because row 1
            // matches its predecessor.
            holder.indexView.setText(entity.getSortLetterName());
            holder.indexView.setVisibility(TextView.VISIBLE);
        } else {
            holder.indexView.setVisibility(TextView.GONE);
        }
        // The long line is hidden first because a recycled row may still show it from an earlier
        // bind as the last row.
        holder.longLineView.setVisibility(TextView.GONE);
        // The last row shows only the long divider; other rows show the short divider only when
        // the next row shares their letter. With A, A, B, row 0 gets a short line, row 1 none and
        // row 2 the long line.
        if (nextPosition == getCount()) {
            holder.shortLineView.setVisibility(TextView.GONE);
            holder.longLineView.setVisibility(TextView.VISIBLE);
        } else if (entity.getSortLetterName() != null && entity.getSortLetterName().equals(nextSection)) {
            holder.shortLineView.setVisibility(TextView.VISIBLE);
        } else {
            holder.shortLineView.setVisibility(TextView.GONE);
        }


        // Falls back to getDes when getDescription is empty.
        String description = TextUtils.isEmpty(entity.getDescription()) ? entity.getDes() : entity.getDescription();
        holder.descView.setText(JsonCardChecker.formatText(description));
        holder.descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtils.getTextSize(context, WelinkCoreApi.getInstance().getFontMode().contentSize));
        String serviceNoType = entity.serviceNoType;
        setAccountType(holder.accountTypeView, serviceNoType);
        // New layout params replace the name view's own, and the 50 dp end margin keeps the name
        // clear of the badge. This has to run after setAccountType, because it reads the
        // visibility that call just set.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (holder.accountTypeView.getVisibility() == TextView.VISIBLE) {
            lp.setMarginEnd(DensityUtil.dp2px(50.0f));
        } else {
            lp.setMarginEnd(0);
        }
        holder.nameView.setLayoutParams(lp);


        // Page type 0 removes the button; otherwise noAttentionSwitch 0 makes it INVISIBLE, so it
        // still takes its space in the row.
        if (getPageType() == 0) {
            holder.followView.setVisibility(View.GONE);
        } else {
            if (entity.noAttentionSwitch == 0) {
                holder.followView.setVisibility(View.INVISIBLE);
            } else {
                holder.followView.setVisibility(View.VISIBLE);
            }
        }


        // isSubscribe "1" gets plain blue Unfollow text, matching onFollowClicked sending any
        // value but "0" to the unfollow dialog; every other value gets the pressed, selected,
        // white Follow style. The label language comes from LanguageUtil rather than string
        // resources.
        if (entity.isSubscribe.equals("1")) {
            holder.followView.setPressed(false);
            holder.followView.setSelected(false);
            holder.followView.setTextColor(WelinkCoreApi.getInstance().getApplicationContext().getResources().getColor(R.color.pubsub_blue));
            String cancelFollow = LanguageUtil.isEnglish() ? "Unfollow" : "取消关注";
            holder.followView.setText(cancelFollow);

        } else {
            holder.followView.setPressed(true);
            holder.followView.setSelected(true);
            holder.followView.setTextColor(0xFFFFFFFF);
            String flow = LanguageUtil.isEnglish() ? "Follow" : "关注";
            holder.followView.setText(flow);
        }
        // Clears any listener left on the header by a recycled row, so headers never react to
        // taps.
        holder.indexView.setClickable(false);
        holder.indexView.setOnClickListener(null);
        // A new listener is set on every bind, capturing this row's entity so a recycled row never
        // acts on the entity it showed before.
        holder.followView.setOnClickListener(v -> onFollowClicked(entity, v));
        return convertView;
    }

    /**
     * Taps inside FastClickUtil's window are ignored. isSubscribe "0" subscribes at once with the
     * list activity's sourceFrom; any other value opens a confirm dialog, and only its OK button
     * unsubscribes.
     */
    private void onFollowClicked(PubsubEntity entity, View v) {
        if (RedirectProxy.redirect("lambda$getView$0(com.huawei.works.publicaccount.entity.PubsubEntity,android.view.View)", new Object[]{entity, v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (FastClickUtil.isFastClick()) {
            LogUtils.info("PubsubAdapter","fastClick");
            return;
        }
        if (entity.isSubscribe.equals("0")) {
            CommonUtils.subscribe(entity, PubsubListActivity.sourceFrom);

        } else {
            DialogHelper.createAlertDialog(context, 17, R.string.pubsub_canle_account, R.string.pubsub_cancle_account,
                    R.string.pubsub_flow_account, new MyDialogClickListener(entity));
        }
    }

    /**
     * Holds the entity chosen when the dialog opened; clickOk unsubscribes it and clickCancel does
     * nothing.
     */
    public static class MyDialogClickListener implements DialogHelper.DialogClickListener {
        private PubsubEntity entity;

        public MyDialogClickListener(PubsubEntity entity) {
            if (RedirectProxy.redirect("PubsubAdapter$MyDialogClickListener(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$MyDialogClickListener$PatchRedirect).isSupport) {
                return;
            }
            this.entity = entity;
        }

        @Override
        public void clickOk() {
            if (RedirectProxy.redirect("clickOk()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$MyDialogClickListener$PatchRedirect).isSupport) {
                return;
            }
            CommonUtils.unsubscribe(entity);
        }

        @Override
        public void clickCancel() {
            if (RedirectProxy.redirect("clickCancel()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$MyDialogClickListener$PatchRedirect).isSupport) {
                return;
            }

        }

    }

    /**
     * Parses serviceNoType as an integer and shows the badge only for types 0, 3 and 5, each with
     * its own string; empty or other values hide it. A non-numeric value makes parseInt throw
     * NumberFormatException, which leaves getView.
     */
    private void setAccountType(TextView accountTypeView, String serviceNoType) {
        if (RedirectProxy.redirect("setAccountType(android.widget.TextView,java.lang.String)", new Object[]{accountTypeView, serviceNoType}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(serviceNoType)) {
            int type = Integer.parseInt(serviceNoType);
            accountTypeView.setVisibility(View.VISIBLE);
            switch (type) {
                case 0:
                    accountTypeView.setText(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_platform_account));
                    break;
                case 3:
                    accountTypeView.setText(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_mutually_trusted_account));
                    break;
                case 5:
                    accountTypeView.setText(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_operation_account));
                    break;
                default:
                    accountTypeView.setVisibility(View.GONE);
                    break;
            }
        } else {
            accountTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list reference only; callers must call notifyDataSetChanged for the visible
     * rows to redraw.
     */
    public void refreshData(List<PubsubEntity> entities) {
        if (RedirectProxy.redirect("refreshData(java.util.List)", new Object[]{entities}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.entities = entities;
    }

    /**
     * Read by getView on the next bind; rows already drawn keep their button state until they are
     * rebound.
     */
    public void setPageType(int pageType) {
        if (RedirectProxy.redirect("setPageType(int)", new Object[]{pageType}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.pageType = pageType;
    }
}
