package com.huawei.hwmsdk.model.result;

/**
 * A breakout conference as the list of sub-conferences tells of it: the breakout's basic info, whose broadcast
 * channel (broadcastIMGroupID, or cimGroupId on the meeting's own IM) the meeting chat joins.
 */
public class ConfInfoInBreakoutConf extends BasicConfInfoInBreakoutConf {
}
