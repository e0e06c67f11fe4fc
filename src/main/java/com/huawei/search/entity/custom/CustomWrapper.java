package com.huawei.search.entity.custom;

import com.huawei.search.entity.BaseBean;
import com.huawei.search.entity.BaseWrapper;

/**
 * One page of a custom search's results.
 */
public class CustomWrapper extends BaseWrapper<BaseBean> {
}
