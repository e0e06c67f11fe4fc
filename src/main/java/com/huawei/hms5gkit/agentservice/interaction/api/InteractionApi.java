package com.huawei.hms5gkit.agentservice.interaction.api;

import android.content.Context;

import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;

/**
 * 与服务端进行AIDL通信的接口
 */
public interface InteractionApi {
    /**
     * 发送notify请求信息
     *
     * @param info {@link InteractionArg}
     * @return result
     */
    boolean notify(InteractionArg info);

    /**
     * 发送query请求信息
     *
     * @param info {@link InteractionArg}
     * @return result
     */
    boolean query(InteractionArg info);

    /**
     * 发送setState请求信息
     *
     * @param info {@link InteractionArg}
     * @return result
     */
    boolean setState(InteractionArg info);

    /**
     * 注册回调接口，并绑定服务以建立AIDL通信渠道
     *
     * @param context 合作伙伴的上下文
     * @param callback 异步操作回调接口，参考{@link ResultCallback}
     * @param responseCallback 响应回调接口，参考{@link ResponseCallback}
     * @param callbackId 回调标识
     * @return result
     */
    boolean registerCallback(Context context, ResultCallback callback, ResponseCallback responseCallback,
            int callbackId);

    /**
     * 注销回调接口，已绑定时解绑服务
     */
    void unRegisterCallback();

    /**
     * 获取与服务端的AIDL通信渠道是否已连接
     *
     * @return result
     */
    boolean getAidlConnectStatus();
}
