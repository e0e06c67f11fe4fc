package com.huawei.it.hwbox.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * The page list of a document preview: pinching zooms the pages (1 to 3 times), and taps go to the page's gesture
 * listener (a single tap opens the full-screen viewer).
 */
public class HWBoxScrollZoomListView extends XListView {
    private static final float MAX_SCALE = 3f;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public HWBoxScrollZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setSimpleOnGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /** Lets go of the listeners and the zoom when the page goes away. */
    public void release() {
        gestureDetector = null;
        scaleDetector = null;
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
    }
}
