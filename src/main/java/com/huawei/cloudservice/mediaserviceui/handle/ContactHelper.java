package com.huawei.cloudservice.mediaserviceui.handle;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.cloudservice.mediaserviceui.conference.bean.W3ContactV3;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks users up in the contacts module (method://welink.contacts/getUserDetailV3) by account.
 */
public final class ContactHelper {
    private static final Gson GSON = new Gson();

    private ContactHelper() {
    }

    /**
     * The contacts of the accounts, in the order the contacts module gives them; none when it cannot be asked.
     */
    public static List<W3ContactV3> queryContacts(List<String> accounts, int type) {
        List<W3ContactV3> contacts = new ArrayList<>();
        if (accounts == null || accounts.isEmpty()) {
            return contacts;
        }
        Object result = ConfJoinManager.getInstance().openResource(ConferenceModuleAdapter.getContext(),
            "method://welink.contacts/getUserDetailV3?userIds=" + TextUtils.join(",", accounts));
        if (!(result instanceof String) || TextUtils.isEmpty((String) result)) {
            return contacts;
        }
        JsonElement data = JsonParser.parseString((String) result).getAsJsonObject().get("data");
        if (data == null || !data.isJsonArray()) {
            return contacts;
        }
        for (JsonElement user : (JsonArray) data) {
            JsonObject object = user.getAsJsonObject();
            W3ContactV3 contact = GSON.fromJson(object, W3ContactV3.class);
            if (object.has("avatar") && !object.get("avatar").isJsonPrimitive()) {
                contact.avatar = object.get("avatar").toString();
            }
            contacts.add(contact);
        }
        return contacts;
    }
}
