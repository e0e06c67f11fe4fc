/*
 * Contract for the member-list presenter: initData supplies the department list and page entity,
 * onItemClick handles a tapped row, onSelectAllClick the select-all box, loadMore the next page,
 * and onResume and onDestroy follow the screen lifecycle.
 */
package com.huawei.works.contact.ui.selector.organization.member;

import android.view.View;
import android.widget.CheckBox;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

import java.util.List;

public interface OrganizationMemberPresenter {
    void initData(DeptList list, DeptMemberListByPageEntity deptItem);

    void loadMore();

    void onResume();

    void onDestroy();

    void onSelectAllClick(CheckBox cb, boolean isSelect);

    void onItemClick(String deptCode, View checkBox, UserInfo user, List<UserInfo> users);
}
