package com.huawei.works.contact.util;

import android.text.TextUtils;

import com.huawei.works.contact.entity.CountryCodeEntity;

import org.json.JSONObject;

/** One entry of the server's country code list ({"code": "+86", "name": ...}); null when it has no code. */
public final class CountryCodeParser {
    private CountryCodeParser() {
    }

    public static CountryCodeEntity parse(JSONObject json) {
        String code = json.optString("code");
        return TextUtils.isEmpty(code) ? null : new CountryCodeEntity(code, json.optString("name"));
    }
}
