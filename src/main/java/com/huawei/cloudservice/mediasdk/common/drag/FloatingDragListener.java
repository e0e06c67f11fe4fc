package com.huawei.cloudservice.mediasdk.common.drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Drags a window of its own (a floating window) with the finger: the move is added to the window's
 * position in its layout params and handed to the window manager. A touch that does not move past
 * the touch slop is a tap, which goes on to the view's click listener.
 */
public class FloatingDragListener implements View.OnTouchListener {
    private final WindowManager windowManager;

    private final WindowManager.LayoutParams layoutParams;

    private float downX;

    private float downY;

    private int startX;

    private int startY;

    private boolean dragging;

    public FloatingDragListener(WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = layoutParams.x;
                startY = layoutParams.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(dx, dy) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    layoutParams.x = startX + (int) dx;
                    layoutParams.y = startY + (int) dy;
                    if (view.isAttachedToWindow()) {
                        windowManager.updateViewLayout(view, layoutParams);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    view.performClick();
                }
                return true;
            default:
                return false;
        }
    }
}
