/*
 * Runs 1000 ms after ChatEventReceiver sees the adapter's cached audio handle stop, and continues
 * sequential playback. It plays the next audio item after adapter.currIndex. When there is none,
 * it stops playback, refreshes the contact icon and resets the VoIP audio route.
 */
package com.huawei.hwespace.module.chat.adapter;

import com.huawei.hwespace.function.VoipFunc;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.strategy.AudioPlayStrategy;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ResumeAfterAudioTask implements Runnable {
    final ChatEventReceiver outer;

    ResumeAfterAudioTask(ChatEventReceiver receiver) {
        this.outer = receiver;
        RedirectProxy.redirect("ChatAdapter$3$1(com.huawei.hwespace.module.chat.adapter.ChatAdapter$3)",
                new Object[]{receiver}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$3$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$3$1$PatchRedirect).isSupport) {
            return;
        }
        // The next item is looked up using currIndex as it stands when the task runs, and before
        // the cached handle is stopped.
        ChatDataLogic.ListItem currItem = outer.adapter.findNextAudioItem(outer.adapter.currIndex);
        AudioPlayStrategy.getInstance().stopPlay(outer.adapter.audioPlayCacheHd);
        if (null != currItem) {
            outer.adapter.updatePlayState();
            outer.adapter.playAudio(currItem, null, false);
            return;
        }

        outer.adapter.stopPlayAudio();
        outer.adapter.getAndSetContactIcon();

        VoipFunc.getInstance().resetAudioRoute();
    }
}
