package com.huawei.works.publicaccount.entity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a public account's chat menu: its name and the command it sends (the menu's JSON object, with type
 * command, url, inner, outer, mobileVote or callPhone and its param), or its sub-entries.
 */
public class ChatItem {
    public String name;
    public JSONObject command;
    public List<ChatItem> subItems = new ArrayList<>();
}
