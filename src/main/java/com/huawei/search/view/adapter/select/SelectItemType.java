package com.huawei.search.view.adapter.select;

/**
 * The kinds of row of a selection list.
 */
public enum SelectItemType {
    VIEW_TYPE_TITLE
}
