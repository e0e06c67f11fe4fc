package com.huawei.works.contact.task;

import java.util.List;

/** The member accounts of a team, as the picker counts a chosen team. */
public final class GetTeamMembersTask {
    private GetTeamMembersTask() {
    }

    public static List<String> getMemberIds(String teamId) {
        return TeamDataTask.queryTeamUserList(teamId);
    }
}
