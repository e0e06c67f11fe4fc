/*
 * Backs a list of recommended public accounts the user is invited to follow, binding each
 * InvitePubsubEntity to a recycled row with avatar, name, description and a follow button. Tapping
 * follow on an unfollowed row first notifies the host through AddSubscribesInterface, then shows a
 * shared loading dialog and sends a subscribe request. The result comes back through a static
 * listener that holds the adapter weakly and drops the result if the adapter is gone or the
 * activity is destroyed. Otherwise the entity's subscribe flag is set to 1 or 0, a prompt is
 * shown, the list is redrawn and SubscribeManager receives the updated entity.
 */
package com.huawei.works.publicaccount.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.entity.InvitePubsubEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.manager.SubscribeManager;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.network.callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 邀请关注公众号列表的adapter类.
 */
public class InvitePubsubAdapter extends BaseAdapter {

    /**
     * The caller's list is used directly for the count and the rows, so edits to it appear only
     * after notifyDataSetChanged.
     */
    private List<InvitePubsubEntity> entities;

    /**
     * Supplies string and color resources for rows and is the liveness check for request
     * callbacks.
     */
    private FragmentActivity activity;

    /**
     * Loaded once and used both as the loading placeholder and the failure image for every avatar.
     */
    private Drawable defaultAvatar;
    /**
     * One dialog shared by all rows; it is shown before each request and dismissed in both result
     * paths.
     */
    private LoadingDialog loadingDialog;
    private AddSubscribesInterface callback;

