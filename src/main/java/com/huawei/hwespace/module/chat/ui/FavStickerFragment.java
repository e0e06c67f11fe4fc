/*
 * Shows the user's favourite stickers in a grid and keeps it in step with a shared cache. Every
 * refresh rebuilds the one stickers list from FavStickersCache, puts an empty entry at index 0 to
 * open the management screen, then hands the list to the adapter. Refreshes are triggered by
 * FavStickerEvent results on the main thread, by reconnect broadcasts, and by a Handler. That
 * Handler merges bursts of download-complete events into at most one refresh per 500 ms window.
 */
package com.huawei.hwespace.module.chat.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.common.EmotionReporter;
import com.huawei.hwespace.module.chat.adapter.EmotionFragmentAdapter;
import com.huawei.hwespace.module.chat.model.ISendEmotionAble;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.model.FavStickerDownloader;
import com.huawei.hwespace.module.favstickers.model.FavStickerEvent;
import com.huawei.hwespace.module.favstickers.ui.MyStickerActivity;
import com.huawei.hwespace.util.ParamsUtil;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.common.BaseReceiver;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.os.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavStickerFragment extends Fragment implements AdapterView.OnItemClickListener, EmotionFragmentAdapter.OnEmotionChangeListener {
    /**
     * Must match the action string that ReconnectReceiver checks, or reconnect broadcasts are
     * ignored.
     */
    private static final String[] RECEIVER_ACTIONS = new String[]{"com.huawei.espace.service.connecttoserver"};
    private FavStickerAdapter adapter;
    private StickerPreview gestureHandler;
    /**
     * Shared by reference with the adapter and refilled in place, so index 0 is always the
     * management placeholder and real stickers start at index 1.
     */
    private List<FavStickerEntity> stickers = new ArrayList<>();
    /**
     * Only a starting value; initView replaces it with a count computed from the screen width.
     */
    private int columnCount = 5;
    private FavStickerDownloader stickerModel;
    private boolean isGroup;
    private GridView gridView;
    private ISendEmotionAble sendEmotionAble;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_fav_sticker, container, false);
        // initData must run first because initView passes stickerModel and the filled list to the
        // preview handler and adapter.
        initData();
        initView(view);
        // Registration comes after initView because event handling calls gestureHandler, which
        // initView creates.
        EventBusHelper.getInstance().register(this);
        LocalBroadcast.getInstance().registerBroadcast(reconnectReceiver, RECEIVER_ACTIONS);
        return view;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDataChange(FavStickerEvent event) {
        if (null == event) {
            return;
        }

        // 过滤其他场景的事件
        if (!TextUtils.equals("sticker_type_fav", event.getStickerType())) {
            return;
        }
        // 未成功，打印日志
        if (!event.isSuccess()) {
            dealOptFail(event);
            return;
        }
        FavStickerEntity sticker = event.getSticker();
        String log = "";
        // Operation codes: 0 add, 1 delete, 2 move, 3 download complete, 4 sync; any other code is
        // ignored.
        switch (event.getOptType()) {
            case 0:// 添加
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[add]" + (null != sticker ? sticker.toString() : log));
                break;
            case 1: // 删除
                // Delete and move first close the pending long-press operation before the grid is
                // rebuilt; add and sync only refresh.
                gestureHandler.onOperationFinished();
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[delete]" + (null != sticker ? sticker.toString() : log));
                break;
            case 2:// 移动
                gestureHandler.onOperationFinished();
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[move]" + (null != sticker ? sticker.toString() : log));
                break;
            case 4: // 同步
                refreshUI(true);
                Logger.info("FAV_STICKERS", "[sync]");
                break;
            case 3: // 下载完成
                // Download completions do not refresh here; they are merged into a delayed
                // refresh.
                handleDownloadSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        LocalBroadcast.getInstance().unRegisterBroadcast(reconnectReceiver, RECEIVER_ACTIONS);
        // Null when onDestroy runs without a prior onCreateView.
        if (null != gestureHandler) {
            gestureHandler.hidePreview();
        }
    }

    private void initData() {
        stickerModel = new FavStickerDownloader();
        updateData();
    }

    /**
     * The throttled Handler passes false, so background downloads refresh thumbnails without
     * closing an open preview.
     */
    void refreshUI(boolean isCheckGif) {
        if (isCheckGif && null != gestureHandler) {
            gestureHandler.hidePreview();
        }
        updateData();
        // Null while initData runs inside onCreateView, so the first fill only touches the list.
        if (null != adapter) {
            adapter.setItems(stickers);
            adapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        gestureHandler = new StickerPreview(getActivity(), stickerModel);
        adapter = new FavStickerAdapter(getActivity(), stickers, stickerModel);
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        int width = getResources().getDimensionPixelSize(R.dimen.im_dp68);
        // Integer division drops any partial column: with a 1080 px screen, a 30 px margin and 204
        // px cells, (1080 - 30) / 204 gives 5 columns.
        columnCount = (screenWidth - getResources().getDimensionPixelSize(R.dimen.im_dp10)) / width;
        gridView = (GridView) view.findViewById(R.id.gv_content);
        gridView.setNumColumns(columnCount);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // The same StickerPreview takes long presses and raw touches, so it can show and follow a
        // preview while a finger stays down.
        gridView.setOnItemLongClickListener(gestureHandler);
        gridView.setOnTouchListener(gestureHandler);
    }

    private void updateData() {
        stickers.clear();
        List<FavStickerEntity> favStickers = FavStickersCache.INSTANCE.getAllFavStickersFromCache();
        stickers.addAll(favStickers);
        // 添加管理表情
        FavStickerEntity entity = new FavStickerEntity();
        // Inserting at 0 shifts every cached sticker one place, which lets onItemClick use the
        // grid position directly as a list index.
        stickers.add(0, entity);
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setSendGifAble(ISendEmotionAble gifCreator) {
        this.sendEmotionAble = gifCreator;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // 进入管理界面
            Intent intent = new Intent(getActivity(), MyStickerActivity.class);
            intent.putExtra("isGroup", isGroup);
            getActivity().startActivity(intent);
        } else {
            // Any position above 0 maps to a real sticker because of the placeholder at index 0.
            FavStickerEntity model = stickers.get(position);
            if (null != sendEmotionAble && null != model) {
                sendEmotionAble.sendEmotion(model);
                ParamsUtil.ParamsBuilder builder = new ParamsUtil.ParamsBuilder()
                    .put("type", isGroup ? "群组消息" : "个人消息");
                builder.put("category", "收藏表情").put("name", model.getEmojiId());
                new EmotionReporter().clickImMsgEmotion(ParamsUtil.format(builder));
            }
        }
    }

    @Override
    public void onChange(boolean isFromMenu, boolean isSyncNeeded, boolean isAdd, boolean isDelete) {
        if (isSyncNeeded) {//与服务端数据库进行同步
            // The sync runs on a background executor with a fresh downloader, so the UI thread is
            // not blocked.
            ConcurrentExecutor.getInstance().execute(() -> {
                new FavStickerDownloader().syncStickers("sticker_type_fav");
            });
        }
        if (isSyncNeeded) {
            // The menu-click report is sent only when a sync was requested and the change came
            // from the menu.
            if (isFromMenu) {
                String params = ParamsUtil.format(new ParamsUtil.ParamsBuilder()
                    .put("type", isGroup ? "群组消息" : "个人消息")
                    .put("category", "收藏表情"));
                new EmotionReporter().clickImMsgEmotionMenu(params);
            }
        }
    }

    // 短时间内多次下载完成时合并刷新
    private void handleDownloadSuccess() {
        // While a refresh is already queued, further completions are dropped, because that refresh
        // will pick them up from the cache.
        if (!refreshHandler.hasMessages(DEFAULT_REFRESH)) {
            long current = System.currentTimeMillis();
            // If the last scheduling was more than 500 ms ago, refresh at once; otherwise wait a
            // full interval. For example, completions at 1000 and 1200 ms give delays of 0 and
            // 500, so the second refresh runs at 1700 ms.
            long delay = (current - lastRefreshTime) > REFRESH_INTERVAL ? 0 : REFRESH_INTERVAL;
            // Records when a refresh was scheduled, not when it ran.
            lastRefreshTime = current;
            refreshHandler.sendEmptyMessageDelayed(DEFAULT_REFRESH, delay);
        }
    }

    private void dealOptFail(FavStickerEvent event) {
        Logger.info("FAV_STICKERS", "fav opt fail,opt type=" + event.getOptType());
        // Only failed delete and move are handled; they close the pending operation and show a
        // toast unless MyStickerActivity is on the activity stack.
        switch (event.getOptType()) {
            case 1:
                gestureHandler.onOperationFinished();
                if (!ActivityStack.getInstance().contains(MyStickerActivity.class)) {
                    DialogUtil.showToast(R.string.im_my_sticker_delete_failed_toast);
                }
                break;
            case 2:
                gestureHandler.onOperationFinished();
                if (!ActivityStack.getInstance().contains(MyStickerActivity.class)) {
                    DialogUtil.showToast(R.string.im_my_sticker_move_failed_toast);
                }
                break;
            default:
                break;
        }
    }

    public static FavStickerFragment newInstance() {
        return new FavStickerFragment();
    }

    public FavStickerFragment() {

    }

    /**
     * Timestamp in milliseconds used by handleDownloadSuccess to choose the delay.
     */
    private volatile long lastRefreshTime;

    private static final int REFRESH_INTERVAL = 500;
    private static final int DEFAULT_REFRESH = 1;

    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == DEFAULT_REFRESH) {
                refreshUI(false);
            }
        }
    };

    /**
     * Holds this fragment so it can post refreshes to refreshHandler; onCreateView registers it
     * and onDestroy unregisters it.
     */
    private BaseReceiver reconnectReceiver = new ReconnectReceiver(this);
}
