package com.huawei.preconfui.utils;

/**
 * A click listener that takes one click and drops repeats that follow it within half a second (the meeting UI's
 * single-click listener).
 */
public abstract class SingleClickListener extends com.huawei.hwmcommonui.utils.SingleClickListener {
}
