/*
 * Callback through which a registered partner receives InteractionResponse messages from the
 * interaction service.
 */
package com.huawei.hms5gkit.agentservice.interaction.api;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

public interface ResponseCallback {
    /**
     * 响应回调接口，需要在合作伙伴registerCallback时进行实现
     *
     * @param response 返回消息体，参考{@link InteractionResponse}
     */
    void onResponse(InteractionResponse response);
}
