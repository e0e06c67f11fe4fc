/*
 * Lets the user pick which of a contact's numbers, a soft phone number or up to five mobiles, is
 * to be used, and records that choice. newInstance puts the UserInfo in the fragment arguments;
 * initData reads it back, fills the rows through initUser, registers observers in initView, and
 * then selects either the numbers cached earlier for this contact or a default. Every selection
 * passes through the view model's selected-mobile LiveData: its observer copies the number onto
 * the UserInfo, stores it in the shared temp cache under the contact's primary key, and marks the
 * matching visible row. Row taps turn a row into a view-model position and select it, which runs
 * the same path. Most methods first let RedirectProxy handle the call and return early when it
 * does.
 */
package com.huawei.works.contact.ui.controller.selecteddialog;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.PermissionUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.SignEditText;

import java.util.List;

/**
 * The fragment is its own click listener for the six number rows, so onClick tells them apart by
 * view id.
 */
public class SelectorSelectedSelectMobileDialog extends BaseDialogFragment<SelectorSelectedSelectMobileDialogVM, SelectedMobileDialogBinding> implements View.OnClickListener {


    /**
     * Only passes the new instance to RedirectProxy; all setup waits for initData.
     */
    public SelectorSelectedSelectMobileDialog() {
        RedirectProxy.redirect("SelectorSelectedSelectMobileDialog()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect);
    }

    /**
     * Builds the dialog for one contact; the user travels in the arguments rather than a field so
     * that initData can read it back under the same "userInfo" key.
     */
    public static SelectorSelectedSelectMobileDialog newInstance(FragmentActivity context, UserInfo userInfo) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("newInstance(androidx.fragment.app.FragmentActivity,com.huawei.works.contact.entity.UserInfo)", new Object[]{context, userInfo}, null, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectorSelectedSelectMobileDialog) proxyResult.result;
        }
        // The activity is handed over before the arguments are attached; the dialog does not read
        // either until initData.
        SelectorSelectedSelectMobileDialog newFragment = new SelectorSelectedSelectMobileDialog();
        newFragment.setActivity(context);
        Bundle bundle = new Bundle();
        // The key must match the one initData reads, or initData finds no user and dismisses the
        // dialog.
        bundle.putSerializable("userInfo", userInfo);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    /**
     * Set only in initData from the arguments; the observer, onClick and initUser all read it
     * afterwards, so they rely on initData having run first.
     */
    private UserInfo userInfo;

