package com.huawei.works.publicaccount.network;

import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.entity.ChatItem;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON of a public-account chat: its messages (the server's message fields, MsgId, MsgType, Content,
 * CreateTime, PicUrl, MediaUrl, Title, Description, Url, FileName, Articles, with the device's id, msgSender,
 * contentType, wecodeID, imageWidth and imageHeight) and its menu.
 */
public class PubsubJsonParser {
    private static final String TAG = "PubsubJsonParser";

    /** One message of the list. */
    public static PubsubMessageEntity parseMessage(JSONObject json) {
        PubsubMessageEntity entity = new PubsubMessageEntity();
        entity.msgId = json.optString("id", json.optString("MsgId"));
        entity.msgType = json.optString("MsgType", "text");
        entity.createTime = json.optString("CreateTime");
        entity.msgSender = json.optString("msgSender", null);
        entity.text = json.has("Content") ? json.optString("Content") : json.toString();
        entity.picUrl = json.optString("PicUrl", null);
        entity.mediaUrl = json.optString("MediaUrl", null);
        entity.fileName = json.optString("FileName", json.optString("Title", null));
        entity.suffixName = suffixOf(entity.fileName);
        entity.docId = json.optString("MediaId", null);
        entity.length = json.optString("Length", null);
        entity.serverData = json.optString("ServerData", null);
        entity.serviceImageWidth = json.optString("Width", null);
        entity.serviceImageHeight = json.optString("Height", null);
        entity.image_width = json.optInt("imageWidth");
        entity.image_height = json.optInt("imageHeight");
        entity.wecodeId = json.optString("wecodeID", null);
        entity.sendState = json.optString("sendState", null);
        entity.isWelcomeMsg = json.optString("isWelcomeMsg", null);
        JSONArray articles = json.optJSONArray("Articles");
        for (int i = 0; articles != null && i < articles.length(); i++) {
            JSONObject article = articles.optJSONObject(i);
            PubsubMessageEntity.News news = new PubsubMessageEntity.News();
            news.newsId = article.optString("NewsId", String.valueOf(i));
            news.newsTitle = article.optString("Title");
            news.description = article.optString("Description");
            news.newsPicUrl = article.optString("PicUrl");
            news.href = article.optString("Url");
            entity.newsList.add(news);
        }
        return entity;
    }

    private static String suffixOf(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** The messages of a {"messages": [...]} text, added to the list given (a new one for null). */
    public static List<PubsubMessageEntity> parseMessages(String tag, List<PubsubMessageEntity> list, String json) {
        List<PubsubMessageEntity> result = list == null ? new ArrayList<>() : list;
        if (json == null) {
            return result;
        }
        try {
            JSONArray messages = new JSONObject(json).optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                result.add(parseMessage(messages.getJSONObject(i)));
            }
        } catch (JSONException e) {
            LogUtils.error(TAG, tag + " " + e.getMessage());
        }
        return result;
    }

    /** An older page (its {"messages": [...]} text) put in front of the messages shown; null when unreadable. */
    public static List<PubsubMessageEntity> parseChatList(String tag, List<PubsubMessageEntity> shown, String json) {
        try {
            new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            LogUtils.error(TAG, tag + " unreadable page");
            return null;
        }
        List<PubsubMessageEntity> list = parseMessages(tag, new ArrayList<>(), json);
        if (shown != null) {
            list.addAll(shown);
        }
        return list;
    }

    /**
     * The chat menu: a JSON array (or an object holding it under "button") of entries with name, type and param
     * (uriAndroid for inner and outer links), and sub-entries under "sub_button".
     */
    public static List<ChatItem> parseMenu(String json) {
        List<ChatItem> items = new ArrayList<>();
        try {
            String text = json.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("button");
            for (int i = 0; array != null && i < array.length(); i++) {
                items.add(parseMenuItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            LogUtils.error(TAG, "menu " + e.getMessage());
        }
        return items;
    }

    private static ChatItem parseMenuItem(JSONObject json) throws JSONException {
        ChatItem item = new ChatItem();
        item.name = json.optString("name");
        item.command = json;
        JSONArray subs = json.optJSONArray("sub_button");
        for (int i = 0; subs != null && i < subs.length(); i++) {
            item.subItems.add(parseMenuItem(subs.getJSONObject(i)));
        }
        return item;
    }

    /** The type of a reply message. */
    public static String parseType(JSONObject json) {
        return json.optString("MsgType");
    }
}
