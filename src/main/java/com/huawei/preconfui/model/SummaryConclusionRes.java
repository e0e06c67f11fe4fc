package com.huawei.preconfui.model;

/**
 * The conclusion of a meeting's summary.
 */
public class SummaryConclusionRes {
}
