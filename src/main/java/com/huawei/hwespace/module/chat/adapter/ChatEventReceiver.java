/*
 * Reacts to three broadcast actions on behalf of a ChatAdapter. A LOCAL_AUDIO_STOP_NOTIFY carrying
 * an AudioMediaEvent whose handle equals adapter.audioPlayCacheHd schedules a ResumeAfterAudioTask
 * on HandlerHelper 1000 ms later. EARPICENOTIFY_FOR_CHAT, when proximity is enabled and
 * adapter.isTop is set, reads ProximityHelper and calls onProximityNear or onProximityFar.
 * CALL_INCOMING_NOTIFY stops audio while isTop is set. Every other action is ignored.
 */
package com.huawei.hwespace.module.chat.adapter;

import com.huawei.hwespace.base.common.ProximityHelper;
import com.huawei.im.esdk.common.BaseData;
import com.huawei.im.esdk.common.BaseReceiver;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.config.ConfigUtil;
import com.huawei.im.esdk.voip.data.AudioMediaEvent;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ChatEventReceiver implements BaseReceiver {
    final ChatAdapter adapter;

    ChatEventReceiver(ChatAdapter adapter) {
        this.adapter = adapter;
        RedirectProxy.redirect("ChatAdapter$3(com.huawei.hwespace.module.chat.adapter.ChatAdapter)",
                new Object[]{adapter}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$3$PatchRedirect);
    }

    @Override
    public void onReceive(String action, BaseData data) {
        // When the redirect reports isSupport, none of the action handling below runs.
        if (RedirectProxy.redirect("onReceive(java.lang.String,com.huawei.im.esdk.common.BaseData)",
                new Object[]{action, data}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$3$PatchRedirect).isSupport) {
            return;
        }
        if ("LOCAL_AUDIO_STOP_NOTIFY".equals(action)) {
            if (!(data instanceof AudioMediaEvent)) {
                return;
            }

            // A stop for any other handle is ignored, so only the adapter's own cached playback
            // chains to the next item.
            if (((AudioMediaEvent) data).getHandle() != adapter.audioPlayCacheHd) {
                return;
            }

            // 延迟1s后，继续播放
            HandlerHelper.getInstance().postDelayed(new ResumeAfterAudioTask(this), 1000L);
        } else if ("EARPICENOTIFY_FOR_CHAT".equals(action)) {
            if (!ConfigUtil.isProximityEnabled()) {
                return;
            }
            if (adapter.isTop) {
                try {
                    // This sleep blocks whatever thread delivers the broadcast for a full second.
                    // If it is interrupted, the exception goes to adapter.onError and the sensor
                    // is still read.
                    Thread.sleep(1000);//只获取最新的距离，休眠1000ms。
                } catch (InterruptedException e) {
                    adapter.onError(e);
                }
                boolean distanceNear = ProximityHelper.getInstance().isNear();
                if (distanceNear) {
                    adapter.onProximityNear();
                } else {
                    adapter.onProximityFar();
                }
            }
        } else if ("CALL_INCOMING_NOTIFY".equals(action)) {
            if (adapter.isTop) {
                adapter.stopPlayAudio();
            }
        }
    }
}
