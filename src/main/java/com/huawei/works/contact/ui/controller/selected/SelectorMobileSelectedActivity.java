/*
 * Shows the contacts currently picked in a contact selector, lets the user uncheck a row or open a
 * per-user menu, and then either saves or leaves. Setup runs from initData(Bundle) in a fixed
 * order: title bar, then list and adapter, then the LiveData observer, letter index and menu
 * dialog, and last the view model's loadData(). The view model publishes rows through
 * getListDataLiveEvent(); onChanged pushes them into the adapter and the letter index, and row
 * taps go back to the view model through onCheckItemUser. Leaving always goes through
 * SelectorActivityUtil.finishActivityAndLast: after a save, after the discard dialog, or directly
 * when nothing was modified. Each method first calls RedirectProxy.redirect with its own signature
 * string and returns early, or returns that call's result, when the result reports isSupport.
 */
package com.huawei.works.contact.ui.controller.selected;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.databinding.SelectorMobileSelectedBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector.UserMenuDialog;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.LetterView;

import java.util.List;

/**
 * Screen state lives in the view model and the generated binding; the activity itself only keeps
 * the adapter and the reusable menu dialog.
 */
public class SelectorMobileSelectedActivity extends BaseVMSelectorActivity<SelectorMobileSelectedViewModel, SelectorMobileSelectedBinding>
{
  /**
   * Used both as the prefix of the letter-scroll log line and, through setTag in initData(Bundle),
   * as this activity's tag.
   */
  private static final String logTag = SelectorMobileSelectedActivity.class.getSimpleName();

  /**
   * Created in initListView; the LiveData observer and scrollToLetter both dereference it, so
   * initListView must run before the private initData.
   */
  private SelectorMobileSelectedAdapter adapter;

  /**
   * A single instance is built once in initData and reused for every row's menu, so its own
   * isShowing state can guard against stacking menus.
   */
  private UserMenuDialog menuDialog;

