package com.huawei.preconfui.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The people the contacts picker sent back: its "data" extra is the picker's result JSON
 * ({selectedNum, data: [keys]}), each key naming a chunk of people ([{userId, uuId, name, email,
 * mobile}]) in the picker's cache.
 */
public final class AttendeeParser {
    private AttendeeParser() {
    }

    public static List<AttendeeModel> parse(Context context, Intent intent) {
        List<AttendeeModel> people = new ArrayList<>();
        String data = intent.getStringExtra("data");
        if (data == null || data.isEmpty()) {
            return people;
        }
        try {
            JSONArray keys = new JSONObject(data).optJSONArray("data");
            for (int i = 0; keys != null && i < keys.length(); i++) {
                JSONArray chunk = new JSONArray(SelectorCache.getInstance().getCache(keys.getString(i)));
                for (int j = 0; j < chunk.length(); j++) {
                    people.add(AttendeeModel.fromPicked(chunk.getJSONObject(j)));
                }
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return people;
    }
}
