/*
 * Plays an animated emotion full screen from a drawable resource id passed in the intent extra
 * emotion_reply_play_r_id, then closes itself. initializeData reads the id and finishes when it is
 * missing; initializeComposition reads resId, so it depends on initializeData having run first.
 * The image fades in over 500 ms, then playAnimation starts the AnimationDrawable and, after the
 * summed frame durations, dismissAnimation fades it out over 500 ms and finishes. A separate 3500
 * ms timer started during composition hides the view and finishes wherever the animation is.
 * clearData cancels the view animation and stops the drawable.
 */
package com.huawei.hwespace.module.stickerreply;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * 全屏大表情
 *
 */
public class EmotionGifPlayActivity extends ImBaseActivity {
    /**
     * Drawable resource id from the intent; -1 marks a missing extra.
     */
    private int resId;

    private ImageView playView;

    /**
     * Set only once playAnimation runs, so it can still be null when clearData is called.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(savedInstanceState);
        ActivityUtils.initActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the emotion is playing.
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    public void finish() {
        if (RedirectProxy.redirect("finish()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        super.finish();
        // Zero enter and exit animations make the screen disappear with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initializeComposition() {
        if (RedirectProxy.redirect("initializeComposition()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        setContentView(R.layout.im_activity_emotion_gif_play);
        playView = findViewById(R.id.iv_play);
        // Fallback timer: 3500 ms after composition the view is hidden and the activity finished,
        // even if fade-in, frames and fade-out together take longer.
        HandlerHelper.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                playView.setVisibility(View.GONE);
                finish();
            }
        }, 3500);
        playView.setImageResource(resId);
        // Starting at alpha 0 turns the 500 ms animate() call into a fade-in, and frame playback
        // waits for its end.
        playView.setAlpha(0f);
        playView.animate().alpha(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (RedirectProxy.redirect("onAnimationEnd(android.animation.Animator)", new Object[]{animation}, this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                EmotionGifPlayActivity.this.playAnimation();
            }
        });
    }

    @Override
    public void initializeData() {
        if (RedirectProxy.redirect("initializeData()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        resId = getIntent().getIntExtra("emotion_reply_play_r_id", -1);
        // A missing extra yields the default -1, which ends the activity at once.
        if (-1 == resId) {
            finish();
        }
    }

    @Override
    public void clearData() {
        if (RedirectProxy.redirect("clearData()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        // playView is null if composition never ran, and animationDrawable stays null until
        // playback starts.
        if (null != playView) {
            playView.animate().cancel();
        }
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
    }

    private void playAnimation() {
        if (RedirectProxy.redirect("playAnimation()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        // The drawable set from resId is used as a frame animation and started here.
        animationDrawable = (AnimationDrawable) playView.getDrawable();
        animationDrawable.start();

        // Sums each frame's duration to get one pass length; for example 10 frames of 100 ms give
        // 1000 ms before the fade-out begins.
        int duration = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            duration += animationDrawable.getDuration(i);
        }

        HandlerHelper.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                dismissAnimation();
            }
        }, duration);
    }

    private void dismissAnimation() {
        if (RedirectProxy.redirect("dismissAnimation()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$PatchRedirect).isSupport) {
            return;
        }
        // Fades from the current alpha to 0 over 500 ms, then hides the view and finishes the
        // activity.
        playView.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (RedirectProxy.redirect("onAnimationEnd(android.animation.Animator)", new Object[]{animation}, this, RedirectController.com_huawei_hwespace_module_stickerreply_EmotionGifPlayActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                playView.setVisibility(View.GONE);
                EmotionGifPlayActivity.this.finish();
            }
        });
    }

}
