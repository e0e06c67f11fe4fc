package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.router.ConfRouter;

/**
 * A small window over other apps while the meeting screen is left: it can be dragged, and a tap
 * brings the meeting screen back.
 */
abstract class BaseFloatWindowView extends FrameLayout implements FloatWindowInterface {
    private static final int SIZE_DP = 96;

    public int mViewWidth;
    public int mViewHeight;

    protected final LinearLayout mContent;
    private final int touchSlop;
    private WindowManager.LayoutParams mParams;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    private boolean isDragging;

    BaseFloatWindowView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mViewWidth = (int) (SIZE_DP * density);
        mViewHeight = (int) (SIZE_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setGravity(Gravity.CENTER);
        mContent.setBackgroundColor(0xCC000000);
        addView(mContent, new LayoutParams(mViewWidth, mViewHeight));
    }

    protected TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setTextColor(0xFFFFFFFF);
        view.setText(text);
        mContent.addView(view);
        return view;
    }

    @Override
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    @Override
    public int getViewWidth() {
        return mViewWidth;
    }

    @Override
    public int getViewHeight() {
        return mViewHeight;
    }

    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public void onRelease() {
        removeListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = mParams == null ? 0 : mParams.x;
                downY = mParams == null ? 0 : mParams.y;
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (isDragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    moveTo(downX + (int) dx, downY + (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    ConfRouter.returnToConf();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(int x, int y) {
        if (mParams == null || !isAttachedToWindow()) {
            return;
        }
        mParams.x = x;
        mParams.y = y;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(this, mParams);
    }
}
