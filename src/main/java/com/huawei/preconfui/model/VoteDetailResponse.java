package com.huawei.preconfui.model;

/**
 * The vote of a topic.
 */
public class VoteDetailResponse {
}
