package com.huawei.preconfui.model;

/**
 * The summary files of a meeting.
 */
public class QuerySummaryFileRes {
}
