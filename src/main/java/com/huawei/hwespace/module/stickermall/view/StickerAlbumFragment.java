/*
 * Shows a paged list of sticker albums, each row with an add button and a tap that opens the
 * album. inflate builds the empty view and the RecyclerView with its adapter, then onViewCreated
 * creates the presenters and asks for the first page. Pages come back through showData, which
 * switches between the list and an empty or network-error state. Album status changes arrive from
 * onAddStickerAlbumSuccess or as UpdateAlbumEvent posts on the event bus, and both end in
 * adapter.updateStatus. Most methods first ask RedirectProxy whether to run something else, and
 * when it reports isSupport they return before their own body.
 */
package com.huawei.hwespace.module.stickermall.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.framework.fragmentframework.OnFocusListener;
import com.huawei.hwespace.framework.fragmentframework.BaseFragment;
import com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.StickerScrollViewListener;
import com.huawei.hwespace.module.stickermall.adapter.StickerAlbumAdapter;
import com.huawei.hwespace.module.stickermall.UpdateAlbumEvent;
import com.huawei.hwespace.module.stickermall.presenter.StickerAlbumPresenter;
import com.huawei.hwespace.module.stickermall.presenter.StickerCategoryPresenter;
import com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.common.util.NetworkUtil;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 贴图专辑Fragement
 */
public class StickerAlbumFragment extends BaseFragment implements IAddStickerAlbumView, StickerAlbumHolder.CallBack, OnFocusListener {
    /**
     * Created with no data in initRecyclerView. showData, status updates and the row callbacks all
     * go through it, so they need inflate to have run first.
     */
    private StickerAlbumAdapter adapter;

    private RecyclerView recyclerView;

    private WeEmptyView emptyView;

    /**
     * Holds the loading dialog now shown, or null after a dismiss. The show and dismiss methods
     * check it, so this fragment keeps at most one dialog on screen.
     */
    private LoadingDialog processDialog;

    /**
     * Created in onViewCreated. The retry click listener and onScrollToBottom both dereference it,
     * so they rely on that having run.
     */
    private StickerAlbumPresenter presenter;

    /**
     * Created last in onViewCreated and used only by onAddBtnClick, which passes it a category id.
     */
    private StickerCategoryPresenter albumPresenter;

