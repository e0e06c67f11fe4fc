package com.huawei.works.contact.task.organization.entity;

import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** One page of a department's members, with the pinned ("top") people and the managers. */
public class DeptMemberListByPageEntity {
    public int code = -1;
    public int total;
    /** "1" when this is the last page. */
    public String noMoreFlag;
    public String hideLetterFlag;
    public String filterFlag;
    public String sortType;
    public String userSortType;
    public List<UserInfo> members = new ArrayList<>();
    public List<UserInfo> otherMembers = new ArrayList<>();
    public List<UserInfo> topList = new ArrayList<>();
    public List<UserInfo> topUsers = new ArrayList<>();
    public List<UserInfo> managerList = new ArrayList<>();
    /** The members of the page (the list the request fills), under the name the organization pages read. */
    public List<UserInfo> userList = members;
    public List<UserInfo> dataList = new ArrayList<>();

    public List<UserInfo> getUserList() {
        return userList;
    }
}
