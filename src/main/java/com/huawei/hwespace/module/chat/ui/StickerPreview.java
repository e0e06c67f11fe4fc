package com.huawei.hwespace.module.chat.ui;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.logic.EmotionLoadRequest;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.favstickers.model.FavStickersManager;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.module.um.MediaResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The enlarged preview of a sticker of a sticker grid: a long press shows the pressed sticker above it, moving the
 * finger shows the sticker under it, lifting it closes the preview. The sticker's file is fetched if missing.
 */
public class StickerPreview extends PopupWindow implements AdapterView.OnItemLongClickListener,
        View.OnTouchListener {
    protected final List<Pair<Integer, Point>> itemPositions = new ArrayList<>();

    protected final List<View> itemViews = new ArrayList<>();

    protected int itemWidth;

    protected int itemHeight;

    protected final int popupWidth;

    protected final int popupHeight;

    protected final int popupOffset;

    protected boolean isDismissed = true;

    protected FavStickerEntity currentSticker;

    protected final ImageView emotionView;

    private final Context context;

    private final FavStickersManager manager;

    public StickerPreview(Context context, FavStickersManager manager) {
        super(context);
        this.context = context;
        this.manager = manager;
        popupWidth = context.getResources().getDimensionPixelSize(R.dimen.im_dp120);
        popupHeight = popupWidth;
        popupOffset = context.getResources().getDimensionPixelSize(R.dimen.im_dp10);
        emotionView = new ImageView(context);
        setContentView(emotionView);
        setWidth(popupWidth);
        setHeight(popupHeight);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        itemPositions.clear();
        itemViews.clear();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            itemPositions.add(new Pair<>(parent.getFirstVisiblePosition() + i, new Point(child.getLeft(),
                    child.getTop())));
            itemViews.add(child);
        }
        itemWidth = view.getWidth();
        itemHeight = view.getHeight();
        isDismissed = false;
        updateGif(position, view);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isDismissed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event.getX(), event.getY(), itemPositions.size());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hidePreview();
                return true;
            default:
                return false;
        }
    }

    /** Shows the sticker under the point (x, y) of the grid, if one is. */
    protected void handleActionMove(float x, float y, int originPositionsLen) {
        for (int i = 0; i < originPositionsLen; i++) {
            Point position = itemPositions.get(i).second;
            if (x >= position.x && x < position.x + itemWidth && y >= position.y && y < position.y + itemHeight) {
                updateGif(itemPositions.get(i).first, itemViews.get(i));
                return;
            }
        }
    }

    /** Shows the sticker of the cell (its entity is the cell's tag im_resourceKey) above the cell. */
    protected void updateGif(int index, View view) {
        Object tag = view == null ? null : view.getTag(R.id.im_resourceKey);
        currentSticker = tag instanceof FavStickerEntity ? (FavStickerEntity) tag : null;
        if (currentSticker == null) {
            return;
        }
        if (TextUtils.isEmpty(currentSticker.getLocalPath())) {
            manager.download(currentSticker);
            return;
        }
        int x = view.getWidth() / 2 - popupWidth / 2;
        int y = -(popupHeight + view.getHeight() + popupOffset);
        if (isShowing()) {
            update(view, x, y, popupWidth, popupHeight);
        } else {
            showAsDropDown(view, x, y, Gravity.TOP);
        }
        loadGif();
    }

    /** Plays the current sticker in the preview. */
    protected void loadGif() {
        new LoadStrategyGlide().customEmotion(context,
                new EmotionLoadRequest(MediaResourceManager.getInstance(), currentSticker.getLocalPath()), emotionView);
    }

    /** A change of the stickers (a delete or a move) ended: the preview of the old grid closes. */
    public void onOperationFinished() {
        hidePreview();
    }

    public void hidePreview() {
        isDismissed = true;
        currentSticker = null;
        if (isShowing()) {
            dismiss();
        }
    }
}
