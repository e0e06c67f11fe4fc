/*
 * Receives the native start-call result and relays it to StartCallAction's caller. On success it
 * calls onSuccess and then the action's success handling with the saved video flag and record
 * name. On failure it forwards the SDK error code and description and clears the
 * start-call-succeeded flag.
 */
package com.huawei.cloudlink.openapi.api.impl;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.StartCallResult;

class StartCallResultCallback implements SdkCallback<StartCallResult> {
    final StartCallAction outer;
    final boolean isVideo;
    final String name;

    StartCallResultCallback(StartCallAction outer, boolean isVideo, String name) {
        this.outer = outer;
        this.isVideo = isVideo;
        this.name = name;
    }

    @Override
    public void onSuccess(StartCallResult data) {
        outer.callback.onSuccess(null);
        StartCallAction.notifyStartCallSuccess(isVideo, name);
    }

    @Override
    public void onFailed(SDKERR error) {
        outer.callback.onFailed(error.getValue(), error.getDescription());
        ConfUIConfig.getInstance().setStartCallSucceed(false);
    }
}
