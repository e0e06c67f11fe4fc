/*
 * Lets the user search team spaces by name from the host select-file activity and lists the
 * matches. Text typed in the title bar's edit text goes through a text watcher to startSearch,
 * which records the latest query in searchName, shows loading and arms a debounce timer. The timer
 * runs searchAfterDelay, then search and requestTeamSpaceList, whose callback passes a reply to
 * showSearchResult only when it belongs to the current query. teamSpaceList is the list object
 * shared with the adapter, so it is changed in place and the adapter notified. Every method first
 * offers its call to RedirectProxy.redirect and returns at once, with the proxy's result where one
 * is needed, when isSupport is true.
 */
package com.huawei.it.hwbox.welinkinterface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.bizservice.HWBoxTeamSpaceService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxBaseTitleFragment;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceAdapter;
import com.huawei.it.hwbox.ui.util.HWBoxDebounceTimer;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkUtils;
import com.huawei.it.hwbox.ui.util.HWBoxPagerUtils;
import com.huawei.it.hwbox.ui.widget.HWBoxTopCategoryUtils;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.hwbox.ui.widget.mylistview.HWBoxMyListView;
import com.huawei.it.hwbox.ui.widget.pulltorefresh.HWBoxPullToRefreshUtils;
import com.huawei.it.w3m.core.eventbus.CommonEvent;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能说明：团队空间搜索
 */
@SuppressLint("HandlerLeak")
public class HWBoxSelectFileFromTeamSearchFragment extends HWBoxBaseTitleFragment {

    private HWBoxMyListView myListView;
    private WeEmptyView viewWeEmpty;
    private RelativeLayout moveEmptyFileLayout;
    private RelativeLayout noConnectNetLayout;
    private RelativeLayout uploadNowLayout;
    private WeEmptyView noFileImageView;
    private RelativeLayout btnSearchCancel;
    private EditText searchEditText;
    private RelativeLayout titleSearchLayout;
    private RelativeLayout titleSearchBackLayout;
    private RelativeLayout titleSearchCancelLayout;
    /**
     * Set only in onAttach when the host is HWBoxSelectFileFromOneboxActivity; otherwise it stays
     * null and onCancelClick skips the back press.
     */
    private HWBoxSelectFileFromOneboxActivity activity;
    private HWBoxTeamSpaceAdapter searchAdapter;
    /**
     * The same list object is handed to the adapter in initData, so it is only ever cleared and
     * refilled in place and then followed by notifyDataSetChanged; assigning a new list here would
     * cut it off from what the adapter shows.
     */
    private List<HWBoxTeamSpaceInfo> teamSpaceList;
    /**
     * Latest non-empty query accepted by startSearch, or empty after the field is cleared;
     * callbacks compare their own query against it to drop stale replies, and pull-to-refresh
     * re-requests it.
     */
    private String searchName;
    /**
     * The host activity itself when it is HWBoxSelectFileFromOneboxActivity, else null; initData
     * hands it to the adapter as is, so the adapter gets null in the other case.
     */
    private HWBoxFragmentListener fragmentListener;
    /**
     * 搜索时延迟器
     */
    private HWBoxDebounceTimer searchDelayTimer;