    public StickerAlbumFragment() {
        RedirectProxy.redirect("StickerAlbumFragment()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect);
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the redirect supports this call, its result is returned as the view and none of the
        // setup below runs.
        RedirectProxy.Result result = RedirectProxy.redirect("inflate(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect);
        if(result.isSupport){
            return (View) result.result;
        }
        // attachToRoot is false, so the view is returned to the caller instead of being added to
        // the container here.
        View inflatedView = inflater.inflate(R.layout.im_fragment_sticker_album, container, false);
        // Both views must be found here, because every show*View method dereferences emptyView and
        // recyclerView without a null check.
        this.emptyView = (WeEmptyView) inflatedView.findViewById(R.id.empty_view);
        initRecyclerView(inflatedView);
        return inflatedView;
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    protected void initBaseDataBeforeAnim() {
        if(RedirectProxy.redirect("initBaseDataBeforeAnim()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // Registers this fragment so that UpdateAlbumEvent posts reach updateData. The unregister
        // in onDestroy is its pair.
        EventBusHelper.getInstance().register(this);
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    public void initDataAfterOrWithoutAnim() {
        // Only the redirect check runs here. The first load starts from onViewCreated instead.
        if(RedirectProxy.redirect("initDataAfterOrWithoutAnim()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
    }

    @Override // com.huawei.hwespace.framework.fragmentframework.BaseFragment
    public void reset() {
        if(RedirectProxy.redirect("reset()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
    }

    public void showContentView() {
        if(RedirectProxy.redirect("showContentView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        if(RedirectProxy.redirect("showEmptyView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        // Puts the shared empty view into state 0 with the no-content tip and an empty second
        // text.
        this.emptyView.setEmptyState(0, getString(R.string.im_no_sticker_content_tip), "");
        // Removes any retry listener left by showNetworkErrorView, so tapping the empty state does
        // nothing.
        this.emptyView.setOnClickListener(null);
        this.recyclerView.setVisibility(View.GONE);
    }

    public void showNetworkErrorView() {
        if(RedirectProxy.redirect("showNetworkErrorView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
        // The same WeEmptyView serves both states. Here it takes state 4 with the tap-to-refresh
        // text and gets a retry listener.
        this.emptyView.setEmptyState(4, getString(R.string.im_no_network_click_refresh), "");
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("StickerAlbumFragment$1(com.huawei.hwespace.module.stickermall.view.StickerAlbumFragment)", new Object[]{StickerAlbumFragment.this}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if(RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$1$PatchRedirect).isSupport){
                    return;
                }
                // Checks the network again at tap time. If still offline it rebuilds this error
                // view; otherwise it calls refreshData rather than loadData.
                if (!NetworkUtil.isNetworkAvailable()) {
                    StickerAlbumFragment.this.showNetworkErrorView();
                } else {
                    StickerAlbumFragment.this.presenter.refreshData();
                }
            }
        });
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showProcessDialog() {
        if(RedirectProxy.redirect("showProcessDialog()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        Dialog dialog = this.processDialog;
        // Builds a new dialog only when none is held or the held one is no longer showing, so
        // repeated calls during a load do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            this.processDialog = DialogUtil.showLoadingDialog(getContext(), "", null, true);
        }
    }

    @Override
    public void dismissProcessDialog() {
        if(RedirectProxy.redirect("dismissProcessDialog()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        Dialog dialog = this.processDialog;
        if (dialog != null && dialog.isShowing()) {
            this.processDialog.dismiss();
            // Clearing the field lets the next showProcessDialog build a fresh dialog.
            this.processDialog = null;
        }
    }

    @Override
    public void showToast(String toast) {
        if(RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{toast}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        DialogUtil.showToast(toast);
    }

    @Override
    public void onAddStickerAlbumSuccess(String categoryId) {
        if(RedirectProxy.redirect("onAddStickerAlbumSuccess(java.lang.String)", new Object[]{categoryId}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // Sets status 1 on the album with this category id. The adapter finds the matching row
        // itself.
        this.adapter.updateStatus(categoryId, 1);
    }

    /**
     * Delivered on the main thread, so the adapter and RecyclerView are touched from the UI thread
     * even when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateAlbumEvent updateAlbumEvent) {
        if(RedirectProxy.redirect("updateData(com.huawei.hwespace.module.stickermall.UpdateAlbumEvent)", new Object[]{updateAlbumEvent}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // Events whose album id is null or empty are dropped; TextUtils.isEmpty treats both as
        // empty.
        if (TextUtils.isEmpty(updateAlbumEvent.getAlbumId())) {
            return;
        }
        // Skips the update while initRecyclerView has not yet created the adapter.
        if (this.adapter != null) {
            this.adapter.updateStatus(updateAlbumEvent.getAlbumId(), updateAlbumEvent.getStatus());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(RedirectProxy.redirect("onWindowFocusChanged(boolean)", new Object[]{new Boolean(hasFocus)}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
    }

    @Override
    public void onDestroy() {
        if(RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // Unregisters before super.onDestroy, so the event bus no longer holds or calls this
        // fragment once it is destroyed.
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // bindView has to come before loadData, so the presenter has this view to deliver results
        // to.
        this.presenter = new StickerAlbumPresenter();
        this.presenter.bindView(this);
        // With no network the first page is not requested at all. The retry listener of the error
        // view starts it later.
        if (NetworkUtil.isNetworkAvailable()) {
            this.presenter.loadData();
        } else {
            showNetworkErrorView();
        }
        this.albumPresenter = new StickerCategoryPresenter();
        // This presenter is attached with attachView, while the list presenter above uses
        // bindView.
        this.albumPresenter.attachView(this);
    }

    public void showData(List<StickerSet> data, boolean replace) {
        if(RedirectProxy.redirect("showData(java.util.List,boolean)", new Object[]{data, new Boolean(replace)}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // replace swaps in the whole list, as for a first page or a refresh; otherwise the page is
        // appended.
        if (replace) {
            this.adapter.setData(data);
        } else {
            this.adapter.addData(data);
        }
        // The test reads the adapter's count after the update, not the size of data. So an empty
        // page appended to loaded albums does not on its own switch to the empty state.
        if (this.adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    @Override // com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder.CallBack
    public void onAddBtnClick(StickerSet stickerSet) {
        if(RedirectProxy.redirect("onAddBtnClick(com.huawei.hwespace.module.sticker.model.StickerSet)", new Object[]{stickerSet}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // A null row model is ignored and nothing is sent to the presenter.
        if (stickerSet == null) {
            return;
        }
        String categoryId = stickerSet.getCategoryId();
        // Only the category id is passed on; no row status is changed here.
        this.albumPresenter.add(categoryId);
    }

    @Override // com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder.CallBack
    public void onAlbumItemClick(StickerSet stickerSet) {
        if(RedirectProxy.redirect("onAlbumItemClick(com.huawei.hwespace.module.sticker.model.StickerSet)", new Object[]{stickerSet}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // Opens the album screen with the whole StickerSet from the tapped row.
        EmotionAlbumActivity.start(getActivity(), stickerSet);
    }

    private void initRecyclerView(View view) {
        if(RedirectProxy.redirect("initRecyclerView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rcv_content);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, status and data updates redraw rows without the default change
        // animation.
        this.recyclerView.setItemAnimator(null);
        // Starts with null data. This fragment is the row callback, so holder clicks reach
        // onAddBtnClick and onAlbumItemClick.
        this.adapter = new StickerAlbumAdapter(getContext(), null, this, false);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new StickerScrollViewListener(() -> onScrollToBottom()));
    }

    // Loads the next page once the list is scrolled to the bottom, if the network is available
    private void onScrollToBottom() {
        // The redirect key carries the lambda's name, so a replacement for this callback is
        // matched under that key and not under onScrollToBottom.
        if(RedirectProxy.redirect("lambda$initRecyclerView$0()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_view_StickerAlbumFragment$PatchRedirect).isSupport){
            return;
        }
        // Offline scrolls are ignored and no error view is shown, so albums already loaded stay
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
    public void hotfixCallSuper__onDestroy(){
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged(boolean hasFocus){
        // Calls the default method of OnFocusListener, because that interface is where
        // onWindowFocusChanged comes from.
        OnFocusListener.super.onWindowFocusChanged(hasFocus);
    }

    @CallSuper
    public void hotfixCallSuper__reset(){
        super.reset();
    }
}
