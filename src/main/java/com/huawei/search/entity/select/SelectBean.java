package com.huawei.search.entity.select;

/**
 * An entry of a selection list: whether it may be (de)selected, whether it is, and the kind of row it is shown in.
 */
public class SelectBean {
    public boolean isOperable = true;
    public boolean isSelected;
    public String holderType;
}
