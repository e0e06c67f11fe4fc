/*
 * Shows a dialog that lets the user pick which of a contact's numbers to call, using one soft
 * phone row and up to five mobile rows, and it remembers the choice. newInstance puts the contact
 * into the arguments, and initData reads it back. initUser then fills the rows from the view
 * model's number list, and initView wires the click listeners and two LiveData observers. Finally
 * the number stored earlier in OrganizationSelector for this contact is selected again. A tap
 * turns a row into a view model index through selectMobile, and the selected-number observer
 * writes that number to the contact and to OrganizationSelector before updateSelectMobile restyles
 * the rows through selectMobileLayout. Most methods first call RedirectProxy and, when the result
 * reports isSupport, use that result instead of running their own body.
 */
package com.huawei.works.contact.ui.selector.selected;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseDialogFragment;
import com.huawei.works.contact.databinding.SelectedMobileDialogBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedSelectMobileDialogVM;
import com.huawei.works.contact.util.PermissionUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.SignEditText;

import java.util.List;

public class SelectMobileDialog extends BaseDialogFragment<SelectorSelectedSelectMobileDialogVM, SelectedMobileDialogBinding> implements View.OnClickListener {
    /**
     * The contact shown by this dialog, read back from the arguments in initData. The observers
     * and onClick are registered only after it has been checked non-null, so they can dereference
     * it. Its callbackNum and calleeNumber are overwritten whenever a number is chosen.
     */
    private UserInfo userInfo;

    /**
     * Builds the dialog for one contact. The contact goes into the arguments Bundle under
     * "userInfo", the same key initData reads. Renaming only one side would make initData find no
     * contact. When the redirect reports isSupport, its result is returned instead of a new
     * dialog.
     */
    public static SelectMobileDialog newInstance(FragmentActivity activity, UserInfo entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("newInstance(androidx.fragment.app.FragmentActivity,com.huawei.works.contact.entity.UserInfo)", new Object[]{activity, entity}, null, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        if (result.isSupport) {
            return (SelectMobileDialog) result.result;
        } else {
            SelectMobileDialog dialog = new SelectMobileDialog();
            dialog.setHostActivity(activity);
            Bundle args = new Bundle();
            args.putSerializable("userInfo", entity);
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Does no setup beyond the redirect call. All state arrives later through the arguments set by
     * newInstance.
     */
    public SelectMobileDialog() {
        RedirectProxy.redirect("SelectedSelectMobileDialog()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
    }

    /**
     * Inflates the generated binding. The third argument passed to inflate is always false, so the
     * caller's attachToParent value has no effect on this path.
     */
    protected SelectedMobileDialogBinding inflateViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToParent)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        return result.isSupport ? (SelectedMobileDialogBinding) result.result : SelectedMobileDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        // Clears window flag value 2, WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the content
        // behind the dialog is not dimmed. This needs getDialog() to already return a dialog with
        // a window.
        this.getDialog().getWindow().clearFlags(2);
        Bundle arguments = this.getArguments();
        // Without arguments the method stops here: no rows are filled and no listeners are
        // registered.
        if (arguments != null) {
            this.userInfo = (UserInfo) arguments.getSerializable("userInfo");
            // A missing contact closes the dialog at once. This also keeps initView from
            // registering listeners that would dereference userInfo.
            if (this.userInfo == null) {
                this.dismiss();
                return;
            }
            LogUtil.debug(" userInfo : " + new Gson().toJson(this.userInfo));
            // The order matters. initUser hands the contact to the view model and fills the rows.
            // initView then registers the observers. Only after that is the earlier choice
            // selected again, so the selected-number observer is already in place to store it and
            // mark the matching row.
            this.initUser(this.userInfo);
            this.initView();
            // The number stored under this contact's primary key by an earlier choice is mapped
            // back to a list index through indexOfMobile, and that index is selected. When nothing
            // was stored, the outcome depends on how those view model methods treat it.
            String selectedNumber = OrganizationSelector.getInstance().getCallNumber(this.userInfo.getPrimaryKey());
            ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).indexOfMobile(selectedNumber));
        }
    }