    /**
     * Fills the header and number rows. Row visibility set here decides which rows
     * updateSelectMobile later compares, so this must run before any selection is made.
     */
    private void initUser(UserInfo userInfo) {
        if (RedirectProxy.redirect("initUser(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        // Header first: avatar and name come straight from the user, and the view model receives
        // the same user so that getMobiles, getMobile and indexOfMobile work on its numbers.
        KeyboardUtils.loadAvatar(userInfo, ((SelectedMobileDialogBinding) getBinding()).ivAvatar);
        ((SelectedMobileDialogBinding) getBinding()).tvName.setText(userInfo.name);

        ((SelectorSelectedSelectMobileDialogVM) getViewModel()).setUserInfo(userInfo);
        // A personal signature wins over the department line; when both are empty tvDepartment
        // keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(userInfo.personSigned)) {
            ((SelectedMobileDialogBinding) getBinding()).tvDepartment.setVisibility(View.VISIBLE);
            ((SelectedMobileDialogBinding) getBinding()).tvDepartment.setText(SignEditText.getSignText(getContext2(),userInfo.personSigned, ResourceUtils.getColor(R.color.contacts_department_color)));
        } else {
            // Used only when there is no signature; an empty name leaves the department row
            // untouched.
            String deptName = userInfo.getPrimaryAndLastDeptName();
            if (!TextUtils.isEmpty(deptName)) {
                ((SelectedMobileDialogBinding) getBinding()).tvDepartment.setText(deptName);
                ((SelectedMobileDialogBinding) getBinding()).tvDepartment.setVisibility(View.VISIBLE);
            }
        }

        // Without a soft phone number the row is hidden, so updateSelectMobile skips it and it
        // can never show as selected.
        if (!TextUtils.isEmpty(userInfo.sipNum)) {
            ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.tvType.setText(ResourceUtils.getString(R.string.contacts_soft_tel));
            ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.tvNumber.setText(userInfo.sipNum);
            ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.tvType.setVisibility(View.VISIBLE);
            ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.getRoot().setVisibility(View.VISIBLE);
        } else {
            ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.getRoot().setVisibility(View.GONE);
        }
        // Numbers come from the view model, which received the user a few lines above, so the
        // earlier setUserInfo call must stay ahead of this one.
        List<String> mobiles = ((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMobiles();
        if (mobiles != null && !mobiles.isEmpty()) {
            // Without this permission the method returns before any mobile row is filled or shown,
            // while the soft phone row set above stays as it is.
            if (!PermissionUtil.hasPermission("welink.conference", "recall")) {
                LogUtil.error(BaseDialogFragment.TAG+" The current user does not have the dialing authority.");
                return;
            }
            // For example, with a soft number and two mobiles, rows 1 and 2 show getMobile(1) and
            // getMobile(2); without one they show getMobile(0) and getMobile(1).
            for (int i = 0; i < mobiles.size(); i++) {
                // the soft phone number, when present, comes first in the view model's numbers
                int index = TextUtils.isEmpty(userInfo.sipNum)? i: i + 1;
                // The switch is keyed on the list position i, not on index, so row k always shows
                // the k-th mobile however the view-model positions are shifted.
                switch (i) {
                    // Only the first row makes its type label visible, so a single label heads all
                    // the mobile rows.
                    case 0:
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.tvType.setText(ResourceUtils.getString(R.string.contacts_mobile));
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.tvNumber.setText(((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMobile(index));
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.tvType.setVisibility(View.VISIBLE);
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.getRoot().setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.tvNumber.setText(((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMobile(index));
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.getRoot().setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.tvNumber.setText(((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMobile(index));
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.getRoot().setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.tvNumber.setText(((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMobile(index));
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.getRoot().setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.tvNumber.setText(((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMobile(index));
                        ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.getRoot().setVisibility(View.VISIBLE);
                        break;
                    // Numbers after the fifth have no row and are not shown.
                    default:
                        break;
                }


            }

        }


    }

    /**
     * Entry point for the dialog's content: reads the user, builds the rows, wires listeners, and
     * then restores or picks the selection.
     */
    @Override
    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        // Clears the dim flag so the window behind the dialog is not darkened.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Bundle bundle = getArguments();
        // With no arguments at all nothing is filled and the dialog stays open empty; only a
        // missing user leads to dismiss.
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("userInfo");
            // A null user would make every later step fail on userInfo, so the dialog closes at
            // once.
            if (userInfo == null) {
                dismiss();
                return;
            }
            // Logs the whole user serialized by Gson, numbers included.
            LogUtil.info(" userInfo : " + new Gson().toJson(userInfo));
            // Order matters. initUser hands the user to the view model and sets up rows, and
            // initView registers the observers. Only then is a selection made, so the resulting
            // onChanged finds visible rows to mark.
            initUser(userInfo);
            initView();

            //这里要翻转下查看这个手机号是否被选中, 如果被了选中要参照着选中,另外默认选中userInfo自身的手机号
            List<String> selectedMobile = SelectorControllerDataManager.getInstance().getTempCacheManager().getSelectedMobile(userInfo.getPrimaryKey());

            // Numbers this contact had selected earlier are restored by looking each one up in the
            // view model and selecting that position, which fires the selection observer once per
            // value delivered.
            if (selectedMobile != null && !selectedMobile.isEmpty()) {
                for (String calleeNumber : selectedMobile) {
                    ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(((SelectorSelectedSelectMobileDialogVM) getViewModel()).indexOfMobile(calleeNumber));
                }
            } else {

                // With nothing cached, the default is the soft phone number, falling back to the
                // first mobile when the user has no soft number.
                String defaultMobile = userInfo.sipNum;
                if(TextUtils.isEmpty(defaultMobile)){
                    defaultMobile = userInfo.getFirstMobile();
                }

                ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(((SelectorSelectedSelectMobileDialogVM) getViewModel()).indexOfMobile(defaultMobile));

            }

        }
    }

    /**
     * Registers the cancel action, the two LiveData observers and the row click listeners; the
     * observers use this fragment as lifecycle owner, so they are removed with it.
     */
    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        ((SelectedMobileDialogBinding) getBinding()).btnCancel.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorSelectedSelectMobileDialog$1(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedSelectMobileDialog)", new Object[]{SelectorSelectedSelectMobileDialog.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$1$PatchRedirect);
            }

            // The cancel button only closes the dialog; the selection already written to the user
            // and the cache is kept.
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$1$PatchRedirect).isSupport) {
                    return;
                }
                dismiss();
            }
        });

        ((SelectorSelectedSelectMobileDialogVM) getViewModel()).getSelectedMobile().observe(this, new Observer<String>() {
            {
                RedirectProxy.redirect("SelectorSelectedSelectMobileDialog$2(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedSelectMobileDialog)", new Object[]{SelectorSelectedSelectMobileDialog.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$2$PatchRedirect);
            }

            // Runs for every selected-number change, whether it comes from initData restoring a
            // choice or from a row tap.
            @Override
            public void onChanged(String calleeNumber) {
                if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{calleeNumber}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$2$PatchRedirect).isSupport) {
                    return;
                }
                // An empty value changes nothing, so neither the user nor the cache is touched and
                // the row marks stay as they were.
                if (TextUtils.isEmpty(calleeNumber)) {
                    return;
                }
                //回显选中的号码
                userInfo.callbackNum = calleeNumber;
                // The same number goes into both fields of the user held by this dialog.
                userInfo.calleeNumber = calleeNumber;
                // Records the choice in the shared temp cache under the contact's primary key;
                // this is the list initData reads to restore the selection when the dialog opens
                // again.
                SelectorControllerDataManager.getInstance().getTempCacheManager().addSelectedMobilesStatus(userInfo.getPrimaryKey(), calleeNumber);
                updateSelectMobile(calleeNumber);

            }
        });


        ((SelectorSelectedSelectMobileDialogVM) getViewModel()).getMessageData().observe(this, new Observer<Message>() {
            {
                RedirectProxy.redirect("SelectorSelectedSelectMobileDialog$3(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedSelectMobileDialog)", new Object[]{SelectorSelectedSelectMobileDialog.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$3$PatchRedirect);
            }

            // The message content is not read; any message only ends the loading state and
            // re-marks the current selection.
            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$3$PatchRedirect).isSupport) {
                    return;
                }
                // Hides the loading indicator before re-marking, so the selection is applied to
                // the finished rows.
                hideLoading();
                onLoadFinished();
            }
        });


        ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.getRoot().setOnClickListener(this);
        ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.getRoot().setOnClickListener(this);

    }


    /**
     * Compares the number with the text shown in each visible row through the view model's
     * isSameMobile, and marks or unmarks each such row; since every visible row is reset, an
     * earlier mark is cleared, and two rows showing the same number would both be marked.
     */
    private void updateSelectMobile(String calleeNumber) {
        if (RedirectProxy.redirect("updateSelectMobile(java.lang.String)", new Object[]{calleeNumber}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        // Hidden rows are skipped, which is why rows must be filled and shown by initUser before a
        // selection arrives.
        if (((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.getRoot().getVisibility() == View.VISIBLE) {
            String mobile = ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.tvNumber.getText().toString();
            selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) getViewModel()).isSameMobile(calleeNumber, mobile), ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.getRoot(), ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.ivSelected);
        }
        if (((SelectedMobileDialogBinding) getBinding()).layoutMobile1.getRoot().getVisibility() == View.VISIBLE) {
            String mobile = ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.tvNumber.getText().toString();
            selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) getViewModel()).isSameMobile(calleeNumber, mobile), ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.getRoot(), ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.ivSelected);
        }

