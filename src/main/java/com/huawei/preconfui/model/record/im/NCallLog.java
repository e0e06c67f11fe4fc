package com.huawei.preconfui.model.record.im;

import com.huawei.preconfui.model.record.CallRecordBean;

/**
 * A call log of the IM app: the other party, the number dialled, date (ms), duration (s), type
 * (1 incoming, 2 outgoing, 3 missed) and whether it was a video call.
 */
public class NCallLog {
    private String account;
    private String name;
    private String number;
    private long date;
    private long duration;
    private int type;
    private boolean video;

    /**
     * The call log as a call record of this module.
     */
    public static CallRecordBean transform(NCallLog log) {
        return CallRecordBean.of(log.account, log.name, log.number, log.date, log.duration, log.type == 2,
                log.type != 3 && log.duration > 0, log.video);
    }
}