    /**
     * The activity must be non-null, since it builds the loading dialog here and supplies row
     * resources later.
     */
    public InvitePubsubAdapter(FragmentActivity activity, List<InvitePubsubEntity> entities, AddSubscribesInterface callback) {
        this.defaultAvatar =
                WelinkCoreApi.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.pubsub_common_officialaccounts_default_avatart);
        this.activity = activity;
        this.entities = entities;
        this.callback = callback;
        this.loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(null);
    }

    /**
     * Runs on every bind so recycled rows pick up the current font configuration. The row
     * container is fixed at 65 dp converted to pixels, and the avatar follows the configured
     * avatar size.
     */
    private void applyFontSize(View view) {
        AvatarLoader.setTextSize(view, WelinkCoreApi.getInstance().getFontMode().titleSize, R.id.tv_pubsub_name);
        AvatarLoader.setTextSize(view, WelinkCoreApi.getInstance().getFontMode().contentSize, R.id.tv_pubsub_detail, R.id.tv_addsub);
        AvatarLoader.setViewSize(
                view,
                CommonUtils.dip2px(WelinkCoreApi.getInstance().getApplicationContext(), 65.0F),
                R.id.rl_invite);
        AvatarLoader.setViewSize(view, WelinkCoreApi.getInstance().getFontMode().avatarSize, R.id.iv_pubsub_headportrait);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(final int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row caches its four child views in a ViewHolder tag so later binds of a recycled
        // row skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView =
                    LayoutInflater.from(WelinkCoreApi.getInstance().getApplicationContext())
                            .inflate(R.layout.pubsub_listview_invite_head_item, parent, false);

            viewHolder.headPortrait = (ImageView) convertView.findViewById(R.id.iv_pubsub_headportrait);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_pubsub_name);
            viewHolder.detailView = (TextView) convertView.findViewById(R.id.tv_pubsub_detail);
            viewHolder.addButton = (TextView) convertView.findViewById(R.id.tv_addsub);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        applyFontSize(convertView);
        final InvitePubsubEntity entity = entities.get(position);

        String nodeIcon = entity.nodeIcon;
        CommonUtils.loadImage(nodeIcon, viewHolder.headPortrait, defaultAvatar, defaultAvatar, true);
        viewHolder.nameView.setText(entity.getNodeName());
        viewHolder.detailView.setText(entity.getRecommendDesc());
        // A flag of 1 means followed: the button loses its background, shows the followed label
        // and becomes unclickable. Any other value gets the follow style. Both branches set every
        // property because a recycled row may carry the other state.
        if (entity.isSubscribe() == 1) {
            viewHolder.addButton.setBackgroundDrawable(null);
            viewHolder.addButton.setText(activity.getResources().getString(R.string.pubsub_w3s_already_attention));
            viewHolder.addButton.setTextColor(activity.getResources().getColor(R.color.pubsub_add_pub_already_follow_text_color));
            viewHolder.addButton.setClickable(false);
        } else {
            viewHolder.addButton.setBackgroundResource(R.drawable.pubsub_add_pub_item_attention_bg);
            viewHolder.addButton.setText(activity.getResources().getString(R.string.pubsub_w3s_attention));
            viewHolder.addButton.setTextColor(activity.getResources().getColor(R.color.pubsub_w3s_add_pub_blue_textcolor));
            viewHolder.addButton.setClickable(true);
            // The lambda captures this bind's entity, so a recycled row always subscribes its
            // current item. The host is told before the request starts, whatever the outcome.
            viewHolder.addButton.setOnClickListener(v -> {
                callback.onSubscribeClicked();
                addSubscribes(entity);
            });
        }
        return convertView;
    }

    /**
     * 关注公众号
     */
    private void addSubscribes(final InvitePubsubEntity entity) {
        loadingDialog.show();
        // The listener carries the entity itself, so the result updates that exact object even if
        // its row has since been recycled.
        new PubsubRequest().requestSubscribe(entity.getNodeID(), "add_pubsub", new AddSubscribesResponseListener(this, entity));
    }

    /**
     * Static, with a weak adapter reference, so a pending request does not keep the adapter or its
     * activity reachable. When either check fails, the callback returns early, leaving the dialog
     * and the entity untouched.
     */
    public static class AddSubscribesResponseListener implements ApiCallback<PublicNumSubscriptionEntity> {

        private WeakReference<InvitePubsubAdapter> adapterRef;

        private InvitePubsubEntity entity;

        public AddSubscribesResponseListener(InvitePubsubAdapter adapter, InvitePubsubEntity entity) {
            this.adapterRef = new WeakReference<>(adapter);
            this.entity = entity;
        }


        @Override
        public void onResponse(@Nullable PublicNumSubscriptionEntity result) {
            InvitePubsubAdapter adapter = adapterRef.get();
            if (adapter == null || FileOpenChecker.isDestroyed(adapter.activity)) {
                return;
            }
            adapter.addSubscribesResponse(result, entity);
        }

        @Override
        public void onError(@NonNull Exception exception) {
            InvitePubsubAdapter adapter = adapterRef.get();
            if (adapter == null || FileOpenChecker.isDestroyed(adapter.activity)) {
                return;
            }
            adapter.addSubscribesError(exception, entity);
        }
    }

    /**
     * 关注公众号返回
     */
    private void addSubscribesResponse(PublicNumSubscriptionEntity response, final InvitePubsubEntity entity) {
        // Success needs a non-null response whose isSuccess is true. Otherwise the flag resets to
        // 0 and one prompt is chosen in order: code HX016 shows the pubsub_pub_sub_no_permission
        // text, then a non-empty server message, then the failure text with the code appended
        // (code "E12" gives "<fail text> E12"), then the bare failure text. A null response also
        // gets the bare failure text.
        loadingDialog.dismiss();
        // response类型为 PublicNumSubscriptionEntity
        if (response != null && response.isSuccess()) {
            entity.setSubscribe(1);
            CommonUtils.showPrompt(R.string.pubsub_w3s_attention_succ, Prompt.NORMAL);
            AnalyticsTracker.onEvent("official_add_focus", "关注", "name", entity.getNodeName(), "id",
                    entity.getNodeID());
        } else {
            entity.setSubscribe(0);
            if (response != null) {
                if ("HX016".equals(response.getErrorCode())) {
                    CommonUtils.showPrompt(R.string.pubsub_pub_sub_no_permission, Prompt.NORMAL);
                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    CommonUtils.showPromptText(response.getErrorMessage(), Prompt.WARNING);
                } else if (!TextUtils.isEmpty(response.getErrorCode())) {
                    CommonUtils.showPromptText(activity.getString(R.string.pubsub_w3s_attention_fail) + " "
                            + response.getErrorCode(), Prompt.WARNING);
                } else {
                    CommonUtils.showPrompt(R.string.pubsub_w3s_attention_fail, Prompt.WARNING);
                }
            } else {
                CommonUtils.showPrompt(R.string.pubsub_w3s_attention_fail, Prompt.WARNING);
            }
        }
        // The list is redrawn first so the row reflects the new flag, then the same entity object
        // is passed to SubscribeManager.
        notifyDataSetChanged();
        SubscribeManager.getInstance().updateEntity(entity);
    }

    /**
     * 关注公众号错误返回
     */
    private void addSubscribesError(Exception ex, final InvitePubsubEntity entity) {
        // Any exception leaves the entity unfollowed. Here SubscribeManager is updated before the
        // redraw, the reverse of the response path.
        loadingDialog.dismiss();
        entity.setSubscribe(0);
        SubscribeManager.getInstance().updateEntity(entity);
        notifyDataSetChanged();
        // Only a BaseException with code 10301 gets the pubsub_network_unavailable prompt. Other
        // codes and other exception types get the generic failure prompt, and an exception inside
        // this branch is only logged.
        if (ex instanceof BaseException) {
            try {
                BaseException baseEx = (BaseException) ex;
                if (baseEx.getErrorCode() == 10301) {
                    CommonUtils.showPrompt(R.string.pubsub_network_unavailable, Prompt.WARNING);
                } else {
                    CommonUtils.showPrompt(R.string.pubsub_w3s_attention_fail, Prompt.WARNING);
                }
            } catch (Exception e) {
                LogUtils.error("InvitePubsubAdapter", "addSubscribesError");
            }
        } else {
            CommonUtils.showPrompt(R.string.pubsub_w3s_attention_fail, Prompt.WARNING);
        }
    }

    /**
     * Holds one row's child views and is stored as that row's tag.
     */
    public static class ViewHolder {
        ImageView headPortrait;

        TextView nameView;

        TextView detailView;

        TextView addButton;
    }

    /**
     * Lets the host react to a follow tap. It is called on click before the request is sent.
     */
    public interface AddSubscribesInterface {
        void onSubscribeClicked();
    }

}