        if (((SelectedMobileDialogBinding) getBinding()).layoutMobile2.getRoot().getVisibility() == View.VISIBLE) {
            String mobile = ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.tvNumber.getText().toString();
            selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) getViewModel()).isSameMobile(calleeNumber, mobile), ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.getRoot(), ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.ivSelected);
        }
        if (((SelectedMobileDialogBinding) getBinding()).layoutMobile3.getRoot().getVisibility() == View.VISIBLE) {
            String mobile = ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.tvNumber.getText().toString();
            selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) getViewModel()).isSameMobile(calleeNumber, mobile), ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.getRoot(), ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.ivSelected);
        }
        if (((SelectedMobileDialogBinding) getBinding()).layoutMobile4.getRoot().getVisibility() == View.VISIBLE) {
            String mobile = ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.tvNumber.getText().toString();
            selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) getViewModel()).isSameMobile(calleeNumber, mobile), ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.getRoot(), ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.ivSelected);
        }
        if (((SelectedMobileDialogBinding) getBinding()).layoutMobile5.getRoot().getVisibility() == View.VISIBLE) {
            String mobile = ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.tvNumber.getText().toString();
            selectMobileLayout(((SelectorSelectedSelectMobileDialogVM) getViewModel()).isSameMobile(calleeNumber, mobile), ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.getRoot(), ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.ivSelected);
        }
    }


    /**
     * Hands the binding creation to inflateBinding, so that the concrete binding type stays in one
     * place.
     */
    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToParent)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect);
        if (proxyResult.isSupport) {
            return (ViewBinding) proxyResult.result;
        }
        // The attachToParent flag is passed along, but inflateBinding does not use it.
        return inflateBinding(inflater, container, attachToParent);
    }

    /**
     * Creates the typed binding whose layouts the rest of the class reads through getBinding.
     */
    protected SelectedMobileDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToParent)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SelectedMobileDialogBinding) proxyResult.result;
        }
        // Always inflates without attaching to the container, whatever attachToParent says.
        return SelectedMobileDialogBinding.inflate(inflater, container, false);
    }


    /**
     * Supplies the style resource the base class takes as the dialog's animation theme.
     */
    @Override
    protected int getAnimationTheme() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getAnimationTheme()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect);
        if (proxyResult.isSupport) {
            return (Integer) proxyResult.result;
        }
        return R.style.contacts_buttom_page_bouncing_anim;
    }

    /**
     * Works out the view-model position of the tapped row and selects it; the mark and the cache
     * update then come from the selected-number observer, not from here.
     */
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }

        // For example, tapping layoutMobile3 gives position 2 without a soft number and 3 with
        // one; a view matching no row selects nothing.
        int vID = v.getId();
        int calleeID = 0;
        // Each row maps to a view-model position: soft phone 0, mobile rows 1 to 5, or 0 to 4
        // when there is no soft phone number.
        if (vID == ((SelectedMobileDialogBinding) getBinding()).layoutSoftTel.getRoot().getId()) {
            calleeID = 0;
            ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(calleeID);
        } else if (vID == ((SelectedMobileDialogBinding) getBinding()).layoutMobile1.getRoot().getId()) {
            calleeID = TextUtils.isEmpty(userInfo.sipNum) ? 0 : 1;
            ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(calleeID);
        } else if (vID == ((SelectedMobileDialogBinding) getBinding()).layoutMobile2.getRoot().getId()) {
            calleeID = TextUtils.isEmpty(userInfo.sipNum) ? 1 : 2;
            ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(calleeID);
        } else if (vID == ((SelectedMobileDialogBinding) getBinding()).layoutMobile3.getRoot().getId()) {
            calleeID = TextUtils.isEmpty(userInfo.sipNum) ? 2 : 3;
            ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(calleeID);
        } else if (vID == ((SelectedMobileDialogBinding) getBinding()).layoutMobile4.getRoot().getId()) {
            calleeID = TextUtils.isEmpty(userInfo.sipNum) ? 3 : 4;
            ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(calleeID);
        } else if (vID == ((SelectedMobileDialogBinding) getBinding()).layoutMobile5.getRoot().getId()) {
            calleeID = TextUtils.isEmpty(userInfo.sipNum) ? 4 : 5;
            ((SelectorSelectedSelectMobileDialogVM) getViewModel()).selectMobile(calleeID);
        }


    }


    /**
     * Draws one row as chosen or not: the background colour changes and the check icon is shown or
     * removed, so the layout does not shift.
     */
    public void selectMobileLayout(boolean isSelected, View rootLayout, ImageView imageView) {
        if (RedirectProxy.redirect("selectMobileLayout(boolean,android.view.View,android.widget.ImageView)", new Object[]{new Boolean(isSelected), rootLayout, imageView}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        // Both branches set the background and the icon, so calling this again with the other flag
        // fully undoes the previous look.
        if (isSelected) {
            rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_FFF5F5F5));
            imageView.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_FFFFFF));
            imageView.setVisibility(View.GONE);
        }

    }


    /**
     * Adds nothing beyond the redirect check before the base class's own teardown.
     */
    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroyView();
    }

    /**
     * Same pattern as onDestroyView: redirect check, then the base class's teardown.
     */
    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedSelectMobileDialog$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    /**
     * This and the following hotfixCallSuper methods only expose the base class's implementation
     * of the named method, so callers can reach it past this class's override.
     */
    @CallSuper
    public int hotfixCallSuper__getAnimationTheme() {
        return super.getAnimationTheme();
    }

    /**
     * Calls the base class's getLayoutId, which this class does not override.
     */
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

    /** Whether the dialog is up over the selection, so touches outside it are its own. */
    public boolean touchOutside;

    /**
     * The flag is true only while the fragment is started and goes back to false in onStop;
     * neither lifecycle method passes through RedirectProxy.
     */
    @Override
    public void onStart() {
        super.onStart();
        touchOutside = true;
    }

    /**
     * Resets the flag after the base class has stopped the fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        touchOutside = false;
    }

    /** The numbers are shown: the one chosen so far is marked. */
    private void onLoadFinished() {
        // Reads the LiveData value directly instead of waiting for a change, so the mark is
        // applied again even when the value has not changed.
        String selected = ((SelectorSelectedSelectMobileDialogVM) getViewModel()).getSelectedMobile().getValue();
        // Before any selection the value is null and no row is touched.
        if (selected != null) {
            updateSelectMobile(selected);
        }
    }
}
