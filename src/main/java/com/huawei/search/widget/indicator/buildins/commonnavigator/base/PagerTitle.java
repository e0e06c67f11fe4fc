package com.huawei.search.widget.indicator.buildins.commonnavigator.base;

/**
 * A tab title of the navigator: told when its page is selected and left.
 */
public interface PagerTitle {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
