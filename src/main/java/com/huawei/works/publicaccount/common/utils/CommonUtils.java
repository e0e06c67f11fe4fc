package com.huawei.works.publicaccount.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubService;
import com.huawei.works.publicaccount.network.callback.RequestCallback;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.network.PubsubRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared helpers of the public-account screens: prompts, sizes, images, follow and unfollow.
 */
public class CommonUtils {
    /** Accounts that always sit in the chat list. */
    private static final String[] FIXED_VIP = {};

    public static void showToast(int resId, int type) {
        showToastText(PublicAccountModule.appContext().getString(resId), type);
    }

    public static void showToastText(String text, int type) {
        Toast.makeText(PublicAccountModule.appContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showPrompt(int resId, int type) {
        showToast(resId, type);
    }

    public static void showPromptText(String text, int type) {
        showToastText(text, type);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void loadImage(ImageView view, String url, int radiusDp, int placeholder, int error) {
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error)
                        .transform(new RoundedCorners(Math.max(1, dip2px(view.getContext(), radiusDp)))))
                .into(view);
    }

    public static void loadImage(String url, ImageView view, Drawable placeholder, Drawable error, boolean circle) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        Glide.with(view.getContext()).load(url).apply(circle ? options.circleCrop() : options).into(view);
    }

    public static Map<String, Object> bundleToMap(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static <T> List<T> sortList(List<T> list, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    /**
     * Follows the account on the server; on success it is kept as followed and the lists are told.
     */
    public static void subscribe(final PubsubEntity entity, String from) {
        new PubsubRequest().requestSubscribe(entity.pubsubId, "add_pubsub",
                new com.huawei.works.publicaccount.network.callback.ApiCallback<PublicNumSubscriptionEntity>() {
                    @Override
                    public void onResponse(PublicNumSubscriptionEntity result) {
                        if (result != null && result.isSuccess()) {
                            entity.isSubscribe = "1";
                            entity.isSubscribed = true;
                            PubsubManager.getInstance().savePubsub(entity);
                        } else {
                            showToastText(result == null ? "" : result.getErrorMessage(), 1);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        LogUtils2.error("CommonUtils", "subscribe " + from + ": " + exception.getMessage());
                    }
                });
    }

    /**
     * Unfollows the account on the server; on success it leaves the followed list.
     */
    public static void unsubscribe(final PubsubEntity entity) {
        new PubsubService().unsubscribe(entity, new RequestCallback<PublicNumSubscriptionEntity>() {
            @Override
            public void onResponse(PublicNumSubscriptionEntity result) {
                if (result == null || !result.isSuccess()) {
                    LogUtils2.warn("CommonUtils", "unsubscribe refused");
                }
            }

            @Override
            public void onError(Exception exception) {
                LogUtils2.error("CommonUtils", "unsubscribe " + exception.getMessage());
            }
        });
    }

    public static boolean isFixedVip(String pubsubId) {
        for (String id : FIXED_VIP) {
            if (id.equals(pubsubId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chat-list summary of a message: its text, or a bracketed type for other contents.
     */
    public static String getConversationContent(MsgEntity msg) {
        if (msg == null || TextUtils.isEmpty(msg.msgContent)) {
            return "";
        }
        try {
            JSONObject content = new JSONObject(msg.msgContent);
            String text = content.optString("Content", content.optString("title"));
            return TextUtils.isEmpty(text) ? "[" + msg.msgType + "]" : text;
        } catch (Exception e) {
            return msg.msgContent;
        }
    }
}
