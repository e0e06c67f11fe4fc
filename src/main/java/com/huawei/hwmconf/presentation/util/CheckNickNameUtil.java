package com.huawei.hwmconf.presentation.util;

import android.text.TextUtils;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The names the user gave himself in meetings, newest first, offered again when he renames
 * himself: one list for a signed-in user and one for anonymous joining.
 */
public final class CheckNickNameUtil {
    private static final String FILE = "mjet_preferences";
    private static final String KEY_NICK_NAMES = "nick_name_record";
    private static final String KEY_NICK_NAMES_ANONYMOUS = "nick_name_record_anonymous";
    private static final int MAX_RECORDS = 5;

    private CheckNickNameUtil() {
    }

    public static List<String> getNickNameListInPreference() {
        return readList(KEY_NICK_NAMES);
    }

    public static List<String> getNickNameListInPreferenceAnonymous() {
        return readList(KEY_NICK_NAMES_ANONYMOUS);
    }

    public static void doSaveNickNameRecord(String nickName) {
        saveRecord(KEY_NICK_NAMES, nickName);
    }

    public static void doSaveNickNameRecordAnonymous(String nickName) {
        saveRecord(KEY_NICK_NAMES_ANONYMOUS, nickName);
    }

    public static void doDeleteNickNameRecord(String nickName, boolean isAnonymous) {
        String key = isAnonymous ? KEY_NICK_NAMES_ANONYMOUS : KEY_NICK_NAMES;
        List<String> names = readList(key);
        if (names.remove(nickName)) {
            writeList(key, names);
        }
    }

    private static void saveRecord(String key, String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        List<String> names = readList(key);
        names.remove(nickName);
        names.add(0, nickName);
        while (names.size() > MAX_RECORDS) {
            names.remove(names.size() - 1);
        }
        writeList(key, names);
    }

    private static List<String> readList(String key) {
        List<String> names = new ArrayList<>();
        String json = PreferenceUtils.read(FILE, key, "", Utils.getApp());
        if (TextUtils.isEmpty(json)) {
            return names;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                names.add(array.getString(i));
            }
        } catch (JSONException e) {
            names.clear();
        }
        return names;
    }

    private static void writeList(String key, List<String> names) {
        PreferenceUtils.save(FILE, key, new JSONArray(names).toString(), Utils.getApp());
    }
}
