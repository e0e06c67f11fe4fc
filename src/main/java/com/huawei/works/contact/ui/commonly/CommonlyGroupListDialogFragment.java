/*
 * Shows a dialog listing GroupInfo entries loaded by its view model for one UserInfo, where the
 * user can select a group, create a new one through the add button, or confirm with the complete
 * button. newInstance stores the user and group on the fragment. initData then copies them into
 * the view model, builds the title, buttons and list, registers two observers, and only then calls
 * loadData. Group list events refill the adapter and toggle the empty view, while message events
 * show a dialog or toast, reload, or dismiss. When the view is destroyed inside a
 * BaseVMSelectorActivity, that activity's list is refreshed.
 */
package com.huawei.works.contact.ui.commonly;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseDialogFragment;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.adapter.OnCheckListener;
import com.huawei.works.contact.databinding.CommonlyGroupListBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.ListUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * The methods that call RedirectProxy.redirect first return early, or return result.result, when
 * its isSupport flag is set. The behaviour described in the other comments holds when that flag is
 * not set.
 */
public class CommonlyGroupListDialogFragment extends BaseDialogFragment<CommonlyGroupListDialogFragmentViewModel, CommonlyGroupListBinding> {
    /**
     * Created in initListViewListener and used by the group list observer, which calls setData on
     * it. This is why initData runs initListViewListener before initDatalistener: the adapter must
     * exist before that observer receives a list.
     */
    private CommonlyGroupDialogFragmentAdapter groupListAdapter;

    /**
     * A null value selects the add title and a non-null value the move title. initData passes it
     * to the view model unchanged.
     */
    public GroupInfo groupInfo;
    /**
     * Supplies the name inserted into the title; when it is null, initTopTitle leaves the title as
     * inflated. It is also handed to the view model in initData.
     */
    public UserInfo userInfo;

    /**
     * The two entities are assigned as plain fields after construction.
     * A fragment recreated through the public no-arg constructor therefore starts with both null.
     */
    public static CommonlyGroupListDialogFragment newInstance(FragmentActivity fragmentActivity, UserInfo user, GroupInfo eachGroupInfo) {
        // Static, so the redirect receives null as its target. A set isSupport flag returns
        // result.result cast to this type instead of building a new fragment.
        RedirectProxy.Result result = RedirectProxy.redirect("newInstance(androidx.fragment.app.FragmentActivity,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{fragmentActivity, user, eachGroupInfo}, null, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect);
        if (result.isSupport) {
            return (CommonlyGroupListDialogFragment) result.result;
        }
        CommonlyGroupListDialogFragment commonlyGroupListDialogFragment = new CommonlyGroupListDialogFragment();
        commonlyGroupListDialogFragment.setFragmentActivity(fragmentActivity);
        commonlyGroupListDialogFragment.groupInfo = eachGroupInfo;
        commonlyGroupListDialogFragment.userInfo = user;
        return commonlyGroupListDialogFragment;
    }

    public CommonlyGroupListDialogFragment() {
        boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport;
    }

    @Override
    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        ((CommonlyGroupListDialogFragmentViewModel) getViewModel()).setGroupInfo(this.groupInfo);
        ((CommonlyGroupListDialogFragmentViewModel) getViewModel()).setUserInfo(this.userInfo);
        // The loading view stays visible until either observer runs, since both call hideLoading
        // before anything else.
        showLoading();
        setFontSize();
        initTopTitle();
        initTopListener();
        initListViewListener();
        initDatalistener();
        ((CommonlyGroupListDialogFragmentViewModel) getViewModel()).loadData();
    }

