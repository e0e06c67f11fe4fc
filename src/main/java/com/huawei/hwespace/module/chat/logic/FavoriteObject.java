package com.huawei.hwespace.module.chat.logic;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A favourited message: who it is from (and their icon), when it was favourited, and its content (body, time, id,
 * from, name, isGroupChat, groupName).
 */
public class FavoriteObject {
    public String from;

    public String from_icon;

    public String showTime;

    public Map<String, String> content;

    public static FavoriteObject fromJson(String json) {
        return new Gson().fromJson(json, FavoriteObject.class);
    }
}
