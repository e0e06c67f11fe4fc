package com.huawei.works.contact.base.adapter;

import com.huawei.works.contact.base.listener.GroupItemClickListener;

/**
 * A group row's listener in a list to choose groups from.
 */
public interface OnCheckListener extends GroupItemClickListener {
}
