/*
 * Handles taps on contact rows in a contact-selection list and keeps each UserInfo's isSelected
 * flag in step with the shared OrganizationSelector singleton. setSelected runs checkContact
 * first; a true result means the tap was rejected or fully handled there, so nothing is toggled.
 * Otherwise the entry is added to or removed from the selector's key, user and department records,
 * the selector's state is refreshed and the fragment is told. Follow changes are sent over the
 * network through FollowRequest with a FollowRequestCallback, or cleared in the local contact
 * store. Each method first offers the call to RedirectProxy and returns early when the redirect
 * reports that it handled the call.
 */
package com.huawei.works.contact.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ContactHandler;
import com.huawei.works.contact.ui.callback.UserInfoCallback;
import com.huawei.works.contact.ui.callback.UserSelectionView;
import com.huawei.works.contact.task.FollowRequest;
import com.huawei.works.contact.ui.selector.SelectPresenter.SelectContact;
import com.huawei.works.contact.ui.selector.SelectPresenter.SelectorHelper;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.ui.selector.organization.SelectorActivityManager;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.ResourceHelper;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人ListView点击操作
 *
 */
public class NativeContactPresenter implements UserSelectionView {
    private Context context;
    /**
     * Receives onUserSelected after every toggle that gets past checkContact.
     */
    private UserInfoCallback fragment;

