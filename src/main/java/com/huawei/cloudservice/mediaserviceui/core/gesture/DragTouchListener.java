package com.huawei.cloudservice.mediaserviceui.core.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a view with the finger: told where the drag starts, each move's step (in screen pixels, since the last
 * one) and, as the finger lifts, the last step. A touch that does not move is the view's click.
 */
public abstract class DragTouchListener implements View.OnTouchListener {
    private int lastX;

    private int lastY;

    private int dx;

    private int dy;

    private boolean moved;

    protected abstract void onDragStart(View v, MotionEvent event);

    protected abstract void onDragMove(View v, MotionEvent event, int dx, int dy);

    protected abstract void onDragEnd(View v, MotionEvent event, int dx, int dy);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                dx = 0;
                dy = 0;
                moved = false;
                onDragStart(v, event);
                break;
            case MotionEvent.ACTION_MOVE:
                // The parents must not take the gesture over while the view follows the finger.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                dx = rawX - lastX;
                dy = rawY - lastY;
                lastX = rawX;
                lastY = rawY;
                moved |= dx != 0 || dy != 0;
                onDragMove(v, event, dx, dy);
                break;
            case MotionEvent.ACTION_UP:
                onDragEnd(v, event, dx, dy);
                if (!moved) {
                    v.performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return true;
    }
}
