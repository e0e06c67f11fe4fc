/*
 * Shows a paged grid of single stickers and opens a detail screen when one is tapped. inflate
 * builds the empty view and a grid sized by getColumnsCount, then onViewCreated attaches the
 * presenter and requests the first page. Pages come back through showData, which switches between
 * the grid and an empty or network-error state. Scrolling to the bottom requests more pages, and a
 * configuration change rebuilds the layout manager with a newly computed column count. Most
 * methods first ask RedirectProxy whether to run something else, and they return before their own
 * body when it reports isSupport.
 */
package com.huawei.hwespace.module.stickermall.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.framework.fragmentframework.OnFocusListener;
import com.huawei.hwespace.framework.fragmentframework.BaseFragment;
import com.huawei.hwespace.module.chat.ui.EmotionDetailActivity;
import com.huawei.hwespace.module.stickermall.StickerScrollViewListener;
import com.huawei.hwespace.module.stickermall.adapter.StickerSingleAdapter;
import com.huawei.hwespace.module.stickermall.presenter.StickerSinglePresenter;
import com.huawei.hwespace.module.stickermall.viewholder.StickerSingleViewHolder;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.im.esdk.common.util.NetworkUtil;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

/**
 * 贴图单图Fragment
 */
public class StickerSingleFragment extends BaseFragment implements StickerSingleViewHolder.Callback, OnFocusListener {
    /**
     * Created with no data in initRecyclerView. showData, onConfigurationChanged and the grid all
     * depend on it existing.
     */
    private StickerSingleAdapter adapter;

    private RecyclerView recyclerView;

    private WeEmptyView emptyView;

    /**
     * Created in onViewCreated. The retry listener and onScrollToBottom both dereference it.
     */
    private StickerSinglePresenter presenter;

