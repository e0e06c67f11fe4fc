package com.huawei.works.welive.common;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the user holds the phone and reports portrait or landscape, upright or reversed.
 */
public class ScreenRoateHelper {
    private final OrientationEventListener listener;
    private Callback callback;
    private int last = -1;

    public interface Callback {
        void onScreenChange(boolean isPortrait, boolean isReverse);
    }

    public ScreenRoateHelper(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || callback == null) {
                    return;
                }
                int quadrant = ((degrees + 45) / 90) % 4;
                if (quadrant != last) {
                    last = quadrant;
                    callback.onScreenChange(quadrant % 2 == 0, quadrant == 2 || quadrant == 1);
                }
            }
        };
    }

    public void regScreenRoate(Callback callback) {
        this.callback = callback;
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void unRegScreenRoate(Callback callback) {
        this.callback = null;
        listener.disable();
    }

    /** Turns the page to landscape (true) or portrait (false), as if the phone had been turned. */
    public void toggleScreen(boolean landscape) {
        if (callback != null) {
            callback.onScreenChange(!landscape, false);
        }
    }

    public void release() {
        listener.disable();
        callback = null;
    }
}