    private void initUser(UserInfo info) {
        RedirectProxy.Result result = RedirectProxy.redirect("initUser(com.huawei.works.contact.entity.UserInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        if (!result.isSupport) {
            // Fills the header and number rows from the contact. The view model must receive the
            // contact before getMobiles is read below, because the list comes from it.
            KeyboardUtils.loadAvatar(info, ((SelectedMobileDialogBinding) this.getBinding()).avatarView);
            ((SelectedMobileDialogBinding) this.getBinding()).sendMailSoundTitle.setText(info.name);
            ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).setUserInfo(info);
            // The signature takes precedence over the department name. When both are empty,
            // autoReplyTitle keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(info.personSigned)) {
                ((SelectedMobileDialogBinding) this.getBinding()).autoReplyTitle.setVisibility(0);
                ((SelectedMobileDialogBinding) this.getBinding()).autoReplyTitle.setText(SignEditText.getSignText(this.getHostContext(), info.personSigned, ResourceUtils.getColor(R.color.contacts_department_color)));
            } else {
                String parentDepName = info.getPrimaryAndLastDeptName();
                if (!TextUtils.isEmpty(parentDepName)) {
                    ((SelectedMobileDialogBinding) this.getBinding()).autoReplyTitle.setText(parentDepName);
                    ((SelectedMobileDialogBinding) this.getBinding()).autoReplyTitle.setVisibility(0);
                }
            }

            // The soft phone row (backgroundAutoLoadTips) is shown only when sipNum is non-empty.
            // Otherwise it is set to GONE (8), which also makes updateSelectMobile skip it.
            if (!TextUtils.isEmpty(info.sipNum)) {
                ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.titleText.setText(ResourceUtils.getString(R.string.contacts_soft_tel));
                ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.valueText.setText(info.sipNum);
                ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.titleText.setVisibility(0);
                ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.getRoot().setVisibility(0);
            } else {
                ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.getRoot().setVisibility(8);
            }

