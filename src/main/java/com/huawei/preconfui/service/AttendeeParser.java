package com.huawei.preconfui.service;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.preconfui.model.AttendeeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The people the contacts picker sent back (its "data" extra, a JSON list).
 */
public final class AttendeeParser {
    private AttendeeParser() {
    }

    public static List<AttendeeModel> parse(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        if (data == null || data.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            AttendeeModel[] people = new Gson().fromJson(data, AttendeeModel[].class);
            return people == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(people));
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
