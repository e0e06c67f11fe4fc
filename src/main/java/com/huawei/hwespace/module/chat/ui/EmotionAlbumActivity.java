package com.huawei.hwespace.module.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.adapter.EmotionAlbumAdapter;
import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse;
import com.huawei.hwespace.module.sticker.glide.GlideStickerModel;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.UpdateAlbumEvent;
import com.huawei.hwespace.module.stickermall.presenter.StickerAlbumDetailPresenter;
import com.huawei.hwespace.module.stickermall.presenter.StickerCategoryPresenter;
import com.huawei.hwespace.module.stickermall.view.IAddStickerAlbumView;
import com.huawei.hwespace.module.stickermall.view.IStickerAlbumDetailView;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as both presenter views and as the click, item-click and global-layout
 * listener, so initComponent and initEmotionGrid register this same object everywhere.
 */
public class EmotionAlbumActivity extends ImBaseActivity
    implements IAddStickerAlbumView, IStickerAlbumDetailView, View.OnClickListener,
    AdapterView.OnItemClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Extra key for the serialized StickerSet; start casts the set to Serializable, so a
     * StickerSet that is not Serializable fails there with a ClassCastException.
     */
    private static final String KEY_STICKER_SET = "bundleKeyStickerSet";
    /**
     * Read in initArguments but never put by start, so launches through start read false here and
     * depend on the set's own getIsAdd value.
     */
    private static final String KEY_STICKER_ADDED = "bundleKeyStickerAdded";

    private ImageView backButton;
    private ImageView frontCoverView;
    private TextView nameView;
    private TextView addButton;
    private TextView descriptionView;
    private TextView copyrightView;
    private TextView copyrightFixedView;
    private GridView emotionGrid;
    private ViewGroup networkErrorView;
    private ViewGroup copyrightContainer;
    private ViewGroup copyrightFixedContainer;

    private EmotionAlbumAdapter adapter;
    private AlbumEmotionPreview previewHelper;
    private StickerSet stickerSet;
    /**
     * True when the extra flag is set or the set reports getIsAdd() == 1; updateButton reads it to
     * choose between the "added" and "add" states.
     */
    private boolean added;
    private LoadingDialog processDialog;
    private String copyrightText;
    /**
     * The list the adapter shows; AlbumEmotionPreview indexes grid positions into it, so
     * setEmotionResources replaces both together to keep positions and stickers matched.
     */
    private List<StickerBean> emotions;

    private StickerCategoryPresenter addPresenter;
    private StickerAlbumDetailPresenter detailPresenter;
    /**
     * Supplies text sizes in pixels, which initComponent applies with COMPLEX_UNIT_PX.
     */
    private TextSizeHelper textSizes;

    public EmotionAlbumActivity() {
        // When the redirect reports isSupport the constructor returns before creating the list,
        // presenters and size helper, and they stay null.
        if (RedirectProxy.redirect("EmotionAlbumActivity()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        emotions = new ArrayList<>();
        addPresenter = new StickerCategoryPresenter();
        detailPresenter = new StickerAlbumDetailPresenter();
        textSizes = new TextSizeHelper();
    }

    /**
     * 启动类
     */
    public static void start(Context packageContext, StickerSet stickerSet) {
        // Creates the intent with only the sticker set; callers then get the added flag only from
        // the set itself.
        if (RedirectProxy.redirect("start(android.content.Context,com.huawei.hwespace.module.sticker.model.StickerSet)",
                new Object[]{packageContext, stickerSet}, null,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(packageContext, EmotionAlbumActivity.class);
        intent.putExtra(KEY_STICKER_SET, (Serializable) stickerSet);
        packageContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // Injects the "welink.im" module before super.onCreate, so it is in place before the base
        // activity's creation work runs.
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(savedInstanceState);
        ActivityUtils.initStatusBar(this);
    }

    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // The layout must be inflated first, because initComponent looks up every view by id in
        // it.
        setContentView(R.layout.im_emotion_album_layout);
        addPresenter.attachView(this);
        detailPresenter.attachView(this);
        // Must run before initComponent: initComponent calls updateButton(true), which reads
        // added, and that flag is set here.
        initArguments();
        initComponent();

        // 标题名称
        TextPaint paint = nameView.getPaint();
        // Filling and stroking the glyphs with a 1px stroke draws the album name thicker than
        // plain fill.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        nameView.setText(stickerSet.getName());
        setTitle(stickerSet.getName(), R.id.title_text);

        // The description is shown only when non-empty; otherwise the view keeps whatever
        // visibility the layout gives it, and showDetail may still fill it later.
        if (!TextUtils.isEmpty(stickerSet.getDescription())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(stickerSet.getDescription());
        }
    }

    @Override
    public void initializeComposition() {
        // Has no body beyond the redirect check.
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void clearData() {
        if (RedirectProxy.redirect("clearData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Public entry that runs the superclass clearData, bypassing this class's override; the other
     * hotfixCallSuper__ methods do the same for their names.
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

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 设置参数
     */
    private void initArguments() {
        if (RedirectProxy.redirect("initArguments()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // With no extras the method returns, leaving stickerSet null and starting no detail load.
        Bundle ext = getIntent().getExtras();
        if (ext == null) {
            return;
        }
        Object obj = ext.getSerializable(KEY_STICKER_SET);
        // instanceof also fails for a missing key, since getSerializable then yields null.
        if (!(obj instanceof StickerSet)) {
            return;
        }
        // Bundle.getBoolean returns false when the key is absent.
        boolean isAdd = ext.getBoolean(KEY_STICKER_ADDED);
        stickerSet = (StickerSet) obj;
        added = isAdd || (stickerSet.getIsAdd() == 1);
        // detailPresenter was attached to this view just before, in initializeData, so the load is
        // started only after the view can receive its result.
        detailPresenter.loadData(stickerSet.getCategoryId());
    }

    /**
     * 初始化控件
     */
    private void initComponent() {
        if (RedirectProxy.redirect("initComponent()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back_iv);
        frontCoverView = (ImageView) findViewById(R.id.iv_emotion_front_cover);
        nameView = (TextView) findViewById(R.id.tv_emotion_name);
        addButton = (TextView) findViewById(R.id.tv_add_emotions);
        // Sizes come in pixels from textSizes, hence COMPLEX_UNIT_PX; with the default unit they
        // would be read as sp.
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.getButtonTextSize());
        descriptionView = (TextView) findViewById(R.id.tv_emotion_description);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.getDescriptionTextSize());
        copyrightContainer = (ViewGroup) findViewById(R.id.im_emotion_album_copyright);
        copyrightFixedContainer = (ViewGroup) findViewById(R.id.im_emotion_album_copyright_fixed);
        copyrightView = (TextView) findViewById(R.id.tv_emotion_copyright_info);
        copyrightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.getCopyrightTextSize());
        copyrightFixedView = (TextView) findViewById(R.id.tv_emotion_copyright_info_fixed);
        copyrightFixedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.getCopyrightTextSize());
        emotionGrid = (GridView) findViewById(R.id.gv_emotion_list);
        networkErrorView = (ViewGroup) findViewById(R.id.gv_emotion_networkless);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // onGlobalLayout removes this registration on each call and re-adds it 300 ms later.
        copyrightFixedContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Gives the cover a solid background while the image is still loading.
        frontCoverView.setBackgroundColor(getResources().getColor(R.color.im_color_F5F5F5));
        adapter = new EmotionAlbumAdapter(this);
        previewHelper = new AlbumEmotionPreview(this);
        // true means "offline counts": if there is no connection the button starts in the selected
        // state.
        updateButton(true);
        initEmotionGrid();
    }

    /**
     * 数据加载前隐藏GridView，加载错误页面
     */
    private void initEmotionGrid() {
        if (RedirectProxy.redirect("initEmotionGrid()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // Binds the still-empty list now so the adapter and the preview share it from the start.
        adapter.setStickers(emotions);
        emotionGrid.setNumColumns(getColumnsCount(this));
        emotionGrid.setAdapter(adapter);
        emotionGrid.setOnItemClickListener(this);
        emotionGrid.setOnItemLongClickListener(previewHelper);
        emotionGrid.setOnTouchListener(previewHelper);
        // The grid stays hidden and the error view shown until showDetail swaps them, so a failed
        // or missing load leaves the error page up.
        emotionGrid.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
    }

    private int getColumnsCount(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("getColumnsCount(android.app.Activity)",
                new Object[]{activity}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // On a large screen the column count is (screen width − dp10) / dp68 with integer
        // division, e.g. (1600 − 30) / 204 = 7; every other screen uses a fixed 4 columns.
        return WelinkCoreApi.getInstance().isLargeScreen() ? (ScreenUtil.getScreenWidth(activity) - getResources()
                .getDimensionPixelSize(R.dimen.im_dp10)) / getResources()
                .getDimensionPixelSize(R.dimen.im_dp68) : 4;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)",
                new Object[]{newConfig}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // The new configuration may change the screen width, so the column count from
        // getColumnsCount is applied again.
        super.onConfigurationChanged(newConfig);
        emotionGrid.setNumColumns(getColumnsCount(this)); // 屏幕旋转需要重新设置numColumns
        adapter.notifyDataSetChanged(); // 更改展示方式
    }

    private void setCopyrightInfo(String copyright) {
        if (RedirectProxy.redirect("setCopyrightInfo(java.lang.String)", new Object[]{copyright}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(copyright)) {
            return;
        }
        // Both containers are hidden first so that exactly one ends up visible after the branch
        // below.
        copyrightContainer.setVisibility(View.GONE);
        copyrightFixedContainer.setVisibility(View.GONE);
        // 获取屏幕的Rect
        Rect rect = new Rect();
        // Fills rect with the window's visible frame; rect.bottom is the lowest visible y used as
        // the limit below.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        ViewGroup titleLayout = findViewById(R.id.emotion_album_title);
        ViewGroup contentsLayout = findViewById(R.id.emotion_album_contents);
        if (statusBarHeight + titleLayout.getHeight() + contentsLayout.getHeight()
            + ScreenUtil.dip2px(60.0F) > rect.bottom) {
            copyrightContainer.setVisibility(View.VISIBLE);
            copyrightView.setText(copyright);
        } else {
            copyrightFixedContainer.setVisibility(View.VISIBLE);
            copyrightFixedView.setText(copyright);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (RedirectProxy.redirect("onGlobalLayout()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }

        // Removed first because setCopyrightInfo changes visibility, which triggers another
        // layout; staying registered would re-enter this method on that layout.
        copyrightFixedContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (emotionGrid != null) { // 触发GridView重新调整重绘图标
            emotionGrid.setNumColumns(getColumnsCount(this));
        }
        setCopyrightInfo(copyrightText); // 重新设置显示更多的展示
        copyrightFixedContainer.postDelayed(() -> copyrightFixedContainer.getViewTreeObserver()
            .addOnGlobalLayoutListener(this), 300L);
    }

    @Override
    public void showDetail(EmojiAlbumInfoResponse.DataBean data) {
        if (RedirectProxy.redirect("showDetail(com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse$DataBean)",
                new Object[]{data}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // A non-empty description from the loaded data replaces the one taken from the intent's
        // sticker set.
        if (!TextUtils.isEmpty(data.getDescription())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(data.getDescription());
        }
        setTitle(data.getName(), R.id.title_text); // 设置标题为数据中返回的原始表情包名
        emotionGrid.setVisibility(View.VISIBLE); // 展示GridView，隐藏错误页面
        networkErrorView.setVisibility(View.GONE);
        // false ignores connectivity, so after a successful load the button shows the normal
        // "added" or "add" state.
        updateButton(false);
        // 获取CDN地址
        String path = stickerSet != null ? stickerSet.getCdnPath() : "";
        GlideStickerModel model = new GlideStickerModel().setObjectId(data.getBannerId()).setCdnPath(path);
        // Glide rejects loads for a destroyed activity, so the cover load is skipped once the
        // activity is finishing or destroyed.
        if (!(isFinishing() || isDestroyed())) {
            com.bumptech.glide.Glide.with(frontCoverView.getContext()).load(model)
                    .into(new EmotionImageTarget(this, frontCoverView));
        }
        // Gives the adapter and the preview the new sticker list together.
        setEmotionResources(data.getEmojiInfos());
        String copyrightInfo = "";
        if (!TextUtils.isEmpty(data.getCopyrightDesc())) {
            copyrightInfo = data.getCopyrightDesc();
        }
        copyrightText = getApplicationContext().getString(R.string.im_emotion_copyright, copyrightInfo);
        // Hopping through the executor and back with runOnUiThread runs setCopyrightInfo after
        // this method returns, so it reads the heights of the contents just filled in.
        ConcurrentExecutor.getInstance().execute(() -> runOnUiThread(() -> {
            setCopyrightInfo(copyrightText);
        }));
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // Ignores a second tap within the fast double-click window so the add request is not sent
        // twice.
        if (v.getId() == R.id.tv_add_emotions) {
            if (DeviceUtil.isFastDoubleClick()) {
                return;
            }
            // When offline, a toast is shown and no request is made.
            if (!DeviceUtil.isConnected()) {
                DialogUtil.showToast(getResources().getString(R.string.im_forwardsetfailure));
                return;
            }
            // Uses the category id of the intent's sticker set; the result comes back through
            // onAddStickerAlbumSuccess.
            addPresenter.add(stickerSet.getCategoryId());
        } else if (v.getId() == R.id.back_iv) {
            // 防抖动
            if (DeviceUtil.isFastDoubleClick()) {
                return;
            }
            // Back also uses the double-click guard before leaving the page.
            popupThisToStack();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A plain tap does nothing beyond the redirect check; previews come from the long-click
        // and touch listeners set in initEmotionGrid.
        if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Sets the button to the disabled "added" look directly without changing added, then notifies
     * listeners.
     */
    @Override
    public void onAddStickerAlbumSuccess(String categoryId) {
        if (RedirectProxy.redirect("onAddStickerAlbumSuccess(java.lang.String)", new Object[]{categoryId}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // 收藏表情成功

        // 更改状态
        addButton.setEnabled(false);
        addButton.setText(R.string.im_sticker_added);
        addButton.setTextColor(getResources().getColor(R.color.im_color_999999));
        // Posts an UpdateAlbumEvent with this category id and 1 on the shared event bus, so other
        // screens can refresh this album's state.
        EventBusHelper.getInstance().post(new UpdateAlbumEvent(categoryId, 1));
    }

    /**
     * 更新按钮状态
     */
    private void updateButton(boolean isDisabled) {
        if (RedirectProxy.redirect("updateButton(boolean)", new Object[]{isDisabled}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // The normal state applies unless isDisabled is true and there is no connection; e.g. at
        // start-up with no network (true, offline) the else branch shows "add" selected in the
        // main color and leaves enabled as it was.
        if (!isDisabled || DeviceUtil.isConnected()) {
            addButton.setSelected(false);
            // An added album gets grey "added" text and a disabled button; otherwise the button is
            // enabled with white "add" text.
            if (added) {
                addButton.setText(R.string.im_sticker_added);
                addButton.setTextColor(getResources().getColor(R.color.im_color_999999));
                addButton.setEnabled(false);
            } else {
                addButton.setEnabled(true);
                addButton.setText(R.string.im_sticker_add);
                addButton.setTextColor(getResources().getColor(R.color.im_white));
            }
        } else {
            addButton.setSelected(true);
            addButton.setText(R.string.im_sticker_add);
            addButton.setTextColor(getResources().getColor(R.color.welink_main_color));
        }
    }

    /**
     * Replaces the list reference rather than copying into it, so the preview's bounds checks use
     * the same list the grid shows.
     */
    public void setEmotionResources(List<StickerBean> stickers) {
        if (RedirectProxy.redirect("setEmotionResources(java.util.List)", new Object[]{stickers}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        emotions = stickers;
        adapter.setStickers(stickers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Popup that previews the sticker under the user's finger above its grid cell; it reads the
     * outer activity's emotions list by position.
     */
    public class AlbumEmotionPreview extends EmotionPopupWindow {

        /**
         * Position of the sticker last shown, used by updateGif to skip reloading while the finger
         * stays on the same cell.
         */
        private int currentIndex;

        public AlbumEmotionPreview(Context context) {
            super(context);
            // The redirect result is not used, so the constructor body finishes either way.
            if (RedirectProxy.redirect("EmotionAlbumActivity$AlbumEmotionPreview(com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity,android.content.Context)",
                    new Object[]{EmotionAlbumActivity.this, context}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$PatchRedirect)
                    .isSupport) {
            }
        }

        /**
         * 显示单个表情
         *
         * @param sticker    sticker对象
         * @param lp         布局参数
         */
        private void showEmotion(StickerBean sticker, ViewGroup.LayoutParams lp) {
            if (RedirectProxy.redirect("showEmotion(com.huawei.im.esdk.data.entity.StickerBean,android.view.ViewGroup$LayoutParams)",
                    new Object[]{sticker, lp}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$PatchRedirect)
                    .isSupport) {
                return;
            }
            // The model joins the sticker's object id with its CDN download URL, and the load goes
            // through the Glide chain into an EmotionPreviewLoadingTarget on emotionView.
            GlideStickerModel model = new GlideStickerModel().setObjectId(sticker.getObjectId()).setCdnPath(
                    sticker.getCdnDownloadUrl());
            com.bumptech.glide.Glide.with(emotionView.getContext()).load(model).into(
                    new EmotionPreviewLoadingTarget(this, emotionView));
        }

        @Override
        protected void showGif(int position, View view) {
            if (RedirectProxy.redirect("showGif(int,android.view.View)", new Object[]{new Integer(position), view}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$PatchRedirect)
                    .isSupport) {
                return;
            }
            // Positions outside the list are logged and no popup is shown, so a stale or
            // out-of-range grid position cannot reach emotions.get.
            if (position >= 0 && position < emotions.size()) {
                currentIndex = position;
                StickerBean sticker = emotions.get(position);

                // Centres the arrow on the cell and lifts the popup above it; e.g. cell 200×200,
                // arrowSize 40, arrowOffset 10 gives x 80 and y −250.
                int offsets = view.getWidth() / 2 - arrowSize / 2;
                int height = view.getHeight() + arrowSize + arrowOffset;
                // 更新表情显示
                showAsDropDown(view, offsets, -height, Gravity.TOP);
                ViewGroup.LayoutParams lp = emotionView.getLayoutParams();
                // The preview image is forced to 120dp square each time before the load.
                lp.width = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_dp120);
                lp.height = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_dp120);
                emotionView.setLayoutParams(lp);
                showEmotion(sticker, lp);
            } else {
                // 序号越界不要触发预览界面
                Logger.error("eSpaceApp",
                    "showGif IndexOutOfBoundsException, position is " + position
                        + ", list size is " + emotions.size());
            }
        }

        @Override
        protected void updateGif(int position, View view) {
            if (RedirectProxy.redirect("updateGif(int,android.view.View)", new Object[]{new Integer(position), view}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$PatchRedirect)
                    .isSupport) {
                return;
            }
            // A null cell view is logged and ignored, because the offsets below need its size.
            if (view == null) {
                Logger.error("eSpaceApp", "emotion layout error");
                return;
            }
            if (position >= 0 && position < emotions.size()) {
                // The same cell as last time returns at once, so small finger moves inside one
                // cell do not restart the load.
                if (position == currentIndex) {
                    return;
                }
                currentIndex = position;
                StickerBean sticker = emotions.get(position);

                // Same offset formula as showGif, but the already-open popup is moved with update
                // instead of being shown again.
                int offsets = view.getWidth() / 2 - arrowSize / 2;
                int height = view.getHeight() + arrowSize + arrowOffset;
                // 更新表情位置
                update(view, offsets, -height, arrowSize, arrowSize);
                ViewGroup.LayoutParams lp = emotionView.getLayoutParams();
                lp.width = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_dp120);
                lp.height = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.im_dp120);
                emotionView.setLayoutParams(lp);
                showEmotion(sticker, lp);
            } else {
                // 序号越界不要触发预览界面
                Logger.error("eSpaceApp",
                    "updateGif IndexOutOfBoundsException, position is " + position
                        + ", list size is " + emotions.size());
                return;
            }
        }

        @CallSuper
        public void hotfixCallSuper__showGif(int position, View view) {
            super.showGif(position, view);
        }

        @CallSuper
        public void hotfixCallSuper__updateGif(int position, View view) {
            super.updateGif(position, view);
        }
    }

    @Override
    public void showProcessDialog() {
        if (RedirectProxy.redirect("showProcessDialog()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // If a dialog is already showing, no second one is stacked on top of it.
        if (processDialog != null && processDialog.isShowing()) {
            return;
        }
        // Keeps the returned dialog so dismissProcessDialog can close this exact one.
        processDialog = DialogUtil.showProgressDialog(this, "", null, true);
    }

    @Override
    public void showToast(String SysMsg) {
        if (RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{SysMsg}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        DialogUtil.showToast(SysMsg);
    }

    @Override
    public void showToast(int resource) {
        if (RedirectProxy.redirect("showToast(int)", new Object[]{new Integer(resource)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        DialogUtil.showToast(resource);
    }

    @Override
    public void dismissProcessDialog() {
        if (RedirectProxy.redirect("dismissProcessDialog()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only a dialog that is showing is dismissed; the field is then cleared so the next
        // showProcessDialog creates a new one.
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }
}
