/*
 * Hosts the organization picker screen. On a fresh launch it reads a department code and level
 * from the intent, or falls back to the user's top department at level 0, and passes them to an
 * OrganizationPresenterImpl, which it asks to load data. The presenter calls back through the view
 * methods to switch the loading and empty states, set the title and top navigator, and put one of
 * two fragments into a shared container. Selection counts come from the shared
 * OrganizationSelector singleton. Each instance registers with SelectorActivityManager under its
 * department code, so the close button or a CloseSelectContactsEntity event can finish the whole
 * chain of screens.
 */
package com.huawei.works.contact.ui.selector.organization;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.HostActivity;
import com.huawei.works.contact.entity.CloseSelectContactsEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment;
import com.huawei.works.contact.ui.selector.organization.member.OrganizationMemberFragment;
import com.huawei.works.contact.util.DeviceUtils;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.SelectorBottomView;
import com.huawei.works.contact.widget.SelectorTopNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 组织架构部门选择
 */
public class OrganizationContainerActivity extends HostActivity implements OrganizationContainerView, OrganizationContainer {
    private SelectorTopNavigator topNavigator;
    private WeLoadingView loadingView;
    private WeEmptyView emptyView;
    private SelectorBottomView bottomView;

    /**
     * Created on the first showMemberListFragment call and then reused for later updates; it stays
     * null until then, which is why refreshList checks it.
     */
    private OrganizationMemberFragment deptListFragment;
    /**
     * Created on the first showDepartmentListFragment call and then reused; it is null until that
     * call.
     */
    private OrganizationSelectorFragment deptMemberFragment;
    private OrganizationPresenterImpl presenter;

    /**
     * Set to this only on a fresh launch, so the close event handler does nothing for an instance
     * restored from saved state.
     */
    private Activity finishTarget;

