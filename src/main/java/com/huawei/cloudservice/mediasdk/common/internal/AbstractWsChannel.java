package com.huawei.cloudservice.mediasdk.common.internal;

/**
 * A meeting whose signalling runs over a web socket, which goes on with a new token when the old one ran out.
 */
public abstract class AbstractWsChannel {
    public abstract void handleRefreshToken(String token);
}
