package com.huawei.works.contact.entity;

import com.huawei.works.contact.entity.preselect.SelectorPreData;

import java.util.ArrayList;
import java.util.List;

/** The pre-selected items resolved by the server. */
public class PreDataResult {
    public List<SelectorPreData> data = new ArrayList<>();
}
