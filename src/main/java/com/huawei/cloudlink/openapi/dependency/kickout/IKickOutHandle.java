package com.huawei.cloudlink.openapi.dependency.kickout;

import androidx.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.KickOutState;

/**
 * What the host app does when the account is signed out by the server.
 */
public interface IKickOutHandle {
    void onKickedOut(@Nullable KickOutState kickOutState);
}
