/*
 * Contract for the member-list presenter: bindTask supplies the department list and page entity,
 * onBindItem handles one bound row, and onResume and onDestroy follow the screen lifecycle.
 */
package com.huawei.works.contact.ui.selector.organization.member;

import android.view.View;
import android.widget.CheckBox;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

import java.util.List;

public interface OrganizationMemberPresenter {
    void bindTask(DeptList list, DeptMemberListByPageEntity deptItem);

    void showProgress();

    void onResume();

    void onDestroy();

    void setCheckState(CheckBox cb, boolean isSelect);

    void onBindItem(String letter, View parent, UserInfo user, List<UserInfo> shortlists);
}
