// Stand-in for the IM SDK's call-record card of a chat message: the person called (or calling) and how long the
// call was, in seconds.
package com.huawei.im.esdk.msghandler.json.callrecord;

import com.huawei.im.esdk.data.entity.People;

import java.io.Serializable;

public class CallRecordJsonBody implements Serializable {
    public final People people;

    public final long duration;

    public CallRecordJsonBody(People people, long duration) {
        this.people = people;
        this.duration = duration;
    }
}
