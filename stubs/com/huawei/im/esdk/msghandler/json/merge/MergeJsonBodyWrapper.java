// Stand-in for the IM SDK's merged-messages card content: the messages merged into one card.
package com.huawei.im.esdk.msghandler.json.merge;

public class MergeJsonBodyWrapper {
    public Object mergeMessage;
}