    public HWBoxSelectFileFromTeamSearchFragment() {
        // When the redirect handles construction the constructor returns before the assignments
        // below, leaving teamSpaceList, searchDelayTimer and searchName null.
        if (RedirectProxy.redirect("HWBoxSelectFileFromTeamSearchFragment()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // Starting at null makes the first initTitleBar call inflate the search bar; later calls,
        // such as the one from refreshData, reuse it.
        this.titleSearchLayout = null;
        this.teamSpaceList = new ArrayList<>();
        // One timer instance serves every keystroke; startSearch only swaps its callback and calls
        // start again.
        this.searchDelayTimer = new HWBoxDebounceTimer(800L, 800L);
        this.searchName = "";
    }

    /**
     * 设置搜索栏状态
     *
     * @param name String
     */
    private void setSearchFlag(String name) {
        if (RedirectProxy.redirect("setSearchFlag(java.lang.String)", new Object[]{name}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("flag:" + name);
        // The adapter only exists after initData, so an earlier call just writes the log.
        if (searchAdapter != null) {
            searchAdapter.setSearchKey(name);
        }
    }

    /**
     * 显示搜索结果数据
     *
     * @param pList 搜索结果
     */
    private void showSearchResult(List<HWBoxTeamSpaceInfo> pList) {
        if (RedirectProxy.redirect("showMsgData(java.util.List)", new Object[]{pList}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // Clearing first means a null or empty reply leaves the list empty; for example onFail
        // passes null, nothing is added, and showNoData is chosen below.
        teamSpaceList.clear();
        if (pList != null && pList.size() > 0) {
            teamSpaceList.addAll(pList);
        }

        searchAdapter.notifyDataSetChanged();
        // Pull-to-refresh, switched off in initView, becomes available once any result, even an
        // empty one, has been shown; stopRefresh ends a refresh that onRefresh started.
        myListView.setPullRefreshEnable(true);
        myListView.stopRefresh();
        if (teamSpaceList == null || teamSpaceList.isEmpty()) {
            showNoData();
        } else {
            showDataView();
        }
        // The loading indicator shown by startSearch is hidden here on both the data and no-data
        // paths.
        hideLoading();
    }

    /**
     * 响应搜索事件
     *
     * @param name 搜索内容
     */
    private void requestTeamSpaceList(final String name) {
        if (RedirectProxy.redirect("getTeamSpaceList(java.lang.String)", new Object[]{name}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // The callback captures name so that, when the reply arrives, it can be compared with
        // whatever searchName holds by then.
        HWBoxTeamSpaceService.searchTeamSpaces(context, name,
                false, "espace", new HWBoxCallback() {
                    {
                        boolean isSupport = RedirectProxy.redirect("HWBoxSelectFileFromTeamSearchFragment$1(com.huawei.it.hwbox.welinkinterface.HWBoxSelectFileFromTeamSearchFragment,java.lang.String)",
                                new Object[]{HWBoxSelectFileFromTeamSearchFragment.this, name}, this,
                                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$1$PatchRedirect).isSupport;
                    }

                    public void onTeamSpaceList(List<HWBoxTeamSpaceInfo> pList) {
                        if (RedirectProxy.redirect("onSuccess(java.util.List)", new Object[]{pList}, this,
                                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$1$PatchRedirect).isSupport) {
                            return;
                        }
                        HWBoxLogger.debug("searchName:" + searchName);

                        // Drops stale replies: if the user typed "ab" and then "abc", searchName
                        // is "abc" when the "ab" reply lands, so only loading is hidden and the
                        // list waits for the "abc" reply.
                        if (name.equals(searchName)) {
                            showSearchResult(pList);
                        } else {
                            HWBoxSelectFileFromTeamSearchFragment.this.hideLoading();
                        }
                    }

                    @Override
                    public boolean onFail(ClientException arg0) {
                        RedirectProxy.Result localResult = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{arg0}, this,
                                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$1$PatchRedirect);
                        if (localResult.isSupport) {
                            return ((Boolean) localResult.result).booleanValue();
                        } else {
                            // A failure for the current query is shown as an empty result, so the
                            // no-data or no-network layouts appear; a failure for an older query
                            // only hides loading.
                            if (name.equals(searchName)) {
                                showSearchResult(null);
                            } else {
                                HWBoxSelectFileFromTeamSearchFragment.this.hideLoading();
                            }
                            HWBoxLogger.error("exception:" + arg0);
                            // Returns true only when the failure's status code is 500, and false
                            // for every other code.
                            return 500 == arg0.getStatusCode();
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{result}, this,
                                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$1$PatchRedirect).isSupport) {
                            return;
                        }
                        // The untyped result is cast to the team-space list and sent through the
                        // same stale-reply check as onTeamSpaceList; a result of any other type
                        // fails the cast here.
                        onTeamSpaceList((List) result);
                    }
                });
    }

    /**
     * 清除浏览数据
     */
    private void clearSearchResult() {
        if (RedirectProxy.redirect("emptyData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // Resets the screen for an empty query: loading, the clear button and the no-network and
        // empty-file layouts are hidden, list refresh and load-more are stopped, and the shared
        // list is emptied and the adapter notified.
        hideLoading();
        btnSearchCancel.setVisibility(View.GONE);
        HWBoxBasePublicTools.hideView(noConnectNetLayout);
        HWBoxBasePublicTools.hideView(moveEmptyFileLayout);
        myListView.setPullLoadEnable(false);
        myListView.stopRefresh();
        myListView.stopLoadMore();
        teamSpaceList.clear();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the empty-state layouts: offline shows only the no-network layout; online with
     * isLocal false shows the upload-now and empty-file layouts; online with isLocal true hides
     * all three. In this class it is reached only with false, through showNoData.
     */
    private void updateNoDataView(boolean isLocal) {
        if (RedirectProxy.redirect("noData(boolean)", new Object[]{new Boolean(isLocal)}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("isLocal:"+isLocal);
        if (!HWBoxNetworkUtils.isNetworkAvailable()) {
            HWBoxBasePublicTools.showView(noConnectNetLayout);
            HWBoxBasePublicTools.hideView(uploadNowLayout);
            HWBoxBasePublicTools.hideView(moveEmptyFileLayout);
        } else {
            HWBoxBasePublicTools.hideView(noConnectNetLayout);
            if (!isLocal) {
                HWBoxBasePublicTools.showView(uploadNowLayout);
                HWBoxBasePublicTools.showView(moveEmptyFileLayout);
            } else {
                HWBoxBasePublicTools.hideView(moveEmptyFileLayout);
                HWBoxBasePublicTools.hideView(uploadNowLayout);
            }
        }

    }

    /**
     * 输入内容变化时搜索
     *
     * @param pName 搜索内容
     */
    private void startSearch(String pName) {
        if (RedirectProxy.redirect("searchIf(java.lang.String)", new Object[]{pName}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // Empty text, including whitespace-only text that the watcher trimmed to empty, resets
        // searchName so late replies for the old query are dropped, and clears the results without
        // contacting the server.
        if (TextUtils.isEmpty(pName)) {
            searchName = "";
            clearSearchResult();
            return;
        } else {
            // The clear button is shown before the network check, so it stays visible even when
            // the offline branch returns.
            btnSearchCancel.setVisibility(View.VISIBLE);
            // Offline: a toast is shown and the method returns before searchName changes or the
            // timer is armed, so nothing is requested for this text.
            if (!HWBoxNetworkUtils.isNetworkAvailable()) {
                HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
                hideLoading();
                return;
            }
            //检索条件发生变化
            if (!pName.equals(searchName)) {
                // Loading is shown only when the query actually changes; the same text again skips
                // it but still re-arms the timer below.
                showLoading();
                searchName = pName;

            }
            if (searchDelayTimer != null) {
                // Each call replaces the timer callback with one bound to this call's text and
                // then calls start, so the delayed search uses the text from the most recently
                // armed callback.
                searchDelayTimer.setCallback(() -> {
                    searchAfterDelay(pName);
                });
                searchDelayTimer.start();
            }
        }
    }

    /**
     * Runs from the debounce timer with the text captured when it was armed, not the current
     * searchName; search repeats the empty check before any request is sent.
     */
    private void searchAfterDelay(String pName) {
        if (RedirectProxy.redirect("lambda$searchIf$5(java.lang.String)", new Object[]{pName}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("key:" + pName);
        searchAdapter.setSearchKey(pName);
        if (!TextUtils.isEmpty(pName)) {
            search(pName);
        }
    }

    /**
     * 无数据显示
     */
    private void showNoData() {
        if (RedirectProxy.redirect("noData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        updateNoDataView(false);
    }

    /**
     * Builds the fragment and stores the jump entity in its arguments under "NEXT_PAGER_PARAM".
     */
    public static HWBoxSelectFileFromTeamSearchFragment newInstance(HWBoxFileJumpEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("newFragment(com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity)", new Object[]{entity}, null,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (HWBoxSelectFileFromTeamSearchFragment) result.result;
        }
        HWBoxSelectFileFromTeamSearchFragment fragment = new HWBoxSelectFileFromTeamSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("NEXT_PAGER_PARAM", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 有数据显示
     */
    private void showDataView() {
        // Hides all three empty-state layouts so only the list remains visible once a reply has
        // rows.
        if (RedirectProxy.redirect("hasData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        HWBoxBasePublicTools.hideView(noConnectNetLayout);
        HWBoxBasePublicTools.hideView(moveEmptyFileLayout);
        HWBoxBasePublicTools.hideView(uploadNowLayout);
    }

    private void hideKeyboard() {
        if (RedirectProxy.redirect("hideSoftInput()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }

        // Does nothing before initTitleBar has created the edit text or when no fragment context
        // is available.
        if (searchEditText != null && getFragmentContext()!= null) {
            HWBoxPublicTools.hideSoftInput(searchEditText, getFragmentContext());
        }
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        HWBoxTitleBar titleBar = new HWBoxTitleBar();
        // Inflates the search bar and looks up its edit text, clear button, back and cancel areas
        // once; these views are what initListener wires up, so they must exist before it runs.
        if (titleSearchLayout == null) {
            titleSearchLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onebox_title_search, null);
            searchEditText = (EditText) titleSearchLayout.findViewById(R.id.tittle_search_et);
            searchEditText.setHint(HWBoxPublicTools.getResString(R.string.onebox_cloud_content_search_teamspaces));
            btnSearchCancel = (RelativeLayout) titleSearchLayout.findViewById(R.id.btn_search_cancle);
            titleSearchBackLayout = (RelativeLayout) titleSearchLayout.findViewById(R.id.tittle_search_back_ll);
            titleSearchCancelLayout = (RelativeLayout) titleSearchLayout.findViewById(R.id.tittle_search_cancle_ll);
        }
        // A fresh title bar wraps the same custom view every time, and showDefaultTitle(false) is
        // called before setTitleBar installs it.
        titleBar.setCustomView(titleSearchLayout);
        showDefaultTitle(false);
        setTitleBar(titleBar);
    }

    @Override
    protected int bindLayout() {
        RedirectProxy.Result result = RedirectProxy.redirect("bindLayout()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.onebox_myfile_fragment;
    }

    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // The adapter receives the shared teamSpaceList, so initView must already have found
        // myListView and onAttach must already have set fragmentListener for the adapter to get
        // it.
        searchAdapter = new HWBoxTeamSpaceAdapter(context, teamSpaceList, "", "true");
        searchAdapter.setListener(fragmentListener);
        myListView.setAdapter(searchAdapter);
    }

    @Override
    protected void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // onRefresh re-sends the current searchName through requestTeamSpaceList; onLoadMore only
        // logs, and load-more is switched off in initView and clearSearchResult.
        myListView.setRefreshListenser(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxSelectFileFromTeamSearchFragment$2(com.huawei.it.hwbox.welinkinterface.HWBoxSelectFileFromTeamSearchFragment)",
                        new Object[]{HWBoxSelectFileFromTeamSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                requestTeamSpaceList(searchName);
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
            }
        });
        // These listeners dereference the views built by initTitleBar, so initListener must run
        // after initView, which calls it; otherwise a NullPointerException is thrown here.
        titleSearchBackLayout.setOnClickListener(view -> {
            onSearchBackClick(view);
        });

        titleSearchCancelLayout.setOnClickListener(createCancelClickListener());

        searchEditText.setOnClickListener(view -> {
            onSearchEditClick(view);
        });
        // The text watcher is what starts searches; the keyboard's search action below only hides
        // the keyboard.
        searchEditText.addTextChangedListener(createSearchWatcher());
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });
        // The clear button empties the field, and the resulting text change reaches startSearch
        // with "" which resets searchName and the results.
        btnSearchCancel.setOnClickListener(v -> {
            onClearClick(v);
        });
    }

    @Override
    protected void initParam(Bundle params) {
        if (RedirectProxy.redirect("initParam(android.os.Bundle)", new Object[]{params}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    protected void initView(View layoutOfView) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{layoutOfView}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // The title bar is built first so the search bar views exist before initListener wires
        // them.
        initTitleBar();
        ((HWBoxTopCategoryUtils) layoutOfView.findViewById(R.id.my_file_head_category)).setVisibility(View.GONE);
        myListView = (HWBoxMyListView) layoutOfView.findViewById(R.id.list_lv);
        myListView.initListView();
        // Both pull-to-refresh and load-more start disabled; showSearchResult enables
        // pull-to-refresh once a result has been shown.
        myListView.setPullRefreshEnable(false);
        myListView.setPullLoadEnable(false);
        moveEmptyFileLayout = (RelativeLayout) layoutOfView.findViewById(R.id.move_empty_file_layout);

        noFileImageView = (WeEmptyView) layoutOfView.findViewById(R.id.no_file_image_view);
        noFileImageView.setEmptyContent(0, HWBoxPublicTools.getResString(R.string.onebox_no_content), null);
        uploadNowLayout = (RelativeLayout) layoutOfView.findViewById(R.id.rl_upload_now);
        noConnectNetLayout = (RelativeLayout) layoutOfView.findViewById(R.id.no_connect_net_layout);
        viewWeEmpty = (WeEmptyView) layoutOfView.findViewById(R.id.view_we_empty);
        viewWeEmpty.setEmptyContent(0, WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_allfile_network_inavailable), null);
    }

    @Override
    public void onAttach(Context context) {
        if (RedirectProxy.redirect("onAttach(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onAttach(context);
        // Only this host type is kept, both as activity for the back press and as the listener
        // passed to the adapter.
        if (context instanceof HWBoxSelectFileFromOneboxActivity) {
            activity = (HWBoxSelectFileFromOneboxActivity) context;
            fragmentListener = activity;
        }

    }

    @Override
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        // Re-installs the title bar around the existing search layout, so the typed text and its
        // listeners survive the refresh.
        initTitleBar();
    }

    /**
     * Returns the proxy's listener when the redirect handles the call, otherwise a listener that
     * forwards the click to onCancelClick.
     */
    private View.OnClickListener createCancelClickListener(){
        RedirectProxy.Result result = RedirectProxy.redirect("getL()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (View.OnClickListener) result.result;
        }
        return view -> {
            onCancelClick(view);
        };
    }

    /**
     * 关闭搜索栏界面
     *
     * @param view view
     */
    private void onCancelClick(View view) {
        if (RedirectProxy.redirect("lambda$getL$4(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }

        // The hide event goes out on the default EventBus only when there is no active query; the
        // keyboard is hidden and the back press made either way.
        if (TextUtils.isEmpty(searchName)) {
            CommonEvent hideEvent = new CommonEvent();
            hideEvent.setType("hideSearchEvent");
            hideEvent.setValue(true);
            EventBus.getDefault().post(hideEvent);
        }
        HWBoxLogger.debug("tittleSearchCancelLl");
        hideKeyboard();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void onSearchBackClick(View view) {
        if (RedirectProxy.redirect("lambda$initListener$0(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("tittleSearchBackLl");
        // Going back is delegated to HWBoxPagerUtils.prePager with this fragment and false.
        HWBoxPagerUtils.prePager(this, false);
    }

    private void onSearchEditClick(View view) {
        if (RedirectProxy.redirect("lambda$initListener$1(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("tittleSearchEt");
        // Tapping the field enables the HWBoxPullToRefreshUtils instance for the fragment's
        // context.
        HWBoxPullToRefreshUtils.getInstance(getFragmentContext()).setEnabled(true);
    }

    private TextWatcher createSearchWatcher(){
        RedirectProxy.Result result = RedirectProxy.redirect("getWatcher()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (TextWatcher) result.result;
        }
        return new TextWatcher() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxSelectFileFromTeamSearchFragment$3(com.huawei.it.hwbox.welinkinterface.HWBoxSelectFileFromTeamSearchFragment)",
                        new Object[]{HWBoxSelectFileFromTeamSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (RedirectProxy.redirect("beforeTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$3$PatchRedirect).isSupport) {
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (RedirectProxy.redirect("onTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$3$PatchRedirect).isSupport) {
                    return;
                }

                // Searches on every change with trimmed text, so " team " becomes "team" and "   "
                // becomes empty; beforeTextChanged and afterTextChanged do nothing.
                HWBoxLogger.debug("searchText:" + s);
                if (searchEditText != null ) {
                    startSearch(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (RedirectProxy.redirect("afterTextChanged(android.text.Editable)", new Object[]{s}, this,
                        RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$3$PatchRedirect).isSupport) {
                    return;
                }

            }
        };
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        RedirectProxy.Result resut = RedirectProxy.redirect("lambda$initListener$2(android.widget.TextView,int,android.view.KeyEvent)", new Object[]{v, new Integer(actionId), event}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect);
        if (resut.isSupport) {
            return (Boolean) resut.result;
        }
        HWBoxLogger.debug("");
        // Only the search action is consumed, returning true so the editor skips its default
        // handling; other actions return false and are left to it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    private void onClearClick(View v) {
        if (RedirectProxy.redirect("lambda$initListener$3(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("btnSearchCancle");
        searchEditText.setText("");
    }

    /**
     * 响应搜索事件
     *
     * @param name 搜索内容
     */
    public void search(final String name) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{name}, this,
                RedirectController.com_huawei_it_hwbox_welinkinterface_HWBoxSelectFileFromTeamSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("name:" + name);
        // The shared list is cleared and the adapter notified; showSearchResult notifies again once
        // the reply arrives, and a null or empty name returns before any request.
        teamSpaceList.clear();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (name == null || "".equals(name)) {
            return;
        }
        // Being public, this can be called directly, bypassing the timer without updating
        // searchName; its reply is then shown only if name already equals searchName.
        setSearchFlag(name);
        requestTeamSpaceList(name);
    }

    /**
     * hotfix dispatcher method.
     */
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        // Calls the base class implementation directly, giving code that holds this instance a way
        // to reach the base behaviour this class overrides; the methods below do the same for
        // their own lifecycle step.
        return super.bindLayout();
    }

    /**
     * hotfix dispatcher method.
     */
    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    /**
     * hotfix dispatcher method.
     */
    @CallSuper
    public void hotfixCallSuper__initListener() {
        super.initListener();
    }

    /**
     * hotfix dispatcher method.
     */
    @CallSuper
    public void hotfixCallSuper__initParam(Bundle params) {
        super.initParam(params);
    }

    /**
     * hotfix dispatcher method.
     */
    @CallSuper
    public void hotfixCallSuper__initView(View layoutOfView) {
        super.initView(layoutOfView);
    }

    /**
     * hotfix dispatcher method.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onAttach(Context context) {
        // Reaches the base onAttach directly, without the host-type check this class adds.
        super.onAttach(context);
    }

    /**
     * hotfix dispatcher method.
     */
    @CallSuper
    public void hotfixCallSuper__refreshData() {
        super.refreshData();
    }
}
