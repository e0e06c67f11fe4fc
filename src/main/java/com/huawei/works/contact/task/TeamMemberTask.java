package com.huawei.works.contact.task;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/** The members of a team, as the picker's result expands a chosen team. */
public final class TeamMemberTask {
    private TeamMemberTask() {
    }

    public static List<UserInfo> loadMembers(String teamId) {
        return TeamDataTask.getGroupMembers(teamId);
    }
}
