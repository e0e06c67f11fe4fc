package com.huawei.preconfui.model;

import com.huawei.preconfui.model.record.CallRecordResponse;

import java.util.Objects;

/**
 * A call record found by a number search, with the searched text; two are the same when they
 * have the same number.
 */
public class FilterCallRecordBean extends CallRecordResponse.ResponseBean {
    private String filterCondition;

    public FilterCallRecordBean(CallRecordResponse.ResponseBean record) {
        setId(record.getId());
        setAccount(record.getAccount());
        setName(record.getName());
        setCallNumber(record.getCallNumber());
        setStartTime(record.getStartTime());
        setDuration(record.getDuration());
    }

    public String getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterCallRecordBean
                && Objects.equals(getCallNumber(), ((FilterCallRecordBean) other).getCallNumber());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getCallNumber());
    }
}
