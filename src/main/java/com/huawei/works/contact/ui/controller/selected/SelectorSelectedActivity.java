/*
 * Shows the entries already picked in a selector flow, lets the user remove some of them, and then
 * either saves the removals or discards them on leaving. initData(Bundle) shows the loading view,
 * sets up the title bar and the list, then observes the view model's list event and asks it to
 * load. Each list it receives hides the loading view and either fills the adapter or shows an
 * empty notice. A removed row leaves the adapter's list and is recorded through addDeleteData; the
 * back button checks getDeletedMapsCount to choose between a discard dialog and finishing at once.
 * Nearly every method first calls RedirectProxy.redirect and skips its own body when the result's
 * isSupport is true, returning result.result where a value is expected.
 */
package com.huawei.works.contact.ui.controller.selected;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.databinding.SelectorSelectedBinding;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.List;

/**
 * Activity typed on SelectorSelectedViewModel and SelectorSelectedBinding; getViewModel() and
 * getBinding() used throughout come from BaseVMSelectorActivity.
 */
public class SelectorSelectedActivity extends BaseVMSelectorActivity<SelectorSelectedViewModel,
        SelectorSelectedBinding> {
    /**
     * Created in initListView(); both the list observer and the check listener use it, so it stays
     * null until initListView() has run.
     */
    private SelectorSelectedAdapter adapter;

    /**
     * Class simple name, assigned once in the static block and passed to setTag in
     * initData(Bundle).
     */
    private static String simpleName;

    /**
     * Only consults RedirectProxy; the body is empty whichever way the check goes.
     */
    public SelectorSelectedActivity() {
        if (RedirectProxy.redirect("SelectorSelectedActivity()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Each hotfixCallSuper__ method calls the superclass version directly, bypassing this class's
     * override and its RedirectProxy check.
     */
    @CallSuper
    public ViewBinding hotfixCallSuper__getActivityViewBinding() {
        return super.getActivityViewBinding();
    }

    /**
     * Registers the observer before calling loadData(), so the list produced by that load reaches
     * onChanged; the observer is bound to this activity's lifecycle.
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }

        getViewModel().getListDataLiveEvent().observe(this, new Observer<List<SelectorData>>() {
            {
                if (RedirectProxy.redirect("SelectorSelectedActivity$1(com.huawei.works.contact.ui.controller.selected.SelectorSelectedActivity)", new Object[]{SelectorSelectedActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onChanged(List<SelectorData> list) {
                if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Runs on every emission, including null or empty lists, so the loading view shown
                // in initData(Bundle) is cleared whatever the result.
                hideLoading();
                // Null and empty lists both lead to the empty notice, and in that branch the
                // adapter keeps whatever data it had; a list of three entries hides the notice and
                // hands all three to the adapter.
                if (list != null && !list.isEmpty()) {
                    getBinding().noticeLayout.setVisibility(View.GONE);
                    adapter.setData(list);
                } else {
                    showEmptyView(getString(R.string.contacts_selector_no_selected_data));
                }
                // Keeps load-more switched off after each update, matching the setting made in
                // initListView().
                getBinding().listView.setPullLoadEnable(false);
            }
        });
        getViewModel().loadData();
    }

    /**
     * Configures the list view with pull-to-refresh and load-more both off, creates the adapter
     * with its check listener, and attaches it.
     */
    private void initListView() {
        if (RedirectProxy.redirect("initListView()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        XListView listView = getBinding().listView;
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
        // The adapter must exist before initData() registers its observer, which is why
        // initData(Bundle) calls initListView() first.
        adapter = new SelectorSelectedAdapter(this);
        adapter.setOnCheckListener(new SelectorSelectedAdapter.OnCheckListener() {
            @Override
            public void onCheck(View v, SelectorData data) {
                if (RedirectProxy.redirect("onDelete(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{v, data}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // A null entry is ignored. Otherwise the entry leaves the adapter's own list, is
                // recorded in the view model, and only then is the list redrawn; each recorded
                // entry raises getDeletedMapsCount, which the back button reads.
                if (data != null) {
                    adapter.getData().remove(data);
                    getViewModel().addDeleteData(data);
                    adapter.notifyDataSetChanged();
                }
            }

            {
                if (RedirectProxy.redirect("SelectorSelectedActivity$2(com.huawei.works.contact.ui.controller.selected.SelectorSelectedActivity)", new Object[]{SelectorSelectedActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$2$PatchRedirect).isSupport) {
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Builds the navigation bar from the bound title layout: a title, a tinted back arrow on the
     * left and a text save button on the right.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar mpNavigationBar = getBinding().titleBar.getRoot();
        mpNavigationBar.setVisibility(View.VISIBLE);
        mpNavigationBar.setTitle(ResourceUtils.getString(R.string.contacts_selector_selected_title));

        // The button is built with the module's host context, while its tinted arrow drawable is
        // resolved against activity.
        MPImageButton leftButton = new MPImageButton(ContactsModule.getHostContext());
        leftButton.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        mpNavigationBar.setLeftNaviButton(leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                // With one or more removals recorded, the user is asked before leaving; with none,
                // the activity finishes straight away through SelectorActivityUtil.
                if (getViewModel().getDeletedMapsCount() > 0) {
                    showSaveMobileDialog();
                } else {
                    SelectorActivityUtil.getInstance()
                            .finishActivityAndLast(activity);
                }
            }

            {
                if (RedirectProxy.redirect("SelectorSelectedActivity$3(com.huawei.works.contact.ui.controller.selected.SelectorSelectedActivity)", new Object[]{SelectorSelectedActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$3$PatchRedirect).isSupport) {
                }
            }
        });

        // Text-only button with a 16 sp label in the color contacts_0D94FF.
        MPImageButton rightButton = new MPImageButton(ContactsModule.getHostContext());
        rightButton.setTextSize(16.0f);
        rightButton.setText(ResourceUtils.getString(R.string.contacts_save));
        rightButton.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
        mpNavigationBar.setRightNaviButton(rightButton);

        // The layout params are read after the button is placed in the bar; the right margin is
        // applied only when they are MarginLayoutParams, otherwise the bar's default spacing
        // stays.
        ViewGroup.LayoutParams lp = rightButton.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.contacts_nav_bar_right_margin);
            rightButton.setLayoutParams(lp);
        }
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // Shows the loading view, calls save() on the view model, then finishes once
                // save() returns; nothing here waits for a later result.
                showLoading();
                getViewModel().save();
                SelectorActivityUtil.getInstance()
                        .finishActivityAndLast(activity);
            }

            {
                if (RedirectProxy.redirect("SelectorSelectedActivity$4(com.huawei.works.contact.ui.controller.selected.SelectorSelectedActivity)", new Object[]{SelectorSelectedActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$4$PatchRedirect).isSupport) {
                }
            }
        });
    }

    static {
        // The condition is inverted compared with the other methods: simpleName is assigned only
        // when the redirect result's isSupport is false.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        simpleName = SelectorSelectedActivity.class.getSimpleName();
    }

    @CallSuper
    public int hotfixCallSuper__getLayoutId() {
        return super.getLayoutId();
    }

    /**
     * Makes the notice layout visible and passes it the message with 0 and null as the other
     * arguments.
     */
    private void showEmptyView(String notice) {
        if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[]{notice}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        getBinding().noticeLayout.setVisibility(View.VISIBLE);
        getBinding().noticeLayout.showNotice(0, notice, null);
    }

    @CallSuper
    public void hotfixCallSuper__initData(Bundle bundle) {
        super.initData(bundle);
    }

    /**
     * Setup order matters: the loading view comes first so it stays up until the first list
     * emission hides it, and initListView() precedes initData() so the adapter exists when the
     * observer fires.
     */
    @Override
    public void initData(Bundle bundle) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        setTag(simpleName);
        initTitleBar();
        initListView();
        initData();
    }

    @CallSuper
    public View hotfixCallSuper__getNavigationBar() {
        return super.getNavigationBar();
    }

    /**
     * 重写生成ViewBinding方法
     *
     * @return ViewBinding对象
     */
    @Override
    protected ViewBinding getActivityViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect);
        if (result.isSupport) {
            return (ViewBinding) result.result;
        }
        return getViewBinding();
    }

    @Override
    public View getNavigationBar() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        return getBinding().titleBar.getRoot();
    }

    @Override
    public int getLayoutId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.contacts_activity_selector_selected;
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__refreshData() {
        super.refreshData();
    }

    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        super.refreshData();
        getViewModel().refreshData();
    }

    @CallSuper
    public void hotfixCallSuper__hideLoading() {
        super.hideLoading();
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    @CallSuper
    public void hotfixCallSuper__showLoading() {
        super.showLoading();
    }

    @Override
    @MainThread
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showLoading();
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a new SelectorSelectedBinding from this activity's layout inflater on each call.
     */
    protected SelectorSelectedBinding getViewBinding() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect);
        if (result.isSupport) {
            return (SelectorSelectedBinding) result.result;
        }
        return SelectorSelectedBinding.inflate(getLayoutInflater());
    }

    /**
     * Asks whether to leave with unsaved removals. Cancel only dismisses the dialog and keeps the
     * user here with the removals still recorded; the positive button dismisses it and finishes
     * without calling save().
     */
    public void showSaveMobileDialog() {
        if (RedirectProxy.redirect("showSaveMobileDialog()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        W3Dialog dialog = new W3Dialog(this);
        dialog.setTitleText(getString(R.string.contacts_selector_selected_dialog_title));
        dialog.setNegativeButton((getString(R.string.contacts_cancel)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }

            {
                if (RedirectProxy.redirect("SelectorSelectedActivity$5(com.huawei.works.contact.ui.controller.selected.SelectorSelectedActivity)", new Object[]{SelectorSelectedActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$5$PatchRedirect).isSupport) {
                }
            }
        });
        dialog.setPositiveButton(getString(R.string.contacts_relinquish), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                SelectorActivityUtil.getInstance()
                        .finishActivityAndLast(activity);
            }

            {
                if (RedirectProxy.redirect("SelectorSelectedActivity$6(com.huawei.works.contact.ui.controller.selected.SelectorSelectedActivity)", new Object[]{SelectorSelectedActivity.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$6$PatchRedirect).isSupport) {
                }
            }
        });
        dialog.show();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedActivity$PatchRedirect).isSupport) {
            return;
        }
        // Inject the contacts module before the activity is created
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }
}
