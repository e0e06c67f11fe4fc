/*
 * Shows a paged list of external companies with a bottom selection bar, and hands data fetching
 * and selection to ExternalTenantPresenter, which calls back through the ExternalTenantView
 * methods. onCreateView reads PAGE_TAG and orientation from the arguments, builds the views,
 * requests page 1 and then wires the listeners. loadData appends each returned page to the shared
 * dataInfo list, which the adapter, the presenter, item clicks and setSelected all index into.
 * Selection counts come from the OrganizationSelector singleton: the bottom view shows them, and
 * confirming is checked against its maximum. Every method first offers the call to RedirectProxy
 * and returns early when the result reports isSupport.
 */
package com.huawei.works.contact.ui.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.it.w3m.widget.tsnackbar.SnackbarUtil;
import com.huawei.it.w3m.widget.util.display.ScreenHelper;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.adapter.CompanyAdapter;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.ui.OuterTenantContactListActivity;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.ResourceHelper;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.SelectorBottomView;
import com.huawei.works.contact.widget.xlistview.SXListView;

import java.util.List;

public class ExternalTenantFragment extends ContactBaseFragment implements ExternalTenantView {
    /**
     * Created in onCreateView before initData, because initData immediately calls requestData on
     * it; onResume and loadData still null-check it.
     */
    private ExternalTenantPresenter presenter;
    private Context context;
    SXListView companyList;
    SelectorBottomView bottomView;
    WeLoadingView loadingView;
    private CompanyAdapter adapter;
    /**
     * Holds the company list built up across all loaded pages; created lazily in initData and kept
     * if already present.
     */
    private ExternalDataInfo dataInfo;
    private WeEmptyView emptyView;
    /**
     * Read from the PAGE_TAG argument: 1 shows the bottom view and 2 hides it; the adapter and the
     * opened contact list activity also receive it.
     */
    private int pageTag;
    /**
     * Last page requested; starts at 1 because initData asks for page 1, and onLoadMore raises it
     * before each further request.
     */
    private int curPage = 1;
    /**
     * Lets onResume skip its selection refresh on the first resume, which follows right after
     * initData has requested page 1.
     */
    private boolean firstLoad = true;
    /**
     * Passed to ActivityUtil.getScreenHeight when sizing the empty view; it defaults to 1 but is
     * overwritten whenever arguments exist.
     */
    private int orientation = 1;

