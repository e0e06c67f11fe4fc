package com.huawei.works.welive;

import android.media.AudioManager;
import android.os.Handler;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Pauses and resumes the player as audio focus changes. access$2002 stores whether the player was
 * playing at the loss, so a regain resumes only playback that the loss interrupted.
 */
public class WeLiveService$4 implements AudioManager.OnAudioFocusChangeListener {
    final WeLiveService weLiveService;

    WeLiveService$4(WeLiveService weLiveService) {
        this.weLiveService = weLiveService;
        boolean isSupport = RedirectProxy.redirect("WeLiveService$4(com.huawei.works.welive.WeLiveService)",
                new Object[]{this.weLiveService}, this, RedirectController.com_huawei_works_welive_WeLiveService$4$PatchRedirect).isSupport;
    }

    @Override
    public void onAudioFocusChange(int i) {
        if (!RedirectProxy.redirect("onAudioFocusChange(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_welive_WeLiveService$4$PatchRedirect).isSupport) {
            // -2 is a transient loss and -1 a permanent one. Both clear the access$802 flag,
            // record the playing state and pause.
            if (i == -2) {
                WeLiveService.access$802(this.weLiveService, false);
                WeLiveService.access$2002(this.weLiveService, this.weLiveService.player.isPlaying());
                this.weLiveService.player.pause();
            } else if (i == 1) {
                // 1 is a focus gain. The new Handler is bound to the calling thread's Looper,
                // which must exist.
                WeLiveService.access$802(this.weLiveService, true);
                if (WeLiveService.access$2000(this.weLiveService)) {
                    new Handler().postDelayed(new WeLiveService$4$1(this), 200L);
                }
            } else if (i == -1) {
                WeLiveService.access$802(this.weLiveService, false);
                WeLiveService.access$2002(this.weLiveService, this.weLiveService.player.isPlaying());
                this.weLiveService.player.pause();
            } else if (i == -3) {
                // Ducking: remember the playing state but keep playing
                WeLiveService.access$802(this.weLiveService, false);
                WeLiveService.access$2002(this.weLiveService, this.weLiveService.player.isPlaying());
            }
        }
    }
}
