package com.huawei.welink.mail.utils;

import android.view.View;

/**
 * 界面元素的渐隐渐现
 */
public final class AnimationUtils {
    /**
     * 动画结束时
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    private AnimationUtils() {
    }

    /**
     * 渐隐再显现
     *
     * @param view 界面元素
     * @param times 次数
     * @param duration 每次的时长(毫秒)
     * @param listener 结束时
     */
    public static void animate(View view, int times, long duration, AnimationEndListener listener) {
        view.animate().alpha(0f).setDuration(duration / 2).withEndAction(() -> view.animate().alpha(1f).setDuration(duration / 2)
                .withEndAction(() -> {
                    if (times > 1) {
                        animate(view, times - 1, duration, listener);
                    } else if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }));
    }
}