  public SelectorMobileSelectedActivity() {
    if (RedirectProxy.redirect("SelectorMobileSelectedActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
  }

  /**
   * Wires the data observer and the letter index, then asks for the first load; the load is
   * requested last so the observer is already registered when results arrive.
   */
  private void initData()
  {
    if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    // Bound to this activity's lifecycle, so emissions are delivered only while the screen is
    // active and the observer is removed when it is destroyed.
    getViewModel().getListDataLiveEvent().observe(this, new Observer<List<SelectorData<UserInfo>>>()
    {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$1(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$1$PatchRedirect);
      }

      @Override
      public void onChanged(List<SelectorData<UserInfo>> selectorDataList)
      {
        if (RedirectProxy.redirect("onChanged(java.util.List)", new Object[] { selectorDataList }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$1$PatchRedirect).isSupport)
        {
          return;
        }
        // This is the only place in the class that calls hideLoading, so the spinner shown by
        // initData(Bundle), by a row tap or by Save stays up until the next list emission.
        hideLoading();
        // A null or empty list shows the empty message, but the adapter is not given new data in
        // that branch, so it keeps the rows it held before.
        if ((selectorDataList != null) && (!selectorDataList.isEmpty()))
        {
          getBinding().emptyView.setVisibility(8);
          adapter.setData(selectorDataList);
          // The letter strip is rebuilt from the adapter after setData, so it always matches the
          // rows just shown.
          ActivityUtil.updateLetterView(getBinding().letterView, adapter.getLetters());
        } else {
          showEmptyView(getString(R.string.contacts_selector_no_selected_data));
        }
        // Pull-to-load stays off after every update, whether the list was empty or not.
        getBinding().listView.setPullLoadEnable(false);

      }
    });


    getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener()
    {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$2(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$2$PatchRedirect);
      }

      @Override
      public void onTouchPosition(String letter) {
        if (RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[] { letter }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$2$PatchRedirect).isSupport)
        {
          return;
        }
        // The touched letter is highlighted first, and then the list jumps to that letter's
        // section.
        getBinding().letterView.setCurrentLetter(letter);
        SelectorMobileSelectedActivity.this.scrollToLetter(letter);
      }
    });
    this.menuDialog = new UserMenuDialog(this);
    // Requested only after the observer, the letter listener and the menu dialog exist, so the
    // first emission finds every object it needs.
    getViewModel().loadData();
  }

  /**
   * Builds the list view and its adapter; both pull directions are switched off, so rows come only
   * from view-model emissions.
   */
  private void initListView()
  {
    if (RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    XListView xListView = getBinding().listView;
    xListView.setPullRefreshEnable(false);
    xListView.setPullLoadEnable(false);
    // The footer text is set even though pull-load is disabled here and again on each data update.
    xListView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
    this.adapter = new SelectorMobileSelectedAdapter(this);
    this.adapter.setOnCheckListener(new SelectorMobileSelectedAdapter.OnCheckListener()
    {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$3(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$3$PatchRedirect);
      }

      @Override
      public void onItemClick(View view, SelectorData<UserInfo> item)
      {
        if (RedirectProxy.redirect("onCheckItemUser(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[] { view, item }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$3$PatchRedirect).isSupport)
        {
          return;
        }
        // Shows the spinner before handing the row to the view model; it is cleared only when the
        // view model emits the list again.
        showLoading();
        getViewModel().onCheckItemUser(item);
      }

      @Override
      public void onRightClick(View view, SelectorData<UserInfo> item)
      {
        if (RedirectProxy.redirect("onCheckMore(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[] { view, item }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$3$PatchRedirect).isSupport) {
          return;
        }
        // Only the row's data payload is passed on, not the SelectorData wrapper, so the menu
        // never sees the selection state.
        SelectorMobileSelectedActivity.this.showUserMenu(item.data);
      }
    });
    xListView.setAdapter(this.adapter);
  }

  /**
   * Builds the navigation bar with a tinted back arrow on the left and a text Save button on the
   * right.
   */
  private void initTitleBar() {
    if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport) {
      return;
    }
    MPNavigationBar navigationBar = getBinding().titleBar.getNavigationBar();
    navigationBar.setVisibility(0);
    navigationBar.setTitleText(ResourceUtils.getString(R.string.contacts_selected_contacts));
    // Both buttons are built with the host context from ContactsModule rather than this activity.
    com.huawei.it.w3m.widget.MPImageButton backButton = new com.huawei.it.w3m.widget.MPImageButton(ContactsModule.getHostContext());
    backButton.setImageDrawable(DrawableUtils.getTintedDrawable(activity, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
    navigationBar.setLeftNaviButton(backButton);
    backButton.setOnClickListener(new View.OnClickListener() {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$4(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$4$PatchRedirect);
      }

      @Override
      public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] { view }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$4$PatchRedirect).isSupport) {
          return;
        }
        // Any pending modification routes back through the confirm dialog; with a count of 0 the
        // screen closes at once with nothing saved.
        if (getViewModel().getModifiesMapsCount() > 0) {
          showSaveMobileDialog();
        } else {
          SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
        }
      }
    });

    com.huawei.it.w3m.widget.MPImageButton finishButton = new com.huawei.it.w3m.widget.MPImageButton(ContactsModule.getHostContext());
    finishButton.setTextSize(16.0F);
    finishButton.setText(ResourceUtils.getString(R.string.contacts_save));
    finishButton.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
    navigationBar.setRightNaviButton(finishButton);

    // Layout params are read after the button is placed in the bar; the right margin is applied
    // only when they are margin params and is skipped otherwise, including when they are null.
    ViewGroup.LayoutParams father_layoutParams = finishButton.getLayoutParams();
    if ((father_layoutParams instanceof ViewGroup.MarginLayoutParams)) {
      ((ViewGroup.MarginLayoutParams)father_layoutParams).rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.contacts_nav_bar_right_margin);
      finishButton.setLayoutParams(father_layoutParams);
    }

    finishButton.setOnClickListener(new View.OnClickListener() {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$5(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$5$PatchRedirect);
      }

      @Override
      public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] { view }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$5$PatchRedirect).isSupport) {
          return;
        }
        // The screen is finished right after save() is called; this listener does not wait for any
        // result from the view model.
        showLoading();
        getViewModel().save();

        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
      }
    });
  }

  /**
   * Maps a letter to a list row through the adapter and moves the list there; any exception is
   * logged and swallowed, so a bad letter leaves the list where it was.
   */
  private void scrollToLetter(String letter)
  {
    if (RedirectProxy.redirect("setLetterView(java.lang.String)", new Object[] { letter }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    try {
      int position = adapter.getPositionForSection(letter);
      LogUtil.info(logTag + " 点击 ： " + letter + " position : " + position);
      // Positive positions are shifted past the list's header rows; for example, position 5 with
      // one header selects row 6.
      if (position > 0) {
        getBinding().listView.setSelection(position + getBinding().listView.getHeaderViewsCount());
      }

      // Position -2 jumps to the very top, headers included; any other negative value leaves the
      // list where it is.
      if (position == -2) {
        getBinding().listView.setSelection(0);
      }

      // Position 0 places the last header row at an offset equal to the search-header height; for
      // example, with two headers row 1 is placed that many pixels below the top.
      if (position == 0) {
        getBinding().listView.setSelectionFromTop(getBinding().listView.getHeaderViewsCount() - 1, ResourceUtils.getDimensionPixelSize(R.dimen.contacts_search_header_height));
      }
    }
    catch (Exception e) {
      LogUtil.error(e);
    }
  }

  /**
   * Opens the per-user menu for one contact, unless a menu is already open or the activity is
   * finishing.
   */
  private void showUserMenu(UserInfo item)
  {
    if (RedirectProxy.redirect("showButtomMenuDialog(com.huawei.works.contact.entity.UserInfo)", new Object[] { item }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    if ((!this.menuDialog.isShowing()) && (!isFinishing())) {
      // Single mode is recomputed on every open from the shared OrganizationSelector mode, so a
      // change of mode shows up the next time the menu opens.
      this.menuDialog.setSingleMode(OrganizationSelector.getInstance().getMode() == 1);
      this.menuDialog.setUserInfo(item);
      this.menuDialog.show();
    }
  }

  /**
   * Makes the empty view visible with the given message; it is hidden again in onChanged only when
   * a non-empty list arrives.
   */
  private void showEmptyView(String errMsg) {
    if (RedirectProxy.redirect("showEmptyView(java.lang.String)", new Object[] { errMsg }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    getBinding().emptyView.setVisibility(0);
    getBinding().emptyView.showEmptyState(0, errMsg, null);
  }

  /**
   * Entry point for screen setup; setTag runs before any init step, and initListView runs before
   * the private initData because the observer uses the adapter.
   */
  @Override
  public void initData(Bundle savedInstanceState) {
    if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[] { savedInstanceState }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    showLoading();
    this.setTag(this.logTag);
    initTitleBar();
    initListView();
    initData();
  }

  /**
   * Delegates to inflateViewBinding, so both methods yield the same binding type unless the
   * redirect supplies one.
   */
  @Override
  protected ViewBinding createBinding()
  {
    RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect);
    if (result.isSupport)
    {
      return (ViewBinding)result.result;
    }
    return this.inflateViewBinding();
  }

  /**
   * Returns the same bar that initTitleBar configures, taken from the title bar in the binding.
   */
  @Override
  public View getNavigationBar() {
    RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect);
    if (result.isSupport)
    {
      return (View)result.result;
    }
    return getBinding().titleBar.getNavigationBar();
  }

  /**
   * Layout resource for this screen.
   */
  @Override
  public int getLayoutId() {
    RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect);
    if (result.isSupport)
    {
      return ((Integer)result.result).intValue();
    }
    return R.layout.contacts_activity_selector_mobile_selected;
  }

  /**
   * The base-class refresh runs first, then the view model reloads; the new list arrives through
   * the same observer as the first load.
   */
  @Override
  public void refreshData()
  {
    if (RedirectProxy.redirect("refreshData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    super.refreshData();
    getViewModel().refreshData();
  }

  /**
   * After the base-class handling, the loading view in the binding is also set to GONE (8).
   */
  @Override
  @androidx.annotation.MainThread
  public void hideLoading() {
    if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    super.hideLoading();
    getBinding().loadingView.setVisibility(8);
  }

  @Override
  protected void onResume() {
    if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    super.onResume();
  }

  /**
   * Mirror of hideLoading: the base-class handling runs, then the binding's loading view is set to
   * VISIBLE (0).
   */
  @Override
  @androidx.annotation.MainThread
  public void showLoading() {
    if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    super.showLoading();
    getBinding().loadingView.setVisibility(0);
  }

  /**
   * Builds the typed binding with the activity's layout inflater.
   */
  protected SelectorMobileSelectedBinding inflateViewBinding() {
    RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect);
    if (result.isSupport)
    {
      return (SelectorMobileSelectedBinding)result.result;
    }
    return SelectorMobileSelectedBinding.inflate(getLayoutInflater());
  }

  /**
   * Asks whether to leave with unsaved changes; it is used by the back button when the view model
   * reports modifications.
   */
  public void showSaveMobileDialog()
  {
    if (RedirectProxy.redirect("showSaveMobileDialog()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    W3Dialog dialog = new W3Dialog(this);
    dialog.setTitleText(getString(R.string.contacts_selector_selected_dialog_title));
    dialog.setNegativeButton(getString(R.string.contacts_cancel), new DialogInterface.OnClickListener()
    {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$6(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$6$PatchRedirect);
      }

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[] { dialog, new Integer(which) }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$6$PatchRedirect).isSupport)
        {
          return;
        }
        // Cancel only closes the dialog, so the user stays on this screen with the changes still
        // pending.
        dialog.dismiss();
      }
    });
    dialog.setPositiveButton(getString(R.string.contacts_relinquish), new DialogInterface.OnClickListener()
    {
      {
        RedirectProxy.redirect("SelectorMobileSelectedActivity$7(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedActivity)", new Object[]{SelectorMobileSelectedActivity.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$7$PatchRedirect);
      }

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[] { dialog, new Integer(which) }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$7$PatchRedirect).isSupport)
        {
          return;
        }
        // The positive button closes the dialog and leaves without calling save(), so the pending
        // changes are not sent to the view model.
        dialog.dismiss();
        SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
      }
    });
    dialog.show();
  }

  /**
   * The module injection for the contacts module runs before the base class's onCreate, so it is
   * done before any base-class creation work.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[] { savedInstanceState }, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedActivity$PatchRedirect).isSupport)
    {
      return;
    }
    ModuleInjector.getInstance().inject("welink.contacts");
    super.onCreate(savedInstanceState);
  }

}
