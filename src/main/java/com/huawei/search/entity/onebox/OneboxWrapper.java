package com.huawei.search.entity.onebox;

import com.huawei.search.entity.BaseWrapper;

/**
 * One page of cloud drive files found.
 */
public class OneboxWrapper extends BaseWrapper<OneboxBean> {
}
