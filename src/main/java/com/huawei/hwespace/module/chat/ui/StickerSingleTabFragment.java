/*
 * Shows the user's favourite stickers in a grid inside the chat emotion panel. A tapped sticker is
 * sent through ISendEmotionAble, and a long press shows a preview. Data comes only from
 * FavStickersCache: refreshUI copies the cache into stickerList behind a blank entry at index 0,
 * which is the first cell, then switches between the grid and the empty guide. Refreshes come from
 * onCreateView, EventBus FavStickerEvents, the reconnect broadcast via ConnectReceiver, and
 * throttled download messages on the handler. The registrations made in onCreateView are undone in
 * onDestroy.
 */
package com.huawei.hwespace.module.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.common.EmotionReporter;
import com.huawei.hwespace.module.chat.adapter.EmotionFragmentAdapter;
import com.huawei.hwespace.module.chat.model.ISendEmotionAble;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.model.FavStickerEvent;
import com.huawei.hwespace.module.favstickers.model.FavStickersManager;
import com.huawei.hwespace.module.stickermall.StickerMallActivity;
import com.huawei.hwespace.module.stickermall.StickerSingleManagerActivity;
import com.huawei.hwespace.util.ParamsUtil;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.common.BaseReceiver;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.os.ActivityStack;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表情的单模式Tab
 */
public class StickerSingleTabFragment extends Fragment implements AdapterView.OnItemClickListener, EmotionFragmentAdapter.OnEmotionChangeListener {
    /**
     * Holds one action, the connect-to-server broadcast, used both to register and to unregister
     * receiver; filled by the static block.
     */
    private static String[] connectAction;
    private StickerGridView gridView;
    private StickerSingleTabAdapter stickerAdapter;
    private List<FavStickerEntity> stickerList;
    private int numColumns;
    private boolean isGroup;
    private StickerPreview preview;
    private ViewGroup emptyView;
    /**
     * Time the last download refresh was scheduled, not the time it ran; read and written only in
     * handleDownloadSuccess.
     */
    private volatile long lastRefreshTime;

    static {
        // The static block, like most methods here, runs its body only when RedirectProxy.redirect
        // does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        connectAction = new String[]{"com.huawei.espace.service.connecttoserver"};
    }

