package com.huawei.search.entity.select;

/**
 * An entry of a selection list as the server gives it, before it becomes a SelectBean.
 */
public class SelectData {
}
