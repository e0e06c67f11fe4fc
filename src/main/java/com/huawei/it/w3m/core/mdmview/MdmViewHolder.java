package com.huawei.it.w3m.core.mdmview;

/**
 * Holds the file and page viewer; MDMAPIInitializer fills it.
 */
public class MdmViewHolder {
    public static MDMViewAPI instance;
}