    /**
     * Read from the intent in setBaseOrientation, then passed to the bottom view and the
     * department fragment.
     */
    private boolean supportLandscape;
    private String deptCode;
    private int deptLevel;
    /**
     * Makes onResume add the close icon and title ellipsizing only once, however often the screen
     * resumes.
     */
    private boolean navBarSetup;

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
        // A restored instance is finished at once rather than rebuilt, so everything below runs
        // only on a fresh launch; onDestroy still runs for it, which is why presenter is
        // null-checked there.
        if (null == savedInstanceState) {
            setContentView(R.layout.contacts_activity_organization_selector_container);
            finishTarget = this;
            DeviceUtils.setWatermark((ImageView) findViewById(R.id.iv_watermark));
            EventBus.getDefault().register(this);
            Intent mIntent = getIntent();
            // The level is read only together with a code; a code without a level extra gets level
            // 0.
            if (mIntent.hasExtra("deptCode")) {
                deptCode = mIntent.getStringExtra("deptCode");
                deptLevel = mIntent.getIntExtra("deptLevel", 0);
            } else {
                deptCode = UserInfo.getTopDeptCode();
                deptLevel = 0;
            }

            presenter = new OrganizationPresenterImpl(this, deptCode, deptLevel);

            // initView must come before initEvent, which attaches listeners to the views it looks
            // up. Both must come before loadData, because the view callbacks the presenter calls
            // use these fields.
            initView();
            initEvent();
            LogUtil.begin("OrganizationContainer loadFromNet");
            presenter.loadData();
            
        } else {
            finish();
        }
        ActivityUtils.setupActivity(this);
    }

    // TitleBar
    @Override
    protected int getTitleBarResId() {
        return R.id.contact_title_bar;
    }

    private void initView() {
        loadingView = this.findViewById(R.id.weloadingview);
        emptyView = this.findViewById(R.id.emptyView);
        topNavigator = findViewById(R.id.selector_top_navigator);
        bottomView = findViewById(R.id.selector_bottom_view);
        bottomView.setSupportLandscape(supportLandscape);
        bottomView.setUpdateDeptSelectCount(true);
        bottomView.setFragmentActivity(this);
    }

    private void initEvent() {
        bottomView.setOnBtnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is blocked only when the shared selection exceeds the maximum. For
                // example, 11 selected with a max of 10 shows a dialog quoting 10, while exactly
                // 10 goes on to presenter.confirmSelection.
                if (OrganizationSelector.getInstance().getSelectedCount() > OrganizationSelector.getInstance().getMaxSelectCount()) {
                    String message =ResourceUtils.getString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, OrganizationSelector.getInstance().getMaxSelectCount());
                    showToast(message);
                } else {
                    presenter.confirmSelection();
                }
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retry();
            }
        });
    }

    @Override

    protected void onResume() {
        super.onResume();
        // The root code "0" keeps the default navigation bar; any other department gets the
        // ellipsized title and the close button, once.
        if ("0".equalsIgnoreCase(deptCode)) {
        } else if (!navBarSetup) {
            getTitleBar().getMiddleTextView().setEllipsize(TextUtils.TruncateAt.END);
            setupCloseButton(getTitleBar());
            navBarSetup = true;
        }
        // Registered on every resume under its department code, matching remove2 in onDestroy. The
        // count is recomputed from the shared selector, so changes made on other selector screens
        // show when this one returns.
        SelectorActivityManager.getInstance().add(this, deptCode);
        updateBottomView6();
    }

    private void setupCloseButton(MPNavigationBar navigationBar) {
        LinearLayout mLeftNaviLayout = navigationBar.getLeftNaviLayout();
        mLeftNaviLayout.setId(R.id.contact_vcard_back);
        // Goes on only while the left area holds exactly one child, so a second call adds no
        // duplicate close icon.
        if (mLeftNaviLayout.getChildCount() != 1) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setId(R.id.contacts_organ_close);
        textView.setTextSize(16);
        textView.setBackground(ResourceUtils.getDrawable(R.drawable.common_close_line));
        // The listener is on the whole left layout, so a tap anywhere there, on the back arrow or
        // the close icon, finishes every selector screen registered with SelectorActivityManager.
        mLeftNaviLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectorActivityManager.getInstance().finishAll();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = KeyboardUtils.dp2px(8);
        mLeftNaviLayout.addView(textView, params);
        // Stretches the title area to full width and anchors it right of the left layout. RIGHT_OF
        // refers to a view id, which is why the left layout was given one above.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) navigationBar.getMiddleNaviLayout().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.RIGHT_OF, navigationBar.getLeftNaviLayout().getId());
        layoutParams.leftMargin = KeyboardUtils.dp2px(20);

        LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) navigationBar.getMiddleTextView().getLayoutParams();
        textViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void setBaseOrientation() {
        // With landscape allowed, the orientation is left unspecified; otherwise the base class's
        // orientation applies.
        supportLandscape = getIntent().getBooleanExtra("supportLandscape", false);
        if (supportLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setBaseOrientation();
        }
    }

    @Override
    public void refreshList() {
        // Passes the refresh on to whichever fragments have been created so far, then recounts the
        // bottom bar.
        super.refreshList();
        if (null != deptListFragment) {
            deptListFragment.refreshList();
        }
        if (null != deptMemberFragment) {
            deptMemberFragment.refreshList();
        }
        updateBottomView6();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal uses the same deptCode key that add2 used in onResume.
        SelectorActivityManager.getInstance().remove(this, deptCode);
        EventBus.getDefault().unregister(this);
        if (null != presenter) {
            presenter.release();
        }
    }

    // OrganizationContainer
    @Override
    public void updateBottomView6() {
        // Shows the selected count against the maximum, both read from the shared
        // OrganizationSelector.
        bottomView.updateSelectCount(OrganizationSelector.getInstance().getSelectedCount(), R.string.contacts_selected_dialog_title, OrganizationSelector.getInstance().getMaxSelectCount());
    }

    @Override
    public void showEmptyView17(int type, String title, String desc) {
        emptyView.setContent(type,title, desc);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView3() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideBottomView2() {
        bottomView.setVisibility(View.GONE);
    }

    private boolean canOperateDialog3(DialogInterface dialog) {
        // Dialog actions are skipped once the activity is finishing, so nothing is shown on or
        // dismissed from a window that is going away.
        return dialog != null && !isFinishing();
    }

    // OrganizationContainerContract.View
    @Override
    public void showProgress2() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        showProgress2();
    }

    @Override
    public void hideProgress2() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        hideProgress2();
    }

    @Override
    public void showToast(String result) {
        if (!this.isFinishing()) {
            W3Dialog dialog03 = new W3Dialog(this);
            dialog03.setMessage(result);
            dialog03.setPositiveButton(ResourceUtils.getString(R.string.contacts_iknow), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (canOperateDialog3((dialog))) {
                        dialog.dismiss();
                    }
                }
            });
            if (canOperateDialog3(dialog03) && !dialog03.isShowing()) {
                dialog03.show();
            }
        }
    }

    @Override
    public void setTitleBar5(String title) {
        setTitleText(title);
        getTitleBarLeftButton().setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
    }

    @Override
    public void setConfirmButtonEnable2(boolean enable) {
        bottomView.setButtonEnable(enable);
    }

    @Override
    public void updateTopView2(DeptInfo deptInfo) {
        topNavigator.setCurrentDeptCode(deptInfo);
        // The breadcrumb navigator is hidden when its stack holds exactly one entry or the
        // department is the user's top department. For example, a stack of 3 at a sub-department
        // shows it.
        if (1 != topNavigator.getStackCount() && !UserInfo.getTopDeptCode().equalsIgnoreCase(deptInfo.deptCode)) {
            topNavigator.setVisibility(View.VISIBLE);
        } else {
            topNavigator.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到部门及人员的列表页
     */
    @Override
    public void showDepartmentListFragment(DeptList deptList, DeptMemberListByPageEntity deptPage) {
        // The navigator divider shows only when the page has member rows; a null page or an empty
        // dataList hides it.
        if (deptPage == null || deptPage.dataList.isEmpty()) {
            topNavigator.setDividerVisible(View.GONE);
        } else {
            topNavigator.setDividerVisible(View.VISIBLE);
        }
        LogUtil.end("OrganizationContainer loadFromNet");
        LogUtil.begin("OrganizationContainer updateData");
        // The first result creates and commits the fragment, and later results update it in place.
        // commitAllowingStateLoss lets the commit happen even after the state has been saved,
        // without throwing.
        if (null != deptMemberFragment) {
            deptMemberFragment.updataList(deptList, deptPage);
        } else {
            deptMemberFragment = new OrganizationSelectorFragment();
            deptMemberFragment.setInitData(deptList, deptPage, supportLandscape);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Both show methods replace into the same container, so showing the other fragment
            // type takes this one out of view while the field still refers to it.
            fragmentTransaction.replace(R.id.contact_organ_selector_container, deptMemberFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 跳转到人员列表列表
     */
    @Override
    public void showMemberListFragment(DeptList deptList, DeptMemberListByPageEntity deptPage) {
        LogUtil.end("OrganizationContainer loadFromNet");
        LogUtil.begin("OrganizationContainer updateData");
        // Unlike the department variant, this leaves the navigator divider as it was.
        if (null != deptListFragment) {
            deptListFragment.updateList(deptList, deptPage);
        } else {
            deptListFragment = new OrganizationMemberFragment();
            deptListFragment.setInitData(deptList, deptPage);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.contact_organ_selector_container, deptListFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Subscribe
    public void onCloseV3Activity(CloseSelectContactsEntity entity) {
        // Any CloseSelectContactsEntity posted on the default EventBus finishes this screen,
        // unless it is already finishing.
        if (null != finishTarget && !finishTarget.isFinishing()) {
            finishTarget.finish();
        }
    }

    @Override
    public void setPresenter(Object obj) {
        // The cast throws ClassCastException for any object that is not an
        // OrganizationContainerPresenter.
        bindPresenter((OrganizationContainerPresenter)obj);
    }

    public void bindPresenter(OrganizationContainerPresenter presenter) {

    }

}
