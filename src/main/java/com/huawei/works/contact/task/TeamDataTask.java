package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.TeamGroupData;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.UserAccountUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's teams (chat groups) and their members, from the contacts server:
 * {"data":[{"groupID","groupName","isExternal"}]} and {"data":["account", ...]}.
 */
public final class TeamDataTask {
    private TeamDataTask() {
    }

    public static List<TeamGroupData> getTeams() {
        List<TeamGroupData> teams = new ArrayList<>();
        String body = run(HttpServiceFactory.getInstance().create(ContactApi.TeamApi.class).getTeams());
        try {
            JSONArray array = body == null ? new JSONArray() : new JSONObject(body).optJSONArray("data");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                TeamGroupData team = new TeamGroupData();
                team.groupID = item.optString("groupID");
                team.groupName = item.optString("groupName");
                team.isExternal = item.optBoolean("isExternal");
                teams.add(team);
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return teams;
    }

    public static List<String> getGroupIds() {
        List<String> ids = new ArrayList<>();
        for (TeamGroupData team : getTeams()) {
            ids.add(team.groupID);
        }
        return ids;
    }

    public static List<TeamGroupData> getTeamGroups(List<String> groupIds) {
        List<TeamGroupData> teams = new ArrayList<>();
        for (TeamGroupData team : getTeams()) {
            if (groupIds.contains(team.groupID)) {
                teams.add(team);
            }
        }
        return teams;
    }

    /** The member accounts of a team. */
    public static List<String> queryTeamUserList(String teamId) {
        List<String> accounts = new ArrayList<>();
        String body = run(HttpServiceFactory.getInstance().create(ContactApi.TeamApi.class).getTeamMembers(teamId));
        try {
            JSONArray array = body == null ? new JSONArray() : new JSONObject(body).optJSONArray("data");
            for (int i = 0; array != null && i < array.length(); i++) {
                accounts.add(array.getString(i));
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return accounts;
    }

    public static List<UserInfo> getGroupMembers(String teamId) {
        return UserAccountUtil.getUsersByAccounts(ContactsModule.getInstance().getAlias(), queryTeamUserList(teamId), 0, 0, true);
    }

    private static String run(HttpRequest<String> request) {
        return request.execute().getBody();
    }
}
