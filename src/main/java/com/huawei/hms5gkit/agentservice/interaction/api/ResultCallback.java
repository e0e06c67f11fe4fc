package com.huawei.hms5gkit.agentservice.interaction.api;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

/**
 * registerCallback stores this as CallbackManager's notifyCallback.
 */
public interface ResultCallback {
    /**
     * 异步操作回调， 需要在合作伙伴registerCallback时进行实现
     *
     * @param r 返回消息体，参考{@link InteractionResponse}
     */
    void onResult(InteractionResponse r);
}
