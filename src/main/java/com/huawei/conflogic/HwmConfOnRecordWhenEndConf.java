package com.huawei.conflogic;

/**
 * Tells, when a meeting ends, that it was recorded; Param.isCreator is 1 when this user started the
 * recording.
 */
public class HwmConfOnRecordWhenEndConf {
    public Param param;

    public static class Param {
        public int isCreator;
    }
}
