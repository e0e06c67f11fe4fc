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

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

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
                        LogUtils.error("CommonUtils", "subscribe " + from + ": " + exception.getMessage());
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
                    LogUtils.warn("CommonUtils", "unsubscribe refused");
                }
            }

            @Override
            public void onError(Exception exception) {
                LogUtils.error("CommonUtils", "unsubscribe " + exception.getMessage());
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
    /** Runs the public-account pages' background tasks. */
    public static final Executor executor = Executors.newCachedThreadPool();

    /** The account of the notification center. */
    private static final String CENTER_ACCOUNT = "notificationCenter";

    private static final String READ_NEWS_KEY = "read_news_";

    /**
     * Reads a stored message (its server JSON: MsgId, MsgType, Content, CreateTime, PicUrl, MediaUrl, Title,
     * Description, Url, FileName, Articles ...) into the entity the chat list shows.
     */
    public static PubsubMessageEntity toPubsubMessage(MsgEntity msg) {
        JSONObject json;
        try {
            json = new JSONObject(msg.msgContent == null ? "{}" : msg.msgContent);
        } catch (Exception e) {
            json = new JSONObject();
        }
        PubsubMessageEntity entity = com.huawei.works.publicaccount.network.PubsubJsonParser.parseMessage(json);
        entity.msgId = TextUtils.isEmpty(msg.packetId) ? msg.msgId : msg.packetId;
        entity.nodeId = msg.conversationId;
        if (!TextUtils.isEmpty(msg.msgType)) {
            entity.msgType = msg.msgType;
        }
        if (!TextUtils.isEmpty(msg.msgSendTime)) {
            entity.createTime = msg.msgSendTime;
        }
        if (!json.has("Content") && msg.msgContent != null && !msg.msgContent.startsWith("{")) {
            entity.text = msg.msgContent;
        }
        entity.sendState = msg.msgSendState;
        entity.msgSender = msg.msgSender;
        entity.isWelcomeMsg = msg.isWelcomeMsg;
        entity.image_width = msg.imageWidth;
        entity.image_height = msg.imageHeight;
        return entity;
    }

    /** The key under which a message's read state is kept. */
    public static String getMessageKey(PubsubMessageEntity entity) {
        return entity.nodeId + "_" + entity.msgId;
    }

    /** The local file of an image message the user sent (its content's PicUrl, where the chat keeps the picture's path). */
    public static String getImagePath(MsgEntity msg) {
        try {
            return new JSONObject(msg.msgContent).optString("PicUrl", null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A text with its surrounding blanks removed; "" for null. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /** A button title shown as given, without surrounding blanks. */
    public static String formatButtonTitle(String title) {
        return formatText(title);
    }

    /** The text of a card field; null stays "null" as the card JSON writes it. */
    public static String getText(String text) {
        return String.valueOf(text);
    }

    /** A card field's colour: fields that carry a link are shown in the link colour. */
    public static int getColorType(String text) {
        int color = text != null && text.contains("href") ? R.color.pubsub_blue_default : R.color.pubsub_text_color_big_black;
        return PublicAccountModule.appContext().getResources().getColor(color);
    }

    /** Card texts are shown unchanged in both themes; html colour attributes are dropped in dark mode. */
    public static String adaptText(boolean darkMode, String text) {
        if (!darkMode || text == null) {
            return text;
        }
        return text.replaceAll("color=\"[^\"]*\"", "");
    }

    public static String getResultText(boolean darkMode, String text) {
        return adaptText(darkMode, text);
    }

    /** A card's status data is "code|text" (or the text alone). */
    public static String getStatusCode(String statusData) {
        if (statusData == null) {
            return "";
        }
        int bar = statusData.indexOf('|');
        return bar < 0 ? "" : statusData.substring(0, bar);
    }

    public static String getStatusText(String statusData) {
        if (statusData == null) {
            return "";
        }
        int bar = statusData.indexOf('|');
        return bar < 0 ? statusData : statusData.substring(bar + 1);
    }

    /** The link of a message's server data ({"link": ...}), or "". */
    public static String getServerLink(String serverData) {
        try {
            return new JSONObject(serverData).optString("link");
        } catch (Exception e) {
            return "";
        }
    }

    /** Adds the source marker (from=) to a link. */
    public static String appendParam(String url, String source) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "from=" + Uri.encode(source);
    }

    public static String appendSource(String url, String source) {
        return appendParam(url, source);
    }

    public static String appendSourceParam(String url, String source) {
        return appendParam(url, source);
    }

    public static String addSourceParam(String url, String source) {
        return appendParam(url, source);
    }

    public static String appendFrom(String url, String source) {
        return appendParam(url, source);
    }

    /** A menu value is either a link or {"url": link}. */
    public static String parseMenuParams(String menuValue) {
        if (TextUtils.isEmpty(menuValue)) {
            return "";
        }
        try {
            return new JSONObject(menuValue).optString("url");
        } catch (Exception e) {
            return menuValue;
        }
    }

    /** The address of a micro-app card, in the app's theme. */
    public static String buildAppCardUri(boolean darkMode, String microAppId) {
        return "h5://" + microAppId + "/html/index.html" + (darkMode ? "?theme=dark" : "");
    }

    /** Links of the app's own news pages open natively. */
    public static boolean isNativeNewsUrl(String url) {
        return url != null && url.startsWith("ui://");
    }

    /** Image addresses without a scheme are taken as https. */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return url.startsWith("//") ? "https:" + url : "https://" + url;
    }

    public static String normalizeUrl(String url) {
        return formatUrl(url);
    }

    /** The width or height that an image address gives in its query (width=, height=), 0 when none. */
    public static int getImageWidth(String url) {
        return queryInt(url, "width");
    }

    public static int getImageHeight(String url) {
        return queryInt(url, "height");
    }

    private static int queryInt(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        try {
            String value = Uri.parse(url).getQueryParameter(name);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The extension of a file name or address with its dot, or "". */
    public static String getFileSuffix(String name) {
        if (name == null) {
            return "";
        }
        String path = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot);
    }

    /** The icon of a file row by its extension. */
    public static int getFileTypeIcon(String suffix) {
        return R.drawable.pubsub_img_default_bg;
    }

    public static boolean isCenterAccount(String pubsubId) {
        return CENTER_ACCOUNT.equals(pubsubId);
    }

    /** The notification center shows no avatars on its messages. */
    public static boolean shouldHideAvatar(String pubsubId) {
        return isCenterAccount(pubsubId);
    }

    /** An account id is valid when it is neither empty nor "0". */
    public static boolean isValidId(String pubsubId) {
        return !TextUtils.isEmpty(pubsubId) && !"0".equals(pubsubId);
    }

    /** An account unknown to the local store needs the list synced. */
    public static boolean isSyncRequired(String pubsubId) {
        return PubsubManager.getInstance().getPubsub(pubsubId) == null;
    }

    /** Accounts of type "wecode" belong to a micro app. */
    public static boolean isWecodeAccount(String accountType) {
        return "wecode".equalsIgnoreCase(accountType);
    }

    public static boolean isSelfSender(String sender) {
        return sender != null && sender.equalsIgnoreCase(LoginManager.getInstance().getUserAccount());
    }

    /** The signed-in user's avatar: the contacts module's address for the user. */
    public static String getAvatarUrl() {
        try {
            Object url = AppRouter.getInstance().openUri(PublicAccountModule.appContext(),
                    "method://welink.contacts/getUserIconUrl?userId=" + Uri.encode(LoginManager.getInstance().getUserId()));
            return url == null ? null : url.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** A user's avatar (by account): the contacts module's address for the user; null when it has none. */
    public static String getHeadImageUrl(String userName) {
        try {
            Object url = AppRouter.getInstance().openUri(PublicAccountModule.appContext(),
                    "method://welink.contacts/getUserIconUrl?userId=" + Uri.encode(userName));
            return url == null ? null : url.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadHeadImage(String url, ImageView view, Drawable placeholder) {
        loadImage(url, view, placeholder, placeholder, true);
    }

    public static String getUserAvatarUrl() {
        return getAvatarUrl();
    }

    public static void loadAvatar(ImageView view, String url, int radiusDp, int placeholder, int error) {
        loadImage(view, url, radiusDp, placeholder, error);
    }

    public static void loadMessageImage(String url, PubsubMessageEntity entity, ImageView view) {
        loadImage(view, formatUrl(url), 4, R.drawable.pubsub_img_default_bg, R.drawable.pubsub_img_default_bg);
    }

    /** Marks an article read, so it shows read the next time. */
    public static void markNewsRead(String pubsubId, String newsId) {
        SpHelper.getInstance().putBoolean(READ_NEWS_KEY + pubsubId + "_" + newsId, true);
    }

    public static void recordNewsRead(String pubsubId, String newsId) {
        markNewsRead(pubsubId, newsId);
    }

    /** mm:ss of a duration in milliseconds. */
    public static String formatDuration(int millis) {
        int seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(int millis) {
        return formatDuration(millis);
    }

    /** The send time of a message: HH:mm today, else MM/dd HH:mm. */
    public static String formatTime(long time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        boolean today = day.format(new Date(time)).equals(day.format(new Date()));
        return formatDate(today ? "HH:mm" : "MM/dd HH:mm", time);
    }

    public static String formatDate(long time) {
        return formatTime(time);
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Activity activity, float dp) {
        return dip2px(activity, dp);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** The file path behind a picked content address. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtils.error("CommonUtils", "getRealPathFromUri " + e.getMessage());
        }
        return uri.getPath();
    }

    /** Opens an app route (ui://, method://, h5://). */
    public static void openInnerUri(Activity activity, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            AppRouter.getInstance().openUri(activity, uri);
        } catch (Exception e) {
            LogUtils.error("CommonUtils", "openInnerUri " + e.getMessage());
        }
    }

    /** Opens an address outside the app. */
    public static void openOuterUri(Activity activity, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Hands a message's media to the player that takes its address. */
    private static void openMedia(Activity activity, String url, String type) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), type);
        activity.startActivity(intent);
    }

    public static void playAudio(XListView listView, PubsubMessageEntity entity, View view, Activity activity) {
        openMedia(activity, entity.mediaUrl, "audio/*");
    }

    public static void playVideo(XListView listView, PubsubMessageEntity entity, View view, Activity activity) {
        openMedia(activity, entity.mediaUrl, "video/*");
    }

    public static void openStreamingVideo(Activity activity, PubsubMessageEntity entity, int from, String name, String pubsubId) {
        openMedia(activity, entity.mediaUrl, "video/*");
    }

    public static void playStreamingVideo(Activity activity, PubsubMessageEntity entity, int from, String name, String pubsubId) {
        openStreamingVideo(activity, entity, from, name, pubsubId);
    }

    public static void openFile(Activity activity, PubsubMessageEntity entity, int from, String name, String pubsubId) {
        openMedia(activity, entity.mediaUrl, "*/*");
    }

    /** The address of an audio message's stream. */
    public static String getAudioUrl(PubsubMessageEntity entity) {
        return formatUrl(entity.mediaUrl);
    }
    public static void showPrompt(String text, int type) {
        showPromptText(text, type);
    }

    public static void showToast(String text, int type) {
        showToastText(text, type);
    }

    public static void loadImage(String url, ImageView view, Drawable placeholder) {
        loadImage(url, view, placeholder, placeholder, false);
    }
}
