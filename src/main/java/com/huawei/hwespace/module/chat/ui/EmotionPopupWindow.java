package com.huawei.hwespace.module.chat.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.huawei.hwespace.R;

/**
 * The preview of a sticker of a grid above its cell: a long press on a cell shows it (showGif), moving the finger
 * over the grid shows the sticker under it (updateGif), lifting the finger closes it. The screens say what a
 * sticker's preview shows.
 */
public class EmotionPopupWindow extends PopupWindow implements AdapterView.OnItemLongClickListener,
        View.OnTouchListener {
    /** The size of the preview's arrow and its distance from the cell, in pixels. */
    protected final int arrowSize;

    protected final int arrowOffset;

    protected final ImageView emotionView;

    private AbsListView grid;

    public EmotionPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.im_sticker_emotion_popup, null),
                context.getResources().getDimensionPixelSize(R.dimen.im_dp120),
                context.getResources().getDimensionPixelSize(R.dimen.im_dp120));
        emotionView = getContentView().findViewById(R.id.im_sticker_popup_image);
        arrowSize = context.getResources().getDimensionPixelSize(R.dimen.im_dp10);
        arrowOffset = context.getResources().getDimensionPixelSize(R.dimen.im_dp10);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        grid = parent instanceof AbsListView ? (AbsListView) parent : null;
        showGif(position, view);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isShowing() || grid == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int position = grid.pointToPosition((int) event.getX(), (int) event.getY());
            if (position != AdapterView.INVALID_POSITION) {
                updateGif(position, grid.getChildAt(position - grid.getFirstVisiblePosition()));
            }
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dismiss();
            return true;
        }
        return false;
    }

    /** Shows the preview of the sticker at the position above its cell. */
    protected void showGif(int position, View view) {
        showAsDropDown(view, (view.getWidth() - getWidth()) / 2,
                -(view.getHeight() + getHeight() + arrowSize + arrowOffset));
    }

    /** Moves the preview to the sticker at the position. */
    protected void updateGif(int position, View view) {
        update(view, (view.getWidth() - getWidth()) / 2,
                -(view.getHeight() + getHeight() + arrowSize + arrowOffset), getWidth(), getHeight());
    }
}
