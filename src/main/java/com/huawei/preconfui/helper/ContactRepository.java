package com.huawei.preconfui.helper;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfDetailResponse;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contacts the booking module knows by account: the signed-in user and the company's people, whom queries learn from
 * the contacts module (method://welink.contacts/getUserDetailV3); an account neither knows is left out.
 */
public final class ContactRepository {
    private static final Map<String, CorporateContactInfoModel> CONTACTS = new ConcurrentHashMap<>();

    private ContactRepository() {
    }

    /**
     * Drops what was learnt, after a new sign-in.
     */
    public static void refresh() {
        CONTACTS.clear();
    }

    public static void remember(CorporateContactInfoModel contact) {
        if (contact != null && contact.getAccount() != null) {
            CONTACTS.put(contact.getAccount(), contact);
        }
    }

    /**
     * Gives the detail's attendees without a name the name of the contact known for their account.
     */
    public static ConfDetail mergeDetail(ConfDetail detail, ConfDetailResponse response) {
        if (detail.getAttendeeList() != null) {
            for (AttendeeBaseInfo attendee : detail.getAttendeeList().getAttendees()) {
                CorporateContactInfoModel contact = attendee.getAcountId() == null ? null : CONTACTS.get(attendee.getAcountId());
                if (contact != null && (attendee.getName() == null || attendee.getName().isEmpty())) {
                    attendee.setName(contact.getName());
                }
            }
        }
        return detail;
    }

    public static List<CorporateContactInfoModel> queryByAccounts(List<String> accounts) {
        return queryContacts(accounts);
    }

    public static List<CorporateContactInfoModel> getContacts(List<String> accounts) {
        return queryContacts(accounts);
    }

    public static List<CorporateContactInfoModel> queryContacts(List<String> accounts) {
        learn(accounts);
        List<CorporateContactInfoModel> result = new ArrayList<>();
        String self = LoginManager.getInstance().getUserAccount();
        for (String account : accounts) {
            CorporateContactInfoModel contact = account == null ? null : CONTACTS.get(account);
            if (contact == null && account != null && account.equals(self)) {
                contact = new CorporateContactInfoModel(self, LoginManager.getInstance().getUserName());
            }
            if (contact != null) {
                result.add(contact);
            }
        }
        return result;
    }

    /**
     * Remembers the accounts not known yet as the contacts module gives them (account, name and department).
     */
    private static void learn(List<String> accounts) {
        List<String> unknown = new ArrayList<>();
        for (String account : accounts) {
            if (!TextUtils.isEmpty(account) && !CONTACTS.containsKey(account)) {
                unknown.add(account);
            }
        }
        Object answer = unknown.isEmpty() ? null : ServiceRouter.invokeMethod(AppContext.getContext(),
                "method://welink.contacts/getUserDetailV3?userIds=" + TextUtils.join(",", unknown));
        if (!(answer instanceof String)) {
            return;
        }
        for (JsonElement element : JsonParser.parseString((String) answer).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject user = element.getAsJsonObject();
            CorporateContactInfoModel contact = new CorporateContactInfoModel(text(user, "contactsId"), text(user, "name"));
            contact.setDeptName(text(user, "department"));
            remember(contact);
        }
    }

    private static String text(JsonObject user, String name) {
        return user.has(name) && !user.get(name).isJsonNull() ? user.get(name).getAsString() : null;
    }
}
