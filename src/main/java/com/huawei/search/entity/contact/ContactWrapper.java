package com.huawei.search.entity.contact;

import com.huawei.search.entity.BaseWrapper;

/**
 * One page of contacts found.
 */
public class ContactWrapper extends BaseWrapper<ContactBean> {
}
