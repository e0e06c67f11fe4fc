package com.huawei.hwespace.module.chat.media.browse;

import com.huawei.im.esdk.data.entity.InstantMessage;

/**
 * The media browser's place: the page shown and its message.
 */
public interface SingleClickModle {
    int getCurrentPosition();

    InstantMessage getCurrentData();
}
