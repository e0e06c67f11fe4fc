package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.FollowResponse;
import com.huawei.works.contact.entity.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows or unfollows (action "ADD" or "DEL") colleagues (users) and outside contacts (outUsers) on
 * the contacts server.
 */
public class FollowRequest extends BaseRequest<String, FollowResponse> {
    private final Set<String> users;
    private final Set<String> outUsers;
    private final String action;

    public FollowRequest(Set<String> users, Set<String> outUsers, String action) {
        this.users = users;
        this.outUsers = outUsers;
        this.action = action;
    }

    /** The people of the list: colleagues as users, outside contacts (external or of other companies) as outUsers. */
    public FollowRequest(List<UserInfo> list, String action) {
        this(new LinkedHashSet<>(), new LinkedHashSet<>(), action);
        for (UserInfo user : list) {
            (user.isExternal() || user.isOut() ? outUsers : users).add(user.getPrimaryKey());
        }
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorMessage = "follow " + action + " failed";
        JSONObject body = new JSONObject();
        try {
            body.put("action", action);
            body.put("users", new JSONArray(users));
            body.put("outUsers", new JSONArray(outUsers));
        } catch (JSONException e) {
            return null;
        }
        return HttpServiceFactory.getInstance().create(FavoriteContactsApi.class).updateFavorites(body.toString());
    }

    @Override
    protected FollowResponse parseResult(String result) {
        FollowResponse response = new FollowResponse();
        try {
            JSONObject json = new JSONObject(result);
            response.isSuccess = "0".equals(json.optString("code"));
            response.message = json.optString("message");
        } catch (JSONException e) {
            response.message = e.getMessage();
        }
        return response;
    }
}
