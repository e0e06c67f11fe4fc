/*
 * Runs when an entry's fade-out finishes and makes its private-chat tip unclickable, because the
 * faded entry stays in the layout at zero alpha.
 */
package com.huawei.hwmchat.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final BulletScreenItemView itemView;

    public HideAnimatorListener(BulletScreenItemView bulletScreenItemView) {
        this.itemView = bulletScreenItemView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 淡出结束后私聊容器不再响应点击
        if (this.itemView.privateChatContainer != null) {
            this.itemView.privateChatContainer.setClickable(false);
        }
    }
}
