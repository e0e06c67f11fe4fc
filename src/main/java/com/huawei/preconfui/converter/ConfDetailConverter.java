package com.huawei.preconfui.converter;

import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfDetailResponse;

/**
 * Merges a detail answer of the gateway into a meeting detail.
 */
public class ConfDetailConverter {
    public ConfDetail convert(ConfBaseInfo base, ConfDetailResponse response) {
        return (base instanceof ConfDetail ? (ConfDetail) base : new ConfDetail()).fill(response);
    }
}
