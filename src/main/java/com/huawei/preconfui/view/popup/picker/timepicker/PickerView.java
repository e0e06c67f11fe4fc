package com.huawei.preconfui.view.popup.picker.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts showing the selected one; dragging it up or down by one line height moves the
 * selection one entry on or back and tells the listener.
 */
public class PickerView extends TextView {
    private final List<String> dataList = new ArrayList<>();

    private int selected;

    private boolean canScroll = true;

    private float downY;

    private OnSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        selectItem(0, null);
    }

    /**
     * Selects the entry at index in the picker; owner is the dialog it sits in, if any.
     */
    public void selectItem(int index, Dialog owner) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selected = index;
        setText(dataList.get(index));
    }

    /**
     * The selected text, empty when the wheel has none.
     */
    public String getDataContext() {
        return dataList.isEmpty() ? "" : dataList.get(selected);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int steps = Math.round((downY - event.getY()) / Math.max(1, getLineHeight()));
            int target = Math.max(0, Math.min(dataList.size() - 1, selected + steps));
            if (target != selected) {
                selectItem(target, null);
                if (listener != null) {
                    listener.onSelect(this, getDataContext(), selected);
                }
            }
        }
        return true;
    }

    /**
     * A new entry was selected by dragging.
     */
    public interface OnSelectListener {
        void onSelect(android.view.View view, String text, int selected);
    }
}