    @Override
    public void setHeightRatio() {
        if (RedirectProxy.redirect("setHeightRatio()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        heightRatio = 0.55;
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // The base loading state is updated before this layout's own loadingView is set to 0,
        // which is View.VISIBLE.
        super.showLoading();
        ((CommonlyGroupListBinding) requireBinding()).loadingView.setVisibility(0);
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // Mirror of showLoading; 8 is View.GONE.
        super.hideLoading();
        ((CommonlyGroupListBinding) requireBinding()).loadingView.setVisibility(8);
    }

    /**
     * Typed binding factory.
     */
    protected CommonlyGroupListBinding createViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        RedirectProxy.Result result = RedirectProxy.redirect("createViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, container, new Boolean(attachToRoot)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect);
        if (result.isSupport) {
            return (CommonlyGroupListBinding) result.result;
        }
        // getViewBinding routes here, so both binding hooks share this one inflation call.
        return CommonlyGroupListBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Registers the two observers that turn view model output into UI changes, passing this
     * fragment as the owner.
     */
    private void initDatalistener() {
        if (RedirectProxy.redirect("initDatalistener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        ((CommonlyGroupListDialogFragmentViewModel) getViewModel()).getGroupListLiveEvent().observe(this, new Observer<ContactsDefaultData<GroupInfo>>() {
            {
                boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$3(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment)", new Object[]{CommonlyGroupListDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$3$PatchRedirect).isSupport;
            }

            // Example: a list of three groups is given to the adapter as is and the empty view is
            // hidden. A null or empty list instead gives the adapter a new empty LinkedList and
            // shows the empty view. Loading is hidden in both cases.
            public void onDataChanged(ContactsDefaultData<GroupInfo> data) {
                if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.ContactsDefaultData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                CommonlyGroupListDialogFragment.this.hideLoading();
                List<GroupInfo> list = data.getDefaultData();
                // When ListUtils.isEmpty reports no groups, the adapter gets a fresh empty
                // LinkedList instead of the received list, and the empty view is shown.
                if (ListUtils.isEmpty(list)) {
                    CommonlyGroupListDialogFragment.this.groupListAdapter.setData(new LinkedList<>());
                    CommonlyGroupListDialogFragment.this.setEmptyView(true);
                    return;
                }
                CommonlyGroupListDialogFragment.this.groupListAdapter.setData(list);
                CommonlyGroupListDialogFragment.this.setEmptyView(false);
            }

            // The Observer entry point only forwards to onDataChanged, which carries its own
            // redirect check.
            @Override
            public void onChanged(ContactsDefaultData<GroupInfo> contactsDefaultData) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{contactsDefaultData}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                onDataChanged(contactsDefaultData);
            }
        });
        ((CommonlyGroupListDialogFragmentViewModel) getViewModel()).getMessageLiveEvent().observe(this, new Observer<Message>() {
            {
                boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$4(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment)", new Object[]{CommonlyGroupListDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$4$PatchRedirect).isSupport;
            }

            // Dispatches on msg.what. 1001 shows msg.obj in a message dialog, 1002 shows it as a
            // toast, 1009 calls loadData again, and 1012 dismisses this dialog. Any other value
            // only hides loading. For 1009, loadData runs after hideLoading and without a new
            // showLoading, so the loading view stays hidden during the reload.
            public void onMessageChanged(Message msg) {
                if (RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                CommonlyGroupListDialogFragment.this.hideLoading();
                int i = msg.what;
                // For 1001 and 1002, msg.obj is cast to String, so the view model must put a
                // String (or null) there or the cast fails.
                if (i == 1001) {
                    ConfirmDialogUtil.showMessageDialog(CommonlyGroupListDialogFragment.this.getActivity(), (String) msg.obj);
                } else if (i == 1002) {
                    CommonlyGroupListDialogFragment.this.showToast((String) msg.obj);
                } else if (i == 1009) {
                    ((CommonlyGroupListDialogFragmentViewModel) CommonlyGroupListDialogFragment.this.getViewModel()).loadData();
                } else if (i == 1012) {
                    // Dismissing ends the dialog, and onDestroyView then refreshes the host list
                    // when the host is a BaseVMSelectorActivity.
                    CommonlyGroupListDialogFragment.this.dismiss();
                }
            }

            // Forwards to onMessageChanged, in the same way as the list observer.
            @Override
            public void onChanged(Message message) {
                if (RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                onMessageChanged(message);
            }
        });
    }

    /**
     * Each title resource is a format string filled with userInfo.name. If userInfo is null, the
     * method returns and the title keeps its inflated text.
     */
    private void initTopTitle() {
        if (RedirectProxy.redirect("initTopTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.userInfo == null) {
            return;
        }
        // Example: when newInstance received no group, the add title is used; when it received a
        // group, the move title is used. Only the nullness of groupInfo decides the wording.
        if (this.groupInfo == null) {
            ((CommonlyGroupListBinding) getBinding()).titleText.setText(String.format(ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_top_add_title), this.userInfo.name));
        } else {
            ((CommonlyGroupListBinding) getBinding()).titleText.setText(String.format(ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_top_move_title), this.userInfo.name));
        }
    }

    /**
     * The add button opens the name input dialog through AddContactClickListener. The complete
     * button hands off to the view model's complete().
     */
    private void initTopListener() {
        if (RedirectProxy.redirect("initTopListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        ((CommonlyGroupListBinding) getBinding()).addButton.setOnClickListener(new AddContactClickListener(this));
        ((CommonlyGroupListBinding) getBinding()).completeButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$2(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment)", new Object[]{CommonlyGroupListDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                ((CommonlyGroupListDialogFragmentViewModel) CommonlyGroupListDialogFragment.this.getViewModel()).complete();
            }
        });
    }

    /**
     * The icon text size is computed rather than levelled: the contacts_dp_48 dimension times the
     * font scale, e.g. 48 × 1.5 = 72. Both buttons use the configured button level and the title
     * uses the title level.
     */
    private void setFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        ViewUtil.setTextSize(((CommonlyGroupListBinding) getBinding()).iconText, ResourceUtils.getDimension(R.dimen.contacts_dp_48) * ViewUtil.getFontScale());
        ViewUtil.setTextSizeByLevel(((CommonlyGroupListBinding) getBinding()).addButton, ViewUtil.getFontSizeConfig().buttonLevel);
        ViewUtil.setTextSizeByLevel(((CommonlyGroupListBinding) getBinding()).completeButton, ViewUtil.getFontSizeConfig().buttonLevel);
        ViewUtil.setTextSizeByLevel(((CommonlyGroupListBinding) getBinding()).titleText, ViewUtil.getFontSizeConfig().titleLevel);
    }

    /**
     * Attaches the adapter with pull-to-load and pull-to-refresh both turned off. The list
     * therefore changes only through the group list observer. Item taps are routed to the view
     * model's onSelect.
     */
    private void initListViewListener() {
        if (RedirectProxy.redirect("initListViewListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        // A new adapter is created on each call, replacing any previous one in the field.
        this.groupListAdapter = new CommonlyGroupDialogFragmentAdapter(getContext());
        XListView xListView = ((CommonlyGroupListBinding) requireBinding()).groupList;
        xListView.setAdapter(this.groupListAdapter);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        this.groupListAdapter.setOnCheckListener(new OnCheckListener() {
            {
                boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$5(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment)", new Object[]{CommonlyGroupListDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$5$PatchRedirect).isSupport;
            }

            // The selection is held by the view model; the fragment keeps no record of which group
            // was picked.
            @Override
            public void onItemClick(View view, GroupInfo eachGroup) {
                if (RedirectProxy.redirect("onItemClick(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{view, eachGroup}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                ((CommonlyGroupListDialogFragmentViewModel) CommonlyGroupListDialogFragment.this.getViewModel()).onSelect(eachGroup);
            }

            @Override
            public void onRightButtomClick(View view, GroupInfo eachGroupInfo) {
                if (RedirectProxy.redirect("onRightButtomClick(android.view.View,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{view, eachGroupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$5$PatchRedirect).isSupport) {
                }
            }
        });
    }

    /**
     * The visibility change is posted through WeExecutor.api() rather than applied inline.
     * display is captured as final for the runnable. True maps to View.VISIBLE (0) and false to
     * View.GONE (8).
     */
    private void setEmptyView(final boolean display) {
        if (RedirectProxy.redirect("setEmptyView(boolean)", new Object[]{new Boolean(display)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.api().execute(new Runnable() {
            {
                boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$6(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment,boolean)", new Object[]{CommonlyGroupListDialogFragment.this, new Boolean(display)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$6$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                ((CommonlyGroupListBinding) CommonlyGroupListDialogFragment.this.getBinding()).emptyView.setVisibility(display ? 0 : 8);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    /**
     * The host is refreshed before super.onDestroyView runs, and only when it is a
     * BaseVMSelectorActivity; other hosts get no refresh.
     */
    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getActivity() instanceof BaseVMSelectorActivity) {
            ((BaseVMSelectorActivity) getActivity()).refreshList();
        }
        super.onDestroyView();
    }

    /**
     * The base class's binding hook returns the typed binding from createViewBinding unless the
     * redirect supplies one.
     */
    @Override
    protected ViewBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{layoutInflater, viewGroup, new Boolean(z)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return createViewBinding(layoutInflater, viewGroup, z);
    }

    // Entry points that let hotfix patches reach the superclass implementations.
    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        // No getLayoutId override appears in this class, so this returns the inherited value.
        return super.getLayoutId();
    }

    @CallSuper
    public ViewBinding hotfixCallSuper__getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return super.getViewBinding(layoutInflater, viewGroup, z);
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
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

    /**
     * Reaches the base setHeightRatio, bypassing the 0.55 assigned by this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__setHeightRatio() {
        super.setHeightRatio();
    }

    /**
     * Reaches only the base showLoading, so this layout's loadingView is not made visible by this
     * call.
     */
    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }
}
