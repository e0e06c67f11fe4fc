/*
 * Shows one sticker in full size and lets the user send it or add it to their favourite stickers,
 * switching to a tap-to-retry view when there is no network. initializeData reads the sticker from
 * the launch intent, checks the favourites cache to set the added flag, builds the views and then
 * loads the image. The image file is fetched through Glide on a worker thread and then displayed
 * on the UI thread, and that same file is passed to the presenter when sending or adding. The
 * presenter calls back through the IStickerSingleDetailView methods to report success, show
 * progress, warn of the limit or open the share screen. Most methods start with a
 * RedirectProxy.redirect check and return at once, skipping their body, when it reports isSupport.
 */
package com.huawei.hwespace.module.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.hwespace.module.sticker.glide.GlideStickerModel;
import com.huawei.hwespace.module.stickermall.StickerSingleManagerActivity;
import com.huawei.hwespace.module.stickermall.presenter.IStickerSingleDetailPresenter;
import com.huawei.hwespace.module.stickermall.presenter.StickerSingleDetailPresenter;
import com.huawei.hwespace.module.stickermall.view.IStickerSingleDetailView;
import com.huawei.hwespace.widget.dialog.ConfirmNoTitleDialog;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.io.File;
import java.util.List;

/**
 * 表情包详情界面
 */
public class EmotionDetailActivity extends ImBaseActivity implements IStickerSingleDetailView, View.OnClickListener {
    private IStickerSingleDetailPresenter presenter;
    private ViewGroup detailLayout;
    private ViewGroup noNetworkLayout;
    private TextView useButton;
    private TextView addButton;
    private ImageView backButton;
    private ImageView noNetworkIcon;
    private TextView noNetworkText;
    /**
     * True once the sticker is found in the favourites cache or after the presenter reports a
     * successful add; nothing in this class sets it back to false.
     */
    private boolean added;
    /**
     * Read from the launch intent under sticker_key; stays null when there are no extras, so no
     * image loads and the added check never matches.
     */
    private StickerBean sticker;
    /**
     * Kept so showProcessDialog can skip when a dialog is already showing and dismissProcessDialog
     * can close it; null whenever none is open.
     */
    private LoadingDialog processDialog;
    private ImageView emotionDisplay;
    // 表情文件
    private File stickerFile;

