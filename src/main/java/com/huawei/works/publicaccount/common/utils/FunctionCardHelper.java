package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;

import org.json.JSONObject;

/**
 * Shows on a function card where it comes from: the micro app that sent it (by its app id, from the app
 * store module), else the public account.
 */
public class FunctionCardHelper {
    public static void bindAppInfo(Activity activity, PubsubMessageAdapter.FunctionCardViewHolder holder, String appId,
            String pubsubId) {
        String name = null;
        String icon = null;
        if (!TextUtils.isEmpty(appId)) {
            try {
                Object info = AppRouter.getInstance().openUri(activity,
                        "method://welink.store/getAppInfoSync?appId=" + Uri.encode(appId));
                if (info != null) {
                    JSONObject json = new JSONObject(info.toString());
                    name = json.optString("appName", null);
                    icon = json.optString("iconUrl", null);
                }
            } catch (Exception e) {
                LogUtils.warn("FunctionCardHelper", "no app info for " + appId);
            }
        }
        if (name == null) {
            PubsubEntity account = PubsubManager.getInstance().getPubsub(pubsubId);
            if (account != null) {
                name = account.getPubsubName();
                icon = account.iconUrl;
            }
        }
        if (holder.cardTag != null) {
            holder.cardTag.setText(name == null ? "" : name);
            holder.cardTag.setVisibility(name == null ? View.GONE : View.VISIBLE);
        }
        if (holder.cardIcon != null) {
            CommonUtils.loadImage(holder.cardIcon, icon, 4, R.drawable.pubsub_ic_default_avatar,
                    R.drawable.pubsub_ic_default_avatar);
        }
    }
}
