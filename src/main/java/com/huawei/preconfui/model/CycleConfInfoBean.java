package com.huawei.preconfui.model;

import java.util.Date;
import java.util.List;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;

/**
 * A series to describe: start, frequency, interval, the chosen days and its end (null: the default end).
 */
public class CycleConfInfoBean {
    private Date startTime;
    private CycleFrequencyEnum frequencyEnum;
    private int repeatFrequency;
    private List<Integer> subDateIndex;
    private Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public CycleFrequencyEnum getFrequencyEnum() {
        return frequencyEnum;
    }

    public void setFrequencyEnum(CycleFrequencyEnum frequencyEnum) {
        this.frequencyEnum = frequencyEnum;
    }

    public int getRepeatFrequency() {
        return repeatFrequency;
    }

    public void setRepeatFrequency(int repeatFrequency) {
        this.repeatFrequency = repeatFrequency;
    }

    public List<Integer> getSubDateIndex() {
        return subDateIndex;
    }

    public void setSubDateIndex(List<Integer> subDateIndex) {
        this.subDateIndex = subDateIndex;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
