package com.huawei.works.contact.widget.photoview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that, once enabled, zooms its picture by pinching and (with enableRotate) turns it with two
 * fingers; a new configuration puts the picture back to its plain fit.
 */
public class PhotoView extends ImageView {
    private static final int ANIMA_DURING = 340;
    private final Matrix gestureMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled;
    private boolean rotateEnabled;
    private float lastAngle = Float.NaN;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                gestureMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** How long the page's fades and the picture's moves take, in milliseconds. */
    public int getAnimaDuring() {
        return ANIMA_DURING;
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void enableRotate() {
        rotateEnabled = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        gestureMatrix.reset();
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (rotateEnabled && event.getPointerCount() == 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (!Float.isNaN(lastAngle)) {
                gestureMatrix.postRotate(angle - lastAngle, getWidth() / 2f, getHeight() / 2f);
                applyMatrix();
            }
            lastAngle = angle;
        } else if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
        }
        return true;
    }

    /** The gestures' changes on top of the picture's centred fit. */
    private void applyMatrix() {
        if (getDrawable() == null) {
            return;
        }
        Matrix fit = new Matrix();
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        float scale = Math.min(1f, Math.min(getWidth() / dw, getHeight() / dh));
        fit.postScale(scale, scale);
        fit.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        fit.postConcat(gestureMatrix);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(fit);
    }
}