    private static String TAG = ExternalTenantFragment.class.getSimpleName();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.contacts_company_fragment, container, false);
        // pageTag must be read before initView because the adapter is constructed with it; if the
        // bundle lacks a key, getInt yields 0, so orientation then becomes 0 instead of 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageTag = bundle.getInt("PAGE_TAG");
            orientation = bundle.getInt("orientation");
        }
        context = getContext();
        presenter = new ExternalTenantPresenter(this);
        // Order matters: initView creates the views and adapter, initData then uses the presenter
        // and bottomView, and initListener attaches to the list, adapter and bottom view created
        // earlier.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // On every resume after the first, the presenter recomputes the selection state of the
        // already loaded companies.
        if (!firstLoad) {
            if (presenter != null) {
                presenter.refreshSelectState(dataInfo.companyEntityList);
            }
        } else {
            firstLoad = false;
        }
    }

    private void initView(View view) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        companyList = view.findViewById(R.id.company_list);
        companyList.getViewFooter().setFooterNormalStr(ResourceHelper.getString(R.string.contacts_load_more));
        bottomView = view.findViewById(R.id.company_contact_bottom_view);
        bottomView.setFragmentActivity(getActivity());
        loadingView = view.findViewById(R.id.company_loadingView);
        adapter = new CompanyAdapter(getActivity(), pageTag);
        companyList.setAdapter(adapter);
        // Only load-more paging is used, so the onRefresh callback below does nothing.
        companyList.setPullRefreshEnable(false);
        emptyView = new WeEmptyView(context);
        // Starts at the full content height; updateEmptyTips later replaces this with a height
        // derived from the screen, status bar and title bar.
        emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, ScreenHelper.getContentHeight(context)));
    }

    private void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // Clicks are ignored until at least one company has been loaded.
                if (dataInfo == null || dataInfo.companyEntityList == null || dataInfo.companyEntityList.isEmpty()) {
                    return;
                }
                // List positions count header views first: with one header, position 3 maps to
                // list index 2. Position 0 is kept as it is.
                int newPos = position;
                if (parent instanceof ListView && position > 0) {
                    newPos = position - ((ListView) parent).getHeaderViewsCount();
                }
                // Footer rows, such as the load-more footer or the empty view, map past the end of
                // the list and are ignored.
                if (newPos < dataInfo.companyEntityList.size()) {
                    CompanyEntity entity = dataInfo.companyEntityList.get(newPos);
                    String tenantId = entity.tenantId;
                    String companyName = entity.companyName;
                    Intent intent = new Intent(getContext(), OuterTenantContactListActivity.class);
                    intent.putExtra("PAGE_TAG", pageTag);
                    intent.putExtra("tenantId", tenantId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("isSelected", entity.isSelected);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
        companyList.setXListViewListener(new XListView.OnXListListener() {
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$2$PatchRedirect).isSupport) {
                    return;
                }

            }

            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // The page number rises before the request, so successive load-mores ask for pages
                // 2, 3 and so on.
                curPage ++;
                presenter.requestData(curPage);
            }
        });
        // The adapter reports a list index, which setSelected uses directly on dataInfo without
        // any header adjustment.
        adapter.setSelectionListener(new CompanyAdapter.SelectionListener() {
            public void refreshBottomView(int position) {
                if (RedirectProxy.redirect("refreshBottomView(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                setSelected(position);
            }
        });
        bottomView.setOnBtnConfirmClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                OrganizationSelector selector = OrganizationSelector.getInstance();
                // Confirming is refused only when the count exceeds the maximum. With a maximum of
                // 50, 51 selected shows the formatted message with 50, while exactly 50 reaches
                // confirmSelection.
                if (selector.getSelectedCount() > selector.getMaxSelectCount()) {
                    String message = ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, selector.getMaxSelectCount());
                    ConfirmDialogUtil.showTip(message, getActivity());
                    return;
                }
                presenter.confirmSelection(loadingView, bottomView);
            }
        });
    }

    /**
     * Returns the hosting Activity, as ExternalTenantView requires; getActivity gives null while
     * the fragment is detached, which the posted runnables check for.
     */
    @Override
    public Activity getContext() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContext()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        return getActivity();
    }

    @Override
    public void notifyData(List<CompanyEntity> companyList) {
        if (RedirectProxy.redirect("notifyData(java.util.List)", new Object[]{companyList}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        // The list reference is replaced only when both lists exist and the new one is non-empty;
        // the bottom count is refreshed in every case.
        if (dataInfo.companyEntityList != null && companyList != null && companyList.size() > 0) {
            dataInfo.companyEntityList = companyList;
            adapter.notifyDataSetChanged();
        }
        updateBottomView();
    }

    @Override
    public void updateView(int position, CompanyEntity companyEntity) {
        if (RedirectProxy.redirect("updateView(int,com.huawei.works.contact.entity.CompanyEntity)", new Object[]{new Integer(position), companyEntity}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        // Position must be a valid index into the accumulated list; the whole list is then handed
        // back to the adapter.
        dataInfo.companyEntityList.set(position, companyEntity);
        adapter.setData(dataInfo.companyEntityList);
        updateBottomView();
    }

    @Override
    public void showLoadingView(boolean isShow) {
        if (RedirectProxy.redirect("showLoadingView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        // The visibility change is posted through WeExecutor and dropped if the activity is gone
        // or finishing by the time it runs.
        WeExecutor.getInstance().post(new Runnable() {
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$8$PatchRedirect).isSupport) {
                    return;
                }
                Activity activity = getContext();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void updateBottomView() {
        if (RedirectProxy.redirect("updateBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        // runOnUiThread lets callers on any thread use this method. The selected count and the
        // maximum are read from the singleton at run time, not when the method is called.
        if (ActivityUtil.isActivityInvalid(getActivity())) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                OrganizationSelector selector = OrganizationSelector.getInstance();
                bottomView.updateSelectCount(selector.getSelectedCount(), R.string.contacts_selected_dialog_title, selector.getMaxSelectCount());
            }
        });
    }

    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        if (dataInfo == null) {
            dataInfo = new ExternalDataInfo();
        }
        // Always starts from page 1, matching curPage's initial value.
        presenter.requestData(1);
        // Any pageTag other than 1 or 2 leaves the bottom view's layout visibility unchanged.
        if (pageTag == 1) {
            bottomView.setVisibility(View.VISIBLE);
        } else if (pageTag == 2) {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData(final ExternalDataInfo externalDataInfo) {
        if (RedirectProxy.redirect("loadData(com.huawei.works.contact.entity.ExternalDataInfo)", new Object[]{externalDataInfo}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.getInstance().post(new Runnable() {
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                // For a non-empty page, selection state is applied to the new items, which are
                // then appended, and the whole list is rechecked before the adapter and presenter
                // get it. For example, a 20-item page 2 after a 20-item page 1 leaves 40 entries.
                if (externalDataInfo != null && !externalDataInfo.companyEntityList.isEmpty()) {
                    presenter.updateSelectState(externalDataInfo.companyEntityList);
                    dataInfo.companyEntityList.addAll(externalDataInfo.companyEntityList);
                    presenter.updateSelectState(dataInfo.companyEntityList);
                    adapter.setData(dataInfo.companyEntityList);
                    presenter.setDataInfo(dataInfo);
                    adapter.notifyDataSetChanged();
                }
                // The page counters are copied even for an empty page, so the presenter always
                // sees the latest curPage and pages.
                if (presenter != null && externalDataInfo != null) {
                    dataInfo.curPage = externalDataInfo.curPage;
                    dataInfo.pages = externalDataInfo.pages;
                    presenter.setDataInfo(dataInfo);
                }
                updateBottomView();
                // Runs after the adapter has been updated, because the empty tip depends on
                // adapter.getCount().
                updateEmptyTips();
            }
        });
    }

    @Override
    public void setLoadModel(final boolean isLoading) {
        if (RedirectProxy.redirect("setLoadModel(boolean)", new Object[]{new Boolean(isLoading)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        WeExecutor.getInstance().post(new Runnable() {
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$7$PatchRedirect).isSupport) {
                    return;
                }
                // Turns the list's pull-to-load-more on or off; when it is on, scrolling to the
                // footer triggers onLoadMore.
                companyList.setPullLoadEnable(isLoading);
            }
        });
    }

    public void setSelected(int position) {
        if (RedirectProxy.redirect("setSelected(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        // The entity is taken from the accumulated list at the adapter's index, and the presenter
        // performs the selection, given the loading view to show.
        CompanyEntity entity = dataInfo.companyEntityList.get(position);
        presenter.selectCompany(position, entity, this.loadingView);
    }

    private void updateEmptyTips() {
        if (RedirectProxy.redirect("updateEmptyTips()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
            return;
        }
        if (emptyView == null || adapter == null) {
            return;
        }
        // With no rows, the empty view becomes a non-selectable footer. It is removed first so
        // that repeated calls never add it twice.
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showEmpty(0, ResourceHelper.getString(R.string.contacts_no_external_tenant_contact), "");
            emptyView.getmExtraContainer().setVisibility(View.VISIBLE);
            companyList.removeFooterView(emptyView);
            companyList.addFooterView(emptyView, null, false);
        } else {
            emptyView.setVisibility(View.GONE);
            companyList.removeFooterView(emptyView);
        }
        // Height equals the screen height for the orientation minus the status bar and title bar;
        // for example, 2000 − (80 + 144) gives 1776 px. It applies in both branches.
        int emptyHeight = ActivityUtil.getScreenHeight(orientation) - (SnackbarUtil.getStatusBarHeight(getActivity()) + ResourceHelper.getDimensionPixelSize(R.dimen.contacts_titlebar_hegiht));
        emptyView.setLayoutParams(new AbsListView.LayoutParams(-1, emptyHeight));
    }

    /**
     * Each hotfixCallSuper__ method calls the superclass version of the matching method directly,
     * bypassing this class's redirected override.
     */
    @CallSuper
    public Context hotfixCallSuper__getContext() {
        return super.getContext();
    }

    @CallSuper
    public int hotfixCallSuper__getTitleBarResId() {
        return super.getTitleBarResId();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onTitleBarRightSearchClick(View view) {
        super.onTitleBarRightSearchClick(view);
    }

    /**
     * Returns 0 unless the redirect supplies a value.
     */
    @Override
    protected int getTitleBarResId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTitleBarResId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return 0;
    }

    /**
     * Has no behaviour of its own beyond the redirect call.
     */
    @Override
    protected void onTitleBarRightSearchClick(View view) {
        if (RedirectProxy.redirect("onTitleBarRightSearchClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalTenantFragment$PatchRedirect).isSupport) {
        }
    }
}
