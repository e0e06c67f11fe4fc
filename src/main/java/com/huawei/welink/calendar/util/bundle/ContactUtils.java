package com.huawei.welink.calendar.util.bundle;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.w3m.appmanager.route.RequestCallback;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.mail.data.bd.ContactBD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 按账号或邮箱查联系人(通讯录模块 method://welink.contacts/getUserDetailV3)
 */
public class ContactUtils {
    private static final ContactUtils INSTANCE = new ContactUtils();

    /**
     * 查询条件的种类
     */
    public enum SearchParameterType {
        USERID,
        EMAIL
    }

    public static ContactUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 查到的联系人按返回顺序交给回调(主线程)
     */
    public void getContactByEmailOrUserId(Context context, List<String> ids, SearchParameterType type,
            final BundleUtils.ContactSearchCallback callback) {
        String uri = "method://welink.contacts/getUserDetailV3?userIds=" + TextUtils.join(",", ids);
        AppRouter.getInstance().callService(context, uri, new RequestCallback<String>() {
            @Override
            public void success(String result) {
                try {
                    callback.onSearchSuccess(toContacts(result), type == SearchParameterType.EMAIL ? 1 : 0);
                } catch (JSONException e) {
                    callback.onSearchFail();
                }
            }

            @Override
            public void failure(Exception e) {
                callback.onSearchFail();
            }
        });
    }

    private static List<ContactBD> toContacts(String result) throws JSONException {
        List<ContactBD> contacts = new ArrayList<>();
        JSONArray users = new JSONObject(result).optJSONArray("data");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            ContactBD contact = new ContactBD();
            contact.setId(user.optString("contactsId"));
            contact.setName(user.optString("name"));
            contact.setDisplayName(user.optString("name"));
            contact.setEmail(user.optString("email"));
            contact.setDepartment(user.optString("department"));
            contact.setNumber(user.optString("employeeNumber"));
            contact.setSipNum(user.optString("sipNum"));
            contact.setMobilePhoneAll(user.optString("mobileCodeAll"));
            contact.setIcon(user.optString("avatar"));
            contacts.add(contact);
        }
        return contacts;
    }
}