    /**
     * Public, so the system can make it anew (a turned screen). This sets up the list, the handler and the
     * reconnect receiver before any view exists.
     */
    public StickerSingleTabFragment() {
        if (RedirectProxy.redirect("StickerSingleTabFragment()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        stickerList = new ArrayList<>();
        // Default of five until initView computes the real count from the screen width.
        numColumns = 5;
        // new Handler() binds to the looper of the thread that runs this constructor. Message what
        // 1 is the throttled download refresh scheduled by handleDownloadSuccess, and it reloads
        // without hiding the preview.
        handler = new Handler() {
            {
                RedirectProxy.redirect("StickerSingleTabFragment$1(com.huawei.hwespace.module.chat.ui.StickerSingleTabFragment)", new Object[]{StickerSingleTabFragment.this}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$1$PatchRedirect);
            }

            @Override
            public void handleMessage(@NonNull final Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                if (msg.what == 1) {
                    refreshUI(false);
                }
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                // Calls Handler.handleMessage directly, bypassing the override above.
                super.handleMessage(msg);
            }
        };
        // Created once here so that onCreateView and onDestroy register and unregister the same
        // instance.
        receiver = new ConnectReceiver(this);
    }

    private ISendEmotionAble sendEmotionAble;

    public static StickerSingleTabFragment newInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("newInstance()", new Object[0], null, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect);
        if (result.isSupport) {
            return (StickerSingleTabFragment) result.result;
        }
        return new StickerSingleTabFragment();
    }

    public void setGroup(boolean group) {
        if (RedirectProxy.redirect("setGroup(boolean)", new Object[]{new Boolean(group)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only picks the group or personal label used in the reports from onChange and
        // onItemClick.
        isGroup = group;
    }

    public void setSendGifAble(ISendEmotionAble sendGifAble) {
        if (RedirectProxy.redirect("setSendGifAble(com.huawei.hwespace.module.chat.model.ISendEmotionAble)", new Object[]{sendGifAble}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // Target for tapped stickers; while it is null, onItemClick neither sends nor reports
        // anything.
        this.sendEmotionAble = sendGifAble;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Order matters: initView builds the adapter, grid and empty view that refreshUI fills.
        // EventBus and broadcast registration come only after that first fill.
        View view = inflater.inflate(R.layout.im_fragment_single_sticker, container, false);
        initView(view);
        refreshUI(false);
        EventBusHelper.getInstance().register(this);
        LocalBroadcast.getInstance().registerBroadcast(receiver, connectAction);
        return view;
    }

    private void initView(final View view) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // The preview is both the long-click and the touch listener of the grid, and the event
        // handlers call onOperationFinished on it.
        preview = new SingleStickerPreview(getActivity(), new FavStickersManager());
        stickerAdapter = new StickerSingleTabAdapter(getActivity());
        int dp10 = getResources().getDimensionPixelSize(R.dimen.im_dp10);
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.im_dp68);
        // Integer division of the usable width by the cell width. For example, a width of 1080 px
        // with dp10 = 30 px and dp68 = 204 px gives 1050 / 204 = 5 columns.
        numColumns = (ScreenUtil.getScreenWidth(getActivity()) - dp10) / columnWidth;
        gridView = view.findViewById(R.id.gv_content);
        View mStickerMallTitle = View.inflate(getContext(), R.layout.im_single_sticker_fragment_title, null);
        // The title view is added before the adapter and listeners are attached.
        gridView.addTitleView(mStickerMallTitle);
        gridView.setNumColumns(numColumns);
        gridView.setAdapter(stickerAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(preview);
        gridView.setOnTouchListener(preview);
        // 引导页
        emptyView = (ViewGroup) view.findViewById(R.id.ll_empty_single_sticker);
        // Tapping the empty guide opens the sticker mall on page index 1, the same as tapping the
        // first grid cell.
        emptyView.setOnClickListener(this::openStickerMall);
        refreshEmptyView();
    }

    private void openStickerMall(final View v) {
        if (RedirectProxy.redirect("lambda$initView$0(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(getActivity(), StickerMallActivity.class);
        intent.putExtra("sticker_mall_page_index", 1);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // Undoes both registrations from onCreateView and hides any preview that is still showing.
        EventBusHelper.getInstance().unregister(this);
        LocalBroadcast.getInstance().unRegisterBroadcast(receiver, connectAction);
        if (preview != null) {
            preview.hidePreview();
        }
    }

    /**
     * 从缓存中加载贴片
     */
    private void loadLatestDataFromCache() {
        if (RedirectProxy.redirect("loadLatestDataFromCache()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }

        // stickerList is rebuilt in place. It is cleared, filled in the cache's order, and then
        // given a blank FavStickerEntity at index 0, so an empty cache still leaves one entry.
        List<FavStickerEntity> items = FavStickersCache.INSTANCE.getAllStickerItemFromCache();
        stickerList.clear();
        stickerList.addAll(items);
        stickerList.add(0, new FavStickerEntity());
    }

    Handler handler;

    /**
     * Common refresh path. With refresh true, an open preview is hidden first so it does not stay
     * over changed data. False is used for the first fill and for the throttled download refresh,
     * which leave the preview alone.
     */
    final void refreshUI(boolean refresh) {
        if (RedirectProxy.redirect("refreshUI(boolean)", new Object[]{new Boolean(refresh)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        if (refresh && preview != null) {
            preview.hidePreview();
        }
        loadLatestDataFromCache();
        refreshEmptyView();
        // Skipped while the adapter does not exist yet; stickerList has already been reloaded by
        // this point.
        if (stickerAdapter != null) {
            stickerAdapter.setItems(stickerList);
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses gridView and emptyView, so it relies on initView having assigned them.
     */
    private void refreshEmptyView() {
        if (RedirectProxy.redirect("refreshEmptyView()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // 首个是加号,所有收藏的贴片占了条目.如果有收藏的贴片,肯定大于一个条目.
        if (stickerList != null && stickerList.size() > 1) {
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新UI的时机：<br/>
     * 1. add/delete/move 表情<br/>
     * 2. 下载单个表情成功后<br/>
     * 3. 所有收藏的表情同步之后
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDataChange(FavStickerEvent sticker) {
        if (RedirectProxy.redirect("onDataChange(com.huawei.hwespace.module.favstickers.model.FavStickerEvent)", new Object[]{sticker}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        if (sticker == null || !TextUtils.equals("sticker_type_item", sticker.getStickerType())) {
            // 如果收到的通知不是单个表情的，直接不处理。
            return;
        }
        // Failures go to dealOptFail, which acts only on delete and move.
        if (!sticker.isSuccess()) {
            dealOptFail(sticker);
            return;
        }
        int opt = sticker.getOptType();
        FavStickerEntity entity = sticker.getSticker();
        // Operation codes, as the log labels show: 0 add, 1 delete, 2 move, 3 single download, 4
        // sync. Only downloads are throttled. Every other success reloads at once with refresh
        // true, and unknown codes are ignored.
        switch (opt) {
            case 3:
                handleDownloadSuccess();
                break;
            case 0:
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[add]"
                        + (entity != null ? entity.toString() : ""));
                break;
            case 1:
                // Delete and move first let the preview finish its pending operation, then reload
                // the grid.
                preview.onOperationFinished();
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[delete]"
                        + (entity != null ? entity.toString() : ""));
                break;
            case 2:
                preview.onOperationFinished();
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[move]"
                        + (entity != null ? entity.toString() : ""));
                break;
            case 4:
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[sync]");
                break;
            default:
                break;
        }
    }

    private void handleDownloadSuccess() {
        if (RedirectProxy.redirect("handleDownloadSuccess()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // 限制刷新频率,500ms内最多刷新一次
        if (!handler.hasMessages(1)) {
            long current = System.currentTimeMillis();
            long delay = (current - lastRefreshTime) > 500 ? 0 : 500;
            lastRefreshTime = current;
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    private void dealOptFail(FavStickerEvent info) {
        if (RedirectProxy.redirect("dealOptFail(com.huawei.hwespace.module.favstickers.model.FavStickerEvent)", new Object[]{info}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // Only the failures of delete (1) and move (2) are handled; other failed codes are only
        // logged.
        Logger.info("FAV_STICKERS", "fav opt fail,opt type=" + info.getOptType());
        switch (info.getOptType()) {
            case 1:
                preview.onOperationFinished();
                // The failure toast is suppressed while StickerSingleManagerActivity is the top
                // activity.
                if (!ActivityStack.getInstance().isTopActivity(StickerSingleManagerActivity.class)) {
                    DialogUtil.showToast(R.string.im_my_sticker_delete_failed_toast);
                }
                break;
            case 2:
                preview.onOperationFinished();
                if (!ActivityStack.getInstance().isTopActivity(StickerSingleManagerActivity.class)) {
                    DialogUtil.showToast(R.string.im_my_sticker_move_failed_toast);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onChange(boolean autoSend, boolean toTop, boolean emotionChanged, boolean shouldSend) {
        if (RedirectProxy.redirect("onChange(boolean,boolean,boolean,boolean)", new Object[]{new Boolean(autoSend), new Boolean(toTop), new Boolean(emotionChanged), new Boolean(shouldSend)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // Moving to this tab starts a download of the single-item stickers on ConcurrentExecutor,
        // off the calling thread; its results come back as FavStickerEvents.
        if (toTop) {
            ConcurrentExecutor.getInstance().execute(() -> {
                if (RedirectProxy.redirect("lambda$onChange$1()", new Object[0], null, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
                    return;
                }
                FavStickersManager manager = new FavStickersManager();
                manager.downloadStickers("sticker_type_item");
            });
        }
        // Reports the menu click only when the tab was moved to the top and autoSend is also set.
        if (toTop && autoSend) {
            String imType = isGroup ? "群组消息" : "个人消息";
            ParamsUtil.ParamsBuilder paramsBuilder = new ParamsUtil.ParamsBuilder().put("type", imType).put("category", "收藏表情");
            new EmotionReporter().clickImMsgEmotionMenu(ParamsUtil.format(paramsBuilder));
        }
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent, final View view, final int position, final long id) {
        if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$PatchRedirect).isSupport) {
            return;
        }
        // id is used directly as an index into stickerList, and a negative id returns without
        // doing anything.
        if (id < 0) {
            return;
        }
        // Index 0 is the blank entry added by loadLatestDataFromCache, so it opens the sticker
        // mall instead of sending.
        if (id == 0) {
            Intent intent = new Intent(getActivity(), StickerMallActivity.class);
            intent.putExtra("sticker_mall_page_index", 1);
            startActivity(intent);
            return;
        }
        FavStickerEntity item = stickerList.get((int) id);
        // A null entry or a missing send target skips both the send and its report.
        if (sendEmotionAble != null && item != null) {
            sendEmotionAble.sendEmotion(item);
            String imType = isGroup ? "群组消息" : "个人消息";
            ParamsUtil.ParamsBuilder paramsBuilder = new ParamsUtil.ParamsBuilder().put("type", imType).put("category", "收藏表情").put("name",
                    item.getEmojiId());
            new EmotionReporter().clickImMsgEmotion(ParamsUtil.format(paramsBuilder));
        }
    }

    private BaseReceiver receiver;

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    public class SingleStickerPreview extends StickerPreview {

        public SingleStickerPreview(final Context context, final FavStickersManager favStickersManager) {
            super(context, favStickersManager);
            RedirectProxy.redirect("StickerSingleTabFragment$SingleStickerPreview(com.huawei.hwespace.module.chat.ui.StickerSingleTabFragment,android.content.Context,com.huawei.hwespace.module.favstickers.model.FavStickersManager)", new Object[]{StickerSingleTabFragment.this, context, favStickersManager}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$SingleStickerPreview$PatchRedirect);
        }

        @Override
        protected void handleActionMove(float x, float y, int originPositionsLen) {
            if (RedirectProxy.redirect("handleActionMove(float,float,int)", new Object[]{new Float(x), new Float(y), new Integer(originPositionsLen)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$SingleStickerPreview$PatchRedirect).isSupport) {
                return;
            }
            // Scans the items from last to first and stops at the first one whose box holds the
            // point. The left and right edges are inclusive, while the top and bottom edges are
            // exclusive.
            for (int i = originPositionsLen - 1; i >= 0; i--) {
                Pair pair = itemPositions.get(i);
                View view = itemViews.get(i);
                Point position = (Point) pair.second;
                if (x >= position.x && x <= (position.x + itemWidth) && y > position.y
                        && y < position.y + itemHeight) {
                    // pair.first is the item index and pair.second is its top-left corner.
                    updateGif((Integer) pair.first, view);
                    return;
                }
            }
        }

        @Override
        protected void updateGif(final int index, final View view) {
            if (RedirectProxy.redirect("updateGif(int,android.view.View)", new Object[]{new Integer(index), view}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$SingleStickerPreview$PatchRedirect).isSupport) {
                return;
            }
            // A null view closes the popup and marks it dismissed.
            if (view == null) {
                dismiss();
                isDismissed = true;
                return;
            }
            // The sticker is taken from the view's im_resourceKey tag; any other tag clears
            // currentSticker.
            Object object = view.getTag(R.id.im_resourceKey);
            if (object instanceof FavStickerEntity) {
                currentSticker = (FavStickerEntity) object;
            } else {
                currentSticker = null;
            }
            // Without a local file nothing is shown or loaded, and an already open popup stays as
            // it is.
            if (currentSticker == null || TextUtils.isEmpty(currentSticker.getLocalPath())) {
                return;
            }

            if (isShowing()) {
                // 已展开状态，更新视图
                int x = view.getWidth() / 2 - popupWidth / 2;
                int y = -(popupHeight + view.getHeight() + popupOffset);
                update(view, x, y, popupWidth, popupHeight);
            } else {
                showAsDropDown(view, view.getWidth() / 2 - popupWidth / 2,
                        -(popupHeight + view.getHeight() + popupOffset), Gravity.TOP);
            }
            // The GIF is loaded after the popup is positioned, both for the first show and for an
            // update.
            loadGif();
        }

        @CallSuper
        public void hotfixCallSuper__handleActionMove(float x, float y, int originPositionsLen) {
            super.handleActionMove(x, y, originPositionsLen);
        }

        @CallSuper
        public void hotfixCallSuper__updateGif(int index, View view) {
            super.updateGif(index, view);
        }
    }

}