    public StickerSingleFragment() {
        RedirectProxy.redirect("StickerSingleFragment()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect);
    }

    private int getColumnsCount(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("getColumnsCount(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect);
        if(result.isSupport){
            // The redirect result is unboxed as the column count, and the calculation below is
            // skipped.
            return (Integer) result.result;
        }
        // On large screens the count is how many 100dp cells fit after 32dp and 10dp are
        // subtracted, using integer division. At 1 px per dp, a 1080 px wide screen gives (1080 -
        // 32 - 10) / 100 = 1038 / 100 = 10 columns.
        if (WelinkCoreApi.getInstance().isLargeScreen()) {
            return (ScreenUtil.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.im_dp32) - getResources().getDimensionPixelSize(R.dimen.im_dp10)) / getResources().getDimensionPixelSize(R.dimen.im_dp100);
        }
        // Every other screen gets a fixed 3 columns.
        return 3;
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("inflate(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect);
        if(result.isSupport){
            return (View) result.result;
        }
        // attachToRoot is false, so the caller adds the returned view to its container.
        View inflatedView = inflater.inflate(R.layout.im_fragment_sticker_single, container, false);
        // emptyView must be set here, because the show*View methods use it without a null check.
        this.emptyView = (WeEmptyView) inflatedView.findViewById(R.id.empty_view);
        initRecyclerView(inflatedView);
        return inflatedView;
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    protected void initBaseDataBeforeAnim() {
        if(RedirectProxy.redirect("initBaseDataBeforeAnim()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    public void initDataAfterOrWithoutAnim() {
        if(RedirectProxy.redirect("initDataAfterOrWithoutAnim()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    public void reset() {
        if(RedirectProxy.redirect("reset()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
    }

    public void showData(List<StickerBean> data, boolean replace) {
        if(RedirectProxy.redirect("showData(java.util.List,boolean)", new Object[]{data, new Boolean(replace)}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        // replace swaps in the whole list, as for a first page or a refresh; otherwise the page is
        // appended.
        if (replace) {
            this.adapter.setData(data);
        } else {
            this.adapter.addData(data);
        }
        // The test reads the adapter's total after the update, not data's size. So an empty
        // appended page keeps an already filled grid visible.
        if (this.adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    public void showContentView() {
        if(RedirectProxy.redirect("showContentView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        if(RedirectProxy.redirect("showEmptyView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        // Puts the empty view into state 0 with the no-content tip. Here the text comes from
        // AppContext rather than the fragment.
        this.emptyView.setEmptyState(0, AppContext.getString(R.string.im_no_sticker_content_tip), "");
        // Removes the retry listener that showNetworkErrorView may have set, so tapping the empty
        // state does nothing.
        this.emptyView.setOnClickListener(null);
        this.recyclerView.setVisibility(View.GONE);
    }

    public void showNetworkErrorView() {
        if(RedirectProxy.redirect("showNetworkErrorView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        // Reuses the same empty view in state 4 with the tap-to-refresh text.
        this.emptyView.setEmptyState(4, AppContext.getString(R.string.im_no_network_click_refresh), "");
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("StickerSingleFragment$1(com.huawei.hwespace.module.stickermall.view.StickerSingleFragment)", new Object[]{StickerSingleFragment.this}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if(RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$1$PatchRedirect).isSupport){
                    return;
                }
                // Checks the network again at tap time. If still offline it rebuilds this view;
                // otherwise it calls refreshData rather than loadData.
                if (!NetworkUtil.isNetworkAvailable()) {
                    StickerSingleFragment.this.showNetworkErrorView();
                } else {
                    StickerSingleFragment.this.presenter.refreshData();
                }
            }
        });
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(RedirectProxy.redirect("onWindowFocusChanged(boolean)", new Object[]{new Boolean(hasFocus)}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if(RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        // The superclass handles the change first, before the grid is rebuilt for the new width.
        super.onConfigurationChanged(newConfig);
        // Width can change on rotation or resize, so a new GridLayoutManager is built with the
        // recomputed column count. The adapter and the scroll listener are kept.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getColumnsCount(getActivity())));
        // Rebinds every item so the cells are laid out again for the new span count.
        this.adapter.notifyDataSetChanged();
    }

    @Override // com.huawei.hwespace.module.stickermall.viewholder.StickerSingleViewHolder.Callback
    public void onSingleItemClick(StickerBean stickerBean) {
        if(RedirectProxy.redirect("onSingleItemClick(com.huawei.im.esdk.data.entity.StickerBean)", new Object[]{stickerBean}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        Bundle bundle = new Bundle();
        // The sticker travels as a Serializable extra under "sticker_key", so
        // EmotionDetailActivity has to read that same key. The call compiles only because
        // StickerBean is Serializable.
        bundle.putSerializable("sticker_key", stickerBean);
        Intent intent = new Intent(getActivity(), EmotionDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new StickerSinglePresenter();
        // attachView has to come before loadData, so results have a view to return to.
        this.presenter.attachView(this);
        // Offline, the first page is not requested. The retry listener on the error view starts it
        // later.
        if (NetworkUtil.isNetworkAvailable()) {
            this.presenter.loadData();
        } else {
            showNetworkErrorView();
        }
    }

    private void initRecyclerView(View view) {
        if(RedirectProxy.redirect("initRecyclerView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rcv_content);
        // The column count is computed once here and again only in onConfigurationChanged.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getColumnsCount(getActivity())));
        // With no item animator, data updates redraw cells without the default change animation.
        this.recyclerView.setItemAnimator(null);
        // Starts with null data. This fragment is the cell callback, so taps reach
        // onSingleItemClick.
        this.adapter = new StickerSingleAdapter(getContext(), null, this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new StickerScrollViewListener(() -> onScrollToBottom()));
    }

    // Loads the next page once the grid is scrolled to the bottom, if the network is available
    private void onScrollToBottom() {
        // The redirect key carries the lambda's name, so a replacement for this callback is
        // matched under that key.
        if(RedirectProxy.redirect("lambda$initRecyclerView$0()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerSingleFragment$PatchRedirect).isSupport){
            return;
        }
        // Offline scrolls are ignored and no error view is shown, so the loaded stickers stay
        // visible.
        if (NetworkUtil.isNetworkAvailable()) {
            this.presenter.loadData();
        }
    }

    /**
     * Each hotfixCallSuper__ method calls the superclass version directly, which bypasses this
     * class's override and its redirect check.
     */
    @CallSuper
    public View hotfixCallSuper__inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return super.inflate(inflater, container, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__initBaseDataBeforeAnim(){
        super.initBaseDataBeforeAnim();
    }

    @CallSuper
    public void hotfixCallSuper__initDataAfterOrWithoutAnim(){
        super.initDataAfterOrWithoutAnim();
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }

    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged(boolean hasFocus){
        // Calls the default method of OnFocusListener, the interface that declares
        // onWindowFocusChanged.
        OnFocusListener.super.onWindowFocusChanged(hasFocus);
    }

    @CallSuper
    public void hotfixCallSuper__reset(){
        super.reset();
    }
}
