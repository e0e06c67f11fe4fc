package com.huawei.works.contact.ui.selector.organization.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelectionCache;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The older picker's list of a department's members (a department without sub-departments): a tap selects a
 * person or drops them (one person only ends the pick at once), the select-all box selects or drops everyone
 * listed who may be, and the next page loads as the list reaches its end.
 */
public class OrganizationMemberPresenterImpl implements OrganizationMemberPresenter {
    private static final String TAG = "OrganizationMember";

    private final OrganizationMemberView view;
    private final List<UserInfo> users = new ArrayList<>();
    private DeptInfo dept;
    private int total;
    private int page;
    private boolean loading;
    private boolean destroyed;

    public OrganizationMemberPresenterImpl(Context context, OrganizationMemberView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void initData(DeptList list, DeptMemberListByPageEntity members) {
        dept = list.curDept;
        total = members.total;
        page = 1;
        users.clear();
        users.addAll(members.getUserList());
        if (users.isEmpty()) {
            view.hideListView();
            view.showExceptionView(0, null, null);
            return;
        }
        OrganizationSelector selector = OrganizationSelector.getInstance();
        if (selector.isContactMode() || selector.isSingleSelectMode()) {
            view.hideCheckboxLayout();
        } else {
            view.showCheckboxLayout();
        }
        view.updateData(new ArrayList<>(users));
        view.showMore(users.size() < total);
        updateSelectAll();
    }

    /** Whom the user may select: not without permission, without an e-mail where one is needed, or fixed by the caller. */
    private String refusal(UserInfo user) {
        if (!user.hasPermission()) {
            return ResourceUtils.getString(R.string.contacts_no_select_permission);
        }
        if (OrganizationSelector.getInstance().isEmailRequired() && TextUtils.isEmpty(user.email)) {
            return ResourceUtils.getString(R.string.contacts_email_empty);
        }
        return OrganizationSelector.getInstance().getLockedMap().containsKey(user.getPrimaryKey()) ? "" : null;
    }

    @Override
    public void onItemClick(String deptCode, View checkBox, UserInfo user, List<UserInfo> list) {
        OrganizationSelector selector = OrganizationSelector.getInstance();
        if (user == null || selector.isContactMode()) {
            return;
        }
        String refusal = refusal(user);
        if (refusal != null) {
            if (!refusal.isEmpty()) {
                view.showToast(refusal);
            }
            return;
        }
        if (selector.isSingleSelectMode()) {
            OrganizationSelectionCache.instance().add(Collections.singletonList(new SelectPresenter.SelectContact(user)));
            OrganizationSelectionCache.instance().notifyChanged();
            return;
        }
        List<String> key = Collections.singletonList(user.getPrimaryKey());
        if (selector.isSelected(user.getPrimaryKey())) {
            selector.removeSelectedKeys(key);
            selector.removeSelectedUser(user);
        } else if (selector.wouldExceedMax(key)) {
            showMaxToast();
            return;
        } else {
            selector.addSelectedKeys(key);
            selector.addSelectedUser(user);
            selector.addSelectedDepartment(user.getPrimaryKey(), dept == null ? null : dept.deptName);
        }
        changed();
    }

    @Override
    public void onSelectAllClick(CheckBox checkBox, boolean select) {
        OrganizationSelector selector = OrganizationSelector.getInstance();
        List<UserInfo> changing = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (UserInfo user : users) {
            if (refusal(user) == null && selector.isSelected(user.getPrimaryKey()) != select) {
                changing.add(user);
                keys.add(user.getPrimaryKey());
            }
        }
        if (select && selector.wouldExceedMax(keys)) {
            showMaxToast();
            updateSelectAll();
            return;
        }
        if (select) {
            selector.addSelectedKeys(keys);
            selector.addSelectedUsers(changing);
        } else {
            selector.removeSelectedKeys(keys);
            selector.removeSelectedUsers(changing);
        }
        changed();
    }

    private void showMaxToast() {
        int max = OrganizationSelector.getInstance().getMaxSelectCount();
        view.showToast(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, max));
    }

    private void changed() {
        view.notifyDataChange();
        view.updateBottomView();
        updateSelectAll();
    }

    /** The select-all box is ticked while everyone listed who may be selected is. */
    private void updateSelectAll() {
        boolean all = false;
        for (UserInfo user : users) {
            if (refusal(user) == null) {
                all = OrganizationSelector.getInstance().isSelected(user.getPrimaryKey());
                if (!all) {
                    break;
                }
            }
        }
        view.setSelectedAll(all ? 1 : 0);
    }

    @Override
    public void loadMore() {
        if (loading || dept == null || users.size() >= total) {
            view.stopLoadMore();
            return;
        }
        loading = true;
        DeptInfo current = dept;
        int next = page + 1;
        TaskExecutor.getInstance().execute(TAG, () -> {
            DeptMemberListByPageEntity loaded = OrgDataUtil.loadDeptMemberPage(current, next);
            TaskExecutor.getInstance().post(() -> onPageLoaded(next, loaded));
        });
    }

    private void onPageLoaded(int next, DeptMemberListByPageEntity loaded) {
        loading = false;
        if (destroyed) {
            return;
        }
        view.stopLoadMore();
        if (loaded == null) {
            return;
        }
        page = next;
        users.addAll(loaded.getUserList());
        if (loaded.getUserList().isEmpty()) {
            total = users.size();
        }
        view.updateData(new ArrayList<>(users));
        view.showMore(users.size() < total);
        updateSelectAll();
    }

    /** The selection may have changed on another screen. */
    @Override
    public void onResume() {
        if (!users.isEmpty()) {
            changed();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }
}
