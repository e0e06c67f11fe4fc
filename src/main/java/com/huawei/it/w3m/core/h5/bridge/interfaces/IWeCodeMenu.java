package com.huawei.it.w3m.core.h5.bridge.interfaces;

/**
 * The title-bar buttons a page sets: up to three entries of the more menu (each: index, icon, text) and one
 * button that replaces the more button (index, icon, text).
 */
public interface IWeCodeMenu {
    String[][] getExtendArray();

    void setExtendArray(String[][] extendArray);

    String[] getRepleaceItems();

    void setRepleaceItems(String[] repleaceItems);

    void replaceBtn(int itemId, String imageUrl);
}
