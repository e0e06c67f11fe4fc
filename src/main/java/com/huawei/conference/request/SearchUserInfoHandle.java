package com.huawei.conference.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks users up in the contacts module (method://welink.contacts/getUserDetailV3) by their accounts; each one
 * found also leaves its picture in the session's avatars.
 */
public class SearchUserInfoHandle {
    /**
     * The contacts of these accounts (ids or SIP numbers), as found; the look-up runs as it is subscribed.
     */
    public Observable<List<CorporateContactInfoModel>> queryUserDetailByIdOrSips(boolean isId, List ids) {
        return Observable.fromCallable(() -> {
            Object answer = CommonMethodSender.send(ConferenceEnvConfig.getContext(),
                    "method://welink.contacts/getUserDetailV3?userIds=" + String.join(",", (List<String>) ids));
            List<CorporateContactInfoModel> contacts = new ArrayList<>();
            if (!(answer instanceof String)) {
                return contacts;
            }
            JsonArray users = JsonParser.parseString((String) answer).getAsJsonObject().getAsJsonArray("data");
            for (JsonElement element : users) {
                JsonObject user = element.getAsJsonObject();
                CorporateContactInfoModel contact = new CorporateContactInfoModel();
                contact.setAccount(text(user, "contactsId"));
                contact.setName(text(user, "name"));
                contact.setEmail(text(user, "email"));
                contacts.add(contact);
                ConfSessionCache.getInstance().getAvatarMap().put(contact.getAccount(),
                        new ContactResponse.Avatar(iconUrl(text(user, "avatar")), text(user, "photoLastUpdate")));
            }
            return contacts;
        });
    }

    private static String text(JsonObject user, String name) {
        return user.has(name) && !user.get(name).isJsonNull() ? user.get(name).getAsString() : "";
    }

    /** The picture's address: the server names one in sizes ({"customSmall": ...}) or one address. */
    private static String iconUrl(String avatar) {
        if (avatar.trim().startsWith("{")) {
            JsonObject sizes = JsonParser.parseString(avatar).getAsJsonObject();
            return sizes.has("customSmall") ? sizes.get("customSmall").getAsString() : "";
        }
        return avatar;
    }
}
