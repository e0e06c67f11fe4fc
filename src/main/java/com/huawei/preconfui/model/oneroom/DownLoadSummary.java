package com.huawei.preconfui.model.oneroom;

/**
 * Download link of a summary file.
 */
public class DownLoadSummary {
}
