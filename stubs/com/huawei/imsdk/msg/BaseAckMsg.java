// Stand-in for the meeting IM SDK: a server answer, its result code (0: done) and description.
package com.huawei.imsdk.msg;

public class BaseAckMsg {
    public int result;

    public String resultDesc;
}
