package com.huawei.hwmsdk.model.result;

/**
 * A meeting room (VMR) of the signed-in user, as the meeting SDK answers it.
 */
public class VmrInfo {
}
