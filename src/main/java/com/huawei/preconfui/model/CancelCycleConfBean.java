package com.huawei.preconfui.model;

/**
 * Body of cancelling a recurring meeting or some of its occurrences.
 */
public class CancelCycleConfBean {
}
