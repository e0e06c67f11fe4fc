package com.huawei.hwmbiz.eventbus;

/**
 * The share of the meeting changed (started, stopped or passed on).
 */
public class ConfShareState {
}
