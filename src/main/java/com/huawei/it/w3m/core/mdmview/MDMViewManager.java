package com.huawei.it.w3m.core.mdmview;

/**
 * Hands out the file and page viewer.
 */
public class MDMViewManager {
    public static MDMViewAPI getInstance() {
        return MdmViewHolder.instance;
    }
}