            List<String> dailNumList = ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMobiles();
            // A null or empty list, or a failed permission check, returns before any mobile row is
            // touched. Those rows then keep the layout's visibility, and updateSelectMobile only
            // compares rows made VISIBLE (0) below.
            if (dailNumList != null) {
                if (dailNumList.isEmpty()) {
                    return;
                }

                // This check guards only the mobile rows; the soft phone row above has already
                // been filled by this point.
                if (!PermissionUtil.hasPermission("welink.conference", "recall")) {
                    LogUtil.info(BaseDialogFragment.TAG + " The current user does not have the dialing authority.");
                    return;
                }

                // Row i shows list entry k. For example, with sipNum set, signatureTitle (i=0)
                // shows getMobile(1) and signatureTips (i=1) shows getMobile(2). Without sipNum
                // the same rows show getMobile(0) and getMobile(1).
                for (int i = 0; i < dailNumList.size(); ++i) {
                    // the soft phone number, when present, takes the first slot in the view model's list
                    int k = TextUtils.isEmpty(info.sipNum) ? i : i + 1;
                    // Each index maps to one fixed row in layout order. Only the first row gets
                    // the mobile label; the other rows show just the number.
                    switch (i) {
                        case 0:
                            ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.titleText.setText(ResourceUtils.getString(R.string.contacts_mobile));
                            ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.valueText.setText(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMobile(k));
                            ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.titleText.setVisibility(0);
                            ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.getRoot().setVisibility(0);
                            break;
                        case 1:
                            ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.valueText.setText(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMobile(k));
                            ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.getRoot().setVisibility(0);
                            break;
                        case 2:
                            ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.valueText.setText(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMobile(k));
                            ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.getRoot().setVisibility(0);
                            break;
                        case 3:
                            ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.valueText.setText(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMobile(k));
                            ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.getRoot().setVisibility(0);
                            break;
                        // The fifth mobile row is the last one. Reaching it, or any index above 4,
                        // ends the method, so at most five mobile rows are filled however long the
                        // list is.
                        case 4:
                            ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.valueText.setText(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMobile(k));
                            ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.getRoot().setVisibility(0);
                            return;
                        default:
                            return;
                    }
                }

                return;
            }

        }
    }

    /**
     * Registers the close action on spareModeTitle and the two view model observers, both bound to
     * this fragment's lifecycle through observe(this, ...). It also registers this class as click
     * listener on all six number rows, including rows that are currently hidden.
     */
    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        ((SelectedMobileDialogBinding) this.getBinding()).spareModeTitle.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedSelectMobileDialog$1(com.huawei.works.contact.ui.selector.selected.SelectedSelectMobileDialog)", new Object[]{SelectMobileDialog.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$1$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$1$PatchRedirect).isSupport) {
                    return;
                }
                SelectMobileDialog.this.dismiss();
            }
        });
        ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getSelectedMobile().observe(this, new Observer<String>() {
            {
                RedirectProxy.redirect("SelectedSelectMobileDialog$2(com.huawei.works.contact.ui.selector.selected.SelectedSelectMobileDialog)", new Object[]{SelectMobileDialog.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$2$PatchRedirect);
            }

            @Override
            public void onChanged(String callbackNum) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{callbackNum}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$2$PatchRedirect).isSupport) {
                    return;
                }
                // An empty or null number is ignored. A real number is written to both callbackNum
                // and calleeNumber of the contact object and stored in OrganizationSelector under
                // the contact's primary key. That is the value initData selects again the next
                // time a dialog opens for this contact, and updateSelectMobile then draws it.
                if (!TextUtils.isEmpty(callbackNum)) {
                    SelectMobileDialog.this.userInfo.callbackNum = callbackNum;
                    SelectMobileDialog.this.userInfo.calleeNumber = callbackNum;
                    OrganizationSelector.getInstance().setCallNumber(SelectMobileDialog.this.userInfo.getPrimaryKey(), callbackNum);
                    SelectMobileDialog.this.updateSelectMobile(callbackNum);
                }
            }
        });
        ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).getMessageLiveData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("SelectedSelectMobileDialog$3(com.huawei.works.contact.ui.selector.selected.SelectedSelectMobileDialog)", new Object[]{SelectMobileDialog.this}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$3$PatchRedirect);
            }

            @Override
            public void onChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$3$PatchRedirect).isSupport) {
                    return;
                }
                // Any message from the view model first ends the loading state, then
                // onRequestFinished marks the current selection. The content of the message is
                // never read here.
                SelectMobileDialog.this.hideLoading();
                SelectMobileDialog.this.onRequestFinished();
            }
        });
        ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.getRoot().setOnClickListener(this);
    }

    /**
     * Re-evaluates every visible row against the chosen number so exactly the matching rows show
     * as selected. Rows are matched by the text they display, through isSameMobile. Hidden rows
     * are never compared or restyled.
     */
    private void updateSelectMobile(String callbackNum) {
        RedirectProxy.Result result = RedirectProxy.redirect("updateSelectMobile(java.lang.String)", new Object[]{callbackNum}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        if (!result.isSupport) {
            // Each block reads the number from the row's own valueText, so the result depends on
            // the text initUser put there and on how isSameMobile compares it with callbackNum.
            if (((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.getRoot().getVisibility() == 0) {
                String mobile = ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.valueText.getText().toString();
                this.selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).isSameMobile(callbackNum, mobile), ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.getRoot(), ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.checkIcon);
            }

            if (((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.getRoot().getVisibility() == 0) {
                String mobile = ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.valueText.getText().toString();
                this.selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).isSameMobile(callbackNum, mobile), ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.getRoot(), ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.checkIcon);
            }

            if (((SelectedMobileDialogBinding) this.getBinding()).signatureTips.getRoot().getVisibility() == 0) {
                String mobile = ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.valueText.getText().toString();
                this.selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).isSameMobile(callbackNum, mobile), ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.getRoot(), ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.checkIcon);
            }

            if (((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.getRoot().getVisibility() == 0) {
                String mobile = ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.valueText.getText().toString();
                this.selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).isSameMobile(callbackNum, mobile), ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.getRoot(), ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.checkIcon);
            }

            if (((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.getRoot().getVisibility() == 0) {
                String mobile = ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.valueText.getText().toString();
                this.selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).isSameMobile(callbackNum, mobile), ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.getRoot(), ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.checkIcon);
            }

            if (((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.getRoot().getVisibility() == 0) {
                String mobile = ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.valueText.getText().toString();
                this.selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).isSameMobile(callbackNum, mobile), ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.getRoot(), ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.checkIcon);
            }

        }
    }

    /**
     * Applies the selected or unselected look to one row. A selected row gets the
     * contacts_FFF5F5F5 background and a VISIBLE check icon; an unselected row gets
     * contacts_FFFFFF and a GONE (8) icon. Because updateSelectMobile calls this for every visible
     * row, a previously chosen row loses its check mark.
     */
    public void selectMobileLayout(boolean isSelect, View layout, ImageView checkIcon) {
        RedirectProxy.Result result = RedirectProxy.redirect("selectMobileLayout(boolean,android.view.View,android.widget.ImageView)", new Object[]{new Boolean(isSelect), layout, checkIcon}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        if (!result.isSupport) {
            layout.setBackgroundColor(ResourceUtils.getColor(isSelect ? R.color.contacts_FFF5F5F5 : R.color.contacts_FFFFFF));
            checkIcon.setVisibility(isSelect ? 0 : 8);
        }

    }

    /**
     * Reading userInfo.sipNum is possible because initView, which registers this listener, only
     * runs once userInfo is non-null.
     */
    @Override
    public void onClick(View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        if (!result.isSupport) {
            int selectedId = view.getId();
            // Each row selects a view model index: 0 for the soft phone row, then 1 to 5 for the
            // mobile rows in layout order, or 0 to 4 when there is no soft phone number.
            int first = TextUtils.isEmpty(this.userInfo.sipNum) ? 0 : 1;
            // For example, with sipNum set, tapping skinColorTitle selects index 3; without sipNum
            // it selects 2. The soft phone row always selects 0, and a view id that matches no row
            // selects nothing. The choice reaches the screen only through the selected-number
            // observer registered in initView.
            if (selectedId == ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTips.getRoot().getId()) {
                ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(0);
            } else if (selectedId == ((SelectedMobileDialogBinding) this.getBinding()).signatureTitle.getRoot().getId()) {
                ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(first);
            } else if (selectedId == ((SelectedMobileDialogBinding) this.getBinding()).signatureTips.getRoot().getId()) {
                ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(first + 1);
            } else if (selectedId == ((SelectedMobileDialogBinding) this.getBinding()).skinColorTitle.getRoot().getId()) {
                ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(first + 2);
            } else if (selectedId == ((SelectedMobileDialogBinding) this.getBinding()).skinColorTips.getRoot().getId()) {
                ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(first + 3);
            } else if (selectedId == ((SelectedMobileDialogBinding) this.getBinding()).backgroundAutoLoadTitle.getRoot().getId()) {
                ((SelectorSelectedSelectMobileDialogVM) this.getViewModel()).selectMobile(first + 4);
            }

        }
    }

    @Override
    protected int getAnimationTheme() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAnimationTheme()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        // Returns the animation style resource for this dialog unless the redirect supplies
        // another value.
        return result.isSupport ? (Integer) result.result : R.style.contacts_buttom_page_bouncing_anim;
    }

    @Override
    public void onDestroy() {
        // When the call is redirected, super.onDestroy is skipped. The base cleanup then runs only
        // if the replacement calls hotfixCallSuper__onDestroy.
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // When the call is redirected, super.onDestroyView is skipped, and
        // hotfixCallSuper__onDestroyView is the way to still reach the base version.
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroyView();
    }

    /**
     * The base class hook that delegates to inflateViewBinding, so the concrete binding type is
     * created in one place.
     */
    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToParent)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedSelectMobileDialog$PatchRedirect);
        return result.isSupport ? (ViewBinding) result.result : this.inflateViewBinding(inflater, container, attachToParent);
    }

    /**
     * Each hotfixCallSuper__ method calls the superclass implementation directly, bypassing this
     * class's override, so redirected code can still reach the base behaviour. This class has no
     * override of getLayoutId itself.
     */
    @CallSuper
    public int hotfixCallSuper__getAnimationTheme() {
        return super.getAnimationTheme();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return super.getViewBinding(inflater, container, attachToParent);
    }

    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }

    /** A request of the view model has ended: the number it chose (if any) is marked. */
    private void onRequestFinished() {
        String selected = getViewModel().getSelectedMobile().getValue();
        // getValue() returns null while nothing has been selected yet, and in that case no row is
        // restyled. Unlike most methods here, this one has no redirect check.
        if (selected != null) {
            updateSelectMobile(selected);
        }
    }
}