    private TextSizeHelper scaleHelper;
    public EmotionDetailActivity() {
        if (RedirectProxy.redirect("EmotionDetailActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Both helpers are created here so they exist before initializeComposition attaches the
        // view and initView reads the button text size.
        presenter = new StickerSingleDetailPresenter();
        scaleHelper = new TextSizeHelper();
    }

    private void initView() {
        if (RedirectProxy.redirect("initComponent()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Each findViewById here must run before the view is used: updateButtonsState needs
        // addButton, and updateUI needs the layouts and no-network views assigned below.
        setContentView(R.layout.im_emotion_detail_layout);
        backButton = (ImageView) findViewById(R.id.back_iv);
        backButton.setOnClickListener(this);
        setTitle(getResources().getString(R.string.im_emotion_detail), R.id.title_text);
        addButton = (TextView) findViewById(R.id.tv_add_emotions);
        useButton = (TextView) findViewById(R.id.tv_use_emotions);
        useButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHelper.getButtonTextSize());
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHelper.getButtonTextSize());
        useButton.setOnClickListener(this);
        // Called after addButton is found and after checkAddedState has set added, so the button
        // starts in the right state.
        updateButtonsState();
        emotionDisplay = (ImageView) findViewById(R.id.iv_emotion_display);
        noNetworkLayout = (ViewGroup) findViewById(R.id.rl_no_network);
        detailLayout = (ViewGroup) findViewById(R.id.rl_emotion_detail);
        noNetworkIcon = (ImageView) findViewById(R.id.iv_no_network);
        noNetworkText = (TextView) findViewById(R.id.tv_no_network);
    }

    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Registers this activity as the view the presenter reports back to; the send and add
        // calls in onClick rely on it.
        presenter.attachView(this);
    }

    /**
     * Walks the cached favourite stickers and sets added when one has the same non-null emoji id
     * as this sticker; with a null sticker or no match, added keeps its value.
     */
    private void checkAddedState() {
        if (RedirectProxy.redirect("setAddedState()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        List<FavStickerEntity> entities = FavStickersCache.INSTANCE.getAllStickerItemFromCache();
        for (FavStickerEntity e : entities) {
            if (sticker != null && e.getEmojiId() != null && e.getEmojiId().equals(sticker.getEmojiId())) {
                added = true;
                break;
            }
        }
    }

    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Order matters: sticker must be read before checkAddedState compares ids, and initView
        // must run before updateUI touches the layouts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sticker = (StickerBean) bundle.get("sticker_key");
        }
        checkAddedState();
        initView();
        updateUI();
    }

    /**
     * Runs on a ConcurrentExecutor thread because future.get() blocks until Glide finishes the
     * download. On success the file is stored and the display is refreshed on the UI thread; on
     * any exception only a warning is logged and stickerFile is left as it was, null if no
     * download has finished.
     */
    private void onStickerFileReady(FutureTarget<File> future) {
        if (RedirectProxy.redirect("lambda$showEmotion$1(com.bumptech.glide.request.FutureTarget)", new Object[]{future}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            stickerFile = future.get();
            this.runOnUiThread(this::refreshStickerImage);
        } catch (Exception e) {
            Logger.warn("IM_STICKER", e.getMessage());
        }
    }

    private void refreshStickerImage() {
        if (RedirectProxy.redirect("lambda$showEmotion$0()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Must run on the UI thread, which is why onStickerFileReady posts it through
        // runOnUiThread.
        Glide.with(emotionDisplay).load(stickerFile).into(emotionDisplay);
    }

    /**
     * Does nothing when sticker is null. Otherwise it starts a download-only Glide request for the
     * sticker's object id and CDN path and hands the returned future to a worker, so the UI thread
     * never waits on it.
     */
    private void loadStickerImage() {
        if (RedirectProxy.redirect("showEmotion()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != sticker) {
            GlideStickerModel model = new GlideStickerModel().setObjectId(sticker.getObjectId()).setCdnPath(sticker.getCdnDownloadUrl());
            FutureTarget<File> future = Glide.with(this).downloadOnly().load(model).submit();
            ConcurrentExecutor.getInstance().execute(() -> onStickerFileReady(future));
        }
    }

    private void updateButtonsState() {
        if (RedirectProxy.redirect("updateButtonsState()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // The add button is always marked selected; only its enabled state, text, colour and
        // listener depend on added.
        addButton.setSelected(true);
        addButton.setEnabled(!added);
        // Once added, the button is disabled, shows the added text in grey and loses its click
        // listener, so a second add cannot start from here.
        if (added) {
            addButton.setText(R.string.im_sticker_added);
            addButton.setTextColor(this.getResources().getColor(R.color.im_color_999999, null));
            addButton.setOnClickListener(null);
        } else {
            addButton.setText(R.string.im_sticker_detail_add);
            addButton.setOnClickListener(this);
        }
    }

    private void updateUI() {
        if (RedirectProxy.redirect("updateUI()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Online, the detail layout is shown and the image download starts; offline, the
        // no-network layout is shown and its icon becomes the retry trigger that calls back into
        // this method.
        if (DeviceUtil.isNetworkConnected()) {
            detailLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            loadStickerImage();
        } else {
            detailLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            String noNetworkTipStr = getResources().getString(R.string.im_no_network_click_refresh);
            noNetworkText.setText(noNetworkTipStr);
            noNetworkIcon.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Every branch first ignores fast repeated taps through DeviceUtil.isFastClick.
        int viewId = view.getId();
        if (viewId == R.id.back_iv) {
            if (DeviceUtil.isFastClick()) {
                return;
            }
            this.popupThisToStack();
        } else if (viewId == R.id.tv_use_emotions) {
            if (DeviceUtil.isFastClick()) {
                return;
            }
            // Sending needs the network only when the sticker is not yet added; an added sticker
            // is sent even offline. stickerFile is passed as it is, which is null until the
            // download has finished.
            if (!added && !DeviceUtil.isNetworkConnected()) {
                DialogUtil.showToast(getResources()
                    .getString(R.string.im_forwardsetfailure));
                return;
            }
            presenter.sendStickerMsg(sticker, stickerFile);
        } else if (viewId == R.id.tv_add_emotions) {
            if (DeviceUtil.isFastClick()) {
                return;
            }
            // Adding always needs the network, whatever the added state.
            if (!DeviceUtil.isNetworkConnected()) {
                DialogUtil.showToast(getResources()
                    .getString(R.string.im_forwardsetfailure));
                return;
            }
            presenter.addStickerItem(sticker, stickerFile);
        } else if (viewId == R.id.iv_no_network) {
            // Retry is ignored while still offline, so the no-network view stays until a tap
            // happens with a connection.
            if (DeviceUtil.isFastClick() || !DeviceUtil.isNetworkConnected()) {
                return;
            }
            updateUI();
        }
    }

    private void showAddSuccess() {
        if (RedirectProxy.redirect("lambda$addStickerItemSuccess$2()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the UI thread after added is already true, so updateButtonsState switches the
        // button to its added state.
        showToast(R.string.im_emotion_added);
        updateButtonsState();
    }

    @Override
    public void addStickerItemSuccess(StickerBean stickerBean) {
        if (RedirectProxy.redirect("addStickerItemSuccess(com.huawei.im.esdk.data.entity.StickerBean)", new Object[]{stickerBean}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // added is set on the calling thread before the UI update is posted, so showAddSuccess
        // sees the new value.
        added = true;
        this.runOnUiThread(this::showAddSuccess);
    }

    @Override
    public void showProcessDialog() {
        if (RedirectProxy.redirect("showProcessDialog()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Skips when a dialog is already on screen, so repeated calls never stack dialogs.
        if (null != processDialog && processDialog.isShowing()) {
            return;
        }
        processDialog = DialogUtil.showLoadingDialog(this, "", null, true);
    }

    @Override
    public void dismissProcessDialog() {
        if (RedirectProxy.redirect("dismissProcessDialog()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != processDialog && processDialog.isShowing()) {
            processDialog.dismiss();
            // Cleared so the next showProcessDialog creates a fresh dialog.
            processDialog = null;
        }
    }

    @Override
    public void showToast(int stringId) {
        if (RedirectProxy.redirect("showToast(int)", new Object[]{new Integer(stringId)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        DialogUtil.showToast(getResources().getString(stringId));
    }

    @Override
    public void showWarnDialog() {
        if (RedirectProxy.redirect("showWarnDialog()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posted to the UI thread because the dialog is built and shown there, whatever thread
        // calls this.
        runOnUiThread(new Runnable() {
            {
                // The result of this redirect check is not used, so the initializer has no other
                // effect.
                boolean isSupport = RedirectProxy.redirect("EmotionDetailActivity$1(com.huawei.hwespace.module.chat.ui.EmotionDetailActivity)",
                        new Object[]{EmotionDetailActivity.this}, this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                String dlgMsg = getString(R.string.im_my_sticker_add_limit_dialog);
                ConfirmNoTitleDialog dialog = new ConfirmNoTitleDialog(EmotionDetailActivity.this, dlgMsg,
                        R.string.im_my_sticker_add_limit_dialog_manage_btn, getResources().getColor(R.color.welink_main_color));
                // The manage button closes the dialog and opens StickerSingleManagerActivity.
                dialog.setRightButtonListener(view -> {
                    if (RedirectProxy.redirect("lambda$run$0(com.huawei.hwespace.widget.dialog.ConfirmNoTitleDialog,android.view.View)", new Object[]{dialog, view}, this,
                            RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$1$PatchRedirect).isSupport) {
                        return;
                    }
                    dialog.dismiss();
                    Intent intent = new Intent(EmotionDetailActivity.this, StickerSingleManagerActivity.class);
                    startActivity(intent);
                });
                // The other button only closes the dialog.
                dialog.setLeftButtonListener(view -> {
                    if (RedirectProxy.redirect("lambda$run$1(com.huawei.hwespace.widget.dialog.ConfirmNoTitleDialog,android.view.View)", new Object[]{dialog, view}, (Object)null,
                            RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$1$PatchRedirect).isSupport) {
                        return;
                    }
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    @Override
    public void toShareMessageStartActivity(MediaResource mediaResource) {
        if (RedirectProxy.redirect("toShareMessageStartActivity(com.huawei.im.esdk.data.unifiedmessage.MediaResource)", new Object[]{mediaResource}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(this, ShareMessageStartActivity.class);
        // The share screen receives the media resource under com.huawei.extra.MEDIA_RESOURCE
        // together with isExternal set to true.
        intent.putExtra("isExternal", true);
        intent.putExtra("com.huawei.extra.MEDIA_RESOURCE", mediaResource);
        startActivity(intent);
    }

    @Override
    public void clearData() {
        // Nothing runs after the redirect check, and the superclass clearData is not called from
        // here.
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * The hotfixCallSuper__ methods call the superclass version of each lifecycle method directly,
     * bypassing this class's overrides.
     */
    @CallSuper
    public void hotfixCallSuper__clearData() {
        super.clearData();
    }

    @CallSuper
    public void hotfixCallSuper__initializeComposition() {
        super.initializeComposition();
    }

    @CallSuper
    public void hotfixCallSuper__initializeData() {
        super.initializeData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionDetailActivity$PatchRedirect).isSupport) {
            return;
        }
        // The welink.im module is injected before super.onCreate, which drives the initialize
        // callbacks.
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(bundle);
        ActivityUtils.onCreated(this);
    }
}
