package com.huawei.works.contact.entity.option;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.works.contact.entity.preselect.SelectorPreData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker's options, read from the starting intent's extras or from the query of the
 * ui://welink.contacts/... address that started it.
 * supportPortals bits: 4 phone contacts, 8 external, 32 organization, 64 conference terminals,
 * 128 teams, 256 roles, 512 frequent. mode 1 shows the right button of selected rows.
 */
public class SelectorConfig {
    public String title;
    public String dataSourceTitle;
    public String bundleName;
    public String callType;
    public int supportPortals = 32 | 512;
    public int supportOuterType;
    public int jumpSubView;
    public int logicType;
    public int mode;
    /** 0: people only (departments, roles and teams are returned as their members); else each kind apart. */
    public int callBackDataType;
    public int maxCount = 500;
    public boolean isSingleSelection;
    public boolean isShowMyContacts;
    public boolean isOrderBySelected;
    public boolean isSecretChatter;
    public boolean isCloseByCaller;
    public boolean countByMembers;
    /** The caller hears each person as it is picked (the older picker's option). */
    public boolean notifyOnSelect;
    public int selectType;
    public int selectScope;
    private final Map<String, SelectorPreData> preDataMap = new LinkedHashMap<>();

    public void initFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Uri uri = intent.getData();
        title = read(extras, uri, "title", title);
        dataSourceTitle = read(extras, uri, "dataSourceTitle", dataSourceTitle);
        bundleName = read(extras, uri, "bundleName", bundleName);
        callType = read(extras, uri, "callType", callType);
        supportPortals = readInt(extras, uri, "supportPortals", supportPortals);
        supportOuterType = readInt(extras, uri, "supportOuterType", supportOuterType);
        jumpSubView = readInt(extras, uri, "jumpSubView", jumpSubView);
        logicType = readInt(extras, uri, "logicType", logicType);
        mode = readInt(extras, uri, "mode", mode);
        callBackDataType = readInt(extras, uri, "callBackDataType", callBackDataType);
        maxCount = readInt(extras, uri, "maxCount", maxCount);
        isSingleSelection = readBoolean(extras, uri, "isSingleSelection", isSingleSelection);
        isShowMyContacts = readBoolean(extras, uri, "isShowMyContacts", isShowMyContacts);
        isOrderBySelected = readBoolean(extras, uri, "isOrderBySelected", isOrderBySelected);
        isSecretChatter = readBoolean(extras, uri, "isSecretChatter", isSecretChatter);
        isCloseByCaller = readBoolean(extras, uri, "isCloseByCaller", isCloseByCaller);
        countByMembers = readBoolean(extras, uri, "isCountByMembers", countByMembers);
        notifyOnSelect = readBoolean(extras, uri, "isNotifyOnSelect", notifyOnSelect);
        selectType = readInt(extras, uri, "selectType", selectType);
        selectScope = readInt(extras, uri, "selectScope", selectScope);
        parsePreData(read(extras, uri, "preSelectedData", null));
    }

    /** preSelectedData: [{"id":..., "type":0, "status":1, "name":...}] */
    private void parsePreData(String json) {
        preDataMap.clear();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                SelectorPreData preData = new SelectorPreData(item.optString("id"), item.optInt("type"), item.optInt("status", 1));
                preData.name = item.optString("name");
                preData.calleeNumber = item.optString("calleeNumber");
                preDataMap.put(preData.preId, preData);
            }
        } catch (Exception e) {
            preDataMap.clear();
        }
    }

    private static String read(Bundle extras, Uri uri, String key, String def) {
        if (extras != null && extras.get(key) != null) {
            return String.valueOf(extras.get(key));
        }
        if (uri != null && uri.isHierarchical() && uri.getQueryParameter(key) != null) {
            return uri.getQueryParameter(key);
        }
        return def;
    }

    private static int readInt(Bundle extras, Uri uri, String key, int def) {
        try {
            return Integer.parseInt(read(extras, uri, key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean readBoolean(Bundle extras, Uri uri, String key, boolean def) {
        String value = read(extras, uri, key, String.valueOf(def));
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public boolean isCountByMembers() {
        return countByMembers;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public Map<String, SelectorPreData> getPreDataMap() {
        return preDataMap;
    }

    /** Accounts pre-selected as users (types 0 and 1). */
    public List<String> getPreSelectedAccounts() {
        List<String> accounts = new ArrayList<>();
        for (SelectorPreData preData : preDataMap.values()) {
            if (preData.type == 0 || preData.type == 1) {
                accounts.add(preData.preId);
            }
        }
        return accounts;
    }

    /** Whether the limit counts the people in selected departments and groups, not the rows. */
    public boolean isLimitByUserCount() {
        return countByMembers;
    }

    public int getMaxSelectCount() {
        return maxCount;
    }
}