    public NativeContactPresenter(Context context, UserInfoCallback fragment) {
        if (RedirectProxy.redirect("NativeContactPresenter(android.content.Context,com.huawei.works.contact.presenter.ipresenter.INativeContactFragment)", new Object[]{context, fragment}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Returns true when the tap must not toggle selection, either because it was rejected with a
     * toast or dialog or because it was completed here. The checks run in a fixed order:
     * permission, required email, following oneself, single-select completion, selection limit,
     * locked entry. The first match wins, so a user without permission gets only the permission
     * toast, even in single-select mode.
     */
    private boolean checkContact(UserInfo ui, Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("checkContact(com.huawei.works.contact.entity.UserInfo,android.app.Activity)", new Object[]{ui, activity}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        if (!ui.hasPermission()) {
            ToastUtil.showToast(activity, ResourceHelper.getString(R.string.contacts_no_select_permission));
            return true;
        }

        // Applies only when the selector demands an email; an empty or null email then rejects the
        // entry.
        if (OrganizationSelector.getInstance().isEmailRequired() && TextUtils.isEmpty(ui.email)) {
            ToastUtil.showToast(activity, ResourceHelper.getString(R.string.contacts_email_empty));
            return true;
        }

        // In follow mode the current user's id is compared with the entry's primary key, ignoring
        // case, so a user cannot follow themselves.
        if (OrganizationSelector.getInstance().isFollowMode() &&
                CurrentUser.getUserId().equalsIgnoreCase(ui.getPrimaryKey())) {

            ToastUtil.showToast(activity, ResourceHelper.getString(R.string.contacts_cannot_follow_myself));
            return true;
        }

        // Single-select mode never toggles, because one tap ends the whole selection. The
        // selection is finished only when the local database has a row for the entry's uu_id.
        // Otherwise the tap does nothing, yet true is still returned.
        if (OrganizationSelector.getInstance().isSingleSelectMode()) {
            ArrayList<SelectContact> contactList = new ArrayList<>(1);
            UserInfo uiLoc = ContactDbManager.getInstance().queryUserByUuId(ui.uu_id);
            if (uiLoc != null) {
                uiLoc.personType = "EMP";
                // The list holds the database row; complete receives it
                // before finishAll closes every selector activity.
                contactList.add(new SelectContact(uiLoc));
                SelectorActivityManager.getInstance().complete(contactList);
                SelectorActivityManager.getInstance().finishAll();
            }
            return true;
        }

        // Counts the tap as one more selection. With a maximum of 5 and 5 already chosen, 6 > 5
        // blocks a new entry with the limit dialog. An entry that is already selected passes on,
        // so it can still be deselected.
        if (OrganizationSelector.getInstance().getSelectedCount() + 1
                > OrganizationSelector.getInstance().getMaxSelectCount()) {
            if (!ui.isSelected) {
                ConfirmDialogUtil.showMessage(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1",
                        R.string.contacts_ID_MB_Max_Select1,
                        OrganizationSelector.getInstance().getMaxSelectCount()), activity);
                return true;
            }
        }

        // Entries whose uu_id is in the locked map can be neither selected nor deselected. This
        // check comes after the limit check, so at the limit a locked, unselected entry shows the
        // limit dialog instead.
        if (OrganizationSelector.getInstance().getLockedMap().containsKey(ui.uu_id)) {
            return true;
        }
        return false;
    }

    @Override
    public void addUser(UserInfo ui) {
        if (RedirectProxy.redirect("releaseFollowFromDB(com.huawei.works.contact.entity.UserInfo)", new Object[]{ui}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Clears the follow state on the in-memory entry first, then writes the changed entry
        // through ContactHandler.
        ui.removeFollow();
        ContactHandler.updateUser(ui);
    }

    @Override
    public void showUsers(List<UserInfo> list, String action) {
        if (RedirectProxy.redirect("releaseFromNet(java.util.List,java.lang.String)", new Object[]{list, action}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The callback keeps this presenter, the action and the list; it saves locally only after
        // a successful ADD.
        new FollowRequest(list, action).setCallback(new FollowRequestCallback(this, action, list)).execute();
    }

    @Override
    public void removeUsers(List<UserInfo> uiList) {
        if (RedirectProxy.redirect("updateContactList(java.util.List)", new Object[]{uiList}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty list is left alone.
        if (uiList == null || uiList.size() <= 0) {
            return;
        }
        for (UserInfo ui : uiList) {
            // The selected map is keyed by primary key, so entries with an empty primary key keep
            // whatever isSelected value they already had.
            if (!TextUtils.isEmpty(ui.getPrimaryKey())) {
                ui.isSelected = (OrganizationSelector.getInstance().getSelectedMap()).containsKey(ui.getPrimaryKey());
            }
        }
    }

    @Override
    public void openUserChat(UserInfo ui, Activity activity) {
        if (RedirectProxy.redirect("setSelected(com.huawei.works.contact.entity.UserInfo,android.app.Activity)", new Object[]{ui, activity}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (checkContact(ui, activity)) {
            return;
        }
        // Deselecting removes the entry from all three selector records: the key, the user object,
        // and the department grouping keyed by primary key and department.
        if (ui.isSelected) {
            ui.isSelected = false;
            OrganizationSelector.getInstance().removeSelectedKey(ui.getPrimaryKey());
            OrganizationSelector.getInstance().removeSelectedUser(ui);
            OrganizationSelector.getInstance().removeDepartmentUser(ui.getPrimaryKey(), ui.department);

        } else {
            ui.isSelected = true;

            // Records a selection stat event tagged with the selector's package name; deselecting
            // records no event.
            Map<String, Object> speedSelectedEventParams = new HashMap<String, Object>();
            speedSelectedEventParams.put("package_name", OrganizationSelector.getInstance().getPackageName());
            StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECTCONTACT_CONTACTLIST, speedSelectedEventParams);

            OrganizationSelector.getInstance().addSelectedKey(ui.getPrimaryKey());
            OrganizationSelector.getInstance().addSelectedUser(ui);
            // The two flags passed to SelectorHelper are true only when the select type and the
            // select scope each equal 1.
            if (OrganizationSelector.getInstance().isNotifyOnSelect()) {
                SelectorHelper.onContactSelected(ui,
                        null,
                        OrganizationSelector.getInstance().getSelectType() == 1,
                        OrganizationSelector.getInstance().getSelectScope() == 1
                );
            }
        }
        // refresh selected status
        OrganizationSelector.getInstance().updateSelectedState(ui, ui.isSelected);
        // The fragment is told after the selector's state is refreshed, so it sees the final
        // isSelected value.
        fragment.onUserSelected(ui);
    }
}
